/*
 * Binds the layout dialog_fragment_jigsaw_foreground, keeping its ConstraintLayout root, one
 * RelativeLayout and three TextViews. Inflation and binding are separate steps: inflate builds the
 * views and then delegates to bind, while bind can also wrap a view obtained elsewhere. If any of
 * the four children cannot be found, no binding is produced and a NullPointerException names the
 * missing id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * Instances exist only through bind, so every child reference is guaranteed to be present once a
 * binding is in hand.
 */
public final class DialogFragmentJigsawForegroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout claim;

  @NonNull
  public final TextView tvDouble;

  @NonNull
  public final TextView tvLose;

  @NonNull
  public final TextView tvTitle;

  private DialogFragmentJigsawForegroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout claim, @NonNull TextView tvDouble, @NonNull TextView tvLose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.claim = claim;
    this.tvDouble = tvDouble;
    this.tvLose = tvLose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentJigsawForegroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentJigsawForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root instead of the parent because attachToRoot is false; any attaching
    // is done below, by hand.
    View root = inflater.inflate(R.layout.dialog_fragment_jigsaw_foreground, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentJigsawForegroundBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.claim;
      // The field claim is the RelativeLayout that carries this id; a view with the id but of
      // another class fails the implicit cast with ClassCastException.
      RelativeLayout claim = ViewBindings.findChildViewById(rootView, R.id.claim);
      if (claim == null) {
        break missingId;
      }

      id = R.id.tv_double;
      TextView tvDouble = ViewBindings.findChildViewById(rootView, R.id.tv_double);
      if (tvDouble == null) {
        break missingId;
      }

      id = R.id.tv_lose;
      TextView tvLose = ViewBindings.findChildViewById(rootView, R.id.tv_lose);
      if (tvLose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast still throws if the layout's top view is not a
      // ConstraintLayout.
      return new DialogFragmentJigsawForegroundBinding((ConstraintLayout) rootView, claim, tvDouble,
          tvLose, tvTitle);
    }
    // Example: if tv_lose and tv_title are both missing, the block exits at tv_lose, so only
    // R.id.tv_lose appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
