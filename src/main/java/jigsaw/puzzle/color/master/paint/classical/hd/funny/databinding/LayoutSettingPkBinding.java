/*
 * Gives typed access to the views of the layout_setting_pk layout. Either inflate method builds
 * the view tree and hands it to bind. bind looks up each required child by id and passes them all
 * to the private constructor. The result holds final references to one inflated tree and never
 * queries it again. clMatchSetting is not looked up: it is the root itself, so the root must be a
 * ConstraintLayout. A missing child stops binding with a NullPointerException that names that
 * child's resource.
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

/**
 * Instances are created only through bind, so once an object is returned every public field holds
 * a view that was found.
 */
public final class LayoutSettingPkBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in clMatchSetting as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  /**
   * Always the same object as the root, because bind passes rootView for this argument instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout clMatchSetting;

  @NonNull
  public final ConstraintLayout clPb1;

  @NonNull
  public final ConstraintLayout clPb2;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeader2;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final ProgressBar pbOther;

  @NonNull
  public final ProgressBar pbUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvPb;

  @NonNull
  public final TextView tvPb2;

  @NonNull
  public final TextView tvTimer;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is
   * assigned exactly once with a real view.
   */
  private LayoutSettingPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull ConstraintLayout clMatchSetting,
      @NonNull ConstraintLayout clPb1, @NonNull ConstraintLayout clPb2,
      @NonNull ConstraintLayout clRight, @NonNull ImageView ivHeader, @NonNull ImageView ivHeader2,
      @NonNull ImageView ivPk, @NonNull LinearLayout llCenter, @NonNull ProgressBar pbOther,
      @NonNull ProgressBar pbUser, @NonNull TextView tvName, @NonNull TextView tvName2,
      @NonNull TextView tvPb, @NonNull TextView tvPb2, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.clMatchSetting = clMatchSetting;
    this.clPb1 = clPb1;
    this.clPb2 = clPb2;
    this.clRight = clRight;
    this.ivHeader = ivHeader;
    this.ivHeader2 = ivHeader2;
    this.ivPk = ivPk;
    this.llCenter = llCenter;
    this.pbOther = pbOther;
    this.pbUser = pbUser;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvPb = tvPb;
    this.tvPb2 = tvPb2;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from any container and is not
   * attached; use the three-argument form when a container should size it.
   */
  @NonNull
  public static LayoutSettingPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which bind needs, while parent still supplies layout params. If attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_setting_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingPkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first failure. For example, if cl_left and
    // cl_pb_1 are found but cl_pb_2 is absent, id still holds R.id.cl_pb_2 when the block exits,
    // so the message names cl_pb_2 and the twelve later lookups never run.
    missingId: {
      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_pb_1;
      ConstraintLayout clPb1 = ViewBindings.findChildViewById(rootView, id);
      if (clPb1 == null) {
        break missingId;
      }

      id = R.id.cl_pb_2;
      ConstraintLayout clPb2 = ViewBindings.findChildViewById(rootView, id);
      if (clPb2 == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_2;
      ImageView ivHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader2 == null) {
        break missingId;
      }

      id = R.id.iv_pk;
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.pb_other;
      ProgressBar pbOther = ViewBindings.findChildViewById(rootView, id);
      if (pbOther == null) {
        break missingId;
      }

      id = R.id.pb_user;
      ProgressBar pbUser = ViewBindings.findChildViewById(rootView, id);
      if (pbUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      TextView tvPb = ViewBindings.findChildViewById(rootView, id);
      if (tvPb == null) {
        break missingId;
      }

      id = R.id.tv_pb_2;
      TextView tvPb2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPb2 == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout twice, once for the root and once for clMatchSetting.
      // A root of any other type throws ClassCastException here, after all the child lookups have
      // already passed.
      return new LayoutSettingPkBinding((ConstraintLayout) rootView, clLeft,
          (ConstraintLayout) rootView, clPb1, clPb2, clRight, ivHeader, ivHeader2, ivPk, llCenter,
          pbOther, pbUser, tvName, tvName2, tvPb, tvPb2, tvTimer);
    }
    // Reached only by a break, so id is the id that failed. Converting it to a resource name makes
    // the message show the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
