/*
 * Shows one row per name in the strings list, each with the name as a title and a nested vertical
 * list of the ChooseLeagueModel items stored under that name in the map. The strings list sets the
 * order and the row count, and the map is only read through it. Each nested list is drawn by a
 * CustomLeaguesAdapter, which is given the same team size, context and activity.
 */
package com.dorlaza.spartans11.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.model.ChooseLeagueModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class CustomLeaguesAdapterNew extends RecyclerView.Adapter<CustomLeaguesAdapterNew.ViewHolder> {
    HashMap<String, ArrayList<ChooseLeagueModel>> chooseListHashMap;
    ArrayList<String> strings;
    int teamsize;
    Context mContext;
    Activity activity;

    /**
     * The list and map are held by reference, so changes the caller makes to them appear at the
     * next bind.
     */
    public CustomLeaguesAdapterNew(int teamSize, ArrayList<String> strings, HashMap<String, ArrayList<ChooseLeagueModel>> chooseListHashMap, Context mCtx, Activity activity) {
        this.mContext = mCtx;
        this.activity = activity;
        this.chooseListHashMap = chooseListHashMap;
        this.strings = strings;
        this.teamsize = teamSize;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The layout is inflated with no parent, so its root loses the layout params from XML; the
        // next step sets full width and content height instead.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.choose_league_new, null);
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        viewHolder.tvLeaugeName.setText(strings.get(i));
        // Every bind builds a fresh layout manager and inner adapter, so a recycled row never
        // keeps the previous name's items; a name with no map entry passes null to the inner
        // adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        viewHolder.rcvChooseLeagues.setLayoutManager(layoutManager);
        ArrayList<ChooseLeagueModel> arrayListTemp = chooseListHashMap.get(strings.get(i));
        CustomLeaguesAdapter leaguesAdapter = new CustomLeaguesAdapter(teamsize, arrayListTemp, mContext, activity);
        viewHolder.rcvChooseLeagues.setAdapter(leaguesAdapter);
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public class CustomComparator implements Comparator<ChooseLeagueModel> {
        @Override
        public int compare(ChooseLeagueModel o1, ChooseLeagueModel o2) {
            // Orders higher prizes first: prizes "500" and "100" give -1, so 500 sorts ahead.
            // Prizes are parsed as doubles on each comparison, so a prize that is not a number
            // makes parseDouble throw.
            return Double.parseDouble(o1.getPrize()) >= Double.parseDouble(o2.getPrize()) ? -1 : 1;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvLeaugeName;
        RecyclerView rcvChooseLeagues;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLeaugeName = itemView.findViewById(R.id.tv_mega_league);
            rcvChooseLeagues = itemView.findViewById(R.id.rcv_leagues);
        }
    }
}
