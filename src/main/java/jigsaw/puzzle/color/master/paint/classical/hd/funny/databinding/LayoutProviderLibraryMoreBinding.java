/*
 * Binds the layout_provider_library_more layout: the ConstraintLayout root doubles as clMore, and
 * bind looks up the linear layout and text view under it by id. inflate builds the tree and defers
 * to bind, which either returns a fully filled holder or throws naming the first child id it could
 * not find. Fields are final and set once in the private constructor.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutProviderLibraryMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a looked-up child; it is the same reference returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvMore;

  private LayoutProviderLibraryMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMore, @NonNull LinearLayout llMore, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clMore = clMore;
    this.llMore = llMore;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProviderLibraryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProviderLibraryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root, which bind needs; attaching happens on
    // the next lines.
    View root = inflater.inflate(R.layout.layout_provider_library_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProviderLibraryMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // clMore needs no lookup, so id is first set just below, before any break; a root that is
      // not a ConstraintLayout throws ClassCastException here before any child is checked.
      ConstraintLayout clMore = (ConstraintLayout) rootView;

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, R.id.ll_more);
      if (llMore == null) {
        break missingId;
      }

      // Example: if ll_more is found but tv_more is absent, id holds R.id.tv_more at the break and
      // the message names tv_more.
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      return new LayoutProviderLibraryMoreBinding((ConstraintLayout) rootView, clMore, llMore,
          tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
