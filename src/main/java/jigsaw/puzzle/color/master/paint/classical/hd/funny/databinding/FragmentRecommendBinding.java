/*
 * Binds the fragment_recommend layout: inflate builds it and bind finds the three required
 * children, wrapping errorStateLayout in a LayoutNetErrorBinding and casting the other two to
 * ImageView and RecyclerView. A missing id stops binding with a NullPointerException that names
 * it.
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

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included view, not a View.
   */
  @NonNull
  public final LayoutNetErrorBinding errorStateLayout;

  @NonNull
  public final ImageView ivBack2Top;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRecommendBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind; the parent only
    // shapes its layout params, and attaching is done by addView.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Control leaves this block either by return or by a break on a missing view, so the throw
    // below runs only for a missing id.
    missingId: {
      id = R.id.errorStateLayout;
      View errorStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorStateLayout == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so its errors surface even if later ids
      // are also missing.
      LayoutNetErrorBinding binding_errorStateLayout = LayoutNetErrorBinding.bind(errorStateLayout);

      id = R.id.iv_back2Top;
      ImageView ivBack2Top = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack2Top == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all three
      // lookups passed.
      return new FragmentRecommendBinding((ConstraintLayout) rootView, binding_errorStateLayout,
          ivBack2Top, recyclerView);
    }
    // With a missing recycler view, for example, the message ends in :id/recycler_view after the
    // package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
