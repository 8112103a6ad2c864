/*
 * Lists the user's saved teams for the current match, with a create-team button shown only while
 * the "count" extra is below 6. onCreate reads the intent extras and the season, match and contest
 * ids from the GlobalData singleton. If a network is present, it calls getTeamList, which picks
 * request parameters from GlobalData's choose-league flag, shows a blocking progress dialog and
 * fills a RecyclerView with MyTeamAdapter from the Retrofit callback. The create-team click stores
 * the count and an "add" or "create" marker in GlobalData before starting the kabaddi or the
 * general team builder. getuserJoinLeaguesCount is a separate request that fills alreadyJointeams
 * and signs the user out on an unauthorized reply.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.MyTeamAdapter;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.Team;
import com.dorlaza.spartans11.model.TeamListNew;
import com.dorlaza.spartans11.model.TeamNew;
import com.dorlaza.spartans11.model.TeamsKeyData;
import com.dorlaza.spartans11.model.TeamsModel;
import com.dorlaza.spartans11.retrofit.ApiService;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.dorlaza.spartans11.retrofit.RestService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTeamListActivity extends AppCompatActivity {
        /**
         * Intent extra "type"; a case-insensitive match on "league" selects the "create" marker,
         * and any other value selects "add".
         */
        String type;
        String teamName;
        ArrayList<Team> teamList = new ArrayList<>();
        int batsCount = 0;
        int bowlerCount = 0;
        int allRounderCount = 0;
        int keeperCount = 0;
        /**
         * Parsed from the "count" extra. It decides the button's visibility and is passed both to
         * the adapter and, as a string, to GlobalData on the create click.
         */
        int count;
        String leagueTeamName;
        String seasonId, matchId, contestId;
        /**
         * Set only by getuserJoinLeaguesCount when the returned array is non-empty, so it stays
         * null until such a reply arrives.
         */
        String[] alreadyJointeams;
        View view;
        ArrayList<TeamsModel> teamsModelArrayList;
        TextView tvPleaseCreateTeam;
        String stateName, captainName, viceCaptainName;
        /**
         * Starts as an empty list, so the size check in getTeamList still works when the server
         * returns no result.
         */
        ArrayList<TeamListNew> teamsList = new ArrayList<>();
        ArrayList<TeamListNew> teamWisePlayersList = new ArrayList<>();

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_myteam_list);
            // This is the attached content root of the layout set above. It
            // is used only as the anchor passed to showSnack.
            view = findViewById(android.R.id.content);

            //--- initialize view ---//
            tvPleaseCreateTeam = (TextView) findViewById(R.id.tv_please_create_team);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // Both the "type" and the "count" extras must be present, and "count" must be a
            // decimal integer, or the calls below throw.
            type = getIntent().getStringExtra("type");
            seasonId = GlobalData.getInstance().getSeasonId();
            matchId = GlobalData.getInstance().getMatchId();
            contestId = GlobalData.getInstance().getContestId();

            // Both branches give the same rule: the button is visible only when count is below 6.
            // For example, "5" shows it and "6" hides it.
            if (type.equalsIgnoreCase("league")) {
                count= Integer.parseInt(getIntent().getStringExtra("count"));
                if (count >=6)
                {
                    ((Button) findViewById(R.id.btn_create_team)).setVisibility(View.GONE);
                }else{
                    ((Button) findViewById(R.id.btn_create_team)).setVisibility(View.VISIBLE);
                }

            } else {
                count = Integer.parseInt(getIntent().getStringExtra("count"));
                if (Integer.parseInt(getIntent().getStringExtra("count")) < 6) {
                    ((Button) findViewById(R.id.btn_create_team)).setVisibility(View.VISIBLE);
                } else {
                    ((Button) findViewById(R.id.btn_create_team)).setVisibility(View.GONE);
                }
            }

                //Saved team name
            SharedPreferences getPrefs = getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
            // Read with an empty-string default when nothing has been saved under "teamname".
            teamName = getPrefs.getString("teamname", "");
            TextView titleTv = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);
            titleTv.setText("My Team");

            // Without a network, neither the list request runs nor the click listener is attached,
            // so the button does nothing after the alert.
            if (NetworkUtils.isInNetwork(MyTeamListActivity.this)) {
                getTeamList();

                //----create team click------//
                ((Button) findViewById(R.id.btn_create_team)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored before the builder starts, so it reflects the count this screen
                        // was opened with, not the size of the loaded list.
                        GlobalData.getInstance().setTeamCount(String.valueOf(count));
                        // A game type of "3" opens the kabaddi builder; any other value opens
                        // CreateTeamActivity. Both paths set the same marker.
                        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("3")) {//kabaddi Game
                            Intent intent;
                            intent = new Intent(getApplicationContext(), CreateKabaddiTeamActivity.class);
                            // "league" maps to "create" and every other type maps to "add", stored
                            // as a global flag rather than as an intent extra.
                            if (type.equalsIgnoreCase("league")) {
                                GlobalData.getInstance().setAddTeamClick("create");
                            } else {
                                GlobalData.getInstance().setAddTeamClick("add");
                            }
                            startActivity(intent);
                        } else {
                            Intent intent;
                            intent = new Intent(getApplicationContext(), CreateTeamActivity.class);
                            if (type.equalsIgnoreCase("league")) {
                                GlobalData.getInstance().setAddTeamClick("create");
                            } else {
                                GlobalData.getInstance().setAddTeamClick("add");
                            }
                            startActivity(intent);
                        }
                    }
                });
            } else {
                AlertUtils.showAlertInternet(getString(R.string.no_internet), MyTeamListActivity.this);
            }
        }

    //--------get team List----------//
    public void getTeamList() {
        Team team = new Team();
        team.setFixtureid(GlobalData.getInstance().getFixureid());
        team.setSeriesid(GlobalData.getInstance().getSeriesid());
        SharedPreferences getPrefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        team.setUserid(getPrefs.getString("userid", ""));

        Call<TeamNew> call = null;
        // "MyTeam" and "MyLeagues" send "0" as the contest id; "Join" and every other value send
        // the stored contestId. All three branches use the same service.
        if (GlobalData.getInstance().getChooseLeagueisClick().equalsIgnoreCase("MyTeam") || GlobalData.getInstance().getChooseLeagueisClick().equalsIgnoreCase("MyLeagues")) {
            JavaApiService service = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
            call = service.getTeamList(seasonId, matchId, "0", GlobalData.getInstance().getTypeOfGame());
        } else if (GlobalData.getInstance().getChooseLeagueisClick().equalsIgnoreCase("Join")) {
            JavaApiService service = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
            call = service.getTeamList(seasonId, matchId, contestId, GlobalData.getInstance().getTypeOfGame());
        } else {
            JavaApiService service = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
            call = service.getTeamList(seasonId, matchId, contestId, GlobalData.getInstance().getTypeOfGame());
        }

        // Non-cancelable, so the screen is blocked until a callback dismisses it. The animated
        // drawable is set only on API 21+, where getDrawable(id, theme) exists.
        ProgressDialog pDialog = new ProgressDialog(MyTeamListActivity.this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");
        if (Build.VERSION.SDK_INT >= 21) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();

        call.enqueue(new Callback<TeamNew>() {
            @Override
            public void onResponse(Call<TeamNew> call, Response<TeamNew> response) {

                // True when the body is null or the status is "success". A null body goes to the
                // else at 200, which shows the empty prompt without a snack. Any other status goes
                // to the error branch.
                if (response.body() == null || response.body().getStatus().equalsIgnoreCase("success")) {
                    if (response.body() != null) {

                        teamsModelArrayList = new ArrayList<>();
                        // When the result is null, teamsList keeps its previous contents and
                        // GlobalData's team list is not replaced.
                        if (response.body().getResult() != null) {
                            GlobalData.getInstance().setTeamArrayList(response.body().getResult());
                            teamsList = response.body().getResult();
                        }

                        // A non-empty list hides the prompt and binds a new adapter each time a
                        // response arrives.
                        if((teamsList.size() != 0)) {
                            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.my_team_list);
                            tvPleaseCreateTeam.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView.setLayoutManager(new LinearLayoutManager(MyTeamListActivity.this));

                            MyTeamAdapter myTeamAdapter = new MyTeamAdapter(MyTeamListActivity.this, teamsList, type, count);
                            recyclerView.setAdapter(myTeamAdapter);
                            myTeamAdapter.notifyDataSetChanged();
                        }else {
                            // An empty list shows the create-team prompt and a "No Data" snack
                            // anchored to the content view.
                            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.my_team_list);
                            tvPleaseCreateTeam.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            AlertUtils.showSnack(MyTeamListActivity.this, view, "No Data");
                        }

                    } else {
                        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.my_team_list);
                        tvPleaseCreateTeam.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                } else {
                    // The code "SpartansVAL02" triggers the session alert. The list is still
                    // hidden and the server's error message is still toasted after it.
                    if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                        Utility.sessionAlert(MyTeamListActivity.this);
                    }
                    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.my_team_list);
                    tvPleaseCreateTeam.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    Toast.makeText(MyTeamListActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
                // Runs after every branch of the response handling, so the dialog is always closed
                // when a response arrives.
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<TeamNew> call, Throwable t) {
                Toast.makeText(MyTeamListActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                pDialog.dismiss();
                MyTeamListActivity.this.finish();
            }
        });
    }

    //fetches the keys of the teams the user has already joined in this league
    public void getuserJoinLeaguesCount(){
        Team team=new Team();
        team.setFixtureid(GlobalData.getInstance().getFixureid());
        SharedPreferences getPrefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        team.setUserid(getPrefs.getString("userid", ""));
        team.setLeagueid(GlobalData.getInstance().getLeagueid());

        // Unlike getTeamList, this request uses RestService and sends a Team object carrying the
        // fixture, user and league ids.
        ApiService apiService = RestService.createService(ApiService.class);
        Call<TeamsKeyData> call = apiService.getUserTeamListKeys(team);
        ProgressDialog pDialog=new ProgressDialog(MyTeamListActivity.this);
        pDialog.setTitle("Loading...");
        pDialog.setMessage("please Wait");
        pDialog.setCancelable(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew,null));
        }
        pDialog.show();
        call.enqueue(new Callback<TeamsKeyData>() {
            @Override
            public void onResponse(Call<TeamsKeyData> call, Response<TeamsKeyData> response) {
                // The status is compared as the string "true". An empty already_teams array leaves
                // alreadyJointeams at its earlier value.
                if(response.body().getStatus().equalsIgnoreCase("true")){
                    if(response.body().getData()!=null){
                        if(response.body().getData().getAlready_teams().length!=0){
                            alreadyJointeams=response.body().getData().getAlready_teams();
                        }
                    }
                }else if(response.body().getStatus().equalsIgnoreCase("false") &&response.body().getMessage().equalsIgnoreCase("Unauthorized User")){
                    //------sign out---------//
                    SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    // The server-side sign-out uses the stored user id before the local login
                    // state is cleared below.
                    AlertUtils.signOut(prefs.getString("userid", ""), MyTeamListActivity.this);

                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putBoolean("isLogedIn", false );
                    edit.putString("signinObj", null);
                    // commit writes synchronously, so the cleared login flag and the null
                    // signinObj are saved before the session-expired alert appears.
                    edit.commit();
                    AlertUtils.showAlertSessionExpired(getString(R.string.session_expired),
                            MyTeamListActivity.this);
                }
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<TeamsKeyData> call, Throwable t) {
                // On failure, alreadyJointeams is left unchanged and no message is shown.
                pDialog.dismiss();
            }
        });
    }
    /**
     * The toolbar's navigation icon also routes here, so the toolbar and the hardware back key
     * both close this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
