/*
 * Binds the activity_finished_2 layout to typed view references. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind looks up eighteen child views by id, casts
 * each to its declared widget type and passes them, with the root, to the private constructor.
 * Every field is final and set once, so the binding never repeats a lookup. A layout that lacks
 * any of these ids makes bind throw rather than return a partly filled binding.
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

public final class ActivityFinished2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clListTitle;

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
  public final ImageView ivTitle;

  @NonNull
  public final ConstraintLayout layoutRecommend;

  @NonNull
  public final RelativeLayout llSave;

  @NonNull
  public final RelativeLayout llShare;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCenterImg;

  @NonNull
  public final RelativeLayout rlTimer;

  @NonNull
  public final TextView tvMoreTitle;

  @NonNull
  public final TextView tvRankDesc;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private so that bind is the only way in. The constructor just stores its arguments, so their
   * order must match the call in bind: many neighbouring parameters share a type, and a swap would
   * still compile.
   */
  private ActivityFinished2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clListTitle, @NonNull ConstraintLayout clTop,
      @NonNull ImageView imageBg, @NonNull ImageView imageSvg, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivReward, @NonNull ImageView ivTitle,
      @NonNull ConstraintLayout layoutRecommend, @NonNull RelativeLayout llSave,
      @NonNull RelativeLayout llShare, @NonNull LinearLayout llTools,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlCenterImg,
      @NonNull RelativeLayout rlTimer, @NonNull TextView tvMoreTitle, @NonNull TextView tvRankDesc,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.clListTitle = clListTitle;
    this.clTop = clTop;
    this.imageBg = imageBg;
    this.imageSvg = imageSvg;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivReward = ivReward;
    this.ivTitle = ivTitle;
    this.layoutRecommend = layoutRecommend;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llTools = llTools;
    this.recyclerView = recyclerView;
    this.rlCenterImg = rlCenterImg;
    this.rlTimer = rlTimer;
    this.tvMoreTitle = tvMoreTitle;
    this.tvRankDesc = tvRankDesc;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinished2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so no parent generates layout parameters for the
    // root and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinished2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. The parent, if given,
    // still generates layout parameters for the root, and the add happens below. Passing true to
    // the inflater would return the parent instead of the layout root, and bind would then search
    // the wrong tree.
    View root = inflater.inflate(R.layout.activity_finished_2, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required id in a fixed order and stops at the first one that cannot be found.
   */
  @NonNull
  public static ActivityFinished2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return at its end, so control falls through to
    // the error path with id still holding the failed lookup.
    missingId: {
      id = R.id.cl_list_title;
      // Searches below rootView for the id. The cast throws ClassCastException if the view found
      // is not a ConstraintLayout, which is a different failure from the missing-view exception
      // below.
      ConstraintLayout clListTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clListTitle == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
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

      id = R.id.iv_title;
      ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layoutRecommend;
      ConstraintLayout layoutRecommend = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.ll_save;
      RelativeLayout llSave = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_share;
      RelativeLayout llShare = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      LinearLayout llTools = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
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

      id = R.id.tv_more_title;
      TextView tvMoreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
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

      // Reached only when all eighteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ActivityFinished2Binding((ConstraintLayout) rootView, clListTitle, clTop, imageBg,
          imageSvg, ivBg, ivClose, ivReward, ivTitle, layoutRecommend, llSave, llShare, llTools,
          recyclerView, rlCenterImg, rlTimer, tvMoreTitle, tvRankDesc, tvTimer);
    }
    // Turns the numeric id into its full resource name; for example, a missing cl_top yields a
    // name of the form package:id/cl_top.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
