/*
 * Routes a click to one of two static SubscriptionActivity handlers with the stored activity: kind
 * 0 closes through onCloseClick and any other value goes to onSubscribeClick.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store;

import android.view.View;

public final class SubscriptionClickListener implements View.OnClickListener {
    // selects which SubscriptionActivity handler runs on click
    public final int kind;
    public final SubscriptionActivity activity;

    /**
     * Only 0 selects the close handler; every other int falls through to subscribe.
     */
    public SubscriptionClickListener(SubscriptionActivity subscriptionActivity, int i) {
        this.kind = i;
        this.activity = subscriptionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            SubscriptionActivity.onCloseClick(this.activity, view);
        } else {
            SubscriptionActivity.onSubscribeClick(this.activity, view);
        }
    }
}
