/*
 * Binds the layout_share layout, whose root is a RelativeLayout, to final fields for its eight
 * required children. inflate creates the view tree and delegates to bind. bind searches for the
 * children in a fixed order and either builds the object or throws a NullPointerException naming
 * the first id it cannot find. The fields never change after construction, so a binding always
 * refers to the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutShareBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot as a RelativeLayout; bind casts the supplied view
   * to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final ImageView ivGp;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPath;

  /**
   * A RelativeLayout found by id beneath the root, separate from the root itself.
   */
  @NonNull
  public final RelativeLayout rlCenterImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Reachable only from bind, which calls it only after all eight lookups have succeeded.
   */
  private LayoutShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivBlock, @NonNull ImageView ivGp, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPath, @NonNull RelativeLayout rlCenterImg, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBlock = ivBlock;
    this.ivGp = ivGp;
    this.ivLogo = ivLogo;
    this.ivPath = ivPath;
    this.rlCenterImg = rlCenterImg;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand. This keeps the returned view as the
    // layout's root for bind while still letting parent supply layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // For example, if iv_bg, iv_block and iv_gp exist but iv_logo does not, the block exits with
    // id equal to R.id.iv_logo, and iv_path, rl_centerImg, tv_name and tv_time are never searched.
    missingId: {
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

      id = R.id.iv_gp;
      ImageView ivGp = ViewBindings.findChildViewById(rootView, id);
      if (ivGp == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_path;
      ImageView ivPath = ViewBindings.findChildViewById(rootView, id);
      if (ivPath == null) {
        break missingId;
      }

      id = R.id.rl_centerImg;
      RelativeLayout rlCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new LayoutShareBinding((RelativeLayout) rootView, ivBg, ivBlock, ivGp, ivLogo, ivPath,
          rlCenterImg, tvName, tvTime);
    }
    // id still holds the id whose lookup returned null; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
