/*
 * Hosts the program screens: onCreate sets the layout, passes itself and the addMob view to a new
 * GooglePlayAdmob, and on first creation puts a FragmentRadioName into programFrameLayout, from
 * which station rows push schedule fragments onto the back stack. The on-screen programback image
 * routes its clicks to onBackPressed, so it follows the same path as the system back key.
 */
package com.ixronix.abcRadio.ProgramList;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.ixronix.abcRadio.AdMob.GooglePlayAdmob;
import com.ixronix.abcRadio.R;

public class ProgramActivity extends AppCompatActivity {

    private FragmentRadioName fRadioname;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ImageView programback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.program_activity);

        new GooglePlayAdmob(this,this.findViewById(R.id.addMob));

        programback = findViewById(R.id.programback);

        // A new instance is made on every onCreate but is added only when there is no saved state.
        fRadioname = new FragmentRadioName();
        fragmentManager = getSupportFragmentManager();
        // A recreated activity keeps the fragments that it restored.
        if (savedInstanceState == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.programFrameLayout, fRadioname);
            fragmentTransaction.commit();
        }

        programback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0)
        {
            getFragmentManager().popBackStack();
        }
        else
        {
            super.onBackPressed();
        }
    }
}
