/*
 * Shows the points breakdown of one user team in a league fixture. onCreate fills the header
 * (title, two logos, team names and game title) from the GlobalData singleton, so that singleton
 * must already hold the selected league entry. getTeamData then posts the stored user id with
 * series, fixture, league and team ids, and blocks the screen with a progress dialog until either
 * callback runs. On a "true" status, the scoreboard and captain data go to PlayerPointsAdapter,
 * which draws one row per player with a role icon, a name marked (C) or (VC), points and a
 * thumbnail.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.PlayerDetailAdapter;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.User;
import com.dorlaza.spartans11.model.leaderboardresponse.CapData;
import com.dorlaza.spartans11.model.playerpoints.PlayerPointsDetails;
import com.dorlaza.spartans11.model.playerpoints.PlayerPointsMainModel;
import com.dorlaza.spartans11.model.playerpoints.PlayerPointsPostDataModel;
import com.dorlaza.spartans11.retrofit.ApiService;
import com.dorlaza.spartans11.retrofit.RestService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamDetailActivity extends AppCompatActivity {

FloatingActionButton fbDownloadPdf;
RecyclerView playerListView;
    ArrayList<User> playerList;
    PlayerDetailAdapter adapter;
    /**
     * Both lists are replaced by the server response in getTeamData before they reach the adapter.
     */
    ArrayList<PlayerPointsDetails> playerDetailsList = new ArrayList<>();
    ArrayList<CapData> capData = new ArrayList<>();
    ArrayList<CapData> capDataList= new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegating to onBackPressed makes the toolbar arrow and the system back button
                // behave the same.
                onBackPressed();
            }
        });

        TextView titleText = toolbar.findViewById(R.id.custom_toolbar_title);
        titleText.setText(GlobalData.getGlobalData().getAlluserleagues().getTeam_display_name());


        ImageView imgOne = findViewById(R.id.img_one);
        ImageView imgTwo = findViewById(R.id.img_two);

        // The logo file names from GlobalData are appended to a fixed image base; Picasso loads
        // them asynchronously and fit scales each to its ImageView's size.
        Picasso.with(this)
                .load("http://assets.example/images/"+ GlobalData.getInstance().getLogoOne())
                .fit()
                .into(imgOne);

        Picasso.with(this)
                .load("http://assets.example/images/"+GlobalData.getInstance().getLogoTwo())
                .fit()
                .into(imgTwo);

        TextView team1 = findViewById(R.id.tv_team1);
        team1.setText(GlobalData.getInstance().getTeamName1());

        TextView team2 = findViewById(R.id.tv_team2);
        team2.setText(GlobalData.getInstance().getTeamName2());

        TextView gametitle = findViewById(R.id.game_title);
        gametitle.setText(GlobalData.getInstance().getGametitle());

        playerList = new ArrayList<>();

        playerListView = findViewById(R.id.member_list);

        // The request is made only when a network is available; otherwise an alert is shown and
        // the list keeps no adapter, so it stays empty.
        if (NetworkUtils.isInNetwork(this)) {
            getTeamData();
        } else {
            AlertUtils.showAlertInternet(getString(R.string.no_internet), this);
        }

    }

    public void getTeamData() {
        PlayerPointsPostDataModel obj = new PlayerPointsPostDataModel();

        SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
        // The user id falls back to "" when nothing is stored under "userid".
        obj.setUserid(sharedPreferences.getString("userid", ""));
        obj.setSeriesid(GlobalData.getInstance().getSeriesid());
        obj.setFixtureid(GlobalData.getInstance().getAlluserleagues().getFixtureId());
        obj.setLeagueid(GlobalData.getInstance().getAlluserleagues().getLeagueId());
        obj.setTeamid(GlobalData.getInstance().getAlluserleagues().getTeamId());

        ApiService apiService = RestService.createService(ApiService.class);

        // The dialog is not cancelable and is dismissed in both onResponse and onFailure, so the
        // screen is unblocked whichever way the call ends.
        final ProgressDialog pDialog = new ProgressDialog(this);

        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");
        // The animated indeterminate drawable is applied only on Lollipop and later, since
        // getDrawable(int, Theme) exists only from that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();

        apiService.getPlayerForTeam(obj).enqueue(new Callback<PlayerPointsMainModel>() {
            @Override
            public void onResponse(Call<PlayerPointsMainModel> call, Response<PlayerPointsMainModel> response) {
                pDialog.dismiss();
                if (response.body() == null) {
                    Toast.makeText(TeamDetailActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // This endpoint signals success with the status "true", unlike the "success"
                // checked in the other screens.
                if (response.body().getStatus().equalsIgnoreCase("true")) {

                    PlayerPointsDetails playerPointsDetails = response.body().getData();
                    playerDetailsList = playerPointsDetails.getScoreboard1();
                    capDataList = playerPointsDetails.getCap_data();

                    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

                    // A new adapter is built for each successful response, pairing the captain
                    // data with the scoreboard rows.
                    PlayerPointsAdapter adapter = new PlayerPointsAdapter(capDataList, playerDetailsList);

                    playerListView.setLayoutManager(layoutManager);
                    playerListView.setAdapter(adapter);
                } else {
                    // The session error code shows the session alert only; any other error toasts
                    // the server's message.
                    if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                        Utility.sessionAlert(TeamDetailActivity.this);
                    } else {
                        Toast.makeText(TeamDetailActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PlayerPointsMainModel> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(TeamDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Draws one row per scoreboard entry; every row reads capData.get(0), so the captain data must
     * hold at least one entry.
     */
    public class PlayerPointsAdapter extends RecyclerView.Adapter<PlayerPointsAdapter.MyViewHolder> {

        ArrayList<PlayerPointsDetails> mPlayersDetailsList;
        ArrayList<CapData> capData= new ArrayList<>();

        public  PlayerPointsAdapter(ArrayList<CapData> capData,ArrayList<PlayerPointsDetails> mPlayersDetailsList) {
            this.mPlayersDetailsList = mPlayersDetailsList;
            this.capData=capData;
        }

        @NonNull
        @Override
        public PlayerPointsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with a null parent, so explicit LayoutParams are set to give each row full
            // width and wrapped height.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_players_points, null);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(lp);
            PlayerPointsAdapter.MyViewHolder vh = new PlayerPointsAdapter.MyViewHolder(itemView);
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull PlayerPointsAdapter.MyViewHolder holder, int position) {

            holder.tvTeam.setText(mPlayersDetailsList.get(position).getTeam());
            // The type codes pick the role icon: "1" bat, "2" ball, "3" wicket, and any other
            // value bat-and-ball.
            if(mPlayersDetailsList.get(position).getType().equalsIgnoreCase("1"))
            {
                holder.ivPlayerType.setImageResource(R.drawable.bat);
            }
            else if(mPlayersDetailsList.get(position).getType().equalsIgnoreCase("2"))
            {
                holder.ivPlayerType.setImageResource(R.drawable.ball);
            }
            else if(mPlayersDetailsList.get(position).getType().equalsIgnoreCase("3"))
            {
                holder.ivPlayerType.setImageResource(R.drawable.wicket);
            }
            else
            {
                holder.ivPlayerType.setImageResource(R.drawable.batnball);
            }
            // The captain match is tested first, so a player id matching both captain and
            // vice-captain gets (C); points are total_score plus captain_bonus, both parsed as
            // doubles, e.g. "42" and "42" give 84.0.
            if(capData.get(0).getCapPid().equalsIgnoreCase(mPlayersDetailsList.get(position).getPlayer_id()))
            {
                holder.tvPlayerName.setText(mPlayersDetailsList.get(position).getPlayer()+ "(C)");
                double capPoint= (Double.parseDouble(mPlayersDetailsList.get(position).getTotal_score())) +(Double.parseDouble(mPlayersDetailsList.get(position).getCaptain_bonus()));

                holder.tvPoints.setText(String.valueOf(capPoint));
            }
            else if(capData.get(0).getVcapPid().equalsIgnoreCase(mPlayersDetailsList.get(position).getPlayer_id()))
            {
                holder.tvPlayerName.setText(mPlayersDetailsList.get(position).getPlayer()+"(VC)");
                double  vCapPoint= (Double.parseDouble(mPlayersDetailsList.get(position).getTotal_score())) +(Double.parseDouble(mPlayersDetailsList.get(position).getVcaptain_bonus()));

                holder.tvPoints.setText(String.valueOf(vCapPoint));
            }
            else
            {
                // Other players show the server's total string unchanged, so "50" appears as "50",
                // while (C)/(VC) rows show String.valueOf of a double, such as "50.0".
                holder.tvPlayerName.setText(mPlayersDetailsList.get(position).getPlayer());
                holder.tvPoints.setText(mPlayersDetailsList.get(position).getTotal_score());

            }

            // The thumbnail URL joins the image base, "thumb/", the player's api id and the image
            // extension; on a load error the profile drawable is shown, and the image is resized
            // to 40x40 and center-cropped.
            Picasso.with(TeamDetailActivity.this)
                    .load(RestService.BASE_URL_IMAGE + "thumb/" + mPlayersDetailsList.get(position).getApi_id() + URLConstants.IMAGE_EXTENSION)
                    .error(R.drawable.profile)
                    .resize(40,40)
                    .centerCrop()
                    .into(holder.ivPlayer);
            }

        @Override
        public int getItemCount()
        {

            // The row count follows the scoreboard list alone; capData does not affect it.
            return mPlayersDetailsList.size();
        }

        /**
         * Holds each row's views, looked up once when the row is inflated so binding doesn't
         * search the hierarchy again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvTeam, tvPlayerName, tvPoints;
            ImageView ivPlayerType, ivPlayer;

            public MyViewHolder(View itemView) {
                super(itemView);
                ivPlayer = itemView.findViewById(R.id.player_image);
                ivPlayerType = itemView.findViewById(R.id.img_player_type);
                tvPlayerName = itemView.findViewById(R.id.tv_player_name);
                tvTeam = itemView.findViewById(R.id.tv_team);
                tvPoints = itemView.findViewById(R.id.tv_point);

            }
        }
    }
}
