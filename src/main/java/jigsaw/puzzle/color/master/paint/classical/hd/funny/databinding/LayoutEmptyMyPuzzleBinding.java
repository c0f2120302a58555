/*
 * Binds the empty my-puzzle layout, whose LinearLayout root doubles as the llEmpty field and
 * contains a required TextView. inflate passes the new tree to bind, which looks up only
 * tv_library and throws an error naming it if it is absent.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutEmptyMyPuzzleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvLibrary;

  private LayoutEmptyMyPuzzleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvLibrary) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.tvLibrary = tvLibrary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMyPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMyPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_my_puzzle, parent, false);
    // attachToParent true needs a non-null parent, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMyPuzzleBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the failure path after the block can name it; only
    // tv_library is ever looked up.
    int id;
    missingId: {
      // llEmpty is the root itself, not a child, so it needs no lookup and getRoot() returns the
      // same object. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llEmpty = (LinearLayout) rootView;
      id = R.id.tv_library;
      TextView tvLibrary = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_library);
      if (tvLibrary == null) {
        break missingId;
      }

      return new LayoutEmptyMyPuzzleBinding((LinearLayout) rootView, llEmpty, tvLibrary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
