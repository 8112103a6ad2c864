/*
 * The activity is the app's main screen after login. It records a logged-in flag in the "prefs"
 * store, wraps its layout in a left sliding menu filled with the user's avatar, name and menu
 * rows, and shows a DashboardFragment in content_frame. It then asks the server whether the
 * account is verified, which decides the label of one menu row. A single shared click listener
 * sends each menu row and header icon to another activity by view id. Avatar upload, verification
 * lookup and sign-out each enqueue one asynchronous Retrofit call and report outcomes by toast.
 */
package com.dorlaza.spartans11.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.fragment.DashboardFragment;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.PreferenceHelper;
import com.dorlaza.spartans11.model.AccountBalancePostData;
import com.dorlaza.spartans11.model.GetVerifyDetails;
import com.dorlaza.spartans11.retrofit.ApiService;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.dorlaza.spartans11.retrofit.RestResponse;
import com.dorlaza.spartans11.retrofit.RestService;
import com.yarolegovich.slidingrootnav.SlideGravity;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavMainActivityV2 extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * Created in initDrawer and used by both the toolbar toggle and the Matches row, so initDrawer
     * must run before any of those clicks can happen.
     */
    private SlidingRootNav slidingRootNav;
    TextView toolbarTitle;
    /**
     * The private "prefs" file, opened in onCreate before initDrawer reads the avatar number, team
     * name, email and contact from it.
     */
    SharedPreferences prefs;
    /**
     * Cleared completely when the logout row is tapped, before the "prefs" file is edited.
     */
    PreferenceHelper preferenceHelper;
    FragmentManager fm;
    /**
     * Holds the avatar dialog most recently built by customdialog; every avatar click handler
     * dismisses the dialog through this field rather than through a local.
     */
    AlertDialog alertDialogProcessIssue;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_main_v2);
        preferenceHelper = PreferenceHelper.getInstance(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        prefs = this.getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Written with commit, which writes synchronously, so the flag is stored before the rest
        // of startup; the logout branch sets it back to false.
        editor.putBoolean("isLogedIn", true);
        editor.commit();
        prefs.getBoolean("isLogedIn", true);
        // Must follow setContentView, because inject wraps the content already set, and must
        // follow the prefs assignment, because initDrawer reads prefs directly.
        initDrawer();
        // The default navigation icon is removed; the custom holder_menu view inside the toolbar
        // toggles the drawer instead.
        toolbar.setNavigationIcon(null);
        LinearLayout holderMenu = (LinearLayout) toolbar.findViewById(R.id.holder_menu);
        holderMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle: an open menu is closed, a closed one is opened, both animated.
                if (slidingRootNav.isMenuOpened()) {
                    slidingRootNav.closeMenu(true);
                } else {
                    slidingRootNav.openMenu(true);
                }
            }
        });

        toolbar.inflateMenu(R.menu.toolbar_logo_menu);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);
        fm = getSupportFragmentManager();
        DashboardFragment fragment;

            fragment = new DashboardFragment();

            // replace leaves content_frame holding only this dashboard; after a recreation it also
            // takes the place of any fragment the manager restored there.
            fm.beginTransaction()
                    .replace(R.id.content_frame, fragment)
                    .commit();

        // The verify-account row gets its label and click listener only when this call succeeds,
        // so until the reply arrives that row does not react to taps.
        getVerifyDetails();

    }

    /**
     * Shared by the header icons and every menu row, dispatching on the clicked view's id; an id
     * with no case does nothing. imgAmount and holder_balance both open AccountBalanceActivity.
     */
    View.OnClickListener navMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        new Bundle();
        switch(view.getId()){
            case R.id.holder_referrals:
                startActivity(new Intent(getApplicationContext(), ReferralActivity.class));
                break;
            case R.id.holder_notifications:
                startActivity(new Intent(getApplicationContext(), NotificationsActivity.class));
                break;
            case R.id.holder_invitefriends:
                startActivity(new Intent(getApplicationContext(), InviteFriendsActivity.class));
                break;
            case R.id.imgSetting:
                startActivity(new Intent(getApplicationContext(), SettingActivity.class));
                break;
            case R.id.holder_fantasypoints:
                startActivity(new Intent(getApplicationContext(), FantasyPointsSystemActivity.class));
                break;
            case R.id.imgProfile:
                startActivity(new Intent(getApplicationContext(), UserDetailsChangedActivity.class));
                break;
            case R.id.imgAmount:
                startActivity(new Intent(getApplicationContext(), AccountBalanceActivity.class));
                break;
            case R.id.holder_balance:
                startActivity(new Intent(getApplicationContext(), AccountBalanceActivity.class));
                break;
            case R.id.holder_addfunds:
                // The payment screen is opened with an empty amount and "account" as its
                // typeofactivity extra.
                Intent paytmIntent = new Intent(NavMainActivityV2.this,PaytmActivity.class);
                paytmIntent.putExtra("amount", "");
                paytmIntent.putExtra("typeofactivity", "account");
                startActivity(paytmIntent);
                break;
            // Logout order: clear the helper's preferences, call AlertUtils.signOut, read userid
            // from prefs and send it to the server, then mark logged out. Reading userid here
            // works because neither the helper clear nor the later editor touches the userid key
            // in "prefs".
            case R.id.holder_logout:
                preferenceHelper.edit().clear().commit();
                AlertUtils.signOut("", NavMainActivityV2.this);
                SharedPreferences sharedPreference = getSharedPreferences("prefs", MODE_PRIVATE);
                String sharedData = sharedPreference.getString("userid", "");
                // Enqueued asynchronously; the code below does not wait for the server's answer.
                signOut(sharedData);
                SharedPreferences.Editor editor = sharedPreference.edit();
                editor.putBoolean("isLogedIn", false);
                String siginObj = null;
                // Putting null for a key in SharedPreferences removes that key, so the stored
                // signinObj is deleted on commit.
                editor.putString("signinObj", siginObj);
                editor.commit();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK finishes every activity in the current task,
                // so Back from the login screen cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            // The target depends on the row label set by getVerifyDetails: "Verify Account"
            // (compared ignoring case) opens VerifyAccountActivity, and any other label, such as
            // "WithDraw", opens WithDrawAmountActivity.
            case R.id.holder_verifyaccount:
                LinearLayout rootAddFunds = (LinearLayout) findViewById(R.id.holder_verifyaccount);
                TextView lbltxt = (TextView) rootAddFunds.findViewById(R.id.menuTitle);
                String widthdraw = lbltxt.getText().toString();
                if(widthdraw.equalsIgnoreCase("Verify Account")){
                startActivity(new Intent(getApplicationContext(), VerifyAccountActivity.class));
                }else{
                    startActivity(new Intent(getApplicationContext(), WithDrawAmountActivity.class));
                }
                break;
            case R.id.holder_league:
                Intent intentLeague = new Intent(getApplicationContext(), HistoryActivity.class);
                // The history screen is told through is_league=true to open in its league mode.
                intentLeague.putExtra("is_league", true);
                startActivity(intentLeague);
                break;
            case R.id.holder_matches:
                // The dashboard is already the content, so Matches only closes the drawer.
                slidingRootNav.closeMenu(true);
                break;

        }
        }
    };

    /**
     * Builds the left drawer. The content scales to 70% and moves over a 200 drag distance, and
     * stays clickable while the menu is open. inject wraps the activity's content view with the
     * menu layout, which is why the findViewById calls below can reach views of layout_nav_menu.
     */
    private void initDrawer() {
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuLayout(R.layout.layout_nav_menu)
                .withDragDistance(200)
                .withRootViewScale(0.7f)
                .withRootViewElevation(10)
                .withRootViewYTranslation(4)
                .withMenuOpened(false)
                .withMenuLocked(false)
                .withGravity(SlideGravity.LEFT)
                .withContentClickableWhenMenuOpened(true)
                .inject();
        final ImageView userImage = (ImageView) findViewById(R.id.userImg);
        TextView userName = (TextView) findViewById(R.id.userName);
        TextView userEmail = (TextView) findViewById(R.id.userEmail);

            // Avatar numbers "1" to "4" map to the same four drawables, in the same order, as
            // customdialog and postAvthar; any other value, including a missing key read as "",
            // keeps the layout's default image.
            if(prefs.getString("user_profile_pic", "").equalsIgnoreCase("1")){
                userImage.setImageResource(R.drawable.avatar_one);
            }else if(prefs.getString("user_profile_pic", "").equalsIgnoreCase("2")){
                userImage.setImageResource(R.drawable.avatar_two);
            }else if(prefs.getString("user_profile_pic", "").equalsIgnoreCase("3")){
                userImage.setImageResource(R.drawable.avatarm_one);
            }else if(prefs.getString("user_profile_pic", "").equalsIgnoreCase("4")){
                userImage.setImageResource(R.drawable.avatarm_two);
            }

        // Tapping the header avatar opens the picker dialog with this ImageView, so a choice
        // updates the header immediately.
        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customdialog(userImage);
            }
        });
        userName.setText(prefs.getString("teamname", ""));
        if (prefs.getString("email", "") != null) {
            // The email shows only when it has at least two characters; otherwise the contact
            // value shows, so an empty email "" falls back to contact.
            if (prefs.getString("email", "").length() > 1) {
                userEmail.setText(prefs.getString("email", ""));
            } else {
                userEmail.setText(prefs.getString("contact", ""));
            }
        }else{
            userEmail.setText(prefs.getString("contact", ""));
        }
        ImageView imgProfile = (ImageView) findViewById(R.id.imgProfile);
        imgProfile.setOnClickListener(navMenuClickListener);

        ImageView imgAmount = (ImageView) findViewById(R.id.imgAmount);
        imgAmount.setOnClickListener(navMenuClickListener);

        ImageView imgSetting = (ImageView) findViewById(R.id.imgSetting);
        imgSetting.setOnClickListener(navMenuClickListener);

        // Each menu row is the same row layout holding a menuImage and a menuTitle; setup fills in
        // the icon and title and attaches the shared listener. The verify-account row's title is
        // later read back to pick its target.
        LinearLayout rootBalance = (LinearLayout) findViewById(R.id.holder_balance);
        ImageView iconBalance = (ImageView) rootBalance.findViewById(R.id.menuImage);
        iconBalance.setImageResource(R.drawable.balanceicon);
        TextView lbProfile = (TextView) rootBalance.findViewById(R.id.menuTitle);
        lbProfile.setText("Balance");
        rootBalance.setOnClickListener(navMenuClickListener);

        LinearLayout rootAddFunds = (LinearLayout) findViewById(R.id.holder_addfunds);
        ImageView iconAddFunds = (ImageView) rootAddFunds.findViewById(R.id.menuImage);
        iconAddFunds.setImageResource(R.drawable.addcashicon);
        TextView lbAddFunds = (TextView) rootAddFunds.findViewById(R.id.menuTitle);
        lbAddFunds.setText("Add Funds");
        rootAddFunds.setOnClickListener(navMenuClickListener);

        LinearLayout rootReferrals = (LinearLayout) findViewById(R.id.holder_referrals);
        ImageView iconReferrals = (ImageView) rootReferrals.findViewById(R.id.menuImage);
        iconReferrals.setImageResource(R.drawable.referrals);
        TextView lbReferrals = (TextView) rootReferrals.findViewById(R.id.menuTitle);
        lbReferrals.setText("Referrals");
        rootReferrals.setOnClickListener(navMenuClickListener);

        LinearLayout rootInviteFriends = (LinearLayout) findViewById(R.id.holder_invitefriends);
        ImageView iconInviteFriends = (ImageView) rootInviteFriends.findViewById(R.id.menuImage);
        iconInviteFriends.setImageResource(R.drawable.invitefriendicon);
        TextView lbInviteFriends = (TextView) rootInviteFriends.findViewById(R.id.menuTitle);
        lbInviteFriends.setText("Invite Friends");
        rootInviteFriends.setOnClickListener(navMenuClickListener);

        LinearLayout rootNotifications = (LinearLayout) findViewById(R.id.holder_notifications);
        ImageView iconNotifications = (ImageView) rootNotifications.findViewById(R.id.menuImage);
        iconNotifications.setImageResource(R.drawable.notifications);
        TextView lbNotifications = (TextView) rootNotifications.findViewById(R.id.menuTitle);
        lbNotifications.setText("Notifications");
        rootNotifications.setOnClickListener(navMenuClickListener);

        LinearLayout rootLeague = (LinearLayout) findViewById(R.id.holder_league);
        ImageView iconLeague = (ImageView) rootLeague.findViewById(R.id.menuImage);
        iconLeague.setImageResource(R.drawable.myleaguesicon);
        TextView lbLeague = (TextView) rootLeague.findViewById(R.id.menuTitle);
        lbLeague.setText("My Leagues");
        rootLeague.setOnClickListener(navMenuClickListener);

        // The logout row keeps the icon and title from its layout; only the listener is attached
        // here.
        LinearLayout rootLogout = (LinearLayout) findViewById(R.id.holder_logout);
        rootLogout.setOnClickListener(navMenuClickListener);


        LinearLayout rootMatches = (LinearLayout) findViewById(R.id.holder_matches);
        ImageView iconMatches = (ImageView) rootMatches.findViewById(R.id.menuImage);
        iconMatches.setImageResource(R.drawable.matchesicon);
        TextView lbMatches = (TextView) rootMatches.findViewById(R.id.menuTitle);
        lbMatches.setText("Matches");
        rootMatches.setOnClickListener(navMenuClickListener);

        LinearLayout rootFantasyPoints = (LinearLayout) findViewById(R.id.holder_fantasypoints);
        ImageView iconPointss = (ImageView) rootFantasyPoints.findViewById(R.id.menuImage);
        iconPointss.setImageResource(R.drawable.myleague);
        TextView lbPointss = (TextView) rootFantasyPoints.findViewById(R.id.menuTitle);
        // The title ends with a trailing space as written.
        lbPointss.setText("Fantasy Points System ");
        rootFantasyPoints.setOnClickListener(navMenuClickListener);

    }

    /**
     * Shows four avatar choices. Each tap sets the passed ImageView, sends the number with
     * postAvthar and dismisses the dialog. The header changes at once, while prefs stores the
     * number only after the server reports success. For example, tapping image_three shows
     * avatarm_one and posts "3".
     */
    public void customdialog(final ImageView imageView){
        final int[] imgblogo = {R.drawable.avatar_one,R.drawable.avatar_two,R.drawable.avatarm_one,R.drawable.avatarm_two};
     final AlertDialog.Builder Dialog = new AlertDialog.Builder(NavMainActivityV2.this);
        View viewimg = LayoutInflater.from(NavMainActivityV2.this).inflate(R.layout.images_user, null);
        Dialog.setView(viewimg);
        final ImageView imgOne = (ImageView) viewimg.findViewById(R.id.image_one);
        ImageView imageTwo = (ImageView) viewimg.findViewById(R.id.image_two);
        ImageView imgThree = (ImageView) viewimg.findViewById(R.id.image_three);
        ImageView imgFour = (ImageView) viewimg.findViewById(R.id.image_four);
        imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
           imageView.setImageResource(R.drawable.avatar_one);
                postAvthar("1");

                alertDialogProcessIssue.dismiss();
            }
        });
        imageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

           imageView.setImageResource(R.drawable.avatar_two);
                postAvthar("2");
                alertDialogProcessIssue.dismiss();
            }
        });
        imgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            imageView.setImageResource(R.drawable.avatarm_one);
                postAvthar("3");
                alertDialogProcessIssue.dismiss();
            }
        });
        imgFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
           imageView.setImageResource(R.drawable.avatarm_two);
                postAvthar("4");
                alertDialogProcessIssue.dismiss();
            }
        });

        // Assigned before show, so the field already refers to this dialog when any image's click
        // handler dismisses it.
        alertDialogProcessIssue = Dialog.create();

        alertDialogProcessIssue.show();
    }

    /**
     * Back closes this activity directly instead of using the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
        return;
    }

    /**
     * Sends the chosen number as the profile id. A null body toasts the HTTP message. Status
     * "success" (any case) toasts the result and commits user_profile_pic, so the next initDrawer
     * shows that avatar. Any other status toasts the server's error message, and a transport
     * failure toasts the throwable's message.
     */
    public void postAvthar( final String userImageNo) {
        AccountBalancePostData postData = new AccountBalancePostData();
        postData.setProfileId(userImageNo);
        Call<RestResponse> call = JavaRestServiceWithoutContentType.createService(JavaApiService.class).postAvthar(postData);
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
                if (response.body() == null) {
                    Toast.makeText(NavMainActivityV2.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    Toast.makeText(NavMainActivityV2.this, response.body().getResult(), Toast.LENGTH_SHORT).show();

                    SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("user_profile_pic", userImageNo);
                    editor.commit();

                } else {
                    Toast.makeText(NavMainActivityV2.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                Toast.makeText(NavMainActivityV2.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Asks the server for the verification state and relabels the holder_verifyaccount row. A
     * result status of "notverified" gives "Verify Account", and any other successful result gives
     * "WithDraw". Both cases use the same icon and the shared listener. The row's label then
     * decides which activity the listener opens.
     */
    public void getVerifyDetails() {

        Call<GetVerifyDetails> call = JavaRestServiceWithoutContentType.createService(JavaApiService.class).getVerfiyDetails();
        call.enqueue(new Callback<GetVerifyDetails>() {
            @Override
            public void onResponse(Call<GetVerifyDetails> call, Response<GetVerifyDetails> response) {
                // With no body, such as an error response, only the HTTP message is shown and the
                // menu row is left unset.
                if (response.body() == null) {
                    Toast.makeText(NavMainActivityV2.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    if (response.body().getResult().getStatus().equalsIgnoreCase("notverified")) {

                        LinearLayout rootVerifyAccount = (LinearLayout) findViewById(R.id.holder_verifyaccount);
                        ImageView iconVerifyAccount = (ImageView) rootVerifyAccount.findViewById(R.id.menuImage);
                        iconVerifyAccount.setImageResource(R.drawable.verifyaccounticon);
                        TextView lbVerifyAccount = (TextView) rootVerifyAccount.findViewById(R.id.menuTitle);
                        lbVerifyAccount.setText("Verify Account");
                        rootVerifyAccount.setOnClickListener(navMenuClickListener);

                    }else{

                        LinearLayout rootVerifyAccount = (LinearLayout) findViewById(R.id.holder_verifyaccount);
                        ImageView iconVerifyAccount = (ImageView) rootVerifyAccount.findViewById(R.id.menuImage);
                        iconVerifyAccount.setImageResource(R.drawable.verifyaccounticon);
                        TextView lbVerifyAccount = (TextView) rootVerifyAccount.findViewById(R.id.menuTitle);
                        lbVerifyAccount.setText("WithDraw");
                        rootVerifyAccount.setOnClickListener(navMenuClickListener);

                    }
                } else {
                    // Error code SpartansVAL02 additionally raises the session alert, and the
                    // error message toast follows in every failed-status case.
                    if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                        Utility.sessionAlert(NavMainActivityV2.this);
                    }
                    Toast.makeText(NavMainActivityV2.this, response.body().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<GetVerifyDetails> call, Throwable t) {
                Toast.makeText(NavMainActivityV2.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the user id to the signout endpoint through RestService and ApiService, while the
     * other calls here use JavaRestServiceWithoutContentType and JavaApiService. Any response is
     * ignored and only a transport failure shows a toast.
     */
    public void signOut(final String txtmobile) {
        AccountBalancePostData postData = new AccountBalancePostData();
        postData.setUserid(txtmobile);
        Call<RestResponse> call = RestService.createService(ApiService.class).signout(postData);
        call.enqueue(new Callback<RestResponse>() {
            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {

            }
            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                Toast.makeText(NavMainActivityV2.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }
}
