/*
 * Gives typed access to the two image views of the dialog_subs layout. Both inflate overloads
 * build the tree and pass it to bind, which requires img and then iv_close and throws naming
 * whichever is missing first. Fields and lookups mirror DialogDailyImageBinding with a different
 * layout resource.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class DialogSubsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivClose;

  private DialogSubsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.img = img;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root's layout params are not resolved against
   * any container.
   */
  @NonNull
  public static DialogSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied through addView instead, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubsBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view exception if every child is found
      // but the root is not a ConstraintLayout.
      return new DialogSubsBinding((ConstraintLayout) rootView, img, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
