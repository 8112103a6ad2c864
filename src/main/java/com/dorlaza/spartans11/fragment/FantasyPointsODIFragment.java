/*
 * Builds the rules screen from one layout, then finds each section's body and its two icons by
 * position from three parallel id tables. The three member arrays share that index, and every
 * listener reaches its section and icons through it, so position i names the same section
 * everywhere.
 */
package com.dorlaza.spartans11.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorlaza.spartans11.R;

/**
 * Fantasy points rules for the ODI format, as collapsible sections like its T20 and Test siblings:
 * points matrix, batting, bowling, fielding, economy rate and strike rate. A down icon opens its
 * own section and closes the others; an up icon closes them all. Each swaps only its own icon pair.
 */
public class FantasyPointsODIFragment extends Fragment {

    /**
     * Length 6 matches the id tables and the loop bounds below; adding a section means growing all
     * three arrays, the three tables and both loop limits together.
     */
    LinearLayout[] llFPSOdiChild = new LinearLayout[6];
    ImageView[] imgOdiDown = new ImageView[6];
    ImageView[] imgOdiUp = new ImageView[6];

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fantasy_points_odi, null);
        // The three tables are matched by position: entry 1 in each belongs to batting, entry 4 to
        // economy rate.
        int[] childIds = {R.id.ll_fps_odi_child_points_matrix, R.id.ll_fps_odi_child_batting, R.id.ll_fps_odi_child_bowling,
                R.id.ll_fps_odi_child_fielding, R.id.ll_fps_odi_child_economy_rate, R.id.ll_fps_odi_child_strike_rate};
        int[] downIds = {R.id.img_odi_down_matrix, R.id.img_odi_down_batting, R.id.img_odi_down_bowling,
                R.id.img_odi_down_fielding, R.id.img_odi_down_economy, R.id.img_odi_down_strike_rate};
        int[] upIds = {R.id.img_odi_up_matrix, R.id.img_odi_up_batting, R.id.img_odi_up_bowling,
                R.id.img_odi_up_fielding, R.id.img_odi_up_economy, R.id.img_odi_up_strike_rate};
        for (int i = 0; i < 6; i++) {
            llFPSOdiChild[i] = (LinearLayout) view.findViewById(childIds[i]);
            imgOdiDown[i] = (ImageView) view.findViewById(downIds[i]);
            imgOdiUp[i] = (ImageView) view.findViewById(upIds[i]);
        }
        for (int i = 0; i < 6; i++) {
            // A final copy of the loop index, because the anonymous listeners need a value that
            // does not change; for example, section 2 is bowling.
            final int section = i;
            imgOdiDown[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening bowling (2) makes row 2 visible and hides rows 0, 1, 3, 4 and 5.
                    for (int j = 0; j < 6; j++) {
                        llFPSOdiChild[j].setVisibility(j == section ? View.VISIBLE : View.GONE);
                    }
                    imgOdiDown[section].setVisibility(View.GONE);
                    imgOdiUp[section].setVisibility(View.VISIBLE);
                }
            });
            imgOdiUp[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every body is hidden, not only this section's.
                    for (int j = 0; j < 6; j++) {
                        llFPSOdiChild[j].setVisibility(View.GONE);
                    }
                    imgOdiUp[section].setVisibility(View.GONE);
                    imgOdiDown[section].setVisibility(View.VISIBLE);
                }
            });
        }
        return view;
    }
}
