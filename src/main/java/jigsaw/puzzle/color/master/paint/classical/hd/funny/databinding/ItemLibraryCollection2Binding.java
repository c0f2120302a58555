/*
 * Binds the item_library_collection_2 layout: the inflate overloads build the tree and pass its
 * root to bind, which finds seven child views by ID and stores them, with the root, in final
 * fields through the private constructor. Lookups run in field order, and the first absent child
 * ends the search with a NullPointerException that names its resource, so a successful bind always
 * yields non-null fields.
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

public final class ItemLibraryCollection2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to ConstraintLayout, so a view of
   * another class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * The view found under ID iv must be an AppCompatImageView at runtime, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOrigin;

  @NonNull
  public final TextView tvTitle;

  private ItemLibraryCollection2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull AppCompatImageView iv,
      @NonNull ImageView ivThumb, @NonNull LinearLayout llGold, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceOrigin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.iv = iv;
    this.ivThumb = ivThumb;
    this.llGold = llGold;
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
  public static ItemLibraryCollection2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryCollection2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens in the addView call below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_library_collection_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryCollection2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path with id
    // still holding the failing ID; if only tv_title were missing, the six earlier lookups succeed
    // and the message names tv_title.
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

      return new ItemLibraryCollection2Binding((ConstraintLayout) rootView, itemLayout, iv, ivThumb,
          llGold, tvPrice, tvPriceOrigin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
