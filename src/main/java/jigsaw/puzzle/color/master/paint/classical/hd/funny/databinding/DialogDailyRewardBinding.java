/*
 * Binds the close icon and the two text views of the dialog_daily_reward layout to final fields.
 * Both inflate overloads end in bind, which resolves iv_close, tv_claim and tv_lose in that order.
 * It builds the binding only when all three exist, and otherwise throws naming the first absent
 * id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class DialogDailyRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvLose;

  /**
   * Private, so instances are made only by bind, after every child lookup has returned non-null.
   */
  private DialogDailyRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull TextView tvClaim,
      @NonNull TextView tvLose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvClaim = tvClaim;
    this.tvLose = tvLose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static DialogDailyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, and attaching is done on the next line
    // instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_daily_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyRewardBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tv_lose;
      TextView tvLose = ViewBindings.findChildViewById(rootView, id);
      if (tvLose == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded; the cast fails with
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogDailyRewardBinding((ConstraintLayout) rootView, ivClose, tvClaim, tvLose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
