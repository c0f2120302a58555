/*
 * Binds the fragment_library_list_v2 layout, whose root is a ConstraintLayout, into final typed
 * fields. These are a nested LayoutNetErrorBinding for the included errorStateLayout, the
 * iv_back2Top image and a RecyclerView. The inflate overloads inflate the layout, add it to a
 * parent if asked, then call bind, which also works on a root inflated elsewhere. bind looks up
 * errorStateLayout, iv_back2Top and recyclerView in that order and throws on the first one absent,
 * so a returned instance has no null field.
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

public final class FragmentLibraryListV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included layout. LayoutNetErrorBinding.bind runs on the include root before the
   * later lookups are made.
   */
  @NonNull
  public final LayoutNetErrorBinding errorStateLayout;

  @NonNull
  public final ImageView ivBack2Top;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLibraryListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNetErrorBinding errorStateLayout, @NonNull ImageView ivBack2Top,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorStateLayout = errorStateLayout;
    this.ivBack2Top = ivBack2Top;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the attach to the step below; a parent, when given, still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_library_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryListV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorStateLayout;
      // Fetched as a plain View so it can be handed to the nested binding's bind. A missing
      // include throws here, reported as R.id.errorStateLayout.
      View errorStateLayout = ViewBindings.findChildViewById(rootView, R.id.errorStateLayout);
      if (errorStateLayout == null) {
        break missingId;
      }
      LayoutNetErrorBinding binding_errorStateLayout = LayoutNetErrorBinding.bind(errorStateLayout);

      id = R.id.iv_back2Top;
      ImageView ivBack2Top = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back2Top);
      if (ivBack2Top == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, but only after all three lookups
      // have succeeded.
      return new FragmentLibraryListV2Binding((ConstraintLayout) rootView, binding_errorStateLayout,
          ivBack2Top, recyclerView);
    }
    // For example, with errorStateLayout and iv_back2Top present but no recyclerView, id is
    // R.id.recyclerView and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
