/*
 * Binds the item_image_collection layout to typed fields: inflate builds the view tree and hands
 * its root to bind, which resolves nine child views by ID and passes them with the root to the
 * private constructor. A binding therefore exists only after every listed child was found, and its
 * fields never change afterwards. When a child is absent, bind stops at that child and throws a
 * NullPointerException naming its resource, so the fields here and the IDs in the layout have to
 * be changed together.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemImageCollectionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the given view to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The view with ID itemLayout must be a ShadowLayout, otherwise the cast in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ShadowLayout itemLayout;

  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivTagFree;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final RelativeLayout rlPbLayout;

  @NonNull
  public final TextView tvProgress;

  private ItemImageCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ShadowLayout itemLayout,
      @NonNull ImageView ivFinished, @NonNull ImageView ivNew, @NonNull ImageView ivTagFree,
      @NonNull ImageView ivThumb, @NonNull RelativeLayout rlLock,
      @NonNull RelativeLayout rlPbLayout, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemLayout = itemLayout;
    this.ivFinished = ivFinished;
    this.ivNew = ivNew;
    this.ivTagFree = ivTagFree;
    this.ivThumb = ivThumb;
    this.rlLock = rlLock;
    this.rlPbLayout = rlPbLayout;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params and addView below does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup so that, after a break, it names the child that failed;
    // e.g. with imageView, itemLayout and iv_finished found but iv_new absent, id stays
    // R.id.iv_new and the five later lookups are skipped.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ShadowLayout itemLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, R.id.itemLayout);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_finished;
      ImageView ivFinished = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_finished);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_new);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_tagFree;
      ImageView ivTagFree = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tagFree);
      if (ivTagFree == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rl_lock;
      RelativeLayout rlLock = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_lock);
      if (rlLock == null) {
        break missingId;
      }

      id = R.id.rl_pbLayout;
      RelativeLayout rlPbLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_pbLayout);
      if (rlPbLayout == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemImageCollectionBinding((ConstraintLayout) rootView, imageView, itemLayout,
          ivFinished, ivNew, ivTagFree, ivThumb, rlLock, rlPbLayout, tvProgress);
    }
    // Reached only through a break; getResourceName yields the package:type/entry form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
