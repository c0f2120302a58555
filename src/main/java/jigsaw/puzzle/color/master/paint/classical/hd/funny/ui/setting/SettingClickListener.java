/*
 * Routes a click to one of two static SettingActivity handlers with the stored activity: kind 0
 * calls onBackClick and any other value calls onPrivacyClick.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.setting;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
    // selects which SettingActivity handler runs on click
    public final int kind;
    public final SettingActivity activity;

    /**
     * Any non-zero kind, negative ones included, gives the privacy handler.
     */
    public SettingClickListener(SettingActivity settingActivity, int i) {
        this.kind = i;
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            SettingActivity.onBackClick(this.activity, view);
        } else {
            SettingActivity.onPrivacyClick(this.activity, view);
        }
    }
}
