/*
 * Wraps the item_surprise_box layout: image, mask, circular progress and status text views, plus
 * the root ConstraintLayout exposed a second time as rlSurpriseBox. bind looks up the four
 * children in the order ivItem, ivMask, progress, tvStatus. It stops at the first one missing and
 * reports its resource name in a NullPointerException. The inflate overloads only create the tree
 * and delegate to bind, so both paths apply the same checks.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.CircularProgressView;

public final class ItemSurpriseBoxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItem;

    @NonNull
    public final ImageView ivMask;

    @NonNull
    public final CircularProgressView progress;

    /**
     * Same object as the root view, since bind takes it from the root rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout rlSurpriseBox;

    @NonNull
    public final TextView tvStatus;

    private ItemSurpriseBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
            @NonNull ImageView ivMask, @NonNull CircularProgressView progress,
            @NonNull ConstraintLayout rlSurpriseBox, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivItem = ivItem;
        this.ivMask = ivMask;
        this.progress = progress;
        this.rlSurpriseBox = rlSurpriseBox;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSurpriseBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSurpriseBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_surprise_box, parent, false);
        // Attaching after inflation, not inside the inflater call, keeps the returned root the
        // inflated view itself; with attachToParent set, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSurpriseBoxBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.iv_item;
            ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
            if (ivItem == null) {
                break missingId;
            }

            id = R.id.iv_mask;
            ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
            if (ivMask == null) {
                break missingId;
            }

            id = R.id.progress;
            CircularProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Taken by casting the root instead of by a lookup, so it cannot fail and needs no id;
            // a later failure is still reported correctly because id is reassigned before each
            // lookup.
            ConstraintLayout rlSurpriseBox = (ConstraintLayout) rootView;

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new ItemSurpriseBoxBinding((ConstraintLayout) rootView, ivItem, ivMask, progress,
                    rlSurpriseBox, tvStatus);
        }
        // getResourceName turns the numeric id held at the break into its full resource name for
        // the message; e.g. if only tv_status is absent, the three earlier lookups pass and the
        // message names tv_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
