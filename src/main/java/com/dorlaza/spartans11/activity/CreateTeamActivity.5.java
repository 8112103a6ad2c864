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
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CreateTeamActivity extends AppCompatActivity {
    Context mContext;

    ArrayList<TeamSelectionTeamDetailsModel> allRoundersList = new ArrayList<>();

    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    /**
     * The keeper, batsman, all-rounder and bowler lists together make up the team. Their sizes
     * drive the 11-player and role limits.
     */
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>();

    String firstTeamId, secondTeamId;

    /**
     * Total of all role lists, recomputed on each add tap before the candidate is counted.
     */
    int playersCount;
    /**
     * Players taken from each side, capped at 7 per side by the add handlers.
     */
    int teamOneCount, teamTwoCount;
    /**
     * Running sum of the credits of all selected players. Adds are refused once it would go over
     * 100.
     */
    double totalPoints = 0.0;
    /**
     * Counts credit-limit rejections. It does not change the outcome of a tap.
     */
    int isSelected = 0;

    TextView tvAllRounder;

    /*
     * Binds all-rounder rows and handles add and remove taps, enforcing the
     * per-team, credit and role limits of a team.
     */
    private class AllRounderTeamAdapter extends RecyclerView.Adapter<AllRounderTeamAdapter.ARViewHolder> {
        ArrayList<TeamSelectionTeamDetailsModel> mARArryList;

        @Override
        public void onBindViewHolder(@NonNull final ARViewHolder holder, final int position) {
            holder.tvPlayerName.setText(mARArryList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mARArryList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mARArryList.get(position).getCreditValue());
            // Game type "1" uses the bat-and-ball icon and the all-rounder wording. Any other
            // value uses the alternate icon and the Forward/Defender wording used in the messages
            // below.
            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                holder.playerType.setImageResource(R.drawable.batnball);
            } else {
                holder.playerType.setImageResource(R.drawable.c_st);
            }

            // A failed image load falls back to R.drawable.player through error(). The catch only
            // covers exceptions thrown while building the request, which show the app icon
            // instead.
            try {
                Picasso.with(CreateTeamActivity.this).load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + mARArryList.get(position).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.player).resize(50, 50).centerCrop().into(holder.playerImage);
            } catch (Exception e) {
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }
            // Rows are recycled, so both icons are set on every bind to match the model's selected
            // flag. Otherwise an old row state could show on a new player.
            if ((mARArryList.get(position)).isSelected()) {
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }
            // The model is placed in GlobalData before PlayerActivity starts, so the next screen
            // can read it along with the playerId extra.
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mARArryList.get(position));
                    Intent intent = new Intent(CreateTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId", mARArryList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });

            // The listeners capture the position from bind time. The list must be rebound after
            // any reorder or removal, or taps act on the wrong index.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts every role list before the candidate is added. Example: 1 keeper + 3
                    // batsmen + 2 bowlers + 1 all-rounder gives 7.
                    playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();
                    // Team membership is matched on the country short name against the stored team
                    // ids. A player matching neither id gets no response to the tap.
                    if (mARArryList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        // At most 7 players may come from one side. This path only reads
                        // teamOneCount and does not change it.
                        if (teamOneCount < 7) {
                            // The credit is added before any check, so every rejection path below
                            // must subtract it again; it is kept only when the player lands in
                            // selectedARList. Example: 94.5 held plus a 9.0 player gives 103.5,
                            // which fails the 100 cap and is rolled back to 94.5.
                            totalPoints = totalPoints + Double.parseDouble(mARArryList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                // Each clause is a full 11-player combination of keeper, batsmen,
                                // bowlers and all-rounders, e.g. 1 + 4 + 3 + 3 = 11. Any of them
                                // means no slot is left, so the add is refused.
                                if ((teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 && selectedARList.size() == 1 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 && selectedARList.size() == 1)) {
                                    // The credit was added before this check, so it is taken back
                                    // here.
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                } else {
                                    // With 5 batsmen or 5 bowlers already chosen, the all-rounder
                                    // count is held at 2 and a third is refused.
                                    if ((selectedBMList.size() == 5 || selectedBowlersList.size() == 5) && selectedARList
                                            .size() == 2) {
                                        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                            Toast.makeText(mContext, "Min 2 All-rounders are allowed " +
                                                    "while 5 batsmen or bowlers are selected", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, "Min 2 Forward are allowed while 5 Defender or Mid-Fielder are selected", Toast.LENGTH_SHORT).show();
                                        }
                                        totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                    } else if (playersCount >= 7) {
                                        if (teamModels.size() < 1) {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Please Select Goal-Keeper", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        } else {
                                            // At most 3 all-rounders may be held at once. A fourth
                                            // is refused and its credit rolled back.
                                            if (selectedARList.size() < 3) {
                                                holder.imgAdd.setVisibility(View.GONE);
                                                holder.imgClose.setVisibility(View.VISIBLE);

                                                // The row comes from mARArryList, but the stored
                                                // model is taken from allRoundersList at the same
                                                // index. Both lists must hold the same players in
                                                // the same order, or a different player is recorded.
                                                selectedARList.add(allRoundersList.get(position));
                                                mARArryList.get(position).setSelected(true);
                                                selectedARUpdated(position, true);
                                            } else {
                                                if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                    Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(mContext, "Max 3 Forward Are Allowed", Toast.LENGTH_SHORT).show();
                                                }

                                                totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                            }
                                        }
                                    } else {
                                        if (selectedARList.size() < 3) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);

                                            selectedARList.add(allRoundersList.get(position));
                                            mARArryList.get(position).setSelected(true);
                                            selectedARUpdated(position, true);
                                        } else {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Max 3 Forward Are Allowed", Toast.LENGTH_SHORT).show();
                                            }

                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        }
                                    }
                                }

                                // The count label is refreshed after every outcome, accepted or
                                // refused, so it always reflects selectedARList.
                                if (selectedARList != null) {
                                    tvAllRounder.setText(selectedARList.size() + "");
                                } else {
                                    tvAllRounder.setText("0");
                                }


                            } else {

                                // Both branches subtract the credit and show the same message.
                                // isSelected only counts the first credit rejection.
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    // totalPoints is round-tripped through a String before the
                                    // subtraction. The rolled-back value is the same as
                                    // subtracting directly.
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

                    // Same rules as the first-team block, applied against secondTeamId and
                    // teamTwoCount. Keep the two blocks in step when changing a limit.
                    if (mARArryList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if (teamTwoCount < 7) {
                            totalPoints = totalPoints + Double.parseDouble(mARArryList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                if ((teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 && selectedARList.size() == 1 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2 ||
                                        teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 && selectedARList.size() == 1)) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                } else {
                                    if ((selectedBMList.size() == 5 || selectedBowlersList.size() == 5) && selectedARList
                                            .size() == 2) {
                                        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                            Toast.makeText(mContext, "Min 2 All-rounders are allowed " +
                                                    "while 5 batsmen or bowlers are selected", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, "Min 2 Forward are allowed while 5 Defender or Mid-Fielder are selected", Toast.LENGTH_SHORT).show();
                                        }
                                        totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                    } else if (playersCount >= 7) {
                                        if (teamModels.size() < 1) {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Please Select Goal-Keeper", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        } else {
                                            if (selectedARList.size() < 3) {
                                                holder.imgAdd.setVisibility(View.GONE);
                                                holder.imgClose.setVisibility(View.VISIBLE);

                                                selectedARList.add(allRoundersList.get(position));
                                                mARArryList.get(position).setSelected(true);
                                                selectedARUpdated(position, true);
                                            } else {
                                                if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                    Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(mContext, "Max 3 Forward Are Allowed", Toast.LENGTH_SHORT).show();
                                                }

                                                totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                            }
                                        }
                                    } else {
                                        if (selectedARList.size() < 3) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);

                                            selectedARList.add(allRoundersList.get(position));
                                            mARArryList.get(position).setSelected(true);
                                            selectedARUpdated(position, true);
                                        } else {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Max 3 All-Rounders Are Allowed", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Max 3 Forward Are Allowed", Toast.LENGTH_SHORT).show();
                                            }

                                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                                        }
                                    }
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
                public void onClick(View v) {
                    // The icons are switched before the list is searched, so the row shows as
                    // unselected even if the player was not in selectedARList.
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);

                    // Every entry whose id matches is removed, and its credit and team count are
                    // taken off per match. Any country other than firstTeamId lowers teamTwoCount.
                    for (int i = 0; i < selectedARList.size(); i++) {
                        if (selectedARList.get(i).getPlayerId().equalsIgnoreCase(mARArryList.get(position).getPlayerId())) {
                            selectedARList.remove(i);
                            totalPoints = totalPoints - Double.parseDouble(mARArryList.get(position).getCreditValue());
                            mARArryList.get(position).setSelected(false);
                            if (mARArryList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                teamOneCount = teamOneCount - 1;
                            } else {
                                teamTwoCount = teamTwoCount - 1;
                            }
                        }
                    }
                    // Called even when no entry matched, so the selection is reported as cleared
                    // either way.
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
