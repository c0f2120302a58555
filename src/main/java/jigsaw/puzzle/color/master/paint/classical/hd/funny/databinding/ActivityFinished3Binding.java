/*
 * Binds the activity_finished_3 layout to thirteen typed child views plus its ConstraintLayout
 * root. Both inflate overloads end in bind, and bind fills the private constructor only after
 * every id lookup succeeds. If any view is absent, bind throws with the resource name of the first
 * missing id, so a returned binding always has every field set.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityFinished3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flAdLayout;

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

  /**
   * Typed as LinearLayout here, while ActivityFinished2Binding casts the same id to
   * ConstraintLayout. Each binding's cast must match the element in its own layout file.
   */
  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCenterImg;

  @NonNull
  public final TextView tvTimer;

  /**
   * Only bind calls this. Argument order must follow the bind call, since a swap between
   * same-typed ImageViews would compile and silently mislabel views.
   */
  private ActivityFinished3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull FrameLayout flAdLayout, @NonNull ImageView imageBg,
      @NonNull ImageView imageSvg, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivReward, @NonNull ImageView ivSave, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutRecommend, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCenterImg, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.flAdLayout = flAdLayout;
    this.imageBg = imageBg;
    this.imageSvg = imageSvg;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivReward = ivReward;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.layoutRecommend = layoutRecommend;
    this.recyclerView = recyclerView;
    this.rlCenterImg = rlCenterImg;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinished3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no parent-generated layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinished3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here. This way the inflater returns the layout root itself, not the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_finished_3, parent, false);
    // Requires parent to be non-null when the flag is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order. The first lookup that returns null ends the walk, and the
   * later ids are not checked.
   */
  @NonNull
  public static ActivityFinished3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block bypasses the final return and lands on the code that reports the
    // id.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_adLayout;
      // A view with this id but a different class makes the cast fail with ClassCastException, not
      // the missing-view exception.
      FrameLayout flAdLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAdLayout == null) {
        break missingId;
      }

      id = R.id.imageBg;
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

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The root must itself be a
      // ConstraintLayout, or this cast throws.
      return new ActivityFinished3Binding((ConstraintLayout) rootView, clTop, flAdLayout, imageBg,
          imageSvg, ivBg, ivClose, ivReward, ivSave, ivShare, layoutRecommend, recyclerView,
          rlCenterImg, tvTimer);
    }
    // id still holds the lookup that failed, so the name printed is the first absent view, for
    // example package:id/fl_adLayout when that frame is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
