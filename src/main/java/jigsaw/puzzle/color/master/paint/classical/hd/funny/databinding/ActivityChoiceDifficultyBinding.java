/*
 * Binds the activity_choice_difficulty layout, whose FrameLayout root also serves as the
 * fragmentContainer, so both fields point to one view. inflate builds the layout, and bind checks
 * for null and casts.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityChoiceDifficultyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, so getRoot() == fragmentContainer holds for every binding that bind
     * returns.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityChoiceDifficultyBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChoiceDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChoiceDifficultyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true the root is added to parent by hand,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_choice_difficulty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChoiceDifficultyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup: the container is the root itself, cast to FrameLayout, which throws
        // ClassCastException for another root class.
        FrameLayout fragmentContainer = (FrameLayout) rootView;

        return new ActivityChoiceDifficultyBinding((FrameLayout) rootView, fragmentContainer);
    }
}
