/*
 * Wraps the root ConstraintLayout of one item layout and five required child views in an object
 * whose fields are set once. inflate inflates the layout and hands the root to bind, and bind may
 * also be called directly on an existing root. bind checks the children in a fixed order, throws
 * for the first one missing, and otherwise builds the binding.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * An instance exists only after bind has found all five children, so none of the public fields is
 * ever null.
 */
public final class ItemCollectionMysteriousBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final RelativeLayout rlFinished;

    @NonNull
    public final RelativeLayout rlPbLayout;

    @NonNull
    public final TextView tvProgress;

    private ItemCollectionMysteriousBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLoading, @NonNull ImageView ivThumb, @NonNull RelativeLayout rlFinished,
            @NonNull RelativeLayout rlPbLayout, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.ivThumb = ivThumb;
        this.rlFinished = rlFinished;
        this.rlPbLayout = rlPbLayout;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionMysteriousBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the missing view's ID,
        // and that ID is used to build the error message below.
        missingId: {
            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.rl_finished;
            RelativeLayout rlFinished = ViewBindings.findChildViewById(rootView, id);
            if (rlFinished == null) {
                break missingId;
            }

            id = R.id.rl_pbLayout;
            RelativeLayout rlPbLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlPbLayout == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes last, so a root of another type throws
            // ClassCastException only when all five children were found.
            return new ItemCollectionMysteriousBinding((ConstraintLayout) rootView, ivLoading, ivThumb,
                    rlFinished, rlPbLayout, tvProgress);
        }
        // Example: if iv_loading and iv_thumb exist but rl_finished and tv_progress are both
        // absent, rl_finished is reported, because it is checked first and ends the search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCollectionMysteriousBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionMysteriousBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while false keeps the inflater from attaching, so root
        // is the inflated view itself and not the parent.
        View root = inflater.inflate(R.layout.item_collection_mysterious, parent, false);
        // With attachToParent true, parent must be non-null; the view is attached before bind, so
        // a bind failure leaves it in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
