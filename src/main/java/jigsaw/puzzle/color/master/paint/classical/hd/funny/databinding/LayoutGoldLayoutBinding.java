/*
 * Binds the gold layout: a LinearLayout root that also serves as llGoldGroup, plus an ImageView
 * and a GoldTextView. inflate builds the tree and hands it to bind. bind looks up the two child
 * ids in order and throws an error naming the first one missing.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.GoldTextView;

public final class LayoutGoldLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llGoldGroup;

  @NonNull
  public final GoldTextView tvGold;

  private LayoutGoldLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llGoldGroup, @NonNull GoldTextView tvGold) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llGoldGroup = llGoldGroup;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_gold_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoldLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // iv_add is checked first, so if both ids are absent the message names iv_add.
      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_add);
      if (ivAdd == null) {
        break missingId;
      }

      // llGoldGroup is the root view, so it and getRoot() are one object; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llGoldGroup = (LinearLayout) rootView;

      id = R.id.tv_gold;
      // The view must be a GoldTextView, not just any TextView, or the cast throws.
      GoldTextView tvGold = (GoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gold);
      if (tvGold == null) {
        break missingId;
      }

      return new LayoutGoldLayoutBinding((LinearLayout) rootView, ivAdd, llGoldGroup, tvGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
