/*
 * Gives typed access to the views of the layout_gold_layout_new layout. Both inflate overloads
 * build the view tree and pass it to bind, which finds iv_add and tv_gold below the root and
 * returns a new instance; getRoot returns the top ConstraintLayout. The llGoldGroup field is the
 * root itself, not a separate child, so it and getRoot are the same object.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.GoldTextView;

public final class LayoutGoldLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ConstraintLayout llGoldGroup;

  @NonNull
  public final GoldTextView tvGold;

  private LayoutGoldLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull ConstraintLayout llGoldGroup,
      @NonNull GoldTextView tvGold) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llGoldGroup = llGoldGroup;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoldLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoldLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of this layout's root, so
    // attaching is left to addView below. The parent then only supplies layout parameters, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_gold_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoldLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A missing child breaks out of this block, and the lines
    // after it name that id, so only the first absent view in this order is reported.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_add);
      if (ivAdd == null) {
        break missingId;
      }

      ConstraintLayout llGoldGroup = (ConstraintLayout) rootView;

      id = R.id.tv_gold;
      GoldTextView tvGold = (GoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gold);
      if (tvGold == null) {
        break missingId;
      }

      return new LayoutGoldLayoutNewBinding((ConstraintLayout) rootView, ivAdd, llGoldGroup, tvGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
