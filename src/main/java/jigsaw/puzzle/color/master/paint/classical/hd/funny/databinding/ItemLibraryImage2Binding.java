/*
 * Binds the item_library_image_2 layout, exposing ten child views and its root through final
 * fields. inflate builds the tree and calls bind, which resolves the children by ID in field order
 * and passes them all to the private constructor, so no instance exists with a view missing. The
 * first absent child stops the lookup with a NullPointerException naming its resource, and a view
 * of the wrong class under a listed ID fails its cast instead.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemLibraryImage2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout once all ten child lookups
   * have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here the view with ID itemLayout is cast to FrameLayout, so that element in the layout must be
   * a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivTagFree;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Declared as ImageView, so the view under ID layoutVideo must be an ImageView for the cast in
   * bind to succeed.
   */
  @NonNull
  public final ImageView layoutVideo;

  @NonNull
  public final RelativeLayout rlPbLayout;

  @NonNull
  public final TextView tvProgress;

  private ItemLibraryImage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout itemLayout, @NonNull AppCompatImageView iv,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivFinished, @NonNull ImageView ivNew,
      @NonNull ImageView ivTagFree, @NonNull ImageView ivThumb, @NonNull ImageView layoutVideo,
      @NonNull RelativeLayout rlPbLayout, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.iv = iv;
    this.ivFavorite = ivFavorite;
    this.ivFinished = ivFinished;
    this.ivNew = ivNew;
    this.ivTagFree = ivTagFree;
    this.ivThumb = ivThumb;
    this.layoutVideo = layoutVideo;
    this.rlPbLayout = rlPbLayout;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryImage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true; the parent only supplies layout
    // params and addView below attaches, so a null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.item_library_image_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryImage2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is assigned before each lookup and left in place by a break; e.g. if only tv_progress is
    // missing, nine lookups succeed, the tenth breaks with id at R.id.tv_progress, and the message
    // names tv_progress.
    missingId: {
      id = R.id.itemLayout;
      FrameLayout itemLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.itemLayout);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_favorite);
      if (ivFavorite == null) {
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

      id = R.id.layoutVideo;
      ImageView layoutVideo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.layoutVideo);
      if (layoutVideo == null) {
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

      return new ItemLibraryImage2Binding((ConstraintLayout) rootView, itemLayout, iv, ivFavorite,
          ivFinished, ivNew, ivTagFree, ivThumb, layoutVideo, rlPbLayout, tvProgress);
    }
    // getResourceName maps the failing integer ID to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
