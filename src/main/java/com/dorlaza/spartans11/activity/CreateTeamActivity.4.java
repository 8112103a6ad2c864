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

public class CreateTeamActivity extends AppCompatActivity {
    private class AllRounderTeamAdapter extends RecyclerView.Adapter<AllRounderTeamAdapter.ARViewHolder> {

        ArrayList<TeamSelectionTeamDetailsModel> mARArryList;

        public AllRounderTeamAdapter(ArrayList<TeamSelectionTeamDetailsModel> mARArryList) {
            this.mARArryList = mARArryList;
        }

        @NonNull
        @Override
        public ARViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflating with no parent drops the root layout's own params, so the next line sets
            // full width and wrap-content height explicitly.
            View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teamplayer_list, null);
            mView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ARViewHolder mARViewHolder = new ARViewHolder(mView);

            return mARViewHolder;
        }
    }
    int teamOneCount, teamTwoCount;
    int playersCount;
    String firstTeamId;
    ArrayList<TeamSelectionTeamDetailsModel> teamModels = new ArrayList<>();
    private TextView tvCreditLeft;
    private TextView tvPlayerNo;
    int isSelected = 0;
    ArrayList<TeamSelectionTeamDetailsModel> selectedBMList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedARList = new ArrayList<>();
    ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersList = new ArrayList<>();


    private class BowlerTeamadapter extends RecyclerView.Adapter<BowlerTeamadapter.BowlersViewHolder> {

        ArrayList<TeamSelectionTeamDetailsModel> mBowlersList;

        private ArrayList<TeamSelectionTeamDetailsModel> selectedBowlersUpdated(int position, boolean isAdd) {

            // Recomputed from all four lists on every call, so it counts the whole team, e.g. 4 +
            // 3 + 2 + 2 = 11.
            playersCount = teamModels.size() + selectedBMList.size() + selectedARList.size() + selectedBowlersList.size();

            // Team tallies only ever rise here; a player whose short name doesn't match
            // firstTeamId, ignoring case, counts toward team two.
            if (mBowlersList.get(position).isSelected()) {
                if (mBowlersList.get(position).getCountryShortName().equalsIgnoreCase(firstTeamId))
                    teamOneCount = teamOneCount + 1;
                else
                    teamTwoCount = teamTwoCount + 1;
            }

            // Labels are updated only once they have been assigned.
            if (tvPlayerNo != null) {
                // Addition runs left to right, so the count is summed before "/11" is appended: 7
                // players gives "7/11".
                tvPlayerNo.setText(playersCount + 0 + "/11");
            }
            if (tvCreditLeft != null) {
                // Credits left are 100 minus the salaries across all four lists; spending 85 shows
                // "15/100".
                tvCreditLeft.setText((100 - (salaryCount(teamModels) + salaryCount(selectedARList) + salaryCount(selectedBMList) + salaryCount(selectedBowlersList))) + "/100");
            }

            // Hands back the activity's own list, so the caller sees the same selection.
            return selectedBowlersList;
        }


        @Override
        public int getItemCount() {
            return mBowlersList.size();
        }

        /**
         * Looks up the row's views once so each bind can reuse them.
         */
        public class BowlersViewHolder extends RecyclerView.ViewHolder {
            ImageView playerImage, playerType, imgAdd, imgClose;
            TextView tvPlayerName, tvPlayerTeam, tvPlayerPoints;
            LinearLayout llSelectedPlayer;

            public BowlersViewHolder(View itemView) {
                super(itemView);
                playerImage = itemView.findViewById(R.id.player_image);
                playerType = itemView.findViewById(R.id.img_player_type);
                tvPlayerName = itemView.findViewById(R.id.tv_player_name);
                tvPlayerTeam = itemView.findViewById(R.id.tv_team);
                tvPlayerPoints = itemView.findViewById(R.id.tv_point);
                imgAdd = itemView.findViewById(R.id.img_add);
                imgClose = itemView.findViewById(R.id.img_close);
                llSelectedPlayer = itemView.findViewById(R.id.ll_selected_player);
            }
        }
    }

}
