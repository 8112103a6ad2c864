/*
 * Registers a new user who must supply a referral code, either from typed form fields or from a
 * Facebook or Google account, by posting a User to the signup endpoint. onCreate wires the views
 * and listeners: the register button validates every field first, while the Facebook and Google
 * buttons only need a network and the ticked terms box, and all three paths meet in getdata.
 * getdata builds the User, shows the shared pDialog and on success routes email sign-ups to
 * LoginActivity through a dialog and phone sign-ups to OtpActivity. The Facebook flow relies on
 * onActivityResult passing results to callbackManager, and the Google flow on mGoogleApiClient
 * staying connected between onStart and onStop. Other helpers sign in, look up the saved state and
 * team, or post a sign-up alert.
 */
package com.dorlaza.spartans11.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorlaza.spartans11.model.editprofile.EditProfilePostData;
import com.dorlaza.spartans11.model.editprofile.TeamNameAndStateNew;
import com.dorlaza.spartans11.model.editprofile.TeamNameAndStateResponseNew;
import com.dorlaza.spartans11.retrofit.ApiService;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceLogin;
import com.dorlaza.spartans11.retrofit.RestResponse;
import com.dorlaza.spartans11.retrofit.RestService;
import com.dorlaza.spartans11.retrofit.RestService2;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the Google client's connection-failure listener, because enableAutoManage in
 * onCreate is given this activity as that listener.
 */
public class RegistrationThroughReferralCodeActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Terms-and-conditions box. All three sign-up paths check it before any network call is made.
     */
    CheckBox cbTc;

    EditText etReferralCode;

    /**
     * Set only inside the getStateAndTeamData callback, from the first entry the server returns.
     */
    String stateName;

    /**
     * Receives Facebook login results once onActivityResult forwards them. fbTask replaces it on
     * each tap, so only the newest login callback is registered on the current instance.
     */
    CallbackManager callbackManager;

    GoogleApiClient mGoogleApiClient;

    /**
     * Request code for the Google sign-in intent; onActivityResult only hands the result to
     * handleSignInResult when the code equals this value.
     */
    private static final int GOOGLE_SIGN_IN = 121;
    /**
     * One progress dialog shared by getdata and signInTask. Each call overwrites it, and both
     * Retrofit callbacks dismiss whichever dialog the field holds at that moment.
     */
    ProgressDialog pDialog;
    ImageView imgShowPassword, imgHidePassword, imgShowConformPassword, imgHideConformPassword;
    PreferenceHelper prefsHelper;
    TextView tvCode;
    TextView tvTc;
    /**
     * Snapshot of the referral field taken during onCreate. The registration paths read
     * etReferralCode again at the moment they run.
     */
    String referralCode;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded first because the Facebook app id below is read from these preferences.
        prefsHelper = PreferenceHelper.getInstance(getApplicationContext());

        // The SDK must be initialised before the event logger is activated and before the
        // application id is overridden two lines below.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        callbackManager = CallbackManager.Factory.create();

        // Uses the "fb_app_id" preference when one is stored and falls back to the bundled
        // resource string otherwise.
        FacebookSdk.setApplicationId(prefsHelper.getString("fb_app_id", getString(R.string.facebook_app_id)));

        // Asks only for the default profile plus email; handleSignInResult reads the email, id and
        // given name from the account this produces.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();

        if (mGoogleApiClient == null) {
            // enableAutoManage ties the client to this activity's lifecycle and reports connection
            // failures to onConnectionFailed.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }

        setContentView(R.layout.activity_registration_through_referral_code);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView customToolbarTitle = toolbar.findViewById(R.id.custom_toolbar_title);
        customToolbarTitle.setText("Register & Play");

        imgHidePassword = findViewById(R.id.img_hidepassword);
        imgShowPassword = findViewById(R.id.img_showpassword);
        imgHideConformPassword = findViewById(R.id.img_hideconformpassword);
        imgShowConformPassword = findViewById(R.id.img_showconformpassword);
        cbTc = findViewById(R.id.cb_tc);
        etReferralCode = findViewById(R.id.et_referral_code);
        final EditText etFullName = findViewById(R.id.et_fullname);
        final EditText etEmail = findViewById(R.id.et_email);
        final EditText etPassword = findViewById(R.id.et_password);
        final EditText etConfirmPassword = findViewById(R.id.et_confirm_password);
        final TextView errorFullName = findViewById(R.id.error_fullname);
        final TextView errorMail = findViewById(R.id.error_email);
        final TextView errorPassword = findViewById(R.id.error_password);
        final TextView errorConfirmPassword = findViewById(R.id.error_confirm_password);
        Button btnRegister = findViewById(R.id.btn_register);
        tvCode = findViewById(R.id.tv_code);
        TextView tvTnc = findViewById(R.id.tv_tnc);
        TextView tvLogin = findViewById(R.id.tv_login);
        LinearLayout layoutFb = findViewById(R.id.lay_fb);
        LinearLayout layoutGoogle = findViewById(R.id.lay_google);

        // Read right after the view is inflated, so it holds whatever text the layout starts with.
        referralCode = etReferralCode.getText().toString();

        // Each form field is prefilled from the GlobalData singleton when a value is stored there.
        // The register button clears all four values once the input passes validation and a
        // network is present.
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

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            }
        });
        tvTnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in = new Intent(getApplicationContext(),
                        TermsandConditionsActivity.class);
                in.putExtra("type", "term");
                startActivity(in);
            }
        });

        // The show and hide icons form a toggle pair: only one of them is visible at a time, and
        // tapping it swaps to the other and changes how the password text is displayed.
        imgShowPassword.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   imgShowPassword.setVisibility(View.GONE);
                                                   imgHidePassword.setVisibility(View.VISIBLE);
                                                   // The password transformation masks the characters
                                                   // again.
                                                   etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                               }
                                           }
        );

        imgHidePassword.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   imgHidePassword.setVisibility(View.GONE);
                                                   imgShowPassword.setVisibility(View.VISIBLE);
                                                   // HideReturnsTransformationMethod shows the password
                                                   // as plain text.
                                                   etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                               }
                                           }
        );
        // Same toggle pair as above, applied to the confirm-password field.
        imgShowConformPassword.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          imgHideConformPassword.setVisibility(View.VISIBLE);
                                                          imgShowConformPassword.setVisibility(View.GONE);
                                                          etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                                      }
                                                  }
        );

        imgHideConformPassword.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          imgHideConformPassword.setVisibility(View.GONE);
                                                          imgShowConformPassword.setVisibility(View.VISIBLE);
                                                          etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                                      }
                                                  }
        );

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {

                // Every check below runs even after an earlier one fails, so the errors for all
                // fields appear together. isValid only goes from true to false.
                boolean isValid = true;
                TextView textView = findViewById(R.id.tv_text);
                // Normal text colour from tv_text, used to put a hint line back to its regular
                // colour once a field passes.
                ColorStateList textColors = textView.getTextColors();

                // The referral code is the one field reported through the EditText error bubble
                // instead of a separate error TextView.
                if (etReferralCode.getText().toString().trim().isEmpty()) {
                    etReferralCode.setError("ReferralCode Requried");
                    etReferralCode.setTextColor(getResources().getColor(R.color.appRedLight));
                    isValid = false;
                }

                if (etFullName.getText().toString().trim().isEmpty()) {
                    errorFullName.setText("Full Name Required");
                    errorFullName.setTextColor(getResources().getColor(R.color.appRedLight));
                    isValid = false;
                }

                // The field accepts either an email or a mobile number. An email-shaped value
                // passes, and a value Patterns.PHONE accepts must also be exactly 10 characters.
                // For example, 9876543210 passes, 98765 gets the 10-digit message, and abc gets
                // the generic invalid message.
                if (TextUtils.isEmpty(etEmail.getText().toString())) {
                    errorMail.setText("Email Required");
                    errorMail.setTextColor(getResources().getColor(R.color.appRedLight));
                    isValid = false;
                } else if (Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
                    if (android.util.Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
                        errorMail.setText(R.string.no_spam_we_promise);
                        errorMail.setTextColor(textColors);
                    } else {
                        errorMail.setText(R.string.error_email);
                        errorMail.setTextColor(getResources().getColor(R.color.appRedLight));
                        isValid = false;
                    }
                } else if (isPhoneNumberValid(etEmail.getText().toString())) {
                    if (etEmail.getText().toString().length() == 10) {
                        errorMail.setText(R.string.no_spam_we_promise);
                        errorMail.setTextColor(textColors);
                    } else {
                        errorMail.setText("Please Enter 10 Digit Mobile Number");
                        errorMail.setTextColor(getResources().getColor(R.color.appRedLight));
                        isValid = false;
                    }
                } else {
                    errorMail.setText("Please Enter Valid Mobile Number or Email Address");
                    errorMail.setTextColor(getResources().getColor(R.color.appRedLight));
                    isValid = false;
                }

                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    errorPassword.setText("Password Required");
                    errorPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                    isValid = false;
                } else if (etPassword.getText().toString().length() >= 6 && etPassword.getText().toString().trim().length() <= 25) {
                    if (containAlphanumeric(etPassword.getText().toString().trim())) {
                        errorPassword.setText(R.string.minimum_8_characters_with_1_number_symbol);
                        errorPassword.setTextColor(textColors);
                    } else {
                        errorPassword.setText(R.string.pasnm_alpha);
                        errorPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                        isValid = false;
                    }
                } else {
                    errorPassword.setText(R.string.minimum_8_characters_with_1_number_symbol);
                    errorPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                    isValid = false;
                }

                // Compares the raw texts, so any difference, including whitespace, counts as a
                // mismatch.
                if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
                    errorConfirmPassword.setText("Confirm Password Required");
                    errorConfirmPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                    isValid = false;
                } else if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                    errorConfirmPassword.setText("Password does not match the confirm password");
                    errorConfirmPassword.setTextColor(getResources().getColor(R.color.appRedLight));
                    isValid = false;
                } else {
                    errorConfirmPassword.setText(R.string.confirm_your_secret_password);
                    errorConfirmPassword.setTextColor(textColors);
                }
                // Order of checks: valid input, then network, then terms. The GlobalData prefill
                // is cleared before the terms check, so it is gone even when the terms box still
                // needs ticking.
                if (isValid) {
                    if (NetworkUtils.isInNetwork(RegistrationThroughReferralCodeActivity.this)) {
                        GlobalData.getInstance().setRusername(null);
                        GlobalData.getInstance().setRemail(null);
                        GlobalData.getInstance().setRpass(null);
                        GlobalData.getInstance().setRCpass(null);

                        if (cbTc.isChecked()) {
                            // For a normal sign-up the third argument carries the typed password,
                            // which getdata stores as the User password. The token is empty.
                            getdata(etEmail.getText().toString().trim(), etFullName.getText().toString().trim(), etPassword.getText().toString(), etConfirmPassword.getText().toString().trim(), "", "normal",etReferralCode.getText().toString());
                        } else {
                            AlertUtils.showSnack(RegistrationThroughReferralCodeActivity.this, cbTc, "Accept terms and conditions");
                        }
                    } else {
                        AlertUtils.showSnack(RegistrationThroughReferralCodeActivity.this, tvLogin, getString(R.string.error_no_internet));
                    }
                } else {
                    AlertUtils.showSnack(RegistrationThroughReferralCodeActivity.this, tvLogin, getString(R.string.fill_req_info));
                }
            }
        });
        // Social sign-up skips the form validation completely. Only the network and the terms box
        // are checked before the provider flow starts.
        layoutFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isInNetwork(RegistrationThroughReferralCodeActivity.this)) {
                    if (cbTc.isChecked()) {
                        fbTask();
                    } else {
                        AlertUtils.showSnack(RegistrationThroughReferralCodeActivity.this, cbTc, "Please indicate that you accept terms and conditions");
                    }
                } else {
                    AlertUtils.showSnack(RegistrationThroughReferralCodeActivity.this, tvLogin, getString(R.string.error_no_internet));
                }
            }
        });
        layoutGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isInNetwork(RegistrationThroughReferralCodeActivity.this)) {
                    if (cbTc.isChecked()) {
                        googleSignIn();
                    } else {
                        AlertUtils.showSnack(RegistrationThroughReferralCodeActivity.this, cbTc, "Please indicate that you accept terms and conditions");
                    }
                } else {
                    AlertUtils.showSnack(RegistrationThroughReferralCodeActivity.this, tvLogin, getString(R.string.error_no_internet));
                }
            }
        });
    }

    /**
     * Connects here when the client is not already connected, so the sign-in intent in
     * googleSignIn has a client to use.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Logs out any earlier Facebook session first, so each tap starts a fresh login with email and
     * public_profile read permissions. The callback is registered on the new callbackManager,
     * which onActivityResult feeds.
     */
    private void fbTask() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(
                this, Arrays.asList("email", "public_profile"));
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Logs the result together with the permissions granted and denied in this
                        // login.
                        Logger.e("facebook login response", loginResult.toString() + " &&\n "
                                + loginResult.getRecentlyGrantedPermissions()
                                + "\n" + loginResult.getRecentlyDeniedPermissions() + "\n");
                        // After a successful login, a Graph "me" request fetches the profile
                        // fields listed in the parameters set below.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {

                                        try {
                                            // optString returns an empty string for a missing key,
                                            // so a user who refused email access reaches
                                            // showAlertMessage instead of registration. A null
                                            // object makes the first optString throw, and that is
                                            // caught below.
                                            String id = object.optString("id");

                                            String name = object.optString("name");
                                            String fname = object.optString("first_name");
                                            String lname = object.optString("last_name");
                                            String age = object.optString("age_range");
                                            String profile_pic = object.optString("picture");
                                            String email = object.optString("email");
                                            String genter = object.optString("gender");
                                            Logger.e("Facebook Data", id + "\n" + name + "\n" + fname + "\n" + lname + "\n" + email + "\n" + age + "\n" + profile_pic);
                                            // The Facebook session is ended once the fields are
                                            // read; registration continues from the copied values.
                                            LoginManager.getInstance().logOut();
                                            if (email != null && !email.equalsIgnoreCase("")) {
                                                registerWithFbTask(email, name, id, id);
                                            } else {
                                                showAlertMessage();
                                            }
                                        } catch (Exception e) {
                                            LoginManager.getInstance().logOut();
                                            showAlertError("login failed ");
                                        }
                                    }
                                });

                        Bundle parameters = new Bundle();
                        // Only these fields come back, so the picture value read above is the
                        // empty default.
                        parameters.putString("fields", "id,name,first_name,last_name,email,gender,age_range");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Logger.e("cancell", "called");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Logger.e("error", exception.getMessage() + "\n" + exception.getCause());
                    }
                });
    }

    /**
     * Passes the email both as the identifier and in the mobile-number slot, and the Facebook id
     * as the token. getdata then sets the password to "f" and stores the token as the Facebook id.
     * imagePath is not passed on.
     */
    private void registerWithFbTask(String email, String name, String token, String imagePath) {
        getdata(email, name, email, email, token, "fb",etReferralCode.getText().toString());
    }

    /**
     * Signs out only while the client is connected and just logs the outcome.
     */
    private void signOut() {
        if (mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {
                    Logger.e("google signOut", status.getStatus().getStatusMessage() + " ** " + status.isSuccess());
                }
            });
        }
    }

    /**
     * Opens the Google account picker; the result comes back through onActivityResult under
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager first, so the Facebook login callback
        // fires whatever the request code. Only the Google request code is then handled here.
        super.onActivityResult(requestCode, resultCode, data);

        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GOOGLE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * On success the given name becomes the user name and the Google id fills the mobile-number,
     * password and token slots. getdata sets the password to "f" and stores the token as the
     * Google id. The client signs out on both outcomes, so each tap starts from a signed-out
     * client.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Logger.e("handelSignInResult", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();

            String name = account.getDisplayName();
            String id = account.getId();
            String fname = account.getGivenName();
            String email = account.getEmail();

            getdata(email, fname, id, id, id, "gmail",etReferralCode.getText().toString());

            signOut();
        } else {
            signOut();

        }
    }

    /**
     * Cancels queued Volley requests by tag before the activity goes away, then stops the
     * auto-management set up in onCreate and disconnects the client.
     */
    @Override
    protected void onDestroy() {
        VolleyHelper.getInstance(this).cancelRequest("registerWithFbTask");
        VolleyHelper.getInstance(this).cancelRequest("registerWithGoogleTask");
        super.onDestroy();
        mGoogleApiClient.stopAutoManage(this);
        mGoogleApiClient.disconnect();
    }

    /**
     * Requires at least one letter, one digit and one of the listed symbols. Every character must
     * come from letters, digits or those symbols, with a total length of 6 to 25.
     */
    static final String PASSWORD_PATTERN =
            "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[$@$!%*#?&])[A-Za-z\\d$@$!%*#?&]{6,25}$";

    /**
     * Compiles the pattern on each call and returns true only when the whole password matches.
     */
    public boolean containAlphanumeric(String password) {
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);

        Matcher matcher = pattern.matcher(password);
        return matcher.matches();

    }

    /**
     * The three register paths all end here. register_type chooses the password and which social
     * id to store, and the email argument chooses the registration type. Social sign-ups are
     * marked as email-verified and verified.
     */
    @SuppressLint("MissingPermission")
    public void getdata(String email, String name, String mobileno, String password, String token, String register_type, String referralCode) {
        JSONObject jarray = new JSONObject();

        final User user = new User();

        user.setName(name);
        user.setInviteCode(referralCode);

        if (register_type.equalsIgnoreCase("fb") || register_type.equalsIgnoreCase("gmail")) {
            user.setPassword("f");
        } else {
            // For a normal sign-up the mobileno argument carries the typed password.
            user.setPassword(mobileno);
        }

        if (register_type.equalsIgnoreCase("fb")) {
            user.setFacebookid(token);
            user.setEmailVerifyFlag("t");
            user.setIsVerified("t");
        }
        if (register_type.equalsIgnoreCase("gmail")) {
            user.setGoogleid(token);
            user.setEmailVerifyFlag("t");
            user.setIsVerified("t");
        }
        // The email argument decides the type. An email-shaped value sets registrationType "email"
        // with no contact, and a phone-shaped value sets "contact" with no email. The phone check
        // runs second, so if a value matched both, contact would win.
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

        // Builds the service from JavaRestServiceLogin and queues the signup call below after the
        // progress dialog is shown.
        JavaApiService registerationApi = JavaRestServiceLogin.createService(JavaApiService.class);

        Call<RegistrationResponse> call = registerationApi
                .signup(user);
        pDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled, so it stays on screen until one of the callbacks
        // dismisses it.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");

        // The two-argument getDrawable overload needs API 21, so older devices keep the default
        // spinner.
        if (Build.VERSION.SDK_INT >= 21) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();

        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                pDialog.dismiss();
                // Retrofit leaves body() null for a non-2xx response or an empty body, and both
                // cases show the generic failure dialog.
                if (response.body() == null) {
                    showAlertError("Registration failed");
                    return;
                }

                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // The same email and phone tests as above pick the next screen: an email
                    // sign-up shows the server message in a dialog whose Ok opens LoginActivity,
                    // and a phone sign-up opens OtpActivity.
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        showAlert(response.body().getResult().getMessage());
                    }
                    if (isPhoneNumberValid(email)) {
                        Toast.makeText(RegistrationThroughReferralCodeActivity.this, "Otp Sent Successfully", Toast.LENGTH_SHORT).show();
                        Intent in = new Intent(getApplicationContext(),
                                OtpActivity.class);
                        // OtpActivity receives the contact the server returned, the "register"
                        // type and the new user id.
                        in.putExtra("mobileNumber", response.body().getResult().getContact());
                        in.putExtra("type", "register");
                        in.putExtra("uid", response.body().getResult().getId());
                        startActivity(in);
                    }
                } else {
                    // A non-success status shows the server's top-level message in a plain dialog,
                    // and the user stays on this screen.
                    showAlertError(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(RegistrationThroughReferralCodeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a custom toast inflated from toast_layout with fixed text, placed at the top of the
     * screen for the long duration.
     */
    public void toast() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));

        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText("Hello! This is a custom toast!");

        Toast toast = new Toast(this);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Used after a successful email registration; pressing Ok closes the dialog and opens
     * LoginActivity.
     */
    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                RegistrationThroughReferralCodeActivity.this);
        builder.setMessage(message);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.dismiss();
                        Intent intent = new Intent(
                                RegistrationThroughReferralCodeActivity.this,
                                LoginActivity.class);
                        startActivity(intent);
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Generic error dialog; Ok only closes it, and the user stays on this screen.
     */
    private void showAlertError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                RegistrationThroughReferralCodeActivity.this);
        builder.setMessage(message);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Logs in with email and password and sends device details with the request: the telephony
     * device id, the mobile device type, the Firebase push token and the manufacturer as platform.
     */
    @SuppressLint("MissingPermission")
    private void signInTask(String email, String password) {
        final User user = new User();
        user.setEmail(email);
        user.setPassword(password);

        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

        user.setUserDeviceIdKey(telephonyManager.getDeviceId());
        user.setDeviceType("mobile");
        user.setPushToken(FirebaseInstanceId.getInstance().getToken());
        user.setPlatform(Build.MANUFACTURER);

        JavaApiService loginApi = JavaRestServiceLogin.createService(JavaApiService.class);

        Call<LogInRestResponseModel> call = loginApi.signin(user);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");

        if (Build.VERSION.SDK_INT >= 21) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();

        call.enqueue(new Callback<LogInRestResponseModel>() {
            @Override
            public void onResponse(Call<LogInRestResponseModel> call, Response<LogInRestResponseModel> response) {
                pDialog.dismiss();
                if (response.body() == null) {
                    showAlertError("login failed ");
                    return;
                }
                // On success the user fields are copied into the "prefs" preferences. The whole
                // result is also written as JSON under "signinObj" and read back as a
                // LogInDetailsModel kept in GlobalData.
                if (response.body().getStatus().equalsIgnoreCase("success")) {

                    SharedPreferences.Editor editor = getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isLogedIn", false);

                    editor.putString("userid", response.body().getResult().getId());
                    editor.putString("name", response.body().getResult().getName());
                    editor.putString("email", response.body().getResult().getEmail());
                    editor.putString("authkey", response.body().getResult().getToken());
                    editor.putString("statename", response.body().getResult().getStateName());
                    editor.putString("teamname", response.body().getResult().getTeamName());

                    ObjectMapper Obj = new ObjectMapper();

                    try {
                        String signinObj = null;
                        // Jackson serialises the result object. If serialising or parsing throws,
                        // the exception is printed and the plain fields above are still committed.
                        signinObj = Obj.writeValueAsString(response.body().getResult());
                        editor.putString("signinObj", signinObj);

                        LogInDetailsModel logInDetailsModel = new ObjectMapper().readValue(signinObj.toString(), LogInDetailsModel.class);
                        GlobalData.getInstance().setLogInDetailsModel(logInDetailsModel);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // commit writes synchronously, so the preferences are saved before
                    // StateSelectionActivity starts.
                    editor.commit();

                    Intent intent = new Intent(
                            getApplicationContext(),
                            StateSelectionActivity.class);
                    startActivity(intent);

                } else {
                    // A non-success status shows the server's error message as a toast.
                    Toast.makeText(RegistrationThroughReferralCodeActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LogInRestResponseModel> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(RegistrationThroughReferralCodeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the user id stored in "prefs" (empty when missing) to fetch the team name and state.
     * The callback goes to NavMainActivityV2 when the first entry has a state name and to
     * StateSelectionActivity when it does not. A null or empty list starts nothing.
     */
    public String getStateAndTeamData() {

        EditProfilePostData editProfilePostData = new EditProfilePostData();

        SharedPreferences pref = getSharedPreferences("prefs", MODE_PRIVATE);
        String userId = pref.getString("userid", "");

        editProfilePostData.setUserid(userId);

        ApiService apiService =
                RestService.createService(ApiService.class);

        Call<TeamNameAndStateResponseNew> call = apiService
                .getTeamNameAndState(editProfilePostData);

        call.enqueue(new Callback<TeamNameAndStateResponseNew>() {

            @Override
            public void onResponse(Call<TeamNameAndStateResponseNew> call, Response<TeamNameAndStateResponseNew> response) {

                if (response.body() == null) {
                    showAlertError("login failed ");
                    return;
                }
                ArrayList<TeamNameAndStateNew> teamNameAndStateNewArrayList = response.body().getData();

                if (teamNameAndStateNewArrayList != null) {
                    if ((teamNameAndStateNewArrayList.size()) > 0) {
                        TeamNameAndStateNew teamNameAndStateNew = teamNameAndStateNewArrayList.get(0);

                        stateName = teamNameAndStateNew.getState_name();


                        if (stateName != null) {
                            Intent intent = new Intent(
                                    getApplicationContext(),
                                    NavMainActivityV2.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(
                                    getApplicationContext(),
                                    StateSelectionActivity.class);
                            startActivity(intent);
                        }
                    }
                }


            }

            @Override
            public void onFailure(Call<TeamNameAndStateResponseNew> call, Throwable t) {
                showAlertError("login failed ");
            }
        });


        return stateName;
    }

    /**
     * Shown when the Facebook profile comes back without an email; Ok only closes the dialog.
     */
    public void showAlertMessage() {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                RegistrationThroughReferralCodeActivity.this);
        builder.setMessage("Oops! We require your email id. Please provide your email id and allow access from facebook");
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Posts the type and name parts through the RestService2 service. A response with no body is
     * ignored, and a network failure shows its message as a toast.
     */
    public void signUpMailAlertServie(RequestBody email, RequestBody type, RequestBody name) {
        ApiService apiService =
                RestService2.createService(ApiService.class);

        Call<RestResponse> call = apiService
                .signUpAlert(type,
                        name);
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {

                RestResponse restResponse = response.body();
                if (restResponse == null) {
                    return;
                }
                String code = restResponse.getCode();
                code.equalsIgnoreCase("1");
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                Toast.makeText(RegistrationThroughReferralCodeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An empty string returns false before the matcher is used. Any other value must match
     * Patterns.PHONE as a whole; for example, 9876543210 returns true.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        boolean isValid = false;

        CharSequence inputStr = phoneNumber;

        /**
         * Patterns.PHONE is default in android.util
         */
        Matcher matcher = Patterns.PHONE.matcher(inputStr);

        if (inputStr.toString().length() > 0) {
            if (matcher.matches()) {
                isValid = true;
            } else {
                isValid = false;
            }
        }

        return isValid;
    }
}
