/*
 * Binds a layout whose root is a LinearLayout and that exposes no child views, so the binding
 * holds only that root. The inflate overloads delegate to bind, which just checks and casts the
 * root.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutProviderLibraryRecommendTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutProviderLibraryRecommendTestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProviderLibraryRecommendTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProviderLibraryRecommendTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_provider_library_recommend_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProviderLibraryRecommendTestBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with a message naming the argument, rather than inside
    // the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a LinearLayout.
    return new LayoutProviderLibraryRecommendTestBinding((LinearLayout) rootView);
  }
}
