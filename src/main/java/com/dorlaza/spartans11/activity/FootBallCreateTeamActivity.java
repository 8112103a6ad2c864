/*
 * Lets the user pick an 11-player fantasy squad for one match from a roster fetched with Retrofit,
 * then passes the picks on to the captain screen. onCreate loads the roster, sorts it by role into
 * four lists and wires four tabs. Each tab puts a newly built role adapter into one shared
 * RecyclerView. Each adapter's add and remove buttons edit state the whole activity shares: the
 * four picked lists, the credit total totalPoints, the per-side counters teamOneCount and
 * teamTwoCount, and the squad size playersCount, after which a helper refreshes the header labels.
 * Pick flags live on the player models, so a tab switch that rebuilds an adapter still shows
 * earlier picks, and the next button sends the picks on as JSON once playersCount reaches 11.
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
import android.view.Window;
import android.view.WindowManager;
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
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dorlaza.spartans11.retrofit.RestService;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.victoralbertos.breadcumbs_view.BreadcrumbsView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every rule check for a pick lives in the add handlers of the inner adapters. The activity's own
 * methods load the roster, switch tabs, draw the preview, confirm leaving and move on to the
 * captain screen.
 */
public class FootBallCreateTeamActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and used as the Toast context inside the inner adapters and the
     * Retrofit callback, where a bare this would be the anonymous class.
     */
    Context mContext;
    CoordinatorLayout coordinator;
    Toolbar toolbar;
    RelativeLayout playerHolder;
    /**
     * Both are looked up inside playerHolder. Each adapter's update helper rewrites them after
     * every add or remove, as "picked/11" and "credits left/100".
     */
    private TextView tvPlayerNo, tvCreditLeft;
    /**
     * tvPickedUser holds the current tab's pick hint. The other four show how many players of each
     * role are picked, and a role's counter is made visible the first time its tab is clicked.
     */
    TextView tvPickedUser,tvBatsMen,
            tvAllRounder,tvKeeper,tvBowler;
    private BreadcrumbsView breadcrumbsView;
    /**
     * The four tab rows. Clicking one swaps the shared list to that role's adapter and recolours
     * the four role icons.
     */
    RelativeLayout rlBatsmen,rlKeeper,rlAllRounder,rlBowler;
    ImageView imgPreview,ivBatsmen,ivBowler,ivKeeper,ivAllRounder
            ,ivTeamOneLogo,ivTeamTwoLogo;
    ImageView imgtype,imgtype1,imgtype2,imgtype3;
    /**
     * Picked players per side. An update helper adds one when the tapped model's selected flag is
     * set, and a remove handler takes one off. A player whose short name doesn't match firstTeamId
     * counts toward teamTwoCount. An add is refused once the player's side already holds 7.
     */
    int teamOneCount,teamTwoCount;
    /**
     * firstTeamId and secondTeamId take the two team names from GlobalData on a successful load.
     * They are compared, ignoring case, with each player's country short name, and stay null until
     * then.
     */
    String firstTeamId,secondTeamId,firstTeamName,secondTeamName,matchStartDate;
    /**
     * Replaced by the response's result list. The four role lists below are filled from it once,
     * during the first successful load.
     */
    ArrayList<TeamSelectionTeamDetailsModel> teamDetailsList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> matchTimeList =  new ArrayList<>();
    /**
     * Blocking loading dialog shown while the roster request runs and dismissed on each outcome of
     * the callback.
     */
    ProgressDialog pDialog;
    /**
     * Sum of the four picked-list sizes. Most add handlers compute it before inserting, to test
     * the keeper-after-7 rule, and each update helper recomputes it after the change. The next
     * button therefore reads the count left by the latest add or remove.
     */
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
    /**
     * Rebuilt on each click of the matching tab over the same role list, so these fields hold
     * whichever instance was built last.
     */
    KeeperTeamAdapter keeperAdapter;
    AllRounderTeamAdapter arAdapter;
    BatsmenTeamAdapter batsMenadApter;
    /**
     * Full roster per role. The adapters keep references to these same list objects, not copies,
     * and mark picks through each model's selected flag, so picks survive an adapter being
     * rebuilt.
     */
    ArrayList<TeamSelectionTeamDetailsModel> batsMenList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> bowlersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> keepersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> allRoundersList = new ArrayList<>();
    /**
     * teamModels holds the picked wicket keeper. The keeper adapter only adds to it while it is
     * empty, so it has at most one entry and the other adapters test its size to see whether a
     * keeper is chosen.
     */
    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    /**
     * The three picked lists hold the other players in tap order. They feed the counters, the
     * credit label, the preview sheet and the extras sent to the captain screen.
     */
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> totalPlayersList = new ArrayList<>();
    /**
     * Running sum of picked credit values, capped at 100. Once a player passes the side cap, the
     * add handler adds that player's credit first and subtracts it again on any later refusal. A
     * remove also takes it off, so between taps it tracks the credits of the current picks.
     */
    double totalPoints = 0.0;
    /**
     * Counts "Insufficient Credits" refusals. Both branches that test it show the same toast and
     * make the same refund, so only the counter differs.
     */
    int isSelected = 0;

    /**
     * The preview sheet shown last. It is replaced on each open and dismissed only by its own
     * close image.
     */
    BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout has to be set before any of the findViewById lookups below, which would
        // otherwise return null.
        setContentView(R.layout.activity_create_team);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar's up arrow shows the same discard dialog as the back button instead of
        // leaving at once.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertMessage();
            }
        });
        coordinator = findViewById(R.id.mycoordinator);
        ((TextView) toolbar.findViewById(R.id.custom_toolbar_title)).setText("Create Team");
        // Both values come from the GlobalData singleton. They reach the header only after a
        // successful load.
        teamShortName = GlobalData.getInstance().getTeamShortName();
        matchStartDate = GlobalData.getInstance().getMatchStartDate();

        // Starts empty.
        playerList = new ArrayList<>();

        playerListView = (RecyclerView) findViewById(R.id.player_list);
        new LinearLayoutManager(getApplicationContext());

        imgPreview = (ImageView) findViewById(R.id.img_preview);

        playerHolder = (RelativeLayout) findViewById(R.id.lay_player);
        progressBar = (ProgressBar)findViewById(R.id.progress_bar);
        errorText = (TextView)findViewById(R.id.error_text);

        // These three views are looked up inside playerHolder rather than the whole layout, so
        // their ids resolve within that bar.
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

        // Without a connection only the snackbar in the else branch runs. No roster request is
        // made and none of the tab, next or preview listeners are set.
        if (NetworkUtils.isInNetwork(FootBallCreateTeamActivity.this)) {

            // The call is only built here; nothing goes over the network until enqueue below. The
            // season and match keys both come from GlobalData.
            final Call<PlayersListRestResponseModel> call =
                    JavaRestServiceWithoutContentType.createService(JavaApiService.class).
                            teamSelection(GlobalData.getInstance().getSeasonKey(),GlobalData.getInstance().getMatchKey());
            pDialog = new ProgressDialog(FootBallCreateTeamActivity.this);
            // Not cancelable, so the user can't dismiss it and reach the still empty lists before
            // the roster request ends.
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");
            // The getDrawable overload that takes a theme exists from API 21, hence the version
            // check. Older devices keep the default spinner.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
            }
            // Shown before enqueue so it is already up when any callback arrives.
            pDialog.show();
            // enqueue runs the request off the main thread. Retrofit's default Android executor
            // then posts this callback to the main thread after onCreate has finished, so the tab
            // listeners it triggers are already set.
            call.enqueue(new Callback<PlayersListRestResponseModel>() {
                @Override
                public void onResponse(Call<PlayersListRestResponseModel> call1, Response<PlayersListRestResponseModel> response) {
                    // Retrofit leaves body() null for responses that aren't 2xx, and message() is
                    // then the HTTP reason phrase. The early return skips the dismiss at the end
                    // of this method, so the dialog is dismissed here.
                    if (response.body() == null) {
                        pDialog.dismiss();
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Any status other than "success", in any letter case, goes to the error
                    // branch below.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The returned list replaces the empty one made at construction and
                        // becomes the source for the role split.
                        teamDetailsList = response.body().getResult();
                        // The side "ids" are the team names from GlobalData. Every per-side check
                        // in the adapters compares them with a player's country short name.
                        firstTeamId = GlobalData.getInstance().getFirstTeamName();
                        secondTeamId = GlobalData.getInstance().getSecondTeamName();
                        // With no players the role lists stay empty but the rest of this branch
                        // still runs: the logos load, the header is set and the keeper tab opens
                        // on an empty list.
                        if (teamDetailsList == null || teamDetailsList.size() == 0) {
                            Toast.makeText(mContext, "Team squad not prepared for this match", Toast.LENGTH_SHORT).show();
                        } else {
                            // Role 1 = batsman, 2 = bowler, 3 = keeper, anything else = all-rounder
                            for (int i = 0; i < teamDetailsList.size(); i++) {
                                // getPlayerRole is read again for each test. A role outside 1 to
                                // 3, for example 0 or 4, lands in the all-rounder list.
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

                        // fit() makes Picasso wait until the ImageView has been measured and then
                        // scale the logo to that size. The second call does the same for the other
                        // side's logo.
                        Picasso.with(FootBallCreateTeamActivity.this).load("http://cdn.example/" +
                                "assets/images/" + GlobalData.getInstance().getTeamOneLogo()).fit().into(ivTeamOneLogo);
                        Picasso.with(FootBallCreateTeamActivity.this).load("http://cdn.example/" +
                                "assets/images/" + GlobalData.getInstance().getTeamTwoLogo()).fit().into(ivTeamTwoLogo);

                        // The short team name and match start date read at the start of onCreate
                        // are shown only now, together with the loaded roster.
                        tvGameTitle.setText(teamShortName);
                        tvLeagueMatchTime.setText(matchStartDate);
                        // Runs the keeper tab's listener, so the screen opens on the keeper list
                        // with its hint and red keeper icon.
                        rlKeeper.performClick();
                    } else {
                        // The session alert is shown only for this error code. The server's error
                        // message is toasted for every error, including this one.
                        if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                            Utility.sessionAlert(FootBallCreateTeamActivity.this);
                        }
                        Toast.makeText(mContext, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Shared by the success and error branches. The null-body path has already
                    // dismissed the dialog and returned.
                    pDialog.dismiss();

                }

                @Override
                public void onFailure(Call<PlayersListRestResponseModel> call1, Throwable t) {
                    // Called for network failures and for bodies that can't be converted. Nothing
                    // is loaded, so the role lists stay empty.
                    pDialog.dismiss();
                    Toast.makeText(FootBallCreateTeamActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }


            });

            // Moves on to the captain screen, but only with a full squad.
            btMoveNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // playersCount holds whatever the last add, remove or helper set, so it
                    // reaches 11 right after the eleventh pick. Below that the toast shows and
                    // nothing is sent.
                    if (playersCount >= 11) {
                        Intent intent = new Intent(FootBallCreateTeamActivity.this, PickCapViceCapActivity.class);
                        // Each role's picks go as a Gson JSON array under its own key: "Bm"
                        // batsmen, "AR" all-rounders, "WK" keeper and "Bw" bowlers.
                        intent.putExtra("Bm", new Gson().toJson(selectedBMList));
                        intent.putExtra("AR", new Gson().toJson(selectedARList));
                        intent.putExtra("WK", new Gson().toJson(teamModels));
                        intent.putExtra("Bw", new Gson().toJson(selectedBowlersList));
                        // A local list, not the field of the same name. It joins the picks in the
                        // order batsmen, all-rounders, keeper, bowlers, and the same list is
                        // stored in GlobalData.
                        ArrayList<TeamSelectionTeamDetailsModel> totalPlayersList = new ArrayList<>();
                        totalPlayersList.addAll(selectedBMList);
                        totalPlayersList.addAll(selectedARList);
                        totalPlayersList.addAll(teamModels);
                        totalPlayersList.addAll(selectedBowlersList);
                        GlobalData.getInstance().setTeamSelectionTeamDetailsModels(totalPlayersList);
                        // putExtra with a key already present replaces its value, so "Bw" ends up
                        // carrying the joined squad rather than the bowlers alone.
                        intent.putExtra("Bw", new Gson().toJson(totalPlayersList));
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "Team count should be equal to 11", Toast.LENGTH_SHORT).show();
                    }


                }
            });

            // Until the roster arrives the shared list shows this adapter over the still empty
            // batsmen list. The response then switches to the keeper tab.
            batsMenadApter = new BatsmenTeamAdapter(batsMenList);
            RecyclerView.LayoutManager manager = new LinearLayoutManager(FootBallCreateTeamActivity.this);
            playerListView.setLayoutManager(manager);
            playerListView.setAdapter(batsMenadApter);
            rlBatsmen.performClick();
            // Each tab listener follows the same steps. It sets the pick hint, makes its own role
            // icon red and the other three white, makes its own icon and counter visible, and
            // builds a new adapter and LayoutManager over the full role list.
            rlBatsmen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The hint text is only shown to the user. The add handlers enforce their own
                    // caps, such as 5 batsmen, and they don't require the lower bound of 3.
                    tvPickedUser.setText("Pick 3-5 Batsmen");
                    ivBatsmen.setVisibility(View.VISIBLE);
                    tvBatsMen.setVisibility(View.VISIBLE);
                    ivKeeper.setImageResource(R.drawable.whitewicket);
                    ivAllRounder.setImageResource(R.drawable.whitebatnball);
                    ivBowler.setImageResource(R.drawable.whiteball);
                    ivBatsmen.setImageResource(R.drawable.redbat);
                    // A fresh adapter rebinds every row, and each row reads its add or remove icon
                    // from the model's selected flag. Picks made earlier on this tab therefore
                    // still show after switching back.
                    batsMenadApter = new BatsmenTeamAdapter(batsMenList);
                    // A new LayoutManager starts at the top of the list, so each tab switch
                    // scrolls back to the first player.
                    RecyclerView.LayoutManager manager = new LinearLayoutManager(FootBallCreateTeamActivity.this);
                    playerListView.setLayoutManager(manager);
                    playerListView.setAdapter(batsMenadApter);


                }
            });
            // Keeper tab. Its list is keepersList, and picks from it go into teamModels.
            rlKeeper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The keeper adapter allows one pick at most, matching this hint.
                    tvPickedUser.setText("Pick 1 Wicket Keeper");
                    ivKeeper.setVisibility(View.VISIBLE);
                    tvKeeper.setVisibility(View.VISIBLE);
                    ivKeeper.setImageResource(R.drawable.redwicket);
                    ivAllRounder.setImageResource(R.drawable.whitebatnball);
                    ivBowler.setImageResource(R.drawable.whiteball);
                    ivBatsmen.setImageResource(R.drawable.whitebat);
                    // The new keeper adapter holds the same keepersList object, so flags set by an
                    // earlier instance still show.
                    keeperAdapter = new KeeperTeamAdapter(keepersList);
                    RecyclerView.LayoutManager manager = new LinearLayoutManager(FootBallCreateTeamActivity.this);
                    playerListView.setLayoutManager(manager);
                    playerListView.setAdapter(keeperAdapter);
                }
            });
            // All-rounder tab over allRoundersList. That list also holds every player whose role
            // is not 1, 2 or 3.
            rlAllRounder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The all-rounder adapter caps this role at 3, as the hint says.
                    tvPickedUser.setText("Pick 1-3 All Rounders");
                    ivAllRounder.setVisibility(View.VISIBLE);
                    tvAllRounder.setVisibility(View.VISIBLE);
                    ivKeeper.setImageResource(R.drawable.whitewicket);
                    ivAllRounder.setImageResource(R.drawable.redbatnball);
                    ivBowler.setImageResource(R.drawable.whiteball);
                    ivBatsmen.setImageResource(R.drawable.whitebat);
                    // The all-rounder add handler picks from allRoundersList by position, which
                    // works because this adapter is built over that same list.
                    arAdapter = new AllRounderTeamAdapter(allRoundersList);
                    RecyclerView.LayoutManager manager = new LinearLayoutManager(FootBallCreateTeamActivity.this);
                    playerListView.setLayoutManager(manager);
                    playerListView.setAdapter(arAdapter);
                }
            });
            // Bowler tab over bowlersList.
            rlBowler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bowler adapter caps this role at 5.
                    tvPickedUser.setText("Pick 3-5 Bowlers");
                    ivBowler.setVisibility(View.VISIBLE);
                    tvBowler.setVisibility(View.VISIBLE);
                    ivKeeper.setImageResource(R.drawable.whitewicket);
                    ivAllRounder.setImageResource(R.drawable.whitebatnball);
                    ivBowler.setImageResource(R.drawable.redball);
                    ivBatsmen.setImageResource(R.drawable.whitebat);
                    // Picks made with any earlier bowler adapter stay in selectedBowlersList and
                    // on the models' flags, so the rows keep showing their remove icon.
                    bowlersAdapter = new BowlerTeamadapter(bowlersList);
                    RecyclerView.LayoutManager manager = new LinearLayoutManager(FootBallCreateTeamActivity.this);
                    playerListView.setLayoutManager(manager);
                    playerListView.setAdapter(bowlersAdapter);
                }
            });

            Button btNext = (Button) findViewById(R.id.bt_next);

            // The preview sheet is rebuilt from the current picks each time the bar is tapped.
            llTeamPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomsheetDialog();
                }
            });


        }
        else {
            // Only the snackbar runs offline. With no listeners set here, only the toolbar arrow
            // and the back button react.
            AlertUtils.showSnack(FootBallCreateTeamActivity.this, tvAllRounder, getString(R.string.no_internet));
        }
}


    /**
     * Posts to gameListUrl through VolleyHelper and toggles the progress bar, the player bar and
     * the error text. On success the response body is not read; only the views change.
     */
    private void getPlayerListTask() {

        // Shows the spinner and hides any earlier error before the request starts, so a stale
        // message doesn't stay on screen during a retry.
        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);

        VolleyHelper vHelper = VolleyHelper.getInstance(this);

        // The map built by getPostParams is passed in the argument position that this local
        // variable's name calls headers.
        HashMap<String, String> headers = vHelper.getPostParams();
        vHelper.addVolleyRequestListeners(Api.getInstance().gameListUrl, Request.Method.POST, headers, new VolleyHelper.VolleyHelperInterface() {
            @Override
            public void onSuccess(String response) {
                // A successful response reveals the player bar and hides the spinner.
                playerHolder.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onError(String error, VolleyError volleyError) {
                // Hides the spinner before deciding which error text to show.
                progressBar.setVisibility(View.GONE);

                try {
                    // First tries the error body as a JSON object with a "message" field. A body
                    // that isn't JSON, or lacks that field, throws and falls through to the typed
                    // messages in the catch block.
                    JSONObject json = new JSONObject(error);
                    errorText.setText(json.getString("message"));
                    errorText.setVisibility(View.VISIBLE);

                } catch (Exception e) {

                    // Maps Volley's error subclasses to string resources. Any other error type
                    // leaves errorText with whatever text it held before.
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

                    // errorText is made visible even when no type above matched.
                    errorText.setVisibility(View.VISIBLE);

                }
            }
        }, "getPlayerListTask");

    }

    /**
     * The returned step, or null when there is no breadcrumbs view, survives a configuration
     * change. The recreated activity can read it through getLastCustomNonConfigurationInstance.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return breadcrumbsView != null ? breadcrumbsView.getCurrentStep() : null;
    }

    /**
     * Sums the players' credit values and returns the total as a whole number, dropping any
     * fraction. A null or empty list gives 0. For example, credits "9", "8" and "10" give 27.
     */
    private int salaryCount(final ArrayList<TeamSelectionTeamDetailsModel> playersList) {
        double values = 0;
        if (playersList != null && !playersList.isEmpty()) {
            for (final TeamSelectionTeamDetailsModel player : playersList) {
                // Double.parseDouble accepts decimal credits such as "8.5". An empty string still
                // throws NumberFormatException, and nothing here catches it.
                double salary = Double.parseDouble(player.getCreditValue());
                values += salary;
            }
        }
        return (int) values;
    }


    /**
     * Builds the preview sheet from the four picked lists. Each call inflates a new layout, so
     * nothing from an earlier opening carries over. Each role section reads its list size and
     * fills that many slots with name, side colour and photo.
     */
    public void bottomsheetDialog() {
        // Inflated without a parent; setContentView below attaches it to the sheet.
        View bottomView = getLayoutInflater().inflate(R.layout.bottom_team_preview_activity, null);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(bottomView);
        // Together with the next call, taps outside and the back button don't close the sheet;
        // only the close image below does.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();


        // The close image is the only way to dismiss this sheet, given the two settings above.
        ImageView mClose_btn = bottomView.findViewById(R.id.img_close);

        mClose_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });


        // Slot containers whose background shows the player's side. mRelativeLayout1 is the keeper
        // slot, 2 to 6 the batsmen, 7 to 9 the all-rounders and 10 to 14 the bowlers, in the order
        // the branches below use them.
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
        RelativeLayout mRelativeLayout15 = bottomView.findViewById(R.id.rl_ct_bat_five);

        // Keeper row, name and photo. Each role below has one row, name view and image per slot:
        // five for batsmen, three for all-rounders, five for bowlers.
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
            // Only a size of 1 has a branch, matching the keeper adapter's limit of one. An empty
            // list skips the section and leaves the keeper row as the layout inflates it.
            int teamLength = teamModels.size();
            if (teamLength == 1) {

                // Both the row and its name view are made visible, so the slot shows no matter how
                // the layout file sets them.
                mkeeperRow.setVisibility(View.VISIBLE);
                mkeeperName.setVisibility(View.VISIBLE);
                mkeeperName.setText(teamModels.get(0).getPlayerFullName());
                // A player whose country short name matches firstTeamId gets the
                // bg_myteam_player_blue drawable as background, and every other player gets
                // Color.RED. The match ignores case, so "ab" and "AB" count as the same team.
                // Every slot below uses this same rule.
                if (firstTeamId.equalsIgnoreCase(teamModels.get(0).getCountryShortName())) {

                    mRelativeLayout1.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {

                    mRelativeLayout1.setBackgroundColor(Color.RED);
                }

                // The photo URL is RestService.BASE_URL_IMAGE, then "thumb/", the player's api id
                // and URLConstants.IMAGE_EXTENSION. A failed load shows bigcontest, and the 40 by
                // 40 centre crop goes into the circular image found again by id.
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
            // Sizes 1 to 5 each have a branch that fills the first n batsman slots in tap order
            // and hides the rest. A size above 5 matches no branch and leaves every row as
            // inflated.
            int teamLength = selectedBMList.size();
            // One batsman: slot one takes player 0 with container 2, and slots two to five are
            // hidden below.
            if (teamLength == 1) {
                mbat_one_row.setVisibility(View.VISIBLE);
                mbat_one_Name.setVisibility(View.VISIBLE);
                mbat_one_Name.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())) {
                    mRelativeLayout2.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout2.setBackgroundColor(Color.RED);
                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat1));

                // Slots past the list size are set GONE so they take no space in the sheet.
                mbat_two_row.setVisibility(View.GONE);
                mbat_three_row.setVisibility(View.GONE);
                mbat_four_row.setVisibility(View.GONE);
                mbat_five_row.setVisibility(View.GONE);
            } else if (teamLength == 2) {
                // Two batsmen: slots one and two take players 0 and 1 with containers 2 and 3, and
                // slots three to five are hidden.
                mbat_one_row.setVisibility(View.VISIBLE);
                mbat_one_Name.setVisibility(View.VISIBLE);
                mbat_one_Name.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())) {
                    mRelativeLayout2.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    mRelativeLayout3.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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

                // Three batsmen fill slots one to three with containers 2 to 4, and slots four and
                // five are hidden.
                mbat_one_row.setVisibility(View.VISIBLE);
                mbat_one_Name.setVisibility(View.VISIBLE);
                mbat_one_Name.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())) {
                    mRelativeLayout2.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    mRelativeLayout3.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    mRelativeLayout4.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                // Four batsmen fill slots one to four with containers 2 to 5, and only slot five
                // is hidden.
                mbat_one_row.setVisibility(View.VISIBLE);
                mbat_one_Name.setVisibility(View.VISIBLE);
                mbat_one_Name.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())) {
                    mRelativeLayout2.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    mRelativeLayout3.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    mRelativeLayout4.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    mRelativeLayout5.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                // Five batsmen fill every slot with containers 2 to 6, so no batsman row is
                // hidden.
                mbat_one_row.setVisibility(View.VISIBLE);
                mbat_one_Name.setVisibility(View.VISIBLE);
                mbat_one_Name.setText(selectedBMList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(0).getCountryShortName())) {
                    mRelativeLayout2.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    mRelativeLayout3.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    mRelativeLayout4.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
                    mRelativeLayout5.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    mRelativeLayout5.setBackgroundColor(Color.RED);
                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBMList.get(3).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bat4));

                mbat_five_row.setVisibility(View.VISIBLE);
                mbat_five_Name.setVisibility(View.VISIBLE);
                mbat_five_Name.setText(selectedBMList.get(4).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBMList.get(4).getCountryShortName())) {
                    mRelativeLayout6.setBackgroundResource(R.drawable.bg_myteam_player_blue);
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
            // Sizes 1 to 3 each have a branch; the all-rounder add path caps this list at 3. An
            // empty list skips the section and leaves the rows as inflated.
            int teamLength = selectedARList.size();
            // One all-rounder goes into slot one with container 7.
            if (teamLength == 1) {
                mall_one_row.setVisibility(View.VISIBLE);
                mall_one_Name.setVisibility(View.VISIBLE);
                mall_one_Name.setText(selectedARList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(0).getCountryShortName())) {
                    mRelativeLayout7.setBackgroundResource(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout7.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedARList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_allround_1));

                // With one all-rounder, slots two and three are hidden.
                mall_two_row.setVisibility(View.GONE);
                mall_three_row.setVisibility(View.GONE);
            } else if (teamLength == 2) {
                // Two all-rounders fill slots one and two with containers 7 and 8, and slot three
                // is hidden.
                mall_one_row.setVisibility(View.VISIBLE);
                mall_one_Name.setVisibility(View.VISIBLE);
                mall_one_Name.setText(selectedARList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(0).getCountryShortName())) {
                    mRelativeLayout7.setBackgroundResource(R.drawable.bg_myteam_player_blue);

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
                    mRelativeLayout8.setBackgroundResource(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout8.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedARList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_allround_2));

                mall_three_row.setVisibility(View.GONE);
            } else if (teamLength == 3) {
                // Three all-rounders fill containers 7 to 9 and hide nothing.
                mall_one_row.setVisibility(View.VISIBLE);
                mall_one_Name.setVisibility(View.VISIBLE);
                mall_one_Name.setText(selectedARList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(0).getCountryShortName())) {
                    mRelativeLayout7.setBackgroundResource(R.drawable.bg_myteam_player_blue);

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
                    mRelativeLayout8.setBackgroundResource(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout8.setBackgroundColor(Color.RED);

                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedARList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_allround_2));

                mall_three_row.setVisibility(View.VISIBLE);
                mall_three_Name.setVisibility(View.VISIBLE);
                mall_three_Name.setText(selectedARList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedARList.get(2).getCountryShortName())) {
                    mRelativeLayout9.setBackgroundResource(R.drawable.bg_myteam_player_blue);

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
            // Bowler sizes 1 to 5 map to slots one to five with containers 10 to 14. As with the
            // batsmen, slots past the size are hidden and a size above 5 has no branch.
            int teamLength = selectedBowlersList.size();
            // One bowler goes into slot one with container 10.
            if (teamLength == 1) {
                mbowl_one_row.setVisibility(View.VISIBLE);
                mbowl_one_Name.setVisibility(View.VISIBLE);
                mbowl_one_Name.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())) {
                    mRelativeLayout10.setBackgroundResource(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout10.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_1));
                // With one bowler, slots two to five are hidden.
                mbowl_two_row.setVisibility(View.GONE);
                mbowl_three_row.setVisibility(View.GONE);
                mbowl_four_row.setVisibility(View.GONE);
                mbowl_five_row.setVisibility(View.GONE);
            } else if (teamLength == 2) {
                // Two bowlers fill slots one and two with containers 10 and 11.
                mbowl_one_row.setVisibility(View.VISIBLE);
                mbowl_one_Name.setVisibility(View.VISIBLE);
                mbowl_one_Name.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())) {
                    mRelativeLayout10.setBackgroundResource(R.drawable.bg_myteam_player_blue);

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
                    mRelativeLayout11.setBackgroundResource(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout11.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_2));
                // With two bowlers, slots three to five are hidden.
                mbowl_three_row.setVisibility(View.GONE);
                mbowl_four_row.setVisibility(View.GONE);
                mbowl_five_row.setVisibility(View.GONE);
            } else if (teamLength == 3) {
                // Three bowlers fill slots one to three with containers 10 to 12, and slots four
                // and five are hidden.
                mbowl_one_row.setVisibility(View.VISIBLE);
                mbowl_one_Name.setVisibility(View.VISIBLE);
                mbowl_one_Name.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())) {
                    mRelativeLayout10.setBackgroundResource(R.drawable.bg_myteam_player_blue);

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
                    mRelativeLayout11.setBackgroundResource(R.drawable.bg_myteam_player_blue);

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
                    mRelativeLayout12.setBackgroundResource(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout12.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_3));
                mbowl_four_row.setVisibility(View.GONE);
                mbowl_five_row.setVisibility(View.GONE);
            } else if (teamLength == 4) {
                // Four bowlers fill slots one to four with containers 10 to 13.
                mbowl_one_row.setVisibility(View.VISIBLE);
                mbowl_one_Name.setVisibility(View.VISIBLE);
                mbowl_one_Name.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())) {
                    mRelativeLayout10.setBackgroundResource(R.drawable.bg_myteam_player_blue);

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
                    mRelativeLayout11.setBackgroundResource(R.drawable.bg_myteam_player_blue);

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
                    mRelativeLayout12.setBackgroundResource(R.drawable.bg_myteam_player_blue);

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
                    mRelativeLayout13.setBackgroundResource(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout13.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(3).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_4));
                // With four bowlers only slot five is hidden.
                mbowl_five_row.setVisibility(View.GONE);
            } else if (teamLength == 5) {
                // Five bowlers fill every slot with containers 10 to 14, so no bowler row is
                // hidden.
                mbowl_one_row.setVisibility(View.VISIBLE);
                mbowl_one_Name.setVisibility(View.VISIBLE);
                mbowl_one_Name.setText(selectedBowlersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(0).getCountryShortName())) {
                    mRelativeLayout10.setBackgroundResource(R.drawable.bg_myteam_player_blue);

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
                    mRelativeLayout11.setBackgroundResource(R.drawable.bg_myteam_player_blue);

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
                    mRelativeLayout12.setBackgroundResource(R.drawable.bg_myteam_player_blue);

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
                    mRelativeLayout13.setBackgroundResource(R.drawable.bg_myteam_player_blue);

                } else {
                    mRelativeLayout13.setBackgroundColor(Color.RED);


                }

                Picasso.with(this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedBowlersList.get(3).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) bottomView.findViewById(R.id.img_bowl_4));

                mbowl_five_row.setVisibility(View.VISIBLE);
                mbowl_five_Name.setVisibility(View.VISIBLE);
                mbowl_five_Name.setText(selectedBowlersList.get(4).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedBowlersList.get(4).getCountryShortName())) {
                    mRelativeLayout14.setBackgroundResource(R.drawable.bg_myteam_player_blue);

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
     * Asks before discarding the picks. Both the toolbar arrow and the back button call it.
     */
    public void showAlertMessage() {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setTitle("Your team will be deleted");
        builder.setMessage("Are sure you want to delete your team?");
        // Cancel only closes the dialog, so the picks and the screen stay as they were.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {


                dialog.dismiss();


            }
        });
        // Delete only finishes the activity. Nothing is sent or saved here, so the picks held in
        // this activity's fields are discarded with it.
        builder.setPositiveButton("Delete",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();

                    }
                });
        AlertDialog dialog = builder.create();
        // getWindow is read after create() and before show(), and the animation style is set on
        // that window's attribute object.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogTheme;

        dialog.show();
    }


    public void createTeam() {

    }

    /**
     * super.onBackPressed is not called, so back only opens the dialog. The screen closes through
     * its Delete button.
     */
    @Override
    public void onBackPressed() {
        showAlertMessage();

    }


    /**
     * Bowler list adapter. An add passes, in order, the 7-per-side cap, the 100-credit budget, the
     * full-squad and balance checks, the keeper-after-7 rule and the 5-bowler cap. A remove undoes
     * one pick.
     */
    private class BowlerTeamadapter extends RecyclerView.Adapter<BowlerTeamadapter.BowlersViewHolder> {
        ArrayList<TeamSelectionTeamDetailsModel> mBowlersList;

        /**
         * Keeps the passed list itself, so marking a model selected is seen by the activity and by
         * any later adapter over the same list.
         */
        public BowlerTeamadapter(ArrayList<TeamSelectionTeamDetailsModel> mPlayerModelArrayList) {
            mBowlersList = mPlayerModelArrayList;
        }

        @NonNull
        @Override
        public BowlersViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            // Inflating without a parent drops the root layout params from the XML, so full-width,
            // wrap-height params are set by hand.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamplayer_list, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BowlersViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final BowlerTeamadapter.BowlersViewHolder holder, final int position) {

            // Each row shows the player's full name, country short name and credit value.
            holder.tvPlayerName.setText(mBowlersList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mBowlersList.get(position).getCountryShortName());
            // The credit string is shown exactly as the server sent it.
            holder.tvPlayerPoints.setText(mBowlersList.get(position).getCreditValue());
            // The role icon is fixed per adapter; here it is the ball drawable.
            holder.playerType.setImageResource(R.drawable.ball);

            // A synchronous exception from the Picasso call falls back to the local spartan_icon.
            // A failed download instead shows R.drawable.player through error().
            try {
                Picasso.with(FootBallCreateTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" +mBowlersList.get(position).getApi_id()+URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player)
                        .resize(50, 50)
                        .centerCrop()
                        .into(holder.playerImage);
            }catch (Exception e){
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }

            // Recycled rows take their add or remove icon from the model, not from the holder's
            // last state, so a reused row can't show another player's pick.
            if(mBowlersList.get(position).isSelected()){
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            }else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }

            // Tapping the photo stores the model in GlobalData and opens PlayerActivity with its
            // playerId.
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mBowlersList.get(position));
                    Intent intent = new Intent(FootBallCreateTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId" ,mBowlersList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });

            // Add handler. Two side blocks check the same rules: one for firstTeamId with
            // teamOneCount, one for secondTeamId with teamTwoCount.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Counted before this bowler is added, so 7 here means 7 players were already
                    // picked.
                    playersCount= teamModels.size()+selectedBMList.size()+selectedARList.size()+selectedBowlersList.size();

                    // Side test. The second-side test below is a separate if, so a player whose
                    // short name matches neither team triggers nothing, not even a toast.
                    if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        // The side cap is checked before any credit is added, so refusing here
                        // needs no refund.
                        if(teamOneCount<7) {

                            // The credit is added on trial and each refusal below subtracts it
                            // again. Example: 94.5 picked plus a 6.0 bowler gives 100.5, over
                            // budget, so "Insufficient Credits" shows and the total returns to
                            // 94.5.
                            totalPoints = totalPoints + Double.parseDouble(mBowlersList.get(position).getCreditValue());
                            if (totalPoints <= 100) {


                                // Squad already holds 11 players in one of the allowed formations
                                if((teamModels.size()==1 && selectedBMList.size()==4 && selectedBowlersList.size()==3 && selectedARList.size()==3)||
                                        (teamModels.size()==1 && selectedBMList.size()==3 && selectedBowlersList.size()==4 && selectedARList.size()==3)||
                                        (teamModels.size()==1 && selectedBMList.size()==5 && selectedBowlersList.size()==3 && selectedARList.size()==2)||
                                        (teamModels.size()==1 && selectedBMList.size()==3 && selectedBowlersList.size()==5 && selectedARList.size()==2)||
                                        (teamModels.size()==1 && selectedBMList.size()==4 && selectedBowlersList.size()==5 && selectedARList.size()==1)||
                                        (teamModels.size()==1 && selectedBMList.size()==4 && selectedBowlersList.size()==4 & selectedARList.size()==2)||
                                        (teamModels.size()==1 && selectedBMList.size()==5 && selectedBowlersList.size()==4 && selectedARList.size()==1))
                                {
                                    // Each listed combination already sums to 11, e.g. keeper 1,
                                    // batsmen 4, bowlers 3 and all-rounders 3. The single & in the
                                    // sixth case evaluates both sides but gives the same result as
                                    // &&.
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                                }else if((selectedARList.size()==0 &&  selectedBowlersList.size()==5 && selectedBMList.size()==4)||
                                        (selectedARList.size()==0 &&  selectedBowlersList.size()==4 && selectedBMList.size()==5)) {
                                    // Refuses a bowler while 9 are picked with no all-rounder: 4
                                    // batsmen and 5 bowlers, or 5 batsmen and 4 bowlers.
                                    Toast.makeText(mContext, "Every team needs atleast 1 All-Rounder", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                }else if(selectedBowlersList.size()==4 && selectedARList.size()==3){

                                    // With 4 bowlers and 3 all-rounders picked, a fifth bowler is
                                    // refused even when the squad still has room.
                                    Toast.makeText(mContext, "Max 4 bowlers are allowed when 3 all-rounders are selected", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                                }else if(playersCount >= 7) {

                            // Once 7 players were picked before this tap, a bowler is only added
                            // with a keeper in place. For example, 3 batsmen and 4 bowlers but no
                            // keeper gives this toast and a refund.
                            if (teamModels.size() < 1) {
                                        Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                            } else if (selectedBowlersList.size() < 5) {
                                // The row flips at once. The model's flag is set as well, so a
                                // later rebind shows the same state.
                                holder.imgAdd.setVisibility(View.GONE);
                                holder.imgClose.setVisibility(View.VISIBLE);
                                selectedBowlersList.add(mBowlersList.get(position));
                                    mBowlersList.get(position).setSelected(true);
                                // Called after both the list add and setSelected, because the
                                // helper reads the new list size and, finding the flag set, raises
                                // the side counter.
                                selectedBowlersUpdated(position,true);

                            } else {
                                        // A sixth bowler is refused here, after the keeper test
                                        // has passed.
                                        Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                            }
                        }else{
                            // Fewer than 7 were picked, so no keeper is needed yet and only the
                            // 5-bowler cap applies.
                            if (selectedBowlersList.size() < 5) {
                                holder.imgAdd.setVisibility(View.GONE);
                                holder.imgClose.setVisibility(View.VISIBLE);
                                mBowlersList.get(position).setSelected(true);
                                selectedBowlersList.add(mBowlersList.get(position));
                                selectedBowlersUpdated(position,true);
                            }else{
                                Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                            }


                        }

                            // Refreshes the bowler counter after every outcome inside the budget,
                            // whether or not the bowler was added.
                            if (selectedBowlersList != null) {
                                tvBowler.setText(selectedBowlersList.size() + "");
                            } else {
                                tvBowler.setText("0");
                            }

                            } else {
                                // Over budget. Double.parseDouble(String.valueOf(totalPoints))
                                // gives back the same double, so both branches make the same
                                // refund.
                                if(isSelected==0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    isSelected++;
                                }else{
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else {
                            // Reached when this side already has 7 picks. No credit was added, so
                            // none is taken back.
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();

                        }
                    }
                    // Same sequence for the second side, gated by teamTwoCount instead of
                    // teamOneCount.
                    if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if(teamTwoCount<7) {

                            // Trial add of the credit. For example, 80.0 picked plus an 8.5 bowler
                            // makes 88.5, within budget, so the role checks run.
                            totalPoints = totalPoints + Double.parseDouble(mBowlersList.get(position).getCreditValue());
                            if (totalPoints <= 100) {


                                // Squad already holds 11 players in one of the allowed formations
                                if((teamModels.size()==1 && selectedBMList.size()==4 && selectedBowlersList.size()==3 && selectedARList.size()==3)||
                                        (teamModels.size()==1 && selectedBMList.size()==3 && selectedBowlersList.size()==4 && selectedARList.size()==3)||
                                        (teamModels.size()==1 && selectedBMList.size()==5 && selectedBowlersList.size()==3 && selectedARList.size()==2)||
                                        (teamModels.size()==1 && selectedBMList.size()==3 && selectedBowlersList.size()==5 && selectedARList.size()==2)||
                                        (teamModels.size()==1 && selectedBMList.size()==4 && selectedBowlersList.size()==5 && selectedARList.size()==1)||
                                        (teamModels.size()==1 && selectedBMList.size()==4 && selectedBowlersList.size()==4 & selectedARList.size()==2)||
                                        (teamModels.size()==1 && selectedBMList.size()==5 && selectedBowlersList.size()==4 && selectedARList.size()==1))
                                {
                                    // The squad already matches one of the 11-player combinations
                                    // listed above, so the trial credit is taken back.
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                                }else if((selectedARList.size()==0 &&  selectedBowlersList.size()==5 && selectedBMList.size()==4)||
                                        (selectedARList.size()==0 &&  selectedBowlersList.size()==4 && selectedBMList.size()==5)) {
                                    // Same no-all-rounder check as on the first side: 9 picked
                                    // with none of them an all-rounder.
                                    Toast.makeText(mContext, "Every team needs atleast 1 All-Rounder", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                }else if(selectedBowlersList.size()==4 && selectedARList.size()==3){

                                    Toast.makeText(mContext, "Max 4 bowlers are allowed when 3 all-rounders are selected", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                                }else if(playersCount >= 7) {

                                    // Keeper rule for the second side, with the same 7-player
                                    // threshold counted before this tap.
                                    if (teamModels.size() < 1) {
                                        Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                                    } else if (selectedBowlersList.size() < 5) {
                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        selectedBowlersList.add(mBowlersList.get(position));
                                        mBowlersList.get(position).setSelected(true);
                                        selectedBowlersUpdated(position,true);

                                    } else {
                                        Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                                    }
                                }else{
                                    // Under 7 picked, so only the 5-bowler cap applies.
                                    if (selectedBowlersList.size() < 5) {
                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        mBowlersList.get(position).setSelected(true);
                                        selectedBowlersList.add(mBowlersList.get(position));
                                        selectedBowlersUpdated(position,true);
                                    }else{
                                        Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                                    }


                                }

                                if (selectedBowlersList != null) {
                                    tvBowler.setText(selectedBowlersList.size() + "");
                                } else {
                                    tvBowler.setText("0");
                                }

                            } else {
                                // Over budget on the second side; the refund matches the first
                                // side's.
                                if(isSelected==0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    isSelected++;
                                }else{
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else {
                            // The second side already has 7 picks; nothing was added, so nothing
                            // is refunded.
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            });

            // Removes this bowler's pick. It restores the add icon, drops the matching entry,
            // refunds the credit, clears the flag and lowers the side counter.
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    // Matches by playerId ignoring case, not by object identity. If no entry
                    // matches, no credit is refunded and no counter changes, though the icons
                    // still flip.
                    for(int i=0;i<selectedBowlersList.size();i++){
                        if(selectedBowlersList.get(i).getPlayerId().equalsIgnoreCase(mBowlersList.get(position).getPlayerId())){
                            selectedBowlersList.remove(i);
                            totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                            mBowlersList.get(position).setSelected(false);
                            // Uses the same side test as the helper's increment, so a player
                            // counted in teamTwoCount is taken off teamTwoCount.
                            if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                teamOneCount--;
                            }else {
                                teamTwoCount--;
                            }
                        }
                    }
                    // Called after the flag is cleared, so the helper only recounts and refreshes
                    // the labels without touching the side counters.
                    selectedBowlersUpdated(position,false);



                    // The bowler counter shows the list size after the removal.
                    if(selectedBowlersList != null) {
                        tvBowler.setText(selectedBowlersList.size()+"");
                    }else{
                        tvBowler.setText("0");
                    }
                }
            });

        }

        /**
         * Shared by the bowler add and remove paths. It recomputes playersCount, raises the side
         * counter when the model's selected flag is set, and rewrites the two header labels.
         */
        private ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersUpdated(int position, boolean isChecked) {

            playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() +
                    selectedBowlersList.size();
            // On an add the flag is already set and the side counter goes up. On a remove it is
            // already cleared, so the counters are left to the remove handler.
            if (mBowlersList.get(position).isSelected()) {
                if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId))
                    teamOneCount++;
                else
                    teamTwoCount++;
            }
            // Both labels are checked for null before writing.
            if (tvPlayerNo != null)
                tvPlayerNo.setText(playersCount + "/11");
            if (tvCreditLeft != null) {
                // Credits left are 100 minus the four per-list sums, each cut to a whole number by
                // salaryCount. Example: an 8.5 keeper and two 9.5 batsmen give 8 + 19 = 27, so the
                // label reads "73/100" while totalPoints is 27.5.
                tvCreditLeft.setText((100 -
                        (
                                salaryCount(teamModels) +
                                        salaryCount(selectedARList) +
                                        salaryCount(selectedBMList) +
                                        salaryCount(selectedBowlersList)

                        ))
                        + "/100");
            }
            // Returns the bowler picks after the update.
            return selectedBowlersList;
        }

        @Override
        public int getItemCount() {
            // One row per player in the full bowler list.
            return mBowlersList.size();
        }

        /**
         * Holds the row views of item_teamplayer_list, the layout shared by all four adapters.
         */
        public class BowlersViewHolder extends RecyclerView.ViewHolder {
            ImageView playerImage,playerType,imgAdd,imgClose;
            TextView tvPlayerName,tvPlayerTeam,tvPlayerPoints;
            LinearLayout llSelectedPlayer;
            public BowlersViewHolder(View view) {
                super(view);
                playerImage = (ImageView) view.findViewById(R.id.player_image);
                playerType = (ImageView) view.findViewById(R.id.img_player_type);
                tvPlayerName = (TextView) view.findViewById(R.id.tv_player_name);
                tvPlayerTeam = (TextView) view.findViewById(R.id.tv_team);
                tvPlayerPoints = (TextView)view.findViewById(R.id.tv_point);
                imgAdd = (ImageView) view.findViewById(R.id.img_add);
                imgClose = (ImageView)view.findViewById(R.id.img_close);
                llSelectedPlayer = (LinearLayout)view.findViewById(R.id.ll_selected_player);
            }
        }

    }

    /**
     * All-rounder list adapter. Its add path keeps the side cap, the budget, the full-squad check
     * and a 3-player cap. It also refuses a pick when 2 all-rounders sit beside 5 batsmen or 5
     * bowlers.
     */
    private class AllRounderTeamAdapter extends RecyclerView.Adapter<AllRounderTeamAdapter.ARViewHolder> {

        ArrayList<TeamSelectionTeamDetailsModel> mARArryList;

        /**
         * Keeps the passed list itself; the all-rounder tab passes allRoundersList.
         */
        public AllRounderTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> arArryList) {
            mARArryList = arArryList;
        }

        @NonNull
        @Override
        public ARViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_teamplayer_list, null);

            // create ViewHolder

            final ARViewHolder viewHolder = new ARViewHolder(view);
            // Layout params are set by hand because the row was inflated without a parent.
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final FootBallCreateTeamActivity.AllRounderTeamAdapter.ARViewHolder holder, final int position) {
            holder.tvPlayerName.setText(mARArryList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mARArryList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mARArryList.get(position).getCreditValue());
            // The role icon for this adapter is the bat-and-ball drawable.
            holder.playerType.setImageResource(R.drawable.batnball);

            // A synchronous Picasso exception falls back to spartan_icon; a failed download shows
            // R.drawable.player.
            try {
                Picasso.with(FootBallCreateTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + mARArryList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player).resize(50, 50).centerCrop().into(holder.playerImage);
            } catch (Exception e) {
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }

            // Row icons follow the model's selected flag, so recycled rows stay correct.
            if (mARArryList.get(position).isSelected()) {
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }

            // Opens the player detail screen for the tapped all-rounder, passing the model through
            // GlobalData and the id as an extra.
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mARArryList.get(position));
                    Intent intent = new Intent(FootBallCreateTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId", mARArryList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });

            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Counted before the pick, for the keeper-after-7 rule.
                    playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();

                    // Separate side tests: a player matching neither team name gets no response.
                    if (mARArryList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        if (teamOneCount < 7) {
                            // Trial credit add, undone by every refusal below. Example: 97.0
                            // picked plus a 9.0 all-rounder gives 106.0, so the pick is refused
                            // and 97.0 restored.
                            totalPoints = totalPoints + Double.parseDouble(mARArryList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                // Team already holds a full line-up of 11 players
                                if (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3 || teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3 || teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2 || teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2 || teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 && selectedARList.size() == 1 || teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2 || teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 && selectedARList.size() == 1) {
                                    // Same full-squad combinations as the other adapters, for
                                    // example 1 + 3 + 5 + 2 = 11.
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                } else if (selectedBMList.size() != 5 && selectedBowlersList.size() != 5 || selectedARList.size() != 2) {
                                    // Once 7 were picked before this tap, the keeper must already
                                    // be chosen.
                                    if (playersCount >= 7) {
                                        if (teamModels.size() < 1) {
                                            Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        } else if (selectedARList.size() < 3) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);

                                            // allRoundersList is the list this adapter was built
                                            // with in the all-rounder tab, so this is the tapped
                                            // row's model.
                                            selectedARList.add(allRoundersList.get(position));
                                            mARArryList.get(position).setSelected(true);
                                            // Runs after the add and the flag, so the helper sees
                                            // the new size and raises the side counter.
                                            selectedARUpdated(position, true);
                                        } else {
                                            // A fourth all-rounder is refused and its credit
                                            // returned.
                                            Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        }
                                    } else {
                                        // Under 7 picked: only the 3-player cap applies.
                                        if (selectedARList.size() < 3) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);

                                            selectedARList.add(allRoundersList.get(position));
                                            mARArryList.get(position).setSelected(true);
                                            selectedARUpdated(position, true);
                                        } else {
                                            Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        }
                                    }
                                } else {
                                    // The else-if above reads as (batsmen != 5 && bowlers != 5) ||
                                    // all-rounders != 2, since && binds tighter than ||. This
                                    // branch therefore runs only with exactly 2 all-rounders and 5
                                    // batsmen or 5 bowlers, e.g. no keeper, 5 batsmen, 2 bowlers,
                                    // 2 all-rounders.
                                    Toast.makeText(mContext, "Min 2 All-rounders are allowed while 5 batsmen or bowlers are selected", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                }
                                // Refreshes the all-rounder counter after any outcome within
                                // budget.
                                if (selectedARList != null) {
                                    tvAllRounder.setText(selectedARList.size() + "");
                                } else {
                                    tvAllRounder.setText("0");
                                }
                            } else {
                                // Over budget; both branches refund the same amount and show the
                                // same toast.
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
                            // Side cap reached before any credit was added, so there is nothing to
                            // undo.
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Same checks for the second side, gated by teamTwoCount.
                    if (mARArryList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if (teamTwoCount < 7) {
                            // Trial credit add for the second side.
                            totalPoints = totalPoints + Double.parseDouble(mARArryList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                // Team already holds a full line-up of 11 players
                                if (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3 || teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3 || teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2 || teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2 || teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 && selectedARList.size() == 1 || teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2 || teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 && selectedARList.size() == 1) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                } else if (selectedBMList.size() != 5 && selectedBowlersList.size() != 5 || selectedARList.size() != 2) {
                                    if (playersCount >= 7) {
                                        if (teamModels.size() < 1) {
                                            Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        } else if (selectedARList.size() < 3) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);

                                            selectedARList.add(allRoundersList.get(position));
                                            mARArryList.get(position).setSelected(true);
                                            selectedARUpdated(position, true);
                                        } else {
                                            Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        }
                                    } else {
                                        if (selectedARList.size() < 3) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);

                                            selectedARList.add(allRoundersList.get(position));
                                            mARArryList.get(position).setSelected(true);
                                            selectedARUpdated(position, true);
                                        } else {
                                            Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        }
                                    }
                                } else {
                                    // Same branch as on the first side: exactly 2 all-rounders
                                    // with 5 batsmen or 5 bowlers refuses another all-rounder.
                                    Toast.makeText(mContext, "Min 2 All-rounders are allowed while 5 batsmen or bowlers are selected", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                }
                                if (selectedARList != null) {
                                    tvAllRounder.setText(selectedARList.size() + "");
                                } else {
                                    tvAllRounder.setText("0");
                                }
                            } else {
                                // Over budget on the second side; same refund as the first side.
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

            // Removes this all-rounder's pick and undoes its credit and side count.
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    // Matches by playerId ignoring case. With no match, the icons flip but nothing
                    // is refunded or recounted.
                    for (int i = 0; i < selectedARList.size(); i++) {
                        if (selectedARList.get(i).getPlayerId().equalsIgnoreCase(mARArryList.get(position).getPlayerId())) {
                            selectedARList.remove(i);

                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());

                            mARArryList.get(position).setSelected(false);

                            // The side test mirrors the helper's increment, so each counter is
                            // lowered only for players it counted.
                            if (mARArryList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                teamOneCount = teamOneCount - 1;
                            } else {
                                teamTwoCount = teamTwoCount - 1;
                            }
                        }
                    }

                    // Called after the flag is cleared, so only playersCount and the labels
                    // change.
                    selectedARUpdated(position, false);
                    if (selectedARList != null) {
                        tvAllRounder.setText(selectedARList.size() + "");
                    } else {
                        tvAllRounder.setText("0");
                    }
                }
            });
        }

        /**
         * Recomputes playersCount, raises the side counter when the model's flag is set, and
         * rewrites the header labels.
         */
        private ArrayList<TeamSelectionTeamDetailsModel> selectedARUpdated(int position, boolean isAdded) {

            playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();

            if (mARArryList.get(position).isSelected()) {
                if (mARArryList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;

                } else {
                    teamTwoCount = teamTwoCount + 1;

                }
            }

            if (tvPlayerNo != null)
                tvPlayerNo.setText(playersCount+0 + "/" + 11);
            if (tvCreditLeft != null)
                tvCreditLeft.setText((100 - (salaryCount(teamModels) + salaryCount(selectedARList) + salaryCount(selectedBMList) + salaryCount(selectedBowlersList))) + "/100");

            return selectedARList;
        }



        @Override
        public int getItemCount() {
            // One row per player in the full all-rounder list.
            return mARArryList.size();
        }

        /**
         * Row views for one all-rounder, from the shared item layout.
         */
        public class ARViewHolder extends RecyclerView.ViewHolder {

            ImageView playerImage;
            ImageView playerType;
            TextView tvPlayerName;
            TextView tvPlayerTeam;
            TextView tvPlayerPoints;
            ImageView imgAdd;
            ImageView imgClose;
            LinearLayout llSelectedPlayer;

            public ARViewHolder(View view) {
                super(view);
                playerImage = view.findViewById(R.id.player_image);
                playerType = view.findViewById(R.id.img_player_type);
                tvPlayerName = view.findViewById(R.id.tv_player_name);
                tvPlayerTeam = view.findViewById(R.id.tv_team);
                tvPlayerPoints = view.findViewById(R.id.tv_point);
                imgAdd = view.findViewById(R.id.img_add);
                imgClose = view.findViewById(R.id.img_close);
                llSelectedPlayer = view.findViewById(R.id.ll_selected_player);

            }
        }


    }


    /**
     * Keeper list adapter. It has no role-mix checks: an add only keeps the side cap, the budget
     * and the single-keeper limit.
     */
    private class KeeperTeamAdapter extends RecyclerView.Adapter<KeeperTeamAdapter.KeeperViewHolder> {

        ArrayList<TeamSelectionTeamDetailsModel> mKeeperArrayList;

        public KeeperTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> recyclerFootballkeeperTeamInfo) {
            // Keeps keepersList itself, so selection flags are shared with the activity.
            mKeeperArrayList = recyclerFootballkeeperTeamInfo;

        }

        @NonNull
        @Override
        public KeeperViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Inflated without a parent, so full-width, wrap-height params are set by hand.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teamplayer_list, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new KeeperViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull KeeperViewHolder keeperViewHolder, final int position) {

            keeperViewHolder.tvPlayerName.setText(mKeeperArrayList.get(position).getPlayerFullName());
            keeperViewHolder.tvPlayerTeam.setText(mKeeperArrayList.get(position).getCountryShortName());
            keeperViewHolder.tvPlayerPoints.setText(mKeeperArrayList.get(position).getCreditValue());
            // The role icon for this adapter is the wicket drawable.
            keeperViewHolder.playerType.setImageResource(R.drawable.wicket);

            // A synchronous Picasso exception falls back to spartan_icon; a failed download shows
            // R.drawable.player.
            try {
                Picasso.with(FootBallCreateTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + mKeeperArrayList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION).error(R.drawable.player).resize(50, 50).centerCrop().into(keeperViewHolder.playerImage);
            } catch (Exception e) {
                keeperViewHolder.playerImage.setImageResource(R.drawable.spartan_icon);
            }

            // The icon state comes from the model's flag, so a rebuilt adapter still shows the
            // picked keeper.
            if (mKeeperArrayList.get(position).isSelected()) {
                keeperViewHolder.imgClose.setVisibility(View.VISIBLE);
                keeperViewHolder.imgAdd.setVisibility(View.GONE);
            } else {
                keeperViewHolder.imgAdd.setVisibility(View.VISIBLE);
                keeperViewHolder.imgClose.setVisibility(View.GONE);
            }

            // Opens the player detail screen for the tapped keeper.
            keeperViewHolder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mKeeperArrayList.get(position));
                    Intent intent = new Intent(FootBallCreateTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId", mKeeperArrayList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });


            keeperViewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Counted before the pick and used only in the branch test below.
                    playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();

                    if (mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        if (teamOneCount < 7) {
                            // Trial credit add, undone if the keeper isn't taken.
                            totalPoints = totalPoints + Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                // With a keeper already in teamModels, every path here ends in
                                // "only 1 wicket keeper allowed" and a refund, whatever the squad
                                // size. With none, the else-if below adds the keeper.
                                if (playersCount >= 7 && teamModels.size()>=1) {
                                    if (teamModels.size() < 1) {
                                        mKeeperArrayList.get(position).setSelected(true);
                                        keeperViewHolder.imgAdd.setVisibility(View.GONE);
                                        keeperViewHolder.imgClose.setVisibility(View.VISIBLE);
                                        teamModels.add(mKeeperArrayList.get(position));
                                        isdataUpdated(position, true);

                                    } else {
                                        Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    }
                                } else if (teamModels.size() < 1) {
                                    // Adds the keeper whenever teamModels is empty, however many
                                    // other players are picked.
                                    keeperViewHolder.imgAdd.setVisibility(View.GONE);
                                    keeperViewHolder.imgClose.setVisibility(View.VISIBLE);
                                    mKeeperArrayList.get(position).setSelected(true);
                                    teamModels.add(mKeeperArrayList.get(position));
                                    // Called after the add and the flag, so the helper counts the
                                    // keeper toward its side.
                                    isdataUpdated(position, true);

                                } else {
                                    Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                }

                            } else {

                                // Over budget; same refund and toast in both branches.
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // The first side already has 7 picks, so the keeper is refused without
                            // touching credits.
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }


                    // Same checks for the second side, gated by teamTwoCount.
                    if (mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if (teamTwoCount < 7) {
                            totalPoints = totalPoints + Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                if (playersCount >= 7 && teamModels.size()>=1) {
                                    if (teamModels.size() < 1) {
                                        mKeeperArrayList.get(position).setSelected(true);
                                        keeperViewHolder.imgAdd.setVisibility(View.GONE);
                                        keeperViewHolder.imgClose.setVisibility(View.VISIBLE);
                                        teamModels.add(mKeeperArrayList.get(position));
                                        isdataUpdated(position, true);

                                    } else {
                                        Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    }
                                } else if (teamModels.size() < 1) {
                                    // A keeper from the second side is added only while no keeper
                                    // is picked.
                                    keeperViewHolder.imgAdd.setVisibility(View.GONE);
                                    keeperViewHolder.imgClose.setVisibility(View.VISIBLE);
                                    mKeeperArrayList.get(position).setSelected(true);
                                    teamModels.add(mKeeperArrayList.get(position));
                                    isdataUpdated(position, true);

                                } else {
                                    Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                }

                            } else {

                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }

                            }
                        } else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }


                    // Refreshes the keeper counter after every tap, including refusals and players
                    // matching neither side.
                    if (teamModels != null)
                        tvKeeper.setText(teamModels.size() + "");
                    else tvKeeper.setText("0");


                }
            });

            // Removes the keeper pick, refunds its credit and lowers its side counter.
            keeperViewHolder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keeperViewHolder.imgAdd.setVisibility(View.VISIBLE);
                    keeperViewHolder.imgClose.setVisibility(View.GONE);

                    // Matches by playerId ignoring case; with no match only the icons flip.
                    for (int i = 0; i < teamModels.size(); i++) {
                        if (teamModels.get(i).getPlayerId().equalsIgnoreCase(mKeeperArrayList.get(position).getPlayerId())) {
                            teamModels.remove(i);
                            totalPoints = totalPoints - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                            mKeeperArrayList.get(position).setSelected(false);


                            if (mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                teamOneCount = teamOneCount - 1;

                            } else {
                                teamTwoCount = teamTwoCount - 1;

                            }
                        }
                    }
                    // Called after the flag is cleared, so only playersCount and the labels
                    // change.
                    isdataUpdated(position, false);

                    if (teamModels != null)
                        tvKeeper.setText(teamModels.size() + "");
                    else tvKeeper.setText("0");
                }
            });

        }

        /**
         * Same update as the other helpers, recomputing the count and the labels and raising the
         * side counter for a selected keeper.
         */
        public ArrayList<TeamSelectionTeamDetailsModel> isdataUpdated(int position, boolean isAdded) {

            playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();

            if (mKeeperArrayList.get(position).isSelected()) {
                if (mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;

                } else {
                    teamTwoCount = teamTwoCount + 1;

                }
            }

            if (tvPlayerNo != null)
                tvPlayerNo.setText(playersCount+0 + "/" + 11);
            if (tvCreditLeft != null)
                tvCreditLeft.setText((100 - (salaryCount(teamModels) + salaryCount(selectedARList) + salaryCount(selectedBMList) + salaryCount(selectedBowlersList))) + "/100");

            return teamModels;
        }

        @Override
        public int getItemCount() {
            // One row per player in the full keeper list.
            return mKeeperArrayList.size();
        }

        /**
         * Row views for one keeper, from the shared item layout.
         */
        public class KeeperViewHolder extends RecyclerView.ViewHolder {
            ImageView playerImage;
            ImageView playerType;
            TextView tvPlayerName;
            TextView tvPlayerTeam;
            TextView tvPlayerPoints;
            ImageView imgAdd;
            ImageView imgClose;
            LinearLayout llSelectedTeam;

            public KeeperViewHolder(View view) {
                super(view);
                playerImage = view.findViewById(R.id.player_image);
                playerType = view.findViewById(R.id.img_player_type);
                tvPlayerName = view.findViewById(R.id.tv_player_name);
                tvPlayerTeam = view.findViewById(R.id.tv_team);
                tvPlayerPoints = view.findViewById(R.id.tv_point);
                imgAdd = view.findViewById(R.id.img_add);
                imgClose = view.findViewById(R.id.img_close);
                llSelectedTeam = view.findViewById(R.id.ll_selected_player);
            }
        }
    }


    /**
     * Batsmen list adapter. An add passes the side cap, the budget, the full-squad check, the
     * no-all-rounder check, a balance check, the keeper-after-7 rule and the 5-batsmen cap.
     */
    private class BatsmenTeamAdapter extends RecyclerView.Adapter<BatsmenTeamAdapter.BatsMenViewHoder> {

        ArrayList<TeamSelectionTeamDetailsModel> mBatsMenArrayList;

        public BatsmenTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> recyclerBatsmenTeamInfo) {
            // Keeps batsMenList itself, so picks show in any later adapter built over it.
            mBatsMenArrayList = recyclerBatsmenTeamInfo;
        }



        /**
         * Recomputes playersCount, raises the side counter when the model's flag is set, and
         * rewrites the header labels; both add and remove call it.
         */
        private ArrayList<TeamSelectionTeamDetailsModel> selectedBMUpdated(int position, boolean isAdded) {

            playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();

            // On a remove the flag is already cleared, so no counter changes here.
            if (mBatsMenArrayList.get(position).isSelected()) {
                if (mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;

                } else {
                    teamTwoCount = teamTwoCount + 1;

                }
            }

            if (tvPlayerNo != null)
                tvPlayerNo.setText(playersCount+0 + "/" + 11);
            if (tvCreditLeft != null)
                tvCreditLeft.setText((100 - (salaryCount(teamModels) + salaryCount(selectedARList) + salaryCount(selectedBMList) + salaryCount(selectedBowlersList))) + "/100");

            return selectedBMList;
        }

        @NonNull
        @Override
        public BatsMenViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Inflated without a parent, so full-width, wrap-height params are set by hand.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teamplayer_list, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BatsMenViewHoder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull final BatsMenViewHoder holder, final int position) {
            holder.tvPlayerName.setText(mBatsMenArrayList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mBatsMenArrayList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mBatsMenArrayList.get(position).getCreditValue());

            // The role icon for this adapter is the bat drawable.
            holder.playerType.setImageResource(R.drawable.bat);
            // A synchronous Picasso exception falls back to spartan_icon; a failed download shows
            // R.drawable.player.
            try {

                Picasso.with(FootBallCreateTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + mBatsMenArrayList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION).error(R.drawable.player).resize(50, 50).centerCrop().into(holder.playerImage);
            }catch (Exception e){
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }
            // Icon state comes from the model's flag, so recycled rows match their player.
            if (mBatsMenArrayList.get(position).isSelected()){
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            }else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }
            // Opens the player detail screen for the tapped batsman.
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mBatsMenArrayList.get(position));
                    Intent intent=new Intent(FootBallCreateTeamActivity.this,PlayerActivity.class);
                    intent.putExtra("playerId",mBatsMenArrayList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });
            // Add handler. Unlike the other adapters, playersCount is computed only inside each
            // budget branch, just before the role checks.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Separate side tests: a batsman matching neither team name gets no response.
                    if (mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        if (teamOneCount < 7) {
                            // Trial credit add. For example, 91.0 picked plus a 9.5 batsman gives
                            // 100.5, so the pick is refused and 91.0 restored.
                            totalPoints += (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                            if (totalPoints <= 100) {
                                // Picked players before this batsman, used by the keeper rule
                                // further down.
                                playersCount = teamModels.size() + (selectedBMList.size() + selectedARList.size() + selectedBowlersList.size());
                                // Same 11-player combinations as the other adapters. The single &
                                // operators evaluate both sides but give the same result as &&
                                // here.
                                if (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2
                                        || teamModels.size() == 1 && selectedBMList.size() == 4 & selectedBowlersList.size() == 5 & selectedARList.size() == 1
                                        || teamModels.size() == 1 & selectedBMList.size() == 4 & selectedBowlersList.size() == 4 & selectedARList.size() == 2
                                        || teamModels.size() == 1 & selectedBMList.size() == 5 & selectedBowlersList.size() == 4 & selectedARList.size() == 1) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                } else if (selectedARList.size() == 0 && selectedBowlersList.size() == 5 && selectedBMList.size() == 4 || selectedARList.size() == 0 && selectedBowlersList.size() == 4 && selectedBMList.size() == 5) {
                                    // Refuses a batsman while 9 are picked with no all-rounder: 4
                                    // batsmen and 5 bowlers, or 5 and 4.
                                    Toast.makeText(mContext, "Every team needs atleast 1 All-Rounder", Toast.LENGTH_SHORT).show();
                                    totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));

                                } else {

                                    // With 4 batsmen and 3 all-rounders, a fifth batsman is
                                    // refused even if the squad has room.
                                    if (selectedBMList.size() == 4 && selectedARList.size() == 3) {

                                        Toast.makeText(mContext, "You must have a balanced team", Toast.LENGTH_SHORT).show();
                                        totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                    } else {
                                        // Once 7 were picked before this tap, a batsman is only
                                        // added with a keeper already chosen.
                                        if (playersCount >= 7) {
                                            if (teamModels.size() < 1) {

                                                Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                                totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                            } else if (selectedBMList.size() < 5) {
                                                holder.imgAdd.setVisibility(View.GONE);
                                                holder.imgClose.setVisibility(View.VISIBLE);
                                                // The flag and the list add come before the helper,
                                                // which reads both.
                                                mBatsMenArrayList.get(position).setSelected(true);
                                                selectedBMList.add(mBatsMenArrayList.get(position));
                                                selectedBMUpdated(position,true);

                                            } else {

                                                // A sixth batsman is refused and its credit
                                                // returned.
                                                Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                                totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                            }
                                        } else {
                                            // Under 7 picked: only the 5-batsmen cap applies.
                                            if (selectedBMList.size() < 5) {
                                                holder.imgAdd.setVisibility(View.GONE);
                                                holder.imgClose.setVisibility(View.VISIBLE);
                                                mBatsMenArrayList.get(position).setSelected(true);
                                                selectedBMList.add(mBatsMenArrayList.get(position));
                                                selectedBMUpdated(position,true);

                                            } else {

                                                Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                                totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                            }
                                        }
                                    }
                                }
                                // Refreshes the batsmen counter after any outcome within budget.
                                if (selectedBMList != null)
                                    tvBatsMen.setText(String.valueOf(selectedBMList.size()));
                                else {
                                    tvBatsMen.setText(String.valueOf(0));
                                }

                            } else {
                                // Over budget; both branches refund the same amount.
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    isSelected++;

                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // First side full at 7, refused before any credit was added.
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }
            // Same checks for the second side, gated by teamTwoCount.
            if (mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                if (teamTwoCount < 7) {
                    // Trial credit add for the second side, undone by each refusal below.
                    totalPoints += (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                    if (totalPoints <= 100) {

                        playersCount = teamModels.size() + (selectedBMList.size() + selectedARList.size() + selectedBowlersList.size());
                        if (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3
                                || teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3 ||
                                teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2
                                || teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2 ||
                                teamModels.size() == 1 && selectedBMList.size() == 4 & selectedBowlersList.size() == 5 & selectedARList.size() == 1
                                || teamModels.size() == 1 & selectedBMList.size() == 4 & selectedBowlersList.size() == 4 & selectedARList.size() == 2
                                || teamModels.size() == 1 & selectedBMList.size() == 5 & selectedBowlersList.size() == 4 & selectedARList.size() == 1) {
                            Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                            totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                        } else if (selectedARList.size() == 0 && selectedBowlersList.size() == 5 && selectedBMList.size() == 4 || selectedARList.size() == 0 && selectedBowlersList.size() == 4 && selectedBMList.size() == 5) {
                            Toast.makeText(mContext, "Every team needs atleast 1 All-Rounder", Toast.LENGTH_SHORT).show();
                            totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));

                        } else {

                            // Same balance check as the first side: 4 batsmen beside 3
                            // all-rounders blocks a fifth batsman.
                            if (selectedBMList.size() == 4 && selectedARList.size() == 3) {

                                Toast.makeText(mContext, "You must havae a balanced team", Toast.LENGTH_SHORT).show();
                                totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                            } else {

                                // Keeper rule for the second side, using the count taken just
                                // above.
                                if (playersCount >= 7) {
                                    if (teamModels.size() < 1) {

                                        Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                        totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                    } else if (selectedBMList.size() < 5) {

                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        mBatsMenArrayList.get(position).setSelected(true);
                                        selectedBMList.add(mBatsMenArrayList.get(position));
                                        selectedBMUpdated(position,true);

                                    } else {

                                        Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                    }

                                } else {
                                    // Under 7 picked: only the 5-batsmen cap applies.
                                    if (selectedBMList.size() < 5) {
                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        mBatsMenArrayList.get(position).setSelected(true);
                                        selectedBMList.add(mBatsMenArrayList.get(position));
                                        selectedBMUpdated(position,true);
                                    } else {

                                        Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                    }
                                }
                            }
                        }
                        // Batsmen counter refresh for the second side.
                        if (selectedBMList != null)
                            tvBatsMen.setText(String.valueOf(selectedBMList.size()));
                        else {
                            tvBatsMen.setText(String.valueOf(0));
                        }

                    } else {
                        // Over budget on the second side; same refund as the first.
                        if (isSelected == 0) {
                            Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                            totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                            isSelected++;

                        } else {
                            totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                            Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();

                        }
                    }
                } else {
                    // Second side full at 7; no credit to undo.
                    Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                }
            }
                }

            });
            // Removes this batsman's pick and undoes its credit and side count.
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    // Matches by playerId ignoring case; with no match only the icons flip.
                    for (int i = 0; i < selectedBMList.size(); i++) {
                        if (selectedBMList.get(i).getPlayerId().equalsIgnoreCase(mBatsMenArrayList.get(position).getPlayerId())) {
                            selectedBMList.remove(i);
                            totalPoints -= Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                            mBatsMenArrayList.get(position).setSelected(false);
                            // The side test mirrors the helper's increment, so each counter loses
                            // only players it counted.
                            if (mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                //if first team
                                teamOneCount -= 1;
                            } else {
                                teamTwoCount -= 1;

                            }


                        }
                    }
                    // Called after the flag is cleared, so only playersCount and the labels
                    // change.
                    selectedBMUpdated(position,false);
                    if (selectedBMList != null)
                        tvBatsMen.setText(String.valueOf(selectedBMList.size()));
                    else {
                        tvBatsMen.setText(String.valueOf(0));
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // One row per player in the full batsmen list.
            return mBatsMenArrayList.size();
        }

        private void getImageFromUrl() {
        }

        /**
         * Row views for one batsman, from the shared item layout.
         */
        public class BatsMenViewHoder extends RecyclerView.ViewHolder {

            ImageView playerImage, playerType, imgAdd, imgClose;
            TextView tvPlayerName, tvPlayerTeam, tvPlayerPoints;
            LinearLayout llSelectedTeam;

            public BatsMenViewHoder(View view) {
                super(view);
                playerImage = view.findViewById(R.id.player_image);
                playerType = view.findViewById(R.id.img_player_type);
                tvPlayerName = view.findViewById(R.id.tv_player_name);
                tvPlayerTeam = view.findViewById(R.id.tv_team);
                tvPlayerPoints = view.findViewById(R.id.tv_point);
                imgAdd = view.findViewById(R.id.img_add);
                imgClose = view.findViewById(R.id.img_close);
                llSelectedTeam = view.findViewById(R.id.ll_selected_player);

            }
        }


    }


}
