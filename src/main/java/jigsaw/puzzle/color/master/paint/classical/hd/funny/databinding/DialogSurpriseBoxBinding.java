/*
 * Exposes the views of the dialog_surprise_box layout: a Lottie animation view, a close icon, a
 * list, a reward container and a text view for a diamond count. The two inflate overloads inflate
 * the layout and call bind. bind resolves the five children in declaration order and builds the
 * binding only when all are present; the first absent one is named in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class DialogSurpriseBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView from the com.airbnb.lottie library; this binding only holds it and
   * starts no animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final TextView tvRewardDiamondCount;

  private DialogSurpriseBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlReward,
      @NonNull TextView tvRewardDiamondCount) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.rlReward = rlReward;
    this.tvRewardDiamondCount = tvRewardDiamondCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and without attaching.
   */
  @NonNull
  public static DialogSurpriseBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurpriseBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below runs only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_surprise_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurpriseBoxBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block; its id names it in the exception.
    int id;
    missingId: {
      // animationView is checked first, so a layout missing both it and rl_reward reports
      // animationView.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RelativeLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      // Example: if the first four lookups succeed and this one fails, id is
      // R.id.tv_rewardDiamondCount when the block exits. The message then ends with that entry's
      // resource name.
      id = R.id.tv_rewardDiamondCount;
      TextView tvRewardDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDiamondCount == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails with
      // ClassCastException.
      return new DialogSurpriseBoxBinding((ConstraintLayout) rootView, animationView, ivClose, recyclerView, rlReward, tvRewardDiamondCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
