/*
 * Wraps the item_user_icon layout: a root ConstraintLayout, also exposed as content, and four
 * image views for the header, its selected state, a lock and a state marker. bind casts the root
 * for content, then looks up the four images in order. It returns the binding only if every one is
 * found, and reports the first missing id through a NullPointerException. The inflate overloads
 * build the tree and share the same bind step.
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

public final class ItemUserIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate view: bind assigns the root here, so content and getRoot() return the same
     * object.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivHeaderSlected;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivState;

    private ItemUserIconBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull ImageView ivHeader,
            @NonNull ImageView ivHeaderSlected, @NonNull ImageView ivLock,
            @NonNull ImageView ivState) {
        this.rootView = rootView;
        this.content = content;
        this.ivHeader = ivHeader;
        this.ivHeaderSlected = ivHeaderSlected;
        this.ivLock = ivLock;
        this.ivState = ivState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserIconBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // This cast comes before any id is assigned, so it needs no lookup and cannot trigger
            // the missing-view path; a root that is not a ConstraintLayout throws
            // ClassCastException instead.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_headerSlected;
            ImageView ivHeaderSlected = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderSlected == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_state;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            return new ItemUserIconBinding((ConstraintLayout) rootView, content, ivHeader,
                    ivHeaderSlected, ivLock, ivState);
        }
        // Trace: if iv_header and iv_headerSlected are found but iv_lock is not, id was last set
        // to R.id.iv_lock, so the message carries that name and iv_state is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
