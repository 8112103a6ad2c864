/*
 * Builds a fantasy team from a match squad. onCreate fetches the squad through Retrofit, sorts the
 * players into four role lists by role code and game type, and shows one role list at a time in a
 * RecyclerView as the user taps the four role tabs. Each of the four inner adapters guards its add
 * button with side, role, budget and combination checks; on success it moves the player model into
 * a selected list and flags it, so the choice survives when a tab rebuilds its adapter. The
 * selected lists, two per-side counters and a running credit total are activity fields shared by
 * all adapters, and every add or remove ends in a helper that recounts players and redraws the
 * count and credits-left labels. The preview sheet draws the current picks on a pitch image, and
 * the Next button passes them as JSON to the captain-picking screen once 11 are chosen.
 */
package com.dorlaza.spartans11.activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.PlayerDetailAdapter;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.Api;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.helper.VolleyHelper;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.dorlaza.spartans11.model.User;
import com.dorlaza.spartans11.model.playerslistpackage.PlayersListRestResponseModel;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.victoralbertos.breadcumbs_view.BreadcrumbsView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds all selection state in plain fields that the four inner adapters read and write directly:
 * the role lists loaded from the squad, the selected lists, the per-side counters and a running
 * credit total. The adapters are inner classes, so they reach these fields without any handoff. A
 * change made to a list here is therefore seen by whichever adapter binds next.
 */
public class CreateTeamActivity extends AppCompatActivity {
    RelativeLayout playerHolder;
    ProgressBar progressBar;
    RecyclerView playerListView;
    PlayerDetailAdapter adapter;
    ArrayList<User> playerList;
    /**
     * Number of chosen players. It is recomputed as the sum of teamModels, selectedBMList,
     * selectedARList and selectedBowlersList before each add check and again after each change.
     * The Next button proceeds only at 11 or more; one keeper, four batsmen, three all-rounders
     * and three bowlers give 1 + 4 + 3 + 3 = 11.
     */
    int playersCount;
    TextView errorText;
    Context mContext;
    /**
     * Set from GlobalData's first and second team names once the squad loads, then compared
     * case-insensitively with each player's country short name. A match with the first decides
     * which side counter a pick uses. In the preview sheet it also decides whether a player gets
     * the blue background or red.
     */
    String firstTeamId, secondTeamId;
    String firstTeamName, secondTeamName;
    /**
     * Picks per side. The add handlers refuse a player once his side already has 7. The update
     * helpers add one after a successful pick and the close handlers take one away, so the pair
     * tracks how many chosen players come from each side.
     */
    int teamOneCount, teamTwoCount;
    private TextView tvPlayerNo;
    private TextView tvCreditLeft;
    Toolbar toolbar;
    CoordinatorLayout coordinator;
    TextView tvPickedUser;
    ImageView imgPreview;
    private BreadcrumbsView breadcrumbsView;
    private Integer cacheCurrentStep;
    RelativeLayout rlBatsmen, rlKeeper, rlAllRounder, rlBowler;
    LinearLayout llTeamPreview;
    BatsmenTeamAdapter batsMenadApter;
    KeeperTeamAdapter keeperAdapter;
    AllRounderTeamAdapter arAdapter;
    BowlerTeamadapter bowlersAdapter;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Replaced wholesale by the squad in the response. Its entries are the same model objects that
     * get sorted into the role lists below, so a selected flag set through a role list is set on
     * these too.
     */
    ArrayList<TeamSelectionTeamDetailsModel> teamDetailsList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> matchTimeList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> fantasyPlayersList = new ArrayList<>();
    /**
     * Role lists, filled once when the squad arrives. Each adapter is built with one of these
     * exact lists, so the adapters and the activity share the same objects rather than copies.
     */
    ArrayList<TeamSelectionTeamDetailsModel> batsMenList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> bowlersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> keepersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> allRoundersList = new ArrayList<>();
    /**
     * Selected keepers. The keeper adapter adds only while this list is empty, so it holds zero or
     * one entry. The preview sheet draws the keeper slot only when it holds exactly one.
     */
    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    /**
     * Selected batsmen, all-rounders and bowlers. Their entries are the same model objects as in
     * the role lists, so removing by player id here and clearing the model's flag keeps the row
     * icons and these lists in step.
     */
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>();
    ProgressDialog pDialog;

    ArrayList<TeamSelectionTeamDetailsModel> totalPlayersList = new ArrayList<>();
    ImageView ivTeamOneLogo, ivTeamTwoLogo;
    TextView tvGameTitle, tvLeagueMatchTime;
    String matchStartDate;
    String teamShortName;
    /**
     * Running credit total that the add and close handlers change step by step against a budget of
     * 100. It is kept apart from the credits-left label, which is recomputed from the selected
     * lists with salaryCount after every change.
     */
    double totalPoints = 0.0;
    /**
     * Counts how often the budget check has failed, and is only ever incremented. The two branches
     * that read it both subtract the credit and show the same toast.
     */
    int isSelected = 0;
    /**
     * Binds the views and then, only when a network is present, starts the squad request and wires
     * the Next button, the four role tabs and the preview strip. The listeners are attached while
     * the request is still in flight. The role lists stay empty until onResponse fills them, so a
     * tab tapped that early shows an empty list.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored so the anonymous listeners and inner adapters can raise toasts without qualifying
        // CreateTeamActivity.this.
        mContext = this;
        setContentView(R.layout.activity_create_team);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's up arrow goes through the same delete-team confirmation as the back key.
        // Either way out drops the picks only after the user confirms.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showAlertMessage();

            }
        });
        coordinator = (CoordinatorLayout) findViewById(R.id.mycoordinator);


        // The title view sits inside the custom toolbar layout, so it is looked up on the toolbar
        // rather than on the activity.
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);

        toolbarTitle.setText("Create Team");


        // Read before the request so the header can be filled as soon as the squad arrives. Both
        // strings are shown exactly as GlobalData holds them, with no formatting.
        teamShortName = GlobalData.getInstance().getTeamShortName();
        matchStartDate = GlobalData.getInstance().getMatchStartDate();


        playerList = new ArrayList<>();
        playerListView = (RecyclerView) findViewById(R.id.player_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());


        imgPreview = (ImageView) findViewById(R.id.img_preview);
        playerHolder = (RelativeLayout) findViewById(R.id.lay_player);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        errorText = (TextView) findViewById(R.id.error_text);
        // The player-count and credits-left labels and the Next button are looked up inside
        // playerHolder. The adapters' update helpers null-check the two labels before writing to
        // them.
        tvPlayerNo = (TextView) playerHolder.findViewById(R.id.tv_player_no);
        tvCreditLeft = (TextView) playerHolder.findViewById(R.id.tv_credit_left);
        Button btNext = (Button) playerHolder.findViewById(R.id.bt_next);
        tvPickedUser = (TextView) findViewById(R.id.tv_pick_user);
        rlBatsmen = (RelativeLayout) findViewById(R.id.rl_batsmen);
        rlKeeper = (RelativeLayout) findViewById(R.id.rl_keeper);
        rlAllRounder = (RelativeLayout) findViewById(R.id.rl_all_rounder);
        rlBowler = (RelativeLayout) findViewById(R.id.rl_bowler);
        ivBatsmen = (ImageView) findViewById(R.id.iv_batsmen);
        ivKeeper = (ImageView) findViewById(R.id.iv_keeper);
        ivAllRounder = (ImageView) findViewById(R.id.iv_all_rounder);
        ivBowler = (ImageView) findViewById(R.id.iv_bowler);
        ivTeamOneLogo = (ImageView) findViewById(R.id.iv_team_one_logo);
        ivTeamTwoLogo = (ImageView) findViewById(R.id.iv_team_two_logo);
        tvBatsMen = (TextView) findViewById(R.id.tv_bats_men);
        tvAllRounder = (TextView) findViewById(R.id.tv_all_rounder);
        tvKeeper = (TextView) findViewById(R.id.tv_keeper);
        tvBowler = (TextView) findViewById(R.id.tv_bowler);
        tvGameTitle = (TextView) findViewById(R.id.tv_game_title);
        tvLeagueMatchTime = (TextView) findViewById(R.id.tv_league_match_time);
        llTeamPreview = (LinearLayout) findViewById(R.id.ll_team_preview);

        // Without a network none of the listeners below are attached, so the tabs, the Next button
        // and the preview strip do nothing. Only a snackbar reports the problem.
        if (NetworkUtils.isInNetwork(this)) {
            // Builds the squad request for the season and match keys held in GlobalData. Nothing
            // is sent until enqueue below.
            Call<PlayersListRestResponseModel> listRestResponseModelCall = JavaRestServiceWithoutContentType.createService(JavaApiService.class)
                    .teamSelection(GlobalData.getInstance().getSeasonKey(), GlobalData.getInstance().getMatchKey());
            // Non-cancelable, so the user cannot reach the tabs before the squad is sorted. Each
            // branch of onResponse and onFailure dismisses it.
            pDialog = new ProgressDialog(CreateTeamActivity.this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");
            // Resources.getDrawable(int, Theme) exists only from API 21, so older devices keep the
            // dialog's default spinner.
            if (Build.VERSION.SDK_INT >= 21) {
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
            }
            pDialog.show();

            // Retrofit runs the call off the main thread and, on Android, delivers these callbacks
            // on the main thread. They can therefore touch the views directly, and they run only
            // after onCreate has returned.
            listRestResponseModelCall.enqueue(new Callback<PlayersListRestResponseModel>() {
                @Override
                public void onResponse(Call<PlayersListRestResponseModel> call, Response<PlayersListRestResponseModel> response) {
                    // Retrofit leaves body() null for a non-2xx reply. The toast then shows the
                    // HTTP reason phrase from message(), and the rest of the handling is skipped.
                    if (response.body() == null) {
                        pDialog.dismiss();
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A status of "success", compared ignoring case, means the result list can be
                    // used. Any other status carries an error code and message instead.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        teamDetailsList = response.body().getResult();
                        // Before this runs both ids are null. The role lists are still empty at
                        // that point, so no add handler can run a comparison against them.
                        firstTeamId = GlobalData.getInstance().getFirstTeamName();
                        secondTeamId = GlobalData.getInstance().getSecondTeamName();

                        // A null or empty result means no squad exists for this match. Only a
                        // toast is shown, and the role lists stay empty.
                        if (teamDetailsList != null && teamDetailsList.size() != 0) {
                            // sort the squad by player role
                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                // For game type "1", role code 1 goes to batsMenList, 2 to
                                // bowlersList, 3 to keepersList and every other code to
                                // allRoundersList. For example, a squad with roles 1, 3, 2 and 5
                                // puts one player in each list.
                                for (int i = 0; i < teamDetailsList.size(); i++) {

                                    if (teamDetailsList.get(i).getPlayerRole() == 1l) {
                                        batsMenList.add(teamDetailsList.get(i));
                                    } else if (teamDetailsList.get(i).getPlayerRole() == 2l) {
                                        bowlersList.add(teamDetailsList.get(i));
                                    } else if (teamDetailsList.get(i).getPlayerRole() == 3l) {
                                        keepersList.add(teamDetailsList.get(i));
                                    } else {
                                        allRoundersList.add(teamDetailsList.get(i));
                                    }
                                }
                            } else {
                                // For other game types the bowler bucket takes role code 4 instead
                                // of 2, so a player with code 2 falls through to allRoundersList.
                                // Codes 1 and 3 map as before.
                                for (int i = 0; i < teamDetailsList.size(); i++) {

                                    if (teamDetailsList.get(i).getPlayerRole() == 1l) {
                                        batsMenList.add(teamDetailsList.get(i));
                                    } else if (teamDetailsList.get(i).getPlayerRole() == 4l) {
                                        bowlersList.add(teamDetailsList.get(i));
                                    } else if (teamDetailsList.get(i).getPlayerRole() == 3l) {
                                        keepersList.add(teamDetailsList.get(i));
                                    } else {
                                        allRoundersList.add(teamDetailsList.get(i));
                                    }
                                }

                            }


                            // Both team logos are fetched by appending the logo names from
                            // GlobalData to a fixed image path. fit() waits for each view's
                            // measured size and scales the image to it.
                            Picasso.with(CreateTeamActivity.this)
                                    .load("http://cdn.example/player-images/"
                                            + GlobalData.getInstance().getTeamOneLogo())
                                    .fit()
                                    .into(ivTeamOneLogo);


                            Picasso.with(CreateTeamActivity.this)
                                    .load("http://cdn.example/player-images/"
                                            + GlobalData.getInstance().getTeamTwoLogo())
                                    .fit()
                                    .into(ivTeamTwoLogo);

                            // The header shows the short team name and match start date read
                            // earlier, as plain strings.
                            tvGameTitle.setText(teamShortName);
                            tvLeagueMatchTime.setText(matchStartDate);

                            // Must run before the keeper tab is opened below, so any players the
                            // hook flags as selected already show their remove icon when the
                            // keeper list first binds.
                            onSquadLoaded();
                            // Simulates a tap on the keeper tab. Its listener, attached during
                            // onCreate, swaps the tab icons and binds a fresh KeeperTeamAdapter
                            // over the now filled keepersList, so keepers are the first list the
                            // user sees.
                            rlKeeper.performClick();
                        } else {
                            // The progress dialog is still dismissed further down, because the
                            // dismiss call follows the whole status check.
                            Toast.makeText(mContext, "Team squad not prepared for this match", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // The server code compared here also triggers Utility.sessionAlert. The
                        // error-message toast is shown for any non-success status, with or without
                        // that alert.
                        if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                            Utility.sessionAlert(CreateTeamActivity.this);
                        }
                        Toast.makeText(mContext, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Reached on both the success and the error status paths, which closes the
                    // non-cancelable dialog in either case.
                    pDialog.dismiss();


                }

                @Override
                public void onFailure(Call<PlayersListRestResponseModel> call, Throwable t) {
                    // Network and conversion failures land here. The dialog is dismissed and the
                    // throwable's message is toasted.
                    pDialog.dismiss();
                    Toast.makeText(CreateTeamActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });

            // Next checks only the total count. Per-role limits are enforced solely by the add
            // handlers, so the lists sent on are whatever those handlers allowed.
            btNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (playersCount >= 11) {
                        // Credits are summed again from the four lists with salaryCount rather
                        // than taken from totalPoints, so the value sent is the credit of exactly
                        // the chosen players. A total of 87.5 travels as the string "87.5".
                        double totalCredits = salaryCount(teamModels)
                                + salaryCount(selectedARList)
                                + salaryCount(selectedBMList)
                                + salaryCount(selectedBowlersList);
                        // Each role list is sent as JSON under its own key, and totalCredits as a
                        // string. The receiving screen must read the same keys.
                        Intent intent = new Intent(CreateTeamActivity.this, PickCapViceCapActivity.class);
                        intent.putExtra("Bm", new Gson().toJson(selectedBMList));
                        intent.putExtra("AR", new Gson().toJson(selectedARList));
                        intent.putExtra("WK", new Gson().toJson(teamModels));
                        intent.putExtra("Bw", new Gson().toJson(selectedBowlersList));
                        intent.putExtra("totalCredits", String.valueOf(totalCredits));
                        // Joined in the order batsmen, all-rounders, keeper, bowlers, and also
                        // stored in GlobalData as the current selection.
                        ArrayList<TeamSelectionTeamDetailsModel> allSelectedPlayers = new ArrayList<>();
                        allSelectedPlayers.addAll(selectedBMList);
                        allSelectedPlayers.addAll(selectedARList);
                        allSelectedPlayers.addAll(teamModels);
                        allSelectedPlayers.addAll(selectedBowlersList);
                        GlobalData.getInstance().setTeamSelectionTeamDetailsModels(allSelectedPlayers);
                        intent.putExtra("Bw", new Gson().toJson(allSelectedPlayers));
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "Team count should be equal to 11", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Binds the batsmen list straight away, so the RecyclerView has an adapter before the
            // squad arrives. The keeper tab takes over once onResponse runs.
            batsMenadApter = new BatsmenTeamAdapter(batsMenList);
            LinearLayoutManager batsMenLayoutManager = new LinearLayoutManager(this);
            playerListView.setLayoutManager(batsMenLayoutManager);
            playerListView.setAdapter(batsMenadApter);
            rlBatsmen.performClick();
            // Each tab handler swaps the hint text and the four tab icons (cricket images for game
            // type "1", football images otherwise), shows its own icon and count label, and binds
            // a new adapter over its role list.
            rlBatsmen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                        tvPickedUser.setText("Pick 3-5 Batsmen");
                        ivBatsmen.setVisibility(View.VISIBLE);
                        tvBatsMen.setVisibility(View.VISIBLE);
                        ivKeeper.setImageResource(R.drawable.whitewicket);
                        ivAllRounder.setImageResource(R.drawable.whitebatnball);
                        ivBowler.setImageResource(R.drawable.whiteball);
                        ivBatsmen.setImageResource(R.drawable.redbat);
                    } else {
                        tvPickedUser.setText("Pick 3-5 DEPENDER");
                        ivBatsmen.setVisibility(View.VISIBLE);
                        tvBatsMen.setVisibility(View.VISIBLE);
                        ivKeeper.setImageResource(R.drawable.goalkeeper);
                        ivAllRounder.setImageResource(R.drawable.striker);
                        ivBowler.setImageResource(R.drawable.midfielder);
                        ivBatsmen.setImageResource(R.drawable.selected_depender);
                    }

                    // A new adapter is built on every tap instead of reusing batsMenadApter.
                    // Selection survives because each row reads the selected flag from the shared
                    // model objects when it binds.
                    batsMenadApter = new BatsmenTeamAdapter(batsMenList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CreateTeamActivity.this);
                    playerListView.setLayoutManager(layoutManager);
                    playerListView.setAdapter(batsMenadApter);

                }
            });

            // Keeper tab. Besides a user tap, onResponse triggers it so keepers are shown first
            // once the squad is sorted.
            rlKeeper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // highlight icon in new layout

                    if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                        tvPickedUser.setText("Pick 1 Wicket Keeper");
                        ivKeeper.setVisibility(View.VISIBLE);
                        tvKeeper.setVisibility(View.VISIBLE);
                        ivKeeper.setImageResource(R.drawable.redwicket);
                        ivAllRounder.setImageResource(R.drawable.whitebatnball);
                        ivBowler.setImageResource(R.drawable.whiteball);
                        ivBatsmen.setImageResource(R.drawable.whitebat);
                    } else {
                        tvPickedUser.setText("Pick 1 GOAL  KEEPER");
                        ivKeeper.setVisibility(View.VISIBLE);
                        tvKeeper.setVisibility(View.VISIBLE);
                        ivKeeper.setImageResource(R.drawable.selected_goal_keeper);
                        ivAllRounder.setImageResource(R.drawable.striker);
                        ivBowler.setImageResource(R.drawable.midfielder);
                        ivBatsmen.setImageResource(R.drawable.depender);
                    }

                    // A new layout manager and adapter replace the old ones, so the list starts
                    // again from the top on every tab switch.
                    keeperAdapter = new KeeperTeamAdapter(keepersList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CreateTeamActivity.this);
                    playerListView.setLayoutManager(layoutManager);
                    playerListView.setAdapter(keeperAdapter);

                }
            });

            // All-rounder tab. For games other than type "1" it shows the forward images and
            // wording, but it still binds allRoundersList.
            rlAllRounder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // highlight icon in new layout
                    if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                        tvPickedUser.setText("Pick 1-3 All Rounders");
                        ivAllRounder.setVisibility(View.VISIBLE);
                        tvAllRounder.setVisibility(View.VISIBLE);
                        ivKeeper.setImageResource(R.drawable.whitewicket);
                        ivAllRounder.setImageResource(R.drawable.redbatnball);
                        ivBowler.setImageResource(R.drawable.whiteball);
                        ivBatsmen.setImageResource(R.drawable.whitebat);
                    } else {
                        tvPickedUser.setText("Pick 1-3 FORWARD");
                        ivAllRounder.setVisibility(View.VISIBLE);
                        tvAllRounder.setVisibility(View.VISIBLE);
                        ivKeeper.setImageResource(R.drawable.goalkeeper);
                        ivAllRounder.setImageResource(R.drawable.selectedstriker);
                        ivBowler.setImageResource(R.drawable.midfielder);
                        ivBatsmen.setImageResource(R.drawable.depender);
                    }
                    // allRoundersList must be passed here. The all-rounder add handler adds from
                    // allRoundersList by row position, so the adapter's list and that list have to
                    // be the same object for the right player to be picked.
                    arAdapter = new AllRounderTeamAdapter(allRoundersList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CreateTeamActivity.this);
                    playerListView.setLayoutManager(layoutManager);
                    playerListView.setAdapter(arAdapter);
                }
            });

            // Bowler tab. For other game types it becomes the mid-fielder tab and binds
            // bowlersList.
            rlBowler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // highlight icon in new layout

                    if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                        tvPickedUser.setText("Pick 3-5 Bowlers");
                        ivBowler.setVisibility(View.VISIBLE);
                        tvBowler.setVisibility(View.VISIBLE);
                        ivKeeper.setImageResource(R.drawable.whitewicket);
                        ivAllRounder.setImageResource(R.drawable.whitebatnball);
                        ivBowler.setImageResource(R.drawable.redball);
                        ivBatsmen.setImageResource(R.drawable.whitebat);
                    } else {
                        tvPickedUser.setText("Pick 3-5 MID-FIELDER");
                        ivBowler.setVisibility(View.VISIBLE);
                        tvBowler.setVisibility(View.VISIBLE);
                        ivKeeper.setImageResource(R.drawable.goalkeeper);
                        ivAllRounder.setImageResource(R.drawable.striker);
                        ivBowler.setImageResource(R.drawable.selected_mid_fielder);
                        ivBatsmen.setImageResource(R.drawable.depender);
                    }


                    bowlersAdapter = new BowlerTeamadapter(bowlersList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CreateTeamActivity.this);
                    playerListView.setLayoutManager(layoutManager);
                    playerListView.setAdapter(bowlersAdapter);

                }
            });

            Button btnTeamPreview = (Button) findViewById(R.id.bt_next);

            // Tapping the preview strip opens the bottom sheet, which draws whatever the selected
            // lists hold at that moment.
            llTeamPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomsheetDialog();
                }
            });

        } else {
            // tvAllRounder serves only as the view the snackbar attaches to.
            AlertUtils.showSnack(CreateTeamActivity.this, tvAllRounder, getString(R.string.no_internet));
        }

    }


    /**
     * Count labels under the four tabs. The adapters' add and close handlers fill them from the
     * selected-list sizes, and the matching tab handler makes each one visible.
     */
    TextView tvSelectedPlayer, tvSelectedPlayer1, tvSelectedPlayer2, tvSelectedPlayer3;
    TextView tvBatsMen, tvAllRounder, tvKeeper, tvBowler;
    TextView tvPreview;
    ImageView imgtype, imgtype1, imgtype2, imgtype3;
    int which;
    /**
     * Tab icons. The tab handlers swap their images to mark which role is active.
     */
    ImageView ivAllRounder, ivBatsmen, ivKeeper, ivBowler;

    /**
     * Posts to Api's gameListUrl with VolleyHelper's default post params. On success it only
     * reveals playerHolder and hides the spinner, without reading the response body. On error it
     * puts a message into errorText.
     */
    private void getPlayerListTask() {

        // The spinner is shown and any old error hidden before the request, so a retry does not
        // keep a stale message on screen.
        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        VolleyHelper helper = VolleyHelper.getInstance(CreateTeamActivity.this);
        HashMap<String, String> params = helper.getPostParams();

        helper.addVolleyRequestListeners(Api.getInstance().gameListUrl, Request.Method.POST, params, new VolleyHelper.VolleyHelperInterface() {
            @Override
            public void onSuccess(String response) {

                playerHolder.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onError(String errorResponse, VolleyError volleyError) {

                // The spinner is hidden first, so it goes away on every error whichever message
                // ends up shown.
                progressBar.setVisibility(View.GONE);

                try {

                    // A JSON error body with a "message" field is shown as it is. A null body,
                    // non-JSON text or a missing field throws and drops into the fallback below.
                    JSONObject jsonObject = new JSONObject(errorResponse);
                    errorText.setText(jsonObject.getString("message"));
                    errorText.setVisibility(View.VISIBLE);

                } catch (Exception e) {

                    // Falls back to a string resource chosen by the VolleyError subclass; a
                    // TimeoutError, for example, gives error_time_out. A type not listed keeps
                    // errorText's previous text, which is still made visible below.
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
                    errorText.setVisibility(View.VISIBLE);

                }
            }
        }, "getPlayerListTask");
    }

    /**
     * Hands the current breadcrumb step to the framework so it survives a configuration change. It
     * is read back through getLastCustomNonConfigurationInstance(). While breadcrumbsView is not
     * set, null is retained.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return breadcrumbsView != null ? breadcrumbsView.getCurrentStep() : null;
    }



    /**
     * Sums the credit values of the given players. A null or empty list gives 0. Each credit is
     * parsed as a double, so "8.5" counts as 8.5, while "" and null throw. For example, credits
     * "9", "8.5" and "10" sum to 27.5.
     */
    private double salaryCount(ArrayList<TeamSelectionTeamDetailsModel>list){
        double salary=0;
        if (list!=null&&!list.isEmpty()){
            for(TeamSelectionTeamDetailsModel i:list) {
               salary+= Double.parseDouble(i.getCreditValue());
            }
        }
        return  salary;
    }






    /**
     * Builds a fresh preview sheet on every call: it inflates the layout, sets the pitch for the
     * game type, shows the sheet, then fills one slot per selected player in each role. The views
     * are new each time, so a slot not touched below keeps the visibility the layout gives it.
     */
    public void bottomsheetDialog() {

        View view = getLayoutInflater().inflate(R.layout.bottom_team_preview_activity, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_ground_image);

        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
            // The cricket ground is used for game type "1" and the football pitch otherwise.
            linearLayout.setBackground(getResources().getDrawable(R.drawable.newground));
        }
        else {
            linearLayout.setBackground(getResources().getDrawable(R.drawable.fbground));
        }

        // Touching outside and the back key do not close the sheet; only the close icon below
        // dismisses it.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();

        ImageView imgclose = (ImageView) view.findViewById(R.id.img_close);
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // Outer slot containers. Each is coloured blue or red below according to the player's
        // side, while the inner rl_ views further down are the ones shown or hidden.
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
        // Looks up the same id as rl_ct_bat_five, so both variables refer to one view. The fifth
        // batsman's colour is applied through this variable.
        RelativeLayout rl_ct_bat_fifth=(RelativeLayout)view.findViewById(R.id.rl_ct_bat_five);

        /*WIcket Keeper layout*/
        RelativeLayout rl_wk=(RelativeLayout)view.findViewById(R.id.rl_wk);
        // Each slot has a container, a name label and a round image. At load time the image target
        // is found again by the same id and cast to CircleImageView.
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

        // The keeper slot is drawn only when exactly one keeper is chosen. With none, the slot
        // keeps the layout's default state.
        if (teamModels.size()!=0){

            if (teamModels.size()==1){
                rl_wk.setVisibility(View.VISIBLE);
                tv_wicket_keeper_name.setVisibility(View.VISIBLE);

                tv_wicket_keeper_name.setText(teamModels.get(0).getPlayerFullName());
                // Side colour: a keeper whose country short name matches firstTeamId gets the blue
                // player background. Any other, second-team players included, gets plain red.
                if (firstTeamId.equalsIgnoreCase(teamModels.get(0).getCountryShortName())){
                    rl_ct_keeper.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rl_ct_keeper.setBackgroundColor(Color.RED);
                }


                // The image URL is BASE_URL_IMAGE + player key + IMAGE_EXTENSION, decoded at 40x40
                // and centre-cropped. A failed load shows bigcontest.
                Picasso
                        .with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + teamModels.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView)view.findViewById(R.id.img_wicket_kepper));
            }
        }


        // Batsmen get one branch per count from 1 to 5. Each branch fills slots 1 to n in list
        // order and hides slots n+1 to 5, so with 3 batsmen slots four and five are set GONE.
        if (selectedBMList.size()!=0){

            // A single batsman fills slot one only.
            if (selectedBMList.size()==1){

                rl_bat_one.setVisibility(View.VISIBLE);
                tv_bats_one.setVisibility(View.VISIBLE);

                tv_bats_one.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())){
                    rl_ct_bat_one.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                // Unused slots are hidden here rather than left to the layout default.
                rl_bat_two.setVisibility(View.GONE);
                rl_bat_three.setVisibility(View.GONE);
                rl_bat_four.setVisibility(View.GONE);
                rl_bat_five.setVisibility(View.GONE);

            }

            else if (selectedBMList.size()==2){

                // With two batsmen, list index 0 goes to slot one and index 1 to slot two.
                rl_bat_one.setVisibility(View.VISIBLE);
                tv_bats_one.setVisibility(View.VISIBLE);

                tv_bats_one.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())){
                    rl_ct_bat_one.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                // The second slot takes index 1's name, side colour and image.
                rl_bat_two.setVisibility(View.VISIBLE);
                tv_bats_two.setVisibility(View.VISIBLE);

                tv_bats_two.setText(selectedBMList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(1).getCountryShortName())){
                    rl_ct_bat_two.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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


                // Slots three to five are hidden when only two batsmen are chosen.
                rl_bat_three.setVisibility(View.GONE);
                rl_bat_four.setVisibility(View.GONE);
                rl_bat_five.setVisibility(View.GONE);


            }
            else if (selectedBMList.size()==3){

                // With three batsmen, the fixed slot views are filled in order from indices 0, 1
                // and 2.
                rl_bat_one.setVisibility(View.VISIBLE);
                tv_bats_one.setVisibility(View.VISIBLE);

                tv_bats_one.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())){
                    rl_ct_bat_one.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bat_two.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                // The third batsman goes into rl_bat_three, with img_bat3 for the picture.
                rl_bat_three.setVisibility(View.VISIBLE);
                tv_bats_three.setVisibility(View.VISIBLE);

                tv_bats_three.setText(selectedBMList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(2).getCountryShortName())){
                    rl_ct_bat_three.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                // Slots four and five stay hidden with three batsmen.
                rl_bat_four.setVisibility(View.GONE);
                rl_bat_five.setVisibility(View.GONE);

            }

            else if (selectedBMList.size()==4){

                // With four batsmen, indices 0 to 3 fill slots one to four.
                rl_bat_one.setVisibility(View.VISIBLE);
                tv_bats_one.setVisibility(View.VISIBLE);

                tv_bats_one.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())){
                    rl_ct_bat_one.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bat_two.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bat_three.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                // The fourth slot takes its side colour on rl_ct_bat_four.
                rl_bat_four.setVisibility(View.VISIBLE);
                tv_bats_four.setVisibility(View.VISIBLE);

                tv_bats_four.setText(selectedBMList.get(3).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(3).getCountryShortName())){
                    rl_ct_bat_four.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                // Only the fifth slot is hidden with four batsmen.
                rl_bat_five.setVisibility(View.GONE);

            }

            else if (selectedBMList.size()==5){

                // Five batsmen fill every batting slot, so this branch hides nothing. A count
                // above 5 matches no branch and leaves all slots as inflated.
                rl_bat_one.setVisibility(View.VISIBLE);
                tv_bats_one.setVisibility(View.VISIBLE);

                tv_bats_one.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())){
                    rl_ct_bat_one.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bat_two.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bat_three.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bat_four.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                // The fifth slot uses rl_bat_five for visibility and rl_ct_bat_fifth for its
                // colour.
                rl_bat_five.setVisibility(View.VISIBLE);
                tv_bats_five.setVisibility(View.VISIBLE);

                tv_bats_five.setText(selectedBMList.get(4).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(4).getCountryShortName())){
                    rl_ct_bat_fifth.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

        // All-rounders follow the same pattern over three slots, with one branch per count from 1
        // to 3.
        if (selectedARList.size()!=0){

            // One all-rounder fills slot one and hides slots two and three.
            if (selectedARList.size()==1){

                rl_all_one.setVisibility(View.VISIBLE);
                tv_all_one.setVisibility(View.VISIBLE);

                tv_all_one.setText(selectedARList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(0).getCountryShortName())){
                    rl_cr_ar_one.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                rl_all_two.setVisibility(View.GONE);
                rl_all_three.setVisibility(View.GONE);

            }

            else if (selectedARList.size()==2){

                // Two all-rounders take indices 0 and 1, and slot three is hidden afterwards.
                rl_all_one.setVisibility(View.VISIBLE);
                tv_all_one.setVisibility(View.VISIBLE);

                tv_all_one.setText(selectedARList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(0).getCountryShortName())){
                    rl_cr_ar_one.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_cr_ar_two.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                // The third all-rounder slot is hidden when only two are chosen.
                rl_all_three.setVisibility(View.GONE);
            }

            else if (selectedARList.size()==3){

                // Three all-rounders fill all three slots, so nothing is hidden in this branch.
                rl_all_one.setVisibility(View.VISIBLE);
                tv_all_one.setVisibility(View.VISIBLE);

                tv_all_one.setText(selectedARList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(0).getCountryShortName())){
                    rl_cr_ar_one.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_cr_ar_two.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                // The third slot takes index 2 and its colour on rl_cr_ar_three.
                rl_all_three.setVisibility(View.VISIBLE);
                tv_all_three.setVisibility(View.VISIBLE);

                tv_all_three.setText(selectedARList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(2).getCountryShortName())){
                    rl_cr_ar_three.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

        // Bowlers use five slots, with one branch per count from 1 to 5 that hides every slot past
        // the count.
        if (selectedBowlersList.size()!=0){

            // One bowler fills slot one only; slots two to five are hidden below.
            if (selectedBowlersList.size()==1){

                rl_bowl_one.setVisibility(View.VISIBLE);
                tv_bowl_one.setVisibility(View.VISIBLE);

                tv_bowl_one.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())){
                    rl_ct_bowler_one.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                rl_bowl_two.setVisibility(View.GONE);
                rl_bowl_three.setVisibility(View.GONE);
                rl_bowl_four.setVisibility(View.GONE);
                rl_bowl_five.setVisibility(View.GONE);
            }

            else if (selectedBowlersList.size()==2){

                // Two bowlers take slots one and two.
                rl_bowl_one.setVisibility(View.VISIBLE);
                tv_bowl_one.setVisibility(View.VISIBLE);

                tv_bowl_one.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())){
                    rl_ct_bowler_one.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bowler_two.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                // Slots three to five are hidden with two bowlers.
                rl_bowl_three.setVisibility(View.GONE);
                rl_bowl_four.setVisibility(View.GONE);
                rl_bowl_five.setVisibility(View.GONE);

            }

            else if (selectedBowlersList.size()==3){

                // Three bowlers take slots one to three.
                rl_bowl_one.setVisibility(View.VISIBLE);
                tv_bowl_one.setVisibility(View.VISIBLE);

                tv_bowl_one.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())){
                    rl_ct_bowler_one.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bowler_two.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bowler_three.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                // Slots four and five are hidden with three bowlers.
                rl_bowl_four.setVisibility(View.GONE);
                rl_bowl_five.setVisibility(View.GONE);

            }

            else if (selectedBowlersList.size()==4){

                // Four bowlers take slots one to four, and only the fifth is hidden.
                rl_bowl_one.setVisibility(View.VISIBLE);
                tv_bowl_one.setVisibility(View.VISIBLE);

                tv_bowl_one.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())){
                    rl_ct_bowler_one.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bowler_two.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bowler_three.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bowler_four.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                rl_bowl_five.setVisibility(View.GONE);

            }

            else if (selectedBowlersList.size()==5){

                // Five bowlers fill every bowling slot.
                rl_bowl_one.setVisibility(View.VISIBLE);
                tv_bowl_one.setVisibility(View.VISIBLE);

                tv_bowl_one.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())){
                    rl_ct_bowler_one.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bowler_two.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bowler_three.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    rl_ct_bowler_four.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    // The fifth bowler's colour goes on rl_ct_bowler_five.
                    rl_ct_bowler_five.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
     * Asks before leaving. Cancel only closes the dialog and keeps the picks, while Delete
     * finishes the activity, which drops all selection state held in its fields.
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
                    finish();
                }
            });

        AlertDialog alertDialog = alert.create();
        // The animation style is set on the created dialog's window before show(), so the opening
        // already uses it.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        alertDialog.show();

    }

    /**
     * Back goes through the same confirmation instead of finishing straight away.
     */
    @Override
    public void onBackPressed() {
        showAlertMessage();
    }

    public void createTeam() {
    }

    /**
     * Runs once the squad is sorted into the role lists, before the keeper tab opens. Nothing to
     * do when creating; EditTeamActivity picks the saved team's players here.
     */
    void onSquadLoaded() {
    }


    /**
     * Adapter for the bowler tab (mid-fielders for other game types). Its add handler checks, in
     * order: the 7-per-side cap, the 100-credit budget, the full-team combinations, the
     * no-all-rounder rule, the four-bowlers-with-three-all-rounders rule, the keeper-first rule
     * from seven picks, and the 5-bowler cap.
     */
    private class BowlerTeamadapter extends RecyclerView.Adapter<BowlerTeamadapter.BowlersViewHolder>  {

        /**
         * Always bowlersList in this file, shared with the activity rather than copied.
         */
        ArrayList<TeamSelectionTeamDetailsModel> mBowlersList;

        public BowlerTeamadapter(ArrayList<TeamSelectionTeamDetailsModel> bowlersList) {
            mBowlersList = bowlersList;
        }

        @NonNull
        @Override
        public BowlersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the row root's layout_ attributes, so full-width,
            // wrap-height params are set by hand. All four adapters do the same with
            // item_teamplayer_list.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_teamplayer_list, null);

            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BowlersViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mBowlersList.size();
        }

        /**
         * Binds the name, side and credit text, a role icon and the picture, and shows either the
         * add or the remove icon from the model's selected flag. The listeners capture this
         * position and use it to index mBowlersList when clicked.
         */
        @Override
        public void onBindViewHolder(@NonNull final BowlersViewHolder holder, final int position) {

            holder.tvPlayerName.setText(mBowlersList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mBowlersList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mBowlersList.get(position).getCreditValue());

            // The role icon is a ball for game type "1" and the mid-fielder icon otherwise.
            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                holder.playerType.setImageResource(R.drawable.ball);
            } else {
                holder.playerType.setImageResource(R.drawable.c_mid);
            }

            // An exception while building the Picasso request falls back to the bundled icon. A
            // load that fails later shows the player drawable instead.
            try {
                Picasso.with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + mBowlersList.get(position).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player)
                        .resize(50, 50)
                        .centerCrop()
                        .into(holder.playerImage);
            } catch (Exception e) {
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }

            // Both icons are reset on every bind because rows are recycled; a recycled row would
            // otherwise keep another player's add or remove state.
            if (mBowlersList.get(position).isSelected()) {
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }

            // Tapping the picture opens the player detail screen, with the model placed in
            // GlobalData and the id passed as an extra.
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mBowlersList.get(position));
                    Intent i = new Intent(CreateTeamActivity.this, PlayerActivity.class);
                    i.putExtra("playerId", mBowlersList.get(position).getPlayerId());
                    startActivity(i);
                }
            });

            // Credits are added up front and taken back whenever the player is rejected
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Counted before the add, so playersCount >= 7 below means seven or more
                    // players are already chosen.
                    playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();

                    // Side-one path. A separate if follows for side two, and a player matching
                    // neither id is neither added nor refused with a message.
                    if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        // With 7 already from this side the toast is shown without touching
                        // totalPoints, so there is nothing to refund.
                        if (teamOneCount < 7) {
                            totalPoints = totalPoints + Double.parseDouble(mBowlersList.get(position).getCreditValue());

                            // Budget test after the provisional add. With 92 spent, a 9-credit
                            // bowler makes 101 and goes to the insufficient-credits branch, which
                            // takes the 9 off again.
                            if (totalPoints <= 100) {
                                // Each listed combination already totals 11 players, for example 1
                                // keeper + 4 batsmen + 3 bowlers + 3 all-rounders, so another
                                // bowler is refused.
                                if ((teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 && selectedARList.size() == 1) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 && selectedARList.size() == 1)
                                ) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                } else if (selectedARList.size() == 0 && selectedBowlersList.size() == 5 && selectedBMList.size() == 4 || selectedARList.size() == 0 && selectedBowlersList.size() == 4 && selectedBMList.size() == 5) {
                                    Toast.makeText(mContext, "Every team needs atleast 1 Forward", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                } else if (selectedBowlersList.size() == 4 && selectedARList.size() == 3) {
                                    if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                        Toast.makeText(mContext, "Max 4 bowlers are allowed when 3 all-rounders are selected", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, "Max 4 Mid-Fielder are allowed when 3 Forward are selected", Toast.LENGTH_SHORT).show();
                                    }
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                } else {
                                    // From the eighth pick on a keeper is required. With 7 chosen
                                    // and no keeper among them, the bowler is refused and
                                    // refunded.
                                    if (playersCount >= 7) {
                                        if (teamModels.size() < 1) {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Please Select Goal_Keeper", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                        } else {
                                            // Within the 5-bowler cap the pick is accepted.
                                            if (selectedBowlersList.size() < 5) {
                                                holder.imgAdd.setVisibility(View.GONE);
                                                holder.imgClose.setVisibility(View.VISIBLE);
                                                // setSelected must run before
                                                // selectedBowlersUpdated, which raises the side
                                                // counter only when the model's flag is already
                                                // true.
                                                selectedBowlersList.add(mBowlersList.get(position));
                                                mBowlersList.get(position).setSelected(true);
                                                selectedBowlersUpdated(position, true);
                                            } else {
                                                if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                    Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(mContext, "Max 5 Mid-Fielder Are Allowed", Toast.LENGTH_SHORT).show();
                                                }
                                                totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                            }
                                        }
                                    } else {
                                        // With fewer than 7 chosen no keeper is needed yet, so
                                        // only the 5-bowler cap applies.
                                        if (selectedBowlersList.size() < 5) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);
                                            mBowlersList.get(position).setSelected(true);
                                            selectedBowlersList.add(mBowlersList.get(position));
                                            selectedBowlersUpdated(position, true);
                                        } else {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Max 5 Mid-Fielder Are Allowed", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                        }
                                    }
                                }
                                // The bowler count label is refreshed after every outcome inside
                                // the budget branch, whether the pick was accepted or refused.
                                if (selectedBowlersList != null) {
                                    tvBowler.setText(selectedBowlersList.size() + "");
                                } else {
                                    tvBowler.setText("0");
                                }
                            } else {
                                // Over budget, so the provisional credit is removed. isSelected
                                // counts these refusals, and both branches end with the same
                                // toast.
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Side-two path. It repeats the side-one rules against teamTwoCount, so each
                    // side is capped at 7 on its own.
                    if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if (teamTwoCount < 7) {
                            totalPoints = totalPoints + Double.parseDouble(mBowlersList.get(position).getCreditValue());

                            if (totalPoints <= 100) {
                                // The same full-team combinations as for side one, each summing to
                                // 11 players.
                                if ((teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 && selectedARList.size() == 1) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 && selectedARList.size() == 1)
                                ) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                } else if (selectedARList.size() == 0 && selectedBowlersList.size() == 5 && selectedBMList.size() == 4 || selectedARList.size() == 0 && selectedBowlersList.size() == 4 && selectedBMList.size() == 5) {
                                    Toast.makeText(mContext, "Every team needs atleast 1 Forward", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                } else if (selectedBowlersList.size() == 4 && selectedARList.size() == 3) {
                                    if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                        Toast.makeText(mContext, "Max 4 bowlers are allowed when 3 all-rounders are selected", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, "Max 4 Mid-Fielder are allowed when 3 Forward are selected", Toast.LENGTH_SHORT).show();
                                    }
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                } else {
                                    // The keeper-first rule from seven picks also applies to
                                    // side-two players.
                                    if (playersCount >= 7) {
                                        if (teamModels.size() < 1) {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Please Select Goal_Keeper", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                        } else {
                                            if (selectedBowlersList.size() < 5) {
                                                holder.imgAdd.setVisibility(View.GONE);
                                                holder.imgClose.setVisibility(View.VISIBLE);
                                                // Here the model is added before being flagged; the
                                                // flag is still set before selectedBowlersUpdated
                                                // reads it.
                                                selectedBowlersList.add(mBowlersList.get(position));
                                                mBowlersList.get(position).setSelected(true);
                                                selectedBowlersUpdated(position, true);
                                            } else {
                                                if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                    Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(mContext, "Max 5 Mid-Fielder Are Allowed", Toast.LENGTH_SHORT).show();
                                                }
                                                totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                            }
                                        }
                                    } else {
                                        if (selectedBowlersList.size() < 5) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);
                                            mBowlersList.get(position).setSelected(true);
                                            selectedBowlersList.add(mBowlersList.get(position));
                                            selectedBowlersUpdated(position, true);
                                        } else {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Max 5 Mid-Fielder Are Allowed", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                        }
                                    }
                                }
                                if (selectedBowlersList != null) {
                                    tvBowler.setText(selectedBowlersList.size() + "");
                                } else {
                                    tvBowler.setText("0");
                                }
                            } else {
                                // A side-two budget refusal takes the same refund as side one.
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            // Removes the row's player. The icons flip at once, then the entry in
            // selectedBowlersList with this player's id (compared ignoring case) is removed and
            // refunded, its flag cleared and its side counter lowered.
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    // Matching is by player id rather than by object, so the entry is found even
                    // when the list holds a different model instance with the same id.
                    for (int i = 0; i < selectedBowlersList.size(); i++) {
                        if (selectedBowlersList.get(i).getPlayerId().equalsIgnoreCase(mBowlersList.get(position).getPlayerId())) {
                            selectedBowlersList.remove(i);
                            totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                            mBowlersList.get(position).setSelected(false);
                            // The side is decided by firstTeamId alone here, so any player not on
                            // side one lowers teamTwoCount.
                            if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                teamOneCount = teamOneCount - 1;
                            } else {
                                teamTwoCount = teamTwoCount - 1;
                            }
                        }
                    }
                    // Called after the flag is cleared, so the helper only recounts and relabels
                    // and leaves the side counters alone.
                    selectedBowlersUpdated(position, false);
                    if (selectedBowlersList != null) {
                        tvBowler.setText(selectedBowlersList.size() + "");
                    } else {
                        tvBowler.setText("0");
                    }
                }
            });
        }

        /**
         * Recounts playersCount, raises the side counter when the model at position is flagged
         * selected, and refreshes the players and credits labels.
         */
        private ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersUpdated(int position, boolean isAdd) {

            // Recounted after the change, unlike the pre-add count in the click handler.
            playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();

            if (mBowlersList.get(position).isSelected()) {
                if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId))
                    teamOneCount = teamOneCount + 1;
                else
                    teamTwoCount = teamTwoCount + 1;
            }

            if (tvPlayerNo != null) {
                // 7 players gives "7/11".
                tvPlayerNo.setText(playersCount + "/11");
            }
            if (tvCreditLeft != null) {
                // Credits left are 100 minus the salaries across all four lists; spending 85 shows
                // "15/100" and spending 85.5 shows "14.5/100".
                tvCreditLeft.setText(new DecimalFormat("0.##").format(100 - (salaryCount(teamModels) + salaryCount(selectedARList) + salaryCount(selectedBMList) + salaryCount(selectedBowlersList))) + "/100");
            }

            return selectedBowlersList;
        }

        /**
         * Looks up the row views once per created row, so binding does not repeat the findViewById
         * calls.
         */
        public class BowlersViewHolder extends RecyclerView.ViewHolder {
            ImageView playerImage, playerType, imgAdd, imgClose;
            TextView tvPlayerName, tvPlayerTeam, tvPlayerPoints;
            LinearLayout llSelectedPlayer;

            public BowlersViewHolder(View itemView) {
                super(itemView);
                playerImage = itemView.findViewById(R.id.player_image);
                playerType = itemView.findViewById(R.id.img_player_type);
                tvPlayerName = itemView.findViewById(R.id.tv_player_name);
                tvPlayerTeam = itemView.findViewById(R.id.tv_team);
                tvPlayerPoints = itemView.findViewById(R.id.tv_point);
                imgAdd = itemView.findViewById(R.id.img_add);
                imgClose = itemView.findViewById(R.id.img_close);
                llSelectedPlayer = itemView.findViewById(R.id.ll_selected_player);
            }
        }
    }

    /**
     * Adapter for the all-rounder tab (forwards for other game types). Its add handler checks the
     * side cap, the budget, the full-team combinations, the two-all-rounders-with-five rule, the
     * keeper-first rule from seven picks, and finally the 3-all-rounder cap.
     */
    private class AllRounderTeamAdapter extends RecyclerView.Adapter<AllRounderTeamAdapter.ARViewHolder> {

        ArrayList<TeamSelectionTeamDetailsModel> mARArryList;

        public AllRounderTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> mARArryList) {
            this.mARArryList = mARArryList;
        }

        @NonNull
        @Override
        public ARViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teamplayer_list, null);
            mView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ARViewHolder mARViewHolder = new ARViewHolder(mView);

            return mARViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final ARViewHolder holder, final int position) {
            holder.tvPlayerName.setText(mARArryList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mARArryList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mARArryList.get(position).getCreditValue());
            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                holder.playerType.setImageResource(R.drawable.batnball);
            } else {
                holder.playerType.setImageResource(R.drawable.c_st);
            }

            try {
                Picasso.with(CreateTeamActivity.this).load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + mARArryList.get(position).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.player).resize(50, 50).centerCrop().into(holder.playerImage);
            } catch (Exception e) {
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }
            if ((mARArryList.get(position)).isSelected()) {
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mARArryList.get(position));
                    Intent intent = new Intent(CreateTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId", mARArryList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });

            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counted before the add, as in the bowler adapter.
                    playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();
                    if (mARArryList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        if (teamOneCount < 7) {
                            totalPoints = totalPoints + Double.parseDouble(mARArryList.get(position).getCreditValue());
                            // Budget test after the provisional add. For example, 95.5 spent plus
                            // a 5-credit all-rounder makes 100.5 and is refused, while a total of
                            // exactly 100 is allowed.
                            if (totalPoints <= 100) {
                                // Full-team combinations, each 11 players, such as 1 keeper + 3
                                // batsmen + 5 bowlers + 2 all-rounders. The all-rounder is refused
                                // and refunded.
                                if ((teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 && selectedARList.size() == 1 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 && selectedARList.size() == 1)) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                } else {
                                    // With five batsmen or five bowlers and two all-rounders
                                    // already held, a third all-rounder is refused. For instance,
                                    // 5 batsmen and 2 all-rounders block the pick even when there
                                    // is room left.
                                    if ((selectedBMList.size() == 5 || selectedBowlersList.size() == 5) && selectedARList
                                            .size() == 2) {
                                        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                            Toast.makeText(mContext, "Min 2 All-rounders are allowed " +
                                                    "while 5 batsmen or bowlers are selected", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, "Min 2 Forward are allowed while 5 Defender or Mid-Fielder are selected", Toast.LENGTH_SHORT).show();
                                        }
                                        totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                    } else if (playersCount >= 7) {
                                        if (teamModels.size() < 1) {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Please Select Goal-Keeper", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        } else {
                                            // The all-rounder cap is 3; below it the pick goes
                                            // through.
                                            if (selectedARList.size() < 3) {
                                                holder.imgAdd.setVisibility(View.GONE);
                                                holder.imgClose.setVisibility(View.VISIBLE);

                                                // Added from allRoundersList by this position. That
                                                // is the adapter's own list, because the tab handler
                                                // builds the adapter with allRoundersList.
                                                selectedARList.add(allRoundersList.get(position));
                                                mARArryList.get(position).setSelected(true);
                                                selectedARUpdated(position, true);
                                            } else {
                                                if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                    Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(mContext, "Max 3 Forward Are Allowed", Toast.LENGTH_SHORT).show();
                                                }

                                                totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                            }
                                        }
                                    } else {
                                        // With fewer than seven picks only the 3-all-rounder cap
                                        // applies.
                                        if (selectedARList.size() < 3) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);

                                            selectedARList.add(allRoundersList.get(position));
                                            mARArryList.get(position).setSelected(true);
                                            selectedARUpdated(position, true);
                                        } else {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Max 3 Forward Are Allowed", Toast.LENGTH_SHORT).show();
                                            }

                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        }
                                    }
                                }

                                // The count label is refreshed for accepted and refused picks
                                // alike.
                                if (selectedARList != null) {
                                    tvAllRounder.setText(selectedARList.size() + "");
                                } else {
                                    tvAllRounder.setText("0");
                                }


                            } else {

                                // Over budget: refund and toast, as in the other adapters.
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }


                            }
                        } else {
                            // Side cap reached. No credit was added on this path, so none is taken
                            // back.
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Side-two path. It repeats the side-one checks against teamTwoCount.
                    if (mARArryList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if (teamTwoCount < 7) {
                            totalPoints = totalPoints + Double.parseDouble(mARArryList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                if ((teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 && selectedARList.size() == 1 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 && selectedARList.size() == 1)) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                } else {
                                    if ((selectedBMList.size() == 5 || selectedBowlersList.size() == 5) && selectedARList
                                            .size() == 2) {
                                        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                            Toast.makeText(mContext, "Min 2 All-rounders are allowed " +
                                                    "while 5 batsmen or bowlers are selected", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, "Min 2 Forward are allowed while 5 Defender or Mid-Fielder are selected", Toast.LENGTH_SHORT).show();
                                        }
                                        totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                    } else if (playersCount >= 7) {
                                        if (teamModels.size() < 1) {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Please Select Goal-Keeper", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        } else {
                                            if (selectedARList.size() < 3) {
                                                holder.imgAdd.setVisibility(View.GONE);
                                                holder.imgClose.setVisibility(View.VISIBLE);

                                                // The same add-by-position from allRoundersList for
                                                // side two.
                                                selectedARList.add(allRoundersList.get(position));
                                                mARArryList.get(position).setSelected(true);
                                                selectedARUpdated(position, true);
                                            } else {
                                                if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                    Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(mContext, "Max 3 Forward Are Allowed", Toast.LENGTH_SHORT).show();
                                                }

                                                totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                            }
                                        }
                                    } else {
                                        if (selectedARList.size() < 3) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);

                                            selectedARList.add(allRoundersList.get(position));
                                            mARArryList.get(position).setSelected(true);
                                            selectedARUpdated(position, true);
                                        } else {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Max 3 Forward Are Allowed", Toast.LENGTH_SHORT).show();
                                            }

                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        }
                                    }
                                }

                                if (selectedARList != null) {
                                    tvAllRounder.setText(selectedARList.size() + "");
                                } else {
                                    tvAllRounder.setText("0");
                                }

                            } else {
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            // Remove handler. It flips the icons, deletes the all-rounder whose id matches,
            // refunds its credit, clears the flag and lowers the side counter; selectedARUpdated
            // then only refreshes the counts.
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);

                    // The match is by player id, compared ignoring case.
                    for (int i = 0; i < selectedARList.size(); i++) {
                        if (selectedARList.get(i).getPlayerId().equalsIgnoreCase(mARArryList.get(position).getPlayerId())) {
                            selectedARList.remove(i);
                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                            mARArryList.get(position).setSelected(false);
                            if (mARArryList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                teamOneCount = teamOneCount - 1;
                            } else {
                                teamTwoCount = teamTwoCount - 1;
                            }
                        }
                    }
                    // The flag is already false here, so the helper does not raise a side counter.
                    selectedARUpdated(position, false);

                    if (selectedARList != null) {
                        tvAllRounder.setText(selectedARList.size() + "");
                    } else {
                        tvAllRounder.setText("0");
                    }

                }
            });
        }

        public class ARViewHolder extends RecyclerView.ViewHolder {
            ImageView playerImage, playerType;
            TextView tvPlayerName, tvPlayerTeam, tvPlayerPoints;
            ImageView imgAdd, imgClose;
            LinearLayout llSelectedPlayer;

            public ARViewHolder(View itemView) {
                super(itemView);
                playerImage = (ImageView) itemView.findViewById(R.id.player_image);
                playerType = (ImageView) itemView.findViewById(R.id.img_player_type);
                tvPlayerName = (TextView) itemView.findViewById(R.id.tv_player_name);
                tvPlayerTeam = (TextView) itemView.findViewById(R.id.tv_team);
                tvPlayerPoints = (TextView) itemView.findViewById(R.id.tv_point);
                imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
                imgClose = (ImageView) itemView.findViewById(R.id.img_close);
                llSelectedPlayer = (LinearLayout) itemView.findViewById(R.id.ll_selected_player);
            }
        }

        @Override
        public int getItemCount() {
            return mARArryList.size();
        }

        /**
         * The same bookkeeping as the bowler helper: recount, raise the side counter for a flagged
         * model, refresh both labels.
         */
        private ArrayList<TeamSelectionTeamDetailsModel> selectedARUpdated(int position, boolean add)
        {
            playersCount = teamModels.size()+selectedBMList.size()+selectedARList.size()+selectedBowlersList.size() ;
            if(mARArryList.get(position).isSelected()) {
                if(mARArryList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;
                }
                else {
                    teamTwoCount = teamTwoCount + 1;
                }
            }

            if(tvPlayerNo != null) {
                tvPlayerNo.setText(playersCount + "/11");
            }
            if(tvCreditLeft != null) {
                // Credit left shown as "x/100". For example, credit totals of 20 + 30
                // + 25 + 15 give 100 - 90, shown as "10/100".
                double creditDeucted = 100 - (salaryCount(teamModels) + salaryCount(selectedARList) + salaryCount(selectedBMList) + salaryCount(selectedBowlersList));
                tvCreditLeft.setText(new DecimalFormat("0.##").format(creditDeucted) + "/100");
            }
            return selectedARList;
        }
    }

    /**
     * Adapter for the keeper tab. A pick succeeds only while teamModels is empty, within the side
     * cap and the budget. It does not run the full-team combination checks that the other adapters
     * use.
     */
    private class KeeperTeamAdapter extends RecyclerView.Adapter<KeeperTeamAdapter.KeeperViewHolder>  {
        ArrayList<TeamSelectionTeamDetailsModel> mKeeperArrayList;

        public KeeperTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> mKeeperArrayList) {
            this.mKeeperArrayList = mKeeperArrayList;
        }

        @Override
        public void onBindViewHolder(@NonNull KeeperViewHolder holder, final int position) {
            // Row text shows the name, country short name and credit value as the model gives
            // them.
            holder.tvPlayerName.setText(mKeeperArrayList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mKeeperArrayList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mKeeperArrayList.get(position).getCreditValue());

            if(GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                holder.playerType.setImageResource(R.drawable.wicket);
            }
            else {
                holder.playerType.setImageResource(R.drawable.c_gk);
            }


            // Same image fallback as the other adapters: the bundled icon on a thrown exception,
            // the player drawable on a failed load.
            try {
                Picasso.with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + mKeeperArrayList.get(position)
                                .getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player)
                        .resize(50, 50)
                        .centerCrop()
                        .into(holder.playerImage);
            }
            catch (Exception e) {
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }
            // The row icon follows the shared model flag, so a keeper chosen earlier shows its
            // remove icon after a tab switch.
            if(mKeeperArrayList.get(position).isSelected()) {
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            }
            else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }

            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mKeeperArrayList.get(position));
                    Intent intent = new  Intent(CreateTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId", mKeeperArrayList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });

            // Add handler for keepers. For either side the credit is added provisionally before
            // the checks.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counted before the add.
                    playersCount = teamModels.size()+selectedBMList.size()+selectedARList.size()+selectedBowlersList.size();
                    if(mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        // The side-one cap of 7 is checked before any credit is added.
                        if(teamOneCount<7) {
                            totalPoints = totalPoints+ Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {

                                // With seven or more picks and a keeper already held, a toast says
                                // only one is allowed; the check below then runs as well.
                                if (playersCount >= 7) {
                                    if(teamModels.size() >= 1) {
                                        if(teamModels.size() < 1) {
                                            mKeeperArrayList.get(position).setSelected(true);
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);
                                            teamModels.add(mKeeperArrayList.get(position));
                                            isdataUpdated(position, true);
                                        }
                                        else {
                                            if(GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                            }
                                            else {
                                                Toast.makeText(mContext, "only 1 Goal-keeper allowed", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                }
                                // Whatever happened above, a keeper is added only while teamModels
                                // is empty. Otherwise it is refused with a toast and its credit
                                // removed, so a second keeper is always refused at any player
                                // count.
                                if(teamModels.size() < 1) {
                                    holder.imgAdd.setVisibility(View.GONE);
                                    holder.imgClose.setVisibility(View.VISIBLE);
                                    mKeeperArrayList.get(position).setSelected(true);
                                    teamModels.add(mKeeperArrayList.get(position));
                                    isdataUpdated(position, true);
                                }
                                else {
                                    if(GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                        Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        Toast.makeText(mContext, "only 1 Goal-wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                    }
                                    totalPoints = totalPoints- Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                }
                            } else {
                                // Over budget: refunded. The totalPoints + "" round trip turns the
                                // double into text and back without changing its value.
                                if(isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(totalPoints + "") - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    isSelected=isSelected+1;
                                }
                                else {
                                    totalPoints = Double.parseDouble(totalPoints + "") - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();

                        }
                    }
                    // Side-two path, with the same one-keeper rule capped by teamTwoCount.
                    if(mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if(teamTwoCount<7) {
                            totalPoints = totalPoints+ Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                if (playersCount >= 7) {
                                    if (teamModels.size() >= 1) {
                                        if(teamModels.size() < 1) {
                                            mKeeperArrayList.get(position).setSelected(true);
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);
                                            teamModels.add(mKeeperArrayList.get(position));
                                            isdataUpdated(position, true);
                                        } else {
                                            if(GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                            }
                                            else {
                                                Toast.makeText(mContext, "only 1 Goal-keeper allowed", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                }
                                // The same empty-list guard as for side one decides the side-two
                                // keeper.
                                if(teamModels.size() < 1) {
                                    holder.imgAdd.setVisibility(View.GONE);
                                    holder.imgClose.setVisibility(View.VISIBLE);
                                    mKeeperArrayList.get(position).setSelected(true);
                                    teamModels.add(mKeeperArrayList.get(position));
                                    isdataUpdated(position, true);
                                }
                                else {
                                    if(GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                        Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        Toast.makeText(mContext, "only 1 Goal-keeper allowed", Toast.LENGTH_SHORT).show();
                                    }
                                    totalPoints = totalPoints- Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                }

                            } else {
                                if(isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(totalPoints + "") - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    isSelected=isSelected+1;
                                }
                                else {
                                    totalPoints = Double.parseDouble(totalPoints + "") - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                        else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The keeper count label is refreshed after both side checks, including when
                    // the player matched neither side.
                    if(teamModels != null) {
                        tvKeeper.setText(teamModels.size() + "");
                    }
                    else {
                        tvKeeper.setText("0");
                    }
                }

            });

            // Remove handler for the keeper: the same id-matched removal, refund, flag reset and
            // side-counter decrement as the other adapters, then isdataUpdated recounts.
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    holder.imgClose.setVisibility(View.GONE);
                    for(int i=0; i < teamModels.size(); i++) {
                        if(teamModels.get(i).getPlayerId().equalsIgnoreCase(mKeeperArrayList.get(position).getPlayerId())) {
                            teamModels.remove(i);
                            totalPoints = totalPoints- Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                            mKeeperArrayList.get(position).setSelected(false);
                            if(mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                teamOneCount = teamOneCount - 1;
                            }
                            else {
                                teamTwoCount = teamTwoCount - 1;
                            }
                        }
                    }
                    isdataUpdated(position, false);
                    if(teamModels != null) {
                        tvKeeper.setText(teamModels.size() + "");
                    }
                    else {
                        tvKeeper.setText("0");
                    }
                }
            });
        }

        @NonNull
        @Override
        public KeeperViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_teamplayer_list, null);
            // set the view's layout parameters
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            KeeperViewHolder kvh = new KeeperViewHolder(v);

            return kvh;

        }

        @Override
        public int getItemCount() {
            return mKeeperArrayList.size();
        }

        /**
         * Keeper version of the update helper. It recounts, raises the side counter for a flagged
         * model, and refreshes both labels.
         */
        public ArrayList<TeamSelectionTeamDetailsModel> isdataUpdated(int position, boolean add)
        {
            playersCount = teamModels.size()+selectedBMList.size()+selectedARList.size()+selectedBowlersList.size() ;
            if(mKeeperArrayList.get(position).isSelected()) {
                if(mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;
                }
                else {
                    teamTwoCount = teamTwoCount + 1;
                }
            }

            if(tvPlayerNo != null) {
                tvPlayerNo.setText(playersCount + "/11");
            }
            // Credits left: with 8.5 + 9 + 10 spent it shows 100 - 27.5 as "72.5/100".
            if(tvCreditLeft != null) {
                double creditDeucted = 100 - (salaryCount(teamModels) + salaryCount(selectedARList) + salaryCount(selectedBMList) + salaryCount(selectedBowlersList));
                tvCreditLeft.setText(new DecimalFormat("0.##").format(creditDeucted) + "/100");
            }

            return teamModels;
        }

        public class KeeperViewHolder extends RecyclerView.ViewHolder {
            ImageView playerImage, playerType;
            TextView tvPlayerName, tvPlayerTeam, tvPlayerPoints;
            ImageView imgAdd, imgClose;
            LinearLayout llSelectedTeam;

            public KeeperViewHolder(View itemView) {
                super(itemView);
                playerImage = (ImageView) itemView.findViewById(R.id.player_image);
                playerType = (ImageView) itemView.findViewById(R.id.img_player_type);
                tvPlayerName = (TextView) itemView.findViewById(R.id.tv_player_name);
                tvPlayerTeam = (TextView) itemView.findViewById(R.id.tv_team);
                tvPlayerPoints = (TextView) itemView.findViewById(R.id.tv_point);
                imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
                imgClose = (ImageView) itemView.findViewById(R.id.img_close);
                llSelectedTeam = (LinearLayout) itemView.findViewById(R.id.ll_selected_player);
            }
        }
    }

    /**
     * Adapter for the batsmen tab (defenders for other game types). Its add handler counts players
     * only after the budget test passes, and refuses another batsman while four batsmen and three
     * all-rounders are held.
     */
    private class BatsmenTeamAdapter extends RecyclerView.Adapter<BatsmenTeamAdapter.BatsMenViewHoder> {
        ArrayList<TeamSelectionTeamDetailsModel> mBatsMenArrayList;

        public BatsmenTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> mBatsMenArrayList) {
            this.mBatsMenArrayList = mBatsMenArrayList;
        }

        @NonNull
        @Override
        public BatsMenViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_teamplayer_list, null);
            // set the view's layout parameters
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            BatsMenViewHoder kvh = new BatsMenViewHoder(v);

            return kvh;
        }



        /**
         * Batsmen version of the update helper, with the same recount and label refresh.
         */
        private ArrayList<TeamSelectionTeamDetailsModel> selectedBMUpdated(int position, boolean add)
        {
            playersCount = teamModels.size()+selectedBMList.size()+selectedARList.size()+selectedBowlersList.size() ;
            if(mBatsMenArrayList.get(position).isSelected()) {
                if(mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;
                }
                else {
                    teamTwoCount = teamTwoCount + 1;
                }
            }

            if(tvPlayerNo != null) {
                tvPlayerNo.setText(playersCount + "/11");
            }
            // Credits left are shown with at most two decimals: 100 - 87.333 shows as "12.67/100".
            if(tvCreditLeft != null) {
                double creditDeucted = 100 - (salaryCount(teamModels) + salaryCount(selectedARList) + salaryCount(selectedBMList) + salaryCount(selectedBowlersList));
                tvCreditLeft.setText(new DecimalFormat("0.##").format(creditDeucted) + "/100");
            }
            return selectedBMList;
        }

        /**
         * Binds the row and wires the picture, add and remove listeners, all indexing
         * mBatsMenArrayList with this bound position.
         */
        @Override
        public void onBindViewHolder(@NonNull final BatsMenViewHoder holder, final int position) {

            holder.tvPlayerName.setText(mBatsMenArrayList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mBatsMenArrayList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mBatsMenArrayList.get(position).getCreditValue());
            // The role icon is a bat for game type "1" and the defender icon otherwise.
            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                holder.playerType.setImageResource(R.drawable.bat);
            } else {
                holder.playerType.setImageResource(R.drawable.c_def);

            }
            try {
                Picasso.with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + mBatsMenArrayList.get(position).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player)
                        .resize(50, 50)
                        .centerCrop()
                        .into(holder.playerImage);
            } catch (Exception e) {
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }


            // The icons are reset from the model flag on every bind, because rows are recycled.
            if (mBatsMenArrayList.get(position).isSelected()) {
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mBatsMenArrayList.get(position));
                    Intent i = new Intent(CreateTeamActivity.this, PlayerActivity.class);
                    i.putExtra("playerId", mBatsMenArrayList.get(position).getPlayerId());
                    startActivity(i);
                }
            });
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Side-one path. Unlike the other adapters, playersCount is recomputed only
                    // once the budget check has passed.
                    if (mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        if (teamOneCount < 7) {


                            // Provisional add, taken back on every refusal below.
                            totalPoints = totalPoints + Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();
                                // Full-team combinations, each 11 players, for example 1 + 5 + 3 +
                                // 2. The batsman is refused and refunded.
                                if ((teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 & selectedARList.size() == 1) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 & selectedARList.size() == 1)) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                } else if ((selectedARList.size() == 0) && (selectedBowlersList.size() == 5) && (selectedBMList.size() == 4) ||
                                        (selectedARList.size() == 0) && (selectedBowlersList.size() == 4) && (selectedBMList.size() == 5)) {
                                    // No-all-rounder rule: with none chosen and batsmen plus
                                    // bowlers at 4+5 or 5+4, the pick is refused. The toast names
                                    // all-rounders for game type "1" and forwards otherwise.
                                    if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                        Toast.makeText(mContext, "Every team needs atleast 1 All-Rounder", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, "Every team needs atleast 1 Forward", Toast.LENGTH_SHORT).show();
                                    }
                                    totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                } else
                                if (selectedBMList.size() == 4 && selectedARList.size() == 3) {
                                    // With four batsmen and three all-rounders already held,
                                    // another batsman is refused with a balance message.
                                    Toast.makeText(mContext, "You must have a balanced team", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                } else if (playersCount >= 7) {
                                    // From seven picks on, a keeper must be held first.
                                    if (teamModels.size() < 1) {
                                        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                            Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, "Please Select Goal-Keeper", Toast.LENGTH_SHORT).show();
                                        }
                                        totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    } else {
                                        // The batsmen cap is 5.
                                        if (selectedBMList.size() < 5) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);
                                            // The flag is set before selectedBMUpdated, which
                                            // raises the side counter only for a flagged model.
                                            mBatsMenArrayList.get(position).setSelected(true);
                                            selectedBMList.add(mBatsMenArrayList.get(position));
                                            selectedBMUpdated(position, true);
                                        } else {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Max 5 Defender Are Allowed", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                        }
                                    }
                                } else {
                                    // With fewer than seven picks only the cap applies.
                                    if (selectedBMList.size() < 5) {
                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        mBatsMenArrayList.get(position).setSelected(true);
                                        selectedBMList.add(mBatsMenArrayList.get(position));
                                        selectedBMUpdated(position, true);
                                    } else {
                                        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                            Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, "Max 5 Defender Are Allowed", Toast.LENGTH_SHORT).show();
                                        }
                                        totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    }
                                }

                                // The batsmen count label is refreshed after every outcome inside
                                // the budget branch.
                                if (selectedBMList != null) {
                                    tvBatsMen.setText(selectedBMList.size() + "");
                                } else {
                                    tvBatsMen.setText("0");
                                }

                            } else {

                                // Over budget: refund and toast.
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    isSelected = isSelected + 1;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // Side cap reached. No credit was added, so nothing is refunded.
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Side-two path, with the same order of checks against teamTwoCount.
                    if (mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if (teamTwoCount < 7) {
                            totalPoints = totalPoints + Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();
                                if ((teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 & selectedARList.size() == 1) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 & selectedARList.size() == 1)) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                } else if ((selectedARList.size() == 0) && (selectedBowlersList.size() == 5) && (selectedBMList.size() == 4) ||
                                        (selectedARList.size() == 0) && (selectedBowlersList.size() == 4) && (selectedBMList.size() == 5)) {
                                    if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                        Toast.makeText(mContext, "Every team needs atleast 1 All-Rounder", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, "Every team needs atleast 1 Forward", Toast.LENGTH_SHORT).show();
                                    }
                                    totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                } else if (selectedBMList.size() == 4 && selectedARList.size() == 3) {
                                    Toast.makeText(mContext, "You must havae a balanced team", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                } else if (playersCount >= 7) {
                                    if (teamModels.size() < 1) {
                                        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                            Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, "Please Select Goal-Keeper", Toast.LENGTH_SHORT).show();
                                        }
                                        totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    } else {
                                        if (selectedBMList.size() < 5) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);
                                            mBatsMenArrayList.get(position).setSelected(true);
                                            selectedBMList.add(mBatsMenArrayList.get(position));
                                            selectedBMUpdated(position, true);
                                        } else {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Max 5 Defender Are Allowed", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());

                                        }
                                    }
                                } else {
                                    if (selectedBMList.size() < 5) {
                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        mBatsMenArrayList.get(position).setSelected(true);
                                        selectedBMList.add(mBatsMenArrayList.get(position));
                                        selectedBMUpdated(position, true);
                                    } else {
                                        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                            Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, "Max 5 Defender Are Allowed", Toast.LENGTH_SHORT).show();
                                        }
                                        totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    }

                                }
                                if (selectedBMList != null) {
                                    tvBatsMen.setText(selectedBMList.size() + "");
                                } else {
                                    tvBatsMen.setText("0");
                                }
                            } else {

                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    isSelected = isSelected + 1;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }


                            }
                        } else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });

            // Remove handler: icon flip, id-matched removal with refund and flag reset, side
            // counter lowered, then a recount.
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    for (int i = 0; i < selectedBMList.size(); i++) {
                        if (selectedBMList.get(i).getPlayerId().equalsIgnoreCase(mBatsMenArrayList.get(position).getPlayerId())) {
                            selectedBMList.remove(i);
                            totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                            mBatsMenArrayList.get(position).setSelected(false);

                            // The side is chosen only by matching firstTeamId, so any other player
                            // lowers teamTwoCount.
                            if (mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                teamOneCount = teamOneCount - 1;
                            } else {
                                teamTwoCount = teamTwoCount - 1;
                            }

                        }
                    }
                    // Runs with the flag already cleared, so only the counts and labels change.
                    selectedBMUpdated(position, false);

                    if (selectedBMList != null) {
                        tvBatsMen.setText(selectedBMList.size() + "");
                    } else {
                        tvBatsMen.setText("0");
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return mBatsMenArrayList.size();
        }

        private void getImageFromUrl() {
        }

        /**
         * Row holder for item_teamplayer_list; its views are looked up once per created row.
         */
        public class BatsMenViewHoder extends RecyclerView.ViewHolder {


            ImageView playerImage;
            ImageView playerType;
            TextView tvPlayerName, tvPlayerTeam, tvPlayerPoints;
            ImageView imgAdd, imgClose;
            LinearLayout llSelectedTeam;
            public BatsMenViewHoder(View view) {

                super(view);
                playerImage = (ImageView) view.findViewById(R.id.player_image);
                playerType = (ImageView) view.findViewById(R.id.img_player_type);
                tvPlayerName = (TextView) view.findViewById(R.id.tv_player_name);
                tvPlayerTeam = (TextView) view.findViewById(R.id.tv_team);
                tvPlayerPoints = (TextView) view.findViewById(R.id.tv_point);
                imgAdd = (ImageView) view.findViewById(R.id.img_add);
                imgClose = (ImageView) view.findViewById(R.id.img_close);
                llSelectedTeam = (LinearLayout) view.findViewById(R.id.ll_selected_player);
            }
        }


    }

}
