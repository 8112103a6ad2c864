// Stand-in for LoadToast of the net.steamcrafted loadtoast library, which no reachable registry
// serves. The app only builds and styles one (AlertUtils.showToastProgress, which nothing calls)
// and never shows it, so this holds the label view the setters style and nothing more.
package net.steamcrafted.loadtoast;

import android.content.Context;
import android.widget.TextView;

public class LoadToast {

    private final TextView label;
    private int progressColor;

    public LoadToast(Context context) {
        label = new TextView(context);
    }

    public LoadToast setText(String message) {
        label.setText(message);
        return this;
    }

    public LoadToast setTextColor(int color) {
        label.setTextColor(color);
        return this;
    }

    public LoadToast setBackgroundColor(int color) {
        label.setBackgroundColor(color);
        return this;
    }

    public LoadToast setProgressColor(int color) {
        progressColor = color;
        return this;
    }

    public LoadToast setTranslationY(int pixels) {
        label.setTranslationY(pixels);
        return this;
    }
}
