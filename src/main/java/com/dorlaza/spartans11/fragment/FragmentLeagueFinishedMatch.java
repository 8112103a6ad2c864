/*
 * Shows the league's finished matches from GlobalData in a RecyclerView, with a no-matches text as
 * fallback. It reuses the upcoming-match layout and that layout's rv_upcoming_match id, and does
 * all setup in onCreateView before returning the view.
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

public class FragmentLeagueFinishedMatch extends Fragment {
    RecyclerView rvFinishedMatch;
    GameAdapter adapter;
    TextView tvNoMatches;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so container layout params are not applied at inflate time.
        View view = inflater.inflate(R.layout.fragment_league_upcoming_match, null);

        rvFinishedMatch = (RecyclerView) view.findViewById(R.id.rv_upcoming_match);
        tvNoMatches = (TextView) view.findViewById(R.id.tv_no_matches);
        // A null or empty league list shows the text, hides the list and builds no adapter.
        if (GlobalData.getInstance().getLeaguefinishedMatchesList() != null && GlobalData.getInstance().getLeaguefinishedMatchesList().size() != 0) {
            // GameAdapter takes two mode strings here, "live" and "finshed", passed as spelled;
            // what they select is decided inside the adapter.
            adapter = new GameAdapter("live", getActivity(), GlobalData.getInstance().getLeaguefinishedMatchesList(), "finshed");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

            rvFinishedMatch.setLayoutManager(mLayoutManager);
            rvFinishedMatch.setAdapter(adapter);
            rvFinishedMatch.setVisibility(View.VISIBLE);
            tvNoMatches.setVisibility(View.GONE);
        } else {
            tvNoMatches.setVisibility(View.VISIBLE);
            rvFinishedMatch.setVisibility(View.GONE);
        }
        // The view is returned fully configured, because all setup happens here rather than in
        // onViewCreated.
        return view;
    }
}
