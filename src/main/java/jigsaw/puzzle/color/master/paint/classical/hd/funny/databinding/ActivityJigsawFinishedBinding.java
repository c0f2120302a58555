/*
 * Wraps the views of the activity_jigsaw_finished layout in one object, with a typed, non-null
 * field for each required child view, so callers need no lookups of their own. Callers get an
 * instance from one of the inflate overloads, which inflate the layout and pass its root to bind,
 * or they call bind directly on a view tree that is already inflated. bind looks up the ten
 * children in a fixed order and stops at the first one that is absent, throwing with that view's
 * resource name. When all ten are found, it builds the binding through the private constructor.
 * After construction the instance only holds references and keeps no other state.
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

public final class ActivityJigsawFinishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final ImageView icDifficulty;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageSvg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlCenterImg;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all ten lookups have succeeded; this is what
   * lets every field be non-null.
   */
  private ActivityJigsawFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRestart, @NonNull ImageView icDifficulty, @NonNull ImageView imageBg,
      @NonNull ImageView imageSvg, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivShare, @NonNull RelativeLayout rlCenterImg, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.icDifficulty = icDifficulty;
    this.imageBg = imageBg;
    this.imageSvg = imageSvg;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.rlCenterImg = rlCenterImg;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJigsawFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJigsawFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when a parent is given, so the parent is used only
    // for layout params; attaching happens in the next step and only when asked for.
    View root = inflater.inflate(R.layout.activity_jigsaw_finished, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJigsawFinishedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed, so only
    // the first missing view in this order is reported: with tv_timer absent and the nine before
    // it present, the message names tv_timer.
    missingId: {
      id = R.id.btn_restart;
      TextView btnRestart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.ic_difficulty;
      ImageView icDifficulty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icDifficulty == null) {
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

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rl_centerImg;
      RelativeLayout rlCenterImg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCenterImg == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityJigsawFinishedBinding((ConstraintLayout) rootView, btnRestart, icDifficulty,
          imageBg, imageSvg, ivBg, ivClose, ivShare, rlCenterImg, tvTimer, tvTitle);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null;
    // getResourceName turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
