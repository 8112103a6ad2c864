package com.dorlaza.spartans11.wallet;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorlaza.spartans11.AppTestCase;
import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.NavMainActivityV2;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Shared set-up of the wallet and profile tests: the logged-in user's session, what the user did
 * outside the app (a payment completed at the gateway, KYC documents checked by an admin), and
 * the texts the rows of a list show.
 */
public abstract class WalletTestCase extends AppTestCase {

    /** A deposit the payment gateway completed and reported to the backend. */
    protected static void deposit(String amount) throws Exception {
        String order = "ORDERID" + UUID.randomUUID();
        call("POST", "/Spartans/paytm/checksum", null, "{\"orderId\":\"" + order + "\",\"custId\":\"CUSTOMER"
                + pref("userid") + "\",\"tnxAmount\":\"" + amount + "\"}");
        call("POST", "/Spartans/wallet/save/paytm/details", pref("authkey"), "{\"orderId\":\"" + order
                + "\",\"status\":\"TXN_SUCCESS\",\"respCode\":\"01\",\"tnxAmount\":\"" + amount + "\"}");
    }

    /** PAN and bank details sent and approved, which makes the account "verified". */
    protected static void kycApproved() throws Exception {
        call("POST", "/Spartans/account/createPandetails", pref("authkey"),
                "{\"name\":\"Test User\",\"PanNumber\":\"ABCDE1234F\",\"dob\":\"1990-1-1\"}");
        backend.approveKyc(pref("contact"));
        call("POST", "/Spartans/account/createbankdetails", pref("authkey"),
                "{\"accountNumber\":\"123456789\",\"ifscCode\":\"SBIN0000001\",\"bankName\":\"SBI\",\"bankBranch\":\"Pune\"}");
        backend.approveKyc(pref("contact"));
    }

    /** The players of a valid team for match 1: 1 keeper, 5 batsmen, 4 bowlers, 1 all-rounder, 98 credits. */
    protected static String teamOfMatchOne() {
        StringBuilder players = new StringBuilder();
        String[] ids = {"101", "103", "104", "105", "107", "108", "116", "117", "119", "120", "123"};
        for (String id : ids) {
            String type = id.equals("103") ? "captain" : id.equals("107") ? "viceCaptain" : "";
            players.append(players.length() == 0 ? "" : ",").append("{\"playerId\":\"").append(id)
                    .append("\",\"playerType\":\"").append(type).append("\"}");
        }
        return "\"matchId\":\"1\",\"seasonId\":\"1\",\"gameType\":\"1\",\"playersList\":[" + players + "]";
    }

    /** Whether a message dialog (not a progress dialog) is showing. */
    protected static boolean alertShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
    }

    /** Taps the positive button of the dialog shown last. */
    protected static void tapOk() {
        Dialog dialog = shownDialog();
        tap(dialog instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits until the drawer's verify item shows this label ("Verify Account", or "WithDraw" once verified). */
    protected static void waitForLabel(NavMainActivityV2 main, final String label) throws Exception {
        final TextView title = main.findViewById(R.id.holder_verifyaccount).findViewById(R.id.menuTitle);
        waitUntil(label, () -> title.getText().toString().equals(label));
    }

    /** The text each row of the list shows in the view with this id, as the list's adapter binds it. */
    protected static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
