/*
 * Fills a list screen from the finished-match list cached in the GlobalData singleton once the
 * view exists; nothing is fetched or refreshed here. When that list is null or empty, it shows the
 * no-matches text instead of the RecyclerView.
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

/**
 * This Fragment shows the finished matches held in GlobalData.
 */

public class FinishedMatchesFragment extends Fragment {

    TextView errorText;
    ProgressBar progressBar;
    RecyclerView gameListView;
    ArrayList<Game> gameList;
    TextView tvNoMatches;
    /**
     * Created only when there are finished matches, so it stays null on the empty path.
     */
    GameAdapterNew adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container's layout params apply while the fragment manager
        // does the attaching; all view setup waits for onViewCreated.
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gameList = new ArrayList<>();
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        errorText = (TextView) view.findViewById(R.id.tv_error);
        gameListView = (RecyclerView) view.findViewById(R.id.recycle_list);
        tvNoMatches = (TextView) view.findViewById(R.id.tv_no_matches);
        // A null list and a zero-size list both lead to the no-matches text; only a non-empty list
        // builds the adapter.
        if (GlobalData.getInstance().getFinishedMatchesArrayList() != null && GlobalData.getInstance().getFinishedMatchesArrayList().size() != 0) {
            // The adapter receives the GlobalData list itself and the mode string "finshed",
            // passed exactly as spelled.
            adapter = new GameAdapterNew(getActivity(), GlobalData.getInstance().getFinishedMatchesArrayList(), "finshed");
            // The RecyclerView lays out no rows until a layout manager is set, so this comes
            // before the list is shown.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            gameListView.setLayoutManager(mLayoutManager);
            gameListView.setAdapter(adapter);
            gameListView.setVisibility(View.VISIBLE);
            tvNoMatches.setVisibility(View.GONE);
        } else {
            // Empty path: the text replaces the list, and no adapter or layout manager is set.
            tvNoMatches.setVisibility(View.VISIBLE);
            gameListView.setVisibility(View.GONE);
        }
    }
}
