/*
 * Binds six child views of layout_dialog_get_props under a LinearLayout root. It uses the same
 * ids, field names and types as LayoutDialogGetNoWatermarkBinding, so code written against one
 * dialog's fields carries over to the other. Both inflate overloads end in bind, which throws on
 * the first missing view and otherwise returns an object whose fields are all non-null.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutDialogGetPropsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout rlClaim;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvStore;

  private LayoutDialogGetPropsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivReward, @NonNull ImageView ivVideo, @NonNull RelativeLayout rlClaim,
      @NonNull TextView tvClaim, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivReward = ivReward;
    this.ivVideo = ivVideo;
    this.rlClaim = rlClaim;
    this.tvClaim = tvClaim;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGetPropsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGetPropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call; the manual addView that follows needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_get_props, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGetPropsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      // Checked first, so a root missing both iv_close and tv_store reports iv_close, since the
      // break happens before later ids are stored.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rl_claim;
      RelativeLayout rlClaim = ViewBindings.findChildViewById(rootView, id);
      if (rlClaim == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the cast fails with ClassCastException
      // for a root that is not a LinearLayout.
      return new LayoutDialogGetPropsBinding((LinearLayout) rootView, ivClose, ivReward, ivVideo,
          rlClaim, tvClaim, tvStore);
    }
    // id holds the last id tried, which is the missing one; getResourceName turns it into a
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
