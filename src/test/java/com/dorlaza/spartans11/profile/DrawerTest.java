/*
 * Drives items of the main screen's drawer as a newly logged-in user. WalletTestCase helpers such
 * as kycApproved and deposit change the account on the server, and a second main screen started
 * with start() shows what a fresh screen loads from that state. j40 moves the JVM default time
 * zone around two deposits and restores it in a finally block, so later tests run in the original
 * zone. Server-side results are checked through call() with ids taken from the saved preferences.
 */
package com.dorlaza.spartans11.profile;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.FantasyPointsSystemActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.activity.NotificationsActivity;
import com.dorlaza.spartans11.activity.UserDetailsChangedActivity;
import com.dorlaza.spartans11.activity.VerifyAccountActivity;
import com.dorlaza.spartans11.activity.WithDrawAmountActivity;
import com.dorlaza.spartans11.model.stateslist.StatesModel;
import com.dorlaza.spartans11.wallet.WalletTestCase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Drawer items of the main screen: J36 verify/withdraw, J37 avatar, J40 notifications, J41 fantasy points, J43 team name and state. */
public class DrawerTest extends WalletTestCase {

    @Test
    public void j36_verifyAccountItemTurnsIntoWithDrawOnceTheAccountIsVerified() throws Exception {
        NavMainActivityV2 main = loggedIn();
        waitForLabel(main, "Verify Account");
        // The same holder serves both states; only its label and the screen it opens change.
        tap(main, R.id.holder_verifyaccount);
        follow(main, VerifyAccountActivity.class);

        kycApproved();
        // After approval the label is checked on a newly started main screen, not on the one
        // opened before it.
        NavMainActivityV2 again = start(NavMainActivityV2.class);
        waitForLabel(again, "WithDraw");
        tap(again, R.id.holder_verifyaccount);
        follow(again, WithDrawAmountActivity.class);
    }

    @Test
    public void j37_chosenAvatarIsSavedAndShownNextTime() throws Exception {
        NavMainActivityV2 main = loggedIn();
        ImageView avatar = main.findViewById(R.id.userImg);
        tap(avatar);
        Dialog picker = shownDialog();
        // The third image in the picker sets the avatarm_one drawable. The avatar changes at once,
        // before the save toast arrives.
        tap(picker.findViewById(R.id.image_three));
        assertEquals(R.drawable.avatarm_one, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        // The save finishes asynchronously; once it reports "Avatar updated" the picker is closed.
        waitUntil("saved", () -> "Avatar updated".equals(latestToast()));
        assertFalse(picker.isShowing());

        NavMainActivityV2 again = start(NavMainActivityV2.class);
        ImageView shown = again.findViewById(R.id.userImg);
        // A new main screen shows the same drawable, so the choice was kept, not just set on the
        // old view.
        assertEquals(R.drawable.avatarm_one, shadowOf(shown.getDrawable()).getCreatedFromResId());
    }

    /** Notifications dated on another day than the phone's: made while the phone was 26 hours behind. */
    @Test
    public void j40_notificationsAreSplitIntoTodayAndEarlier() throws Exception {
        NavMainActivityV2 main = loggedIn();
        TimeZone zone = TimeZone.getDefault();
        try {
            // Etc zone signs are inverted: GMT+12 is UTC−12 and GMT-14 is UTC+14, so the two
            // deposits are made 26 hours of local time apart.
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            deposit("10");
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
            deposit("20");
            tap(main, R.id.holder_notifications);
            NotificationsActivity notifications = follow(main, NotificationsActivity.class);
            final RecyclerView today = notifications.findViewById(R.id.rcv_today);
            final RecyclerView earlier = notifications.findViewById(R.id.rv_past);
            waitUntil("notifications", () -> today.getAdapter() != null);
            // Each list holds exactly one notification: the later deposit under today, the earlier
            // one under earlier.
            assertEquals(Collections.singletonList("₹20 added to your wallet"), rows(today, R.id.tv_notification_message));
            assertEquals(Collections.singletonList("₹10 added to your wallet"), rows(earlier, R.id.tv_notification_message));
            assertEquals(View.VISIBLE, notifications.findViewById(R.id.tv_notification_today).getVisibility());
            assertEquals(View.VISIBLE, notifications.findViewById(R.id.tv_notifications_earlier).getVisibility());
        } finally {
            // Restores the zone even when an assertion fails, since the default is shared by every
            // later test.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void j41_fantasyPointSystemShowsItsThreeFormats() throws Exception {
        NavMainActivityV2 main = loggedIn();
        tap(main, R.id.holder_fantasypoints);
        FantasyPointsSystemActivity points = follow(main, FantasyPointsSystemActivity.class);
        TabLayout tabs = points.findViewById(R.id.tl_home_fragment);
        // Tab labels are custom views, so tabText reads the TextView set on each tab.
        assertEquals(Arrays.asList("T20", "ODI", "TEST"), Arrays.asList(tabText(tabs, 0), tabText(tabs, 1), tabText(tabs, 2)));

        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, ((ViewPager) points.findViewById(R.id.vp_home_fragment)).getCurrentItem());
        // Opening ODI batting shows its details, while the ODI points matrix section stays hidden.
        tap(points, R.id.img_odi_down_batting);
        assertEquals(View.VISIBLE, points.findViewById(R.id.ll_fps_odi_child_batting).getVisibility());
        assertEquals(View.GONE, points.findViewById(R.id.ll_fps_odi_child_points_matrix).getVisibility());

        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, ((ViewPager) points.findViewById(R.id.vp_home_fragment)).getCurrentItem());
    }

    @Test
    public void j43_teamNameAndStateAreChangedFromTheProfileIcon() throws Exception {
        NavMainActivityV2 main = loggedIn();
        tap(main, R.id.imgProfile);
        final UserDetailsChangedActivity details = follow(main, UserDetailsChangedActivity.class);
        final Spinner states = details.findViewById(R.id.sp_state);
        // The state spinner gets its adapter only after the states list arrives.
        waitUntil("states", () -> states.getAdapter() != null);
        type(details, R.id.et_name, "Deccan Stars");
        selectState(states, "Goa");
        tap(details, R.id.btn_submit);
        waitForScreen(details);

        // Submitting leads back to the main screen, which shows the new team name.
        NavMainActivityV2 again = follow(details, NavMainActivityV2.class);
        assertEquals("Deccan Stars", text(again, R.id.userName));
        // The server must hold the chosen state: data[0].state_name of the lookup for this user
        // id.
        assertEquals("Goa", call("POST", "/spartans11-api/public/getteamnameandstate", null, "{\"userid\":\"" + pref("userid")
                + "\"}").getAsJsonArray("data").get(0).getAsJsonObject().get("state_name").getAsString());
    }

    private static void selectState(Spinner states, String name) {
        // Matches adapter items by StatesModel state name. If none matches, it throws an
        // AssertionError naming the missing state.
        for (int i = 0; i < states.getAdapter().getCount(); i++) {
            if (((StatesModel) states.getAdapter().getItem(i)).getStateName().equals(name)) {
                states.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no state " + name);
    }

    private static String tabText(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView()).getText().toString();
    }
}
