/*
 * Change-password screen with three password fields, each with a pair of eye icons that switch
 * masking, and a button that checks the new and confirm fields before posting to the server. The
 * button's handler checks both fields on every tap and writes a message and a color under each. It
 * sends nothing unless both pass and the device is online. The request carries the logged-in email
 * from GlobalData with the old and new passwords, under a non-cancelable progress dialog that each
 * callback dismisses. On success it opens the main screen; a server error shows as a toast, after
 * a session alert for one error code.
 */
package com.dorlaza.spartans11.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.ChangePasswordPostData;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.dorlaza.spartans11.retrofit.RestResponse;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends AppCompatActivity {

    /**
     * Each password field has two eye icons shown one at a time; tapping the visible one swaps the
     * pair and sets that field's masking.
     */
    EditText etCurrentPassword, etNewPassword, etConfirmPassword;
    ImageView imgHidePassword, imgHideConformPassword, imgShowPassword, imgShowConformPassword, imgHideCurrentPassword, imgShowCurrentPassword;
    Button btnChangePassword;
    ProgressDialog pDialog;
    /**
     * Filled once in onCreate from the fields as they are then; the button handler reads the
     * EditTexts directly instead.
     */
    String currentPassword, newPassword, confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        etCurrentPassword = (EditText) findViewById(R.id.et_current_password);
        etNewPassword = (EditText) findViewById(R.id.et_new_password);
        etConfirmPassword = (EditText) findViewById(R.id.et_con_new_password);
        // Each label holds either a hint in the accent color or an error in red, depending on the
        // last check.
        final TextView errorPassword = (TextView) findViewById(R.id.error_password);
        final TextView errorConfirmPassword = (TextView) findViewById(R.id.error_confirm_password);
        imgHidePassword = (ImageView) findViewById(R.id.img_hidepassword);
        imgShowPassword = (ImageView) findViewById(R.id.img_showpassword);
        imgHideConformPassword = (ImageView) findViewById(R.id.img_hideconformpassword);
        imgShowConformPassword = (ImageView) findViewById(R.id.img_showconformpassword);
        imgHideCurrentPassword = (ImageView) findViewById(R.id.img_hide_current_password);
        imgShowCurrentPassword = (ImageView) findViewById(R.id.img_show_current_password);
        currentPassword = etCurrentPassword.getText().toString();
        newPassword = etNewPassword.getText().toString();
        confirmPassword = etConfirmPassword.getText().toString();
        btnChangePassword = (Button) findViewById(R.id.btn_chng_pswd);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvtitle = toolbar.findViewById(R.id.custom_toolbar_title);
        tvtitle.setText("Change Password");
        // The toolbar arrow goes through onBackPressed, so it acts like the system Back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // PasswordTransformationMethod masks the text as dots, so tapping this icon hides the
        // current password and brings back its counterpart icon.
        imgShowCurrentPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgShowCurrentPassword.setVisibility(View.GONE);
                imgHideCurrentPassword.setVisibility(View.VISIBLE);
                etCurrentPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
        });
        // HideReturnsTransformationMethod shows the text plainly; the new and confirm fields below
        // repeat the same masking and icon swap.
        imgHideCurrentPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgHideCurrentPassword.setVisibility(View.GONE);
                imgShowCurrentPassword.setVisibility(View.VISIBLE);
                etCurrentPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });
        imgShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgShowPassword.setVisibility(View.GONE);
                imgHidePassword.setVisibility(View.VISIBLE);
                etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        imgHidePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgHidePassword.setVisibility(View.GONE);
                imgShowPassword.setVisibility(View.VISIBLE);
                etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });
        imgShowConformPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgHideConformPassword.setVisibility(View.VISIBLE);
                imgShowConformPassword.setVisibility(View.GONE);
                etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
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

                // Both fields are checked on every tap, even after the first failure, so both
                // labels update; the flag stays true only if no branch clears it.
                boolean validationState = true;
                if (TextUtils.isEmpty(etNewPassword.getText().toString())) {
                    errorPassword.setText(R.string.empty_field);
                    errorPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                    validationState = false;
                } else {
                    // Untrimmed length must be at least 6 and trimmed length at most 25; for
                    // example "abc12", at 5 characters, fails here and shows the red hint.
                    if (etNewPassword.getText().toString().length() >= 6 && etNewPassword.getText().toString().trim().length() <= 25) {
                        // For example "abc123!" passes and shows the hint in the accent color,
                        // while "abc1234" has no symbol and gets the red pasnm_alpha message.
                        if (containAlphanumeric(etNewPassword.getText().toString().trim())) {
                            errorPassword.setText(R.string.minimum_8_characters_with_1_number_symbol);
                            errorPassword.setTextColor(getResources().getColor(R.color.color_accent));
                        } else {
                            errorPassword.setText(R.string.pasnm_alpha);
                            errorPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                            validationState = false;
                        }
                    } else {
                        errorPassword.setText(R.string.minimum_8_characters_with_1_number_symbol);
                        errorPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                        validationState = false;
                    }
                }
                if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
                    errorConfirmPassword.setText(R.string.empty_field);
                    errorConfirmPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                    validationState = false;
                } else {
                    // Exact, case-sensitive comparison of the untrimmed texts, so "Abc123!" and
                    // "abc123!" count as different.
                    if (etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                        errorConfirmPassword.setText(R.string.confirm_your_secret_password);
                        errorConfirmPassword.setTextColor(getResources().getColor(R.color.color_accent));
                    } else {
                        errorConfirmPassword.setText(R.string.confrm_same);
                        errorConfirmPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                        validationState = false;
                    }
                }


                // Nothing is sent unless both checks passed; the network check comes after
                // validation, so an offline user still sees the field errors first.
                if (validationState) {
                    if (NetworkUtils.isInNetwork(SettingActivity.this)) {
                        ChangePasswordPostData changePasswordPostData = new ChangePasswordPostData();
                        // The account is found by the login details in GlobalData, which must
                        // already be set when this screen is used; the old password goes as typed.
                        changePasswordPostData.setEmail(GlobalData.getInstance().getLogInDetailsModel().getEmail());
                        changePasswordPostData.setPassword(etNewPassword.getText().toString());
                        changePasswordPostData.setOldPassword(etCurrentPassword.getText().toString());
                        JavaApiService jasonapiservice = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
                        Call<RestResponse> call = jasonapiservice.changePassword(changePasswordPostData);
                        // Each request gets a new non-cancelable dialog, which blocks further taps
                        // until a callback dismisses it.
                        pDialog = new ProgressDialog(SettingActivity.this);
                        pDialog.setCancelable(false);
                        pDialog.setMessage("Loading.......");
                        // getDrawable(int, Theme) exists from API 21 on; older devices keep the
                        // dialog's default spinner.
                        if (Build.VERSION.SDK_INT >= 21) {
                            pDialog.setIndeterminate(true);
                            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
                        }
                        pDialog.show();
                        call.enqueue(new Callback<RestResponse>() {
                            @Override
                            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                                // Retrofit on Android runs these callbacks on the main thread, so
                                // the dialog and toasts can be touched here.
                                pDialog.dismiss();
                                // Retrofit leaves the body null for unsuccessful HTTP codes, so
                                // the HTTP status message is shown instead.
                                if (response.body() == null) {
                                    Toast.makeText(SettingActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    // Success opens the main screen without finishing this one, so
                                    // it stays on the back stack.
                                    Intent i = new Intent(SettingActivity.this, NavMainActivityV2.class);
                                    startActivity(i);
                                } else {
                                    // For this error code the session alert is shown, and the
                                    // server's message is still toasted after it.
                                    if(response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")){
                                        Utility.sessionAlert(SettingActivity.this);
                                    }
                                    Toast.makeText(SettingActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                }


                            }

                            @Override
                            public void onFailure(Call<RestResponse> call, Throwable t) {
                                pDialog.dismiss();

                                // Transport failures, such as no connection or an unreadable
                                // reply, show the exception's message.
                                Toast.makeText(SettingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        });
                    } else {
                        // Offline: an alert is shown instead of a request, and the entered values
                        // are kept.
                        AlertUtils.showAlertInternet(SettingActivity.this.getString(R.string.no_internet), SettingActivity.this);
                    }


                } else {
                    // The generic toast comes on top of the field labels that were just set.
                    Toast.makeText(SettingActivity.this, "Please fill the required information", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * True only when the whole string has at least one letter, one digit and one symbol from the
     * pattern's set, uses no other characters, and is 6 to 25 characters long.
     */
    public boolean containAlphanumeric(String string) {
        // The lookaheads check that each kind is present and the bracket class limits what may
        // appear, so a space inside the string fails it; the pattern is compiled again on each
        // call.
        Pattern pType = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[$@$!%*#?&])[A-Za-z\\d$@$!%*#?&]{6,25}$"); //use pattern for String validation
        return pType.matcher(string).matches(); //validate here and return
    }


}
