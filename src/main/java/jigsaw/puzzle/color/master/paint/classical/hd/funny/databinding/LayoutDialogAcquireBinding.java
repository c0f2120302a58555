/*
 * Binds the layout_dialog_acquire layout. The inflate overloads build the view tree and pass its
 * root to bind, which resolves the close icon, the two RelativeLayout children and the gold text
 * view by id and wraps them together with the RelativeLayout root. bind stops at the first missing
 * child and throws with that child's resource name, so a returned instance holds all four views.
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

public final class LayoutDialogAcquireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutGetTips;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final TextView tvGold;

  private LayoutDialogAcquireBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layoutGetTips, @NonNull RelativeLayout layoutVideo,
      @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutGetTips = layoutGetTips;
    this.layoutVideo = layoutVideo;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAcquireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAcquireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent; the root
    // still gets layout parameters derived from parent when one is given, and is added to it only
    // on request.
    View root = inflater.inflate(R.layout.layout_dialog_acquire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAcquireBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported: if iv_close is present and layoutGetTips
    // is absent, the block is left with id set to R.id.layoutGetTips and layoutVideo is never
    // searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutGetTips;
      RelativeLayout layoutGetTips = ViewBindings.findChildViewById(rootView, R.id.layoutGetTips);
      if (layoutGetTips == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, R.id.layoutVideo);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, R.id.tv_gold);
      if (tvGold == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the root view passed to bind is a
      // RelativeLayout.
      return new LayoutDialogAcquireBinding((RelativeLayout) rootView, ivClose, layoutGetTips,
          layoutVideo, tvGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
