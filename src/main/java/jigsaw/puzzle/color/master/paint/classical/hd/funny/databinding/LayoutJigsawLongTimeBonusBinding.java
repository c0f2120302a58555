/*
 * Binds the long-time bonus layout: a RelativeLayout root holding a close ImageView and a
 * LinearLayout of content. inflate expands the layout resource and delegates to bind, which finds
 * iv_close, then ll_content. It returns the holder or throws NullPointerException naming the first
 * absent id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutJigsawLongTimeBonusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Refers to the root itself, not a child; getRoot and this field return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llGroup;

  private LayoutJigsawLongTimeBonusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout llGroup) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llGroup = llGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJigsawLongTimeBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJigsawLongTimeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_jigsaw_long_time_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJigsawLongTimeBonusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out and id keeps its last value. A
      // missing view can only be iv_close or ll_content.
      RelativeLayout llGroup = (RelativeLayout) rootView;

      return new LayoutJigsawLongTimeBonusBinding((RelativeLayout) rootView, ivClose, llContent,
          llGroup);
    }
    // The numeric id becomes its package-qualified name, ending for example in id/ll_content,
    // before it goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
