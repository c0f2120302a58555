/*
 * Binds the views of the dialog_fragment_diff_get_life layout to typed final fields. Either
 * inflate overload builds the view tree and passes its root to bind, which finds the restart
 * TextView and the video RelativeLayout by id and stores them with the root in one holder. Callers
 * then read getRoot and the two public fields.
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
 * A view binding class for the layout file {@code dialog_fragment_diff_get_life.xml}.
 */
public final class DialogFragmentDiffGetLifeBinding implements ViewBinding {
  /**
   * The root layout of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  //region Views
  /**
   * The view whose resource name is: {@code R.id.btn_restart}.
   */
  @NonNull
  public final TextView btnRestart;

  /**
   * The view whose resource name is: {@code R.id.btn_video}.
   */
  @NonNull
  public final RelativeLayout btnVideo;
  //endregion

  private DialogFragmentDiffGetLifeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRestart, @NonNull RelativeLayout btnVideo) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.btnVideo = btnVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDiffGetLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDiffGetLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params, while the actual attach happens below, at most once.
    View root = inflater.inflate(R.layout.dialog_fragment_diff_get_life, parent, false);
    if (attachToParent) {
      // attachToParent may only be true when parent is non-null, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDiffGetLifeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The lookups run in order; the first missing view sets id before the break, so the error
      // names that view.
      id = R.id.btn_restart;
      TextView btnRestart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_video;
      RelativeLayout btnVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      // The root given to bind must be a ConstraintLayout; any other root type fails this cast.
      return new DialogFragmentDiffGetLifeBinding((ConstraintLayout) rootView, btnRestart,
          btnVideo);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
