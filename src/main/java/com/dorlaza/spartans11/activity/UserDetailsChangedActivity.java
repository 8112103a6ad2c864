package com.dorlaza.spartans11.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dorlaza.spartans11.R;

/**
 * Team name and state, opened from the profile icon of the main screen's drawer. It is
 * StateSelectionActivity, except that the arrow and Back return to the main screen instead of
 * the login screen.
 */
public class UserDetailsChangedActivity extends StateSelectionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
