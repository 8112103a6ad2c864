/*
 * Collects a referral code from the user. When the code is not blank after trimming, it opens
 * RegisterActivity with the code in the "invite_by" extra and closes itself; a blank code only
 * shows a toast.
 */
package com.dorlaza.spartans11.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;

public class TextFriendsReferralCodeActivity extends AppCompatActivity {

    EditText etEnterReferralCode;
    Button btnReferralJoinContest;
    String referralCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_referral_code);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The navigation icon finishes the activity directly instead of going through
        // onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView titlebar = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);
        titlebar.setText("Invite Code");


        etEnterReferralCode=(EditText) findViewById(R.id.et_enter_referral_code);

        btnReferralJoinContest=(Button) findViewById(R.id.btn_referral_join_contest);
        btnReferralJoinContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means a code made only of spaces counts as empty, and the trimmed
                // text, not the raw input, is what gets sent.
                if(!etEnterReferralCode.getText().toString().trim().isEmpty()){
                    Intent intent=new Intent(TextFriendsReferralCodeActivity.this,RegisterActivity.class);
                    intent.putExtra("invite_by",etEnterReferralCode.getText().toString().trim());
                    startActivity(intent);
                    // finish removes this screen from the back stack, so going back from
                    // registration skips the code entry.
                    finish();
                }else{

                    Toast.makeText(TextFriendsReferralCodeActivity.this, "Please Enter Referral Code", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
