/*
 * Inflates the item_special_task layout, or wraps a view that is already inflated, and exposes a
 * reward image, a ProgressBar, a nested ConstraintLayout and four TextViews beside a
 * ConstraintLayout root. Both inflate overloads delegate to bind. bind resolves the seven children
 * by id in a fixed order and returns a holder only if all of them exist; otherwise it throws
 * naming the first missing id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemSpecialTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rlRight;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and it passes only views it has checked for null.
   */
  private ItemSpecialTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivReward,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rlRight,
      @NonNull TextView tvProgress, @NonNull TextView tvReceive, @NonNull TextView tvReward,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.progressBar = progressBar;
    this.rlRight = rlRight;
    this.tvProgress = tvProgress;
    this.tvReceive = tvReceive;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without attaching;
    // the addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; e.g. if progress_bar and tv_title
      // are both absent, id holds R.id.progress_bar at the break, and tv_title is never checked.
      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, R.id.iv_reward);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_right;
      ConstraintLayout rlRight = ViewBindings.findChildViewById(rootView, R.id.rl_right);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, R.id.tv_receive);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, R.id.tv_reward);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast, not the missing-view exception.
      return new ItemSpecialTaskBinding((ConstraintLayout) rootView, ivReward, progressBar, rlRight,
          tvProgress, tvReceive, tvReward, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
