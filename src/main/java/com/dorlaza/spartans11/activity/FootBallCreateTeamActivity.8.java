package com.dorlaza.spartans11.activity;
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

    //    set teams adapters class
    private class BatsmenTeamAdapter extends RecyclerView.Adapter<BatsmenTeamAdapter.BatsMenViewHoder> {

        ArrayList<TeamSelectionTeamDetailsModel> mBatsMenArrayList;

        /**
         * One row per list element.
         */
        @Override
        public int getItemCount() {
            return mBatsMenArrayList.size();
        }

        @Override
        public BatsMenViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            // Passing false keeps the parent's layout params but leaves attaching to RecyclerView;
            // true would add the row to the parent now, and RecyclerView rejects a child that
            // already has a parent.
            View view = mInflater.inflate(R.layout.team_player_list_item, parent, false);
            return new BatsMenViewHoder(view);
        }

        @Override
        public void onBindViewHolder(BatsMenViewHoder holder, int position) {
        }

        private void getImageFromUrl() {
        }

        /**
         * Looks up each row's child views once, when the row is inflated, so that rebinding a
         * recycled row reuses these references instead of searching the layout again.
         */
        public class BatsMenViewHoder extends RecyclerView.ViewHolder {

            ImageView playerImage, playerType, imgAdd, imgClose;
            TextView tvPlayerName, tvPlayerTeam, tvPlayerPoints;
            LinearLayout llSelectedTeam;

            public BatsMenViewHoder(View view) {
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
}
