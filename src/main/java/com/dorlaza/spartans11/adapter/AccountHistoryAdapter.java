/*
 * Backs a paged RecyclerView list of account transactions, each row showing amount, title, time,
 * type and running total. Rows are appended by add or addAll, which fire one insert notification
 * per item. A loading footer is just a blank model that addLoadingFooter appends and
 * removeLoadingFooter takes off the end. onBindViewHolder fills a row only when its amount is
 * non-null and blanks all five fields otherwise, which is how the footer shows as an empty row.
 */
package com.dorlaza.spartans11.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.model.UserAccountTransactionDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class AccountHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Created in the constructor and changed only through this adapter's methods, so every change
     * is matched by a notification.
     */
    private ArrayList<UserAccountTransactionDetailsModel> mTransactioDetailsList;
    /**
     * Tracks whether the footer is appended: addLoadingFooter sets it, and removeLoadingFooter and
     * clear reset it.
     */
    private boolean isLoadingAdded = false;
    private Context context;
    private int currentPage = PAGE_START;
    private static final int PAGE_START = 0;

    public AccountHistoryAdapter(Context context) {
        this.context = context;
        mTransactioDetailsList = new ArrayList<>();

    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so real rows and the footer all inflate
        // item_account_history.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_account_history, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;


           // A null amount marks a blank row, the footer included.
           if(mTransactioDetailsList.get(position).getAmount()!=null){
               viewHolder.tvAmt.setText(mTransactioDetailsList.get(position).getAmount());
               // A missing title shows "---" instead of an empty field.
               if(mTransactioDetailsList.get(position).getTitle()!=null){
                   viewHolder.tvLeague.setText(mTransactioDetailsList.get(position).getTitle());
               }else {
                   viewHolder.tvLeague.setText("---");
               }

               viewHolder.tvTime.setText(mTransactioDetailsList.get(position).getCreatedDtm());
               viewHolder.tvType.setText(mTransactioDetailsList.get(position).getType());
               viewHolder.tvBal.setText(mTransactioDetailsList.get(position).getTotalAmount());
           }else {
               // Every field is reset because a recycled holder still carries the previous row's
               // text.
               viewHolder.tvAmt.setText("");
               viewHolder.tvLeague.setText("");
               viewHolder.tvTime.setText("");
               viewHolder.tvType.setText("");
               viewHolder.tvBal.setText("");
           }


    }

    @Override
    public int getItemCount() {
        return mTransactioDetailsList == null ? 0 : mTransactioDetailsList.size();
    }

    public void add(UserAccountTransactionDetailsModel mc) {
        mTransactioDetailsList.add(mc);
        // The inserted index is the new last position; a list of 4 items notifies index 4.
        notifyItemInserted(mTransactioDetailsList.size() - 1);
    }

    /**
     * Each element gets its own insert notification: with 3 existing rows, adding 2 notifies
     * positions 3 and 4.
     */
    public void addAll(List<UserAccountTransactionDetailsModel> moveResults) {
        for (UserAccountTransactionDetailsModel result : moveResults) {
            add(result);
        }
    }

    public void remove(UserAccountTransactionDetailsModel city) {
        // indexOf matches by equals; an absent item leaves the list unchanged, and of several
        // equal items only the first is removed.
        int position = mTransactioDetailsList.indexOf(city);
        if (position > -1) {
            mTransactioDetailsList.remove(position);
            notifyItemRemoved(position);
        }
    }



    public void clear() {
        isLoadingAdded = false;
        // Removes the head repeatedly, so 3 rows produce three notifyItemRemoved(0) calls.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new UserAccountTransactionDetailsModel());
    }

    /**
     * Takes off the last element whatever it is, so a call must follow addLoadingFooter with no
     * add in between, or a real row is dropped.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = mTransactioDetailsList.size() - 1;
        UserAccountTransactionDetailsModel item = getItem(position);

        if (item != null) {
            mTransactioDetailsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public UserAccountTransactionDetailsModel getItem(int position) {
        return mTransactioDetailsList.get(position);
    }

    /**
     * Looks up the five TextViews once per inflated row so that binding only sets text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAmt,tvLeague,tvTime,tvType,tvBal;

        MyViewHolder(View v) {
            super(v);
            tvAmt= v.findViewById(R.id.tvAmt);
            tvLeague= v.findViewById(R.id.tvLeague);
            tvTime= v.findViewById(R.id.tvTime);
            tvType= v.findViewById(R.id.tvType);
            tvBal= v.findViewById(R.id.tvBal);
        }
    }


}
