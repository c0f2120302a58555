/*
 * Binds the views of the fragment_library layout into one object with final typed fields, so
 * callers reach each view without doing their own lookups. Either inflate overload inflates the
 * layout, adds it to a parent if asked, then hands the root to bind. bind can also be called on
 * its own with a root that was inflated elsewhere. bind looks up each required id in a fixed order
 * and throws on the first one that is absent, so a returned instance never holds a null field. The
 * layoutGold field wraps an included layout in its own binding class, and two fields are
 * unexpanded view stubs.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind, because the constructor is private, and every field is set once
 * and never reassigned.
 */
public final class FragmentLibraryBinding implements ViewBinding {
  /**
   * This is the inflated layout root that getRoot returns; it is the same object stored in
   * groupView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout groupView;

  @NonNull
  public final ImageView ivAchievement;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivCloseFloating;

  @NonNull
  public final ImageView ivSign;

  /**
   * Holds the binding for the view found under R.id.layoutGold, built by passing that view to
   * LayoutGoldLayoutBinding.bind.
   */
  @NonNull
  public final LayoutGoldLayoutBinding layoutGold;

  @NonNull
  public final RelativeLayout layoutIndicator;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlAch;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View viewDotAch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Both stubs are held as they were found at bind time. Once a stub is inflated, Android takes it
   * out of the hierarchy, and this field still points at the detached stub rather than at the view
   * that replaced it.
   */
  @NonNull
  public final ViewStub viewStubEasterFloating;

  @NonNull
  public final ViewStub viewStubProcess;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private FragmentLibraryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout groupView,
      @NonNull ImageView ivAchievement, @NonNull ImageView ivActivity,
      @NonNull ImageView ivCloseFloating, @NonNull ImageView ivSign,
      @NonNull LayoutGoldLayoutBinding layoutGold, @NonNull RelativeLayout layoutIndicator,
      @NonNull LinearLayout llActivity, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlAch, @NonNull RelativeLayout rlCategory,
      @NonNull RelativeLayout rlTop, @NonNull View viewDotAch, @NonNull ViewPager viewPager,
      @NonNull ViewStub viewStubEasterFloating, @NonNull ViewStub viewStubProcess) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.collapsingLayout = collapsingLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.groupView = groupView;
    this.ivAchievement = ivAchievement;
    this.ivActivity = ivActivity;
    this.ivCloseFloating = ivCloseFloating;
    this.ivSign = ivSign;
    this.layoutGold = layoutGold;
    this.layoutIndicator = layoutIndicator;
    this.llActivity = llActivity;
    this.magicIndicator = magicIndicator;
    this.rlAch = rlAch;
    this.rlCategory = rlCategory;
    this.rlTop = rlTop;
    this.viewDotAch = viewDotAch;
    this.viewPager = viewPager;
    this.viewStubEasterFloating = viewStubEasterFloating;
    this.viewStubProcess = viewStubProcess;
  }

  /**
   * The return type is the concrete RelativeLayout, which narrows the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. A non-null parent is still used to
    // build the root's layout params, and the attach itself happens in the step below.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. A view that is found but has an
   * unexpected type fails its cast with ClassCastException instead.
   */
  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so that after a break it names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this block to the exception code below. The block ends in
    // a return, so control reaches that code only through a break.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsingLayout;
      CollapsingToolbarLayout collapsingLayout =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.collapsingLayout);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout =
          (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // groupView needs no lookup because it is the root itself, so it can never be missing. A
      // root that is not a RelativeLayout fails this cast, but only after the first four lookups
      // have passed.
      RelativeLayout groupView = (RelativeLayout) rootView;

      id = R.id.iv_achievement;
      ImageView ivAchievement = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_achievement);
      if (ivAchievement == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_activity);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_closeFloating;
      ImageView ivCloseFloating = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_closeFloating);
      if (ivCloseFloating == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sign);
      if (ivSign == null) {
        break missingId;
      }

      // The include root is fetched as a plain View and then wrapped. A missing include is
      // therefore reported as R.id.layoutGold before any of its inner views are bound.
      id = R.id.layoutGold;
      View layoutGold = ViewBindings.findChildViewById(rootView, R.id.layoutGold);
      if (layoutGold == null) {
        break missingId;
      }
      LayoutGoldLayoutBinding binding_layoutGold = LayoutGoldLayoutBinding.bind(layoutGold);

      id = R.id.layoutIndicator;
      RelativeLayout layoutIndicator = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutIndicator);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout llActivity = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_activity);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, R.id.magicIndicator);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_ach;
      RelativeLayout rlAch = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_ach);
      if (rlAch == null) {
        break missingId;
      }

      id = R.id.rl_category;
      RelativeLayout rlCategory = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_category);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      // Kept as a plain View, so a widget of any type with this id is accepted without a cast.
      id = R.id.view_dotAch;
      View viewDotAch = ViewBindings.findChildViewById(rootView, R.id.view_dotAch);
      if (viewDotAch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewStub_easterFloating;
      ViewStub viewStubEasterFloating =
          (ViewStub) ViewBindings.findChildViewById(rootView, R.id.viewStub_easterFloating);
      if (viewStubEasterFloating == null) {
        break missingId;
      }

      id = R.id.viewStub_process;
      ViewStub viewStubProcess = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.viewStub_process);
      if (viewStubProcess == null) {
        break missingId;
      }

      // The root is cast a second time here. That cast already succeeded for groupView, so both
      // fields end up holding the same object.
      return new FragmentLibraryBinding((RelativeLayout) rootView, appBarLayout, banner,
          collapsingLayout, coordinatorLayout, groupView, ivAchievement, ivActivity,
          ivCloseFloating, ivSign, binding_layoutGold, layoutIndicator, llActivity, magicIndicator,
          rlAch, rlCategory, rlTop, viewDotAch, viewPager, viewStubEasterFloating, viewStubProcess);
    }
    // For example, if every view through ll_activity was found but magicIndicator was not, id is
    // R.id.magicIndicator and the message ends with its full resource name in the form
    // package:id/magicIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
