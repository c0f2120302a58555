/*
 * Binds nine child views of layout_dialog_reward_finished under a RelativeLayout root to final
 * fields. Both inflate overloads inflate the layout and end in bind. bind looks up the ids in a
 * fixed order, throws a NullPointerException naming the first absent view, and builds the object
 * only once all nine are found. It reuses id names seen in the other dialogs, such as iv_reward,
 * tv_get, tv_goldReward, tv_title and layoutVideo.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutDialogRewardFinishedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final LinearLayout llGoldGroup;

  @NonNull
  public final TextView tvDouble;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, passing views that have each passed a null check.
   */
  private LayoutDialogRewardFinishedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivReward, @NonNull RelativeLayout layoutVideo,
      @NonNull LinearLayout llGoldGroup, @NonNull TextView tvDouble, @NonNull TextView tvGet,
      @NonNull TextView tvGold, @NonNull TextView tvGoldReward, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivReward = ivReward;
    this.layoutVideo = layoutVideo;
    this.llGoldGroup = llGoldGroup;
    this.tvDouble = tvDouble;
    this.tvGet = tvGet;
    this.tvGold = tvGold;
    this.tvGoldReward = tvGoldReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRewardFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRewardFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false in the inflater call and addView below does the attaching, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_dialog_reward_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRewardFinishedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      // With ivAdd, ivReward and layoutVideo found but ll_goldGroup missing, the break exits with
      // id equal to R.id.ll_goldGroup, and that id is named.
      id = R.id.ll_goldGroup;
      LinearLayout llGoldGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGoldGroup == null) {
        break missingId;
      }

      id = R.id.tv_double;
      TextView tvDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvDouble == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_goldReward;
      TextView tvGoldReward = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed; the cast throws ClassCastException unless the
      // root passed to bind is a RelativeLayout.
      return new LayoutDialogRewardFinishedBinding((RelativeLayout) rootView, ivAdd, ivReward,
          layoutVideo, llGoldGroup, tvDouble, tvGet, tvGold, tvGoldReward, tvTitle);
    }
    // getResourceName turns the saved int id into a package:id/entry string that is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
