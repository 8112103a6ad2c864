/*
 * Lists TrackReferal entries in a RecyclerView with item_referral rows. Each row shows the entry's
 * user name and email plus a verification badge. An active value of "1", compared ignoring case,
 * gives a check icon and "Verified". Any other value gives a red info icon and "not Verified".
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
import com.dorlaza.spartans11.model.TrackReferal;

import java.util.ArrayList;

public class PrizeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list passed to the constructor is kept by reference, and getItemCount reads its current
     * size.
     */
    ArrayList<TrackReferal> referralList;
    public Context context;

    public PrizeListAdapter(ArrayList<TrackReferal> referralList, Context context) {
        this.referralList = referralList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_referral, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        // getActive must not return null, because equalsIgnoreCase is called on it. "1" is the
        // only value treated as verified.
        if(referralList.get(position).getActive().equalsIgnoreCase("1")){
            viewHolder.statusImage.setImageResource(R.drawable.ic_check_circle_black_24dp);
            viewHolder.tvStatus.setText("Verified");
        }else{
            viewHolder.statusImage.setImageResource(R.drawable.ic_info_red_24dp);
            viewHolder.tvStatus.setText("not Verified");
        }
        viewHolder.tvUserName.setText(referralList.get(position).getUser_name());
        viewHolder.tvEmail.setText(referralList.get(position).getUser_email());
    }

    @Override
    public int getItemCount() {
        return referralList.size();
    }

    /**
     * Looks up the five views once per inflated item_referral row, so binding does no findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userImage;
        ImageView statusImage;
        TextView tvUserName;
        TextView tvEmail;
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            userImage = view.findViewById(R.id.user_image);
            statusImage = view.findViewById(R.id.img_status);
            tvUserName = view.findViewById(R.id.user_name);
            tvEmail = view.findViewById(R.id.user_email);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }
}
