/*
 * Binds the views of the jigsaw fragment's layout to typed, non-null fields, so callers can reach
 * each widget without looking it up themselves. Both inflate overloads build the view tree from
 * the layout resource and pass its root to bind, which can also be called on a tree that already
 * exists. bind looks up each required id in a fixed order and casts it to the type its field
 * expects. It stops at the first id it cannot find and throws an exception naming that id; the
 * private constructor runs only when every lookup succeeds. The included settings block is wrapped
 * in its own nested binding, and the root ConstraintLayout is exposed both through getRoot and
 * through the rootLayout field.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.DragBgView;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.FrontImageView;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.MyImageView;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.MyRecyclerView;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.PuzzleRelativeLayout;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.ToolsImageView;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.ZoomLayout;

/**
 * Holds one reference per required view of the layout; instances come only from the static
 * factories, because the constructor is private.
 */
public final class FragmentJigsawBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; it is the same object as rootLayout, since
   * bind casts the root once for each of the two.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewLayout;

  @NonNull
  public final LottieAnimationView animLoading;

  /**
   * A nested binding for the included settings layout rather than a raw View, so its children are
   * reached through challengeSetting's own fields.
   */
  @NonNull
  public final LayoutSettingPkBinding challengeSetting;

  @NonNull
  public final ConstraintLayout clTools;

  @NonNull
  public final PuzzleRelativeLayout contentLayout;

  @NonNull
  public final AppCompatImageView hintGroup;

  @NonNull
  public final MyImageView imageView;

  @NonNull
  public final MyImageView imageViewBg;

  @NonNull
  public final ImageView ivAdJigsaw;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackLoading;

  @NonNull
  public final ToolsImageView ivBg;

  @NonNull
  public final ImageView ivBgTools;

  @NonNull
  public final ToolsImageView ivClean;

  @NonNull
  public final ImageView ivCloseBg;

  @NonNull
  public final FrontImageView ivFront;

  @NonNull
  public final ToolsImageView ivGroup;

  @NonNull
  public final ToolsImageView ivHint;

  @NonNull
  public final AppCompatImageView ivImgStroke;

  @NonNull
  public final AppCompatImageView ivMsgTop;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ToolsImageView ivSimplify;

  @NonNull
  public final ImageView ivVipAdTag;

  @NonNull
  public final ImageView ivVipLoading;

  /**
   * This holds the ViewStub itself; inflating the stub swaps it out of the hierarchy, so this
   * field does not lead to the bonus content that replaces it.
   */
  @NonNull
  public final ViewStub layoutBonus;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final RelativeLayout llLoading;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final MyRecyclerView recyclerView;

  /**
   * Not found by id lookup: bind fills it by casting the root view, so it refers to the same
   * instance as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final TextView tvAdJigsaw;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvHintCount;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvSimplifyCount;

  @NonNull
  public final DragBgView viewFrontBg;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Only copies the already resolved views into the final fields; every null check happens in bind
   * before this is reached.
   */
  private FragmentJigsawBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewLayout, @NonNull LottieAnimationView animLoading,
      @NonNull LayoutSettingPkBinding challengeSetting, @NonNull ConstraintLayout clTools,
      @NonNull PuzzleRelativeLayout contentLayout, @NonNull AppCompatImageView hintGroup,
      @NonNull MyImageView imageView, @NonNull MyImageView imageViewBg,
      @NonNull ImageView ivAdJigsaw, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackLoading, @NonNull ToolsImageView ivBg,
      @NonNull ImageView ivBgTools, @NonNull ToolsImageView ivClean,
      @NonNull ImageView ivCloseBg, @NonNull FrontImageView ivFront,
      @NonNull ToolsImageView ivGroup, @NonNull ToolsImageView ivHint,
      @NonNull AppCompatImageView ivImgStroke, @NonNull AppCompatImageView ivMsgTop,
      @NonNull ImageView ivSettings, @NonNull ToolsImageView ivSimplify,
      @NonNull ImageView ivVipAdTag, @NonNull ImageView ivVipLoading,
      @NonNull ViewStub layoutBonus, @NonNull LinearLayout llError,
      @NonNull RelativeLayout llLoading, @NonNull ConstraintLayout loadingLayout,
      @NonNull MyRecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout settingLayout, @NonNull TextView tvAdJigsaw,
      @NonNull TextView tvAdTag, @NonNull TextView tvHintCount, @NonNull TextView tvMsgContent,
      @NonNull TextView tvSimplifyCount, @NonNull DragBgView viewFrontBg,
      @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
    this.animLoading = animLoading;
    this.challengeSetting = challengeSetting;
    this.clTools = clTools;
    this.contentLayout = contentLayout;
    this.hintGroup = hintGroup;
    this.imageView = imageView;
    this.imageViewBg = imageViewBg;
    this.ivAdJigsaw = ivAdJigsaw;
    this.ivBack = ivBack;
    this.ivBackLoading = ivBackLoading;
    this.ivBg = ivBg;
    this.ivBgTools = ivBgTools;
    this.ivClean = ivClean;
    this.ivCloseBg = ivCloseBg;
    this.ivFront = ivFront;
    this.ivGroup = ivGroup;
    this.ivHint = ivHint;
    this.ivImgStroke = ivImgStroke;
    this.ivMsgTop = ivMsgTop;
    this.ivSettings = ivSettings;
    this.ivSimplify = ivSimplify;
    this.ivVipAdTag = ivVipAdTag;
    this.ivVipLoading = ivVipLoading;
    this.layoutBonus = layoutBonus;
    this.llError = llError;
    this.llLoading = llLoading;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.settingLayout = settingLayout;
    this.tvAdJigsaw = tvAdJigsaw;
    this.tvAdTag = tvAdTag;
    this.tvHintCount = tvHintCount;
    this.tvMsgContent = tvMsgContent;
    this.tvSimplifyCount = tvSimplifyCount;
    this.viewFrontBg = viewFrontBg;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Satisfies ViewBinding, so generic code can attach the returned tree, for example as a
   * fragment's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to any view.
   */
  @NonNull
  public static FragmentJigsawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; when parent is null and the flag is false, the layout is inflated standalone.
   */
  @NonNull
  public static FragmentJigsawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the root and returning the parent; the
    // inflated root itself is needed for bind, and a non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_jigsaw, parent, false);
    // Attaching by hand here gives the same end state as attaching during inflation, while root
    // keeps pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures in bind surface here as the same exception, so a missing id in the layout
    // file makes inflate throw rather than return a partial binding.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and contains every required id. Each id is
   * searched among the root's descendants, cast, and null-checked in the order written, so the
   * first absent one decides which id is reported. A view that has the right id but the wrong
   * class fails with ClassCastException at its cast, not with the missing-id message.
   */
  @NonNull
  public static FragmentJigsawBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when control leaves the labelled block, id still holds the
    // id that returned null.
    int id;
    // The labelled block serves as a single exit: any failed lookup breaks out to the error code
    // below, and a full success returns from inside the block.
    missingId: {
      id = R.id.adViewLayout;
      // findChildViewById searches the children of rootView, not rootView itself, so a matching id
      // on the root would not satisfy this lookup.
      FrameLayout adViewLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.anim_loading;
      LottieAnimationView animLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animLoading == null) {
        break missingId;
      }

      id = R.id.challengeSetting;
      View challengeSetting = ViewBindings.findChildViewById(rootView, id);
      if (challengeSetting == null) {
        break missingId;
      }
      // Binding the included layout can throw on its own if one of that layout's required children
      // is absent, before the remaining lookups here run.
      LayoutSettingPkBinding binding_challengeSetting = LayoutSettingPkBinding.bind(challengeSetting);

      id = R.id.cl_tools;
      ConstraintLayout clTools = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTools == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      PuzzleRelativeLayout contentLayout = (PuzzleRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hint_group;
      AppCompatImageView hintGroup = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (hintGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      MyImageView imageView = (MyImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      MyImageView imageViewBg = (MyImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.iv_adJigsaw;
      ImageView ivAdJigsaw = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdJigsaw == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_loading;
      ImageView ivBackLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackLoading == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ToolsImageView ivBg = (ToolsImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_tools;
      ImageView ivBgTools = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgTools == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ToolsImageView ivClean = (ToolsImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_close_bg;
      ImageView ivCloseBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBg == null) {
        break missingId;
      }

      id = R.id.iv_front;
      FrontImageView ivFront = (FrontImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.iv_group;
      ToolsImageView ivGroup = (ToolsImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ToolsImageView ivHint = (ToolsImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_img_stroke;
      AppCompatImageView ivImgStroke = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImgStroke == null) {
        break missingId;
      }

      id = R.id.iv_msg_top;
      AppCompatImageView ivMsgTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMsgTop == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_simplify;
      ToolsImageView ivSimplify = (ToolsImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSimplify == null) {
        break missingId;
      }

      id = R.id.iv_vipAdTag;
      ImageView ivVipAdTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipAdTag == null) {
        break missingId;
      }

      id = R.id.iv_vipLoading;
      ImageView ivVipLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipLoading == null) {
        break missingId;
      }

      id = R.id.layoutBonus;
      ViewStub layoutBonus = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (layoutBonus == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      RelativeLayout llLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRecyclerView recyclerView = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken by a direct cast, not by an id search, because the child search never
      // looks at the root itself. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException, but only after every earlier lookup has succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.settingLayout;
      ConstraintLayout settingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.tv_adJigsaw;
      TextView tvAdJigsaw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdJigsaw == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_hint_count;
      TextView tvHintCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_simplify_count;
      TextView tvSimplifyCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSimplifyCount == null) {
        break missingId;
      }

      id = R.id.viewFrontBg;
      DragBgView viewFrontBg = (DragBgView) ViewBindings.findChildViewById(rootView, id);
      if (viewFrontBg == null) {
        break missingId;
      }

      id = R.id.zoomLayout;
      ZoomLayout zoomLayout = (ZoomLayout) ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so every @NonNull field of the new
      // binding receives a real view; rootView is cast a second time for the private root field.
      return new FragmentJigsawBinding((ConstraintLayout) rootView, adViewLayout, animLoading,
          binding_challengeSetting, clTools, contentLayout, hintGroup, imageView, imageViewBg,
          ivAdJigsaw, ivBack, ivBackLoading, ivBg, ivBgTools, ivClean, ivCloseBg, ivFront, ivGroup,
          ivHint, ivImgStroke, ivMsgTop, ivSettings, ivSimplify, ivVipAdTag, ivVipLoading,
          layoutBonus, llError, llLoading, loadingLayout, recyclerView, rootLayout, settingLayout,
          tvAdJigsaw, tvAdTag, tvHintCount, tvMsgContent, tvSimplifyCount, viewFrontBg, zoomLayout);
    }
    // Converts the failing numeric id into its full resource name (package, type and entry), so
    // the error names the view rather than a raw integer. For example, if iv_back is absent, id
    // still equals R.id.iv_back, and the message ends in something like "…:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown deliberately here rather than returning null, so callers of
    // bind and inflate never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
