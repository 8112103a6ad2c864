package com.dorlaza.spartans11.activity;

import android.os.Bundle;

import com.dorlaza.spartans11.constants.GlobalData;

/**
 * The contests joined for the match held in GlobalData, opened from ChooseLeagueactivity's
 * "CONTEST JOINED(n)" button. It is JoinedContestsActivity, given what that screen reads: the
 * match is an upcoming one, and back leads home as from the contest list.
 */
public class UserJoinContestsActivity extends JoinedContestsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("fromActivity", "dashboard");
        GlobalData.getInstance().setTypeOfFragment("upcoming");
        super.onCreate(savedInstanceState);
    }
}
