/*
 * Wraps the item_diff_collection layout in an object with one typed field per required child view:
 * a RelativeLayout, a ConstraintLayout, two ImageViews and three TextViews. Callers either use an
 * inflate overload, which ends in bind, or call bind on an existing tree whose root is a
 * ConstraintLayout. bind fetches each child by id and stops at the first one that is absent.
 * Otherwise it passes all of them to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemDiffCollectionBinding implements ViewBinding {
  /**
   * Root of the bound tree; each public field refers to a view found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ConstraintLayout llLevel;

  @NonNull
  public final TextView tvLevelNo;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all seven lookups returned non-null views.
   */
  private ItemDiffCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout empty, @NonNull ImageView ivNew, @NonNull ImageView ivThumb,
      @NonNull ConstraintLayout llLevel, @NonNull TextView tvLevelNo,
      @NonNull TextView tvLevelTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivNew = ivNew;
    this.ivThumb = ivThumb;
    this.llLevel = llLevel;
    this.tvLevelNo = tvLevelNo;
    this.tvLevelTitle = tvLevelTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiffCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the parent, if given, only supplies layout params. When it is
   * true, parent must not be null.
   */
  @NonNull
  public static ItemDiffCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.item_diff_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in a fixed order, empty first and tv_title last; the first one that returns null
   * decides the exception message.
   */
  @NonNull
  public static ItemDiffCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block jumps past the return, so reaching the lines after it
    // means id holds the missing view's id.
    missingId: {
      id = R.id.empty;
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, R.id.empty);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, R.id.iv_new);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_level;
      ConstraintLayout llLevel = ViewBindings.findChildViewById(rootView, R.id.ll_level);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_no;
      TextView tvLevelNo = ViewBindings.findChildViewById(rootView, R.id.tv_level_no);
      if (tvLevelNo == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, R.id.tv_level_title);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of another type fails
      // here with ClassCastException, even though every child was found.
      return new ItemDiffCollectionBinding((ConstraintLayout) rootView, empty, ivNew, ivThumb,
          llLevel, tvLevelNo, tvLevelTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resulting message reads "Missing required view with ID: " followed by the full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
