/*
 * Shows the points each player scored in the current match. onCreate reads the team logo file
 * names and match name from the launching intent and loads both logos with Picasso. If the device
 * is online, it asks viewPlayerPoints for points using the match and season ids held in the
 * GlobalData singleton, with a blocking progress dialog open while it waits. A non-empty result
 * gets a new PlayerPointsAdapter on the RecyclerView; an empty one swaps the list for the no-data
 * text. Swipe-to-refresh calls getPlayerPoints, which repeats the same request and rebuilds the
 * adapter.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.dorlaza.spartans11.model.playerpoints.PlayerPointsTeamDetails;
import com.dorlaza.spartans11.model.playerslistpackage.PlayersListRestResponseModel;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The request code in onCreate and in getPlayerPoints both assign pDialog and read it again inside
 * their callbacks, so a callback dismisses whichever dialog the field holds when the response
 * arrives.
 */
public class PlayerPointsActivity extends AppCompatActivity {

    RecyclerView rvPlayerPoints;
    PlayerPointsAdapter pointsAdapter;

    ImageView ivTeamOneLogo;
    ImageView ivTeamTwoLogo;

    String teamOneLogo;
    String teamTwoLogo;

    String teamOneName;
    String teamTwoName;

    TextView tvGameTitle;
    TextView tvLeagueMatchTime;
    TextView tvNodata;

    ProgressDialog pDialog;
    SwipeRefreshLayout swipeRefreshLayout;

    ArrayList<PlayerPointsTeamDetails> teamDetailsArrayList = new ArrayList<>();
    ArrayList<PlayerPointsTeamDetails> matchDetailsList = new ArrayList<>();
    /**
     * Holds the list from the first load only; results from a swipe refresh go into a local list
     * in getPlayerPoints and never reach this field.
     */
    ArrayList<TeamSelectionTeamDetailsModel> playerDetailsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_points);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivTeamOneLogo = (ImageView) findViewById(R.id.iv_team_one_logo);
        ivTeamTwoLogo = (ImageView) findViewById(R.id.iv_team_two_logo);
        tvGameTitle = (TextView) findViewById(R.id.tv_game_title);
        tvLeagueMatchTime = (TextView) findViewById(R.id.tv_league_match_time);
        rvPlayerPoints = (RecyclerView) findViewById(R.id.rv_player_points);
        tvNodata = (TextView) findViewById(R.id.tv_nodata);
        swipeRefreshLayout = findViewById(R.id.swipe_refersh_layout);
        // The logo extras are file names, not URLs; they are joined to a fixed image path below to
        // form the URL Picasso loads.
        teamOneLogo = getIntent().getStringExtra("teamOneLogo");
        teamTwoLogo = getIntent().getStringExtra("teamTwoLogo");


        tvGameTitle.setText(getIntent().getStringExtra("matchName"));

        // fit() scales the image to the ImageView's measured size, and Picasso waits for layout
        // before loading.
        Picasso.with(PlayerPointsActivity.this).load("http://cdn.example/assets/images/" + teamOneLogo).fit().into(ivTeamOneLogo);
        Picasso.with(PlayerPointsActivity.this).load("http://cdn.example/assets/images/" + teamTwoLogo).fit().into(ivTeamTwoLogo);


        // The network check covers both the first request and the refresh listener, so when
        // offline only the alert is shown and no refresh listener is registered.
        if (NetworkUtils.isInNetwork(PlayerPointsActivity.this)) {
            JavaApiService service = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
            pDialog = new ProgressDialog(this);
            // A non-cancelable dialog cannot be dismissed by back or by touching outside it, so
            // only the callbacks below close it.
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");
            // The two-argument getDrawable(id, theme) exists only from API 21 (Lollipop), so older
            // devices skip the custom animation and keep the default spinner.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
            }
            pDialog.show();
            // The ids are read from GlobalData when the call is built, so the match must be set
            // there before this activity starts. enqueue runs the call in the background, and
            // Retrofit on Android delivers the callbacks on the main thread, so they can update
            // views directly.
            service.viewPlayerPoints(GlobalData.getInstance().getMatchId(), GlobalData.getInstance().getSeasonId())
                    .enqueue(new Callback<PlayersListRestResponseModel>() {
                        @Override
                        public void onResponse(Call<PlayersListRestResponseModel> call, Response<PlayersListRestResponseModel> response) {
                            // A null body comes from a non-2xx response or an empty body; the
                            // dialog is dismissed here because the early return skips the dismiss
                            // at the end of this method.
                            if (response.body() == null) {
                                pDialog.dismiss();
                                Toast.makeText(PlayerPointsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The status check ignores case, so "success" and "SUCCESS" both take
                            // the success branch.
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                playerDetailsList = response.body().getResult();
                                if (playerDetailsList.size() != 0) {
                                    tvNodata.setVisibility(View.GONE);
                                    rvPlayerPoints.setVisibility(View.VISIBLE);
                                    // The adapter keeps a reference to playerDetailsList rather
                                    // than a copy, and a new adapter and layout manager are built
                                    // on every successful load.
                                    pointsAdapter = new PlayerPointsAdapter(playerDetailsList);
                                    rvPlayerPoints.setAdapter(pointsAdapter);
                                    LinearLayoutManager manager = new LinearLayoutManager(PlayerPointsActivity.this);
                                    rvPlayerPoints.setLayoutManager(manager);
                                } else {
                                    rvPlayerPoints.setVisibility(View.GONE);
                                    tvNodata.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // One specific error code also opens Utility.sessionAlert; every
                                // non-success status, that code included, shows the server's error
                                // message as a toast.
                                if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                                    Utility.sessionAlert(PlayerPointsActivity.this);
                                }
                                Toast.makeText(PlayerPointsActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            // Reached after both the success and error branches, so every response
                            // with a body closes the dialog.
                            pDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<PlayersListRestResponseModel> call, Throwable t) {
                            pDialog.dismiss();
                            Toast.makeText(PlayerPointsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

            // getPlayerPoints only starts the asynchronous call, so setRefreshing(false) runs
            // right away and hides the swipe spinner at once while the progress dialog covers the
            // wait.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getPlayerPoints();
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        } else {
            AlertUtils.showAlertInternet(getString(R.string.no_internet), this);
        }


    }



    /**
     * Repeats the request made in onCreate but does not check the network itself; it is only
     * reached through the refresh listener, which is registered only when the device was online at
     * creation. Unlike onCreate, it dismisses the dialog as the first step of onResponse, so every
     * response path closes it before any branch runs.
     */
    public  void getPlayerPoints(){
        JavaApiService service = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();
        service.viewPlayerPoints(GlobalData.getInstance().getMatchId(), GlobalData.getInstance().getSeasonId())
                .enqueue(new Callback<PlayersListRestResponseModel>() {
                    @Override
                    public void onResponse(Call<PlayersListRestResponseModel> call, Response<PlayersListRestResponseModel> response) {
                        pDialog.dismiss();
                        if (response.body() == null) {
                            Toast.makeText(PlayerPointsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            ArrayList<TeamSelectionTeamDetailsModel> newPlayersList = new ArrayList<>();
                            newPlayersList = response.body().getResult();
                            // For example, an empty result list hides the RecyclerView and shows
                            // tvNodata, and the previous adapter stays attached but hidden.
                            if(newPlayersList.size()!=0) {
                                tvNodata.setVisibility(View.GONE);
                                rvPlayerPoints.setVisibility(View.VISIBLE);
                                pointsAdapter = new PlayerPointsAdapter(newPlayersList);
                                rvPlayerPoints.setAdapter(pointsAdapter);
                                LinearLayoutManager manager = new LinearLayoutManager(PlayerPointsActivity.this);
                                rvPlayerPoints.setLayoutManager(manager);
                            }
                            else{
                                rvPlayerPoints.setVisibility(View.GONE);
                                tvNodata.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                                Utility.sessionAlert(PlayerPointsActivity.this);
                            }
                            Toast.makeText(PlayerPointsActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PlayersListRestResponseModel> call, Throwable t) {
                        pDialog.dismiss();
                        Toast.makeText(PlayerPointsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Binds one row per entry of the list it was given; getItemCount reads that list's size on
     * each call, so the row count follows the list object passed in.
     */
    private class PlayerPointsAdapter extends RecyclerView.Adapter<PlayerPointsAdapter.MyViewHolder> {

        ArrayList<TeamSelectionTeamDetailsModel> mPlayersDetailsList = new ArrayList<>();

        public PlayerPointsAdapter(ArrayList<TeamSelectionTeamDetailsModel> mArrPlayersDetails) {
            mPlayersDetailsList = mArrPlayersDetails;
        }


        @NonNull
        @Override
        public PlayerPointsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the root layout params from the XML, so
            // full-width, wrap-height params are set explicitly to keep rows from shrinking to
            // their content width.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_players_points, null);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new PlayerPointsActivity.PlayerPointsAdapter.MyViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.tvPlayerName.setText(mPlayersDetailsList.get(position).getPlayerFullName());
            holder.tvTeam.setText(mPlayersDetailsList.get(position).getTeamName());
            holder.tvPoints.setText(mPlayersDetailsList.get(position).getTotalScore());

            // The icon depends on both the game type and the player type. With game type "1",
            // types 1, 2 and 3 show bat, ball and wicket, and any other type shows batnball. With
            // game type "2", types 1, 4 and 3 show c_def, c_mid and c_gk, and any other type, for
            // example "2", shows c_st. For any other game type the icon is not set here, so a
            // recycled holder keeps the image from its earlier row.
            if(GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {

                if (mPlayersDetailsList.get(position).getType().equalsIgnoreCase("1")) {
                    holder.ivPlayerType.setImageResource(R.drawable.bat);
                } else if (mPlayersDetailsList.get(position).getType().equalsIgnoreCase("2")) {
                    holder.ivPlayerType.setImageResource(R.drawable.ball);
                } else if (mPlayersDetailsList.get(position).getType().equalsIgnoreCase("3")) {
                    holder.ivPlayerType.setImageResource(R.drawable.wicket);
                } else {
                    holder.ivPlayerType.setImageResource(R.drawable.batnball);
                }
            }
            else if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("2")){
                if (mPlayersDetailsList.get(position).getType().equalsIgnoreCase("1")) {
                    holder.ivPlayerType.setImageResource(R.drawable.c_def);
                } else if (mPlayersDetailsList.get(position).getType().equalsIgnoreCase("4")) {
                    holder.ivPlayerType.setImageResource(R.drawable.c_mid);
                } else if (mPlayersDetailsList.get(position).getType().equalsIgnoreCase("3")) {
                    holder.ivPlayerType.setImageResource(R.drawable.c_gk);
                } else {
                    holder.ivPlayerType.setImageResource(R.drawable.c_st);
                }
            }


            // The photo URL is the image base URL, then the player key, then the image extension.
            // If loading fails the profile drawable is shown instead, and the image is resized to
            // 40 by 40 pixels and center-cropped.
            Picasso.with(PlayerPointsActivity.this)
                    .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + mPlayersDetailsList.get(position).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                    .error(R.drawable.profile)
                    .resize(40, 40)
                    .centerCrop().into(holder.ivPlayer);
        }

        @Override
        public int getItemCount() {
            return mPlayersDetailsList.size();
        }


        /**
         * Looks up the five row views once, when the row is inflated, so that onBindViewHolder
         * only sets their content.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvPlayerName;
            TextView tvTeam;
            TextView tvPoints;
            ImageView ivPlayer;
            ImageView ivPlayerType;

            public MyViewHolder(View view) {
                super(view);
                ivPlayer = view.findViewById(R.id.player_image);
                ivPlayerType = view.findViewById(R.id.img_player_type);
                tvPlayerName = view.findViewById(R.id.tv_player_name);
                tvTeam = view.findViewById(R.id.tv_team);
                tvPoints = view.findViewById(R.id.tv_point);

            }
        }
    }
}
