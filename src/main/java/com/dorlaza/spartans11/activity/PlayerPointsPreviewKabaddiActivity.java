/*
 * Shows a team preview with Defender, All-Rounders and Raiders headings. One network request
 * fetches the user's chosen players for the current match, and the callback sorts them by role
 * into lists. It then fills fixed rows of the pitch layout with each player's name, points, team
 * colour and photo. Identifiers for the request come from the GlobalData singleton, so that state
 * must be set before this screen starts. Captain and vice-captain ids found in the response decide
 * which rows get blinking C or VC badges. A progress dialog, held in a field shared by onCreate
 * and the callbacks, blocks the screen until a response or failure arrives.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.leaderboardresponse.CapData;
import com.dorlaza.spartans11.model.playerpoints.PlayerPointsDetails;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * In this activity the user can view player points and the captain / vice-captain markers
 ***/
public class PlayerPointsPreviewKabaddiActivity extends AppCompatActivity {

    /**
     * Created only when the network check passes, and dismissed by both callbacks. The callbacks
     * therefore rely on onCreate having created and shown it first.
     */
    ProgressDialog pDialog;
    LinearLayout llPich;
    /**
     * Holds an empty list until onResponse assigns the response's result list to it. The two loops
     * in the callback walk this list in response order.
     */
    ArrayList<PlayerPointsDetails> playerDetailsList = new ArrayList<>();
    ArrayList<CapData> capData = new ArrayList<>();
    /**
     * capId and viceCapId come from the Captain and Vicecaptain rows of the response, and stay
     * null when such a row is absent. keepperCapId is the id of the player whose role is neither
     * "1" nor "2". It is compared against both ids to badge that player's row.
     */
    String capId, viceCapId, keeperViceCapBouns, keeperCapBouns, keepperCapId;

    TextView tvOne, tvTwo, tvThree, tvFour;
    /**
     * teamone and teamtwo decide each row's background colour. totalScore and imagepath hold the
     * points and photo key of the player whose role is neither "1" nor "2".
     */
    String teamone, teamtwo, totalScore, imagepath;
    /**
     * Filled by appending in onResponse and never cleared. The single request per onCreate keeps
     * each list to one response's players. List position, not player id, decides which numbered
     * row and badge view a player gets.
     */
    ArrayList<PlayerPointsDetails> batsManArrayList = new ArrayList<>();
    ArrayList<PlayerPointsDetails> bowlsArrayList = new ArrayList<>();
    ArrayList<PlayerPointsDetails> allRoundersArrayList = new ArrayList<>();
    /**
     * Name and country of the player outside roles "1" and "2". With several such players, each
     * loop pass overwrites these, so the last one in the response wins.
     */
    String keppername, kepperTeamName;

    /**
     * Loaded once in onCreate and shared by every badge that receives a C or VC marker.
     */
    Animation animationBlink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view id used later in the callback comes from this layout. Each lookup is cast
        // straight to TextView, RelativeLayout or ImageView, so the layout's view types must match
        // those casts.
        setContentView(R.layout.activity_player_points_kabaddi_preview);

        llPich = (LinearLayout) findViewById(R.id.ll_ground_image);

        TextView tv_Teamname = (TextView) findViewById(R.id.tv_Teamname);
        // The team name is shown at once from GlobalData, before the request and whatever its
        // outcome.
        tv_Teamname.setText(GlobalData.getInstance().getTeamName());

        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through the same back handling as the system back button rather
                // than calling finish() directly.
                onBackPressed();

            }
        });

        animationBlink = AnimationUtils.loadAnimation(this, R.anim.blink_animation_repeat);
        // Both team names are read once here. The callback compares each player's country name
        // against them case-insensitively to pick a background.
        teamone = GlobalData.getInstance().getTeamOne();
        teamtwo = GlobalData.getInstance().getTeamtwo();

        tvOne = (TextView) findViewById(R.id.pt_one);
        tvThree = (TextView) findViewById(R.id.pt_three);
        tvFour = (TextView) findViewById(R.id.pt_four);

        tvOne.setText("Defender");
        tvThree.setText("All-Rounders");
        tvFour.setText("Raiders");

        // Without connectivity, no request is made and pDialog is never created. The else branch
        // only shows an alert, leaving the screen with just the team name and headings.
        if (NetworkUtils.isInNetwork(PlayerPointsPreviewKabaddiActivity.this)) {
            // createService returns an implementation of the JavaApiService interface, used for
            // the single request below.
            JavaApiService apiService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);

            pDialog = new ProgressDialog(PlayerPointsPreviewKabaddiActivity.this);
            // Not cancelable, so back cannot dismiss it while the request is pending. Only the
            // callbacks close it.
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");
            // Resources.getDrawable(int, Theme) exists from API 21, hence the version check. Older
            // devices keep the dialog's default indeterminate look.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
            }
            pDialog.show();

            // Arguments go in the order the API method declares: user id, season id, match id,
            // user team id and game type, all read from GlobalData. enqueue runs the call off the
            // main thread, and Retrofit on Android delivers both callbacks on the main thread.
            // That is why the view updates inside them can touch views directly.
            apiService.getPlayersForPreview(GlobalData.getInstance().getuId(), GlobalData.getInstance().getSeasonId(), GlobalData.getInstance().getMatchId(), GlobalData.getInstance().getUserTeamId(),GlobalData.getInstance().getTypeOfGame()).enqueue(new Callback<PlayerPointsDetails>() {

                @Override
                public void onResponse(Call<PlayerPointsDetails> call, Response<PlayerPointsDetails> response) {
                    // A null body occurs for a non-2xx response or a missing body. The HTTP status
                    // message is shown and the screen closes. The dialog is dismissed here because
                    // this path returns before the shared dismiss at the end of onResponse.
                    if (response.body() == null) {
                        pDialog.dismiss();
                        Toast.makeText(PlayerPointsPreviewKabaddiActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    // Status is compared case-insensitively. Any other status falls through to the
                    // error-code branches further down.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Success with a null or empty result is handled like an error: the
                        // payload's message is shown and the screen closes.
                        if (response.body().getResult() != null && response.body().getResult().size() != 0) {

                            playerDetailsList = response.body().getResult();

                            // The first pass only records the captain and vice-captain ids; the
                            // role split is a separate pass. If the response holds more than one
                            // Captain or Vicecaptain row, the last one's id is kept.
                            for (int i = 0; i < playerDetailsList.size(); i++) {

                                if (playerDetailsList.get(i).getPlayerType().equalsIgnoreCase("Captain")) {
                                    capId = playerDetailsList.get(i).getPlayerId();
                                } else if (playerDetailsList.get(i).getPlayerType().equalsIgnoreCase("Vicecaptain")) {
                                    viceCapId = playerDetailsList.get(i).getPlayerId();
                                }


                            }
                            // The second pass splits players by the role text. "1" goes to
                            // bowlsArrayList, "2" to allRoundersArrayList, and anything else to
                            // the single-player fields. Example: roles [2, 1, 3, 2] put entries 0
                            // and 3 in allRoundersArrayList, entry 1 in bowlsArrayList, and entry
                            // 2 in the single-player fields.
                            for (int i = 0; i < playerDetailsList.size(); i++) {

                                // The role is matched as text, so only exactly "1" or "2"
                                // (ignoring case) selects a list. Any other value, such as "3",
                                // reaches the else branch.
                                if (playerDetailsList.get(i).getPlayerRole().equalsIgnoreCase("1")){
                                    bowlsArrayList.add(playerDetailsList.get(i));

                                }else if (playerDetailsList.get(i).getPlayerRole().equalsIgnoreCase("2")) {
                                    allRoundersArrayList.add(playerDetailsList.get(i));
                                } else {
                                        // These are plain fields overwritten on every match, not a
                                        // list. Only the last player outside roles "1" and "2"
                                        // ends up on the single-player row.
                                        keppername = playerDetailsList.get(i).getPlayerName();
                                        totalScore = playerDetailsList.get(i).getTotalScore();
                                        imagepath=playerDetailsList.get(i).getPlayerKey();
                                        keepperCapId = playerDetailsList.get(i).getPlayerId();
                                        kepperTeamName = playerDetailsList.get(i).getCountryName();
                                }
                            }
                            // Runs only after both loops, because it needs capId from the first
                            // loop and keepperCapId from the second. Neither check is
                            // null-guarded, so the response must contain a Captain row and a
                            // Vicecaptain row.
                            if (capId.equalsIgnoreCase(keepperCapId)) {
                                ((TextView) findViewById(R.id.tv_keeper_cap_name)).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_keeper_cap_name)).setText("C");
                                ((TextView) findViewById(R.id.tv_keeper_cap_name)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));

                                ((TextView) findViewById(R.id.tv_keeper_cap_name)).startAnimation(animationBlink);

                            }
                            // Runs after the captain test on the same view. If both ids equal this
                            // player's id, the text ends as VC but keeps the C background set
                            // above. The VC path never sets a background, so a vice-captain alone
                            // shows the layout's default badge look.
                            if (viceCapId.equalsIgnoreCase(keepperCapId)) {
                                ((TextView) findViewById(R.id.tv_keeper_cap_name)).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_keeper_cap_name)).setText("VC");
                                ((TextView) findViewById(R.id.tv_keeper_cap_name)).startAnimation(animationBlink);

                            }

                            // Captain and vice-captain tests are independent ifs, so one player
                            // matching both ends with VC text over the C background. An entry at
                            // position 4 or later matches no index test and gets no badge.
                            for (int i = 0; i < allRoundersArrayList.size(); i++) {

                                // Matched on the player id text, ignoring case.
                                // String.equalsIgnoreCase returns false for a null argument, so a
                                // null capId or viceCapId simply never matches here.
                                if (allRoundersArrayList.get(i).getPlayerId().equalsIgnoreCase(capId)) {

                                    // The badge view is chosen by the player's position in
                                    // allRoundersArrayList, not by player id. Positions 0 to 3
                                    // have badge views.
                                    if (i ==0) {
                                        ((TextView) findViewById(R.id.tv_bat_allcapone)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_allcapone)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_allcapone)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));

                                        ((TextView) findViewById(R.id.tv_bat_allcapone)).startAnimation(animationBlink);

                                    }
                                    if (i == 1) {
                                        ((TextView) findViewById(R.id.tv_bat_allcaptwo)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_allcaptwo)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_allcaptwo)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));

                                        ((TextView) findViewById(R.id.tv_bat_allcaptwo)).startAnimation(animationBlink);

                                    }
                                    if (i == 2 ) {
                                        ((TextView) findViewById(R.id.tv_bat_allcapthree)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_allcapthree)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_allcapthree)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));

                                        ((TextView) findViewById(R.id.tv_bat_allcapthree)).startAnimation(animationBlink);
                                    }
                                    if (i == 3) {
                                        ((TextView) findViewById(R.id.tv_bat_allcapfour)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_allcapfour)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_allcapfour)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                                        ((TextView) findViewById(R.id.tv_bat_allcapfour)).startAnimation(animationBlink);
                                    }
                                }
                                if (allRoundersArrayList.get(i).getPlayerId().equalsIgnoreCase(viceCapId)) {

                                    if (i == 0) {
                                        ((TextView) findViewById(R.id.tv_bat_allcapone)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_allcapone)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_allcapone)).startAnimation(animationBlink);
                                    }
                                    if (i ==1) {
                                        ((TextView) findViewById(R.id.tv_bat_allcaptwo)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_allcaptwo)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_allcaptwo)).startAnimation(animationBlink);
                                    }

                                    if (i == 2) {
                                        ((TextView) findViewById(R.id.tv_bat_allcapthree)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_allcapthree)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_allcapthree)).startAnimation(animationBlink);
                                    }
                                    if (i == 3) {
                                        ((TextView) findViewById(R.id.tv_bat_allcapfour)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_allcapfour)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_allcapfour)).startAnimation(animationBlink);
                                    }
                                }

                            }

                            // Role 1 players' badges follow the role 2 rule: by position in
                            // bowlsArrayList, with "VC" replacing "C" when both ids match.
                            for (int i = 0; i < bowlsArrayList.size(); i++) {
                                // Only positions 0 to 2 have badge views in this list, matching
                                // the three role "1" rows. A captain at position 3 or later gets
                                // no marker.
                                if (bowlsArrayList.get(i).getPlayerId().equalsIgnoreCase(capId)) {
                                    if (i == 0) {
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapone)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapone)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapone)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapone)).startAnimation(animationBlink);
                                    }
                                    if (i == 1) {
                                        ((TextView) findViewById(R.id.tv_bat_bowlcaptwo)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_bowlcaptwo)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_bowlcaptwo)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                                        ((TextView) findViewById(R.id.tv_bat_bowlcaptwo)).startAnimation(animationBlink);
                                    }
                                    if (i == 2) {
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapthree)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapthree)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapthree)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapthree)).startAnimation(animationBlink);
                                    }
                                }
                                // Same rule as above for the vice-captain: position 0, 1 or 2
                                // picks the badge, and the text is set without changing its
                                // background.
                                if (bowlsArrayList.get(i).getPlayerId().equalsIgnoreCase(viceCapId)) {
                                    if (i == 0) {
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapone)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapone)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapone)).startAnimation(animationBlink);
                                    }
                                    if (i == 1) {
                                        ((TextView) findViewById(R.id.tv_bat_bowlcaptwo)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_bowlcaptwo)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_bowlcaptwo)).startAnimation(animationBlink);
                                    }
                                    if (i == 2) {
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapthree)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapthree)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapthree)).startAnimation(animationBlink);
                                    }
                                }
                            }

                            ((TextView) findViewById(R.id.tv_wicket_keeper_name)).setText(keppername);
                            ((TextView) findViewById(R.id.tv_keeper_points)).setText(totalScore);

                            // A null country name leaves the layout's default background. The
                            // teamone and teamtwo checks are separate ifs, so if both team names
                            // equal the country name, the blue background from the second check
                            // wins.
                            if (kepperTeamName != null && kepperTeamName.equalsIgnoreCase(teamone)){
                                ((RelativeLayout) findViewById(R.id.rl_kepper_layout)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                            }
                            if (kepperTeamName != null && kepperTeamName.equalsIgnoreCase(teamtwo)){
                                ((RelativeLayout) findViewById(R.id.rl_kepper_layout)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                            }

                            // The photo URL is a fixed image base, plus the player key, plus
                            // URLConstants.IMAGE_EXTENSION. Picasso loads it asynchronously,
                            // resizes and centre-crops it to 40 by 40 pixels, and shows the
                            // bigcontest drawable if loading fails. A null imagepath is
                            // concatenated as the text "null".
                            Picasso.with(PlayerPointsPreviewKabaddiActivity.this).load("http://images.example/assets/images/"+imagepath+ URLConstants.IMAGE_EXTENSION)
                                    .error(R.drawable.bigcontest)
                                    .resize(40, 40).centerCrop()
                                    .into((ImageView) findViewById(R.id.img_cap));

                            ((TextView) findViewById(R.id.tv_bowl_one)).setText(bowlsArrayList.get(0).getPlayerName());
                            ((TextView) findViewById(R.id.tv_bowler_points_one)).setText(bowlsArrayList.get(0).getTotalScore());

                            // The first role "1" row is filled with no size check, so the response
                            // must hold at least one role "1" player. Unlike the single-player
                            // row, these country checks call equalsIgnoreCase on the country name
                            // directly, so each such entry needs a non-null country name.
                            if (bowlsArrayList.get(0).getCountryName().equalsIgnoreCase(teamone)){
                                ((RelativeLayout) findViewById(R.id.rl_bowler_one)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                            }
                            if (bowlsArrayList.get(0).getCountryName().equalsIgnoreCase(teamtwo)){
                                ((RelativeLayout) findViewById(R.id.rl_bowler_one)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                            }


                            // Same URL pattern and Picasso settings as the single-player photo,
                            // applied to the first role "1" player.
                            Picasso.with(PlayerPointsPreviewKabaddiActivity.this).load("http://images.example/assets/images/"+bowlsArrayList.get(0).getPlayerKey()+URLConstants.IMAGE_EXTENSION)
                                    .error(R.drawable.bigcontest)
                                    .resize(40, 40).centerCrop()
                                    .into((ImageView) findViewById(R.id.img_bowlone));



                            // A team may have one to three role 1 players; rows without one are hidden.
                            if (bowlsArrayList.size() > 1) {
                                ((TextView) findViewById(R.id.tv_bowl_two)).setText(bowlsArrayList.get(1).getPlayerName());
                                ((TextView) findViewById(R.id.tv_bowler_points_two)).setText(bowlsArrayList.get(1).getTotalScore());

                                if (bowlsArrayList.get(1).getCountryName().equalsIgnoreCase(teamone)){
                                    ((RelativeLayout) findViewById(R.id.rl_bowler_two)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (bowlsArrayList.get(1).getCountryName().equalsIgnoreCase(teamtwo)){
                                    ((RelativeLayout) findViewById(R.id.rl_bowler_two)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }

                                Picasso.with(PlayerPointsPreviewKabaddiActivity.this).load("http://images.example/assets/images/"+bowlsArrayList.get(1).getPlayerKey()+URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40).centerCrop()
                                        .into((ImageView) findViewById(R.id.img_bowltwo));
                            } else {
                                ((RelativeLayout) findViewById(R.id.rl_bowler_two)).setVisibility(View.GONE);
                            }
                            // Three rows exist for role "1" players. A fourth or later role "1"
                            // entry has no row and is not shown, although it can still have been
                            // considered in the badge loop above.
                            if (bowlsArrayList.size() > 2) {
                                ((TextView) findViewById(R.id.tv_bowl_three)).setText(bowlsArrayList.get(2).getPlayerName());
                                ((TextView) findViewById(R.id.tv_bowler_points_three)).setText(bowlsArrayList.get(2).getTotalScore());

                                if (bowlsArrayList.get(2).getCountryName().equalsIgnoreCase(teamone)){
                                    ((RelativeLayout) findViewById(R.id.rl_bowler_three)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (bowlsArrayList.get(2).getCountryName().equalsIgnoreCase(teamtwo)){
                                    ((RelativeLayout) findViewById(R.id.rl_bowler_three)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }
                                Picasso.with(PlayerPointsPreviewKabaddiActivity.this).load("http://images.example/assets/images/"+bowlsArrayList.get(2).getPlayerKey()+URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40).centerCrop()
                                        .into((ImageView) findViewById(R.id.img_bowlthree));
                            } else {
                                ((RelativeLayout) findViewById(R.id.rl_bowler_three)).setVisibility(View.GONE);
                            }

                            // Shows one all-rounder row per entry and hides the unused rows. The
                            // fourth row, hidden in the layout, shows a fourth entry; a longer list
                            // falls through to the final else, which hides the first three rows.
                            if (allRoundersArrayList.size()==3 || allRoundersArrayList.size()==4) {
                                // Three and four entries share this fill of the first three rows.
                                // The fourth row is handled at the end of this branch.
                                Picasso.with(PlayerPointsPreviewKabaddiActivity.this).load("http://images.example/assets/images/"+allRoundersArrayList.get(0).getPlayerKey()+URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40).centerCrop()
                                        .into((ImageView) findViewById(R.id.img_allone));

                                Picasso.with(PlayerPointsPreviewKabaddiActivity.this).load("http://images.example/assets/images/" + allRoundersArrayList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40).centerCrop()
                                        .into((ImageView) findViewById(R.id.img_all_two));

                                Picasso.with(PlayerPointsPreviewKabaddiActivity.this).load("http://images.example/assets/images/" + allRoundersArrayList.get(2).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40).centerCrop()
                                        .into((ImageView) findViewById(R.id.img_allthree));

                                ((TextView) findViewById(R.id.tv_all_one)).setText(allRoundersArrayList.get(0).getPlayerName());
                                ((TextView) findViewById(R.id.tv_all_two)).setText(allRoundersArrayList.get(1).getPlayerName());
                                ((TextView) findViewById(R.id.tv_all_three)).setText(allRoundersArrayList.get(2).getPlayerName());

                                ((TextView) findViewById(R.id.tv_all_points_one)).setText(allRoundersArrayList.get(0).getTotalScore());
                                ((TextView) findViewById(R.id.tv_all_points_two)).setText(allRoundersArrayList.get(1).getTotalScore());
                                ((TextView) findViewById(R.id.tv_all_points_three)).setText(allRoundersArrayList.get(2).getTotalScore());

                                if (allRoundersArrayList.get(0).getCountryName().equalsIgnoreCase(teamone)) {
                                    ((RelativeLayout) findViewById(R.id.rl_allrounder_one)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (allRoundersArrayList.get(0).getCountryName().equalsIgnoreCase(teamtwo)) {
                                    ((RelativeLayout) findViewById(R.id.rl_allrounder_one)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }

                                if (allRoundersArrayList.get(1).getCountryName().equalsIgnoreCase(teamone)) {
                                    ((RelativeLayout) findViewById(R.id.rl_allrounder_two)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (allRoundersArrayList.get(1).getCountryName().equalsIgnoreCase(teamtwo)) {
                                    ((RelativeLayout) findViewById(R.id.rl_allrounder_two)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }

                                if (allRoundersArrayList.get(2).getCountryName().equalsIgnoreCase(teamone)) {
                                    ((RelativeLayout) findViewById(R.id.rl_allrounder_three)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (allRoundersArrayList.get(2).getCountryName().equalsIgnoreCase(teamtwo)) {
                                    ((RelativeLayout) findViewById(R.id.rl_allrounder_three)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }
                                // Only this branch makes rl_all_four visible. With any other count
                                // it keeps whatever visibility the layout gives it.
                                if (allRoundersArrayList.size()==4) {
                                    ((RelativeLayout) findViewById(R.id.rl_all_four)).setVisibility(View.VISIBLE);
                                    Picasso.with(PlayerPointsPreviewKabaddiActivity.this).load("http://images.example/assets/images/" + allRoundersArrayList.get(3).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                            .error(R.drawable.bigcontest)
                                            .resize(40, 40).centerCrop()
                                            .into((ImageView) findViewById(R.id.img_allfour));
                                    ((TextView) findViewById(R.id.tv_all_four)).setText(allRoundersArrayList.get(3).getPlayerName());
                                    ((TextView) findViewById(R.id.tv_all_points_four)).setText(allRoundersArrayList.get(3).getTotalScore());
                                    if (allRoundersArrayList.get(3).getCountryName().equalsIgnoreCase(teamone)) {
                                        ((RelativeLayout) findViewById(R.id.rl_allrounder_four)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                    }
                                    if (allRoundersArrayList.get(3).getCountryName().equalsIgnoreCase(teamtwo)) {
                                        ((RelativeLayout) findViewById(R.id.rl_allrounder_four)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                    }
                                }
                            }else if (allRoundersArrayList.size()==2){
                                ((TextView) findViewById(R.id.tv_all_one)).setText(allRoundersArrayList.get(0).getPlayerName());
                                ((TextView) findViewById(R.id.tv_all_two)).setText(allRoundersArrayList.get(1).getPlayerName());

                                // For two entries, rows one and two are filled and the third row
                                // is hidden. rl_all_four is left as the layout defines it.
                                Picasso.with(PlayerPointsPreviewKabaddiActivity.this).load("http://images.example/assets/images/"+allRoundersArrayList.get(0).getPlayerKey()+URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40).centerCrop()
                                        .into((ImageView) findViewById(R.id.img_allone));

                                Picasso.with(PlayerPointsPreviewKabaddiActivity.this).load("http://images.example/assets/images/"+allRoundersArrayList.get(1).getPlayerKey()+URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40).centerCrop()
                                        .into((ImageView) findViewById(R.id.img_all_two));

                                ((RelativeLayout)findViewById(R.id.rl_all_three)).setVisibility(View.GONE);

                                ((TextView) findViewById(R.id.tv_all_points_two)).setText(allRoundersArrayList.get(1).getTotalScore());
                                ((TextView) findViewById(R.id.tv_all_points_one)).setText(allRoundersArrayList.get(0).getTotalScore());
                                // Same two-check colour rule as the other rows. A country name
                                // matching neither team keeps the layout's default background.
                                if (allRoundersArrayList.get(0).getCountryName().equalsIgnoreCase(teamone)) {
                                    ((RelativeLayout) findViewById(R.id.rl_allrounder_one)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (allRoundersArrayList.get(0).getCountryName().equalsIgnoreCase(teamtwo)) {
                                    ((RelativeLayout) findViewById(R.id.rl_allrounder_one)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }

                                if (allRoundersArrayList.get(1).getCountryName().equalsIgnoreCase(teamone)) {
                                    ((RelativeLayout) findViewById(R.id.rl_allrounder_two)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (allRoundersArrayList.get(1).getCountryName().equalsIgnoreCase(teamtwo)) {
                                    ((RelativeLayout) findViewById(R.id.rl_allrounder_two)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }

                            }else if (allRoundersArrayList.size()==1){
                                ((TextView) findViewById(R.id.tv_all_one)).setText(allRoundersArrayList.get(0).getPlayerName());
                                ((TextView) findViewById(R.id.tv_all_points_one)).setText(allRoundersArrayList.get(0).getTotalScore());

                                // For one entry, only the first row is filled and rows two and
                                // three are hidden.
                                Picasso.with(PlayerPointsPreviewKabaddiActivity.this).load("http://images.example/assets/images/"+allRoundersArrayList.get(0).getPlayerKey()+URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40).centerCrop()
                                        .into((ImageView) findViewById(R.id.img_allone));

                                ((RelativeLayout)findViewById(R.id.rl_all_two)).setVisibility(View.GONE);
                                ((RelativeLayout)findViewById(R.id.rl_all_three)).setVisibility(View.GONE);

                                if (allRoundersArrayList.get(0).getCountryName().equalsIgnoreCase(teamone)) {
                                    ((RelativeLayout) findViewById(R.id.rl_allrounder_one)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (allRoundersArrayList.get(0).getCountryName().equalsIgnoreCase(teamtwo)) {
                                    ((RelativeLayout) findViewById(R.id.rl_allrounder_one)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }

                            }else {
                                ((RelativeLayout)findViewById(R.id.rl_all_one)).setVisibility(View.GONE);
                                ((RelativeLayout)findViewById(R.id.rl_all_two)).setVisibility(View.GONE);
                                ((RelativeLayout)findViewById(R.id.rl_all_three)).setVisibility(View.GONE);
                            }


                        } else {
                            // Uses getMessage from the success payload. The non-success branches
                            // below use getErrorMessage instead.
                            Toast.makeText(PlayerPointsPreviewKabaddiActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    } else if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                        // This error code shows Utility.sessionAlert instead of a toast. Unlike
                        // the other error paths, it does not call finish() here, so any further
                        // navigation is up to that alert.
                        Utility.sessionAlert(PlayerPointsPreviewKabaddiActivity.this);
                    } else {
                        // Any other non-success status shows the server's error message and closes
                        // the screen.
                        Toast.makeText(PlayerPointsPreviewKabaddiActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    // A shared dismiss for every path that reaches the end of onResponse,
                    // including those that called finish(). finish() only schedules the close, so
                    // the dialog is still attached when this runs.
                    pDialog.dismiss();
                }


                // Retrofit calls this for transport errors, such as no connection or a timeout, or
                // when the request or response cannot be processed, rather than for HTTP error
                // statuses.
                @Override
                public void onFailure(Call<PlayerPointsDetails> call, Throwable t) {

                    // Unlike the response error paths, a failure does not finish the activity. It
                    // shows the exception message and leaves the screen open with the layout's
                    // default contents.
                    pDialog.dismiss();
                    Toast.makeText(PlayerPointsPreviewKabaddiActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Only an alert is shown. The user stays on this screen with no player data and can
            // leave through the close icon or back.
            AlertUtils.showAlertInternet(getString(R.string.no_internet), PlayerPointsPreviewKabaddiActivity.this);
        }
    }

}
