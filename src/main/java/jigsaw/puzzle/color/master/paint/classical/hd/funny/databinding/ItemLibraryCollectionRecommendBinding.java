/*
 * Binds the item_library_collection_recommend layout, holding nine child views and the root in
 * public final fields. The inflate overloads create the tree, optionally add it to a parent, and
 * pass its root to bind; bind is the only caller of the private constructor. Children are looked
 * up one by one in field order, and the first that is absent ends the lookup with a
 * NullPointerException carrying its resource name, so a binding never holds a null view.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemLibraryCollectionRecommendBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout after all child lookups succeed, so a view of
   * another class throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Typed AppCompatImageView while the other image fields are plain ImageView; the cast in bind
   * requires the runtime view under ID iv to match.
   */
  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOrigin;

  @NonNull
  public final TextView tvTitle;

  private ItemLibraryCollectionRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull AppCompatImageView iv, @NonNull ImageView ivTag,
      @NonNull ImageView ivThumb, @NonNull LinearLayout llGold, @NonNull TextView tvGo,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceOrigin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.iv = iv;
    this.ivTag = ivTag;
    this.ivThumb = ivThumb;
    this.llGold = llGold;
    this.tvGo = tvGo;
    this.tvPrice = tvPrice;
    this.tvPriceOrigin = tvPriceOrigin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryCollectionRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the new root unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryCollectionRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; parent only lends layout params, and attaching is done by
    // addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_library_collection_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryCollectionRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id first so the error path after the block knows which child failed; for
    // example, if ll_gold is absent, itemLayout, iv, iv_tag and iv_thumb are found, id is left at
    // R.id.ll_gold, and tv_go through tv_title are never looked up.
    missingId: {
      id = R.id.itemLayout;
      RelativeLayout itemLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.itemLayout);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tag);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout llGold = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_gold);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_go);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_origin;
      TextView tvPriceOrigin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price_origin);
      if (tvPriceOrigin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLibraryCollectionRecommendBinding((ConstraintLayout) rootView, itemLayout, iv,
          ivTag, ivThumb, llGold, tvGo, tvPrice, tvPriceOrigin, tvTitle);
    }
    // Runs only after a break; the resource name, in package:type/entry form, is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
