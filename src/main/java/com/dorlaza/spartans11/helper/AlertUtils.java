/*
 * Static helpers that put feedback on screen: alert dialogs built from HTML-formatted text with
 * optional positive and negative buttons, snackbars, toasts, a progress dialog and a progress
 * toast, plus showing and hiding the soft keyboard and sending a logout request. No state is kept
 * between calls; each method works only with the Context or View passed in. The dialog, snack and
 * toast methods show their widget at once, showProgressDialog shows its dialog and hands it back,
 * and showToastProgress returns its widget without showing it. Button clicks reach the caller
 * through OnAlertButtonClickListener as a single boolean, and several helpers swallow or log
 * exceptions so a failure leaves the screen as it was.
 */
package com.dorlaza.spartans11.helper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.LoginActivity;
import com.dorlaza.spartans11.model.AccountBalancePostData;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.dorlaza.spartans11.retrofit.RestResponse;

import net.steamcrafted.loadtoast.LoadToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertUtils {

    /**
     * Shows a dialog whose message is parsed as HTML, so tags such as <b> or <br> render instead
     * of appearing as text. A button is added only when its text is non-empty; with both texts
     * empty the dialog has no buttons and closes only by being cancelled, which never reaches the
     * listener. Clicking a button dismisses the dialog by the AlertDialog default and reports true
     * for positive, false for negative; a null listener just ignores clicks.
     */
    public static void showAlertMessage(@NonNull final Context context
            , String title, @NonNull String message, @Nullable String positiveText
            , @Nullable String negativeText
            , @Nullable final OnAlertButtonClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        builder.setMessage(Html.fromHtml(message));
        if (!TextUtils.isEmpty(positiveText))
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null)
                        listener.onAlertButtonClick(true);
                }
            });
        if (!TextUtils.isEmpty(negativeText))
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null)
                        listener.onAlertButtonClick(false);
                }
            });

        // create() is used instead of show() so the window can be changed before the dialog
        // appears.
        Dialog dialog = builder.create();
        try {
            // hide the status bar while the dialog is shown
            if (Build.VERSION.SDK_INT < 16) {
                // SYSTEM_UI_FLAG_FULLSCREEN exists only from API 16, so older devices fall back to
                // the window fullscreen flag.
                dialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
            } else {
                View decorView = dialog.getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } catch (Exception ex) {
            // A failure here, such as a dialog with no window, is only logged; the dialog is still
            // shown without the fullscreen change.
            Logger.e("showAlertMessage noStatus", ex.getMessage() + " ");
        }
        dialog.show();


    }

    /**
     * Same button handling as the first variant, but the caller decides whether the dialog can be
     * cancelled, and no fullscreen change is made. With cancelable false and both button texts
     * empty, nothing in this method gives the user a way to close the dialog.
     */
    public static void showAlertMessage(@NonNull final Context context,
                                        final boolean cancelable, String title, @NonNull String message, @Nullable String positiveText
            , @Nullable String negativeText
            , @Nullable final OnAlertButtonClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        builder.setCancelable(cancelable);
        builder.setMessage(Html.fromHtml(message));
        if (!TextUtils.isEmpty(positiveText))
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null)
                        listener.onAlertButtonClick(true);
                }
            });
        if (!TextUtils.isEmpty(negativeText))
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null)
                        listener.onAlertButtonClick(false);
                }
            });
        builder.show();
    }

    /**
     * Message-only dialog with an optional title and no buttons, so it closes only by being
     * cancelled; the message is rendered as HTML like the other variants.
     */
    public static void showAlertMessage(Context context, String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        builder.setMessage(Html.fromHtml(message));
        builder.show();

    }

    /**
     * show a snack with white centered text on the accent colored background
     *
     * @param context context used to resolve the background color
     * @param view    {@link View} through which snack will show
     * @param msg     msg to be show
     */
    public static void showSnack(Context context, View view, String msg) {
        // Any exception, for example Snackbar.make finding no suitable parent for the view, is
        // swallowed and the snack simply does not appear.
        try {

            // Empty or null text returns early, so no blank snack is shown.
            if (TextUtils.isEmpty(msg))
                return;
            Snackbar snackbar = Snackbar
                    .make(view, msg, Snackbar.LENGTH_LONG);

            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            // The color is resolved from the given context rather than from the view, so any
            // Context with the app's resources works.
            sbView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
            snackbar.show();

        } catch (Exception ex) {

        }
    }

    /**
     * Callback for the button dialogs above; it is called from the button's click handler, so it
     * runs on the UI thread.
     */
    public interface OnAlertButtonClickListener {
        /**
         * @param isPositiveButton true if the positive button was clicked,
         *                         false if the negative button was clicked
         */
        public void onAlertButtonClick(boolean isPositiveButton);
    }

    public static void showToast(Context context, String msg) {
        try {
            // Failures, such as calling from a thread without a Looper, are logged instead of
            // thrown.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Logger.e("alertUtils showToast ex", ex.getMessage() + "");
        }
    }

    /**
     * Returns the dialog already showing; the caller owns it and must dismiss it. Outside touches
     * cannot cancel it, but back still can, since cancelable is left at its default.
     */
    public static ProgressDialog showProgressDialog(Context context, String message) {
        ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(message);
        pDialog.show();
        return pDialog;
    }


    /**
     * Uses the framework AlertDialog, not the support one, with a single Ok button that only
     * dismisses. The animation style is set between create() and show(), when the window exists
     * and before the dialog first appears.
     */
    public static void showAlert(String message, final Context context) {

        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(context);
        builder1.setMessage(message);
        builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog alert1 = builder1.create();
        alert1.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        alert1.show();
    }

    /**
     * Same as showAlert with a fixed Error title.
     */
    public static void showAlertInternet(String message, final Context context) {

        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(context);
        builder1.setTitle("Error");
        builder1.setMessage(message);
        builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog alert1 = builder1.create();
        alert1.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        alert1.show();
    }

    /**
     * Not cancelable, so the Login button is the only way out of this dialog.
     */
    public static void showAlertSessionExpired(String message, final Context context) {

        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(context);
        builder1.setTitle("Session Expire Warning");
        builder1.setCancelable(false);
        builder1.setMessage(message);
        builder1.setPositiveButton("Login", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK empties the current task so back cannot return to
                // screens from the expired session; NEW_TASK also lets a non-Activity context
                // start the activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);

            }
        });
        android.app.AlertDialog alert1 = builder1.create();
        alert1.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        alert1.show();
    }

    /**
     * Hides the keyboard for currentFocus's window; a null view throws inside the try and is
     * ignored, leaving the keyboard as it was.
     */
    public static void hideInputMethod(Context activity, View currentFocus) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (null != imm)
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        } catch (Exception ex) {
        }
    }

    public static void showInputMethod(Context activity, View currentFocus) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system
            // may decline to show the keyboard.
            if (null != imm)
                imm.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception ex) {
        }
    }


    /**
     * Builds and styles a LoadToast from app color resources but does not show it; the caller must
     * show it.
     */
    public static LoadToast showToastProgress(Context activity, String msg) {
        LoadToast lt = new LoadToast(activity);
        lt.setText(msg);
        lt.setProgressColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        lt.setTextColor(activity.getResources().getColor(R.color.green));
        lt.setBackgroundColor(activity.getResources().getColor(R.color.appGrayDivider));
        TypedValue tv = new TypedValue();
        // Moves the toast below the action bar: actionBarSize is resolved to pixels and 100 pixels
        // are added, so a 56dp bar at density 2.0 gives 112 px and a translationY of 212. If the
        // theme lacks the attribute, the toast keeps its default position.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
            lt.setTranslationY(100 + actionBarHeight);
        }
        return lt;
    }

    /**
     * Sends the logout request asynchronously; a response is ignored, and a failure shows the
     * throwable's message as a short toast on the given context.
     */
    public static void signOut(final String userId, final Context context) {
        AccountBalancePostData postData = new AccountBalancePostData();
        postData.setUserid(userId);

        Call<RestResponse> restResponseCall = JavaRestServiceWithoutContentType.createService(JavaApiService.class).logout();
        restResponseCall.enqueue(new Callback<RestResponse>() {

            @Override
            public void onResponse(Call<RestResponse> call, Response<RestResponse> response) {
            }

            @Override
            public void onFailure(Call<RestResponse> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
