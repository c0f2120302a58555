package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * A view binding class for the layout file {@code dialog_fragment_bonus_reward.xml}.
 */
public final class DialogFragmentBonusRewardBinding implements ViewBinding {
  /**
   * The root layout of this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  //region Views
  /**
   * The view whose resource name is: {@code R.id.tv_claim}.
   */
  @NonNull
  public final TextView tvClaim;

  /**
   * The view whose resource name is: {@code R.id.tv_title}.
   */
  @NonNull
  public final TextView tvTitle;
  //endregion

  private DialogFragmentBonusRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvClaim, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvClaim = tvClaim;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, unlike the LinearLayout roots of the other bonus dialogs, because
    // bind casts the root to that class.
    return rootView;
  }

  @NonNull
  public static DialogFragmentBonusRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBonusRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root; attachToParent adds it
    // afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_fragment_bonus_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBonusRewardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // tv_claim is checked first, so a layout missing both views reports tv_claim.
    missingId: {
      id = R.id.tv_claim;
      TextView tvClaim = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top view is a
      // RelativeLayout.
      return new DialogFragmentBonusRewardBinding((RelativeLayout) rootView, tvClaim, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
