/*
 * Binds the layout_jigsaw_premium resource, whose root is a RelativeLayout, to two typed child
 * fields. Either inflate overload builds the tree and passes it to bind. bind looks up iv_tag_off
 * and then ll_content, and constructs the binding only when both are found. Otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutJigsawPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTagOff;

  /**
   * A child found by id beneath the root, so it is a different view object from rootView even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout llContent;

  private LayoutJigsawPremiumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTagOff,
      @NonNull RelativeLayout llContent) {
    this.rootView = rootView;
    this.ivTagOff = ivTagOff;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJigsawPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached; the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJigsawPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the returned view is the root and not parent; attachment, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_jigsaw_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJigsawPremiumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_tag_off;
      ImageView ivTagOff = ViewBindings.findChildViewById(rootView, R.id.iv_tag_off);
      if (ivTagOff == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, and that happens
      // only after both lookups have passed.
      return new LayoutJigsawPremiumBinding((RelativeLayout) rootView, ivTagOff, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
