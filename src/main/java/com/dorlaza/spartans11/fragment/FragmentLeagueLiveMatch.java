/*
 * Shows the league's live matches as a vertical list built with GameAdapter, or a no-matches
 * message when the GlobalData list is null or empty. The list is read once, in onCreateView, so
 * later changes to it appear only after the view is created again.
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

public class FragmentLeagueLiveMatch extends Fragment {

    RecyclerView rvLiveMatch;
    TextView tvNoMatches;
    GameAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the upcoming-match layout, so the view ids below belong to that layout; with a
        // null root the inflated view gets no layout params from a container.
        View view = inflater.inflate(R.layout.fragment_league_upcoming_match, null);
        rvLiveMatch = view.findViewById(R.id.rv_upcoming_match);
        tvNoMatches = view.findViewById(R.id.tv_no_matches);
        // Null and empty take the same branch, and each branch sets both views, so exactly one of
        // the list and the message is visible.
        if (GlobalData.getInstance().getLeagueLiveMatchesList() == null || GlobalData.getInstance().getLeagueLiveMatchesList().size() == 0) {
            tvNoMatches.setVisibility(View.VISIBLE);
            rvLiveMatch.setVisibility(View.GONE);
        } else {
            // The adapter gets the string "live" in both of its tag positions.
            adapter = new GameAdapter("live", getActivity(), GlobalData.getInstance().getLeagueLiveMatchesList(), "live");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rvLiveMatch.setLayoutManager(mLayoutManager);
            rvLiveMatch.setAdapter(adapter);
            rvLiveMatch.setVisibility(View.VISIBLE);
            tvNoMatches.setVisibility(View.GONE);
        }

        return view;
    }
}
