/*
 * Feeds a list of Favorite objects to a ListView, with each list position used directly as index
 * and id. getView inflates fav_row only when no recycled view is given, caches its child views in
 * a ViewHolder stored as the view's tag, then fills title and band from the favorite's name and
 * tints alternate rows.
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

import java.util.ArrayList;

public class FavoriteAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<Favorite> favList;

    public FavoriteAdapter(Context context, ArrayList<Favorite> favList) {
        this.context = context;
        this.favList = favList;
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return favList.size();
    }

    @Override
    public Object getItem(int position) {
        return favList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = layoutInflater.inflate(R.layout.fav_row, null);

            viewHolder.row_container= convertView.findViewById(R.id.row_container);
            viewHolder.radioTitle = convertView.findViewById(R.id.fav_list_radio_name);
            viewHolder.radioBand = convertView.findViewById(R.id.fav_radio_band);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The band comes from the name, not getRadioBand, so the name needs at least three
        // space-separated words or the indexing throws ArrayIndexOutOfBoundsException. For "Alpha
        // Beta 99.9" the title is "Alpha Beta" and the band "99.9"; a fourth word is dropped.
        String[] radioNameWords = favList.get(position).getRadioName().split(" ");

        viewHolder.radioTitle.setText(radioNameWords[0] + " " + radioNameWords[1]);
        viewHolder.radioBand.setText(radioNameWords[2]);

        // Both branches set a color because a recycled row keeps the one from its previous
        // position; odd rows are transparent, even rows get a faint black tint.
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
    }
}
