/*
 * Holds a ConstraintLayout root with an image view and two recycler views found by id beneath it.
 * Inflation works like the other holders: inflate without attaching, add to the parent if asked,
 * then bind. bind resolves the three children in a fixed order and throws on the first one that is
 * absent. The fields are final and set once, so a holder always points at the views from one
 * inflation.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutStoreTools2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopItem;

  @NonNull
  public final RecyclerView recyclerViewHint;

  @NonNull
  public final RecyclerView recyclerViewJigsort;

  private LayoutStoreTools2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopItem, @NonNull RecyclerView recyclerViewHint,
      @NonNull RecyclerView recyclerViewJigsort) {
    this.rootView = rootView;
    this.ivTopItem = ivTopItem;
    this.recyclerViewHint = recyclerViewHint;
    this.recyclerViewJigsort = recyclerViewJigsort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreTools2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreTools2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attach set to false the returned view is
    // the layout root, which bind below requires to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_store_tools_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreTools2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checks run in the order image view, hint list, jigsort list. For example, if the image view
    // and the jigsort list are both absent, only iv_top_item is reported.
    missingId: {
      id = R.id.iv_top_item;
      ImageView ivTopItem = ViewBindings.findChildViewById(rootView, R.id.iv_top_item);
      if (ivTopItem == null) {
        break missingId;
      }

      id = R.id.recyclerViewHint;
      RecyclerView recyclerViewHint = ViewBindings.findChildViewById(rootView, R.id.recyclerViewHint);
      if (recyclerViewHint == null) {
        break missingId;
      }

      id = R.id.recyclerViewJigsort;
      RecyclerView recyclerViewJigsort = ViewBindings.findChildViewById(rootView, R.id.recyclerViewJigsort);
      if (recyclerViewJigsort == null) {
        break missingId;
      }

      return new LayoutStoreTools2Binding((ConstraintLayout) rootView, ivTopItem, recyclerViewHint,
          recyclerViewJigsort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
