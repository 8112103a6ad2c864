package com.dorlaza.spartans11.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * The dashboard's card-swipe adapter: TeamCardSwipeAdapter under the name DashboardFragment uses.
 */
public class DashboardCardSwipeAdapter extends TeamCardSwipeAdapter {

    public DashboardCardSwipeAdapter(Context context, ArrayList<Object> gameList) {
        super(context, gameList);
    }
}
