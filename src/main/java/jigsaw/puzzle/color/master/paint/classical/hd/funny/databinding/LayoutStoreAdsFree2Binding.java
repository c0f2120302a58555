/*
 * Binds the layout_store_ads_free_2 layout to four required children: a ShapeConstraintLayout, an
 * image and two text views. The root is a ConstraintLayout. inflate builds the view tree and
 * passes it to bind. bind looks the children up in a fixed order and builds the immutable binding,
 * or throws a NullPointerException naming the first missing id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutStoreAdsFree2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ShapeConstraintLayout library view, so the content view in the layout must be of
   * that class. The generic lookup in bind casts to the variable's type and would throw
   * ClassCastException otherwise.
   */
  @NonNull
  public final ShapeConstraintLayout content;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutStoreAdsFree2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout content, @NonNull ImageView ivBottom,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivBottom = ivBottom;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreAdsFree2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreAdsFree2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind. A true attachToParent then needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_store_ads_free_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreAdsFree2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // For example, if content and iv_bottom are found but tv_desc is not, the block exits with id
    // equal to R.id.tv_desc, and tv_title is never searched.
    missingId: {
      id = R.id.content;
      ShapeConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another type throws ClassCastException
      // after all four lookups have succeeded.
      return new LayoutStoreAdsFree2Binding((ConstraintLayout) rootView, content, ivBottom, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
