/*
 * Lists a player's past matches (PlayerMacthes) in a RecyclerView, one item_player_match_list row
 * each. Each row shows the team of the single PlayerInfo passed at construction, the match score,
 * and a percentage with a "%" suffix. When a value is missing the row shows "0" or "0%". The first
 * row is drawn in the accent color, and the other rows get back the text colors the layout gave
 * them, which the ViewHolder saves when it is inflated.
 */
package com.dorlaza.spartans11.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.TeamDetailActivity;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.model.leaderboardresponse.Alluserleagues;
import com.dorlaza.spartans11.model.playersresponse.PlayerInfo;
import com.dorlaza.spartans11.model.playersresponse.PlayerMacthes;

import java.util.ArrayList;

public class PlayerMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    PlayerInfo mPlayerInfo;
    ArrayList<PlayerMacthes> playerList;

    public PlayerMatchAdapter(Context context, ArrayList<PlayerMacthes> playerList, PlayerInfo playerInfo) {
        this.context = context;
        this.playerList = playerList;
        this.mPlayerInfo=playerInfo;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_player_match_list, parent, false));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position) {
        final PlayerMacthes playerMacthes = playerList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Position 0 gets the accent color, and every other position resets to the saved colors.
        // The reset is needed because a recycled holder may last have shown row 0.
        if (position == 0) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.colorAccentMid));
            viewHolder.tvPoint.setTextColor(context.getResources().getColor(R.color.colorAccentMid));
            viewHolder.tvPrize.setTextColor(context.getResources().getColor(R.color.colorAccentMid));
        } else {
            viewHolder.tvName.setTextColor(viewHolder.nameColors);
            viewHolder.tvPoint.setTextColor(viewHolder.pointColors);
            viewHolder.tvPrize.setTextColor(viewHolder.prizeColors);
        }
        if(position%2 == 0){
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        }else{
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }

            // Every row shows the same team, taken from mPlayerInfo rather than from the match
            // entry.
            viewHolder.tvName.setText(mPlayerInfo.getTeam());
        // A null score is shown as "0", so a recycled row never keeps the score of the entry it
        // showed before.
        if(playerMacthes.getScore()!=null) {
            viewHolder.tvPoint.setText(playerList.get(position).getScore());
        }else{
            viewHolder.tvPoint.setText("0");
        }

        // When getChosenPercent is non-null the text is getPercentage plus "%", for example "42"
        // becomes "42%". Otherwise it is "0%".
        if(playerMacthes.getChosenPercent()!=null) {
            viewHolder.tvPrize.setText(playerList.get(position).getPercentage() + "%");
        }
        else{
            viewHolder.tvPrize.setText("0%");
        }
        // Every row opens TeamDetailActivity with no extras, whichever match is tapped. A history
        // row names no team, so the screen gets an empty leaderboard row to read.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalData.getInstance().setAlluserleagues(new Alluserleagues());
                context.startActivity(new Intent(context, TeamDetailActivity.class));
            }
        });
    }



    @Override
    public int getItemCount() {
        return playerList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvRank;
        TextView tvPoint;
        TextView tvPrize;
        /**
         * Text colors from the freshly inflated layout, kept so that rows after the first can undo
         * the accent color.
         */
        ColorStateList nameColors;
        ColorStateList pointColors;
        ColorStateList prizeColors;


        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.team);
            tvPoint = view.findViewById(R.id.points);
            tvPrize = view.findViewById(R.id.selectedby);
            nameColors = tvName.getTextColors();
            pointColors = tvPoint.getTextColors();
            prizeColors = tvPrize.getTextColors();
        }
    }
}
