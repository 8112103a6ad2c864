/*
 * Shows the dashboard for the chosen sport by fetching its fixtures, splitting them by status, and
 * showing them in three tabs with a banner slider above. The sport is a string code kept in
 * GlobalData ("1" cricket, "2" football, "3" kabaddi, as onStart labels them). Fetching starts in
 * onStart, on pull-to-refresh, and when cricket is picked in the game-type dialog, and each of
 * these first clears the slider. A successful fixtures response stores upcoming, finished and live
 * lists in GlobalData, rebuilds the tab pager, and then requests banners, whose result fills the
 * slider through setImageTask.
 */
package com.dorlaza.spartans11.fragment;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.DashboardCardSwipeAdapter;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.Logger;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.ChangePasswordPostData;
import com.dorlaza.spartans11.model.GetBanners;
import com.dorlaza.spartans11.model.matcheslist.MatchesListModel;
import com.dorlaza.spartans11.model.matcheslist.MatchesMainModel;
import com.dorlaza.spartans11.model.matcheslist.SeasonsListModel;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    View dashBoardView;
    /**
     * Holds the game-type chooser built in selectTypeOfGame; its close button and item clicks
     * dismiss it through this field rather than through a local.
     */
    AlertDialog dialog;
    /**
     * Parallel to typeOfgameInagesArray: index 0 is cricket with R.drawable.cricket, and so on.
     * The chooser's click handler and row adapter both index these arrays by list position, so
     * their order and length must stay matched.
     */
    String[] typeofGameArray = {"CRICKET", "FOOTBALL", "KABADDI"};
    int[] typeOfgameInagesArray = {R.drawable.cricket, R.drawable.football, R.drawable.kabaddiman};
    SwipeRefreshLayout swipeRefreshLayout;
    DashboardCardSwipeAdapter adapter;
    ArrayList<Object> gameList;
    ArrayList<SeasonsListModel> seasonsList = new ArrayList<>();
    /**
     * Replaced with the server's result list on each successful fixtures response.
     */
    ArrayList<MatchesListModel> matchesList = new ArrayList<>();
    /**
     * Recreated on every getFixtures call; onStart and the cricket selection dismiss the previous
     * one before starting a new fetch, and the fetch callbacks dismiss whatever dialog this field
     * holds when they run.
     */
    ProgressDialog pDialog;
    TextView tvSelectedGame;
    String typeOfGame;
    ImageView imgDownArrow;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dashBoardView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        viewPager = (ViewPager) dashBoardView.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) dashBoardView.findViewById(R.id.tabs);
        imgDownArrow = (ImageView) dashBoardView.findViewById(R.id.img_downarrow);
        tvSelectedGame = (TextView) dashBoardView.findViewById(R.id.tv_select_dropdown);
        // Links tab titles to the pager; the pager has no adapter until addTabs runs after the
        // fixtures call answers or fails, or when offline in onStart.
        tabLayout.setupWithViewPager(viewPager);


        swipeRefreshLayout = (SwipeRefreshLayout) dashBoardView.findViewById(R.id.swipe_refersh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; the progress dialog shown by getFixtures
                // marks the reload instead.
                swipeRefreshLayout.setRefreshing(false);
                if (NetworkUtils.isInNetwork(getActivity())) {
                    // Old banners are removed so the getBanners call that follows a successful
                    // fetch fills the slider from empty.
                    SliderLayout imgViewpager = (SliderLayout) dashBoardView.findViewById(R.id.slider);
                    imgViewpager.removeAllSliders();
                    getFixtures(dashBoardView, GlobalData.getInstance().getTypeOfGame());
                } else {
                    AlertUtils.showAlertInternet(getString(R.string.no_internet), getActivity());
                }


            }
        });
        imgDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTypeOfGame(getActivity());
            }
        });


        return dashBoardView;
    }

    /**
     * Finds the pager and tabs again in the view returned by onCreateView and links them a second
     * time.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }



    /**
     * Keeps page fragments and their titles in two lists that addFrag appends to together, so
     * getPageTitle(i) always names the fragment returned by getItem(i).
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Builds the Retrofit call for the given game code, shows a cancelable progress dialog and
     * enqueues the request; the response is handled on the callback below.
     */
    public void getFixtures(final View view, String typeOfGame) {
        JavaApiService javaApiService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
        Call<MatchesMainModel> fixturesCall = javaApiService.getFixtures(typeOfGame);

        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(true);
        pDialog.setMessage("Loading.......");
        // The indeterminate drawable is set only from API 21 because Resources.getDrawable(int,
        // Theme) exists from that level; older devices keep the default spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();
        fixturesCall.enqueue(new Callback<MatchesMainModel>() {
            @Override
            public void onResponse(Call<MatchesMainModel> call, Response<MatchesMainModel> response) {
                // The response can arrive after the fragment is detached, when getActivity() would
                // give no activity, so nothing is done then.
                if (!isAdded()) return;
                // Retrofit leaves the body null for non-success HTTP codes; the toast then shows
                // the HTTP reason text.
                if (response.body() == null) {
                    pDialog.dismiss();
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Gson gg = new Gson();
                Logger.printLongLog(response.body().toString(), gg.toJson(response.body()));
                pDialog.dismiss();
                // Only a status of "success" in any letter case updates the lists and tabs; any
                // other status just closes the progress dialog.
                if (response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    matchesList = response.body().getResult();

                    ArrayList<MatchesListModel> upcomingMatchesArrayList = new ArrayList<MatchesListModel>();
                    ArrayList<MatchesListModel> liveMatchesArrayList = new ArrayList<MatchesListModel>();
                    ArrayList<MatchesListModel> finishedMatchesArrayList = new ArrayList<MatchesListModel>();
                    // Split matches into upcoming, finished and live (any other status)
                    for (int i = 0; i < matchesList.size(); i++) {
                        if (matchesList.get(i).getStatus().equalsIgnoreCase("notstarted")) {
                            upcomingMatchesArrayList.add(matchesList.get(i));
                        } else {
                            if (matchesList.get(i).getStatus().equalsIgnoreCase("completed")) {
                                finishedMatchesArrayList.add(matchesList.get(i));
                            } else {
                                liveMatchesArrayList.add(matchesList.get(i));
                            }
                        }
                    }
                    // All three lists are published to GlobalData before addTabs creates fresh tab
                    // fragments.
                    GlobalData.getInstance().setUpcomingMatchesArrayList(upcomingMatchesArrayList);
                    GlobalData.getInstance().setFinishedMatchesArrayList(finishedMatchesArrayList);
                    GlobalData.getInstance().setLiveMatchesArrayList(liveMatchesArrayList);

                    // A new adapter with new fragments replaces the old pages on every successful
                    // fetch.
                    addTabs(viewPager);
                    // Banners are requested only after a successful fixtures response, so a failed
                    // fetch leaves the slider empty.
                    getBanners(upcomingMatchesArrayList);

                }
            }

            @Override
            public void onFailure(Call<MatchesMainModel> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                pDialog.dismiss();
                // Tabs are still built on failure so the pager is not left without pages; they
                // show whatever lists GlobalData already held.
                addTabs(viewPager);
            }
        });
    }

    /**
     * Uses the child fragment manager because these pages live inside this fragment; tab order is
     * Upcoming, Live, Finished.
     */
    private void addTabs(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(new UpcomingLiveFinishedFrag(), "Upcoming");
        adapter.addFrag(new LiveMatchesFrament(), "Live");
        adapter.addFrag(new FinishedMatchesFragment(), "Finished");

        viewPager.setAdapter(adapter);
    }

    /**
     * Hides the slider and stops cycling while replacing the slides with one DefaultSliderView per
     * banner URL. With two or more banners the slider is configured and shown after 900 ms and
     * starts cycling 4400 ms after that. With zero or one banner it is shown at once with no
     * indicator and no cycling.
     */
    private void setImageTask(View view, final ArrayList<GetBanners> getBannersArrayList, ArrayList<MatchesListModel> upcomingMatchesList) {
        final SliderLayout imageSlider = (SliderLayout) view.findViewById(R.id.slider);
        final PagerIndicator pagerIndicator = (PagerIndicator) view.findViewById(R.id.custom_indicator);
        imageSlider.stopAutoCycle();
        imageSlider.setVisibility(View.GONE);
        imageSlider.removeAllSliders();
        for (int i = 0; i < getBannersArrayList.size(); i++) {
            DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
            textSliderView.image(getBannersArrayList.get(i).getBannerUrl());
            imageSlider.addSlider(textSliderView);
        }
        if (getBannersArrayList.size() > 1) {
            // Retrofit's Android callbacks run on the main thread, so this Handler posts its
            // delayed work back to the main looper.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        imageSlider.setPresetTransformer(SliderLayout.Transformer.Default);
                        imageSlider.setCustomIndicator(pagerIndicator);
                        // Jumps to the last slide without animation and then steps forward so the
                        // slider wraps to the first; with 3 banners it goes to position 2, then
                        // moves next to position 0, matching the indicator set to 0.
                        imageSlider.setCurrentPosition(getBannersArrayList.size() - 1, false);
                        imageSlider.moveNextPosition();
                        pagerIndicator.onPageSelected(0);
                        // Slides change every 4000 ms; auto-cycle starts 4400 ms later, just after
                        // one full interval on the first slide.
                        imageSlider.setDuration(4000);
                        imageSlider.setVisibility(View.VISIBLE);

                        Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    imageSlider.startAutoCycle();
                                } catch (Exception e) {
                                }
                            }
                        }, 4400);
                    } catch (Exception ex) {
                        // If an exception is thrown before setVisibility runs, the slider stays
                        // hidden.
                        Logger.e("reflection ex", ex.getMessage() + " ");
                    }

                }
            }, 900);

        } else {
            imageSlider.setVisibility(View.VISIBLE);
            pagerIndicator.setVisibility(View.GONE);
            imageSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            imageSlider.stopAutoCycle();
        }
    }


    /**
     * Requests the banner list without arguments. A response with a body is passed to setImageTask
     * using the fragment's root view, and a null body is ignored without any message.
     */
    public void getBanners(final ArrayList<MatchesListModel> upcomingMatchesList) {
        ChangePasswordPostData changePasswordPostData = new ChangePasswordPostData();
        changePasswordPostData.setUserid(GlobalData.getInstance().getUserid());

        JavaApiService javaApiService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
        Call<GetBanners> banners = javaApiService.getBanners();

        banners.enqueue(new Callback<GetBanners>() {
            @Override
            public void onResponse(Call<GetBanners> call, Response<GetBanners> response) {
                if (isAdded() && response.body() != null)
                    setImageTask(dashBoardView, response.body().getResult(), upcomingMatchesList);
            }

            @Override
            public void onFailure(Call<GetBanners> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Schedules the activity's current intent to relaunch 500 ms from now with an RTC_WAKEUP
     * alarm. FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code,
     * and FLAG_ONE_SHOT lets it fire once. The launcher intent is then started at once with
     * CLEAR_TOP.
     */
    private void restartSelf() {
        AlarmManager mgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis() + 500, PendingIntent.getActivity
                (getActivity(), 0, getActivity().getIntent(), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT));
        // Schedules a relaunch and brings the launcher activity to the top of the stack.
        Intent mStartActivity = getActivity().getBaseContext().getPackageManager().getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mStartActivity);
    }

    /**
     * Shows the given text in a dialog whose only button, Ok, just closes it.
     */
    public void showAlertMessageForLogin(String errormsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(errormsg);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Runs each time the fragment becomes visible, including on return from another screen, so
     * fixtures and banners are fetched again every time. When offline, the tabs are still built so
     * they show the lists already in GlobalData.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (NetworkUtils.isInNetwork(getActivity())) {

            SliderLayout imgViewpager = (SliderLayout) dashBoardView.findViewById(R.id.slider);
            imgViewpager.removeAllSliders();
            // Closes any progress dialog left from an earlier fetch before getFixtures replaces
            // the field with a new one.
            if (pDialog != null) {
                pDialog.dismiss();
            }
            getFixtures(dashBoardView, GlobalData.getInstance().getTypeOfGame());
            // Codes other than "1", "2" or "3" leave the label's current text unchanged.
            if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("2")) {
                tvSelectedGame.setText("FOOTBALL");
            } else if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("1")) {
                tvSelectedGame.setText("CRICKET");
            } else if (GlobalData.getInstance().getTypeOfGame().equalsIgnoreCase("3")) {
                tvSelectedGame.setText("KABADDI");
            }
        } else {
            AlertUtils.showAlertInternet(getString(R.string.no_internet), getActivity());
            addTabs(viewPager);
        }
    }

    /**
     * Builds a non-cancelable chooser, so touching outside it does nothing. Picking cricket stores
     * code "1", clears the slider and refetches. Football only shows a toast and leaves the
     * chooser open. Kabaddi closes the chooser with a toast and keeps the current game. The close
     * icon only dismisses the chooser.
     */
    public void selectTypeOfGame(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.select_type_of_game, null);
        builder.setCancelable(false);
        builder.setView(dialogView);
        ListView listView = (ListView) dialogView.findViewById(R.id.lv_select_game_type);
        ImageView imageViewClose = (ImageView) dialogView.findViewById(R.id.img_close);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is matched by array position, so the row order comes from
                // typeofGameArray.
                if (typeofGameArray[position].equalsIgnoreCase("CRICKET")) {
                    tvSelectedGame.setText("CRICKET");
                    GlobalData.getInstance().setTypeOfGame("1");
                    SliderLayout imgViewpager = (SliderLayout) dashBoardView.findViewById(R.id.slider);
                    imgViewpager.removeAllSliders();
                    if (pDialog != null) {
                        pDialog.dismiss();
                    }
                    dialog.dismiss();
                    getFixtures(dashBoardView, GlobalData.getInstance().getTypeOfGame());
                } else if (typeofGameArray[position].equalsIgnoreCase("FOOTBALL")) {
                    Toast.makeText(getContext(), "Football game is comming soon", Toast.LENGTH_SHORT).show();

                } else if (typeofGameArray[position].equalsIgnoreCase("KABADDI")) {
                    dialog.dismiss();
                    Toast.makeText(getContext(), "Kabaddi game is comming soon", Toast.LENGTH_SHORT).show();

                } else {
                    dialog.dismiss();
                    Toast.makeText(getContext(), "Kabaddi game is comming soon", Toast.LENGTH_SHORT).show();
                }

            }
        });

        listView.setAdapter(new SelectTypeOfGameAdapter(getActivity(), typeofGameArray));

        dialog = builder.create();
        // A transparent color (ARGB 0) removes the dialog window's own background, so only the
        // inflated layout's shape is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        // The listener is attached after show(). Returning true for every key consumes all key
        // presses, and the back key finishes the host activity as well as closing the chooser.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The back key closes the whole activity.
                    getActivity().finish();
                    dialog.dismiss();
                }
                return true;
            }
        });
    }

    /**
     * Supplies the chooser rows from the game name array. getItem and getItemId return
     * placeholders, because the click handler works only with the row position.
     */
    public class SelectTypeOfGameAdapter extends BaseAdapter {
        Context mContext;
        String[] typeOfGames;

        public SelectTypeOfGameAdapter(Context context, String[] typeofgameArray) {
            super();
            mContext = context;
            typeOfGames = typeofgameArray;

        }

        @Override
        public int getCount() {
            return typeOfGames.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated for every call without reusing convertView.
            View vi = getLayoutInflater()
                    .inflate(R.layout.item_type_of_game, null);


            TextView tvSelectTypeOfGame = (TextView) vi.findViewById(R.id.tv_select_type_ofgmae);
            TextView tvComingSoon = (TextView) vi.findViewById(R.id.tv_comingsoon);
            ImageView imageTypeofImage = (ImageView) vi.findViewById(R.id.img_type_of_image);
            // Only cricket is shown without the "(Coming Soon)" note; every other game name gets
            // it. The icon comes from the fragment's image array at the same position.
            if (typeOfGames[position].equalsIgnoreCase("Cricket")) {

                tvSelectTypeOfGame.setText(typeOfGames[position]);
            } else {
                tvSelectTypeOfGame.setText(typeOfGames[position]);
                tvComingSoon.setText("(Coming Soon)");
            }
            imageTypeofImage.setImageResource(typeOfgameInagesArray[position]);

            return vi;
        }
    }

}
