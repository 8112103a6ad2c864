package com.dorlaza.spartans11.activity;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;

import java.util.ArrayList;

public class FootBallCreateTeamActivity extends AppCompatActivity {

    private TextView tvPlayerNo, tvCreditLeft;
    int playersCount, teamOneCount, teamTwoCount;
    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>();
    int isSelected = 0;
    String firstTeamId;
    private class BowlerTeamadapter extends RecyclerView.Adapter<BowlerTeamadapter.BowlersViewHolder> {

        ArrayList<TeamSelectionTeamDetailsModel> mBowlersList;

        private ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersUpdated(int position, boolean isChecked) {

            // The count is rebuilt from all four selection lists on every call rather than
            // adjusted by one, so it always matches their combined size.
            playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() +
                    selectedBowlersList.size();
            if (mBowlersList.get(position).isSelected()) {
                // Only a selected player adds to a team tally. A case-insensitive match of the
                // player's country short name against firstTeamId counts toward team one; any
                // other value counts toward team two.
                if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId))
                    teamOneCount++;
                else
                    teamTwoCount++;
            }
            // Both labels are updated only when their views exist, so this can run before they are
            // bound.
            if (tvPlayerNo != null)
                tvPlayerNo.setText("" + (0 + playersCount) + "/11");
            if (tvCreditLeft != null) {
                // Credits left are 100 minus the summed salaries of all four lists. If the
                // salaries total 88, the label reads "12/100".
                tvCreditLeft.setText("" + (100 -
                        (
                                salaryCount(teamModels) +
                                        salaryCount(selectedARList) +
                                        salaryCount(selectedBMList) +
                                        salaryCount(selectedBowlersList)

                        ))
                        + "/" + 100);
            }
            // This returns the activity's own bowlers list, not a copy.
            return selectedBowlersList;
        }

        @Override
        public int getItemCount() {
            return mBowlersList.size();
        }

        public class BowlersViewHolder extends RecyclerView.ViewHolder {
            ImageView playerImage,playerType,imgAdd,imgClose;
            TextView tvPlayerName,tvPlayerTeam,tvPlayerPoints;
            LinearLayout llSelectedPlayer;
            public BowlersViewHolder(View view) {
                super(view);
                playerImage = (ImageView) view.findViewById(R.id.player_image);
                playerType = (ImageView) view.findViewById(R.id.img_player_type);
                tvPlayerName = (TextView) view.findViewById(R.id.tv_player_name);
                tvPlayerTeam = (TextView) view.findViewById(R.id.tv_team);
                tvPlayerPoints = (TextView)view.findViewById(R.id.tv_point);
                imgAdd = (ImageView) view.findViewById(R.id.img_add);
                imgClose = (ImageView)view.findViewById(R.id.img_close);
                llSelectedPlayer = (LinearLayout)view.findViewById(R.id.ll_selected_player);
            }
        }
    }

    private class AllRounderTeamAdapter extends RecyclerView.Adapter<AllRounderTeamAdapter.ARViewHolder> {

        ArrayList<TeamSelectionTeamDetailsModel> mARArryList;

        public AllRounderTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> arArryList) {
            mARArryList = arArryList;
        }

        @NonNull
        @Override
        public ARViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_teamplayer_list, null);

            // create ViewHolder

            final ARViewHolder viewHolder = new ARViewHolder(view);
            // Inflating with a null parent ignores the layout's root params, so full width is set
            // here.
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return viewHolder;
        }


    }

}
