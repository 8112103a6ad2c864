/*
 * Feeds a RecyclerView with leaderboard entries (Alluserleagues) that callers append through add
 * or addAll, with one row layout for every entry. Binding splits each team name into a display
 * name and a four-character suffix, and stripes rows white and light gray. It then recolors the
 * row whose uid matches the userid given at construction. While the shared GlobalData click mode
 * is "live", tapping a row copies that entry's match, season, user and team identifiers into the
 * GlobalData singleton and opens a points preview screen. Footer helpers append a blank entry at
 * the end of the list and strip it again.
 */
package com.dorlaza.spartans11.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.PlayerPointsPreviewActivity;
import com.dorlaza.spartans11.activity.PlayerPointsPreviewKabaddiActivity;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.model.leaderboardresponse.Alluserleagues;

import java.util.ArrayList;
import java.util.List;

public class PlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private Context context;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Starts empty in the constructor and changes only through add, remove and
     * removeLoadingFooter. Each of these sends the matching notifyItem call, and clear goes
     * through remove.
     */
    List<Alluserleagues> playerList;
    private static final int PAGE_START = 0;
    private int currentPage = PAGE_START;
    static String TAG;

    /**
     * Set true by addLoadingFooter, and set false by removeLoadingFooter and clear.
     */
    private boolean isLoadingAdded = false;
    int i=0;
    PlayerAdapter playerAdapter;
    /**
     * Uid of the viewer; a bound row whose uid equals it, ignoring case, gets the bg_shipdetail
     * background.
     */
    String userid;

    public PlayerAdapter(Context context, String userid) {
        this.context = context;
        this.playerList = new ArrayList<>();
        this.userid=userid;
    }

    /**
     * Every viewType gets the same item_player_list row, so a footer entry is drawn like any other
     * entry.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(context).inflate(R.layout.item_player_list, parent, false);
            return new ViewHolder(itemView);


    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position) {
       String teamname="";
      final Alluserleagues user=playerList.get(position);

        ViewHolder viewHolder=(ViewHolder)holder;
        // Stripes by position: even rows are white and odd rows light gray. The own-user check at
        // the end of the method may override this.
        if(position%2==0){
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        }else{
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }

        if (user.getUserTeamName() != null) {

            // The last four characters become the team label and the rest the name. For example,
            // "KingsXIT001" (length 11) gives team "T001" from substring(7, 11) and name
            // "KingsXI". A name shorter than four characters makes substring throw.
            int leng=user.getUserTeamName().length();

            teamname=user.getUserTeamName().substring(leng-4, leng);

            String nameTeams=user.getUserTeamName().substring(0, leng - 4);

            viewHolder.tvName.setText(nameTeams);
            viewHolder.tvTeamName.setText(teamname);
        }
        viewHolder.tvRank.setText(user.getRank());
        viewHolder.tvPoint.setText(user.getScore());
        viewHolder.tvPrize.setText(user.getWinningAmount());

        // The click listener is attached only in live mode; in other modes this bind sets no
        // handler.
        if(GlobalData.getInstance().getIsClick().equalsIgnoreCase("live")) {

            viewHolder.llitemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Game type "3" opens the kabaddi preview, and any other value opens the
                    // general one. Both branches then store the same five values in GlobalData.
                    if(GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("3")) {
                        context.startActivity(new Intent(context, PlayerPointsPreviewKabaddiActivity.class));
                        GlobalData.getInstance().setMatchId(user.getMatchId());
                        GlobalData.getInstance().setSeasonId(user.getSeasonId());
                        GlobalData.getInstance().setuId(user.getUid());
                        GlobalData.getInstance().setUserTeamId(user.getUserTeamId());
                        GlobalData.getInstance().setTeamName(user.getUserTeamName());
                    }else{
                        context.startActivity(new Intent(context, PlayerPointsPreviewActivity.class));
                        GlobalData.getInstance().setMatchId(user.getMatchId());
                        GlobalData.getInstance().setSeasonId(user.getSeasonId());
                        GlobalData.getInstance().setuId(user.getUid());
                        GlobalData.getInstance().setUserTeamId(user.getUserTeamId());
                        GlobalData.getInstance().setTeamName(user.getUserTeamName());
                    }
                }
            });
        }
        // Runs after the striping so the viewer's own row keeps the bg_shipdetail color. The null
        // check skips entries without a uid.
        if (user.getUid() != null && user.getUid().equalsIgnoreCase(userid)) {
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_shipdetail));
        }
}


    @Override
    public int getItemCount() {
       return playerList == null ? 0 : playerList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvRank;
        TextView tvTeamName;
        TextView tvPoint;
        TextView tvPrize;
        LinearLayout llitemView;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_username);
            tvRank = view.findViewById(R.id.tv_rank);
            tvTeamName = view.findViewById(R.id.tv_teamname);
            tvPoint = view.findViewById(R.id.tv_points);
            tvPrize = view.findViewById(R.id.tv_price);
            llitemView = view.findViewById(R.id.itemview);
        }
    }

    /**
     * Entries with a null team name are dropped, so onBindViewHolder never has to split a null
     * name. The insert is announced at the new last index.
     */
    public void add(Alluserleagues r) {
        if(r.getUserTeamName()!=null) {
            playerList.add(r);
            notifyItemInserted(playerList.size() - 1);
        }
    }

    /**
     * Appends one entry at a time through add, so each kept entry gets its own insert notification
     * and null-named entries are skipped.
     */
    public void addAll(List<Alluserleagues> moveResults) {
        for (Alluserleagues result : moveResults) {
            add(result);
        }

    }

    /**
     * Finds the first equal entry with indexOf, which uses equals of Alluserleagues. An entry that
     * is not present leaves the list and the view untouched.
     */
    public void remove(Alluserleagues r) {
        int position = playerList.indexOf(r);
        if (position > -1) {
            playerList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Empties the list by removing index 0 repeatedly, which sends one removal notification per
     * entry rather than a single data-set change.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * Appends a new Alluserleagues through add, so it is stored only if its team name is non-null
     * once constructed.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new Alluserleagues());
    }

    /**
     * Removes the last entry only when it is a footer entry (null team name). An empty list is
     * left as it is.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = playerList.size() - 1;
        if (position < 0) {
            return;
        }
        Alluserleagues result = getItem(position);

        if (result != null && result.getUserTeamName() == null) {
            playerList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public Alluserleagues getItem(int position) {
        return playerList.get(position);
    }
}
