/*
 * Inflates or wraps the layout dialog_fragment_flip_card and holds typed references to its root
 * and to eight of its child views. Both inflate overloads end in bind. bind looks up each child id
 * in a fixed order and then either builds the binding through the private constructor or throws an
 * exception that names the first id it could not find. The fields are final once the binding is
 * built, so callers read them directly for as long as they keep the binding.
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
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.ShapeCatchImageView;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class DialogFragmentFlipCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnim;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ShapeCatchImageView ivAnimView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeCatchImageView ivThumb;

  @NonNull
  public final ShapeCatchImageView ivThumbPoint;

  @NonNull
  public final TextView tvPlay;

  private DialogFragmentFlipCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnim, @NonNull ConstraintLayout clCard,
      @NonNull ShapeCatchImageView ivAnimView, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ShapeCatchImageView ivThumb, @NonNull ShapeCatchImageView ivThumbPoint,
      @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.clAnim = clAnim;
    this.clCard = clCard;
    this.ivAnimView = ivAnimView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivThumb = ivThumb;
    this.ivThumbPoint = ivThumbPoint;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFlipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is attached nowhere and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFlipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so that inflate returns the layout's own root
    // rather than the parent, and bind receives and casts the right view. Passing parent still
    // lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.dialog_fragment_flip_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; calling with a null parent and true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFlipCardBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_anim;
      // If a view has this id but a different class, the assignment fails with ClassCastException
      // instead of producing null.
      ConstraintLayout clAnim = ViewBindings.findChildViewById(rootView, R.id.cl_anim);
      if (clAnim == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, R.id.cl_card);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.iv_anim_view;
      ShapeCatchImageView ivAnimView = ViewBindings.findChildViewById(rootView, R.id.iv_anim_view);
      if (ivAnimView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ShapeCatchImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb_point;
      ShapeCatchImageView ivThumbPoint = ViewBindings.findChildViewById(rootView, R.id.iv_thumb_point);
      if (ivThumbPoint == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, R.id.tv_play);
      if (tvPlay == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here, even after all eight lookups have succeeded.
      return new DialogFragmentFlipCardBinding((ConstraintLayout) rootView, clAnim, clCard,
          ivAnimView, ivBg, ivClose, ivThumb, ivThumbPoint, tvPlay);
    }
    // Example: if cl_card is absent, id still holds R.id.cl_card when the block exits,
    // getResourceName turns it into a package:type/entry name for the message, and later ids such
    // as tv_play are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
