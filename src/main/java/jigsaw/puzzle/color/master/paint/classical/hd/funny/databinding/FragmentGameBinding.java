/*
 * Binds the fragment_game layout, a LinearLayout root holding two ConstraintLayout children found
 * as cl_diff and cl_match. inflate produces the unattached view tree and hands it to bind. bind
 * checks both children in that order and either returns a binding with both set or throws naming
 * the first one absent.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDiff;

  @NonNull
  public final ConstraintLayout clMatch;

  private FragmentGameBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDiff,
      @NonNull ConstraintLayout clMatch) {
    this.rootView = rootView;
    this.clDiff = clDiff;
    this.clMatch = clMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block; its id names it in the exception.
    int id;
    missingId: {
      // cl_diff is checked first, so when both children are missing the message names cl_diff and
      // cl_match is never looked up.
      id = R.id.cl_diff;
      ConstraintLayout clDiff = ViewBindings.findChildViewById(rootView, id);
      if (clDiff == null) {
        break missingId;
      }

      id = R.id.cl_match;
      ConstraintLayout clMatch = ViewBindings.findChildViewById(rootView, id);
      if (clMatch == null) {
        break missingId;
      }

      // The root cast is to LinearLayout, matching getRoot's return type; a root of another type
      // makes this cast throw.
      return new FragmentGameBinding((LinearLayout) rootView, clDiff, clMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
