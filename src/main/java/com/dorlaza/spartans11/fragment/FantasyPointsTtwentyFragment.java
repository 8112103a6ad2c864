/*
 * Builds an expand-and-collapse list of cricket fantasy-point sections: points matrix, batting,
 * bowling, fielding, economy rate and strike rate. onCreateView inflates the layout, looks up each
 * section's body panel and a pair of down and up arrow icons, then gives every arrow a click
 * handler. A down arrow shows its own body, hides the other five and swaps itself for its up
 * arrow. An up arrow hides all six bodies and swaps back. The only shared state is the visibility
 * of these views, so every lookup must finish before any handler can run.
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
import android.widget.TextView;

import com.dorlaza.spartans11.R;

/**
 * Holds no data of its own; every score shown comes from the text already in the layout, because
 * this class binds the value cells but never writes to them.
 */
public class FantasyPointsTtwentyFragment extends Fragment {
    /**
     * Parent rows are only looked up; clicks are handled by the arrow icons, not by these rows,
     * and the child is the panel the matrix arrows show and hide.
     */
    LinearLayout llFPSParentPointsMatrix;
    LinearLayout llFPSChildPointsMatrix;
    LinearLayout llFPSParentBatting;
    LinearLayout llFPSParentBowling;
    LinearLayout llFPSParentFielding;
    LinearLayout llFPSParentEconomyRate;
    LinearLayout llFPSParentStrikeRate;
    /**
     * Value cells for the batting, bowling and fielding scoring rows, bound in onCreateView; their
     * text is whatever the layout defines.
     */
    TextView tvFPSTTParentBattingRuns;
    TextView tvFPSTTParentBattingBoundary;
    TextView tvFPSTTParentBattingSix;
    TextView tvFPSTTParentBattingHC;
    TextView tvFPSTTParentBattingCentury;
    TextView tvFPSTTParentBattingDismissalDuck;
    TextView tvFPSTTParentBowlWickets;
    TextView tvFPSTTParentBowlFourWickets;
    TextView tvFPSTTParentBowlFiveWickets;
    TextView tvFPSTTParentBowlMaiden;
    TextView tvFPSTTFieldCatch;
    TextView tvFPSTTFieldStumping;
    TextView tvFPSTTFieldRunOut;
    /**
     * Economy-rate cells, one per runs-per-over band named in the view ids: four, five, six, nine,
     * ten, and above eleven.
     */
    TextView tvFPSERFourRPO;
    TextView tvFPSERFiveRPO;
    TextView tvFPSERSixRPO;
    TextView tvFPSERNineRPO;
    TextView tvFPSERTenRPO;
    TextView tvFPSERelevenRPO;
    /**
     * Strike-rate cells for the bands named sixty, fifty and fifty below in the view ids.
     */
    TextView tvFPSSRSixty;
    TextView tvFPSSRFifty;
    TextView tvFPSSRFiftyBelow;
    TextView tvFPSTTOthersStartEleven;
    TextView tvFPSTTOthersCaptain;
    TextView tvFPSTTOthersViceCaptain;
    /**
     * Section body panels; each arrow handler sets visibility on the batting, bowling, fielding,
     * economy-rate and strike-rate panels together with the matrix panel, so a new section needs a
     * line in every handler.
     */
    LinearLayout llFPSChildBatting, llFPSChildBowling, llFPSChildFielding, llFPSChildEconomyRate, llFPSChildStrikeRate, llFPSChildOthers;
    /**
     * Each section has a down arrow that expands it and an up arrow that collapses it; the
     * handlers swap which icon of a pair is visible by hiding the clicked one and showing its
     * partner.
     */
    ImageView imgTTDownMatrix, imgTTUpMatrix, imgTTDownBatting, imgTTUpBatting;
    ImageView imgTTDownBowling, imgTTUpBowling, imgTTDownFielding, imgTTUpFielding, imgTTUpEconomy, imgTTDownEconomy, imgTTDownStrikeRate, imgTTUpStrikeRate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing null as the root means no parent layout params are applied at inflate time; the
        // fragment system attaches the returned view afterwards.
        View view = inflater.inflate(R.layout.fragment_fantasy_points_t_twenty, null);
        // Every handler below dereferences these fields, so a missing id in the layout yields null
        // here and a NullPointerException when its listener is set or clicked.
        llFPSParentPointsMatrix = (LinearLayout) view.findViewById(R.id.ll_fps_tt_parent_points_matrix);
        llFPSChildPointsMatrix = (LinearLayout) view.findViewById(R.id.ll_fps_tt_child_points_matrix);
        imgTTDownMatrix = (ImageView) view.findViewById(R.id.img_tt_down_matrix);
        imgTTUpMatrix = (ImageView) view.findViewById(R.id.img_tt_up_matrix);
        llFPSParentBatting = (LinearLayout) view.findViewById(R.id.ll_fps_tt_parent_batting);
        imgTTDownBatting = (ImageView) view.findViewById(R.id.img_tt_down_batting);
        imgTTUpBatting = (ImageView) view.findViewById(R.id.img_tt_up_batting);
        llFPSParentBowling = (LinearLayout) view.findViewById(R.id.ll_fps_parent_bowling);
        imgTTDownBowling = (ImageView) view.findViewById(R.id.img_tt_down_bowling);
        imgTTUpBowling = (ImageView) view.findViewById(R.id.img_tt_up_bowling);
        llFPSParentFielding = (LinearLayout) view.findViewById(R.id.ll_fps_parent_fielding);
        imgTTDownFielding = (ImageView) view.findViewById(R.id.img_tt_down_fielding);
        imgTTUpFielding = (ImageView) view.findViewById(R.id.img_tt_up_fielding);
        llFPSParentEconomyRate = (LinearLayout) view.findViewById(R.id.ll_fps_parent_economy_rate);
        imgTTUpEconomy = (ImageView) view.findViewById(R.id.img_tt_up_economy);
        imgTTDownEconomy = (ImageView) view.findViewById(R.id.img_tt_down_economy);
        llFPSParentStrikeRate = (LinearLayout) view.findViewById(R.id.ll_fps_parent_strike_rate);
        imgTTDownStrikeRate = (ImageView) view.findViewById(R.id.img_tt_down_strike_rate);
        imgTTUpStrikeRate = (ImageView) view.findViewById(R.id.img_tt_up_strike_rate);
        llFPSChildBatting = (LinearLayout) view.findViewById(R.id.ll_fps_tt_child_batting);
        llFPSChildBowling = (LinearLayout) view.findViewById(R.id.ll_fps_child_bowling);
        llFPSChildFielding = (LinearLayout) view.findViewById(R.id.ll_fps_child_fielding);
        llFPSChildEconomyRate = (LinearLayout) view.findViewById(R.id.ll_fps_child_economy_rate);
        llFPSChildStrikeRate = (LinearLayout) view.findViewById(R.id.ll_fps_child_strike_rate);
        // Value cells are only looked up; no listener or text is attached to them in this class.
        tvFPSTTParentBattingRuns = (TextView) view.findViewById(R.id.tv_fps_tt_parent_batting_runs);
        tvFPSTTParentBattingBoundary = (TextView) view.findViewById(R.id.tv_fps_tt_parent_batting_boundary);
        tvFPSTTParentBattingSix = (TextView) view.findViewById(R.id.tv_fps_tt_parent_batting_six);
        tvFPSTTParentBattingHC = (TextView) view.findViewById(R.id.tv_fps_tt_parent_batting_hc);
        tvFPSTTParentBattingCentury = (TextView) view.findViewById(R.id.tv_fps_tt_parent_batting_century);
        tvFPSTTParentBattingDismissalDuck = (TextView) view.findViewById(R.id.tv_fps_tt_parent_batting_dismissal_duck);
        tvFPSTTParentBowlWickets = (TextView) view.findViewById(R.id.tv_fps_tt_bowl_wickets);
        tvFPSTTParentBowlFourWickets = (TextView) view.findViewById(R.id.tv_fps_tt_bowl_four_wickets);
        tvFPSTTParentBowlFiveWickets = (TextView) view.findViewById(R.id.tv_fps_tt_bowl_five_wickets);
        tvFPSTTParentBowlMaiden = (TextView) view.findViewById(R.id.tv_fps_tt_bowl_maiden);
        tvFPSTTFieldCatch = (TextView) view.findViewById(R.id.tv_fps_tt_field_catch);
        tvFPSTTFieldStumping = (TextView) view.findViewById(R.id.tv_fps_tt_field_stumping);
        tvFPSTTFieldRunOut = (TextView) view.findViewById(R.id.tv_fps_tt_field_run_out);
        tvFPSERFourRPO = (TextView) view.findViewById(R.id.tv_fps_tt_er_four_rpo);
        tvFPSERFiveRPO = (TextView) view.findViewById(R.id.tv_fps_tt_er_five_rpo);
        tvFPSERSixRPO = (TextView) view.findViewById(R.id.tv_fps_tt_er_six_rpo);
        tvFPSERNineRPO = (TextView) view.findViewById(R.id.tv_fps_tt_er_nine_rpo);
        tvFPSERTenRPO = (TextView) view.findViewById(R.id.tv_fps_tt_er_ten_rpo);
        tvFPSERelevenRPO = (TextView) view.findViewById(R.id.tv_fps_tt_er_above_eleven_rpo);
        tvFPSSRSixty = (TextView) view.findViewById(R.id.tv_fps_tt_sr_sixty);
        tvFPSSRFifty = (TextView) view.findViewById(R.id.tv_fps_tt_sr_fifty);
        tvFPSSRFiftyBelow = (TextView) view.findViewById(R.id.tv_fps_tt_sr_fifty_below);

        // Expanding shows the matrix body and hides the other five, so after any down-arrow click
        // at most one of the six bodies is open.
        imgTTDownMatrix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFPSChildPointsMatrix.setVisibility(View.VISIBLE);
                llFPSChildBatting.setVisibility(View.GONE);
                llFPSChildBowling.setVisibility(View.GONE);
                llFPSChildFielding.setVisibility(View.GONE);
                llFPSChildEconomyRate.setVisibility(View.GONE);
                llFPSChildStrikeRate.setVisibility(View.GONE);
                imgTTDownMatrix.setVisibility(View.GONE);
                imgTTUpMatrix.setVisibility(View.VISIBLE);
            }
        });
        // Collapsing hides every body, not just the matrix, so the end state is the same whichever
        // section was open.
        imgTTUpMatrix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFPSChildPointsMatrix.setVisibility(View.GONE);
                llFPSChildBatting.setVisibility(View.GONE);
                llFPSChildBowling.setVisibility(View.GONE);
                llFPSChildFielding.setVisibility(View.GONE);
                llFPSChildEconomyRate.setVisibility(View.GONE);
                llFPSChildStrikeRate.setVisibility(View.GONE);
                imgTTUpMatrix.setVisibility(View.GONE);
                imgTTDownMatrix.setVisibility(View.VISIBLE);
            }
        });
        // Same pattern as the matrix: for example, with bowling open, tapping this hides bowling,
        // shows batting, and swaps only the batting arrow pair.
        imgTTDownBatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFPSChildBatting.setVisibility(View.VISIBLE);
                llFPSChildPointsMatrix.setVisibility(View.GONE);
                llFPSChildBowling.setVisibility(View.GONE);
                llFPSChildFielding.setVisibility(View.GONE);
                llFPSChildEconomyRate.setVisibility(View.GONE);
                llFPSChildStrikeRate.setVisibility(View.GONE);
                imgTTDownBatting.setVisibility(View.GONE);
                imgTTUpBatting.setVisibility(View.VISIBLE);
            }
        });
        // Collapses batting by hiding all six bodies, then puts the batting down arrow back.
        imgTTUpBatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFPSChildBatting.setVisibility(View.GONE);
                llFPSChildPointsMatrix.setVisibility(View.GONE);
                llFPSChildBowling.setVisibility(View.GONE);
                llFPSChildFielding.setVisibility(View.GONE);
                llFPSChildEconomyRate.setVisibility(View.GONE);
                llFPSChildStrikeRate.setVisibility(View.GONE);
                imgTTUpBatting.setVisibility(View.GONE);
                imgTTDownBatting.setVisibility(View.VISIBLE);
            }
        });
        // Opens bowling and closes the other five bodies.
        imgTTDownBowling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFPSChildBowling.setVisibility(View.VISIBLE);
                llFPSChildPointsMatrix.setVisibility(View.GONE);
                llFPSChildBatting.setVisibility(View.GONE);
                llFPSChildFielding.setVisibility(View.GONE);
                llFPSChildEconomyRate.setVisibility(View.GONE);
                llFPSChildStrikeRate.setVisibility(View.GONE);
                imgTTDownBowling.setVisibility(View.GONE);
                imgTTUpBowling.setVisibility(View.VISIBLE);
            }
        });
        // Hides all bodies and restores the bowling down arrow.
        imgTTUpBowling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFPSChildBowling.setVisibility(View.GONE);
                llFPSChildPointsMatrix.setVisibility(View.GONE);
                llFPSChildBatting.setVisibility(View.GONE);
                llFPSChildFielding.setVisibility(View.GONE);
                llFPSChildEconomyRate.setVisibility(View.GONE);
                llFPSChildStrikeRate.setVisibility(View.GONE);
                imgTTUpBowling.setVisibility(View.GONE);
                imgTTDownBowling.setVisibility(View.VISIBLE);
            }
        });
        // Opens fielding and closes the other five bodies.
        imgTTDownFielding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFPSChildFielding.setVisibility(View.VISIBLE);
                llFPSChildPointsMatrix.setVisibility(View.GONE);
                llFPSChildBatting.setVisibility(View.GONE);
                llFPSChildBowling.setVisibility(View.GONE);
                llFPSChildEconomyRate.setVisibility(View.GONE);
                llFPSChildStrikeRate.setVisibility(View.GONE);
                imgTTDownFielding.setVisibility(View.GONE);
                imgTTUpFielding.setVisibility(View.VISIBLE);
            }
        });
        // Hides all bodies and restores the fielding down arrow.
        imgTTUpFielding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFPSChildFielding.setVisibility(View.GONE);
                llFPSChildPointsMatrix.setVisibility(View.GONE);
                llFPSChildBatting.setVisibility(View.GONE);
                llFPSChildBowling.setVisibility(View.GONE);
                llFPSChildEconomyRate.setVisibility(View.GONE);
                llFPSChildStrikeRate.setVisibility(View.GONE);
                imgTTUpFielding.setVisibility(View.GONE);
                imgTTDownFielding.setVisibility(View.VISIBLE);
            }
        });
        // Opens economy rate and closes the other five bodies.
        imgTTDownEconomy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFPSChildEconomyRate.setVisibility(View.VISIBLE);
                llFPSChildPointsMatrix.setVisibility(View.GONE);
                llFPSChildBatting.setVisibility(View.GONE);
                llFPSChildBowling.setVisibility(View.GONE);
                llFPSChildFielding.setVisibility(View.GONE);
                llFPSChildStrikeRate.setVisibility(View.GONE);
                imgTTDownEconomy.setVisibility(View.GONE);
                imgTTUpEconomy.setVisibility(View.VISIBLE);
            }
        });
        // The economy body is hidden along with the rest; the order of these calls does not matter
        // because all end up GONE.
        imgTTUpEconomy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFPSChildPointsMatrix.setVisibility(View.GONE);
                llFPSChildEconomyRate.setVisibility(View.GONE);
                llFPSChildBatting.setVisibility(View.GONE);
                llFPSChildBowling.setVisibility(View.GONE);
                llFPSChildFielding.setVisibility(View.GONE);
                llFPSChildStrikeRate.setVisibility(View.GONE);
                imgTTUpEconomy.setVisibility(View.GONE);
                imgTTDownEconomy.setVisibility(View.VISIBLE);
            }
        });
        // Opens strike rate and closes the other five bodies.
        imgTTDownStrikeRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFPSChildStrikeRate.setVisibility(View.VISIBLE);
                llFPSChildPointsMatrix.setVisibility(View.GONE);
                llFPSChildBatting.setVisibility(View.GONE);
                llFPSChildBowling.setVisibility(View.GONE);
                llFPSChildFielding.setVisibility(View.GONE);
                llFPSChildEconomyRate.setVisibility(View.GONE);
                imgTTDownStrikeRate.setVisibility(View.GONE);
                imgTTUpStrikeRate.setVisibility(View.VISIBLE);
            }
        });
        // Hides all bodies and restores the strike-rate down arrow.
        imgTTUpStrikeRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFPSChildPointsMatrix.setVisibility(View.GONE);
                llFPSChildStrikeRate.setVisibility(View.GONE);
                llFPSChildBatting.setVisibility(View.GONE);
                llFPSChildBowling.setVisibility(View.GONE);
                llFPSChildFielding.setVisibility(View.GONE);
                llFPSChildEconomyRate.setVisibility(View.GONE);
                imgTTUpStrikeRate.setVisibility(View.GONE);
                imgTTDownStrikeRate.setVisibility(View.VISIBLE);
            }
        });
        // Nothing is written to savedInstanceState, so this class does not restore the panel
        // visibility chosen by clicks after the fragment is recreated.
        return view;
    }
}
