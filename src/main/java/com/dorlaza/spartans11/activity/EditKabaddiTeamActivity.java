/*
 * Lets the user rework a saved kabaddi fantasy team. onCreate fetches the match's player pool,
 * sorts it by role code into riders, defenders and a third list, and marks the players of the team
 * being edited, which come from GlobalData. Three inner adapters show one role list at a time in a
 * shared RecyclerView. Their add and remove handlers change the same selected lists, the credit
 * total totalPoints and the side counters teamOneCount and teamTwoCount, all kept on the activity.
 * The next button passes the picks on, a bottom sheet previews them, and back or toolbar
 * navigation asks for confirmation before finishing.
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
import com.dorlaza.spartans11.model.createteam.PlayersDetailsListModel;
import com.dorlaza.spartans11.model.playerslistpackage.PlayersListRestResponseModel;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.dorlaza.spartans11.retrofit.RestService;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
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
 * All selection state lives in plain fields of this activity rather than in the adapters. The
 * three inner adapters, the next button and the preview sheet therefore read and write the same
 * lists and counters. An adapter rebuilt on a tab click sees the picks made earlier in another
 * tab, because the selected flags sit on the shared model objects.
 */
public class EditKabaddiTeamActivity extends AppCompatActivity {
    ImageView imgPreview;
    RelativeLayout playerHolder;
    ArrayList<User> playerList;
    RecyclerView playerListView;
    PlayerDetailAdapter adapter;
    Context mContext;
    TextView errorText;
    ProgressBar progressBar;
    BottomSheetDialog bottomSheetDialog;
    private TextView tvPlayerNo;
    private TextView tvCreditLeft;
    TextView tvPickedUser;
    TextView tvSelectedPlayer;
    RelativeLayout rlBatsmen;
    RelativeLayout rlKeeper;
    RelativeLayout rlAllRounder;
    RelativeLayout rlBowler;
    int which;
    /**
     * Replaced wholesale by the server result in onResponse. It holds the full unsorted pool once
     * a request succeeds and stays empty if it fails.
     */
    ArrayList<TeamSelectionTeamDetailsModel> teamDetailsList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> matchTimeList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> fantasyPlayersList = new ArrayList<>();
    /**
     * Role buckets filled once from the response: role 1 goes here, role 2 to defendersList and
     * role 3 to keepersList. The adapters keep references to these same list objects and flip each
     * model's selected flag, so the flags survive switching tabs.
     */
    ArrayList<TeamSelectionTeamDetailsModel> ridersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> defendersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> keepersList = new ArrayList<>();
    /**
     * Selected players from keepersList, the list shown under the all-rounder tab; its add handler
     * caps it at two. Its size is added to the other two selected lists for the player count, and
     * its credits to theirs for the credit total.
     */
    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    /**
     * Picked riders. The add handler caps this at three, but picks restored from the edited team
     * in onResponse are added without that cap.
     */
    ArrayList<TeamSelectionTeamDetailsModel> selectedRidersList = new ArrayList<>();
    /**
     * Picked defenders. The add handler caps this at four, and it is likewise filled without a cap
     * when the edited team is restored.
     */
    ArrayList<TeamSelectionTeamDetailsModel> selectedDefendersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> totalPlayersList = new ArrayList<>();
    TextView tvSelectedPlayer1;
    TextView tvSelectedPlayer2;
    TextView tvSelectedPlayer3;

    TextView tvLeagueMatchTime;
    TextView tvGameTitle;
    LinearLayout llTeamPreview;
    TextView tvBatsMen;
    TextView tvKeeper;
    TextView tvBowler;
    TextView tvAllRounder;
    TextView tvPreview;
    ImageView ivBatsmen;
    ImageView ivAllRounder;
    ImageView ivKeeper;
    ImageView ivBowler;
    ImageView ivTeamOneLogo;
    ImageView ivTeamTwoLogo;
    ImageView imgtype1;
    ImageView imgtype2;
    ImageView imgtype3;
    ImageView imgtype;
    /**
     * Each tab click builds a new adapter over the shared role list and stores it here, so these
     * fields hold whichever adapter was created last for that role.
     */
    RiderTeamAdapter batsMenadApter;
    DefenderTeamadapter defenderAdapter;
    AllRounderTeamAdapter allRounderAdapter;
    ProgressDialog pDialog;
    CoordinatorLayout coordinator;
    Toolbar toolbar;
    String matchStartDate;
    String teamShortName;

    ArrayList<TeamSelectionTeamDetailsModel> allRoundersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selecteddefendersList = new ArrayList<>();

    /**
     * Players of the team being edited, copied from GlobalData before the request is sent.
     * onResponse matches them by player id against the fetched role lists to rebuild the
     * selection.
     */
    ArrayList<PlayersDetailsListModel> selectedListToEdit = new ArrayList<>();
    /**
     * Filled from the GlobalData team names in onResponse. Each is compared, ignoring case, with a
     * player's country short name to decide which side a pick counts toward.
     */
    String firstTeamId, secondTeamId;
    String firstTeamName, secondTeamName;
    /**
     * Credit spent by the current picks. onResponse seeds it from salaryCount, which truncates
     * each list's sum. Each add handler raises it by the candidate's credit, compares it with 100
     * and lowers it again when the pick is refused. Each removal lowers it by the removed player's
     * credit.
     */
    double totalPoints = 0;
    /**
     * Counts refusals for lack of credit, but only the first refusal raises it from 0 to 1. Every
     * refusal shows the same toast and rolls back the credit either way, so this value does not
     * change the outcome of any add.
     */
    int isSelected=0;
    private BreadcrumbsView breadcrumbsView;

    private Integer cacheCurrentStep;
    /**
     * Picks per side: teamOneCount counts players matched to firstTeamId, and teamTwoCount counts
     * the others. onResponse seeds both from the edited team, the update helpers raise them after
     * a successful add, and the close handlers lower them. The add handlers refuse a sixth player
     * from one side.
     */
    int teamOneCount;
    int teamTwoCount;
    /**
     * Total picks across the three selected lists. It is recomputed from their sizes at load, at
     * the start of every add tap and in every update helper, and the next button needs it to be at
     * least seven.
     */
    int playersCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the toasts raised inside callbacks and adapter listeners, where this would
        // refer to the listener object rather than the activity.
        mContext = this;
        setContentView(R.layout.activity_create_kabaddi_team);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's up arrow goes through the same delete confirmation as the back key instead
        // of closing the screen at once.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertMessage();
            }
        });
        coordinator = (CoordinatorLayout)findViewById(R.id.mycoordinator);
        TextView toolBarTitle = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);
        toolBarTitle.setText("Edit Team");
        teamShortName = GlobalData.getInstance().getTeamShortName();
        matchStartDate = getIntent().getStringExtra("matchStartDate");
        playerList = new ArrayList<>();
        playerListView = (RecyclerView) findViewById(R.id.player_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        imgPreview = (ImageView) findViewById(R.id.img_preview);
        playerHolder = (RelativeLayout) findViewById(R.id.lay_player);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        errorText = (TextView) findViewById(R.id.error_text);
        // These three views live inside the bottom player holder, so they are looked up in it.
        // tvPlayerNo and tvCreditLeft are null-checked before every later update.
        tvPlayerNo = (TextView) playerHolder.findViewById(R.id.tv_player_no);
        tvCreditLeft = (TextView) playerHolder.findViewById(R.id.tv_credit_left);
        Button nextButton = (Button) playerHolder.findViewById(R.id.bt_next);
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

        // Without a connection only a snackbar is shown. No request is sent and no listener is set
        // on the tabs, the next button or the preview, so the screen stays inert until it is
        // recreated.
        if (NetworkUtils.isInNetwork(this)) {
            // Each team logo is loaded by appending GlobalData's logo file name to a fixed image
            // path, and fit() scales it to the view's measured size.
            Picasso.with(this).load("http://images.example/assets/images/"+GlobalData.getInstance().getTeamOneLogo()).fit().into(ivTeamOneLogo);
            Picasso.with(this).load("http://images.example/assets/images/"+GlobalData.getInstance().getTeamTwoLogo()).fit().into(ivTeamTwoLogo);
            // The edited team must be copied before the request returns, because onResponse walks
            // this list to mark the current picks.
            selectedListToEdit.addAll(GlobalData.getInstance().getPlayerDetailsList());
            JavaApiService service = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
            // The player pool is requested for the season key and match key held in GlobalData.
            // The call runs asynchronously, so the rest of onCreate runs before any role list is
            // filled.
            final Call<PlayersListRestResponseModel> call = service.teamSelection(GlobalData.getInstance().getSeasonKey(),GlobalData.getInstance().getMatchKey());
            pDialog = new ProgressDialog(this);
            // The user cannot dismiss this dialog, which keeps the tabs out of reach until
            // onResponse or onFailure closes it.
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");
            // getDrawable with a theme argument exists only from API 21, so older devices keep the
            // dialog's default spinner.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
            }
            pDialog.show();

            call.enqueue(new Callback<PlayersListRestResponseModel>() {
                @Override
                public void onResponse(Call<PlayersListRestResponseModel> call, Response<PlayersListRestResponseModel> response) {
                    // Dismissed first in both callbacks, so the dialog closes on every outcome,
                    // including both error branches below.
                    pDialog.dismiss();
                    // Only a non-null body whose status equals "success" in any letter case fills
                    // the lists. A body with a null status would throw on this comparison.
                    if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        teamDetailsList = response.body().getResult();
                        // The team names from GlobalData act as the side identifiers for every
                        // later side comparison, the preview colours included.
                        firstTeamId = GlobalData.getInstance().getFirstTeamName();
                        secondTeamId = GlobalData.getInstance().getSecondTeamName();
                        if(teamDetailsList != null && teamDetailsList.size() !=0) {
                            // Sorts by role code: 1 fills ridersList, 2 defendersList and 3
                            // keepersList, and any other code is dropped and never shown. A pool
                            // with roles 1, 1, 2, 3 and 5 gives lists of two, one and one players.
                            // A null or empty result skips the sorting and leaves all three empty.
                            for(int i=0; i<teamDetailsList.size(); i++) {
                                if(teamDetailsList.get(i).getPlayerRole() == 1 ){
                                    ridersList.add(teamDetailsList.get(i));
                                }
                                else {
                                    if (teamDetailsList.get(i).getPlayerRole() == 2) {
                                        defendersList.add(teamDetailsList.get(i));
                                    }else {
                                        if (teamDetailsList.get(i).getPlayerRole() == 3) {
                                            keepersList.add(teamDetailsList.get(i));
                                        }

                                    }
                                }

                            }
                        }
                        // Rebuilds the selection. For each edited-team player, every role list is
                        // scanned for the same id, ignoring case. Each hit is added to the
                        // matching selected list and flagged, so its row binds with the close
                        // icon. A pick missing from the fetched pool is dropped silently, and an
                        // id present in two role lists would be picked in both.
                        for (int j=0; j<selectedListToEdit.size(); j++) {
                            for(int k=0; k<ridersList.size(); k++) {
                                if (ridersList.get(k).getPlayerId().equalsIgnoreCase(selectedListToEdit.get(j).getPlayerId())) {
                                    selectedRidersList.add(ridersList.get(k));
                                    ridersList.get(k).setSelected(true);
                                }
                            }
                            for(int k=0; k<keepersList.size(); k++) {
                                    if (keepersList.get(k).getPlayerId().equalsIgnoreCase(selectedListToEdit.get(j).getPlayerId())) {
                                        teamModels.add(keepersList.get(k));
                                        keepersList.get(k).setSelected(true);
                                    }

                            }
                            for(int k=0; k<defendersList.size(); k++) {
                                    if (defendersList.get(k).getPlayerId().equalsIgnoreCase(selectedListToEdit.get(j).getPlayerId())) {
                                        selectedDefendersList.add(defendersList.get(k));
                                        defendersList.get(k).setSelected(true);
                                    }
                            }

                        }
                        // Seeds the side counters from the edited team by comparing getCountryName
                        // with firstTeamId, while the adapters compare getCountryShortName. Every
                        // entry that does not match counts toward team two, so four matches among
                        // seven picks give 4 and 3.
                        for(int i=0; i<selectedListToEdit.size(); i++){
                            if (selectedListToEdit.get(i).getCountryName().equalsIgnoreCase(firstTeamId)){
                                teamOneCount = teamOneCount+1;
                            }else {
                                teamTwoCount++;
                            }
                        }

                        // The header counters are plain list sizes. tvKeeper shows teamModels, the
                        // list behind the all-rounder tab.
                        tvKeeper.setText("" + teamModels.size());
                        tvBatsMen.setText("" + selectedRidersList.size());
                        tvBowler.setText("" + selectedDefendersList.size());

                        // Each list's sum is truncated before adding: credits 8.5 and 9.5 in one
                        // list give 18, while 8.5 in each of two lists gives 8 + 8 = 16. Later
                        // adds and removals then move this value by exact doubles.
                        totalPoints = salaryCount(teamModels) + salaryCount(selectedRidersList) + salaryCount(selectedDefendersList);
                        // At load this is the size of the restored team, for example 2 + 3 + 2 = 7
                        // for a full edited team.
                        playersCount = teamModels.size()+selectedRidersList.size()+selectedDefendersList.size();
                        if(tvPlayerNo!=null) {
                            tvPlayerNo.setText(playersCount + "/11");
                        }
                        if(tvCreditLeft!=null){
                            // Credits left are 100 minus the same truncated sums. Lists summing to
                            // 30, 25 and 20 show "25/100".
                            tvCreditLeft.setText((100 - (salaryCount(teamModels) + salaryCount(selectedRidersList)+ salaryCount(selectedDefendersList))) + "/100");
                        }

                        tvGameTitle.setText(GlobalData.getInstance().getTeamShortName());
                        tvLeagueMatchTime.setText(GlobalData.getInstance().getMatchStartDate());
                        // Runs only after the lists are filled. The third-role tab's listener was
                        // registered synchronously later in onCreate, well before this callback,
                        // so the click builds its adapter over the populated keepersList and shows
                        // that tab first.
                        rlKeeper.performClick();
                    } else if (response.body() == null) {
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                    } else {
                        // That error code, compared ignoring case, additionally calls
                        // Utility.sessionAlert. Every error body also shows its own message as a
                        // toast, and the lists stay empty.
                        if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                            Utility.sessionAlert(EditKabaddiTeamActivity.this);
                        }
                        Toast.makeText(mContext, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PlayersListRestResponseModel> call, Throwable t) {
                    // A transport or conversion failure shows only the throwable's message, and
                    // every list stays empty.
                    pDialog.dismiss();
                    Toast.makeText(EditKabaddiTeamActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            // Requires at least seven picks, using playersCount as last recomputed by onResponse
            // or by an add or remove tap. For example, 2 + 3 + 2 = 7 goes on, while 6 gets the
            // toast.
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(playersCount>=7) {
                        // The credit total is recomputed with truncated sums rather than taken
                        // from totalPoints, and it is sent as a string.
                        double totalCredits = salaryCount(teamModels) + salaryCount(selectedRidersList) + salaryCount(selectedDefendersList);
                        Intent intent = new Intent(EditKabaddiTeamActivity.this, PickCapViceCaptainEditActivity.class);
                        // Each role's picks are serialized with Gson under their own key, so the
                        // next screen receives plain JSON rather than parcelled objects.
                        intent.putExtra("Bm", new Gson().toJson(selectedRidersList));
                        intent.putExtra("WK", new Gson().toJson(teamModels));
                        intent.putExtra("Bw", new Gson().toJson(selectedDefendersList));
                        intent.putExtra("totalCredits", String.valueOf(totalCredits));
                        // The combined list, ordered riders, third-role picks, then defenders,
                        // goes into GlobalData and is put under "Bw" again. An Intent keeps only
                        // the last value per key, so the receiver finds this combined list under
                        // that key rather than the defenders alone.
                        ArrayList<TeamSelectionTeamDetailsModel> totalPlayers = new ArrayList<>();
                        totalPlayers.addAll(selectedRidersList);
                        totalPlayers.addAll(teamModels);
                        totalPlayers.addAll(selectedDefendersList);
                        GlobalData.getInstance().setTeamSelectionTeamDetailsModels(totalPlayers);
                        intent.putExtra("Bw", new Gson().toJson(totalPlayers));
                        startActivity(intent);
                    }
                    else {
                        Toast.makeText(mContext, "Team count should be equal to 7", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Sets a rider adapter before any data has arrived. It shares the ridersList object
            // that onResponse fills, and onResponse then swaps in the third-role adapter by
            // clicking that tab.
            batsMenadApter = new RiderTeamAdapter(ridersList);
            LinearLayoutManager layoutManagerNEw = new LinearLayoutManager(this);
            playerListView.setLayoutManager(layoutManagerNEw);
            playerListView.setAdapter(batsMenadApter);
            rlBatsmen.performClick();

            // Each tab click builds a fresh adapter over the shared role list, so rows bind from
            // the current selected flags. The filled icon marks the active tab, and the other two
            // icons are reset to their plain versions.
            rlBatsmen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvPickedUser.setText("Pick 1-3 Riders");
                    ivBatsmen.setVisibility(View.VISIBLE);
                    tvBatsMen.setVisibility(View.VISIBLE);
                    ivKeeper.setImageResource(R.drawable.kallrounder);
                    ivBowler.setImageResource(R.drawable.kdefender);
                    ivBatsmen.setImageResource(R.drawable.kraiderwithfill);
                    batsMenadApter = new RiderTeamAdapter(ridersList);
                    LinearLayoutManager layoutManagerNEw2 = new LinearLayoutManager(EditKabaddiTeamActivity.this);
                    playerListView.setLayoutManager(layoutManagerNEw2);
                    playerListView.setAdapter(batsMenadApter);
                }
            });
            // Shows keepersList, the role 3 players, under the all-rounder label. Rows added here
            // go to teamModels.
            rlKeeper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvPickedUser.setText("Pick 1-2 All-Rounder");
                    ivKeeper.setVisibility(View.VISIBLE);
                    tvKeeper.setVisibility(View.VISIBLE);
                    ivKeeper.setImageResource(R.drawable.kallrounderwithfill);
                    ivBowler.setImageResource(R.drawable.kdefender);
                    ivBatsmen.setImageResource(R.drawable.kraider);
                    allRounderAdapter = new AllRounderTeamAdapter(keepersList);
                    LinearLayoutManager layoutManagerNEw3 = new LinearLayoutManager(EditKabaddiTeamActivity.this);
                    playerListView.setLayoutManager(layoutManagerNEw3);
                    playerListView.setAdapter(allRounderAdapter);
                }
            });
            // The defender tab lists defendersList, and picks made there go to
            // selectedDefendersList.
            rlBowler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvPickedUser.setText("Pick 2-4 Dependers");
                    ivBowler.setVisibility(View.VISIBLE);
                    tvBowler.setVisibility(View.VISIBLE);
                    ivKeeper.setImageResource(R.drawable.kallrounder);
                    ivBowler.setImageResource(R.drawable.kdefenderwithfill);
                    ivBatsmen.setImageResource(R.drawable.kraider);
                    defenderAdapter = new DefenderTeamadapter(defendersList);
                    LinearLayoutManager layoutManager2 = new LinearLayoutManager(EditKabaddiTeamActivity.this);
                    playerListView.setLayoutManager(layoutManager2);
                    playerListView.setAdapter(defenderAdapter);

                }
            });
            Button bt_preview = (Button) findViewById(R.id.bt_next);

            // The preview sheet is built from the selected lists as they stand at the moment of
            // the tap.
            llTeamPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        bottomsheetDialog();

                }
            });

        } else {
            // The snackbar is anchored to one of the header views so it can find a parent layout
            // to attach to.
            AlertUtils.showSnack(this, tvAllRounder, getString(R.string.no_internet));
        }
    }

    /**
     * Posts VolleyHelper's default parameters to Api's gameListUrl, tagged with the method name.
     * On success it only reveals the player holder and hides the spinner; the response body is not
     * read. On error it first reads a message field from the body as JSON and otherwise maps the
     * Volley error class to a string resource.
     */
    private void getPlayerListTask() {

        // The spinner is shown and any stale error text hidden before the request goes out.
        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        final VolleyHelper volleyHelper = VolleyHelper.getInstance(this);
        HashMap<String, String> rParams = volleyHelper.getPostParams();
        volleyHelper.addVolleyRequestListeners(Api.getInstance().gameListUrl,
                Request.Method.POST, rParams, new VolleyHelper.VolleyHelperInterface() {
                    @Override
                    public void onSuccess(String response) {
                        playerHolder.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String response, VolleyError error) {
                        progressBar.setVisibility(View.GONE);

                        // Any exception here, such as a body that is not JSON or has no message
                        // key, falls through to the class-based messages below.
                        try {
                            JSONObject jObj = new JSONObject(response);
                            errorText.setText(jObj.getString("message"));
                            errorText.setVisibility(View.VISIBLE);

                        } catch (Exception e) {
                            // An error class outside these five leaves the previous text in place,
                            // but the view is still made visible.
                            if (error instanceof NetworkError) {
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
     * Sums getCreditValue() of every entry and returns the total as a whole number; a null or
     * empty list gives 0. Example: credits "9", "8" and "10" give 27. Each value is parsed with
     * Double.parseDouble, as the add handlers do, and the sum is truncated; null throws.
     */
    private int salaryCount(ArrayList<TeamSelectionTeamDetailsModel> teamDetailsModels) {
        double playerSalary=0;
        if (teamDetailsModels != null && !teamDetailsModels.isEmpty()) {


                for (TeamSelectionTeamDetailsModel teamDetailsModel : teamDetailsModels) {
                   playerSalary = playerSalary + Double.parseDouble(teamDetailsModel.getCreditValue());

                }
        }
        return (int) playerSalary;
    }

    /**
     * Inflates a new preview on every call and fills its slots from the three selected lists. The
     * third-role list uses the single wk slot, defenders the four all slots and riders the five
     * bowl slots. A pick whose country short name equals firstTeamId gets the blue background, and
     * any other pick gets red.
     */
    public void bottomsheetDialog() {

        View view = getLayoutInflater().inflate(R.layout.bottom_view_kabaddi_preview, null);
        LinearLayout llGroundImage = (LinearLayout) view.findViewById(R.id.ll_ground_image);
        // Game type "1" picks the first ground drawable, and any other value picks the second. A
        // null game type would throw on this comparison.
        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
            llGroundImage.setBackground(getResources().getDrawable(R.drawable.newground));
        } else {
            llGroundImage.setBackground(getResources().getDrawable(R.drawable.fbground));
        }

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        // Neither an outside touch nor the back key dismisses the sheet, so the close icon is the
        // only way out.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();
        ImageView imagCLose = (ImageView) view.findViewById(R.id.img_close);
        imagCLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

            }
        });
        RelativeLayout rlCtKeeper = (RelativeLayout) view.findViewById(R.id.rl_ct_keeper);
        RelativeLayout rlCtBatOne = (RelativeLayout) view.findViewById(R.id.rl_ct_bat_one);
        RelativeLayout rlCtBatTwo = (RelativeLayout) view.findViewById(R.id.rl_ct_bat_two);
        RelativeLayout rlCtBatThree = (RelativeLayout) view.findViewById(R.id.rl_ct_bat_three);
        RelativeLayout rlCtBatFour = (RelativeLayout) view.findViewById(R.id.rl_ct_bat_four);
        RelativeLayout rlCtBatFive = (RelativeLayout) view.findViewById(R.id.rl_ct_bat_five);
        RelativeLayout rlCrArOne = (RelativeLayout) view.findViewById(R.id.rl_cr_ar_one);
        RelativeLayout rlCrArTwo = (RelativeLayout) view.findViewById(R.id.rl_cr_ar_two);
        RelativeLayout rlCrArThree = (RelativeLayout) view.findViewById(R.id.rl_cr_ar_three);
        RelativeLayout rlCrArFour = (RelativeLayout) view.findViewById(R.id.rl_cr_ar_four);

        RelativeLayout rlCtBowlerOne = (RelativeLayout) view.findViewById(R.id.rl_ct_bowler_one);
        RelativeLayout rlCtBowlerTwo = (RelativeLayout) view.findViewById(R.id.rl_ct_bowler_two);
        RelativeLayout rlCtBowlerThree = (RelativeLayout) view.findViewById(R.id.rl_ct_bowler_three);
        RelativeLayout rlCtBowlerFour = (RelativeLayout) view.findViewById(R.id.rl_ct_bowler_four);
        RelativeLayout rlCtBowlerFive = (RelativeLayout) view.findViewById(R.id.rl_ct_bowler_five);
        RelativeLayout rlCtBatFiveAgain = (RelativeLayout) view.findViewById(R.id.rl_ct_bat_five);
        RelativeLayout rlWk = (RelativeLayout) view.findViewById(R.id.rl_wk);
        ImageView imgWicketKeeper = (ImageView) view.findViewById(R.id.img_wicket_kepper);
        TextView tvWicketKeeperName = (TextView) view.findViewById(R.id.tv_wicket_keeper_name);
        RelativeLayout rlBatOne = (RelativeLayout) view.findViewById(R.id.rl_bat_one);
        TextView tvBatsOne = (TextView) view.findViewById(R.id.tv_bats_one);
        ImageView imgBat1 = (ImageView) view.findViewById(R.id.img_bat1);
        RelativeLayout rlBatTwo = (RelativeLayout) view.findViewById(R.id.rl_bat_two);
        TextView tvBatsTwo = (TextView) view.findViewById(R.id.tv_bats_two);
        ImageView imgBat2 = (ImageView) view.findViewById(R.id.img_bat2);
        RelativeLayout rlBatThree = (RelativeLayout) view.findViewById(R.id.rl_bat_three);
        TextView tvBatThree = (TextView) view.findViewById(R.id.tv_bat_three);
        ImageView imgBat3 = (ImageView) view.findViewById(R.id.img_bat3);
        RelativeLayout rlBatFour = (RelativeLayout) view.findViewById(R.id.rl_bat_four);
        TextView tvBatFour = (TextView) view.findViewById(R.id.tv_bat_four);
        ImageView imgBat4 = (ImageView) view.findViewById(R.id.img_bat4);
        RelativeLayout rlBatFive = (RelativeLayout) view.findViewById(R.id.rl_bat_five);
        TextView tvBatFive = (TextView) view.findViewById(R.id.tv_bat_five);
        ImageView imgBat5 = (ImageView) view.findViewById(R.id.img_bat5);
        RelativeLayout rlAllOne = (RelativeLayout) view.findViewById(R.id.rl_all_one);
        TextView tvAllOne = (TextView) view.findViewById(R.id.tv_all_one);
        ImageView imgAllround1 = (ImageView) view.findViewById(R.id.img_allround_1);
        RelativeLayout rlAllTwo = (RelativeLayout) view.findViewById(R.id.rl_all_two);
        TextView tvAllTwo = (TextView) view.findViewById(R.id.tv_all_two);
        ImageView imgAllround2 = (ImageView) view.findViewById(R.id.img_allround_2);
        RelativeLayout rlAllThree = (RelativeLayout) view.findViewById(R.id.rl_all_three);
        TextView tvAllThree = (TextView) view.findViewById(R.id.tv_all_three);
        ImageView imgAllround3 = (ImageView) view.findViewById(R.id.img_allround_3);
        RelativeLayout rlAllFour = (RelativeLayout) view.findViewById(R.id.rl_all_four);
        TextView tvAllFour = (TextView) view.findViewById(R.id.tv_all_four);
        RelativeLayout rlBowlOne = (RelativeLayout) view.findViewById(R.id.rl_bowl_one);
        TextView tvBowlOne = (TextView) view.findViewById(R.id.tv_bowl_one);
        ImageView imgBowl1 = (ImageView) view.findViewById(R.id.img_bowl_1);
        RelativeLayout rlBowlTwo = (RelativeLayout) view.findViewById(R.id.rl_bowl_two);
        TextView tvBowlTwo = (TextView) view.findViewById(R.id.tv_bowl_two);
        ImageView imgBowl2 = (ImageView) view.findViewById(R.id.img_bowl_2);
        RelativeLayout rlBowlThree = (RelativeLayout) view.findViewById(R.id.rl_bowl_three);
        TextView tvBowlThree = (TextView) view.findViewById(R.id.tv_bowl_three);
        ImageView imgBowl3 = (ImageView) view.findViewById(R.id.img_bowl_3);
        RelativeLayout rlBowlFour = (RelativeLayout) view.findViewById(R.id.rl_bowl_four);
        TextView tvBowlFour = (TextView) view.findViewById(R.id.tv_bowl_four);
        ImageView imgBowl4 = (ImageView) view.findViewById(R.id.img_bowl_4);
        RelativeLayout rlBowlFive = (RelativeLayout) view.findViewById(R.id.rl_bowl_five);
        TextView tvBowlFive = (TextView) view.findViewById(R.id.tv_bowl_five);
        ImageView imgBowl5 = (ImageView) view.findViewById(R.id.img_bowl_5);

        // Only a list of exactly one fills the slot; any other size leaves the slot as the layout
        // defines it.
        if(teamModels.size()!=0) {
            if (teamModels.size() == 1) {
                rlWk.setVisibility(View.VISIBLE);
                tvWicketKeeperName.setVisibility(View.VISIBLE);
                tvWicketKeeperName.setText(teamModels.get(0).getPlayerFullName());
                // The pick's country short name is compared with firstTeamId, ignoring case. The
                // same blue-or-red test repeats for every slot below.
                if (firstTeamId.equalsIgnoreCase(teamModels.get(0).getCountryShortName())) {
                    rlCtKeeper.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCtKeeper.setBackgroundColor(Color.RED);
                }

                // The thumbnail path is the base image URL, then "thumb/", the player's api id and
                // the image extension. The image is resized to 40 by 40 and replaced by a fixed
                // drawable if loading fails.
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + teamModels.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_wicket_kepper)));
            }
        }

        // One branch per size, each hiding the slots past the count on this freshly inflated view,
        // so the sheet never shows leftovers from an earlier preview.
        if(selectedDefendersList.size()!=0) {
            if (selectedDefendersList.size() == 1) {
                rlAllOne.setVisibility(View.VISIBLE);
                tvAllOne.setVisibility(View.VISIBLE);
                tvAllOne.setText(selectedDefendersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedDefendersList.get(0).getCountryShortName())) {
                    rlCrArOne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCrArOne.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedDefendersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_allround_1)));
                rlAllTwo.setVisibility(View.GONE);
                rlAllThree.setVisibility(View.GONE);

            } else if (selectedDefendersList.size() == 2) {
                rlAllOne.setVisibility(View.VISIBLE);
                tvAllOne.setVisibility(View.VISIBLE);
                tvAllOne.setText(selectedDefendersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedDefendersList.get(0).getCountryShortName())) {
                    rlCrArOne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCrArOne.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedDefendersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_allround_1)));
                rlAllTwo.setVisibility(View.VISIBLE);
                tvAllTwo.setVisibility(View.VISIBLE);
                tvAllTwo.setText(selectedDefendersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedDefendersList.get(1).getCountryShortName())) {
                    rlCrArTwo.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCrArTwo.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedDefendersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_allround_2)));
                rlAllThree.setVisibility(View.GONE);
            } else if (selectedDefendersList.size() >= 3) {
                rlAllOne.setVisibility(View.VISIBLE);
                tvAllOne.setVisibility(View.VISIBLE);
                tvAllOne.setText(selectedDefendersList.get(0).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedDefendersList.get(0).getCountryShortName())) {
                    rlCrArOne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCrArOne.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedDefendersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_allround_1)));
                rlAllTwo.setVisibility(View.VISIBLE);
                tvAllTwo.setVisibility(View.VISIBLE);
                tvAllTwo.setText(selectedDefendersList.get(1).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedDefendersList.get(1).getCountryShortName())) {
                    rlCrArTwo.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCrArTwo.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedDefendersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_allround_2)));
                rlAllThree.setVisibility(View.VISIBLE);
                tvAllThree.setVisibility(View.VISIBLE);
                tvAllThree.setText(selectedDefendersList.get(2).getPlayerFullName());
                if (firstTeamId.equalsIgnoreCase(selectedDefendersList.get(2).getCountryShortName())) {
                    rlCrArThree.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                } else {
                    rlCrArThree.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedDefendersList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_allround_3)));
                // A fourth defender fills the fourth slot, which the layout hides otherwise.
                if (selectedDefendersList.size() == 4) {
                    rlAllFour.setVisibility(View.VISIBLE);
                    tvAllFour.setText(selectedDefendersList.get(3).getPlayerFullName());
                    if (firstTeamId.equalsIgnoreCase(selectedDefendersList.get(3).getCountryShortName())) {
                        rlCrArFour.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                    } else {
                        rlCrArFour.setBackgroundColor(Color.RED);
                    }
                    Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedDefendersList.get(3).getApi_id() + URLConstants.IMAGE_EXTENSION)
                            .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_allround_4)));
                }
            }
        }
        // Riders get a branch for each size from one to five, and each branch hides the slots past
        // the count. Sizes four and five can only come from a restored team, since the rider add
        // handler stops at three. A size above five matches no branch and fills nothing.
        if (selectedRidersList.size() !=0) {
            if (selectedRidersList.size() == 1) {
                rlBowlOne.setVisibility(View.VISIBLE);
                tvBowlOne.setVisibility(View.VISIBLE);
                tvBowlOne.setText(selectedRidersList.get(0).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(0).getCountryShortName()))
                {
                    rlCtBowlerOne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerOne.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_1)));
                rlBowlTwo.setVisibility(View.GONE);
                rlBowlThree.setVisibility(View.GONE);
                rlBowlFour.setVisibility(View.GONE);
                rlBowlFive.setVisibility(View.GONE);
            } else if (selectedRidersList.size() == 2) {
                rlBowlOne.setVisibility(View.VISIBLE);
                tvBowlOne.setVisibility(View.VISIBLE);
                tvBowlOne.setText(selectedRidersList.get(0).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(0).getCountryShortName()))
                {
                    rlCtBowlerOne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerOne.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_1)));
                rlBowlTwo.setVisibility(View.VISIBLE);
                tvBowlTwo.setVisibility(View.VISIBLE);
                tvBowlTwo.setText(selectedRidersList.get(1).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(1).getCountryShortName()))
                {
                    rlCtBowlerTwo.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerTwo.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_2)));
                rlBowlThree.setVisibility(View.GONE);
                rlBowlFour.setVisibility(View.GONE);
                rlBowlFive.setVisibility(View.GONE);
            } else if (selectedRidersList.size() == 3) {
                rlBowlOne.setVisibility(View.VISIBLE);
                tvBowlOne.setVisibility(View.VISIBLE);
                tvBowlOne.setText(selectedRidersList.get(0).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(0).getCountryShortName()))
                {
                    rlCtBowlerOne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerOne.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_1)));
                rlBowlTwo.setVisibility(View.VISIBLE);
                tvBowlTwo.setVisibility(View.VISIBLE);
                tvBowlTwo.setText(selectedRidersList.get(1).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(1).getCountryShortName()))
                {
                    rlCtBowlerTwo.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerTwo.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_2)));
                rlBowlThree.setVisibility(View.VISIBLE);
                tvBowlThree.setVisibility(View.VISIBLE);
                tvBowlThree.setText(selectedRidersList.get(2).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(2).getCountryShortName()))
                {
                    rlCtBowlerThree.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerThree.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_3)));
                rlBowlFour.setVisibility(View.GONE);
                rlBowlFive.setVisibility(View.GONE);
            } else if (selectedRidersList.size() == 4) {
                rlBowlOne.setVisibility(View.VISIBLE);
                tvBowlOne.setVisibility(View.VISIBLE);
                tvBowlOne.setText(selectedRidersList.get(0).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(0).getCountryShortName()))
                {
                    rlCtBowlerOne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerOne.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_1)));
                rlBowlTwo.setVisibility(View.VISIBLE);
                tvBowlTwo.setVisibility(View.VISIBLE);
                tvBowlTwo.setText(selectedRidersList.get(1).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(1).getCountryShortName()))
                {
                    rlCtBowlerTwo.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerTwo.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_2)));
                rlBowlThree.setVisibility(View.VISIBLE);
                tvBowlThree.setVisibility(View.VISIBLE);
                tvBowlThree.setText(selectedRidersList.get(2).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(2).getCountryShortName()))
                {
                    rlCtBowlerThree.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerThree.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_3)));
                rlBowlFour.setVisibility(View.VISIBLE);
                tvBowlFour.setVisibility(View.VISIBLE);
                tvBowlFour.setText(selectedRidersList.get(3).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(3).getCountryShortName()))
                {
                    rlCtBowlerFour.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerFour.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(3).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_4)));
                rlBowlFive.setVisibility(View.GONE);
            } else if (selectedRidersList.size() == 5) {
                rlBowlOne.setVisibility(View.VISIBLE);
                tvBowlOne.setVisibility(View.VISIBLE);
                tvBowlOne.setText(selectedRidersList.get(0).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(0).getCountryShortName()))
                {
                    rlCtBowlerOne.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerOne.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(0).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_1)));
                rlBowlTwo.setVisibility(View.VISIBLE);
                tvBowlTwo.setVisibility(View.VISIBLE);
                tvBowlTwo.setText(selectedRidersList.get(1).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(1).getCountryShortName()))
                {
                    rlCtBowlerTwo.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerTwo.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(1).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_2)));
                rlBowlThree.setVisibility(View.VISIBLE);
                tvBowlThree.setVisibility(View.VISIBLE);
                tvBowlThree.setText(selectedRidersList.get(2).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(2).getCountryShortName()))
                {
                    rlCtBowlerThree.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerThree.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(2).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_3)));
                rlBowlFour.setVisibility(View.VISIBLE);
                tvBowlFour.setVisibility(View.VISIBLE);
                tvBowlFour.setText(selectedRidersList.get(3).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(3).getCountryShortName()))
                {
                    rlCtBowlerFour.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerFour.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(3).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_4)));
                rlBowlFive.setVisibility(View.VISIBLE);
                tvBowlFive.setVisibility(View.VISIBLE);
                tvBowlFive.setText(selectedRidersList.get(4).getPlayerFullName());
                if(firstTeamId.equalsIgnoreCase(selectedRidersList.get(4).getCountryShortName()))
                {
                    rlCtBowlerFive.setBackgroundResource(R.drawable.bg_myteam_player_blue);
                }
                else {
                    rlCtBowlerFive.setBackgroundColor(Color.RED);
                }
                Picasso.with(this).load(RestService.BASE_URL_IMAGE + "thumb/" + selectedRidersList.get(4).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.bigcontest).resize(40, 40).centerCrop().into(((CircleImageView) view.findViewById(R.id.img_bowl_5)));
            }
        }

    }
    /**
     * Shown for both the back key and the toolbar arrow. Cancel only closes the dialog. Delete
     * finishes the activity, and no request or GlobalData change happens here.
     */
    public void showAlertMessage(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Your team will be deleted");
        builder.setMessage("Are sure you want to delete your team?");
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EditKabaddiTeamActivity.this.finish();

            }
        });
        AlertDialog alertDialog = builder.create();
        // The window exists once create() has run, so the animation style can be set before
        // show().
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        alertDialog.show();
    }
    @Override
    public void onBackPressed() {
        showAlertMessage();
    }
    public void createTeam()
    {

    }



    /**
     * Shows a role list passed by reference and edits the activity's selection on add and close
     * taps. It is used for ridersList and keeps its picks in selectedRidersList.
     */
    private class RiderTeamAdapter extends RecyclerView.Adapter<RiderTeamAdapter.RiderViewHoder> {

        ArrayList<TeamSelectionTeamDetailsModel> mRiderArrayList=null;

        public RiderTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> riderArrayList) {
            this.mRiderArrayList = riderArrayList;
        }

        @NonNull
        @Override
        public RiderViewHoder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the XML layout params, so full-width params are
            // set by hand to keep each row stretched across the list.
            View itemRowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamplayer_list, null);
            itemRowView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RiderViewHoder(itemRowView);
        }

        @Override
        public void onBindViewHolder(@NonNull final RiderViewHoder holder, final int position) {

            // The credit is shown as the model's raw string; the same string is parsed as a double
            // when the player is added or removed.
            holder.tvPlayerName.setText(mRiderArrayList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mRiderArrayList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mRiderArrayList.get(position).getCreditValue());
            holder.playerType.setImageResource(R.drawable.raidersicon);
            // If building the image request throws, a fixed icon is set instead. A failed download
            // is handled by Picasso's error drawable.
            try {
                Picasso.with(EditKabaddiTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + mRiderArrayList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player).resize(50, 50).centerCrop().into(holder.playerImage);
            }catch(Exception e){
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }

            // Recycled rows carry old icon states, so both icons are set explicitly from the
            // selected flag on every bind.
            if(mRiderArrayList.get(position).isSelected()){
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            }
            else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }

            // The tapped model goes into GlobalData and its id into the intent before
            // PlayerActivity opens, so the player screen can use either.
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mRiderArrayList.get(position));
                    Intent intent = new Intent(EditKabaddiTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId",mRiderArrayList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });

            // A rider is added only after four checks, in order: the six full-team size triples,
            // at most five picks from the player's side, a credit total of at most 100 with this
            // player included, and fewer than three riders. The credit is added before the last
            // two checks and taken back when either refuses. With totalPoints at 95 and a credit
            // of 8, the total reaches 103, so the pick is refused and totalPoints returns to 95.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refreshed here, though the checks below read the list sizes directly.
                    playersCount = teamModels.size()+selectedRidersList.size()+selectedDefendersList.size();
                    // The side is chosen by comparing the player's country short name with
                    // firstTeamId and then, in a separate test, with secondTeamId. A player
                    // matching neither is never added, and only the rider count text is refreshed.
                    if(mRiderArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)){
                        // Each of these six triples (defenders, riders, all-rounders) already
                        // sums to 7, e.g. 4+1+2 or 3+3+1, so the rider is refused. Only these
                        // exact triples trigger the message; any other count falls through to the
                        // side, credit and role checks below.
                        if((selectedDefendersList.size() == 4 && selectedRidersList.size() == 1 && teamModels.size() == 2)||
                                (selectedDefendersList.size() == 4 && selectedRidersList.size() == 2 && teamModels.size() == 1)||
                                (selectedDefendersList.size() == 3 && selectedRidersList.size() == 2 && teamModels.size() == 2)||
                                (selectedDefendersList.size() == 3 && selectedRidersList.size() == 3 && teamModels.size() == 1)||
                                (selectedDefendersList.size() == 4 && selectedRidersList.size() == 3 && teamModels.size() == 0)||
                                (selectedDefendersList.size() == 2 && selectedRidersList.size() == 3 && teamModels.size() == 2)){
                            // This refusal comes before any credit is added, so nothing needs
                            // undoing and only the toast appears.
                            Toast.makeText(mContext,"Max 7 players allowed",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // A side that already has five picks refuses a sixth. This check also
                            // comes before the credit is touched.
                            if (teamOneCount < 5) {

                                // Added tentatively. Each refusing branch below subtracts the same
                                // credit again, so totalPoints only keeps the increase on a
                                // successful add. A total of exactly 100 passes: 92 plus a credit
                                // of 8 is accepted.
                                totalPoints = totalPoints + Double.parseDouble(mRiderArrayList.get(position).getCreditValue());
                                if (totalPoints <= 100) {
                                    // Rider cap: with three riders picked, the add is refused even
                                    // if the team total is below seven.
                                    if (selectedRidersList.size() < 3) {
                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        mRiderArrayList.get(position).setSelected(true);
                                        selectedRidersList.add(mRiderArrayList.get(position));
                                        // Runs after the flag is set and the rider is added, so
                                        // the helper sees the flag and raises the side counter
                                        // exactly once for this pick.
                                        selectedBMUpdated(position, true);
                                    } else {
                                        // Refused by the rider cap, so the tentative credit is
                                        // subtracted again.
                                        Toast.makeText(mContext, "only 1-3 riders allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mRiderArrayList.get(position).getCreditValue());
                                    }
                                } else {
                                    // Both branches roll back the credit and show the same toast;
                                    // the first refusal also raises isSelected from 0 to 1.
                                    if (isSelected == 0) {
                                        Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                        // Converting to a string and parsing it back yields the
                                        // same double, so this is a plain subtraction of the
                                        // candidate's credit.
                                        totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mRiderArrayList.get(position).getCreditValue());
                                        isSelected++;
                                    } else {
                                        totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mRiderArrayList.get(position).getCreditValue());
                                        Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    }

                                }

                            } else {

                                Toast.makeText(mContext, "Max 5 players from 1 team", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // The same checks for a player of the second side, using teamTwoCount for the
                    // five-per-side limit.
                    if(mRiderArrayList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)){

                        if((selectedDefendersList.size() == 4 && selectedRidersList.size() == 1 && teamModels.size() == 2)||
                                (selectedDefendersList.size() == 4 && selectedRidersList.size() == 2 && teamModels.size() == 1)||
                                (selectedDefendersList.size() == 3 && selectedRidersList.size() == 2 && teamModels.size() == 2)||
                                (selectedDefendersList.size() == 3 && selectedRidersList.size() == 3 && teamModels.size() == 1)||
                                (selectedDefendersList.size() == 4 && selectedRidersList.size() == 3 && teamModels.size() == 0)||
                                (selectedDefendersList.size() == 2 && selectedRidersList.size() == 3 && teamModels.size() == 2)){
                            Toast.makeText(mContext,"Max 7 players allowed",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // The second side's counter limits it to five picks, just as
                            // teamOneCount does for the first side.
                            if (teamTwoCount < 5) {

                                // The same tentative add; every refusal below takes it back before
                                // returning.
                                totalPoints = totalPoints + Double.parseDouble(mRiderArrayList.get(position).getCreditValue());

                                if (totalPoints <= 100) {
                                    if (selectedRidersList.size() < 3) {
                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        mRiderArrayList.get(position).setSelected(true);
                                        selectedRidersList.add(mRiderArrayList.get(position));
                                        selectedBMUpdated(position, true);
                                    } else {
                                        Toast.makeText(mContext, "only 1-3 riders allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mRiderArrayList.get(position).getCreditValue());
                                    }
                                } else {
                                    if (isSelected == 0) {
                                        Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                        totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mRiderArrayList.get(position).getCreditValue());
                                        isSelected++;
                                    } else {
                                        totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mRiderArrayList.get(position).getCreditValue());
                                        Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                             else {
                                    Toast.makeText(mContext, "Max 5 players from 1 team", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // The rider header count is refreshed after every add tap, whatever the
                    // outcome.
                    if (selectedRidersList != null) {
                        tvBatsMen.setText("" + selectedRidersList.size());
                    } else {
                        tvBatsMen.setText("0");
                    }
                }
            });

            // Flips the icons first. It then removes the selected entry with this id, subtracts
            // its credit, clears its flag and lowers the side counter. Clearing the flag before
            // selectedBMUpdated keeps that helper from counting the player again.
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    for(int i=0; i<selectedRidersList.size(); i++){
                        // Ids are matched ignoring case, the same rule onResponse uses when
                        // restoring the edited team.
                        if(selectedRidersList.get(i).getPlayerId().equalsIgnoreCase(mRiderArrayList.get(position).getPlayerId())){
                            selectedRidersList.remove(i);
                            totalPoints = totalPoints - Double.parseDouble(mRiderArrayList.get(position).getCreditValue());
                            mRiderArrayList.get(position).setSelected(false);
                            // Any short name other than firstTeamId lowers teamTwoCount, whereas
                            // the add path needs an explicit secondTeamId match.
                            if(mRiderArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)){
                                teamOneCount--;
                            }
                            else {
                                teamTwoCount--;
                            }
                        }
                    }

                    selectedBMUpdated(position, false);
                    if (selectedRidersList != null) {
                        tvBatsMen.setText("" + selectedRidersList.size());
                    } else {
                        tvBatsMen.setText("0");
                    }

                }
            });
        }

        /**
         * Recomputes playersCount from the three lists, raises the side counter when the row's
         * player is flagged selected, and refreshes the header text. It is called after both add
         * and remove, so the flag decides whether a counter moves.
         */
        private ArrayList<TeamSelectionTeamDetailsModel> selectedBMUpdated(int position, boolean isSelected) {
            playersCount = teamModels.size()+selectedRidersList.size()+selectedDefendersList.size();
            if(mRiderArrayList.get(position).isSelected()) {
                if (mRiderArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;
                } else {
                    teamTwoCount = teamTwoCount + 1;
                }
            }
                if (tvPlayerNo != null) {
                    // The player count is shown over 7 here; the defender and third-role helpers
                    // show it over 11.
                    tvPlayerNo.setText((playersCount +0) + "/7");
                }
                if (tvCreditLeft != null) {
                    // Uses truncated sums, so the text can differ from totalPoints. Picks of 8.5
                    // and 9 show 100 - 17 = 83 left, while totalPoints holds 17.5 for the next
                    // credit check.
                    tvCreditLeft.setText((100 - (salaryCount(teamModels) + salaryCount(selectedRidersList) + salaryCount(selectedDefendersList))) + "/100");
                }

            return selectedRidersList;
        }

        @Override
        public int getItemCount() {
            // The row count comes straight from the shared list, so it grows only when onResponse
            // has filled that list before this adapter was attached.
            return mRiderArrayList.size();
        }

        /**
         * Holds the row views, found once per inflated row, so binding does not search the view
         * tree again.
         */
        public class RiderViewHoder  extends RecyclerView.ViewHolder
        {
            ImageView playerImage;
            ImageView playerType;
            TextView tvPlayerName;
            TextView tvPlayerTeam;
            TextView tvPlayerPoints;
            ImageView imgAdd;
            ImageView imgClose;
            LinearLayout llSelectedTeam;

            public RiderViewHoder(View itemView) {
                super(itemView);
                playerImage = (ImageView)itemView.findViewById(R.id.player_image);
                playerType = (ImageView)itemView.findViewById(R.id.img_player_type);
                tvPlayerName = (TextView) itemView.findViewById(R.id.tv_player_name);
                tvPlayerTeam = (TextView) itemView.findViewById(R.id.tv_team);
                tvPlayerPoints = (TextView) itemView.findViewById(R.id.tv_point);
                imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
                imgClose = (ImageView) itemView.findViewById(R.id.img_close);
                llSelectedTeam = (LinearLayout) itemView.findViewById(R.id.ll_selected_player);
            }
        }

        private void getImageFromUrl() {

        }
    }



    /**
     * Uses the same row layout and flow as the rider adapter, but over defendersList, with
     * selectedDefendersList as the target and a cap of four.
     */
    private class DefenderTeamadapter extends RecyclerView.Adapter<DefenderTeamadapter.DefenderViewHolder> {

        ArrayList<TeamSelectionTeamDetailsModel> mdefendersList = null;

        /**
         * Keeps a reference to the shared list rather than a copy, so selected flags set here are
         * seen by later adapters for the same tab.
         */
        public DefenderTeamadapter(ArrayList<TeamSelectionTeamDetailsModel> defendersList) {
            this.mdefendersList = defendersList;
        }

        @NonNull
        @Override
        public DefenderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemRowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamplayer_list, null);
            itemRowView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new DefenderViewHolder(itemRowView);
        }

        @Override
        public void onBindViewHolder(@NonNull final DefenderViewHolder holder, final int position) {

            holder.tvPlayerName.setText(mdefendersList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mdefendersList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mdefendersList.get(position).getCreditValue());
            holder.playerType.setImageResource(R.drawable.defendersicon);
            // If building either image request throws, a fixed icon replaces it.
            try {
                Picasso.with(EditKabaddiTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + mdefendersList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player).resize(50, 50).centerCrop().into(holder.playerImage);
                Glide.with(EditKabaddiTeamActivity.this).load(URLConstants.BASE_URL_IMAGE + mdefendersList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION).placeholder(R.mipmap.ic_launcher).into(holder.playerImage);
            } catch(Exception e ){
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }
            // Recycled rows are reset from the model's flag on every bind, as in the rider
            // adapter.
            if(mdefendersList.get(position).isSelected()){
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            }
            else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }

            // The tapped defender goes into GlobalData and its id into the intent before
            // PlayerActivity opens.
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mdefendersList.get(position));
                    Intent intent = new Intent(EditKabaddiTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId",mdefendersList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });
            // Same order as the rider add: full-team triples, five per side, a credit total of at
            // most 100 after the tentative add, then fewer than four defenders. A refused add
            // restores totalPoints. With three defenders picked and totalPoints at 80, a 9-credit
            // defender takes the total to 89 and is added.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refreshed here, though the checks below read the list sizes directly.
                    playersCount = teamModels.size()+selectedRidersList.size()+selectedDefendersList.size();
                    if(mdefendersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        // The same six full-team triples as in the rider adapter, each summing to
                        // 7; any of them refuses the defender.
                        if((selectedDefendersList.size() == 4 && selectedRidersList.size() == 1 && teamModels.size() == 2)||
                                (selectedDefendersList.size() == 4 && selectedRidersList.size() == 2 && teamModels.size() == 1)||
                                (selectedDefendersList.size() == 3 && selectedRidersList.size() == 2 && teamModels.size() == 2)||
                                (selectedDefendersList.size() == 3 && selectedRidersList.size() == 3 && teamModels.size() == 1)||
                                (selectedDefendersList.size() == 4 && selectedRidersList.size() == 3 && teamModels.size() == 0)||
                                (selectedDefendersList.size() == 2 && selectedRidersList.size() == 3 && teamModels.size() == 2)){
                            Toast.makeText(mContext,"Max 7 players allowed",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // A sixth pick from the first side is refused before any credit is
                            // added.
                            if (teamOneCount < 5) {

                                        // Added tentatively and subtracted again by each refusing
                                        // branch below.
                                        totalPoints = totalPoints + Double.parseDouble(mdefendersList.get(position).getCreditValue());
                                        if (totalPoints <= 100) {
                                            // Defender cap: a fifth defender is refused and its
                                            // credit taken back.
                                            if (selectedDefendersList.size() < 4) {
                                                holder.imgAdd.setVisibility(View.GONE);
                                                holder.imgClose.setVisibility(View.VISIBLE);
                                                mdefendersList.get(position).setSelected(true);
                                                selectedDefendersList.add(mdefendersList.get(position));
                                                // Runs after the flag is set, so the helper raises
                                                // the side counter once for this pick.
                                                selectedBowlersUpdated(position, true);
                                            } else {
                                                Toast.makeText(mContext, "only 2-4 dependers allowed", Toast.LENGTH_SHORT).show();
                                                totalPoints = totalPoints - Double.parseDouble(mdefendersList.get(position).getCreditValue());
                                            }
                                        } else {

                                                // Both branches undo the credit and show the same
                                                // toast; only the first refusal raises isSelected.
                                                if (isSelected == 0) {
                                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mdefendersList.get(position).getCreditValue());
                                                    isSelected++;

                                                } else {
                                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mdefendersList.get(position).getCreditValue());
                                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                                }
                                        }
                            } else {

                                Toast.makeText(mContext, "Max 5 players from 1 team", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // The same checks for a defender of the second side, using teamTwoCount.
                    if(mdefendersList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if((selectedDefendersList.size() == 4 && selectedRidersList.size() == 1 && teamModels.size() == 2)||
                                (selectedDefendersList.size() == 4 && selectedRidersList.size() == 2 && teamModels.size() == 1)||
                                (selectedDefendersList.size() == 3 && selectedRidersList.size() == 2 && teamModels.size() == 2)||
                                (selectedDefendersList.size() == 3 && selectedRidersList.size() == 3 && teamModels.size() == 1)||
                                (selectedDefendersList.size() == 4 && selectedRidersList.size() == 3 && teamModels.size() == 0)||
                                (selectedDefendersList.size() == 2 && selectedRidersList.size() == 3 && teamModels.size() == 2)){
                            Toast.makeText(mContext,"Max 7 players allowed",Toast.LENGTH_SHORT).show();
                        } else {
                            // Limits the second side to five picks before the credit is touched.
                            if (teamTwoCount < 5) {

                                        // A tentative add that the refusing branches below take
                                        // back.
                                        totalPoints = totalPoints + Double.parseDouble(mdefendersList.get(position).getCreditValue());
                                        if (totalPoints <= 100) {
                                            // Same four-defender cap for the second side.
                                            if (selectedDefendersList.size() < 4) {
                                                holder.imgAdd.setVisibility(View.GONE);
                                                holder.imgClose.setVisibility(View.VISIBLE);
                                                mdefendersList.get(position).setSelected(true);
                                                selectedDefendersList.add(mdefendersList.get(position));
                                                selectedBowlersUpdated(position, true);
                                            } else {
                                                Toast.makeText(mContext, "only 2-4 dependers allowed", Toast.LENGTH_SHORT).show();
                                                totalPoints = totalPoints - Double.parseDouble(mdefendersList.get(position).getCreditValue());
                                            }
                                        } else {
                                            if (isSelected == 0) {
                                                Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                                totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mdefendersList.get(position).getCreditValue());
                                                isSelected++;
                                            } else {
                                                totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mdefendersList.get(position).getCreditValue());
                                                Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                            } else {

                                Toast.makeText(mContext, "Max 5 players from 1 team", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // The defender header count is refreshed after every add tap, whatever the
                    // outcome.
                    if (selectedDefendersList != null) {
                        tvBowler.setText("" + selectedDefendersList.size());
                    } else {
                        tvBowler.setText("0");
                    }
                }
            });

            // Flips the icons first. It then removes the selected defender with this id, subtracts
            // its credit, clears its flag and lowers the side counter before the helper recounts.
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    for(int i=0; i<selectedDefendersList.size(); i++){
                        if(selectedDefendersList.get(i).getPlayerId().equalsIgnoreCase(mdefendersList.get(position).getPlayerId())){
                            selectedDefendersList.remove(i);
                            totalPoints = totalPoints - Double.parseDouble(mdefendersList.get(position).getCreditValue());
                            mdefendersList.get(position).setSelected(false);
                            // Any short name other than firstTeamId lowers teamTwoCount.
                            if(mdefendersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)){
                                teamOneCount--;
                            }
                            else {
                                teamTwoCount--;
                            }
                        }
                    }

                    // Called with the flag already cleared, so only the header text and
                    // playersCount change.
                    selectedBowlersUpdated(position, false);
                    if (selectedDefendersList != null) {
                        tvBowler.setText("" + selectedDefendersList.size());
                    } else {
                        tvBowler.setText("0");
                    }

                }
            });
        }

        /**
         * Same as the rider helper, but it writes the count over 11: three defenders, two riders
         * and two third-role picks show "7/11".
         */
        private ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersUpdated(int position, boolean isSelected) {
            playersCount = teamModels.size()+selectedRidersList.size()+selectedDefendersList.size();
            if(mdefendersList.get(position).isSelected()) {
                if (mdefendersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;
                } else {
                    teamTwoCount = teamTwoCount + 1;
                }
            }
                if (tvPlayerNo != null) {
                    tvPlayerNo.setText((playersCount +0) + "/11");
                }
                if (tvCreditLeft != null) {
                    // Credits left come from the truncated per-list sums, not from totalPoints.
                    tvCreditLeft.setText((100 - (salaryCount(teamModels) + salaryCount(selectedDefendersList) + salaryCount(selectedRidersList))) + "/100");
                }
            return selectedDefendersList;
        }

        @Override
        public int getItemCount() {
            // The row count comes from the shared defendersList.
            return mdefendersList.size();
        }
        /**
         * Holds the row views found once per inflated defender row.
         */
        public class DefenderViewHolder extends RecyclerView.ViewHolder {

            ImageView playerImage;
            ImageView playerType;
            TextView tvPlayerName;
            TextView tvPlayerTeam;
            TextView tvPlayerPoints;
            ImageView imgAdd;
            ImageView imgClose;
            LinearLayout llSelectedPlayer;

            public DefenderViewHolder(View itemView) {
                super(itemView);
                playerImage = (ImageView)itemView.findViewById(R.id.player_image);
                playerType = (ImageView)itemView.findViewById(R.id.img_player_type);
                tvPlayerName = (TextView) itemView.findViewById(R.id.tv_player_name);
                tvPlayerTeam = (TextView) itemView.findViewById(R.id.tv_team);
                tvPlayerPoints = (TextView) itemView.findViewById(R.id.tv_point);
                imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
                imgClose = (ImageView) itemView.findViewById(R.id.img_close);
                llSelectedPlayer = (LinearLayout) itemView.findViewById(R.id.ll_selected_player);
            }
        }
    }
    /**
     * Lists keepersList, the role 3 players, under the all-rounder labels. Picks go into
     * teamModels, capped at two.
     */
    private class AllRounderTeamAdapter extends RecyclerView.Adapter<AllRounderTeamAdapter.KeeperViewHolder> {

        ArrayList<TeamSelectionTeamDetailsModel> mAllRounderArrayList = null;

        /**
         * Keeps a reference to keepersList itself, so flags set here persist across tab switches.
         */
        public AllRounderTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> keepersList) {
            this.mAllRounderArrayList = keepersList;
        }

        @NonNull
        @Override
        public KeeperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The same null-parent inflation with explicit full-width params as the other two
            // adapters.
            View itemRowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamplayer_list, null);
            itemRowView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new KeeperViewHolder(itemRowView);
        }

        @Override
        public void onBindViewHolder(@NonNull final KeeperViewHolder holder, final int position) {
            holder.tvPlayerName.setText(mAllRounderArrayList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mAllRounderArrayList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mAllRounderArrayList.get(position).getCreditValue());
            // The role icon is fixed for every row of this adapter.
            holder.playerType.setImageResource(R.drawable.cornerdefendericon);
            try {
                // If building the image request throws, the fixed icon is used instead.
                Picasso.with(EditKabaddiTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + mAllRounderArrayList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player).resize(50, 50).centerCrop().into(holder.playerImage);
            }catch (Exception e){
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }
            // The row's icons are reset from the selected flag on every bind, so recycled rows
            // show the right state.
            if(mAllRounderArrayList.get(position).isSelected()){
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            }
            else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }

            // The tapped player goes into GlobalData and its id into the intent before
            // PlayerActivity opens.
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mAllRounderArrayList.get(position));
                    Intent intent = new Intent(EditKabaddiTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId",mAllRounderArrayList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });

            // Same check order as the other adds: full-team triples, five per side, a credit total
            // of at most 100 after the tentative add, then fewer than two picks in teamModels.
            // With one pick here, two defenders and three riders, a new player passes the triples
            // and is added if credit and side allow.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refreshed here, though the checks below read the list sizes directly.
                    playersCount = teamModels.size()+selectedRidersList.size()+selectedDefendersList.size();
                    if(mAllRounderArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId))
                    {
                        // These are the same six triples as in the other adapters, each summing to
                        // seven. With two defenders, three riders and two picks here, a further
                        // pick is refused, while one defender, three riders and two picks (six)
                        // goes on to the side check.
                        if((selectedDefendersList.size() == 4 && selectedRidersList.size() == 1 && teamModels.size() == 2)||
                                (selectedDefendersList.size() == 4 && selectedRidersList.size() == 2 && teamModels.size() == 1)||
                                (selectedDefendersList.size() == 3 && selectedRidersList.size() == 2 && teamModels.size() == 2)||
                                (selectedDefendersList.size() == 3 && selectedRidersList.size() == 3 && teamModels.size() == 1)||
                                (selectedDefendersList.size() == 4 && selectedRidersList.size() == 3 && teamModels.size() == 0)||
                                (selectedDefendersList.size() == 2 && selectedRidersList.size() == 3 && teamModels.size() == 2)){
                            Toast.makeText(mContext,"Max 7 players allowed",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // A sixth pick from the first side is refused before the credit is
                            // touched.
                            if (teamOneCount < 5) {
                                // Added tentatively; each refusal below subtracts it again.
                                totalPoints = totalPoints + Double.parseDouble(mAllRounderArrayList.get(position).getCreditValue());
                                if (totalPoints <= 100) {
                                    // Cap of two: a third pick for this tab is refused and its
                                    // credit taken back.
                                    if (teamModels.size() < 2) {
                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        mAllRounderArrayList.get(position).setSelected(true);
                                        teamModels.add(mAllRounderArrayList.get(position));
                                        // Runs after the flag is set, so the helper raises the
                                        // side counter once.
                                        isdataUpdated(position, true);
                                    } else {
                                        Toast.makeText(mContext, "only 1-2 all-rounders allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mAllRounderArrayList.get(position).getCreditValue());
                                    }
                                } else {
                                    // Both branches undo the credit and show the same toast; the
                                    // first refusal also raises isSelected.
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
                    }
                    // The same checks for a player of the second side, limited by teamTwoCount.
                    if(mAllRounderArrayList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)){
                        if((selectedDefendersList.size() == 4 && selectedRidersList.size() == 1 && teamModels.size() == 2)||
                                (selectedDefendersList.size() == 4 && selectedRidersList.size() == 2 && teamModels.size() == 1)||
                                (selectedDefendersList.size() == 3 && selectedRidersList.size() == 2 && teamModels.size() == 2)||
                                (selectedDefendersList.size() == 3 && selectedRidersList.size() == 3 && teamModels.size() == 1)||
                                (selectedDefendersList.size() == 4 && selectedRidersList.size() == 3 && teamModels.size() == 0)||
                                (selectedDefendersList.size() == 2 && selectedRidersList.size() == 3 && teamModels.size() == 2)){
                            Toast.makeText(mContext,"Max 7 players allowed",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            if (teamTwoCount < 5) {
                                // A tentative add, undone by each refusing branch below.
                                totalPoints = totalPoints + Double.parseDouble(mAllRounderArrayList.get(position).getCreditValue());
                                if (totalPoints <= 100) {
                                    // The same cap of two applies for the second side.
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
                    }
                    // The header count for this tab is refreshed after every add tap, whatever the
                    // outcome.
                    if (teamModels != null) {
                        tvKeeper.setText("" + teamModels.size());
                    } else {
                        tvKeeper.setText("0");
                    }
                }
            });

            // Flips the icons first. It then removes the teamModels entry with this id, subtracts
            // its credit, clears its flag and lowers the side counter before the helper recounts.
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    holder.imgClose.setVisibility(View.GONE);
                    for(int i=0; i<teamModels   .size(); i++){
                        if(teamModels.get(i).getPlayerId().equalsIgnoreCase(mAllRounderArrayList.get(position).getPlayerId())){
                            teamModels.remove(i);
                            totalPoints = totalPoints - Double.parseDouble(mAllRounderArrayList.get(position).getCreditValue());
                            mAllRounderArrayList.get(position).setSelected(false);
                            // Any short name other than firstTeamId lowers teamTwoCount.
                            if(mAllRounderArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)){
                                teamOneCount--;
                            }
                            else {
                                teamTwoCount--;
                            }
                        }
                    }

                    // Called with the flag already cleared, so only playersCount and the header
                    // text change.
                    isdataUpdated(position, false);
                    if (teamModels != null) {
                        tvKeeper.setText("" + teamModels.size());
                    } else {
                        tvKeeper.setText("0");
                    }
                }
            });
        }

        /**
         * Recomputes playersCount, raises the side counter if the row's player is flagged
         * selected, and writes the count over 11 and the credits left over 100. For example, two
         * picks here, three riders and two defenders with truncated credits of 18, 27 and 17 show
         * "7/11" and "38/100".
         */
        public ArrayList<TeamSelectionTeamDetailsModel> isdataUpdated(int position, boolean isSelected) {
            playersCount = teamModels.size()+selectedRidersList.size()+selectedDefendersList.size();
            if(mAllRounderArrayList.get(position).isSelected()) {
                if (mAllRounderArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;
                } else {
                    teamTwoCount = teamTwoCount + 1;
                }
            }
                if (tvPlayerNo != null) {
                    tvPlayerNo.setText((playersCount +0) + "/11");
                }
                if (tvCreditLeft != null) {
                    tvCreditLeft.setText((100 - (salaryCount(teamModels) + salaryCount(selectedRidersList) + salaryCount(selectedDefendersList))) + "/100");
                }
            return teamModels;
        }

        @Override
        public int getItemCount() {
            // The row count comes from the shared keepersList.
            return mAllRounderArrayList.size();
        }
        /**
         * Holds the row views found once per inflated row of the third-role tab.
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

            public KeeperViewHolder(View itemView) {
                super(itemView);
                playerImage = (ImageView)itemView.findViewById(R.id.player_image);
                playerType = (ImageView)itemView.findViewById(R.id.img_player_type);
                tvPlayerName = (TextView) itemView.findViewById(R.id.tv_player_name);
                tvPlayerTeam = (TextView) itemView.findViewById(R.id.tv_team);
                tvPlayerPoints = (TextView) itemView.findViewById(R.id.tv_point);
                imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
                imgClose = (ImageView) itemView.findViewById(R.id.img_close);
                llSelectedTeam = (LinearLayout) itemView.findViewById(R.id.ll_selected_player);
            }
        }
    }
}
