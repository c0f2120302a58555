/*
 * Holds typed references to seventeen views of the activity_challenge_finished layout, whose root
 * is a ConstraintLayout. Among them are a retry Button, image and layout containers, a
 * RecyclerView, several TextViews and a nested ItemSurpriseBoxBinding for an included layout.
 * inflate builds the view tree and passes it to bind. bind resolves each id in turn and wraps the
 * include in its own binding, then either constructs the binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityChallengeFinishedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRetry;

    /**
     * Holds the binding object made for the included layout rather than the included View itself;
     * that view is found under the include_layout_surprise_box id.
     */
    @NonNull
    public final ItemSurpriseBoxBinding includeLayoutSurpriseBox;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlLevel;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final TextView tvNewTag;

    @NonNull
    public final TextView tvProgressAddDesc;

    @NonNull
    public final TextView tvTitleItem1;

    @NonNull
    public final TextView tvTitleItem3;

    @NonNull
    public final TextView tvValueItem1;

    @NonNull
    public final TextView tvValueItem2;

    @NonNull
    public final TextView tvValueItem3;

    /**
     * Private: instances come only from bind, which passes an argument only after finding it;
     * arguments follow the lookup order used in bind.
     */
    private ActivityChallengeFinishedBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnRetry, @NonNull ItemSurpriseBoxBinding includeLayoutSurpriseBox,
            @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivLevel,
            @NonNull ImageView ivResult, @NonNull LinearLayout llTop,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlLevel,
            @NonNull RelativeLayout rlProgress, @NonNull TextView tvNewTag,
            @NonNull TextView tvProgressAddDesc, @NonNull TextView tvTitleItem1,
            @NonNull TextView tvTitleItem3, @NonNull TextView tvValueItem1,
            @NonNull TextView tvValueItem2, @NonNull TextView tvValueItem3) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.includeLayoutSurpriseBox = includeLayoutSurpriseBox;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivLevel = ivLevel;
        this.ivResult = ivResult;
        this.llTop = llTop;
        this.recyclerView = recyclerView;
        this.rlLevel = rlLevel;
        this.rlProgress = rlProgress;
        this.tvNewTag = tvNewTag;
        this.tvProgressAddDesc = tvProgressAddDesc;
        this.tvTitleItem1 = tvTitleItem1;
        this.tvTitleItem3 = tvTitleItem3;
        this.tvValueItem1 = tvValueItem1;
        this.tvValueItem2 = tvValueItem2;
        this.tvValueItem3 = tvValueItem3;
    }

    /**
     * Returns ConstraintLayout rather than View, narrowing the ViewBinding return type for
     * callers.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChallengeFinishedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChallengeFinishedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the root is added to parent only below;
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_challenge_finished, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChallengeFinishedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is updated before each lookup; after a break it still holds the id that failed,
            // which the code after the block turns into the error message.
            id = R.id.btn_retry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, R.id.btn_retry);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.include_layout_surprise_box;
            // Found as a plain View because it is only handed on to ItemSurpriseBoxBinding.bind,
            // not stored directly.
            View includeLayoutSurpriseBox = ViewBindings.findChildViewById(rootView, R.id.include_layout_surprise_box);
            if (includeLayoutSurpriseBox == null) {
                break missingId;
            }
            // Any exception from this nested call passes straight out of this method; the
            // missing-id path below handles only lookups made here.
            ItemSurpriseBoxBinding binding_includeLayoutSurpriseBox = ItemSurpriseBoxBinding.bind(includeLayoutSurpriseBox);

            // Example: if iv_bg and ll_top were both absent, only iv_bg is reported, because the
            // block is left at the first break.
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_level;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, R.id.iv_level);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.iv_result;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, R.id.iv_result);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, R.id.ll_top);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_level;
            RelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, R.id.rl_level);
            if (rlLevel == null) {
                break missingId;
            }

            id = R.id.rl_progress;
            RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, R.id.rl_progress);
            if (rlProgress == null) {
                break missingId;
            }

            id = R.id.tv_newTag;
            TextView tvNewTag = ViewBindings.findChildViewById(rootView, R.id.tv_newTag);
            if (tvNewTag == null) {
                break missingId;
            }

            id = R.id.tv_progressAddDesc;
            TextView tvProgressAddDesc = ViewBindings.findChildViewById(rootView, R.id.tv_progressAddDesc);
            if (tvProgressAddDesc == null) {
                break missingId;
            }

            id = R.id.tv_title_item1;
            TextView tvTitleItem1 = ViewBindings.findChildViewById(rootView, R.id.tv_title_item1);
            if (tvTitleItem1 == null) {
                break missingId;
            }

            id = R.id.tv_title_item3;
            TextView tvTitleItem3 = ViewBindings.findChildViewById(rootView, R.id.tv_title_item3);
            if (tvTitleItem3 == null) {
                break missingId;
            }

            id = R.id.tv_value_item1;
            TextView tvValueItem1 = ViewBindings.findChildViewById(rootView, R.id.tv_value_item1);
            if (tvValueItem1 == null) {
                break missingId;
            }

            id = R.id.tv_value_item2;
            TextView tvValueItem2 = ViewBindings.findChildViewById(rootView, R.id.tv_value_item2);
            if (tvValueItem2 == null) {
                break missingId;
            }

            id = R.id.tv_value_item3;
            TextView tvValueItem3 = ViewBindings.findChildViewById(rootView, R.id.tv_value_item3);
            if (tvValueItem3 == null) {
                break missingId;
            }

            // All seventeen lookups passed; the root is cast to ConstraintLayout, so a layout with
            // another root class fails here with ClassCastException.
            return new ActivityChallengeFinishedBinding((ConstraintLayout) rootView, btnRetry,
                    binding_includeLayoutSurpriseBox, ivBg, ivClose, ivLevel, ivResult, llTop,
                    recyclerView, rlLevel, rlProgress, tvNewTag, tvProgressAddDesc, tvTitleItem1,
                    tvTitleItem3, tvValueItem1, tvValueItem2, tvValueItem3);
        }
        // Reached only through a break; getResourceName renders id as package:type/name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
