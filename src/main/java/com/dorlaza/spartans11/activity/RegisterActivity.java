/*
 * Runs the sign-up screen, where a user registers with a form (name, email or mobile number,
 * password, confirmation) or through Facebook or Google login. Every path ends in signup(), which
 * builds a User and posts it through the Retrofit service. A successful email sign-up shows an
 * alert that leads to LoginActivity, and a phone sign-up opens OtpActivity. Form text is kept in
 * the GlobalData singleton while the user visits the referral-code screen, and it is restored in
 * onCreate. The Google client connects in onStart and disconnects in onStop. onActivityResult
 * passes both social login results back into this activity.
 */
package com.dorlaza.spartans11.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.Logger;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.helper.PreferenceHelper;
import com.dorlaza.spartans11.helper.VolleyHelper;
import com.dorlaza.spartans11.model.LogInDetailsModel;
import com.dorlaza.spartans11.model.LogInRestResponseModel;
import com.dorlaza.spartans11.model.RegistrationResponse;
import com.dorlaza.spartans11.model.User;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceLogin;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code for the Google sign-in intent; onActivityResult compares against it to tell the
     * Google result from Facebook's.
     */
    private static final int GOOGLE_SIGN_IN=121;
    CheckBox cbTc;
    ImageView imgHidePassword,imgShowPassword,imgHideConformPassword,imgShowConformPassword;
    GoogleApiClient mGoogleApiClient;
    /**
     * Created in onCreate and created again on each Facebook tap in fbTask; onActivityResult feeds
     * it every result so the registered FacebookCallback fires.
     */
    CallbackManager callbackManager;
    PreferenceHelper prefsHelper;
    TextView tvCode;
    /**
     * Reassigned by each signup or signInTask call, so a callback dismisses whichever dialog was
     * shown most recently.
     */
    ProgressDialog pDialog;
    /**
     * referralCode comes from the "invite_by" intent extra, is null when the launching intent
     * lacks it, and is sent with every signup.
     */
    String stateName,referralCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference helper must exist before the Facebook app id is read from it below.
        prefsHelper= PreferenceHelper.getInstance(getApplicationContext());
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        callbackManager = CallbackManager.Factory.create();
        // The Facebook app id stored under "fb_app_id" overrides the one in resources; the
        // resource value is only the fallback.
        FacebookSdk.setApplicationId(prefsHelper.getString("fb_app_id", getString(R.string.facebook_app_id)));

// Configure sign-in to request the user's ID, email address, and basic
// profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

// Build a GoogleApiClient with access to the Google Sign-In API and the
// options specified by gso.
        if (mGoogleApiClient == null) {
            // enableAutoManage binds the client to this activity and routes connection failures to
            // onConnectionFailed; onDestroy undoes it with stopAutoManage.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.activity_register);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView title = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);
        title.setText("Register & Play");
        imgHidePassword=(ImageView)findViewById(R.id.img_hidepassword);
        imgShowPassword=(ImageView)findViewById(R.id.img_showpassword);
        imgHideConformPassword=(ImageView)findViewById(R.id.img_hideconformpassword);
        imgShowConformPassword=(ImageView)findViewById(R.id.img_showconformpassword);
        cbTc = (CheckBox) findViewById(R.id.cb_tc);
        final EditText etFullName = (EditText) findViewById(R.id.et_fullname);
        final EditText etEmail = (EditText) findViewById(R.id.et_email);
        final EditText etPassword = (EditText) findViewById(R.id.et_password);
        final EditText etConfirmPassword = (EditText) findViewById(R.id.et_confirm_password);
        final TextView errorFullName = (TextView) findViewById(R.id.error_fullname);
        final TextView errorMail = (TextView) findViewById(R.id.error_email);
        final TextView errorPassword = (TextView) findViewById(R.id.error_password);
        final TextView errorConfirmPassword = (TextView) findViewById(R.id.error_confirm_password);
        final Button button = (Button) findViewById(R.id.btn_register);
        tvCode = (TextView) findViewById(R.id.tv_code);
        TextView tvTnc = (TextView) findViewById(R.id.tv_tnc);
        final TextView tvLogin = (TextView) findViewById(R.id.tv_login);
        final LinearLayout layoutFb = (LinearLayout) findViewById(R.id.lay_fb);
        final LinearLayout layoutGoogle = (LinearLayout) findViewById(R.id.lay_google);
        referralCode=getIntent().getStringExtra("invite_by");

        // Pre-fills each field whose draft value GlobalData holds non-null, so text typed before
        // the referral-code screen reappears.
        if (GlobalData.getInstance().getRusername() != null) {
            etFullName.setText(GlobalData.getInstance().getRusername());
        }

        if (GlobalData.getInstance().getRemail() != null) {
            etEmail.setText(GlobalData.getInstance().getRemail());
        }
        if (GlobalData.getInstance().getRpass() != null) {
            etPassword.setText(GlobalData.getInstance().getRpass());
        }

        if (GlobalData.getInstance().getRCpass() != null) {
            etConfirmPassword.setText(GlobalData.getInstance().getRCpass());
        }


        // Saves all four fields, including both passwords, into GlobalData before leaving, so a
        // RegisterActivity created later can pre-fill them.
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalData.getInstance().setRusername(etFullName.getText().toString());
                GlobalData.getInstance().setRemail(etEmail.getText().toString());
                GlobalData.getInstance().setRpass(etPassword.getText().toString());
                GlobalData.getInstance().setRCpass(etConfirmPassword.getText().toString());

                Intent intent=new Intent(RegisterActivity.this, RegistrationThroughReferralCodeActivity.class);

                startActivity(intent);

            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        });

        tvTnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(), TermsandConditionsActivity.class);
                intent.putExtra("type","term");
                startActivity(intent);
            }
        });

        // The icons come in pairs and only one of each pair is visible; tapping the visible one
        // masks or unmasks the text and swaps the icons.
        imgShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgShowPassword.setVisibility(View.GONE);
                imgHidePassword.setVisibility(View.VISIBLE);
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
        });

        imgHidePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgHidePassword.setVisibility(View.GONE);
                imgShowPassword.setVisibility(View.VISIBLE);
                // HideReturnsTransformationMethod shows the typed characters in plain text.
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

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
                // Same toggle as the password field, for the confirmation field.
                etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });
        button.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                // The text colour of tv_text serves as the neutral colour; a field that passes
                // gets its hint back in this colour instead of red.
                TextView a = (TextView) findViewById(R.id.tv_text);
                ColorStateList c = a.getTextColors();


                // Starts true, and a failing check sets it to false. Every check still runs, so
                // all error labels update in one tap.
                boolean allOk = true;


                if (etFullName.getText().toString().trim().isEmpty()) {
                    errorFullName.setText("Full Name Required");
                    errorFullName.setTextColor(getResources().getColor(R.color.appRedLight));
                    allOk = false;

                } else {

                    allOk = true;
                }


                if (TextUtils.isEmpty(etEmail.getText().toString())) {
                    errorMail.setText("Email Required");
                    errorMail.setTextColor(getResources().getColor(R.color.appRedLight));
                    allOk = false;
                } else {
                    // Email branch: the label goes back to the neutral promise text in colour c.
                    if (Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
                        if (Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
                            errorMail.setText(R.string.no_spam_we_promise);
                            errorMail.setTextColor(c);
                        } else {
                            errorMail.setText(R.string.error_email);
                            errorMail.setTextColor(getResources().getColor(R.color.appRedLight));
                            allOk = false;
                        }

                    } else if (isPhoneNumberValid(etEmail.getText().toString())) {
                        // Patterns.PHONE accepts spaces, dashes and a leading +code, so length is
                        // counted on the raw text. "+91 9876543210" is 14 characters and is
                        // rejected.
                        if (etEmail.getText().toString().length() == 10) {
                            errorMail.setText(R.string.no_spam_we_promise);
                            errorMail.setTextColor(c);
                        } else {
                            errorMail.setText("Please Enter 10 Digit Mobile Number");
                            errorMail.setTextColor(getResources().getColor(R.color.appRedLight));
                            allOk = false;
                        }

                    } else {

                        errorMail.setText("Please Enter Valid Mobile Number or Email Address");
                        errorMail.setTextColor(getResources().getColor(R.color.appRedLight));
                        allOk = false;


                    }

                }
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    errorPassword.setText("Password Required");
                    errorPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                    allOk = false;

                } else
                if (etPassword.getText().toString().length() < 6 || etPassword.getText().toString().trim().length() > 25) {
                    errorPassword.setText(R.string.minimum_8_characters_with_1_number_symbol);
                    errorPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                    allOk = false;
                } else {
                    // containAlphanumeric also needs a letter, a digit and one of $@!%*#?&. For
                    // example, "abc123" fails and shows pasnm_alpha, while "abc12#" passes.
                    if (containAlphanumeric(etPassword.getText().toString().trim())) {
                        errorPassword.setText(R.string.minimum_8_characters_with_1_number_symbol);
                        errorPassword.setTextColor(c);
                    } else {
                        errorPassword.setText(R.string.pasnm_alpha);
                        errorPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                        allOk = false;
                    }
                }


                if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
                    errorConfirmPassword.setText("Confirm Password Required");
                    errorConfirmPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                    allOk = false;

                } else {
                    // Compares the untrimmed texts exactly, so a trailing space in only one field
                    // counts as a mismatch.
                    if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                        errorConfirmPassword.setText("Password does not match the confirm password");
                        errorConfirmPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                        allOk = false;
                    } else {
                        errorConfirmPassword.setText(R.string.confirm_your_secret_password);
                        errorConfirmPassword.setTextColor(c);


                    }


                }
                // Submission needs every check passed, network available and the terms box ticked,
                // in that order. Each failure shows its own snackbar.
                if (allOk) {
                    if (NetworkUtils.isInNetwork(RegisterActivity.this)) {
                        // Once the form is valid and the network is up, the GlobalData draft is
                        // cleared, before the terms box is checked.
                        GlobalData.getInstance().setRusername(null);
                        GlobalData.getInstance().setRemail(null);
                        GlobalData.getInstance().setRpass(null);
                        GlobalData.getInstance().setRCpass(null);
                        if (cbTc.isChecked()) {
                            // Name, email and confirmation are trimmed but the password is sent as
                            // typed; socialId is empty for a "normal" sign-up.
                            signup(etEmail.getText().toString().trim(), etFullName.getText().toString().trim(),
                                    etPassword.getText().toString(), etConfirmPassword.getText().toString().trim(), "", "normal", referralCode);

                        } else {
                            AlertUtils.showSnack(RegisterActivity.this, cbTc, "Accept terms and conditions");
                        }
                    } else {
                        AlertUtils.showSnack(RegisterActivity.this, tvLogin, getString(R.string.error_no_internet));
                    }
                } else {
                    AlertUtils.showSnack(RegisterActivity.this, tvLogin, getString(R.string.fill_req_info));
                }
            }
        });
        // Facebook sign-up is gated on the network and the terms box, like the form.
        layoutFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isInNetwork(RegisterActivity.this)) {
                    if (cbTc.isChecked()) {
                        fbTask();
                    } else {
                        AlertUtils.showSnack(RegisterActivity.this, cbTc, "Please indicate that you accept terms and conditions");
                    }
                } else {
                    AlertUtils.showSnack(RegisterActivity.this, tvLogin, getString(R.string.error_no_internet));
                }
            }
        });
        // Google sign-up is gated the same way.
        layoutGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isInNetwork(RegisterActivity.this)) {
                    if (cbTc.isChecked()) {
                        googleSignIn();
                    } else {
                        AlertUtils.showSnack(RegisterActivity.this, cbTc, "Please indicate that you accept terms and conditions");
                    }
                } else
                    AlertUtils.showSnack(RegisterActivity.this, tvLogin, getString(R.string.error_no_internet));
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects the auto-managed client if it is not already connected, so getSignInIntent and
        // signOut have a live client.
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the connection while the screen is not visible; onStart reconnects it.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Starts a fresh Facebook login. The earlier session is logged out first so the permission
     * dialog appears again. The result returns later through onActivityResult into this
     * callbackManager, so registering the callback after starting the login still catches it.
     */
    private void fbTask() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Logger.e("facebook login response", loginResult.toString() + " &&\n " + loginResult.getRecentlyGrantedPermissions() + "\n" + loginResult.getRecentlyDeniedPermissions() + "\n");
                // On success, asks the Graph "me" endpoint for the profile fields listed in the
                // parameters below; the JSON reaches onCompleted.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject jsonObject, GraphResponse response) {
                        try {
                            String id, name, firstName, lastName, email, ageRange, profileImageUrl, gender;
                            // optString returns "" for an absent key, so a user who withholds
                            // email permission yields an empty email here rather than null.
                            id = jsonObject.optString("id");
                            name = jsonObject.optString("name");
                            firstName = jsonObject.optString("first_name");
                            lastName = jsonObject.optString("last_name");
                            ageRange = jsonObject.optString("age_range");
                            profileImageUrl = jsonObject.optString("picture");
                            email = jsonObject.optString("email");
                            gender = jsonObject.optString("gender");

                            Logger.e("Facebook Data", id + "\n" + name + "\n" + firstName + "\n" + lastName + "\n" + email + "\n" + ageRange + "\n" + profileImageUrl);
                            // Logs out of Facebook once the profile is read, so the app keeps no
                            // Facebook session.
                            LoginManager.getInstance().logOut();
                            if (email != null && !email.equalsIgnoreCase("")) {
                                // The id goes in as socialId; signup ignores the password
                                // arguments for "fb" and stores a fixed value.
                                registerWithFbTask(email, name, id, id);
                            } else {
                                showAlertMessage();

                            }
                        } catch (Exception e) {
                            LoginManager.getInstance().logOut();
                        }
                    }


                });
                Bundle parameters = new Bundle();
                // Limits the Graph response to these fields; email arrives only if the user
                // granted the email permission.
                parameters.putString("fields", "id,name,first_name,last_name,email,gender,age_range");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Logger.e("cancell", "called");
            }

            @Override
            public void onError(FacebookException error) {
                Logger.e("error", error.getMessage() + "\n" + error.getCause());

            }
        });
    }

    /**
     * Maps the Facebook profile onto signup with type "fb". The email doubles as the password
     * arguments, which signup replaces, and accessToken is not passed on.
     */
    private void registerWithFbTask(final String email, final String name, final String id, final String accessToken) {
        //fb api call
        signup(email, name, email, email, id, "fb", referralCode);


    }

    /**
     * Signs the Google account out of the client when connected. The status is only logged, so a
     * failed sign-out is silent.
     */
    private void signOut() {
        if (mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                            Logger.e("google signOut", status.getStatus().getStatusMessage() + " ** " + status.isSuccess());
                        }
                    });


        }
    }

    /**
     * Opens the Google account picker; the result comes back to onActivityResult under
     * GOOGLE_SIGN_IN.
     */
    private void googleSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, GOOGLE_SIGN_IN);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Logger.e("google sign in conn failed", "" + connectionResult.getErrorMessage());

    }

    /**
     * Every activity result goes to the Facebook callbackManager first, which acts only on its own
     * results; then the Google request code is handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * On success, registers with type "gmail", using the given name as the name and the account id
     * as socialId. The password arguments are the id, which signup replaces. The client signs out
     * on both outcomes, so the app keeps no Google session.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Logger.e("handelSignInResult", "handleSignInResult:" +result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            String personName = acct.getDisplayName();
            String email = acct.getEmail();
            String id = acct.getId();
            String firstName = acct.getGivenName();
            signup(email, firstName, id, id, id, "gmail", referralCode);
            signOut();

        } else {
            signOut();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any Volley requests queued under these tags, then releases the auto-managed
        // Google client after the superclass teardown.
        VolleyHelper.getInstance(this).cancelRequest("registerWithFbTask");
        VolleyHelper.getInstance(this).cancelRequest("registerWithGoogleTask");
        super.onDestroy();
        mGoogleApiClient.stopAutoManage(this);
        mGoogleApiClient.disconnect();
    }

    /**
     * Returns true only when the whole string is 6–25 characters, all from letters, digits and
     * $@!%*#?&, with at least one letter, one digit and one of those symbols. For example,
     * "abc12#" is true and "abcdef" is false.
     */
    public boolean containAlphanumeric(String data) {
        // 6 to 25 characters with at least one letter, one digit and one special character
        String pattern = "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[$@$!%*#?&])[A-Za-z\\d$@$!%*#?&]{6,25}$";

        boolean isValid = false;
        Pattern patternMatcher = Pattern.compile(pattern);
        Matcher matcheri = patternMatcher.matcher(data);
        if (matcheri.matches()) {
            isValid = true;
        }


        return isValid;
    }

    @SuppressLint("MissingPermission")
    public void signup(final String email, String name, String password, String confirmPAssword, String socialId, String signupType, String inviteCode) {
        JSONObject jsonobject_one = new JSONObject();
        User user = new User();
        user.setName(name);
        user.setRequestFrom("android");
        if (signupType.equalsIgnoreCase("fb") || signupType.equalsIgnoreCase("gmail")) {
            user.setPassword("f");
        } else {
            user.setPassword(password);
        }
        user.setInviteCode(inviteCode);
        if (signupType.equalsIgnoreCase("fb")) {
            user.setFacebookid(socialId);
            user.setIsVerified("t");
            user.setEmailVerifyFlag("t");
        }
        if (signupType.equalsIgnoreCase("gmail")) {
            user.setGoogleid(socialId);
            user.setIsVerified("t");
            user.setEmailVerifyFlag("t");
        }

        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            user.setRegistrationType("email");
            user.setEmail(email);
            user.setContact(null);

        }
        if (isPhoneNumberValid(email)) {
            user.setRegistrationType("contact");
            user.setEmail(null);
            user.setContact(email);

        }
        // The call is created before the dialog is shown. The dialog cannot be cancelled, so it
        // stays up until one of the two callbacks dismisses it.
        Call<RegistrationResponse> call = JavaRestServiceLogin.createService(JavaApiService.class).signup(user);
        pDialog = new ProgressDialog(RegisterActivity.this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> registrationResponseCall, Response<RegistrationResponse> response) {
                pDialog.dismiss();
                // A non-2xx status or empty body shows the HTTP status message and stops, before
                // getStatus is read.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(RegisterActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On a "success" status, an email identifier leads to an alert that opens login. A
                // phone identifier opens the OTP screen with the server's contact and id plus type
                // "register".
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        showAlert(response.body().getResult().getMessage());
                    }
                    if (isPhoneNumberValid(email)) {
                        Toast.makeText(RegisterActivity.this, "Otp Sent Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), OtpActivity.class);
                        intent.putExtra("mobileNumber", response.body().getResult().getContact());
                        intent.putExtra("type", "register");
                        intent.putExtra("uid", response.body().getResult().getId());
                        startActivity(intent);
                    }
                } else {
                    // Any other status shows the server's error message in a dialog.
                    showAlertError(response.body().getErrorMessage());
                }
            }


            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(RegisterActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }


        });


    }


    /**
     * Plain dialog whose Ok only closes it; the user stays on the form.
     */
    private void showAlertError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Logs in with the given credentials. The request also sends the telephony device id, the
     * Firebase push token and the device manufacturer as the platform. It uses the same
     * non-cancellable progress dialog as signup.
     */
    @SuppressLint("MissingPermission")
    private void signInTask(String username, String pass) {
        User user = new User();
        user.setEmail(username);
        user.setPassword(pass);
        TelephonyManager mTelephonyManager;
        mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        String devicetoken = mTelephonyManager.getDeviceId();
        user.setUserDeviceIdKey(devicetoken);
        user.setDeviceType("mobile");
        String tkn = FirebaseInstanceId.getInstance().getToken();
        user.setPushToken(tkn);
        String platform = Build.MANUFACTURER;
        user.setPlatform(platform);

        Call<LogInRestResponseModel> call = JavaRestServiceLogin.createService(JavaApiService.class).signin(user);
        pDialog = new ProgressDialog(RegisterActivity.this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();
        call.enqueue(new Callback<LogInRestResponseModel>() {

            @Override
            public void onResponse(Call<LogInRestResponseModel> logInRestResponseModelCall, Response<LogInRestResponseModel> response) {
                pDialog.dismiss();
                // Only a null body is checked here, so a non-2xx response with a body is read like
                // a normal one.
                if (response.body() == null) {
                    Toast.makeText(RegisterActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On success, copies the result's id, name, email, token, state and team into the
                // "prefs" file, with "isLogedIn" written as false.
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    SharedPreferences settings = getSharedPreferences(
                            "prefs", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("isLogedIn", false);
                    editor.putString("userid", response.body().getResult().getId());
                    editor.putString("name", response.body().getResult().getName());
                    editor.putString("email", response.body().getResult().getEmail());
                    editor.putString("authkey", response.body().getResult().getToken());
                    editor.putString("statename", response.body().getResult().getStateName());
                    editor.putString("teamname", response.body().getResult().getTeamName());
                    // Storing Current User details

                    ObjectMapper mapper = new ObjectMapper();

                    try {
                        // convert user object to json string,
                        // and save to preference
                        String json = mapper.writeValueAsString(response.body().getResult());
                        editor.putString("signinObj", json);
                        // Writes the result to JSON with Jackson, stores it as "signinObj", and
                        // reads it back as LogInDetailsModel for GlobalData. If this fails, only a
                        // stack trace is printed and the other preferences are still committed.
                        LogInDetailsModel logInDetailsModel = new ObjectMapper().readValue(json.toString(), LogInDetailsModel.class);
                        GlobalData.getInstance().setLogInDetailsModel(logInDetailsModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // commit writes synchronously before StateSelectionActivity starts, so that
                    // screen can read the saved values.
                    editor.commit();
                    Intent intent = new Intent(getApplicationContext(), StateSelectionActivity.class);

                    startActivity(intent);
                } else {

                    Toast.makeText(RegisterActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<LogInRestResponseModel> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(RegisterActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }


    /**
     * Shown when the Facebook profile has no email; dismissing it leaves the user on the form.
     */
    public void showAlertMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Oops! We require your email id. Please provide your email id and allow access from facebook");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Patterns.PHONE is loose: it accepts an optional +country part, bracketed groups and
     * separators. Callers needing exactly 10 characters check the length separately.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {

        return Patterns.PHONE.matcher(phoneNumber).matches();
    }

    /**
     * Cannot be cancelled, so the user must press Ok. That opens LoginActivity in a cleared new
     * task, which removes this screen from the back stack.
     */
    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }


}
