/*
 * Binds the item_ads layout, a ConstraintLayout root holding a ShadowLayout and an
 * AppCompatImageView. inflate hands the root to bind, which checks itemLayout and then iv, and
 * only then builds the binding; whichever is missing first is reported by name through a
 * NullPointerException.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout itemLayout;

  @NonNull
  public final AppCompatImageView iv;

  private ItemAdsBinding(@NonNull ConstraintLayout rootView, @NonNull ShadowLayout itemLayout,
      @NonNull AppCompatImageView iv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without attaching it; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.item_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.itemLayout;
      ShadowLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      // iv is checked only after itemLayout, so if both are missing the error names itemLayout.
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The constructor runs only after both lookups succeed, so neither public field is ever
      // null.
      return new ItemAdsBinding((ConstraintLayout) rootView, itemLayout, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
