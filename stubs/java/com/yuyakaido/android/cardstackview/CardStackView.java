// Stand-in for CardStackView of the com.yuyakaido cardstackview library (1.x, adapter based), which
// no reachable registry serves. It stacks the adapter's views, the first item on top, and rebuilds
// the stack when the adapter's data changes. No swiping.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

public class CardStackView extends FrameLayout {

    private BaseAdapter adapter;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showCards();
        }

        @Override
        public void onInvalidated() {
            showCards();
        }
    };

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        showCards();
    }

    private void showCards() {
        removeAllViews();
        // Added last to first, so the first item is drawn on top.
        for (int i = adapter.getCount() - 1; i >= 0; i--) {
            addView(adapter.getView(i, null, this));
        }
    }
}
