/*
 * Signs a user in to the backend with an email address or mobile number and password, or through a
 * Facebook or Google account, and then opens the next screen. onCreate builds the Google API
 * client and the Facebook callback manager and wires the buttons. The manual login button checks
 * its inputs before calling signInTask. The Facebook path (fbTask, Graph request,
 * registerWithFbTask) and the Google path (googleSignIn, onActivityResult, handleSignInResult,
 * registerWithGoogleTask) both end in signInTask with a social type. signInTask enqueues a
 * Retrofit call and, on success, writes the session to the "prefs" SharedPreferences and to
 * GlobalData before starting the main, state-selection or OTP activity. The pending call is kept
 * in signInCall so onDestroy can cancel it.
 */
package com.dorlaza.spartans11.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.dorlaza.spartans11.model.AccountBalanceDataModel;
import com.dorlaza.spartans11.model.LogInDetailsModel;
import com.dorlaza.spartans11.model.LogInRestResponseModel;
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
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnConnectionFailedListener because enableAutoManage in onCreate takes this activity
 * as the listener for Google client connection failures.
 */
public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code passed to startActivityForResult in googleSignIn and matched in
     * onActivityResult to pick the Google sign-in result out of all returning results.
     */
    private static final int GOOGLE_SIGN_IN = 121;
    String userName, password;
    String stateName;
    /**
     * Replaced on every signInTask call and dismissed by that call's Retrofit callbacks, so it
     * always refers to the most recent attempt.
     */
    ProgressDialog pDialog;
    /**
     * Filled from Build.MANUFACTURER in onCreate and sent as the request's platform value.
     */
    String deviceName;
    User user = null;
    AccountBalanceDataModel dataObject;
    SharedPreferences.Editor prefEditor;
    PreferenceHelper prefsHelper;

    SharedPreferences sharedPreferences;

    CheckBox cbTc;
    TextView tvTc;

    /**
     * Built in onCreate, connected in onStart, disconnected in onStop and released in onDestroy;
     * googleSignIn and signOut both need it.
     */
    GoogleApiClient mGoogleApiClient;
    /**
     * onActivityResult forwards every result to this manager, so it must exist before any result
     * arrives; onCreate creates it and fbTask replaces it on each Facebook attempt.
     */
    CallbackManager callbackManager;
    /**
     * Latest sign-in call, kept so onDestroy can cancel it; onFailure then sees isCanceled() and
     * returns early.
     */
    Call<LogInRestResponseModel> signInCall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        prefsHelper = PreferenceHelper.getInstance(getApplicationContext());
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        callbackManager = CallbackManager.Factory.create();

        // The Facebook app id is read from preferences under "fb_app_id", falling back to the
        // string resource when nothing is stored.
        FacebookSdk.setApplicationId(prefsHelper.getString("fb_app_id", getString(R.string.facebook_app_id)));


        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage binds the client to this activity, which is why onDestroy must call
        // stopAutoManage before the activity is gone.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }

        setContentView(R.layout.activity_login);

        // From Android 6 the phone-state permission is requested at runtime with request code 1;
        // signInTask reads the device id only when it has been granted, so login still works if
        // the user refuses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            }
        }

        findViewById(R.id.btnRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
            }
        });

        deviceName = Build.MANUFACTURER;

        sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);

        ((TextView) findViewById(R.id.tv_forgot_passwrd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), ForgotPasswordActivity.class));
            }
        });

        // Declared final so the anonymous click listener below can read the fields and error
        // labels.
        final EditText etEmail = (EditText) findViewById(R.id.et_email);
        final EditText etPassword = (EditText) findViewById(R.id.et_password);
        final TextView errorEmail = (TextView) findViewById(R.id.tv_error_mail);
        final TextView errorPassword = (TextView) findViewById(R.id.tv_error_password);

        LinearLayout layoutFb = (LinearLayout) findViewById(R.id.lay_fb);
        LinearLayout layoutGoogle = (LinearLayout) findViewById(R.id.lay_google);


        ((Button) findViewById(R.id.btnLogin)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The identifier field accepts either an email address or a mobile number; this
                // flag ends up true only when one of the two forms passes its rules.
                boolean isEmailSelected = false;

                if (!TextUtils.isEmpty(etEmail.getText().toString())) {
                    // Input matching the email pattern is accepted as an email; anything else is
                    // tested as a phone number in the else branch.
                    if (android.util.Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
                        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
                            errorEmail.setText(R.string.error_email);
                            errorEmail.setVisibility(View.VISIBLE);
                            isEmailSelected = false;

                        } else {
                            errorEmail.setVisibility(View.GONE);
                            isEmailSelected = true;
                        }
                    } else {
                        if (!isPhoneNumberValid(etEmail.getText().toString())) {
                            errorEmail.setText("Please Enter Valid Mobile Number or Email Address");
                            errorEmail.setVisibility(View.VISIBLE);
                            isEmailSelected = false;
                        } else {
                            // The length rule counts characters, not digits: "9876543210" passes,
                            // while "+919876543210" matches the phone pattern but has 13
                            // characters and is rejected with the 10-digit message.
                            if (etEmail.getText().toString().length() != 10) {
                                errorEmail.setText("Please Enter 10 Digit Mobile Number");
                                errorEmail.setVisibility(View.VISIBLE);
                                isEmailSelected = false;
                            } else {
                                errorEmail.setVisibility(View.GONE);
                                isEmailSelected = true;
                            }
                        }
                    }
                } else {
                    errorEmail.setText("User Name Required");
                    errorEmail.setVisibility(View.VISIBLE);
                    isEmailSelected = false;
                }

                boolean isPassSelected = false;

                // The password is only checked for being non-empty; there is no length or format
                // rule here.
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    errorPassword.setText("Password Required");
                    errorPassword.setVisibility(View.VISIBLE);
                    isPassSelected = false;
                } else {
                    errorPassword.setVisibility(View.GONE);
                    isPassSelected = true;
                }

                // Both checks run before this test, so the email and password errors can be shown
                // together; connectivity is checked only after the inputs are valid.
                if (isEmailSelected && isPassSelected) {
                    if (NetworkUtils.isInNetwork(getApplicationContext())) {
                        // Type "nonsocial" makes signInTask send the password and mark the login
                        // as non-social.
                        signInTask(etEmail.getText().toString(), etPassword.getText().toString(), "nonsocial");
                    } else {
                        AlertUtils.showSnack(LoginActivity.this, view, getString(R.string.error_no_internet));
                    }
                } else {
                    AlertUtils.showSnack(LoginActivity.this, view, getString(R.string.fill_req_info));
                }
            }
        });


        // The Facebook and Google buttons skip input checks because the identity comes from the
        // provider; they only require a network connection.
        layoutFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isInNetwork(getApplicationContext())) {
                    fbTask();
                } else {
                    AlertUtils.showSnack(LoginActivity.this, view, getString(R.string.error_no_internet));
                }
            }
        });

        layoutGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isInNetwork(LoginActivity.this)) {
                    googleSignIn();
                } else {
                    AlertUtils.showSnack(LoginActivity.this, view, getString(R.string.error_no_internet));
                }
            }
        });

    }

    /**
     * The lint warning about the missing permission is suppressed because getDeviceId is called
     * only after an explicit permission check below.
     */
    @SuppressLint("MissingPermission")
    private void signInTask(final String email, String pass, final String type) {

        // A fresh User is built for each attempt and sent as the request body.
        User user = new User();

        user.setEmail(email);

        // "fb" and "gmail" mark the login as social and leave the password unset; any other type,
        // including "nonsocial", sends the password.
        if (type.equalsIgnoreCase("fb") || type.equalsIgnoreCase("gmail")) {
            user.setLoginType("social");
        } else {
            user.setLoginType("nonsocial");
            user.setPassword(pass);
        }

        user.setDeviceType("mobile");
        // The Firebase Instance ID token goes to the server as the push token for this device.
        user.setPushToken(FirebaseInstanceId.getInstance().getToken());
        TelephonyManager tel=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        // Without the phone-state permission the device id field is left unset and the request
        // still goes out.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            user.setUserDeviceIdKey(tel.getDeviceId());
        }
        user.setPlatform(deviceName);


        JavaApiService apiService =
                JavaRestServiceLogin.createService(JavaApiService.class);

        Call<LogInRestResponseModel> call = apiService.signin(user);
        // Stored before enqueueing so onDestroy can cancel the request while it is in flight.
        signInCall = call;

        pDialog = new ProgressDialog(LoginActivity.this);
        // The dialog is not cancelable, which blocks input until a callback dismisses it.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");
        // getDrawable with a theme argument exists only from API 21, hence the version guard
        // around the custom animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew,null));
        }
        pDialog.show();

        call.enqueue(new Callback<LogInRestResponseModel>() {
                         @Override
                         public void onResponse(Call<LogInRestResponseModel> call, Response<LogInRestResponseModel> response) {

                             // Dismissed before any branch so that the alerts and the next
                             // activity are not shown behind the progress dialog.
                             pDialog.dismiss();

                             // Retrofit gives a null body for non-2xx replies, so the HTTP status
                             // message is shown instead of the server's own error.
                             if (response.body() == null) {
                                 showAlertMessageForLogin(response.message());
                                 return;
                             }

                             // Only a status equal to "success", ignoring case, counts as a login;
                             // any other status shows the server's error message.
                             if (response.body().getStatus().equalsIgnoreCase("success")) {
                                 // The typed identifier decides which verification flag is
                                 // checked; social logins pass the provider's email, so they
                                 // always take this branch.
                                 if (android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                     // Only a flag of "t", in any case, lets the user in; any
                                     // other value asks the user to verify the email first.
                                     if (response.body().getResult().getEmailVerifyFlag().equalsIgnoreCase("t")) {
                                         // The session is written to the same "prefs" file that
                                         // onCreate opens, under keys such as "isLogedIn",
                                         // "userid" and "authkey".
                                         SharedPreferences.Editor logInPref = getSharedPreferences("prefs", MODE_PRIVATE).edit();

                                         logInPref.putBoolean("isLogedIn", true);
                                         logInPref.putString("userid", response.body().getResult().getId());
                                         logInPref.putString("name", response.body().getResult().getName());
                                         logInPref.putString("email", response.body().getResult().getEmail());
                                         logInPref.putString("contact", response.body().getResult().getContact());
                                         logInPref.putString("authkey", response.body().getResult().getToken());
                                         logInPref.putString("statename", response.body().getResult().getStateName());
                                         logInPref.putString("teamname", response.body().getResult().getTeamName());


                                         // The result is serialised to JSON, stored as "signinObj"
                                         // and read back as a LogInDetailsModel for GlobalData. If
                                         // either step throws, the error is only printed and the
                                         // other preference values are still committed.
                                         try {
                                             ObjectMapper mapper = new ObjectMapper();
                                             String signInObj = mapper.writeValueAsString(response.body().getResult());
                                             logInPref.putString("signinObj",
                                                     signInObj);
                                             LogInDetailsModel logInDetailsModel = new ObjectMapper().readValue(signInObj.toString(), LogInDetailsModel.class);
                                             GlobalData.getInstance().setLogInDetailsModel(logInDetailsModel);
                                         } catch (Exception ee) {
                                             ee.printStackTrace();
                                         }
                                         // commit writes synchronously, so the keys are saved
                                         // before the next activity starts and reads them.
                                         logInPref.commit();
                                         // A user without a state name is sent to state selection;
                                         // every other user goes to the main screen.
                                         if(response.body().getResult().getStateName()!=null){
                                             Intent i = new Intent(getApplicationContext(),
                                                     NavMainActivityV2.class);
                                             startActivity(i);
                                         }else{
                                             Intent i = new Intent(getApplicationContext(),
                                                     StateSelectionActivity.class);
                                             startActivity(i);
                                         }

                                     } else {
                                         showAlertMessageForLogin("Plesae Verify Email And Login");
                                     }
                                 }
                                 // The phone pattern allows no "@", so an email identifier can
                                 // never reach this branch as well as the one above; this block
                                 // mirrors it but uses the mobile verification flag.
                                 if (isPhoneNumberValid(email)) {
                                     if (response.body().getResult().getMobileVerifyFlag().equalsIgnoreCase("t")) {
                                         SharedPreferences.Editor logInPref = getSharedPreferences("prefs", MODE_PRIVATE).edit();

                                         logInPref.putBoolean("isLogedIn", true);
                                         logInPref.putString("userid", response.body().getResult().getId());
                                         logInPref.putString("name", response.body().getResult().getName());
                                         logInPref.putString("email", response.body().getResult().getEmail());
                                         logInPref.putString("contact", response.body().getResult().getContact());
                                         logInPref.putString("authkey", response.body().getResult().getToken());
                                         logInPref.putString("statename", response.body().getResult().getStateName());
                                         logInPref.putString("teamname", response.body().getResult().getTeamName());


                                         try {
                                             ObjectMapper mapper = new ObjectMapper();
                                             String signInObj = mapper.writeValueAsString(response.body().getResult());
                                             logInPref.putString("signinObj",
                                                     signInObj);
                                             LogInDetailsModel logInDetailsModel = new ObjectMapper().readValue(signInObj.toString(), LogInDetailsModel.class);
                                             GlobalData.getInstance().setLogInDetailsModel(logInDetailsModel);
                                         } catch (Exception ee) {
                                             ee.printStackTrace();
                                         }
                                         logInPref.commit();

                                         if(response.body().getResult().getStateName()!=null){
                                             Intent i = new Intent(getApplicationContext(),
                                                     NavMainActivityV2.class);
                                             startActivity(i);
                                         }else {
                                             Intent i = new Intent(getApplicationContext(),
                                                     StateSelectionActivity.class);
                                             startActivity(i);
                                         }

                                     } else {
                                         // An unverified mobile number opens the OTP screen, which
                                         // receives the contact, the user id, type "login" and the
                                         // typed credentials.
                                         Intent in = new Intent(getApplicationContext(), OtpActivity.class);
                                         in.putExtra("mobileNumber", response.body().getResult().getContact());
                                         in.putExtra("type", "login");
                                         in.putExtra("uid", response.body().getResult().getId());
                                         in.putExtra("userName", email);
                                         in.putExtra("password", pass);
                                         startActivity(in);
                                     }
                                 }
                             } else {
                                 showAlertMessageForLogin(response.body().getErrorMessage());
                             }
                         }

                         @Override
                         public void onFailure(Call<LogInRestResponseModel> call, Throwable t) {
                             // Cancellation only comes from onDestroy, so the callback returns
                             // without touching the dialog or showing a toast for an activity that
                             // is going away.
                             if (call.isCanceled()) {
                                 return;
                             }
                             pDialog.dismiss();
                             Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                         }
                     }
        );

    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting only when not already connected avoids a redundant connect, since
        // enableAutoManage also manages the connection.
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
     * Each tap creates a new callback manager and clears any cached Facebook token. Registering
     * the callback after starting the login still works because the result arrives later through
     * onActivityResult.
     */
    private void fbTask() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Logger.e("facebook login response", loginResult.toString() + " &&\n " + loginResult.getRecentlyGrantedPermissions() + "\n" + loginResult.getRecentlyDeniedPermissions() + "\n");
                // The Graph "me" request asks for the fields set in the Bundle below, and its
                // callback pulls the email out of the returned JSON.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {
                                try {
                                    String id = object.optString("id");
                                    String name = object.optString("name");
                                    String firstName = object.optString("first_name");
                                    String lastName = object.optString("last_name");
                                    String ageRange = object.optString("age_range");
                                    String profilePic = object.optString("picture");
                                    String emailId = object.optString("email");
                                    String gender = object.optString("gender");

                                    Logger.e("Facebook Data", id + "\n" + name + "\n" + firstName + "\n" + lastName + "\n" + emailId + "\n" + ageRange + "\n" + profilePic);


                                    // The Facebook session is ended as soon as the profile is
                                    // read; the app keeps only its own backend session.
                                    LoginManager.getInstance().logOut();

                                    // optString returns "" for a missing key, so a user who
                                    // withheld the email permission gets the explanatory alert
                                    // instead of a sign-in attempt.
                                    if (emailId != null && !emailId.equalsIgnoreCase("")) {
                                        registerWithFbTask(id, name, emailId, "", false);
                                    } else {
                                        showAlertMessage();
                                    }
                                } catch (Exception ee) {
                                    // Any exception while reading the profile also ends the
                                    // Facebook session before the error alert is shown.
                                    LoginManager.getInstance().logOut();
                                    showAlertError("Unable to get your Facebook details. Please try again");
                                }
                            }
                        });
                Bundle parameters = new Bundle();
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
     * Only the email is forwarded, as both identifier and password; for type "fb" signInTask
     * leaves the password out of the request.
     */
    private void registerWithFbTask(String id, String fullName, String email, String url, boolean isforTwitt) {
        signInTask(email, email, "fb");
    }

    /**
     * Runs only while connected and only logs the result. It is called after every Google attempt,
     * successful or not, so each tap starts a new sign-in.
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
     * Google's sign-in screen runs as its own activity, and its result returns through
     * onActivityResult under GOOGLE_SIGN_IN.
     */
    private void googleSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, GOOGLE_SIGN_IN);
    }

    /**
     * Connection failures reported by the auto-managed client are only logged; the Google button
     * stays active.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Logger.e("google sign in conn failed", connectionResult.getErrorMessage() + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the activity result back to the Facebook SDK
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Facebook results are passed to the callback manager first, and the Google result is then
        // picked out by its request code.
        if (requestCode == GOOGLE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }

    }

    /**
     * On success the account's email becomes the identifier and its Google id fills the password
     * argument. signOut follows in both branches.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Logger.e("handelSignInResult", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            String personName = acct.getDisplayName();
            String givenName = acct.getGivenName();

            registerWithGoogleTask(acct.getId(), givenName, acct.getEmail(), "", false);
            signOut();
        } else {
            signOut();
        }
    }

    /**
     * The Google id reaches signInTask as the password argument, but for type "gmail" it is not
     * added to the request.
     */
    private void registerWithGoogleTask(String id, String fullName, String email, String url, boolean isforTwitt) {
        signInTask(email, id, "gmail");

    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy makes the in-flight callback see isCanceled() and
        // return, and any VolleyHelper requests under these tags are cancelled as well.
        if (signInCall != null) {
            signInCall.cancel();
        }
        VolleyHelper.getInstance(this).cancelRequest("registerWithTwitter");
        VolleyHelper.getInstance(this).cancelRequest("loginTask");
        VolleyHelper.getInstance(this).cancelRequest("registerWithFbTask");
        VolleyHelper.getInstance(this).cancelRequest("registerWithGoogleTask");
        super.onDestroy();
        // stopAutoManage releases the binding made by enableAutoManage in onCreate, and disconnect
        // closes the client.
        mGoogleApiClient.stopAutoManage(this);
        mGoogleApiClient.disconnect();

    }

    /**
     * Shows a dismiss-only alert with the given message; showAlertMessage and
     * showAlertMessageForLogin build the same dialog with a fixed or passed-in text.
     */
    private void showAlertError(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(message);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });

        alert.create().show();
    }

    /**
     * Shown when Facebook returns no email, because signInTask needs an email as the identifier.
     */
    public void showAlertMessage() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Oops! We require your email id. Please provide your email id and allow access from facebook");
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });

        alert.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode==1){
            if(grantResults.length>0){
                int grantStatus=grantResults[0];
            }
        }
    }

    /**
     * Used for server errors, empty responses and unverified emails coming from signInTask.
     */
    public void showAlertMessageForLogin(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(message);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });

        alert.create().show();
    }
    /**
     * matches() tests the whole string against Android's PHONE pattern, which allows a leading
     * "+", parentheses, spaces, dots and dashes. For example, "(022) 1234-5678" matches, which is
     * why the login button also checks the length.
     */
    public static boolean isPhoneNumberValid(String phone) {
        boolean isValid = false;
        Pattern pattern = android.util.Patterns.PHONE;
        if (pattern.matcher(phone).matches()) {
            isValid = true;
        }
        return isValid;
    }
}
