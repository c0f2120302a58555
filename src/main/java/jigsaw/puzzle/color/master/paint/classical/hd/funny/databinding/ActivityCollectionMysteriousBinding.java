/*
 * Holds typed references to the views of the activity_collection_mysterious layout, whose root is
 * a ConstraintLayout. Either inflate overload inflates the layout and hands the root to bind. bind
 * finds fourteen required children in a fixed order, then either builds the binding through the
 * private constructor or throws naming the first child that is missing. Every child here is stored
 * as a plain view, with no nested binding, and getRoot returns the same root view that bind
 * received.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityCollectionMysteriousBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivContentBg;
    @NonNull
    public final ImageView ivContentTop;
    @NonNull
    public final ImageView ivGift;
    /**
     * Declared as AppCompatImageView rather than ImageView, so it exposes that class's API without
     * a cast by callers.
     */
    @NonNull
    public final AppCompatImageView ivShare;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvCardDesc;
    @NonNull
    public final TextView tvCardProgress;
    @NonNull
    public final TextView tvChanceCount;
    @NonNull
    public final TextView tvFlipCard;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleBg;

    /**
     * Private, so instances exist only through bind. It copies each argument into its field with
     * no checks, because bind passes only non-null views.
     */
    private ActivityCollectionMysteriousBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull ImageView ivContentBg, @NonNull ImageView ivContentTop, @NonNull ImageView ivGift, @NonNull AppCompatImageView ivShare, @NonNull ImageView ivTop, @NonNull RecyclerView recyclerView, @NonNull TextView tvCardDesc, @NonNull TextView tvCardProgress, @NonNull TextView tvChanceCount, @NonNull TextView tvFlipCard, @NonNull TextView tvTitle, @NonNull TextView tvTitleBg) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivClose = ivClose;
        this.ivContentBg = ivContentBg;
        this.ivContentTop = ivContentTop;
        this.ivGift = ivGift;
        this.ivShare = ivShare;
        this.ivTop = ivTop;
        this.recyclerView = recyclerView;
        this.tvCardDesc = tvCardDesc;
        this.tvCardProgress = tvCardProgress;
        this.tvChanceCount = tvChanceCount;
        this.tvFlipCard = tvFlipCard;
        this.tvTitle = tvTitle;
        this.tvTitleBg = tvTitleBg;
    }

    /**
     * Returns the stored root on every call, narrowed to ConstraintLayout so callers can use its
     * type directly.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, leaving the caller to place getRoot itself.
     */
    @NonNull
    public static ActivityCollectionMysteriousBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectionMysteriousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, even when attachToParent is true; the parent is passed
        // only so the root gets layout parameters suited to it.
        View root = inflater.inflate(R.layout.activity_collection_mysterious, parent, false);
        // A true flag with a null parent fails on addView with a NullPointerException, and bind
        // then never runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectionMysteriousBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the exception can name the first missing child. For
        // example, if every view up to tv_chance_count is found but tv_flip_card is not, id is
        // R.id.tv_flip_card when control reaches the exception.
        int id = R.id.cl_content;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
        if (constraintLayout != null) {
            id = R.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (imageView != null) {
                id = R.id.iv_content_bg;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_content_bg);
                if (imageView2 != null) {
                    id = R.id.iv_content_top;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_content_top);
                    if (imageView3 != null) {
                        id = R.id.iv_gift;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift);
                        if (imageView4 != null) {
                            id = R.id.iv_share;
                            // The cast requires the layout's iv_share view to be an
                            // AppCompatImageView or a subclass; a plain ImageView there makes bind
                            // throw ClassCastException instead of the missing-view exception.
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_share);
                            if (appCompatImageView != null) {
                                id = R.id.iv_top;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_top);
                                if (imageView5 != null) {
                                    id = R.id.recyclerView;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                    if (recyclerView != null) {
                                        id = R.id.tv_card_desc;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_card_desc);
                                        if (textView != null) {
                                            id = R.id.tv_card_progress;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_card_progress);
                                            if (textView2 != null) {
                                                id = R.id.tv_chance_count;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_chance_count);
                                                if (textView3 != null) {
                                                    id = R.id.tv_flip_card;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_flip_card);
                                                    if (textView4 != null) {
                                                        id = R.id.tv_title;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                        if (textView5 != null) {
                                                            id = R.id.tv_title_bg;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_bg);
                                                            if (textView6 != null) {
                                                                // Reached only when all fourteen lookups returned a
                                                                // view; the cast of rootView throws
                                                                // ClassCastException if the root is not a
                                                                // ConstraintLayout.
                                                                return new ActivityCollectionMysteriousBinding((ConstraintLayout) rootView, constraintLayout, imageView, imageView2, imageView3, imageView4, appCompatImageView, imageView5, recyclerView, textView, textView2, textView3, textView4, textView5, textView6);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; the resource name, not the bare number,
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
