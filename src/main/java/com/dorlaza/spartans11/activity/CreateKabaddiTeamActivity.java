/*
 * Lets the user pick a seven-player kabaddi fantasy team for the match whose keys are read from
 * the GlobalData singleton. onCreate fetches the squad through a Retrofit call, sorts it by role
 * code into rider, defender and all-rounder lists, and wires three tabs that each put a new
 * RecyclerView adapter over one of those lists into the same view. The add and remove buttons in
 * each adapter move models between the role list and a shared selected list. They also keep a
 * running credit total against a budget of 100 and per-side counters capped at five, and refresh
 * the "n/7" and credits-left labels. Once seven are picked, Next sends the selections as Gson JSON
 * to PickCapViceCapActivity, the preview strip opens a bottom sheet that draws the picks on a
 * ground image, and leaving asks for confirmation first.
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
import com.dorlaza.spartans11.retrofit.RestService;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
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
 * The activity keeps all selection state in plain fields, and the three inner adapters read and
 * write those fields directly. An add in one tab therefore changes the side counters, the credit
 * total and the full-squad checks that the other two tabs use, and removing a player in any tab
 * undoes only that player's share of this state.
 */
public class CreateKabaddiTeamActivity extends AppCompatActivity {

    /**
     * Copied from GlobalData in onCreate. They reach the title and time views only in the success
     * branch of the squad response, so a failed or empty reply leaves those views as the layout
     * sets them.
     */
    String teamShortName,matchStartDate;
    Context mContext;
    private BreadcrumbsView breadcrumbsView;
    private Integer cacheCurrentStep;
    private TextView tvPlayerNo;
    private TextView tvCreditLeft;
    ArrayList<User> playerList;
    ImageView imgPreview, imgtype1;
    RecyclerView playerListView;
    RelativeLayout playerHolder;
    ProgressBar progressBar;
    TextView errorText, tvPickedUser;
    Toolbar toolbar;
    ImageView imgtype2, imgtype3, imgtype, ivTeamOneLogo, ivTeamTwoLogo, ivBatsmen, ivKeeper, ivAllRounder, ivBowler;
    TextView tvSelectedPlayer1, tvSelectedPlayer2, tvSelectedPlayer3, tvSelectedPlayer, tvGameTitle, tvLeagueMatchTime, tvBatsMen, tvAllRounder,tvKeeper,tvBowler;
    RelativeLayout rlBowler, rlKeeper, rlBatsmen, rlAllRounder;
    LinearLayout llTeamPreview;
    BottomSheetDialog bottomSheetDialog;
    TextView tvPreview;
    ProgressDialog pDialog;
    CoordinatorLayout coordinator;

    /**
     * Replaced by the response's result list. Its items are the model objects that are then sorted
     * into the role lists below, so the role lists and the selected lists share those same
     * objects.
     */
    ArrayList<TeamSelectionTeamDetailsModel> teamDetailsList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> matchTimeList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> fantasyPlayersList = new ArrayList<>();
    /**
     * Squad members with role code 1, shown in the riders tab. Each tap on that tab builds a new
     * adapter over this same list object. The selected flag set on a model therefore survives tab
     * switches, and the row comes back with its remove button showing.
     */
    ArrayList<TeamSelectionTeamDetailsModel> ridersList = new ArrayList<>();
    /**
     * Squad members with role code 2, shown in the defenders tab and passed to each new
     * DefenderTeamadapter.
     */
    ArrayList<TeamSelectionTeamDetailsModel> defendersList = new ArrayList<>();
    /**
     * Squad members with role code 3. Despite the field name they feed the all-rounder tab and
     * AllRounderTeamAdapter, and picks from here go into teamModels.
     */
    ArrayList<TeamSelectionTeamDetailsModel> keepersList = new ArrayList<>();
    /**
     * Selected all-rounders, capped at two by the all-rounder add button. The preview draws this
     * list in its single keeper slot, and Next sends it as JSON under the "WK" extra.
     */
    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    /**
     * Selected riders, capped at three by the rider add button. Next sends it under "Bm", and the
     * preview lays it out in the rows whose ids are named for bowlers.
     */
    ArrayList<TeamSelectionTeamDetailsModel> selectedRidersList = new ArrayList<>();
    /**
     * Selected defenders, capped at four by the defender add button. The preview lays it out in
     * the rows whose ids are named for all-rounders.
     */
    ArrayList<TeamSelectionTeamDetailsModel> selectedDefendersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> totalPlayersList = new ArrayList<>();
    String firstTeamId;
    String secondTeamId;
    /**
     * Running sum of the credit values of accepted picks, kept as a double. An add first adds the
     * player's credit and takes it back off when the sum passes 100 or the role cap refuses. After
     * a click it therefore holds only accepted picks, and a remove subtracts the credit again.
     */
    double totalPoints = 0;
    /**
     * teamOneCount and teamTwoCount count picks from the first and second side. The update methods
     * raise one of them when the model is marked selected, the remove buttons lower one, and an
     * add is refused once the player's side has five. playersCount is the size of the three
     * selected lists added together. It is recomputed on each add click and in each update method,
     * and Next reads the value stored last.
     */
    int teamOneCount, teamTwoCount, playersCount, which;
    /**
     * Raised only on the first insufficient-credit refusal. Apart from that, both branches of that
     * check subtract the credit and show the same toast.
     */
    int isSelected = 0;
    String firstTeamName, secondTeamName;
    PlayerDetailAdapter adapter;
    /**
     * The adapter most recently built for each tab. A tab tap replaces the matching field with a
     * new instance over the same role list.
     */
    RidersTeamAdapter batsMenadApter;
    DefenderTeamadapter defenderAdapter;
    AllRounderTeamAdapter keeperAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the Toast calls inside anonymous callbacks, where "this" refers to the callback
        // object rather than the activity.
        mContext = this;
        setContentView(R.layout.activity_create_kabaddi_team);
        toolbar = findViewById(R.id.toolbar);
        // Toolbar navigation goes through the same discard dialog as the back key, so the user
        // leaves the screen only by confirming Delete.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertMessage();
            }
        });
        coordinator = findViewById(R.id.mycoordinator);
        // The title is set on a custom TextView inside the toolbar layout, not through the
        // toolbar's own title.
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);
        tvTitle.setText("Create Team");
        teamShortName = GlobalData.getInstance().getTeamShortName();
        matchStartDate  =GlobalData.getInstance().getMatchStartDate();
        playerList = new ArrayList<>();
        playerListView = findViewById(R.id.player_list);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext());
        imgPreview = findViewById(R.id.img_preview);
        playerHolder = findViewById(R.id.lay_player);
        progressBar = findViewById(R.id.progress_bar);
        errorText = findViewById(R.id.error_text);
        // tvPlayerNo, tvCreditLeft and the Next button are looked up inside playerHolder, so their
        // ids are resolved within that part of the layout.
        tvPlayerNo = playerHolder.findViewById(R.id.tv_player_no);
        tvCreditLeft = playerHolder.findViewById(R.id.tv_credit_left);
        Button btnNext = playerHolder.findViewById(R.id.bt_next);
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
        // The squad request, the adapters and all the click listeners are set up inside this
        // check. Without a network only the snackbar below is shown. The tabs, Next and the
        // preview strip then get no listeners until the activity is created again.
        if (NetworkUtils.isInNetwork(CreateKabaddiTeamActivity.this)) {

            // Builds an asynchronous Retrofit call for the squad, using the season and match keys
            // read from GlobalData. Nothing is sent until enqueue is called below.
            Call<PlayersListRestResponseModel> callPlyaerList = JavaRestServiceWithoutContentType.createService(JavaApiService.class).teamSelection(GlobalData.getInstance().getSeasonKey(), GlobalData.getInstance().getMatchKey());
            // The dialog cannot be cancelled, so it blocks the screen until a callback dismisses
            // it. Each branch of onResponse and onFailure dismisses it.
            pDialog = new ProgressDialog(CreateKabaddiTeamActivity.this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");
            // getDrawable(int, Theme) exists from API 21, so the animated drawable is applied only
            // on Lollipop and later. Older devices keep the dialog's default indicator.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable
                        (R.drawable.animationnew, null));
            }
            pDialog.show();
            // Retrofit on Android delivers these callbacks on the main thread, so views can be
            // changed directly. The response arrives after onCreate has returned, so the tab
            // listeners set further down are already attached when the success branch clicks a
            // tab.
            callPlyaerList.enqueue(new Callback<PlayersListRestResponseModel>() {
                @Override
                public void onResponse(Call<PlayersListRestResponseModel> call, Response<PlayersListRestResponseModel> response) {
                    // Retrofit gives a null body for replies such as a non-2xx status. The toast
                    // then shows the HTTP reason phrase. The early return skips the dismiss at the
                    // end of this method, which is why the dialog is dismissed here as well.
                    if (response.body() == null) {
                        pDialog.dismiss();
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        teamDetailsList = response.body().getResult();
                        // firstTeamId and secondTeamId take the first and second team names from
                        // GlobalData. Every side check compares them case-insensitively with a
                        // player's country short name. Those values must match for a pick to count
                        // against a side or to get the blue preview background.
                        firstTeamId = GlobalData.getInstance().getFirstTeamName();
                        secondTeamId = GlobalData.getInstance().getSecondTeamName();
                        // A missing or empty squad only raises a toast. The logos, title, time and
                        // tab click below still run, and the role lists stay empty.
                        if (teamDetailsList == null || teamDetailsList.size() == 0) {
                            Toast.makeText(mContext, "Team squad not prepared for this match", Toast.LENGTH_SHORT).show();
                        } else {
                            // Role 1 goes to riders, 2 to defenders and 3 to all-rounders, and any
                            // other role code is dropped. The role lists are only appended to
                            // here.
                            for (int i = 0; i < teamDetailsList.size(); i++) {
                                if (teamDetailsList.get(i).getPlayerRole() == 1) {
                                    ridersList.add(teamDetailsList.get(i));
                                } else if (teamDetailsList.get(i).getPlayerRole() == 2) {
                                    defendersList.add(teamDetailsList.get(i));
                                } else if (teamDetailsList.get(i).getPlayerRole() == 3) {
                                    keepersList.add(teamDetailsList.get(i));
                                }
                            }
                        }

                        // Loads the two team logos into the header views. fit() waits until each
                        // view is measured and scales the image to its bounds.
                        Picasso.with(CreateKabaddiTeamActivity.this).load("http://images.example/assets/images/" + GlobalData.getInstance().getTeamOneLogo()).fit().into(ivTeamOneLogo);
                        Picasso.with(CreateKabaddiTeamActivity.this).load("http://images.example/assets/images/" + GlobalData.getInstance().getTeamTwoLogo()).fit().into(ivTeamTwoLogo);
                        tvGameTitle.setText(teamShortName);
                        tvLeagueMatchTime.setText(matchStartDate);
                        // Makes the all-rounder tab the starting tab once the squad is in. The
                        // click runs the tab handler, which puts an adapter over keepersList into
                        // the list view.
                        rlKeeper.performClick();
                    } else {
                        // The error code compared here makes Utility.sessionAlert run before the
                        // server's error message is shown. Any other error code only gets the
                        // toast.
                        if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                            Utility.sessionAlert(CreateKabaddiTeamActivity.this);
                        }
                        Toast.makeText(mContext, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Reached from both the success and the error branch of a non-null body.
                    pDialog.dismiss();
                }

                @Override
                public void onFailure(Call<PlayersListRestResponseModel> call, Throwable t) {
                    pDialog.dismiss();
                    Toast.makeText(CreateKabaddiTeamActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            // Next does not recount the lists itself. It trusts playersCount as stored by the last
            // add click or update method.
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With 2 all-rounders, 2 riders and 3 defenders, the last update stores 7 and
                    // Next goes on. With six picks it shows the hint messages instead.
                    if (playersCount >= 7) {
                        // The credit total is the sum of three truncated per-list sums.
                        // All-rounders at 9.5 and 8 give 17, riders at 8.5 and 9 give 17, and
                        // defenders at 7.5, 7 and 6 give 20. So "54" is sent while totalPoints
                        // holds 55.5.
                        double totalCount = salaryCount(teamModels) + salaryCount(selectedRidersList) + salaryCount(selectedDefendersList);
                        Intent i = new Intent(CreateKabaddiTeamActivity.this, PickCapViceCapActivity.class);
                        // The selected lists are serialised with Gson under short keys: "Bm" for
                        // riders and "WK" for all-rounders. The credit total goes as a string.
                        i.putExtra("Bm", new Gson().toJson(selectedRidersList));
                        i.putExtra("WK", new Gson().toJson(teamModels));
                        i.putExtra("Bw", new Gson().toJson(selectedDefendersList));
                        i.putExtra("totalCredits", String.valueOf(totalCount));
                        // The combined list is built with riders first, then all-rounders, then
                        // defenders. The same list object is handed to GlobalData as well as
                        // serialised.
                        ArrayList<TeamSelectionTeamDetailsModel> totalPlayerList = new ArrayList<>();
                        totalPlayerList.addAll(selectedRidersList);
                        totalPlayerList.addAll(teamModels);
                        totalPlayerList.addAll(selectedDefendersList);
                        GlobalData.getInstance().setTeamSelectionTeamDetailsModels(totalPlayerList);
                        i.putExtra("Bw", new Gson().toJson(totalPlayerList));
                        startActivity(i);
                    } else {
                        // The role hints are checked in order, all-rounders first. The team-count
                        // toast follows whichever hint was shown, or is shown alone when neither
                        // applies.
                        if (teamModels.size() < 1) {
                            Toast.makeText(mContext, "please select one all-rounder", Toast.LENGTH_SHORT).show();
                        } else if (selectedRidersList.size() < 1) {
                            Toast.makeText(mContext, "please select ", Toast.LENGTH_SHORT).show();
                        }
                        Toast.makeText(mContext, "Team count should be equal to 7", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // riders
            batsMenadApter = new RidersTeamAdapter(ridersList);
            // The riders adapter is put in place first, so the list has an adapter before the
            // squad response arrives and a tab is clicked.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            playerListView.setLayoutManager(layoutManager);
            playerListView.setAdapter(batsMenadApter);
            // rlBatsmen has no click listener yet at this point, so this call runs no tab handler.
            // Only the adapter set just above is in effect.
            rlBatsmen.performClick();
            rlBatsmen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab handler shows its own icon with the filled drawable and resets the
                    // other two icons. It makes its count views visible and puts a new adapter and
                    // layout manager over the shared role list. Picks carry over because they are
                    // stored as flags on the models.
                    tvPickedUser.setText("Pick 1-3 Riders");
                    ivBatsmen.setVisibility(View.VISIBLE);
                    tvBatsMen.setVisibility(View.VISIBLE);
                    ivKeeper.setImageResource(R.drawable.kallrounder);
                    ivBowler.setImageResource(R.drawable.kdefender);
                    ivBatsmen.setImageResource(R.drawable.kraiderwithfill);
                    batsMenadApter = new RidersTeamAdapter(ridersList);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(CreateKabaddiTeamActivity.this);
                    playerListView.setLayoutManager(layoutManager);
                    playerListView.setAdapter(batsMenadApter);
                }
            });

            // all-rounders
            rlKeeper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvPickedUser.setText("Pick 1-2 All-Rounder");
                    ivKeeper.setVisibility(View.VISIBLE);
                    tvKeeper.setVisibility(View.VISIBLE);
                    // Same steps as the riders tab, with the filled all-rounder icon and an
                    // adapter over keepersList.
                    ivKeeper.setImageResource(R.drawable.kallrounderwithfill);
                    ivBowler.setImageResource(R.drawable.kdefender);
                    ivBatsmen.setImageResource(R.drawable.kraider);
                    keeperAdapter = new AllRounderTeamAdapter(keepersList);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(CreateKabaddiTeamActivity.this);
                    playerListView.setLayoutManager(layoutManager);
                    playerListView.setAdapter(keeperAdapter);
                }
            });
            // defenders
            rlBowler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvPickedUser.setText("Pick 2-4 Defenders");
                    ivBowler.setVisibility(View.VISIBLE);
                    tvBowler.setVisibility(View.VISIBLE);
                    ivKeeper.setImageResource(R.drawable.kallrounder);
                    ivBowler.setImageResource(R.drawable.kdefenderwithfill);
                    ivBatsmen.setImageResource(R.drawable.kraider);
                    // A new DefenderTeamadapter is built on each tap. Row state comes from the
                    // models' selected flags rather than from the adapter, so nothing is lost when
                    // the previous instance is dropped.
                    defenderAdapter = new DefenderTeamadapter(defendersList);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(CreateKabaddiTeamActivity.this);
                    playerListView.setLayoutManager(layoutManager);
                    playerListView.setAdapter(defenderAdapter);
                }
            });
            Button bt_next = findViewById(R.id.bt_next);
            // The preview is rebuilt from the selected lists on each tap, so it shows the picks as
            // they stand at that moment.
            llTeamPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomsheetDialog();
                }
            });

        } else {
            AlertUtils.showSnack(CreateKabaddiTeamActivity.this, tvAllRounder, getString(R.string.no_internet));
        }

    }

    /**
     * Sends a Volley request to gameListUrl with the helper's post params, tagged
     * "getPlayerListTask". On success it only swaps the spinner for playerHolder and does not read
     * the reply. Errors are written into errorText.
     */
    private void getPlayerListTask() {
        //show loader
        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        VolleyHelper vHelper = VolleyHelper.getInstance(CreateKabaddiTeamActivity.this);
        HashMap<String, String> headersMap = vHelper.getPostParams();
        vHelper.addVolleyRequestListeners(Api.getInstance().gameListUrl, 1, headersMap, new VolleyHelper.VolleyHelperInterface() {
            @Override
            public void onSuccess(String responseMsg) {
                playerHolder.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String errorMsg, VolleyError error) {
                progressBar.setVisibility(View.GONE);

                try {
                    // The error body is tried as JSON first, so a server-supplied "message" is
                    // preferred. A body that is not JSON, or has no "message", throws and falls
                    // through to the type mapping below.
                    JSONObject errorObj = new JSONObject(errorMsg);
                    errorText.setText(errorObj.getString("message"));
                    errorText.setVisibility(View.VISIBLE);
                } catch (Exception ignore) {
                    // Each of the five Volley error classes maps to its own string resource. For
                    // any other type errorText keeps its earlier text but is still made visible.
                    if (error instanceof NetworkError) {
                        //show error message
                        errorText.setText(getString(R.string.error_no_internet));
                    } else if (error instanceof ServerError) {
                        errorText.setText(getString(R.string.error_server));
                    } else if (error instanceof AuthFailureError) {
                        errorText.setText(getString(R.string.error_authFailureError));
                    } else if (error instanceof ParseError) {
                        errorText.setText(getString(R.string.error_parse_error));
                    } else if (error instanceof TimeoutError) {
                        errorText.setText(getString(R.string.error_time_out));
                    }
                    errorText.setVisibility(View.VISIBLE);
                }
            }
        }, "getPlayerListTask");
    }

    /**
     * Sums credit values and returns the total as a whole number. A null or empty list gives 0.
     * Each credit string is parsed as a double, as totalPoints does, and the sum is truncated; a
     * blank value throws NumberFormatException. Example: "9", "8", "7" give 24.
     */
    private int salaryCount(ArrayList<TeamSelectionTeamDetailsModel> list) {
        double count = 0;
        if (list != null && !list.isEmpty()) {
            for (TeamSelectionTeamDetailsModel homeResponse : list) {
                count += Double.parseDouble(homeResponse.getCreditValue());
            }
        }
        return (int) count;
    }

    /**
     * Builds a new bottom sheet on each call from the kabaddi preview layout and fills it from the
     * three selected lists. The keeper slot takes teamModels, the rows named for all-rounders take
     * selectedDefendersList, and the rows named for bowlers take selectedRidersList. A player
     * whose short name matches firstTeamId gets the blue background drawable, and anyone else gets
     * plain red.
     */
    public void bottomsheetDialog() {

        View dailogView = getLayoutInflater().inflate(R.layout.bottom_view_kabaddi_preview, null);
        LinearLayout ll_ground_image = dailogView.findViewById(R.id.ll_ground_image);
        // Game type "1" selects the newground drawable and any other value selects fbground. The
        // call needs getTypeOfGame to return a non-null string.
        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
            ll_ground_image.setBackground(getResources().getDrawable(R.drawable.newground));
        } else {
            ll_ground_image.setBackground(getResources().getDrawable(R.drawable.fbground));
        }
        bottomSheetDialog = new BottomSheetDialog(CreateKabaddiTeamActivity.this);
        bottomSheetDialog.setContentView(dailogView);
        // Neither touching outside nor the back key closes the sheet. Only the close icon's
        // listener below dismisses it.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();
        ImageView img_close = dailogView.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // The rl_ct_* and rl_cr_* containers take the side colour. The rl_* rows looked up below
        // are the ones shown or hidden and given names and thumbnails.
        RelativeLayout rlCatKeeper = dailogView.findViewById(R.id.rl_ct_keeper);
        RelativeLayout rlCtBatOne = dailogView.findViewById(R.id.rl_ct_bat_one);
        RelativeLayout rlCtBatTwo = dailogView.findViewById(R.id.rl_ct_bat_two);
        RelativeLayout rlCtBatThree = dailogView.findViewById(R.id.rl_ct_bat_three);
        RelativeLayout rlCtBatFour = dailogView.findViewById(R.id.rl_ct_bat_four);
        RelativeLayout rlCtBatFive = dailogView.findViewById(R.id.rl_ct_bat_five);
        RelativeLayout rlCrArOne = dailogView.findViewById(R.id.rl_cr_ar_one);
        RelativeLayout rlCrArTwo = dailogView.findViewById(R.id.rl_cr_ar_two);
        RelativeLayout rlCrArThree = dailogView.findViewById(R.id.rl_cr_ar_three);
        RelativeLayout rlCrArFour = dailogView.findViewById(R.id.rl_cr_ar_four);
        RelativeLayout rlCtBowleronne = dailogView.findViewById(R.id.rl_ct_bowler_one);
        RelativeLayout rlCtBowlerTwo = dailogView.findViewById(R.id.rl_ct_bowler_two);
        RelativeLayout rlCtBowlerThree = dailogView.findViewById(R.id.rl_ct_bowler_three);
        RelativeLayout rlCtBowlerFour = dailogView.findViewById(R.id.rl_ct_bowler_four);
        RelativeLayout rlCtBowlerFive = dailogView.findViewById(R.id.rl_ct_bowler_five);
        RelativeLayout rlCtBatFiveCopy = dailogView.findViewById(R.id.rl_ct_bat_five);

        //Keepers
        RelativeLayout rlWk = dailogView.findViewById(R.id.rl_wk);
        ImageView imgWk = dailogView.findViewById(R.id.img_wicket_kepper);
        TextView tvWk = dailogView.findViewById(R.id.tv_wicket_keeper_name);

        //Batsmen
        RelativeLayout rlBatsOne = dailogView.findViewById(R.id.rl_bat_one);
        TextView batsOne = dailogView.findViewById(R.id.tv_bats_one);
        ImageView imgBatsOne = dailogView.findViewById(R.id.img_bat1);
        RelativeLayout rlBatsTwo = dailogView.findViewById(R.id.rl_bat_two);
        TextView batsTwo = dailogView.findViewById(R.id.tv_bats_two);
        ImageView imgBatsTwo = dailogView.findViewById(R.id.img_bat2);
        RelativeLayout rlBatThree = dailogView.findViewById(R.id.rl_bat_three);
        TextView batsThree = dailogView.findViewById(R.id.tv_bat_three);
        ImageView imgBatsThree = dailogView.findViewById(R.id.img_bat3);
        RelativeLayout rlBatFour = dailogView.findViewById(R.id.rl_bat_four);
        TextView batsFour = dailogView.findViewById(R.id.tv_bat_four);
        ImageView imgBatsFour = dailogView.findViewById(R.id.img_bat4);
        RelativeLayout rlBatFive = dailogView.findViewById(R.id.rl_bat_five);
        TextView batsFive = dailogView.findViewById(R.id.tv_bat_five);
        ImageView imgBatsFive = dailogView.findViewById(R.id.img_bat5);

        //All-Rounders
        RelativeLayout rlAllRoundersOne = dailogView.findViewById(R.id.rl_all_one);
        TextView allRoundersOne = dailogView.findViewById(R.id.tv_all_one);
        ImageView imgAllRoundersOne = dailogView.findViewById(R.id.img_allround_1);
        RelativeLayout rlAllRoundersTwo = dailogView.findViewById(R.id.rl_all_two);
        TextView allRoundersTwo = dailogView.findViewById(R.id.tv_all_two);
        ImageView imgAllRoundersTwo = dailogView.findViewById(R.id.img_allround_2);
        RelativeLayout rlAllRoundersThree = dailogView.findViewById(R.id.rl_all_three);
        TextView allRoundersThree = dailogView.findViewById(R.id.tv_all_three);
        ImageView imgAllRoundersThree = dailogView.findViewById(R.id.img_allround_3);
        RelativeLayout rlAllRoundersFour = dailogView.findViewById(R.id.rl_all_four);
        TextView allRoundersFour = dailogView.findViewById(R.id.tv_all_four);
        ImageView imgAllRoundersFour = dailogView.findViewById(R.id.img_allround_4);

        //Bowlers
        RelativeLayout rlBowlers1 = dailogView.findViewById(R.id.rl_bowl_one);
        TextView bowlers1 = dailogView.findViewById(R.id.tv_bowl_one);
        ImageView imgBowlers1 = dailogView.findViewById(R.id.img_bowl_1);
        RelativeLayout rlBowlers2 = dailogView.findViewById(R.id.rl_bowl_two);
        TextView bowlers2 = dailogView.findViewById(R.id.tv_bowl_two);
        ImageView imgBowlers2 = dailogView.findViewById(R.id.img_bowl_2);
        RelativeLayout rlBowlers3 = dailogView.findViewById(R.id.rl_bowl_three);
        TextView bowlers3 = dailogView.findViewById(R.id.tv_bowl_three);
        ImageView imgBowlers3 = dailogView.findViewById(R.id.img_bowl_3);
        RelativeLayout rlBowlers4 = dailogView.findViewById(R.id.rl_bowl_four);
        TextView bowlers4 = dailogView.findViewById(R.id.tv_bowl_four);
        ImageView imgBowlers4 = dailogView.findViewById(R.id.img_bowl_4);
        RelativeLayout rlBowlers5 = dailogView.findViewById(R.id.rl_bowl_five);
        TextView bowlers5 = dailogView.findViewById(R.id.tv_bowl_five);
        ImageView imgBowlers5 = dailogView.findViewById(R.id.img_bowl_5);

        // The keeper slot is filled only when exactly one all-rounder is picked.
        if (teamModels.size() != 0) {
            if (teamModels.size() == 1) {
                rlWk.setVisibility(View.VISIBLE);
                tvWk.setVisibility(View.VISIBLE);
                tvWk.setText(teamModels.get(0).getPlayerFullName());
                // firstTeamId is compared case-insensitively with the player's short name. Any
                // mismatch, including a player from neither side, gives the red background.
                if (firstTeamId.equalsIgnoreCase(teamModels.get(0).getCountryShortName())) {
                    rlCatKeeper.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCatKeeper.setBackgroundColor(Color.RED);
                }
                // The thumbnail URL is BASE_URL_IMAGE, then "thumb/", then the player's API id and
                // IMAGE_EXTENSION. It is resized to 40 by 40 and centre-cropped, with bigcontest
                // shown if the load fails. The cast requires the layout's view to be a
                // CircleImageView.
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + teamModels.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgWk);
            }
        }
        // Defender count 1 to 4 selects how many of the four rows are filled; rows past the count
        // are hidden (the fourth row is hidden in the layout).
        if (selectedDefendersList.size() != 0) {
            if (selectedDefendersList.size() == 1) {
                rlAllRoundersOne.setVisibility(View.VISIBLE);
                allRoundersOne.setVisibility(View.VISIBLE);
                allRoundersOne.setText(selectedDefendersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedDefendersList.get(0).getCountryShortName())) {
                    rlCrArOne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCrArOne.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedDefendersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgAllRoundersOne);
                // With one defender, rows two and three are hidden, leaving the first as the only
                // visible row of the three.
                rlAllRoundersTwo.setVisibility(View.GONE);
                rlAllRoundersThree.setVisibility(View.GONE);
            } else if (selectedDefendersList.size() == 2) {
                rlAllRoundersOne.setVisibility(View.VISIBLE);
                allRoundersOne.setVisibility(View.VISIBLE);
                allRoundersOne.setText(selectedDefendersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedDefendersList.get(0).getCountryShortName())) {
                    rlCrArOne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCrArOne.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedDefendersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgAllRoundersOne);
                rlAllRoundersTwo.setVisibility(View.VISIBLE);
                allRoundersTwo.setVisibility(View.VISIBLE);
                allRoundersTwo.setText(selectedDefendersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedDefendersList.get(1).getCountryShortName())) {
                    rlCrArTwo.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCrArTwo.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedDefendersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgAllRoundersTwo);
                // With two defenders, only row three is hidden among the first three.
                rlAllRoundersThree.setVisibility(View.GONE);

            } else if (selectedDefendersList.size() >= 3) {
                rlAllRoundersOne.setVisibility(View.VISIBLE);
                allRoundersOne.setVisibility(View.VISIBLE);
                allRoundersOne.setText(selectedDefendersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedDefendersList.get(0).getCountryShortName())) {
                    rlCrArOne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCrArOne.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedDefendersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgAllRoundersOne);
                rlAllRoundersTwo.setVisibility(View.VISIBLE);
                allRoundersTwo.setVisibility(View.VISIBLE);
                allRoundersTwo.setText(selectedDefendersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedDefendersList.get(1).getCountryShortName())) {
                    rlCrArTwo.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCrArTwo.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedDefendersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgAllRoundersTwo);
                rlAllRoundersThree.setVisibility(View.VISIBLE);
                allRoundersThree.setVisibility(View.VISIBLE);
                allRoundersThree.setText(selectedDefendersList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedDefendersList.get(2).getCountryShortName())) {
                    rlCrArThree.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCrArThree.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedDefendersList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgAllRoundersThree);
                if (selectedDefendersList.size() == 4) {
                    rlAllRoundersFour.setVisibility(View.VISIBLE);
                    allRoundersFour.setText(selectedDefendersList.get(3).getPlayerFullName());
                    if (firstTeamId.equalsIgnoreCase(selectedDefendersList.get(3).getCountryShortName())) {
                        rlCrArFour.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                    } else {
                        rlCrArFour.setBackgroundColor(Color.RED);
                    }
                    Picasso.with(CreateKabaddiTeamActivity.this)
                            .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedDefendersList.get(3).getApi_id() + URLConstants.IMAGE_EXTENSION)
                            .error(R.drawable.bigcontest)
                            .resize(40, 40)
                            .centerCrop()
                            .into((CircleImageView) imgAllRoundersFour);
                }
            }
        }
        if (selectedRidersList.size() != 0) {
            // Each branch fills that many rider rows in list order, one row per pick, with the
            // same side colouring and 40 by 40 thumbnail as the other slots.
            if (selectedRidersList.size() == 1) {
                rlBowlers1.setVisibility(View.VISIBLE);
                bowlers1.setVisibility(View.VISIBLE);
                bowlers1.setText(selectedRidersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(0).getCountryShortName())) {
                    rlCtBowleronne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowleronne.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers1);

                rlBatsTwo.setVisibility(View.GONE);
                rlBowlers3.setVisibility(View.GONE);
                rlBowlers4.setVisibility(View.GONE);
                rlBowlers5.setVisibility(View.GONE);

            } else if (selectedRidersList.size() == 2) {
                rlBowlers1.setVisibility(View.VISIBLE);
                bowlers1.setVisibility(View.VISIBLE);
                bowlers1.setText(selectedRidersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(0).getCountryShortName())) {
                    rlCtBowleronne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowleronne.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers1);
                rlBowlers2.setVisibility(View.VISIBLE);
                bowlers2.setVisibility(View.VISIBLE);
                bowlers2.setText(selectedRidersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(1).getCountryShortName())) {
                    rlCtBowlerTwo.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowlerTwo.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers2);
                rlBatThree.setVisibility(View.GONE);
                rlBowlers4.setVisibility(View.GONE);
                rlBowlers5.setVisibility(View.GONE);

            } else if (selectedRidersList.size() == 3) {
                rlBowlers1.setVisibility(View.VISIBLE);
                bowlers1.setVisibility(View.VISIBLE);
                bowlers1.setText(selectedRidersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(0).getCountryShortName())) {
                    rlCtBowleronne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowleronne.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers1);

                rlBowlers2.setVisibility(View.VISIBLE);
                bowlers2.setVisibility(View.VISIBLE);
                bowlers2.setText(selectedRidersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(1).getCountryShortName())) {
                    rlCtBowlerTwo.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowlerTwo.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers2);

                rlBowlers3.setVisibility(View.VISIBLE);
                bowlers3.setVisibility(View.VISIBLE);
                bowlers3.setText(selectedRidersList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(2).getCountryShortName())) {
                    rlCtBowlerThree.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowlerThree.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers3);
                // With three riders, rows four and five are hidden.
                rlBowlers4.setVisibility(View.GONE);
                rlBowlers5.setVisibility(View.GONE);

            } else if (selectedRidersList.size() == 4) {
                rlBowlers1.setVisibility(View.VISIBLE);
                bowlers1.setVisibility(View.VISIBLE);
                bowlers1.setText(selectedRidersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(0).getCountryShortName())) {
                    rlCtBowleronne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowleronne.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers1);

                rlBowlers2.setVisibility(View.VISIBLE);
                bowlers2.setVisibility(View.VISIBLE);
                bowlers2.setText(selectedRidersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(1).getCountryShortName())) {
                    rlCtBowlerTwo.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowlerTwo.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers2);
                rlBowlers3.setVisibility(View.VISIBLE);
                bowlers3.setVisibility(View.VISIBLE);
                bowlers3.setText(selectedRidersList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(2).getCountryShortName())) {
                    rlCtBowlerThree.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowlerThree.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers3);
                rlBowlers4.setVisibility(View.VISIBLE);
                bowlers4.setVisibility(View.VISIBLE);
                bowlers4.setText(selectedRidersList.get(3).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(3).getCountryShortName())) {
                    rlCtBowlerFour.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowlerFour.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(3).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers4);
                // With four riders, row five is hidden.
                rlBowlers5.setVisibility(View.GONE);

            } else if (selectedRidersList.size() == 5) {
                rlBowlers1.setVisibility(View.VISIBLE);
                bowlers1.setVisibility(View.VISIBLE);
                bowlers1.setText(selectedRidersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(0).getCountryShortName())) {
                    rlCtBowleronne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowleronne.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers1);

                rlBowlers2.setVisibility(View.VISIBLE);
                bowlers2.setVisibility(View.VISIBLE);
                bowlers2.setText(selectedRidersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(1).getCountryShortName())) {
                    rlCtBowlerTwo.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowlerTwo.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers2);
                rlBowlers3.setVisibility(View.VISIBLE);
                bowlers3.setVisibility(View.VISIBLE);
                bowlers3.setText(selectedRidersList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(2).getCountryShortName())) {
                    rlCtBowlerThree.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowlerThree.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers3);
                rlBowlers4.setVisibility(View.VISIBLE);
                bowlers4.setVisibility(View.VISIBLE);
                bowlers4.setText(selectedRidersList.get(3).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(3).getCountryShortName())) {
                    rlCtBowlerFour.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowlerFour.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(3).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers4);
                // With five riders, all five rider rows are filled, so none are hidden in this
                // branch.
                rlBowlers5.setVisibility(View.VISIBLE);
                bowlers5.setVisibility(View.VISIBLE);
                bowlers5.setText(selectedRidersList.get(4).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedRidersList.get(4).getCountryShortName())) {
                    rlCtBowlerFive.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtBowlerFive.setBackgroundColor(Color.RED);
                }
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(4).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest)
                        .resize(40, 40)
                        .centerCrop()
                        .into((CircleImageView) imgBowlers5);
            }
        }
    }

    /**
     * Asks before leaving because the picks exist only in this activity's fields. Delete finishes
     * the activity and drops them, and Cancel only closes the dialog.
     */
    public void showAlertMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CreateKabaddiTeamActivity.this);
        builder.setTitle("Your team will be deleted");
        builder.setMessage("Are sure you want to delete your team?");

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                CreateKabaddiTeamActivity.this.finish();
            }
        });

        AlertDialog alertDialog = builder.create();
        // The dialog's window exists once create() has run, so the animation style can be set on
        // its attributes before show().
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        alertDialog.show();

    }

    /**
     * super is not called, so the back key only opens the confirmation. The activity ends through
     * Delete.
     */
    @Override
    public void onBackPressed() {
        showAlertMessage();
    }


    public void createTeam() {
    }

    /**
     * Lists keepersList, and its add button moves picks into teamModels, up to two. Rows use the
     * same item layout and add/remove buttons as the other two adapters.
     */
    private class AllRounderTeamAdapter extends RecyclerView.Adapter<AllRounderTeamAdapter.AllRounderViewHolder> {
        ArrayList<TeamSelectionTeamDetailsModel> mAllRounderArrayList;

        public AllRounderTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> mAllRounderArrayList) {

            this.mAllRounderArrayList = mAllRounderArrayList;
        }

        @NonNull
        @Override
        public AllRounderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the root's layout params from the XML.
            // MATCH_PARENT width and WRAP_CONTENT height are set here so each row spans the list.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamplayer_list, null);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AllRounderViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final AllRounderViewHolder holder, final int position) {

            // Name, side short name and credit value are shown as stored on the model. The same
            // credit string is what the add and remove buttons parse as a double.
            holder.tvPlayerName.setText(mAllRounderArrayList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mAllRounderArrayList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mAllRounderArrayList.get(position).getCreditValue());
            holder.playerType.setImageResource(R.drawable.cornerdefendericon);
            // The try covers only exceptions thrown while building the Picasso request. The
            // download runs asynchronously, so a failed load falls to the error drawable instead.
            try {

                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + mAllRounderArrayList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player)
                        .resize(50, 50)
                        .centerCrop()
                        .into(holder.playerImage);

            } catch (Exception e) {
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }
            // Rows are recycled, so the add or remove button is reset from the model's selected
            // flag on each bind. Without this, a reused row would keep the button of the player it
            // showed before.
            if (mAllRounderArrayList.get(position).isSelected()) {
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }

            // Tapping the photo stores the model in GlobalData and opens PlayerActivity with the
            // player's id as the "playerId" extra.
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured as final at bind time, and the listeners use
                    // it to index the list when clicked.
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mAllRounderArrayList.get(position));
                    Intent intent = new Intent(CreateKabaddiTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId", mAllRounderArrayList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refreshed here so playersCount is current, although the full-squad checks
                    // below read the list sizes directly.
                    playersCount = teamModels.size() + selectedRidersList.size() + selectedDefendersList.size();
                    // The player's short name decides which side's cap applies. A player that
                    // matches neither id runs neither block, and only the count label below is
                    // refreshed.
                    if (mAllRounderArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        // These size checks are every defender/rider/all-rounder mix that
                        // reaches seven inside the 4, 3 and 2 caps: 4+1+2, 4+2+1, 3+2+2,
                        // 3+3+1, 2+3+2 and 4+3+0. When the current picks match one of them the squad is
                        // full and this player is not added.
                        if (selectedDefendersList.size() == 4 && selectedRidersList.size() == 1 && teamModels.size() == 2 ||
                                selectedDefendersList.size() == 4 && selectedRidersList.size() == 2 && teamModels.size() == 1 ||
                                selectedDefendersList.size() == 3 && selectedRidersList.size() == 2 && teamModels.size() == 2 ||
                                selectedDefendersList.size() == 3 && selectedRidersList.size() == 3 && teamModels.size() == 1 ||
                                selectedDefendersList.size() == 2 && selectedRidersList.size() == 3 && teamModels.size() == 2 ||
                                selectedDefendersList.size() == 4 && selectedRidersList.size() == 3 && teamModels.size() == 0) {

                            Toast.makeText(mContext, "Max 7 players allowed", Toast.LENGTH_SHORT).show();

                        } else if (teamOneCount < 5) {
                            // The credit is added before the budget check and taken back if
                            // refused. At 94.0 a player worth 7.5 makes 101.5, which fails, and
                            // 94.0 is restored.
                            totalPoints = totalPoints + Double.parseDouble(mAllRounderArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                // The two-player role cap is checked after the budget, so when it
                                // refuses, the credit added above is subtracted again.
                                if (teamModels.size() < 2) {
                                    holder.imgAdd.setVisibility(View.GONE);
                                    holder.imgClose.setVisibility(View.VISIBLE);
                                    mAllRounderArrayList.get(position).setSelected(true);
                                    teamModels.add(mAllRounderArrayList.get(position));
                                    // The model is marked selected before isdataUpdated runs, and
                                    // that flag is what makes the method raise the side counter.
                                    isdataUpdated(position, true);
                                } else {
                                    Toast.makeText(mContext, "only 1-2 all-rounders allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mAllRounderArrayList.get(position).getCreditValue());
                                }
                            } else {
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mAllRounderArrayList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mAllRounderArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 5 players from 1 team", Toast.LENGTH_SHORT).show();
                        }

                    }
                    // Second-side copy of the block above, gated by teamTwoCount instead of
                    // teamOneCount.
                    if (mAllRounderArrayList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if (selectedDefendersList.size() == 4 && selectedRidersList.size() == 1 && teamModels.size() == 2 ||
                                selectedDefendersList.size() == 4 && selectedRidersList.size() == 2 && teamModels.size() == 1 ||
                                selectedDefendersList.size() == 3 && selectedRidersList.size() == 2 && teamModels.size() == 2 ||
                                selectedDefendersList.size() == 3 && selectedRidersList.size() == 3 && teamModels.size() == 1 ||
                                selectedDefendersList.size() == 2 && selectedRidersList.size() == 3 && teamModels.size() == 2 ||
                                selectedDefendersList.size() == 4 && selectedRidersList.size() == 3 && teamModels.size() == 0) {

                            Toast.makeText(mContext, "Max 7 players allowed", Toast.LENGTH_SHORT).show();

                        } else if (teamTwoCount < 5) {
                            totalPoints = totalPoints + Double.parseDouble(mAllRounderArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                if (teamModels.size() < 2) {

                                    holder.imgAdd.setVisibility(View.GONE);
                                    holder.imgClose.setVisibility(View.VISIBLE);
                                    mAllRounderArrayList.get(position).setSelected(true);
                                    teamModels.add(mAllRounderArrayList.get(position));
                                    isdataUpdated(position, true);
                                } else {
                                    Toast.makeText(mContext, "only 1-2 all-rounder  allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mAllRounderArrayList.get(position).getCreditValue());
                                }
                            } else {
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mAllRounderArrayList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mAllRounderArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 5 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The count beside the all-rounder tab is rewritten after each add click,
                    // whether the pick was accepted or not.
                    if (teamModels != null) {
                        tvKeeper.setText(teamModels.size() + "");
                    } else {
                        tvKeeper.setText("0");
                    }
                }
            });
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The buttons swap back before the scan. The matching entry is then found by
                    // player id, compared case-insensitively, rather than by object identity.
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    holder.imgClose.setVisibility(View.GONE);
                    for (int i = 0; i < teamModels.size(); i++) {
                        if (teamModels.get(i).getPlayerId().equalsIgnoreCase(mAllRounderArrayList.get(position).getPlayerId())) {
                            teamModels.remove(i);
                            // Removing the pick restores its credit, clears the flag and lowers
                            // the counter of the player's side. Any player not on the first side
                            // lowers teamTwoCount.
                            totalPoints = totalPoints - Double.parseDouble(mAllRounderArrayList.get(position).getCreditValue());
                            mAllRounderArrayList.get(position).setSelected(false);
                            if(mAllRounderArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)){
                                teamOneCount = teamOneCount-1;
                            }else {
                                teamTwoCount = teamTwoCount-1;
                            }
                        }
                    }
                    // The model's flag is already false here, so isdataUpdated leaves the side
                    // counters alone and only refreshes the labels. The method decides from that
                    // flag, not from its boolean argument.
                    isdataUpdated(position, false);
                    if (teamModels != null) {
                        tvKeeper.setText(teamModels.size() + "");
                    } else {
                        tvKeeper.setText("0");
                    }
                }
            });
        }

        /**
         * Recomputes playersCount from the three selected lists and raises the side counter when
         * the model at position is selected. It then rewrites the "n/7" and credits-left labels
         * and returns teamModels.
         */
        public ArrayList<TeamSelectionTeamDetailsModel> isdataUpdated(int position, boolean isSelected) {
            playersCount = teamModels.size() + selectedRidersList.size() + selectedDefendersList.size();
            if (mAllRounderArrayList.get(position).isSelected()) {
                if (mAllRounderArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;
                } else {
                    teamTwoCount = teamTwoCount + 1;
                }
            }
            if (tvPlayerNo != null) {
                // Five picks show "5/7".
                tvPlayerNo.setText(playersCount + "/7");
            }
            if (tvCreditLeft != null) {
                // Credits left are 100 minus the three truncated per-list sums. An all-rounder at
                // 8.5 and a rider at 9.5 show 100 - (8 + 9) = 83/100, while totalPoints holds
                // 18.0.
                tvCreditLeft.setText((100 - (salaryCount(teamModels) + salaryCount(selectedRidersList) + salaryCount(selectedDefendersList))) + "/100");
            }

            return teamModels;
        }


        @Override
        public int getItemCount() {
            // The row count comes from the role list passed in, which is the activity's own list
            // object, so picks do not change it.
            return mAllRounderArrayList.size();
        }

        /**
         * Caches the row's views once per holder, so binding only sets text, images and
         * visibility.
         */
        public class AllRounderViewHolder extends RecyclerView.ViewHolder {
            ImageView playerImage, playerType, imgAdd, imgClose;
            TextView tvPlayerName, tvPlayerTeam, tvPlayerPoints;
            LinearLayout llSelectedTeam;

            public AllRounderViewHolder(View itemView) {
                super(itemView);
                playerImage = itemView.findViewById(R.id.player_image);
                playerType = (ImageView) itemView.findViewById(R.id.img_player_type);
                tvPlayerName = (TextView) itemView.findViewById(R.id.tv_player_name);
                tvPlayerTeam = (TextView) itemView.findViewById(R.id.tv_team);
                tvPlayerPoints = (TextView) itemView.findViewById(R.id.tv_point);
                imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
                imgClose = (ImageView) itemView.findViewById(R.id.img_close);
                llSelectedTeam = itemView.findViewById(R.id.ll_selected_player);
            }
        }


    }


    /**
     * Rider adapter. It follows the all-rounder adapter's flow, but picks go to
     * selectedRidersList, up to three, and the count goes to tvBatsMen.
     */
    private class RidersTeamAdapter extends RecyclerView.Adapter<RidersTeamAdapter.RidersViewHoder> {
        ArrayList<TeamSelectionTeamDetailsModel> mRidersArrayList;

        public RidersTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> mRidersArrayList) {
            this.mRidersArrayList = mRidersArrayList;
        }

        @NonNull
        @Override
        public RidersViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamplayer_list, null);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RidersViewHoder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final RidersViewHoder holder, final int position) {
            holder.tvPlayerName.setText(mRidersArrayList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mRidersArrayList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mRidersArrayList.get(position).getCreditValue());
            // The raidersicon drawable marks rows in this list.
            holder.playerType.setImageResource(R.drawable.raidersicon);
            try {
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + mRidersArrayList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player)
                        .resize(50, 50)
                        .centerCrop()
                        .into(holder.playerImage);

            } catch (Exception e) {
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }
            if (mRidersArrayList.get(position).isSelected()) {
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }

            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mRidersArrayList.get(position));
                    Intent intent = new Intent(CreateKabaddiTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId", mRidersArrayList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });
            // The same order as the all-rounder add: full-squad check first, then the side cap of
            // five, then the budget of 100, then the cap of three riders.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playersCount = teamModels.size() + selectedRidersList.size() + selectedDefendersList.size();
                    if (mRidersArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        // The five full-squad mixes with at least one all-rounder
                        // (defenders+riders+all-rounders = 4+1+2, 4+2+1, 3+2+2, 3+3+1, 2+3+2); a
                        // match means no rider can be added.
                        if (selectedDefendersList.size() == 4 && selectedRidersList.size() == 1 && teamModels.size() == 2 ||
                                selectedDefendersList.size() == 4 && selectedRidersList.size() == 2 && teamModels.size() == 1 ||
                                selectedDefendersList.size() == 3 && selectedRidersList.size() == 2 && teamModels.size() == 2 ||
                                selectedDefendersList.size() == 3 && selectedRidersList.size() == 3 && teamModels.size() == 1 ||
                                selectedDefendersList.size() == 2 && selectedRidersList.size() == 3 && teamModels.size() == 2) {

                            Toast.makeText(mContext, "Max 7 players allowed", Toast.LENGTH_SHORT).show();

                        } else if (teamOneCount < 5) {
                            // At 96.0 a rider worth 6.5 gives 102.5, so "Insufficient Credits" is
                            // shown and the total goes back to 96.0.
                            totalPoints = totalPoints + Double.parseDouble(mRidersArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                if (selectedRidersList.size() < 3) {
                                    holder.imgAdd.setVisibility(View.GONE);
                                    holder.imgClose.setVisibility(View.VISIBLE);
                                    mRidersArrayList.get(position).setSelected(true);
                                    selectedRidersList.add(mRidersArrayList.get(position));
                                    // selectedBMUpdated raises the side counter because the flag
                                    // was set just above, then refreshes the labels.
                                    selectedBMUpdated(position, true);
                                } else {
                                    Toast.makeText(mContext, "only 1-3 riders allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mRidersArrayList.get(position).getCreditValue());
                                }
                            } else {
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mRidersArrayList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mRidersArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 5 players from 1 team", Toast.LENGTH_SHORT).show();
                        }

                    }
                    // Second-side copy of the rider checks, gated by teamTwoCount.
                    if (mRidersArrayList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if (selectedDefendersList.size() == 4 && selectedRidersList.size() == 1 && teamModels.size() == 2 ||
                                selectedDefendersList.size() == 4 && selectedRidersList.size() == 2 && teamModels.size() == 1 ||
                                selectedDefendersList.size() == 3 && selectedRidersList.size() == 2 && teamModels.size() == 2 ||
                                selectedDefendersList.size() == 3 && selectedRidersList.size() == 3 && teamModels.size() == 1 ||
                                selectedDefendersList.size() == 2 && selectedRidersList.size() == 3 && teamModels.size() == 2) {

                            Toast.makeText(mContext, "Max 7 players allowed", Toast.LENGTH_SHORT).show();

                        } else if (teamTwoCount < 5) {
                            totalPoints = totalPoints + Double.parseDouble(mRidersArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                if (selectedRidersList.size() < 3) {
                                    holder.imgAdd.setVisibility(View.GONE);
                                    holder.imgClose.setVisibility(View.VISIBLE);
                                    mRidersArrayList.get(position).setSelected(true);
                                    selectedRidersList.add(mRidersArrayList.get(position));
                                    selectedBMUpdated(position, true);
                                } else {
                                    Toast.makeText(mContext, "only 1-3 riders allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mRidersArrayList.get(position).getCreditValue());
                                }
                            } else {
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mRidersArrayList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mRidersArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 5 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The count beside the riders tab is rewritten after each add click, accepted
                    // or not.
                    if (selectedRidersList != null) {
                        tvBatsMen.setText(selectedRidersList.size() + "");
                    } else {
                        tvBatsMen.setText("0");
                    }
                }
            });
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Remove mirrors the all-rounder one: swap the buttons, find the pick by
                    // player id, restore its credit, clear its flag and lower its side counter.
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    for (int i = 0; i < selectedRidersList.size(); i++) {
                        if (selectedRidersList.get(i).getPlayerId().equalsIgnoreCase(mRidersArrayList.get(position).getPlayerId())) {
                            selectedRidersList.remove(i);
                            totalPoints = totalPoints - Double.parseDouble(mRidersArrayList.get(position).getCreditValue());
                            mRidersArrayList.get(position).setSelected(false);
                            if(mRidersArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)){
                                teamOneCount = teamOneCount-1;
                            }else {
                                teamTwoCount = teamTwoCount-1;
                            }
                        }
                    }
                    // The flag is already false here, so only the labels change, and the side
                    // counters keep the values set just above.
                    selectedBMUpdated(position, false);

                    if (selectedRidersList != null) {
                        tvBatsMen.setText(selectedRidersList.size() + "");
                    } else {
                        tvBatsMen.setText("0");
                    }
                }
            });
        }

        /**
         * Rider counterpart of isdataUpdated. It recomputes playersCount from all three lists,
         * raises a side counter for a selected model, and rewrites the two labels.
         */
        private ArrayList<TeamSelectionTeamDetailsModel> selectedBMUpdated(int position, boolean isSelected) {
            playersCount = teamModels.size() + selectedRidersList.size() + selectedDefendersList.size();

            if (mRidersArrayList.get(position).isSelected()) {
                if (mRidersArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;
                } else {
                    teamTwoCount = teamTwoCount + 1;
                }
            }
            if (tvPlayerNo != null) {
                // With 1 all-rounder, 2 riders and 3 defenders this shows "6/7".
                tvPlayerNo.setText(playersCount + "/7");
            }
            if (tvCreditLeft != null) {
                tvCreditLeft.setText((100 - (salaryCount(teamModels) + salaryCount(selectedRidersList) + salaryCount(selectedDefendersList))) + "/100");
            }
            return selectedRidersList;
        }

        @Override
        public int getItemCount() {
            return mRidersArrayList.size();
        }

        private void getImageFromUrl() {
        }

        public class RidersViewHoder extends RecyclerView.ViewHolder {
            ImageView playerImage, playerType, imgAdd, imgClose;
            TextView tvPlayerName, tvPlayerTeam, tvPlayerPoints;
            LinearLayout llSelectedTeam;

            public RidersViewHoder(View itemView) {
                super(itemView);
                playerImage = itemView.findViewById(R.id.player_image);
                playerType = (ImageView) itemView.findViewById(R.id.img_player_type);
                tvPlayerName = (TextView) itemView.findViewById(R.id.tv_player_name);
                tvPlayerTeam = (TextView) itemView.findViewById(R.id.tv_team);
                tvPlayerPoints = (TextView) itemView.findViewById(R.id.tv_point);
                imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
                imgClose = (ImageView) itemView.findViewById(R.id.img_close);
                llSelectedTeam = itemView.findViewById(R.id.ll_selected_player);
            }
        }
    }

    /**
     * Defender adapter. Picks go to selectedDefendersList, up to four, and the count goes to
     * tvBowler. The row, photo and button handling follows the other two adapters.
     */
    private class DefenderTeamadapter extends RecyclerView.Adapter<DefenderTeamadapter.DefenderViewHolder> {

        ArrayList<TeamSelectionTeamDetailsModel> mDefendersList;

        public DefenderTeamadapter(ArrayList<TeamSelectionTeamDetailsModel> mDefendersList) {
            this.mDefendersList = mDefendersList;
        }

        @NonNull
        @Override
        public DefenderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamplayer_list, null);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DefenderViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final DefenderViewHolder holder, final int position) {
            holder.tvPlayerName.setText(mDefendersList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mDefendersList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mDefendersList.get(position).getCreditValue());
            holder.playerType.setImageResource(R.drawable.defendersicon);
            try {
                // Two image requests target the same view. The first is a Picasso thumbnail under
                // "thumb/" from RestService.BASE_URL_IMAGE. The second is a Glide load from
                // URLConstants.BASE_URL_IMAGE without that folder, with the launcher icon as
                // placeholder.
                Picasso.with(CreateKabaddiTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + mDefendersList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player)
                        .resize(50, 50)
                        .centerCrop()
                        .into(holder.playerImage);
                Glide.with(CreateKabaddiTeamActivity.this)
                        .load(URLConstants.BASE_URL_IMAGE + mDefendersList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .placeholder(R.mipmap.ic_launcher)
                        .into(holder.playerImage);
            } catch (Exception e) {
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }
            if (mDefendersList.get(position).isSelected()) {
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }

            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mDefendersList.get(position));
                    Intent intent = new Intent(CreateKabaddiTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId", mDefendersList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });
            // Same sequence as the other add buttons: full-squad check, side cap of five, budget
            // of 100, then the cap of four defenders.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playersCount = teamModels.size() + selectedRidersList.size() + selectedDefendersList.size();
                    if (mDefendersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        // The same five full-squad mixes as in the rider adapter; when the picks
                        // match one, no defender can be added.
                        if (selectedDefendersList.size() == 4 && selectedRidersList.size() == 1 && teamModels.size() == 2 ||
                                selectedDefendersList.size() == 4 && selectedRidersList.size() == 2 && teamModels.size() == 1 ||
                                selectedDefendersList.size() == 3 && selectedRidersList.size() == 2 && teamModels.size() == 2 ||
                                selectedDefendersList.size() == 3 && selectedRidersList.size() == 3 && teamModels.size() == 1 ||
                                selectedDefendersList.size() == 2 && selectedRidersList.size() == 3 && teamModels.size() == 2) {

                            Toast.makeText(mContext, "Max 7 players allowed", Toast.LENGTH_SHORT).show();

                        } else if (teamOneCount < 5) {
                            // At 88.0 a defender worth 9 gives 97.0, which is within budget. If
                            // four defenders are already picked, the cap refuses and the total
                            // returns to 88.0.
                            totalPoints = totalPoints + Double.parseDouble(mDefendersList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                if (selectedDefendersList.size() < 4) {
                                    holder.imgAdd.setVisibility(View.GONE);
                                    holder.imgClose.setVisibility(View.VISIBLE);
                                    mDefendersList.get(position).setSelected(true);
                                    selectedDefendersList.add(mDefendersList.get(position));
                                    // Called after the flag is set, so the side counter goes up
                                    // before the labels are rewritten.
                                    selectedBowlersUpdated(position, true);
                                } else {
                                    Toast.makeText(mContext, "only 2-4 dependers allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mDefendersList.get(position).getCreditValue());
                                }
                            } else {
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mDefendersList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mDefendersList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 5 players from 1 team", Toast.LENGTH_SHORT).show();
                        }

                    }
                    // Second-side copy of the defender checks, gated by teamTwoCount.
                    if (mDefendersList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if (selectedDefendersList.size() == 4 && selectedRidersList.size() == 1 && teamModels.size() == 2 ||
                                selectedDefendersList.size() == 4 && selectedRidersList.size() == 2 && teamModels.size() == 1 ||
                                selectedDefendersList.size() == 3 && selectedRidersList.size() == 2 && teamModels.size() == 2 ||
                                selectedDefendersList.size() == 3 && selectedRidersList.size() == 3 && teamModels.size() == 1 ||
                                selectedDefendersList.size() == 2 && selectedRidersList.size() == 3 && teamModels.size() == 2) {

                            Toast.makeText(mContext, "Max 7 players allowed", Toast.LENGTH_SHORT).show();

                        } else if (teamTwoCount < 5) {
                            totalPoints = totalPoints + Double.parseDouble(mDefendersList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                if (selectedDefendersList.size() < 4) {
                                    holder.imgAdd.setVisibility(View.GONE);
                                    holder.imgClose.setVisibility(View.VISIBLE);
                                    mDefendersList.get(position).setSelected(true);
                                    selectedDefendersList.add(mDefendersList.get(position));
                                    selectedBowlersUpdated(position, true);
                                } else {
                                    Toast.makeText(mContext, "only 2-4 dependers allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mDefendersList.get(position).getCreditValue());
                                }
                            } else {
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mDefendersList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mDefendersList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 5 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The count beside the defenders tab is rewritten after each add click,
                    // accepted or not.
                    if (selectedDefendersList != null) {
                        tvBowler.setText(selectedDefendersList.size() + "");
                    } else {
                        tvBowler.setText("0");
                    }
                }
            });
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Remove finds the pick by player id, restores its credit, clears its flag and
                    // lowers the counter of the player's side.
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    for (int i = 0; i < selectedDefendersList.size(); i++) {
                        if (selectedDefendersList.get(i).getPlayerId().equalsIgnoreCase(mDefendersList.get(position).getPlayerId())) {
                            selectedDefendersList.remove(i);
                            totalPoints = totalPoints - Double.parseDouble(mDefendersList.get(position).getCreditValue());
                            mDefendersList.get(position).setSelected(false);
                            if(mDefendersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)){
                                teamOneCount = teamOneCount-1;
                            }else {
                                teamTwoCount = teamTwoCount-1;
                            }
                        }
                    }
                    // The flag is already false, so this call only refreshes the labels.
                    selectedBowlersUpdated(position, false);
                    if (selectedDefendersList != null) {
                        tvBowler.setText(selectedDefendersList.size() + "");
                    } else {
                        tvBowler.setText("0");
                    }
                }
            });
        }

        /**
         * Defender counterpart of isdataUpdated: recompute playersCount, raise a side counter for
         * a selected model, then rewrite the two labels.
         */
        private ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersUpdated(int position, boolean isSelected) {
            playersCount = teamModels.size() + selectedRidersList.size() + selectedDefendersList.size();
            if (mDefendersList.get(position).isSelected()) {
                if (mDefendersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;
                } else {
                    teamTwoCount = teamTwoCount + 1;
                }
            }
            if (tvPlayerNo != null) {
                tvPlayerNo.setText(playersCount + "/7");
            }
            if (tvCreditLeft != null) {
                // The sums are added in a different order from the other two update methods, but
                // integer addition gives the same figure.
                tvCreditLeft.setText((100 - (salaryCount(teamModels) + salaryCount(selectedDefendersList) + salaryCount(selectedRidersList))) + "/100");
            }
            return selectedDefendersList;
        }

        @Override
        public int getItemCount() {
            return mDefendersList.size();
        }

        /**
         * Caches the row's views once per holder, so binding only sets text, images and
         * visibility.
         */
        public class DefenderViewHolder extends RecyclerView.ViewHolder {
            ImageView playerImage, playerType, imgAdd, imgClose;
            TextView tvPlayerName, tvPlayerTeam, tvPlayerPoints;
            LinearLayout llSelectedPlayer;

            public DefenderViewHolder(View itemView) {
                super(itemView);
                playerImage = itemView.findViewById(R.id.player_image);
                playerType = (ImageView) itemView.findViewById(R.id.img_player_type);
                tvPlayerName = (TextView) itemView.findViewById(R.id.tv_player_name);
                tvPlayerTeam = (TextView) itemView.findViewById(R.id.tv_team);
                tvPlayerPoints = (TextView) itemView.findViewById(R.id.tv_point);
                imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
                imgClose = (ImageView) itemView.findViewById(R.id.img_close);
                llSelectedPlayer = itemView.findViewById(R.id.ll_selected_player);
            }
        }
    }

}
