/*
 * View binding for the dialog_ach_unlocked layout, a ConstraintLayout root whose single required
 * child is the rl_content RelativeLayout. The inflate forms hand the inflated root to bind. bind
 * returns the binding, or throws a NullPointerException carrying the resource name of rl_content
 * when it is absent.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class DialogAchUnlockedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  private DialogAchUnlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ach_unlocked, parent, false);
    // This is only valid with a non-null parent; the one-argument inflate always passes null with
    // attachToParent false, so it never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchUnlockedBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root.
      return new DialogAchUnlockedBinding((ConstraintLayout) rootView, rlContent);
    }
    // Only rl_content can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
