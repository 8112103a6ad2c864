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

public class FootBallCreateTeamActivity extends AppCompatActivity{

    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>();

    String firstTeamId, secondTeamId;
    double totalPoints = 0;
    int teamOneCount, teamTwoCount, isSelected = 0;
    int playersCount;
    TextView tvBowler;
    Context mContext;


    /**
     * Adapter for the bowler list. Add and close clicks check the shared selection lists, credit
     * total and team counts of the activity, and update them.
     */
    private class BowlerTeamadapter extends RecyclerView.Adapter<BowlerTeamadapter.BowlersViewHolder> {

        ArrayList<TeamSelectionTeamDetailsModel> mBowlersList;

        @Override
        public void onBindViewHolder(@NonNull final BowlerTeamadapter.BowlersViewHolder holder, final int position) {

            holder.tvPlayerName.setText(mBowlersList.get(position).getPlayerFullName());
            holder.tvPlayerTeam.setText(mBowlersList.get(position).getCountryShortName());
            holder.tvPlayerPoints.setText(mBowlersList.get(position).getCreditValue());
            holder.playerType.setImageResource(R.drawable.ball);

            try {
                // The thumbnail URL is the image base, then "thumb/", then the player's api id,
                // then the image extension. Each image is resized and cropped to 50x50.
                Picasso.with(FootBallCreateTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" +mBowlersList.get(position).getApi_id()+URLConstants.IMAGE_EXTENSION)
                        .error(R.drawable.player)
                        .resize(50, 50)
                        .centerCrop()
                        .into(holder.playerImage);
            }catch (Exception e){
                // This handles exceptions thrown while building the request. Load failures at
                // runtime fall back to the error() image instead.
                holder.playerImage.setImageResource(R.drawable.spartan_icon);
            }

            // Holders are recycled, so both icons are set explicitly on every bind. Otherwise a
            // reused row could show another player's state.
            if(mBowlersList.get(position).isSelected()){
                holder.imgClose.setVisibility(View.VISIBLE);
                holder.imgAdd.setVisibility(View.GONE);
            }else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.imgClose.setVisibility(View.GONE);
            }

            // All listeners use the position captured when the row was bound.
            holder.playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full model goes into the GlobalData singleton before the activity
                    // starts. Only the player id travels in the Intent.
                    GlobalData.getInstance().setTeamSelectionTeamDetailsModel(mBowlersList.get(position));
                    Intent intent = new Intent(FootBallCreateTeamActivity.this, PlayerActivity.class);
                    intent.putExtra("playerId" ,mBowlersList.get(position).getPlayerId());
                    startActivity(intent);
                }
            });

            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // This counts every pick so far: keeper, BM, all-rounder and bowler lists. It
                    // is taken before this bowler is added, so it does not include them.
                    playersCount= teamModels.size()+selectedBMList.size()+selectedARList.size()+selectedBowlersList.size();

                    if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                        // Credits are added before the checks below, so every path that rejects
                        // the player must subtract the same value again. After a click,
                        // totalPoints should equal the summed credits of the selected players.
                        if(teamOneCount<7) {

                            totalPoints = totalPoints + Double.parseDouble(mBowlersList.get(position).getCreditValue());
                            // The credit cap is inclusive. For example, 99.5 already spent plus a
                            // 0.5 credit player gives exactly 100, which is accepted.
                            if (totalPoints <= 100) {


                                // Squad already holds 11 players in one of the allowed formations
                                if((teamModels.size()==1 && selectedBMList.size()==4 && selectedBowlersList.size()==3 && selectedARList.size()==3)||
                                        (teamModels.size()==1 && selectedBMList.size()==3 && selectedBowlersList.size()==4 && selectedARList.size()==3)||
                                        (teamModels.size()==1 && selectedBMList.size()==5 && selectedBowlersList.size()==3 && selectedARList.size()==2)||
                                        (teamModels.size()==1 && selectedBMList.size()==3 && selectedBowlersList.size()==5 && selectedARList.size()==2)||
                                        (teamModels.size()==1 && selectedBMList.size()==4 && selectedBowlersList.size()==5 && selectedARList.size()==1)||
                                        (teamModels.size()==1 && selectedBMList.size()==4 && selectedBowlersList.size()==4 & selectedARList.size()==2)||
                                        (teamModels.size()==1 && selectedBMList.size()==5 && selectedBowlersList.size()==4 && selectedARList.size()==1))
                                {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                                }else if((selectedARList.size()==0 &&  selectedBowlersList.size()==5 && selectedBMList.size()==4)||
                                        (selectedARList.size()==0 &&  selectedBowlersList.size()==4 && selectedBMList.size()==5)) {
                                    Toast.makeText(mContext, "Every team needs atleast 1 All-Rounder", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                }else if(selectedBowlersList.size()==4 && selectedARList.size()==3){

                                    Toast.makeText(mContext, "Max 4 bowlers are allowed when 3 all-rounders are selected", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                                }else if(playersCount >= 7) {

                            if (teamModels.size() < 1) {
                                        Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                            } else if (selectedBowlersList.size() < 5) {
                                holder.imgAdd.setVisibility(View.GONE);
                                holder.imgClose.setVisibility(View.VISIBLE);
                                // The model is flagged as selected so that a rebind of this row
                                // shows the close icon.
                                selectedBowlersList.add(mBowlersList.get(position));
                                    mBowlersList.get(position).setSelected(true);
                                selectedBowlersUpdated(position,true);

                            } else {
                                        Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                            }
                        }else{
                            if (selectedBowlersList.size() < 5) {
                                holder.imgAdd.setVisibility(View.GONE);
                                holder.imgClose.setVisibility(View.VISIBLE);
                                mBowlersList.get(position).setSelected(true);
                                selectedBowlersList.add(mBowlersList.get(position));
                                selectedBowlersUpdated(position,true);
                            }else{
                                Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                            }


                        }

                            // The counter shows how many bowlers are selected after this click,
                            // whether or not it succeeded.
                            if (selectedBowlersList != null) {
                                tvBowler.setText(selectedBowlersList.size() + "");
                            } else {
                                tvBowler.setText("0");
                            }

                            } else {
                                // Both branches refund the credit and show the same message.
                                // isSelected only records whether this warning has been shown
                                // before.
                                if(isSelected==0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    isSelected++;
                                }else{
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();

                        }
                    }
                    // This is a separate if, not an else-if. A player whose country matches
                    // neither team id passes both checks and nothing happens.
                    if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(secondTeamId)) {
                        if(teamTwoCount<7) {

                            totalPoints = totalPoints + Double.parseDouble(mBowlersList.get(position).getCreditValue());
                            // Same credit cap and squad rules as the first-team block.
                            if (totalPoints <= 100) {


                                // Squad already holds 11 players in one of the allowed formations
                                if((teamModels.size()==1 && selectedBMList.size()==4 && selectedBowlersList.size()==3 && selectedARList.size()==3)||
                                        (teamModels.size()==1 && selectedBMList.size()==3 && selectedBowlersList.size()==4 && selectedARList.size()==3)||
                                        (teamModels.size()==1 && selectedBMList.size()==5 && selectedBowlersList.size()==3 && selectedARList.size()==2)||
                                        (teamModels.size()==1 && selectedBMList.size()==3 && selectedBowlersList.size()==5 && selectedARList.size()==2)||
                                        (teamModels.size()==1 && selectedBMList.size()==4 && selectedBowlersList.size()==5 && selectedARList.size()==1)||
                                        (teamModels.size()==1 && selectedBMList.size()==4 && selectedBowlersList.size()==4 & selectedARList.size()==2)||
                                        (teamModels.size()==1 && selectedBMList.size()==5 && selectedBowlersList.size()==4 && selectedARList.size()==1))
                                {
                                    Toast.makeText(mContext, "Max 11 players allowed", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                                }else if((selectedARList.size()==0 &&  selectedBowlersList.size()==5 && selectedBMList.size()==4)||
                                        (selectedARList.size()==0 &&  selectedBowlersList.size()==4 && selectedBMList.size()==5)) {
                                    Toast.makeText(mContext, "Every team needs atleast 1 All-Rounder", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                }else if(selectedBowlersList.size()==4 && selectedARList.size()==3){

                                    Toast.makeText(mContext, "Max 4 bowlers are allowed when 3 all-rounders are selected", Toast.LENGTH_SHORT).show();
                                    totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                                }else if(playersCount >= 7) {

                                    if (teamModels.size() < 1) {
                                        Toast.makeText(mContext, "Please Select Wicket Keeper", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                                    } else if (selectedBowlersList.size() < 5) {
                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        selectedBowlersList.add(mBowlersList.get(position));
                                        mBowlersList.get(position).setSelected(true);
                                        selectedBowlersUpdated(position,true);

                                    } else {
                                        Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                                    }
                                }else{
                                    if (selectedBowlersList.size() < 5) {
                                        holder.imgAdd.setVisibility(View.GONE);
                                        holder.imgClose.setVisibility(View.VISIBLE);
                                        mBowlersList.get(position).setSelected(true);
                                        selectedBowlersList.add(mBowlersList.get(position));
                                        selectedBowlersUpdated(position,true);
                                    }else{
                                        Toast.makeText(mContext, "Max 5 Bowlers Are Allowed", Toast.LENGTH_SHORT).show();
                                        totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());

                                    }


                                }

                                if (selectedBowlersList != null) {
                                    tvBowler.setText(selectedBowlersList.size() + "");
                                } else {
                                    tvBowler.setText("0");
                                }

                            } else {
                                if(isSelected==0) {
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    isSelected++;
                                }else{
                                    totalPoints = Double.parseDouble(String.valueOf(totalPoints)) - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                                    Toast.makeText(mContext, "Insufficient Credits", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else {
                            Toast.makeText(mContext, "Max 7 players from 1 team", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            });

            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icons switch back before the list is searched, so the row shows add even
                    // if no match is found.
                    holder.imgClose.setVisibility(View.GONE);
                    holder.imgAdd.setVisibility(View.VISIBLE);
                    // Players are matched by id, ignoring case. Every match refunds its credit and
                    // lowers the count of its team.
                    for(int i=0;i<selectedBowlersList.size();i++){
                        if(selectedBowlersList.get(i).getPlayerId().equalsIgnoreCase(mBowlersList.get(position).getPlayerId())){
                            selectedBowlersList.remove(i);
                            totalPoints = totalPoints - Double.parseDouble(mBowlersList.get(position).getCreditValue());
                            mBowlersList.get(position).setSelected(false);
                            // A player whose country is not firstTeamId is counted against team
                            // two.
                            if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId)) {
                                teamOneCount--;
                            }else {
                                teamTwoCount--;
                            }
                        }
                    }
                    // This runs once per close click, after the list has been updated, whatever
                    // the number of matches.
                    selectedBowlersUpdated(position,false);



                    if(selectedBowlersList != null) {
                        tvBowler.setText(selectedBowlersList.size()+"");
                    }else{
                        tvBowler.setText("0");
                    }
                }
            });

        }
    }

}
