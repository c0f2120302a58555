/*
 * Gives typed access to a dialog layout whose RelativeLayout root holds claim, lose and title text
 * views. Instances come from bind, which requires all three children, or from inflate, which first
 * creates the tree from the layout resource. getRoot returns the RelativeLayout so callers can
 * hand it to whatever shows the dialog.
 */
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

public final class DialogHigherLevelChallengeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvLose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the already-checked views; the public fields are final, so one binding refers to one
   * inflated tree for its lifetime.
   */
  private DialogHigherLevelChallengeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvClaim, @NonNull TextView tvLose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvClaim = tvClaim;
    this.tvLose = tvLose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHigherLevelChallengeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogHigherLevelChallengeBinding((RelativeLayout) rootView, tvClaim, tvLose,
          tvTitle);
    }
    // Only reachable by break; the successful path returns inside the block, so this line does not
    // run when all three views are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogHigherLevelChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with no parent and no attach, giving a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHigherLevelChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_higher_level_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
