/*
 * Binds a layout rooted in a RelativeLayout to its two TextViews, tv_levelDesc and tv_ratio.
 * Inflation through either inflate overload ends in bind, and an existing root can be passed to
 * bind directly. bind checks the children in that order and throws on the first absent one. A
 * returned instance always holds both views.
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

public final class LayoutSeasionWinRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvRatio;

  /**
   * Called only by bind, with a checked root and two non-null TextViews.
   */
  private LayoutSeasionWinRateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLevelDesc, @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.tvLevelDesc = tvLevelDesc;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeasionWinRateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeasionWinRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the layout root, not parent; parent only sets
    // its layout params, and attaching is done by the addView that follows.
    View root = inflater.inflate(R.layout.layout_seasion_win_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeasionWinRateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_levelDesc;
      // A null lookup means the layout has no child with id tv_levelDesc, which ends the block
      // before tv_ratio is searched.
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, R.id.tv_levelDesc);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, R.id.tv_ratio);
      if (tvRatio == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new LayoutSeasionWinRateBinding((RelativeLayout) rootView, tvLevelDesc, tvRatio);
    }
    // Converts the last id assigned, the one whose lookup failed, into its resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
