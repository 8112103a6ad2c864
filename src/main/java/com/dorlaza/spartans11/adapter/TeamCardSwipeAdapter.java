/*
 * Supplies item_game_swipe_card views to an AdapterView from a list of arbitrary objects, and uses
 * each position as its item id. getView inflates a card only when no view is offered for reuse. On
 * inflation it stores a ViewHolder in the view's tag with the card's flag images and team name
 * texts. The card is returned without writing any value from the list entry into it.
 */
package com.dorlaza.spartans11.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlaza.spartans11.R;

import java.util.ArrayList;

public class TeamCardSwipeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Object> gameList;

    public TeamCardSwipeAdapter(Context context, ArrayList<Object> gameList) {
        this.context = context;
        this.gameList = gameList;
    }

    @Override
    public int getCount() {
        return gameList.size();
    }

    @Override
    public Object getItem(int position) {
        return gameList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id follows the slot rather than the object in it
        // when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        // Inflates only when the widget offers no old view; otherwise the offered view is returned
        // as it is.
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);

            rowView = inflater.inflate(R.layout.item_game_swipe_card, parent, false);
            ViewHolder viewHolder = new ViewHolder(rowView);
            // The tag keeps the ViewHolder, so a reused view can hand back its looked-up children
            // without another findViewById.
            rowView.setTag(viewHolder);
        } else {
            ViewHolder holder = (ViewHolder) rowView.getTag();

        }
        return rowView;
    }

    private static class ViewHolder {
        TextView tvfirstTeam, tvsecondTeam;
        TextView tvTeam1;
        TextView tvTeam2;
        ImageView imgTeam1;
        ImageView imgTeam2;

        public ViewHolder(View view) {
            imgTeam1 = (ImageView) view.findViewById(R.id.flag_team1);
            imgTeam2 = (ImageView) view.findViewById(R.id.flag_team2);
            tvTeam1 = view.findViewById(R.id.tvNameTeam1);
            tvTeam2 = view.findViewById(R.id.tvNameTeam2);

            tvfirstTeam=view.findViewById(R.id.tv_firstteam);
            tvsecondTeam=view.findViewById(R.id.tv_secondteam);
        }
    }
}
