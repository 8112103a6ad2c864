/*
 * Shows the fantasy points rules in three swipeable tabs, T20, ODI and TEST, each backed by its
 * own fragment. The tabs and pager are kept in step both ways: a page-change listener moves the
 * tab indicator when the user swipes, and a tab-selected listener moves the pager when a tab is
 * tapped. The adapter's page count comes from the tab count, so the three tabs and the three
 * fragment cases in getItem must stay in step.
 */
package com.dorlaza.spartans11.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.fragment.FantasyPointsODIFragment;
import com.dorlaza.spartans11.fragment.FantasyPointsTestFragment;
import com.dorlaza.spartans11.fragment.FantasyPointsTtwentyFragment;

public class FantasyPointsSystemActivity extends AppCompatActivity
{
    TabLayout tlFantasyPointsSystem;
    ViewPager vpFantasyPointsSystem;
    FantasyPointsPagerAdapter pagerAdapter;
    String java;
    TextView tabODI,tabT20,tabTest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fantasy_points_system);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        //setting onclick listener on back button
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView toolbarTitle = (TextView)toolbar.findViewById(R.id.custom_toolbar_title);
        toolbarTitle.setText("Fantasy Points System");


        tlFantasyPointsSystem = (TabLayout) findViewById(R.id.tl_home_fragment);
        vpFantasyPointsSystem = (ViewPager) findViewById(R.id.vp_home_fragment);

        // The three tabs must exist before getTabAt(0..2) below and before getTabCount is passed
        // to the adapter.
        tlFantasyPointsSystem .addTab(tlFantasyPointsSystem .newTab());
        tlFantasyPointsSystem .addTab(tlFantasyPointsSystem .newTab());
        tlFantasyPointsSystem .addTab(tlFantasyPointsSystem .newTab());
        tlFantasyPointsSystem.setTabGravity(TabLayout.GRAVITY_FILL);

        // Each tab label is inflated with no parent and has its compound drawables cleared, so
        // only the text shows.
        tabT20 = (TextView) LayoutInflater.from(this).inflate(R.layout.check_status_custom_text_view, null);
        tabT20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tlFantasyPointsSystem.getTabAt(0).setCustomView(tabT20);
        tabT20.setText("T20");
        tabT20.setTextSize(15);


        tabODI = (TextView) LayoutInflater.from(this).inflate(R.layout.check_status_custom_text_view, null);
        tabODI.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tlFantasyPointsSystem.getTabAt(1).setCustomView(tabODI);
        tabODI.setText("ODI");
        tabODI.setTextSize(15);


        tabTest = (TextView) LayoutInflater.from(this).inflate(R.layout.check_status_custom_text_view, null);
        tabTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tlFantasyPointsSystem.getTabAt(2).setCustomView(tabTest);
        tabTest.setText("TEST");
        tabTest.setTextSize(15);

        // getTabCount is 3 here, which becomes the pager's page count.
        pagerAdapter = new FantasyPointsPagerAdapter(getSupportFragmentManager(), tlFantasyPointsSystem.getTabCount());
        vpFantasyPointsSystem.setAdapter(pagerAdapter);
        // Swiping the pager updates the selected tab.
        vpFantasyPointsSystem.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlFantasyPointsSystem));

        tlFantasyPointsSystem.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Tapping a tab moves the pager to the same index; unselect and reselect do
                // nothing.
                vpFantasyPointsSystem.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    // Create Fantasy points pager adapter
    private class FantasyPointsPagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * Page count taken from the tab layout when the adapter is built.
         */
        int mNumOfTabs;

        public FantasyPointsPagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }


        /**
         * Each position builds a new fragment; FragmentStatePagerAdapter may destroy pages that
         * are off screen and call this again later to recreate them.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position)
            {
                case 0:

                    return new FantasyPointsTtwentyFragment();
                case 1:
                    return new FantasyPointsODIFragment();
                case 2:

                    return new FantasyPointsTestFragment();



                // Positions above 2 return null, so the page count must not exceed 3.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
