package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * A view binding class for the layout file {@code dialog_fragment_bonus_surprise.xml}.
 */
public final class DialogFragmentBonusSurpriseBinding implements ViewBinding {
  /**
   * The root layout of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  //region Views
  /**
   * The view whose resource name is: {@code R.id.iv_close}.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The view whose resource name is: {@code R.id.tv_claim}.
   */
  @NonNull
  public final TextView tvClaim;
  //endregion

  private DialogFragmentBonusSurpriseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvClaim) {
    // Set once from views bind has already checked, so neither field is ever null after
    // construction.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvClaim = tvClaim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBonusSurpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBonusSurpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout root; the parent only supplies layout
    // params until addView attaches it.
    View root = inflater.inflate(R.layout.dialog_fragment_bonus_surprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBonusSurpriseBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Same order as the fields: iv_close, then tv_claim. The first null result skips the
    // constructor and goes to the error.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      return new DialogFragmentBonusSurpriseBinding((LinearLayout) rootView, ivClose, tvClaim);
    }
    // The message is built from the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
