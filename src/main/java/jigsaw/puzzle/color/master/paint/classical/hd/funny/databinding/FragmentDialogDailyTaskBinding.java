/*
 * Binds eleven views of the fragment_dialog_daily_task layout: four image views, a progress bar, a
 * list, two RelativeLayouts, two text views and the root ConstraintLayout. Both inflate overloads
 * send the inflated root to bind. bind resolves ten children in declaration order, takes
 * rootLayout from the root itself, and throws naming the first id that cannot be found. The
 * binding holds no other state.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class FragmentDialogDailyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivRewardFinished;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPb;

  @NonNull
  public final RelativeLayout rlReward;

  /**
   * Same object as rootView and getRoot(): bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPb;

  /**
   * Parameter order matches the lookup order in bind, with rootLayout placed between rlReward and
   * tvMsg.
   */
  private FragmentDialogDailyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivHint,
      @NonNull ImageView ivReward,
      @NonNull ImageView ivRewardFinished,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlPb,
      @NonNull RelativeLayout rlReward,
      @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvMsg,
      @NonNull TextView tvPb) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHint = ivHint;
    this.ivReward = ivReward;
    this.ivRewardFinished = ivRewardFinished;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlPb = rlPb;
    this.rlReward = rlReward;
    this.rootLayout = rootLayout;
    this.tvMsg = tvMsg;
    this.tvPb = tvPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static FragmentDialogDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching happens only through addView when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDailyTaskBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_rewardFinished;
      ImageView ivRewardFinished = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardFinished == null) {
        break missingId;
      }

      // Example: if all four images are found but progressBar is not, the block exits with id
      // equal to R.id.progressBar, and recyclerView through tv_pb go unchecked.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_pb;
      RelativeLayout rlPb = ViewBindings.findChildViewById(rootView, id);
      if (rlPb == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RelativeLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      // Taken from the root with a cast, not looked up, so it can never be the view the exception
      // names. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      TextView tvPb = ViewBindings.findChildViewById(rootView, id);
      if (tvPb == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through rootLayout, as a bound field, so both
      // point at one ConstraintLayout.
      return new FragmentDialogDailyTaskBinding((ConstraintLayout) rootView, ivClose, ivHint, ivReward, ivRewardFinished, progressBar, recyclerView, rlPb, rlReward, rootLayout, tvMsg, tvPb);
    }
    // id holds the last value assigned before the break, so getResourceName reports the first
    // missing view, such as package:id/tv_msg if only tv_msg is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
