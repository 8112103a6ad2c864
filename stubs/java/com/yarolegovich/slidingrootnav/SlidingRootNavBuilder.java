// Stand-in for SlidingRootNavBuilder of the com.yarolegovich slidingrootnav library, which no
// reachable registry serves. inject() puts the menu layout into the activity's window behind its
// content view: opening shows the menu and moves the content aside (shifted by the drag distance and
// scaled); closing puts the content back and hides the menu. No dragging, no animation.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingRootNavBuilder {

    private final Activity activity;
    private int menuLayoutRes;
    private int dragDistance;
    private float rootViewScale = 1f;
    private int rootViewYTranslation;
    private boolean menuOpened;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutResId) {
        this.menuLayoutRes = layoutResId;
        return this;
    }

    /**
     * In dp.
     */
    public SlidingRootNavBuilder withDragDistance(int dp) {
        this.dragDistance = dp;
        return this;
    }

    public SlidingRootNavBuilder withRootViewScale(float scale) {
        this.rootViewScale = scale;
        return this;
    }

    /**
     * The elevation is ignored in this stub; the library raises the content view by it as the menu
     * opens.
     */
    public SlidingRootNavBuilder withRootViewElevation(int dp) {
        return this;
    }

    /**
     * In dp.
     */
    public SlidingRootNavBuilder withRootViewYTranslation(int dp) {
        this.rootViewYTranslation = dp;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    /**
     * Ignored here; in the library a locked menu can't be opened or closed by dragging.
     */
    public SlidingRootNavBuilder withMenuLocked(boolean locked) {
        return this;
    }

    /**
     * Ignored here; the library puts the menu, and slides the content, on the given side.
     */
    public SlidingRootNavBuilder withGravity(SlideGravity gravity) {
        return this;
    }

    /**
     * Ignored here; the library uses it to decide whether taps reach the content while the menu is
     * open.
     */
    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        return this;
    }

    public SlidingRootNav inject() {
        ViewGroup contentRoot = (ViewGroup) activity.findViewById(android.R.id.content);
        final View content = contentRoot.getChildAt(0);
        contentRoot.removeView(content);
        FrameLayout root = new FrameLayout(activity);
        final View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, root, false);
        root.addView(menu);
        root.addView(content);
        contentRoot.addView(root);

        SlidingRootNav nav = new SlidingRootNav() {
            private boolean opened;

            @Override
            public boolean isMenuOpened() {
                return opened;
            }

            @Override
            public void openMenu(boolean animated) {
                opened = true;
                menu.setVisibility(View.VISIBLE);
                content.setPivotX(0);
                content.setScaleX(rootViewScale);
                content.setScaleY(rootViewScale);
                content.setTranslationX(dp(dragDistance));
                content.setTranslationY(dp(rootViewYTranslation));
            }

            @Override
            public void closeMenu(boolean animated) {
                opened = false;
                menu.setVisibility(View.INVISIBLE);
                content.setScaleX(1f);
                content.setScaleY(1f);
                content.setTranslationX(0);
                content.setTranslationY(0);
            }
        };
        if (menuOpened) {
            nav.openMenu(false);
        } else {
            nav.closeMenu(false);
        }
        return nav;
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
