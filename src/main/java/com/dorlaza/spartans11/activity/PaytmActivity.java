/*
 * Lets the user pick or type an amount of cash to add, then runs a two-step payment. Tapping the
 * recharge button checks the amount and posts the order details to a checksum service. The
 * returned checksum, with the same order ID, customer ID and amount, goes to the Paytm PG SDK,
 * which shows the payment page. The SDK reports back through the callback methods here; on
 * response code "01" the payment details are posted to the app server, and its answer picks the
 * next screen. The "typeofactivity" extra is read on back navigation and after success, and
 * chooses between the league flow and a plain finish.
 */
package com.dorlaza.spartans11.activity;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.Paytm;
import com.dorlaza.spartans11.constants.PaytmCheckSum;
import com.dorlaza.spartans11.model.PaytmNewModel;
import com.dorlaza.spartans11.model.PaytmResponseModel;
import com.dorlaza.spartans11.model.PaytmResponseModelTwo;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithContentType;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registers itself as the SDK's transaction callback, so the overriding methods below receive each
 * payment outcome.
 */
public class PaytmActivity extends AppCompatActivity implements PaytmPaymentTransactionCallback {
    /**
     * Preset-amount buttons; each one copies its own label, minus the first character, into
     * etPrice.
     */
    Button btnfifty, btnhunderd, btntwofifty;
    /**
     * Amount field shared by the presets, the checksum request and the later SDK call; it starts
     * out holding the "amount" extra.
     */
    EditText etPrice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolTitle = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);
        toolTitle.setText("Add Cash");

        // The toolbar back arrow behaves like onBackPressed: in the league flow it opens
        // ChooseLeagueactivity, otherwise it just closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().getStringExtra("typeofactivity").equalsIgnoreCase("league")) {
                    Intent i = new Intent(PaytmActivity.this, ChooseLeagueactivity.class);
                    PaytmActivity.this.startActivity(i);
                } else {
                    finish();
                }
            }
        });

        btnfifty = (Button) findViewById(R.id.btn_fifty);
        btnhunderd = (Button) findViewById(R.id.btn_hunderd);
        btntwofifty = (Button) findViewById(R.id.btn_twofifty);


        btnfifty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation anim = AnimationUtils.loadAnimation(PaytmActivity.this, R.anim.blink_animation); // blinking animation for textview

                // Listeners run only after onCreate returns, so etPrice, which is assigned further
                // down, is already set by the first click. substring(1, length) drops the label's
                // first character, so a label of "+50" puts "50" in the field.
                etPrice.setText(btnfifty.getText().toString().substring(1, btnfifty.getText().toString().length()));
                etPrice.startAnimation(anim);
            }
        });

        btnhunderd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation anim = AnimationUtils.loadAnimation(PaytmActivity.this, R.anim.blink_animation);
                etPrice.setText(btnhunderd.getText().toString().substring(1, btnhunderd.getText().toString().length()));
                etPrice.startAnimation(anim);
            }
        });

        btntwofifty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation anim = AnimationUtils.loadAnimation(PaytmActivity.this, R.anim.blink_animation);
                etPrice.setText(btntwofifty.getText().toString().substring(1, btntwofifty.getText().toString().length()));
                etPrice.startAnimation(anim);
            }
        });


        etPrice = (EditText) findViewById(R.id.et_recharge_amount);
        // Prefills the caller's amount; with no "amount" extra the field is empty and must be
        // typed in or chosen from a preset.
        etPrice.setText(getIntent().getStringExtra("amount"));

        findViewById(R.id.btn_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The whole payment flow starts here; nothing else calls generateCheckSum.
                generateCheckSum();
            }
        });
    }


    /**
     * Checks the amount, then asks the checksum service to sign the order parameters and, on
     * success, passes the signature to initializePaytmPayment. The order ID and callback URL share
     * one random UUID, so both steps refer to the same order.
     */
    private void generateCheckSum() {
        String amount = etPrice.getText().toString().trim();

        // Empty or blank input stops here; a parsed value below 1.0 stops at the next check, so
        // "0.5" is rejected while "1" and "250" pass.
        if (etPrice.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please Enter Amount", Toast.LENGTH_SHORT).show();
            return;
        } else if (!(Double.parseDouble(etPrice.getText().toString()) >= 1.0)) {
            Toast.makeText(this, "Please Enter Valid Amount ", Toast.LENGTH_SHORT).show();
            return;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://checksum.example:9095/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        // The checksum request goes through the shared service helper that sets a content type.
        JavaApiService retroClient = JavaRestServiceWithContentType.createService(JavaApiService.class);

        final Paytm paytm = new Paytm(
                "YOUR_MERCHANT_ID",
                "WAP",
                amount,
                "APPPROD",
                "https://securegw.paytm.in/theia/processTransaction",
                "Retail109");

        // One new UUID per tap keeps each order ID distinct: "ORDERID" followed by the
        // 36-character UUID, with the same suffix in the callback URL.
        final String uniqueID = UUID.randomUUID().toString();
        final PaytmNewModel paytmNewModel = new PaytmNewModel();
        paytmNewModel.setCallbackUrl("https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=ORDER_ID" + uniqueID);
        paytmNewModel.setChannelId("WAP");
        // Customer ID is "CUSTOMER" plus the logged-in user's ID, so a user with ID 42 becomes
        // "CUSTOMER42".
        paytmNewModel.setCustId("CUSTOMER" + GlobalData.getInstance().getLogInDetailsModel().getId());
        paytmNewModel.setIndustryTypeId("Retail109");
        paytmNewModel.setmId("YOUR_MERCHANT_ID");
        paytmNewModel.setOrderId("ORDERID" + uniqueID);
        paytmNewModel.setTnxAmount(etPrice.getText().toString());
        paytmNewModel.setWebSite("APPPROD");

        Call<PaytmCheckSum> call = retroClient.getChecksumNew(paytmNewModel);

        call.enqueue(new retrofit2.Callback<PaytmCheckSum>() {
            @Override
            public void onResponse(Call<PaytmCheckSum> call, Response<PaytmCheckSum> response) {
                // A reply with no parsed body, such as a non-2xx status, shows the HTTP message
                // and ends the flow without opening the payment page.
                if (response.body() == null) {
                    Toast.makeText(PaytmActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rebuilds the order ID and customer ID from the same prefixes and UUID used in
                // the request and rereads the amount field, so the SDK receives the values that
                // were signed.
                initializePaytmPayment(uniqueID, response.body().getResult().getCheckSum(), "ORDERID" + uniqueID, "CUSTOMER" + GlobalData.getInstance().getLogInDetailsModel().getId(), etPrice.getText().toString());
            }

            @Override
            public void onFailure(Call<PaytmCheckSum> call, Throwable t) {
                Toast.makeText(PaytmActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }



    private void initializePaytmPayment(String uniqueID, String checksumHash, String ORDER_ID, String CUST_ID, String TXN_AMOUNT) {

        //getting paytm service
        PaytmPGService Service = PaytmPGService.getProductionService();

        //creating a hashmap and adding all the values required
        HashMap<String, String> paramMap = new HashMap<>();

        // Every key other than CHECKSUMHASH must carry the same value that was sent for the
        // checksum, so changing a constant here needs the same change in generateCheckSum.
        paramMap.put("MID", "YOUR_MERCHANT_ID");
        paramMap.put("ORDER_ID", ORDER_ID);
        paramMap.put("CUST_ID", CUST_ID);
        paramMap.put("CHANNEL_ID", "WAP");
        paramMap.put("TXN_AMOUNT", TXN_AMOUNT);
        paramMap.put("WEBSITE", "APPPROD");
        // Repeats the UUID-based order reference that generateCheckSum put into the callback URL.
        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=ORDER_ID" + uniqueID);
        paramMap.put("CHECKSUMHASH", checksumHash);
        paramMap.put("INDUSTRY_TYPE_ID", "Retail109");

        //creating a paytm order object using the hashmap
        PaytmOrder order = new PaytmOrder(paramMap);

        //intializing the paytm service
        Service.initialize(order, null);

        //finally starting the payment transaction
        Service.startPaymentTransaction(this, true, true, this);

    }

    /**
     * Handles the SDK's final result. Only RESPCODE "01" forwards the details to the server; codes
     * 141, 227, 810, 8102 and 8103 each show a matching message, and any other code, or a null
     * bundle, does nothing visible.
     */
    @Override
    public void onTransactionResponse(Bundle bundle) {

        if (bundle != null) {
            if (bundle.getString("RESPCODE").equalsIgnoreCase("01")) {

                String strResp = bundle.toString();
                PaytmResponseModelTwo paymentResposeModel = new PaytmResponseModelTwo();

                // Copies each SDK result key into the server model, so the server gets the bank,
                // transaction and status fields exactly as the gateway returned them.
                paymentResposeModel.setBankName(bundle.getString("BANKNAME"));
                paymentResposeModel.setBankTnxId(bundle.getString("BANKTXNID"));
                paymentResposeModel.setCurrency(bundle.getString("CURRENCY"));
                paymentResposeModel.setGatewayName(bundle.getString("GATEWAYNAME"));
                paymentResposeModel.setMid(bundle.getString("MID"));
                paymentResposeModel.setOrderId(bundle.getString("ORDERID"));
                paymentResposeModel.setPaymentMode(bundle.getString("PAYMENTMODE"));
                paymentResposeModel.setRespCode(bundle.getString("RESPCODE"));
                paymentResposeModel.setRespMsg(bundle.getString("RESPMSG"));
                paymentResposeModel.setStatus(bundle.getString("STATUS"));
                paymentResposeModel.setTnxAmount(bundle.getString("TXNAMOUNT"));
                paymentResposeModel.setTnxDate(bundle.getString("TXNDATE"));
                paymentResposeModel.setTnxId(bundle.getString("TXNID"));
                paymentResposeModel.setRespCode(bundle.getString("RESPCODE"));

                // The server's reply, not the SDK result, decides whether the team list or the
                // balance screen opens.
                postPaytmRequest(paymentResposeModel);

            } else if (bundle.getString("RESPCODE").equalsIgnoreCase("141")) {
                Toast.makeText(this, "Transaction cancelled by customer after landing on Payment Gateway Page.", Toast.LENGTH_SHORT).show();
            } else if (bundle.getString("RESPCODE").equalsIgnoreCase("227")) {
                Toast.makeText(this, "Payment Failed due to a Bank Failure. Please try after some time.", Toast.LENGTH_SHORT).show();
            } else if (bundle.getString("RESPCODE").equalsIgnoreCase("810")) {
                Toast.makeText(this, "Page closed by customer after landing on Payment Gateway Page.", Toast.LENGTH_SHORT).show();
            } else if (bundle.getString("RESPCODE").equalsIgnoreCase("8102")) {
                Toast.makeText(this, "Transaction cancelled by customer post login. Customer had sufficient Wallet balance for completing transaction.", Toast.LENGTH_SHORT).show();

            } else if (bundle.getString("RESPCODE").equalsIgnoreCase("8103")) {
                Toast.makeText(this, "Transaction cancelled by customer post login. Customer had in-sufficient Wallet balance for completing transaction.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The SDK callbacks from here on only show the reported message; none of them retries or
     * restarts the payment.
     */
    @Override
    public void networkNotAvailable() {
        Toast.makeText(this, "Network error", Toast.LENGTH_LONG).show();
    }

    @Override
    public void clientAuthenticationFailed(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void someUIErrorOccurred(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressedCancelTransaction() {
        Toast.makeText(this, "Back Pressed", Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the cancel message with the bundle's string form appended.
     */
    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        Toast.makeText(this, s + bundle.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * Posts the successful payment details to the app server behind a progress dialog the user
     * can't cancel; every branch of both callbacks dismisses the dialog before showing a message.
     */
    public void postPaytmRequest(final PaytmResponseModelTwo paymentResposeModel) {
        final JavaApiService retroClient = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
        Call<PaytmResponseModel> call = retroClient.postPaytmResponseToServer(paymentResposeModel);
        final ProgressDialog progressDoalog = new ProgressDialog(PaytmActivity.this);
        progressDoalog.setTitle("Loading...");
        progressDoalog.setMessage("Please Wait");
        progressDoalog.setCancelable(false);
        progressDoalog.show();
        call.enqueue(new retrofit2.Callback<PaytmResponseModel>() {
            @Override
            public void onResponse(Call<PaytmResponseModel> call, Response<PaytmResponseModel> response) {
                if (response.body() == null) {
                    progressDoalog.dismiss();
                    Toast.makeText(PaytmActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On "success" the server's result text is shown and the next screen follows the
                // "typeofactivity" extra: the league flow opens MyTeamListActivity with type
                // "league" and the incoming "count" extra and keeps this screen, otherwise
                // AccountBalanceActivity opens and this screen finishes.
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    progressDoalog.dismiss();
                    Toast.makeText(PaytmActivity.this, response.body().getResult(), Toast.LENGTH_SHORT).show();
                    if (getIntent().getStringExtra("typeofactivity").equalsIgnoreCase("league")) {
                        Intent i = new Intent(PaytmActivity.this, MyTeamListActivity.class);
                        i.putExtra("type", "league");
                        i.putExtra("count", getIntent().getStringExtra("count"));
                        PaytmActivity.this.startActivity(i);
                    } else {
                        Intent i = new Intent(getApplicationContext(), AccountBalanceActivity.class);
                        PaytmActivity.this.startActivity(i);
                        finish();
                    }


                } else {
                    // Any other status shows the server's error message and stays on this screen.
                    progressDoalog.dismiss();
                    Toast.makeText(PaytmActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<PaytmResponseModel> call, Throwable t) {
                progressDoalog.dismiss();
                Toast.makeText(PaytmActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Counts the field's text up from 0 to the parsed count over 10 ms, writing each value in
     * turn; count must parse as an int, so "100" shows 0 and then climbs to 100.
     */
    private void startCountAnimation(final EditText tv, final String count) {
        ValueAnimator animator = ValueAnimator.ofInt(0, Integer.parseInt(count));
        animator.setDuration(10);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animation) {
                tv.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();
    }

    /**
     * super.onBackPressed() finishes this screen first; in the league flow ChooseLeagueactivity is
     * then opened, otherwise finish() is called again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getIntent().getStringExtra("typeofactivity").equalsIgnoreCase("league")) {
            Intent i = new Intent(PaytmActivity.this, ChooseLeagueactivity.class);
            PaytmActivity.this.startActivity(i);
        } else {
            finish();
        }
    }
}
