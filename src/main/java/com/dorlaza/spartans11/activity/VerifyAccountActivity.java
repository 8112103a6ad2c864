/*
 * Runs a screen where the user verifies a mobile number or email, then PAN details, then bank
 * details, each on its own tab whose form card is shown one at a time. On creation it fetches the
 * stored verification state into the getVerifyDetails field, fills the forms and status labels,
 * and attaches the PAN and bank tab listeners once both the mobile and the email flags are "t".
 * The mobile flow goes getOtp, then bottomSheetdialog, then postOtp, which relaunches the screen
 * on success. PAN and bank uploads each take an image path picked through the system chooser and
 * stored in a field, plus form text, and send them as a multipart request. All network work goes
 * through Retrofit callbacks that show a progress dialog or toast and raise a session alert when
 * the server returns error code SpartansVAL02.
 */
package com.dorlaza.spartans11.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.ImagePathReceiver;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.constants.WebServices;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.GetVerifyDetails;
import com.dorlaza.spartans11.model.OtpResponse;
import com.dorlaza.spartans11.model.verifyaccount.MobileVerification;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceLogin;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.dorlaza.spartans11.retrofit.RestResponse;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity holding all verification state for one screen instance; every form field is wired up in
 * onCreate and read back in click handlers and Retrofit callbacks.
 */
public class VerifyAccountActivity extends AppCompatActivity {

    /**
     * The first three cards are the tab headers, each paired with the same-named TextView and
     * ImageView and restyled by selectCard and unSelectCard; the cardForm* cards are the forms
     * that the tab switch hides and shows.
     */
    CardView cardPan, cardBank, cardMobile, cardFormPan, cardFormBank, cardFormMobile;
    TextView tvPan, tvBank, tvMobile;
    ImageView imgPan, imgBank, imgMobile;
    SharedPreferences prefs;
    int mYear, mMonth, mDay;
    /**
     * Server result from getVerifyDetails(); null until that call succeeds, so handlers that read
     * it must either check for null or run only after the fetch.
     */
    GetVerifyDetails getVerifyDetails;
    Button btnPanCardImage, btnUploadBankProof, btnPanDetailsUpload, btnBankDetailsUpload, save_bt;
    String pancard_no, full_name, bank_name, account_no, ifsc_code, branch_name, branch, state_list, mobile_no;

    String user_account_id, get_year, get_month, get_date,changedDate;

    private int RESULT_LOAD_IMAGE = 1;
    int count = 0, SELECT_FILE = 1;
    String userChosenTask = "GALLERY";
    ProgressDialog progressDialog;
    Uri currImageURI;

    private static final int PICK_FROM_GALLERY = 1;

    Bitmap thumbnail = null;

    /**
     * Filesystem path of the chosen PAN image, set by getRealPathFromURI; while null the PAN
     * submit stops with an upload prompt.
     */
    private String selectedImagePath = null;
    /**
     * Filesystem path of the chosen bank proof image, set by getRealPathFromURITwo; while null the
     * bank submit stops with an upload prompt.
     */
    private String selectedImagePath2 = null;
    
    /**
     * Date-of-birth field; its text is both what the picker writes and what the PAN submit parses
     * and uploads, so its format has to stay parseable as yyyy-MM-dd.
     */
    EditText tvDob;
    

    /**
     * Id passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    final static int DATE_PICKER_ID = 1111;
    Calendar myCalendar;
 // Currently selected date of birth.
    private int year;
    private int month;
    private int day;

    /**
     * Shared between bottomSheetdialog, which creates and shows it, and postOtp, whose callbacks
     * dismiss it; each new OTP request replaces the previous instance.
     */
    BottomSheetDialog bottomSheetDialog;

    /**
     * Builds the screen: finds the views, starts the detail fetch, asks for storage permission,
     * wires the upload, verify and submit buttons, opens on the mobile tab, and seeds the
     * date-of-birth field and picker with today's date.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_account);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);
        title.setText("Verify Account");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The "prefs" file is the same one getOtp, postOtp and getVerifyDetails read for "userid"
        // and "statename".
        prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);

        cardPan = (CardView) findViewById(R.id.cardPan);
        tvPan = (TextView) findViewById(R.id.textPan);
        imgPan = (ImageView) findViewById(R.id.imgPan);
        cardBank = (CardView) findViewById(R.id.cardBank);
        tvBank = (TextView) findViewById(R.id.textBank);
        imgBank = (ImageView) findViewById(R.id.imgBank);

        cardMobile = (CardView) findViewById(R.id.cardMobile);
        tvMobile = (TextView) findViewById(R.id.textMobile);
        imgMobile = (ImageView) findViewById(R.id.imgMobile);

        btnPanCardImage = (Button) findViewById(R.id.btnPanCardImage);
        btnUploadBankProof = (Button) findViewById(R.id.btnUploadBankProof);
        btnPanDetailsUpload = (Button) findViewById(R.id.btn_panSubmit);
        btnBankDetailsUpload = (Button) findViewById(R.id.btn_bankSubmit);
        save_bt = (Button) findViewById(R.id.save_bt);


        // Without a connection the fetch is skipped, so getVerifyDetails stays null: the verify
        // button returns early and the PAN and bank headers get no listener from this class.
        if (NetworkUtils.isInNetwork(this)) {
            getVerifyDetails();
        } else {
            AlertUtils.showAlertInternet(getString(R.string.no_internet), VerifyAccountActivity.this);
        }
        ArrayList<String> arrayList = new ArrayList();

        arrayList.add("Andaman and Nicobar Islands");
        arrayList.add("Andhra Pradesh");
        arrayList.add("Arunachal Pradesh");
        arrayList.add("Assam");
        arrayList.add("Bihar");
        arrayList.add("Chandigarh");
        arrayList.add("Chhattisgarh");
        arrayList.add("Dadra and Nagar Haveli");
        arrayList.add("Daman and Diu");
        arrayList.add("Delhi");
        arrayList.add("Goa");
        arrayList.add("Gujarat");
        arrayList.add("Haryana");
        arrayList.add("Himachal Pradesh");
        arrayList.add("Jammu and Kashmir");
        arrayList.add("Jharkhand");
        arrayList.add("Karnataka");
        arrayList.add("Kerala");
        arrayList.add("Lakshwadeep");
        arrayList.add("Madya Pradesh");
        arrayList.add("Karnataka");
        arrayList.add("Kerala");
        arrayList.add("Lakshwadeep");
        arrayList.add("Madya Pradesh");
        arrayList.add("Maharashtra");
        arrayList.add("Manipur");
        arrayList.add("Meghalaya");
        arrayList.add("Mizoram");
        arrayList.add("Nagaland");
        arrayList.add("Odisha");
        arrayList.add("Puduchery");
        arrayList.add("Punjab");
        arrayList.add("Rajasthan");
        arrayList.add("Sikkim");
        arrayList.add("Tamil Nadu");
        arrayList.add("Telangana");
        arrayList.add("Tripura");
        arrayList.add("Uttar Pradesh");
        arrayList.add("Uttarakhand");
        arrayList.add("West Bengal");

        try {
            // The grant or refusal comes back in onRequestPermissionsResult under request code
            // PICK_FROM_GALLERY; any exception from the check is printed and startup goes on.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PICK_FROM_GALLERY
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Request code 1 sends the chooser result to getRealPathFromURI, which fills
        // selectedImagePath.
        btnPanCardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userChosenTask = "GALLERY";
                selectImage(1);
            }
        });

        // Request code 2 sends the chooser result to getRealPathFromURITwo, which fills
        // selectedImagePath2.
        btnUploadBankProof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(2);
            }
        });

        // Of the three tab headers, only the mobile one gets its listener here; the PAN and bank
        // headers are wired inside getVerifyDetails once both contact channels are verified.
        findViewById(R.id.holderMobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountTabClick(v);
            }
        });

        cardFormPan = (CardView) findViewById(R.id.formCardPan);
        cardFormBank = (CardView) findViewById(R.id.formCardBank);
        cardFormMobile = (CardView) findViewById(R.id.formCardMobile);

        // Each field is looked up inside its own form card, so the ids only have to be unique
        // within that card.
        final EditText etCardNumber = (EditText) cardFormPan.findViewById(R.id.et_card_number);
        final EditText et_pannumber = (EditText) cardFormPan.findViewById(R.id.et_pannumber);
        tvDob = (EditText) cardFormPan.findViewById(R.id.et_dob);
        final EditText et_full_name = (EditText) cardFormPan.findViewById(R.id.et_full_name);
/*cardViewBank*/
        final EditText et_ac_number = (EditText) cardFormBank.findViewById(R.id.et_ac_number);
        final EditText et_ifsc_code = (EditText) cardFormBank.findViewById(R.id.et_ifsc_code);
        final EditText et_bank_name = (EditText) cardFormBank.findViewById(R.id.et_bank_name);
        final EditText et_bank_branch = (EditText) cardFormBank.findViewById(R.id.et_bnk_branch);

        final EditText etmobile = (EditText) cardFormMobile.findViewById(R.id.et_mobile);
        final EditText etEmail = (EditText) cardFormMobile.findViewById(R.id.et_email);

        final Button button = (Button) cardFormMobile.findViewById(R.id.btnVerifyPhone);

        // AllCaps turns letters to upper case as they are typed; setFilters replaces the whole
        // filter array, so any filter the layout declared on these two fields no longer applies.
        et_ifsc_code.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        et_pannumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // One button serves both contact checks: which of them runs depends on what the server
        // already holds for the user, not on which field was edited.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing can be checked before the detail fetch has succeeded, so a tap before
                // that point does nothing.
                if (getVerifyDetails == null)
                    return;
                // When the server already has an email, the mobile field is checked: empty gives
                // one toast, fewer than 10 characters gives another, and 10 or more starts getOtp,
                // e.g. "98765" (5 characters) stops at the second toast.
                if (getVerifyDetails.getEmail() != null && !getVerifyDetails.getEmail().isEmpty() && getVerifyDetails.getEmail().length() > 1 ){
                    if (etmobile.getText().toString().length() == 0) {
                        Toast.makeText(VerifyAccountActivity.this, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
                    }
                    else if (etmobile.getText().toString().length() < 10) {
                        Toast.makeText(VerifyAccountActivity.this, "Please Enter 10 Digits Mobile Number", Toast.LENGTH_SHORT).show();
                    }
                    else {
                       getOtp(etmobile.getText().toString());
                    }
                }
                // When the server already has a contact number (the literal text "null" counts as
                // none), the email field is checked against the platform email pattern and, if it
                // matches, a verification link is sent; when both email and contact are set, one
                // tap can run both this branch and the one above.
                if (getVerifyDetails.getContact() != null && !getVerifyDetails.getContact().equalsIgnoreCase("null") && getVerifyDetails.getContact().length() > 1 ){
                    if (TextUtils.isEmpty(etEmail.getText().toString()))
                        Toast.makeText(VerifyAccountActivity.this, "Please Enter Email Address", Toast.LENGTH_SHORT).show();
                    else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches())
                        Toast.makeText(VerifyAccountActivity.this, "Please Enter Valid Email Address", Toast.LENGTH_SHORT).show();
                    else {
                        //sendEmailLink
                        sendEmailVerificationLink(etEmail.getText().toString());
                    }
                }

            }
        });

        // The screen opens on the mobile tab with its form visible; the PAN and bank headers keep
        // their layout styling until a tab switch restyles them.
        selectCard(cardMobile, tvMobile, imgMobile);
        cardFormMobile.setVisibility(View.VISIBLE);

        // Validates the PAN form, checks the user is over 18 from the entered birth date, then
        // uploads the image and fields as one multipart request.
        btnPanDetailsUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The field starts as today's date from onCreate or the server's stored birth
                // date, so this is empty only if the user clears it.
                final String datetime = tvDob.getText().toString();

                // Checks run in order and the first failure shows its toast and stops; the image
                // path is checked last, so a missing image is reported only once all text fields
                // are filled.
                if (et_pannumber.getText().toString().length() == 0)
                    Toast.makeText(VerifyAccountActivity.this, "Please Enter Your PAN Card Number", Toast.LENGTH_SHORT).show();
                else if (datetime.trim().isEmpty())
                    Toast.makeText(VerifyAccountActivity.this, "Please Select Date", Toast.LENGTH_SHORT).show();
                else if (et_full_name.getText().toString().length() == 0)
                    Toast.makeText(VerifyAccountActivity.this, "Please Enter Name As In PAN Card", Toast.LENGTH_SHORT).show();
                else if (selectedImagePath == null)
                    Toast.makeText(VerifyAccountActivity.this, "Please Upload  PAN Card Image", Toast.LENGTH_SHORT).show();
                else {
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    Date dateobj = new Date();
                    System.out.println("Current Date : " + df.format(dateobj));

                    DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                    Date dateobj1 = new Date();
                    System.out.println("Current Date : " + df1.format(dateobj1));

                    // The cutoff is now minus 18 years plus one day: if today is day D, a birth
                    // date exactly 18 years before D falls before the cutoff and passes, while a
                    // birth date one day later equals the cutoff and fails.
                    Calendar c = Calendar.getInstance();

                    c.add(Calendar.YEAR, -18);
                    c.add(Calendar.DATE, 1);


                    Date eighteenYearsAgo = c.getTime();

                    String result = df1.format(eighteenYearsAgo);

                    // Formatting to yyyy-MM-dd and parsing back later drops the time of day, so
                    // the cutoff and the birth date are both compared at midnight.
                    changedDate = result;

                    Date date1 = null;
                    try {
                        // Numeric fields separated by '-' parse with fewer digits too, so a picker
                        // string with a one-digit month or day still parses; text that does not
                        // parse leaves date1 null.
                        date1 = df.parse(datetime);
                        System.out.println(df.format(date1));
                        long diff = Math.abs(dateobj.getTime() - date1.getTime());
                        long difference = diff / (24 * 60 * 60 * 1000);

                        System.out.println("Difference" + difference);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Stays false when either date fails to parse, which sends the user to the
                    // under-18 toast rather than to the upload.
                    boolean userage = false;
                    try {

                        // after() is strict, so a birth date equal to the cutoff is rejected; e.g.
                        // the default field value of today's date is far after the cutoff and
                        // always fails.
                        boolean cr = date1 != null && df.parse(changedDate).after(date1);
                         if(cr){
                             userage= true;
                         }
                         else {
                             userage =false;
                         }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (userage) {
                        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");

                        try {
                            Date date = input.parse(datetime);

                            DateFormat year = new SimpleDateFormat("yyyy");
                            DateFormat month = new SimpleDateFormat("MM");
                            DateFormat day = new SimpleDateFormat("dd");

                            year.format(date);
                            month.format(date);
                            day.format(date);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SharedPreferences userDetails = getSharedPreferences("prefs", MODE_PRIVATE);


                        // The stored path must still point to a readable file, because the body is
                        // read from disk only when the request is written.
                        File file1 = new File(selectedImagePath);

                        // The image goes out as the form part named "file" with the original file
                        // name and media type "image".
                        RequestBody filePart = RequestBody.create(MediaType.parse("image"), file1);
                        MultipartBody.Part file = MultipartBody.Part.createFormData("file", file1.getName(), filePart);

                        // Text fields go out as plain-text parts taken from the form at the moment
                        // of the tap.
                        RequestBody fullName = RequestBody.create(MediaType.parse("text/plain"), et_full_name.getText().toString());
                        RequestBody panNumber = RequestBody.create(MediaType.parse("text/plain"), et_pannumber.getText().toString());
                        RequestBody dateOfBirth = RequestBody.create(MediaType.parse("text/plain"), tvDob.getText().toString());
                        // Every PAN upload marks itself "pending"; the verified or rejected state
                        // later comes back through the getVerifyDetails flags.
                        RequestBody isVerify = RequestBody.create(MediaType.parse("text/plain"), "pending");
                        // The state name is read from tv_stateName, which getVerifyDetails fills
                        // from the "statename" preference.
                        final RequestBody namewithSppace = RequestBody.create(MediaType.parse("text/plain"), ((EditText) findViewById(R.id.tv_stateName)).getText().toString());
                        final JavaApiService service = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
                        // The dialog cannot be cancelled, so the user is held on this screen until
                        // one of the two callbacks dismisses it.
                        final ProgressDialog pDialog = new ProgressDialog(VerifyAccountActivity.this);
                        pDialog.setCancelable(false);
                        pDialog.setMessage("Loading.......");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            pDialog.setIndeterminate(true);
                            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
                        }
                        pDialog.show();
                        // Retrofit on Android runs these callbacks on the main thread, which is
                        // why they can touch views and show toasts directly.
                        service.postVerifyPan(file, fullName, panNumber, dateOfBirth, isVerify, namewithSppace).enqueue(new Callback<RestResponse>() {
                            @Override
                            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                                pDialog.dismiss();
                                // A missing body means the server answered without a parseable
                                // result; the HTTP status message is shown instead.
                                if (response.body() == null) {
                                    Toast.makeText(VerifyAccountActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                String status = response.body().getStatus();

                                // On success the result text is shown and the screen is relaunched
                                // from its own intent, so the new pending state is fetched fresh.
                                if (status.equalsIgnoreCase("success")) {
                                    Toast.makeText(VerifyAccountActivity.this, response.body().getResult(), Toast.LENGTH_SHORT).show();
                                    Intent intent = getIntent();
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // SpartansVAL02 opens the session alert, and the error message
                                    // toast still follows it.
                                    if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                                        Utility.sessionAlert(VerifyAccountActivity.this);
                                    }
                                    Toast.makeText(VerifyAccountActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<RestResponse> call, Throwable t) {
                                pDialog.dismiss();
                                Toast.makeText(VerifyAccountActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    else
                        Toast.makeText(VerifyAccountActivity.this, "Your age should be above 18 years.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Validates the bank form in field order, then uploads the proof image and bank fields as
        // a multipart request.
        btnBankDetailsUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each check only tests for empty text; the account number and IFSC format are not
                // checked here.
                if (et_ac_number.getText().toString().length() == 0)
                    Toast.makeText(VerifyAccountActivity.this, "Please Enter Account Number", Toast.LENGTH_SHORT).show();
                else if (et_ifsc_code.getText().toString().length() == 0)
                    Toast.makeText(VerifyAccountActivity.this, "Please Enter IFSC Code", Toast.LENGTH_SHORT).show();
                else if (et_bank_name.getText().toString().length() == 0)
                    Toast.makeText(VerifyAccountActivity.this, "Please Enter Bank Name", Toast.LENGTH_SHORT).show();
                else if (et_bank_branch.getText().toString().length() == 0)
                    Toast.makeText(VerifyAccountActivity.this, "Please Enter Bank Branch", Toast.LENGTH_SHORT).show();
                else if (selectedImagePath2 == null)
                    Toast.makeText(VerifyAccountActivity.this, "Please Upload Account Proof", Toast.LENGTH_SHORT).show();
                else {

                    // The proof image is sent under the same part name "file" and media type as
                    // the PAN image.
                    File file = new File(selectedImagePath2);

                    RequestBody filePart = RequestBody.create(MediaType.parse("image"), file);
                    MultipartBody.Part file1 = MultipartBody.Part.createFormData("file", file.getName(), filePart);

                    RequestBody account_number = RequestBody.create(MediaType.parse("text/plain"), et_ac_number.getText().toString());
                    RequestBody ifsc_code = RequestBody.create(MediaType.parse("text/plain"), et_ifsc_code.getText().toString());
                    RequestBody bank_name = RequestBody.create(MediaType.parse("text/plain"), et_bank_name.getText().toString());
                    RequestBody isVerify = RequestBody.create(MediaType.parse("text/plain"), "pending");
                    // The branch text from et_bnk_branch is what goes into this part.
                    RequestBody branch_name_id = RequestBody.create(MediaType.parse("text/plain"), et_bank_branch.getText().toString());

                    JavaApiService service = JavaRestServiceWithoutContentType.createService(JavaApiService.class);

                    final ProgressDialog pDialog = new ProgressDialog(VerifyAccountActivity.this);
                    pDialog.setCancelable(false);
                    pDialog.setMessage("Loading.......");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        pDialog.setIndeterminate(true);
                        pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
                    }
                    pDialog.show();

                    // The call is queued and the handler returns at once; the result is handled
                    // only in the callbacks below.
                    service.postVerifyBank(file1, account_number, ifsc_code, bank_name, isVerify, branch_name_id).enqueue(new Callback<RestResponse>() {
                        @Override
                        public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                            pDialog.dismiss();

                            if (response.body() == null) {
                                Toast.makeText(VerifyAccountActivity.this, response.message(), Toast.LENGTH_LONG).show();
                                return;
                            }
                            String status = response.body().getStatus();

                            // Unlike the PAN upload, success closes the screen instead of
                            // relaunching it, and it shows getMessage rather than getResult.
                            if (status.equalsIgnoreCase("success")) {
                                Toast.makeText(VerifyAccountActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                                finish();
                            } else {
                                // SpartansVAL02 opens the session alert and the error message
                                // toast is still shown.
                                if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                                    Utility.sessionAlert(VerifyAccountActivity.this);
                                }
                                Toast.makeText(VerifyAccountActivity.this, response.body().getErrorMessage(), Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<RestResponse> call, Throwable t) {
                            pDialog.dismiss();
                            Toast.makeText(VerifyAccountActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                }

            }

        });


        // Get current date by calender

        final Calendar c = Calendar.getInstance();
        // These fields seed both the default date-of-birth text and the picker's first position;
        // pickerListener overwrites them with each chosen date.
        year  = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day   = c.get(Calendar.DAY_OF_MONTH);


        // Show current date

        tvDob.setText(new StringBuilder()
                // Month is 0 based, just add 1
                .append(year).append("-").append(month + 1).append("-")
                .append(day));


        // showDialog is the Activity's managed-dialog call, which builds the dialog through
        // onCreateDialog the first time and shows the same instance again afterwards.
        tvDob.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View arg0) {
                // On button click show datepicker dialog
                VerifyAccountActivity.this.showDialog(DATE_PICKER_ID);
            }
        });
    }

    /**
     * Builds the birth-date picker for DATE_PICKER_ID, starting at the current year, month and day
     * fields.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_PICKER_ID:

                 // The picker is built once per Activity instance, so later openings show the
                 // dialog's own last position rather than re-reading the year, month and day
                 // fields.
                 DatePickerDialog dpDialog =  new DatePickerDialog(this, pickerListener, year, month, day);
                 // Capping at now blocks future birth dates; the 18-year rule is checked only on
                 // submit.
                 dpDialog.getDatePicker().setMaxDate(new Date().getTime());
     return dpDialog; }
                // Any other id gets no dialog.
                return null;
         }

    /**
     * AsyncTask that posts a JSON object through WebServices.WebMultiPartResponse to the PAN
     * verification address and hands back the raw response text.
     */
    class VerifyPan extends AsyncTask<Void, Void, String> {

        String mResponse;
        JSONObject jsonObject;
        ProgressDialog progressDialog;

        public VerifyPan(JSONObject jsonObject) {
            this.jsonObject = jsonObject;
        }

        /**
         * Shows a non-cancellable spinner before the background work starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(VerifyAccountActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Loading.........");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Performs the request on the background thread; the response string is stored in
         * mResponse and also returned as the task result.
         */
        @Override
        protected String doInBackground(Void... voids) {
            mResponse = WebServices.WebMultiPartResponse(jsonObject, "http://www.sports-app.example/rest/verify_pan", "");
            progressDialog.dismiss();
            return mResponse;
        }
    }

    /**
     * Asks the server to send an OTP to the given number for the user in preferences, and opens
     * the OTP entry sheet when the server reports success.
     */
    public void getOtp(final String mobileNumber){
        MobileVerification mobileVerification  = new MobileVerification();
        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        mobileVerification.setUserId(prefs.getString("userid",""));
        mobileVerification.setMobileNumber(mobileNumber);
        // The number and the stored "userid" (empty string when unset) are passed straight to the
        // API call.
        Call<OtpResponse> response = JavaRestServiceWithoutContentType.createService(JavaApiService.class).getOtpOnVerifyScreen(mobileNumber,prefs.getString("userid",""));

        // The progress dialog lives in a field, so a second call before the first answers replaces
        // the reference that the first callback dismisses.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading.........");
        progressDialog.setCancelable(false);
        progressDialog.show();
        response.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(final Call<OtpResponse> call, Response<OtpResponse> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    Toast.makeText(VerifyAccountActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                String status = response.body().getStatus();
                  // Only a "success" status opens the OTP sheet; the number is carried along so
                  // postOtp can send it back with the code.
                  if (status.equalsIgnoreCase("success")) {
                    bottomSheetdialog(mobileNumber);


                } else {
                    // SpartansVAL02 opens the session alert and the error message toast is still
                    // shown.
                    if(response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                        Utility.sessionAlert(VerifyAccountActivity.this);
                    }
                    Toast.makeText(VerifyAccountActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(VerifyAccountActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Sends the typed OTP with the number and user id; success relaunches the screen so the new
     * mobile flag is fetched.
     */
    public  void postOtp(final String otp, final String mobileNumber){
        MobileVerification mobileVerification  = new MobileVerification();
        // The body object carries the number, the OTP and the stored user id, unlike getOtp, which
        // passes them as separate call arguments.
        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        mobileVerification.setMobileNumber(mobileNumber);
        mobileVerification.setOtp(otp);
        mobileVerification.setUserId(prefs.getString("userid",""));


        // This call goes through JavaRestServiceLogin instead of
        // JavaRestServiceWithoutContentType, which every other request in this class uses.
        final JavaApiService service = JavaRestServiceLogin.createService(JavaApiService.class);

        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();

        service.postOtp(mobileVerification).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                pDialog.dismiss();
                // The sheet is dismissed here because the early return would otherwise skip the
                // dismiss at the end.
                if (response.body() == null) {
                    bottomSheetDialog.dismiss();
                    Toast.makeText(VerifyAccountActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                String status = response.body().getStatus();

                // On success the message type from the result is shown, the PAN tab is made
                // current, and the screen then relaunches from its own intent.
                if (status.equalsIgnoreCase("success")) {
                    Toast.makeText(VerifyAccountActivity.this, response.body().getResult().getMessageType(), Toast.LENGTH_SHORT).show();

                    cardFormPan.setVisibility(View.VISIBLE);
                    cardFormBank.setVisibility(View.GONE);

                    cardFormMobile.setVisibility(View.GONE);
                    selectCard(cardPan, tvPan, imgPan);
                    unSelectCard(cardMobile, tvMobile, imgMobile);
                    unSelectCard(cardBank, tvBank, imgBank);
                    // Relaunching rebuilds the screen from scratch, so the fresh instance opens on
                    // the mobile tab again and shows the updated flags.
                    Intent intent = getIntent();
                    startActivity(intent);
                    finish();

                } else {
                    if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                        Utility.sessionAlert(VerifyAccountActivity.this);
                    }
                    Toast.makeText(VerifyAccountActivity.this, "  : " + response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
                // Reached on both success and error, so the non-cancellable sheet is always closed
                // after a server answer.
                bottomSheetDialog.dismiss();

            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // On a network failure the progress dialog and the sheet are both closed and the
                // error text is shown.
                pDialog.dismiss();
                bottomSheetDialog.dismiss();
                Toast.makeText(VerifyAccountActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Shows the OTP entry sheet and submits the code through postOtp; each call inflates a new
     * sheet and stores it in bottomSheetDialog.
     */
    public void bottomSheetdialog(final String mobileNumber){
        View view = getLayoutInflater().inflate(R.layout.post_layout, null);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        // Neither an outside touch nor back closes the sheet, so it goes away only when a postOtp
        // callback dismisses it.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);

        bottomSheetDialog.show();

        final EditText etOtp = (EditText) view.findViewById(R.id.et_otp);

        Button submit = (Button) view.findViewById(R.id.submit_otp);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String otp = etOtp.getText().toString();

                    // The code must be exactly 4 characters; "123" and "12345" both give the
                    // invalid-OTP toast and send nothing.
                    if (otp.toString().length() == 4) {
                        postOtp(otp,mobileNumber);
                    }
                    else
                        Toast.makeText(VerifyAccountActivity.this, "Please enter valid OTP.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Passes the request code through unchanged; 1 means PAN image and 2 means bank proof.
     */
    private void selectImage(int i) {
        galleryIntent(i);
    }

    private void galleryIntent(int i) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), i);
    }

    /**
     * Routes a chosen image by request code: 1 fills the PAN path, 2 fills the bank proof path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled chooser leaves both stored paths as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                getRealPathFromURI(data);
            }
            if (requestCode == 2) {
                getRealPathFromURITwo(data);
            }
        }

    }

    /**
     * Turns the chosen content Uri into a filesystem path for the PAN upload and shows that path
     * under the PAN form.
     */
    public void getRealPathFromURI(Intent data) {
        thumbnail = null;
        if (data != null) {
            try {
                Uri selectedImageUri = data.getData();
                // If getPath returns null, the File constructor below throws, the catch prints it,
                // and selectedImagePath stays null so the submit asks for an image again.
                selectedImagePath = ImagePathReceiver.getPath(getApplicationContext(), selectedImageUri);
                ((TextView) findViewById(R.id.tv_panPath)).setText(selectedImagePath);
                File newFile = new File(selectedImagePath);
                if (thumbnail != null)
                    thumbnail.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as getRealPathFromURI, but fills selectedImagePath2 and the bank path label.
     */
    public void getRealPathFromURITwo(Intent data) {
        thumbnail = null;
        if (data != null) {
            try {
                Uri selectedImageUri = data.getData();
                // A null path from getPath likewise ends in the catch and leaves
                // selectedImagePath2 null.
                selectedImagePath2 = ImagePathReceiver.getPath(getApplicationContext(), selectedImageUri);
                ((TextView) findViewById(R.id.tv_bankpath)).setText(selectedImagePath2);
                File newFile = new File(selectedImagePath2);
                if (thumbnail != null)
                    thumbnail.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the storage request code is handled; an empty result array, which a cancelled request
     * gives, is treated the same as a refusal.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case PICK_FROM_GALLERY: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Please Accept Gallery Permission", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Switches tabs by header id: it styles the chosen header as selected and the others as not,
     * shows that tab's form, and sets its status label and locks from the fetched flags.
     */
    public void accountTabClick(View view) {
        switch (view.getId()) {
            // getVerifyDetails is read here without a null check; this class attaches the
            // holderPan listener only after the fetch has filled it.
            case R.id.holderPan:
                selectCard(cardPan, tvPan, imgPan);
                unSelectCard(cardMobile, tvMobile, imgMobile);
                unSelectCard(cardBank, tvBank, imgBank);
                CardView formpan = (CardView)findViewById(R.id.formAlert);
                formpan.setVisibility(View.GONE);
               // PAN flags are the words "verified", "pending" or "rejected"; only "verified"
               // locks the fields and hides the upload row and submit button, and any other value
               // leaves the label as it was.
               if (getVerifyDetails.getPanVerifyFlag() != null) {

                    if (getVerifyDetails.getPanVerifyFlag().equalsIgnoreCase("verified")) {
                        ((TextView) findViewById(R.id.tv_pan_verified_or_not)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_pan_verified_or_not)).setText("Verified");
                        ((TextView) findViewById(R.id.tv_pan_verified_or_not)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle_black_24dp, 0);
                        ((EditText) findViewById(R.id.et_pannumber)).setFocusable(false);
                        ((EditText) findViewById(R.id.et_pannumber)).setFocusableInTouchMode(false);

                        ((EditText) findViewById(R.id.et_dob)).setClickable(false);

                        ((EditText) findViewById(R.id.et_full_name)).setFocusable(false);
                        ((EditText) findViewById(R.id.et_full_name)).setFocusableInTouchMode(false);

                        ((RelativeLayout) findViewById(R.id.rl_uploadPan)).setVisibility(View.GONE);
                        ((Button) findViewById(R.id.btn_panSubmit)).setVisibility(View.GONE);


                    } else if (getVerifyDetails.getPanVerifyFlag().equalsIgnoreCase("pending")) {
                        ((TextView) findViewById(R.id.tv_pan_verified_or_not)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_pan_verified_or_not)).setText("Pending Verification");
                        ((TextView) findViewById(R.id.tv_pan_verified_or_not)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_red_24dp, 0);

                    }
                    else if(getVerifyDetails.getPanVerifyFlag().equalsIgnoreCase("rejected")){
                        ((TextView) findViewById(R.id.tv_pan_verified_or_not)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_pan_verified_or_not)).setText("Rejected");
                        ((TextView) findViewById(R.id.tv_pan_verified_or_not)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_red_24dp, 0);
                    }
                }
                // The PAN form shows whatever the flag, so a pending or rejected PAN can be sent
                // again.
                cardFormPan.setVisibility(View.VISIBLE);
                cardFormBank.setVisibility(View.GONE);
                cardFormMobile.setVisibility(View.GONE);
                save_bt.setVisibility(View.GONE);
                break;
            // The mobile header is clickable from onCreate, before the fetch returns, which is why
            // this branch checks getVerifyDetails for null.
            case R.id.holderMobile:
                CardView formMobile = (CardView)findViewById(R.id.formAlert);
                formMobile.setVisibility(View.GONE);
                unSelectCard(cardPan, tvPan, imgPan);
                selectCard(cardMobile, tvMobile, imgMobile);
                unSelectCard(cardBank, tvBank, imgBank);

                if (getVerifyDetails != null && getVerifyDetails.getMobileVerifyFlag() != null) {

                    // Mobile uses "t" and "f" rather than the words used for PAN and bank; "t"
                    // locks the number field and hides the verify button.
                    if (getVerifyDetails.getMobileVerifyFlag().equalsIgnoreCase("t")) {
                        ((TextView) findViewById(R.id.tv_mobile_verified_or_not)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_mobile_verified_or_not)).setText("Verified");
                        ((TextView) findViewById(R.id.tv_mobile_verified_or_not)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle_black_24dp, 0);
                        ((EditText) findViewById(R.id.et_mobile)).setFocusable(false);
                        ((EditText) findViewById(R.id.et_mobile)).setFocusableInTouchMode(false);

                        ((Button) findViewById(R.id.btnVerifyPhone)).setVisibility(View.GONE);



                    } else if (getVerifyDetails.getMobileVerifyFlag().equalsIgnoreCase("f")) {
                        ((TextView) findViewById(R.id.tv_mobile_verified_or_not)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_mobile_verified_or_not)).setText("Pending Verification");
                        ((TextView) findViewById(R.id.tv_mobile_verified_or_not)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_red_24dp, 0);

                    }
                }
                cardFormPan.setVisibility(View.GONE);
                cardFormBank.setVisibility(View.GONE);
                cardFormMobile.setVisibility(View.VISIBLE);
                save_bt.setVisibility(View.GONE);
                break;

            // The bank form opens only when the PAN flag is "verified"; otherwise the formAlert
            // card is shown instead.
            case R.id.holderBank:
                unSelectCard(cardPan, tvPan, imgPan);
                unSelectCard(cardMobile, tvMobile, imgMobile);
                selectCard(cardBank, tvBank, imgBank);
                if (getVerifyDetails.getPanVerifyFlag() != null) {
                    if (getVerifyDetails.getPanVerifyFlag().equalsIgnoreCase("verified")){
                        CardView formBank = (CardView)findViewById(R.id.formAlert);
                        formBank.setVisibility(View.GONE);

                        // Bank flags use the same three words as PAN, and "verified" locks every
                        // bank field and hides the upload row and submit.
                        if (getVerifyDetails.getBankVerifyFlag() != null) {
                            if (getVerifyDetails.getBankVerifyFlag().equalsIgnoreCase("verified")) {
                                ((TextView) findViewById(R.id.tv_bank_verified_or_not)).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_bank_verified_or_not)).setText("Verified");
                                ((TextView) findViewById(R.id.tv_bank_verified_or_not)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle_black_24dp, 0);
                                ((EditText) findViewById(R.id.et_ac_number)).setFocusable(false);
                                ((EditText) findViewById(R.id.et_ac_number)).setFocusableInTouchMode(false);

                                ((EditText) findViewById(R.id.et_ifsc_code)).setFocusable(false);
                                ((EditText) findViewById(R.id.et_ifsc_code)).setFocusableInTouchMode(false);

                                ((EditText) findViewById(R.id.et_bank_name)).setFocusable(false);
                                ((EditText) findViewById(R.id.et_bank_name)).setFocusableInTouchMode(false);

                                ((EditText) findViewById(R.id.et_bnk_branch)).setFocusable(false);
                                ((EditText) findViewById(R.id.et_bnk_branch)).setFocusableInTouchMode(false);

                                ((RelativeLayout) findViewById(R.id.rl_upload_bank)).setVisibility(View.GONE);
                                ((Button) findViewById(R.id.btn_bankSubmit)).setVisibility(View.GONE);


                            } else if (getVerifyDetails.getBankVerifyFlag().equalsIgnoreCase("pending")) {
                                ((TextView) findViewById(R.id.tv_bank_verified_or_not)).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_bank_verified_or_not)).setText("Pending Verification");
                                ((TextView) findViewById(R.id.tv_bank_verified_or_not)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_red_24dp, 0);

                            }else if(getVerifyDetails.getBankVerifyFlag().equalsIgnoreCase("rejected")){
                                ((TextView) findViewById(R.id.tv_bank_verified_or_not)).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_bank_verified_or_not)).setText("Rejected");
                                ((TextView) findViewById(R.id.tv_bank_verified_or_not)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_red_24dp, 0);
                            }
                        }
                        // These lines run only on the PAN-verified path, so only there is the bank
                        // form made visible.
                        cardFormPan.setVisibility(View.GONE);
                        cardFormBank.setVisibility(View.VISIBLE);
                        cardFormMobile.setVisibility(View.GONE);
                        save_bt.setVisibility(View.GONE);
                    }
                   else{
                        // PAN present but not verified: the alert card is shown and the PAN and
                        // mobile forms are hidden.
                        CardView formBank = (CardView)findViewById(R.id.formAlert);
                        formBank.setVisibility(View.VISIBLE);
                        cardFormPan.setVisibility(View.GONE);
                        cardFormMobile.setVisibility(View.GONE);
                        save_bt.setVisibility(View.GONE);
                    }

            }
            else {
                    // No PAN flag at all takes the same alert path as an unverified PAN.
                    CardView formBank = (CardView)findViewById(R.id.formAlert);
                    formBank.setVisibility(View.VISIBLE);
                    cardFormPan.setVisibility(View.GONE);
                    cardFormMobile.setVisibility(View.GONE);
                    save_bt.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Fetches the user's stored verification details, fills every form field and status label, and
     * unlocks the PAN and bank tabs once both contact channels are verified.
     */
    public void getVerifyDetails() {
        Call<GetVerifyDetails> response = JavaRestServiceWithoutContentType.createService(JavaApiService.class).getVerfiyDetails();
        response.enqueue(new Callback<GetVerifyDetails>() {
            @Override
            public void onResponse(final Call<GetVerifyDetails> call, Response<GetVerifyDetails> response) {

                // A missing body is reported with the HTTP message and leaves getVerifyDetails
                // unchanged.
                if (response.body() == null) {
                    Toast.makeText(VerifyAccountActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                String status = response.body().getStatus();
                // The field is assigned before any view work, so handlers that run later see the
                // new details even if a step below throws.
                if (status.equalsIgnoreCase("success")) {
                    getVerifyDetails = response.body().getResult();
                    // The server can send the literal text "null" as the contact; that clears the
                    // field instead of showing the word.
                    if (getVerifyDetails.getContact() != null){
                        if (getVerifyDetails.getContact().equalsIgnoreCase("null"))
                            ((EditText) findViewById(R.id.et_mobile)).setText(null);
                        else
                            ((EditText) findViewById(R.id.et_mobile)).setText(getVerifyDetails.getContact());
                    }

                    if (getVerifyDetails.getEmail() != null)
                        ((EditText) findViewById(R.id.et_email)).setText(getVerifyDetails.getEmail());
                    if (getVerifyDetails.getPanNumber() != null)
                        ((EditText) findViewById(R.id.et_pannumber)).setText(getVerifyDetails.getPanNumber());
                    if (getVerifyDetails.getPanDob() != null)
                        ((EditText) findViewById(R.id.et_dob)).setText(getVerifyDetails.getPanDob());
                    if (getVerifyDetails.getPanUserName() != null)
                        ((EditText) findViewById(R.id.et_full_name)).setText(getVerifyDetails.getPanUserName());
                    if (getVerifyDetails.getAccountNumber() != null)
                        ((EditText) findViewById(R.id.et_ac_number)).setText(getVerifyDetails.getAccountNumber());
                    if (getVerifyDetails.getIfscCode() != null)
                        ((EditText) findViewById(R.id.et_ifsc_code)).setText(getVerifyDetails.getIfscCode());
                    if (getVerifyDetails.getBankName() != null)
                        ((EditText) findViewById(R.id.et_bank_name)).setText(getVerifyDetails.getBankName());
                    if (getVerifyDetails.getBankBranch() != null)
                        ((EditText) findViewById(R.id.et_bnk_branch)).setText(getVerifyDetails.getBankBranch());

                    // The state name comes from preferences, not the server, and ends up in the
                    // PAN upload's state part.
                    SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
                    String state = sharedPreferences.getString("statename", "");
                    ((EditText) findViewById(R.id.tv_stateName)).setText(state);

                    // The email flag is checked inside this block, so with no mobile flag the
                    // email label is never set and the tabs stay locked.
                    if (getVerifyDetails.getMobileVerifyFlag() != null) {

                    if (getVerifyDetails.getMobileVerifyFlag().equalsIgnoreCase("t")) {
                        ((TextView) findViewById(R.id.tv_mobile_verified_or_not)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_mobile_verified_or_not)).setText("Verified");
                        ((TextView) findViewById(R.id.tv_mobile_verified_or_not)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle_black_24dp, 0);
                        ((EditText) findViewById(R.id.et_mobile)).setFocusable(false);
                        ((EditText) findViewById(R.id.et_mobile)).setFocusableInTouchMode(false);


                    } else if (getVerifyDetails.getMobileVerifyFlag().equalsIgnoreCase("f")) {
                        ((TextView) findViewById(R.id.tv_mobile_verified_or_not)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_mobile_verified_or_not)).setText("Pending Verification");
                        ((TextView) findViewById(R.id.tv_mobile_verified_or_not)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_red_24dp, 0);

                    }
                        // Email uses the same "t" and "f" values as mobile; "t" locks the email
                        // field.
                        if (getVerifyDetails.getEmailVerifyFlag() != null) {

                            if (getVerifyDetails.getEmailVerifyFlag().equalsIgnoreCase("t")) {
                                ((TextView) findViewById(R.id.tv_email_verified_or_not)).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_email_verified_or_not)).setText("Verified");
                                ((TextView) findViewById(R.id.tv_email_verified_or_not)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle_black_24dp, 0);
                                ((EditText) findViewById(R.id.et_email)).setFocusable(false);
                                ((EditText) findViewById(R.id.et_email)).setFocusableInTouchMode(false);


                            } else if (getVerifyDetails.getEmailVerifyFlag().equalsIgnoreCase("f")) {
                                ((TextView) findViewById(R.id.tv_email_verified_or_not)).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_email_verified_or_not)).setText("Pending Verification");
                                ((TextView) findViewById(R.id.tv_email_verified_or_not)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_red_24dp, 0);

                            }
                           // Both flags must be "t" (case ignored) before the PAN and bank headers
                           // get their listeners and the verify button is hidden; with either one
                           // missing those tabs do not respond.
                           if (getVerifyDetails.getEmailVerifyFlag().equalsIgnoreCase("t") && getVerifyDetails.getMobileVerifyFlag().equalsIgnoreCase("t")){
                               ((Button) findViewById(R.id.btnVerifyPhone)).setVisibility(View.GONE);
                               findViewById(R.id.holderPan).setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       accountTabClick(v);
                                   }
                               });
                               findViewById(R.id.holderBank).setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       accountTabClick(v);
                                   }
                               });
                           }

                        }
                    }

                } else {
                    // SpartansVAL02 gets the session alert alone; any other error shows its
                    // message in a dialog.
                    if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                        Utility.sessionAlert(VerifyAccountActivity.this);
                    } else {
                        AlertUtils.showAlert(response.body().getErrorMessage(), VerifyAccountActivity.this);
                    }
                }

            }

            // A network failure shows only a toast and leaves getVerifyDetails null.
            @Override
            public void onFailure(Call<GetVerifyDetails> call, Throwable t) {
                Toast.makeText(VerifyAccountActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Marks a tab header as current: white card raised to elevation 16, icon background cleared,
     * icon and label tinted with the accent colour.
     */
    private void selectCard(CardView cardPlayer, TextView tvPlayer, ImageView imgPlayer) {
        cardPlayer.setCardBackgroundColor(Color.WHITE);
        cardPlayer.setCardElevation(16);
        imgPlayer.setBackgroundResource(0);
        imgPlayer.setColorFilter(getResources().getColor(R.color.colorAccent));
        tvPlayer.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Marks a tab header as inactive: transparent flat card, dotted grey icon background, icon and
     * label in grey.
     */
    private void unSelectCard(CardView cardPlayer, TextView tvPlayer, ImageView imgPlayer) {
        cardPlayer.setCardBackgroundColor(Color.TRANSPARENT);
        cardPlayer.setCardElevation(0);
        imgPlayer.setBackgroundResource(R.drawable.bg_dotted_gray);
        imgPlayer.setColorFilter(getResources().getColor(R.color.greyBtnDetail));
        tvPlayer.setTextColor(getResources().getColor(R.color.greyBtnDetail));
    }



    /**
     * Sends the email verification link. The server's result or error message is shown through
     * showAlertForEmailLink; a network failure shows a toast.
     */
    public void sendEmailVerificationLink(final String email) {
        // The email address is sent on its own; the server side links it to the user.
        Call<RestResponse> response = JavaRestServiceWithoutContentType.createService(JavaApiService.class).mailToVerify(email);

        response.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                String status = response.body().getStatus();
                // Type "1" means success and makes the dialog's Ok close the screen; "0" means
                // error and Ok only dismisses the dialog.
                if (status.equalsIgnoreCase("success")) {
                    showAlertForEmailLink(response.body().getResult(),"1");

                } else {
                    showAlertForEmailLink(response.body().getErrorMessage(),"0");
                }
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                Toast.makeText(VerifyAccountActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Finishes the screen after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shows a non-cancellable message dialog whose Ok button either closes the screen (type "1")
     * or just closes the dialog (any other type).
     */
    public void showAlertForEmailLink(final String message, final String type) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setMessage(message);

        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The type is compared ignoring case, so only "1" finishes the Activity.
                        if (type.equalsIgnoreCase("1")) {

                            dialog.dismiss();
                            finish();
                        }
                        else {
                            dialog.dismiss();
                        }
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();

         alertDialog.show();

        }

    /**
     * Receives the picker's chosen date, stores it in the year, month and day fields, and writes
     * it to the birth-date field as year-month-day with no zero padding.
     */
    private  DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // Keeping these fields current means a recreated picker opens on the last chosen date,
            // and the text written below is what the PAN submit parses.
            year  = selectedYear;
            month = selectedMonth;
            day   = selectedDay;

            // set selected date into textview
            tvDob.setText(new StringBuilder().append(year)
                    .append("-").append(month + 1).append("-").append(day));


        }
    };

}
