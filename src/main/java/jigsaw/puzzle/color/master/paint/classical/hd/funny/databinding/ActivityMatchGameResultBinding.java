/*
 * Builds typed references to the views of the match game result layout, one final field per
 * required child, so callers do not need repeated findViewById calls. Both inflate methods read
 * the layout resource and pass the root to bind. bind looks up each child in a fixed order and
 * calls the private constructor only when every child is found. Otherwise it throws a
 * NullPointerException that names the missing ID. All fields are set once, so a binding stays tied
 * to the one view tree it was built from.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.StrokeTextView;

public final class ActivityMatchGameResultBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind passes the same root view here and as clRoot, so both refer
   * to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clInfoBottom;

  @NonNull
  public final ConstraintLayout clPb;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final LinearLayout llExp;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ProgressBar pbUser;

  @NonNull
  public final TextView tvExpValue;

  @NonNull
  public final TextView tvLeave;

  /**
   * Declared as the app's StrokeTextView, so bind casts the found view to that class, and a layout
   * with a plain TextView under this ID fails that cast.
   */
  @NonNull
  public final StrokeTextView tvPb;

  @NonNull
  public final StrokeTextView tvPlay;

  @NonNull
  public final TextView tvRateValue;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTimeValue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityMatchGameResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clInfoBottom,
      @NonNull ConstraintLayout clPb, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivLight,
      @NonNull ImageView ivResult, @NonNull ImageView ivUserLevel, @NonNull LinearLayout llExp,
      @NonNull LinearLayout llRate, @NonNull LinearLayout llTime, @NonNull ProgressBar pbUser,
      @NonNull TextView tvExpValue, @NonNull TextView tvLeave, @NonNull StrokeTextView tvPb,
      @NonNull StrokeTextView tvPlay, @NonNull TextView tvRateValue,
      @NonNull TextView tvResult, @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.clInfoBottom = clInfoBottom;
    this.clPb = clPb;
    this.clRoot = clRoot;
    this.ivLight = ivLight;
    this.ivResult = ivResult;
    this.ivUserLevel = ivUserLevel;
    this.llExp = llExp;
    this.llRate = llRate;
    this.llTime = llTime;
    this.pbUser = pbUser;
    this.tvExpValue = tvExpValue;
    this.tvLeave = tvLeave;
    this.tvPb = tvPb;
    this.tvPlay = tvPlay;
    this.tvRateValue = tvRateValue;
    this.tvResult = tvResult;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * view.
   */
  @NonNull
  public static ActivityMatchGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it; false for attach
    // keeps the inflater from adding the view, so it is attached at most once, by the step below.
    View root = inflater.inflate(R.layout.activity_match_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a view tree from any source, not only from inflate; the root must be a
   * ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityMatchGameResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block leaves the
    // failing ID for the message built after it.
    missingId: {
      id = R.id.cl_info;
      ConstraintLayout clInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_info_bottom;
      ConstraintLayout clInfoBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clInfoBottom == null) {
        break missingId;
      }

      id = R.id.cl_pb;
      ConstraintLayout clPb = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPb == null) {
        break missingId;
      }

      // The root itself becomes clRoot without a lookup, so it can never be reported as the
      // missing view.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_light;
      ImageView ivLight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_userLevel;
      ImageView ivUserLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.ll_exp;
      LinearLayout llExp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llExp == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.pb_user;
      ProgressBar pbUser = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbUser == null) {
        break missingId;
      }

      id = R.id.tv_exp_value;
      TextView tvExpValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpValue == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      StrokeTextView tvPb = (StrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPb == null) {
        break missingId;
      }

      id = R.id.tv_play;
      StrokeTextView tvPlay = (StrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_rate_value;
      TextView tvRateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateValue == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups above found a view.
      return new ActivityMatchGameResultBinding((ConstraintLayout) rootView, clInfo, clInfoBottom,
          clPb, clRoot, ivLight, ivResult, ivUserLevel, llExp, llRate, llTime, pbUser, tvExpValue,
          tvLeave, tvPb, tvPlay, tvRateValue, tvResult, tvTimeValue);
    }
    // getResourceName gives the full package:type/entry form; for example, if both tv_pb and
    // tv_play are absent, the lookups stop at tv_pb and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches callers of bind and of both inflate methods
    // without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
