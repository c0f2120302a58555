/*
 * Wraps the header item layout's root ConstraintLayout and seven required child views in one
 * object of final fields. Callers either use inflate, which builds the layout and passes the new
 * root to bind, or call bind on a root inflated elsewhere. bind looks up the children in a fixed
 * order, stops at the first one absent and throws with its resource name. It builds the object
 * only when every lookup succeeds.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * Each public view field is non-null once an instance exists, because the constructor is private
 * and bind calls it only after every lookup has returned a view.
 */
public final class ItemCollectionItemHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clView;

    @NonNull
    public final AppCompatImageView iv;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final RelativeLayout rlFinished;

    @NonNull
    public final RelativeLayout rlPbLayout;

    @NonNull
    public final TextView tvProgress;

    private ItemCollectionItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clView, @NonNull AppCompatImageView iv, @NonNull ImageView ivNew, @NonNull ImageView ivThumb, @NonNull RelativeLayout rlFinished, @NonNull RelativeLayout rlPbLayout, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.clView = clView;
        this.iv = iv;
        this.ivNew = ivNew;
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
    public static ItemCollectionItemHeaderBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Any break jumps past this labeled block to the throw below; only a full pass reaches the
        // return inside it.
        missingId: {
            id = R.id.cl_view;
            ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
            if (clView == null) {
                break missingId;
            }

            id = R.id.iv;
            AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_new;
            ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
            if (ivNew == null) {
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

            // The root is cast only after all seven lookups succeed, so a missing child is
            // reported before a root of the wrong type would raise ClassCastException.
            return new ItemCollectionItemHeaderBinding((ConstraintLayout) rootView, clView, iv, ivNew,
                    ivThumb, rlFinished, rlPbLayout, tvProgress);
        }
        // Example: if cl_view and iv are found but iv_new is not, id still holds the iv_new ID
        // here, and the message ends with a name of the form package:id/iv_new.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCollectionItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while false stops it from
        // attaching; with true it would return the parent instead of the inflated root that bind
        // needs.
        View root = inflater.inflate(R.layout.item_collection_item_header, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException; the view
        // is added before bind runs, so it remains in the parent if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
