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
import com.dorlaza.spartans11.retrofit.RestService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Screen for picking a football side. The adapters share the state below: four selection lists,
 * per-team counts, running credits and playersCount. A change made in one adapter is seen by the
 * others.
 */
public class FootBallCreateTeamActivity extends AppCompatActivity {

    String firstTeamId, secondTeamId;
    Context mContext;

    int teamOneCount;
    int teamTwoCount;
    int playersCount;

    private TextView tvPlayerNo;
    private TextView tvCreditLeft;

    TextView tvKeeper;

    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>();

    /**
     * Running sum of credit values for kept players. A credit value is added before the 100 limit
     * is checked and subtracted again on every rejecting branch. For example, with 95.5 spent,
     * adding 8.0 reaches 103.5, which fails the check and is taken back to 95.5.
     */
    double totalPoints = 0;
    /**
     * Only counts how often the credit limit has rejected a pick. Both branches below still show
     * the toast and roll the credits back.
     */
    int isSelected = 0;

    private class AllRounderTeamAdapter extends RecyclerView.Adapter<AllRounderTeamAdapter.ARViewHolder> {
        ArrayList<TeamSelectionTeamDetailsModel> mARArryList;

        private ArrayList<TeamSelectionTeamDetailsModel> selectedARUpdated(int position, boolean isAdded) {

            // Rebuilt from the list sizes on every call, so it must run after the list has been
            // added to or removed from.
            playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();

            // Adds to a team count only when the item's selected flag is set. A removal clears the
            // flag first, so the removing handler has to lower the count itself.
            if (mARArryList.get(position).isSelected()) {
                if (mARArryList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;

                } else {
                    teamTwoCount = teamTwoCount + 1;

                }
            }

            if (tvPlayerNo != null)
                tvPlayerNo.setText(playersCount+0 + "/" + 11);
            // Credits left are 100 minus the salaryCount totals of all four lists. They are worked
            // out from the lists, not from totalPoints.
            if (tvCreditLeft != null)
                tvCreditLeft.setText(((100) - (salaryCount(teamModels) + salaryCount(selectedARList) + salaryCount(selectedBMList) + salaryCount(selectedBowlersList))) + "/" + 100);

            return selectedARList;
        }



        @Override
        public int getItemCount() {
            return mARArryList.size();
        }

        public class ARViewHolder extends RecyclerView.ViewHolder {

            ImageView playerImage;
            ImageView playerType;
            TextView tvPlayerName;
            TextView tvPlayerTeam;
            TextView tvPlayerPoints;
            ImageView imgAdd;
            ImageView imgClose;
            LinearLayout llSelectedPlayer;

            public ARViewHolder(View view) {
                super(view);
                playerImage = view.findViewById(R.id.player_image);
                playerType = view.findViewById(R.id.img_player_type);
                tvPlayerName = view.findViewById(R.id.tv_player_name);
                tvPlayerTeam = view.findViewById(R.id.tv_team);
                tvPlayerPoints = view.findViewById(R.id.tv_point);
                imgAdd = view.findViewById(R.id.img_add);
                imgClose = view.findViewById(R.id.img_close);
                llSelectedPlayer = view.findViewById(R.id.ll_selected_player);

            }
        }
    }


    private class KeeperTeamAdapter extends RecyclerView.Adapter<KeeperTeamAdapter.KeeperViewHolder> {

        ArrayList<TeamSelectionTeamDetailsModel> mKeeperArrayList;

        public KeeperTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> recyclerFootballkeeperTeamInfo) {
            mKeeperArrayList = recyclerFootballkeeperTeamInfo;

        }

        @NonNull
        @Override
        public KeeperViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Inflating with a null parent drops the root's layout params. The next line sets them
            // again so rows fill the width.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teamplayer_list, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new KeeperViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull KeeperViewHolder keeperViewHolder, final int position) {

            keeperViewHolder.tvPlayerName.setText(mKeeperArrayList.get(position).getPlayerFullName());
            keeperViewHolder.tvPlayerTeam.setText(mKeeperArrayList.get(position).getCountryShortName());
            // getCreditValue is a String, since it is parsed with parseDouble elsewhere. setText
            // therefore shows it as text. An int here would be read as a resource id.
            keeperViewHolder.tvPlayerPoints.setText(mKeeperArrayList.get(position).getCreditValue());
            keeperViewHolder.playerType.setImageResource(R.drawable.wicket);

            try {
                // Picasso's error drawable covers failed loads. The catch covers exceptions thrown
                // while the request is built, and it shows a different icon.
                Picasso.with(FootBallCreateTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + mKeeperArrayList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION).error(R.drawable.player).resize(50, 50).centerCrop().into(keeperViewHolder.playerImage);
            } catch (Exception e) {
                keeperViewHolder.playerImage.setImageResource(R.drawable.spartan_icon);
            }

            if (mKeeperArrayList.get(position).isSelected()) {
                keeperViewHolder.imgClose.setVisibility(View.VISIBLE);
                keeperViewHolder.imgAdd.setVisibility(View.GONE);
            } else {
                keeperViewHolder.imgAdd.setVisibility(View.VISIBLE);
                keeperViewHolder.imgClose.setVisibility(View.GONE);
            }

            keeperViewHolder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full player model goes through the GlobalData singleton, and the Intent
                    // carries only the playerId.
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mKeeperArrayList.get(position));
                    Intent intent = new Intent(FootBallCreateTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId", mKeeperArrayList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });


            keeperViewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Recomputed on each tap because the other adapters may have changed their
                    // lists since this row was bound.
                    playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();

                    // The two team checks are separate ifs. A player whose country matches neither
                    // id is never added, and the tap only refreshes the keeper label.
                    if (mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        // At most 7 players may come from one team. This is checked before any
                        // credits are added.
                        if (teamOneCount < 7) {
                            // Credits are added tentatively here. Every path below that does not
                            // add the player subtracts the same value.
                            totalPoints = totalPoints + Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                // Whichever branch runs, a keeper is only added while teamModels
                                // is empty, so at most one is held.
                                if (playersCount >= 7 && teamModels.size()>=1) {
                                    if (teamModels.size() < 1) {
                                        mKeeperArrayList.get(position).setSelected(true);
                                        keeperViewHolder.imgAdd.setVisibility(View.GONE);
                                        keeperViewHolder.imgClose.setVisibility(View.VISIBLE);
                                        teamModels.add(mKeeperArrayList.get(position));
                                        isdataUpdated(position, true);

                                    } else {
                                        Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    }
                                } else if (teamModels.size() < 1) {
                                    keeperViewHolder.imgAdd.setVisibility(View.GONE);
                                    keeperViewHolder.imgClose.setVisibility(View.VISIBLE);
                                    mKeeperArrayList.get(position).setSelected(true);
                                    teamModels.add(mKeeperArrayList.get(position));
                                    isdataUpdated(position, true);

                                } else {
                                    Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                }

                            } else {

                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    // Going through String and back leaves totalPoints unchanged.
                                    // Only the subtraction matters.
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }


                    if (mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if (teamTwoCount < 7) {
                            totalPoints = totalPoints + Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                if (playersCount >= 7 && teamModels.size()>=1) {
                                    if (teamModels.size() < 1) {
                                        mKeeperArrayList.get(position).setSelected(true);
                                        keeperViewHolder.imgAdd.setVisibility(View.GONE);
                                        keeperViewHolder.imgClose.setVisibility(View.VISIBLE);
                                        teamModels.add(mKeeperArrayList.get(position));
                                        isdataUpdated(position, true);

                                    } else {
                                        Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    }
                                } else if (teamModels.size() < 1) {
                                    keeperViewHolder.imgAdd.setVisibility(View.GONE);
                                    keeperViewHolder.imgClose.setVisibility(View.VISIBLE);
                                    mKeeperArrayList.get(position).setSelected(true);
                                    teamModels.add(mKeeperArrayList.get(position));
                                    isdataUpdated(position, true);

                                } else {
                                    Toast.makeText(mContext, "only 1 wicket keeper allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                }

                            } else {

                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }

                            }
                        } else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }


                    if (teamModels != null)
                        tvKeeper.setText(teamModels.size() + "");
                    else tvKeeper.setText(0 + "");


                }
            });

            // Removing goes by playerId rather than object identity. It reverses the add: the
            // credit, the selected flag and the team count.
            keeperViewHolder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keeperViewHolder.imgAdd.setVisibility(View.VISIBLE);
                    keeperViewHolder.imgClose.setVisibility(View.GONE);

                    for (int i = 0; i < teamModels.size(); i++) {
                        if (teamModels.get(i).getPlayerId().equalsIgnoreCase(mKeeperArrayList.get(position).getPlayerId())) {
                            teamModels.remove(i);
                            // Refunds the credit that the add handler put into totalPoints.
                            totalPoints = totalPoints - Double.parseDouble(mKeeperArrayList.get(position).getCreditValue());
                            mKeeperArrayList.get(position).setSelected(false);


                            // The count is lowered here because isdataUpdated only raises counts
                            // for selected items, and this one was just cleared.
                            if (mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                teamOneCount = teamOneCount - 1;

                            } else {
                                teamTwoCount = teamTwoCount - 1;

                            }
                        }
                    }
                    // The flag is now false, so this call only refreshes the player and credit
                    // labels.
                    isdataUpdated(position, false);

                    if (teamModels != null)
                        tvKeeper.setText(teamModels.size() + "");
                    else tvKeeper.setText(0 + "");
                }
            });

        }

        /**
         * Shared refresh after a keeper add or remove. It raises the team count for a newly
         * selected keeper, rebuilds playersCount and updates both header labels. It returns the
         * shared keeper list.
         */
        public ArrayList<TeamSelectionTeamDetailsModel> isdataUpdated(int position, boolean isAdded) {

            playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();

            // The add handler calls this after setSelected(true), so the keeper's team count goes
            // up exactly once per add.
            if (mKeeperArrayList.get(position).isSelected()) {
                if (mKeeperArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;

                } else {
                    teamTwoCount = teamTwoCount + 1;

                }
            }

            if (tvPlayerNo != null)
                tvPlayerNo.setText(playersCount+0 + "/" + 11);
            if (tvCreditLeft != null)
                tvCreditLeft.setText(((100) - (salaryCount(teamModels) + salaryCount(selectedARList) + salaryCount(selectedBMList) + salaryCount(selectedBowlersList))) + "/" + 100);

            return teamModels;
        }

        @Override
        public int getItemCount() {
            return mKeeperArrayList.size();
        }

        public class KeeperViewHolder extends RecyclerView.ViewHolder {
            ImageView playerImage;
            ImageView playerType;
            TextView tvPlayerName;
            TextView tvPlayerTeam;
            TextView tvPlayerPoints;
            ImageView imgAdd;
            ImageView imgClose;
            LinearLayout llSelectedTeam;

            public KeeperViewHolder(View view) {
                super(view);
                playerImage = view.findViewById(R.id.player_image);
                playerType = view.findViewById(R.id.img_player_type);
                tvPlayerName = view.findViewById(R.id.tv_player_name);
                tvPlayerTeam = view.findViewById(R.id.tv_team);
                tvPlayerPoints = view.findViewById(R.id.tv_point);
                imgAdd = view.findViewById(R.id.img_add);
                imgClose = view.findViewById(R.id.img_close);
                llSelectedTeam = view.findViewById(R.id.ll_selected_player);
            }
        }
    }


    private class BatsmenTeamAdapter extends RecyclerView.Adapter<BatsmenTeamAdapter.BatsMenViewHoder> {

        ArrayList<TeamSelectionTeamDetailsModel> mBatsMenArrayList;

        public BatsmenTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> recyclerBatsmenTeamInfo) {
            mBatsMenArrayList = recyclerBatsmenTeamInfo;
        }



        /**
         * Same refresh as the keeper adapter, but for batsmen. It returns the shared batsmen list.
         */
        private ArrayList<TeamSelectionTeamDetailsModel> selectedBMUpdated(int position, boolean isAdded) {

            playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();

            if (mBatsMenArrayList.get(position).isSelected()) {
                if (mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                    teamOneCount = teamOneCount + 1;

                } else {
                    teamTwoCount = teamTwoCount + 1;

                }
            }

            if (tvPlayerNo != null)
                tvPlayerNo.setText(playersCount+0 + "/" + 11);
            if (tvCreditLeft != null)
                tvCreditLeft.setText(((100) - (salaryCount(teamModels) + salaryCount(selectedARList) + salaryCount(selectedBMList) + salaryCount(selectedBowlersList))) + "/" + 100);

            return selectedBMList;
        }

        @NonNull
        @Override
        public BatsMenViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // The parent is null here too, so the layout params are set again on the next line.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teamplayer_list, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BatsMenViewHoder(view);
        }


    }



}
