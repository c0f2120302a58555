/*
 * Binds the store screen's layout, rooted at a RelativeLayout, to typed references for six views:
 * two images, a RecyclerView and three TextViews. inflate builds the tree from
 * R.layout.activity_store and hands the root to bind. bind checks each ID in order and returns a
 * fully populated instance, or throws naming the first view that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityStoreBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to RelativeLayout; getRoot returns it so callers can
   * place the tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvJigsort;

  /**
   * The constructor is private, so instances come only from bind, and each argument has already
   * been checked non-null.
   */
  private ActivityStoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivReward, @NonNull RecyclerView recyclerView, @NonNull TextView tvGold,
      @NonNull TextView tvHint, @NonNull TextView tvJigsort) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivReward = ivReward;
    this.recyclerView = recyclerView;
    this.tvGold = tvGold;
    this.tvHint = tvHint;
    this.tvJigsort = tvJigsort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root instead of parent, so bind
    // receives the view whose children it searches. Attachment happens by hand, and a null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    // Because lookups stop at the first null, the exception names only the earliest absent view in
    // this order. For example, if ivReward and tv_jigsort are both missing, ivReward is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_jigsort;
      TextView tvJigsort = ViewBindings.findChildViewById(rootView, id);
      if (tvJigsort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout. It is reached only
      // after all six views are found.
      return new ActivityStoreBinding((RelativeLayout) rootView, ivBack, ivReward, recyclerView,
          tvGold, tvHint, tvJigsort);
    }
    // The failing ID is resolved to its full resource name, so the message identifies which
    // required view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
