/*
 * Lists upcoming matches held in GlobalData, with a per-row countdown to each match's start, team
 * logos loaded through Picasso, and cash and free contest buttons. Each button copies the selected
 * match's ids, keys, start date and team names into GlobalData and the intent, records the mode,
 * then opens ChooseLeagueactivity. The inner adapter keeps every view holder it creates, so that
 * onDestroyView can cancel every countdown it started before the views go away. GlobalData must
 * already hold the upcoming list when the view is created, because it is read only once, in
 * onViewCreated.
 */
package com.dorlaza.spartans11.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.ChooseLeagueactivity;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.model.Game;
import com.dorlaza.spartans11.model.matcheslist.MatchesListModel;
import com.dorlaza.spartans11.model.matcheslist.TeamListModel;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class UpcomingLiveFinishedFrag extends Fragment {

    ArrayList<Game> gameList;
    ProgressBar progressBar;
    TextView errorText;
    RecyclerView gameListView;
    /**
     * Stays null when the list was null or empty, which is why onDestroyView checks it before
     * cancelling timers.
     */
    UpcomingMatchesAdapter adapter;
    TextView tvNoMatches;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gameList = new ArrayList<>();
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        errorText = (TextView) view.findViewById(R.id.tv_error);
        tvNoMatches = view.findViewById(R.id.tv_no_matches);
        gameListView = (RecyclerView) view.findViewById(R.id.recycle_list);
        // Null and empty share a branch; both branches set both views, so only one of the list and
        // the message is visible.
        if (GlobalData.getInstance().getUpcomingMatchesArrayList() == null || GlobalData.getInstance().getUpcomingMatchesArrayList().size() == 0) {
            tvNoMatches.setVisibility(View.VISIBLE);
            gameListView.setVisibility(View.GONE);
        } else {
            adapter = new UpcomingMatchesAdapter(getActivity(), GlobalData.getInstance().getUpcomingMatchesArrayList());
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            gameListView.setLayoutManager(mLayoutManager);
            gameListView.setAdapter(adapter);
            gameListView.setVisibility(View.VISIBLE);
            tvNoMatches.setVisibility(View.GONE);

            // A listener on the list view itself, which opens ChooseLeagueactivity without extras
            // and without writing anything to GlobalData.
            gameListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ChooseLeagueactivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super so no countdown keeps ticking and writing text into holders of
        // the view being destroyed.
        if (adapter != null)
            adapter.cancelTimers();
        super.onDestroyView();
    }

    /**
     * Binds each MatchesListModel to a row, and each row owns its own CountDownTimer.
     */
    public class UpcomingMatchesAdapter extends RecyclerView.Adapter<UpcomingMatchesAdapter.MyViewHolder> {

        /**
         * The list reference given to the constructor; item count and every click handler read it
         * by position.
         */
        private ArrayList<MatchesListModel> gameList;
        /**
         * Every holder created, in creation order; holders are only ever added, and cancelTimers
         * walks this list.
         */
        private final ArrayList<MyViewHolder> holders = new ArrayList<>();
        private Context context;
        long MillisecondTime, StartTime, TimeBuff, UpdateTime = 0L;
        String[] words;
        String matchDetails;
        String fixtureId;
        int wordsCount;
        Handler handler;
        int MilliSeconds, Seconds, Minutes;

        public UpcomingMatchesAdapter(Context context, ArrayList<MatchesListModel> gameList) {
            this.context = context;
            this.gameList = gameList;
        }

        @NonNull
        @Override
        public UpcomingMatchesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_upcoming_matches, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            // Recorded here so the holder's timer can still be cancelled after it scrolls off
            // screen.
            holders.add(holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final UpcomingMatchesAdapter.MyViewHolder holder, final int position) {
            handler = new Handler();

            String leagueName = gameList.get(position).getRelatedName();
            String matchNumber = gameList.get(position).getShortName();
            String seasonName = gameList.get(position).getSeasonName();
            final String matchStartDate = gameList.get(position).getStartDate();

            holder.tvMatchNumber.setText(matchNumber);
            holder.tvMatchBetween.setText(gameList.get(position).getTitle());

            holder.tvTimer.setVisibility(View.VISIBLE);
            // Used for both parsing and formatting, so the start date must use this exact pattern,
            // in the device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date date1 = null, date2 = null;
            try {
                // Formatting now and parsing it back drops the milliseconds, so the difference is
                // a whole number of seconds.
                String currentDate = simpleDateFormat.format(new Date());
                date2 = simpleDateFormat.parse(matchStartDate);
                date1 = simpleDateFormat.parse(currentDate);
            } catch (Exception e) {
                e.printStackTrace();
                date1 = null;
            }
            // Example: a start 90061 seconds ahead gives 90061000 ms. A past start gives a
            // negative value, and a failed parse gives 0; in both cases CountDownTimer goes
            // straight to onFinish.
            long diff2 = (date1 == null || date2 == null) ? 0 : date2.getTime() - date1.getTime();
            // A recycled holder may still run the timer from its previous row; without this, two
            // timers would write into the same TextView.
            if (holder.countDownTimer != null)
                holder.countDownTimer.cancel();
            // Ticks once per second for the whole time left before the start.
            holder.countDownTimer = new CountDownTimer(diff2, 1000) {
                @Override
                public void onTick(long millis) {

                    // Each part subtracts the whole larger units already shown; for 90061000 ms
                    // the first tick reads "1d : 1h : 1m : 1s ".
                    String hms = TimeUnit.MILLISECONDS.toDays(millis) + "d : "
                            + (TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis))) + "h : "
                            + (TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))) + "m : "
                            + (TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))) + "s ";
                    holder.tvTimer.setText(hms);

                }

                @Override
                public void onFinish() {
                    // Reached when the time runs out, or at once when the difference was zero or
                    // negative.
                    holder.tvTimer.setText("00:00:00");//On finish change timer text
                }
            }.start();

            // Cancelling pending loads and clearing the images stops a recycled row from showing,
            // or later receiving, the logos of its previous match.
            Picasso.with(context).cancelRequest(holder.ivTeamaLogo);
            Picasso.with(context).cancelRequest(holder.ivTeambLogo);
            holder.ivTeamaLogo.setImageDrawable(null);
            holder.ivTeambLogo.setImageDrawable(null);

            // With two teams, the second team's image goes to the A view and the first team's
            // image to the B view, and a failed load falls back to the app icon.
            if (gameList.get(position).getTeamsList().size() == 2) {
                Picasso.with(context).load("http://images.fantasy-league.example/assets/images/" + gameList.get(position).getTeamsList().get(1).getImageUrl()).error(R.drawable.spartan_icon).fit().into(holder.ivTeamaLogo);
                Picasso.with(context).load("http://images.fantasy-league.example/assets/images/" + gameList.get(position).getTeamsList().get(0).getImageUrl()).error(R.drawable.spartan_icon).fit().into(holder.ivTeambLogo);
            }

            // With one team, only the B view gets a request, built from the player key and the
            // image extension, and the A view stays cleared. Rows with zero teams, or more than
            // two, keep both views empty.
            if (gameList.get(position).getTeamsList().size() == 1) {
                Picasso.with(context).load("http://images.fantasy-league.example/assets/images/" + gameList.get(position).getTeamsList().get(0).getPlayer_key() + URLConstants.IMAGE_EXTENSION).error(R.drawable.spartan_icon).fit().into(holder.ivTeambLogo);
                holder.ivTeambLogo.setImageResource(R.drawable.spartan_icon);

            }

            // position is captured when the row is bound. get(0) requires at least one team, and a
            // missing second team becomes an empty string.
            holder.btnCashContest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChooseLeagueactivity.class);
                    GlobalData.getInstance().setIsClick("upcoming");
                    String seasonKey = gameList.get(position).getSeasonKey();
                    String matchKey = gameList.get(position).getMatchKey();
                    String shortName = gameList.get(position).getShortName();
                    String start_date = gameList.get(position).getStartDate();
                    String seasonId = gameList.get(position).getSeasonId();
                    String matchId = gameList.get(position).getMatchId();
                    GlobalData.getInstance().setActivityComingFrom("UpcomingLiveFinishedFrag");
                    GlobalData.getInstance().setSeasonId(seasonId);
                    GlobalData.getInstance().setMatchId(matchId);
                    // Team logos are stored only on the cash path. After a free selection,
                    // GlobalData keeps the logos an earlier cash selection set.
                    GlobalData.getInstance().setTeamOneLogo(gameList.get(position).getTeamsList().get(0).getImageUrl());
                    // Here the second team's logo goes to the "two" slot, while the row view shows
                    // it in the A view.
                    GlobalData.getInstance().setTeamTwoLogo(gameList.get(position).getTeamsList().size() > 1 ? gameList.get(position).getTeamsList().get(1).getImageUrl() : "");

                    String teamOneShortName = gameList.get(position).getTeamsList().get(0).getBoardTeamKey();
                    String teamTwoShortName = gameList.get(position).getTeamsList().size() > 1 ? gameList.get(position).getTeamsList().get(1).getBoardTeamKey() : "";

                    GlobalData.getInstance().setFirstTeamName(teamOneShortName);
                    GlobalData.getInstance().setSecondTeamName(teamTwoShortName);

                    // Short name, start date, season id and match id go into the intent extras and
                    // also into GlobalData below.
                    intent.putExtra("teamShortName",shortName);
                    intent.putExtra("matchStartDate", start_date);
                    intent.putExtra("seasonId",seasonId);
                    intent.putExtra("matchId",matchId);
                    GlobalData.getInstance().setTeamShortName(shortName);
                    GlobalData.getInstance().setMatchStartDate(start_date);
                    GlobalData.getInstance().setSeasonKey(seasonKey);
                    GlobalData.getInstance().setMatchKey(matchKey);
                    // The mode is written last, just before the activity starts.
                    GlobalData.getInstance().setCashContestorFreeContest("cash");

                    // context is the activity passed in at construction, so it can start an
                    // activity directly.
                    context.startActivity(intent);
                }
            });

            // Sets the same ids, keys, team names and extras as the cash button, with mode
            // "free", but leaves the team logos untouched.
            holder.btnFreeContest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalData.getInstance().setIsClick("upcoming");

                    Intent intent = new Intent(context, ChooseLeagueactivity.class);
                    // Season key, match key and mode are written here and again further down with
                    // the same values, so the repeat does not change the final state.
                    GlobalData.getInstance().setSeasonKey(gameList.get(position).getSeasonKey());
                    GlobalData.getInstance().setMatchKey(gameList.get(position).getMatchKey());
                    GlobalData.getInstance().setCashContestorFreeContest("free");
                    String seasonKey = gameList.get(position).getSeasonKey();
                    String matchKey = gameList.get(position).getMatchKey();
                    GlobalData.getInstance().setActivityComingFrom("UpcomingLiveFinishedFrag");
                    String shortName = gameList.get(position).getShortName();
                    String start_date = gameList.get(position).getStartDate();
                    String seasonId = gameList.get(position).getSeasonId();
                    String matchId = gameList.get(position).getMatchId();

                    intent.putExtra("teamShortName",shortName);
                    intent.putExtra("matchStartDate", start_date);
                    intent.putExtra("seasonId",seasonId);
                    intent.putExtra("matchId",matchId);
                    GlobalData.getInstance().setSeasonId(seasonId);
                    GlobalData.getInstance().setMatchId(matchId);
                    // Like the cash path, this needs at least one team, and it falls back to an
                    // empty second name.
                    GlobalData.getInstance().setFirstTeamName(gameList.get(position).getTeamsList().get(0).getBoardTeamKey());
                    GlobalData.getInstance().setSecondTeamName(gameList.get(position).getTeamsList().size() > 1 ? gameList.get(position).getTeamsList().get(1).getBoardTeamKey() : "");
                    GlobalData.getInstance().setTeamShortName(shortName);
                    GlobalData.getInstance().setMatchStartDate(start_date);
                    GlobalData.getInstance().setSeasonKey(seasonKey);
                    GlobalData.getInstance().setMatchKey(matchKey);
                    GlobalData.getInstance().setCashContestorFreeContest("free");

                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the size live, so it follows the list reference held by the adapter.
            return gameList.size();
        }

        /**
         * Private, yet onDestroyView can call it because Java lets an enclosing class reach the
         * private members of its inner classes. Holders whose timer was never set are skipped.
         */
        private void cancelTimers() {
            for (MyViewHolder holder : holders) {
                if (holder.countDownTimer != null)
                    holder.countDownTimer.cancel();
            }
        }

        /**
         * Holds the row's views and its countdown, so that rebinding can cancel the previous timer
         * before starting a new one.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ivTeamaLogo, ivTeambLogo;
            TextView tvTeambName, tvMatchBetween, tvTimer, tvLeagueName, tvMatchNumber;
            Button btnCashContest, btnFreeContest;
            CountDownTimer countDownTimer;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ivTeamaLogo = itemView.findViewById(R.id.iv_teama_logo);
                ivTeambLogo = itemView.findViewById(R.id.iv_teamb_logo);
                tvMatchBetween = itemView.findViewById(R.id.tv_match_between);
                tvMatchNumber = itemView.findViewById(R.id.tv_match_number);
                tvTimer = itemView.findViewById(R.id.tv_time);
                btnCashContest = itemView.findViewById(R.id.btn_cash_contest);
                btnFreeContest = itemView.findViewById(R.id.btn_free_contest);
            }
        }
    }
}
