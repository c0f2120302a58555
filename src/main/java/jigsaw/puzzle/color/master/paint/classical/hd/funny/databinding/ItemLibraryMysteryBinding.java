/*
 * Holds typed references to the ConstraintLayout root and six child views of the
 * item_library_mystery layout. inflate builds the view tree and calls bind. bind resolves children
 * by id in a fixed order and hands them to the private constructor, or throws with the first id it
 * could not find.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemLibraryMysteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDay;

  @NonNull
  public final ShadowLayout itemLayout;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDay;

  private ItemLibraryMysteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDay, @NonNull ShadowLayout itemLayout,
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
  public static ItemLibraryMysteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryMysteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false keeps the returned view as
    // the item root for bind, and a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_library_mystery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryMysteryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first null; id is assigned before each one so a break leaves it set to
    // the missing view.
    missingId: {
      id = R.id.cl_day;
      ConstraintLayout clDay = ViewBindings.findChildViewById(rootView, R.id.cl_day);
      if (clDay == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ShadowLayout itemLayout = ViewBindings.findChildViewById(rootView, R.id.itemLayout);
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

      // Only reached with all six views found; the root must be a ConstraintLayout or the cast
      // throws.
      return new ItemLibraryMysteryBinding((ConstraintLayout) rootView, clDay, itemLayout, iv,
          ivThumb, llTitle, tvDay);
    }
    // Example: a layout lacking only tv_day passes five checks, breaks at the last one, and the
    // message names tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
