/*
 * Shows the signed-in user's referrals in a list. onCreate sets the toolbar title and back
 * navigation, finds the header text and the list, and then calls getReferrals. That call fetches
 * referrals asynchronously and switches between a list backed by a new ReferralAdapter and a
 * no-referrals message, depending on whether the result is present and non-empty. A non-success
 * status shows the server's error message as a toast, and one specific error code also opens
 * Utility.sessionAlert.
 */
package com.dorlaza.spartans11.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.ReferralAdapter;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.model.TrackReferalMainModel;
import com.dorlaza.spartans11.model.User;
import com.dorlaza.spartans11.model.editprofile.EditProfilePostData;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferralActivity extends AppCompatActivity {

    TextView tvRegisterd;
    RecyclerView registeredListView;
    RecyclerView unRegisteredListView;
    ReferralAdapter adapter;
    ReferralAdapter unRegAdapter;

    ArrayList<User> registeredList = new ArrayList<>();
    ArrayList<User> notRegisteredList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referal);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The title view sits inside the custom toolbar layout, so it is looked up through the
        // toolbar rather than the whole activity.
        TextView title = toolbar.findViewById(R.id.custom_toolbar_title);
        title.setText("Referral Tracking");
        // Both views must be found before getReferrals runs, because its callback changes their
        // visibility.
        tvRegisterd = (TextView) findViewById(R.id.Registered);
        registeredListView = (RecyclerView) findViewById(R.id.registered_referral_list);
        getReferrals();

    }

    public void getReferrals(){

        EditProfilePostData createRequest = new EditProfilePostData();
        SharedPreferences appPrefs = getSharedPreferences("prefs", MODE_PRIVATE);
        final String userId = appPrefs.getString("userid", "");
        createRequest.setUserid(userId);
        JavaApiService service = JavaRestServiceWithoutContentType.createService(JavaApiService.class);

        // The request passes no arguments; its callback arrives on the main thread, so it can
        // update views directly.
        service.getReferrals()
                .enqueue(new Callback<TrackReferalMainModel>() {
                    @Override
                    public void onResponse(Call<TrackReferalMainModel> call, Response<TrackReferalMainModel> response) {
                        // A non-2xx response or empty body returns here with no message and no
                        // change to the UI, so the views stay as the layout first declared them.
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            if(response.body().getResult()!=null) {
                                // The layout manager is attached before the size check, so the
                                // list has one whether or not it ends up visible.
                                LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                                registeredListView.setLayoutManager(manager);
                                if (response.body().getResult().size() != 0) {
                                    tvRegisterd.setVisibility(View.VISIBLE);
                                    registeredListView.setVisibility(View.VISIBLE);
                                    // The no-referrals view is looked up inside each branch rather
                                    // than kept in a field; the branches differ only in which of
                                    // the three views are visible.
                                    TextView tvNoReferrals = (TextView)findViewById(R.id.tv_no_referrals);
                                    tvNoReferrals.setVisibility(View.GONE);
                                    adapter = new ReferralAdapter(response.body().getResult(), ReferralActivity.this);
                                    registeredListView.setAdapter(adapter);
                                }else{
                                    tvRegisterd.setVisibility(View.GONE);
                                    registeredListView.setVisibility(View.GONE);
                                    TextView tvNoReferrals = (TextView)findViewById(R.id.tv_no_referrals);
                                    tvNoReferrals.setVisibility(View.VISIBLE);
                                }
                            }else{
                                tvRegisterd.setVisibility(View.GONE);
                                registeredListView.setVisibility(View.GONE);
                                TextView tvNoReferrals = (TextView)findViewById(R.id.tv_no_referrals);
                                tvNoReferrals.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // The toast comes first, so for the matching error code the user sees
                            // both the message and the session alert.
                            Toast.makeText(ReferralActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                                Utility.sessionAlert(ReferralActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TrackReferalMainModel> call, Throwable t) {

                    }
                });

    }

}
