/*
 * Binds the item_collection_item_content layout: two image views, two RelativeLayout containers
 * and a progress text view under a ConstraintLayout root. Either inflate overload inflates the
 * layout and passes the root to bind, which resolves the five children in declared order and
 * builds the binding only when all are present. The first missing id is converted to its resource
 * name and thrown in a NullPointerException, so no instance with a null field can exist.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemCollectionItemContentBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * iv and ivThumb are distinct views found under their own ids: iv is an AppCompatImageView,
   * ivThumb a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout rlFinished;

  @NonNull
  public final RelativeLayout rlPbLayout;

  @NonNull
  public final TextView tvProgress;

  private ItemCollectionItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull ImageView ivThumb,
      @NonNull RelativeLayout rlFinished, @NonNull RelativeLayout rlPbLayout,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivThumb = ivThumb;
    this.rlFinished = rlFinished;
    this.rlPbLayout = rlPbLayout;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller receives a root that still has to be added to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collection_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionItemContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rl_finished;
      RelativeLayout rlFinished = ViewBindings.findChildViewById(rootView, id);
      if (rlFinished == null) {
        break missingId;
      }

      // If rl_finished is present but rl_pbLayout is not, the error names rl_pbLayout and the
      // three views already found are discarded.
      id = R.id.rl_pbLayout;
      RelativeLayout rlPbLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPbLayout == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemCollectionItemContentBinding((ConstraintLayout) rootView, iv, ivThumb,
          rlFinished, rlPbLayout, tvProgress);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no entry in
    // rootView's resources, and that exception then replaces this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
