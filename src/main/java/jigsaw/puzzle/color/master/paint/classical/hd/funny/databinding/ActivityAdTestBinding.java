/*
 * Holds typed references to the views of the activity_ad_test layout: a LinearLayout and four
 * TextViews under a ConstraintLayout root. inflate creates the layout and hands it to bind. bind
 * resolves the five children by id in a fixed order, stops at the first one absent and throws a
 * NullPointerException with that id's resource name; a binding is built only when all five are
 * found.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityAdTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final TextView clickInterstitialAd;

    @NonNull
    public final TextView clickRewardAd;

    @NonNull
    public final TextView clickTest;

    @NonNull
    public final TextView openTestMode;

    private ActivityAdTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout adLayout, @NonNull TextView clickInterstitialAd,
            @NonNull TextView clickRewardAd, @NonNull TextView clickTest,
            @NonNull TextView openTestMode) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.clickInterstitialAd = clickInterstitialAd;
        this.clickRewardAd = clickRewardAd;
        this.clickTest = clickTest;
        this.openTestMode = openTestMode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the root is added to parent below instead,
        // so a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_ad_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdTestBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Example: if the layout lacked clickRewardAd, id would still hold R.id.clickRewardAd
            // at the break, and the message would name that entry rather than adLayout or
            // clickInterstitialAd.
            id = R.id.adLayout;
            LinearLayout adLayout = ViewBindings.findChildViewById(rootView, R.id.adLayout);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.clickInterstitialAd;
            TextView clickInterstitialAd = ViewBindings.findChildViewById(rootView, R.id.clickInterstitialAd);
            if (clickInterstitialAd == null) {
                break missingId;
            }

            id = R.id.clickRewardAd;
            TextView clickRewardAd = ViewBindings.findChildViewById(rootView, R.id.clickRewardAd);
            if (clickRewardAd == null) {
                break missingId;
            }

            id = R.id.clickTest;
            TextView clickTest = ViewBindings.findChildViewById(rootView, R.id.clickTest);
            if (clickTest == null) {
                break missingId;
            }

            id = R.id.openTestMode;
            TextView openTestMode = ViewBindings.findChildViewById(rootView, R.id.openTestMode);
            if (openTestMode == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded; the root must be a ConstraintLayout
            // for this cast to hold.
            return new ActivityAdTestBinding((ConstraintLayout) rootView, adLayout,
                    clickInterstitialAd, clickRewardAd, clickTest, openTestMode);
        }
        // getResourceName gives the full package:type/name form, which is what the message
        // reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
