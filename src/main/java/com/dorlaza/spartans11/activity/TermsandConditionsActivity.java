/*
 * Shows the static terms-and-conditions layout, sets the toolbar title, and returns to the
 * previous screen when the toolbar's navigation icon is tapped.
 */
package com.dorlaza.spartans11.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dorlaza.spartans11.R;

public class TermsandConditionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnc);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The title is set in code on the custom TextView inside the toolbar layout.
        TextView customTitle=(TextView) findViewById(R.id.custom_toolbar_title);
        customTitle.setText("Terms and Conditions");
    }
}
