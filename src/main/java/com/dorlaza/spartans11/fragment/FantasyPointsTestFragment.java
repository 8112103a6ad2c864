/*
 * Builds a screen of four collapsible rule sections (points matrix, batting, bowling, fielding),
 * each with a child list and a pair of down/up icons. Tapping a section's down icon shows only
 * that section's list and resets every icon pair before switching the tapped one to up. Tapping an
 * up icon hides all four lists and switches only that section's pair back to down. The click
 * handlers share the view fields set in onCreateView, so those lookups must run before any
 * listener can fire.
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

public class FantasyPointsTestFragment extends Fragment {


    /**
     * Each section has a parent and a child layout; only the child layouts are shown or hidden by
     * the handlers below.
     */
    LinearLayout llFPSTestParentPointsMatix,llFPSTestChildPointsMatix,llFPSTestParentBatting,llFPSTestChildBatting,
            llFPSTestParentBowling,llFPSTestChildBowling,llFPSTestParentFielding,llFPSTestChildFielding;

    /**
     * Each section has a down icon and an up icon. Every handler sets one icon of its own
     * section's pair VISIBLE and the other GONE.
     */
    ImageView imgTestDownMatrix,imgTestUpMatrix,imgTestDownBatting,imgTestUpBatting,imgTestDownBowling,imgTestUpBowling,imgTestDownFielding,imgTestUpFielding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       final View view = inflater.inflate(R.layout.fragment_fantasy_points_test,null);

        // All lookups finish before any listener is attached. The listeners read these fields, so
        // an id missing from the layout would leave a null that throws on the first
        // setOnClickListener call below.
        llFPSTestParentPointsMatix = (LinearLayout) view.findViewById(R.id.ll_fps_test_parent_points_matrix);
        imgTestDownMatrix = (ImageView) view.findViewById(R.id.img_test_down_matrix);
        imgTestUpMatrix = (ImageView) view.findViewById(R.id.img_test_up_matrix);
        llFPSTestChildPointsMatix = (LinearLayout) view.findViewById(R.id.ll_fps_test_child_points_matrix);

        llFPSTestParentBatting = (LinearLayout) view.findViewById(R.id.ll_fps_test_parent_batting);
        llFPSTestChildBatting = (LinearLayout) view.findViewById(R.id.ll_fps_test_child_batting);
        imgTestDownBatting = (ImageView) view.findViewById(R.id.img_test_down_batting);
        imgTestUpBatting = (ImageView) view.findViewById(R.id.img_test_up_batting);

        llFPSTestParentBowling = (LinearLayout) view.findViewById(R.id.ll_fps_test__parent_bowling);
        llFPSTestChildBowling = (LinearLayout) view.findViewById(R.id.ll_fps_test_child_bowling);
        imgTestDownBowling = (ImageView) view.findViewById(R.id.img_test_down_bowling);
        imgTestUpBowling = (ImageView) view.findViewById(R.id.img_test_up_bowling);

        llFPSTestParentFielding = (LinearLayout) view.findViewById(R.id.ll_fps_test_parent_fielding);
        llFPSTestChildFielding = (LinearLayout) view.findViewById(R.id.ll_fps_test_child_fielding);
        imgTestDownFielding = (ImageView) view.findViewById(R.id.img_test_down_fielding);
        imgTestUpFielding = (ImageView) view.findViewById(R.id.img_test_up_fielding);

        // Expand handlers set all four child lists explicitly rather than toggling, so at most one
        // list is open after the tap whatever state came before.
        imgTestDownMatrix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                llFPSTestChildPointsMatix.setVisibility(View.VISIBLE);
                llFPSTestChildBatting.setVisibility(View.GONE);
                llFPSTestChildBowling.setVisibility(View.GONE);
                llFPSTestChildFielding.setVisibility(View.GONE);

                // Every section's icons go back to down, then the tapped down icon is swapped
                // for its up icon, so the icons match the lists.
                showAllDownIcons();
                imgTestDownMatrix.setVisibility(View.GONE);
                imgTestUpMatrix.setVisibility(View.VISIBLE);
            }
        });

        // Collapse handlers hide every child list, not just their own, and swap only their own
        // icon pair. The other pairs already show down, because the last expand tap ran
        // showAllDownIcons.
        imgTestUpMatrix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                llFPSTestChildPointsMatix.setVisibility(View.GONE);
                llFPSTestChildBatting.setVisibility(View.GONE);
                llFPSTestChildBowling.setVisibility(View.GONE);
                llFPSTestChildFielding.setVisibility(View.GONE);

                imgTestUpMatrix.setVisibility(View.GONE);
                imgTestDownMatrix.setVisibility(View.VISIBLE);
            }
        });

        // Same pattern as the matrix section. For example, with bowling open, tapping down on
        // batting hides bowling's list and shows batting's. showAllDownIcons turns bowling's up
        // icon back to down, then batting switches to up.
        imgTestDownBatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                llFPSTestChildPointsMatix.setVisibility(View.GONE);
                llFPSTestChildBatting.setVisibility(View.VISIBLE);
                llFPSTestChildBowling.setVisibility(View.GONE);
                llFPSTestChildFielding.setVisibility(View.GONE);

                showAllDownIcons();
                imgTestDownBatting.setVisibility(View.GONE);
                imgTestUpBatting.setVisibility(View.VISIBLE);
            }
        });

        // Collapse for batting: all lists end GONE and batting's pair goes back to down, leaving
        // no section open.
        imgTestUpBatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                llFPSTestChildPointsMatix.setVisibility(View.GONE);
                llFPSTestChildBatting.setVisibility(View.GONE);
                llFPSTestChildBowling.setVisibility(View.GONE);
                llFPSTestChildFielding.setVisibility(View.GONE);

                imgTestUpBatting.setVisibility(View.GONE);
                imgTestDownBatting.setVisibility(View.VISIBLE);
            }
        });

        // Expand for bowling: only the bowling list stays VISIBLE, and the reset must come before
        // bowling's own icon swap.
        imgTestDownBowling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                llFPSTestChildPointsMatix.setVisibility(View.GONE);
                llFPSTestChildBatting.setVisibility(View.GONE);
                llFPSTestChildBowling.setVisibility(View.VISIBLE);
                llFPSTestChildFielding.setVisibility(View.GONE);

                showAllDownIcons();
                imgTestDownBowling.setVisibility(View.GONE);
                imgTestUpBowling.setVisibility(View.VISIBLE);
            }
        });

        // Collapse for bowling; a later tap on any down icon reopens from this all-closed state.
        imgTestUpBowling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                llFPSTestChildPointsMatix.setVisibility(View.GONE);
                llFPSTestChildBatting.setVisibility(View.GONE);
                llFPSTestChildBowling.setVisibility(View.GONE);
                llFPSTestChildFielding.setVisibility(View.GONE);

                imgTestUpBowling.setVisibility(View.GONE);
                imgTestDownBowling.setVisibility(View.VISIBLE);
            }
        });

        // Expand for fielding, following the same hide-others, reset-icons, swap-own order as the
        // other expand handlers.
        imgTestDownFielding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                llFPSTestChildPointsMatix.setVisibility(View.GONE);
                llFPSTestChildBatting.setVisibility(View.GONE);
                llFPSTestChildBowling.setVisibility(View.GONE);
                llFPSTestChildFielding.setVisibility(View.VISIBLE);

                showAllDownIcons();
                imgTestDownFielding.setVisibility(View.GONE);
                imgTestUpFielding.setVisibility(View.VISIBLE);
            }
        });

        // Collapse for fielding, restoring its down icon so the section can be expanded again.
        imgTestUpFielding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                llFPSTestChildPointsMatix.setVisibility(View.GONE);
                llFPSTestChildBatting.setVisibility(View.GONE);
                llFPSTestChildBowling.setVisibility(View.GONE);
                llFPSTestChildFielding.setVisibility(View.GONE);

                imgTestUpFielding.setVisibility(View.GONE);
                imgTestDownFielding.setVisibility(View.VISIBLE);
            }
        });

        // The view is returned only after all eight icons have their listeners.
        return view;

    }

    /**
     * Puts every section into its collapsed icon state. Callers must invoke it before switching
     * the tapped section's pair to up, since calling it afterwards would set that section's icon
     * straight back to down.
     */
    private void showAllDownIcons() {
        imgTestUpMatrix.setVisibility(View.GONE);
        imgTestUpBatting.setVisibility(View.GONE);
        imgTestUpBowling.setVisibility(View.GONE);
        imgTestUpFielding.setVisibility(View.GONE);
        imgTestDownMatrix.setVisibility(View.VISIBLE);
        imgTestDownBatting.setVisibility(View.VISIBLE);
        imgTestDownBowling.setVisibility(View.VISIBLE);
        imgTestDownFielding.setVisibility(View.VISIBLE);
    }
}
