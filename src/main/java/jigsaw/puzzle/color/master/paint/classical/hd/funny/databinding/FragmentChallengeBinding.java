/*
 * Binds the fragment_challenge screen layout, a ConstraintLayout holding 33 required child views:
 * buttons, images, layout groups, a DiscreteScrollView picker, a project CircularProgressView, a
 * ProgressBar and text views. inflate creates the tree and delegates to bind, which looks up each
 * view by ID in a fixed order. bind stops at the first missing view and names it in a
 * NullPointerException. Only a fully resolved tree yields a binding, so every public field is
 * non-null afterwards; the final fields refer to the views inside rootView.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.CircularProgressView;

public final class FragmentChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStart;

  /**
   * Declared as plain View, so the element with dot_header may be any view type, and only View
   * methods are available through this field.
   */
  @NonNull
  public final View dotHeader;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTaskMsg;

  @NonNull
  public final LinearLayout llHintGroup;

  @NonNull
  public final LinearLayout llJigsortGroup;

  /**
   * Typed as the library's DiscreteScrollView, so the element with ID picker must be that class or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final DiscreteScrollView picker;

  /**
   * Project-defined CircularProgressView, separate from progressBar below, which is the platform
   * ProgressBar; the two are bound from different IDs, progress and progress_bar.
   */
  @NonNull
  public final CircularProgressView progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlCenterSelect;

  @NonNull
  public final RelativeLayout rlDailyTask;

  @NonNull
  public final RelativeLayout rlLevel;

  /**
   * Typed LinearLayout although it shares the rl prefix of the RelativeLayout fields; bind expects
   * a LinearLayout at rl_seasonTimer.
   */
  @NonNull
  public final LinearLayout rlSeasonTimer;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlSpecialTask;

  @NonNull
  public final RelativeLayout rlSurpriseBox;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvDailyTaskFinishCount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvJigsort;

  @NonNull
  public final TextView tvLossCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgressCurrent;

  @NonNull
  public final TextView tvSeasonDesc;

  @NonNull
  public final TextView tvSeasonMonth;

  @NonNull
  public final TextView tvSeasonTimer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWinCount;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded. The argument order
   * must match what bind passes, and many parameters share a type (seven ImageView, seven
   * RelativeLayout, eleven TextView). Swapping two of the same type would still compile and would
   * bind the wrong view to a field.
   */
  private FragmentChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart,
      @NonNull View dotHeader, @NonNull ImageView ivHeader, @NonNull ImageView ivItem,
      @NonNull ImageView ivLeft, @NonNull ImageView ivLevel, @NonNull ImageView ivMask,
      @NonNull ImageView ivRight, @NonNull ImageView ivTaskMsg, @NonNull LinearLayout llHintGroup,
      @NonNull LinearLayout llJigsortGroup, @NonNull DiscreteScrollView picker,
      @NonNull CircularProgressView progress, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlCenterSelect, @NonNull RelativeLayout rlDailyTask,
      @NonNull RelativeLayout rlLevel, @NonNull LinearLayout rlSeasonTimer,
      @NonNull RelativeLayout rlSetting, @NonNull RelativeLayout rlSpecialTask,
      @NonNull RelativeLayout rlSurpriseBox, @NonNull RelativeLayout rlUser,
      @NonNull TextView tvDailyTaskFinishCount, @NonNull TextView tvHint,
      @NonNull TextView tvJigsort, @NonNull TextView tvLossCount, @NonNull TextView tvName,
      @NonNull TextView tvProgressCurrent, @NonNull TextView tvSeasonDesc,
      @NonNull TextView tvSeasonMonth, @NonNull TextView tvSeasonTimer, @NonNull TextView tvStatus,
      @NonNull TextView tvWinCount) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.dotHeader = dotHeader;
    this.ivHeader = ivHeader;
    this.ivItem = ivItem;
    this.ivLeft = ivLeft;
    this.ivLevel = ivLevel;
    this.ivMask = ivMask;
    this.ivRight = ivRight;
    this.ivTaskMsg = ivTaskMsg;
    this.llHintGroup = llHintGroup;
    this.llJigsortGroup = llJigsortGroup;
    this.picker = picker;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rlCenterSelect = rlCenterSelect;
    this.rlDailyTask = rlDailyTask;
    this.rlLevel = rlLevel;
    this.rlSeasonTimer = rlSeasonTimer;
    this.rlSetting = rlSetting;
    this.rlSpecialTask = rlSpecialTask;
    this.rlSurpriseBox = rlSurpriseBox;
    this.rlUser = rlUser;
    this.tvDailyTaskFinishCount = tvDailyTaskFinishCount;
    this.tvHint = tvHint;
    this.tvJigsort = tvJigsort;
    this.tvLossCount = tvLossCount;
    this.tvName = tvName;
    this.tvProgressCurrent = tvProgressCurrent;
    this.tvSeasonDesc = tvSeasonDesc;
    this.tvSeasonMonth = tvSeasonMonth;
    this.tvSeasonTimer = tvSeasonTimer;
    this.tvStatus = tvStatus;
    this.tvWinCount = tvWinCount;
  }

  /**
   * The covariant return narrows ViewBinding's View to ConstraintLayout, so callers get
   * layout-specific methods without a cast; it is the same object bind cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no parent to build layout params from at
    // inflate time, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the inflated root rather than the parent, while a
    // non-null parent still provides layout params; the manual addView then attaches it. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its value survives a break; because it is set
    // just before each lookup, after a break it is the ID that was just found missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in
      // order, starting with btn_start, is reported; restoring it may expose the next one.
      id = R.id.btn_start;
      // The generic result type is inferred from the variable, so a layout element of the wrong
      // class causes a ClassCastException at this assignment, not a null and the descriptive
      // message.
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.dot_header;
      View dotHeader = ViewBindings.findChildViewById(rootView, id);
      if (dotHeader == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_taskMsg;
      ImageView ivTaskMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskMsg == null) {
        break missingId;
      }

      id = R.id.ll_hintGroup;
      LinearLayout llHintGroup = ViewBindings.findChildViewById(rootView, id);
      if (llHintGroup == null) {
        break missingId;
      }

      id = R.id.ll_jigsortGroup;
      LinearLayout llJigsortGroup = ViewBindings.findChildViewById(rootView, id);
      if (llJigsortGroup == null) {
        break missingId;
      }

      id = R.id.picker;
      DiscreteScrollView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_centerSelect;
      RelativeLayout rlCenterSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterSelect == null) {
        break missingId;
      }

      id = R.id.rl_dailyTask;
      RelativeLayout rlDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (rlDailyTask == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.rl_seasonTimer;
      LinearLayout rlSeasonTimer = ViewBindings.findChildViewById(rootView, id);
      if (rlSeasonTimer == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_specialTask;
      RelativeLayout rlSpecialTask = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecialTask == null) {
        break missingId;
      }

      id = R.id.rl_surpriseBox;
      RelativeLayout rlSurpriseBox = ViewBindings.findChildViewById(rootView, id);
      if (rlSurpriseBox == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tv_dailyTaskFinishCount;
      TextView tvDailyTaskFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTaskFinishCount == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_jigsort;
      TextView tvJigsort = ViewBindings.findChildViewById(rootView, id);
      if (tvJigsort == null) {
        break missingId;
      }

      id = R.id.tv_lossCount;
      TextView tvLossCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLossCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progressCurrent;
      TextView tvProgressCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCurrent == null) {
        break missingId;
      }

      id = R.id.tv_seasonDesc;
      TextView tvSeasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonDesc == null) {
        break missingId;
      }

      id = R.id.tv_seasonMonth;
      TextView tvSeasonMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonMonth == null) {
        break missingId;
      }

      id = R.id.tv_seasonTimer;
      TextView tvSeasonTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonTimer == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_winCount;
      TextView tvWinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWinCount == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned views. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise, and the arguments follow the
      // constructor's parameter order.
      return new FragmentChallengeBinding((ConstraintLayout) rootView, btnStart, dotHeader,
          ivHeader, ivItem, ivLeft, ivLevel, ivMask, ivRight, ivTaskMsg, llHintGroup, llJigsortGroup,
          picker, progress, progressBar, rlCenterSelect, rlDailyTask, rlLevel, rlSeasonTimer,
          rlSetting, rlSpecialTask, rlSurpriseBox, rlUser, tvDailyTaskFinishCount, tvHint, tvJigsort,
          tvLossCount, tvName, tvProgressCurrent, tvSeasonDesc, tvSeasonMonth, tvSeasonTimer,
          tvStatus, tvWinCount);
    }
    // getResourceName turns the int ID into a package:type/name string, so a missing tv_status is
    // reported in the form package:id/tv_status. It throws Resources.NotFoundException if the ID
    // is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
