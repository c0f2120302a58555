/*
 * Binds an item layout with a ConstraintLayout root to final references for twelve named views.
 * Eleven of them are found by lookup, and one of them, clItem, is the root itself. Callers either
 * call inflate, which inflates the layout and passes the root to bind, or call bind on a root they
 * already have. bind checks the children in a fixed order and throws for the first one missing,
 * naming its resource, and builds the binding only when all are present.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * Construction goes only through bind, so every public field of a built instance refers to a view
 * of one inflated root.
 */
public final class ItemCollectionNormalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCount;

    /**
     * Refers to the same object as rootView, because bind assigns it from the root instead of
     * looking it up.
     */
    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final AppCompatImageView iv;

    @NonNull
    public final ImageView ivTagDrawCards;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final RelativeLayout rlPrice;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvPrice;

    private ItemCollectionNormalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCount, @NonNull ConstraintLayout clItem,
            @NonNull AppCompatImageView iv, @NonNull ImageView ivTagDrawCards,
            @NonNull ImageView ivThumb, @NonNull LinearLayout llBg, @NonNull RelativeLayout rlPrice,
            @NonNull TextView tvCount, @NonNull TextView tvGo, @NonNull TextView tvName,
            @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.clCount = clCount;
        this.clItem = clItem;
        this.iv = iv;
        this.ivTagDrawCards = ivTagDrawCards;
        this.ivThumb = ivThumb;
        this.llBg = llBg;
        this.rlPrice = rlPrice;
        this.tvCount = tvCount;
        this.tvGo = tvGo;
        this.tvName = tvName;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionNormalBinding bind(@NonNull View rootView) {
        int id;
        // Every break exits this block with id holding the ID whose lookup returned null, and
        // control then falls to the throw.
        missingId: {
            id = R.id.cl_count;
            ConstraintLayout clCount = ViewBindings.findChildViewById(rootView, id);
            if (clCount == null) {
                break missingId;
            }

            // findChildViewById searches the root's children and never matches the root itself, so
            // the root is used directly. This cast runs right after the cl_count lookup. If
            // cl_count is missing, the method throws NullPointerException; if it is present but
            // the root is not a ConstraintLayout, it throws ClassCastException before the
            // remaining ten lookups.
            ConstraintLayout clItem = (ConstraintLayout) rootView;

            id = R.id.iv;
            AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_tag_draw_cards;
            ImageView ivTagDrawCards = ViewBindings.findChildViewById(rootView, id);
            if (ivTagDrawCards == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.ll_bg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.rl_price;
            RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlPrice == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_originPrice;
            TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The first two view arguments after clCount here, rootView and clItem, are the same
            // instance, so the root can be reached through either getRoot or clItem.
            return new ItemCollectionNormalBinding((ConstraintLayout) rootView, clCount, clItem, iv,
                    ivTagDrawCards, ivThumb, llBg, rlPrice, tvCount, tvGo, tvName, tvOriginPrice,
                    tvPrice);
        }
        // Example: if every view up to tv_count is found but tv_go and tv_price are both absent,
        // the message names tv_go only, because it is checked first and ends the search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCollectionNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there are no container layout params and nothing is attached; the caller
        // places getRoot into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout params; false keeps the inflater from returning the
        // parent instead of the inflated root that bind expects.
        View root = inflater.inflate(R.layout.item_collection_normal, parent, false);
        // A true flag needs a non-null parent, or addView throws; the root is attached before
        // bind, so it stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
