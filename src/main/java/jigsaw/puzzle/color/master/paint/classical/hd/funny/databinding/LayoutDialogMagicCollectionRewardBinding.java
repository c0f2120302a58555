/*
 * Binds five child views of layout_dialog_magic_collection_reward under a RelativeLayout root to
 * final fields. Callers go through inflate or call bind on an existing root. bind resolves the ids
 * in a fixed order and either throws on the first missing one or returns an object in which every
 * field is non-null.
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

public final class LayoutDialogMagicCollectionRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGoldReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so objects exist only through bind, after each argument has passed its null check.
   */
  private LayoutDialogMagicCollectionRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReward, @NonNull RelativeLayout rlReward, @NonNull TextView tvGet,
      @NonNull TextView tvGoldReward, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.rlReward = rlReward;
    this.tvGet = tvGet;
    this.tvGoldReward = tvGoldReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMagicCollectionRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and placing getRoot in a
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMagicCollectionRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params only; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_dialog_magic_collection_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMagicCollectionRewardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      // First lookup: a root lacking iv_reward fails here with id equal to R.id.iv_reward,
      // whatever else is missing.
      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RelativeLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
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

      // All five views were found; a root that is not a RelativeLayout makes this cast throw
      // ClassCastException.
      return new LayoutDialogMagicCollectionRewardBinding((RelativeLayout) rootView, ivReward,
          rlReward, tvGet, tvGoldReward, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
