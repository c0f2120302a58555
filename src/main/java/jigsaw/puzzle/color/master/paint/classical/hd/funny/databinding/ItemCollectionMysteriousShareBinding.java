/*
 * Binds an item layout whose root is a ConstraintLayout with one required child image. inflate
 * inflates the layout and passes the root to bind, which looks up that child and throws with its
 * resource name if it is absent.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemCollectionMysteriousShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivThumb;

    private ItemCollectionMysteriousShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivThumb) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionMysteriousShareBinding bind(@NonNull View rootView) {
        int id;
        // A break here skips the return and reaches the throw, with id still naming iv_thumb.
        missingId: {
            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after the
            // child lookup has passed.
            return new ItemCollectionMysteriousShareBinding((ConstraintLayout) rootView, ivThumb);
        }
        // getResourceName turns the numeric ID into a readable name of the form
        // package:id/iv_thumb for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCollectionMysteriousShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionMysteriousShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root is the inflated view and not the
        // parent; a true flag then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_collection_mysterious_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
