package com.dorlaza.spartans11.activity;

/**
 * Join a contest of a My Leagues match: ChooseLeagueactivity for the match the row put into
 * GlobalData.
 */
public class JoinNowActivity extends ChooseLeagueactivity {
}
