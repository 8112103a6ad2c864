package com.dorlaza.spartans11.activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;

import java.util.ArrayList;

public class CreateTeamActivity extends AppCompatActivity {

    private class BatsmenTeamAdapter extends RecyclerView.Adapter<BatsmenTeamAdapter.BatsMenViewHoder> {

        ArrayList<TeamSelectionTeamDetailsModel> mBatsMenArrayList;

        @Override
        public int getItemCount() {
            // The list must be assigned before the RecyclerView asks for a count; while it is null
            // this throws NullPointerException.
            return mBatsMenArrayList.size();
        }

        private void getImageFromUrl() {
        }

        public class BatsMenViewHoder extends RecyclerView.ViewHolder {


            ImageView playerImage;
            ImageView playerType;
            TextView tvPlayerName, tvPlayerTeam, tvPlayerPoints;
            ImageView imgAdd, imgClose;
            LinearLayout llSelectedTeam;
            /**
             * Views are found once per holder, so rebinding a recycled row reuses these
             * references.
             */
            public BatsMenViewHoder(View view) {

                super(view);
                // Each cast assumes the row layout gives this id that view type, otherwise
                // ClassCastException.
                playerImage = (ImageView) view.findViewById(R.id.player_image);
                playerType = (ImageView) view.findViewById(R.id.img_player_type);
                tvPlayerName = (TextView) view.findViewById(R.id.tv_player_name);
                tvPlayerTeam = (TextView) view.findViewById(R.id.tv_team);
                tvPlayerPoints = (TextView) view.findViewById(R.id.tv_point);
                imgAdd = (ImageView) view.findViewById(R.id.img_add);
                imgClose = (ImageView) view.findViewById(R.id.img_close);
                llSelectedTeam = (LinearLayout) view.findViewById(R.id.ll_selected_player);
            }
        }
    }

}
