/*
 * Lets the user request a withdrawal of the amount typed into the screen. The button handler
 * checks connectivity and a non-empty amount, then sends the amount with type "1" through the
 * Retrofit service while a non-cancelable progress dialog covers the screen. Each callback branch
 * dismisses that dialog first. A success shows a confirmation dialog whose Ok closes the screen, a
 * server error shows its message, and a transport failure shows a toast and closes the screen at
 * once.
 */
package com.dorlaza.spartans11.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.AccountBalanceDataModel;
import com.dorlaza.spartans11.model.ChangePasswordPostData;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.dorlaza.spartans11.retrofit.RestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithDrawAmountActivity extends AppCompatActivity {

    /**
     * Holds the amount as free text; nothing here parses it as a number, so the server decides
     * whether the value is valid.
     */
    EditText etPrice;
    Button btnWithDraw;
    AccountBalanceDataModel dataObject;
    ProgressDialog pDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_amount);

        etPrice = findViewById(R.id.et_withdrawAmount);
        btnWithDraw = findViewById(R.id.btn_withdraw);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle=myToolbar.findViewById(R.id.custom_toolbar_title);
        toolbarTitle.setText("WithDraw");
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btnWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before the amount, so with no network the user sees the
                // no-internet alert even when the field is empty.
                if (NetworkUtils.isInNetwork(WithDrawAmountActivity.this)) {
                    // Only the trimmed text is tested, while the text sent below is untrimmed, so
                    // " 50 " passes and goes out as " 50 ".
                    if(etPrice.getText().toString().trim().isEmpty()){
                        Toast.makeText(WithDrawAmountActivity.this, "Please Enter Amount", Toast.LENGTH_SHORT).show();
                    }else {
                        // A new service instance is built on each click that passes validation.
                        final JavaApiService service = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
                        final ChangePasswordPostData changePasswordPostData = new ChangePasswordPostData();
                        changePasswordPostData.setWithdrawalAmount(etPrice.getText().toString());
                        changePasswordPostData.setType("1");
                        Call<RestResponse> call = service.withdrawAmount(changePasswordPostData);

                        // Set up progress before call
                        final ProgressDialog progressDialog;
                        // The dialog is local and cannot be cancelled, so the user cannot tap
                        // again until a callback dismisses it; each request gets its own dialog.
                        progressDialog = new ProgressDialog(WithDrawAmountActivity.this);
                        progressDialog.setTitle("Loading...");
                        progressDialog.setMessage("Please Wait");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        // The request runs asynchronously, and Retrofit on Android delivers these
                        // callbacks on the main thread, so the UI calls inside are allowed.
                        call.enqueue(new Callback<RestResponse>() {
                            @Override
                            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                                // Retrofit leaves the body null for non-2xx replies, so this
                                // toasts the HTTP reason phrase (for example "Not Found" on a 404)
                                // and keeps the screen open.
                                if (response.body() == null) {
                                    progressDialog.dismiss();
                                    Toast.makeText(WithDrawAmountActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The status is compared ignoring case, so "SUCCESS" also counts
                                // as success.
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    progressDialog.dismiss();
                                    // The screen stays open behind this dialog until Ok is tapped;
                                    // the server's result text is toasted at the same time.
                                    showAlertInternet("Withdraw Request is successfull, amount will be credited to your account in 5-7 working days.", WithDrawAmountActivity.this);
                                    Toast.makeText(WithDrawAmountActivity.this, response.body().getResult(), Toast.LENGTH_SHORT).show();
                                } else {
                                    progressDialog.dismiss();
                                    Toast.makeText(WithDrawAmountActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                    // Only this exact code, ignoring case, triggers
                                    // Utility.sessionAlert; any other error leaves just the toast.
                                    if(response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")){
                                        Utility.sessionAlert(WithDrawAmountActivity.this);
                                    }
                                }
                            }
                            @Override
                            public void onFailure(Call<RestResponse> call, Throwable t) {
                                // Unlike an HTTP error reply, a transport failure closes the
                                // screen right after the toast.
                                progressDialog.dismiss();
                                Toast.makeText(WithDrawAmountActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                finish();

                            }
                        });
                    }
                }
                else {
                    AlertUtils.showAlertInternet(getString(R.string.no_internet), WithDrawAmountActivity.this);
                }
            }
        });


    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Differs from AlertUtils.showAlertInternet in that Ok also finishes this activity. The
     * builder's default leaves the dialog cancelable, so dismissing it with back skips the
     * listener and does not finish.
     */
    public void showAlertInternet(String text, Context context)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(text);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        final AlertDialog dialog=builder.create();
        // The animation style is set on the created window before show so that it applies when the
        // dialog appears.
        dialog.getWindow().getAttributes().windowAnimations =
                R.style.DialogTheme;
        dialog.show();
    }

}
