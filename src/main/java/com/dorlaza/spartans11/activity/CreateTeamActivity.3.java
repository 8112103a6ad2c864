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

/**
 * Builds a squad from four selection lists under a 100-credit budget and a limit of 7 players per
 * side. teamModels acts as the keeper slot: it must hold one entry once seven players are picked.
 */
public class CreateTeamActivity extends AppCompatActivity {

    // UI components
    TextView tvBowler;

    // Common components
    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<TeamSelectionTeamDetailsModel>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<TeamSelectionTeamDetailsModel>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<TeamSelectionTeamDetailsModel>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<TeamSelectionTeamDetailsModel>();

    Context mContext;
    String firstTeamId, secondTeamId;
    /**
     * These hold how many picks come from each side. Adds are refused once a side reaches 7, and
     * removals in this adapter lower them.
     */
    int teamOneCount, teamTwoCount, playersCount;
    /**
     * This is the running sum of credits for accepted picks. Every refused pick must subtract what
     * was added up front, or the budget drifts.
     */
    double totalPoints = 0;
    /**
     * Despite its name, this counts over-budget refusals, and this listener only ever moves it
     * from 0 to 1.
     */
    int isSelected = 0;

    private class BowlerTeamadapter extends RecyclerView.Adapter<BowlerTeamadapter.BowlersViewHolder> {
        ArrayList<TeamSelectionTeamDetailsModel> mBowlersList;

        @Override
        public void onBindViewHolder(@NonNull final BowlersViewHolder holder, final int position) {

            holder.tvPlayerName.setText(mBowlersList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mBowlersList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mBowlersList.get(position).getCreditValue());

            // A game type of "1" uses the ball icon and bowler wording, and any other value uses
            // the mid-field ones. A null type throws here.
            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                holder.playerType.setImageResource(R.drawable.ball);
            } else {
                holder.playerType.setImageResource(R.drawable.c_mid);
            }

            // Picasso reports load failures through error(R.drawable.player). The catch only
            // covers exceptions thrown while the request is built.
            try {
                Picasso.with(CreateTeamActivity.this)
                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + mBowlersList.get(position).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player)
                        .resize(50, 50)
                        .centerCrop()
                        .into(holder.playerImage);
            } catch (Exception e) {
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }

            // Both icons are set on every bind because holders are recycled and would otherwise
            // keep the previous row's state.
            if (mBowlersList.get(position).isSelected()) {
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }

            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped model goes into the GlobalData singleton in addition to the
                    // playerId extra.
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mBowlersList.get(position));
                    Intent i = new Intent(CreateTeamActivity.this, PlayerActivity.class);
                    i.putExtra("playerId", mBowlersList.get(position).getPlayerId());
                    startActivity(i);
                }
            });

            // Credits are added up front and taken back whenever the player is rejected
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This counts the picks made before this tap across all four lists. It feeds
                    // the keeper rule below and is recomputed on every tap, so it is never stale.
                    playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();

                    // A player whose short name matches neither team id passes both blocks without
                    // being added. The match is case-insensitive.
                    if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        if (teamOneCount < 7) {
                            // parseDouble throws on a credit value that is null or not numeric,
                            // and nothing in this listener catches it.
                            totalPoints = totalPoints + Double.parseDouble(mBowlersList.get(position).getCreditValue());

                            // The budget of 100 is inclusive. A running total of 92.5 plus a 7.5
                            // credit (100) is accepted, while plus 8 (100.5) is refused and
                            // reversed.
                            if (totalPoints <= 100) {
                                // Each combination listed here adds up to a full eleven (for
                                // example 1 + 4 + 3 + 3 = 11), so any further pick is refused and
                                // its credit, added just above, is taken back.
                                if ((teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 && selectedARList.size() == 1) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 && selectedARList.size() == 1)
                                ) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                } else if (selectedARList.size() == 0 && selectedBowlersList.size() == 5 && selectedBMList.size() == 4 || selectedARList.size() == 0 && selectedBowlersList.size() == 4 && selectedBMList.size() == 5) {
                                    Toast.makeText(mContext, "Every team needs atleast 1 Forward", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                } else if (selectedBowlersList.size() == 4 && selectedARList.size() == 3) {
                                    if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                        Toast.makeText(mContext, "Max 4 bowlers are allowed when 3 all-rounders are selected", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, "Max 4 Mid-Fielder are allowed when 3 Forward are selected", Toast.LENGTH_SHORT).show();
                                    }
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                } else {
                                    // No keeper is demanded for the first seven picks. For
                                    // example, 0 + 4 + 2 + 1 = 7 picked with teamModels empty
                                    // means the eighth pick is refused until a keeper is chosen.
                                    if (playersCount >= 7) {
                                        if (teamModels.size() < 1) {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Please Select Goal_Keeper", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                        } else {
                                            // This is the hard cap of five bowlers, checked even
                                            // after all the combination rules above.
                                            if (selectedBowlersList.size() < 5) {
                                                holder.imgAdd.setVisibility(View.GONE);
                                                holder.imgClose.setVisibility(View.VISIBLE);
                                                selectedBowlersList.add(mBowlersList.get(position));
                                                mBowlersList.get(position).setSelected(true);
                                                // This runs only after the player is both in
                                                // selectedBowlersList and flagged as selected.
                                                selectedBowlersUpdated(position, true);
                                            } else {
                                                if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                    Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(mContext, "Max 5 Mid-Fielder Are Allowed", Toast.LENGTH_SHORT).show();
                                                }
                                                totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                            }
                                        }
                                    } else {
                                        if (selectedBowlersList.size() < 5) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);
                                            mBowlersList.get(position).setSelected(true);
                                            selectedBowlersList.add(mBowlersList.get(position));
                                            selectedBowlersUpdated(position, true);
                                        } else {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Max 5 Mid-Fielder Are Allowed", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                        }
                                    }
                                }
                                if (selectedBowlersList != null) {
                                    // The counter is refreshed on every within-budget tap, whether
                                    // the pick was accepted or refused.
                                    tvBowler.setText(selectedBowlersList.size() + "");
                                } else {
                                    tvBowler.setText("0");
                                }
                            } else {
                                // Both branches subtract the credit and show the same toast. The
                                // only difference is that the first over-budget refusal raises
                                // isSelected from 0 to 1.
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    // Converting the double to a String and back gives the same
                                    // value, so this is a plain subtraction of the credit.
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // The credit has not been added on this path yet, so there is nothing
                            // to take back.
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // This is a separate if, not an else, so it mirrors the first-team block for
                    // the other side.
                    if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if (teamTwoCount < 7) {
                            totalPoints = totalPoints + Double.parseDouble(mBowlersList.get(position).getCreditValue());

                            if (totalPoints <= 100) {
                                if ((teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 3 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 4 && selectedARList.size() == 3) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 3 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 3 && selectedBowlersList.size() == 5 && selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 5 && selectedARList.size() == 1) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 4 && selectedBowlersList.size() == 4 & selectedARList.size() == 2) ||
                                        (teamModels.size() == 1 && selectedBMList.size() == 5 && selectedBowlersList.size() == 4 && selectedARList.size() == 1)
                                ) {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                } else if (selectedARList.size() == 0 && selectedBowlersList.size() == 5 && selectedBMList.size() == 4 || selectedARList.size() == 0 && selectedBowlersList.size() == 4 && selectedBMList.size() == 5) {
                                    Toast.makeText(mContext, "Every team needs atleast 1 Forward", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                } else if (selectedBowlersList.size() == 4 && selectedARList.size() == 3) {
                                    if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                        Toast.makeText(mContext, "Max 4 bowlers are allowed when 3 all-rounders are selected", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, "Max 4 Mid-Fielder are allowed when 3 Forward are selected", Toast.LENGTH_SHORT).show();
                                    }
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                } else {
                                    if (playersCount >= 7) {
                                        if (teamModels.size() < 1) {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Please Select Goal_Keeper", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                        } else {
                                            if (selectedBowlersList.size() < 5) {
                                                holder.imgAdd.setVisibility(View.GONE);
                                                holder.imgClose.setVisibility(View.VISIBLE);
                                                selectedBowlersList.add(mBowlersList.get(position));
                                                mBowlersList.get(position).setSelected(true);
                                                selectedBowlersUpdated(position, true);
                                            } else {
                                                if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                    Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(mContext, "Max 5 Mid-Fielder Are Allowed", Toast.LENGTH_SHORT).show();
                                                }
                                                totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                            }
                                        }
                                    } else {
                                        if (selectedBowlersList.size() < 5) {
                                            holder.imgAdd.setVisibility(View.GONE);
                                            holder.imgClose.setVisibility(View.VISIBLE);
                                            mBowlersList.get(position).setSelected(true);
                                            selectedBowlersList.add(mBowlersList.get(position));
                                            selectedBowlersUpdated(position, true);
                                        } else {
                                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                                Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "Max 5 Mid-Fielder Are Allowed", Toast.LENGTH_SHORT).show();
                                            }
                                            totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                        }
                                    }
                                }
                                if (selectedBowlersList != null) {
                                    tvBowler.setText(selectedBowlersList.size() + "");
                                } else {
                                    tvBowler.setText("0");
                                }
                            } else {
                                if (isSelected == 0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    isSelected++;
                                } else {
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            // The icons flip back before the search, so the add icon shows even if no entry
            // matches.
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    for (int i = 0; i < selectedBowlersList.size(); i++) {
                        // Matching is by player id, ignoring case. Each match takes back its
                        // credit and lowers one side count.
                        if (selectedBowlersList.get(i).getPlayerId().equalsIgnoreCase(mBowlersList.get(position).getPlayerId())) {
                            selectedBowlersList.remove(i);
                            totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                            mBowlersList.get(position).setSelected(false);
                            if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                teamOneCount = teamOneCount - 1;
                            } else {
                                teamTwoCount = teamTwoCount - 1;
                            }
                        }
                    }
                    // This is called even when nothing was removed from the list.
                    selectedBowlersUpdated(position, false);
                    if (selectedBowlersList != null) {
                        tvBowler.setText(selectedBowlersList.size() + "");
                    } else {
                        tvBowler.setText("0");
                    }
                }
            });
        }
    }

}
