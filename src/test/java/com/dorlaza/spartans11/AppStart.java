package com.dorlaza.spartans11;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's start here (README: mvn -B -q test -Dtest=AppStart): the stand-in backend on a free local port,
 * the app's base URL pointed at it, and the manifest's launcher activity started as Android would start it,
 * with the runtime permission it asks for granted. Prints the texts the screen shows.
 */
public class AppStart extends AppTestCase {

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> launchers = app().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, launchers.size());
        Class<? extends Activity> screen = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity shown = start(screen, launch.setClassName(app(), screen.getName()));

        List<String> texts = new ArrayList<>();
        visibleTexts(shown.getWindow().getDecorView(), texts);
        System.out.println("Backend stand-in on port " + backend.port() + "; " + screen.getSimpleName() + " shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        assertTrue(texts.toString(), texts.contains("LOGIN") || texts.contains("Login"));
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String value = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            if (!"null".equals(value)) {
                texts.add(value);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
