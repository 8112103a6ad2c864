/*
 * Shows the signed-in user's leagues in three swipeable tabs: upcoming, live and finished.
 * onCreate builds the toolbar and tabs, and, only when a network is available, calls getLeagues.
 * getLeagues fetches the league list with Retrofit and splits it by status into three lists, which
 * it stores on the shared GlobalData singleton. It then installs the pager adapter, so the page
 * fragments are created only after those lists are in place. Both the toolbar navigation and the
 * back button relaunch NavMainActivityV2 as a fresh task.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.fragment.FragmentLeagueFinishedMatch;
import com.dorlaza.spartans11.fragment.FragmentLeagueLiveMatch;
import com.dorlaza.spartans11.fragment.FragmentLeagueUpcomingMatch;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.LeagueMatchesModel;
import com.dorlaza.spartans11.model.MyLeaguesPostData;
import com.dorlaza.spartans11.model.MyLeaguesRestResponse;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Stays null until getLeagues gets a response or a failure, because the adapter is created
     * only inside those callbacks.
     */
    MyLeaguesPagerAdapter leaguesadapter;

    TextView tabUpcoming;
    TextView tabLive;
    TextView tabFinished;

    boolean isLeague = false;

    /**
     * Replaced wholesale by the server result in onResponse; the initial empty list is only a
     * placeholder until then.
     */
    ArrayList<LeagueMatchesModel> leagueMatchesList = new ArrayList<LeagueMatchesModel>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView customTitle = (TextView)toolbar.findViewById(R.id.custom_toolbar_title);
        customTitle.setText("My Leagues");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent homeIntent = new Intent(HistoryActivity.this, NavMainActivityV2.class);
                // CLEAR_TASK together with NEW_TASK discards the current task, so the home
                // activity becomes the only activity and back from it cannot return here.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homeIntent);
            }
        });

        // Without a network getLeagues is skipped, so no adapter is ever set and the tabs show
        // with an empty pager.
        if (NetworkUtils.isInNetwork(HistoryActivity.this)) {
            getLeagues();
        }

        // Exactly three tabs are added; tabLayout.getTabCount() later becomes the adapter's page
        // count, so it must match the three cases in MyLeaguesPagerAdapter.getItem.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Inflated with a null parent because the view is handed to the tab as its custom view;
        // passing all zeros clears any compound drawables the layout defines.
        tabUpcoming=(TextView)LayoutInflater.from(HistoryActivity.this).inflate(R.layout.check_status_custom_text_view, null);
        tabUpcoming.setCompoundDrawablesWithIntrinsicBounds(0,0, 0,0);
        tabLayout.getTabAt(0).setCustomView(tabUpcoming);
        tabUpcoming.setText("Upcoming");
        tabUpcoming.setTextSize(15);

        tabLive=(TextView)LayoutInflater.from(HistoryActivity.this).inflate(R.layout.check_status_custom_text_view, null);
        tabLive.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0);
        tabLayout.getTabAt(1).setCustomView(tabLive);
        tabLive.setText("Live");
        tabLive.setTextSize(15);

        tabFinished=(TextView)LayoutInflater.from(HistoryActivity.this).inflate(R.layout.check_status_custom_text_view, null);
        tabFinished.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0);
        tabLayout.getTabAt(2).setCustomView(tabFinished);
        tabFinished.setText("Finished");
        tabFinished.setTextSize(15);

        // Two listeners keep tabs and pager in step: a swipe selects the matching tab, and tapping
        // a tab moves the pager to the same position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows a non-cancelable progress dialog, then enqueues the call asynchronously; Retrofit
     * delivers the callbacks on the main thread, and each callback dismisses the dialog before
     * touching the views.
     */
    private void getLeagues(){

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        String uid = prefs.getString("userid", "");

        MyLeaguesPostData request  = new MyLeaguesPostData();
        request.setUserid(uid);


        JavaApiService myService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);

        final ProgressDialog progressDialog = new ProgressDialog(HistoryActivity.this);
        progressDialog.setTitle("Loading...");
        progressDialog.setCancelable(false);
        // getDrawable(int, Theme) exists only from API 21, so older devices keep the default
        // indeterminate spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressDialog.setIndeterminate(true);
            Drawable progressdrawable = getResources().getDrawable(R.drawable.animationnew, null);
            progressDialog.setIndeterminateDrawable(progressdrawable);
        }
        progressDialog.show();

        myService.myLeagues(GlobalData.getInstance().getTypeOfGame()).enqueue(new Callback<MyLeaguesRestResponse>() {
            @Override
            public void onResponse(Call<MyLeaguesRestResponse> call, Response<MyLeaguesRestResponse> response) {
                progressDialog.dismiss();
                // Retrofit leaves the body null for non-2xx responses; the HTTP status message is
                // shown and no adapter is set.
                if (response.body() == null) {
                    Toast.makeText(HistoryActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if(response.body().getStatus().equalsIgnoreCase("success")) {

                    ArrayList<LeagueMatchesModel> upcomingMatchesList = new ArrayList<LeagueMatchesModel>();
                    ArrayList<LeagueMatchesModel> liveMatchesList     = new ArrayList<LeagueMatchesModel>();
                    ArrayList<LeagueMatchesModel> finishedMatchesList = new ArrayList<LeagueMatchesModel>();

                    leagueMatchesList = response.body().getResult();

                    // Each match goes to one list by case-insensitive status: "started" to live,
                    // "notstarted" to upcoming, "completed" to finished, and any other status is
                    // dropped. For example, statuses [started, NotStarted, cancelled] give one
                    // live match, one upcoming match and no finished match.
                    if(leagueMatchesList.size() != 0) {
                        for (int k = 0; k < leagueMatchesList.size(); k++) {
                            if (leagueMatchesList.get(k).getStatus().equalsIgnoreCase("started")) {
                                liveMatchesList.add(leagueMatchesList.get(k));
                            } else if (leagueMatchesList.get(k).getStatus().equalsIgnoreCase("notstarted")) {
                                upcomingMatchesList.add(leagueMatchesList.get(k));
                            } else if (leagueMatchesList.get(k).getStatus().equalsIgnoreCase("completed")) {
                                finishedMatchesList.add(leagueMatchesList.get(k));
                            }
                        }
                    }

                    // The lists are stored even when empty, before the adapter below is set, so
                    // they are already in place when the pager creates its fragments.
                    GlobalData.getInstance().setLeagueUpcomingMatchesList      (upcomingMatchesList);
                    GlobalData.getInstance().setLeagueLiveMatchesList          (liveMatchesList);
                    GlobalData.getInstance().setLeaguefinishedMatchesList      (finishedMatchesList);

                    // A new adapter is built on every successful response, with a page count of
                    // three taken from the tabs.
                    leaguesadapter = new MyLeaguesPagerAdapter (getSupportFragmentManager(), tabLayout.getTabCount());
                    viewPager.setAdapter(leaguesadapter);

                }else {
                    // A response carrying this error code raises the session alert; the server's
                    // error message is toasted in either case.
                    if(response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")){
                        Utility.sessionAlert(HistoryActivity.this);
                    }
                    Toast.makeText(HistoryActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<MyLeaguesRestResponse> call, Throwable t) {
                progressDialog.dismiss();

                // On a network failure the pager still gets its three pages, and GlobalData keeps
                // whatever lists an earlier successful call stored.
                leaguesadapter = new MyLeaguesPagerAdapter (getSupportFragmentManager(), tabLayout.getTabCount());
                viewPager.setAdapter(leaguesadapter);

                Toast.makeText(HistoryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * FragmentStatePagerAdapter destroys off-screen page fragments, keeping only their saved
     * state, and calls getItem again to rebuild them, so getItem must return a new instance every
     * time.
     */
    private class MyLeaguesPagerAdapter extends FragmentStatePagerAdapter {
        int   mNUmOfTabs;
        public MyLeaguesPagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNUmOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FragmentLeagueUpcomingMatch();
                case 1:
                    return new FragmentLeagueLiveMatch();
                case 2:
                    return new FragmentLeagueFinishedMatch();
            }
            // Unreachable while getCount is three, because the pager only asks for positions 0 to
            // 2.
            return null;
        }

        @Override
        public int getCount() {
            return mNUmOfTabs;
        }
    }

    /**
     * super finishes this activity; home is then started as a new task, in the same way as the
     * toolbar navigation.
     */
    public void onBackPressed() {
        super.onBackPressed();
        Intent homeIntent = new Intent(HistoryActivity.this, NavMainActivityV2.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }
}
