/*
 * Binds the activity_diff_result layout, a ConstraintLayout root with six required children.
 * inflate delegates to bind, which checks the children in the order btn_next, cl_center, iv_back,
 * iv_thumb, tv_desc, tv_title and throws naming the first missing one. For most children, the id
 * reported on failure is set in a branch after the lookup fails rather than before it, but the
 * reported child is the same.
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

public final class ActivityDiffResultBinding implements ViewBinding {
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final ConstraintLayout clCenter;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    private ActivityDiffResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext, @NonNull ConstraintLayout clCenter, @NonNull ImageView ivBack, @NonNull ImageView ivThumb, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.clCenter = clCenter;
        this.ivBack = ivBack;
        this.ivThumb = ivThumb;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDiffResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiffResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; if attachToParent is true the root is added by hand below,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_diff_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiffResultBinding bind(@NonNull View rootView) {
        // Set before the first lookup, so a missing btn_next falls straight through to the
        // exception with the right id.
        int id = R.id.btn_next;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_next);
        if (textView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_center);
            if (constraintLayout != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
                    if (imageView2 != null) {
                        // Set before this lookup, so a missing tv_desc needs no else branch; id
                        // already holds R.id.tv_desc when control leaves the nested blocks.
                        id = R.id.tv_desc;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
                        if (textView2 != null) {
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                            if (textView3 != null) {
                                return new ActivityDiffResultBinding((ConstraintLayout) rootView, textView, constraintLayout, imageView, imageView2, textView2, textView3);
                            }
                            // Reached when tv_title is absent. For example, with every other child
                            // present, id changes here from R.id.tv_desc to R.id.tv_title before
                            // the exception is built.
                            id = R.id.tv_title;
                        }
                    } else {
                        // Each else branch records the child whose lookup just returned null;
                        // without these assignments id would still be R.id.btn_next, and the
                        // message would name the wrong view.
                        id = R.id.iv_thumb;
                    }
                } else {
                    id = R.id.iv_back;
                }
            } else {
                id = R.id.cl_center;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
