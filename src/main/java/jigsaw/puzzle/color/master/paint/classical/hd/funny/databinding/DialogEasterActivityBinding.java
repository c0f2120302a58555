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
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.SaleProgressView;

/**
 * A view binding class for the layout file {@code dialog_easter_activity.xml}.
 */
public final class DialogEasterActivityBinding implements ViewBinding {
  /**
   * The root layout of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  //region Views
  /**
   * The view whose resource name is: {@code R.id.iv_close}.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The view whose resource name is: {@code R.id.iv_desc}.
   */
  @NonNull
  public final ImageView ivDesc;

  /**
   * The view whose resource name is: {@code R.id.iv_tips}.
   */
  @NonNull
  public final ImageView ivTips;

  /**
   * The view whose resource name is: {@code R.id.ll_content}.
   */
  @NonNull
  public final ConstraintLayout llContent;

  /**
   * The view whose resource name is: {@code R.id.rl_pb}.
   */
  @NonNull
  public final RelativeLayout rlPb;

  /**
   * The view whose resource name is: {@code R.id.rl_reward}.
   */
  @NonNull
  public final RelativeLayout rlReward;

  /**
   * The view whose resource name is: {@code R.id.rl_timer}.
   */
  @NonNull
  public final RelativeLayout rlTimer;

  /**
   * The view whose resource name is: {@code R.id.stripeProgressBar}.
   */
  @NonNull
  public final SaleProgressView stripeProgressBar;

  /**
   * The view whose resource name is: {@code R.id.tv_claim}.
   */
  @NonNull
  public final TextView tvClaim;

  /**
   * The view whose resource name is: {@code R.id.tv_endTime}.
   */
  @NonNull
  public final TextView tvEndTime;

  /**
   * The view whose resource name is: {@code R.id.tv_progress}.
   */
  @NonNull
  public final TextView tvProgress;
  //endregion

  private DialogEasterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDesc, @NonNull ImageView ivTips,
      @NonNull ConstraintLayout llContent, @NonNull RelativeLayout rlPb,
      @NonNull RelativeLayout rlReward, @NonNull RelativeLayout rlTimer,
      @NonNull SaleProgressView stripeProgressBar, @NonNull TextView tvClaim,
      @NonNull TextView tvEndTime, @NonNull TextView tvProgress) {
    // All fields are final and set only here, so a binding always points at the views it was built
    // from.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDesc = ivDesc;
    this.ivTips = ivTips;
    this.llContent = llContent;
    this.rlPb = rlPb;
    this.rlReward = rlReward;
    this.rlTimer = rlTimer;
    this.stripeProgressBar = stripeProgressBar;
    this.tvClaim = tvClaim;
    this.tvEndTime = tvEndTime;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, already cast to the layout's root type.
    return rootView;
  }

  @NonNull
  public static DialogEasterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEasterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's own root, which bind needs; passing parent
    // still gives the root its layout params, and the add below does the attaching.
    View root = inflater.inflate(R.layout.dialog_easter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEasterActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Views are checked in field order. The first null result ends the block, so only that id is
    // reported and the views after it are never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      ImageView ivDesc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_pb;
      RelativeLayout rlPb = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPb == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RelativeLayout rlReward = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.rl_timer;
      RelativeLayout rlTimer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTimer == null) {
        break missingId;
      }

      id = R.id.stripeProgressBar;
      // A view of another type under this id fails the cast with ClassCastException before the
      // null check is reached.
      SaleProgressView stripeProgressBar = (SaleProgressView) ViewBindings.findChildViewById(rootView, id);
      if (stripeProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The root must itself be a ConstraintLayout
      // or this cast throws.
      return new DialogEasterActivityBinding((ConstraintLayout) rootView, ivClose, ivDesc, ivTips,
          llContent, rlPb, rlReward, rlTimer, stripeProgressBar, tvClaim, tvEndTime, tvProgress);
    }
    // id still holds the last value assigned, which is the view that came back null; the exception
    // carries its resource name, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
