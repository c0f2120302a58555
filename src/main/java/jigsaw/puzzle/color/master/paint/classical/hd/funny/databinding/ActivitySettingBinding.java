/*
 * Binds the settings screen's layout to typed references for eighteen views: image icons,
 * clickable RelativeLayout rows, a LinearLayout, three SwitchView toggles and two TextViews.
 * inflate builds the tree from R.layout.activity_setting and hands the root to bind. bind checks
 * each required ID in a fixed order and either builds the instance or throws with the first
 * missing view's resource name. Because every field is final and bind rejects nulls, callers can
 * use any field of a returned instance without null checks.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.SwitchView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This is the layout's root as given to bind, cast to LinearLayout; getRoot exposes it for
   * placing the tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdgeGroupSetting;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final AppCompatImageView ivPrivacy;

  @NonNull
  public final AppCompatImageView ivRateUs;

  @NonNull
  public final AppCompatImageView ivService;

  @NonNull
  public final AppCompatImageView ivSound;

  @NonNull
  public final AppCompatImageView ivVibration;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlRateUs;

  @NonNull
  public final RelativeLayout rlService;

  /**
   * The three SwitchView fields use the project's own SwitchView type, so the layout must declare
   * that class at these IDs or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final SwitchView swEdgeGroup;

  @NonNull
  public final SwitchView swSound;

  @NonNull
  public final SwitchView swVibration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * The constructor is private, so only bind creates instances, and it supplies all eighteen views
   * only after each has passed its null check.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivEdgeGroupSetting, @NonNull AppCompatImageView ivFeedback,
      @NonNull AppCompatImageView ivPrivacy, @NonNull AppCompatImageView ivRateUs,
      @NonNull AppCompatImageView ivService, @NonNull AppCompatImageView ivSound,
      @NonNull AppCompatImageView ivVibration, @NonNull LinearLayout llLogout,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlRateUs, @NonNull RelativeLayout rlService,
      @NonNull SwitchView swEdgeGroup, @NonNull SwitchView swSound, @NonNull SwitchView swVibration,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdgeGroupSetting = ivEdgeGroupSetting;
    this.ivFeedback = ivFeedback;
    this.ivPrivacy = ivPrivacy;
    this.ivRateUs = ivRateUs;
    this.ivService = ivService;
    this.ivSound = ivSound;
    this.ivVibration = ivVibration;
    this.llLogout = llLogout;
    this.rlFeedback = rlFeedback;
    this.rlPrivacy = rlPrivacy;
    this.rlRateUs = rlRateUs;
    this.rlService = rlService;
    this.swEdgeGroup = swEdgeGroup;
    this.swSound = swSound;
    this.swVibration = swVibration;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, so the root gets no container
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's root instead of parent, which is the
    // view bind must receive. Attachment is done by hand afterwards. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view whose tree holds all eighteen IDs. It does not inflate anything, so it
   * also works on a view that was inflated elsewhere.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    // The checks stop at the first null, so with several views absent the exception names only the
    // earliest in this sequence. For example, if both rl_privacy and tv_version are missing, only
    // rl_privacy is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edgeGroupSetting;
      AppCompatImageView ivEdgeGroupSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivEdgeGroupSetting == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      // R field names are case-sensitive, so the IDs iv_Privacy and ll_Logout must match the
      // layout's spelling exactly.
      id = R.id.iv_Privacy;
      AppCompatImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_rateUs;
      AppCompatImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUs == null) {
        break missingId;
      }

      id = R.id.iv_service;
      AppCompatImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      AppCompatImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_vibration;
      AppCompatImageView ivVibration = ViewBindings.findChildViewById(rootView, id);
      if (ivVibration == null) {
        break missingId;
      }

      id = R.id.ll_Logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_rateUs;
      RelativeLayout rlRateUs = ViewBindings.findChildViewById(rootView, id);
      if (rlRateUs == null) {
        break missingId;
      }

      id = R.id.rl_service;
      RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.sw_edgeGroup;
      SwitchView swEdgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (swEdgeGroup == null) {
        break missingId;
      }

      id = R.id.sw_sound;
      SwitchView swSound = ViewBindings.findChildViewById(rootView, id);
      if (swSound == null) {
        break missingId;
      }

      id = R.id.sw_vibration;
      SwitchView swVibration = ViewBindings.findChildViewById(rootView, id);
      if (swVibration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout. It runs only after
      // all eighteen lookups succeed, so a missing view is reported before a wrong root type.
      return new ActivitySettingBinding((LinearLayout) rootView, ivBack, ivEdgeGroupSetting,
          ivFeedback, ivPrivacy, ivRateUs, ivService, ivSound, ivVibration, llLogout, rlFeedback,
          rlPrivacy, rlRateUs, rlService, swEdgeGroup, swSound, swVibration, tvTitle, tvVersion);
    }
    // getResourceName maps the ID that failed to its full resource name for the message. The
    // failure is raised as a NullPointerException rather than by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
