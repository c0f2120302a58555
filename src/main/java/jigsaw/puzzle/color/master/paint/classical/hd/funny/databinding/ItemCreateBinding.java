/*
 * Wraps an item layout that has no child views to bind, so the binding holds only the root
 * ConstraintLayout. inflate inflates the layout and passes its root to bind, and bind can also be
 * called on a root inflated elsewhere.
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

public final class ItemCreateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemCreateBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateBinding bind(@NonNull View rootView) {
        // A cast of null succeeds in Java, so without this check a null root would give a binding
        // whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemCreateBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static ItemCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and returning the parent; a true flag then needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
