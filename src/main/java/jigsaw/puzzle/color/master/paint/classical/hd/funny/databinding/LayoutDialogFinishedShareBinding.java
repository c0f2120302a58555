/*
 * Binds the views of layout_dialog_finished_share to typed final fields. Both inflate methods end
 * in bind, and a caller that already has an inflated root can call bind directly. bind looks up
 * ten child views by id in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming it. Only when all ten exist does it call the private constructor, so
 * a built object never holds a null view.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutDialogFinishedShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed TextView, not ImageView, so callers set text on it; a cast to ImageView would fail.
   */
  @NonNull
  public final TextView ivName;

  @NonNull
  public final ImageView ivPath;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llRemoveWater;

  @NonNull
  public final RelativeLayout rlCenterImg;

  @NonNull
  public final TextView tvRemoveWater;

  @NonNull
  public final TextView tvShare;

  private LayoutDialogFinishedShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivBlock, @NonNull ImageView ivClose, @NonNull TextView ivName,
      @NonNull ImageView ivPath, @NonNull ImageView ivVideo, @NonNull LinearLayout llRemoveWater,
      @NonNull RelativeLayout rlCenterImg, @NonNull TextView tvRemoveWater,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBlock = ivBlock;
    this.ivClose = ivClose;
    this.ivName = ivName;
    this.ivPath = ivPath;
    this.ivVideo = ivVideo;
    this.llRemoveWater = llRemoveWater;
    this.rlCenterImg = rlCenterImg;
    this.tvRemoveWater = tvRemoveWater;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFinishedShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes have no parent to resolve
    // against, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFinishedShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced false so the parent only supplies layout params; attaching then
    // happens by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_finished_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFinishedShareBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      // Order matters for the error: if iv_bg and iv_block are found but iv_close is not, id still
      // holds R.id.iv_close when the break leaves the block.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_block;
      ImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_name;
      TextView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_path;
      ImageView ivPath = ViewBindings.findChildViewById(rootView, id);
      if (ivPath == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_removeWater;
      LinearLayout llRemoveWater = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveWater == null) {
        break missingId;
      }

      id = R.id.rl_centerImg;
      RelativeLayout rlCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterImg == null) {
        break missingId;
      }

      id = R.id.tv_removeWater;
      TextView tvRemoveWater = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveWater == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException unless the
      // root passed to bind is a LinearLayout.
      return new LayoutDialogFinishedShareBinding((LinearLayout) rootView, ivBg, ivBlock, ivClose,
          ivName, ivPath, ivVideo, llRemoveWater, rlCenterImg, tvRemoveWater, tvShare);
    }
    // Reached only by a break; getResourceName turns the saved int into a package:id/entry name,
    // so the iv_close case reports a name ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
