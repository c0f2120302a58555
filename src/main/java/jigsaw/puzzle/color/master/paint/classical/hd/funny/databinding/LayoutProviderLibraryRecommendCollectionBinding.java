/*
 * Binds the layout_provider_library_recommend_collection layout: a ConstraintLayout root holding a
 * RecyclerView located by id. inflate creates the tree with the given inflater and calls bind,
 * which resolves the list view and builds an immutable holder, or throws if the list view is
 * absent.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutProviderLibraryRecommendCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Searched for among the root's descendants by R.id.recycler_view; the root view itself is not a
   * candidate.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private LayoutProviderLibraryRecommendCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProviderLibraryRecommendCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form without a parent; the result is detached and gets layout params only once
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProviderLibraryRecommendCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_provider_library_recommend_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProviderLibraryRecommendCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutProviderLibraryRecommendCollectionBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Only R.id.recycler_view can reach here, since it is the single lookup; getResourceName turns
    // the numeric id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
