/*
 * Shows the user's invite code and lets them share a sign-up message. The code is read from the
 * login details held by GlobalData and displayed, under a three-colored heading. Sharing goes
 * either straight to one specific messaging app package or through the system chooser. Two links
 * open TermsandConditionsActivity, each with a different "type" extra.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.model.AccountBalanceDataModel;
import com.dorlaza.spartans11.model.UserAccountBasicDetailsModel;
import com.dorlaza.spartans11.model.UserAccountTransactionDetailsModel;

import java.util.ArrayList;

public class InviteFriendsActivity extends AppCompatActivity {
    TextView invitecode_tv;
    Button whatsupinvitebutton_bt;

    ProgressDialog pDialog;

    UserAccountBasicDetailsModel userDetailsObject;
    AccountBalanceDataModel dataObject;
    ArrayList<UserAccountTransactionDetailsModel> transactionDetailsList = new ArrayList<UserAccountTransactionDetailsModel>();
    /**
     * Cached from the same login details so both share listeners build their message from it at
     * click time.
     */
    String invitecode;
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invite_friends);


        invitecode_tv= (TextView) findViewById(R.id.invitecode_tv);
        whatsupinvitebutton_bt= (Button) findViewById(R.id.whatsupinvitebutton_bt);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish returns to whichever activity launched this one, instead of relaunching
                // home.
                InviteFriendsActivity.this.finish();
            }
        });
        TextView customtoolbartitle = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);
        customtoolbartitle.setText("Invite Friends");

        TextView kickoffTv = (TextView) findViewById(R.id.tv_kickoff);

        // Initialize a new SpannableStringBuilder instance
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();

        // Create a new SpannableString
        SpannableString ss = new SpannableString("Kick Of Your Friends ");
        ss.setSpan(
        new ForegroundColorSpan(getResources().getColor(R.color.darker_blue)), // Span to add
        0,// The start of the span
        "Kick Of Your Friends ".length(),// The end of the span
        0
        );

        ssBuilder.append(ss);

        // Create a new SpannableString
        ss = new SpannableString("Spartans'11");
        ss.setSpan(
                new ForegroundColorSpan(Color.BLACK), // Span to add
                0,// The start of the span
                "Spartans'11".length(),// The end of the span
                0
        );
        ssBuilder.append(ss);

        ss = new SpannableString(" Journey!");
        ss.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.darker_blue)), // Span to add
                0,// The start of the span
                " Journey!".length(),// The end of the span
                0
        );
        ssBuilder.append(ss);

        // Set the text view text as span text
        kickoffTv.setText(ssBuilder, TextView.BufferType.SPANNABLE);

        invitecode_tv.setText(GlobalData.getInstance().getLogInDetailsModel().getInviteCode());

        invitecode = GlobalData.getInstance().getLogInDetailsModel().getInviteCode();

        whatsupinvitebutton_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 try {
                     Intent sendIntent = new Intent();
                     sendIntent.setAction(Intent.ACTION_SEND);
                     // The store link is built from getPackageName(), so it always points at
                     // whatever application id the app is installed under.
                     sendIntent.putExtra(Intent.EXTRA_TEXT, "I am playing spartans11 to win Rs 1,00,000 this month. You too can win, use my invite code "+invitecode+" to sign up. Click here to install https://play.google.com/store/apps/details?id="+getPackageName());
                     sendIntent.setType("text/plain");
                     // setPackage limits ACTION_SEND to that one package; if it is not installed,
                     // startActivity throws inside the try.
                     sendIntent.setPackage("com.whatsapp");
                     startActivity(sendIntent);
                } catch (Exception e){

                }
            }
        });

        findViewById(R.id.tv_moreoptions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Wrapping the intent in createChooser shows the app picker every time,
                    // offering any app that accepts text/plain.
                    Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My app name");
                    String sAux = "I am playing spartans11 to win Rs 1,00,000 this month. You too can win, use my invite code "+invitecode+" to sign up. Click here to install https://play.google.com/store/apps/details?id="+getPackageName();
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                } catch (Exception e){

                }
            }
        });

        findViewById(R.id.tv_how_it_works).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),TermsandConditionsActivity.class);
                // TermsandConditionsActivity receives the "type" extra; this link passes "term",
                // while the rules-of-play link below passes "privacy".
                intent.putExtra("type","term");
                startActivity(intent);
            }
        });

        findViewById(R.id.tv_rules_of_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),TermsandConditionsActivity.class);
                intent.putExtra("type","privacy");
                startActivity(intent);
            }
        });


    }

    public void onBackPressed() {
        super.onBackPressed();

        this. finish();
    }

    }
