/*
 * Inflates the item_native_ad layout, or wraps a view that is already inflated, and exposes its
 * FrameLayout and ShadowLayout children as final fields beside a ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks up each required child by id and either returns a
 * fully populated holder or throws, so a returned holder never has a null field.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemNativeAdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdLayout;

  @NonNull
  public final ShadowLayout itemLayout;

  private ItemNativeAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAdLayout,
      @NonNull ShadowLayout itemLayout) {
    this.rootView = rootView;
    this.flAdLayout = flAdLayout;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching happens
    // separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_adLayout;
      FrameLayout flAdLayout = ViewBindings.findChildViewById(rootView, R.id.fl_adLayout);
      if (flAdLayout == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ShadowLayout itemLayout = ViewBindings.findChildViewById(rootView, R.id.itemLayout);
      if (itemLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after both children were found.
      return new ItemNativeAdBinding((ConstraintLayout) rootView, flAdLayout, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
