/*
 * Wraps the item_gallery_img layout, whose root is a RelativeLayout holding eleven required child
 * views, and exposes each child as a public final field. Both inflate methods end in bind, and
 * bind can also take a root that was inflated elsewhere. bind looks up every child in a fixed
 * order and builds the object only when all eleven are found; otherwise it throws, so no instance
 * ever exists with a missing view. Instances share no state, and nothing is reassigned after
 * construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemGalleryImgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView animLoading;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivActivity;

    @NonNull
    public final ImageView ivFinished;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final ImageView ivTagFree;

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
     * Private, so an instance can only come from bind. The constructor stores the references
     * without checking them, because bind has already rejected any null.
     */
    private ItemGalleryImgBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView animLoading,
            @NonNull ImageView imageView, @NonNull ImageView ivActivity, @NonNull ImageView ivFinished,
            @NonNull ImageView ivNew, @NonNull ImageView ivTagFree, @NonNull LinearLayout layoutGold,
            @NonNull ImageView layoutVideo, @NonNull RelativeLayout rlPbLayout, @NonNull TextView tvGold,
            @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.animLoading = animLoading;
        this.imageView = imageView;
        this.ivActivity = ivActivity;
        this.ivFinished = ivFinished;
        this.ivNew = ivNew;
        this.ivTagFree = ivTagFree;
        this.layoutGold = layoutGold;
        this.layoutVideo = layoutVideo;
        this.rlPbLayout = rlPbLayout;
        this.tvGold = tvGold;
        this.tvProgress = tvProgress;
    }

    /**
     * Returns the root as a RelativeLayout, which is narrower than the View the interface
     * declares, so callers can use RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to any hierarchy; the caller must add getRoot() somewhere itself.
     */
    @NonNull
    public static ItemGalleryImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attach, so the parent only supplies layout params and the attach
        // decision is made below. parent may be null here as long as attachToParent is false.
        View root = inflater.inflate(R.layout.item_gallery_img, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws. The view is
        // added before bind runs, so if bind then throws, the half-bound view stays attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryImgBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Any null lookup breaks out to the throw below, with id still naming the view that was
        // not found; success returns from inside the block. For example, if anim_loading and
        // imageView resolve but iv_activity does not, only iv_activity is reported, even if later
        // views are missing too.
        missingId: {
            id = R.id.anim_loading;
            LottieAnimationView animLoading = ViewBindings.findChildViewById(rootView, R.id.anim_loading);
            if (animLoading == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView == null) {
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

            // The cast runs only after every lookup has succeeded, so a root of another type fails
            // with ClassCastException rather than the missing-view message.
            return new ItemGalleryImgBinding((RelativeLayout) rootView, animLoading, imageView, ivActivity,
                    ivFinished, ivNew, ivTagFree, layoutGold, layoutVideo, rlPbLayout, tvGold, tvProgress);
        }
        // getResourceName turns the integer id into a name of the form package:id/entry, so the
        // message names the missing view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
