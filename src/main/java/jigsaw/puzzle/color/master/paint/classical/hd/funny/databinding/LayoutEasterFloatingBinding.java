/*
 * Binds the Easter floating layout, giving typed references to its RelativeLayout root, two
 * ImageViews, an inner RelativeLayout, a plain View and a TextView. inflate creates the view tree
 * and always finishes in bind. bind checks the five ids in order and builds the instance only when
 * every one resolves. One child is kept as a bare View, so its layout type can change without
 * touching this class.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutEasterFloatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseEasterFloating;

  @NonNull
  public final ImageView ivFloating;

  @NonNull
  public final RelativeLayout rlEasterFloating;

  @NonNull
  public final View rlPb;

  @NonNull
  public final TextView tvProgressEaster;

  private LayoutEasterFloatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseEasterFloating, @NonNull ImageView ivFloating,
      @NonNull RelativeLayout rlEasterFloating, @NonNull View rlPb,
      @NonNull TextView tvProgressEaster) {
    this.rootView = rootView;
    this.ivCloseEasterFloating = ivCloseEasterFloating;
    this.ivFloating = ivFloating;
    this.rlEasterFloating = rlEasterFloating;
    this.rlPb = rlPb;
    this.tvProgressEaster = tvProgressEaster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEasterFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root is neither attached nor given params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEasterFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's root, not the parent, because attachment is deferred to the branch
    // below; a true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_easter_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEasterFloatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null, so a layout lacking several of these ids reports only the
      // earliest one in this order.
      id = R.id.iv_closeEasterFloating;
      ImageView ivCloseEasterFloating =
          (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_closeEasterFloating);
      if (ivCloseEasterFloating == null) {
        break missingId;
      }

      id = R.id.iv_floating;
      ImageView ivFloating = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_floating);
      if (ivFloating == null) {
        break missingId;
      }

      id = R.id.rl_easterFloating;
      RelativeLayout rlEasterFloating =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_easterFloating);
      if (rlEasterFloating == null) {
        break missingId;
      }

      id = R.id.rl_pb;
      // No cast: any View type with id rl_pb is accepted, while the other lookups throw
      // ClassCastException on a type mismatch.
      View rlPb = ViewBindings.findChildViewById(rootView, R.id.rl_pb);
      if (rlPb == null) {
        break missingId;
      }

      id = R.id.tv_progressEaster;
      TextView tvProgressEaster = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_progressEaster);
      if (tvProgressEaster == null) {
        break missingId;
      }

      return new LayoutEasterFloatingBinding((RelativeLayout) rootView, ivCloseEasterFloating,
          ivFloating, rlEasterFloating, rlPb, tvProgressEaster);
    }
    // When rl_pb is absent, this builds a message of "Missing required view with ID: " followed by
    // its package:id/rl_pb name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
