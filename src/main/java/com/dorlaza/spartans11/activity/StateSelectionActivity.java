/*
 * Lets the user enter a team name and pick a state from a server-supplied list, then posts both
 * and opens the main screen. onCreate wires the toolbar and submit button and starts
 * StatesListService. That callback fills the spinner through StatesAdapter and installs a
 * selection listener that sets stateName and countryId. The submit handler reads countryId, so it
 * depends on the list having loaded and an item having been selected. For three fixed ids it shows
 * showAlertMessage instead of posting; otherwise postStateAndTeamData sends the pair and, on
 * success, saves the state and team name to the "prefs" preferences. Both back routes return to
 * LoginActivity on a cleared task.
 */
package com.dorlaza.spartans11.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.editprofile.TeamNameAndState;
import com.dorlaza.spartans11.model.stateslist.StatesModel;
import com.dorlaza.spartans11.model.stateslist.StatesResponseModel;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.dorlaza.spartans11.retrofit.RestResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StateSelectionActivity extends AppCompatActivity {
    Spinner spinnerState;
    EditText etName;
    Button btnSubmit;
    ProgressDialog pDialog=null;
    /**
     * Replaced wholesale by the server result; the selection listener indexes into it by spinner
     * position, so it must stay the same list the adapter was built from.
     */
    ArrayList<StatesModel> statesList = new ArrayList<>();
    private Context mContext = this;
    /**
     * stateName and countryId are written only by the spinner listener, and countryId holds the
     * selected entry's getStateId value; selectedStateName is read fresh on each submit.
     */
    String stateName, selectedStateName,countryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_selection);

        spinnerState = findViewById(R.id.sp_state);

        etName = findViewById(R.id.et_name);
Toolbar toolbar =(Toolbar)findViewById(R.id.toolbar);
        // The toolbar arrow does the same as onBackPressed: LoginActivity starts as the root of a
        // new task, so this screen can't be returned to.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        StatesListService();


        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // getSelectedItem returns the StatesModel from the adapter's getItem; its toString
                // is used only to test for emptiness, and a spinner with no items yields null,
                // mapped to "".
                selectedStateName= spinnerState.getSelectedItem() == null ? "" : spinnerState.getSelectedItem().toString();
                // Checks run in order (team name, state, restricted id, connectivity), and the
                // first failing one shows its message and stops the submit.
                if(etName.getText().toString().trim().isEmpty())
                {
                 AlertUtils.showSnack(StateSelectionActivity.this,etName,"Team Name Required");
                }
                else if(selectedStateName.length()==0)
                {
                    AlertUtils.showSnack(StateSelectionActivity.this,spinnerState,"Please Select State");
                }
                else if(countryId.equalsIgnoreCase("4")||countryId.equalsIgnoreCase("26")||countryId.equalsIgnoreCase("32")) {
                    showAlertMessage();
                }
                else
                {
                    if (NetworkUtils.isInNetwork(StateSelectionActivity.this)){
                        // The name is trimmed before sending, so "  Lions " is posted as "Lions".
                        postStateAndTeamData(countryId, etName.getText().toString().trim());

                    } else {
                        AlertUtils.showAlertInternet(getString(R.string.no_internet), StateSelectionActivity.this);
                    }

                }

            }
        });

    }

    /**
     * Loads the states asynchronously; Retrofit delivers the callback on the main thread, so the
     * spinner can be updated directly inside it.
     */
    private void StatesListService() {
        JavaApiService apiService = JavaRestServiceWithoutContentType.createService(JavaApiService.class);
        Call<StatesResponseModel> call = apiService.getStatesList();
        call.enqueue(new Callback<StatesResponseModel>() {
            @Override
            public void onResponse(Call<StatesResponseModel> call, Response<StatesResponseModel> response) {
                // A null body occurs on a non-2xx response, in which case only the HTTP status
                // message is shown.
                if (response.body() == null) {
                    Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getStatus().equalsIgnoreCase("success")) {

                    statesList = response.body().getResult();
                    spinnerState = findViewById(R.id.sp_state);
                    StatesAdapter adapter = new StatesAdapter(mContext, statesList);
                    spinnerState.setAdapter(adapter);

                    // The listener is attached only after the adapter, so stateName and countryId
                    // stay unset until the spinner reports a selection.
                    spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                    {
                        stateName=statesList.get(position).getStateName();
                        countryId=statesList.get(position).getStateId();
                    }
                        public void onNothingSelected(AdapterView<?> parent)
                        {}
                    });

                } else {
                    // On a non-success status, this error code additionally triggers the session
                    // alert; the server's error message is toasted in both cases.
                    if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                        Utility.sessionAlert(StateSelectionActivity.this);
                    }
                    Toast.makeText(mContext, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StatesResponseModel> call, Throwable t) {
                Toast.makeText(StateSelectionActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

 /**
  * Shares the same list with ArrayAdapter so the item count and getItem agree; both the closed
  * view and the drop-down rows show the state name in black.
  */
 private class StatesAdapter extends ArrayAdapter<StatesModel> {
        private Context mContext;
        ArrayList<StatesModel> mStatesList;

        StatesAdapter(Context context, ArrayList<StatesModel> statesList) {
            super(context, R.layout.states_spinner_drop_down, statesList);
            this.mContext = context;
            this.mStatesList = statesList;
        }

@Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // super.getView is ArrayAdapter's own implementation, which builds the row from the
            // layout passed to the constructor, not the getView override below; the text it sets
            // is then replaced with the state name.
            TextView label = (TextView) super.getView(position, convertView, parent);
            if (label == null) {
                label = new TextView(mContext);
            }
            label.setTextColor(Color.BLACK);
            label.setText(mStatesList.get(position).getStateName());
            return label;
        }


        @Override
        public StatesModel getItem(int position) {
            return mStatesList.get(position);
        }

@Override
        public View getView(final int position, View vi, ViewGroup parent) {
            if (vi == null) {
                // Inflated with a null parent, so layout params from the XML root are not applied;
                // convertView is reused when the spinner supplies one.
                vi = LayoutInflater.from(mContext).inflate(R.layout.states_spinner_drop_down, null);
            }
            TextView textView = vi.findViewById(R.id.tv_state_name);
            textView.setTextColor(Color.BLACK);
            textView.setText(mStatesList.get(position).getStateName());
            return vi;
        }
    }

    @SuppressLint("ApplySharedPref")
    public void postStateAndTeamData(String countryId, String teamName) {

        SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
        TeamNameAndState obj = new TeamNameAndState();
        obj.setTeamName(teamName);
        obj.setCountryId(countryId);

        JavaApiService jApi = JavaRestServiceWithoutContentType.createService(JavaApiService.class);

        // The success path stores stateName from the spinner listener rather than the countryId
        // parameter, together with the team name.
        jApi.teamNameAndStateNamePostData(obj).enqueue(new Callback<RestResponse>()
        {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {

                if (response.body() == null) {
                    Toast.makeText(StateSelectionActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getStatus().equalsIgnoreCase("success"))
                {
                    SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
                    editor.putString("statename",stateName);
                    editor.putString("teamname",teamName);
                    // commit writes synchronously before the next activity starts, so it sees the
                    // new values; the SuppressLint on this method covers the warning this raises
                    // in favour of apply.
                    editor.commit();
                    Intent intent = new Intent(getApplicationContext(), NavMainActivityV2.class);
                    // The flags make the main screen the root of a new task, removing this screen
                    // and the login screen from the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else
                {
                    // For this error code the session is ended: sign-out is called with the stored
                    // user id, the login flag and saved sign-in object are cleared, and a
                    // session-expired alert is shown.
                    if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02"))
                    {
                        SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
                        AlertUtils.signOut(preferences.getString("userid", ""), StateSelectionActivity.this);

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("isLogedIn", false);
                        editor.putString("signinObj", null);
                        editor.commit();

                        AlertUtils.showAlertSessionExpired(getString(R.string.session_expired), StateSelectionActivity.this);
                    } else {
                        Toast.makeText(StateSelectionActivity.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t)
            {
                Toast.makeText(StateSelectionActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void showAlertMessage()
  {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Html.fromHtml renders the state name in red; stateName comes from the spinner's current
        // selection.
        builder.setMessage(Html.fromHtml("Sorry,if your current residence " + " and/or bank account is from " + " <font color=\"#ff0000\">" + stateName + "</font>" + " you cannot participate in the cash contest on Spartans11"));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed finishes this activity first, then LoginActivity is launched as a
        // fresh task.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


}
