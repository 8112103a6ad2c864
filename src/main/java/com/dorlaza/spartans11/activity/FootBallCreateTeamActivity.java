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
import com.dorlaza.spartans11.helper.Api;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.helper.VolleyHelper;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.dorlaza.spartans11.model.User;
import com.dorlaza.spartans11.model.playerslistpackage.PlayersListRestResponseModel;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import io.victoralbertos.breadcumbs_view.BreadcrumbsView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Team builder screen. It loads the match squad, sorts it into per-role lists and lets the user
 * browse one role at a time. It then passes the picked players on to PickCapViceCapActivity.
 */
public class FootBallCreateTeamActivity extends AppCompatActivity {
    Context mContext;
    CoordinatorLayout coordinator;
    Toolbar toolbar;
    RelativeLayout playerHolder;
    private TextView tvPlayerNo, tvCreditLeft;
    TextView tvPickedUser,tvBatsMen,
            tvAllRounder,tvKeeper,tvBowler;
    private BreadcrumbsView breadcrumbsView;
    RelativeLayout rlBatsmen,rlKeeper,rlAllRounder,rlBowler;
    ImageView imgPreview,ivBatsmen,ivBowler,ivKeeper,ivAllRounder
            ,ivTeamOneLogo,ivTeamTwoLogo;
    ImageView imgtype,imgtype1,imgtype2,imgtype3;
    int teamOneCount,teamTwoCount;
    String firstTeamId,secondTeamId,firstTeamName,secondTeamName,matchStartDate;
    ArrayList<TeamSelectionTeamDetailsModel> teamDetailsList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> matchTimeList =  new ArrayList<>();
    ProgressDialog pDialog;
    int playersCount;
    ArrayList<TeamSelectionTeamDetailsModel> fantasyPlayersList = new ArrayList<>();
    RecyclerView playerListView;
    String teamShortName;
    BowlerTeamadapter bowlersAdapter;
    PlayerDetailAdapter adapter;

    private Integer cacheCurrentStep;
    ProgressBar progressBar;
    TextView tvGameTitle,tvLeagueMatchTime;

    int which;
    TextView errorText;
    TextView tvPreview;
    LinearLayout llTeamPreview;
    TextView tvSelectedPlayer,tvSelectedPlayer1,tvSelectedPlayer2,tvSelectedPlayer3;
    ArrayList<User> playerList;
    KeeperTeamAdapter keeperAdapter;
    AllRounderTeamAdapter arAdapter;
    BatsmenTeamAdapter batsMenadApter;
    ArrayList<TeamSelectionTeamDetailsModel> batsMenList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> bowlersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> keepersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> allRoundersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> totalPlayersList = new ArrayList<>();
    double totalPoints = 0.0;
    int isSelected = 0;

    BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_create_team);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar's back arrow does not close the screen directly. It shows the leave alert
        // instead, so a half-built team is not dropped silently.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertMessage();
            }
        });
        coordinator = findViewById(R.id.mycoordinator);
        ((TextView) toolbar.findViewById(R.id.custom_toolbar_title)).setText("Create Team");
        teamShortName = GlobalData.getInstance().getTeamShortName();
        matchStartDate = getIntent().getStringExtra("matchStartDate");

        playerList = new ArrayList<>();

        playerListView = (RecyclerView) findViewById(R.id.player_list);
        new LinearLayoutManager(getApplicationContext());

        imgPreview = (ImageView) findViewById(R.id.img_preview);

        playerHolder = (RelativeLayout) findViewById(R.id.lay_player);
        progressBar = (ProgressBar)findViewById(R.id.progress_bar);
        errorText = (TextView)findViewById(R.id.error_text);

        tvPlayerNo = (TextView) playerHolder.findViewById(R.id.tv_player_no);
        tvCreditLeft = (TextView) playerHolder.findViewById(R.id.tv_credit_left);
        Button btMoveNext = (Button) playerHolder.findViewById(R.id.bt_next);
        tvPickedUser = findViewById(R.id.tv_pick_user);
        rlBatsmen = findViewById(R.id.rl_batsmen);
        rlKeeper = findViewById(R.id.rl_keeper);
        rlAllRounder = findViewById(R.id.rl_all_rounder);
        rlBowler = findViewById(R.id.rl_bowler);

        ivBatsmen = findViewById(R.id.iv_batsmen);
        ivKeeper = findViewById(R.id.iv_keeper);
        ivAllRounder = findViewById(R.id.iv_all_rounder);
        ivBowler = findViewById(R.id.iv_bowler);
        ivTeamOneLogo = findViewById(R.id.iv_team_one_logo);
        ivTeamTwoLogo = findViewById(R.id.iv_team_two_logo);
        tvBatsMen = findViewById(R.id.tv_bats_men);
        tvAllRounder = findViewById(R.id.tv_all_rounder);
        tvKeeper = findViewById(R.id.tv_keeper);
        tvBowler = findViewById(R.id.tv_bowler);
        tvGameTitle = findViewById(R.id.tv_game_title);
        tvLeagueMatchTime = findViewById(R.id.tv_league_match_time);
        llTeamPreview = findViewById(R.id.ll_team_preview);

        // All listeners below are attached only when a network is present. Offline, the role tabs,
        // preview and next button keep no click handlers and only the snack bar appears.
        if (NetworkUtils.isInNetwork(FootBallCreateTeamActivity.this)) {

            // The squad is requested for the season and match keys held in GlobalData, so those
            // must be set before this screen starts.
            final Call<PlayersListRestResponseModel> call =
                    JavaRestServiceWithoutContentType.createService(JavaApiService.class).
                            teamSelection(GlobalData.getInstance().getSeasonKey(),GlobalData.getInstance().getMatchKey());
            pDialog = new ProgressDialog(FootBallCreateTeamActivity.this);
            // Not cancelable, so the user cannot touch the list until onResponse or onFailure
            // dismisses it.
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");
            // Resources.getDrawable(int, Theme) exists only from API 21. Older devices keep the
            // default spinner.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
            }
            pDialog.show();
            call.enqueue(new Callback<PlayersListRestResponseModel>() {
                @Override
                public void onResponse(Call<PlayersListRestResponseModel> call1, Response<PlayersListRestResponseModel> response) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        teamDetailsList = response.body().getResult();
                        firstTeamId = GlobalData.getInstance().getFirstTeamName();
                        secondTeamId = GlobalData.getInstance().getSecondTeamName();
                        // An empty or missing squad only shows a toast. The logos, title and
                        // keeper tab below are still set up, over empty lists.
                        if (teamDetailsList == null || teamDetailsList.size() == 0) {
                            Toast.makeText(mContext, "Team squad not prepared for this match", Toast.LENGTH_SHORT).show();
                        } else {
                            // Role 1 = batsman, 2 = bowler, 3 = keeper, anything else = all-rounder
                            for (int i = 0; i < teamDetailsList.size(); i++) {
                                if (teamDetailsList.get(i).getPlayerRole() == 1) {
                                    batsMenList.add(teamDetailsList.get(i));
                                } else if (teamDetailsList.get(i).getPlayerRole() == 2) {
                                    bowlersList.add(teamDetailsList.get(i));
                                } else if (teamDetailsList.get(i).getPlayerRole() == 3) {
                                    keepersList.add(teamDetailsList.get(i));
                                } else {
                                    allRoundersList.add(teamDetailsList.get(i));
                                }
                            }
                        }

                        // Logo file names from GlobalData are appended to a fixed image base path.
                        Picasso.with(FootBallCreateTeamActivity.this).load("http://cdn.example/" +
                                "assets/images/" + GlobalData.getInstance().getTeamOneLogo()).fit().into(ivTeamOneLogo);
                        Picasso.with(FootBallCreateTeamActivity.this).load("http://cdn.example/" +
                                "assets/images/" + GlobalData.getInstance().getTeamTwoLogo()).fit().into(ivTeamTwoLogo);

                        tvGameTitle.setText(teamShortName);
                        tvLeagueMatchTime.setText(matchStartDate);
                        // This callback runs after onCreate has returned, because Retrofit
                        // delivers callbacks on the main thread. So the keeper listener set
                        // further down is already installed, and this switches the list to keepers
                        // once the squad is sorted.
                        rlKeeper.performClick();
                    } else {
                        // This error code means the session is no longer valid. The server's
                        // message is toasted whether or not the session alert is shown.
                        if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                            Utility.sessionAlert(FootBallCreateTeamActivity.this);
                        }
                        Toast.makeText(mContext, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed only after the body is handled, so the dialog stays up for the
                    // whole sort and tab switch.
                    pDialog.dismiss();

                }

                @Override
                public void onFailure(Call<PlayersListRestResponseModel> call1, Throwable t) {
                    pDialog.dismiss();
                    Toast.makeText(FootBallCreateTeamActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }


            });

            btMoveNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Moving on needs at least 11 counted players. Fewer only shows a toast.
                    if (playersCount >= 11) {
                        Intent intent = new Intent(FootBallCreateTeamActivity.this, PickCapViceCapActivity.class);
                        intent.putExtra("Bm", new Gson().toJson(selectedBMList));
                        intent.putExtra("AR", new Gson().toJson(selectedARList));
                        // Keepers travel under "WK" and come from teamModels, not keepersList.
                        intent.putExtra("WK", new Gson().toJson(teamModels));
                        intent.putExtra("Bw", new Gson().toJson(selectedBowlersList));
                        // This local list shadows the field of the same name, so the field stays
                        // empty.
                        ArrayList<TeamSelectionTeamDetailsModel> totalPlayersList = new ArrayList<>();
                        totalPlayersList.addAll(selectedBMList);
                        totalPlayersList.addAll(selectedARList);
                        totalPlayersList.addAll(teamModels);
                        totalPlayersList.addAll(selectedBowlersList);
                        // The order is batsmen, all-rounders, keepers, bowlers. The same list is
                        // also stored in GlobalData for the next screen.
                        GlobalData.getInstance().setTeamSelectionTeamDetailsModels(totalPlayersList);
                        // A second putExtra with the same key replaces the first. So "Bw" finally
                        // carries all picked players, not just bowlers.
                        intent.putExtra("Bw", new Gson().toJson(totalPlayersList));
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "Team count should be equal to 11", Toast.LENGTH_SHORT).show();
                    }


                }
            });

            // The adapter wraps the same list objects the callback fills with add(). The lists are
            // never reassigned, so later tab clicks that build new adapters show the sorted
            // players.
            batsMenadApter = new BatsmenTeamAdapter(batsMenList);
            RecyclerView.LayoutManager manager = new LinearLayoutManager(FootBallCreateTeamActivity.this);
            playerListView.setLayoutManager(manager);
            playerListView.setAdapter(batsMenadApter);
            // No listener is attached to rlBatsmen yet, so this click runs no handler. The batsmen
            // list shows only because the adapter was set directly above.
            rlBatsmen.performClick();
            // Each tab click makes a fresh adapter and layout manager over the current role list.
            // Only the clicked tab's icon turns red and the other three are reset to white.
            rlBatsmen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvPickedUser.setText("Pick 3-5 Batsmen");
                    // Icons and labels are only ever made visible in these handlers. None of them
                    // hides another tab's views.
                    ivBatsmen.setVisibility(View.VISIBLE);
                    tvBatsMen.setVisibility(View.VISIBLE);
                    ivKeeper.setImageResource(R.drawable.whitewicket);
                    ivAllRounder.setImageResource(R.drawable.whitebatnball);
                    ivBowler.setImageResource(R.drawable.whiteball);
                    ivBatsmen.setImageResource(R.drawable.redbat);
                    batsMenadApter = new BatsmenTeamAdapter(batsMenList);
                    RecyclerView.LayoutManager manager = new LinearLayoutManager(FootBallCreateTeamActivity.this);
                    playerListView.setLayoutManager(manager);
                    playerListView.setAdapter(batsMenadApter);


                }
            });
            rlKeeper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvPickedUser.setText("Pick 1 Wicket Keeper");
                    ivKeeper.setVisibility(View.VISIBLE);
                    tvKeeper.setVisibility(View.VISIBLE);
                    ivKeeper.setImageResource(R.drawable.redwicket);
                    ivAllRounder.setImageResource(R.drawable.whitebatnball);
                    ivBowler.setImageResource(R.drawable.whiteball);
                    ivBatsmen.setImageResource(R.drawable.whitebat);
                    keeperAdapter = new KeeperTeamAdapter(keepersList);
                    RecyclerView.LayoutManager manager = new LinearLayoutManager(FootBallCreateTeamActivity.this);
                    playerListView.setLayoutManager(manager);
                    playerListView.setAdapter(keeperAdapter);
                }
            });
            rlAllRounder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvPickedUser.setText("Pick 1-3 All Rounders");
                    ivAllRounder.setVisibility(View.VISIBLE);
                    tvAllRounder.setVisibility(View.VISIBLE);
                    ivKeeper.setImageResource(R.drawable.whitewicket);
                    ivAllRounder.setImageResource(R.drawable.redbatnball);
                    ivBowler.setImageResource(R.drawable.whiteball);
                    ivBatsmen.setImageResource(R.drawable.whitebat);
                    arAdapter = new AllRounderTeamAdapter(allRoundersList);
                    RecyclerView.LayoutManager manager = new LinearLayoutManager(FootBallCreateTeamActivity.this);
                    playerListView.setLayoutManager(manager);
                    playerListView.setAdapter(arAdapter);
                }
            });
            rlBowler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvPickedUser.setText("Pick 3-5 Bowlers");
                    ivBowler.setVisibility(View.VISIBLE);
                    tvBowler.setVisibility(View.VISIBLE);
                    ivKeeper.setImageResource(R.drawable.whitewicket);
                    ivAllRounder.setImageResource(R.drawable.whitebatnball);
                    ivBowler.setImageResource(R.drawable.redball);
                    ivBatsmen.setImageResource(R.drawable.whitebat);
                    bowlersAdapter = new BowlerTeamadapter(bowlersList);
                    RecyclerView.LayoutManager manager = new LinearLayoutManager(FootBallCreateTeamActivity.this);
                    playerListView.setLayoutManager(manager);
                    playerListView.setAdapter(bowlersAdapter);
                }
            });

            Button btNext = (Button) findViewById(R.id.bt_next);

            llTeamPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomsheetDialog();
                }
            });


        }
        else {
            AlertUtils.showSnack(FootBallCreateTeamActivity.this, tvAllRounder, getString(R.string.no_internet));
        }
}


    /**
     * Posts the stored post params to the game list URL under the tag "getPlayerListTask". Success
     * reveals the player holder. Failure hides the progress bar and shows a message in errorText.
     */
    private void getPlayerListTask() {

        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);

        VolleyHelper vHelper = VolleyHelper.getInstance(this);

        HashMap<String, String> headers = vHelper.getPostParams();
        vHelper.addVolleyRequestListeners(Api.getInstance().gameListUrl, Request.Method.POST, headers, new VolleyHelper.VolleyHelperInterface() {
            @Override
            public void onSuccess(String response) {
                playerHolder.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onError(String error, VolleyError volleyError) {
                progressBar.setVisibility(View.GONE);

                // The error string is first read as a JSON body with a "message" field. Any
                // failure, whether not JSON or no such field, falls back to a message chosen by
                // the Volley error type.
                try {
                    JSONObject json = new JSONObject(error);
                    errorText.setText(json.getString("message"));
                    errorText.setVisibility(View.VISIBLE);

                } catch (Exception e) {

                    // An error type not listed here leaves errorText's old text unchanged, but the
                    // view is still made visible.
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
     * The returned step survives a configuration change. The recreated activity can read it
     * through getLastCustomNonConfigurationInstance.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return breadcrumbsView.getCurrentStep();
    }

    /**
     * Sums the players' credit values as whole numbers. A null or empty list gives 0. For example,
     * credits "9", "8" and "10" give 27.
     */
    private int salaryCount(final ArrayList<TeamSelectionTeamDetailsModel> playersList) {
        int values = 0;
        if (playersList != null && !playersList.isEmpty()) {
            for (final TeamSelectionTeamDetailsModel player : playersList) {
                // Integer.parseInt accepts only whole numbers. A credit such as "8.5" or an empty
                // string throws NumberFormatException, and nothing here catches it.
                int salary = Integer.parseInt(player.getCreditValue());
                values += salary;
            }
        }
        return values;
    }


}
