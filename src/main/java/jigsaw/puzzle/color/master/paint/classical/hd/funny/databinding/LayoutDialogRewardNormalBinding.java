/*
 * Gives typed access to the normal reward dialog layout: its RelativeLayout root, an ImageView, an
 * inner RelativeLayout and two TextViews. Callers go through inflate or bind; inflate creates the
 * tree and hands it to bind. bind fetches every child by id and rejects the tree if any child is
 * absent or if the root is not a RelativeLayout.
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

public final class LayoutDialogRewardNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final RelativeLayout rlRewardBg;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGoldReward;

  private LayoutDialogRewardNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReward, @NonNull RelativeLayout rlRewardBg, @NonNull TextView tvGet,
      @NonNull TextView tvGoldReward) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.rlRewardBg = rlRewardBg;
    this.tvGet = tvGet;
    this.tvGoldReward = tvGoldReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRewardNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRewardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: with true, inflate would return the parent instead of this layout's root,
    // and bind would search the wrong view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_reward_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRewardNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // A view of the wrong type here throws ClassCastException instead of the missing-view error.
      id = R.id.iv_reward;
      ImageView ivReward = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_reward);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.rl_reward_bg;
      RelativeLayout rlRewardBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_reward_bg);
      if (rlRewardBg == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_get);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_goldReward;
      TextView tvGoldReward = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_goldReward);
      if (tvGoldReward == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast is the last check.
      return new LayoutDialogRewardNormalBinding((RelativeLayout) rootView, ivReward, rlRewardBg,
          tvGet, tvGoldReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException, so callers that handle the missing-view case must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
