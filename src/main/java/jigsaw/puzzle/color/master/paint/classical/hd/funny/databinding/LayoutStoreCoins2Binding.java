/*
 * Holds typed references to a ConstraintLayout root and its two child views, an image view and a
 * recycler view, so callers can reach them without looking them up again. Both inflate overloads
 * end in bind, which finds each child once and then builds the immutable holder, or throws naming
 * the id that was not found.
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

public final class LayoutStoreCoins2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopItem;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutStoreCoins2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopItem, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivTopItem = ivTopItem;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreCoins2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreCoins2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params that fit that
    // parent, while the call still returns the layout's own root. Attaching happens below only
    // when asked for, and asking for it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_store_coins_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreCoins2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_top_item;
      ImageView ivTopItem = ViewBindings.findChildViewById(rootView, R.id.iv_top_item);
      if (ivTopItem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutStoreCoins2Binding((ConstraintLayout) rootView, ivTopItem, recyclerView);
    }
    // This resolves the id stored last before the break, so the message names the first child
    // missing in lookup order: here the image view is checked before the recycler view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
