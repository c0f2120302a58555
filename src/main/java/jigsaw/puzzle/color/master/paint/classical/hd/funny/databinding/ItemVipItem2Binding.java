/*
 * Wraps the item_vip_item_2 layout: a LinearLayout root with a type image and two text views for a
 * title and a trail description. bind looks them up in the order ivType, tvTitle, tvTrailDesc and
 * builds the binding only when all three exist. Otherwise it throws a NullPointerException with
 * the first missing view's resource name. Both inflate overloads go through bind.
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

public final class ItemVipItem2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTrailDesc;

    private ItemVipItem2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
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
    public static ItemVipItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the inflater returns the inflated root itself rather than the parent;
        // attaching happens afterwards, and only when requested.
        View root = inflater.inflate(R.layout.item_vip_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipItem2Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // Each failed lookup breaks here with id naming that view; e.g. a missing tv_title leaves
        // id at R.id.tv_title, and tvTrailDesc is never searched.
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

            return new ItemVipItem2Binding((LinearLayout) rootView, ivType, tvTitle, tvTrailDesc);
        }
        // Reached only through a break; the message joins the fixed prefix with the resource name
        // of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
