/*
 * Exposes the close icon, the collection text and the description text of the
 * dialog_daily_reward_vip layout as final fields. Both inflate overloads hand the inflated root to
 * bind, which checks iv_close, tv_collection and tv_desc in that order. A binding exists only when
 * all three were found; otherwise bind throws with the name of the first missing id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * Holds no state beyond the views captured at bind time, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class DialogDailyRewardVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDesc;

  private DialogDailyRewardVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull TextView tvCollection,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCollection = tvCollection;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyRewardVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater compute layout params for the root even when it is not
   * attached; addView runs only when attachToParent is true.
   */
  @NonNull
  public static DialogDailyRewardVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_daily_reward_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyRewardVipBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Example: with iv_close present and tv_collection absent, the block exits here with id set
      // to R.id.tv_collection, so tv_desc is never looked up.
      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new DialogDailyRewardVipBinding((ConstraintLayout) rootView, ivClose, tvCollection, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
