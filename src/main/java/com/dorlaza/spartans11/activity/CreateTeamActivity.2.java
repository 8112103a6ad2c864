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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.helper.Api;
import com.dorlaza.spartans11.helper.VolleyHelper;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.victoralbertos.breadcumbs_view.BreadcrumbsView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The screen where a team is built. It keeps the chosen players in one list per role, previews
 * them on a bottom sheet, and asks for confirmation before the screen is left.
 */
public class CreateTeamActivity extends AppCompatActivity {

    /**
     * This is the source for the single keeper slot in the preview.
     */
    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    /**
     * Fills the five bat slots of the preview in list order, with index 0 in slot one.
     */
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    /**
     * Fills the three all-rounder slots of the preview in list order.
     */
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList=new ArrayList<>();
    /**
     * Fills the five bowler slots of the preview in list order.
     */
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList=new ArrayList<>();

    BottomSheetDialog bottomSheetDialog;
    private BreadcrumbsView breadcrumbsView;
    TextView errorText;
    ProgressBar progressBar;
    RelativeLayout playerHolder;
    /**
     * Each player's getCountryShortName() is compared case-insensitively with this value to choose
     * the slot colour. It must be non-null before bottomsheetDialog draws any non-empty list, or
     * the comparison throws NullPointerException.
     */
    String firstTeamId;

    /**
     * Loads the list and switches the screen between its loading, content and error states.
     */
    private void getPlayerListTask() {

        // The spinner is shown and any old error is hidden before the request starts, so only the
        // spinner is on screen while waiting.
        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        VolleyHelper helper = VolleyHelper.getInstance(CreateTeamActivity.this);
        HashMap<String, String> params = helper.getPostParams();

        // The request is a POST to gameListUrl with the helper's default post parameters; no extra
        // fields are added here.
        helper.addVolleyRequestListeners(Api.getInstance().gameListUrl, Request.Method.POST, params, new VolleyHelper.VolleyHelperInterface() {
            @Override
            public void onSuccess(String response) {

                // On success the holder is revealed and the spinner hidden; the response body is
                // not read in this callback.
                playerHolder.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onError(String errorResponse, VolleyError volleyError) {

                // The spinner is hidden before any message is chosen, so it is gone on both the
                // JSON path and the fallback path.
                progressBar.setVisibility(View.GONE);

                // The server's own text is preferred. If errorResponse parses as JSON with a
                // "message" key, that text is shown as is. A null body, a non-JSON body or a
                // missing key throws, and the catch falls back to choosing a message from the
                // Volley error type.
                try {

                    JSONObject jsonObject = new JSONObject(errorResponse);
                    errorText.setText(jsonObject.getString("message"));
                    errorText.setVisibility(View.VISIBLE);

                } catch (Exception e) {

                    // In Volley, NoConnectionError is a subclass of NetworkError, so a device with
                    // no connection also gets the no-internet text here.
                    if (volleyError instanceof NetworkError) {

                        errorText.setText(getString(R.string.error_no_internet));

                    } else if (volleyError instanceof ServerError) {

                        errorText.setText(getString(R.string.error_server));

                    } else if (volleyError instanceof AuthFailureError) {

                        errorText.setText(getString(R.string.error_authFailureError));

                    } else if (volleyError instanceof ParseError) {

                        errorText.setText(getString(R.string.error_parse_error));

                    } else if (volleyError instanceof TimeoutError) {

                        errorText.setText(getString(R.string.error_time_out));
                    }
                    // The error text is made visible even when the error matches none of the five
                    // types above. In that case it still shows whatever text it held before.
                    errorText.setVisibility(View.VISIBLE);

                }
            }
        }, "getPlayerListTask");
    }

    /**
     * Hands the current breadcrumb step to the framework so it survives a configuration change. It
     * is read back through getLastCustomNonConfigurationInstance(). breadcrumbsView must already
     * be set when the activity is torn down, or this throws NullPointerException.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return breadcrumbsView.getCurrentStep();
    }



    /**
     * Sums the credit values of the given players. A null or empty list gives 0. Each credit must
     * be a plain integer string, or Integer.parseInt throws NumberFormatException; "8.5", "" and
     * null all throw. For example, credits "9", "8" and "10" sum to 27. The total is an int, so it
     * wraps past Integer.MAX_VALUE without any error.
     */
    private int salaryCount(ArrayList<TeamSelectionTeamDetailsModel>list){
        int salary=0;
        if (list!=null&&!list.isEmpty()){
            for(TeamSelectionTeamDetailsModel i:list) {
               salary+= Integer.parseInt(i.getCreditValue());
            }
        }
        return  salary;
    }






    /**
     * Builds and shows the preview of the current selection. The sheet is inflated fresh on every
     * call. Each role fills its slots from index 0 upward and hides the slots past the list size.
     * A size that matches no branch leaves those slots as the inflated layout has them: 0, more
     * than 5 batters or bowlers, more than 3 all-rounders, or a teamModels size other than 1.
     */
    public void bottomsheetDialog() {

        // The view is inflated without a parent; the sheet's setContentView attaches it.
        View view = getLayoutInflater().inflate(R.layout.bottom_team_preview_activity, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_ground_image);

        // Game type "1" gets the newground background and any other value gets fbground.
        // getTypeOfGame() must not return null, or equalsIgnoreCase throws.
        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
            linearLayout.setBackground(getResources().getDrawable(R.drawable.newground));
        }
        else {
            linearLayout.setBackground(getResources().getDrawable(R.drawable.fbground));
        }

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        // Neither a touch outside nor the back key closes the sheet. In this code the close image
        // is the only way to dismiss it.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();

        ImageView imgclose = (ImageView) view.findViewById(R.id.img_close);
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dismisses whatever dialog the field holds at click time, which is the sheet
                // created by the latest call to bottomsheetDialog.
                bottomSheetDialog.dismiss();
            }
        });

        // The rl_ct_* containers carry each slot's team colour. The rl_* containers further down
        // control whether a slot is shown at all.
        RelativeLayout rl_ct_keeper=(RelativeLayout)view.findViewById(R.id.rl_ct_keeper);
        RelativeLayout rl_ct_bat_one=(RelativeLayout)view.findViewById(R.id.rl_ct_bat_one);
        RelativeLayout rl_ct_bat_two=(RelativeLayout)view.findViewById(R.id.rl_ct_bat_two);
        RelativeLayout rl_ct_bat_three=(RelativeLayout)view.findViewById(R.id.rl_ct_bat_three);
        RelativeLayout rl_ct_bat_four=(RelativeLayout)view.findViewById(R.id.rl_ct_bat_four);
        RelativeLayout rl_ct_bat_five=(RelativeLayout)view.findViewById(R.id.rl_ct_bat_five);
        RelativeLayout rl_cr_ar_one=(RelativeLayout)view.findViewById(R.id.rl_cr_ar_one);
        RelativeLayout rl_cr_ar_two=(RelativeLayout)view.findViewById(R.id.rl_cr_ar_two);
        RelativeLayout rl_cr_ar_three=(RelativeLayout)view.findViewById(R.id.rl_cr_ar_three);
        RelativeLayout rl_ct_bowler_one=(RelativeLayout)view.findViewById(R.id.rl_ct_bowler_one);
        RelativeLayout rl_ct_bowler_two=(RelativeLayout)view.findViewById(R.id.rl_ct_bowler_two);
        RelativeLayout rl_ct_bowler_three=(RelativeLayout)view.findViewById(R.id.rl_ct_bowler_three);
        RelativeLayout rl_ct_bowler_four=(RelativeLayout)view.findViewById(R.id.rl_ct_bowler_four);
        RelativeLayout rl_ct_bowler_five=(RelativeLayout)view.findViewById(R.id.rl_ct_bowler_five);
        // This looks up the same id as rl_ct_bat_five. The fifth bat slot's colour is set through
        // this reference, not through rl_ct_bat_five.
        RelativeLayout rl_ct_bat_fifth=(RelativeLayout)view.findViewById(R.id.rl_ct_bat_five);

        /*WIcket Keeper layout*/
        RelativeLayout rl_wk=(RelativeLayout)view.findViewById(R.id.rl_wk);
        ImageView img_wicket_kepper=(ImageView)view.findViewById(R.id.img_wicket_kepper);
        TextView tv_wicket_keeper_name=(TextView)view.findViewById(R.id.tv_wicket_keeper_name);

        /*Bat one, two*/
        RelativeLayout rl_bat_one=(RelativeLayout)view.findViewById(R.id.rl_bat_one);
        TextView tv_bats_one=(TextView)view.findViewById(R.id.tv_bats_one);
        ImageView img_bat_one=(ImageView)view.findViewById(R.id.img_bat1);

        RelativeLayout rl_bat_two=(RelativeLayout)view.findViewById(R.id.rl_bat_two);
        TextView tv_bats_two=(TextView)view.findViewById(R.id.tv_bats_two);
        ImageView img_bat_two=(ImageView)view.findViewById(R.id.img_bat2);

        /*Bat three, four*/
        RelativeLayout rl_bat_three=(RelativeLayout)view.findViewById(R.id.rl_bat_three);
        TextView tv_bats_three=(TextView)view.findViewById(R.id.tv_bat_three);
        ImageView img_bats_three=(ImageView)view.findViewById(R.id.img_bat3);

        RelativeLayout rl_bat_four=(RelativeLayout)view.findViewById(R.id.rl_bat_four);
        TextView tv_bats_four=(TextView)view.findViewById(R.id.tv_bat_four);
        ImageView img_bats_four=(ImageView)view.findViewById(R.id.img_bat4);


        /*Bat five*/
        RelativeLayout rl_bat_five=(RelativeLayout)view.findViewById(R.id.rl_bat_five);
        TextView tv_bats_five=(TextView)view.findViewById(R.id.tv_bat_five);
        ImageView img_bats_five=(ImageView)view.findViewById(R.id.img_bat5);

        /*All rounder one*/
        RelativeLayout rl_all_one=(RelativeLayout)view.findViewById(R.id.rl_all_one);
        TextView tv_all_one=(TextView)view.findViewById(R.id.tv_all_one);
        ImageView img_all_one=(ImageView)view.findViewById(R.id.img_allround_1);

        /*All rounder two*/
        RelativeLayout rl_all_two=(RelativeLayout)view.findViewById(R.id.rl_all_two);
        TextView tv_all_two=(TextView)view.findViewById(R.id.tv_all_two);
        ImageView img_all_two=(ImageView)view.findViewById(R.id.img_allround_2);


        /*All rounders three*/
        RelativeLayout rl_all_three=(RelativeLayout)view.findViewById(R.id.rl_all_three);
        TextView tv_all_three=(TextView)view.findViewById(R.id.tv_all_three);
        ImageView img_all_three=(ImageView)view.findViewById(R.id.img_allround_3);

        /*Bowlers one*/
        RelativeLayout rl_bowl_one=(RelativeLayout)view.findViewById(R.id.rl_bowl_one);
        TextView tv_bowl_one=(TextView)view.findViewById(R.id.tv_bowl_one);
        ImageView img_bowl_one=(ImageView)view.findViewById(R.id.img_bowl_1);

        /*Bowlers two*/
        RelativeLayout rl_bowl_two=(RelativeLayout)view.findViewById(R.id.rl_bowl_two);
        TextView tv_bowl_two=(TextView)view.findViewById(R.id.tv_bowl_two);
        ImageView img_bowl_two=(ImageView)view.findViewById(R.id.img_bowl_2);


        /*Bowlers three*/
        RelativeLayout rl_bowl_three=(RelativeLayout)view.findViewById(R.id.rl_bowl_three);
        TextView tv_bowl_three=(TextView)view.findViewById(R.id.tv_bowl_three);
        ImageView img_bowl_three=(ImageView)view.findViewById(R.id.img_bowl_3);

        /*Bowlers four*/
        RelativeLayout rl_bowl_four=(RelativeLayout)view.findViewById(R.id.rl_bowl_four);
        TextView tv_bowl_four=(TextView)view.findViewById(R.id.tv_bowl_four);
        ImageView img_bowl_four=(ImageView)view.findViewById(R.id.img_bowl_4);

        /*Bowlers five*/
        RelativeLayout rl_bowl_five=(RelativeLayout)view.findViewById(R.id.rl_bowl_five);
        TextView tv_bowl_five=(TextView)view.findViewById(R.id.tv_bowl_five);
        ImageView img_bowl_five=(ImageView)view.findViewById(R.id.img_bowl_5);

        // The keeper slot is drawn only when teamModels holds exactly one entry. Any other
        // non-zero size leaves the slot untouched.
        if (teamModels.size()!=0){

            if (teamModels.size()==1){
                rl_wk.setVisibility(View.VISIBLE);
                tv_wicket_keeper_name.setVisibility(View.VISIBLE);

                tv_wicket_keeper_name.setText(teamModels.get(0).getPlayerFullName());
                // This test is repeated for every slot. A player whose getCountryShortName()
                // equals firstTeamId, ignoring case, gets the first-team background on the rl_ct_*
                // container. Every other player gets red.
                if (firstTeamId.equalsIgnoreCase(teamModels.get(0).getCountryShortName())){
                    rl_ct_keeper.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_keeper.setBackgroundColor(Color.RED);
                }


                // The image URL is BASE_URL_IMAGE + player key + IMAGE_EXTENSION. The bigcontest
                // drawable is shown if the load fails, and the image is scaled and centre-cropped
                // to 40 by 40 before display. The view is looked up again and cast to
                // CircleImageView, so the layout must declare that type for this id or the cast
                // throws ClassCastException.
                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + teamModels.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_wicket_kepper));
            }
        }


        // Bat slots: each branch shows slots one to n in list order and hides the slots after n.
        if (selectedBMList.size()!=0){

            if (selectedBMList.size()==1){

                rl_bat_one.setVisibility(View.VISIBLE);
                tv_bats_one.setVisibility(View.VISIBLE);

                tv_bats_one.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())){
                    rl_ct_bat_one.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_one.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat1));

                // With one batter, slots two to five are hidden.
                rl_bat_two.setVisibility(View.GONE);
                rl_bat_three.setVisibility(View.GONE);
                rl_bat_four.setVisibility(View.GONE);
                rl_bat_five.setVisibility(View.GONE);

            }

            else if (selectedBMList.size()==2){

                rl_bat_one.setVisibility(View.VISIBLE);
                tv_bats_one.setVisibility(View.VISIBLE);

                tv_bats_one.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())){
                    rl_ct_bat_one.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_one.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat1));

                rl_bat_two.setVisibility(View.VISIBLE);
                tv_bats_two.setVisibility(View.VISIBLE);

                tv_bats_two.setText(selectedBMList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(1).getCountryShortName())){
                    rl_ct_bat_two.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_two.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat2));


                // With two batters, slots three to five are hidden.
                rl_bat_three.setVisibility(View.GONE);
                rl_bat_four.setVisibility(View.GONE);
                rl_bat_five.setVisibility(View.GONE);


            }
            else if (selectedBMList.size()==3){

                rl_bat_one.setVisibility(View.VISIBLE);
                tv_bats_one.setVisibility(View.VISIBLE);

                tv_bats_one.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())){
                    rl_ct_bat_one.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_one.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat1));

                rl_bat_two.setVisibility(View.VISIBLE);
                tv_bats_two.setVisibility(View.VISIBLE);

                tv_bats_two.setText(selectedBMList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(1).getCountryShortName())){
                    rl_ct_bat_two.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_two.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat2));

                rl_bat_three.setVisibility(View.VISIBLE);
                tv_bats_three.setVisibility(View.VISIBLE);

                tv_bats_three.setText(selectedBMList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(2).getCountryShortName())){
                    rl_ct_bat_three.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_three.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(2).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat3));

                // With three batters, slots four and five are hidden.
                rl_bat_four.setVisibility(View.GONE);
                rl_bat_five.setVisibility(View.GONE);

            }

            else if (selectedBMList.size()==4){

                rl_bat_one.setVisibility(View.VISIBLE);
                tv_bats_one.setVisibility(View.VISIBLE);

                tv_bats_one.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())){
                    rl_ct_bat_one.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_one.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat1));

                rl_bat_two.setVisibility(View.VISIBLE);
                tv_bats_two.setVisibility(View.VISIBLE);

                tv_bats_two.setText(selectedBMList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(1).getCountryShortName())){
                    rl_ct_bat_two.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_two.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat2));

                rl_bat_three.setVisibility(View.VISIBLE);
                tv_bats_three.setVisibility(View.VISIBLE);

                tv_bats_three.setText(selectedBMList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(2).getCountryShortName())){
                    rl_ct_bat_three.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_three.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(2).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat3));

                rl_bat_four.setVisibility(View.VISIBLE);
                tv_bats_four.setVisibility(View.VISIBLE);

                tv_bats_four.setText(selectedBMList.get(3).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(3).getCountryShortName())){
                    rl_ct_bat_four.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_four.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(3).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat4));

                // With four batters, only slot five is hidden.
                rl_bat_five.setVisibility(View.GONE);

            }

            else if (selectedBMList.size()==5){

                // With five batters every slot is shown and nothing is hidden.
                rl_bat_one.setVisibility(View.VISIBLE);
                tv_bats_one.setVisibility(View.VISIBLE);

                tv_bats_one.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())){
                    rl_ct_bat_one.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_one.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat1));

                rl_bat_two.setVisibility(View.VISIBLE);
                tv_bats_two.setVisibility(View.VISIBLE);

                tv_bats_two.setText(selectedBMList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(1).getCountryShortName())){
                    rl_ct_bat_two.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_two.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat2));

                rl_bat_three.setVisibility(View.VISIBLE);
                tv_bats_three.setVisibility(View.VISIBLE);

                tv_bats_three.setText(selectedBMList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(2).getCountryShortName())){
                    rl_ct_bat_three.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_three.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(2).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat3));

                rl_bat_four.setVisibility(View.VISIBLE);
                tv_bats_four.setVisibility(View.VISIBLE);

                tv_bats_four.setText(selectedBMList.get(3).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(3).getCountryShortName())){
                    rl_ct_bat_four.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_four.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(3).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat4));

                rl_bat_five.setVisibility(View.VISIBLE);
                tv_bats_five.setVisibility(View.VISIBLE);

                tv_bats_five.setText(selectedBMList.get(4).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(4).getCountryShortName())){
                    // The fifth slot's colour goes through rl_ct_bat_fifth, the second lookup of
                    // the rl_ct_bat_five id, so both references change the same view.
                    rl_ct_bat_fifth.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bat_fifth.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBMList.get(4).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bat5));

            }

        }

        // All-rounder slots, three at most; a larger list matches no branch.
        if (selectedARList.size()!=0){

            if (selectedARList.size()==1){

                rl_all_one.setVisibility(View.VISIBLE);
                tv_all_one.setVisibility(View.VISIBLE);

                tv_all_one.setText(selectedARList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(0).getCountryShortName())){
                    rl_cr_ar_one.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_cr_ar_one.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedARList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_allround_1));

                // With one all-rounder, slots two and three are hidden.
                rl_all_two.setVisibility(View.GONE);
                rl_all_three.setVisibility(View.GONE);

            }

            else if (selectedARList.size()==2){

                rl_all_one.setVisibility(View.VISIBLE);
                tv_all_one.setVisibility(View.VISIBLE);

                tv_all_one.setText(selectedARList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(0).getCountryShortName())){
                    rl_cr_ar_one.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_cr_ar_one.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedARList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_allround_1));

                rl_all_two.setVisibility(View.VISIBLE);
                tv_all_two.setVisibility(View.VISIBLE);

                tv_all_two.setText(selectedARList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(1).getCountryShortName())){
                    rl_cr_ar_two.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_cr_ar_two.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedARList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_allround_2));

                // With two all-rounders, only slot three is hidden.
                rl_all_three.setVisibility(View.GONE);
            }

            else if (selectedARList.size()==3){

                // With three all-rounders every slot is shown and nothing is hidden.
                rl_all_one.setVisibility(View.VISIBLE);
                tv_all_one.setVisibility(View.VISIBLE);

                tv_all_one.setText(selectedARList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(0).getCountryShortName())){
                    rl_cr_ar_one.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_cr_ar_one.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedARList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_allround_1));

                rl_all_two.setVisibility(View.VISIBLE);
                tv_all_two.setVisibility(View.VISIBLE);

                tv_all_two.setText(selectedARList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(1).getCountryShortName())){
                    rl_cr_ar_two.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_cr_ar_two.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedARList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_allround_2));

                rl_all_three.setVisibility(View.VISIBLE);
                tv_all_three.setVisibility(View.VISIBLE);

                tv_all_three.setText(selectedARList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(2).getCountryShortName())){
                    rl_cr_ar_three.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_cr_ar_three.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedARList.get(2).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_allround_3));


            }

        }

        // Bowler slots, five at most; a larger list matches no branch.
        if (selectedBowlersList.size()!=0){

            if (selectedBowlersList.size()==1){

                rl_bowl_one.setVisibility(View.VISIBLE);
                tv_bowl_one.setVisibility(View.VISIBLE);

                tv_bowl_one.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())){
                    rl_ct_bowler_one.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_one.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_1));

                // With one bowler, slots two to five are hidden.
                rl_bowl_two.setVisibility(View.GONE);
                rl_bowl_three.setVisibility(View.GONE);
                rl_bowl_four.setVisibility(View.GONE);
                rl_bowl_five.setVisibility(View.GONE);
            }

            else if (selectedBowlersList.size()==2){

                rl_bowl_one.setVisibility(View.VISIBLE);
                tv_bowl_one.setVisibility(View.VISIBLE);

                tv_bowl_one.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())){
                    rl_ct_bowler_one.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_one.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_1));

                rl_bowl_two.setVisibility(View.VISIBLE);
                tv_bowl_two.setVisibility(View.VISIBLE);

                tv_bowl_two.setText(selectedBowlersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(1).getCountryShortName())){
                    rl_ct_bowler_two.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_two.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_2));

                // With two bowlers, slots three to five are hidden.
                rl_bowl_three.setVisibility(View.GONE);
                rl_bowl_four.setVisibility(View.GONE);
                rl_bowl_five.setVisibility(View.GONE);

            }

            else if (selectedBowlersList.size()==3){

                rl_bowl_one.setVisibility(View.VISIBLE);
                tv_bowl_one.setVisibility(View.VISIBLE);

                tv_bowl_one.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())){
                    rl_ct_bowler_one.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_one.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_1));

                rl_bowl_two.setVisibility(View.VISIBLE);
                tv_bowl_two.setVisibility(View.VISIBLE);

                tv_bowl_two.setText(selectedBowlersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(1).getCountryShortName())){
                    rl_ct_bowler_two.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_two.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_2));

                rl_bowl_three.setVisibility(View.VISIBLE);
                tv_bowl_three.setVisibility(View.VISIBLE);

                tv_bowl_three.setText(selectedBowlersList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(2).getCountryShortName())){
                    rl_ct_bowler_three.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_three.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(2).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_3));

                // With three bowlers, slots four and five are hidden.
                rl_bowl_four.setVisibility(View.GONE);
                rl_bowl_five.setVisibility(View.GONE);

            }

            else if (selectedBowlersList.size()==4){

                rl_bowl_one.setVisibility(View.VISIBLE);
                tv_bowl_one.setVisibility(View.VISIBLE);

                tv_bowl_one.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())){
                    rl_ct_bowler_one.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_one.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_1));

                rl_bowl_two.setVisibility(View.VISIBLE);
                tv_bowl_two.setVisibility(View.VISIBLE);

                tv_bowl_two.setText(selectedBowlersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(1).getCountryShortName())){
                    rl_ct_bowler_two.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_two.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_2));

                rl_bowl_three.setVisibility(View.VISIBLE);
                tv_bowl_three.setVisibility(View.VISIBLE);

                tv_bowl_three.setText(selectedBowlersList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(2).getCountryShortName())){
                    rl_ct_bowler_three.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_three.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(2).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_3));

                rl_bowl_four.setVisibility(View.VISIBLE);
                tv_bowl_four.setVisibility(View.VISIBLE);

                tv_bowl_four.setText(selectedBowlersList.get(3).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(3).getCountryShortName())){
                    rl_ct_bowler_four.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_four.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(3).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_4));

                // With four bowlers, only slot five is hidden.
                rl_bowl_five.setVisibility(View.GONE);

            }

            else if (selectedBowlersList.size()==5){

                // With five bowlers every slot is shown and nothing is hidden.
                rl_bowl_one.setVisibility(View.VISIBLE);
                tv_bowl_one.setVisibility(View.VISIBLE);

                tv_bowl_one.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())){
                    rl_ct_bowler_one.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_one.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_1));

                rl_bowl_two.setVisibility(View.VISIBLE);
                tv_bowl_two.setVisibility(View.VISIBLE);

                tv_bowl_two.setText(selectedBowlersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(1).getCountryShortName())){
                    rl_ct_bowler_two.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_two.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_2));

                rl_bowl_three.setVisibility(View.VISIBLE);
                tv_bowl_three.setVisibility(View.VISIBLE);

                tv_bowl_three.setText(selectedBowlersList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(2).getCountryShortName())){
                    rl_ct_bowler_three.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_three.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(2).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_3));

                rl_bowl_four.setVisibility(View.VISIBLE);
                tv_bowl_four.setVisibility(View.VISIBLE);

                tv_bowl_four.setText(selectedBowlersList.get(3).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(3).getCountryShortName())){
                    rl_ct_bowler_four.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_four.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(3).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_4));

                rl_bowl_five.setVisibility(View.VISIBLE);
                tv_bowl_five.setVisibility(View.VISIBLE);

                tv_bowl_five.setText(selectedBowlersList.get(4).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(4).getCountryShortName())){
                    rl_ct_bowler_five.setBackgroundColor(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_bowler_five.setBackgroundColor(Color.RED);
                }


                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + selectedBowlersList.get(4).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_bowl_5));
            }



        }


    }

    /**
     * Confirmation dialog shown on back press. Cancel only closes the dialog. Delete only calls
     * finish(); this method removes nothing else.
     */
    public void showAlertMessage() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Your team will be deleted");
        alert.setMessage("Are sure you want to delete your team?");

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

            alert.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Finishing here ends the activity, and its in-memory selection lists go with
                    // it.
                    finish();
                }
            });

        AlertDialog alertDialog = alert.create();
        // The window animation is set after create() and before show(), so it applies when the
        // dialog opens. getWindow() is non-null once create() has returned.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        alertDialog.show();

    }

    /**
     * Back never finishes the activity directly, because super is not called. Leaving by back only
     * happens through the Delete button of the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        showAlertMessage();
    }

    public void createTeam() {
    }


    /**
     * Adapter over the list passed to its constructor. It keeps that reference rather than a copy,
     * so later changes to the list appear after a notify call.
     */
    private class BowlerTeamadapter extends RecyclerView.Adapter<BowlerTeamadapter.BowlersViewHolder>  {

        ArrayList<TeamSelectionTeamDetailsModel> mBowlersList;

        public BowlerTeamadapter(ArrayList<TeamSelectionTeamDetailsModel> bowlersList) {
            mBowlersList = bowlersList;
        }

        @NonNull
        @Override
        public BowlersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view is inflated with a null parent, so the layout params of the XML root are
            // dropped. The explicit params set below give each row full width and content height
            // again.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_teamplayer_list, null);

            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BowlersViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final BowlersViewHolder holder, final int position) {
        }

        @Override
        public int getItemCount() {
            // The list must be non-null. The count follows its current size on each call.
            return mBowlersList.size();
        }
    }
}
