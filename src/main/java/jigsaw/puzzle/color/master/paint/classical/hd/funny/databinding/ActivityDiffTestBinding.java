/*
 * Binds the activity_diff_test layout, a ConstraintLayout root that holds iv_back, recycler_view
 * and a SwitchCompat with id switchBtn, all required. inflate passes the root to bind, which
 * checks the children in that order and either builds the binding or throws naming the first one
 * missing.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityDiffTestBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Declared as SwitchCompat, so the layout's switchBtn view must be that class or a subclass,
     * or else bind's cast throws ClassCastException.
     */
    @NonNull
    public final SwitchCompat switchBtn;

    private ActivityDiffTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull SwitchCompat switchBtn) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.switchBtn = switchBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDiffTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiffTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; the addView below does that only on
        // request, and only with a non-null parent.
        View root = inflater.inflate(R.layout.activity_diff_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiffTestBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If iv_back and recycler_view are found but switchBtn
        // is not, id is R.id.switchBtn when control reaches the exception.
        int id = R.id.iv_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (imageView != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.switchBtn;
                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchBtn);
                if (switchCompat != null) {
                    return new ActivityDiffTestBinding((ConstraintLayout) rootView, imageView, recyclerView, switchCompat);
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName resolves the id through
        // the root's resources for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
