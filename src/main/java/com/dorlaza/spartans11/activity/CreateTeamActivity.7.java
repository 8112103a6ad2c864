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
    /**
     * teamModels is used as the keeper selection. A size of 1 counts as the keeper slot being
     * filled in the eleven-player and seven-player checks.
     */
    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    Context mContext;
    String firstTeamId, secondTeamId;
    /**
     * This is the running sum of credits of picked players. It is capped at 100 and raised and
     * lowered by each pick and removal.
     */
    double totalPoints = 0.0;
    TextView tvBatsMen;
    /**
     * isSelected counts rejections for insufficient credits. teamOneCount and teamTwoCount hold
     * the per-side picks, limited to seven each.
     */
    int isSelected = 0, teamOneCount, teamTwoCount, playersCount;

    /*
     * Binds each batsman row and handles picking and removing players with their
     * credit and team-limit checks.
     */
    private class BatsmenTeamAdapter extends RecyclerView.Adapter<BatsmenTeamAdapter.BatsMenViewHoder> {
        ArrayList<TeamSelectionTeamDetailsModel> mBatsMenArrayList;

        @Override
        public void onBindViewHolder(@NonNull final BatsMenViewHoder holder, final int position) {

            holder.tvPlayerName.setText(mBatsMenArrayList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mBatsMenArrayList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mBatsMenArrayList.get(position).getCreditValue());
            // Game type "1" uses the batting icon and batsman, all-rounder and wicket-keeper
            // messages. Any other type uses the defender icon and defender, forward and
            // goal-keeper messages.
            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                holder.playerType.setImageResource(R.drawable.bat);
            } else {
                holder.playerType.setImageResource(R.drawable.c_def);

            }
            // Load failures show R.drawable.player through error(). Only an exception thrown while
            // the request is being built falls back to spartan_icon.
            try {
                Picasso.with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + mBatsMenArrayList.get(position).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player)
                        .resize(50, 50)
                        .centerCrop()
                        .into(holder.playerImage);
            } catch (Exception e) {
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }


            // Rows are recycled, so both icons are reset from the model's selected flag on every
            // bind.
            if (mBatsMenArrayList.get(position).isSelected()) {
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }
            // The listeners capture the bind-time position and read mBatsMenArrayList at that
            // index when clicked.
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is handed to PlayerActivity through the GlobalData singleton as
                    // well as the playerId extra.
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mBatsMenArrayList.get(position));
                    Intent i = new Intent(CreateTeamActivity.this, PlayerActivity.class);
                    i.putExtra("playerId", mBatsMenArrayList.get(position).getPlayerId());
                    startActivity(i);
                }
            });
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Players are assigned to a side by comparing getCountryShortName with
                    // firstTeamId, ignoring case.
                    if (mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        // The seven-per-side limit is checked before the credit is added, so no
                        // refund is needed when it fails.
                        if (teamOneCount < 7) {


                            // The credit is added before any rule is checked, so every rejection
                            // branch below must subtract the same credit again. A new rejection
                            // path that skips the subtraction leaves totalPoints inflated for all
                            // later picks.
                            totalPoints = totalPoints + Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                            // The budget is inclusive at 100. For example, 96.5 + 8.5 = 105 is
                            // rejected and the total drops back to 96.5, while 91.5 + 8.5 = 100
                            // passes.
                            if (totalPoints <= 100) {
                                playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();
                                // Each of these seven cases is a full eleven: one from teamModels
                                // plus batsmen, bowlers and all-rounders, such as 1 + 4 + 3 + 3 or
                                // 1 + 5 + 4 + 1. A twelfth pick is refused here before the other
                                // rules run.
                                if ((teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 & selectedARList.size() == 1) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 & selectedARList.size() == 1)) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                } else if ((selectedARList.size() == 0) && (selectedBowlersList.size() == 5) && (selectedBMList.size() == 4) ||
                                        (selectedARList.size() == 0) && (selectedBowlersList.size() == 4) && (selectedBMList.size() == 5)) {
                                    if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                        Toast.makeText(mContext, "Every team needs atleast 1 All-Rounder", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, "Every team needs atleast 1 Forward", Toast.LENGTH_SHORT).show();
                                    }
                                    totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                } else
                                if (selectedBMList.size() == 4 && selectedARList.size() == 3) {
                                    Toast.makeText(mContext, "You must have a balanced team", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                } else if (playersCount >= 7) {
                                    if (teamModels.size() < 1) {
                                        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                            Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, "Please Select Goal-Keeper", Toast.LENGTH_SHORT).show();
                                        }
                                        totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    } else {
                                        // This allows at most five batsmen. Picking one marks the
                                        // model as selected, stores it in selectedBMList and
                                        // reports the change through selectedBMUpdated.
                                        if (selectedBMList.size() < 5) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);
                                            mBatsMenArrayList.get(position).setSelected(true);
                                            selectedBMList.add(mBatsMenArrayList.get(position));
                                            selectedBMUpdated(position, true);
                                        } else {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Max 5 Defender Are Allowed", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                        }
                                    }
                                } else {
                                    if (selectedBMList.size() < 5) {
                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        mBatsMenArrayList.get(position).setSelected(true);
                                        selectedBMList.add(mBatsMenArrayList.get(position));
                                        selectedBMUpdated(position, true);
                                    } else {
                                        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                            Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, "Max 5 Defender Are Allowed", Toast.LENGTH_SHORT).show();
                                        }
                                        totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    }
                                }

                                // The counter is refreshed after every attempt, including rejected
                                // ones, so it always shows the list's current size.
                                if (selectedBMList != null) {
                                    tvBatsMen.setText(selectedBMList.size() + "");
                                } else {
                                    tvBatsMen.setText("0");
                                }

                            } else {

                                // Both branches refund the credit and show the same message. The
                                // only difference is that isSelected counts the first rejection.
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    // Converting to a String and back yields the same double, so
                                    // this is plain subtraction.
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    isSelected = isSelected + 1;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // This is a separate if, not else-if. A player whose short name matches
                    // neither id does nothing. If both ids are equal, both blocks run.
                    if (mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if (teamTwoCount < 7) {
                            totalPoints = totalPoints + Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                            if (totalPoints <= 100) {
                                playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();
                                if ((teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 & selectedARList.size() == 1) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 & selectedARList.size() == 1)) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                } else if ((selectedARList.size() == 0) && (selectedBowlersList.size() == 5) && (selectedBMList.size() == 4) ||
                                        (selectedARList.size() == 0) && (selectedBowlersList.size() == 4) && (selectedBMList.size() == 5)) {
                                    if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                        Toast.makeText(mContext, "Every team needs atleast 1 All-Rounder", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, "Every team needs atleast 1 Forward", Toast.LENGTH_SHORT).show();
                                    }
                                    totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                } else if (selectedBMList.size() == 4 && selectedARList.size() == 3) {
                                    Toast.makeText(mContext, "You must havae a balanced team", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                } else if (playersCount >= 7) {
                                    if (teamModels.size() < 1) {
                                        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                            Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, "Please Select Goal-Keeper", Toast.LENGTH_SHORT).show();
                                        }
                                        totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    } else {
                                        if (selectedBMList.size() < 5) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);
                                            mBatsMenArrayList.get(position).setSelected(true);
                                            selectedBMList.add(mBatsMenArrayList.get(position));
                                            selectedBMUpdated(position, true);
                                        } else {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Max 5 Defender Are Allowed", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());

                                        }
                                    }
                                } else {
                                    if (selectedBMList.size() < 5) {
                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        mBatsMenArrayList.get(position).setSelected(true);
                                        selectedBMList.add(mBatsMenArrayList.get(position));
                                        selectedBMUpdated(position, true);
                                    } else {
                                        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                            Toast.makeText(mContext, "Max 5 Batsmen Are Allowed", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, "Max 5 Defender Are Allowed", Toast.LENGTH_SHORT).show();
                                        }
                                        totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    }

                                }
                                if (selectedBMList != null) {
                                    tvBatsMen.setText(selectedBMList.size() + "");
                                } else {
                                    tvBatsMen.setText("0");
                                }
                            } else {

                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                                    isSelected = isSelected + 1;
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

            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icons flip back before the search runs, so they change even when no
                    // matching entry is found.
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    // Players are matched by player id, ignoring case. A matching entry is
                    // removed, its credit refunded and its side's count reduced.
                    for (int i = 0; i < selectedBMList.size(); i++) {
                        if (selectedBMList.get(i).getPlayerId().equalsIgnoreCase(mBatsMenArrayList.get(position).getPlayerId())) {
                            selectedBMList.remove(i);
                            totalPoints = totalPoints - Double.parseDouble(mBatsMenArrayList.get(position).getCreditValue());
                            mBatsMenArrayList.get(position).setSelected(false);

                            // Any player not on firstTeamId is counted against team two, even when
                            // the name matches neither id.
                            if (mBatsMenArrayList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                teamOneCount = teamOneCount - 1;
                            } else {
                                teamTwoCount = teamTwoCount - 1;
                            }

                        }
                    }
                    // This is called whether or not an entry was removed above.
                    selectedBMUpdated(position, false);

                    if (selectedBMList != null) {
                        tvBatsMen.setText(selectedBMList.size() + "");
                    } else {
                        tvBatsMen.setText("0");
                    }
                }
            });

        }
    }
}
