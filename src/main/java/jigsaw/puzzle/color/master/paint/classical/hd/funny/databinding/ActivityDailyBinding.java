/*
 * Binds the activity_daily layout, whose LinearLayout root holds one required FrameLayout with id
 * fragment_container; inflate passes the root to bind, which either wraps it or throws.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityDailyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    private final LinearLayout rootView;

    private ActivityDailyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent only when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDailyBinding bind(@NonNull View rootView) {
        // With only one required child, bind needs no running id variable: the single lookup
        // either succeeds or names fragment_container in the exception.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fragment_container);
        if (frameLayout != null) {
            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ActivityDailyBinding((LinearLayout) rootView, frameLayout);
        }
        String missingId = rootView.getResources().getResourceName(R.id.fragment_container);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
