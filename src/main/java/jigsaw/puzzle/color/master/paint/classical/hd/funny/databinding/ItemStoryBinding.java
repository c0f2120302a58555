/*
 * Binds the eight named child views of the item_story layout, rooted at a ConstraintLayout, to
 * typed final fields, one of them being the app's TextViewReadMore. Callers use an inflate
 * overload, which inflates the layout and passes its root to bind, or call bind on an existing
 * tree. bind resolves each required view before the private constructor runs, so no field is ever
 * null, and a missing view raises an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.TextViewReadMore;

public final class ItemStoryBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant with the matching id, for example rlPbLayout for
   * rl_pbLayout, and is non-null after bind.
   */
  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final RelativeLayout rlPbLayout;

  /**
   * The view with id tv_desc must be a TextViewReadMore. The generic lookup in bind is assigned to
   * this type, so any other view class throws ClassCastException there.
   */
  @NonNull
  public final TextViewReadMore tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind, which has checked every view, is the only way to create a
   * binding.
   */
  private ItemStoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFinished,
      @NonNull ImageView ivThumb, @NonNull LinearLayout llContent, @NonNull RelativeLayout rlLock,
      @NonNull RelativeLayout rlPbLayout, @NonNull TextViewReadMore tvDesc,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFinished = ivFinished;
    this.ivThumb = ivThumb;
    this.llContent = llContent;
    this.rlLock = rlLock;
    this.rlPbLayout = rlPbLayout;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and parent is used only for layout params. The separate
    // add below decides attachment.
    View root = inflater.inflate(R.layout.item_story, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eight views in a fixed order and stops at the first that is absent.
   */
  @NonNull
  public static ItemStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id tracks the lookup in progress, so the break leaves it on the missing view. With
    // iv_finished and iv_thumb present but ll_content absent, id stays R.id.ll_content and the
    // message ends with ":id/ll_content".
    missingId: {
      id = R.id.iv_finished;
      // The search runs over rootView's descendants, not over rootView itself.
      ImageView ivFinished = ViewBindings.findChildViewById(rootView, R.id.iv_finished);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_lock;
      RelativeLayout rlLock = ViewBindings.findChildViewById(rootView, R.id.rl_lock);
      if (rlLock == null) {
        break missingId;
      }

      id = R.id.rl_pbLayout;
      RelativeLayout rlPbLayout = ViewBindings.findChildViewById(rootView, R.id.rl_pbLayout);
      if (rlPbLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextViewReadMore tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ItemStoryBinding((ConstraintLayout) rootView, ivFinished, ivThumb, llContent,
          rlLock, rlPbLayout, tvDesc, tvProgress, tvTitle);
    }
    // Maps the numeric id to its resource name, so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
