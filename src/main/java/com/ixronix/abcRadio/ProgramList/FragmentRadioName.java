/*
 * Shows the fixed list of station names through RadioNameAdaptar and, when a row is clicked, swaps
 * itself out for a FragmentProgramSchedule for that row. The clicked position travels in a Bundle
 * under "pos", which the schedule fragment reads to pick its arrays, so the order of radioName
 * here fixes which schedule each row opens.
 */
package com.ixronix.abcRadio.ProgramList;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixronix.abcRadio.Adaptar.RadioNameAdaptar;
import com.ixronix.abcRadio.R;

public class FragmentRadioName extends Fragment {

    private ListView programlist;
    private View view;
    private Context context;
    private RadioNameAdaptar radioNameAdapter;
    private FragmentProgramSchedule fragmentProgramSchedule;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Six names; index i must stay aligned with case i in FragmentProgramSchedule's switch.
     */
    private String[] radioName = {"Radio Foorti" , "ABC Radio" , "Radio Today" , "Dhaka FM" , "Radio Shadhin" , "Radio Next"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_program, container, false);

        context = getActivity();

        initializeViews(view);

        radioNameAdapter = new RadioNameAdaptar(context,radioName);
        programlist.setAdapter(radioNameAdapter);
        programlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A new fragment and bundle are made per click, so each opened schedule is
                // independent of the previous one.
                Bundle bundle = new Bundle();
                bundle.putInt("pos",position);

                fragmentProgramSchedule = new FragmentProgramSchedule();
                fragmentProgramSchedule.setArguments(bundle);

                // replace targets programFrameLayout, the container ProgramActivity first fills
                // with this fragment, and addToBackStack records the swap so popping the back
                // stack restores the name list.
                fragmentManager = getActivity().getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.programFrameLayout, fragmentProgramSchedule);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        return view;
    }

    private void initializeViews(View view) {
        programlist = view.findViewById(R.id.programlist);
    }
}
