/*
 * Holds typed references to the two children of the activity_game_diff layout, the game_content
 * FrameLayout and the rl_ad_banner RelativeLayout, plus the ConstraintLayout root. inflate creates
 * the layout and calls bind, which finds both children by id and throws if either is absent.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityGameDiffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout gameContent;

  @NonNull
  public final RelativeLayout rlAdBanner;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ActivityGameDiffBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout gameContent, @NonNull RelativeLayout rlAdBanner) {
    this.rootView = rootView;
    this.gameContent = gameContent;
    this.rlAdBanner = rlAdBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDiffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_diff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDiffBinding bind(@NonNull View rootView) {
    // Records which id is being looked up. If game_content is missing, id is R.id.game_content at
    // the break, and the exception names it without rl_ad_banner ever being checked.
    int id;
    missingId: {
      id = R.id.game_content;
      FrameLayout gameContent = ViewBindings.findChildViewById(rootView, id);
      if (gameContent == null) {
        break missingId;
      }

      id = R.id.rl_ad_banner;
      RelativeLayout rlAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlAdBanner == null) {
        break missingId;
      }

      // Here the root cast happens last, so a root of another type fails only after both children
      // are found.
      return new ActivityGameDiffBinding((ConstraintLayout) rootView, gameContent, rlAdBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
