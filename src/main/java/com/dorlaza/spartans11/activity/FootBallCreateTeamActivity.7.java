package com.dorlaza.spartans11.activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Screen where the user picks a squad of 11 players from two sides within a budget of 100 credits.
 * Each role keeps its own list of picks, and every add or remove updates these shared counters.
 */
public class FootBallCreateTeamActivity extends AppCompatActivity {

    TextView tvBatsMen;
    /**
     * The two team counters enforce at most 7 picks from one side. playersCount is recomputed
     * before each add and is not a running tally.
     */
    int teamTwoCount,teamOneCount,playersCount;
    String firstTeamId,secondTeamId;

    Context mContext;


    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>(); //This Array list is used to add Wicket Keepers
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>(); // this list is used to batsman
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>(); // this list is used All rounders
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>(); // this list is used Bowlers


    /**
     * Credits spent so far. An add charges the credit first and refunds it if any rule rejects the
     * pick, so the total only keeps the value of accepted players.
     */
    double totalPoints=0;
    /**
     * Only tells the first credit overflow apart from later ones. Both branches refund and show
     * the same message.
     */
    int isSelected=0;

   /**
    * Lists batsmen with add and remove buttons. A pick is accepted only after the side, credit,
    * squad-shape and batsman-limit checks pass in that order.
    */
   private class BatsmenTeamAdapter extends RecyclerView.Adapter<BatsmenTeamAdapter.BatsMenViewHoder> {

        ArrayList<TeamSelectionTeamDetailsModel> mBatsMenArrayList;


        @Override
        public void onBindViewHolder(@NonNull final BatsMenViewHoder holder, final int position) {
            // The credit value is a decimal string. It is shown as is here and parsed with
            // Double.parseDouble below, which throws on a non-numeric value.
            holder.tvPlayerName.setText(mBatsMenArrayList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mBatsMenArrayList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mBatsMenArrayList.get(position).getCreditValue());

            // Every row in this adapter gets the batsman icon.
            holder.playerType.setImageResource(R.drawable.bat);
            try {

                // The thumbnail URL is the image base URL plus "thumb/", the player's api id and
                // the image extension. Load failures show the player placeholder, and any
                // exception thrown while building the request falls back to the app icon.
                Picasso.with(FootBallCreateTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + mBatsMenArrayList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION).error(R.drawable.player).resize(50, 50).centerCrop().into(holder.playerImage);
            }catch (Exception e){
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }
            // The buttons follow the model's selected flag, so recycled rows show the right button
            // after scrolling.
            if (mBatsMenArrayList.get(position).isSelected()){
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            }else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }
            // The model is stored in GlobalData before the player screen opens, so that screen can
            // read it along with the playerId extra.
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mBatsMenArrayList.get(position));
                    Intent intent=new Intent(FootBallCreateTeamActivity.this,PlayerActivity.class);
                    intent.putExtra("playerId",mBatsMenArrayList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });
            // The side is found by comparing the country short name, ignoring case, with each team
            // id. A player matching neither id is silently ignored.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        // A side already holding 7 picks is refused before any credit is charged.
                        if (teamOneCount < 7) {
                            // The credit is charged up front. Every rejecting branch below must
                            // subtract the same amount again.
                            totalPoints += (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                            if (totalPoints <= 100) {
                                // Keepers + batsmen + all-rounders + bowlers, counted before this
                                // pick is added.
                                playersCount = teamModels.size() + (selectedBMList.size() + selectedARList.size() + selectedBowlersList.size());
                                // Each clause is a full squad with one keeper, for example 1 + 4 +
                                // 3 + 3 = 11, so no further player fits. Where & joins two
                                // booleans it evaluates both sides but gives the same result as
                                // &&.
                                if (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2
                                        || teamModels.size() == 1 && selectedBMList.size() == 4 & selectedBowlersList.size() == 5 & selectedARList.size() == 1
                                        || teamModels.size() == 1 & selectedBMList.size() == 4 & selectedBowlersList.size() == 4 & selectedARList.size() == 2
                                        || teamModels.size() == 1 & selectedBMList.size() == 5 & selectedBowlersList.size() == 4 & selectedARList.size() == 1) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                } else if (selectedARList.size() == 0 && selectedBowlersList.size() == 5 && selectedBMList.size() == 4 || selectedARList.size() == 0 && selectedBowlersList.size() == 4 && selectedBMList.size() == 5) {
                                    Toast.makeText(mContext, "Every team needs atleast 1 All-Rounder", Toast.LENGTH_SHORT).show();
                                    totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));

                                } else {

                                    // 4 batsmen with 3 all-rounders blocks a fifth batsman.
                                    if (selectedBMList.size() == 4 && selectedARList.size() == 3) {

                                        Toast.makeText(mContext, "You must have a balanced team", Toast.LENGTH_SHORT).show();
                                        totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                    } else {
                                        // From 7 picks on, a keeper must be in the squad before
                                        // more batsmen are accepted.
                                        if (playersCount >= 7) {
                                            if (teamModels.size() < 1) {

                                                Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                                totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                            } else if (selectedBMList.size() < 5) {
                                                // Accepting a pick flips the buttons, marks the
                                                // model as selected, adds it to selectedBMList and
                                                // notifies selectedBMUpdated.
                                                holder.imgAdd.setVisibility(View.GONE);
                                                holder.imgClose.setVisibility(View.VISIBLE);
                                                mBatsMenArrayList.get(position).setSelected(true);
                                                selectedBMList.add(mBatsMenArrayList.get(position));
                                                selectedBMUpdated(position,true);

                                            } else {

                                                Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                                totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                            }
                                        } else {
                                            if (selectedBMList.size() < 5) {
                                                holder.imgAdd.setVisibility(View.GONE);
                                                holder.imgClose.setVisibility(View.VISIBLE);
                                                mBatsMenArrayList.get(position).setSelected(true);
                                                selectedBMList.add(mBatsMenArrayList.get(position));
                                                selectedBMUpdated(position,true);

                                            } else {

                                                Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                                totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                            }
                                        }
                                    }
                                }
                                // The counter label is refreshed after every attempt, whether or
                                // not it was accepted.
                                if (selectedBMList != null)
                                    tvBatsMen.setText(String.valueOf(selectedBMList.size()));
                                else {
                                    tvBatsMen.setText(String.valueOf(0));
                                }

                            } else {
                                // The pick would push spending past 100, for example 95.5 + 9 =
                                // 104.5, so the credit is refunded back to 95.5.
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    // Round-tripping totalPoints through String.valueOf and
                                    // parseDouble gives back the same double.
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    isSelected++;

                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }
            // This check is separate from the first-side check. A name equal to both ids would be
            // evaluated twice.
            if (mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                if (teamTwoCount < 7) {
                    totalPoints += (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                    if (totalPoints <= 100) {

                        playersCount = teamModels.size() + (selectedBMList.size() + selectedARList.size() + selectedBowlersList.size());
                        // These are the same full-squad shapes as for the first side. For example,
                        // 1 + 3 + 5 + 2 = 11.
                        if (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3
                                || teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3 ||
                                teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2
                                || teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2 ||
                                teamModels.size() == 1 && selectedBMList.size() == 4 & selectedBowlersList.size() == 5 & selectedARList.size() == 1
                                || teamModels.size() == 1 & selectedBMList.size() == 4 & selectedBowlersList.size() == 4 & selectedARList.size() == 2
                                || teamModels.size() == 1 & selectedBMList.size() == 5 & selectedBowlersList.size() == 4 & selectedARList.size() == 1) {
                            Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                            totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                        } else if (selectedARList.size() == 0 && selectedBowlersList.size() == 5 && selectedBMList.size() == 4 || selectedARList.size() == 0 && selectedBowlersList.size() == 4 && selectedBMList.size() == 5) {
                            Toast.makeText(mContext, "Every team needs atleast 1 All-Rounder", Toast.LENGTH_SHORT).show();
                            totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));

                        } else {

                            if (selectedBMList.size() == 4 && selectedARList.size() == 3) {

                                Toast.makeText(mContext, "You must havae a balanced team", Toast.LENGTH_SHORT).show();
                                totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                            } else {

                                if (playersCount >= 7) {
                                    if (teamModels.size() < 1) {

                                        Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                        totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                    } else if (selectedBMList.size() < 5) {

                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        mBatsMenArrayList.get(position).setSelected(true);
                                        selectedBMList.add(mBatsMenArrayList.get(position));
                                        selectedBMUpdated(position,true);

                                    } else {

                                        Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                    }

                                } else {
                                    if (selectedBMList.size() < 5) {
                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        mBatsMenArrayList.get(position).setSelected(true);
                                        selectedBMList.add(mBatsMenArrayList.get(position));
                                        selectedBMUpdated(position,true);
                                    } else {

                                        Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints -= (Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue()));
                                    }
                                }
                            }
                        }
                        if (selectedBMList != null)
                            tvBatsMen.setText(String.valueOf(selectedBMList.size()));
                        else {
                            tvBatsMen.setText(String.valueOf(0));
                        }

                    } else {
                        if (isSelected == 0) {
                            Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                            totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                            isSelected++;

                        } else {
                            totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                            Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();

                        }
                    }
                } else {
                    Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                }
            }
                }

            });
            // Removing a pick refunds its credit, clears its selected flag and frees a slot on its
            // side.
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    // Picks are matched by player id, ignoring case. Each match refunds the credit
                    // once.
                    for (int i = 0; i < selectedBMList.size(); i++) {
                        if (selectedBMList.get(i).getPlayerId().equalsIgnoreCase(mBatsMenArrayList.get(position).getPlayerId())) {
                            selectedBMList.remove(i);
                            totalPoints -= Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                            mBatsMenArrayList.get(position).setSelected(false);
                            // A player not on the first side is counted against the second side.
                            if (mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                //if first team
                                teamOneCount -= 1;
                            } else {
                                teamTwoCount -= 1;

                            }


                        }
                    }
                    // This runs even when no matching pick was found in the list.
                    selectedBMUpdated(position,false);
                    if (selectedBMList != null)
                        tvBatsMen.setText(String.valueOf(selectedBMList.size()));
                    else {
                        tvBatsMen.setText(String.valueOf(0));
                    }
                }
            });

        }

    }


}
