/*
 * Binds the difficulty selector layout, whose ConstraintLayout root holds one required
 * LinearLayout, llTab. inflate builds the tree and passes it to bind. bind looks up that single
 * child and builds the binding, or throws an error naming the id when the child is absent.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutDifficultySelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  private LayoutDifficultySelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTab) {
    this.rootView = rootView;
    this.llTab = llTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDifficultySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDifficultySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; otherwise the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_difficulty_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDifficultySelectorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failed lookup can be named after the labeled block ends.
    int id;
    missingId: {
      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_tab);
      if (llTab == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout root is another type.
      return new LayoutDifficultySelectorBinding((ConstraintLayout) rootView, llTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
