/*
 * Supplies RecyclerView rows for a list of NotificationModel entries, inflating
 * list_item_notification for each one. The row count follows the list's size.
 */
package com.dorlaza.spartans11.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.model.NotificationModel;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    ArrayList<NotificationModel> referralList;

    /**
     * The list reference is stored as given, so later changes to it change the row count.
     */
    public NotificationAdapter(ArrayList<NotificationModel> referralList, Context context) {
        this.referralList = referralList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Rows are inflated without attaching them to the parent, as RecyclerView requires.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_notification, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
    }

    @Override
    public int getItemCount() {
        return referralList.size();
    }

    /**
     * Holds the notification image and text views looked up once in each inflated row. tvDate is
     * bound to the view with id user_email.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView statusImage, imageNotification;
        TextView tvStatus, tvNotificationMessage, tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            imageNotification = itemView.findViewById(R.id.img_notification);
            tvNotificationMessage = itemView.findViewById(R.id.tv_notification);
            tvDate = itemView.findViewById(R.id.user_email);

        }
    }
}
