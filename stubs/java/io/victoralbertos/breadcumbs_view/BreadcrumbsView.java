// Stand-in for BreadcrumbsView of the io.victoralbertos breadcumbs_view library (a step indicator
// view), which no reachable registry serves. Only the member the app calls.
package io.victoralbertos.breadcumbs_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BreadcrumbsView extends View {

    private int currentStep;

    public BreadcrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentStep() {
        return currentStep;
    }
}
