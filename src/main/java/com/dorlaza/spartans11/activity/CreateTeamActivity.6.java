package com.dorlaza.spartans11.activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Team builder screen. Picks are kept in four role lists, with a 100-credit budget, 11 slots in
 * the count label and at most 7 players from each side.
 */
public class CreateTeamActivity extends AppCompatActivity {

    private TextView tvPlayerNo, tvCreditLeft;
    int playersCount;
    /**
     * Selected players per side, compared against the 7-player cap when adding.
     */
    int teamOneCount, teamTwoCount;
    String firstTeamId, secondTeamId;
    /**
     * Running sum of the credits of every selected player. Each add must be matched by a
     * subtraction on rejection or removal, or the 100 limit drifts.
     */
    double totalPoints = 0;
    int isSelected = 0;
    TextView tvKeeper;

    /**
     * Selected keepers. The player count and the credit left are always derived from the sizes and
     * salaryCount totals of these four lists.
     */
    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<TeamSelectionTeamDetailsModel>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<TeamSelectionTeamDetailsModel>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<TeamSelectionTeamDetailsModel>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<TeamSelectionTeamDetailsModel>();

    Context mContext;
    /**
     * All-rounder rows. Selection bookkeeping goes through selectedARUpdated.
     */
    private class AllRounderTeamAdapter extends RecyclerView.Adapter<AllRounderTeamAdapter.ARViewHolder>  {
        ArrayList<TeamSelectionTeamDetailsModel> mARArryList;

        public class ARViewHolder extends RecyclerView.ViewHolder {
            ImageView playerImage, playerType;
            TextView tvPlayerName, tvPlayerTeam, tvPlayerPoints;
            ImageView imgAdd, imgClose;
            LinearLayout llSelectedPlayer;

            public ARViewHolder(View itemView) {
                super(itemView);
                playerImage = (ImageView) itemView.findViewById(R.id.player_image);
                playerType = (ImageView) itemView.findViewById(R.id.img_player_type);
                tvPlayerName = (TextView) itemView.findViewById(R.id.tv_player_name);
                tvPlayerTeam = (TextView) itemView.findViewById(R.id.tv_team);
                tvPlayerPoints = (TextView) itemView.findViewById(R.id.tv_point);
                imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
                imgClose = (ImageView) itemView.findViewById(R.id.img_close);
                llSelectedPlayer = (LinearLayout) itemView.findViewById(R.id.ll_selected_player);
            }
        }

        @Override
        public int getItemCount() {
            return mARArryList.size();
        }

        /**
         * Same bookkeeping as the keeper helper, for all-rounders. Returns selectedARList.
         */
        private ArrayList<TeamSelectionTeamDetailsModel> selectedARUpdated(int position, boolean add)
        {
            playersCount = teamModels.size()+selectedBMList.size()+selectedARList.size()+selectedBowlersList.size() ;
            // Only a model already marked selected counts toward its side. The close handler
            // clears the flag and decrements before calling the update helper, so a removal is not
            // counted again here.
            if(mARArryList.get(position).isSelected()) {
                // Sides are matched case-insensitively against firstTeamId. Any other short name
                // counts toward team two.
                if(mARArryList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;
                }
                else {
                    teamTwoCount = teamTwoCount + 1;
                }
            }

            if(tvPlayerNo != null) {
                // Shows the combined selection size out of 11, for example "5/11".
                tvPlayerNo.setText((playersCount + 0) + "/11");
            }
            if(tvCreditLeft != null) {
                // Integer credit left shown as "x/100". For example, salaryCount totals of 20 + 30
                // + 25 + 15 give 100 - 90, shown as "10/100".
                int creditDeucted = 100 - (salaryCount(teamModels) + salaryCount(selectedARList) + salaryCount(selectedBMList) + salaryCount(selectedBowlersList));
                tvCreditLeft.setText(creditDeucted + "/100");
            }
            return selectedARList;
        }

    }

    /**
     * Keeper rows. Adding and removing change the activity's shared lists, credit total and side
     * counters directly, rather than state held in the adapter.
     */
    private class KeeperTeamAdapter extends RecyclerView.Adapter<KeeperTeamAdapter.KeeperViewHolder>  {
        ArrayList<TeamSelectionTeamDetailsModel> mKeeperArrayList;

        public KeeperTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> mKeeperArrayList) {
            this.mKeeperArrayList = mKeeperArrayList;
        }

        @Override
        public void onBindViewHolder(@NonNull KeeperViewHolder holder, final int position) {
            holder.tvPlayerName.setText(mKeeperArrayList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mKeeperArrayList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mKeeperArrayList.get(position).getCreditValue());

            // Game type "1" uses the wicket-keeper icon; every other type uses the goalkeeper
            // icon.
            if(GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                holder.playerType.setImageResource(R.drawable.wicket);
            }
            else {
                holder.playerType.setImageResource(R.drawable.c_gk);
            }


            // The URL is the image base plus the player key plus the extension. A failed load
            // shows the player drawable. The catch only covers exceptions thrown while building
            // the request, and falls back to the spartan icon.
            try {
                Picasso.with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + mKeeperArrayList.get(position)
                                .getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player)
                        .resize(50, 50)
                        .centerCrop()
                        .into(holder.playerImage);
            }
            catch (Exception e) {
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }
            // Views are recycled, so both icons are set on every bind to mirror the model's
            // selected flag.
            if(mKeeperArrayList.get(position).isSelected()) {
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            }
            else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }

            // The full model is handed over through the GlobalData singleton; only the id travels
            // in the intent extra "playerId".
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mKeeperArrayList.get(position));
                    Intent intent = new  Intent(CreateTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId", mKeeperArrayList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });

            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recount from the four list sizes instead of keeping a running tally, so the
                    // total cannot drift from the lists.
                    playersCount = teamModels.size()+selectedBMList.size()+selectedARList.size()+selectedBowlersList.size();
                    // A player whose short name matches neither firstTeamId nor secondTeamId
                    // passes both checks untouched and is never added. Only the keeper label is
                    // refreshed.
                    if(mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        // Each side may supply at most 7 players. The per-side counter only
                        // changes through the update helper on add and through the close handler
                        // on removal.
                        if(teamOneCount<7) {
                            // The credit is added before the budget check, and every path that
                            // rejects the pick subtracts the same value again. For example, 92
                            // plus 9.5 gives 101.5, which is over 100, so the total goes back to
                            // 92. A credit value that is not a number makes parseDouble throw
                            // inside this click handler.
                            totalPoints = totalPoints+ Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {

                                if (playersCount >= 7) {
                                    if(teamModels.size() >= 1) {
                                        if(teamModels.size() < 1) {
                                            mKeeperArrayList.get(position).setSelected(true);
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);
                                            teamModels.add(mKeeperArrayList.get(position));
                                            isdataUpdated(position, true);
                                        }
                                        else {
                                            if(GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                            }
                                            else {
                                                Toast.makeText(mContext, "only 1 Goal-keeper allowed", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints- Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                        }
                                    }
                                }
                                // At most one keeper is held in teamModels. A second pick is
                                // refused and its tentative credit is rolled back.
                                if(teamModels.size() < 1) {
                                    holder.imgAdd.setVisibility(View.GONE);
                                    holder.imgClose.setVisibility(View.VISIBLE);
                                    mKeeperArrayList.get(position).setSelected(true);
                                    teamModels.add(mKeeperArrayList.get(position));
                                    isdataUpdated(position, true);
                                }
                                else {
                                    if(GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                        Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        Toast.makeText(mContext, "only 1 Goal-wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                    }
                                    totalPoints = totalPoints- Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                }
                            } else {
                                // isSelected counts rejected over-budget picks. In both branches
                                // the tentative credit is removed again.
                                if(isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(totalPoints + "") - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    isSelected=isSelected+1;
                                }
                                else {
                                    totalPoints = Double.parseDouble(totalPoints + "") - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();

                        }
                    }
                    if(mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if(teamTwoCount<7) {
                            totalPoints = totalPoints+ Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                if (playersCount >= 7) {
                                    if (teamModels.size() >= 1) {
                                        if(teamModels.size() < 1) {
                                            mKeeperArrayList.get(position).setSelected(true);
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);
                                            teamModels.add(mKeeperArrayList.get(position));
                                            isdataUpdated(position, true);
                                        } else {
                                            if(GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                            }
                                            else {
                                                Toast.makeText(mContext, "only 1 Goal-keeper allowed", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints- Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                        }
                                    }
                                }
                                if(teamModels.size() < 1) {
                                    holder.imgAdd.setVisibility(View.GONE);
                                    holder.imgClose.setVisibility(View.VISIBLE);
                                    mKeeperArrayList.get(position).setSelected(true);
                                    teamModels.add(mKeeperArrayList.get(position));
                                    isdataUpdated(position, true);
                                }
                                else {
                                    if(GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                        Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        Toast.makeText(mContext, "only 1 Goal-keeper allowed", Toast.LENGTH_SHORT).show();
                                    }
                                    totalPoints = totalPoints- Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                }

                            } else {
                                if(isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(totalPoints + "") - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    isSelected=isSelected+1;
                                }
                                else {
                                    totalPoints = Double.parseDouble(totalPoints + "") - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                        else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Shows how many keepers are held, which is 0 or 1 on this path.
                    if(teamModels != null) {
                        tvKeeper.setText(teamModels.size() + "");
                    }
                    else {
                        tvKeeper.setText("0");
                    }
                }

            });

            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    holder.imgClose.setVisibility(View.GONE);
                    // Entries are matched on playerId, ignoring case. A match refunds the credit
                    // and lowers the count for its side. If nothing matches, only the icons
                    // change, and neither credit nor side count moves.
                    for(int i=0; i < teamModels.size(); i++) {
                        if(teamModels.get(i).getPlayerId().equalsIgnoreCase(mKeeperArrayList.get(position).getPlayerId())) {
                            teamModels.remove(i);
                            totalPoints = totalPoints- Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                            mKeeperArrayList.get(position).setSelected(false);
                            if(mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                teamOneCount = teamOneCount - 1;
                            }
                            else {
                                teamTwoCount = teamTwoCount - 1;
                            }
                        }
                    }
                    // The model is already unselected at this point, so this call only refreshes
                    // the player count and credit labels.
                    isdataUpdated(position, false);
                    if(teamModels != null) {
                        tvKeeper.setText(teamModels.size() + "");
                    }
                    else {
                        tvKeeper.setText("0");
                    }
                }
            });
        }

        @NonNull
        @Override
        public KeeperViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Inflating without a parent drops the root layout's size attributes, so full width
            // and wrapped height are set on the view explicitly.
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_teamplayer_list, null);
            // set the view's layout parameters
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            KeeperViewHolder kvh = new KeeperViewHolder(v);

            return kvh;

        }

        @Override
        public int getItemCount() {
            return mKeeperArrayList.size();
        }

        /**
         * Recomputes the player count, bumps the side counter for a selected keeper, refreshes
         * both labels, and returns the keeper list.
         */
        public ArrayList<TeamSelectionTeamDetailsModel> isdataUpdated(int position, boolean add)
        {
            playersCount = teamModels.size()+selectedBMList.size()+selectedARList.size()+selectedBowlersList.size() ;
            if(mKeeperArrayList.get(position).isSelected()) {
                if(mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;
                }
                else {
                    teamTwoCount = teamTwoCount + 1;
                }
            }

            if(tvPlayerNo != null) {
                tvPlayerNo.setText((playersCount + 0) + "/11");
            }
            if(tvCreditLeft != null) {
                int creditDeucted = 100 - (salaryCount(teamModels) + salaryCount(selectedARList) + salaryCount(selectedBMList) + salaryCount(selectedBowlersList));
                tvCreditLeft.setText(creditDeucted + "/100");
            }

            return teamModels;
        }

        public class KeeperViewHolder extends RecyclerView.ViewHolder {
            ImageView playerImage, playerType;
            TextView tvPlayerName, tvPlayerTeam, tvPlayerPoints;
            ImageView imgAdd, imgClose;
            LinearLayout llSelectedTeam;

            public KeeperViewHolder(View itemView) {
                super(itemView);
                playerImage = (ImageView) itemView.findViewById(R.id.player_image);
                playerType = (ImageView) itemView.findViewById(R.id.img_player_type);
                tvPlayerName = (TextView) itemView.findViewById(R.id.tv_player_name);
                tvPlayerTeam = (TextView) itemView.findViewById(R.id.tv_team);
                tvPlayerPoints = (TextView) itemView.findViewById(R.id.tv_point);
                imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
                imgClose = (ImageView) itemView.findViewById(R.id.img_close);
                llSelectedTeam = (LinearLayout) itemView.findViewById(R.id.ll_selected_player);
            }
        }
    }

    /**
     * Batsman rows built on the same item layout as keepers. Selection bookkeeping goes through
     * selectedBMUpdated.
     */
    private class BatsmenTeamAdapter extends RecyclerView.Adapter<BatsmenTeamAdapter.BatsMenViewHoder> {
        ArrayList<TeamSelectionTeamDetailsModel> mBatsMenArrayList;

        public BatsmenTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> mBatsMenArrayList) {
            this.mBatsMenArrayList = mBatsMenArrayList;
        }

        @NonNull
        @Override
        public BatsMenViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Inflating without a parent drops the root layout's size attributes, so full width
            // and wrapped height are set on the view explicitly.
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_teamplayer_list, null);
            // set the view's layout parameters
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            BatsMenViewHoder kvh = new BatsMenViewHoder(v);

            return kvh;
        }



        /**
         * Same bookkeeping as the keeper helper, for batsmen. Returns selectedBMList.
         */
        private ArrayList<TeamSelectionTeamDetailsModel> selectedBMUpdated(int position, boolean add)
        {
            playersCount = teamModels.size()+selectedBMList.size()+selectedARList.size()+selectedBowlersList.size() ;
            if(mBatsMenArrayList.get(position).isSelected()) {
                if(mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;
                }
                else {
                    teamTwoCount = teamTwoCount + 1;
                }
            }

            if(tvPlayerNo != null) {
                tvPlayerNo.setText((playersCount + 0) + "/11");
            }
            if(tvCreditLeft != null) {
                int creditDeucted = 100 - (salaryCount(teamModels) + salaryCount(selectedARList) + salaryCount(selectedBMList) + salaryCount(selectedBowlersList));
                tvCreditLeft.setText(creditDeucted + "/100");
            }
            return selectedBMList;
        }


    }
}
