/*
 * Binds the daily reward finished dialog layout to typed fields: a RelativeLayout root and four
 * TextViews. Both inflate overloads end in bind. bind resolves each required child by id and is
 * the only caller of the private constructor, so every instance holds non-null views. Lookups
 * happen once, at bind time; after that the fields just point into the view tree that was passed
 * in.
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

public final class LayoutDialogRewardFinishedDailyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvRewardDiamond;

  @NonNull
  public final TextView tvRewardTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after checking every view, can build an instance.
   */
  private LayoutDialogRewardFinishedDailyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGet, @NonNull TextView tvRewardDiamond, @NonNull TextView tvRewardTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvGet = tvGet;
    this.tvRewardDiamond = tvRewardDiamond;
    this.tvRewardTips = tvRewardTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRewardFinishedDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params for the root, and the
    // caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRewardFinishedDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout params, and attachment is done by hand below. So
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_dialog_reward_finished_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRewardFinishedDailyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in field order and stop at the first absent id, so only that one is reported.
      id = R.id.tv_get;
      TextView tvGet = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_get);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_rewardDiamond;
      TextView tvRewardDiamond = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rewardDiamond);
      if (tvRewardDiamond == null) {
        break missingId;
      }

      id = R.id.tv_rewardTips;
      TextView tvRewardTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rewardTips);
      if (tvRewardTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogRewardFinishedDailyBinding((RelativeLayout) rootView, tvGet,
          tvRewardDiamond, tvRewardTips, tvTitle);
    }
    // getResourceName yields the full package:id/entry form, so a missing tv_title gives a message
    // ending in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
