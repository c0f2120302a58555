/*
 * Wraps the item_vip_item layout, which binds the same three views as the item_vip_item_2 binding:
 * a type image, a title and a trail description under a LinearLayout root. Inflation creates the
 * tree, and bind resolves the three children by id in a fixed order. bind returns the binding only
 * when none is missing; otherwise it throws a NullPointerException that names the first absent
 * view.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemVipItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTrailDesc;

    private ItemVipItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
            @NonNull TextView tvTitle, @NonNull TextView tvTrailDesc) {
        this.rootView = rootView;
        this.ivType = ivType;
        this.tvTitle = tvTitle;
        this.tvTrailDesc = tvTrailDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root comes back detached, with no layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // The order matters only for reporting: with both tv_title and tv_trailDesc absent, the
        // break at tv_title fires first, so only that one is named.
        missingId: {
            id = R.id.iv_type;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_trailDesc;
            TextView tvTrailDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTrailDesc == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; getRoot returns this same view, typed as
            // LinearLayout.
            return new ItemVipItemBinding((LinearLayout) rootView, ivType, tvTitle, tvTrailDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
