package com.dorlaza.spartans11.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.dorlaza.spartans11.retrofit.RestService;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Screen holding the picked players split by role (keeper, batsmen, all-rounders, bowlers). It
 * shows them in a preview sheet, and leaving it with Back goes through a delete confirmation.
 */
public class FootBallCreateTeamActivity extends AppCompatActivity {

    /**
     * Compared case-insensitively with each player's country short name to pick that player's slot
     * background. It must be non-null before bottomsheetDialog() runs, because equalsIgnoreCase is
     * called on it and throws NullPointerException whenever any role list is non-empty.
     */
    String firstTeamId;

    /**
     * Feeds the keeper slot only. The preview reads it only when it holds exactly one entry. With
     * zero, or two or more, the keeper slot stays as the layout defines it.
     */
    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    /**
     * Batsmen, five slots. List index 0 to 4 maps to slots one to five in order, so list order is
     * display order. A list of six or more matches no branch and leaves the batsman section as
     * inflated.
     */
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    /**
     * All-rounders, three slots. Any size other than 1 to 3 leaves the section as inflated.
     */
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    /**
     * Bowlers, five slots, with the same index-to-slot mapping as the batsmen.
     */
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>();

    /**
     * Reassigned on every bottomsheetDialog() call, so it always refers to the most recently built
     * sheet.
     */
    BottomSheetDialog bottomSheetDialog;


    /**
     * Builds a fresh preview sheet from the four lists and shows it. Each call inflates a new
     * view, so no slot state carries over from an earlier preview. Each role section picks a
     * branch by exact list size, and a size outside the handled range touches nothing in that
     * section.
     */
    public void bottomsheetDialog() {
        // Inflated with a null parent because the view goes to the dialog, not into a view group.
        View bottomView = getLayoutInflater().inflate(R.layout.bottom_team_preview_activity, null);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(bottomView);
        // Both outside-touch and Back cancellation are off, so the close image is the only way the
        // sheet goes away.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        // Shown before the slots are filled. This works because every later setText, setVisibility
        // and image load acts on the live views of this same sheet.
        bottomSheetDialog.show();


        ImageView mClose_btn = bottomView.findViewById(R.id.img_close);

        mClose_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field at click time, so it dismisses whichever sheet the field holds
                // when the click happens.
                bottomSheetDialog.dismiss();
            }
        });


        // Slot backgrounds, one per position: 1 is the keeper, 2 to 6 are batsmen one to five, 7
        // to 9 are all-rounders one to three, 10 to 14 are bowlers one to five. The slot is the
        // section offset plus the list index. For example, batsman index 3 uses mRelativeLayout5
        // and bowler index 2 uses mRelativeLayout12.
        RelativeLayout mRelativeLayout1 = bottomView.findViewById(R.id.rl_ct_keeper);
        RelativeLayout mRelativeLayout2 = bottomView.findViewById(R.id.rl_ct_bat_one);
        RelativeLayout mRelativeLayout3 = bottomView.findViewById(R.id.rl_ct_bat_two);
        RelativeLayout mRelativeLayout4 = bottomView.findViewById(R.id.rl_ct_bat_three);
        RelativeLayout mRelativeLayout5 = bottomView.findViewById(R.id.rl_ct_bat_four);
        RelativeLayout mRelativeLayout6 = bottomView.findViewById(R.id.rl_ct_bat_five);
        RelativeLayout mRelativeLayout7 = bottomView.findViewById(R.id.rl_cr_ar_one);
        RelativeLayout mRelativeLayout8 = bottomView.findViewById(R.id.rl_cr_ar_two);
        RelativeLayout mRelativeLayout9 = bottomView.findViewById(R.id.rl_cr_ar_three);
        RelativeLayout mRelativeLayout10 = bottomView.findViewById(R.id.rl_ct_bowler_one);
        RelativeLayout mRelativeLayout11 = bottomView.findViewById(R.id.rl_ct_bowler_two);
        RelativeLayout mRelativeLayout12 = bottomView.findViewById(R.id.rl_ct_bowler_three);
        RelativeLayout mRelativeLayout13 = bottomView.findViewById(R.id.rl_ct_bowler_four);
        RelativeLayout mRelativeLayout14 = bottomView.findViewById(R.id.rl_ct_bowler_five);
        // Looks up the same id as mRelativeLayout6, so both names refer to one view.
        RelativeLayout mRelativeLayout15 = bottomView.findViewById(R.id.rl_ct_bat_five);

        // Row, name and picture views for each slot. A handled branch sets every row in its
        // section either VISIBLE or GONE, so a partly filled role shows no empty slots.
        RelativeLayout mkeeperRow = bottomView.findViewById(R.id.rl_wk);
        ImageView mkeeperImage = bottomView.findViewById(R.id.img_wicket_kepper);
        TextView mkeeperName = bottomView.findViewById(R.id.tv_wicket_keeper_name);

        RelativeLayout mbat_one_row = bottomView.findViewById(R.id.rl_bat_one);
        TextView mbat_one_Name = bottomView.findViewById(R.id.tv_bats_one);
        ImageView mbat_one_Image = bottomView.findViewById(R.id.img_bat1);

        RelativeLayout mbat_two_row = bottomView.findViewById(R.id.rl_bat_two);
        TextView mbat_two_Name = bottomView.findViewById(R.id.tv_bats_two);
        ImageView mbat_two_Image = bottomView.findViewById(R.id.img_bat2);

        RelativeLayout mbat_three_row = bottomView.findViewById(R.id.rl_bat_three);
        TextView mbat_three_Name = bottomView.findViewById(R.id.tv_bat_three);
        ImageView mbat_three_Name_Image = bottomView.findViewById(R.id.img_bat3);

        RelativeLayout mbat_four_row = bottomView.findViewById(R.id.rl_bat_four);
        TextView mbat_four_Name = bottomView.findViewById(R.id.tv_bat_four);
        ImageView mbat_four_Name_Image = bottomView.findViewById(R.id.img_bat4);

        RelativeLayout mbat_five_row = bottomView.findViewById(R.id.rl_bat_five);
        TextView mbat_five_Name = bottomView.findViewById(R.id.tv_bat_five);
        ImageView mbat_five_Name_Image = bottomView.findViewById(R.id.img_bat5);


        RelativeLayout mall_one_row = bottomView.findViewById(R.id.rl_all_one);
        TextView mall_one_Name = bottomView.findViewById(R.id.tv_all_one);
        ImageView mall_one_Name_Image = bottomView.findViewById(R.id.img_allround_1);

        RelativeLayout mall_two_row = bottomView.findViewById(R.id.rl_all_two);
        TextView mall_two_Name = bottomView.findViewById(R.id.tv_all_two);
        ImageView mall_two_Name_Image = bottomView.findViewById(R.id.img_allround_2);

        RelativeLayout mall_three_row = bottomView.findViewById(R.id.rl_all_three);
        TextView mall_three_Name = bottomView.findViewById(R.id.tv_all_three);
        ImageView mall_three_Name_Image = bottomView.findViewById(R.id.img_allround_3);

        RelativeLayout mbowl_one_row = bottomView.findViewById(R.id.rl_bowl_one);
        TextView mbowl_one_Name = bottomView.findViewById(R.id.tv_bowl_one);
        ImageView mbowl_one_Name_Image = bottomView.findViewById(R.id.img_bowl_1);

        RelativeLayout mbowl_two_row = bottomView.findViewById(R.id.rl_bowl_two);
        TextView mbowl_two_Name = bottomView.findViewById(R.id.tv_bowl_two);
        ImageView mbowl_two_Name_Image = bottomView.findViewById(R.id.img_bowl_2);

        RelativeLayout mbowl_three_row = bottomView.findViewById(R.id.rl_bowl_three);
        TextView mbowl_three_Name = bottomView.findViewById(R.id.tv_bowl_three);
        ImageView mbowl_three_Name_Image = bottomView.findViewById(R.id.img_bowl_3);

        RelativeLayout mbowl_four_row = bottomView.findViewById(R.id.rl_bowl_four);
        TextView mbowl_four_Name = bottomView.findViewById(R.id.tv_bowl_four);
        ImageView mbowl_four_Name_Image = bottomView.findViewById(R.id.img_bowl_4);

        RelativeLayout mbowl_five_row = bottomView.findViewById(R.id.rl_bowl_five);
        TextView mbowl_five_Name = bottomView.findViewById(R.id.tv_bowl_five);
        ImageView mbowl_five_Name_Image = bottomView.findViewById(R.id.img_bowl_5);

        /*------------------------------------------------------------ Wicket Keeper-------------------------------------------------------*/
        if (teamModels.size() != 0) {
            // Exactly one keeper is rendered. Any other size skips this block entirely.
            int teamLength = teamModels.size();
            if (teamLength == 1) {

                mkeeperRow.setVisibility(View.VISIBLE);
                mkeeperName.setVisibility(View.VISIBLE);
                mkeeperName.setText(teamModels.get(0).getPlayerFullName());
                // A player whose country short name matches firstTeamId gets the
                // bg_myteam_player_blue value as background, and every other player gets
                // Color.RED. The match ignores case, so "ab" and "AB" count as the same team.
                // Every slot below uses this same rule.
                if (firstTeamId.equalsIgnoreCase(teamModels.get(0).getCountryShortName())) {

                    mRelativeLayout1.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {

                    mRelativeLayout1.setBackgroundColor(Color.RED);
                }

                // The thumbnail URL is BASE_URL_IMAGE + "thumb/" + api id + IMAGE_EXTENSION. For
                // api id 1234 that is BASE_URL_IMAGE, then "thumb/1234", then the extension.
                // resize(40, 40) must stay ahead of centerCrop(), because Picasso rejects
                // centerCrop without a target size. A failed load shows bigcontest instead. The
                // target is looked up again by id and cast, so that id must be a CircleImageView
                // in the layout or the cast throws ClassCastException. Loading is asynchronous, so
                // the picture can arrive after the sheet is already on screen.
                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + teamModels.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_wicket_kepper));
            }
        }


        /*------------------------------------------------------------Batsman------------------------------------------------------*/
        if (selectedBMList.size() != 0) {
            // The batsman branches run for sizes 1 to 5. Branch n fills slots one to n from list
            // index 0 upward and hides the slots after n.
            int teamLength = selectedBMList.size();
            if (teamLength == 1) {
                // One batsman: slot one is filled, and slots two to five are hidden below.
                mbat_one_row.setVisibility(View.VISIBLE);
                mbat_one_Name.setVisibility(View.VISIBLE);
                mbat_one_Name.setText(selectedBMList.get(0).getPlayerFullName());
                // The background goes on the slot's outer layout (mRelativeLayout2), not on the
                // row, so the row and its background holder are separate views.
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())) {
                    mRelativeLayout2.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout2.setBackgroundColor(Color.RED);
                }

                // Same URL and sizing rule as the keeper thumbnail, with the picture going to
                // img_bat1.
                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat1));

                // Hiding the unused slots keeps the column exactly as long as the list.
                mbat_two_row.setVisibility(View.GONE);
                mbat_three_row.setVisibility(View.GONE);
                mbat_four_row.setVisibility(View.GONE);
                mbat_five_row.setVisibility(View.GONE);
            } else if (teamLength == 2) {
                // Two batsmen: slots one and two are filled, and three to five are hidden.
                mbat_one_row.setVisibility(View.VISIBLE);
                mbat_one_Name.setVisibility(View.VISIBLE);
                mbat_one_Name.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())) {
                    mRelativeLayout2.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout2.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat1));

                // Index 1 goes to slot two, with background mRelativeLayout3.
                mbat_two_row.setVisibility(View.VISIBLE);
                mbat_two_Name.setVisibility(View.VISIBLE);
                mbat_two_Name.setText(selectedBMList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(1).getCountryShortName())) {
                    mRelativeLayout3.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout3.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat2));
                mbat_three_row.setVisibility(View.GONE);
                mbat_four_row.setVisibility(View.GONE);
                mbat_five_row.setVisibility(View.GONE);
            } else if (teamLength == 3) {

                // Three batsmen: slots one to three are filled, and four and five are hidden.
                mbat_one_row.setVisibility(View.VISIBLE);
                mbat_one_Name.setVisibility(View.VISIBLE);
                mbat_one_Name.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())) {
                    mRelativeLayout2.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout2.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat1));

                mbat_two_row.setVisibility(View.VISIBLE);
                mbat_two_Name.setVisibility(View.VISIBLE);
                mbat_two_Name.setText(selectedBMList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(1).getCountryShortName())) {
                    mRelativeLayout3.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout3.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat2));

                // Index 2 goes to slot three, with background mRelativeLayout4.
                mbat_three_row.setVisibility(View.VISIBLE);
                mbat_three_Name.setVisibility(View.VISIBLE);
                mbat_three_Name.setText(selectedBMList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(2).getCountryShortName())) {
                    mRelativeLayout4.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout4.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat3));

                mbat_four_row.setVisibility(View.GONE);
                mbat_five_row.setVisibility(View.GONE);
            } else if (teamLength == 4) {
                // Four batsmen: slots one to four are filled, and only slot five is hidden.
                mbat_one_row.setVisibility(View.VISIBLE);
                mbat_one_Name.setVisibility(View.VISIBLE);
                mbat_one_Name.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())) {
                    mRelativeLayout2.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout2.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat1));

                mbat_two_row.setVisibility(View.VISIBLE);
                mbat_two_Name.setVisibility(View.VISIBLE);
                mbat_two_Name.setText(selectedBMList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(1).getCountryShortName())) {
                    mRelativeLayout3.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout3.setBackgroundColor(Color.RED);
                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat2));

                mbat_three_row.setVisibility(View.VISIBLE);
                mbat_three_Name.setVisibility(View.VISIBLE);
                mbat_three_Name.setText(selectedBMList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(2).getCountryShortName())) {
                    mRelativeLayout4.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout4.setBackgroundColor(Color.RED);
                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat3));

                // Index 3 goes to slot four, with background mRelativeLayout5.
                mbat_four_row.setVisibility(View.VISIBLE);
                mbat_four_Name.setVisibility(View.VISIBLE);
                mbat_four_Name.setText(selectedBMList.get(3).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(3).getCountryShortName())) {
                    mRelativeLayout5.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout5.setBackgroundColor(Color.RED);
                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(3).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat4));

                mbat_five_row.setVisibility(View.GONE);
            } else if (teamLength == 5) {
                // Five batsmen fill every slot, so this branch hides nothing.
                mbat_one_row.setVisibility(View.VISIBLE);
                mbat_one_Name.setVisibility(View.VISIBLE);
                mbat_one_Name.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())) {
                    mRelativeLayout2.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout2.setBackgroundColor(Color.RED);
                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat1));

                mbat_two_row.setVisibility(View.VISIBLE);
                mbat_two_Name.setVisibility(View.VISIBLE);
                mbat_two_Name.setText(selectedBMList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(1).getCountryShortName())) {
                    mRelativeLayout3.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout3.setBackgroundColor(Color.RED);
                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat2));

                mbat_three_row.setVisibility(View.VISIBLE);
                mbat_three_Name.setVisibility(View.VISIBLE);
                mbat_three_Name.setText(selectedBMList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(2).getCountryShortName())) {
                    mRelativeLayout4.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout4.setBackgroundColor(Color.RED);
                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat3));

                mbat_four_row.setVisibility(View.VISIBLE);
                mbat_four_Name.setVisibility(View.VISIBLE);
                mbat_four_Name.setText(selectedBMList.get(3).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(3).getCountryShortName())) {
                    mRelativeLayout5.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout5.setBackgroundColor(Color.RED);
                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(3).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat4));

                // Index 4 goes to the last slot, with background mRelativeLayout6.
                mbat_five_row.setVisibility(View.VISIBLE);
                mbat_five_Name.setVisibility(View.VISIBLE);
                mbat_five_Name.setText(selectedBMList.get(4).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(4).getCountryShortName())) {
                    mRelativeLayout6.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout6.setBackgroundColor(Color.RED);
                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(4).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat5));
            }
        }

        /*------------------------------------------------------------All Rounder------------------------------------------------------*/

        if (selectedARList.size() != 0) {
            // The all-rounder branches run for sizes 1 to 3, with the same fill-then-hide pattern
            // as the batsmen and backgrounds mRelativeLayout7 to 9.
            int teamLength = selectedARList.size();
            if (teamLength == 1) {
                // One all-rounder: slot one is filled, and slots two and three are hidden below.
                mall_one_row.setVisibility(View.VISIBLE);
                mall_one_Name.setVisibility(View.VISIBLE);
                mall_one_Name.setText(selectedARList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(0).getCountryShortName())) {
                    mRelativeLayout7.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout7.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedARList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_allround_1));

                // Hides the two unused all-rounder slots.
                mall_two_row.setVisibility(View.GONE);
                mall_three_row.setVisibility(View.GONE);
            } else if (teamLength == 2) {
                // Two all-rounders: slots one and two are filled, and slot three is hidden.
                mall_one_row.setVisibility(View.VISIBLE);
                mall_one_Name.setVisibility(View.VISIBLE);
                mall_one_Name.setText(selectedARList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(0).getCountryShortName())) {
                    mRelativeLayout7.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout7.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedARList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_allround_1));

                // Index 1 goes to slot two, with background mRelativeLayout8.
                mall_two_row.setVisibility(View.VISIBLE);
                mall_two_Name.setVisibility(View.VISIBLE);
                mall_two_Name.setText(selectedARList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(1).getCountryShortName())) {
                    mRelativeLayout8.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout8.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedARList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_allround_2));

                // Only the third all-rounder slot is unused here.
                mall_three_row.setVisibility(View.GONE);
            } else if (teamLength == 3) {
                // Three all-rounders fill every slot, so this branch hides nothing.
                mall_one_row.setVisibility(View.VISIBLE);
                mall_one_Name.setVisibility(View.VISIBLE);
                mall_one_Name.setText(selectedARList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(0).getCountryShortName())) {
                    mRelativeLayout7.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout7.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedARList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_allround_1));

                mall_two_row.setVisibility(View.VISIBLE);
                mall_two_Name.setVisibility(View.VISIBLE);
                mall_two_Name.setText(selectedARList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(1).getCountryShortName())) {
                    mRelativeLayout8.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout8.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedARList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_allround_2));

                // Index 2 goes to slot three, with background mRelativeLayout9.
                mall_three_row.setVisibility(View.VISIBLE);
                mall_three_Name.setVisibility(View.VISIBLE);
                mall_three_Name.setText(selectedARList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(2).getCountryShortName())) {
                    mRelativeLayout9.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout9.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedARList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_allround_3));
            }
        }

      /*--------------------------------------------------------Bowlers------------------------------------------------------*/

        if (selectedBowlersList.size() != 0) {
            // The bowler branches run for sizes 1 to 5, mirroring the batsman branches, with
            // backgrounds mRelativeLayout10 to 14.
            int teamLength = selectedBowlersList.size();
            if (teamLength == 1) {
                // One bowler: slot one is filled, and slots two to five are hidden below.
                mbowl_one_row.setVisibility(View.VISIBLE);
                mbowl_one_Name.setVisibility(View.VISIBLE);
                mbowl_one_Name.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())) {
                    mRelativeLayout10.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout10.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_1));
                // Hides every bowler slot after the first.
                mbowl_two_row.setVisibility(View.GONE);
                mbowl_three_row.setVisibility(View.GONE);
                mbowl_four_row.setVisibility(View.GONE);
                mbowl_five_row.setVisibility(View.GONE);
            } else if (teamLength == 2) {
                // Two bowlers: slots one and two are filled, and three to five are hidden.
                mbowl_one_row.setVisibility(View.VISIBLE);
                mbowl_one_Name.setVisibility(View.VISIBLE);
                mbowl_one_Name.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())) {
                    mRelativeLayout10.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout10.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_1));

                mbowl_two_row.setVisibility(View.VISIBLE);
                mbowl_two_Name.setVisibility(View.VISIBLE);
                mbowl_two_Name.setText(selectedBowlersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(1).getCountryShortName())) {
                    mRelativeLayout11.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout11.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_2));
                // Hides the three unused bowler slots.
                mbowl_three_row.setVisibility(View.GONE);
                mbowl_four_row.setVisibility(View.GONE);
                mbowl_five_row.setVisibility(View.GONE);
            } else if (teamLength == 3) {
                // Three bowlers: slots one to three are filled, and four and five are hidden.
                mbowl_one_row.setVisibility(View.VISIBLE);
                mbowl_one_Name.setVisibility(View.VISIBLE);
                mbowl_one_Name.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())) {
                    mRelativeLayout10.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout10.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_1));

                mbowl_two_row.setVisibility(View.VISIBLE);
                mbowl_two_Name.setVisibility(View.VISIBLE);
                mbowl_two_Name.setText(selectedBowlersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(1).getCountryShortName())) {
                    mRelativeLayout11.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout11.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_2));

                mbowl_three_row.setVisibility(View.VISIBLE);
                mbowl_three_Name.setVisibility(View.VISIBLE);
                mbowl_three_Name.setText(selectedBowlersList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(2).getCountryShortName())) {
                    mRelativeLayout12.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout12.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_3));
                // Hides the two unused bowler slots.
                mbowl_four_row.setVisibility(View.GONE);
                mbowl_five_row.setVisibility(View.GONE);
            } else if (teamLength == 4) {
                // Four bowlers: slots one to four are filled, and only slot five is hidden.
                mbowl_one_row.setVisibility(View.VISIBLE);
                mbowl_one_Name.setVisibility(View.VISIBLE);
                mbowl_one_Name.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())) {
                    mRelativeLayout10.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout10.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_1));

                mbowl_two_row.setVisibility(View.VISIBLE);
                mbowl_two_Name.setVisibility(View.VISIBLE);
                mbowl_two_Name.setText(selectedBowlersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(1).getCountryShortName())) {
                    mRelativeLayout11.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout11.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_2));

                mbowl_three_row.setVisibility(View.VISIBLE);
                mbowl_three_Name.setVisibility(View.VISIBLE);
                mbowl_three_Name.setText(selectedBowlersList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(2).getCountryShortName())) {
                    mRelativeLayout12.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout12.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_3));

                // Index 3 goes to slot four, with background mRelativeLayout13.
                mbowl_four_row.setVisibility(View.VISIBLE);
                mbowl_four_Name.setVisibility(View.VISIBLE);
                mbowl_four_Name.setText(selectedBowlersList.get(3).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(3).getCountryShortName())) {
                    mRelativeLayout13.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout13.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(3).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_4));
                // Only the fifth bowler slot is unused here.
                mbowl_five_row.setVisibility(View.GONE);
            } else if (teamLength == 5) {
                // Five bowlers fill every slot, so this branch hides nothing.
                mbowl_one_row.setVisibility(View.VISIBLE);
                mbowl_one_Name.setVisibility(View.VISIBLE);
                mbowl_one_Name.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())) {
                    mRelativeLayout10.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout10.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_1));

                mbowl_two_row.setVisibility(View.VISIBLE);
                mbowl_two_Name.setVisibility(View.VISIBLE);
                mbowl_two_Name.setText(selectedBowlersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(1).getCountryShortName())) {
                    mRelativeLayout11.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout11.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_2));

                mbowl_three_row.setVisibility(View.VISIBLE);
                mbowl_three_Name.setVisibility(View.VISIBLE);
                mbowl_three_Name.setText(selectedBowlersList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(2).getCountryShortName())) {
                    mRelativeLayout12.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout12.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_3));

                mbowl_four_row.setVisibility(View.VISIBLE);
                mbowl_four_Name.setVisibility(View.VISIBLE);
                mbowl_four_Name.setText(selectedBowlersList.get(3).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(3).getCountryShortName())) {
                    mRelativeLayout13.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout13.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(3).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_4));

                // Index 4 goes to the last slot, with background mRelativeLayout14.
                mbowl_five_row.setVisibility(View.VISIBLE);
                mbowl_five_Name.setVisibility(View.VISIBLE);
                mbowl_five_Name.setText(selectedBowlersList.get(4).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(4).getCountryShortName())) {
                    mRelativeLayout14.setBackgroundColor(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout14.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(4).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_5));
            }
        }

    }


    /**
     * Confirmation reached from Back. Delete finishes the activity with no save step in between.
     * Cancel only closes the dialog and keeps the screen and its lists as they are.
     */
    public void showAlertMessage() {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setTitle("Your team will be deleted");
        builder.setMessage("Are sure you want to delete your team?");
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {


                dialog.dismiss();


            }
        });
        builder.setPositiveButton("Delete",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Finishing drops the role lists held in this activity's fields.
                        finish();

                    }
                });
        // The dialog's window exists once create() has returned, which is why getWindow() comes
        // after create() and not before.
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Written into the window's own attribute object before show(), so the DialogTheme
        // animation style is in place when the window is added.
        wlp.windowAnimations = R.style.DialogTheme;

        dialog.show();
    }


    public void createTeam() {

    }

    /**
     * Does not call super.onBackPressed(), so Back never closes the screen directly. Leaving this
     * way always passes through the Delete button of the confirmation.
     */
    @Override
    public void onBackPressed() {
        showAlertMessage();

    }


    /**
     * Keeps the caller's list object itself, not a copy, so later changes made to that list are
     * what the adapter sees.
     */
    private class BowlerTeamadapter extends RecyclerView.Adapter<BowlersViewHolder> {
        ArrayList<TeamSelectionTeamDetailsModel> mBowlersList;

        public BowlerTeamadapter(ArrayList<TeamSelectionTeamDetailsModel> mPlayerModelArrayList) {
            mBowlersList = mPlayerModelArrayList;
        }

        @NonNull
        @Override
        public BowlersViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            // Inflated with a null parent, which drops the layout params from the item's root
            // element. The next line sets full width and wrapped height so each row still spans
            // the list.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamplayer_list, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BowlersViewHolder(view);
        }

    }



}
