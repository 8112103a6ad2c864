/*
 * Lets the user pick a captain and a vice-captain from an already chosen squad, then sends the
 * team to the server. onCreate reads the players from the GlobalData singleton and groups them by
 * role under header rows, in an order that depends on the game type. It hands that one list to the
 * inner adapter, which stores it in the activity's arList field. Taps on a row's captain or
 * vice-captain button set flags on the shared models, and the adapter redraws every row from them.
 * The submit button reads those flags back from arList and calls createTeam, which posts a create
 * or an add request and on success opens ChooseLeagueactivity in a fresh task; JoinToLeague and
 * joinToLeagueMailAlert join a league through separate services and send a follow-up mail request.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.JoinModel;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.dorlaza.spartans11.model.createteam.CreateTeamModelPost;
import com.dorlaza.spartans11.model.createteam.PlayerModel;
import com.dorlaza.spartans11.retrofit.ApiService;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.dorlaza.spartans11.retrofit.RestResponse;
import com.dorlaza.spartans11.retrofit.RestService;
import com.dorlaza.spartans11.retrofit.RestService2;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickCapViceCapActivity extends AppCompatActivity {

    private RecyclerView wicketKeepersView;
    private RecyclerView allrounderView;
    private RecyclerView batsMenView;
    private RecyclerView bowlersView;
    ArrayList<TeamSelectionTeamDetailsModel> selectedKeepersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> totalPlayersList = new ArrayList<>();
    Button btnSubmit;
    boolean isCaptainSElected, isViseCaptainSElected;
    String captain, viceCaptain;
    String cId, vcId;
    /**
     * Id of the row whose captain button was last tapped, or the literal string "null" when none
     * is set. onBindViewHolder highlights a captain row only when this id and the row's isCap flag
     * agree. A vice-captain tap on the same player resets it to "null".
     */
    String selectedCaptainUserId = "null";
    /**
     * Vice-captain counterpart of selectedCaptainUserId, also "null" when unset; a captain tap on
     * the same player resets it to "null", so the two ids never name the same player at once.
     */
    String selectedViseCaptainUserId = "null";
    String previousCapType = "", previousViseType = "";
    int isCaptanFrom, isViseCaptainFrom;
    /**
     * Built once in onCreate over the sectioned list; the click handlers call notifyDataSetChanged
     * on it to redraw after each pick.
     */
    CaptainViceCaptainAdapter adapter;
    /**
     * The same list object the adapter draws, because the CaptainViceCaptainAdapter constructor
     * assigns it. That is why the submit handler and createTeam can read the isCap and isViceCap
     * flags set by the adapter's buttons. It holds header rows (headerType 0) mixed with player
     * rows (headerType 1) and stays empty until the adapter is built.
     */
    private ArrayList<TeamSelectionTeamDetailsModel> arList = new ArrayList<>();
    /**
     * Set by createTeam to the Gson form of the params JSON object.
     */
    String userJson;

    /**
     * Replaced in onCreate by the squad list from GlobalData. onCreate sets headerType to 1 on
     * each model it places in a section, changing those model objects themselves.
     */
    private ArrayList<TeamSelectionTeamDetailsModel> teamSelectionTeamDetailsModels = new ArrayList<>();

    /**
     * Builds the sectioned list, attaches the adapter and wires the submit button; the
     * comma-joined id string built here is captured by the submit handler and handed to
     * createTeam.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_cap_vice_cap);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView txt = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);
        txt.setText("Pick C & VC");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        allrounderView = (RecyclerView) findViewById(R.id.rv_all_rounder);
        // Every later step, including the id string and the sectioned list, works on these models.
        teamSelectionTeamDetailsModels = GlobalData.getInstance().getTeamSelectionTeamDetailsModels();
        // temp becomes the adapter's list: one header row (header text set, headerType 0) followed
        // by the players of one role (headerType 1), repeated for each section. A player whose
        // role matches no section of the current game type is left out, and a game type other than
        // "1", "2" or "3" leaves temp empty, so no player is listed and submit can never find a
        // captain.
        ArrayList<TeamSelectionTeamDetailsModel> temp = new ArrayList<>();
        // Game type "1" lists sections for roles 3, 4, 1 and 2 in that order. Each section scans
        // the whole list once, so players keep their GlobalData order within a section.
        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
            TeamSelectionTeamDetailsModel teamSelectionTeamDetailsModel = new TeamSelectionTeamDetailsModel();
            teamSelectionTeamDetailsModel.setHeader("Wicket-Keeper");
            teamSelectionTeamDetailsModel.setHeaderType(0);
            temp.add(teamSelectionTeamDetailsModel);
            for (int i = 0; i < teamSelectionTeamDetailsModels.size(); i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() == 3) {
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    temp.add(teamSelectionTeamDetailsModels.get(i));
                }
            }

            TeamSelectionTeamDetailsModel teamSelectionTeamDetailsModel2 = new TeamSelectionTeamDetailsModel();
            teamSelectionTeamDetailsModel2.setHeader("All-Rounders");
            teamSelectionTeamDetailsModel2.setHeaderType(0);
            temp.add(teamSelectionTeamDetailsModel2);

            for (int i = 0; i < teamSelectionTeamDetailsModels.size(); i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() == 4) {
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    temp.add(teamSelectionTeamDetailsModels.get(i));
                }
            }

            TeamSelectionTeamDetailsModel teamSelectionTeamDetailsModel3 = new TeamSelectionTeamDetailsModel();
            teamSelectionTeamDetailsModel3.setHeader("Batsmen");
            teamSelectionTeamDetailsModel3.setHeaderType(0);
            temp.add(teamSelectionTeamDetailsModel3);
            for (int i = 0; i < teamSelectionTeamDetailsModels.size(); i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() == 1) {
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    temp.add(teamSelectionTeamDetailsModels.get(i));
                }
            }

            TeamSelectionTeamDetailsModel teamSelectionTeamDetailsModel4 = new TeamSelectionTeamDetailsModel();
            teamSelectionTeamDetailsModel4.setHeader("Bowlers");
            teamSelectionTeamDetailsModel4.setHeaderType(0);
            temp.add(teamSelectionTeamDetailsModel4);
            for (int i = 0; i < teamSelectionTeamDetailsModels.size(); i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() == 2) {
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    temp.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
        } else if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("2")) {
            TeamSelectionTeamDetailsModel teamSelectionTeamDetailsModel = new TeamSelectionTeamDetailsModel();
            teamSelectionTeamDetailsModel.setHeader("Goal-Keeper");
            teamSelectionTeamDetailsModel.setHeaderType(0);
            temp.add(teamSelectionTeamDetailsModel);
            for (int i = 0; i < teamSelectionTeamDetailsModels.size(); i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() == 3) {
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    temp.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
            TeamSelectionTeamDetailsModel teamSelectionTeamDetailsModel2 = new TeamSelectionTeamDetailsModel();
            teamSelectionTeamDetailsModel2.setHeader("Defender");
            teamSelectionTeamDetailsModel2.setHeaderType(0);
            temp.add(teamSelectionTeamDetailsModel2);
            for (int i = 0; i < teamSelectionTeamDetailsModels.size(); i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() == 1) {
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    temp.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
            TeamSelectionTeamDetailsModel teamSelectionTeamDetailsModel3 = new TeamSelectionTeamDetailsModel();
            teamSelectionTeamDetailsModel3.setHeader("Mid-Fielder");
            teamSelectionTeamDetailsModel3.setHeaderType(0);
            temp.add(teamSelectionTeamDetailsModel3);
            for (int i = 0; i < teamSelectionTeamDetailsModels.size(); i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() == 4) {
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    temp.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
            TeamSelectionTeamDetailsModel teamSelectionTeamDetailsModel4 = new TeamSelectionTeamDetailsModel();
            teamSelectionTeamDetailsModel4.setHeader("Forward");
            teamSelectionTeamDetailsModel4.setHeaderType(0);
            temp.add(teamSelectionTeamDetailsModel4);
            for (int i = 0; i < teamSelectionTeamDetailsModels.size(); i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() == 2) {
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    temp.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
        } else if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("3")) {
            TeamSelectionTeamDetailsModel teamSelectionTeamDetailsModel = new TeamSelectionTeamDetailsModel();
            teamSelectionTeamDetailsModel.setHeader("All-Rounder");
            teamSelectionTeamDetailsModel.setHeaderType(0);
            temp.add(teamSelectionTeamDetailsModel);
            for (int i = 0; i < teamSelectionTeamDetailsModels.size(); i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() == 3) {
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    temp.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
            TeamSelectionTeamDetailsModel teamSelectionTeamDetailsModel2 = new TeamSelectionTeamDetailsModel();
            teamSelectionTeamDetailsModel2.setHeader("Rider");
            teamSelectionTeamDetailsModel2.setHeaderType(0);
            temp.add(teamSelectionTeamDetailsModel2);
            for (int i = 0; i < teamSelectionTeamDetailsModels.size(); i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole() == 1) {
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    temp.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
            TeamSelectionTeamDetailsModel teamSelectionTeamDetailsModel3 = new TeamSelectionTeamDetailsModel();
            teamSelectionTeamDetailsModel3.setHeader("Defender");
            teamSelectionTeamDetailsModel3.setHeaderType(0);
            temp.add(teamSelectionTeamDetailsModel3);
            for (int i = 0; i < teamSelectionTeamDetailsModels.size(); i++) {
                if (teamSelectionTeamDetailsModels.get(i).getPlayerRole()==2) {
                    teamSelectionTeamDetailsModels.get(i).setHeaderType(1);
                    temp.add(teamSelectionTeamDetailsModels.get(i));
                }
            }
        }
        // The constructor stores temp in arList, which submit and createTeam read later.
        adapter = new CaptainViceCaptainAdapter(this, temp);
        allrounderView.setAdapter(adapter);
        allrounderView.setLayoutManager(new LinearLayoutManager(this));

        ((TextView) findViewById(R.id.tv_game_team_country)).setText(GlobalData.getInstance().getTeamShortName());


        // Ids are collected in the GlobalData order, not the sectioned order shown on screen.
        ArrayList<String> playerList = new ArrayList<>();
        for (int i = 0; i < teamSelectionTeamDetailsModels.size(); i++) {
            playerList.add(teamSelectionTeamDetailsModels.get(i).getPlayerId());
        }
        String[] myStrings = new String[playerList.size()];
        StringBuilder result = new StringBuilder();
        // Each id gets a leading comma and the replace below drops the first character. For
        // example, ids 7 and 9 give ",7,9" and then "7,9"; with no players the builder stays empty
        // and the replace leaves it empty without throwing.
        for (int i = 0; i < playerList.size(); i++) {
            result.append("," + playerList.get(i));

        }
        result.replace(0, 1, "");

        // Reads the picks from the row flags rather than from the selected-id fields, then
        // validates and sends.
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String vId = null, cId = null;
                // Every row is scanned, headers included; if more than one row carried the same
                // flag, the later row would win.
                for (int i = 0; i < arList.size(); i++) {
                    if (arList.get(i).isViceCap()) {
                        vId = arList.get(i).getPlayerId();
                    }
                    if (arList.get(i).isCap()) {
                        cId = arList.get(i).getPlayerId();
                    }
                }
                // Both picks are required; if either is missing the user only sees a toast and
                // nothing is sent. Without a network connection an alert is shown instead and no
                // request is made.
                if (vId != null && cId != null) {
                    if (NetworkUtils.isInNetwork(PickCapViceCapActivity.this)) {
                        createTeam(result.toString(), vId, cId);
                    } else {
                        AlertUtils.showAlertInternet(getString(R.string.no_internet), PickCapViceCapActivity.this);
                    }
                } else {
                    Toast.makeText(PickCapViceCapActivity.this, "Please Select Captain and Vice-Captain", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Builds a CreateTeamModelPost for the picked squad and sends it. The captain and vice-captain
     * ids come from the submit handler, and the result string is the comma-joined id list from
     * onCreate. A JSON copy of the same data is also built in params and turned into userJson, but
     * the request itself carries the model.
     */
    public void createTeam(String result, String vice_cap_id, String captain_id) {
        JSONObject params = new JSONObject();
        CreateTeamModelPost model = new CreateTeamModelPost();
        try {
            // Unless the add-team flag is "add", the team is tied to the current contest and
            // marked active with "t"; for "add" it gets no contest id and is marked "f". The same
            // test later chooses createTeam or addTeam, so the two checks must stay in step.
            if (!GlobalData.getInstance().getAddTeamClick().equalsIgnoreCase("add")) {
                params.put("contestId", GlobalData.getInstance().getContestId());
                params.put("activeFlag", "t");
                model.setContestId(GlobalData.getInstance().getContestId());
                model.setActiveFlag("t");
            }
            else {

                params.put("activeFlag", "f");
                model.setActiveFlag("f");
            }
            model.setTeam1(GlobalData.getInstance().getFirstTeamName());
            model.setTeam2(GlobalData.getInstance().getSecondTeamName());
            model.setRequestFrom("android");
            // Read from the launching intent; it is null when the caller did not put a
            // "totalCredits" extra.
            model.setTotalCredits(getIntent().getStringExtra("totalCredits"));
            model.setGameType(GlobalData.getInstance().getTypeOfGame());
            model.setMatchId(GlobalData.getInstance().getMatchId());
            // Contest type is set only when the join type is "join"; otherwise that model field
            // stays unset.
            if(GlobalData.getInstance().getTypeofJoin().equalsIgnoreCase("join")) {
                model.setContestType(GlobalData.getInstance().getContestType());
            }

            model.setSeasonId(GlobalData.getInstance().getSeasonId());
            params.put("matchId", GlobalData.getInstance().getMatchId());
            params.put("seasonId", GlobalData.getInstance().getSeasonId());
            ArrayList<PlayerModel> finalSelectedPlayersList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            // One PlayerModel per player row, in on-screen order. Every listed player is sent, and
            // only the captain and the vice-captain get a playerType.
            for (int i = 0; i < arList.size(); i++) {
                // skip the section headers so only players are sent
                if (arList.get(i).getHeader() != null) continue;
                PlayerModel pm = new PlayerModel();
                pm.setPlayerId(arList.get(i).getPlayerId());
                pm.setCountryName(arList.get(i).getCountryShortName());
                pm.setPlayerCredits(arList.get(i).getCreditValue());
                // The numeric role is sent as its decimal string, so role 3 goes out as "3".
                pm.setPlayerRole(String.valueOf(arList.get(i).getPlayerRole()));
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("playerId", arList.get(i).getPlayerId());
                // The player type comes from the ids passed in, which submit reads from the row
                // flags. The captain and vice-captain ids are never equal because each click
                // clears the other, so the second check cannot overwrite the first.
                if(captain_id.equalsIgnoreCase(arList.get(i).getPlayerId()))
                {
                    jsonObject.put("playerType","captain");
                    pm.setPlayerType("captain");
                }
                if(vice_cap_id.equalsIgnoreCase(arList.get(i).getPlayerId()))
                {
                    pm.setPlayerType("viceCaptain");
                    jsonObject.put("playerType", "viceCaptain");
                }
                jsonArray.put(jsonObject);
                finalSelectedPlayersList.add(pm);

            }
            model.setPlayersList(finalSelectedPlayersList);
            params.put("playersList", jsonArray);
            // Serialises the params JSONObject with Gson into userJson.
            Gson gson = new Gson();
            userJson = gson.toJson(params);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Uses JavaRestServiceWithoutContentType, while the league-join methods below use
        // RestService and RestService2.
        JavaApiService javaApiService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);

        // Not cancellable, so the back key cannot dismiss it while the call runs; both callbacks
        // dismiss it before doing anything else.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");
        // getDrawable(int, Theme) exists only from API 21, so older devices keep the dialog's
        // default indicator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(
                    R.drawable.animationnew, null));

        }
        pDialog.show();
        Call<RestResponse> call = null;
        // Same add-team test as above: "add" posts through addTeam, any other value through
        // createTeam.
        if(!GlobalData.getInstance().getAddTeamClick().equalsIgnoreCase("add")) {
            call = javaApiService.createTeam(model);
        }
        else
        {
            call = javaApiService.addTeam(model);
        }
        // Retrofit runs the call in the background and delivers both callbacks on the main thread,
        // so they can touch views and start activities directly.
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                pDialog.dismiss();
                // With no parsed body, for example on an error HTTP status, the HTTP status
                // message is shown and the user stays here.
                if (response.body() == null) {
                    Toast.makeText(PickCapViceCapActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On "success" the server's result text is shown and ChooseLeagueactivity starts
                // in a fresh task. The new-task and clear-task flags remove this screen and those
                // behind it, so back does not return here.
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    Toast.makeText(PickCapViceCapActivity.this, response.body().getResult(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(PickCapViceCapActivity.this, ChooseLeagueactivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // Error code SpartansVAL02 additionally raises the session alert. The server's
                    // error message toast is shown for every non-success status.
                    if(response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02"))
                    {
                        Utility.sessionAlert(PickCapViceCapActivity.this);
                    }
                    Toast.makeText(PickCapViceCapActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            // A network error or an unreadable response only shows the throwable's message; the
            // user stays on this screen and can submit again.
            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(PickCapViceCapActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Joins a league with a team through RestService. teamNo is zero-based: the display name is
     * the stored team name plus " (T" + (teamNo + 1) + ")", so the name Ace with teamNo "0" gives
     * "Ace (T1)". Integer.parseInt throws NumberFormatException for a non-numeric teamNo before
     * any request is built.
     */
    public void JoinToLeague(String teamNo, String teamId) {
        // The user id and team name come from the private "prefs" store; a missing key becomes an
        // empty string.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        JoinModel model = new JoinModel();
        model.setUid(preferences.getString("userid",""));
        model.setFixture_id(GlobalData.getInstance().getFixureid());
        model.setTeam_id(teamId);
        model.setLeague_id(GlobalData.getInstance().getLeagueid());
        model.setTeam_display_name(preferences.getString("teamname","")+" (T"+(String.valueOf((Integer.parseInt(teamNo)+1)))+")");

        ApiService apiService = RestService.createService(ApiService.class);
        Call<RestResponse> call = apiService.joinTeam(model);
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, final Response<RestResponse> response) {
                // With no body the user only sees "join failed" and stays on this screen.
                if (response.body() == null) {
                    Toast.makeText(PickCapViceCapActivity.this, "join failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Status "1" means joined. The mail alert is then started without waiting for it,
                // and the app moves on to the league list.
                if (response.body().getStatus().equalsIgnoreCase("1")) {
                    Toast.makeText(PickCapViceCapActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    // The mail request takes three text/plain parts: the stored e-mail, the action
                    // name "joinLeague" and the JSON string built below.
                    RequestBody email = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("email", ""));
                    RequestBody action = RequestBody.create(MediaType.parse("text/plain"), "joinLeague");

                    // Shape sent: {"details":[{"match_name":…,"live_in":…}],"fee":…}, filled from
                    // GlobalData. If a put throws, only the fields set so far are sent.
                    JSONObject finalcon = new JSONObject();
                    JSONArray jarry = new JSONArray();
                    JSONObject jobject = new JSONObject();
                    try {
                        jobject.put("match_name", GlobalData.getInstance().getLeague());
                        jobject.put("live_in", GlobalData.getInstance().getLivein());
                        jarry.put(jobject);
                        finalcon.put("details", jarry);
                        finalcon.put("fee", GlobalData.getInstance().getFee());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RequestBody side = RequestBody.create(MediaType.parse("text/plain"), finalcon.toString());
                    joinToLeagueMailAlert(side, email, action);
                    Intent i = new Intent(PickCapViceCapActivity.this, ChooseLeagueactivity.class);

                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    // The "league" type extra goes with the intent in both outcomes of this
                    // response.
                    i.putExtra("type", "league");
                    startActivity(i);

                } else {
                    Toast.makeText(PickCapViceCapActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(PickCapViceCapActivity.this, ChooseLeagueactivity.class);
                    // set the new task and clear flags
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("type", "league");
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                Toast.makeText(PickCapViceCapActivity.this, "join failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the join notification through RestService2. A response, whatever its code, changes
     * nothing on screen; only a transport failure shows a toast.
     */
    public void joinToLeagueMailAlert(RequestBody detail, RequestBody email, RequestBody template) {
        ApiService apiService = RestService2.createService(ApiService.class);
        Call<RestResponse> call = apiService.joinLeagueMailAlert(detail, email, template);
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, final Response<RestResponse> response) {
                if (response.body() != null && response.body().getCode().equalsIgnoreCase("1")) {

                } else {

                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                Toast.makeText(PickCapViceCapActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Two view types come from headerType: 0 for header rows and 1 for player rows with captain
     * and vice-captain buttons. The adapter keeps no list of its own: every method reads the
     * activity's arList, which its constructor replaces, so a second adapter instance would change
     * the list the first one draws.
     */
    public class CaptainViceCaptainAdapter extends RecyclerView.Adapter {
        private Context context;

        public CaptainViceCaptainAdapter(Context context, ArrayList<TeamSelectionTeamDetailsModel> arrayList) {
            this.context = context;
            arList = arrayList;

        }

        @Override
        public int getItemViewType(int position) {
            // Returns headerType unchanged; onCreateViewHolder and onBindViewHolder treat 1 as a
            // player row and any other value as a header.
            return arList.get(position).getHeaderType();
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            if (viewType == 1) {
                View view = getLayoutInflater().inflate(R.layout.item_player, viewGroup, false);
                return new ViewHolder(view);
            } else {
                View view = getLayoutInflater().inflate(R.layout.item_player_header, viewGroup, false);
                return new HeaderViewHolder(view);
            }
        }


        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
            int viewType = getItemViewType(position);
            if (viewType == 1) {
                final ViewHolder holder = (ViewHolder) viewHolder;
                holder.name.setText(arList.get(position).getPlayerFullName());
                holder.tvMatchName.setText(arList.get(position).getCountryShortName());
                // Points are shown after a separator, so 42 season points display as " | 42".
                holder.tvPlayerPoints.setText(" | " + arList.get(position).getSeasonPoints());
                try {
                    // The image URL is BASE_URL_IMAGE, then the player key, then IMAGE_EXTENSION.
                    // A failed load shows the player drawable, and an exception thrown while
                    // setting up the request falls back to the launcher icon.
                    Picasso.with(PickCapViceCapActivity.this)
                            .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + arList.get(position)
                                    .getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                            .error(R.drawable.player)
                            .resize(40, 40)
                            .centerCrop()
                            .into(holder.imageView);
                } catch (Exception e) {
                    holder.imageView.setImageResource(R.mipmap.ic_launcher);
                }
                // Row views are recycled and keep their last state, so every branch below sets
                // both markers and both button backgrounds.
                holder.pointsLayout.setVisibility(View.GONE);
                // A row is drawn as captain only when its isCap flag and selectedCaptainUserId
                // agree, which is why each tap updates both.
                if (arList.get(position).isCap() && selectedCaptainUserId.equalsIgnoreCase(arList.get(position).getPlayerId())) {
                    holder.pointsLayout.setVisibility(View.VISIBLE);
                    holder.pointsVcLayout.setVisibility(View.GONE);
                    holder.capBtn.setBackground(context.getResources().
                            getDrawable(R.drawable.bg_circle_color_primary_circle_stroke_accent));
                    holder.VisCap.setBackground(context.getResources().
                            getDrawable(R.drawable.bg_circle_grey));
                } else if (arList.get(position).isViceCap() && selectedViseCaptainUserId.equalsIgnoreCase(arList.get(position).getPlayerId())) {
                    holder.pointsLayout.setVisibility(View.GONE);
                    holder.pointsVcLayout.setVisibility(View.VISIBLE);
                    holder.VisCap.setBackground(context.getResources().
                            getDrawable(R.drawable.bg_circle_color_primary_circle_stroke_accent));
                    holder.capBtn.setBackground(context.getResources().
                            getDrawable(R.drawable.bg_circle_grey));

                } else {
                    holder.pointsLayout.setVisibility(View.GONE);
                    holder.pointsVcLayout.setVisibility(View.GONE);
                    holder.VisCap.setBackground(context.getResources().
                            getDrawable(R.drawable.bg_circle_grey));
                    holder.capBtn.setBackground(context.getResources().
                            getDrawable(R.drawable.bg_circle_grey));
                }


                // Makes this row the only vice-captain. If this player was captain, the captain id
                // returns to "null" and the loop clears the row's isCap flag, so one player never
                // holds both roles; other rows keep their captain flag.
                holder.VisCap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedViseCaptainUserId = arList.get(position).getPlayerId();
                        if (selectedViseCaptainUserId.equalsIgnoreCase(selectedCaptainUserId)) {
                            selectedCaptainUserId = "null";
                        }
                        holder.VisCap.setBackground(context.getResources().
                                getDrawable(R.drawable.bg_circle_color_primary_circle_stroke_accent));
                        holder.capBtn.setBackground(context.getResources().
                                getDrawable(R.drawable.bg_circle_grey));

                        // The loop also clears the vice-captain flag on header rows, which the
                        // submit scan reads too.
                        for (int i = 0; i < arList.size(); i++) {
                            if (i == position) {
                                arList.get(i).setCap(false);
                                arList.get(i).setViceCap(true);
                                holder.pointsLayout.setVisibility(View.GONE);
                                holder.pointsVcLayout.setVisibility(View.VISIBLE);
                            } else {

                                holder.pointsVcLayout.setVisibility(View.GONE);
                                arList.get(i).setViceCap(false);

                            }

                        }
                        // Rebinds every row, so each row's look is worked out again from the flags
                        // and ids just set, replacing the direct view changes made above.
                        notifyDataSetChanged();
                    }
                });
                // Mirror of the vice-captain tap: this row becomes the only captain, and if this
                // player was vice-captain the vice id returns to "null" and the row's isViceCap
                // flag is cleared.
                holder.capBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedCaptainUserId = arList.get(position).getPlayerId();
                        if (selectedCaptainUserId.equalsIgnoreCase(selectedViseCaptainUserId)) {
                            selectedViseCaptainUserId = "null";
                        }
                        holder.VisCap.setBackground(context.getResources().
                                getDrawable(R.drawable.bg_circle_grey));
                        holder.capBtn.setBackground(context.getResources().
                                getDrawable(R.drawable.bg_circle_color_primary_circle_stroke_accent));
                        for (int i = 0; i < arList.size(); i++) {
                            if (i == position) {
                                arList.get(i).setViceCap(false);
                                arList.get(i).setCap(true);
                                holder.pointsVcLayout.setVisibility(View.GONE);
                                holder.pointsLayout.setVisibility(View.VISIBLE);
                            } else {
                                arList.get(i).setCap(false);
                                holder.pointsLayout.setVisibility(View.GONE);

                            }

                        }
                        // Redraws all rows from the new flags, as after a vice-captain tap.
                        notifyDataSetChanged();
                    }
                });
            } else {
                // Header rows only show the section title set in onCreate and have no click
                // handling.
                HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
                holder.tvHeader.setText(arList.get(position).getHeader());
            }
        }

        @Override
        public int getItemCount() {

            // Header rows are counted too, so 11 players in four sections give 15 items.
            return arList.size();
        }

        /**
         * Caches a player row's views. pointsLayout (rl_c) is the captain marker and
         * pointsVcLayout (rl_vc) the vice-captain marker that onBindViewHolder shows or hides.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView capBtn, VisCap, name, tvMatchName, tvPlayerPoints;
            ImageView imageView;
            RelativeLayout pointsLayout, pointsVcLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                capBtn = (TextView) itemView.findViewById(R.id.btn_captain);
                VisCap = (TextView) itemView.findViewById(R.id.btn_vice_caption);
                name = (TextView) itemView.findViewById(R.id.tv_player_namee);
                imageView = (ImageView) itemView.findViewById(R.id.player_icon);
                tvMatchName = (TextView) itemView.findViewById(R.id.tv_team_country);
                tvPlayerPoints = (TextView) itemView.findViewById(R.id.tv_player_points);
                pointsLayout = (RelativeLayout) itemView.findViewById(R.id.rl_c);
                pointsVcLayout = (RelativeLayout) itemView.findViewById(R.id.rl_vc);
            }
        }

        /**
         * Holds the single title view of a section header row.
         */
        class HeaderViewHolder extends RecyclerView.ViewHolder {
            TextView tvHeader;


            public HeaderViewHolder(View itemView) {
                super(itemView);
                tvHeader = (TextView) itemView.findViewById(R.id.tv_player_header);
            }
        }
    }
}
