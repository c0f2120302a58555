/*
 * Maps the fragment_library_v2 layout, whose root is a ConstraintLayout, to typed view fields.
 * inflate creates the tree and bind resolves each required child by id in the order of the fields,
 * casting each to its widget type. The first id with no matching view stops the walk and is named
 * in a NullPointerException. Only when every view is found does the private constructor run, so
 * every field of a built instance is set. The layoutGold include becomes a nested
 * LayoutGoldLayoutNewBinding, and groupView is the root view itself.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.youth.banner.Banner;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * Instances are made only through bind; the public fields are final and never reassigned, so a
 * binding keeps these views reachable for as long as it is held.
 */
public final class FragmentLibraryV2Binding implements ViewBinding {
  /**
   * Exposed through getRoot with the ConstraintLayout type it is cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clTools;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout groupView;

  @NonNull
  public final ImageView ivAchievement;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivCloseFloating;

  @NonNull
  public final AppCompatImageView ivCreate;

  /**
   * A nested binding, built by passing the view found under R.id.layoutGold to
   * LayoutGoldLayoutNewBinding.bind.
   */
  @NonNull
  public final LayoutGoldLayoutNewBinding layoutGold;

  @NonNull
  public final RelativeLayout layoutIndicator;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final RelativeLayout rlAch;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final DslTabLayout tablayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDotAch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the stub as found at bind time; once ViewStub.inflate swaps it out of the tree, this
   * field no longer points at anything on screen.
   */
  @NonNull
  public final ViewStub viewStubProcess;

  /**
   * Private, and called by bind only once every lookup has succeeded, so none of the values is
   * null.
   */
  private FragmentLibraryV2Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clTools, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout groupView, @NonNull ImageView ivAchievement,
      @NonNull ImageView ivActivity, @NonNull ImageView ivCloseFloating,
      @NonNull AppCompatImageView ivCreate, @NonNull LayoutGoldLayoutNewBinding layoutGold,
      @NonNull RelativeLayout layoutIndicator, @NonNull LinearLayout llActivity,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llSign, @NonNull RelativeLayout rlAch,
      @NonNull RelativeLayout rlCategory, @NonNull DslTabLayout tablayout,
      @NonNull TextView tvTitle, @NonNull View viewDotAch, @NonNull ViewPager viewPager,
      @NonNull ViewStub viewStubProcess) {
    this.rootView = rootView;
    this.banner = banner;
    this.clTools = clTools;
    this.coordinatorLayout = coordinatorLayout;
    this.groupView = groupView;
    this.ivAchievement = ivAchievement;
    this.ivActivity = ivActivity;
    this.ivCloseFloating = ivCloseFloating;
    this.ivCreate = ivCreate;
    this.layoutGold = layoutGold;
    this.layoutIndicator = layoutIndicator;
    this.llActivity = llActivity;
    this.llBanner = llBanner;
    this.llSign = llSign;
    this.rlAch = rlAch;
    this.rlCategory = rlCategory;
    this.tablayout = tablayout;
    this.tvTitle = tvTitle;
    this.viewDotAch = viewDotAch;
    this.viewPager = viewPager;
    this.viewStubProcess = viewStubProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentLibraryV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout_ attributes get no params and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than the parent;
    // the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_library_v2, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here, because attaching is done by this explicit
      // addView.
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryV2Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Only a break on a missing view can leave this block without returning, so the throw after it
    // runs only in that case.
    missingId: {
      id = R.id.banner;
      // findChildViewById looks through the root's child subtrees, not the root itself, and gives
      // null when no view has the id; a view of the wrong type throws ClassCastException at the
      // cast instead.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_tools;
      ConstraintLayout clTools = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTools == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after the three lookups above
      // have already passed.
      ConstraintLayout groupView = (ConstraintLayout) rootView;

      id = R.id.iv_achievement;
      ImageView ivAchievement = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAchievement == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_closeFloating;
      ImageView ivCloseFloating = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFloating == null) {
        break missingId;
      }

      id = R.id.iv_create;
      AppCompatImageView ivCreate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.layoutGold;
      // Kept as a plain View because it is only handed to the nested bind below.
      View layoutGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutGold == null) {
        break missingId;
      }
      // Errors raised by the nested bind propagate unchanged and skip the missingId message.
      LayoutGoldLayoutNewBinding binding_layoutGold = LayoutGoldLayoutNewBinding.bind(layoutGold);

      id = R.id.layoutIndicator;
      RelativeLayout layoutIndicator = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout llActivity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.rl_ach;
      RelativeLayout rlAch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAch == null) {
        break missingId;
      }

      id = R.id.rl_category;
      RelativeLayout rlCategory = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.tablayout;
      DslTabLayout tablayout = (DslTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_dotAch;
      View viewDotAch = ViewBindings.findChildViewById(rootView, id);
      if (viewDotAch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewStub_process;
      ViewStub viewStubProcess = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubProcess == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; the cast into groupView above has already
      // checked its type.
      return new FragmentLibraryV2Binding((ConstraintLayout) rootView, banner, clTools,
          coordinatorLayout, groupView, ivAchievement, ivActivity, ivCloseFloating, ivCreate,
          binding_layoutGold, layoutIndicator, llActivity, llBanner, llSign, rlAch, rlCategory,
          tablayout, tvTitle, viewDotAch, viewPager, viewStubProcess);
    }
    // getResourceName returns package:type/entry, so a missing tablayout, for example, gives a
    // message ending in :id/tablayout after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
