/*
 * Lists station names in a ListView by reusing the fav_row layout, with allRadioName[position] as
 * each row's only text. The band text and now-playing icon of that layout are hidden, child views
 * are cached in a ViewHolder stored as the row's tag, and rows alternate between a transparent and
 * a faintly tinted background.
 */
package com.ixronix.abcRadio.Adaptar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronix.abcRadio.R;

public class RadioNameAdaptar extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private String[] allRadioName;

    public RadioNameAdaptar(Context context , String[] allRadioName)
    {
        this.context = context;
        this.allRadioName = allRadioName;
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return allRadioName.length;
    }

    @Override
    public Object getItem(int position) {
        return allRadioName[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RadioNameAdaptar.ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new RadioNameAdaptar.ViewHolder();

            convertView = layoutInflater.inflate(R.layout.fav_row, null);

            viewHolder.row_container = convertView.findViewById(R.id.row_container);

            viewHolder.radioTitle = convertView.findViewById(R.id.fav_list_radio_name);
            viewHolder.radioBand = convertView.findViewById(R.id.fav_radio_band);
            viewHolder.now_playing_status = convertView.findViewById(R.id.now_playing_status);

            // Hiding happens only at inflation, yet holds for recycled rows because nothing in
            // this adapter makes these views visible again; GONE also frees the space they would
            // take.
            viewHolder.radioBand.setVisibility(View.GONE);
            viewHolder.now_playing_status.setVisibility(View.GONE);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RadioNameAdaptar.ViewHolder) convertView.getTag();
        }

        // The whole string is shown without splitting, so names of any word count work here.
        viewHolder.radioTitle.setText(allRadioName[position]);

        // Parity picks the shade: positions 0, 2, 4 get the tint, 1, 3, 5 stay transparent; both
        // are set because a recycled row keeps its old color.
        if (position % 2 != 0)
        {
            viewHolder.row_container.setBackgroundColor(Color.parseColor("#00000000"));
        }
        else
        {
            viewHolder.row_container.setBackgroundColor(Color.parseColor("#0B000000"));
        }

        return convertView;
    }

    public class ViewHolder {
        RelativeLayout row_container;
        TextView radioTitle,radioBand;
        ImageView now_playing_status;
    }
}
