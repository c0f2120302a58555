/*
 * Holds the views of the activity_story layout as typed, non-null fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds each of ten required children by id
 * before it calls the private constructor, so no instance ever exists with a field unset. A root
 * that is not a RelativeLayout, or a layout missing any of those ids, makes bind throw instead of
 * returning a partial binding.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityStoryBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ConstraintLayout llContentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleScroll;

  private ActivityStoryBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clCount,
      @NonNull ImageView ivBack, @NonNull ImageView ivTopBg,
      @NonNull ConstraintLayout llContentView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTitle, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCount, @NonNull TextView tvTitle, @NonNull TextView tvTitleScroll) {
    this.rootView = rootView;
    this.clCount = clCount;
    this.ivBack = ivBack;
    this.ivTopBg = ivTopBg;
    this.llContentView = llContentView;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvTitleScroll = tvTitleScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching LayoutParams can be built. Attaching stays false so
    // the call returns the layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_story, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it names exactly the view that was missing.
    int id;
    // Lookups run in this fixed order and the first miss leaves the labeled block. For example, if
    // cl_count is found but iv_back is not, id still holds R.id.iv_back, and only that name is
    // reported.
    missingId: {
      id = R.id.cl_count;
      // The search covers the tree below rootView, not rootView itself. Ids also used by other
      // layouts, such as iv_back or recyclerView, do not clash, because each search is scoped to
      // this tree.
      ConstraintLayout clCount = ViewBindings.findChildViewById(rootView, R.id.cl_count);
      if (clCount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_topBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, R.id.iv_topBg);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_contentView;
      ConstraintLayout llContentView = ViewBindings.findChildViewById(rootView, R.id.ll_contentView);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titleScroll;
      TextView tvTitleScroll = ViewBindings.findChildViewById(rootView, R.id.tv_titleScroll);
      if (tvTitleScroll == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new ActivityStoryBinding((RelativeLayout) rootView, clCount, ivBack, ivTopBg,
          llContentView, recyclerView, rlTitle, scrollView, tvCount, tvTitle, tvTitleScroll);
    }
    // getResourceName turns the int id into its package:type/entry name, which keeps the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
