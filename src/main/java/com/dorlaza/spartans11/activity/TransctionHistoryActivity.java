/*
 * Shows the user's account transactions as a paged list that grows as the user scrolls.
 * getBalanceANDbalaceHistory loads page 1 when the screen opens. After that, the
 * PaginationScrollListener calls loadMoreItems, which bumps currentPage and, after a 1.5 second
 * delay, calls loadNextPage for that page. Both loaders set TOTAL_PAGES from the server's page
 * count, then either add a loading footer to the adapter or set isLastPage. isLoading, isLastPage
 * and TOTAL_PAGES are the state the listener reads back through its overrides, and onDestroy drops
 * any delayed load still pending.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.AccountHistoryAdapter;
import com.dorlaza.spartans11.constants.PaginationScrollListener;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.AccountBalanceDataModel;
import com.dorlaza.spartans11.model.AccountBalancePostData;
import com.dorlaza.spartans11.model.UserAccountTransactionDetailsModel;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransctionHistoryActivity extends AppCompatActivity {

    RecyclerView rvAccountHistory;
    AccountHistoryAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    AccountBalanceDataModel dataObject;
    /**
     * Holds only the first page's rows; later pages go straight to the adapter.
     */
    ArrayList<UserAccountTransactionDetailsModel> transactionDetailsList;
    ProgressDialog pDialog;

    /**
     * Pages are numbered from 1, matching the "1" requested by the first load.
     */
    private static final int PAGE_START = 1;
    /**
     * Set when a next-page load is scheduled and cleared only when a non-empty page arrives in
     * loadNextPage.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    /**
     * Server-reported page count, zero until the first successful response sets it.
     */
    private int TOTAL_PAGES;
    private int currentPage = PAGE_START;
    /**
     * Created with the activity on the main thread, so the delayed loadNextPage runs on that
     * thread.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transction_history);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titlebar = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);
        titlebar.setText("Transction History");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rvAccountHistory = (RecyclerView) findViewById(R.id.accountList);
        adapter = new AccountHistoryAdapter(TransctionHistoryActivity.this);
        linearLayoutManager = new LinearLayoutManager(TransctionHistoryActivity.this, LinearLayoutManager.VERTICAL, false);
        rvAccountHistory.setLayoutManager(linearLayoutManager);

        rvAccountHistory.setItemAnimator(new DefaultItemAnimator());

        rvAccountHistory.setAdapter(adapter);

        // The listener reads this activity's paging fields through the four overrides below.
        rvAccountHistory.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set before the page number moves on, so the listener sees a load in
                // progress during the delay.
                isLoading = true;
                // currentPage advances here, before the request; loadNextPage reads it when the
                // delayed call runs.
                currentPage += 1;

                // load the next page after a short delay
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNextPage();
                    }
                }, 1500);
            }

            @Override
            public int getTotalPageCount() {
                // Returns 0 until the first response has set the page count.
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        getBalanceANDbalaceHistory();
    }

    /**
     * Fetches page currentPage and appends its rows below those already shown.
     */
    public void loadNextPage() {

        if (NetworkUtils.isInNetwork(TransctionHistoryActivity.this)) {
            AccountBalancePostData accountBalancePostData = new AccountBalancePostData();
            SharedPreferences preferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
            accountBalancePostData.setUserid(preferences.getString("userid", ""));

            JavaApiService javaApiService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);

            pDialog = new ProgressDialog(TransctionHistoryActivity.this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
            }
            pDialog.show();


            // The page number goes as a string, with a fixed second argument of "15", the same as
            // in the first load.
            Call<AccountBalanceDataModel> call = javaApiService.getBalance(String.valueOf(currentPage), "15");
            call.enqueue(new Callback<AccountBalanceDataModel>() {
                @Override
                public void onResponse(Call<AccountBalanceDataModel> call, Response<AccountBalanceDataModel> response) {

                    // A null body, as Retrofit gives for a non-2xx response, shows the HTTP status
                    // message and stops.
                    if (response.body() == null) {
                        pDialog.dismiss();
                        Toast.makeText(TransctionHistoryActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        dataObject = response.body().getResult();

                        // Only a non-empty page changes the list, clears isLoading and updates the
                        // page count.
                        if (dataObject.getMoneyDetails() != null && !dataObject.getMoneyDetails().isEmpty()) {
                            if (dataObject.getMoneyDetails().size() != 0) {
                                ArrayList<UserAccountTransactionDetailsModel> moneyDetails = dataObject.getMoneyDetails();

                                isLoading = false;

                                // Integer.parseInt throws NumberFormatException if pageCount is
                                // not a whole number.
                                TOTAL_PAGES = Integer.parseInt(response.body().getResult().getPageCount());

                                // The previous page's loading footer gives way to this page's rows.
                                adapter.removeLoadingFooter();
                                adapter.addAll(moneyDetails);

                                // Example: with a page count of 3, page 2 re-adds the footer,
                                // while page 3 sets isLastPage and leaves no footer.
                                if (currentPage != TOTAL_PAGES) adapter.addLoadingFooter();
                                else isLastPage = true;
                            }
                        }
                    } else {
                        // Error code "SpartansVAL02" also raises the session alert before the
                        // error-message toast.
                        if(response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")){
                            Utility.sessionAlert(TransctionHistoryActivity.this);
                        }
                        Toast.makeText(TransctionHistoryActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }


                    pDialog.dismiss();
                }

                @Override
                public void onFailure(Call<AccountBalanceDataModel> call, Throwable t) {
                    pDialog.dismiss();
                    Toast.makeText(TransctionHistoryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });


        } else {
            AlertUtils.showAlertInternet(getString(R.string.no_internet), TransctionHistoryActivity.this);
        }
    }

    /**
     * Loads the first page and adds its rows to the adapter set up in onCreate.
     */
    public void getBalanceANDbalaceHistory() {

        if (NetworkUtils.isInNetwork(TransctionHistoryActivity.this)) {
            AccountBalancePostData accountBalancePostData = new AccountBalancePostData();
            SharedPreferences preferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
            accountBalancePostData.setUserid(preferences.getString("userid", ""));

            JavaApiService javaApiService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);

            pDialog = new ProgressDialog(TransctionHistoryActivity.this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
            }
            pDialog.show();


            // Always requests page "1", whatever currentPage holds.
            Call<AccountBalanceDataModel> call = javaApiService.getBalance("1", "15");
            call.enqueue(new Callback<AccountBalanceDataModel>() {
                @Override
                public void onResponse(Call<AccountBalanceDataModel> call, Response<AccountBalanceDataModel> response) {

                    if (response.body() == null) {
                        pDialog.dismiss();
                        Toast.makeText(TransctionHistoryActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        transactionDetailsList = new ArrayList<>();

                        // The page count is read before the rows are checked, so it is set even
                        // when page 1 has no rows.
                        TOTAL_PAGES = Integer.parseInt(response.body().getResult().getPageCount());

                        dataObject = response.body().getResult();

                        if (dataObject.getMoneyDetails() != null && !dataObject.getMoneyDetails().isEmpty()) {
                            transactionDetailsList = dataObject.getMoneyDetails();
                            adapter.addAll(transactionDetailsList);

                            // currentPage is still PAGE_START here. A page count of 1 sets
                            // isLastPage with no footer, and a count of 2 or more adds the footer
                            // that the next page will replace.
                            if (currentPage < TOTAL_PAGES) adapter.addLoadingFooter();
                            else isLastPage = true;
                        }

                    } else {
                        if(response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")){
                            Utility.sessionAlert(TransctionHistoryActivity.this);
                        }
                        Toast.makeText(TransctionHistoryActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }


                    pDialog.dismiss();
                }

                @Override
                public void onFailure(Call<AccountBalanceDataModel> call, Throwable t) {
                    pDialog.dismiss();
                    Toast.makeText(TransctionHistoryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });


        } else {
            AlertUtils.showAlertInternet(getString(R.string.no_internet), TransctionHistoryActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes every pending post on this handler, so a delayed loadNextPage cannot run after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
