/*
 * Gives typed access to the ImageView iv_bg and TextView tv_category of the
 * layout_item_category_popup layout under a RelativeLayout root. It uses the same ids as the
 * category item layout but has no ShadowLayout, so bind needs only two lookups before building an
 * instance.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutItemCategoryPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvCategory;

  private LayoutItemCategoryPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCategoryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCategoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument inflate uses the parent only to build layout parameters. The one-argument
    // overload passes null, so the root then gets none from a parent.
    View root = inflater.inflate(R.layout.layout_item_category_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCategoryPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      // Each lookup sets id first, so whichever check breaks out leaves the right id for the error
      // message after the block.
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_category);
      if (tvCategory == null) {
        break missingId;
      }

      return new LayoutItemCategoryPopupBinding((RelativeLayout) rootView, ivBg, tvCategory);
    }
    // Reached only through a break. Resource names take the package:id/entry form, e.g. a missing
    // tv_category yields a message ending in id/tv_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
