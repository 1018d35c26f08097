/*
 * Holds one static list of Favorite entries, reachable from anywhere without an instance.
 */
package com.ixronix.abcRadio;

import com.ixronix.abcRadio.Adaptar.Favorite;

import java.util.ArrayList;

public class AppData {
    public static ArrayList<Favorite> favoriteList = new ArrayList<>();
}
