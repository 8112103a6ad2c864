/*
 * Shows the live matches held in GlobalData as a vertical list built with GameAdapterNew, or a
 * no-matches message when that list is null or empty. The work is split across two lifecycle
 * calls: onCreateView only inflates the generic list layout, and onViewCreated looks up the views
 * and chooses the branch, so the lookups run only once the view exists. The list is read once each
 * time the view is created, so later changes show only after the view is rebuilt.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.GameAdapterNew;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.model.Game;

import java.util.ArrayList;

public class LiveMatchesFrament extends Fragment {

    ArrayList<Game> gameList;
    String Url = "http://www.fantasy-league.example/api/public/fixtures";
    ProgressBar progressBar;
    TextView errorText;
    RecyclerView gameListView;
    GameAdapterNew adapter;
    TextView tvNoMatches;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing the container with attachToRoot false gives the root the container's layout
        // params and leaves attaching it to the fragment manager.
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gameList = new ArrayList<>();
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        errorText = (TextView) view.findViewById(R.id.tv_error);
        gameListView = (RecyclerView) view.findViewById(R.id.recycle_list);
        tvNoMatches = view.findViewById(R.id.tv_no_matches);
        // Null and empty share one branch; each branch sets both views, so exactly one of them
        // ends up visible.
        if (GlobalData.getInstance().getLiveMatchesArrayList() == null || GlobalData.getInstance().getLiveMatchesArrayList().size() == 0) {
            tvNoMatches.setVisibility(View.VISIBLE);
            gameListView.setVisibility(View.GONE);
        } else {
            // The adapter gets the GlobalData list itself together with the mode string "live".
            adapter = new GameAdapterNew(getActivity(), GlobalData.getInstance().getLiveMatchesArrayList(), "live");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            gameListView.setLayoutManager(mLayoutManager);
            gameListView.setAdapter(adapter);
            gameListView.setVisibility(View.VISIBLE);
            tvNoMatches.setVisibility(View.GONE);
        }
    }
}
