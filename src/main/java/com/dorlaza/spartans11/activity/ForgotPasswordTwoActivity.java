/*
 * Second step of a phone-based password reset: it verifies an OTP sent to the number in the
 * "contact" extra, then lets the user set a new password. The layout holds two panels. onCreate
 * hides the password panel and wires the OTP panel, where postOtp sends the four digit fields
 * joined together and the resend link calls getOtp with user id "0". A successful postOtp swaps
 * the panels. The change-password button then validates both fields and posts the new password
 * with registration type "contact", returning to LoginActivity on success. Each request shows a
 * non-cancellable progress dialog that its own callback dismisses.
 */
package com.dorlaza.spartans11.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.ChangePasswordPostData;
import com.dorlaza.spartans11.model.OtpResponse;
import com.dorlaza.spartans11.model.verifyaccount.MobileVerification;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceLogin;
import com.dorlaza.spartans11.retrofit.RestResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordTwoActivity extends AppCompatActivity {

    EditText etNewPassword;
    EditText etConfirmPassword;
    String currentPassword;
    String newPassword;
    String confirmPassword;
    /**
     * Used only by the change-password request; getOtp and postOtp create their own local dialogs.
     */
    ProgressDialog pDialog;
    ImageView imgHidePassword;
    ImageView imgShowPassword;
    ImageView imgHideConformPassword;
    ImageView imgShowConformPassword;
    ImageView imgHideCurrentPassword;
    ImageView imgShowCurrentPassword;
    /**
     * The OTP panel; its number label, resend link, digit fields, submit button and toolbar are
     * all looked up inside it.
     */
    View viewOtpScreen;
    Button btnChangePassword;
    /**
     * The new-password panel, hidden until postOtp gets a success reply.
     */
    LinearLayout llForgotpassword;
    TextView tvMobileNumber;
    TextView tvResendOtp;
    Button btnOtp;
    EditText firstDigitOtpEdt;
    EditText secondDigitOtpEdt;
    EditText thirdDigitOtpEdt;
    EditText fourthDigitOtpEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_two);
        etNewPassword = (EditText) findViewById(R.id.et_new_password);
        etConfirmPassword = (EditText) findViewById(R.id.et_con_new_password);
        final TextView errorPassword = (TextView) findViewById(R.id.error_password);
        final TextView errorConfirmPassword = (TextView) findViewById(R.id.error_confirm_password);
        imgHidePassword = (ImageView) findViewById(R.id.img_hidepassword);
        imgShowPassword = (ImageView) findViewById(R.id.img_showpassword);
        imgHideConformPassword = (ImageView) findViewById(R.id.img_hideconformpassword);
        imgShowConformPassword = (ImageView) findViewById(R.id.img_showconformpassword);
        newPassword = etNewPassword.getText().toString();
        confirmPassword = etConfirmPassword.getText().toString();
        btnChangePassword = (Button) findViewById(R.id.btn_chng_pswd);
        llForgotpassword = (LinearLayout)findViewById(R.id.ll_forgot_password_screen);
        // Hiding the password panel here makes OTP entry the first thing the user sees.
        llForgotpassword.setVisibility(View.GONE);
        viewOtpScreen = findViewById(R.id.ll_otp_screen);
        tvMobileNumber = (TextView)viewOtpScreen.findViewById(R.id.tv_otp_number);
        tvResendOtp = (TextView)viewOtpScreen.findViewById(R.id.tv_resend_otp);
        btnOtp = (Button)viewOtpScreen.findViewById(R.id.btn_otp);
        firstDigitOtpEdt = (EditText) viewOtpScreen.findViewById(R.id.editTextone);
        secondDigitOtpEdt = (EditText) viewOtpScreen.findViewById(R.id.editTexttwo);
        thirdDigitOtpEdt  = (EditText) viewOtpScreen.findViewById(R.id.editTextthree);
        fourthDigitOtpEdt = (EditText) viewOtpScreen.findViewById(R.id.editTextfour);
        tvMobileNumber.setText("OTP sent to "+getIntent().getStringExtra("contact"));
        tvResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Resending uses the same fixed user id "0" that postOtp sends with the OTP.
                 getOtp(getIntent().getStringExtra("contact"),"0");
            }
        });
        // This toolbar is taken from inside the OTP panel. This class does not override
        // onBackPressed, so navigation falls back to the default back handling, which finishes
        // this activity.
        final Toolbar toolbar2 = (Toolbar) viewOtpScreen.findViewById(R.id.toolbar);
         TextView toolbarTitle = (TextView)toolbar2.findViewById(R.id.custom_toolbar_title);
         toolbarTitle.setText("Forgot Password");
         toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // All four fields must be non-empty. They are joined in order, so 1, 2, 3, 4
                 // becomes "1234". No per-field length or digit check happens here.
                 if(!TextUtils.isEmpty(firstDigitOtpEdt.getText().toString()) && !TextUtils.isEmpty(secondDigitOtpEdt.getText().toString()) && !TextUtils.isEmpty(thirdDigitOtpEdt.getText().toString()) && !TextUtils.isEmpty(fourthDigitOtpEdt.getText().toString())){
                         postOtp(firstDigitOtpEdt.getText().toString()+secondDigitOtpEdt.getText().toString()+thirdDigitOtpEdt.getText().toString()+fourthDigitOtpEdt.getText().toString());
                 }else{
                     Toast.makeText(ForgotPasswordTwoActivity.this,"Please Enter 4 Digit OTP",Toast.LENGTH_SHORT).show();
                 }
            }
        });

        // Tapping this icon masks the new password and swaps the two icons, so only one is visible
        // at a time.
        imgShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgShowPassword.setVisibility(View.GONE);
                imgHidePassword.setVisibility(View.VISIBLE);
                etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // HideReturnsTransformationMethod shows the characters as typed, so this icon unmasks the
        // password and swaps back to the other icon.
        imgHidePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgHidePassword.setVisibility(View.GONE);
                imgShowPassword.setVisibility(View.VISIBLE);
                etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

        // Same masking swap as above, applied to the confirm field and its pair of icons.
        imgShowConformPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgHideConformPassword.setVisibility(View.VISIBLE);
                imgShowConformPassword.setVisibility(View.GONE);
                etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // Unmasks the confirm field and restores the other icon.
        imgHideConformPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgHideConformPassword.setVisibility(View.GONE);
                imgShowConformPassword.setVisibility(View.VISIBLE);
                etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

        btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                // true only when both password fields pass validation
                boolean cancel = false;
                // Every failing check sets cancel to false. Only the final else branch sets it
                // true, and the confirm check below can still clear it again.
                if (TextUtils.isEmpty(etNewPassword.getText().toString())) {
                    cancel = false;
                    errorPassword.setText(R.string.empty_field);
                    errorPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                } else if ((etNewPassword.getText().toString().length() < 6) || (etNewPassword.getText().toString().trim().length() > 25)) {
                    cancel = false;
                    errorPassword.setText(R.string.minimum_8_characters_with_1_number_symbol);
                    errorPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                } else {
                    if (!containAlphanumeric(etNewPassword.getText().toString().trim())) {
                        cancel = false;
                        errorPassword.setText(R.string.pasnm_alpha);
                        errorPassword.setTextColor(getResources().getColor(R.color.appRedLight));

                    } else {
                        // On a pass the hint text stays, but it is recolored to the accent color.
                        cancel = true;
                        errorPassword.setText(R.string.minimum_8_characters_with_1_number_symbol);
                        errorPassword.setTextColor(getResources().getColor(R.color.color_accent));

                    }
                }

                // A matching confirmation leaves cancel as the new-password check set it. The
                // comparison is exact and untrimmed, so "abc12!" and "abc12! " differ.
                if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
                    cancel = false;
                    errorConfirmPassword.setText(R.string.empty_field);
                    errorConfirmPassword.setTextColor(getResources().getColor(R.color.appRedLight));

                } else if (etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                    errorConfirmPassword.setText(R.string.confirm_your_secret_password);
                    errorConfirmPassword.setTextColor(getResources().getColor(R.color.color_accent));
                } else {
                    cancel = false;
                    errorConfirmPassword.setText(R.string.confrm_same);
                    errorConfirmPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                }
                // false means at least one check failed, so no request is sent.
                if (!cancel) {
                    Toast.makeText(ForgotPasswordTwoActivity.this, "Please fill the required information", Toast.LENGTH_SHORT).show();
                } else {

                    if (NetworkUtils.isInNetwork(ForgotPasswordTwoActivity.this)) {
                        // The body carries type "contact", the untrimmed new password, and the
                        // number passed in from ForgotPasswordActivity.
                        ChangePasswordPostData data = new ChangePasswordPostData();
                        data.setRegistrationType("contact");
                        data.setPassword(etNewPassword.getText().toString());
                        data.setContact(getIntent().getStringExtra("contact"));
                        JavaApiService apiService = JavaRestServiceLogin.createService(JavaApiService.class);
                        Call<RestResponse> call = apiService.forgotPasswordTwo(data);
                        pDialog = new ProgressDialog(ForgotPasswordTwoActivity.this);
                        pDialog.setCancelable(false);
                        pDialog.setMessage("Loading.......");
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            pDialog.setIndeterminate(true);
                            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
                        }
                        pDialog.show();
                        call.enqueue(new retrofit2.Callback<RestResponse>() {
                            @Override
                            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                                // Dismissed first, so the dialog closes on every reply, including
                                // the empty-body case below.
                                pDialog.dismiss();
                                if (response.body() == null) {
                                    Toast.makeText(ForgotPasswordTwoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Success returns to login in a cleared task, removing both reset
                                // screens from the back stack.
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    Toast.makeText(ForgotPasswordTwoActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(ForgotPasswordTwoActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<RestResponse> call, Throwable t) {
                                pDialog.dismiss();
                                Toast.makeText(ForgotPasswordTwoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        AlertUtils.showAlertInternet(getString(R.string.no_internet), ForgotPasswordTwoActivity.this);
                    }
                }
            }
        });

    }

    /**
     * The pattern needs at least one letter, one digit and one of $@!%*#?&, allows only those
     * characters, and limits length to 6–25. For example, "abc12!" passes, "abc123" fails for
     * lacking a symbol, and "abc 12!" fails because of the space.
     */
    public boolean containAlphanumeric(String str) {
        Pattern letter = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[$@$!%*#?&])[A-Za-z\\d$@$!%*#?&]{6,25}$");
        Matcher hasLetter = letter.matcher(str);
        return (hasLetter.matches());
    }

    /**
     * Asks the server to send a new OTP. The call passes the number and user id directly as
     * arguments to apiService.getOtp.
     */
    public void getOtp(final String mobileString, String userId) {

        MobileVerification mobileVerification = new MobileVerification();
        getSharedPreferences("spartansprefs", Context.MODE_PRIVATE);
        mobileVerification.setUserId(userId);
        mobileVerification.setMobileNumber(mobileString);
        JavaApiService apiService = JavaRestServiceLogin.createService(JavaApiService.class);
        // A local final dialog is captured by the callback, so a resend does not replace the
        // pDialog field used by the change-password request.
        final ProgressDialog pDialog = new ProgressDialog(ForgotPasswordTwoActivity.this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();
        Call<OtpResponse> call = apiService.getOtp(mobileString,userId);
        call.enqueue(new retrofit2.Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {

                // The dialog is dismissed on this early-return path as well as below, so it never
                // stays open.
                if (response.body() == null) {
                    pDialog.dismiss();
                    Toast.makeText(ForgotPasswordTwoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                String status = response.body().getStatus();
                pDialog.dismiss();
                if (status.equalsIgnoreCase("success")) {
                    Toast.makeText(ForgotPasswordTwoActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ForgotPasswordTwoActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(ForgotPasswordTwoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Submits the joined four-digit code for the number from the "contact" extra. A success reply
     * reveals the password panel.
     */
    public void postOtp(String otpText) {
        final ProgressDialog pDialog = new ProgressDialog(ForgotPasswordTwoActivity.this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();
        MobileVerification mobileVerification = new MobileVerification();
        getSharedPreferences("spartansprefs", Context.MODE_PRIVATE);
        // Fixed to "0", matching the user id sent when the OTP is resent.
        String userId = "0";
        mobileVerification.setUserId(userId);
        mobileVerification.setOtp(otpText);
        mobileVerification.setMobileNumber(getIntent().getStringExtra("contact"));

        JavaApiService apiService = JavaRestServiceLogin.createService(JavaApiService.class);
        Call<OtpResponse> call = apiService.postOtp(mobileVerification);
        call.enqueue(new retrofit2.Callback<OtpResponse>() {
                         @Override
                         public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {

                             pDialog.dismiss();
                             if (response.body() == null) {
                                 Toast.makeText(ForgotPasswordTwoActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                 return;
                             }
                             // Shows the password panel, hides the OTP panel, and rewires the
                             // toolbar title and back navigation found at activity level.
                             if (response.body().getStatus().equalsIgnoreCase("success")) {
                                 llForgotpassword.setVisibility(View.VISIBLE);
                                 findViewById(R.id.ll_otp_screen).setVisibility(View.GONE);
                                 Toolbar toolbar2 = (Toolbar) findViewById(R.id.toolbar);
                                 TextView toolbarTitle = (TextView)toolbar2.findViewById(R.id.custom_toolbar_title);
                                 toolbarTitle.setText("Forgot Password");
                                 toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         onBackPressed();
                                     }
                                 });
                             } else {
                                  Toast.makeText(ForgotPasswordTwoActivity.this,response.body().getErrorMessage(),Toast.LENGTH_SHORT).show();
                             }
                         }

                // A failure only closes the dialog without a message, leaving the OTP panel in
                // place for another try.
                @Override
                public void onFailure(Call<OtpResponse> call, Throwable t) {
                    pDialog.dismiss();
                }
            });

    }
}
