/*
 * Binds the layout_dialog_finished_share_2 layout, a LinearLayout root with ten required children:
 * five image views, three text views, a LinearLayout and a RelativeLayout. Calling inflate builds
 * the tree and hands its root to bind. bind looks the children up in a fixed order and returns
 * them as final fields of one object. The first child that cannot be found ends binding with a
 * NullPointerException naming its resource, so an instance exists only when every view is present.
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

public final class LayoutDialogFinishedShare2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds a TextView, so the iv_name view in the layout must be a TextView or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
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

  private LayoutDialogFinishedShare2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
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
  public static LayoutDialogFinishedShare2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFinishedShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached by the inflater, so root is the
    // LinearLayout itself; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_finished_share_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFinishedShare2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go in this order and the block is left at the first null: if iv_bg, iv_block and
    // iv_close exist but iv_name does not, id holds R.id.iv_name and the remaining six are never
    // searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_block;
      ImageView ivBlock = ViewBindings.findChildViewById(rootView, R.id.iv_block);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_name;
      TextView ivName = ViewBindings.findChildViewById(rootView, R.id.iv_name);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_path;
      ImageView ivPath = ViewBindings.findChildViewById(rootView, R.id.iv_path);
      if (ivPath == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, R.id.iv_video);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_removeWater;
      LinearLayout llRemoveWater = ViewBindings.findChildViewById(rootView, R.id.ll_removeWater);
      if (llRemoveWater == null) {
        break missingId;
      }

      id = R.id.rl_centerImg;
      RelativeLayout rlCenterImg = ViewBindings.findChildViewById(rootView, R.id.rl_centerImg);
      if (rlCenterImg == null) {
        break missingId;
      }

      id = R.id.tv_removeWater;
      TextView tvRemoveWater = ViewBindings.findChildViewById(rootView, R.id.tv_removeWater);
      if (tvRemoveWater == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout; any other root type throws ClassCastException
      // here after all ten lookups pass.
      return new LayoutDialogFinishedShare2Binding((LinearLayout) rootView, ivBg, ivBlock, ivClose,
          ivName, ivPath, ivVideo, llRemoveWater, rlCenterImg, tvRemoveWater, tvShare);
    }
    // Only reached through a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
