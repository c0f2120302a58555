/*
 * Binds the views of the activity_library layout to typed, non-null fields so callers reach each
 * view without looking it up by ID. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up twenty-one child views one by one and builds the instance only if every one
 * is found; otherwise it throws, naming the first absent ID. The fields are final and set once in
 * the private constructor, so each instance keeps the views of the one tree it was built from.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * Implements ViewBinding, whose contract is getRoot; the other members are static factories and
 * the public view fields.
 */
public final class ActivityLibraryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, which narrows the return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final AppCompatImageView ivExploreAnim;

  @NonNull
  public final AppCompatImageView ivLibrary;

  @NonNull
  public final AppCompatImageView ivMatch;

  @NonNull
  public final AppCompatImageView ivMine;

  @NonNull
  public final AppCompatImageView ivMsgTop;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final ConstraintLayout tabCategory;

  @NonNull
  public final ConstraintLayout tabLibrary;

  @NonNull
  public final ConstraintLayout tabMatch;

  @NonNull
  public final ConstraintLayout tabMine;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvLibrary;

  @NonNull
  public final AppCompatTextView tvMatch;

  @NonNull
  public final AppCompatTextView tvMine;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgGame;

  @NonNull
  public final AppCompatImageView viewDotCollection;

  /**
   * Holds the stub itself, not the view it expands to. Once the stub is inflated it leaves the
   * hierarchy, so this reference no longer points at an on-screen view, and the inflated view must
   * be taken from the return value of ViewStub.inflate.
   */
  @NonNull
  public final ViewStub vsFloatReward;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here; the constructor only stores references and does no lookups.
   */
  private ActivityLibraryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView ivCategory,
      @NonNull AppCompatImageView ivExploreAnim, @NonNull AppCompatImageView ivLibrary,
      @NonNull AppCompatImageView ivMatch, @NonNull AppCompatImageView ivMine,
      @NonNull AppCompatImageView ivMsgTop, @NonNull LinearLayout llTab,
      @NonNull RelativeLayout rlTab, @NonNull ConstraintLayout tabCategory,
      @NonNull ConstraintLayout tabLibrary, @NonNull ConstraintLayout tabMatch,
      @NonNull ConstraintLayout tabMine, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvLibrary, @NonNull AppCompatTextView tvMatch,
      @NonNull AppCompatTextView tvMine, @NonNull TextView tvMsgContent, @NonNull TextView tvMsgGame,
      @NonNull AppCompatImageView viewDotCollection, @NonNull ViewStub vsFloatReward) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivCategory = ivCategory;
    this.ivExploreAnim = ivExploreAnim;
    this.ivLibrary = ivLibrary;
    this.ivMatch = ivMatch;
    this.ivMine = ivMine;
    this.ivMsgTop = ivMsgTop;
    this.llTab = llTab;
    this.rlTab = rlTab;
    this.tabCategory = tabCategory;
    this.tabLibrary = tabLibrary;
    this.tabMatch = tabMatch;
    this.tabMine = tabMine;
    this.tvCategory = tvCategory;
    this.tvLibrary = tvLibrary;
    this.tvMatch = tvMatch;
    this.tvMine = tvMine;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgGame = tvMsgGame;
    this.viewDotCollection = viewDotCollection;
    this.vsFloatReward = vsFloatReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment; without a parent the
   * root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams suited to
    // the parent type without adding the view yet, so the add below is the only place the tree is
    // attached.
    View root = inflater.inflate(R.layout.activity_library, parent, false);
    // When attachToParent is true, parent must be non-null, since the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a lookup in bind fails, the throw leaves the root
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID being searched survives the break and can be
    // named in the error.
    int id;
    // Each lookup assigns id first, then breaks out of the block on null; the checks run in field
    // order, so only the first absent view is reported. For example, if iv_category is missing,
    // fragment_container is found, id is set to R.id.iv_category, the lookup returns null, and
    // control jumps past the return with that ID.
    missingId: {
      id = R.id.fragment_container;
      // ViewBindings.findChildViewById searches the children of rootView for the ID and returns
      // null when nothing matches; the cast assumes the layout declares that ID with this view
      // type.
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_category;
      AppCompatImageView ivCategory = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_explore_anim;
      AppCompatImageView ivExploreAnim = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExploreAnim == null) {
        break missingId;
      }

      id = R.id.iv_library;
      AppCompatImageView ivLibrary = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLibrary == null) {
        break missingId;
      }

      id = R.id.iv_match;
      AppCompatImageView ivMatch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMatch == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      AppCompatImageView ivMine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_msg_top;
      AppCompatImageView ivMsgTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMsgTop == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tab_category;
      ConstraintLayout tabCategory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      id = R.id.tab_library;
      ConstraintLayout tabLibrary = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLibrary == null) {
        break missingId;
      }

      id = R.id.tab_match;
      ConstraintLayout tabMatch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabMatch == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      ConstraintLayout tabMine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_library;
      AppCompatTextView tvLibrary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLibrary == null) {
        break missingId;
      }

      id = R.id.tv_match;
      AppCompatTextView tvMatch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      AppCompatTextView tvMine = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_game;
      TextView tvMsgGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgGame == null) {
        break missingId;
      }

      id = R.id.view_dot_collection;
      AppCompatImageView viewDotCollection = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewDotCollection == null) {
        break missingId;
      }

      // Looked up like the others: a stub that was already inflated is gone from the tree, so
      // binding then fails on this ID.
      id = R.id.vs_float_reward;
      ViewStub vsFloatReward = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsFloatReward == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires rootView to be the
      // RelativeLayout root of this layout.
      return new ActivityLibraryBinding((RelativeLayout) rootView, fragmentContainer,
          ivCategory, ivExploreAnim, ivLibrary, ivMatch, ivMine, ivMsgTop, llTab, rlTab,
          tabCategory, tabLibrary, tabMatch, tabMine, tvCategory, tvLibrary, tvMatch, tvMine,
          tvMsgContent, tvMsgGame, viewDotCollection, vsFloatReward);
    }
    // getResourceName turns the saved ID into its full name, of the form package:id/entry, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
