/*
 * Wraps the activity_challenge_level_selection layout, whose ConstraintLayout root has no child
 * views bound by id, so the binding holds only that root. inflate creates the tree, and bind
 * checks for null and casts.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityChallengeLevelSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityChallengeLevelSelectionBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChallengeLevelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChallengeLevelSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; with attachToParent true the root is added to parent
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_challenge_level_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChallengeLevelSelectionBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation before the cast; a
        // root that is not a ConstraintLayout throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityChallengeLevelSelectionBinding((ConstraintLayout) rootView);
    }
}
