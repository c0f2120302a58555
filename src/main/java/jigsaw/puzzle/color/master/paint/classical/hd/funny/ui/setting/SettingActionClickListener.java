/*
 * Routes a click to one of two static SettingActivity handlers, using the activity captured at
 * construction: kind 0 goes to onLogoutClick and any other value to onTermsClick.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.setting;

import android.view.View;

public final class SettingActionClickListener implements View.OnClickListener {
    // selects which SettingActivity handler runs on click
    public final int kind;
    public final SettingActivity activity;

    /**
     * Values other than 0 are not rejected; all of them select the terms handler.
     */
    public SettingActionClickListener(SettingActivity settingActivity, int i) {
        this.kind = i;
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            SettingActivity.onLogoutClick(this.activity, view);
        } else {
            SettingActivity.onTermsClick(this.activity, view);
        }
    }
}
