/*
 * Shows the user's balance as total, unutilized, winnings and cash bonus amounts, and opens
 * add-cash, verify-or-withdraw and transaction history screens. onCreate binds the views, wires
 * the click handlers and attaches an AccountHistoryAdapter to a vertical RecyclerView. It then
 * calls getBalanceANDbalaceHistory, which requests page "0" with size "0" and fills only the four
 * amount labels. loadNextPage requests page currentPage with 15 rows, fills the same labels and
 * appends the returned rows, tracking its place with isLoading, isLastPage, TOTAL_PAGES and
 * currentPage. Both requests share the pDialog field and treat error code SpartansVAL02 as a
 * session alert.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.AccountHistoryAdapter;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.AccountBalanceDataModel;
import com.dorlaza.spartans11.model.AccountBalancePostData;
import com.dorlaza.spartans11.model.AccountHistory;
import com.dorlaza.spartans11.model.UserAccountBasicDetailsModel;
import com.dorlaza.spartans11.model.UserAccountTransactionDetailsModel;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountBalanceActivity extends AppCompatActivity {
    /**
     * Amount labels are written by both balance requests, always as the rupee sign followed by the
     * raw value from the result.
     */
    TextView tvBalance, tvUnUtilized, tvBonus, tvWining, tvVerifyOrWithdrawText;
    /**
     * Its label text picks the destination screen: "Verify Now" opens verification, and any other
     * text opens withdrawal.
     */
    Button btnVerify;
    /**
     * Shared by both requests: each call replaces it with a new dialog, and the callbacks dismiss
     * whichever dialog the field holds when they run.
     */
    ProgressDialog pDialog;
    RecyclerView rvAccountHistory;
    ProgressBar progressBar;
    TextView errorText;
    /**
     * Holds the latest result from either request, including the amounts and, for paged calls, the
     * money details and the page count.
     */
    AccountBalanceDataModel dataObject;
    ArrayList<AccountHistory> accountList;
    UserAccountBasicDetailsModel userDetailsObject;
    ArrayList<UserAccountTransactionDetailsModel> transactionDetailsList;
    LinearLayoutManager linearLayoutManager;
    LinearLayout accountHolder;
    AccountHistoryAdapter adapter;
    /**
     * Paged requests start at 1; the summary request sends page "0" instead.
     */
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    /**
     * Becomes true once a non-empty page arrives whose number equals TOTAL_PAGES.
     */
    private boolean isLastPage = false;
    /**
     * Parsed from the result's page count string on every non-empty page; a non-numeric value
     * throws NumberFormatException inside the callback.
     */
    private int TOTAL_PAGES;
    private int currentPage = PAGE_START;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
        // Must run before the listeners below, because they dereference btnVerify and errorText.
        intilizeViews();
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comparison ignores case, so "VERIFY NOW" also opens verification; nothing in
                // this class sets the button text.
                if (btnVerify.getText().toString().equalsIgnoreCase("Verify Now")) {
                    startActivity(new Intent(getApplicationContext(), VerifyAccountActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), WithDrawAmountActivity.class));
                }
            }
        });
        // Assigned here rather than in intilizeViews, and it must be set before the layout manager
        // and adapter are attached below.
        rvAccountHistory = (RecyclerView) findViewById(R.id.accountList);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title goes into a TextView inside the toolbar layout instead of the toolbar's own
        // title.
        TextView tvtitle = toolbar.findViewById(R.id.custom_toolbar_title);
        tvtitle.setText("Account Balance");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Button btnAddCash = (Button)findViewById(R.id.btnAddCash);
        btnAddCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding cash needs connectivity; without it, a snackbar anchored on errorText
                // shows the no-internet message.
                if (NetworkUtils.isInNetwork(AccountBalanceActivity.this)) {
                    Intent intent = new Intent(AccountBalanceActivity.this, PaytmActivity.class);
                    // Passes an empty amount and the type "account" as extras to the next screen.
                    intent.putExtra("amount","");
                    intent.putExtra("typeofactivity","account");
                    startActivity(intent);
                } else
                    AlertUtils.showSnack(AccountBalanceActivity.this, errorText, getString(R.string.error_no_internet));
            }
        });
        // The adapter starts empty, and rows are added to it only through loadNextPage.
        adapter = new AccountHistoryAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvAccountHistory.setLayoutManager(linearLayoutManager);
        rvAccountHistory.setItemAnimator(new DefaultItemAnimator());

        rvAccountHistory.setAdapter(adapter);
        findViewById(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), TransctionHistoryActivity.class));
            }
        });

        // Fills only the amount labels; the history list is left as it is.
        getBalanceANDbalaceHistory();
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity first, then starts the main navigation screen in a new task that
        // clears the existing one.
        super.onBackPressed();
        Intent i = new Intent(this, NavMainActivityV2.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Loads one page of balance history, refreshes the amount labels and appends the page's rows
     * to the adapter. It shows a non-cancelable dialog while the request is running.
     */
    public void loadNextPage() {
        if (NetworkUtils.isInNetwork(this)) {
            // userid is read from the private "prefs" file and defaults to an empty string when it
            // is absent.
            SharedPreferences pref = getSharedPreferences("prefs", Context.MODE_PRIVATE);
            AccountBalancePostData accountBalancePostData = new AccountBalancePostData();
            accountBalancePostData.setUserid(pref.getString("userid", ""));
            // A new service instance is created on every call.
            JavaApiService apiService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
            pDialog = new ProgressDialog(this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");
            // The two-argument getDrawable exists only from API 21, so older devices keep the
            // default indeterminate spinner.
            if (Build.VERSION.SDK_INT >= 21) {
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
            }
            pDialog.show();


            // Page number and page size are both sent as strings; the page size is fixed at 15.
            Call<AccountBalanceDataModel> call = apiService.getBalance(String.valueOf(currentPage), "15");
            call.enqueue(new Callback<AccountBalanceDataModel>() {
                @Override
                public void onResponse(Call<AccountBalanceDataModel> call, Response<AccountBalanceDataModel> response) {
                    // Retrofit leaves the body null for non-2xx responses, so the HTTP reason
                    // phrase is shown and the method returns early.
                    if (response.body() == null) {
                        pDialog.dismiss();
                        Toast.makeText(AccountBalanceActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        ArrayList<UserAccountTransactionDetailsModel> balanceList = new ArrayList<>();
                        dataObject = response.body().getResult();
                        tvUnUtilized.setText("₹ " + dataObject.getUnutilized());
                        tvWining.setText("₹ " + dataObject.getWinnings());
                        tvBalance.setText("₹ " + dataObject.getTotalAmount());
                        tvBonus.setText("₹ " + dataObject.getCashBonus());
                        // Rows are appended only when the money details list is non-null and
                        // non-empty; an empty page leaves TOTAL_PAGES, isLoading and isLastPage
                        // unchanged.
                        if (dataObject.getMoneyDetails() != null && !dataObject.getMoneyDetails().isEmpty() && dataObject.getMoneyDetails().size() != 0) {
                            balanceList = dataObject.getMoneyDetails();
                            isLoading = false;
                            TOTAL_PAGES = Integer.parseInt(response.body().getResult().getPageCount());
                            adapter.addAll(balanceList);
                            // Example: with a page count of "3", currentPage 1 adds a loading
                            // footer, while currentPage 3 skips the footer and sets isLastPage to
                            // true.
                            if (currentPage != TOTAL_PAGES) adapter.addLoadingFooter();
                            else isLastPage = true;
                        }

                    } else {
                        // SpartansVAL02 raises the session alert, and the server's error message
                        // is still shown as a toast afterwards.
                        if(response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")){
                            Utility.sessionAlert(AccountBalanceActivity.this);
                        }
                        Toast.makeText(AccountBalanceActivity.this, response.body().getErrorMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is dismissed after both the success branch and the error branch.
                    pDialog.dismiss();
                }

                @Override
                public void onFailure(Call<AccountBalanceDataModel> call, Throwable t) {
                    // Transport or conversion failures arrive here, and the throwable's message is
                    // shown as a toast.
                    pDialog.dismiss();
                    Toast.makeText(AccountBalanceActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without connectivity, no request or dialog is started; only the no-internet alert
            // appears.
            AlertUtils.showAlertInternet(getString(R.string.no_internet), this);
        }
    }

    /**
     * Fetches only the balance summary and writes the four amount labels, using the same dialog,
     * session-alert and error handling as loadNextPage.
     */
    public void getBalanceANDbalaceHistory() {

        if (NetworkUtils.isInNetwork(this)) {
            SharedPreferences pref = getSharedPreferences("prefs", Context.MODE_PRIVATE);
            AccountBalancePostData accountBalancePostData = new AccountBalancePostData();
            accountBalancePostData.setUserid(pref.getString("userid", ""));
            JavaApiService apiService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
            pDialog = new ProgressDialog(this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");
            if (Build.VERSION.SDK_INT >= 21) {
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
            }
            pDialog.show();


            // Page "0" with size "0" asks for the summary alone; money details and the page count
            // are not read from this response.
            Call<AccountBalanceDataModel> call = apiService.getBalance("0", "0");
            call.enqueue(new Callback<AccountBalanceDataModel>() {
                @Override
                public void onResponse(Call<AccountBalanceDataModel> call, Response<AccountBalanceDataModel> response) {
                    if (response.body() == null) {
                        pDialog.dismiss();
                        Toast.makeText(AccountBalanceActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Reset to an empty list on every successful response and never filled in
                        // this class.
                        transactionDetailsList = new ArrayList<>();
                        dataObject = response.body().getResult();
                        tvUnUtilized.setText("₹ " + dataObject.getUnutilized());
                        tvWining.setText("₹ " + dataObject.getWinnings());
                        tvBalance.setText("₹ " + dataObject.getTotalAmount());
                        tvBonus.setText("₹ " + dataObject.getCashBonus());


                    } else {
                        if(response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")){
                            Utility.sessionAlert(AccountBalanceActivity.this);
                        }
                        Toast.makeText(AccountBalanceActivity.this, response.body().getErrorMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                    pDialog.dismiss();
                }

                @Override
                public void onFailure(Call<AccountBalanceDataModel> call, Throwable t) {
                    pDialog.dismiss();
                    Toast.makeText(AccountBalanceActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });


        } else {
            // The same no-internet alert as in loadNextPage; nothing is requested.
            AlertUtils.showAlertInternet(getString(R.string.no_internet), this);
        }

    }

    /**
     * Binds the label, button, layout, progress and error views from the current layout, so it
     * must run after setContentView.
     */
    public void intilizeViews() {
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        tvUnUtilized = (TextView) findViewById(R.id.tv_unutilized);
        tvWining = (TextView) findViewById(R.id.tvWinnings);
        tvBonus = (TextView) findViewById(R.id.tv_bonus);
        btnVerify = (Button) findViewById(R.id.btnVerify);
        tvVerifyOrWithdrawText = (TextView) findViewById(R.id.tv_verify_or_withdraw_text);
        accountHolder = (LinearLayout) findViewById(R.id.lay_account);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        errorText = (TextView) findViewById(R.id.error_text);
        // Starts as an empty list; the adapter keeps its own rows.
        accountList = new ArrayList<>();
    }
}
