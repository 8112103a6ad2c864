/*
 * Shows the user's notifications in two vertical lists, one for items created today and one for
 * all earlier items. onCreate sets up the toolbar and views, stores today's date as yyyy-MM-dd in
 * thisDate, and calls getNotifications only when a network is reachable. getNotifications sends
 * one asynchronous request behind a progress dialog the user cannot cancel. Its callback splits
 * the result by comparing the date part of each item's created timestamp with thisDate, then gives
 * each non-empty list its own NotificationsAdapter. The empty-state label appears when the body is
 * missing, when the result is null or empty, or for error statuses other than the session code.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.NotificationModel;
import com.dorlaza.spartans11.model.NotificationsRestResponseModel;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <h1>{@link NotificationsActivity} </h1>
 *
 * <p>This activity to get the all notifications
 * which are receive from spartans11
 * service.</p>
 */

public class NotificationsActivity extends AppCompatActivity {

    RecyclerView rvToday;
    RecyclerView rvPast;
    TextView tvNoNotifications;
    TextView tvNotificationsToday;
    TextView tvNotificatoinsEarlier;
    /**
     * Today's date, set once in onCreate before any request is sent; each notification's date text
     * is compared against it.
     */
    String thisDate;
    /**
     * Progress dialog of the latest request; both callbacks dismiss it on every path, because the
     * user cannot cancel it.
     */
    ProgressDialog pDialog;

    /**
     * Holds the whole result of the latest successful response; it is replaced by that result, not
     * appended to.
     */
    ArrayList<NotificationModel> notificationsList =new ArrayList<>();
    /**
     * Notifications whose date part equals thisDate; bound to rvToday.
     */
    ArrayList<NotificationModel> currentDateNotificationsList =new ArrayList<>();
    /**
     * Notifications on any other date; bound to rvPast.
     */
    ArrayList<NotificationModel> pastNotificationsList =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        //add toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.custom_toolbar_title);
        toolbarTitle.setText("Notifications");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rvToday=findViewById(R.id.rcv_today);
        rvPast=findViewById(R.id.rv_past);
        tvNoNotifications=findViewById(R.id.tv_no_notifications);
        tvNotificationsToday=findViewById(R.id.tv_notification_today);
        tvNotificatoinsEarlier=findViewById(R.id.tv_notifications_earlier);

        //get the current date
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        Date myDate=new Date();
        thisDate=simpleDateFormat.format(myDate);

        // With no network the request is never sent; only the alert appears.
        if(NetworkUtils.isInNetwork(this)){
            getNotifications();
        }
        else {
            AlertUtils.showAlertInternet(getString(R.string.no_internet),this);
        }
    }

    //call the rest api to get the notifications
    public void getNotifications() {
        JavaApiService apiService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);

        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");

        // The custom indeterminate drawable is set only from API 21, where getDrawable(int, Theme)
        // exists; older devices keep the default spinner.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();

        Call<NotificationsRestResponseModel> call = apiService.getNotificationsList();
        call.enqueue(new Callback<NotificationsRestResponseModel>() {
            @Override
            public void onResponse(Call<NotificationsRestResponseModel> call, Response<NotificationsRestResponseModel> response) {

                // Retrofit gives a null body for non-2xx responses. That path shows the
                // empty-state label and returns early, so it must dismiss the dialog itself.
                if(response.body() == null) {
                    tvNoNotifications.setVisibility(View.VISIBLE);
                    pDialog.dismiss();
                    return;
                }

                if(!response.body().getStatus().equalsIgnoreCase("success")) {
                    // Error code SpartansVAL02 calls Utility.sessionAlert instead of showing the
                    // empty-state label; the server's error message is toasted in either case.
                    if(response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")){
                        Utility.sessionAlert(NotificationsActivity.this);
                    }else {
                        tvNoNotifications.setVisibility(View.VISIBLE);
                    }

                    Toast.makeText(NotificationsActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();

                }else {
                    // A null or zero-length result shows the empty-state label, so the size check
                    // just below can only pass.
                    if(response.body().getResult()!= null && response.body().getResult().size() != 0) {

                        notificationsList=response.body().getResult();

                        if(notificationsList.size()!=0){

                            for(int i=0;i<notificationsList.size();i++) {

                                // Splits at the last space, so a timestamp shaped like date,
                                // space, time keeps only the date text for comparison.
                                int indexSeprator=notificationsList.get(i).getCreatedDtm().lastIndexOf(" ");

                                String dateAndTime=notificationsList.get(i).getCreatedDtm();
                                String date=dateAndTime.substring(0,indexSeprator);
                                // Case-insensitive text equality with thisDate picks the bucket;
                                // every other date, earlier or later, goes to the past list.
                                if(date.equalsIgnoreCase(thisDate)){
                                    currentDateNotificationsList.add(notificationsList.get(i));
                                }
                                else {
                                    pastNotificationsList.add(notificationsList.get(i));
                                }
                            }

                            // Each section's header and list are shown together only when its
                            // bucket has items; otherwise both are set to GONE.
                            if(currentDateNotificationsList.size()!=0) {
                                tvNotificationsToday.setVisibility(View.VISIBLE);
                                rvToday.setVisibility(View.VISIBLE);
                                // A LinearLayoutManager built with only a context lays items out
                                // vertically.
                                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(NotificationsActivity.this);
                                rvToday.setLayoutManager(horizontalLayoutManager);
                                NotificationsAdapter notificationsAdapter = new NotificationsAdapter(currentDateNotificationsList);
                                rvToday.setAdapter(notificationsAdapter);
                            }else {
                                tvNotificationsToday.setVisibility(View.GONE);
                                rvToday.setVisibility(View.GONE);
                            }
                            if(pastNotificationsList.size()!=0) {
                                tvNotificatoinsEarlier.setVisibility(View.VISIBLE);
                                rvPast.setVisibility(View.VISIBLE);
                                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(NotificationsActivity.this);
                                rvPast.setLayoutManager(horizontalLayoutManager);
                                NotificationsAdapter notificationsAdapter = new NotificationsAdapter(pastNotificationsList);
                                rvPast.setAdapter(notificationsAdapter);
                            }else {
                                tvNotificatoinsEarlier.setVisibility(View.GONE);
                                rvPast.setVisibility(View.GONE);
                            }


                        }else {
                            tvNoNotifications.setVisibility(View.VISIBLE);

                        }

                    }else {
                        tvNoNotifications.setVisibility(View.VISIBLE);
                    }
                }
                // Reached from both the success branch and the error-status branch, so the dialog
                // closes once either finishes.
                pDialog.dismiss();
            }



            @Override
            public void onFailure(Call<NotificationsRestResponseModel> call, Throwable t) {
                // Network or conversion failures only close the dialog and toast the throwable's
                // message; the empty-state label is not shown.
                pDialog.dismiss();
                Toast.makeText(NotificationsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * <h1>{@link NotificationsActivity.NotificationsAdapter} </h1>
     *
     * <p>This is the adapter class for notifications
     * which are receive from spartans11
     * service.</p>
     */


    public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

        /**
         * Keeps the list it is given by reference, so each adapter reads the activity's own bucket
         * list.
         */
        ArrayList<NotificationModel>mNotificationsList;



        /**
         * Looks up the three row views once per inflated row so binding does not search the layout
         * again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvNotificationMessage;
            TextView tvDateTime;
            ImageView ivNotification;
            public ViewHolder(View view) {
                super(view);

                this.tvNotificationMessage = (TextView) view.findViewById(R.id.tv_notification_message);
                this.tvDateTime = (TextView) view.findViewById(R.id.tv_date_time);
                this.ivNotification = (ImageView) view.findViewById(R.id.iv_notification);

            }
        }

        public NotificationsAdapter(ArrayList<NotificationModel>mNotificationsList) {


            this.mNotificationsList = mNotificationsList;
        }

        @Override
        public NotificationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            // Inflating with a null parent drops the layout's root parameters, so the next line
            // sets full-width, wrap-height row parameters explicitly.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notifications, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            NotificationsAdapter.ViewHolder mvh = new ViewHolder(view);

            return mvh;
        }

        @Override
        public void onBindViewHolder(NotificationsAdapter.ViewHolder holder, final int position) {
            holder.tvNotificationMessage.setText(mNotificationsList.get(position).getMsg());
            holder.tvDateTime.setText(mNotificationsList.get(position).getCreatedDtm());

            // The type is matched case-insensitively to pick an icon, so "JOINLEAGUE" gets the
            // join-league icon. Types that match none of the five fall back to the app icon.
            if(mNotificationsList.get(position).getType().equalsIgnoreCase("winning")){
                holder.ivNotification.setImageResource(R.drawable.winning);
            }
            else if (mNotificationsList.get(position).getType().equalsIgnoreCase("deposit")){
                holder.ivNotification.setImageResource(R.drawable.depostis);
            }
            else if (mNotificationsList.get(position).getType().equalsIgnoreCase("joinLeague")){
                holder.ivNotification.setImageResource(R.drawable.joinleague);
            }
            else if (mNotificationsList.get(position).getType().equalsIgnoreCase("promotion")){
                holder.ivNotification.setImageResource(R.drawable.promotion);
            }
            else if (mNotificationsList.get(position).getType().equalsIgnoreCase("refund")){
                holder.ivNotification.setImageResource(R.drawable.refund);
            }
            else {
                holder.ivNotification.setImageResource(R.drawable.spartan_icon);
            }



        }

        @Override
        public int getItemCount() {
            // One row per notification in this adapter's bucket.
            return mNotificationsList.size();
        }
    }
}
