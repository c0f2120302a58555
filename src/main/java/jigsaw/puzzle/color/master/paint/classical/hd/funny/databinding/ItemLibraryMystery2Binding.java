/*
 * Wraps the item_library_mystery_2 layout in a binding holding its ConstraintLayout root and six
 * child views. Either inflate overload builds the tree and passes it to bind. bind finds each
 * child by id, beginning with cl_day, and returns a full binding or throws naming the first
 * missing id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemLibraryMystery2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDay;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDay;

  private ItemLibraryMystery2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDay, @NonNull FrameLayout itemLayout,
      @NonNull AppCompatImageView iv, @NonNull ImageView ivThumb, @NonNull LinearLayout llTitle,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.clDay = clDay;
    this.itemLayout = itemLayout;
    this.iv = iv;
    this.ivThumb = ivThumb;
    this.llTitle = llTitle;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryMystery2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryMystery2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; it is added to parent below
    // only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_library_mystery_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryMystery2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Six lookups in order; each assigns id first so a break leaves the failing view's id in it.
    missingId: {
      id = R.id.cl_day;
      ConstraintLayout clDay = ViewBindings.findChildViewById(rootView, R.id.cl_day);
      if (clDay == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, R.id.itemLayout);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, R.id.tv_day);
      if (tvDay == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView must be a ConstraintLayout for the
      // cast.
      return new ItemLibraryMystery2Binding((ConstraintLayout) rootView, clDay, itemLayout, iv,
          ivThumb, llTitle, tvDay);
    }
    // Example: if cl_day itself is missing, the first check breaks and the message names cl_day
    // even when the other five views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
