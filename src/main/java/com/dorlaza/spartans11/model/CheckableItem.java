/*
 * Holds one checked flag, false until setChecked sets it.
 */
package com.dorlaza.spartans11.model;

public class CheckableItem {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
