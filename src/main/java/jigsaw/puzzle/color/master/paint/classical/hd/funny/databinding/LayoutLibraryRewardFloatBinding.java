/*
 * Binds the layout_library_reward_float resource to five typed views under a ConstraintLayout
 * root. inflate builds the tree, optionally adds it to a parent, then calls bind. bind looks the
 * children up in a fixed order: iv_close, iv_reward, ll_claim, tv_count, tv_desc. It stops at the
 * first absent one and throws a NullPointerException with that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutLibraryRewardFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as a RelativeLayout, so the view carrying R.id.iv_reward must be one; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivReward;

  @NonNull
  public final LinearLayout llClaim;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  private LayoutLibraryRewardFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout ivReward, @NonNull LinearLayout llClaim,
      @NonNull TextView tvCount, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivReward = ivReward;
    this.llClaim = llClaim;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLibraryRewardFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLibraryRewardFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params and keeps the
    // returned view as the root itself.
    View root = inflater.inflate(R.layout.layout_library_reward_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLibraryRewardFloatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the constructor call and
    // falls through to the error code after the block, while full success returns from inside it.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      RelativeLayout ivReward = ViewBindings.findChildViewById(rootView, R.id.iv_reward);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.ll_claim;
      LinearLayout llClaim = ViewBindings.findChildViewById(rootView, R.id.ll_claim);
      if (llClaim == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      return new LayoutLibraryRewardFloatBinding((ConstraintLayout) rootView, ivClose, ivReward,
          llClaim, tvCount, tvDesc);
    }
    // For example, if iv_close, iv_reward and ll_claim are found but tv_count is null, id is
    // R.id.tv_count at this point, the message names tv_count, and tv_desc is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
