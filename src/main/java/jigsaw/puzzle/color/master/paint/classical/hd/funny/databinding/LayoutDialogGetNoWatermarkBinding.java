/*
 * Binds six child views of layout_dialog_get_no_watermark, under a LinearLayout root, to public
 * final fields. The inflate overloads inflate the layout and hand the root to bind. bind checks
 * the views one by one and throws on the first missing id; otherwise it builds the object, whose
 * fields then never change.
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

public final class LayoutDialogGetNoWatermarkBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only caller, and every argument it gets has already passed a null
   * check.
   */
  private LayoutDialogGetNoWatermarkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivReward, @NonNull ImageView ivVideo,
      @NonNull RelativeLayout rlClaim, @NonNull TextView tvClaim, @NonNull TextView tvStore) {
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
  public static LayoutDialogGetNoWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root's layout_ params are then not
    // applied, and the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGetNoWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; attachToParent true with a null parent
    // makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_get_no_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGetNoWatermarkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      // The saved id decides the message: with iv_close and iv_reward present but iv_video absent,
      // the break leaves id equal to R.id.iv_video.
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

      // All six were found; the cast requires the root passed to bind to be a LinearLayout, or
      // ClassCastException is thrown.
      return new LayoutDialogGetNoWatermarkBinding((LinearLayout) rootView, ivClose, ivReward,
          ivVideo, rlClaim, tvClaim, tvStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
