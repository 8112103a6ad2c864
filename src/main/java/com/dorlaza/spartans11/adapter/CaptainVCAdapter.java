/*
 * Lists team players in a RecyclerView so the user can mark a captain or vice-captain on each row.
 * Each bind sets the player name, loads a photo with Glide from a URL built from the player's api
 * id, and hides the points layout. Tapping either circle button reveals that layout and gives the
 * tapped button the accent-stroke background while the other turns grey. The choice lives only in
 * that row's views and is never written back to playerLists.
 */
package com.dorlaza.spartans11.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CaptainVCAdapter extends RecyclerView.Adapter<CaptainVCAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference without a copy, so getItemCount reflects whatever the caller's list
     * holds at that moment.
     */
    private ArrayList<TeamSelectionTeamDetailsModel> playerLists;


    public CaptainVCAdapter(Context context, ArrayList<TeamSelectionTeamDetailsModel> playerLists) {
        this.context = context;
        this.playerLists = playerLists;
    }

    @NonNull
    @Override
    public CaptainVCAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_player, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CaptainVCAdapter.ViewHolder holder, final int position) {

        holder.name.setText(playerLists.get(position).getPlayer());
        try {

            // The URL is BASE_URL_IMAGE + api id + IMAGE_EXTENSION, for example an id of 123 gives
            // BASE_URL_IMAGE + "123" + IMAGE_EXTENSION; the launcher icon shows while it loads.
            Glide.with(context)
                    .load(URLConstants.BASE_URL_IMAGE + playerLists.get(position).getApi_id()+URLConstants.IMAGE_EXTENSION)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.imageView);

        }catch (Exception e){
            // Only an exception thrown synchronously by the Glide call lands here, and then the
            // icon is set directly.
            holder.imageView.setImageResource(R.mipmap.ic_launcher);
        }

        // Hidden on every bind so a recycled row starts with its points layout hidden.
        holder.pointsLayout.setVisibility(View.GONE);

        // Both listeners capture this holder, so a tap changes only this row and leaves the other
        // rows as they were.
        holder.VisCap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                holder.pointsLayout.setVisibility(View.VISIBLE);

                holder.VisCap.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_primary_circle_stroke_accent));
                holder.capBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_grey));
            }
        });

        // Mirrors the vice-captain handler with the two backgrounds swapped.
        holder.capBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.pointsLayout.setVisibility(View.VISIBLE);

                holder.VisCap.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_grey));
                holder.capBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_primary_circle_stroke_accent));
            }
        });

    }

    @Override
    public int getItemCount() {

        return playerLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, capBtn, VisCap;
        ImageView imageView;
        RelativeLayout pointsLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            capBtn = itemView.findViewById(R.id.btn_captain);
            VisCap = itemView.findViewById(R.id.btn_vice_caption);
            name = itemView.findViewById(R.id.tv_player_namee);
            imageView = itemView.findViewById(R.id.player_icon);
            pointsLayout = itemView.findViewById(R.id.rl_c);
        }
    }

}
