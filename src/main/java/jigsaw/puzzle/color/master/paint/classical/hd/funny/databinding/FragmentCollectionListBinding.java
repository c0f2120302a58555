/*
 * Binds fragment_collection_list, a ConstraintLayout root holding a ConstraintLayout (clTools), an
 * included layout, a RecyclerView and a title. bind resolves the children in order and wraps the
 * included view in a LayoutGoldLayoutNewBinding, so callers reach its nested views through
 * layoutGold rather than a raw View. A missing ID ends in a NullPointerException naming it, and
 * the four public fields are set only when every lookup succeeds.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class FragmentCollectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTools;

  @NonNull
  public final LayoutGoldLayoutNewBinding layoutGold;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private FragmentCollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTools, @NonNull LayoutGoldLayoutNewBinding layoutGold,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTools = clTools;
    this.layoutGold = layoutGold;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_tools;
      ConstraintLayout clTools = ViewBindings.findChildViewById(rootView, id);
      if (clTools == null) {
        break missingId;
      }

      // The layoutGold ID is looked up like any other child, and the view found is handed as the
      // root to the nested binding's bind.
      id = R.id.layoutGold;
      View layoutGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutGold == null) {
        break missingId;
      }
      // The nested binding is built before recyclerView and tv_title are checked, so if either is
      // missing it is discarded with the rest. Anything thrown by the nested bind propagates out
      // of this method before the later lookups run.
      LayoutGoldLayoutNewBinding binding_layoutGold = LayoutGoldLayoutNewBinding.bind(layoutGold);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCollectionListBinding((ConstraintLayout) rootView, clTools,
          binding_layoutGold, recyclerView, tvTitle);
    }
    // id still holds the first missing ID in lookup order (cl_tools, layoutGold, recyclerView,
    // tv_title), so a missing include is reported under layoutGold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
