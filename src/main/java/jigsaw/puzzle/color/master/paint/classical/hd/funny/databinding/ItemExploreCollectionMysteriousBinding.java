/*
 * Binds the item_explore_collection_mysterious layout into typed fields: the ConstraintLayout
 * root, two ImageViews and three TextViews. The root is exposed twice, through getRoot and through
 * the public itemLayout field, and both are the same object. The inflate overloads build the tree
 * and call bind. bind checks each child id in turn and throws at the first missing one.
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

public final class ItemExploreCollectionMysteriousBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than through an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes rootView as both the first and the second
   * argument.
   */
  private ItemExploreCollectionMysteriousBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivNew, @NonNull ImageView ivThumb,
      @NonNull TextView tvDesc, @NonNull TextView tvGo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivNew = ivNew;
    this.ivThumb = ivThumb;
    this.tvDesc = tvDesc;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreCollectionMysteriousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreCollectionMysteriousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.item_explore_collection_mysterious, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreCollectionMysteriousBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If a lookup here returns null, control leaves the block with id set to that lookup's id. For
    // example, when iv_new and iv_thumb exist but tv_desc does not, the message names tv_desc.
    missingId: {
      // Unlike the children below, this cast runs before any lookup, so a root of another type
      // throws ClassCastException at once and no id lookup happens. Since it is not a lookup, id
      // is not set for it.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, R.id.iv_new);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, R.id.tv_go);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemExploreCollectionMysteriousBinding((ConstraintLayout) rootView, itemLayout,
          ivNew, ivThumb, tvDesc, tvGo, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
