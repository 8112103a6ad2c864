/*
 * Shows one player's profile and points for each match. The header comes from the player model
 * already stored in GlobalData. The match history is fetched from the server with the season,
 * match and game type also held there, plus the "playerId" extra. A successful, non-empty reply
 * goes to PlayerMatchAdapter, and the first entry's score fills the total; without network only an
 * alert is shown.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.PlayerMatchAdapter;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.TeamSelectionPostModel;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.dorlaza.spartans11.model.User;
import com.dorlaza.spartans11.model.playersresponse.PlayerInfo;
import com.dorlaza.spartans11.model.playersresponse.PlayerMacthes;
import com.dorlaza.spartans11.model.playersresponse.PlayersResponse;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class PlayerActivity extends AppCompatActivity {
    RecyclerView playerListView;
    ArrayList<User> playerList;
    TextView tv_credits, tvbatType, tvHandType, tv_total_points;
    ImageView profile_icon, iconBat;
    PlayerMatchAdapter adapter;
    TeamSelectionTeamDetailsModel playerDetails;
    /**
     * Replaced by the server's list once the details arrive.
     */
    ArrayList<PlayerMacthes> playerMatchesList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player);
        tv_credits = (TextView) findViewById(R.id.tv_credits);
        tvbatType = (TextView) findViewById(R.id.tv_bat_type);
        tvHandType = (TextView) findViewById(R.id.tv_hand_type);
        profile_icon = (ImageView) findViewById(R.id.profile_icon);
        tv_total_points = (TextView) findViewById(R.id.tv_total_points);
        iconBat = (ImageView) findViewById(R.id.icon_bat);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView toolTitle = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);
        toolTitle.setText("Players");
        playerList = new ArrayList<>();
        playerListView = (RecyclerView) findViewById(R.id.player_points_history);
        final LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getApplicationContext());
        playerListView.setLayoutManager(recyclerLayoutManager);
        // When offline, both the header and the request are skipped.
        if (NetworkUtils.isInNetwork(this)) {
            playerDetails = (GlobalData.getInstance().getTeamSelectionTeamDetailsModel());
            // Role codes map to labels and icons: 1 is Batsman, 2 is Bowler, 3 is Keeper, and any
            // other value, such as 0 or 4, is All Rounder.
            if (playerDetails.getPlayerRole() == 1) {
                tvbatType.setText("Batsman");
                iconBat.setImageResource(R.drawable.icon_bat);
            } else if (playerDetails.getPlayerRole() == 2) {
                tvbatType.setText("Bowler");
                iconBat.setImageResource(R.drawable.newball);
            } else if (playerDetails.getPlayerRole() == 3) {
                tvbatType.setText("Keeper");
                iconBat.setImageResource(R.drawable.wicketnew);
            } else {
                tvbatType.setText("All Rounder");
                iconBat.setImageResource(R.drawable.newbatnball);
            }
            tvHandType.setText(playerDetails.getCountryShortName());
            tv_credits.setText(playerDetails.getCreditValue());
            // The image URL is the base image URL, then the player key, then the fixed extension;
            // if loading fails the default profile drawable is shown, and fit() scales the image
            // to the view.
            Picasso.with(this)
                    .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + playerDetails.getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                    .error(R.drawable.profile).fit().into(profile_icon);
            getPlayersDetails();
        } else {
            AlertUtils.showAlertInternet(getString(R.string.no_internet), this);
        }
    }

    /**
     * Callers pass only a non-empty list, so get(0) always exists; the total shown is the first
     * entry's score.
     */
    private void prepareAdapter(ArrayList<PlayerMacthes> playerMatchesList, PlayerInfo result) {
        tv_total_points.setText(playerMatchesList.get(0).getScore());
        adapter = new PlayerMatchAdapter(this, playerMatchesList, result);
        playerListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests this player's match points and fills the list; the dialog blocks input until a
     * reply or failure arrives and is dismissed on every path.
     */
    private void getPlayersDetails() {
        TeamSelectionPostModel teamSelectionPostModel = new TeamSelectionPostModel();
        teamSelectionPostModel.setSeasonId(GlobalData.getInstance().getSeasonId());
        teamSelectionPostModel.setMatchId(GlobalData.getInstance().getMatchId());
        teamSelectionPostModel.setGameType(GlobalData.getInstance().getTypeOfGame());
        teamSelectionPostModel.setPlayerId(getIntent().getStringExtra("playerId"));
        JavaApiService retroClient = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");
        // getDrawable(int, Theme) exists only from API 21, so older devices keep the default
        // spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            Drawable drawable = getResources().getDrawable(R.drawable.animationnew, null);

            pDialog.setIndeterminateDrawable(drawable);

        }
        pDialog.show();
        retroClient.getPlayerDetails(teamSelectionPostModel).enqueue(new retrofit2.Callback<PlayersResponse>() {
            @Override
            public void onResponse(Call<PlayersResponse> call, Response<PlayersResponse> response) {
                // Without a body, for example on a non-2xx reply, the dialog closes and nothing is
                // shown.
                if (response.body() == null) {
                    pDialog.dismiss();
                    return;
                }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    PlayerInfo result = response.body().getResult();
                    if (result != null) {
                        playerMatchesList = result.getPlayerPoints();
                        // A null or empty points list leaves the list view without an adapter and
                        // the total unset.
                        if (playerMatchesList != null && !playerMatchesList.isEmpty()) {
                            prepareAdapter(playerMatchesList, result);
                        }
                    }
                } else {
                    // Error code "SpartansVAL02" shows the session alert from Utility; any other
                    // error shows the server's message.
                    if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                        Utility.sessionAlert(PlayerActivity.this);
                    } else {
                        AlertUtils.showAlert(response.body().getErrorMessage(), PlayerActivity.this);
                    }
                }
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<PlayersResponse> call, Throwable t) {
                // A network or parsing failure shows the exception's message.
                pDialog.dismiss();
                Toast.makeText(PlayerActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


}
