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

public class FootBallCreateTeamActivity extends AppCompatActivity {

    Context mContext;
    int playersCount;

    ArrayList<TeamSelectionTeamDetailsModel> allRoundersList = new ArrayList<>();

    String firstTeamId, secondTeamId;
    int teamOneCount, teamTwoCount;

    TextView tvAllRounder;

    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>();

    /**
     * Running credit total of the current picks. No pick may take it above 100.
     */
    double totalPoints = 0;
    /**
     * Counts how many times the credit limit has been hit. Only the first refusal increments it.
     */
    int isSelected = 0;

    /**
     * Binds all-rounder rows and toggles each player in or out of selectedARList. It enforces the
     * 100-credit budget, 7 players per team, 3 all-rounders and 11 players in total.
     */
    private class AllRounderTeamAdapter extends RecyclerView.Adapter<AllRounderTeamAdapter.ARViewHolder> {
        ArrayList<TeamSelectionTeamDetailsModel> mARArryList;

        @Override
        public void onBindViewHolder(@NonNull final FootBallCreateTeamActivity.AllRounderTeamAdapter.ARViewHolder holder, final int position) {
            holder.tvPlayerName.setText(mARArryList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mARArryList.get(position).getCountryShortName());
            // The credit value is a String that is later passed to Double.parseDouble. A
            // non-numeric value throws NumberFormatException when the player is added or removed.
            holder.tvPlayerPoints.setText(mARArryList.get(position).getCreditValue());
            holder.playerType.setImageResource(R.drawable.batnball);

            try {
                // A failed image load shows R.drawable.player through error(). This catch handles
                // only exceptions thrown while building the request, and those show spartan_icon
                // instead.
                Picasso.with(FootBallCreateTeamActivity.this)
                        .load(RestService.BASE_URL_IMAGE + "thumb/" + mARArryList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player).resize(50, 50).centerCrop().into(holder.playerImage);
            } catch (Exception e) {
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }

            // Rows are recycled, so both icons are set on every bind to clear state left by the
            // previous item.
            if (mARArryList.get(position).isSelected()) {
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }

            // The listeners keep the position captured at bind time. Rows must be rebound after
            // the list is reordered, or clicks will act on whatever item now sits at that index.
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The full model is handed over through the GlobalData singleton, while only
                    // the id travels as the "playerId" extra.
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mARArryList.get(position));
                    Intent intent = new Intent(FootBallCreateTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId", mARArryList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });

            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is recomputed on every tap from all four role lists. Once 7 or more
                    // players are held, an all-rounder is accepted only if a keeper has already
                    // been chosen.
                    playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();

                    // This check and the one for secondTeamId are separate ifs. A player whose
                    // short name matches neither id, ignoring case, is silently ignored and its
                    // credit is never touched.
                    if (mARArryList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        // The per-team cap is tested before any credit is added, so a refusal here
                        // needs no rollback of totalPoints.
                        if (teamOneCount < 7) {
                            // The credit is added before the checks run, and every rejecting
                            // branch below subtracts it again, so totalPoints stays the sum of
                            // accepted picks only. For example, 92.5 plus a 9-credit player gives
                            // 101.5, which is over 100, so the pick is refused and the total
                            // returns to 92.5.
                            totalPoints = totalPoints + Double.parseDouble(mARArryList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                // Team already holds a full line-up of 11 players
                                if (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3 || teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3 || teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2 || teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2 || teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 && selectedARList.size() == 1 || teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2 || teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 && selectedARList.size() == 1) {
                                    // Each combination listed above is 1 keeper plus 10 others,
                                    // for example 1 + 4 + 3 + 3 = 11, so any further pick is
                                    // refused.
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                } else if (selectedBMList.size() != 5 && selectedBowlersList.size() != 5 || selectedARList.size() != 2) {
                                    if (playersCount >= 7) {
                                        if (teamModels.size() < 1) {
                                            Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        } else if (selectedARList.size() < 3) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);

                                            // The item is taken from allRoundersList but flagged
                                            // in mARArryList at the same index, so both lists must
                                            // hold the same players in the same order.
                                            selectedARList.add(allRoundersList.get(position));
                                            mARArryList.get(position).setSelected(true);
                                            selectedARUpdated(position, true);
                                        } else {
                                            Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        }
                                    } else {
                                        if (selectedARList.size() < 3) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);

                                            selectedARList.add(allRoundersList.get(position));
                                            mARArryList.get(position).setSelected(true);
                                            selectedARUpdated(position, true);
                                        } else {
                                            Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "Min 2 All-rounders are allowed while 5 batsmen or bowlers are selected", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                }
                                if (selectedARList != null) {
                                    tvAllRounder.setText(selectedARList.size() + "");
                                } else {
                                    tvAllRounder.setText("0");
                                }
                            } else {
                                // Both branches subtract the credit and show the same toast. The
                                // only difference is that the first refusal increments isSelected.
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    // Converting a double to a String and back yields the same
                                    // value, so this is a plain subtraction.
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (mARArryList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if (teamTwoCount < 7) {
                            totalPoints = totalPoints + Double.parseDouble(mARArryList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                // Team already holds a full line-up of 11 players
                                if (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3 || teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3 || teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2 || teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2 || teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 && selectedARList.size() == 1 || teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2 || teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 && selectedARList.size() == 1) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                } else if (selectedBMList.size() != 5 && selectedBowlersList.size() != 5 || selectedARList.size() != 2) {
                                    if (playersCount >= 7) {
                                        if (teamModels.size() < 1) {
                                            Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        } else if (selectedARList.size() < 3) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);

                                            selectedARList.add(allRoundersList.get(position));
                                            mARArryList.get(position).setSelected(true);
                                            selectedARUpdated(position, true);
                                        } else {
                                            Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        }
                                    } else {
                                        if (selectedARList.size() < 3) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);

                                            selectedARList.add(allRoundersList.get(position));
                                            mARArryList.get(position).setSelected(true);
                                            selectedARUpdated(position, true);
                                        } else {
                                            Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "Min 2 All-rounders are allowed while 5 batsmen or bowlers are selected", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                }
                                if (selectedARList != null) {
                                    tvAllRounder.setText(selectedARList.size() + "");
                                } else {
                                    tvAllRounder.setText("0");
                                }
                            } else {
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    for (int i = 0; i < selectedARList.size(); i++) {
                        // Player ids are compared ignoring case. Credits, the selected flag and
                        // the team count change only for an entry that is found. The icon swap
                        // above and the refresh below run either way.
                        if (selectedARList.get(i).getPlayerId().equalsIgnoreCase(mARArryList.get(position).getPlayerId())) {
                            selectedARList.remove(i);

                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());

                            mARArryList.get(position).setSelected(false);

                            // On removal, any name that is not firstTeamId counts against the
                            // second team. The add path instead requires an exact match for either
                            // team.
                            if (mARArryList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                teamOneCount = teamOneCount - 1;
                            } else {
                                teamTwoCount = teamTwoCount - 1;
                            }
                        }
                    }

                    selectedARUpdated(position, false);
                    if (selectedARList != null) {
                        tvAllRounder.setText(selectedARList.size() + "");
                    } else {
                        tvAllRounder.setText("0");
                    }
                }
            });
        }
    }
}
