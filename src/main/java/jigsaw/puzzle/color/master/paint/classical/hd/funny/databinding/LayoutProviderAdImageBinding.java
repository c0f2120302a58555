/*
 * Gives typed access to the layout_provider_ad_image layout, a single CardView root with no
 * looked-up children. Both inflate overloads end in bind, which checks the root for null, casts
 * it, and stores the same reference as root and as itemGroup.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutProviderAdImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView as rootView; no separate child is looked up.
   */
  @NonNull
  public final CardView itemGroup;

  private LayoutProviderAdImageBinding(@NonNull CardView rootView, @NonNull CardView itemGroup) {
    this.rootView = rootView;
    this.itemGroup = itemGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProviderAdImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProviderAdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the new CardView; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_provider_ad_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProviderAdImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView itemGroup = (CardView) rootView;
    return new LayoutProviderAdImageBinding((CardView) rootView, itemGroup);
  }
}
