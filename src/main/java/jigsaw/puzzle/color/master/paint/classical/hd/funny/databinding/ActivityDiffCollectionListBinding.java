/*
 * Binds the activity_diff_collection_list layout, a ConstraintLayout root with three required
 * children. bind looks them up in the order iv_back, recycler_view, tv_title. Both inflate
 * overloads inflate the layout and delegate to bind, which builds the binding or throws naming the
 * first child it could not find.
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

public final class ActivityDiffCollectionListBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private ActivityDiffCollectionListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDiffCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiffCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not given to the inflater; the parent only shapes the root's layout
        // parameters, and the addView below does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_diff_collection_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiffCollectionListBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress. If iv_back is found but recycler_view is not, id is
        // R.id.recycler_view when control drops to the exception.
        int id = R.id.iv_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (imageView != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.tv_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (textView != null) {
                    // The cast of the root to ConstraintLayout throws ClassCastException for any
                    // other root type.
                    return new ActivityDiffCollectionListBinding((ConstraintLayout) rootView, imageView, recyclerView, textView);
                }
            }
        }
        // Converts the recorded id into its resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
