/*
 * Gives typed access to the views of the layout_item_category layout: a ShadowLayout, an ImageView
 * and a TextView under a RelativeLayout root. The inflate overloads inflate the layout and pass it
 * to bind, which looks up itemLayout, iv_bg and tv_category in that order. It stops at the first
 * one that is absent and throws, so an instance exists only when all three were found.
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

import com.lihang.ShadowLayout;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout itemLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvCategory;

  private LayoutItemCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout itemLayout, @NonNull ImageView ivBg, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivBg = ivBg;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind then
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.layout_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Example: if itemLayout and iv_bg are found but tv_category is not, id is R.id.tv_category
    // when the break runs, and the exception names tv_category.
    missingId: {
      id = R.id.itemLayout;
      ShadowLayout itemLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, R.id.itemLayout);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_category);
      if (tvCategory == null) {
        break missingId;
      }

      // Fields are only set here, after every lookup succeeded, so no instance carries a null
      // view.
      return new LayoutItemCategoryBinding((RelativeLayout) rootView, itemLayout, ivBg, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
