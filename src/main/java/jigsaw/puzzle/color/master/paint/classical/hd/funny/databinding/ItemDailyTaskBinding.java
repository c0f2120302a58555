/*
 * Holds typed references to the views of the item_daily_task layout, so callers can reach them
 * without doing their own lookups. Both inflate overloads turn the layout resource into a view
 * tree and pass its root to bind. bind looks up eight child views by id and builds the only
 * instance through the private constructor. bind can also be called directly on a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout that contains every required id. Instances
 * do not change after construction, since every field is final.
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

public final class ItemDailyTaskBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot; each public field refers to a descendant found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rlRight;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemDailyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReward, @NonNull ImageView ivFinished,
      @NonNull ImageView ivReward, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rlRight, @NonNull TextView tvProgress,
      @NonNull TextView tvReward, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clReward = clReward;
    this.ivFinished = ivFinished;
    this.ivReward = ivReward;
    this.progressBar = progressBar;
    this.rlRight = rlRight;
    this.tvProgress = tvProgress;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, not a copy or a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, while
    // the parent can still supply layout params. Attaching is then done by hand, so bind always
    // receives that root.
    View root = inflater.inflate(R.layout.item_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that has no matching descendant. If
   * every child is found but the root is not a ConstraintLayout, it throws ClassCastException
   * instead.
   */
  @NonNull
  public static ItemDailyTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return and reaching the throw below
    // with id still holding the id that failed. Lookups run in field order: if cl_reward is found
    // but iv_finished is not, the message names iv_finished.
    missingId: {
      id = R.id.cl_reward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, R.id.cl_reward);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.iv_finished;
      ImageView ivFinished = ViewBindings.findChildViewById(rootView, R.id.iv_finished);
      if (ivFinished == null) {
        break missingId;
      }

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

      return new ItemDailyTaskBinding((ConstraintLayout) rootView, clReward, ivFinished, ivReward,
          progressBar, rlRight, tvProgress, tvReward, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
