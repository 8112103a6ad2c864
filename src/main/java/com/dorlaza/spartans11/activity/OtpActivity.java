/*
 * Collects a four-part code across four single-character fields and verifies it for the mobile
 * number and uid passed in the launching intent. The intent's type extra selects the flow. For
 * login, onCreate asks for a code at once, and a successful check goes on to signInTask with the
 * userName and password extras. For any other type, success shows a dialog that sends the user
 * back to LoginActivity with the task cleared. Text watchers move focus forward when a field gets
 * one character and back when a later field is emptied. Sign-in saves the returned profile in the
 * "prefs" shared preferences and in GlobalData, then opens the next screen.
 */
package com.dorlaza.spartans11.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.model.LogInDetailsModel;
import com.dorlaza.spartans11.model.LogInRestResponseModel;
import com.dorlaza.spartans11.model.OtpResponse;
import com.dorlaza.spartans11.model.User;
import com.dorlaza.spartans11.model.verifyaccount.MobileVerification;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceLogin;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <h1>{@link OtpActivity} </h1>
 *
 * <p>This activity to get the OTP when user register and login</p>
 */
public class OtpActivity extends AppCompatActivity {

    TextView tvMobileNumber;
    TextView tvResendOtp;

    EditText firstDigitOtpEdt;
    EditText secondDigitOtpEdt;
    EditText thirdDigitOtpEdt;
    EditText fourthDigitOtpEdt;

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        tvMobileNumber=findViewById(R.id.tv_otp_number);
        tvResendOtp=findViewById(R.id.tv_resend_otp);
        // Shows the number the code was sent to, taken from the mobileNumber extra.
        tvMobileNumber.setText("OTP sent to "+getIntent().getStringExtra("mobileNumber"));
        //add toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.custom_toolbar_title);
        toolbarTitle.setText("Register & play");

        // The type extra must be present, since equalsIgnoreCase is called on it. Only the login
        // flow asks for a code on start; other types get one only through the resend link.
        if(getIntent().getStringExtra("type").equalsIgnoreCase("login")){
            getOtp(getIntent().getStringExtra("mobileNumber"),getIntent().getStringExtra("uid"));
        }
        tvResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resend reuses the same intent extras, so every request goes to the number and
                // uid the screen was launched with.
                getOtp(getIntent().getStringExtra("mobileNumber"),getIntent().getStringExtra("uid"));
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        firstDigitOtpEdt=findViewById(R.id.editTextone);
        secondDigitOtpEdt=findViewById(R.id.editTexttwo);
        thirdDigitOtpEdt=findViewById(R.id.editTextthree);
        fourthDigitOtpEdt=findViewById(R.id.editTextfour);
        View submit = findViewById(R.id.btn_otp);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // All four fields must be non-empty; their texts are joined in field order, so 1,
               // 2, 3, 4 become "1234" before posting.
               if(!firstDigitOtpEdt.getText().toString().isEmpty() && !secondDigitOtpEdt.getText().toString().isEmpty() && !thirdDigitOtpEdt.getText().toString().isEmpty() && !fourthDigitOtpEdt.getText().toString().isEmpty()){
                   String otp=firstDigitOtpEdt.getText().toString()+secondDigitOtpEdt.getText().toString()+thirdDigitOtpEdt.getText().toString()+fourthDigitOtpEdt.getText().toString();
                   postOtp(otp);
               }else {
                   Toast.makeText(OtpActivity.this, "Please Enter 4 Digit OTP", Toast.LENGTH_SHORT).show();
               }
            }
        });

        firstDigitOtpEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the first field holds one character, focus moves to the second. This field
                // has no backward step because no field comes before it.
                if (firstDigitOtpEdt.getText().toString().length() == 1)
                {
                    secondDigitOtpEdt.requestFocus();
                }
            }
        });

        secondDigitOtpEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the second field sends focus back to the first, so repeated backspaces
                // walk left through the code.
                if (secondDigitOtpEdt.getText().toString().length() == 0)
                {
                    firstDigitOtpEdt.requestFocus();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // One character in the second field moves focus on to the third.
                if (secondDigitOtpEdt.getText().toString().length() == 1)
                {
                    thirdDigitOtpEdt.requestFocus();
                }
            }
        });

        thirdDigitOtpEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the third field sends focus back to the second.
                if (thirdDigitOtpEdt.getText().toString().length() == 0)
                {
                    secondDigitOtpEdt.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // One character in the third field moves focus on to the last field.
                if (thirdDigitOtpEdt.getText().toString().length() == 1)
                {
                    fourthDigitOtpEdt.requestFocus();
                }
            }
        });

        fourthDigitOtpEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The last field only steps back when emptied; once filled it keeps focus, so the
                // user can press submit.
                if (fourthDigitOtpEdt.getText().toString().length() == 0)
                {
                    thirdDigitOtpEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * <h1>postOtp </h1>
     *
     * <p>This method will call the rest api to
     *  post the OTP and to get the response</p>
     */

    public void postOtp(String otpNumber){

        // Local and final so the callback can dismiss it; each call makes its own dialog.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();
        // The verification body carries the uid and mobile number from the intent, plus the
        // entered code.
        MobileVerification mobileVerification=new MobileVerification();
        SharedPreferences sharedpreferences = getSharedPreferences("spartansprefs", Context.MODE_PRIVATE);
        mobileVerification.setUserId(getIntent().getStringExtra("uid"));
        mobileVerification.setOtp(otpNumber);
        mobileVerification.setMobileNumber(getIntent().getStringExtra("mobileNumber"));
        final JavaApiService apiService= JavaRestServiceLogin.createService(JavaApiService.class);
        Call<OtpResponse> call=apiService.postOtp(mobileVerification);
        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                // Dismissed before any branch, so the early return and both outcomes all leave the
                // dialog closed.
                pDialog.dismiss();
                // A null body, as Retrofit gives for non-2xx replies, shows a retry message and
                // stops here.
                if(response.body()==null){
                    showAlertError("Unable to verify OTP, please try again");
                    return;
                }
                if(response.body().getStatus().equalsIgnoreCase("success")){
                    // After a successful check, the login flow signs in with the credentials from
                    // the intent; every other type shows the registration-success dialog.
                    if(getIntent().getStringExtra("type").equalsIgnoreCase("login")) {
                        signInTask(getIntent().getStringExtra("userName"),getIntent().getStringExtra("password"));
                    }else {
                        showAlert("Successfully Registered");
                    }
                }else {
                    showAlertError(response.body().getErrorMessage());
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {

                // A transport failure only closes the dialog and shows no message, leaving the
                // user on this screen to submit again.
                pDialog.dismiss();

            }
        });
    }

    /**
     * <h1>showAlertError </h1>
     *
     * <p>This method to show the invalid OTP in alert</p>
     * @param  message String
     */


    private void showAlertError(String message) {
        // A plain dialog whose Ok only closes it, so the user stays on this screen with the fields
        // as entered.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });


        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * <h1>showAlert </h1>
     *
     * <p>This method to show the success message after register with OTP</p>
     * @param  message String
     */

    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        // Cannot be cancelled, so the only way out is Ok, which always opens LoginActivity.
        builder.setCancelable(false);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                        Intent intent =new Intent(getApplicationContext(), LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK replaces the whole back stack, so pressing back
                        // from the login screen cannot return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                |Intent.FLAG_ACTIVITY_NEW_TASK
                                |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    }
                });


        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * <h1>signInTask </h1>
     *
     * <p>This method to call the login API after
     * the user phone number is verified with OTP</p>
     * @param  userName String
     * @param  password String
     */

    private void signInTask(String userName, String password) {

        // The userName extra is sent in the email field of the sign-in request.
        User user=new User();
        user.setEmail(userName);
        user.setPassword(password);
        user.setDeviceType("mobile");

        // The push token is read before the permission check but is sent only when the permission
        // is granted.
        String token =  FirebaseInstanceId.getInstance().getToken();
        // Without READ_PHONE_STATE the sign-in request is never sent; only an explanatory alert is
        // shown, and this method does not ask for the permission itself.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted
            showAlertMessageForLogin("Permission denied to read your phone state, without this permission the app unable to send push notifications. So we need to allow permissions. Go to settings and go to app permissions enable phone permission");
        }
        else {

            final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            user.setPushToken(token);
            // getDeviceId needs READ_PHONE_STATE, which the check above has confirmed.
            user.setUserDeviceIdKey(telephonyManager.getDeviceId());
            final BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
            // The platform field carries the device manufacturer string.
            user.setPlatform(android.os.Build.MANUFACTURER);
            final JavaApiService apiService= JavaRestServiceLogin.createService(JavaApiService.class);
            Call<LogInRestResponseModel> logInRestResponseModelCall= apiService.signin(user);
            final ProgressDialog pDialog = new ProgressDialog(this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading.......");

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
            }
            pDialog.show();
            logInRestResponseModelCall.enqueue(new Callback<LogInRestResponseModel>() {
                @Override
                public void onResponse(Call<LogInRestResponseModel> call, Response<LogInRestResponseModel> response) {

                    // Dismissed first so every branch below, including the early return on a null
                    // body, leaves no dialog open.
                    pDialog.dismiss();
                    if(response.body()==null){
                        showAlertMessageForLogin("Unable to sign in, please try again");
                        return;
                    }
                    if(response.body().getStatus().equalsIgnoreCase("success")){
                        // Session fields go to the "prefs" preferences file, not the
                        // "spartansprefs" file opened elsewhere in this class.
                        SharedPreferences sharedPref = getSharedPreferences("prefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();

                        editor.putBoolean("isLogedIn", true);
                        editor.putString("userid",response.body().getResult().getId());
                        editor.putString("name",response.body().getResult().getName());
                        editor.putString("email",response.body().getResult().getEmail());
                        editor.putString("contact",response.body().getResult().getContact());
                        editor.putString("authkey",response.body().getResult().getToken());
                        editor.putString("statename",response.body().getResult().getStateName());
                        editor.putString("teamname",response.body().getResult().getTeamName());

                        // The result is serialized to JSON, stored as signinObj, then read back
                        // into a LogInDetailsModel for GlobalData. If any step throws, the error
                        // is only printed; the separate fields above are still committed.
                        ObjectMapper mapper = new ObjectMapper();
                        String jsonInString=null;
                        try {
                            jsonInString = mapper.writeValueAsString(response.body().getResult());
                            editor.putString("signinObj",jsonInString);
                            ObjectMapper om = new ObjectMapper();
                            LogInDetailsModel logInDetailsModel=    om.readValue(jsonInString.toString(), LogInDetailsModel.class);
                            GlobalData.getInstance().setLogInDetailsModel(logInDetailsModel);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // commit writes synchronously, so the saved session is on disk before the
                        // next screen starts.
                        editor.commit();
                        // A non-null state name on the first data entry opens the main screen;
                        // otherwise the user is sent to choose a state first.
                        if(((LogInDetailsModel) response.body().getData().get(0)).getState_name() != null){
                            Intent intent =new Intent(getApplicationContext(), NavMainActivityV2.class);
                            startActivity(intent);
                        }else {
                            Intent intent =new Intent(getApplicationContext(), StateSelectionActivity.class);
                            startActivity(intent);
                        }

                    }else {
                        showAlertMessageForLogin(response.body().getErrorMessage());
                    }

                }

                @Override
                public void onFailure(Call<LogInRestResponseModel> call, Throwable t) {
                    // Transport failures close the dialog and toast the throwable's message; the
                    // user stays here.
                    pDialog.dismiss();
                    Toast.makeText(OtpActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });

        }


    }


    /**
     * <h1>showAlertMessageForLogin </h1>
     *
     * <p>This method will be used to show alert message when user trying to login and
     * We will be showing some error message or success message  </p> .
     * @param msg
     */
    public void showAlertMessageForLogin(String msg) {
        // Shows the message with a single Ok that only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * <h1>getOtp </h1>
     *
     * <p>This method to call the API to get Otp</p>
     * @param mobileNumber String
     */

    public  void getOtp(String mobileNumber,String uid){
        MobileVerification mobileVerification=new MobileVerification();
        SharedPreferences sharedpreferences = getSharedPreferences("spartansprefs", Context.MODE_PRIVATE);

        mobileVerification.setUid(uid);
        mobileVerification.setPhonenumber(mobileNumber);
        final JavaApiService apiService= JavaRestServiceLogin.createService(JavaApiService.class);
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();
        // The request passes the number and uid as separate arguments.
        Call<OtpResponse> call=apiService.getOtp(mobileNumber,uid);
        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
               // A null body closes the dialog and toasts a retry message, then stops.
               if(response.body()==null){
                   pDialog.dismiss();
                   Toast.makeText(OtpActivity.this, "Unable to send OTP, please try again", Toast.LENGTH_SHORT).show();
                   return;
               }
               String status= response.body().getStatus();
               pDialog.dismiss();
               // On success the server's message is toasted, otherwise its error message; the
               // dialog is already closed in both cases.
               if(status.equalsIgnoreCase("success")){
                   Toast.makeText(OtpActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
               }else{
                   Toast.makeText(OtpActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
               }

            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(OtpActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }


}
