package com.dorlaza.spartans11.account;

import android.app.Activity;
import android.content.Intent;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.LoginActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.activity.RegisterActivity;
import com.facebook.FacebookActivity;
import com.facebook.internal.CallbackManagerImpl;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J03, J04, J08: Facebook and Google sign-in. Their services can't be reached: the buttons must reach the
 * SDKs' sign-in screens, and a Google account handed back through the SDK's own result intent must log in
 * or sign up against the stand-in backend. (Facebook's answer needs its Graph "me" call, which can't run.)
 */
public class SocialTest extends AccountTestCase {

    @Test
    public void j03_facebookLogin_startsFacebookLoginScreen() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.lay_fb);
        ShadowActivity.IntentForResult started = startedForResult(login);
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), started.requestCode);   // answered through callbackManager
    }

    @Test
    public void j04_googleLogin_signedInAccountLogsIn() throws Exception {
        String email = newEmail();
        signUp(email, PASSWORD);
        openMailLink(email, "");
        setTeam(email);
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.lay_google);
        googleAnswers(login, email);
        waitForScreen(login);
        NavMainActivityV2 main = follow(login, NavMainActivityV2.class);
        assertEquals(email, text(main, R.id.userEmail));
    }

    @Test
    public void j08_signUpWithGoogleOrFacebook_needsTermsThenRegistersSocialAccount() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        tap(register, R.id.lay_google);
        assertEquals("Please indicate that you accept terms and conditions", snackbar(register));
        assertNull(shadowOf(register).getNextStartedActivityForResult());

        tap(register, R.id.cb_tc);
        tap(register, R.id.lay_fb);
        assertEquals(FacebookActivity.class.getName(), startedForResult(register).intent.getComponent().getClassName());
        tap(register, R.id.lay_google);
        String email = newEmail();
        googleAnswers(register, email);
        assertAlert("Registered successfully. Please log in");
        confirmAlert();
        assertStartedFresh(register, LoginActivity.class);
        assertEquals("t", call("POST", "/Spartans/login", null, "{\"email\":\"" + email + "\",\"loginType\":\"social\"}")
                .getAsJsonObject("result").get("emailVerifyFlag").getAsString());
    }

    /** The SDK screen the app started for a result (taken off the started-screens list as well). */
    private static ShadowActivity.IntentForResult startedForResult(Activity screen) {
        shadowOf(screen).getNextStartedActivity();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** Google's sign-in screen was asked for (request 121) and answers with a signed-in account. */
    private static void googleAnswers(Activity screen, String email) throws Exception {
        ShadowActivity.IntentForResult started = startedForResult(screen);
        assertEquals(SignInHubActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(121, started.requestCode);
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g" + email.hashCode() + "\",\"email\":\""
                + email + "\",\"givenName\":\"Gina\",\"displayName\":\"Gina Test\",\"expirationTime\":\"4102444800\","
                + "\"obfuscatedIdentifier\":\"o1\",\"grantedScopes\":[\"email\",\"profile\"]}");
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        idle();
    }
}
