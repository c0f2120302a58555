/*
 * Binds the layout dialog_fragment_get_draw_card_chance. It keeps its ConstraintLayout root plus
 * eight children: one ConstraintLayout, three ImageViews, one RelativeLayout and three TextViews.
 * Callers either inflate the layout here or hand an already inflated view to bind. bind resolves
 * every child by id before it builds anything, so a binding either has all eight references or is
 * never created.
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

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * Only bind creates instances, so a caller holding one can use every public field without null
 * checks.
 */
public final class DialogFragmentGetDrawCardChanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivSorry;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvPlay;

  private DialogFragmentGetDrawCardChanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull ImageView ivLine,
      @NonNull ImageView ivSorry, @NonNull RelativeLayout rlVideo, @NonNull TextView tvDesc,
      @NonNull TextView tvDesc2, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivLine = ivLine;
    this.ivSorry = ivSorry;
    this.rlVideo = rlVideo;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGetDrawCardChanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root; the caller must add getRoot to a container itself
    // if the views are to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGetDrawCardChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root, which bind
    // requires, while a non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_get_draw_card_chance, parent, false);
    if (attachToParent) {
      // Adding the view manually gives the same attachment as inflating with attachToRoot true,
      // but keeps hold of the child view; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGetDrawCardChanceBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_content;
      // Lookups run in the same order as the constructor parameters, and the first null ends the
      // block with id naming the missing view.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_sorry;
      ImageView ivSorry = ViewBindings.findChildViewById(rootView, R.id.iv_sorry);
      if (ivSorry == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, R.id.rl_video);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, R.id.tv_desc_2);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, R.id.tv_play);
      if (tvPlay == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups returned null; rootView must be a
      // ConstraintLayout or the cast throws.
      return new DialogFragmentGetDrawCardChanceBinding((ConstraintLayout) rootView, clContent,
          ivClose, ivLine, ivSorry, rlVideo, tvDesc, tvDesc2, tvPlay);
    }
    // Example: with rl_video missing, the checks for cl_content through iv_sorry pass, id is left
    // at R.id.rl_video, and the exception reports that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
