/*
 * Shows the user's saved teams for the fixture and series held in GlobalData, and lets the user
 * open the team-creation screen while fewer than six teams exist. onCreate wires the toolbar and
 * the create button. When online, it then fetches the user's team name and calls getTeamList from
 * either callback. getTeamList fetches the teams, stores the raw list in GlobalData, and turns
 * each entry into a TeamsModel with a label, captain and vice-captain names, and per-role counts.
 * It then hands the models to a TeamListAdapter. The teamName field carries state between the two
 * requests, and count goes to both the create screen and the adapter.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.TeamListAdapter;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.Team;
import com.dorlaza.spartans11.model.TeamListNew;
import com.dorlaza.spartans11.model.TeamNew;
import com.dorlaza.spartans11.model.TeamsModel;
import com.dorlaza.spartans11.model.editprofile.EditProfilePostData;
import com.dorlaza.spartans11.model.editprofile.TeamNameAndStateNew;
import com.dorlaza.spartans11.model.editprofile.TeamNameAndStateResponseNew;
import com.dorlaza.spartans11.model.playersresponse.PlayerInfo;
import com.dorlaza.spartans11.retrofit.ApiService;
import com.dorlaza.spartans11.retrofit.RestService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamListActivity extends AppCompatActivity {

    RecyclerView rcvTeamList;
    /**
     * Number of teams the user already has, parsed from the "count" intent extra. It decides the
     * create button's visibility and is passed to GlobalData and to TeamListAdapter.
     */
    int count;
    String type;
    /**
     * User's team name from the first request. It stays null when that request fails or returns no
     * rows, which selects the plain "T1" style labels.
     */
    String teamName;

    ArrayList<Team> teamList = new ArrayList<>();
    /**
     * Replaced by a new list on each successful team-list response, so rows never pile up across
     * calls.
     */
    ArrayList<TeamsModel> teamsModelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_list);

        rcvTeamList = (RecyclerView)findViewById(R.id.my_team_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        // Integer.parseInt throws NumberFormatException if the extra is missing or not a whole
        // number, so the caller must always supply "count". With a count of 6 or more the create
        // button is hidden; for example "5" keeps it visible and "6" hides it.
        count=Integer.parseInt(getIntent().getStringExtra("count"));
        if(count>=6){

            ((Button)findViewById(R.id.btn_create_team)).setVisibility(View.GONE);
        }else{

            ((Button)findViewById(R.id.btn_create_team)).setVisibility(View.VISIBLE);
        }
        ((Button)findViewById(R.id.btn_create_team)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The activity type "teamlist" and the current count are written to the GlobalData
                // singleton before CreateTeamActivity is started.
                GlobalData.getInstance().setTypeOfActivity("teamlist");
                GlobalData.getInstance().setTeamCount(String.valueOf(count));
                Intent i=new Intent(getApplicationContext(),CreateTeamActivity.class);
                startActivity(i);
            }
        });

        // Offline, only the alert is shown and neither request is made, so the list stays empty.
        if (NetworkUtils.isInNetwork(this)) {

            EditProfilePostData postData= new EditProfilePostData();
            SharedPreferences preferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
            // The user id falls back to an empty string when none is stored.
            postData.setUserid(preferences.getString("userid",""));

            ApiService apiService = RestService.createService(ApiService.class);
            // getTeamList starts once this call completes, so teamName is known before the teams
            // are labelled; without a name they get bare "T1", "T2" labels.
            Call<TeamNameAndStateResponseNew> call = apiService.getTeamNameAndState(postData);
            call.enqueue(new Callback<TeamNameAndStateResponseNew>() {
                @Override
                public void onResponse(Call<TeamNameAndStateResponseNew> call, Response<TeamNameAndStateResponseNew> response) {

                    // Status is compared to "success" ignoring case. Any other status with a body
                    // goes to the error branch, and a null body skips both branches.
                    if(response.body() != null && response.body().getStatus().equalsIgnoreCase("success")){

                        ArrayList<TeamNameAndStateNew> stateNewArrayList=response.body().getData();

                        if (stateNewArrayList != null && stateNewArrayList.size() > 0) {
                            // Each row overwrites teamName, so only the last row's name is kept.
                            for(int i=0;i<stateNewArrayList.size();i++){

                                teamName=stateNewArrayList.get(i).getTeam_name();

                            }
                        }
                    }else if(response.body() != null){
                        // Error code "SpartansVAL02" also raises the session alert; the
                        // error-message toast is shown in every error case.
                        if(response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")){
                            Utility.sessionAlert(TeamListActivity.this);
                        }
                        Toast.makeText(getApplicationContext(),response.body().getErrorMessage(),Toast.LENGTH_SHORT).show();
                    }
                    // Called whatever the outcome of the name request, so teams load even when the
                    // name is unknown.
                    getTeamList();
                }

                @Override
                public void onFailure(Call<TeamNameAndStateResponseNew> call, Throwable throwable) {

                    Toast.makeText(TeamListActivity.this, throwable.getMessage(),Toast.LENGTH_SHORT).show();
                    getTeamList();
                }
            });
        }else {
            AlertUtils.showAlertInternet(getString(R.string.no_internet),this);
        }


    }

    public void getTeamList(){


        // The request body carries the fixture and series ids from GlobalData plus the stored user
        // id, or an empty string if none is stored.
        Team team=new Team();
        team.setFixtureid(GlobalData.getInstance().getFixureid());
        team.setSeriesid(GlobalData.getInstance().getSeriesid());
        SharedPreferences preferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        team.setUserid(preferences.getString("userid",""));


        ApiService apiService = RestService.createService(ApiService.class);
        Call<TeamNew> call = apiService.getTeamList(team);

        final ProgressDialog pDialog = new ProgressDialog(TeamListActivity.this);
        // Not cancelable, so the dialog closes only through the dismiss calls in the callbacks
        // below.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");

        // The two-argument getDrawable that takes a theme exists only from API 21, so older
        // devices keep the default spinner.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();
        call.enqueue(new Callback<TeamNew>() {
            @Override
            public void onResponse(Call<TeamNew> call, Response<TeamNew> response) {


                // This endpoint signals success with status "true", compared ignoring case, unlike
                // the "success" status of the name request.
                if(response.body() != null && response.body().getStatus().equalsIgnoreCase("true")){

                    if(response.body() != null){
                        teamsModelArrayList=new ArrayList<>();
                        if(response.body().getData() != null ) {
                            // The raw team entries are stored in GlobalData before any conversion.
                            GlobalData.getInstance().setTeamArrayList(response.body().getData().getTeamListNews());
                            for (int i = 0; i < response.body().getData().getTeamListNews().size(); i++) {

                                TeamListNew teamListNew = (TeamListNew) response.body().getData().getTeamListNews().get(i);
                                List<PlayerInfo> playerInfoList = new ArrayList<>();

                                // Eleven players per team are gathered, in a fixed order, from
                                // getLsit through getLsit10.
                                playerInfoList.add(teamListNew.getLsit());
                                playerInfoList.add(teamListNew.getLsit1());
                                playerInfoList.add(teamListNew.getLsit2());
                                playerInfoList.add(teamListNew.getLsit3());
                                playerInfoList.add(teamListNew.getLsit4());
                                playerInfoList.add(teamListNew.getLsit5());
                                playerInfoList.add(teamListNew.getLsit6());

                                playerInfoList.add(teamListNew.getLsit7());
                                playerInfoList.add(teamListNew.getLsit8());
                                playerInfoList.add(teamListNew.getLsit9());
                                playerInfoList.add(teamListNew.getLsit10());

                                TeamsModel teamsModel = new TeamsModel();

                                // Label example: teamName "Lions" with i = 0 gives "Lions (T1)"; a
                                // null or empty name gives "T1".
                                if (teamName != null && !teamName.equalsIgnoreCase("")) {
                                    teamsModel.setTeamName(teamName+" (T"+(i+1)+")");
                                } else {
                                    teamsModel.setTeamName("T" + (i + 1));
                                }
                                int batsMansCount = 0, bowlersCount = 0, allRoundersCount = 0;
                                for (int j = 0; j < playerInfoList.size(); j++) {

                                    // Player ids are matched to the captain and vice-captain ids
                                    // ignoring case. When no player matches, those names and api
                                    // ids stay unset in the model.
                                    if (playerInfoList.get(j).getId().equalsIgnoreCase(teamListNew.getCapid())) {
                                        teamsModel.setCapName(playerInfoList.get(j).getPlayer());
                                        teamsModel.setApi_id(playerInfoList.get(j).getApiId());
                                    }
                                    if (playerInfoList.get(j).getId().equalsIgnoreCase(teamListNew.getVcapid())) {
                                        teamsModel.setViceCapName(playerInfoList.get(j).getPlayer());
                                        teamsModel.setVc_api_id(playerInfoList.get(j).getApiId());
                                    }

                                    // Type "1" adds to batsMansCount, "2" to bowlersCount and "4"
                                    // to allRoundersCount. Players with any other type code are in
                                    // none of the three counts.
                                    if (playerInfoList.get(j).getType().equalsIgnoreCase("1")) {
                                        batsMansCount += 1;
                                    } else if (playerInfoList.get(j).getType().equalsIgnoreCase("2")) {
                                        bowlersCount += 1;
                                    } else if (playerInfoList.get(j).getType().equalsIgnoreCase("4")) {
                                        allRoundersCount += 1;
                                    }
                                }

                                teamsModel.setBatsMansCount(String.valueOf(batsMansCount));
                                teamsModel.setTeamId(teamListNew.getTeamid());
                                teamsModel.setBowlersCount(String.valueOf(bowlersCount));
                                teamsModel.setAllRoundersCount(String.valueOf(allRoundersCount));

                                teamsModelArrayList.add(teamsModel);

                            }
                        }

                        // A new adapter is built for each response from count and the converted
                        // list. An empty list instead shows the server message and a "No Data"
                        // snackbar.
                        if(teamsModelArrayList.size() != 0){
                            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(TeamListActivity.this);
                            rcvTeamList.setLayoutManager(linearLayoutManager);
                            TeamListAdapter teamListAdapter=new TeamListAdapter(count,TeamListActivity.this,teamsModelArrayList);
                            rcvTeamList.setAdapter(teamListAdapter);
                            teamListAdapter.notifyDataSetChanged();
                        }else{
                            Toast.makeText(TeamListActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            AlertUtils.showSnack(TeamListActivity.this,rcvTeamList, "No Data");

                        }
                    }else{
                        Toast.makeText(TeamListActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else if (response.body() != null) {
                    // An "Unauthorized User" message signs the user out and marks isLogedIn false.
                    // It also clears signinObj with a synchronous commit, then shows the
                    // session-expired alert.
                    if(response.body().getMessage().equalsIgnoreCase("Unauthorized User")){
                        SharedPreferences preferencesF = getSharedPreferences("prefs", Context.MODE_PRIVATE);
                        AlertUtils.signOut(preferencesF.getString("userid",""),TeamListActivity.this);
                        SharedPreferences.Editor editor = preferencesF.edit();
                        editor.putBoolean("isLogedIn", false);
                        editor.putString("signinObj", null);
                        editor.commit();
                        AlertUtils.showAlertSessionExpired(getString(R.string.session_expired), TeamListActivity.this);
                    }else{
                        Toast.makeText(TeamListActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                // Reached on every path with a response, including a null body, and closes the
                // dialog opened above.
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<TeamNew> call, Throwable t) {
                // On network failure the screen closes itself after the toast.
                Toast.makeText(TeamListActivity.this, "No Data",Toast.LENGTH_SHORT).show();
                finish();
                pDialog.dismiss();
            }
        });


    }


}
