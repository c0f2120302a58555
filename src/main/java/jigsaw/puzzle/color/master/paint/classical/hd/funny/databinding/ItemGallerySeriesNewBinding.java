/*
 * Binds the item_gallery_series_new layout, a ConstraintLayout root with twelve required children,
 * exposing each child as a public final field. inflate without a parent delegates to inflate with
 * a parent, which inflates the layout, optionally adds it to parent, and hands the root to bind.
 * bind resolves each id in declaration order, throws on the first one absent, and otherwise passes
 * all twelve views to the private constructor. Every instance is therefore complete and
 * unchanging.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemGallerySeriesNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView ivFinished;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final ImageView ivTitle;

    /**
     * Typed as RelativeLayout here, while ItemGallerySeriesBinding gives layoutGold the type
     * LinearLayout, so code shared by both item kinds cannot use one field type for both and must
     * fall back to a common supertype such as ViewGroup.
     */
    @NonNull
    public final RelativeLayout layoutGold;

    @NonNull
    public final LinearLayout pbLayout;

    @NonNull
    public final ProgressBar pbPaint;

    @NonNull
    public final TextView tvGold;

    /**
     * A TextView under tv_goldOrigin, separate from tvGold; both must exist for bind to succeed.
     */
    @NonNull
    public final TextView tvGoldOrigin;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPb;

    /**
     * Private, so bind is the only caller and passes the views in the same order as these
     * parameters.
     */
    private ItemGallerySeriesNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull RelativeLayout itemLayout, @NonNull ImageView ivFinished, @NonNull ImageView ivThumb,
            @NonNull ImageView ivTitle, @NonNull RelativeLayout layoutGold, @NonNull LinearLayout pbLayout,
            @NonNull ProgressBar pbPaint, @NonNull TextView tvGold, @NonNull TextView tvGoldOrigin,
            @NonNull TextView tvName, @NonNull TextView tvPb) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.itemLayout = itemLayout;
        this.ivFinished = ivFinished;
        this.ivThumb = ivThumb;
        this.ivTitle = ivTitle;
        this.layoutGold = layoutGold;
        this.pbLayout = pbLayout;
        this.pbPaint = pbPaint;
        this.tvGold = tvGold;
        this.tvGoldOrigin = tvGoldOrigin;
        this.tvName = tvName;
        this.tvPb = tvPb;
    }

    /**
     * Returns the ConstraintLayout root with its concrete type, so callers avoid casting
     * getRoot().
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached view without parent layout params; the caller must place getRoot() in a
     * hierarchy.
     */
    @NonNull
    public static ItemGallerySeriesNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGallerySeriesNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params, while the false defers
        // any attaching to the explicit step below.
        View root = inflater.inflate(R.layout.item_gallery_series_new, parent, false);
        // A true flag with a null parent throws from addView; the view joins parent before bind,
        // so it stays attached even when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root that has all twelve ids and is a ConstraintLayout; the type is checked
     * only by the cast after the lookups.
     */
    @NonNull
    public static ItemGallerySeriesNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // The first null lookup breaks here and leaves id at that view's id. For example, with
        // imageView, itemLayout and iv_finished present but iv_thumb absent, the exception names
        // iv_thumb, and no later id is tried.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.itemLayout;
            RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, R.id.itemLayout);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.iv_finished;
            ImageView ivFinished = ViewBindings.findChildViewById(rootView, R.id.iv_finished);
            if (ivFinished == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, R.id.iv_title);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.layoutGold;
            RelativeLayout layoutGold = ViewBindings.findChildViewById(rootView, R.id.layoutGold);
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

            id = R.id.tv_goldOrigin;
            TextView tvGoldOrigin = ViewBindings.findChildViewById(rootView, R.id.tv_goldOrigin);
            if (tvGoldOrigin == null) {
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

            // Cast and construction happen only after all twelve children are known to be
            // non-null, so the constructor never receives a missing view.
            return new ItemGallerySeriesNewBinding((ConstraintLayout) rootView, imageView, itemLayout, ivFinished,
                    ivThumb, ivTitle, layoutGold, pbLayout, pbPaint, tvGold, tvGoldOrigin, tvName, tvPb);
        }
        // Turns the failing id into package:id/entry form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
