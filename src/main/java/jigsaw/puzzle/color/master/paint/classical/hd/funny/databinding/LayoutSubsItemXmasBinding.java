/*
 * Holds a ConstraintLayout root and typed references to an image view and four text views found by
 * id beneath it. The clContent field refers to the root itself rather than to a looked-up child,
 * so it and getRoot return the same object. bind resolves the other five children in order and
 * throws naming the first absent id, and both inflate overloads end in bind.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutSubsItemXmasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivRb;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRightTop;

  private LayoutSubsItemXmasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivRb, @NonNull TextView tvDesc,
      @NonNull TextView tvLimitTime, @NonNull TextView tvPrice, @NonNull TextView tvRightTop) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivRb = ivRb;
    this.tvDesc = tvDesc;
    this.tvLimitTime = tvLimitTime;
    this.tvPrice = tvPrice;
    this.tvRightTop = tvRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubsItemXmasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubsItemXmasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_subs_item_xmas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubsItemXmasBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Because clContent is taken from the root, it needs no lookup and has no missing-id case.
      // This cast throws ClassCastException if the root is of another type, before any child is
      // checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Checks follow the order image view, description, limit time, price, right top. The first
      // null among them ends the block with id holding its resource id.
      id = R.id.iv_rb;
      ImageView ivRb = ViewBindings.findChildViewById(rootView, R.id.iv_rb);
      if (ivRb == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_limit_time;
      TextView tvLimitTime = ViewBindings.findChildViewById(rootView, R.id.tv_limit_time);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_right_top;
      TextView tvRightTop = ViewBindings.findChildViewById(rootView, R.id.tv_right_top);
      if (tvRightTop == null) {
        break missingId;
      }

      // The root is cast a second time for the root field. Both casts see the same view, so
      // rootView and clContent end up identical.
      return new LayoutSubsItemXmasBinding((ConstraintLayout) rootView, clContent, ivRb, tvDesc,
          tvLimitTime, tvPrice, tvRightTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
