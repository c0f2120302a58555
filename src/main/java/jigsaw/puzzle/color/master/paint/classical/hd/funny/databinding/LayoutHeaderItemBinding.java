/*
 * Gives typed access to the two image views of the layout_header_item layout, both found by bind
 * under a ConstraintLayout root. Either inflate overload inflates the layout and calls bind, and
 * getRoot returns the root passed to bind.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView tvSelected;

  private LayoutHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader,
      @NonNull ImageView tvSelected) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_item, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // If iv_header and tv_selected are both missing, id still holds iv_header at the break, so the
    // message names only that one.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_header);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      ImageView tvSelected = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tv_selected);
      if (tvSelected == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new LayoutHeaderItemBinding((ConstraintLayout) rootView, ivHeader, tvSelected);
    }
    // getResourceName gives the full package:id/entry form of the id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
