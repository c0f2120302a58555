/*
 * Inflates the item_library_image layout, or wraps an already inflated copy, and keeps final
 * references to its root and ten child views so callers skip repeated id lookups. Both inflate
 * overloads end in bind, the only path to the private constructor. bind finds each child by id in
 * a fixed order and either returns a complete binding or throws. The root must be a
 * ConstraintLayout, and a binding stays tied to the one view tree it was built from.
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

import com.lihang.ShadowLayout;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemLibraryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout itemLayout;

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

  @NonNull
  public final ImageView layoutVideo;

  @NonNull
  public final RelativeLayout rlPbLayout;

  @NonNull
  public final TextView tvProgress;

  private ItemLibraryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout itemLayout, @NonNull AppCompatImageView iv,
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
  public static ItemLibraryImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and its layout_ attributes have no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the item root rather than the
    // parent, which bind needs; the parent still supplies layout params. Attaching is done by hand
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_library_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first null, so only the first missing view is reported; on break, id
    // holds that view's id.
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

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, R.id.iv_favorite);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_finished;
      ImageView ivFinished = ViewBindings.findChildViewById(rootView, R.id.iv_finished);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, R.id.iv_new);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_tagFree;
      ImageView ivTagFree = ViewBindings.findChildViewById(rootView, R.id.iv_tagFree);
      if (ivTagFree == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      ImageView layoutVideo = ViewBindings.findChildViewById(rootView, R.id.layoutVideo);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.rl_pbLayout;
      RelativeLayout rlPbLayout = ViewBindings.findChildViewById(rootView, R.id.rl_pbLayout);
      if (rlPbLayout == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new ItemLibraryImageBinding((ConstraintLayout) rootView, itemLayout, iv, ivFavorite,
          ivFinished, ivNew, ivTagFree, ivThumb, layoutVideo, rlPbLayout, tvProgress);
    }
    // Example: if iv_thumb is the first view not found, id equals R.id.iv_thumb and the message
    // ends with its resource name in package:id/iv_thumb form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
