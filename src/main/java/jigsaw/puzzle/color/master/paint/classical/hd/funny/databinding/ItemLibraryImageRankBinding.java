/*
 * Inflates the item_library_image_rank layout, or wraps an existing copy, and exposes its
 * ConstraintLayout root and ten child views as final fields. inflate builds the tree and hands it
 * to bind. bind resolves every child by id and fails on the first absent one; otherwise the
 * private constructor stores them. Callers then read views straight from the fields after a single
 * lookup pass.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemLibraryImageRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView layoutVideo;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final RelativeLayout rlPbLayout;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTopNumber;

  private ItemLibraryImageRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout itemLayout, @NonNull AppCompatImageView iv,
      @NonNull ImageView ivFinished, @NonNull ImageView ivThumb, @NonNull ImageView layoutVideo,
      @NonNull LinearLayout llRank, @NonNull RelativeLayout rlPbLayout,
      @NonNull TextView tvProgress, @NonNull TextView tvTop, @NonNull TextView tvTopNumber) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.iv = iv;
    this.ivFinished = ivFinished;
    this.ivThumb = ivThumb;
    this.layoutVideo = layoutVideo;
    this.llRank = llRank;
    this.rlPbLayout = rlPbLayout;
    this.tvProgress = tvProgress;
    this.tvTop = tvTop;
    this.tvTopNumber = tvTopNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryImageRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then keeps no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryImageRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, which bind expects; when
    // attachToParent is true the root is added to parent afterwards, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.item_library_image_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryImageRankBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Ten lookups run in field order; each first sets id so that a break leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.itemLayout;
      FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, R.id.itemLayout);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_finished;
      ImageView ivFinished = ViewBindings.findChildViewById(rootView, R.id.iv_finished);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      ImageView layoutVideo = ViewBindings.findChildViewById(rootView, R.id.layoutVideo);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      // llRank is resolved before tv_top and tv_top_number, so a layout lacking all three reports
      // ll_rank.
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, R.id.ll_rank);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.rl_pbLayout;
      RelativeLayout rlPbLayout = ViewBindings.findChildViewById(rootView, R.id.rl_pbLayout);
      if (rlPbLayout == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, R.id.tv_top);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_top_number;
      TextView tvTopNumber = ViewBindings.findChildViewById(rootView, R.id.tv_top_number);
      if (tvTopNumber == null) {
        break missingId;
      }

      // Every lookup succeeded here; a root that is not a ConstraintLayout throws
      // ClassCastException instead of returning.
      return new ItemLibraryImageRankBinding((ConstraintLayout) rootView, itemLayout, iv,
          ivFinished, ivThumb, layoutVideo, llRank, rlPbLayout, tvProgress, tvTop, tvTopNumber);
    }
    // getResourceName turns the stored int id into a readable package:id/name string, for example
    // ending in id/tv_top when tv_top was the first one missing; the failure is raised as a
    // NullPointerException, not a checked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
