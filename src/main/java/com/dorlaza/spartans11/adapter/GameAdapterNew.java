/*
 * Lists matches as rows with the short name, season name, title and team logos. Tapping a row
 * writes the match's ids, keys, names and logos into the GlobalData singleton, marks the click as
 * "live", and opens JoinedContestsActivity with "dashboard" as fromActivity. Matches with one team
 * are handled on both paths: the missing side gets the fallback icon on screen and empty strings
 * in GlobalData.
 */
package com.dorlaza.spartans11.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.JoinedContestsActivity;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.model.matcheslist.MatchesListModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GameAdapterNew extends RecyclerView.Adapter<GameAdapterNew.MyViewHolder> {

    String typeOfFragment;
    private ArrayList<MatchesListModel> gameList;
    private Context context;

    String[] words;
    int wordsCount;

    String matchDetails;

    /**
     * Shared by all rows and overwritten on every bind, so they only carry the current row's logo
     * names between lines.
     */
    String teamOneLogo, teamTwoLogo;

    public GameAdapterNew(Context context, ArrayList<MatchesListModel> gameList, String typeOfFragment) {
        this.context = context;
        this.gameList = gameList;
        this.typeOfFragment = typeOfFragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_game_new, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {


        String matchName = gameList.get(position).getShortName();

        String title = gameList.get(position).getRelatedName();

        String leagueName = gameList.get(position).getSeasonName();


        holder.tvMatchBetween.setText(matchName);

        holder.tvLeagueName.setText(leagueName);

        holder.tvMatchNumber.setText(gameList.get(position).getTitle());

        // Logos load only when a match has one or two teams. Any other count leaves the image
        // views empty.
        Picasso.with(context).cancelRequest(holder.ivTeamaLogo);
        // Cancelling pending loads and clearing both images first stops a recycled holder from
        // showing a previous match's logo, or from receiving a late load meant for it.
        Picasso.with(context).cancelRequest(holder.ivTeambLogo);
        holder.ivTeamaLogo.setImageDrawable(null);
        holder.ivTeambLogo.setImageDrawable(null);
        if (gameList.get(position).getTeamsList().size() == 2) {

            teamOneLogo = gameList.get(position).getTeamsList().get(0).getImageUrl();
            teamTwoLogo = gameList.get(position).getTeamsList().get(1).getImageUrl();


            // The second team's logo goes into the view named for team a and the first team's into
            // team b; error() shows spartan_icon when a load fails.
            Picasso.with(context).load("http://assets.example/images/" + teamTwoLogo)
                    .error(R.drawable.spartan_icon)
                    .fit().into(holder.ivTeamaLogo);

            Picasso.with(context).load("http://assets.example/images/" + teamOneLogo)
                    .error(R.drawable.spartan_icon)
                    .fit().into(holder.ivTeambLogo);

        }
        // With one team, its logo fills the team b view, and the team a view requests a path built
        // from the spartan_icon resource id, falling back to that icon through error().
        if (gameList.get(position).getTeamsList().size() == 1) {

            teamOneLogo = gameList.get(position).getTeamsList().get(0).getImageUrl();
            teamTwoLogo = String.valueOf(R.drawable.spartan_icon);


            Picasso.with(context).load("http://assets.example/images/" + teamTwoLogo)
                    .error(R.drawable.spartan_icon)
                    .fit().into(holder.ivTeamaLogo);

            Picasso.with(context).load("http://assets.example/images/" + teamOneLogo)
                    .error(R.drawable.spartan_icon)
                    .fit().into(holder.ivTeambLogo);

        }

        // The listener captures the bound position; get(0) below needs at least one team, so a
        // match with an empty team list throws when tapped.
        holder.rlLiveMatchesList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, JoinedContestsActivity.class);
                intent.putExtra("fromActivity","dashboard");
                GlobalData.getInstance().setIsClick("live");
                GlobalData.getInstance().setTypeOfFragment(typeOfFragment);
                GlobalData.getInstance().setSeasonId(gameList.get(position).getSeasonId());
                GlobalData.getInstance().setMatchId(gameList.get(position).getMatchId());
                GlobalData.getInstance().setTeamShortName(gameList.get(position).getShortName());
                // With a single team, the second team's name and logo are set empty.
                GlobalData.getInstance().setFirstTeamName(gameList.get(position).getTeamsList().get(0).getBoardTeamKey());
                GlobalData.getInstance().setSecondTeamName(gameList.get(position).getTeamsList().size() > 1
                        ? gameList.get(position).getTeamsList().get(1).getBoardTeamKey() : "");
                GlobalData.getInstance().setSeasonKey(gameList.get(position).getSeasonKey());
                GlobalData.getInstance().setMatchKey(gameList.get(position).getMatchKey());
                GlobalData.getInstance().setTeamOneLogo(gameList.get(position).getTeamsList().get(0).getImageUrl());
                GlobalData.getInstance().setTeamTwoLogo(gameList.get(position).getTeamsList().size() > 1
                        ? gameList.get(position).getTeamsList().get(1).getImageUrl() : "");
                context.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }


    /**
     * Binds the two logo views, the three text lines and the row layout that takes the click.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTeambName;

        ImageView ivTeambLogo;

        ImageView ivTeamaLogo;

        TextView tvMatchBetween;

        TextView tvMatchNumber;

        TextView tvLeagueName;


        RelativeLayout rlLiveMatchesList;

        public MyViewHolder(View view) {
            super(view);

            ivTeamaLogo = view.findViewById(R.id.iv_teama_logo);
            ivTeambLogo = view.findViewById(R.id.iv_teamb_logo);

            tvMatchBetween = view.findViewById(R.id.tv_match_between);
            tvMatchNumber = view.findViewById(R.id.tv_match_number);
            tvLeagueName = view.findViewById(R.id.tv_league_name);
            rlLiveMatchesList = view.findViewById(R.id.rl_live_matches_list);
        }
    }
}
