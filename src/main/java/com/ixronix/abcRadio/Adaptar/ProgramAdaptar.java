/*
 * Shows two parallel string arrays in a ListView: row i gets allPrograms[i] as the program name
 * and timeSchedule[i] as its schedule, with the row count taken from allPrograms alone. Rows are
 * inflated from prog_row, recycled through a ViewHolder kept in the view's tag, and given
 * alternating backgrounds.
 */
package com.ixronix.abcRadio.Adaptar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronix.abcRadio.R;

public class ProgramAdaptar extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private String[] allPrograms, timeSchedule;

    /**
     * timeSchedule must be at least as long as allPrograms, since getView indexes it with every
     * position up to getCount() - 1.
     */
    public ProgramAdaptar(Context context , String[] allPrograms , String[] timeSchedule)
    {
        this.context = context;
        this.allPrograms = allPrograms;
        this.timeSchedule = timeSchedule;
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return allPrograms.length;
    }

    @Override
    public Object getItem(int position) {
        return allPrograms[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProgramAdaptar.ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = layoutInflater.inflate(R.layout.prog_row, null);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProgramAdaptar.ViewHolder) convertView.getTag();
        }

        // These lookups run on every call, recycled or not, so the holder only saves creating a
        // new object; its fields are always refreshed from the current view.
        viewHolder.row_container = convertView.findViewById(R.id.row_container);
        viewHolder.prog_name = convertView.findViewById(R.id.prog_name);
        viewHolder.prog_schedule = convertView.findViewById(R.id.prog_schedule);

        viewHolder.prog_name.setText(allPrograms[position]);

        viewHolder.prog_schedule.setText(timeSchedule[position]);

        // Colors are set on both paths so a recycled row does not keep the shade of its earlier
        // position.
        if (position % 2 != 0)
        {
            viewHolder.row_container.setBackgroundColor(Color.parseColor("#00000000"));
        }
        else
        {
            try
            {
                viewHolder.row_container.setBackgroundColor(Color.parseColor("#0B000000"));
            }
            catch (Exception e)
            {

            }

        }

        return convertView;
    }

    public class ViewHolder {
        RelativeLayout row_container;
        TextView prog_name , prog_schedule;
    }
}
