/*
 * Binds the twelve named child views of the item_store_coins_2 layout to typed final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind, or a caller passes an existing tree to bind directly. bind looks up
 * every required child, throws if any is absent, and only then runs the private constructor. A
 * binding is fixed once built, and each field keeps pointing at the same view for its whole life.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemStoreCoins2Binding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the descendant whose id matches its name; for example, clBtn
   * holds cl_btn. bind never passes null for any of them.
   */
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clExtra;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final LinearLayout llDouble;

  @NonNull
  public final TextView tvDailyReward;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvExtraTag;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTimer;

  /**
   * The constructor is private, so bind is the only path to an instance, and bind has already
   * checked that every argument was found.
   */
  private ItemStoreCoins2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtn, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clExtra, @NonNull ImageView ivReward,
      @NonNull LinearLayout llDouble, @NonNull TextView tvDailyReward, @NonNull TextView tvExtra,
      @NonNull TextView tvExtraTag, @NonNull TextView tvFree, @NonNull TextView tvPrice,
      @NonNull TextView tvReward, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.clBtn = clBtn;
    this.clContent = clContent;
    this.clExtra = clExtra;
    this.ivReward = ivReward;
    this.llDouble = llDouble;
    this.tvDailyReward = tvDailyReward;
    this.tvExtra = tvExtra;
    this.tvExtraTag = tvExtraTag;
    this.tvFree = tvFree;
    this.tvPrice = tvPrice;
    this.tvReward = tvReward;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCoins2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCoins2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params without adding it. The add, when wanted, happens separately below.
    View root = inflater.inflate(R.layout.item_store_coins_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one that is absent, so
   * later views are not searched after a miss.
   */
  @NonNull
  public static ItemStoreCoins2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, if cl_btn and cl_content are found but cl_extra is not, id is left as R.id.cl_extra
    // and the message ends with its name, such as ":id/cl_extra".
    missingId: {
      id = R.id.cl_btn;
      // findChildViewById searches the children of rootView and their descendants, so the root
      // itself is never matched by id.
      ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, R.id.cl_btn);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_extra;
      ConstraintLayout clExtra = ViewBindings.findChildViewById(rootView, R.id.cl_extra);
      if (clExtra == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, R.id.iv_reward);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.ll_double;
      LinearLayout llDouble = ViewBindings.findChildViewById(rootView, R.id.ll_double);
      if (llDouble == null) {
        break missingId;
      }

      id = R.id.tv_daily_reward;
      TextView tvDailyReward = ViewBindings.findChildViewById(rootView, R.id.tv_daily_reward);
      if (tvDailyReward == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, R.id.tv_extra);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_extra_tag;
      TextView tvExtraTag = ViewBindings.findChildViewById(rootView, R.id.tv_extra_tag);
      if (tvExtraTag == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, R.id.tv_free);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, R.id.tv_reward);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, R.id.tv_timer);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ItemStoreCoins2Binding((ConstraintLayout) rootView, clBtn, clContent, clExtra,
          ivReward, llDouble, tvDailyReward, tvExtra, tvExtraTag, tvFree, tvPrice, tvReward,
          tvTimer);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception states
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
