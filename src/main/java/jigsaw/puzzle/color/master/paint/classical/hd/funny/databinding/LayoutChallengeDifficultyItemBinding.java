/*
 * Holds typed references to layout_challenge_difficulty_item's RelativeLayout root and its single
 * ImageView, built by bind either from an existing view or from the tree the inflate overloads
 * create.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutChallengeDifficultyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDifficulty;

  private LayoutChallengeDifficultyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDifficulty) {
    this.rootView = rootView;
    this.ivDifficulty = ivDifficulty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeDifficultyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeDifficultyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so addView below is the single place the root joins the parent;
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_challenge_difficulty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeDifficultyItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Being the only lookup, a failure here always reports R.id.iv_difficulty.
      id = R.id.iv_difficulty;
      ImageView ivDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (ivDifficulty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this is reached only after
      // the image view is found.
      return new LayoutChallengeDifficultyItemBinding((RelativeLayout) rootView, ivDifficulty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
