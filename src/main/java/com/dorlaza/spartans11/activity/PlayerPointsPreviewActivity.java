/*
 * Shows a read-only pitch view of the user's chosen team for one match, with each player's name,
 * points, photo, side colour and a blinking captain or vice-captain badge. onCreate first sets the
 * sport-specific role headings and ground background from the GlobalData game type. When a network
 * is available, it shows a non-cancellable progress dialog and enqueues one Retrofit request keyed
 * by user, season, match, user team and game type. The callback records the captain and
 * vice-captain ids, sorts players into three role lists plus one keeper entry, then fills fixed
 * view slots by list index and hides unused ones. The pending call is kept in previewCall so
 * onDestroy can cancel it.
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

/**
 * All player data lives in instance fields because the asynchronous callback both fills and reads
 * them in one pass. No state is saved for a configuration change, so a recreated activity runs
 * onCreate again and issues a fresh request.
 */
public class PlayerPointsPreviewActivity extends AppCompatActivity {

    /**
     * Replaced by the server's result list inside onResponse. The empty initial list is never read
     * before that happens.
     */
    ArrayList<PlayerPointsDetails> playerDetailsList = new ArrayList<>();
    ArrayList<CapData> capData = new ArrayList<>();
    /**
     * The three role buckets are appended to in the order the server returns players, so list
     * position decides the pitch slot. Index 0 fills slot one, index 1 fills slot two, and so on.
     * Both the badge loops and the tile filling rely on that same index-to-slot mapping.
     */
    ArrayList<PlayerPointsDetails> batsManArrayList = new ArrayList<>();
    ArrayList<PlayerPointsDetails> bowlsArrayList = new ArrayList<>();
    ArrayList<PlayerPointsDetails> allRoundersArrayList = new ArrayList<>();
    /**
     * One Animation instance is loaded once and passed to every badge's startAnimation, so all
     * shown badges run the same repeating blink.
     */
    Animation animationBlink;
    /**
     * Created only on the online path. It stays null when the network check fails, which is why
     * onDestroy tests it for null before use.
     */
    ProgressDialog pDialog;
    /**
     * Pitch container whose background is switched between the two ground drawables according to
     * the game type.
     */
    LinearLayout llPich;
    /**
     * Role headings above the pitch groups. Their text is set in code, so the labels depend only
     * on the game type and not on the layout.
     */
    TextView tvOne, tvTwo, tvThree, tvFour;
    /**
     * Ids compared case-insensitively to decide which tile gets a C or VC badge. capId and
     * viceCapId stay null when no player carries that type, and keepperCapId stays null when no
     * player falls outside the three bucket roles.
     */
    String capId, viceCapId, keepperCapId;
    /**
     * The keeper fields are copied from the last player outside the bucket roles. teamone and
     * teamtwo come from GlobalData and decide which of two background drawables colours each tile.
     */
    String keppername, totalScore, imagepath, teamtwo, teamone, kepperTeamName, keeperCapBouns, keeperViceCapBouns;
    /**
     * Holds the enqueued request so onDestroy can cancel it. It stays null if the activity starts
     * offline.
     */
    Call<PlayerPointsDetails> previewCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate builds the static part of the screen first and then starts the load. Every
        // player-dependent view is filled later in the callback, so until a response arrives the
        // layout shows its own default content behind the progress dialog.
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below. Before setContentView
        // those lookups find no views.
        setContentView(R.layout.activity_player_points_preview);
        llPich = (LinearLayout) findViewById(R.id.ll_ground_image);
        TextView tvTeamname = (TextView) findViewById(R.id.tv_Teamname);
        // Every value sent to the server and shown in the header comes from the GlobalData
        // singleton, so it must be populated before this screen is started.
        tvTeamname.setText(GlobalData.getInstance().getTeamName());
        // The close icon routes through onBackPressed rather than calling finish directly, so it
        // behaves exactly like the system back key.
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By default this finishes the activity. That leads to onDestroy, which cancels
                // any pending request.
                onBackPressed();
            }
        });
        // The animation is loaded once here and reused for every badge, instead of being reloaded
        // per view.
        animationBlink = AnimationUtils.loadAnimation(this, R.anim.blink_animation_repeat);
        // Both team names are read once at creation time. Every later colour comparison uses these
        // cached values, not fresh reads from GlobalData.
        teamone = GlobalData.getInstance().getTeamOne();
        teamtwo = GlobalData.getInstance().getTeamtwo();
        tvOne = (TextView) findViewById(R.id.pt_one);
        tvTwo = (TextView) findViewById(R.id.pt_two);
        tvThree = (TextView) findViewById(R.id.pt_three);
        tvFour = (TextView) findViewById(R.id.pt_four);
        // A game type of "1", compared ignoring case, selects the cricket headings and ground. Any
        // other value, including an unexpected code, falls through to the football set.
        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
            tvOne.setText("Wicket-Keeper");
            tvTwo.setText("Batsmen");
            tvThree.setText("All-Rounders");
            tvFour.setText("Bowlers");
            // The cricket ground drawable replaces whatever background the layout gave the pitch
            // container.
            llPich.setBackground(getResources().getDrawable(R.drawable.newground));
        } else {
            // Football headings. They are assigned to the same four TextViews, so only the words
            // change, not the slot positions.
            tvOne.setText("Goal-keeper");
            tvTwo.setText("Depender");
            tvThree.setText("Forward");
            tvFour.setText("Mid-Fielder");
            llPich.setBackground(getResources().getDrawable(R.drawable.fbground));
        }

        // The request is made only when NetworkUtils reports connectivity. Otherwise an alert is
        // shown, and pDialog and previewCall are left null.
        if (NetworkUtils.isInNetwork(PlayerPointsPreviewActivity.this)) {


            // The service is created from the same builder class whose BASE_URL_IMAGE is later
            // used for player photos.
            JavaApiService service = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
            pDialog = new ProgressDialog(PlayerPointsPreviewActivity.this);
            // A non-cancellable dialog ignores the back key and outside taps. The screen therefore
            // stays blocked until a callback or onDestroy dismisses it.
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");
            // The two-argument Resources.getDrawable(int, Theme) exists only from API 21 on. On
            // older devices the dialog keeps its default spinner.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
            }
            pDialog.show();
            // The five request arguments are user id, season id, match id, user team id and game
            // type, all from GlobalData. The game type is sent to the server and also used locally
            // to choose the role mapping.
            Call<PlayerPointsDetails> call = service.getPlayersForPreview(GlobalData.getInstance().getuId(),
                    GlobalData.getInstance().getSeasonId(),
                    GlobalData.getInstance().getMatchId(),
                    GlobalData.getInstance().getUserTeamId(), GlobalData.getInstance().getTypeOfGame());
            // The call is stored before enqueue so onDestroy can cancel it even if the activity
            // closes while the request is still pending.
            previewCall = call;
            // enqueue runs the request off the main thread. Retrofit on Android delivers the
            // callback on the main thread, which lets the callback update views directly.
            call.enqueue(new Callback<PlayerPointsDetails>() {
                @Override
                public void onResponse(Call<PlayerPointsDetails> call, Response<PlayerPointsDetails> response) {
                    // Retrofit leaves body() null for non-2xx responses and for empty bodies. The
                    // status line's message is then shown and the screen is closed.
                    if (response.body() == null) {
                        pDialog.dismiss();
                        Toast.makeText(PlayerPointsPreviewActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        // The return is needed because finish() does not stop execution. Without
                        // it, the code below would call getStatus() on the null body.
                        finish();
                        return;
                    }
                    // "success" is matched ignoring case. Any other status goes to the error-code
                    // checks below.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // A success status with a null or empty result list is treated as a
                        // failure and reported through getMessage() below.
                        if (response.body().getResult() != null && response.body().getResult().size() != 0) {
                            playerDetailsList = response.body().getResult();

                            // The captain and vice-captain are found by player type, ignoring
                            // case. If several entries share a type, the last one wins because
                            // each match overwrites the id. Players of any other type leave both
                            // ids unchanged.
                            for (int i = 0; i < playerDetailsList.size(); i++) {
                                // A player can be both the captain and a member of a role bucket.
                                // The type only marks the badge; the role decides the slot.
                                if (playerDetailsList.get(i).getPlayerType().equalsIgnoreCase("Captain")) {
                                    capId = playerDetailsList.get(i).getPlayerId();
                                } else if (playerDetailsList.get(i).getPlayerType().equalsIgnoreCase("viceCaptain")) {
                                    viceCapId = playerDetailsList.get(i).getPlayerId();
                                }
                            }

                            // Role codes map to different groups for cricket and football; any other role is the keeper
                            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                                // Cricket mapping: role 1 goes to batsManArrayList, 2 to
                                // bowlsArrayList and 4 to allRoundersArrayList. For roles [1, 2,
                                // 1, 4, 3] the result is batsmen p0 and p2, bowls p1, allRounders
                                // p3, and p4 fills the keeper fields.
                                for (int i = 0; i < playerDetailsList.size(); i++) {
                                    if (playerDetailsList.get(i).getPlayerRole().equalsIgnoreCase("1")) {
                                        batsManArrayList.add(playerDetailsList.get(i));
                                    } else if (playerDetailsList.get(i).getPlayerRole().equalsIgnoreCase("2")) {
                                        bowlsArrayList.add(playerDetailsList.get(i));
                                    } else if (playerDetailsList.get(i).getPlayerRole().equalsIgnoreCase("4")) {
                                        allRoundersArrayList.add(playerDetailsList.get(i));
                                    } else {
                                        // Each player outside the three bucket roles overwrites
                                        // all five keeper fields. With more than one such player,
                                        // only the last one appears in the keeper tile.
                                        keppername = playerDetailsList.get(i).getPlayerName();
                                        totalScore = playerDetailsList.get(i).getTotalScore();
                                        imagepath = playerDetailsList.get(i).getPlayerKey();
                                        keepperCapId = playerDetailsList.get(i).getPlayerId();
                                        kepperTeamName = playerDetailsList.get(i).getCountryName();

                                    }
                                }
                            } else {

                                // Football mapping differs for roles 2 and 4: role 4 goes to
                                // bowlsArrayList and role 2 to allRoundersArrayList. A role 2
                                // player therefore appears in the bowling rows for cricket but in
                                // the all-rounder rows for football.
                                for (int i = 0; i < playerDetailsList.size(); i++) {
                                    // Role 1 feeds batsManArrayList for both sports, so the first
                                    // group of tiles always comes from role 1 players.
                                    if (playerDetailsList.get(i).getPlayerRole().equalsIgnoreCase("1")) {
                                        batsManArrayList.add(playerDetailsList.get(i));
                                    } else if (playerDetailsList.get(i).getPlayerRole().equalsIgnoreCase("4")) {
                                        bowlsArrayList.add(playerDetailsList.get(i));
                                    } else if (playerDetailsList.get(i).getPlayerRole().equalsIgnoreCase("2")) {
                                        allRoundersArrayList.add(playerDetailsList.get(i));
                                    } else {
                                        keppername = playerDetailsList.get(i).getPlayerName();
                                        totalScore = playerDetailsList.get(i).getTotalScore();
                                        imagepath = playerDetailsList.get(i).getPlayerKey();
                                        keepperCapId = playerDetailsList.get(i).getPlayerId();
                                        kepperTeamName = playerDetailsList.get(i).getCountryName();

                                    }
                                }
                            }

                            // The null check on capId keeps this safe when no captain was
                            // returned. For example, capId "17" and keeper id "17" show a blinking
                            // C badge over the keeper with the captain background.
                            if (capId != null && capId.equalsIgnoreCase(keepperCapId)) {
                                ((TextView) findViewById(R.id.tv_keeper_cap_name)).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_keeper_cap_name)).setText("C");
                                ((TextView) findViewById(R.id.tv_keeper_cap_name)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                                ((TextView) findViewById(R.id.tv_keeper_cap_name)).startAnimation(animationBlink);
                            }

                            // The VC branch sets text and animation but not the background, so the
                            // badge keeps the background the layout gives it. Only the C badge
                            // swaps in bg_team_previewtwo.
                            if (viceCapId != null && viceCapId.equalsIgnoreCase(keepperCapId)) {
                                ((TextView) findViewById(R.id.tv_keeper_cap_name)).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_keeper_cap_name)).setText("VC");
                                ((TextView) findViewById(R.id.tv_keeper_cap_name)).startAnimation(animationBlink);
                            }

                            // Badge placement for the first group. The player's position in
                            // batsManArrayList picks one of five fixed badge views.
                            for (int i = 0; i < batsManArrayList.size(); i++) {

                                // String.equalsIgnoreCase returns false for a null argument, so
                                // when capId is null no C badge is placed. This loop does not need
                                // its own null check.
                                if (batsManArrayList.get(i).getPlayerId().equalsIgnoreCase(capId)) {
                                    // Only indices 0 to 4 have badge views. A captain at index 5
                                    // or later gets no badge, even though the loop still reaches
                                    // them.
                                    if (i == 0) {
                                        ((TextView) findViewById(R.id.tv_bat_capone)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_capone)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_capone)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                                        ((TextView) findViewById(R.id.tv_bat_capone)).startAnimation(animationBlink);
                                    }
                                    if (i == 1) {
                                        ((TextView) findViewById(R.id.tv_bat_captwo)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_captwo)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_captwo)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                                        ((TextView) findViewById(R.id.tv_bat_captwo)).startAnimation(animationBlink);
                                    }
                                    if (i == 2) {
                                        ((TextView) findViewById(R.id.tv_bat_capthree)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_capthree)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_capthree)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                                        ((TextView) findViewById(R.id.tv_bat_capthree)).startAnimation(animationBlink);
                                    }
                                    if (i == 3) {
                                        ((TextView) findViewById(R.id.tv_bat_capfour)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_capfour)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_capfour)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                                        ((TextView) findViewById(R.id.tv_bat_capfour)).startAnimation(animationBlink);
                                    }
                                    if (i == 4) {
                                        ((TextView) findViewById(R.id.tv_bat_capfive)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_capfive)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_capfive)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                                        ((TextView) findViewById(R.id.tv_bat_capfive)).startAnimation(animationBlink);
                                    }
                                }
                                // The VC check runs after the C check on the same player. If one
                                // id matched both captain and vice-captain, the text would end as
                                // VC while keeping the captain background set just before.
                                if (batsManArrayList.get(i).getPlayerId().equalsIgnoreCase(viceCapId)) {
                                    if (i == 0) {
                                        ((TextView) findViewById(R.id.tv_bat_capone)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_capone)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_capone)).startAnimation(animationBlink);
                                    }
                                    if (i == 1) {
                                        ((TextView) findViewById(R.id.tv_bat_captwo)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_captwo)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_captwo)).startAnimation(animationBlink);
                                    }
                                    if (i == 2) {
                                        ((TextView) findViewById(R.id.tv_bat_capthree)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_capthree)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_capthree)).startAnimation(animationBlink);
                                    }
                                    if (i == 3) {
                                        ((TextView) findViewById(R.id.tv_bat_capfour)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_capfour)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_capfour)).startAnimation(animationBlink);
                                    }
                                    if (i == 4) {
                                        ((TextView) findViewById(R.id.tv_bat_capfive)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_capfive)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_capfive)).startAnimation(animationBlink);
                                    }
                                }


                            }
                            // Same badge logic for the second group, using its own five badge
                            // views. Index 2 here maps to tv_bat_bowlcapthree.
                            for (int i = 0; i < bowlsArrayList.size(); i++) {
                                // Compared ignoring case, like every other id comparison in this
                                // class, so ids differing only in letter case count as the same
                                // player.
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
                                    if (i == 3) {
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapfour)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapfour)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapfour)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapfour)).startAnimation(animationBlink);
                                    }
                                    if (i == 4) {
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapfive)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapfive)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapfive)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapfive)).startAnimation(animationBlink);
                                    }
                                }

                                // VC badge for the second group. As elsewhere, the background is
                                // left as the layout defines it.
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
                                    if (i == 3) {
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapfour)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapfour)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapfour)).startAnimation(animationBlink);
                                    }
                                    if (i == 4) {
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapfive)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapfive)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_bowlcapfive)).startAnimation(animationBlink);
                                    }
                                }

                            }

                            // The third group has only three badge views, so positions 0 to 2 can
                            // carry a badge. An all-rounder captain at index 3 shows none.
                            for (int i = 0; i < allRoundersArrayList.size(); i++) {
                                if (allRoundersArrayList.get(i).getPlayerId().equalsIgnoreCase(capId)) {
                                    if (i == 0) {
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
                                    if (i == 2) {
                                        ((TextView) findViewById(R.id.tv_bat_allcapthree)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_allcapthree)).setText("C");
                                        ((TextView) findViewById(R.id.tv_bat_allcapthree)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                                        ((TextView) findViewById(R.id.tv_bat_allcapthree)).startAnimation(animationBlink);
                                    }
                                }

                                // VC badge for the third group. It follows the same order rule: if
                                // the same id matched both, VC is applied last.
                                if (allRoundersArrayList.get(i).getPlayerId().equalsIgnoreCase(viceCapId)) {
                                    if (i == 0) {
                                        ((TextView) findViewById(R.id.tv_bat_allcapone)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_allcapone)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_allcapone)).startAnimation(animationBlink);
                                    }
                                    if (i == 1) {
                                        ((TextView) findViewById(R.id.tv_bat_allcaptwo)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_allcaptwo)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_allcaptwo)).startAnimation(animationBlink);
                                    }
                                    if (i == 2) {
                                        ((TextView) findViewById(R.id.tv_bat_allcapthree)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_bat_allcapthree)).setText("VC");
                                        ((TextView) findViewById(R.id.tv_bat_allcapthree)).startAnimation(animationBlink);
                                    }
                                }

                            }

                            ((TextView) findViewById(R.id.tv_wicket_keeper_name)).setText(keppername);
                            ((TextView) findViewById(R.id.tv_keeper_points)).setText(totalScore);

                            // This dereferences kepperTeamName, so the response must contain at
                            // least one player outside the bucket roles. A country matching
                            // teamone gets the first drawable, a match with teamtwo gets the blue
                            // one, and any other country keeps the layout background.
                            if (kepperTeamName.equalsIgnoreCase(teamone)) {
                                ((RelativeLayout) findViewById(R.id.rl_kepper_layout)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                            }
                            // This is a separate if rather than an else, so if teamone and teamtwo
                            // were equal, the blue drawable would be applied last and win.
                            if (kepperTeamName.equalsIgnoreCase(teamtwo)) {
                                ((RelativeLayout) findViewById(R.id.rl_kepper_layout)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                            }

                            // The photo URL is BASE_URL_IMAGE, then the player key, then
                            // IMAGE_EXTENSION. If the load fails, the bigcontest drawable is
                            // shown. centerCrop needs a target size, which resize(40, 40)
                            // supplies; Picasso rejects centerCrop without one.
                            Picasso.with(PlayerPointsPreviewActivity.this)
                                    .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + imagepath + URLConstants.IMAGE_EXTENSION)
                                    .error(R.drawable.bigcontest)
                                    .resize(40, 40)
                                    .centerCrop()
                                    .into((ImageView) findViewById(R.id.img_cap));

                            ((TextView) findViewById(R.id.tv_bats_one)).setText(batsManArrayList.get(0).getPlayerName());
                            ((TextView) findViewById(R.id.tv_bats_men_points_one)).setText(batsManArrayList.get(0).getTotalScore());
                            // Indexes 0 to 2 of batsManArrayList are read with no size check, so
                            // this group must hold at least three players by this point.
                            if (batsManArrayList.get(0).getCountryName().equalsIgnoreCase(teamone)) {
                                ((RelativeLayout) findViewById(R.id.rl_batsman_one)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                            }
                            if (batsManArrayList.get(0).getCountryName().equalsIgnoreCase(teamtwo)) {
                                ((RelativeLayout) findViewById(R.id.rl_batsman_one)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                            }

                            // Each tile's photo is requested independently and arrives
                            // asynchronously. Names and points are already set before the images
                            // appear.
                            Picasso.with(PlayerPointsPreviewActivity.this)
                                    .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + batsManArrayList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                    .error(R.drawable.bigcontest)
                                    .resize(40, 40)
                                    .centerCrop()
                                    .into((ImageView) findViewById(R.id.img_batone));

                            ((TextView) findViewById(R.id.tv_bats_two)).setText(batsManArrayList.get(1).getPlayerName());
                            ((TextView) findViewById(R.id.tv_bats_men_points_two)).setText(batsManArrayList.get(1).getTotalScore());
                            // The same two-drawable colouring rule as the keeper tile. A country
                            // matching neither team leaves the tile with its layout background.
                            if (batsManArrayList.get(1).getCountryName().equalsIgnoreCase(teamone)) {
                                ((RelativeLayout) findViewById(R.id.rl_batsman_two)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                            }
                            if (batsManArrayList.get(1).getCountryName().equalsIgnoreCase(teamtwo)) {
                                ((RelativeLayout) findViewById(R.id.rl_batsman_two)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                            }

                            // The second batsman slot photo uses index 1. It loads into img_battwo
                            // whatever the player's badge state is.
                            Picasso.with(PlayerPointsPreviewActivity.this)
                                    .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + batsManArrayList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                    .error(R.drawable.bigcontest)
                                    .resize(40, 40)
                                    .centerCrop()
                                    .into((ImageView) findViewById(R.id.img_battwo));

                            ((TextView) findViewById(R.id.tv_bat_three)).setText(batsManArrayList.get(2).getPlayerName());
                            ((TextView) findViewById(R.id.tv_bats_men_points_three)).setText(batsManArrayList.get(2).getTotalScore());
                            // Third fixed slot in the first group. It is always filled, which is
                            // what makes three the minimum size for this list.
                            if (batsManArrayList.get(2).getCountryName().equalsIgnoreCase(teamone)) {
                                ((RelativeLayout) findViewById(R.id.rl_batsman_three)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                            }
                            if (batsManArrayList.get(2).getCountryName().equalsIgnoreCase(teamtwo)) {
                                ((RelativeLayout) findViewById(R.id.rl_batsman_three)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                            }

                            Picasso.with(PlayerPointsPreviewActivity.this)
                                    .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + batsManArrayList.get(2).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                    .error(R.drawable.bigcontest)
                                    .resize(40, 40)
                                    .centerCrop()
                                    .into((ImageView) findViewById(R.id.img_batthree));

                            ((TextView) findViewById(R.id.tv_bowl_one)).setText(bowlsArrayList.get(0).getPlayerName());
                            ((TextView) findViewById(R.id.tv_bowler_points_one)).setText(bowlsArrayList.get(0).getTotalScore());
                            // The second group also reads indexes 0 to 2 unconditionally, so
                            // bowlsArrayList must hold at least three players.
                            if (bowlsArrayList.get(0).getCountryName().equalsIgnoreCase(teamone)) {
                                ((RelativeLayout) findViewById(R.id.rl_bowler_one)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                            }
                            if (bowlsArrayList.get(0).getCountryName().equalsIgnoreCase(teamtwo)) {
                                ((RelativeLayout) findViewById(R.id.rl_bowler_one)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                            }

                            // Photo for the first slot of the second group, built from the same
                            // URL pattern and fallback image as every other tile.
                            Picasso.with(PlayerPointsPreviewActivity.this)
                                    .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + bowlsArrayList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                    .error(R.drawable.bigcontest)
                                    .resize(40, 40)
                                    .centerCrop()
                                    .into((ImageView) findViewById(R.id.img_bowlone));

                            ((TextView) findViewById(R.id.tv_bowl_two)).setText(bowlsArrayList.get(1).getPlayerName());
                            ((TextView) findViewById(R.id.tv_bowler_points_two)).setText(bowlsArrayList.get(1).getTotalScore());
                            // Colouring for the second slot of the second group, by the same
                            // two-drawable team comparison used for every tile.
                            if (bowlsArrayList.get(1).getCountryName().equalsIgnoreCase(teamone)) {
                                ((RelativeLayout) findViewById(R.id.rl_bowler_two)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                            }
                            if (bowlsArrayList.get(1).getCountryName().equalsIgnoreCase(teamtwo)) {
                                ((RelativeLayout) findViewById(R.id.rl_bowler_two)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                            }

                            Picasso.with(PlayerPointsPreviewActivity.this)
                                    .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + bowlsArrayList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                    .error(R.drawable.bigcontest)
                                    .resize(40, 40)
                                    .centerCrop()
                                    .into((ImageView) findViewById(R.id.img_bowltwo));

                            ((TextView) findViewById(R.id.tv_bowl_three)).setText(bowlsArrayList.get(2).getPlayerName());
                            ((TextView) findViewById(R.id.tv_bowler_points_three)).setText(bowlsArrayList.get(2).getTotalScore());
                            // Colouring for the third slot of the second group. A player whose
                            // country matches neither team keeps the layout background.
                            if (bowlsArrayList.get(2).getCountryName().equalsIgnoreCase(teamone)) {
                                ((RelativeLayout) findViewById(R.id.rl_bowler_three)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                            }
                            if (bowlsArrayList.get(2).getCountryName().equalsIgnoreCase(teamtwo)) {
                                ((RelativeLayout) findViewById(R.id.rl_bowler_three)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));

                            }

                            // Last unconditional slot of the second group. Slots four and five
                            // depend on the list size checks that follow.
                            Picasso.with(PlayerPointsPreviewActivity.this)
                                    .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + bowlsArrayList.get(2).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                    .error(R.drawable.bigcontest)
                                    .resize(40, 40)
                                    .centerCrop()
                                    .into((ImageView) findViewById(R.id.img_bowlthree));

                            // Exactly four players hide row five and fill slot four. Row four is
                            // not made visible here, so it shows only if the layout leaves it
                            // visible. Sizes other than 3, 4 or 5 match no branch, leaving rows
                            // four and five as the layout defines them and showing only the first
                            // three players.
                            if (batsManArrayList.size() == 4) {

                                ((RelativeLayout) findViewById(R.id.rl_bat_five)).setVisibility(View.GONE);

                                // Index 3 is safe here because this branch runs only when the list
                                // holds exactly four players.
                                Picasso.with(PlayerPointsPreviewActivity.this)
                                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + batsManArrayList.get(3).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40)
                                        .centerCrop()
                                        .into((ImageView) findViewById(R.id.img_batfour));

                                ((TextView) findViewById(R.id.tv_bat_four)).setText(batsManArrayList.get(3).getPlayerName());
                                ((TextView) findViewById(R.id.tv_bats_men_points_four)).setText(batsManArrayList.get(3).getTotalScore());
                                // Colours slot four, whose background view is rl_batsman_four.
                                // Visibility is controlled separately through rl_bat_four and
                                // rl_bat_five.
                                if (batsManArrayList.get(3).getCountryName().equalsIgnoreCase(teamone)) {
                                    ((RelativeLayout) findViewById(R.id.rl_batsman_four)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (batsManArrayList.get(3).getCountryName().equalsIgnoreCase(teamtwo)) {
                                    ((RelativeLayout) findViewById(R.id.rl_batsman_four)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }


                            } else if (batsManArrayList.size() == 5) {

                                ((RelativeLayout) findViewById(R.id.rl_bat_four)).setVisibility(View.VISIBLE);
                                ((RelativeLayout) findViewById(R.id.rl_bat_five)).setVisibility(View.VISIBLE);

                                // With five players both extra rows are made visible. Indexes 3
                                // and 4 are then filled with photos, names, points and colours.
                                Picasso.with(PlayerPointsPreviewActivity.this)
                                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + batsManArrayList.get(3).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40)
                                        .centerCrop()
                                        .into((ImageView) findViewById(R.id.img_batfour));

                                // The fifth slot photo, valid because the size is exactly five in
                                // this branch.
                                Picasso.with(PlayerPointsPreviewActivity.this)
                                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + batsManArrayList.get(4).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40)
                                        .centerCrop()
                                        .into((ImageView) findViewById(R.id.img_batfive));

                                ((TextView) findViewById(R.id.tv_bats_men_points_five)).setText(batsManArrayList.get(4).getTotalScore());
                                ((TextView) findViewById(R.id.tv_bats_men_points_four)).setText(batsManArrayList.get(3).getTotalScore());
                                ((TextView) findViewById(R.id.tv_bat_four)).setText(batsManArrayList.get(3).getPlayerName());
                                ((TextView) findViewById(R.id.tv_bat_five)).setText(batsManArrayList.get(4).getPlayerName());
                                // Colouring for slots four and five uses the same teamone and
                                // teamtwo comparison as the first three slots.
                                if (batsManArrayList.get(3).getCountryName().equalsIgnoreCase(teamone)) {
                                    ((RelativeLayout) findViewById(R.id.rl_batsman_four)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (batsManArrayList.get(3).getCountryName().equalsIgnoreCase(teamtwo)) {
                                    ((RelativeLayout) findViewById(R.id.rl_batsman_four)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }
                                if (batsManArrayList.get(4).getCountryName().equalsIgnoreCase(teamone)) {
                                    ((RelativeLayout) findViewById(R.id.rl_batsman_five)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (batsManArrayList.get(4).getCountryName().equalsIgnoreCase(teamtwo)) {
                                    ((RelativeLayout) findViewById(R.id.rl_batsman_five)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }


                            } else if (batsManArrayList.size() == 3) {
                                ((RelativeLayout) findViewById(R.id.rl_bat_four)).setVisibility(View.GONE);
                                ((RelativeLayout) findViewById(R.id.rl_bat_five)).setVisibility(View.GONE);
                            }


                            // The second group follows the same 3, 4, 5 sizing rule, with its own
                            // row and tile views. For example, four bowlers hide rl_bowl_five and
                            // fill slot four from index 3.
                            if (bowlsArrayList.size() == 4) {

                                ((RelativeLayout) findViewById(R.id.rl_bowl_five)).setVisibility(View.GONE);

                                // Index 3 photo for the second group, reached only when the list
                                // holds exactly four players.
                                Picasso.with(PlayerPointsPreviewActivity.this)
                                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + bowlsArrayList.get(3).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40)
                                        .centerCrop()
                                        .into((ImageView) findViewById(R.id.img_bowlfour));

                                ((TextView) findViewById(R.id.tv_bowl_four)).setText(bowlsArrayList.get(3).getPlayerName());
                                ((TextView) findViewById(R.id.tv_bowler_points_four)).setText(bowlsArrayList.get(3).getTotalScore());
                                // Colours slot four of the second group, again leaving the
                                // background unchanged when the country matches neither team.
                                if (bowlsArrayList.get(3).getCountryName().equalsIgnoreCase(teamone)) {
                                    ((RelativeLayout) findViewById(R.id.rl_bowler_four)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (bowlsArrayList.get(3).getCountryName().equalsIgnoreCase(teamtwo)) {
                                    ((RelativeLayout) findViewById(R.id.rl_bowler_four)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }


                            } else if (bowlsArrayList.size() == 5) {

                                ((RelativeLayout) findViewById(R.id.rl_bowl_four)).setVisibility(View.VISIBLE);
                                ((RelativeLayout) findViewById(R.id.rl_bowl_five)).setVisibility(View.VISIBLE);

                                // With five players in the second group, both rows four and five
                                // are shown and filled from indexes 3 and 4.
                                Picasso.with(PlayerPointsPreviewActivity.this)
                                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + bowlsArrayList.get(3).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40)
                                        .centerCrop()
                                        .into((ImageView) findViewById(R.id.img_bowlfour));

                                Picasso.with(PlayerPointsPreviewActivity.this)
                                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + bowlsArrayList.get(4).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40)
                                        .centerCrop()
                                        .into((ImageView) findViewById(R.id.img_bowlfive));

                                ((TextView) findViewById(R.id.tv_bowler_points_five)).setText(bowlsArrayList.get(4).getTotalScore());
                                ((TextView) findViewById(R.id.tv_bowler_points_four)).setText(bowlsArrayList.get(3).getTotalScore());
                                ((TextView) findViewById(R.id.tv_bowl_four)).setText(bowlsArrayList.get(3).getPlayerName());
                                ((TextView) findViewById(R.id.tv_bowl_five)).setText(bowlsArrayList.get(4).getPlayerName());
                                // Colouring for slots four and five of the second group, by the
                                // same two-drawable rule.
                                if (bowlsArrayList.get(3).getCountryName().equalsIgnoreCase(teamone)) {
                                    ((RelativeLayout) findViewById(R.id.rl_bowler_four)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (bowlsArrayList.get(3).getCountryName().equalsIgnoreCase(teamtwo)) {
                                    ((RelativeLayout) findViewById(R.id.rl_bowler_four)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }
                                if (bowlsArrayList.get(4).getCountryName().equalsIgnoreCase(teamone)) {
                                    ((RelativeLayout) findViewById(R.id.rl_bowler_five)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (bowlsArrayList.get(4).getCountryName().equalsIgnoreCase(teamtwo)) {
                                    ((RelativeLayout) findViewById(R.id.rl_bowler_five)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }

                            } else if (bowlsArrayList.size() == 3) {
                                ((RelativeLayout) findViewById(R.id.rl_bowl_four)).setVisibility(View.GONE);
                                ((RelativeLayout) findViewById(R.id.rl_bowl_five)).setVisibility(View.GONE);
                            }

                            // The third group supports 1, 2 or 3 players. Any other count,
                            // including zero or more than three, reaches the final else and hides
                            // all three rows.
                            if (allRoundersArrayList.size() == 3) {
                                // Three photos load into three fixed image views. Their order
                                // matches indexes 0, 1 and 2 of allRoundersArrayList.
                                Picasso.with(PlayerPointsPreviewActivity.this)
                                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + allRoundersArrayList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40)
                                        .centerCrop()
                                        .into((ImageView) findViewById(R.id.img_allone));

                                Picasso.with(PlayerPointsPreviewActivity.this)
                                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + allRoundersArrayList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40)
                                        .centerCrop()
                                        .into((ImageView) findViewById(R.id.img_all_two));

                                Picasso.with(PlayerPointsPreviewActivity.this)
                                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + allRoundersArrayList.get(2).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40)
                                        .centerCrop()
                                        .into((ImageView) findViewById(R.id.img_allthree));

                                ((TextView) findViewById(R.id.tv_all_one)).setText(allRoundersArrayList.get(0).getPlayerName());
                                ((TextView) findViewById(R.id.tv_all_two)).setText(allRoundersArrayList.get(1).getPlayerName());
                                ((TextView) findViewById(R.id.tv_all_three)).setText(allRoundersArrayList.get(2).getPlayerName());
                                ((TextView) findViewById(R.id.tv_all_points_one)).setText(allRoundersArrayList.get(0).getTotalScore());
                                ((TextView) findViewById(R.id.tv_all_points_two)).setText(allRoundersArrayList.get(1).getTotalScore());
                                ((TextView) findViewById(R.id.tv_all_points_three)).setText(allRoundersArrayList.get(2).getTotalScore());
                                // Each of the three tiles is coloured on its own. Two players from
                                // different teams therefore show different drawables side by side.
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

                            } else if (allRoundersArrayList.size() == 2) {

                                ((TextView) findViewById(R.id.tv_all_one)).setText(allRoundersArrayList.get(0).getPlayerName());
                                ((TextView) findViewById(R.id.tv_all_two)).setText(allRoundersArrayList.get(1).getPlayerName());


                                // With two players, slots one and two are filled and row three is
                                // hidden. Row two is not explicitly made visible, so it relies on
                                // the layout default.
                                Picasso.with(PlayerPointsPreviewActivity.this)
                                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + allRoundersArrayList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40)
                                        .centerCrop()
                                        .into((ImageView) findViewById(R.id.img_allone));

                                Picasso.with(PlayerPointsPreviewActivity.this)
                                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + allRoundersArrayList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40)
                                        .centerCrop()
                                        .into((ImageView) findViewById(R.id.img_all_two));

                                ((RelativeLayout) findViewById(R.id.rl_all_three)).setVisibility(View.GONE);
                                ((TextView) findViewById(R.id.tv_all_points_two)).setText(allRoundersArrayList.get(1).getTotalScore());
                                ((TextView) findViewById(R.id.tv_all_points_one)).setText(allRoundersArrayList.get(0).getTotalScore());
                                // Colouring for the two filled tiles. The hidden third tile is
                                // left untouched.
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

                            } else if (allRoundersArrayList.size() == 1) {

                                ((TextView) findViewById(R.id.tv_all_one)).setText(allRoundersArrayList.get(0).getPlayerName());
                                ((TextView) findViewById(R.id.tv_all_points_one)).setText(allRoundersArrayList.get(0).getTotalScore());

                                // With one player, only slot one is filled, and rows two and three
                                // are hidden after the photo request is queued.
                                Picasso.with(PlayerPointsPreviewActivity.this)
                                        .load(JavaRestServiceWithoutContentType.BASE_URL_IMAGE + allRoundersArrayList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION)
                                        .error(R.drawable.bigcontest)
                                        .resize(40, 40)
                                        .centerCrop()
                                        .into((ImageView) findViewById(R.id.img_allone));
                                ((RelativeLayout) findViewById(R.id.rl_all_two)).setVisibility(View.GONE);
                                ((RelativeLayout) findViewById(R.id.rl_all_three)).setVisibility(View.GONE);
                                // Colouring for the single filled tile in the one-player case.
                                if (allRoundersArrayList.get(0).getCountryName().equalsIgnoreCase(teamone)) {
                                    ((RelativeLayout) findViewById(R.id.rl_allrounder_one)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
                                }
                                if (allRoundersArrayList.get(0).getCountryName().equalsIgnoreCase(teamtwo)) {
                                    ((RelativeLayout) findViewById(R.id.rl_allrounder_one)).setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
                                }

                            } else {


                                ((RelativeLayout) findViewById(R.id.rl_all_one)).setVisibility(View.GONE);
                                ((RelativeLayout) findViewById(R.id.rl_all_two)).setVisibility(View.GONE);
                                ((RelativeLayout) findViewById(R.id.rl_all_three)).setVisibility(View.GONE);
                            }

                        } else {
                            // A success status with no players shows the server's getMessage()
                            // text and closes the screen. Execution then continues to the dialog
                            // dismissal below.
                            Toast.makeText(PlayerPointsPreviewActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // finish() only schedules the close. The pDialog.dismiss() at the end
                            // of onResponse still runs afterwards.
                            finish();
                        }
                    } else if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                        // This error code sends the user to Utility.sessionAlert. Unlike the other
                        // error paths, this one does not call finish here.
                        Utility.sessionAlert(PlayerPointsPreviewActivity.this);
                    } else {
                        // Every other non-success response shows getErrorMessage() rather than
                        // getMessage(), then closes the screen.
                        Toast.makeText(PlayerPointsPreviewActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    // A single dismissal covers the success, empty-result, session and error
                    // branches. The null-body branch dismissed earlier because it returns before
                    // reaching this point.
                    pDialog.dismiss();
                }

                @Override
                public void onFailure(Call<PlayerPointsDetails> call, Throwable t) {
                    // A call cancelled by onDestroy reports here. Returning early avoids a toast
                    // from a screen that is already closing; the dialog was dismissed in
                    // onDestroy.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Dismissing unblocks the screen. The user stays on a view holding only the
                    // static headings until they close it.
                    pDialog.dismiss();
                    // The throwable's own message is shown directly. A throwable without a message
                    // gives the toast null text.
                    Toast.makeText(PlayerPointsPreviewActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // The offline path shows an alert and starts no request. onDestroy later finds both
            // previewCall and pDialog null.
            AlertUtils.showAlertInternet(getString(R.string.no_internet), PlayerPointsPreviewActivity.this);
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the callback from filling views of a destroyed activity. Retrofit then
        // reports the call through onFailure with isCanceled() true, which that method ignores.
        if (previewCall != null) {
            previewCall.cancel();
        }
        // A dialog still showing when its activity is destroyed is reported by Android as a leaked
        // window, so it is dismissed here. The null check covers the offline path.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        // super.onDestroy() is called after cleanup, keeping the required superclass call while
        // the call and dialog are released first.
        super.onDestroy();
    }
}
