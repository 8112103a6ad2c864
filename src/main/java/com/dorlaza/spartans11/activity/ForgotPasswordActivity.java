/*
 * Collects an email address or a phone number for a password reset, checks it when the send button
 * is tapped, and posts it to the forgot-password endpoint through Retrofit. onCreate wires the
 * toolbar back action and the send button. The button's handler decides whether the input passes,
 * checks connectivity, and only then calls forgotPasswordService. That method fills the request
 * with either email or contact fields and shows a blocking progress dialog held in pDialog. On a
 * successful reply it returns to LoginActivity for an email, or opens ForgotPasswordTwoActivity
 * with the number under the "contact" extra for a phone number.
 */
package com.dorlaza.spartans11.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.ForgotPasswordPostData;
import com.dorlaza.spartans11.model.OtpResponse;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceLogin;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {
    /**
     * Created anew for each request in forgotPasswordService and dismissed by that request's
     * callback, so it only refers to the latest request.
     */
    ProgressDialog pDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        final Toolbar toolbar2 = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView)toolbar2.findViewById(R.id.custom_toolbar_title);
        toolbarTitle.setText("Forgot Password");
        // The flags clear the whole task, so LoginActivity starts as the only screen rather than
        // sitting on top of this one.
        toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(getApplicationContext(),LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        final EditText etEmail = (EditText) findViewById(R.id.et_email);
        final TextView errorEmail= (TextView)findViewById(R.id.tv_error_mail);
        Button btnSend = (Button) findViewById(R.id.btn_send);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays false only for input that passes, and gates both the network call and the
                // snackbar below.
                boolean cancel = false;
                if ((TextUtils.isEmpty(etEmail.getText().toString()))) {
                    cancel = true;
                    errorEmail.setText("Email Required");
                    errorEmail.setVisibility(View.VISIBLE);
                } else if (Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
                        cancel = true;
                        errorEmail.setText(R.string.error_email);
                        errorEmail.setTextColor(getResources().getColor(R.color.appRedLight));
                    } else {
                        cancel = false;
                        errorEmail.setText(R.string.no_spam_we_promise);
                        errorEmail.setTextColor(Color.RED);
                    }
                } else if (!isPhoneNumberValid(etEmail.getText().toString())) {
                    cancel = true;
                    errorEmail.setText("Please Enter Valid Mobile Number or Email Address");
                    errorEmail.setTextColor(getResources().getColor(R.color.appRedLight));

                } else if (etEmail.getText().toString().length() != 10) {
                    cancel = true;
                    errorEmail.setText("Please Enter 10 Digit Mobile Number");
                    errorEmail.setTextColor(getResources().getColor(R.color.appRedLight));

                } else {
                    cancel = false;
                    errorEmail.setText(R.string.no_spam_we_promise);
                }

                // The text is trimmed before it is sent, and connectivity is checked only after
                // validation has passed.
                if (!cancel){
                    if (NetworkUtils.isInNetwork(getApplicationContext())) {
                        forgotPasswordService(etEmail.getText().toString().trim());
                    } else {
                        AlertUtils.showAlertInternet(getString(R.string.error_no_internet),
                                ForgotPasswordActivity.this);
                    }
                } else {
                    // The snackbar is anchored to the toolbar title view captured in onCreate.
                    AlertUtils.showSnack(ForgotPasswordActivity.this, toolbarTitle, getString(R.string.fill_req_info));
                }
            }
        });

    }

    /**
     * For input that passed the send-button checks, only one of the two branches below fills
     * fields: the email pattern requires an '@', and the phone pattern does not allow one.
     */
    private void forgotPasswordService(final String emailString) {
        ForgotPasswordPostData data = new ForgotPasswordPostData();
        if (Patterns.EMAIL_ADDRESS.matcher(emailString.trim()).matches()) {
            data.setEmail(emailString);
            data.setRegistrationType("email");
        }
        if(isPhoneNumberValid(emailString.trim())){
            data.setContact(emailString);
            data.setRegistrationType("contact");
        }

        JavaApiService apiService = JavaRestServiceLogin.createService(JavaApiService.class);

        Call<OtpResponse> call = apiService.forgotPassword(data);

        // The dialog cannot be cancelled, so the user waits until onResponse or onFailure
        // dismisses it.
        pDialog = new ProgressDialog(ForgotPasswordActivity.this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");
        // The two-argument getDrawable overload used for the custom spinner exists from Lollipop
        // (API 21) on, so older devices keep the default indicator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();

        call.enqueue(new retrofit2.Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                 // Dismissed before any branch, so the dialog also closes when the body is empty.
                 pDialog.dismiss();
                 // Retrofit leaves body() null for non-2xx replies, and the getters below would
                 // otherwise be called on null.
                 if (response.body() == null) {
                     Toast.makeText(ForgotPasswordActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                     return;
                 }
                 if(response.body().getStatus().equalsIgnoreCase("success")){
                       // Email reset: show the server's message, then go back to login in a
                       // cleared task.
                       if(Patterns.EMAIL_ADDRESS.matcher(emailString.trim()).matches()){
                            Toast.makeText(ForgotPasswordActivity.this,response.body().getResult().getMessage(),Toast.LENGTH_SHORT).show();
                            Intent intent  = new Intent(ForgotPasswordActivity.this,LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                       }
                     // Phone reset: continue to OTP verification, passing the number under the
                     // "contact" key that ForgotPasswordTwoActivity reads.
                     if(isPhoneNumberValid(emailString.trim())){
                        Intent intent  = new Intent(getApplicationContext(),ForgotPasswordTwoActivity.class);
                        intent.putExtra("contact",emailString);
                        startActivity(intent);
                     }


                 }else{
                     // The "SpartansVAL02" error code also raises the session alert; in either
                     // case the server's error message is toasted.
                     if(response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02"))
                     {
                         Utility.sessionAlert(ForgotPasswordActivity.this);
                     }
                     Toast.makeText(ForgotPasswordActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                 }



            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // Transport or conversion failures show only the throwable's message.
                pDialog.dismiss();
                Toast.makeText(ForgotPasswordActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first, then login is started fresh in a cleared task.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(),LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Patterns.PHONE accepts digits with an optional leading +, parentheses, spaces, dots and
     * hyphens. Length is not limited here, which is why the caller also checks for 10 characters.
     */
    public static boolean isPhoneNumberValid(String phoneNumber)
    {
        return Patterns.PHONE.matcher(phoneNumber).matches();
    }
}
