/*
 * Inflates the item_sign_in_new layout, or wraps a view that is already inflated, and exposes
 * three ConstraintLayouts, five ImageViews, a RelativeLayout and two TextViews as final fields. Of
 * the ConstraintLayouts, itemLayout is the root itself and the other two are children. Both
 * inflate overloads delegate to bind. bind resolves ten children by id in a fixed order and either
 * returns a holder with every field set or throws naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemSignInNewBinding implements ViewBinding {
  /**
   * Holds the same object as itemLayout; both come from the rootView passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alphaLayout;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivOverdue;

  @NonNull
  public final ImageView ivReceived;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivRewardDay7;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and it supplies only views already checked for null.
   */
  private ItemSignInNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alphaLayout, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivOverdue,
      @NonNull ImageView ivReceived, @NonNull ImageView ivReward, @NonNull ImageView ivRewardDay7,
      @NonNull ImageView ivTip, @NonNull RelativeLayout rlTitle, @NonNull TextView tvReward,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.alphaLayout = alphaLayout;
    this.clContent = clContent;
    this.itemLayout = itemLayout;
    this.ivOverdue = ivOverdue;
    this.ivReceived = ivReceived;
    this.ivReward = ivReward;
    this.ivRewardDay7 = ivRewardDay7;
    this.ivTip = ivTip;
    this.rlTitle = rlTitle;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params; attaching is done by the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sign_in_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break reports exactly the view that was not
      // found; e.g. if alphaLayout exists and cl_content does not, the message names cl_content.
      id = R.id.alphaLayout;
      ConstraintLayout alphaLayout = ViewBindings.findChildViewById(rootView, R.id.alphaLayout);
      if (alphaLayout == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      // itemLayout is the root itself and takes no lookup. Because this cast comes after the
      // alphaLayout and clContent lookups, a root missing either of them gets the missing-view
      // exception, while any other wrong root type gets a ClassCastException here.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // id is reassigned before each remaining lookup, so the cl_content value left over from
      // above never reaches the error message.
      id = R.id.iv_overdue;
      ImageView ivOverdue = ViewBindings.findChildViewById(rootView, R.id.iv_overdue);
      if (ivOverdue == null) {
        break missingId;
      }

      id = R.id.iv_received;
      ImageView ivReceived = ViewBindings.findChildViewById(rootView, R.id.iv_received);
      if (ivReceived == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, R.id.iv_reward);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_rewardDay7;
      ImageView ivRewardDay7 = ViewBindings.findChildViewById(rootView, R.id.iv_rewardDay7);
      if (ivRewardDay7 == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, R.id.iv_tip);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, R.id.tv_reward);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; this cannot fail, because the same
      // object already passed the itemLayout cast.
      return new ItemSignInNewBinding((ConstraintLayout) rootView, alphaLayout, clContent,
          itemLayout, ivOverdue, ivReceived, ivReward, ivRewardDay7, ivTip, rlTitle, tvReward,
          tvTitle);
    }
    // Reached only by a break, so id always identifies the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
