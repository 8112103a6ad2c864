/*
 * Shows a single-choice list of fee options held as CheckableItem objects. Tapping a row checks
 * that item and unchecks every other one, then redraws the whole list. Binding paints the checked
 * row with the primary rounded background and white text, and every other row with the white
 * stroked background and the default text colour. The checked state lives in the items of the
 * caller's list, so the caller can read the choice from that list.
 */
package com.dorlaza.spartans11.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.helper.Logger;
import com.dorlaza.spartans11.model.CheckableItem;

import java.util.ArrayList;

public class LeagueFeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<CheckableItem> checkableItems;
    private LayoutInflater inflater;
    private int defTextColor;

    public LeagueFeeAdapter(Context context, ArrayList<CheckableItem> checkableItems) {
        this.context = context;
        this.checkableItems = checkableItems;
        inflater = LayoutInflater.from(context);
        Logger.e("List size", "-> " + checkableItems.size());
        // Records the default text colour from a throwaway TextView so unchecked rows can be reset
        // to it after having been white.
        defTextColor = new TextView(context).getCurrentTextColor();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.item_fee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CheckableItem item = checkableItems.get(position);
        ViewHolder h = (ViewHolder) holder;
        // Both branches set the background and text colour, so a recycled holder never keeps a
        // previous row's checked style.
        if (item.isChecked()) {
            h.itemView.setBackgroundResource(R.drawable.rounded_bg_colorprimary);
            h.tvTitle.setTextColor(Color.WHITE);
        } else {
            h.itemView.setBackgroundResource(R.drawable.rounded_white_gray_strok);
            h.tvTitle.setTextColor(defTextColor);
        }
    }

    @Override
    public int getItemCount() {
        return checkableItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvText);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clears every other item so at most one stays checked; e.g. tapping row 2 of
                    // 4 leaves only item 2 checked.
                    for (int i = 0; i < checkableItems.size(); i++) {
                        if (i == getLayoutPosition()) {
                            checkableItems.get(i).setChecked(true);
                        } else {
                            checkableItems.get(i).setChecked(false);
                        }
                    }

                    // Rebinds every row, since the row that was checked before can be anywhere in
                    // the list.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
