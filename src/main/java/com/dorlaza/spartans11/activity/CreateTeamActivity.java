package com.dorlaza.spartans11.activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.PlayerDetailAdapter;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.dorlaza.spartans11.model.User;
import com.dorlaza.spartans11.model.playerslistpackage.PlayersListRestResponseModel;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import io.victoralbertos.breadcumbs_view.BreadcrumbsView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user pick players role by role from the squad loaded for the season and match keys held
 * in GlobalData, then passes the picks on to PickCapViceCapActivity.
 */
public class CreateTeamActivity extends AppCompatActivity {
    RelativeLayout playerHolder;
    ProgressBar progressBar;
    RecyclerView playerListView;
    PlayerDetailAdapter adapter;
    ArrayList<User> playerList;
    /**
     * Number of picked players. Next only continues when this is at least 11.
     */
    int playersCount;
    TextView errorText;
    Context mContext;
    String firstTeamId, secondTeamId;
    String firstTeamName, secondTeamName;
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
    ArrayList<TeamSelectionTeamDetailsModel> teamDetailsList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> matchTimeList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> fantasyPlayersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> batsMenList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> bowlersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> keepersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> allRoundersList = new ArrayList<>();
    /**
     * Holds the picked keepers. They are sent to the next screen under "WK".
     */
    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>();
    ProgressDialog pDialog;

    ArrayList<TeamSelectionTeamDetailsModel> totalPlayersList = new ArrayList<>();
    ImageView ivTeamOneLogo, ivTeamTwoLogo;
    TextView tvGameTitle, tvLeagueMatchTime;
    String matchStartDate;
    String teamShortName;
    double totalPoints = 0.0;
    int isSelected = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        setContentView(R.layout.activity_create_team);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar back arrow goes through showAlertMessage instead of finishing the activity
        // directly.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showAlertMessage();

            }
        });
        coordinator = (CoordinatorLayout) findViewById(R.id.mycoordinator);


        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);

        toolbarTitle.setText("Create Team");


        // Shown as the game title once the squad has loaded.
        teamShortName = GlobalData.getInstance().getTeamShortName();
        matchStartDate = getIntent().getStringExtra("matchStartDate");


        playerList = new ArrayList<>();
        playerListView = (RecyclerView) findViewById(R.id.player_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());


        imgPreview = (ImageView) findViewById(R.id.img_preview);
        playerHolder = (RelativeLayout) findViewById(R.id.lay_player);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        errorText = (TextView) findViewById(R.id.error_text);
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

        // The request, the Next button and all tab listeners are set up only when a network is
        // available. Offline, the tabs and Next do nothing and only a snackbar appears.
        if (NetworkUtils.isInNetwork(this)) {
            Call<PlayersListRestResponseModel> listRestResponseModelCall = JavaRestServiceWithoutContentType.createService(JavaApiService.class)
                    .teamSelection(GlobalData.getInstance().getSeasonKey(), GlobalData.getInstance().getMatchKey());
            pDialog = new ProgressDialog(CreateTeamActivity.this);
            // The dialog cannot be dismissed by the user while loading. Both onResponse and
            // onFailure dismiss it.
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");
            // The two-argument getDrawable(int, Theme) exists only from API 21. Older devices keep
            // the default spinner.
            if (Build.VERSION.SDK_INT >= 21) {
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
            }
            pDialog.show();

            // Retrofit on Android delivers these callbacks on the main thread, so they may update
            // views directly.
            listRestResponseModelCall.enqueue(new Callback<PlayersListRestResponseModel>() {
                @Override
                public void onResponse(Call<PlayersListRestResponseModel> call, Response<PlayersListRestResponseModel> response) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        teamDetailsList = response.body().getResult();
                        firstTeamId = GlobalData.getInstance().getFirstTeamName();
                        secondTeamId = GlobalData.getInstance().getSecondTeamName();

                        // A null or empty squad leaves every role list empty, opens no tab and
                        // only shows a toast.
                        if (teamDetailsList != null && teamDetailsList.size() != 0) {
                            // sort the squad by player role
                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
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


                            // The logo file name from GlobalData is appended to a fixed image base
                            // path. fit() scales the image to the ImageView's measured size.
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

                            tvGameTitle.setText(teamShortName);
                            tvLeagueMatchTime.setText(matchStartDate);

                            // After loading, the keeper tab opens first. Its listener is already
                            // registered, because this callback runs after onCreate has finished.
                            rlKeeper.performClick();
                        } else {
                            Toast.makeText(mContext, "Team squad not prepared for this match", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // This error code also raises the session alert. The server's error
                        // message is shown as a toast in every failure case.
                        if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                            Utility.sessionAlert(CreateTeamActivity.this);
                        }
                        Toast.makeText(mContext, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Reached on both the success and error branches, so the loading dialog never
                    // stays up after a response.
                    pDialog.dismiss();


                }

                @Override
                public void onFailure(Call<PlayersListRestResponseModel> call, Throwable t) {
                    pDialog.dismiss();
                    Toast.makeText(CreateTeamActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });

            btNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (playersCount >= 11) {
                        // Total credits of all four picked groups. For example, 20.5 + 30 + 25 +
                        // 24 gives 99.5, which is sent as the string "99.5".
                        double totalCredits = salaryCount(teamModels)
                                + salaryCount(selectedARList)
                                + salaryCount(selectedBMList)
                                + salaryCount(selectedBowlersList);
                        Intent intent = new Intent(CreateTeamActivity.this, PickCapViceCapActivity.class);
                        // Each group is sent as a JSON array of TeamSelectionTeamDetailsModel. The
                        // next screen must parse these keys back with the same model.
                        intent.putExtra("Bm", new Gson().toJson(selectedBMList));
                        intent.putExtra("AR", new Gson().toJson(selectedARList));
                        intent.putExtra("WK", new Gson().toJson(teamModels));
                        intent.putExtra("Bw", new Gson().toJson(selectedBowlersList));
                        intent.putExtra("totalCredits", String.valueOf(totalCredits));
                        // All picks combined in the order batsmen, all-rounders, keepers, bowlers.
                        // The same list is also stored in GlobalData for later screens.
                        ArrayList<TeamSelectionTeamDetailsModel> allSelectedPlayers = new ArrayList<>();
                        allSelectedPlayers.addAll(selectedBMList);
                        allSelectedPlayers.addAll(selectedARList);
                        allSelectedPlayers.addAll(teamModels);
                        allSelectedPlayers.addAll(selectedBowlersList);
                        GlobalData.getInstance().setTeamSelectionTeamDetailsModels(allSelectedPlayers);
                        // putExtra with an existing key replaces the earlier value. After this
                        // line, "Bw" carries every picked player, not only the bowlers set above.
                        intent.putExtra("Bw", new Gson().toJson(allSelectedPlayers));
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "Team count should be equal to 11", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // An adapter is attached before any data arrives. The list is then bound to the
            // batsmen list, which the response fills in place.
            batsMenadApter = new BatsmenTeamAdapter(batsMenList);
            LinearLayoutManager batsMenLayoutManager = new LinearLayoutManager(this);
            playerListView.setLayoutManager(batsMenLayoutManager);
            playerListView.setAdapter(batsMenadApter);
            rlBatsmen.performClick();
            rlBatsmen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                        // These pick ranges are only shown as text. No count limit is checked in
                        // this listener.
                        tvPickedUser.setText("Pick 3-5 Batsmen");
                        ivBatsmen.setVisibility(View.VISIBLE);
                        tvBatsMen.setVisibility(View.VISIBLE);
                        ivKeeper.setImageResource(R.drawable.whitewicket);
                        ivAllRounder.setImageResource(R.drawable.whitebatnball);
                        ivBowler.setImageResource(R.drawable.whiteball);
                        ivBatsmen.setImageResource(R.drawable.redbat);
                    } else {
                        // Outside game type "1", the batsmen tab is labelled and drawn as the
                        // defender role.
                        tvPickedUser.setText("Pick 3-5 DEPENDER");
                        ivBatsmen.setVisibility(View.VISIBLE);
                        tvBatsMen.setVisibility(View.VISIBLE);
                        ivKeeper.setImageResource(R.drawable.goalkeeper);
                        ivAllRounder.setImageResource(R.drawable.striker);
                        ivBowler.setImageResource(R.drawable.midfielder);
                        ivBatsmen.setImageResource(R.drawable.selected_depender);
                    }

                    // Every tab switch builds a new adapter and a new LinearLayoutManager over the
                    // same shared list. The list therefore starts again at its first row.
                    batsMenadApter = new BatsmenTeamAdapter(batsMenList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CreateTeamActivity.this);
                    playerListView.setLayoutManager(layoutManager);
                    playerListView.setAdapter(batsMenadApter);

                }
            });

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
                        // Outside game type "1", this tab shows the goal keeper role, backed by
                        // players with role code 3.
                        tvPickedUser.setText("Pick 1 GOAL  KEEPER");
                        ivKeeper.setVisibility(View.VISIBLE);
                        tvKeeper.setVisibility(View.VISIBLE);
                        ivKeeper.setImageResource(R.drawable.selected_goal_keeper);
                        ivAllRounder.setImageResource(R.drawable.striker);
                        ivBowler.setImageResource(R.drawable.midfielder);
                        ivBatsmen.setImageResource(R.drawable.depender);
                    }

                    keeperAdapter = new KeeperTeamAdapter(keepersList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CreateTeamActivity.this);
                    playerListView.setLayoutManager(layoutManager);
                    playerListView.setAdapter(keeperAdapter);

                }
            });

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
                        // Outside game type "1", this tab shows forwards. It is backed by the
                        // catch-all list, so it also receives unrecognised role codes.
                        tvPickedUser.setText("Pick 1-3 FORWARD");
                        ivAllRounder.setVisibility(View.VISIBLE);
                        tvAllRounder.setVisibility(View.VISIBLE);
                        ivKeeper.setImageResource(R.drawable.goalkeeper);
                        ivAllRounder.setImageResource(R.drawable.selectedstriker);
                        ivBowler.setImageResource(R.drawable.midfielder);
                        ivBatsmen.setImageResource(R.drawable.depender);
                    }
                    arAdapter = new AllRounderTeamAdapter(allRoundersList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CreateTeamActivity.this);
                    playerListView.setLayoutManager(layoutManager);
                    playerListView.setAdapter(arAdapter);
                }
            });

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
                        // Outside game type "1", this tab shows midfielders, backed by players
                        // with role code 4.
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

            // Tapping the preview area opens the team preview bottom sheet.
            llTeamPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomsheetDialog();
                }
            });

        } else {
            // The snackbar is anchored on tvAllRounder, a view found earlier in onCreate.
            AlertUtils.showSnack(CreateTeamActivity.this, tvAllRounder, getString(R.string.no_internet));
        }

    }


    TextView tvSelectedPlayer, tvSelectedPlayer1, tvSelectedPlayer2, tvSelectedPlayer3;
    TextView tvBatsMen, tvAllRounder, tvKeeper, tvBowler;
    TextView tvPreview;
    ImageView imgtype, imgtype1, imgtype2, imgtype3;
    int which;
    ImageView ivAllRounder, ivBatsmen, ivKeeper, ivBowler;

}
