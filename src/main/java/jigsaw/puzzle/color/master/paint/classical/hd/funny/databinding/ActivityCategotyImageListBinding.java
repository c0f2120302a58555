/*
 * Holds typed references to the ivBack ImageView, the RecyclerView and the tvTitle TextView of the
 * activity_categoty_image_list layout, whose root is a ConstraintLayout. Both inflate overloads
 * end in bind. bind checks the three ids in turn and throws a NullPointerException naming the
 * first missing one, so a returned binding has all three fields non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityCategotyImageListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    private ActivityCategotyImageListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCategotyImageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategotyImageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards; a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_categoty_image_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategotyImageListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id trails the lookups, so the thrown message names the first view not found, for
            // example R.id.tv_title when only the first two exist.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView itself is the ConstraintLayout root; passing a view of another class throws
            // ClassCastException here.
            return new ActivityCategotyImageListBinding((ConstraintLayout) rootView, ivBack,
                    recyclerView, tvTitle);
        }
        // getResourceName turns the numeric id into a readable package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
