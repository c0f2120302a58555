/*
 * Binds the activity_finished layout to fifteen typed child views plus its ConstraintLayout root.
 * Callers either inflate a new tree, which is passed on to bind, or call bind directly on an
 * existing tree. bind resolves each id in turn and builds the binding only when all fifteen are
 * found; otherwise it throws, naming the first missing id. The binding holds no other state and
 * never looks views up again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityFinishedBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the incoming view to ConstraintLayout
   * before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageSvg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCenterImg;

  @NonNull
  public final RelativeLayout rlTimer;

  @NonNull
  public final TextView tvRankDesc;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so instances exist only through bind. The parameters are stored in the order bind
   * passes them, and reordering either side without the other would swap same-typed views.
   */
  private ActivityFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView imageBg, @NonNull ImageView imageSvg,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivReward,
      @NonNull ImageView ivSave, @NonNull ImageView ivShare, @NonNull ImageView ivTitle,
      @NonNull LinearLayout layoutRecommend, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCenterImg, @NonNull RelativeLayout rlTimer,
      @NonNull TextView tvRankDesc, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.imageBg = imageBg;
    this.imageSvg = imageSvg;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivReward = ivReward;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.ivTitle = ivTitle;
    this.layoutRecommend = layoutRecommend;
    this.recyclerView = recyclerView;
    this.rlCenterImg = rlCenterImg;
    this.rlTimer = rlTimer;
    this.tvRankDesc = tvRankDesc;
    this.tvTimer = tvTimer;
  }

  /**
   * Returns the root stored at construction, without a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root gets no layout parameters from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root. A given parent still
    // supplies layout parameters before the explicit add below.
    View root = inflater.inflate(R.layout.activity_finished, parent, false);
    if (attachToParent) {
      // A true flag with a null parent would fail here, so attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves fifteen ids in a fixed order. The first one missing stops the search and leads to the
   * exception at the end.
   */
  @NonNull
  public static ActivityFinishedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error path, with id
    // naming that lookup.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.imageBg;
      // A view found under this id but of another class makes the cast throw ClassCastException
      // before the null check runs.
      ImageView imageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.imageSvg;
      ImageView imageSvg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSvg == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // This binding casts layoutRecommend to LinearLayout, as ActivityFinished3Binding does, so
      // the element in this layout must be a LinearLayout or a subclass.
      id = R.id.layoutRecommend;
      LinearLayout layoutRecommend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_centerImg;
      RelativeLayout rlCenterImg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCenterImg == null) {
        break missingId;
      }

      id = R.id.rl_timer;
      RelativeLayout rlTimer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTimer == null) {
        break missingId;
      }

      id = R.id.tv_rankDesc;
      TextView tvRankDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRankDesc == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ActivityFinishedBinding((ConstraintLayout) rootView, clTop, imageBg, imageSvg,
          ivBg, ivClose, ivReward, ivSave, ivShare, ivTitle, layoutRecommend, recyclerView,
          rlCenterImg, rlTimer, tvRankDesc, tvTimer);
    }
    // Converts the failed id into its full name; for example, a missing tv_rankDesc gives
    // package:id/tv_rankDesc.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no binding with an absent view ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
