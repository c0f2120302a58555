/*
 * Binds the item_gallery_img_new layout, a ConstraintLayout root with twelve required children, so
 * callers can reach those children through public final fields instead of repeated id lookups.
 * Both inflate overloads inflate the layout and pass the root to bind. bind resolves the twelve
 * ids one after another, and the first id that is absent aborts the whole bind with an exception
 * naming it. An instance therefore exists only when every field refers to a real view, and every
 * field stays fixed for the life of the object.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemGalleryImgNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Typed as ShadowLayout from the com.lihang library, so the view under itemLayout in this
     * layout must be that class. findChildViewById returns it through a generic type, so a view of
     * another class there fails with ClassCastException at assignment instead of returning null.
     */
    @NonNull
    public final ShadowLayout itemLayout;

    @NonNull
    public final ImageView ivActivity;

    @NonNull
    public final ImageView ivFinished;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final ImageView ivTagFree;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final LinearLayout layoutGold;

    @NonNull
    public final ImageView layoutVideo;

    @NonNull
    public final RelativeLayout rlPbLayout;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvProgress;

    /**
     * Reachable only through bind, which passes thirteen references in the same order as these
     * parameters; reordering the parameters means editing that call to match.
     */
    private ItemGalleryImgNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull ShadowLayout itemLayout, @NonNull ImageView ivActivity, @NonNull ImageView ivFinished,
            @NonNull ImageView ivNew, @NonNull ImageView ivTagFree, @NonNull ImageView ivThumb,
            @NonNull LinearLayout layoutGold, @NonNull ImageView layoutVideo, @NonNull RelativeLayout rlPbLayout,
            @NonNull TextView tvGold, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.itemLayout = itemLayout;
        this.ivActivity = ivActivity;
        this.ivFinished = ivFinished;
        this.ivNew = ivNew;
        this.ivTagFree = ivTagFree;
        this.ivThumb = ivThumb;
        this.layoutGold = layoutGold;
        this.layoutVideo = layoutVideo;
        this.rlPbLayout = rlPbLayout;
        this.tvGold = tvGold;
        this.tvProgress = tvProgress;
    }

    /**
     * Gives callers the root typed as ConstraintLayout rather than a plain View, so
     * constraint-specific calls need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attachment, so the root's own layout params come from the layout
     * alone; the result must be added to a hierarchy by the caller.
     */
    @NonNull
    public static ItemGalleryImgNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryImgNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attaching is always deferred
        // to the next step, which keeps every path through bind.
        View root = inflater.inflate(R.layout.item_gallery_img_new, parent, false);
        // Setting attachToParent with a null parent throws a NullPointerException from addView.
        // Because the add happens before bind, a failing lookup leaves an unusable view inside
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires the root to be a ConstraintLayout containing all twelve ids; a root that passes
     * lookups but has another type fails at the cast near the end.
     */
    @NonNull
    public static ItemGalleryImgNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Leaving this labeled block normally is impossible: every path inside either returns the
        // finished binding or breaks out after a null lookup. The break leaves id set to the
        // failed lookup. For example, if the first six lookups succeed and iv_thumb is absent, id
        // equals R.id.iv_thumb when control reaches the throw.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.itemLayout;
            ShadowLayout itemLayout = ViewBindings.findChildViewById(rootView, R.id.itemLayout);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.iv_activity;
            ImageView ivActivity = ViewBindings.findChildViewById(rootView, R.id.iv_activity);
            if (ivActivity == null) {
                break missingId;
            }

            id = R.id.iv_finished;
            ImageView ivFinished = ViewBindings.findChildViewById(rootView, R.id.iv_finished);
            if (ivFinished == null) {
                break missingId;
            }

            id = R.id.iv_new;
            ImageView ivNew = ViewBindings.findChildViewById(rootView, R.id.iv_new);
            if (ivNew == null) {
                break missingId;
            }

            id = R.id.iv_tagFree;
            ImageView ivTagFree = ViewBindings.findChildViewById(rootView, R.id.iv_tagFree);
            if (ivTagFree == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.layoutGold;
            LinearLayout layoutGold = ViewBindings.findChildViewById(rootView, R.id.layoutGold);
            if (layoutGold == null) {
                break missingId;
            }

            id = R.id.layoutVideo;
            ImageView layoutVideo = ViewBindings.findChildViewById(rootView, R.id.layoutVideo);
            if (layoutVideo == null) {
                break missingId;
            }

            id = R.id.rl_pbLayout;
            RelativeLayout rlPbLayout = ViewBindings.findChildViewById(rootView, R.id.rl_pbLayout);
            if (rlPbLayout == null) {
                break missingId;
            }

            id = R.id.tv_gold;
            TextView tvGold = ViewBindings.findChildViewById(rootView, R.id.tv_gold);
            if (tvGold == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
            if (tvProgress == null) {
                break missingId;
            }

            // Argument order matches the private constructor exactly; the root is cast only here,
            // after all twelve children have been resolved.
            return new ItemGalleryImgNewBinding((ConstraintLayout) rootView, imageView, itemLayout, ivActivity,
                    ivFinished, ivNew, ivTagFree, ivThumb, layoutGold, layoutVideo, rlPbLayout, tvGold, tvProgress);
        }
        // Builds the message from the resource name, so the report reads package:id/entry for the
        // first view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
