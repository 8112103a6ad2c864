/*
 * Shows one match's live score and the contests the user has joined for it. All match context
 * (team names, logos, season and match ids, game and fragment type) is read from the GlobalData
 * singleton when the screen opens. Two independent Retrofit calls then run at the same time: the
 * live-score call fills the score and result texts behind a progress dialog, and the contest call
 * fills the list with either the joined contests or the upcoming matches. Tapping a contest's
 * leaderboard writes that contest's ids and team data back into GlobalData before opening the
 * league detail screen.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.UpcomingMatchesAdapter;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.joincontest.ContestLeagueModel;
import com.dorlaza.spartans11.model.joincontest.JoinContestMainModel;
import com.dorlaza.spartans11.model.joincontest.JoinContestTeamDetails;
import com.dorlaza.spartans11.model.joincontest.LiveScoreDetailsModel;
import com.dorlaza.spartans11.model.joincontest.LiveScoreRestResponseModel;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinedContestsActivity extends AppCompatActivity {

    TextView tvTeamOneName, tvTeamOneScore, tvTeamTwoName, tvTeamTwoScore, tvViewPlayerDetails, tvJoinContestResult,
            tvGameTitle, tv_join_contest, tvCompleted, tvMatchResult, tvNoMatches;
    ImageView ivTeamOneLogo, ivTeamTwoLogo;
    RecyclerView rvJoinedContests;
    ArrayList<ContestLeagueModel> leagueList = new ArrayList<>();
    ArrayList<ContestLeagueModel> fixtureContentList = new ArrayList<>();
    ArrayList<JoinContestTeamDetails> teamList = new ArrayList<>();
    ArrayList<JoinContestTeamDetails> teamScoreList = new ArrayList<>();
    ArrayList<ContestLeagueModel> contestsList = new ArrayList<>();
    ArrayList<LiveScoreDetailsModel> liveScoreList = new ArrayList<>();

    /**
     * The names, logos and ids are copied from GlobalData once, in onCreate; the score, overs and
     * wicket strings are set only by the live-score callback.
     */
    String teamOneLogo, teamTwoLogo, seasonId, matchId, teamOneName, teamTwoName, teamOneOvers, teamTwoOvers,
            teamtwoWikets, teamOneWikets, teamOneScore, teamTwoScore;
    /**
     * Created only when the network check passes, and tied to the live-score call alone; the
     * contest call shows no dialog.
     */
    ProgressDialog pDialog;
    SwipeRefreshLayout swipeRefreshLayout;
    UpcomingMatchesAdapter adapter;
    /**
     * Only one of the two adapters is created per load: contestsAdapter when the contest list has
     * entries, adapter (upcoming matches) otherwise.
     */
    JoinedContestsAdapter contestsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joined_contests);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "fromActivity" extra decides the up target: "dashboard", ignoring case, goes
                // to NavMainActivityV2, and any other value goes to HistoryActivity. NEW_TASK plus
                // CLEAR_TASK empties the back stack, so the target becomes the task's only
                // activity.
                if (getIntent().getStringExtra("fromActivity").equalsIgnoreCase("dashboard")) {
                    Intent intent = new Intent(JoinedContestsActivity.this, NavMainActivityV2.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(JoinedContestsActivity.this, HistoryActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });

        ivTeamOneLogo = (ImageView) findViewById(R.id.iv_team_one_logo);
        ivTeamTwoLogo = (ImageView) findViewById(R.id.iv_team_two_logo);
        tvGameTitle = (TextView) findViewById(R.id.tv_game_title);
        tvTeamOneName = (TextView) findViewById(R.id.tv_team_one_name);
        tvTeamOneScore = (TextView) findViewById(R.id.tv_team_one_score);
        tvTeamTwoName = (TextView) findViewById(R.id.tv_team_two_name);
        tvTeamTwoScore = (TextView) findViewById(R.id.tv_team_two_score);
        tvViewPlayerDetails = (TextView) findViewById(R.id.tv_view_player_points);
        tvJoinContestResult = (TextView) findViewById(R.id.tv_join_contest_result);
        tv_join_contest = (TextView) findViewById(R.id.tv_join_contest);
        rvJoinedContests = (RecyclerView) findViewById(R.id.rv_joined_contests);
        tvCompleted = (TextView) findViewById(R.id.tv_completed);
        tvMatchResult = (TextView) findViewById(R.id.tv_match_result);
        tvNoMatches = (TextView) findViewById(R.id.tv_no_matches);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refersh_layout);

        // GlobalData must already hold these match values when this activity starts, because they
        // are read once here and never refreshed.
        teamOneLogo = GlobalData.getInstance().getTeamOneLogo();
        teamTwoLogo = GlobalData.getInstance().getTeamTwoLogo();
        seasonId = GlobalData.getInstance().getSeasonId();
        matchId = GlobalData.getInstance().getMatchId();
        teamOneName = GlobalData.getInstance().getFirstTeamName();
        teamTwoName = GlobalData.getInstance().getSecondTeamName();

        // The title starts as the short match name. A successful contest response later replaces
        // it with "teamOne VS teamTwo".
        tvGameTitle.setText(GlobalData.getInstance().getTeamShortName());
        tvTeamOneName.setText(teamOneName);
        tvTeamTwoName.setText(teamTwoName);

        // The extras are read from the views when the button is tapped, so matchName is the short
        // name or the "VS" title depending on whether the contest response has arrived yet.
        tvViewPlayerDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JoinedContestsActivity.this, PlayerPointsActivity.class);
                intent.putExtra("teamOneLogo", teamOneLogo);
                intent.putExtra("teamTwoLogo", teamTwoLogo);
                intent.putExtra("teamOneName", tvTeamOneName.getText().toString());
                intent.putExtra("teamTwoName", tvTeamTwoName.getText().toString());
                intent.putExtra("matchName", tvGameTitle.getText().toString());
                startActivity(intent);
            }
        });

        // Each logo is loaded by joining a fixed image base path with the logo file name from
        // GlobalData; fit() scales the image to the ImageView's measured size.
        Picasso.with(this).load("http://assets.example/app/images/" + teamOneLogo).fit().into(ivTeamOneLogo);
        Picasso.with(this).load("http://assets.example/app/images/" + teamTwoLogo).fit().into(ivTeamTwoLogo);

        // First of two independent requests. The two callbacks can arrive in either order, and
        // neither one depends on the other's result.
        if (NetworkUtils.isInNetwork(JoinedContestsActivity.this)) {
            JavaApiService liveScoreService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);

            pDialog = new ProgressDialog(JoinedContestsActivity.this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");

            // getDrawable(int, Theme) exists only from API 21, so older devices keep the dialog's
            // default indicator.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
            }

            pDialog.show();

            Call<LiveScoreRestResponseModel> liveScoreCall = liveScoreService.getLiveScore(matchId);
            liveScoreCall.enqueue(new Callback<LiveScoreRestResponseModel>() {
                @Override
                public void onResponse(Call<LiveScoreRestResponseModel> call, Response<LiveScoreRestResponseModel> response) {
                    // The dialog is dismissed before any other check, so every response, including
                    // an empty body, clears it.
                    pDialog.dismiss();
                    if (response.body() == null) return;
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        if (response.body().getResult() != null) {
                            // The score fields are filled from this list. If it is empty, the loop
                            // is skipped and the score fields keep whatever they held before.
                            liveScoreList = response.body().getResult().getMatchScore();
                            if (liveScoreList.size() != 0) {
                                for (int i = 0; i < liveScoreList.size(); i++) {
                                    // An innings count of "0" reads the first-innings fields; any
                                    // other value reads the second-innings fields. The check sits
                                    // inside the loop but gives the same answer for every entry.
                                    if (response.body().getResult().getInningsCount().equalsIgnoreCase("0")) {
                                        // Each entry whose team name equals teamOneName, ignoring
                                        // case, fills team one; any other entry fills team two,
                                        // and a later entry overwrites an earlier one. Example:
                                        // teamOneName "India", entries India 150/3 in 20 and Aus
                                        // 120/5 in 18, innings count "0": team one gets score 150,
                                        // wickets 3, overs 20.
                                        if (teamOneName.equalsIgnoreCase(liveScoreList.get(i).getTeamName())) {
                                            teamOneScore = liveScoreList.get(i).getFirstInningsScore();
                                            teamOneOvers = liveScoreList.get(i).getFirstInningsOvers();
                                            teamOneWikets = liveScoreList.get(i).getFirstInningsWickets();
                                        } else {
                                            teamTwoScore = liveScoreList.get(i).getFirstInningsScore();
                                            teamTwoOvers = liveScoreList.get(i).getFirstInningsOvers();
                                            teamtwoWikets = liveScoreList.get(i).getFirstInningsWickets();
                                        }
                                    } else {
                                        if (teamOneName.equalsIgnoreCase(liveScoreList.get(i).getTeamName())) {
                                            teamOneScore = liveScoreList.get(i).getSecondInningsScore();
                                            teamOneOvers = liveScoreList.get(i).getSecondsInningsOvers();
                                            teamOneWikets = liveScoreList.get(i).getSecondInningsWickets();
                                        } else {
                                            teamTwoScore = liveScoreList.get(i).getSecondInningsScore();
                                            teamTwoOvers = liveScoreList.get(i).getSecondsInningsOvers();
                                            teamtwoWikets = liveScoreList.get(i).getSecondInningsWickets();
                                        }
                                    }
                                }
                            }
                            // Game type "1" shows score/wickets(overs), so the example above gives
                            // "150/3(20)". Type "2" shows only ": 150". Any other type leaves both
                            // score views unchanged.
                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                tvTeamOneScore.setText(teamOneScore + "/" + teamOneWikets + "(" + teamOneOvers + ")");
                                tvTeamTwoScore.setText(teamTwoScore + "/" + teamtwoWikets + "(" + teamTwoOvers + ")");
                            } else if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("2")) {
                                tvTeamOneScore.setText(": " + teamOneScore);
                                tvTeamTwoScore.setText(": " + teamTwoScore);
                            }

                            // For the "live" fragment type the first entry's toss text is shown;
                            // otherwise its result message. Nothing is shown when the score list
                            // is empty.
                            if (liveScoreList.size() != 0 && GlobalData.getInstance().getTypeOfFragment().equalsIgnoreCase("live")) {
                                tvMatchResult.setText(liveScoreList.get(0).getTossStr());
                            } else if (liveScoreList.size() != 0) {
                                tvMatchResult.setText(liveScoreList.get(0).getMessage());
                            }
                        } else {
                            // A success status without a result object shows an empty "( )"
                            // placeholder for both teams.
                            tvTeamOneScore.setText("( )");
                            tvTeamTwoScore.setText("( )");
                        }
                    } else {
                        // One error code also raises Utility.sessionAlert. The server's error
                        // message is shown as a toast in every non-success case.
                        if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                            Utility.sessionAlert(JoinedContestsActivity.this);
                        }
                        Toast.makeText(JoinedContestsActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<LiveScoreRestResponseModel> call, Throwable t) {
                    // A network or parsing failure dismisses the dialog and shows only the
                    // exception message.
                    pDialog.dismiss();
                    Toast.makeText(JoinedContestsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            AlertUtils.showAlertInternet(getString(R.string.no_internet), JoinedContestsActivity.this);
        }

        // The network state is checked again here, so with no connection the internet alert can be
        // shown twice, once for each request.
        if (NetworkUtils.isInNetwork(JoinedContestsActivity.this)) {
            JavaApiService javaApiService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
            Call<JoinContestMainModel> joinContestMainModelCall = javaApiService.getContestChecking(seasonId, matchId);
            joinContestMainModelCall.enqueue(new Callback<JoinContestMainModel>() {
                @Override
                public void onResponse(Call<JoinContestMainModel> call, Response<JoinContestMainModel> response) {
                    // An empty body makes this callback return before anything changes, leaving
                    // the list and the title as they were.
                    if (response.body() == null) return;
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        leagueList = response.body().getResult();

                        // The title is overwritten here on any success status, even when the
                        // result list is null.
                        tvGameTitle.setText(teamOneName + " VS " + teamTwoName);
                        if (leagueList != null) {
                            // A non-empty result hides both "join contest" prompts and binds the
                            // joined contests with a vertical LinearLayoutManager.
                            if (leagueList.size() != 0) {
                                tvJoinContestResult.setVisibility(View.GONE);
                                tv_join_contest.setVisibility(View.GONE);
                                contestsAdapter = new JoinedContestsAdapter(leagueList);
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(JoinedContestsActivity.this);
                                rvJoinedContests.setLayoutManager(mLayoutManager);
                                rvJoinedContests.setAdapter(contestsAdapter);

                            } else {
                                // An empty result shows the join prompts and falls back to the
                                // upcoming matches list held in GlobalData.
                                tvJoinContestResult.setVisibility(View.VISIBLE);
                                tv_join_contest.setVisibility(View.VISIBLE);
                                if (GlobalData.getInstance().getUpcomingMatchesArrayList() != null) {
                                    adapter = new UpcomingMatchesAdapter(JoinedContestsActivity.this, GlobalData.getInstance().getUpcomingMatchesArrayList());
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(JoinedContestsActivity.this);
                                    rvJoinedContests.setLayoutManager(mLayoutManager);
                                    rvJoinedContests.setAdapter(adapter);
                                    rvJoinedContests.setVisibility(View.VISIBLE);
                                    tvNoMatches.setVisibility(View.GONE);

                                    // This listener is set on the RecyclerView itself, not on its
                                    // rows, and opens ChooseLeagueactivity without extras.
                                    rvJoinedContests.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(JoinedContestsActivity.this, ChooseLeagueactivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    // Only the list is hidden and the empty-state text is set;
                                    // tvNoMatches is not made visible here.
                                    rvJoinedContests.setVisibility(View.GONE);
                                    tvNoMatches.setText("No Matches At This Time");
                                }
                            }
                        } else {
                            // A null result follows the empty-result path, but also checks that
                            // the upcoming list has entries before binding it.
                            tvJoinContestResult.setVisibility(View.VISIBLE);
                            tv_join_contest.setVisibility(View.VISIBLE);
                            if (GlobalData.getInstance().getUpcomingMatchesArrayList() != null) {
                                if (GlobalData.getInstance().getUpcomingMatchesArrayList().size() != 0) {
                                    adapter = new UpcomingMatchesAdapter(JoinedContestsActivity.this, GlobalData.getInstance().getUpcomingMatchesArrayList());
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(JoinedContestsActivity.this);
                                    rvJoinedContests.setLayoutManager(mLayoutManager);
                                    rvJoinedContests.setAdapter(adapter);
                                    rvJoinedContests.setVisibility(View.VISIBLE);
                                    tvNoMatches.setVisibility(View.GONE);

                                    rvJoinedContests.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(JoinedContestsActivity.this, ChooseLeagueactivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    rvJoinedContests.setVisibility(View.GONE);
                                    tvNoMatches.setText("No Matches At This Time");
                                }
                            } else {
                                rvJoinedContests.setVisibility(View.GONE);
                                tvNoMatches.setText("No Matches At This Time");
                            }
                        }
                    } else {
                        if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                            Utility.sessionAlert(JoinedContestsActivity.this);
                        }
                        Toast.makeText(JoinedContestsActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JoinContestMainModel> call, Throwable t) {
                    // Unlike the live-score failure, there is no dialog to dismiss here; only the
                    // exception message is shown.
                    Toast.makeText(JoinedContestsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            AlertUtils.showAlertInternet(getString(R.string.no_internet), JoinedContestsActivity.this);
        }

        // The pull-to-refresh only stops its own spinner; no request is sent again and the list
        // keeps its current data.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // adapter is set only when the upcoming-matches fallback was bound, so its timers are
        // cancelled only in that case.
        if (adapter != null)
            adapter.cancelTimers();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity first. The intent that follows then starts
        // the same destination as the toolbar button, chosen by the same "fromActivity" rule.
        super.onBackPressed();
        if (getIntent().getStringExtra("fromActivity").equalsIgnoreCase("dashboard")) {
            Intent intent = new Intent(JoinedContestsActivity.this, NavMainActivityV2.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(JoinedContestsActivity.this, HistoryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Binds the joined contests. It keeps a reference to the list it was given; it does not take a
     * copy.
     */
    private class JoinedContestsAdapter extends RecyclerView.Adapter<JoinedContestsAdapter.MyViewHolder> {

        ArrayList<ContestLeagueModel> mLeagueList;

        public JoinedContestsAdapter(ArrayList<ContestLeagueModel> leagueList) {
            this.mLeagueList = leagueList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated with no parent, so the layout params from its XML root are not
            // applied. The explicit RecyclerView params that follow keep each row full width and
            // wrap its height.
            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.adapter_joined_contests, null);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            // The entry fee, points, rank and contest size type are shown exactly as the server
            // sent them.
            holder.tvEntryFee.setText(mLeagueList.get(position).getEntryFee());
            holder.tvPoints.setText(mLeagueList.get(position).getPoints());
            holder.tvRank.setText(mLeagueList.get(position).getRank());
            // The joined-team count stays a string. Exactly "1" gives "Team"; any other value,
            // including "0", gives "Teams", e.g. "Joined-with: 3 Teams".
            if (mLeagueList.get(position).getJoinedTeams().equalsIgnoreCase("1")) {
                holder.tvTeamName.setText("Joined-with: " + mLeagueList.get(position).getJoinedTeams() + " Team");
            } else {
                holder.tvTeamName.setText("Joined-with: " + mLeagueList.get(position).getJoinedTeams() + " Teams");
            }
            holder.tvContestName.setText(mLeagueList.get(position).getContestSizeType());

            // The click listener is replaced on every bind, and it captures this bind's position
            // to look up the contest when tapped.
            holder.tvLeaderBoard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(JoinedContestsActivity.this, LeagueDetailActivity.class);
                    // LeagueDetailActivity receives match data in two ways: the league and contest
                    // ids, logos and team names go into GlobalData, and the logos, names and title
                    // text also travel as intent extras. The GlobalData values must be set before
                    // startActivity.
                    GlobalData.getInstance().setLeagueid(mLeagueList.get(position).getLeague_id());
                    intent.putExtra("teamOneLogo", teamOneLogo);
                    intent.putExtra("teamTwoLogo", teamTwoLogo);
                    intent.putExtra("teamOneName", tvTeamOneName.getText().toString());
                    intent.putExtra("teamTwoName", tvTeamTwoName.getText().toString());
                    intent.putExtra("matchName", tvGameTitle.getText().toString());
                    GlobalData.getInstance().setLogoOne(teamOneLogo);
                    GlobalData.getInstance().setContestId(mLeagueList.get(position).getContestId());
                    GlobalData.getInstance().setLogoTwo(teamTwoLogo);
                    GlobalData.getInstance().setTeamOne(tvTeamOneName.getText().toString());
                    GlobalData.getInstance().setTeamtwo(tvTeamTwoName.getText().toString());

                    startActivity(intent);
                }
            });


        }

        @Override
        public int getItemCount() {
            // The row count follows the list passed in at construction; that list reference is
            // never replaced.
            return mLeagueList.size();
        }

        /**
         * Holds one row's text views, each looked up once when the holder is created, so binding
         * does not search the view tree again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvEntryFee, tvPoints, tvRank, tvTeamName, tvLeaderBoard, tvDisPlayName, tvContestName;

            public MyViewHolder(View itemView) {
                super(itemView);

                tvEntryFee = (TextView) itemView.findViewById(R.id.tv_entry_fee);
                tvPoints = (TextView) itemView.findViewById(R.id.tv_points);
                tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
                tvTeamName = (TextView) itemView.findViewById(R.id.tv_team_name);
                tvLeaderBoard = (TextView) itemView.findViewById(R.id.tv_leader_board);
                tvDisPlayName = (TextView) itemView.findViewById(R.id.tv_team_display_name);
                tvContestName = (TextView) itemView.findViewById(R.id.tv_contest_name);

            }
        }
    }

}
