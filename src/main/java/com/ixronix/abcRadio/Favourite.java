/*
 * Lists the saved favourite stations and opens the chosen one in RadioActivity. onCreate starts
 * LoadData, which reads every row of the DBActions cursor into radioFavList off the main thread.
 * Back on the main thread, it shows a Snackbar when the list is empty and otherwise binds the list
 * to a FavoriteAdapter. A tap copies that entry's row id into the static MainFragment.rowId and
 * starts RadioActivity with FROM set to "Favourite", the value RadioActivity checks to tell a
 * favourite launch apart.
 */
package com.ixronix.abcRadio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixronix.abcRadio.Adaptar.Favorite;
import com.ixronix.abcRadio.Adaptar.FavoriteAdapter;
import com.ixronix.abcRadio.DatabaseHelper.DBActions;

import java.util.ArrayList;

public class Favourite extends AppCompatActivity implements View.OnClickListener {

    private ImageView fav_back;
    private ListView favlistview;
    private FavoriteAdapter fAdapter;
    private DBActions dbAction;
    private Context context;
    /**
     * Filled once by LoadData and then handed to the adapter, so a list position is also an index
     * into this list.
     */
    ArrayList<Favorite> radioFavList;
    private ProgressDialog pd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favourite);
        context = this;
        dbAction = new DBActions(context);
        radioFavList = new ArrayList<>();

        favlistview = findViewById(R.id.fav_list);
        fav_back = findViewById(R.id.fav_back);
        fav_back.setOnClickListener(this);

        // Runs before the click listener is set, but taps can only come once the adapter is bound
        // in onPostExecute.
        new LoadData().execute();


        favlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                // The id travels through a static field rather than the intent; the intent carries
                // only the origin tag.
                MainFragment.rowId = radioFavList.get(position).getRowID();

                Intent intent = new Intent(Favourite.this, RadioActivity.class);
                intent.putExtra("FROM", "Favourite");
                startActivity(intent);

            }
        });
    }


    class LoadData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = ProgressDialog.show(context, "", " Please Wait...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Columns are read by position: 0 is the row id, 1 the station name, 2 its URL; the
            // fourth Favorite field is left as an empty string.
            Cursor c = dbAction.getRows();
            // An empty cursor makes moveToFirst return false, leaving the list empty and leading
            // to the Snackbar below.
            if (c.moveToFirst()) {
                do {
                    int row_id = c.getInt(0);
                    String radio_name = c.getString(1);
                    String radio_url = c.getString(2);

                    Favorite fav = new Favorite(row_id, radio_name, radio_url, "");
                    radioFavList.add(fav);
                } while (c.moveToNext());
            }
            c.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();
            Log.e("SIZE", "" + radioFavList.size());
            // With no rows, no adapter is set at all, so the list view stays blank.
            if (radioFavList.size() == 0){
                Snackbar.make(findViewById(R.id.coordinator), "No radio channel is selected as favorite", Snackbar.LENGTH_LONG).show();
            }else {
                fAdapter = new FavoriteAdapter(Favourite.this, radioFavList);
                favlistview.setAdapter(fAdapter);
            }

            super.onPostExecute(result);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fav_back:
                onBackPressed();
                break;

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dbAction is created in onCreate and closed here, not on a stop that the loading task may
        // still be reading through.
        dbAction.closeDB();
    }

}
