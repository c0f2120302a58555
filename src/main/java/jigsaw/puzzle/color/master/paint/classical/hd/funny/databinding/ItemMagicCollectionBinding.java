/*
 * Binds the item_magic_collection layout, exposing its ConstraintLayout root and three child views
 * as final fields. inflate creates the tree, and bind looks up each child by id in order. bind
 * then builds the instance through the private constructor or throws with the first id it cannot
 * find.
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

public final class ItemMagicCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout itemLayout;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivTagDrawCards;

  private ItemMagicCollectionBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMagicCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMagicCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root; attachment to parent, when
    // asked, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_magic_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMagicCollectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Three lookups in order; the id set before each tells the error path which one was missing.
    missingId: {
      id = R.id.itemLayout;
      ShadowLayout itemLayout = ViewBindings.findChildViewById(rootView, R.id.itemLayout);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_tag_draw_cards;
      ImageView ivTagDrawCards = ViewBindings.findChildViewById(rootView, R.id.iv_tag_draw_cards);
      if (ivTagDrawCards == null) {
        break missingId;
      }

      // All three views found; the cast requires the root to be a ConstraintLayout.
      return new ItemMagicCollectionBinding((ConstraintLayout) rootView, itemLayout, iv,
          ivTagDrawCards);
    }
    // Example: if iv is absent, id is R.id.iv when the block breaks, so the message names iv, not
    // iv_tag_draw_cards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
