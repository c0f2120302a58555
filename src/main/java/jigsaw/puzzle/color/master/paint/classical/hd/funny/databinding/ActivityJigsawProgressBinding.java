/*
 * Binds the activity_jigsaw_progress layout's root and ten required child views to typed, final
 * fields. The inflate overloads inflate the layout, optionally add it to a parent, and pass the
 * root to bind. bind resolves the children one ID at a time, in a fixed order. It aborts at the
 * first one that is missing, with an exception naming that ID. Otherwise it hands every reference
 * to the private constructor, so callers that hold an instance can use any field without null
 * checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityJigsawProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageSvg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout layoutProgress;

  /**
   * Typed as a plain RelativeLayout here, unlike the ShapeRelativeLayout field of the same name in
   * ActivityJigsawProgress2Binding.
   */
  @NonNull
  public final RelativeLayout rlCenterImg;

  @NonNull
  public final TextView tvBlocks;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all ten children.
   */
  private ActivityJigsawProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull ImageView imageBg, @NonNull ImageView imageSvg,
      @NonNull ImageView ivClose, @NonNull ImageView ivReset, @NonNull LinearLayout layoutProgress,
      @NonNull RelativeLayout rlCenterImg, @NonNull TextView tvBlocks, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imageBg = imageBg;
    this.imageSvg = imageSvg;
    this.ivClose = ivClose;
    this.ivReset = ivReset;
    this.layoutProgress = layoutProgress;
    this.rlCenterImg = rlCenterImg;
    this.tvBlocks = tvBlocks;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJigsawProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJigsawProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params, because attaching is always false at
    // this point; the root is added to the parent only in the branch below.
    View root = inflater.inflate(R.layout.activity_jigsaw_progress, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJigsawProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block turns any null lookup into one jump to the error path, leaving id on the
    // first missing ID in this order; if iv_reset is absent but the four lookups before it
    // succeed, the message names iv_reset.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.imageSvg;
      ImageView imageSvg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSvg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.rl_centerImg;
      RelativeLayout rlCenterImg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCenterImg == null) {
        break missingId;
      }

      id = R.id.tv_blocks;
      TextView tvBlocks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBlocks == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so a root of any other class throws ClassCastException
      // even when all ten children were found.
      return new ActivityJigsawProgressBinding((ConstraintLayout) rootView, btnContinue, imageBg,
          imageSvg, ivClose, ivReset, layoutProgress, rlCenterImg, tvBlocks, tvProgress, tvTitle);
    }
    // Reached only by a break, so id is always set; the exception carries the full resource name
    // of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
