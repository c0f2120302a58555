/*
 * Turns the fragment_library_new layout into typed view references. inflate builds the tree from
 * the layout resource and passes its root to bind. bind looks up each required child by id in a
 * fixed order and casts it to its widget type. The first id not found ends the lookup and is named
 * in a NullPointerException; if all are found, the private constructor stores them, so an instance
 * never exists with a field unset. The layoutGold include is wrapped in its own
 * LayoutGoldLayoutNewBinding, and groupView is the root itself rather than a looked-up child.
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
 * Fields are final and assigned once, so each keeps pointing at the view found during bind even if
 * the tree changes later.
 */
public final class FragmentLibraryNewBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot, which returns it typed as RelativeLayout.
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

  /**
   * The same object as rootView: bind casts the root into this field instead of searching for it
   * by id.
   */
  @NonNull
  public final RelativeLayout groupView;

  @NonNull
  public final ImageView ivAchievement;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivCloseFloating;

  /**
   * A nested binding built from the view found under R.id.layoutGold, not a View itself.
   */
  @NonNull
  public final LayoutGoldLayoutNewBinding layoutGold;

  @NonNull
  public final RelativeLayout layoutIndicator;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llSign;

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
   * ViewStub.inflate removes the stub from its parent and puts the inflated layout in its place,
   * so after that this field refers to a detached stub, not to the new content.
   */
  @NonNull
  public final ViewStub viewStubEasterFloating;

  @NonNull
  public final ViewStub viewStubProcess;

  private FragmentLibraryNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout groupView,
      @NonNull ImageView ivAchievement, @NonNull ImageView ivActivity,
      @NonNull ImageView ivCloseFloating, @NonNull LayoutGoldLayoutNewBinding layoutGold,
      @NonNull RelativeLayout layoutIndicator, @NonNull LinearLayout llActivity,
      @NonNull LinearLayout llSign, @NonNull MagicIndicator magicIndicator,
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
    this.layoutGold = layoutGold;
    this.layoutIndicator = layoutIndicator;
    this.llActivity = llActivity;
    this.llSign = llSign;
    this.magicIndicator = magicIndicator;
    this.rlAch = rlAch;
    this.rlCategory = rlCategory;
    this.rlTop = rlTop;
    this.viewDotAch = viewDotAch;
    this.viewPager = viewPager;
    this.viewStubEasterFloating = viewStubEasterFloating;
    this.viewStubProcess = viewStubProcess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind; the covariant return type saves callers a cast.
    return rootView;
  }

  @NonNull
  public static FragmentLibraryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params for, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true LayoutInflater would return the parent instead of
    // the layout's root, and bind needs the root. The parent is still passed so the root's layout
    // params are built for that container.
    View root = inflater.inflate(R.layout.fragment_library_new, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since the view is added here by hand.
      parent.addView(root);
    }
    // Binding happens after attaching, so a layout lacking a required id still leaves the root
    // added to parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryNewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break on a
    // missing view.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches; a view of another type under this id fails the cast
      // with ClassCastException instead.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsingLayout;
      CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, and only
      // after the four lookups above have passed.
      RelativeLayout groupView = (RelativeLayout) rootView;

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

      id = R.id.layoutGold;
      // Left uncast: the view is only handed to LayoutGoldLayoutNewBinding.bind below.
      View layoutGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutGold == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind leaves this method directly, not through the
      // missingId path.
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

      id = R.id.ll_sign;
      LinearLayout llSign = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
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

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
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

      id = R.id.viewStub_easterFloating;
      ViewStub viewStubEasterFloating = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubEasterFloating == null) {
        break missingId;
      }

      id = R.id.viewStub_process;
      ViewStub viewStubProcess = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubProcess == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; the earlier cast into groupView has
      // already shown it is a RelativeLayout.
      return new FragmentLibraryNewBinding((RelativeLayout) rootView, appBarLayout, banner,
          collapsingLayout, coordinatorLayout, groupView, ivAchievement, ivActivity,
          ivCloseFloating, binding_layoutGold, layoutIndicator, llActivity, llSign, magicIndicator,
          rlAch, rlCategory, rlTop, viewDotAch, viewPager, viewStubEasterFloating,
          viewStubProcess);
    }
    // getResourceName gives the package:type/entry form, so a missing banner, for instance, yields
    // a message ending in the app's package followed by :id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
