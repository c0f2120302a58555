/*
 * Binds a RelativeLayout root and two recycler views found beneath it by id. Each inflate overload
 * inflates without attaching, adds the root to the parent if asked, then calls bind. bind looks up
 * both lists in turn and builds the holder only when both are present; otherwise it throws naming
 * the one that was absent.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutStoreItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewHint;

  @NonNull
  public final RecyclerView recyclerViewJigsort;

  private LayoutStoreItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewHint, @NonNull RecyclerView recyclerViewJigsort) {
    this.rootView = rootView;
    this.recyclerViewHint = recyclerViewHint;
    this.recyclerViewJigsort = recyclerViewJigsort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_store_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreItemsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run with recyclerViewHint first, then recyclerViewJigsort. If both are absent, the
    // message names only recyclerViewHint, because the block exits at the first miss.
    missingId: {
      id = R.id.recyclerViewHint;
      // findChildViewById takes its target type from the assignment, so a view with this id but of
      // another class fails with ClassCastException rather than returning null.
      RecyclerView recyclerViewHint = ViewBindings.findChildViewById(rootView, R.id.recyclerViewHint);
      if (recyclerViewHint == null) {
        break missingId;
      }

      id = R.id.recyclerViewJigsort;
      RecyclerView recyclerViewJigsort = ViewBindings.findChildViewById(rootView, R.id.recyclerViewJigsort);
      if (recyclerViewJigsort == null) {
        break missingId;
      }

      return new LayoutStoreItemsBinding((RelativeLayout) rootView, recyclerViewHint,
          recyclerViewJigsort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
