/*
 * Shows a list of User entries in a RecyclerView using item_teamplayer_list rows. Binding reads
 * the User at each position but only stripes the row background: white on even positions and grey
 * on odd ones. The isCreateTeam flag decides whether each row's img_add status icon is visible.
 */
package com.dorlaza.spartans11.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.model.User;

import java.util.ArrayList;

public class PlayerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean isCreateTeam=false;
    public Context context;
    /**
     * The caller's list is stored by reference, so item count and binding follow whatever that
     * list holds at the time.
     */
    ArrayList<User> playerList;

    public PlayerDetailAdapter(Context context, ArrayList<User> playerList) {
        this.context = context;
        this.playerList = playerList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teamplayer_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {
        User player = playerList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        if(position%2 == 0){
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        }else{
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.grey));
        }

    }

    @Override
    public int getItemCount() {
        return playerList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
           ImageView playerImage,playerType;
           TextView tvPlayerName,tvPlayerTeam,tvPlayerPoints;
           ImageView imgStatus;

        public ViewHolder(View view) {
            super(view);
            playerImage = view.findViewById(R.id.imgProfile);
            playerType = view.findViewById(R.id.img_player_type);
            tvPlayerName = view.findViewById(R.id.tv_player_name);
            tvPlayerTeam = view.findViewById(R.id.tv_team);
            tvPlayerPoints = view.findViewById(R.id.tv_point);
            imgStatus=view.findViewById(R.id.img_add);

            // Visibility is decided when the holder is built, not when it is bound. So
            // setCreateTeam changes only rows inflated after the call, and recycled holders keep
            // their earlier state.
            if(isCreateTeam){
                imgStatus.setVisibility(View.VISIBLE);
            }else{
                imgStatus.setVisibility(View.GONE);
            }
        }
    }

    public void setCreateTeam(boolean createTeam) {
        this.isCreateTeam = createTeam;
    }
}
