/*
 * Holds typed references to the close ImageView and the RecyclerView of the activity_achievement
 * layout, whose root is a RelativeLayout. Callers either inflate, which creates the layout and
 * then binds it, or bind an already inflated view. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding has both fields
 * set.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityAchievementBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityAchievementBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, passing parent only for its layout params, and adds the root
        // by hand afterwards; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_achievement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAchievementBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Set before each lookup so that a failing lookup leaves id pointing at that view.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; another root type throws
            // ClassCastException here.
            return new ActivityAchievementBinding((RelativeLayout) rootView, ivClose, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
