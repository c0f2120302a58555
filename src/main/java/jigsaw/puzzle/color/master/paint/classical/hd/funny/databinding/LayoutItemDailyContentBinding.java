/*
 * Gives typed access to the ten child views of the layout_item_daily_content layout, held under a
 * ConstraintLayout root. Either inflate overload inflates that layout and passes the result to
 * bind, which looks each child up by id in a fixed order and constructs the instance only when all
 * ten are present. The instance just keeps the references; getRoot returns the root passed to
 * bind, and the public fields are final, so a binding always points at one view tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutItemDailyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a descendant of the root, not the root itself, even though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clDay;

  @NonNull
  public final ShadowLayout itemLayout;

  /**
   * iv and ivMask are looked up as AppCompatImageView while ivFinished and ivThumb are plain
   * ImageView, so the casts in bind must match the view classes the layout declares.
   */
  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final AppCompatImageView ivMask;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView layoutVideo;

  @NonNull
  public final RelativeLayout rlPbLayout;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvProgress;

  private LayoutItemDailyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDay, @NonNull ShadowLayout itemLayout,
      @NonNull AppCompatImageView iv, @NonNull ImageView ivFinished,
      @NonNull AppCompatImageView ivMask, @NonNull ImageView ivThumb,
      @NonNull ImageView layoutVideo, @NonNull RelativeLayout rlPbLayout,
      @NonNull TextView tvDay, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.clDay = clDay;
    this.itemLayout = itemLayout;
    this.iv = iv;
    this.ivFinished = ivFinished;
    this.ivMask = ivMask;
    this.ivThumb = ivThumb;
    this.layoutVideo = layoutVideo;
    this.rlPbLayout = rlPbLayout;
    this.tvDay = tvDay;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDailyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDailyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView because inflate with attachToRoot true would return the
    // parent, which bind would then cast to ConstraintLayout as if it were this layout's root.
    View root = inflater.inflate(R.layout.layout_item_daily_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDailyContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from cl_day to tv_progress. For example, with iv_mask and tv_day
    // both missing, the block breaks at iv_mask, and tv_day is never checked.
    missingId: {
      id = R.id.cl_day;
      ConstraintLayout clDay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_day);
      if (clDay == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ShadowLayout itemLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, R.id.itemLayout);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      // A view with this id whose class is not AppCompatImageView makes the cast throw
      // ClassCastException rather than reach the missing-id path.
      AppCompatImageView iv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_finished;
      ImageView ivFinished = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_finished);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      AppCompatImageView ivMask = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mask);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      ImageView layoutVideo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.layoutVideo);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.rl_pbLayout;
      RelativeLayout rlPbLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_pbLayout);
      if (rlPbLayout == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_day);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new LayoutItemDailyContentBinding((ConstraintLayout) rootView, clDay, itemLayout, iv,
          ivFinished, ivMask, ivThumb, layoutVideo, rlPbLayout, tvDay, tvProgress);
    }
    // Only one id is ever reported, the one held when the break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
