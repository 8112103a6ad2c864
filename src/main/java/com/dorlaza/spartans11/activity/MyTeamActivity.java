/*
 * Shows a picked team laid out on a pitch. The player list, team names and game type are read from
 * the GlobalData singleton, and the captain and vice-captain ids come from the launching intent.
 * onCreate first splits the players into batsman, bowler and all-rounder lists plus a single
 * keeper, using a role-code mapping chosen by the game type. It then walks those lists to place
 * the C and VC badges by list index. Next it fills fixed layout slots by index, colouring each
 * slot by whether the player's country equals the first team name and loading a 40x40 thumbnail
 * with Picasso. The size of each list decides which optional slots are shown or hidden, so sorting
 * must finish before any slot is filled.
 */
package com.dorlaza.spartans11.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.URLConstants;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.model.createteam.PlayersDetailsListModel;
import com.dorlaza.spartans11.retrofit.RestService;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyTeamActivity extends AppCompatActivity {
    /**
     * Batsmen, in the order they appear in the global player list; that order decides which of the
     * five batsman slots and badge views each player gets.
     */
    ArrayList<PlayersDetailsListModel> batsManArrayList = new ArrayList<>();
    /**
     * Filled by role 2 when the game type is "1" and by role 4 when it is "2"; the first three
     * entries are shown without a size check, so it needs at least three players.
     */
    ArrayList<PlayersDetailsListModel> bowlsArrayList = new ArrayList<>();
    /**
     * All-rounders under the same game-type-dependent role mapping; only three slots exist, and a
     * size outside 1 to 3 hides every all-rounder slot.
     */
    ArrayList<PlayersDetailsListModel> allRoundersArrayList = new ArrayList<>();
    /**
     * The keeper fields are written for each player whose role matches none of the three lists, so
     * when several such players exist the last one in list order wins; they stay null when there
     * is none.
     */
    String teamOne, teamTwo, teamId, capId, captainName, viceCapId, viceCaptainName, keppername, imagepath, keepperCapId, keeperTeam;
    /**
     * teamsArrayList holds whatever list GlobalData returns, and this class only reads from it.
     */
    ArrayList<PlayersDetailsListModel> teamsArrayList, playerInfoArrayList1;
    /**
     * Background containers for the pitch slots, looked up once in onCreate; each gets either the
     * blue or the default player background depending on the player's country.
     */
    RelativeLayout rlBGKeeper, rlBGBatOne, rlBGBatTwo, rlBGBatThree, rlBGBatFour, rlBGBatFive, rlBGAROne, rlBGARTwo, rlBGARThree, rlBGBowlerOne, rlBGBowlerTwo, rlBGBowlerThree, rlBGBowlerFour, rlBGBowlerFive;
    /**
     * A single animation instance, started on every badge that is made visible with C or VC.
     */
    Animation animationBlink;
    /**
     * Does all screen setup in one pass: views are looked up, players sorted, badges placed, then
     * slots filled and sized to the list counts; nothing is refreshed later.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.activity_myteam);
        // Loaded from a repeating blink resource, so the badges keep blinking while the screen is
        // open.
        animationBlink = AnimationUtils.loadAnimation(MyTeamActivity.this, R.anim.blink_animation_repeat);
        // The close icon routes through onBackPressed so it behaves the same as the system back
        // key.
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the overridden onBackPressed below rather than finishing the
                // activity directly.
                onBackPressed();
            }
        });

        // These containers are cached because each is written again in several branches below; the
        // other views are looked up where they are used.
        rlBGKeeper = (RelativeLayout) findViewById(R.id.rl_bg_keeper);
        rlBGBatOne = (RelativeLayout) findViewById(R.id.rl_bg_bat_one);
        rlBGBatTwo = (RelativeLayout) findViewById(R.id.rl_bg_bat_two);
        rlBGBatThree = (RelativeLayout) findViewById(R.id.rl_bg_bat_three);
        rlBGBatFour = (RelativeLayout) findViewById(R.id.rl_bg_bat_four);
        rlBGBatFive = (RelativeLayout) findViewById(R.id.rl_bg_bat_five);
        rlBGAROne = (RelativeLayout) findViewById(R.id.rl_bg_ar_one);
        rlBGARTwo = (RelativeLayout) findViewById(R.id.rl_bg_ar_two);
        rlBGARThree = (RelativeLayout) findViewById(R.id.rl_bg_ar_three);
        rlBGBowlerOne = (RelativeLayout) findViewById(R.id.rl_bg_bowler_one);
        rlBGBowlerTwo = (RelativeLayout) findViewById(R.id.rl_bg_bowler_two);
        rlBGBowlerThree = (RelativeLayout) findViewById(R.id.rl_bg_bowler_three);
        rlBGBowlerFour = (RelativeLayout) findViewById(R.id.rl_bg_bowler_four);
        rlBGBowlerFive = (RelativeLayout) findViewById(R.id.rl_bg_bowler_five);

        teamId = getIntent().getStringExtra("teamid");
        // capId and viceCapId are dereferenced with equalsIgnoreCase below, so the launching
        // intent must supply both extras under these exact keys.
        capId = getIntent().getStringExtra("capId");
        // The vice-captain key is "vCapId", not "viceCapId"; a mismatched key in the caller gives
        // null here.
        viceCapId = getIntent().getStringExtra("vCapId");

        // Only the first team name drives slot colours: a player whose country matches it gets the
        // blue background, every other player the default one.
        teamOne = GlobalData.getInstance().getFirstTeamName();
        teamTwo = GlobalData.getInstance().getSecondTeamName();
        // The list may mix players from both teams; each entry's country name is what the
        // colouring later compares against teamOne.
        teamsArrayList = GlobalData.getInstance().getPlayerDetailsList();
        // Sort players by role; any other role is taken as the keeper
        if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
            // Game type "1" uses the newground drawable behind the pitch and maps role 1 to
            // batsmen, 2 to bowlers and 4 to all-rounders.
            LinearLayout relativeLayout = (LinearLayout) findViewById(R.id.ll_ground_image);
            // With a game type other than "1" or "2" neither branch runs, no player is sorted and
            // every list stays empty.
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.newground));
            // Insertion order here fixes slot order later, e.g. the second role-1 player found
            // becomes batsman slot two with badge view tv_bat_captwo.
            for (int i = 0; i < teamsArrayList.size(); i++) {
                // Roles are compared as ints with ==, while the game type above is compared as a
                // string.
                if (teamsArrayList.get(i).getPlayerRole() == 1) {
                    batsManArrayList.add(teamsArrayList.get(i));
                } else if (teamsArrayList.get(i).getPlayerRole() == 2) {
                    bowlsArrayList.add(teamsArrayList.get(i));
                } else if (teamsArrayList.get(i).getPlayerRole() == 4) {
                    allRoundersArrayList.add(teamsArrayList.get(i));
                } else {
                    // Overwritten on each unmatched player rather than collected, e.g. with
                    // unmatched roles at positions 2 and 9 only position 9's name, key, id and
                    // country survive.
                    keppername = teamsArrayList.get(i).getPlayerName();
                    // The player key, not the id, is what the thumbnail URL is built from.
                    imagepath = teamsArrayList.get(i).getPlayerKey();
                    // Used only to decide whether the keeper badge shows C or VC.
                    keepperCapId = teamsArrayList.get(i).getPlayerId();
                    // The keeper's country feeds the same first-team colour test as every other
                    // slot.
                    keeperTeam = teamsArrayList.get(i).getCountryName();
                }
            }
        } else if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("2")) {
            // Game type "2" swaps roles 2 and 4 relative to type "1": here role 4 fills the bowler
            // list and role 2 the all-rounder list, with the fbground drawable behind the pitch.
            LinearLayout relativeLayout = (LinearLayout) findViewById(R.id.ll_ground_image);
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.fbground));
            for (int i = 0; i < teamsArrayList.size(); i++) {
                if (teamsArrayList.get(i).getPlayerRole() == 1) {
                    batsManArrayList.add(teamsArrayList.get(i));
                } else if (teamsArrayList.get(i).getPlayerRole() == 4) {
                    // e.g. a player with role 4 lands in bowlsArrayList here but in
                    // allRoundersArrayList under game type "1".
                    bowlsArrayList.add(teamsArrayList.get(i));
                } else if (teamsArrayList.get(i).getPlayerRole() == 2) {
                    allRoundersArrayList.add(teamsArrayList.get(i));
                } else {
                    // The same last-one-wins rule for the keeper fields applies as in the type "1"
                    // branch.
                    keppername = teamsArrayList.get(i).getPlayerName();
                    imagepath = teamsArrayList.get(i).getPlayerKey();
                    keepperCapId = teamsArrayList.get(i).getPlayerId();
                    keeperTeam = teamsArrayList.get(i).getCountryName();
                }
            }
        }
        // The captain check runs before the vice-captain check, so if both ids equal the keeper's
        // id the label ends as "VC" but keeps the captain background set here.
        if (capId.equalsIgnoreCase(keepperCapId)) {
            ((TextView) findViewById(R.id.tv_keeper_cap_name)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_keeper_cap_name)).setText("C");
            ((TextView) findViewById(R.id.tv_keeper_cap_name)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
            ((TextView) findViewById(R.id.tv_keeper_cap_name)).startAnimation(animationBlink);
        }
        // The vice-captain badge keeps whatever background the layout gives it; only the captain
        // path swaps in bg_team_previewtwo.
        if (viceCapId.equalsIgnoreCase(keepperCapId)) {
            ((TextView) findViewById(R.id.tv_keeper_cap_name)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_keeper_cap_name)).setText("VC");
            ((TextView) findViewById(R.id.tv_keeper_cap_name)).startAnimation(animationBlink);
        }

        // Badges are addressed by list index, not by player: index 0 maps to tv_bat_capone through
        // index 4 to tv_bat_capfive, and a batsman at index 5 or higher gets no badge.
        for (int i = 0; i < batsManArrayList.size(); i++) {
            // Ids are compared ignoring case, so "P12" and "p12" count as the same player.
            if (batsManArrayList.get(i).getPlayerId().equalsIgnoreCase(capId)) {
                // The index checks are separate ifs, but at most one of them can hold for a given
                // i.
                if (i == 0) {
                    ((TextView) findViewById(R.id.tv_bat_capone)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_capone)).setText("C");
                    ((TextView) findViewById(R.id.tv_bat_capone)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView) findViewById(R.id.tv_bat_capone)).startAnimation(animationBlink);
                } if (i == 1) {
                    ((TextView) findViewById(R.id.tv_bat_captwo)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_captwo)).setText("C");
                    ((TextView) findViewById(R.id.tv_bat_captwo)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView) findViewById(R.id.tv_bat_captwo)).startAnimation(animationBlink);
                } if (i == 2) {
                    ((TextView) findViewById(R.id.tv_bat_capthree)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_capthree)).setText("C");
                    ((TextView) findViewById(R.id.tv_bat_capthree)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView) findViewById(R.id.tv_bat_capthree)).startAnimation(animationBlink);
                } if (i == 3) {
                    ((TextView) findViewById(R.id.tv_bat_capfour)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_capfour)).setText("C");
                    ((TextView) findViewById(R.id.tv_bat_capfour)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView) findViewById(R.id.tv_bat_capfour)).startAnimation(animationBlink);
                } if (i == 4) {
                    ((TextView) findViewById(R.id.tv_bat_capfive)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_capfive)).setText("C");
                    ((TextView) findViewById(R.id.tv_bat_capfive)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView) findViewById(R.id.tv_bat_capfive)).startAnimation(animationBlink);
                }

            } if (batsManArrayList.get(i).getPlayerId().equalsIgnoreCase(viceCapId)) {
                // Checked apart from the captain test, so when capId equals viceCapId the same
                // badge view is written twice and the later "VC" text wins.
                if (i == 0) {
                    ((TextView) findViewById(R.id.tv_bat_capone)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_capone)).setText("VC");
                    ((TextView) findViewById(R.id.tv_bat_capone)).startAnimation(animationBlink);
                } if (i == 1) {
                    ((TextView) findViewById(R.id.tv_bat_captwo)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_captwo)).setText("VC");
                    ((TextView) findViewById(R.id.tv_bat_captwo)).startAnimation(animationBlink);
                } if (i == 2) {
                    ((TextView) findViewById(R.id.tv_bat_capthree)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_capthree)).setText("VC");
                    ((TextView) findViewById(R.id.tv_bat_capthree)).startAnimation(animationBlink);
                } if (i == 3) {
                    ((TextView) findViewById(R.id.tv_bat_capfour)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_capfour)).setText("VC");
                    ((TextView) findViewById(R.id.tv_bat_capfour)).startAnimation(animationBlink);
                } if (i == 4) {
                    ((TextView) findViewById(R.id.tv_bat_capfive)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_capfive)).setText("VC");
                    ((TextView) findViewById(R.id.tv_bat_capfive)).startAnimation(animationBlink);
                }
            }

        }
        // Bowlers use the same index-to-badge scheme with the tv_bat_bowlcap views, five badges
        // for indexes 0 to 4.
        for (int i = 0; i < bowlsArrayList.size(); i++) {
            // e.g. if capId matches the bowler at index 2, tv_bat_bowlcapthree becomes visible
            // with "C", the captain background and the blink.
            if (bowlsArrayList.get(i).getPlayerId().equalsIgnoreCase(capId)) {
                if (i == 0) {
                    ((TextView) findViewById(R.id.tv_bat_bowlcapone)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_bowlcapone)).setText("C");
                    ((TextView) findViewById(R.id.tv_bat_bowlcapone)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView) findViewById(R.id.tv_bat_bowlcapone)).startAnimation(animationBlink);
                } if (i == 1) {
                    ((TextView) findViewById(R.id.tv_bat_bowlcaptwo)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_bowlcaptwo)).setText("C");
                    ((TextView) findViewById(R.id.tv_bat_bowlcaptwo)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView) findViewById(R.id.tv_bat_bowlcaptwo)).startAnimation(animationBlink);
                } if (i == 2) {
                    ((TextView) findViewById(R.id.tv_bat_bowlcapthree)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_bowlcapthree)).setText("C");
                    ((TextView) findViewById(R.id.tv_bat_bowlcapthree)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView) findViewById(R.id.tv_bat_bowlcapthree)).startAnimation(animationBlink);
                } if (i == 3) {
                    ((TextView) findViewById(R.id.tv_bat_bowlcapfour)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_bowlcapfour)).setText("C");
                    ((TextView) findViewById(R.id.tv_bat_bowlcapfour)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView) findViewById(R.id.tv_bat_bowlcapfour)).startAnimation(animationBlink);
                } if (i == 4) {
                    ((TextView) findViewById(R.id.tv_bat_bowlcapfive)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_bowlcapfive)).setText("C");
                    ((TextView) findViewById(R.id.tv_bat_bowlcapfive)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView) findViewById(R.id.tv_bat_bowlcapfive)).startAnimation(animationBlink);
                }
            } if (bowlsArrayList.get(i).getPlayerId().equalsIgnoreCase(viceCapId)) {
                // Vice-captain badge for bowlers, shown with its layout background unchanged.
                if (i == 0) {
                    ((TextView) findViewById(R.id.tv_bat_bowlcapone)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_bowlcapone)).setText("VC");
                    ((TextView) findViewById(R.id.tv_bat_bowlcapone)).startAnimation(animationBlink);
                } if (i == 1) {
                    ((TextView) findViewById(R.id.tv_bat_bowlcaptwo)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_bowlcaptwo)).setText("VC");
                    ((TextView) findViewById(R.id.tv_bat_bowlcaptwo)).startAnimation(animationBlink);
                } if (i == 2) {
                    ((TextView) findViewById(R.id.tv_bat_bowlcapthree)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_bowlcapthree)).setText("VC");
                    ((TextView) findViewById(R.id.tv_bat_bowlcapthree)).startAnimation(animationBlink);
                } if (i == 3) {
                    ((TextView) findViewById(R.id.tv_bat_bowlcapfour)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_bowlcapfour)).setText("VC");
                    ((TextView) findViewById(R.id.tv_bat_bowlcapfour)).startAnimation(animationBlink);
                } if (i == 4) {
                    ((TextView) findViewById(R.id.tv_bat_bowlcapfive)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_bowlcapfive)).setText("VC");
                    ((TextView) findViewById(R.id.tv_bat_bowlcapfive)).startAnimation(animationBlink);
                }
            }
        }
        // Only three all-rounder badges exist, so a captain or vice-captain match at index 3 or
        // above places nothing.
        for (int i = 0; i < allRoundersArrayList.size(); i++) {
            // A captain match at index 0 to 2 shows "C" with the captain background on
            // tv_bat_allcapone to tv_bat_allcapthree.
            if (allRoundersArrayList.get(i).getPlayerId().equalsIgnoreCase(capId)) {
                if (i == 0) {
                    ((TextView) findViewById(R.id.tv_bat_allcapone)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_allcapone)).setText("C");
                    ((TextView) findViewById(R.id.tv_bat_allcapone)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView) findViewById(R.id.tv_bat_allcapone)).startAnimation(animationBlink);
                } if (i == 1) {
                    ((TextView) findViewById(R.id.tv_bat_allcaptwo)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_allcaptwo)).setText("C");
                    ((TextView) findViewById(R.id.tv_bat_allcaptwo)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView) findViewById(R.id.tv_bat_allcaptwo)).startAnimation(animationBlink);
                } if (i == 2) {
                    ((TextView) findViewById(R.id.tv_bat_allcapthree)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_allcapthree)).setText("C");
                    ((TextView) findViewById(R.id.tv_bat_allcapthree)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView) findViewById(R.id.tv_bat_allcapthree)).startAnimation(animationBlink);
                }

            } if (allRoundersArrayList.get(i).getPlayerId().equalsIgnoreCase(viceCapId)) {
                // Vice-captain for all-rounders, again with no background change.
                if (i == 0) {
                    ((TextView) findViewById(R.id.tv_bat_allcapone)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_allcapone)).setText("VC");
                    ((TextView) findViewById(R.id.tv_bat_allcapone)).startAnimation(animationBlink);
                } if (i == 1) {
                    ((TextView) findViewById(R.id.tv_bat_allcaptwo)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_allcaptwo)).setText("VC");
                    ((TextView) findViewById(R.id.tv_bat_allcaptwo)).startAnimation(animationBlink);
                } if (i == 2) {
                    ((TextView) findViewById(R.id.tv_bat_allcapthree)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bat_allcapthree)).setText("VC");
                    ((TextView) findViewById(R.id.tv_bat_allcapthree)).startAnimation(animationBlink);
                }
            }
        }

        ((TextView) findViewById(R.id.tv_wicket_keeper_name)).setText(keppername);
        // keeperTeam is dereferenced here, so sorting must have found at least one player outside
        // the three role lists.
        if (keeperTeam.equalsIgnoreCase(teamOne)) {
            // Blue marks the first team's players; any other country, the second team included,
            // falls through to the default background.
            rlBGKeeper.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
        } else {
            rlBGKeeper.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
        }

        // The thumbnail URL is BASE_URL_IMAGE + "thumb/" + key + IMAGE_EXTENSION, e.g. key "abc"
        // gives BASE_URL_IMAGE + "thumb/abc" + IMAGE_EXTENSION; Picasso loads it in the
        // background, shows bigcontest if the load fails, and scales to 40x40 with a centre crop.
        Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + imagepath + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_cap));

        ((TextView) findViewById(R.id.tv_bats_one)).setText(batsManArrayList.get(0).getPlayerName());
        // Batsman slots one to three are filled without a size check, so batsManArrayList needs at
        // least three entries here or get throws IndexOutOfBoundsException.
        if (batsManArrayList.get(0).getCountryName().equalsIgnoreCase(teamOne)) {
            // Every slot follows this pattern: blue when the player's country equals teamOne
            // ignoring case, default otherwise.
            rlBGBatOne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
        } else {
            rlBGBatOne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
        }
        Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + batsManArrayList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_batone));

        ((TextView) findViewById(R.id.tv_bats_two)).setText(batsManArrayList.get(1).getPlayerName());
        if (batsManArrayList.get(1).getCountryName().equalsIgnoreCase(teamOne)) {
            rlBGBatTwo.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
        } else {
            rlBGBatTwo.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
        }
        Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + batsManArrayList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_battwo));

        ((TextView) findViewById(R.id.tv_bat_three)).setText(batsManArrayList.get(2).getPlayerName());
        if (batsManArrayList.get(2).getCountryName().equalsIgnoreCase(teamOne)) {
            rlBGBatThree.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
        } else {
            rlBGBatThree.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
        }
        Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + batsManArrayList.get(2).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_batthree));

        ((TextView) findViewById(R.id.tv_bowl_one)).setText(bowlsArrayList.get(0).getPlayerName());
        // Bowler slots one to three likewise require at least three bowlers.
        if (bowlsArrayList.get(0).getCountryName().equalsIgnoreCase(teamOne)) {
            rlBGBowlerOne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
        } else {
            rlBGBowlerOne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
        }
        Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + bowlsArrayList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_bowlone));

        ((TextView) findViewById(R.id.tv_bowl_two)).setText(bowlsArrayList.get(1).getPlayerName());
        if (bowlsArrayList.get(1).getCountryName().equalsIgnoreCase(teamOne)) {
            rlBGBowlerTwo.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
        } else {
            rlBGBowlerTwo.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
        }
        Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + bowlsArrayList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_bowltwo));

        ((TextView) findViewById(R.id.tv_bowl_three)).setText(bowlsArrayList.get(2).getPlayerName());
        if (bowlsArrayList.get(2).getCountryName().equalsIgnoreCase(teamOne)) {
            rlBGBowlerThree.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
        } else {
            rlBGBowlerThree.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
        }
        Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + bowlsArrayList.get(2).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_bowlthree));

        // Batsman counts of 3, 4 and 5 each have a branch for slots four and five; any other count
        // leaves those slots as the layout defines them.
        if (batsManArrayList.size() == 4) {
            ((RelativeLayout) findViewById(R.id.rl_bat_five)).setVisibility(View.GONE);

            // With four batsmen, slot five is hidden and slot four is filled from index 3.
            Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + batsManArrayList.get(3).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_batfour));
            // The same case-insensitive country match as in the earlier slots, e.g. country "abc"
            // matches team name "ABC".
            if (batsManArrayList.get(3).getCountryName().equalsIgnoreCase(teamOne)) {
                rlBGBatFour.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            } else {
                rlBGBatFour.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            ((TextView) findViewById(R.id.tv_bat_four)).setText(batsManArrayList.get(3).getPlayerName());

        } else if (batsManArrayList.size() == 5) {
            ((RelativeLayout) findViewById(R.id.rl_bat_four)).setVisibility(View.VISIBLE);
            ((RelativeLayout) findViewById(R.id.rl_bat_five)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_bat_four)).setText(batsManArrayList.get(3).getPlayerName());
            // With five batsmen, both optional slots are set visible explicitly and then filled
            // from indexes 3 and 4.
            if (batsManArrayList.get(3).getCountryName().equalsIgnoreCase(teamOne)) {
                rlBGBatFour.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            } else {
                rlBGBatFour.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + batsManArrayList.get(3).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_batfour));
            // Index 4 is the fifth batsman, shown in img_batfive.
            Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + batsManArrayList.get(4).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_batfive));
            if (batsManArrayList.get(4).getCountryName().equalsIgnoreCase(teamOne)) {
                rlBGBatFive.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            } else {
                rlBGBatFive.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            ((TextView) findViewById(R.id.tv_bat_five)).setText(batsManArrayList.get(4).getPlayerName());

        } else if (batsManArrayList.size() == 3) {
            ((RelativeLayout) findViewById(R.id.rl_bat_four)).setVisibility(View.GONE);
            ((RelativeLayout) findViewById(R.id.rl_bat_five)).setVisibility(View.GONE);
        }

        // Bowler optional slots follow the same 3, 4 and 5 rule as batsmen, using rl_bowl_four and
        // rl_bowl_five.
        if (bowlsArrayList.size() == 4) {
            ((RelativeLayout) findViewById(R.id.rl_bowl_five)).setVisibility(View.GONE);
            // With four bowlers, rl_bowl_five is hidden and slot four is filled from index 3.
            Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + bowlsArrayList.get(3).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_bowlfour));
            if (bowlsArrayList.get(3).getCountryName().equalsIgnoreCase(teamOne)) {
                rlBGBowlerFour.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            } else {
                rlBGBowlerFour.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            ((TextView) findViewById(R.id.tv_bowl_four)).setText(bowlsArrayList.get(3).getPlayerName());
        } else if (bowlsArrayList.size() == 5) {
            ((RelativeLayout) findViewById(R.id.rl_bowl_four)).setVisibility(View.VISIBLE);
            ((RelativeLayout) findViewById(R.id.rl_bowl_five)).setVisibility(View.VISIBLE);
            // The thumbnails for indexes 3 and 4 are requested before names and colours are set;
            // the text and colour steps below do not depend on the image loads.
            Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + bowlsArrayList.get(3).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_bowlfour));
            Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + bowlsArrayList.get(4).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_bowlfive));
            ((TextView) findViewById(R.id.tv_bowl_four)).setText(bowlsArrayList.get(3).getPlayerName());
            if (bowlsArrayList.get(3).getCountryName().equalsIgnoreCase(teamOne)) {
                rlBGBowlerFour.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            } else {
                rlBGBowlerFour.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            ((TextView) findViewById(R.id.tv_bowl_five)).setText(bowlsArrayList.get(4).getPlayerName());
            // Colour for the fifth bowler slot, taken from index 4.
            if (bowlsArrayList.get(4).getCountryName().equalsIgnoreCase(teamOne)) {
                rlBGBowlerFive.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            } else {
                rlBGBowlerFive.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }

        } else if (bowlsArrayList.size() == 3) {
            ((RelativeLayout) findViewById(R.id.rl_bowl_four)).setVisibility(View.GONE);
            ((RelativeLayout) findViewById(R.id.rl_bowl_five)).setVisibility(View.GONE);
        }

        // All-rounders have three fixed slots: size 3 fills all, 2 hides slot three, 1 hides slots
        // two and three, and any other size hides all three; e.g. four all-rounders hit the final
        // else and none are shown.
        if (allRoundersArrayList.size() == 3) {
            // All three thumbnails are requested first, then the colours and names are set.
            Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + allRoundersArrayList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_allone));
            Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + allRoundersArrayList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_all_two));
            Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + allRoundersArrayList.get(2).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_allthree));
            if (allRoundersArrayList.get(0).getCountryName().equalsIgnoreCase(teamOne)) {
                rlBGAROne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            } else {
                rlBGAROne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            if (allRoundersArrayList.get(1).getCountryName().equalsIgnoreCase(teamOne)) {
                rlBGARTwo.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            } else {
                rlBGARTwo.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            if (allRoundersArrayList.get(2).getCountryName().equalsIgnoreCase(teamOne)) {
                rlBGARThree.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            } else {
                rlBGARThree.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            ((TextView) findViewById(R.id.tv_all_one)).setText(allRoundersArrayList.get(0).getPlayerName());
            ((TextView) findViewById(R.id.tv_all_two)).setText(allRoundersArrayList.get(1).getPlayerName());
            ((TextView) findViewById(R.id.tv_all_three)).setText(allRoundersArrayList.get(2).getPlayerName());
        } else if (allRoundersArrayList.size() == 2) {
            ((TextView) findViewById(R.id.tv_all_one)).setText(allRoundersArrayList.get(0).getPlayerName());
            ((TextView) findViewById(R.id.tv_all_two)).setText(allRoundersArrayList.get(1).getPlayerName());
            // Two all-rounders: the first two slots are coloured and filled, and rl_all_three is
            // hidden afterwards.
            if (allRoundersArrayList.get(0).getCountryName().equalsIgnoreCase(teamOne)) {
                rlBGAROne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            } else {
                rlBGAROne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            if (allRoundersArrayList.get(1).getCountryName().equalsIgnoreCase(teamOne)) {
                rlBGARTwo.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            } else {
                rlBGARTwo.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + allRoundersArrayList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_allone));
            Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + allRoundersArrayList.get(1).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_all_two));
            ((RelativeLayout) findViewById(R.id.rl_all_three)).setVisibility(View.GONE);
        } else if (allRoundersArrayList.size() == 1) {
            ((TextView) findViewById(R.id.tv_all_one)).setText(allRoundersArrayList.get(0).getPlayerName());
            // One all-rounder fills slot one only; the other two containers are hidden below.
            if (allRoundersArrayList.get(0).getCountryName().equalsIgnoreCase(teamOne)) {
                rlBGAROne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            } else {
                rlBGAROne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            Picasso.with(MyTeamActivity.this).load(RestService.BASE_URL_IMAGE + "thumb/" + allRoundersArrayList.get(0).getPlayerKey() + URLConstants.IMAGE_EXTENSION).error(R.drawable.bigcontest).resize(40, 40).centerCrop().into((CircleImageView) findViewById(R.id.img_allone));
            ((RelativeLayout) findViewById(R.id.rl_all_two)).setVisibility(View.GONE);
            ((RelativeLayout) findViewById(R.id.rl_all_three)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) findViewById(R.id.rl_all_one)).setVisibility(View.GONE);
            ((RelativeLayout) findViewById(R.id.rl_all_two)).setVisibility(View.GONE);
            ((RelativeLayout) findViewById(R.id.rl_all_three)).setVisibility(View.GONE);
        }

        ((Button) findViewById(R.id.btn_start)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.showToast(MyTeamActivity.this, "TODO");
            }
        });
    }

    /**
     * The close icon and the system back key both end up here, and the activity is finished after
     * the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
