/*
 * Binds the layout_gold_layout_new_2 resource, which has the same shape as the gold layout binding
 * but with a ConstraintLayout root and an AppCompatImageView. inflate builds the tree and hands it
 * to bind. bind resolves iv_add and then tv_gold, and builds the instance only if both are found.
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

public final class LayoutGoldLayoutNew2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ConstraintLayout llGoldGroup;

  @NonNull
  public final GoldTextView tvGold;

  private LayoutGoldLayoutNew2Binding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGoldLayoutNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoldLayoutNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root. addView below
    // runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gold_layout_new_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoldLayoutNew2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_add);
      if (ivAdd == null) {
        break missingId;
      }

      // The root itself is the llGoldGroup field, so no lookup is done; a root that is not a
      // ConstraintLayout fails this cast.
      ConstraintLayout llGoldGroup = (ConstraintLayout) rootView;

      id = R.id.tv_gold;
      // Any view with id tv_gold that is not a GoldTextView throws ClassCastException here instead
      // of the missing-view error.
      GoldTextView tvGold = (GoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gold);
      if (tvGold == null) {
        break missingId;
      }

      return new LayoutGoldLayoutNew2Binding((ConstraintLayout) rootView, ivAdd, llGoldGroup,
          tvGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
