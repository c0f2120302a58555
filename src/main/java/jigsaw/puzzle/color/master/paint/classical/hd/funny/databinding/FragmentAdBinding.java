/*
 * Wraps the fragment_ad layout, whose root is a FrameLayout, in a binding object: inflate creates
 * the view tree and hands it to bind, which casts the root and exposes it both through getRoot()
 * and as adViewLayout.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class FragmentAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both constructor arguments, so a
   * child added here is added to the root itself.
   */
  @NonNull
  public final FrameLayout adViewLayout;

  private FragmentAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adViewLayout) {
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so this check makes a null argument fail at once
    // with the parameter name instead of later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself serves as the ad container.
    FrameLayout adViewLayout = (FrameLayout) rootView;

    return new FragmentAdBinding((FrameLayout) rootView, adViewLayout);
  }
}
