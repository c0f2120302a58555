/*
 * Wraps the item_subs layout: its root ConstraintLayout plus a ShadowLayout and an image view
 * looked up by id. A caller may either inflate fresh views or bind a tree that is already
 * inflated. Both paths end in bind, which throws a NullPointerException naming the missing id
 * instead of returning a partial binding.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemSubsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShadowLayout itemLayout;

    @NonNull
    public final AppCompatImageView iv;

    private ItemSubsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShadowLayout itemLayout, @NonNull AppCompatImageView iv) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.iv = iv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is never attached;
        // the caller must add it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_subs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.itemLayout;
            ShadowLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.iv;
            AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a tree with any other root
            // type makes this throw ClassCastException rather than the missing-view error.
            return new ItemSubsBinding((ConstraintLayout) rootView, itemLayout, iv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
