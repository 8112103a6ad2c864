/*
 * Shows a saved team as a preview screen. onCreate takes the player list and both team names from
 * the GlobalData singleton, and the captain and vice-captain ids from the launching intent. It
 * splits the players by role and writes their names into fixed card slots. Each card is coloured
 * by whether the player's country matches the first team name, and a blinking C or VC badge goes
 * on the matching cards. All the work happens once in onCreate, and the close icon and the back
 * key both finish the screen.
 */
package com.dorlaza.spartans11.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.model.createteam.PlayersDetailsListModel;

import java.util.ArrayList;

/**
 * Holds one reference per player-card layout so their backgrounds can be set after lookup;
 * onCreate colours only the keeper card, the first three bowler cards and the first three
 * all-rounder cards.
 */
public class MyKabaddiTeamActivity extends AppCompatActivity{
    /**
     * One Animation instance, loaded once from blink_animation_repeat, is started on every badge
     * that gets shown, so all badges share it.
     */
    Animation animationBlink;
    /**
     * Captain's player id from the intent extra "capId"; equalsIgnoreCase is called on it
     * directly, so the extra must be present or the keeper check throws.
     */
    String capId;
    /**
     * Vice-captain's player id from the intent extra "vCapId"; like capId, it must be non-null
     * because equalsIgnoreCase is called on it.
     */
    String viceCapId;
    RelativeLayout rlBGKeeper;
    RelativeLayout rlBGBatOne;
    RelativeLayout rlBGBatTwo;
    RelativeLayout rlBGBatThree;
    RelativeLayout rlBGBatFour;
    RelativeLayout rlBGBatFive;
    RelativeLayout rlBGAROne;
    RelativeLayout rlBGARTwo;
    RelativeLayout rlBGARThree;
    RelativeLayout rlBGBowlerOne;
    RelativeLayout rlBGBowlerTwo;
    RelativeLayout rlBGBowlerThree;
    RelativeLayout rlBGBowlerFour;
    RelativeLayout rlBGBowlerFive;
    ArrayList<PlayersDetailsListModel> playerInfoArrayList1;
    ArrayList<PlayersDetailsListModel> batsManArrayList = new ArrayList<>();
    /**
     * Filled in the order of the GlobalData list, and that position decides which bowler card and
     * badge each player gets.
     */
    ArrayList<PlayersDetailsListModel> bowlsArrayList = new ArrayList<>();
    /**
     * Same ordering rule as the bowler list: index 0 goes to the first all-rounder card, and so
     * on.
     */
    ArrayList<PlayersDetailsListModel> allRoundersArrayList = new ArrayList<>();
    ArrayList<PlayersDetailsListModel> teamsArrayList;
    String imagepath;
    /**
     * The only team name used for colouring: a player whose country equals it, ignoring case, gets
     * the blue card, and everyone else gets the default card.
     */
    String teamOne;
    String teamTwo;
    String keppername;
    /**
     * The keeper fields are overwritten for each player outside roles 1 and 2, so the last such
     * player in the list wins; they stay null if there is none.
     */
    String keepperCapId;
    String captainName;
    String viceCaptainName;
    String teamId;
    String keeperTeam;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mykabadditeam);
        // Loaded before the badge checks below, since each shown badge starts this animation.
        animationBlink= AnimationUtils.loadAnimation(this, R.anim.blink_animation_repeat);
        // Routed through onBackPressed so the close icon and the back key end the screen the same
        // way.
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rlBGKeeper = findViewById(R.id.rl_bg_keeper);
        rlBGBatOne = findViewById(R.id.rl_bg_bat_one);
        rlBGBatTwo = findViewById(R.id.rl_bg_bat_two);
        rlBGBatThree = findViewById(R.id.rl_bg_bat_three);
        rlBGBatFour = findViewById(R.id.rl_bg_bat_four);
        rlBGBatFive = findViewById(R.id.rl_bg_bat_five);
        rlBGAROne = findViewById(R.id.rl_bg_ar_one);
        rlBGARTwo = findViewById(R.id.rl_bg_ar_two);
        rlBGARThree = findViewById(R.id.rl_bg_ar_three);
        rlBGBowlerOne = findViewById(R.id.rl_bg_bowler_one);
        rlBGBowlerTwo = findViewById(R.id.rl_bg_bowler_two);
        rlBGBowlerThree = findViewById(R.id.rl_bg_bowler_three);
        rlBGBowlerFour = findViewById(R.id.rl_bg_bowler_four);
        rlBGBowlerFive = findViewById(R.id.rl_bg_bowler_five);
        teamId=getIntent().getStringExtra("teamid");
        capId=getIntent().getStringExtra("capId");
        viceCapId=getIntent().getStringExtra("vCapId");
        teamOne= GlobalData.getInstance().getFirstTeamName();
        teamTwo=GlobalData.getInstance().getSecondTeamName();
        // Read once; the loop below only reads from it and sorts references into the role lists.
        teamsArrayList=GlobalData.getInstance().getPlayerDetailsList();
        // role 1: all-rounder, role 2: bowler, anything else is kept as the keeper
        for (int i=0;i<teamsArrayList.size();i++){
            // Example: roles [1, 2, 3, 2, 1] put positions 0 and 4 into the all-rounder list and
            // positions 1 and 3 into the bowler list, and take the keeper fields from position 2.
            if (teamsArrayList.get(i).getPlayerRole()==1){
                allRoundersArrayList.add(teamsArrayList.get(i));
            }else if (teamsArrayList.get(i).getPlayerRole()==2){
                bowlsArrayList.add(teamsArrayList.get(i));
            }else {
                keppername=teamsArrayList.get(i).getPlayerName();
                keepperCapId=teamsArrayList.get(i).getPlayerId();
                keeperTeam=teamsArrayList.get(i).getCountryName();
            }
        }
        // If keepperCapId is still null, equalsIgnoreCase returns false and no keeper badge
        // appears.
        if (capId.equalsIgnoreCase(keepperCapId)){
            ((TextView)findViewById(R.id.tv_keeper_cap_name)).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.tv_keeper_cap_name)).setText("C");
            ((TextView)findViewById(R.id.tv_keeper_cap_name)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
            ((TextView)findViewById(R.id.tv_keeper_cap_name)).startAnimation(animationBlink);
        }
        // This runs after the captain check, so if both ids match the keeper, the text ends as VC
        // while the captain background set above stays.
        if (viceCapId.equalsIgnoreCase(keepperCapId)){
            ((TextView)findViewById(R.id.tv_keeper_cap_name)).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.tv_keeper_cap_name)).setText("VC");
            ((TextView)findViewById(R.id.tv_keeper_cap_name)).startAnimation(animationBlink);
        }
        // Only indices 0, 1 and 2 map to badge views, so a captain or vice-captain at bowler index
        // 3 or later gets no badge.
        for (int i=0;i<bowlsArrayList.size();i++){
            if (bowlsArrayList.get(i).getPlayerId().equalsIgnoreCase(capId)){
                if (i==0){
                    ((TextView)findViewById(R.id.tv_bat_bowlcapone)).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_bat_bowlcapone)).setText("C");
                    ((TextView)findViewById(R.id.tv_bat_bowlcapone)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView)findViewById(R.id.tv_bat_bowlcapone)).startAnimation(animationBlink);
                }
                if (i==1){
                    ((TextView)findViewById(R.id.tv_bat_bowlcaptwo)).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_bat_bowlcaptwo)).setText("C");
                    ((TextView)findViewById(R.id.tv_bat_bowlcaptwo)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView)findViewById(R.id.tv_bat_bowlcaptwo)).startAnimation(animationBlink);
                }
                if (i==2){
                    ((TextView)findViewById(R.id.tv_bat_bowlcapthree)).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_bat_bowlcapthree)).setText("C");
                    ((TextView)findViewById(R.id.tv_bat_bowlcapthree)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView)findViewById(R.id.tv_bat_bowlcapthree)).startAnimation(animationBlink);
                }
            }
            // The vice-captain branch sets no background, so the badge keeps whatever the layout
            // gives it; because it runs after the captain branch, a player matching both ids shows
            // VC.
            if (bowlsArrayList.get(i).getPlayerId().equalsIgnoreCase(viceCapId)){
                if (i==0){
                    ((TextView)findViewById(R.id.tv_bat_bowlcapone)).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_bat_bowlcapone)).setText("VC");
                    ((TextView)findViewById(R.id.tv_bat_bowlcapone)).startAnimation(animationBlink);
                }
                if (i==1){
                    ((TextView)findViewById(R.id.tv_bat_bowlcaptwo)).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_bat_bowlcaptwo)).setText("VC");
                    ((TextView)findViewById(R.id.tv_bat_bowlcaptwo)).startAnimation(animationBlink);
                }
                if (i==2){
                    ((TextView)findViewById(R.id.tv_bat_bowlcapthree)).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_bat_bowlcapthree)).setText("VC");
                    ((TextView)findViewById(R.id.tv_bat_bowlcapthree)).startAnimation(animationBlink);
                }
            }
        }
        // Same badge pattern as the bowlers, applied to the first three all-rounders and their own
        // badge views.
        for (int i=0;i<allRoundersArrayList.size();i++){
            if (allRoundersArrayList.get(i).getPlayerId().equalsIgnoreCase(capId)){
                if (i==0){
                    ((TextView)findViewById(R.id.tv_bat_allcapone)).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_bat_allcapone)).setText("C");
                    ((TextView)findViewById(R.id.tv_bat_allcapone)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView)findViewById(R.id.tv_bat_allcapone)).startAnimation(animationBlink);
                }
                if (i==1){
                    ((TextView)findViewById(R.id.tv_bat_allcaptwo)).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_bat_allcaptwo)).setText("C");
                    ((TextView)findViewById(R.id.tv_bat_allcaptwo)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView)findViewById(R.id.tv_bat_allcaptwo)).startAnimation(animationBlink);
                }
                if (i==2){
                    ((TextView)findViewById(R.id.tv_bat_allcapthree)).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_bat_allcapthree)).setText("C");
                    ((TextView)findViewById(R.id.tv_bat_allcapthree)).setBackground(getResources().getDrawable(R.drawable.bg_team_previewtwo));
                    ((TextView)findViewById(R.id.tv_bat_allcapthree)).startAnimation(animationBlink);
                }
            }
            if (allRoundersArrayList.get(i).getPlayerId().equalsIgnoreCase(viceCapId)){
                if (i==0){
                    ((TextView)findViewById(R.id.tv_bat_allcapone)).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_bat_allcapone)).setText("VC");
                    ((TextView)findViewById(R.id.tv_bat_allcapone)).startAnimation(animationBlink);
                }
                if (i==1){
                    ((TextView)findViewById(R.id.tv_bat_allcaptwo)).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_bat_allcaptwo)).setText("VC");
                    ((TextView)findViewById(R.id.tv_bat_allcaptwo)).startAnimation(animationBlink);
                }
                if (i==2){
                    ((TextView)findViewById(R.id.tv_bat_allcapthree)).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_bat_allcapthree)).setText("VC");
                    ((TextView)findViewById(R.id.tv_bat_allcapthree)).startAnimation(animationBlink);
                }
            }
        }
        ((TextView)findViewById(R.id.tv_wicket_keeper_name)).setText(keppername);
        // keeperTeam is dereferenced here without a check, so the player list must hold at least
        // one player whose role is neither 1 nor 2.
        if (keeperTeam.equalsIgnoreCase(teamOne)){
            rlBGKeeper.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
        }else {
            rlBGKeeper.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
        }
        ((TextView)findViewById(R.id.tv_bowl_one)).setText(bowlsArrayList.get(0).getPlayerName());
        // Indices 0 to 2 are read directly, so at least three bowlers are needed or get throws
        // IndexOutOfBoundsException; any bowlers after the third are not shown.
        if (bowlsArrayList.get(0).getCountryName().equalsIgnoreCase(teamOne)){
            rlBGBowlerOne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
        }else {
            rlBGBowlerOne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
        }
        ((TextView)findViewById(R.id.tv_bowl_two)).setText(bowlsArrayList.get(1).getPlayerName());
        if (bowlsArrayList.get(1).getCountryName().equalsIgnoreCase(teamOne)){
            rlBGBowlerTwo.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
        }else {
            rlBGBowlerTwo.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
        }
        ((TextView)findViewById(R.id.tv_bowl_three)).setText(bowlsArrayList.get(2).getPlayerName());
        if (bowlsArrayList.get(2).getCountryName().equalsIgnoreCase(teamOne)){
            rlBGBowlerThree.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
        }else {
            rlBGBowlerThree.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
        }
        // The all-rounder count picks the layout. With 3, all cards are filled. With 2, the third
        // card is hidden, and with 1, the second and third are hidden. Any other count, including
        // 0 or 4, falls to the last branch and hides all three.
        if (allRoundersArrayList.size()==3){
            if (allRoundersArrayList.get(0).getCountryName().equalsIgnoreCase(teamOne)){
                rlBGAROne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            }else {
                rlBGAROne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            if (allRoundersArrayList.get(1).getCountryName().equalsIgnoreCase(teamOne)){
                rlBGARTwo.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            }else {
                rlBGARTwo.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            if (allRoundersArrayList.get(2).getCountryName().equalsIgnoreCase(teamOne)){
                rlBGARThree.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            }else {
                rlBGARThree.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            ((TextView)findViewById(R.id.tv_all_one)).setText(allRoundersArrayList.get(0).getPlayerName());
            ((TextView)findViewById(R.id.tv_all_two)).setText(allRoundersArrayList.get(1).getPlayerName());
            ((TextView)findViewById(R.id.tv_all_three)).setText(allRoundersArrayList.get(2).getPlayerName());
        }else if (allRoundersArrayList.size()==2){
            ((TextView)findViewById(R.id.tv_all_one)).setText(allRoundersArrayList.get(0).getPlayerName());
            ((TextView)findViewById(R.id.tv_all_two)).setText(allRoundersArrayList.get(1).getPlayerName());
            if (allRoundersArrayList.get(0).getCountryName().equalsIgnoreCase(teamOne)){
                rlBGAROne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            }else {
                rlBGAROne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            if (allRoundersArrayList.get(1).getCountryName().equalsIgnoreCase(teamOne)){
                rlBGARTwo.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            }else {
                rlBGARTwo.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            // GONE removes the card from layout instead of leaving an empty slot.
            findViewById(R.id.rl_all_three).setVisibility(View.GONE);
        }else if (allRoundersArrayList.size()==1){
            ((TextView)findViewById(R.id.tv_all_one)).setText(allRoundersArrayList.get(0).getPlayerName());
            if (allRoundersArrayList.get(0).getCountryName().equalsIgnoreCase(teamOne)){
                rlBGAROne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player_blue));
            }else {
                rlBGAROne.setBackground(getResources().getDrawable(R.drawable.bg_myteam_player));
            }
            findViewById(R.id.rl_all_two).setVisibility(View.GONE);
            findViewById(R.id.rl_all_three).setVisibility(View.GONE);
        }else {
            // Reached for an empty list and also for more than three all-rounders, so in both
            // cases no all-rounder card is shown.
            findViewById(R.id.rl_all_one).setVisibility(View.GONE);
            findViewById(R.id.rl_all_two).setVisibility(View.GONE);
            findViewById(R.id.rl_all_three).setVisibility(View.GONE);
        }
        ((Button)findViewById(R.id.btn_start)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertUtils.showToast(MyKabaddiTeamActivity.this, "TODO");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish follows the default handling, so both the close icon and the back key end this
        // activity.
        super.onBackPressed();
        finish();
    }
}
