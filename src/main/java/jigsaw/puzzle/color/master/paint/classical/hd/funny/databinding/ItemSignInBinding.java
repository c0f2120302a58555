/*
 * Inflates the item_sign_in layout, or wraps a view that is already inflated, and exposes its
 * reward, tip, mask and title views as final fields. The CardView root appears twice, as the
 * private rootView and as itemLayout. Both inflate overloads delegate to bind. bind resolves eight
 * children by id in a fixed order and returns a complete holder, or throws on the first missing
 * id, so no returned field is ever null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemSignInBinding implements ViewBinding {
  /**
   * Holds the same CardView object as itemLayout; both are set from the one rootView passed to
   * bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final ImageView ivReceived;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivRewardDay7;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivUnLimited;

  @NonNull
  public final RelativeLayout mask;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and it passes only views it has already checked for null, so
   * the fields need no further checks.
   */
  private ItemSignInBinding(@NonNull CardView rootView, @NonNull CardView itemLayout,
      @NonNull ImageView ivReceived, @NonNull ImageView ivReward, @NonNull ImageView ivRewardDay7,
      @NonNull ImageView ivTip, @NonNull ImageView ivUnLimited, @NonNull RelativeLayout mask,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvReward, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivReceived = ivReceived;
    this.ivReward = ivReward;
    this.ivRewardDay7 = ivRewardDay7;
    this.ivTip = ivTip;
    this.ivUnLimited = ivUnLimited;
    this.mask = mask;
    this.rlTitle = rlTitle;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating so that bind always receives the layout's own root rather
    // than the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // itemLayout is the root itself, not a child, so it takes no lookup and no id; a root that
      // is not a CardView throws ClassCastException here before any lookup runs.
      CardView itemLayout = (CardView) rootView;

      // Lookups run in this fixed order and stop at the first miss, so only one absent view is
      // ever reported; e.g. with iv_tip and mask both absent, id is R.id.iv_tip when the break
      // happens.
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

      id = R.id.iv_unLimited;
      ImageView ivUnLimited = ViewBindings.findChildViewById(rootView, R.id.iv_unLimited);
      if (ivUnLimited == null) {
        break missingId;
      }

      id = R.id.mask;
      RelativeLayout mask = ViewBindings.findChildViewById(rootView, R.id.mask);
      if (mask == null) {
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

      return new ItemSignInBinding((CardView) rootView, itemLayout, ivReceived, ivReward,
          ivRewardDay7, ivTip, ivUnLimited, mask, rlTitle, tvReward, tvTitle);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
