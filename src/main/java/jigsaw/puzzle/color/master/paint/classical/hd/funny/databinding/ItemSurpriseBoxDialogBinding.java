/*
 * Wraps the item_surprise_box_dialog layout, which has the same views as the plain surprise box
 * item plus a RelativeLayout, rlContent. bind checks five children by id in the order ivItem,
 * ivMask, progress, rlContent, tvStatus, and takes rlSurpriseBox by casting the root. The binding
 * is built only when every lookup succeeds; the first missing view aborts with a
 * NullPointerException carrying its resource name. Both inflate overloads route through bind.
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
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.CircularProgressView;

public final class ItemSurpriseBoxDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItem;

    @NonNull
    public final ImageView ivMask;

    @NonNull
    public final CircularProgressView progress;

    /**
     * Found by id as a descendant of the root, unlike rlSurpriseBox, which is the root.
     */
    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final ConstraintLayout rlSurpriseBox;

    @NonNull
    public final TextView tvStatus;

    private ItemSurpriseBoxDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItem, @NonNull ImageView ivMask,
            @NonNull CircularProgressView progress, @NonNull RelativeLayout rlContent,
            @NonNull ConstraintLayout rlSurpriseBox, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivItem = ivItem;
        this.ivMask = ivMask;
        this.progress = progress;
        this.rlContent = rlContent;
        this.rlSurpriseBox = rlSurpriseBox;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSurpriseBoxDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout params are not computed against a container and
        // the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSurpriseBoxDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_surprise_box_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSurpriseBoxDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // Breaking out of this labeled block skips the return and lands on the error path; id is
        // updated before each lookup, so it always names the view being sought.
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

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            // Cast, not looked up: rlSurpriseBox and rootView end up as the same ConstraintLayout,
            // and the cast throws ClassCastException if the layout root has another type.
            ConstraintLayout rlSurpriseBox = (ConstraintLayout) rootView;

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new ItemSurpriseBoxDialogBinding((ConstraintLayout) rootView, ivItem, ivMask,
                    progress, rlContent, rlSurpriseBox, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
