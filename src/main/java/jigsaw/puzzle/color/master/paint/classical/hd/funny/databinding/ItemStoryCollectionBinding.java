/*
 * Wraps the item_story_collection layout: its root ConstraintLayout plus three child views found
 * by id, so callers can reach them without their own lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each child in a fixed order and builds the
 * instance only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id. The fields are final and set once in the private constructor, so an instance always
 * points at the views of one inflated tree.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemStoryCollectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShadowLayout itemLayout;

    @NonNull
    public final AppCompatImageView iv;

    @NonNull
    public final ImageView ivTagDrawCards;

    private ItemStoryCollectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShadowLayout itemLayout, @NonNull AppCompatImageView iv,
            @NonNull ImageView ivTagDrawCards) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.iv = iv;
        this.ivTagDrawCards = ivTagDrawCards;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoryCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoryCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still give the root
        // the parent's layout params, while attaching stays under the flag below.
        View root = inflater.inflate(R.layout.item_story_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoryCollectionBinding bind(@NonNull View rootView) {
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

            id = R.id.iv_tag_draw_cards;
            ImageView ivTagDrawCards = ViewBindings.findChildViewById(rootView, id);
            if (ivTagDrawCards == null) {
                break missingId;
            }

            return new ItemStoryCollectionBinding((ConstraintLayout) rootView, itemLayout, iv,
                    ivTagDrawCards);
        }
        // On a break, id still holds the last value assigned, so the message names the first
        // lookup that failed; e.g. with itemLayout found but iv absent, it reports the resource
        // name of iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
