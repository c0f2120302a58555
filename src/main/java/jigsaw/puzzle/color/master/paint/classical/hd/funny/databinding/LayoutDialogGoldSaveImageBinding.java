/*
 * Binds four child views of layout_dialog_gold_save_image, whose root is a RelativeLayout, to
 * final fields. inflate creates the hierarchy and calls bind. bind requires all four ids to
 * resolve and throws a NullPointerException that names the first absent one.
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

public final class LayoutDialogGoldSaveImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutUnlock;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final TextView tvGold;

  private LayoutDialogGoldSaveImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout layoutUnlock,
      @NonNull RelativeLayout layoutVideo, @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutUnlock = layoutUnlock;
    this.layoutVideo = layoutVideo;
    this.tvGold = tvGold;
  }

  /**
   * Returns RelativeLayout rather than a plain View, so callers can use that type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGoldSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGoldSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added by addView,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_dialog_gold_save_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGoldSaveImageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // If iv_close is found but layoutUnlock is not, the block exits here with id set to
      // R.id.layoutUnlock, and that name is reported.
      id = R.id.layoutUnlock;
      RelativeLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast needs the root passed to bind to be a
      // RelativeLayout, else ClassCastException is thrown.
      return new LayoutDialogGoldSaveImageBinding((RelativeLayout) rootView, ivClose, layoutUnlock,
          layoutVideo, tvGold);
    }
    // getResourceName maps the last id tried to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
