/*
 * Holds the nine required child views of the item_gallery_series layout, under a RelativeLayout
 * root, as public final fields. The one-argument inflate calls the three-argument inflate, which
 * inflates the layout and calls bind; bind can also be called directly on an existing root. bind
 * looks up the ids in a fixed order and either returns a fully populated instance or throws on the
 * first id it cannot find. No field can be null or change after construction.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemGallerySeriesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView animLoading;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivFinished;

    @NonNull
    public final LinearLayout layoutGold;

    @NonNull
    public final LinearLayout pbLayout;

    /**
     * A ProgressBar looked up under pb_paint, separate from the pbLayout container, so the bar and
     * its container are two fields rather than one.
     */
    @NonNull
    public final ProgressBar pbPaint;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPb;

    /**
     * Private, so bind is the only producer, and the null checks there are what let every field
     * keep its NonNull contract.
     */
    private ItemGallerySeriesBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView animLoading,
            @NonNull ImageView imageView, @NonNull ImageView ivFinished, @NonNull LinearLayout layoutGold,
            @NonNull LinearLayout pbLayout, @NonNull ProgressBar pbPaint, @NonNull TextView tvGold,
            @NonNull TextView tvName, @NonNull TextView tvPb) {
        this.rootView = rootView;
        this.animLoading = animLoading;
        this.imageView = imageView;
        this.ivFinished = ivFinished;
        this.layoutGold = layoutGold;
        this.pbLayout = pbLayout;
        this.pbPaint = pbPaint;
        this.tvGold = tvGold;
        this.tvName = tvName;
        this.tvPb = tvPb;
    }

    /**
     * Returns the RelativeLayout root as its own type, so callers need no cast to reach
     * RelativeLayout methods.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the view carries no parent layout params and is not
     * attached; getRoot() must be added by the caller.
     */
    @NonNull
    public static ItemGallerySeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGallerySeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never left to the inflater; the false here keeps the attach step below as
        // the only place a view is added to parent.
        View root = inflater.inflate(R.layout.item_gallery_series, parent, false);
        // Needs a non-null parent when true, or addView throws a NullPointerException; attaching
        // before bind means a later lookup failure leaves the view in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGallerySeriesBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Each failed lookup jumps past the return to the throw, with id holding the last id
        // tried. For example, if pb_layout is absent, the first four lookups succeed and the
        // message names pb_layout, whatever happens with the lookups after it.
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

            id = R.id.iv_finished;
            ImageView ivFinished = ViewBindings.findChildViewById(rootView, R.id.iv_finished);
            if (ivFinished == null) {
                break missingId;
            }

            id = R.id.layoutGold;
            LinearLayout layoutGold = ViewBindings.findChildViewById(rootView, R.id.layoutGold);
            if (layoutGold == null) {
                break missingId;
            }

            id = R.id.pb_layout;
            LinearLayout pbLayout = ViewBindings.findChildViewById(rootView, R.id.pb_layout);
            if (pbLayout == null) {
                break missingId;
            }

            id = R.id.pb_paint;
            ProgressBar pbPaint = ViewBindings.findChildViewById(rootView, R.id.pb_paint);
            if (pbPaint == null) {
                break missingId;
            }

            id = R.id.tv_gold;
            TextView tvGold = ViewBindings.findChildViewById(rootView, R.id.tv_gold);
            if (tvGold == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pb;
            TextView tvPb = ViewBindings.findChildViewById(rootView, R.id.tv_pb);
            if (tvPb == null) {
                break missingId;
            }

            // The cast comes after all nine lookups, so a non-RelativeLayout root is reported by
            // ClassCastException, not by the missing-view message.
            return new ItemGallerySeriesBinding((RelativeLayout) rootView, animLoading, imageView, ivFinished,
                    layoutGold, pbLayout, pbPaint, tvGold, tvName, tvPb);
        }
        // Converts the failing id into its full resource name so the exception text identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
