/*
 * Holds a RelativeLayout root with a nested RelativeLayout and a title text view, both resolved by
 * id. The inflate overloads inflate without attaching, add the root to a parent only when asked,
 * and pass it to bind, which builds the holder only if both children exist.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout barBack;

  @NonNull
  public final TextView tvBarTitle;

  private LayoutTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout barBack, @NonNull TextView tvBarTitle) {
    this.rootView = rootView;
    this.barBack = barBack;
    this.tvBarTitle = tvBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_titlebar, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bar_back;
      // A view with id bar_back that is not a RelativeLayout makes this assignment throw
      // ClassCastException instead of taking the missing-id path.
      RelativeLayout barBack = ViewBindings.findChildViewById(rootView, R.id.bar_back);
      if (barBack == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, R.id.tv_bar_title);
      if (tvBarTitle == null) {
        break missingId;
      }

      return new LayoutTitlebarBinding((RelativeLayout) rootView, barBack, tvBarTitle);
    }
    // This is reached only through a break, so id is bar_back when the first lookup failed and
    // tv_bar_title when only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
