/*
 * Lists upcoming matches. Each row shows the title, short name, two team logos and a live
 * countdown to the start time, plus cash and free contest buttons. Every holder created is kept in
 * a list so cancelTimers can stop all countdowns, since a CountDownTimer keeps running until
 * cancelled. Each bind also cancels that holder's previous timer before starting a new one. Both
 * buttons copy the match's keys, ids, team keys, short name and start date into the GlobalData
 * singleton, and pass some of them as Intent extras. They then record the contest type "cash" or
 * "free" and open ChooseLeagueactivity.
 */
package com.dorlaza.spartans11.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.ChooseLeagueactivity;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.model.matcheslist.MatchesListModel;
import com.dorlaza.spartans11.model.matcheslist.TeamListModel;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class UpcomingMatchesAdapter extends RecyclerView.Adapter<UpcomingMatchesAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<MatchesListModel> gameList;
    /**
     * Holds every holder created, including recycled ones, so cancelTimers also reaches timers on
     * rows that are not currently bound. It grows only when RecyclerView inflates a new row.
     */
    private final ArrayList<MyViewHolder> holders = new ArrayList<>();
    int MilliSeconds;
    int Minutes;
    int Seconds;
    long StartTime;
    long UpdateTime = 0L;
    long TimeBuff;
    long MillisecondTime;
    String fixtureId;
    Handler handler;


    public UpcomingMatchesAdapter(Context context, ArrayList<MatchesListModel> gameList) {
        this.context = context;
        this.gameList = gameList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_upcoming_matches, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        // Registering here, not in onBindViewHolder, adds each holder exactly once however often
        // it is rebound.
        holders.add(holder);
        return holder;
    }

    /**
     * Sets the row text, restarts the countdown for this match, loads both logos and installs the
     * two contest listeners, which capture this position.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        handler = new Handler();

        gameList.get(position).getSeasonName();


        // Parsed below as "yyyy-MM-dd HH:mm:ss" in the device's default time zone, the same zone
        // used to format the current time.
        String startDate = gameList.get(position).getStartDate();
        gameList.get(position).getRelatedName();

        String shortName = gameList.get(position).getShortName();

        holder.tvMatchBetween.setText(gameList.get(position).getTitle());

        holder.tvmatchNumber.setText(shortName);
        holder.tvTimer.setVisibility(View.VISIBLE);

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date strDate = null;
        Date currentDate = null;
        try {
            // Formatting the current time and parsing it back drops the milliseconds, so both
            // dates are whole seconds and their difference is a multiple of 1000.
            String currentdateInString =   inputFormat.format(new Date());
            strDate = inputFormat.parse(startDate);
            currentDate = inputFormat.parse(currentdateInString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If either parse failed the difference is 0, and a start time already past gives a
        // negative value. CountDownTimer calls onFinish at once for both cases, so the row shows
        // "00:00:00".
        long difference = (strDate == null || currentDate == null) ? 0 : (strDate.getTime() - currentDate.getTime());
        // Holders are reused across positions, so the earlier timer must be cancelled; otherwise
        // it would keep writing another match's time into this tvTimer.
        if (holder.countDownTimer != null)
            holder.countDownTimer.cancel();
        // Ticks every 1000 ms until the start time is reached.
        holder.countDownTimer = new CountDownTimer(difference, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each field is the total in its unit minus the part already counted in the larger
                // unit. For example, 93,784,000 ms gives 1 day, 26 − 24 = 2 h, 1563 − 1560 = 3 m
                // and 93784 − 93780 = 4 s, shown as "1d : 2h : 3m : 4s ".
                long l = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                long l1 = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished));
                long l2 = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                long l3 = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

                    String time = l + "d : " + l1 + "h : " + l2 + "m : " + l3 + "s ";

                holder.tvTimer.setText(time);
            }

            @Override
            public void onFinish() {
                holder.tvTimer.setText("00:00:00");
            }
        }.start();


        // ivTeamaLogo takes index 1 and ivTeambLogo takes index 0; with a single team,
        // ivTeamaLogo shows the error image.
        Picasso.with(context)
                .load("http://cdn.example/assets/images/" + (gameList.get(position).getTeamsList().size() > 1 ? gameList.get(position).getTeamsList().get(1).getImageUrl() : ""))
                .error(R.drawable.spartan_icon)
                .fit()

                .into(holder.ivTeamaLogo);

        // Index 0 is read without a size check, so every match needs at least one team or binding
        // throws IndexOutOfBoundsException.
        Picasso.with(context)
                .load("http://cdn.example/assets/images/" + gameList.get(position).getTeamsList().get(0).getImageUrl())
                .error(R.drawable.spartan_icon)
                .fit()

                .into(holder.ivTeambLogo);


        // Stores the match in GlobalData and as extras for ChooseLeagueactivity, marking the
        // contest type "cash".
        holder.btnCashContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, ChooseLeagueactivity.class);

                GlobalData.getInstance().setIsClick("upcoming");

                String seasonKey = gameList.get(position).getSeasonKey();
                String matchKey = gameList.get(position).getMatchKey();
                String teamAshort = gameList.get(position).getShortName();
                String matchDate = gameList.get(position).getStartDate();

                String seasonId = gameList.get(position).getSeasonId();
                String matchid = gameList.get(position).getMatchId();


                GlobalData.getInstance().setSeasonId(seasonId);

                GlobalData.getInstance().setMatchId(matchid);
               // The first team's board key is stored as the first team name; with a single team,
               // the second name is an empty string.
               String firstteamKey1 =  gameList.get(position).getTeamsList().get(0).getBoardTeamKey();
                String secondTeamKey2 =  gameList.get(position).getTeamsList().size() > 1 ? gameList.get(position).getTeamsList().get(1).getBoardTeamKey() : "";

                GlobalData.getInstance().setFirstTeamName(firstteamKey1);
                GlobalData.getInstance().setSecondTeamName(secondTeamKey2);


                intent.putExtra("teamShortName", teamAshort);
                intent.putExtra("matchStartDate", matchDate);
                intent.putExtra("seasonId", seasonId);
                intent.putExtra("matchId", matchid);


                GlobalData.getInstance().setTeamShortName(teamAshort);
                GlobalData.getInstance().setMatchStartDate(matchDate);
                GlobalData.getInstance().setSeasonKey(seasonKey);
                GlobalData.getInstance().setMatchKey(matchKey);
                GlobalData.getInstance().setCashContestorFreeContest("cash");
                context.startActivity(intent);



            }
        });

        // Writes the same GlobalData fields and extras as the cash handler, with contest type
        // "free".
        holder.btnFreeContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalData.getInstance().setIsClick("upcoming");
                Intent intent = new Intent(context, ChooseLeagueactivity.class);

                GlobalData.getInstance().setSeasonKey(gameList.get(position).getSeasonKey());
                GlobalData.getInstance().setMatchKey(gameList.get(position).getMatchKey());
                GlobalData.getInstance().setCashContestorFreeContest("free");

                String seasonKey = gameList.get(position).getSeasonKey();
                String matchKey = gameList.get(position).getMatchKey();
                String teamAshort = gameList.get(position).getShortName();

                String matchDate = gameList.get(position).getStartDate();

                String seasonId = gameList.get(position).getSeasonId();
                String matchid = gameList.get(position).getMatchId();

                intent.putExtra("teamShortName", teamAshort);
                intent.putExtra("matchStartDate", matchDate);
                intent.putExtra("seasonId", seasonId);
                intent.putExtra("matchId", matchid);

                GlobalData.getInstance().setSeasonId(seasonId);
                GlobalData.getInstance().setMatchId(matchid);
                GlobalData.getInstance().setFirstTeamName(gameList.get(position).getTeamsList().get(0).getBoardTeamKey());
                GlobalData.getInstance().setSecondTeamName(gameList.get(position).getTeamsList().size() > 1 ? gameList.get(position).getTeamsList().get(1).getBoardTeamKey() : "");
                GlobalData.getInstance().setTeamShortName(teamAshort);
                GlobalData.getInstance().setMatchStartDate(matchDate);
                GlobalData.getInstance().setSeasonKey(seasonKey);
                GlobalData.getInstance().setMatchKey(matchKey);
                GlobalData.getInstance().setCashContestorFreeContest("free");

                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per match in gameList.
        return gameList.size();
    }

    /**
     * Cancelling a timer that has already finished or been cancelled does nothing, so this can be
     * called more than once.
     */
    public void cancelTimers() {
        for (MyViewHolder holder : holders) {
            if (holder.countDownTimer != null)
                holder.countDownTimer.cancel();
        }
    }

    /**
     * countDownTimer belongs to the holder, not the position, so it moves with the view when the
     * row is recycled.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvLeagueName, tvMatchBetween, tvmatchNumber, tvTimer, tvTeambName;
        ImageView ivTeamaLogo, ivTeambLogo;
        Button btnCashContest, btnFreeContest;

        CountDownTimer countDownTimer;


        public MyViewHolder(View itemView) {
            super(itemView);

            ivTeamaLogo = (ImageView) itemView.findViewById(R.id.iv_teama_logo);
            ivTeambLogo = (ImageView) itemView.findViewById(R.id.iv_teamb_logo);

            tvMatchBetween = (TextView) itemView.findViewById(R.id.tv_match_between);
            tvmatchNumber = (TextView) itemView.findViewById(R.id.tv_match_number);
            tvTimer = (TextView) itemView.findViewById(R.id.tv_time);

            btnCashContest = (Button) itemView.findViewById(R.id.btn_cash_contest);
            btnFreeContest = (Button) itemView.findViewById(R.id.btn_free_contest);
        }
    }
}
