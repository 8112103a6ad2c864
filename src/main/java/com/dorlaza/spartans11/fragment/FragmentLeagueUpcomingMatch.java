/*
 * Shows the league's upcoming matches as a vertical list built with GameAdapter, or a no-matches
 * message when the GlobalData list is null or empty. The list is read once, in onCreateView, so
 * changes made to it later appear only after the view is created again.
 */
package com.dorlaza.spartans11.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.GameAdapter;
import com.dorlaza.spartans11.constants.GlobalData;

public class FragmentLeagueUpcomingMatch extends Fragment {

    RecyclerView rvUpComingMatch;
    TextView tvNoMatches;
    GameAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so no layout params come from the container; the list and
        // message ids are found in this layout.
        View view = inflater.inflate(R.layout.fragment_league_upcoming_match, null);
        rvUpComingMatch = view.findViewById(R.id.rv_upcoming_match);
        tvNoMatches = view.findViewById(R.id.tv_no_matches);

        // Null and empty share one branch, and both branches set the visibility of both views, so
        // exactly one of them shows.
        if (GlobalData.getInstance().getLeagueUpcomingMatchesList() == null || GlobalData.getInstance().getLeagueUpcomingMatchesList().size() == 0) {
            tvNoMatches.setVisibility(View.VISIBLE);
            rvUpComingMatch.setVisibility(View.GONE);
        } else {
            // The adapter gets the string "upcoming" in both tag positions, where the live screen
            // passes "live".
            adapter = new GameAdapter("upcoming", getActivity(), GlobalData.getInstance().getLeagueUpcomingMatchesList(), "upcoming");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rvUpComingMatch.setLayoutManager(mLayoutManager);
            rvUpComingMatch.setAdapter(adapter);
            rvUpComingMatch.setVisibility(View.VISIBLE);
            tvNoMatches.setVisibility(View.GONE);
        }

        return view;
    }
}
