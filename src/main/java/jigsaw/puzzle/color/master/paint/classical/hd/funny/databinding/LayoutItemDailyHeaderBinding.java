/*
 * Binds the daily header item layout to typed view references. inflate expands the layout resource
 * and hands its root to bind, which looks up nine child views by id and wraps them, with the
 * ConstraintLayout root, in an immutable holder. Callers may also call bind directly on a view
 * tree they inflated themselves. A missing child stops bind at the first gap and raises a
 * NullPointerException naming that id, so a holder never exists with a null field.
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

public final class LayoutItemDailyHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException after the child lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDay;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final RelativeLayout rlPbLayout;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already checked each child for null.
   */
  private LayoutItemDailyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDay, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView iv, @NonNull ImageView ivFinished, @NonNull RelativeLayout rlPbLayout,
      @NonNull TextView tvDay, @NonNull TextView tvPlay, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDay = clDay;
    this.itemLayout = itemLayout;
    this.iv = iv;
    this.ivFinished = ivFinished;
    this.rlPbLayout = rlPbLayout;
    this.tvDay = tvDay;
    this.tvPlay = tvPlay;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDailyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for that parent, while false keeps
   * the view detached; addView then attaches it only when asked. With attachToParent true, parent
   * must be non-null or addView throws.
   */
  @NonNull
  public static LayoutItemDailyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_daily_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDailyHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still holds
    // the first child that was not found. Lookups run in the listed order and stop at the first
    // gap.
    missingId: {
      id = R.id.cl_day;
      ConstraintLayout clDay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDay == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_finished;
      ImageView ivFinished = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.rl_pbLayout;
      RelativeLayout rlPbLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPbLayout == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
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

      // Reached only when all nine lookups succeeded.
      return new LayoutItemDailyHeaderBinding((ConstraintLayout) rootView, clDay, itemLayout, iv,
          ivFinished, rlPbLayout, tvDay, tvPlay, tvProgress, tvTitle);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // iv_finished yields text ending in id/iv_finished.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
