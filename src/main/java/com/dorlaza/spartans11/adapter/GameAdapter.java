/*
 * Lists the user's matches, one row each with both team logos, the short name, the start date and,
 * for completed matches, the winnings. Row buttons pass the chosen match on by writing its ids,
 * keys, logos and names into the GlobalData singleton before starting the next screen, with only a
 * few values sent as intent extras. The joined-contests button opens JoinedContestsActivity, and
 * the join area opens JoinNowActivity as a cash contest. When the mode string is not "live", a
 * team-list button asks the server for the user's teams and opens MyTeamListActivity with their
 * count. Every row reads teams 0 and 1, so each match needs at least two teams.
 */
package com.dorlaza.spartans11.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.JoinNowActivity;
import com.dorlaza.spartans11.activity.JoinedContestsActivity;
import com.dorlaza.spartans11.activity.MyTeamListActivity;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.model.LeagueMatchesModel;
import com.dorlaza.spartans11.model.TeamNew;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.MyViewHolder> {

    /**
     * Set from the size of the latest successful team-list response and sent as the "count" extra.
     */
    int teamsize;
    String typeOfFragment;
    private ArrayList<LeagueMatchesModel> gameList;
    private Context context;
    /**
     * Holds the constructor's isLive value; rows compare it with "live", ignoring case, to decide
     * whether the team-list button is shown.
     */
    private String isClick;
    private boolean isMyLeague = false;
    private boolean isUpComing = false;

    String matchDetails, fromActivity;

    String[] words;
    int wordsCount;

    public GameAdapter(String isLive, Context context, ArrayList<LeagueMatchesModel> gameList, String typeOfFragment) {
        this.context = context;
        this.gameList = gameList;
        this.isClick = isLive;
        this.typeOfFragment = typeOfFragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_private_leagues, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Logo URLs are the fixed image base plus each team's image name; a match with fewer than
        // two teams makes get(1) throw here.
        Picasso.with(context).load("http://assets.example/images/" + gameList.get(position).getTeamsList().get(0).getImageUrl()).fit().into(holder.imgTeam1);
        Picasso.with(context).load("http://assets.example/images/" + gameList.get(position).getTeamsList().get(1).getImageUrl()).fit().into(holder.imgTeam2);

        holder.privateLeagueTitle.setText(gameList.get(position).getShortName());
        holder.myLeagueHolder.setVisibility(View.VISIBLE);

        holder.tvLiveIn.setText(gameList.get(position).getStartDate());

        // A prize appears only when the status is "completed", ignoring case, and winning is not
        // null, e.g. winning "250" shows "Rs:250". Every other case sets empty text so a recycled
        // holder does not keep another match's prize.
        if (gameList.get(position).getStatus().equalsIgnoreCase("completed")) {
            if (gameList.get(position).getWinning() != null)
                holder.tvPrize.setText("Rs:" + gameList.get(position).getWinning());
            else
                holder.tvPrize.setText("");
        } else {
            holder.tvPrize.setText("");
        }
        holder.tvMatchName.setText(gameList.get(position).getShortName());
        // The listener captures the position given at bind time and reads that entry of gameList
        // when tapped.
        holder.btnJoinedContests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalData.getInstance().setIsClick(isClick);
                GlobalData.getInstance().setTypeOfFragment(typeOfFragment);
                Intent intent = new Intent(context, JoinedContestsActivity.class);
                // Marks the screen as opened from this history list; the match itself goes through
                // GlobalData below.
                intent.putExtra("fromActivity","history");
                GlobalData.getInstance().setSeasonId(gameList.get(position).getSeasonId());
                GlobalData.getInstance().setMatchId(gameList.get(position).getMatchId());
                GlobalData.getInstance().setTeamOneLogo(gameList.get(position).getTeamsList().get(0).getImageUrl());
                GlobalData.getInstance().setTeamTwoLogo(gameList.get(position).getTeamsList().get(1).getImageUrl());
                GlobalData.getInstance().setTeamShortName(gameList.get(position).getShortName());

                GlobalData.getInstance().setFirstTeamName(gameList.get(position).getTeamsList().get(0).getBoardTeamKey());
                GlobalData.getInstance().setSecondTeamName(gameList.get(position).getTeamsList().get(1).getBoardTeamKey());
                GlobalData.getInstance().setSeasonKey(gameList.get(position).getSeasonKey());
                GlobalData.getInstance().setMatchKey(gameList.get(position).getMatchKey());
                context.startActivity(intent);
            }
        });

        // Only the visible state is set here; a holder bound while the mode is "live" keeps
        // whatever visibility the layout gives the button.
        if (!isClick.equalsIgnoreCase("live")) {
            holder.btnteamList.setVisibility(View.VISIBLE);
            holder.btnteamList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getTeamList only queues a network call, so the logos and short name set
                    // after it are already in GlobalData when the response starts
                    // MyTeamListActivity.
                    GlobalData.getInstance().setChooseLeagueisClick("MyLeagues");
                    getTeamList(gameList.get(position));
                    GlobalData.getInstance().setTeamOneLogo(gameList.get(position).getTeamsList().get(0).getImageUrl());
                    GlobalData.getInstance().setTeamTwoLogo(gameList.get(position).getTeamsList().get(1).getImageUrl());
                    GlobalData.getInstance().setTeamShortName(gameList.get(position).getShortName());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView privateLeagueTitle;
        LinearLayout myLeagueTitleHolder, upComingTitleHolder;
        LinearLayout privateLeagueHolder, upComingHolder;
        TextView upcomingTitle, leagueTitle;
        ImageView imgTeam1, imgTeam2;
        TextView tvMatchDate, tvTeam1, tvTeam2, tvLiveIn, tvPrize;
        LinearLayout myLeagueHolder, joinNow;
        TextView tvMatchName;
        Button btnJoinedContests, btnteamList;

        public MyViewHolder(View view) {
            super(view);
            imgTeam1 = view.findViewById(R.id.img_team1);
            imgTeam2 = view.findViewById(R.id.img_team2);
            privateLeagueTitle = view.findViewById(R.id.game_title);
            upComingTitleHolder = view.findViewById(R.id.upcoming_league_title);
            myLeagueHolder = view.findViewById(R.id.my_league_holder);
            joinNow = view.findViewById(R.id.lay_join);
            tvLiveIn = view.findViewById(R.id.tv_live_in);
            tvPrize = view.findViewById(R.id.tv_prize);
            tvMatchName = view.findViewById(R.id.match_name);
            btnJoinedContests = view.findViewById(R.id.btn_view_leagues_joined);
            btnteamList = view.findViewById(R.id.btn_teamList);

            // Set once per holder: the row's match is read at click time from the holder's
            // position and put into GlobalData as the dashboard's cash-contest button does.
            joinNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the match at the holder's current position when tapped, so the
                    // listener stays correct after the holder is rebound to another row.
                    LeagueMatchesModel match = gameList.get(getAdapterPosition());
                    GlobalData.getInstance().setIsClick("upcoming");
                    GlobalData.getInstance().setActivityComingFrom("UpcomingLiveFinishedFrag");
                    GlobalData.getInstance().setSeasonId(match.getSeasonId());
                    GlobalData.getInstance().setMatchId(match.getMatchId());
                    GlobalData.getInstance().setSeasonKey(match.getSeasonKey());
                    GlobalData.getInstance().setMatchKey(match.getMatchKey());
                    GlobalData.getInstance().setTeamOneLogo(match.getTeamsList().get(0).getImageUrl());
                    GlobalData.getInstance().setTeamTwoLogo(match.getTeamsList().get(1).getImageUrl());
                    GlobalData.getInstance().setFirstTeamName(match.getTeamsList().get(0).getBoardTeamKey());
                    GlobalData.getInstance().setSecondTeamName(match.getTeamsList().get(1).getBoardTeamKey());
                    GlobalData.getInstance().setTeamShortName(match.getShortName());
                    GlobalData.getInstance().setMatchStartDate(match.getStartDate());
                    GlobalData.getInstance().setCashContestorFreeContest("cash");
                    context.startActivity(new Intent(context, JoinNowActivity.class));
                }
            });
        }
    }

    /**
     * Asks for the user's teams in the match's season and match, with "0" and GlobalData's game
     * type as the other arguments. The answer arrives later on the callback, which opens
     * MyTeamListActivity only on a successful status with a non-null result.
     */
    public void getTeamList(LeagueMatchesModel modelPrivateLeagues) {
        JavaApiService service = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
        final String season_id = modelPrivateLeagues.getSeasonId();
        String matchid = modelPrivateLeagues.getMatchId();
        String contestId = GlobalData.getInstance().getContestId();
        Call<TeamNew> call = service.getTeamList(season_id, matchid, "0", GlobalData.getInstance().getTypeOfGame());
        call.enqueue(new Callback<TeamNew>() {
            @Override
            public void onResponse(Call<TeamNew> call, Response<TeamNew> response) {
                // Retrofit leaves the body null for unsuccessful HTTP responses, so the HTTP
                // status message is shown and nothing else runs.
                if (response.body() == null) {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A success status with a null result does nothing at all: no screen and no
                // message.
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    if (response.body().getResult() != null) {
                        // The number of returned teams becomes the count extra, e.g. three teams
                        // send "3".
                        teamsize = response.body().getResult().size();
                        GlobalData.getInstance().setSeasonId(modelPrivateLeagues.getSeasonId());

                        GlobalData.getInstance().setSeasonKey(modelPrivateLeagues.getSeasonKey());
                        GlobalData.getInstance().setMatchKey(modelPrivateLeagues.getMatchKey());

                        GlobalData.getInstance().setMatchId(modelPrivateLeagues.getMatchId());
                        GlobalData.getInstance().setActivityComingFrom("FragmentLeagueUpcomingMatch");
                        Intent intent = new Intent(context, MyTeamListActivity.class);
                        // These flags tell the next screen it was reached to create a team from
                        // this list rather than from a league.
                        GlobalData.getInstance().setTypeofJoin("create");
                        GlobalData.getInstance().setLive("live");
                        intent.putExtra("type", "notleague");
                        intent.putExtra("count", String.valueOf(teamsize));
                        context.startActivity(intent);
                    }

                } else if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                    SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    String user_id = prefs.getString("userid", "");
                    AlertUtils.signOut(user_id, context);
                    SharedPreferences myPrefs = prefs;
                    SharedPreferences.Editor myEditor = myPrefs.edit();
                    myEditor.putBoolean("isLogedIn", false);
                    myEditor.putString("signinObj", null);
                    myEditor.commit();
                    AlertUtils.showAlertSessionExpired(context.getString(R.string.session_expired), context);
                    Toast.makeText(context, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(context, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<TeamNew> call, Throwable t) {
                // Network errors and failures to convert the response arrive here and only show
                // the throwable's message.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
