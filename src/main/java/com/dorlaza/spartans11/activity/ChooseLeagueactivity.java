/*
 * Loads the contests of the current match from the server and lists them grouped by contest size
 * type. onCreate binds the views and reads the season and match ids from GlobalData, then, if the
 * device is online, getLeagues sends an asynchronous Retrofit request behind a blocking progress
 * dialog. On a successful reply the callback keeps either the free or the cash contests, based on
 * a GlobalData flag, and groups them by size type into a map plus a key list in first-seen order.
 * Both go to CustomLeaguesAdapterNew. The callback also fills the team and joined-contest counts
 * on two buttons whose click listeners read those counts later.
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
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.CustomLeaguesAdapterNew;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.ChooseLeagueModel;
import com.dorlaza.spartans11.model.leaguespackage.LeaguesListRestResponseModel;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ChooseLeagueactivity extends AppCompatActivity {
    Button btnMyTeam, btnContestJoin;
    RecyclerView rvMegaLeague, rvSupremeLeague, rvCashlessLeague;
    RecyclerView.LayoutManager rvMLManager;
    ProgressDialog pDialog;

    /**
     * Both ids are copied from GlobalData once in onCreate and are sent as the two parameters of
     * the league request.
     */
    String seasonId, matchId;

    String alreadyJointeams[];
    String firstTeamName, secondTeamName, contestId;

    /**
     * Both are parsed from the server counts inside the response callback; the My Teams listener
     * reads teamsize when it is clicked, not when it is created.
     */
    int contestSize, teamsize;


    public ChooseLeagueactivity() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_leagueactivity);
        // Must run before getLeagues, because the response callback writes to the buttons and the
        // recycler view that this call looks up.
        intilizeViews();

        seasonId =GlobalData.getInstance().getSeasonId();

        matchId =GlobalData.getInstance().getMatchId();

        // When offline only an alert is shown, no request is made and the list stays empty.
        if (NetworkUtils.isInNetwork(this)) {
            getLeagues();
        } else {
            AlertUtils.showAlertInternet(getString(R.string.no_internet), ChooseLeagueactivity.this);
        }

    }

    /**
     * Shows a progress dialog, sends the season and match ids, and on the reply fills the list and
     * the two buttons; every path through the callbacks ends by dismissing the dialog.
     */
    public void getLeagues()
    {
        // Making progress dialog visible
        SharedPreferences sharedpreferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        JavaApiService createRequestService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);

        pDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled by the user, so it stays up until the callback dismisses
        // it.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");
        // The drawable is loaded with getDrawable(int, Theme), which exists only from API 21, so
        // older devices keep the default spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();


        // Calling API LeagueForContests to get the contests with in the match
        Call<LeaguesListRestResponseModel> call = createRequestService.chooseLeague(seasonId,matchId);
        // enqueue returns at once; on Android, Retrofit delivers onResponse and onFailure on the
        // main thread, so the callbacks can touch views directly.
        call.enqueue(new retrofit2.Callback<LeaguesListRestResponseModel>() {
            @Override
            public void onResponse(Call<LeaguesListRestResponseModel> call, Response<LeaguesListRestResponseModel> response)
            {
                ArrayList<String> contestSizeTypeLists = new ArrayList<String>();
                ArrayList<String> contestSizeList = new ArrayList<String>();

                // Retrofit leaves body() null for non-2xx replies, so the toast shows the HTTP
                // status message instead of a server error text.
                if (response.body() == null)
                {
                    pDialog.dismiss();
                    Toast.makeText(ChooseLeagueactivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (response.body().getStatus().equalsIgnoreCase("success"))
                {
                    // Both counts arrive as strings and are parsed as decimal integers before use
                    // in the button labels.
                    contestSize = Integer.parseInt(response.body().getResult().getUserContestCount());
                    teamsize = Integer.parseInt(response.body().getResult().getUserTeamCount());


                    ArrayList<ChooseLeagueModel> chooseLeagueArrayListFreecontests = response.body().getResult().getFreeContests();
                    ArrayList<ChooseLeagueModel> chooseLeagueArrayListCashcontests =  response.body().getResult().getCashContests();

                    ArrayList<ChooseLeagueModel> chooseLeagueArrayListContestsList = new ArrayList<ChooseLeagueModel>();


                    // Any flag value other than "free" (case ignored) selects the cash contests,
                    // and the chosen kind is stored back in GlobalData as the contest type.
                    if(GlobalData.getInstance().getCashContestorFreeContest().equalsIgnoreCase("free"))
                    {
                        // Setting Free contests to chooseLeagueArrayList
                        GlobalData.getInstance().setContestType("free");
                        if(chooseLeagueArrayListFreecontests != null)
                        {
                            chooseLeagueArrayListContestsList.addAll(chooseLeagueArrayListFreecontests);
                        }
                        else
                        {
                            Toast.makeText(ChooseLeagueactivity.this,"No leagues found for this match",Toast.LENGTH_SHORT).show();
                            // finish() only asks the activity to close; the rest of this callback
                            // still runs, now with an empty list.
                            finish();
                        }

                    }
                    else
                    {
                        // Setting Cash contests to chooseLeagueArrayList
                        GlobalData.getInstance().setContestType("cash");
                        if(chooseLeagueArrayListCashcontests != null)
                        {
                            chooseLeagueArrayListContestsList.addAll(chooseLeagueArrayListCashcontests);
                        }
                        else
                        {
                            Toast.makeText(ChooseLeagueactivity.this,"No leagues found for this match",Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    }


                    // Setting ContestSizeType as keys and totalWinnings as values to the winningsHashMap
                    HashMap<String, String> winningsHashMap = new HashMap<String, String>();
                    for (int i = 0; i < chooseLeagueArrayListContestsList.size(); i++)
                        {

                        // When several contests share a size type, later ones overwrite earlier
                        // ones, so each key keeps the winnings of the last contest of that type.
                        winningsHashMap.put(chooseLeagueArrayListContestsList.get(i).getContestSizeType(), chooseLeagueArrayListContestsList.get(i).getTotalWinnings());

                       }


                    // Setting ContestSizeType as keys and array of ChooseLeagueModels as values to chooseLeagueArrayListHashMap
                        HashMap<String, ArrayList<ChooseLeagueModel>> chooseLeagueArrayListHashMap = new HashMap<String, ArrayList<ChooseLeagueModel>>();

                        // Groups contests by size type while keeping their order within each
                        // group; for example A("2"), B("10"), C("2") gives {"2": [A, C], "10":
                        // [B]}. A HashMap does not keep key order, so the display order is built
                        // separately below.
                        for (ChooseLeagueModel entry : chooseLeagueArrayListContestsList)
                        {
                            String contestSizeType = entry.getContestSizeType();

                            if (chooseLeagueArrayListHashMap.containsKey(contestSizeType))
                            {
                                // list exists so add contest to it
                                chooseLeagueArrayListHashMap.get(contestSizeType).add(entry);
                            }
                            else
                            {
                                // list does not exists so create it and then add contest
                                ArrayList<ChooseLeagueModel> productList = new ArrayList<ChooseLeagueModel>();
                                productList.add(entry);

                                chooseLeagueArrayListHashMap.put(contestSizeType, productList);
                            }
                        }// close contestEntries loop


                        /**********
                         * Get distinct ContestSizeTypes from chooseLeagueArrayListContestList
                         */
                        Map<String,String> uniqueContestTypesMap = new LinkedHashMap<String,String>();
                        for(int i=0; i < chooseLeagueArrayListContestsList.size();i++)
                        {
                            // A LinkedHashMap keeps the order in which a key is first put, and
                            // putting it again does not move it, so the example above yields the
                            // key order ["2", "10"].
                            uniqueContestTypesMap.put(chooseLeagueArrayListContestsList.get(i).getContestSizeType(),chooseLeagueArrayListContestsList.get(i).getTotalWinnings());
                        }

                        // Creating ArrayList of ContestSizeTypes(keys) in insertion order from uniqueContestTypesMap
                        ArrayList<String> contestSizeTypesList = new ArrayList<String>(uniqueContestTypesMap.keySet());


                        // A fresh layout manager is created and set on each successful response.
                        rvMLManager = new LinearLayoutManager(ChooseLeagueactivity.this);
                        rvMegaLeague.setLayoutManager(rvMLManager);

                        // The map is empty only when the chosen contest list is empty, and then
                        // the "no leagues" text replaces the list.
                        if (chooseLeagueArrayListHashMap.size() == 0)
                        {
                            rvMegaLeague.setVisibility(View.GONE);
                            TextView tvNoLeagues = (TextView) findViewById(R.id.tv_no_leagues);
                            tvNoLeagues.setVisibility(View.VISIBLE);

                        }
                        else
                        {
                            rvMegaLeague.setVisibility(View.VISIBLE);
                            TextView tvNoLeagues = (TextView) findViewById(R.id.tv_no_leagues);
                            tvNoLeagues.setVisibility(View.GONE);

                            // The adapter receives the team count, the ordered size-type keys and
                            // the grouped contests, and looks up each group by key in that order.
                            CustomLeaguesAdapterNew rvMegaLeagueAdapter = new CustomLeaguesAdapterNew(teamsize, contestSizeTypesList, chooseLeagueArrayListHashMap, ChooseLeagueactivity.this, ChooseLeagueactivity.this);
                            rvMegaLeague.setAdapter(rvMegaLeagueAdapter);
                        }

                    btnMyTeam.setText("MY TEAMS(" + String.valueOf(teamsize) + ")");

                    btnMyTeam.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            // keeping track of whether the user came to my team list activity from general create team flow or join league flow
                            // sending type of not league
                            GlobalData.getInstance().setTypeofJoin("create");
                            Intent intent = new Intent(ChooseLeagueactivity.this, MyTeamListActivity.class);
                            intent.putExtra("type","notleague");
                            // The team count is passed as a string extra next to the "notleague"
                            // type.
                            intent.putExtra("count",String.valueOf(teamsize));
                            GlobalData.getInstance().setChooseLeagueisClick("MyTeam");
                            startActivity(intent);
                        }
                    });

                    btnContestJoin.setText("CONTEST JOINED(" + String.valueOf(contestSize) + ")");
                    // With zero joined contests the label still shows the count, but no click
                    // listener is set, so tapping the button does nothing.
                    if(contestSize > 0)
                    {
                        btnContestJoin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                Intent intent = new Intent(ChooseLeagueactivity.this, UserJoinContestsActivity.class);
                                GlobalData.getInstance().setChooseLeagueisClick("ContestJoin");
                                startActivity(intent);
                            }
                        });
                    }


                }
                else
                {
                    // This error code shows the session alert; the server's error message is shown
                    // as a toast in every non-success case.
                    if(response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02"))
                    {
                        Utility.sessionAlert(ChooseLeagueactivity.this);
                    }
                    Toast.makeText(ChooseLeagueactivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }

                // Reached after both the success and the error branch, so the dialog closes either
                // way.
                pDialog.dismiss();

            }

            @Override
            public void onFailure(Call<LeaguesListRestResponseModel> call, Throwable t)
            {
                // stop the progress dialog when the request fails
                pDialog.dismiss();
                Toast.makeText(ChooseLeagueactivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Looks up the buttons and list, sets the toolbar title, and makes the toolbar's navigation
     * icon return to the home screen.
     */
    public void intilizeViews()
    {

        btnMyTeam = (Button)findViewById(R.id.btn_my_team);
        btnContestJoin = (Button)findViewById(R.id.btn_contest_join);
        rvMegaLeague = (RecyclerView) findViewById(R.id.rv_mega_league);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView)toolbar.findViewById(R.id.custom_toolbar_title);
        toolbarTitle.setText("Choose League");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),NavMainActivityV2.class);
                // NEW_TASK together with CLEAR_TASK clears the task and starts NavMainActivityV2
                // as its root, so Back from home does not come back here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

    }

    /**
     * Only calls super, so the list is not reloaded when the user comes back to this screen.
     */
    @Override
    protected void onRestart()
    {

        super.onRestart();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; the home screen is then started in a cleared
        // task, as the toolbar's navigation button does.
        super.onBackPressed();
        Intent intent=new Intent(getApplicationContext(),NavMainActivityV2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
