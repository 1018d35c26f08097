/*
 * A support Fragment with only an empty click handler.
 */
package com.ixronix.abcRadio;

import android.support.v4.app.Fragment;
import android.view.View;

public class FragmentFM extends Fragment implements View.OnClickListener {


    @Override
    public void onClick(View view) {
    }
}
