/*
 * Binds the simple_pager_title_layout layout, a LinearLayout holding an image, a text label and a
 * plain dot view, and exposes the three children as fields. The inflate overloads create the tree
 * and pass it to bind. Bind requires every child and throws, naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class SimplePagerTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final TextView titleText;

  /**
   * viewDot is kept as a plain View, so a view of any class with id view_dot satisfies bind; no
   * cast is applied to it.
   */
  @NonNull
  public final View viewDot;

  private SimplePagerTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView titleImg, @NonNull TextView titleText, @NonNull View viewDot) {
    this.rootView = rootView;
    this.titleImg = titleImg;
    this.titleText = titleText;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false keeps the parent for layout params only. Adding
    // happens below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_pager_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePagerTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view that was being looked up when the block is left early
    int id;
    // Lookup order is title_img, title_text, view_dot. With both title_text and view_dot absent,
    // the exception names title_text.
    missingId: {
      id = R.id.title_img;
      ImageView titleImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.title_img);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, R.id.view_dot);
      if (viewDot == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a LinearLayout or the cast
      // throws.
      return new SimplePagerTitleLayoutBinding((LinearLayout) rootView, titleImg, titleText, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
