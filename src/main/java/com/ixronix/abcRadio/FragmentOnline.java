/*
 * An empty class with no fields or methods.
 */
package com.ixronix.abcRadio;

public class FragmentOnline {
}
