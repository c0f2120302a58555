/*
 * Binds the unlock image dialog layout, exposing its RelativeLayout root together with two
 * ImageViews, two RelativeLayout containers and one TextView. Inflation and binding are split:
 * inflate builds the tree from the layout resource and passes it to bind. bind can also be used on
 * a tree inflated elsewhere. It resolves five ids in turn and builds the instance only when all
 * are found, which the private constructor relies on for its non-null fields.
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

public final class LayoutDialogUnlockImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutUnlock;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final TextView tvGold;

  private LayoutDialogUnlockImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layoutUnlock, @NonNull RelativeLayout layoutVideo,
      @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.layoutUnlock = layoutUnlock;
    this.layoutVideo = layoutVideo;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUnlockImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; use the three-argument form to get layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogUnlockImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; only the attachToParent branch adds root to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_unlock_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUnlockImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, on a miss, the code after the block names the view
      // that failed. A missing layoutVideo is reported even if tv_gold is missing too, since
      // tv_gold is never looked up.
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutUnlock;
      RelativeLayout layoutUnlock = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutUnlock);
      if (layoutUnlock == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      RelativeLayout layoutVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutVideo);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_gold);
      if (tvGold == null) {
        break missingId;
      }

      // Root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutDialogUnlockImageBinding((RelativeLayout) rootView, imageView, ivClose,
          layoutUnlock, layoutVideo, tvGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
