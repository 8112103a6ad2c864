/*
 * Provides static Android helpers. checkPermission asks for camera access, then for
 * external-storage read access, one permission per call, and returns true only when both are
 * already granted or the device runs below API 23. sessionAlert signs the stored user out, clears
 * the saved login state and then shows the session-expired alert. GenerateSnackbar shows a long
 * snackbar and restyles one specific message. The request codes defined here go to
 * requestPermissions, so the activity's permission-result callback can tell the two requests
 * apart.
 */
package com.dorlaza.spartans11.constants;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.helper.AlertUtils;

public class Utility {

    /**
     * Both codes are passed to ActivityCompat.requestPermissions and must stay distinct, so the
     * result callback can tell the storage request (123) from the camera request (124).
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 124;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermission(final Context context) {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // When the user has denied once before, a cancelable rationale dialog appears
                // first, and the request is made only if they press the positive button.
                // Cancelling the dialog sends no request.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("Access to camera permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, Utility.MY_PERMISSIONS_REQUEST_CAMERA);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, Utility.MY_PERMISSIONS_REQUEST_CAMERA);
                }
                // Storage is not checked on this pass, so several calls can be needed. For
                // example, with neither permission granted, the first call requests camera and
                // returns false. Once camera is granted, the second call requests storage and
                // returns false, and a third call returns true.
                return false;
            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();

                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Utility.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                return false;
            } else {
                return true;
            }
        } else {
            // Below API 23, Android grants permissions at install time, so no runtime check is
            // made.
            return true;
        }
    }


    public static void sessionAlert(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(
                "prefs", Context.MODE_PRIVATE);

        // The user id is read before the preferences are changed, so signOut receives the id of
        // the session being ended. An empty string is passed if none was stored.
        String userId=prefs.getString("userid","");
        AlertUtils.signOut(userId,context);

        SharedPreferences.Editor edit=prefs.edit();
        edit.putBoolean("isLogedIn",false);
        // Storing null through the editor removes the key. commit() writes synchronously, so the
        // logged-out state is saved before the alert appears.
        edit.putString("signinObj",null);
        edit.commit();
        String message = context.getString(R.string.session_expired);
        AlertUtils.showAlertSessionExpired(message, context);
    }

    /**
     * Only the message "Sent OTP Successfully", compared ignoring case, is restyled, so the
     * message must be non-null. The snackbar is moved to the top of its parent layout.
     */
    public static void GenerateSnackbar(final Context context, View view, String message){
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        if (message.equalsIgnoreCase("Sent OTP Successfully")){
            View sbView = snackbar.getView();
            // The type of the snackbar view's layout params depends on its parent. Inside a
            // CoordinatorLayout they are CoordinatorLayout params, and any other type is cast to
            // FrameLayout params.
            if (sbView.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) sbView.getLayoutParams();
                params.gravity = Gravity.TOP;
                sbView.setLayoutParams(params);
            } else {
                FrameLayout.LayoutParams params =(FrameLayout.LayoutParams) sbView.getLayoutParams();
                params.gravity = Gravity.TOP;
                sbView.setLayoutParams(params);
            }
            sbView.setBackgroundColor(ContextCompat.getColor(context, R.color.google_bg));
            // snackbar_text is the message view inside the support library's snackbar layout. Its
            // text is set white over the google_bg background.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
        }
        // Any message other than the OTP one skips all restyling and shows with the snackbar's
        // default placement and colors.
        snackbar.show();

    }
}
