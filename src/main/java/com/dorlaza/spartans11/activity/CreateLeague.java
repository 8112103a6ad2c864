/*
 * Screen for creating a private league, built from placeholder data. onCreate fills a seven-card
 * swipe stack and two four-column grids of CheckableItem, whose lists hold the same four item
 * objects. The post button checks the network and then runs postLeagueTask, a Volley POST through
 * VolleyHelper. Its progress dialog is kept in a field so onDestroy can close it if the screen
 * goes away mid-request. getLeagueDetailTask makes the same request but reports progress and
 * errors inline, through the progress bar and error text, instead of a dialog.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.LeagueFeeAdapter;
import com.dorlaza.spartans11.adapter.TeamCardSwipeAdapter;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.Logger;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.helper.VolleyHelper;
import com.dorlaza.spartans11.model.CheckableItem;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yuyakaido.android.cardstackview.CardStackView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateLeague extends AppCompatActivity {

    /**
     * Seven plain Object placeholders that back the swipe card stack.
     */
    ArrayList<Object> gameList;
    /**
     * Four placeholder items; leagueList holds the same objects as feeList.
     */
    ArrayList<CheckableItem> feeList, leagueList;
    TeamCardSwipeAdapter adapter;
    LinearLayout leagueHolder;
    TextView errorText;
    ProgressBar progressBar;
    ProgressDialog postProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_league);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView)toolbar.findViewById(R.id.custom_toolbar_title);
        toolbarTitle.setText("Create Private League");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        feeList = new ArrayList<>();
        leagueList = new ArrayList<>();
        // Two items per pass over two passes gives four items, one full row of the four-column
        // grid.
        for (int i=0;i<2;i++){
            feeList.add(new CheckableItem());
            feeList.add(new CheckableItem());
        }
        // addAll copies references, so both grids show the same four item instances and any state
        // held in an item is shared by them.
        leagueList.addAll(feeList);

        gameList = new ArrayList<>();
        for (int i=0; i<7; i++){
            gameList.add(new Object());
        }

        adapter = new TeamCardSwipeAdapter(this, gameList);
        CardStackView cardStackView = (CardStackView) findViewById(R.id.card_stack_view);
        cardStackView.setAdapter(adapter);

        leagueHolder = (LinearLayout) findViewById(R.id.lay_league);
        progressBar =  (ProgressBar) findViewById(R.id.progress_bar);
        errorText = (TextView) findViewById(R.id.tv_error);

        RecyclerView recyclerFee = (RecyclerView) findViewById(R.id.recyclerFee);
        // Four columns, so the four items fill exactly one row.
        recyclerFee.setLayoutManager(new GridLayoutManager(this, 4));
        // Turns off the grid's own nested scrolling so it moves with the page's scrolling parent.
        recyclerFee.setNestedScrollingEnabled(false);

        RecyclerView recyclerGame = (RecyclerView) findViewById(R.id.recyclerGame);
        recyclerGame.setNestedScrollingEnabled(false);
        recyclerGame.setLayoutManager(new GridLayoutManager(this, 4));

        recyclerFee.setAdapter(new LeagueFeeAdapter(this, feeList));
        recyclerGame.setAdapter(new LeagueFeeAdapter(this, leagueList));

        EditText editLeagueName = (EditText) findViewById(R.id.et_league_name);
        Button btnPostLeague = (Button) findViewById(R.id.btn_post_league);
        // The league section is shown at once, without waiting for any request.
        leagueHolder.setVisibility(View.VISIBLE);
        btnPostLeague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline no request is sent and a snackbar anchored to the error text
                // reports it.
                if (NetworkUtils.isInNetwork(CreateLeague.this)){
                    postLeagueTask();
                }else {
                    AlertUtils.showSnack(CreateLeague.this, errorText, getString(R.string.error_no_internet));
                }

            }
        });

    }

    /**
     * Shows a blocking progress dialog and POSTs the VolleyHelper default parameters to the game
     * list URL; the request is tagged "postLeagueTask".
     */
    private void postLeagueTask() {
        final ProgressDialog progressDialog = AlertUtils.showProgressDialog(CreateLeague.this, "Please wait");
        // Kept in a field so onDestroy can dismiss it if the activity is closed before the reply
        // arrives.
        postProgressDialog = progressDialog;
        progressDialog.show();

        VolleyHelper volleyHelper = VolleyHelper.getInstance(CreateLeague.this);

        HashMap<String, String> parmas = volleyHelper.getPostParams();
        volleyHelper.addVolleyRequestListeners(com.dorlaza.spartans11.helper.Api.getInstance().gameListUrl, Request.Method.POST, parmas, new VolleyHelper.VolleyHelperInterface() {
            @Override
            public void onSuccess(String response) {
                // Checking isShowing first means an already closed dialog is not dismissed again.
                if (progressDialog.isShowing()) progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // getBoolean throws JSONException when "status" is absent or not a boolean,
                    // and that case is only logged.
                    json.getBoolean("status");
                } catch (JSONException e) {
                    Logger.e("postLeagueTask json ex",""+e.getMessage());
                }
            }

            @Override
            public void onError(String errorResponse, VolleyError errorListenerr) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                // The error body is first read as JSON with a "message" field; any exception
                // there, such as a null body, bad JSON or a missing key, falls back to a message
                // chosen by the VolleyError type.
                try {
                    JSONObject json = new JSONObject(errorResponse);
                    Toast.makeText(getApplicationContext(), json.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    if (errorListenerr instanceof NetworkError) {
                        Toast.makeText(getApplicationContext(), getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
                    } else if (errorListenerr instanceof ServerError) {
                        Toast.makeText(getApplicationContext(), getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                    } else if (errorListenerr instanceof AuthFailureError) {
                        Toast.makeText(getApplicationContext(), getString(R.string.error_authFailureError), Toast.LENGTH_SHORT).show();
                    } else if (errorListenerr instanceof ParseError) {
                        Toast.makeText(getApplicationContext(), getString(R.string.error_parse_error), Toast.LENGTH_SHORT).show();
                    } else if (errorListenerr instanceof TimeoutError) {
                        // A VolleyError of any other type shows no toast at all.
                        Toast.makeText(getApplicationContext(), getString(R.string.error_time_out), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, "postLeagueTask");

    }

    /**
     * Inline variant of the same request: shows the progress bar and hides any earlier error while
     * it runs.
     */
    private void getLeagueDetailTask() {
        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);

        VolleyHelper volleyHelper = VolleyHelper.getInstance(CreateLeague.this);

        HashMap<String, String> parmas = volleyHelper.getPostParams();
        volleyHelper.addVolleyRequestListeners(com.dorlaza.spartans11.helper.Api.getInstance().gameListUrl, Request.Method.POST, parmas, new VolleyHelper.VolleyHelperInterface() {
            @Override
            public void onSuccess(String response) {
                // The league section is shown and the spinner hidden on any successful reply,
                // before the body is parsed.
                leagueHolder.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(response);
                    json.getBoolean("status");
                } catch (JSONException e) {
                    Logger.e("getLeagueDetailTask json ex",""+e.getMessage());
                }
            }

            @Override
            public void onError(String errorResponse, VolleyError errorListenerr) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(errorResponse);
                    errorText.setText(json.getString("message"));
                    errorText.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    if (errorListenerr instanceof NetworkError) {
                        errorText.setText(getString(R.string.error_no_internet));
                    } else if (errorListenerr instanceof ServerError) {
                        errorText.setText(getString(R.string.error_server));
                    } else if (errorListenerr instanceof AuthFailureError) {
                        errorText.setText(getString(R.string.error_authFailureError));
                    } else if (errorListenerr instanceof ParseError) {
                        errorText.setText(getString(R.string.error_parse_error));
                    } else if (errorListenerr instanceof TimeoutError) {
                        errorText.setText(getString(R.string.error_time_out));
                    }
                    // The error text is made visible even when no type matched, and then it keeps
                    // whatever text it had before.
                    errorText.setVisibility(View.VISIBLE);
                }
            }
        }, "getLeagueDetailTask");

    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive its activity.
        if (postProgressDialog != null && postProgressDialog.isShowing()) {
            postProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
