/*
 * Binds the layout_process_dialog layout to typed references: the two inflate methods build the
 * view tree and hand its root to bind, which looks up the image, linear layout and text children
 * by id and returns them in one immutable holder. Callers read the public final fields and use
 * getRoot() as the view to show. Lookups run in a fixed order and stop at the first absent child,
 * which ends in an exception instead of a binding with null fields.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutProcessDialogBinding implements ViewBinding {
  /**
   * The inflated top-level view; bind casts it to RelativeLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProcess;

  @NonNull
  public final LinearLayout processLayout;

  @NonNull
  public final TextView tvProcess;

  private LayoutProcessDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProcess, @NonNull LinearLayout processLayout,
      @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.ivProcess = ivProcess;
    this.processLayout = processLayout;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProcessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the
    // returned root carries none from the XML until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent; attaching is done by hand next, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_process_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProcessDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Example: if iv_process is found but processLayout is not, id holds R.id.processLayout at the
    // break, tv_process is never searched, and the message names processLayout.
    missingId: {
      id = R.id.iv_process;
      ImageView ivProcess = ViewBindings.findChildViewById(rootView, R.id.iv_process);
      if (ivProcess == null) {
        break missingId;
      }

      id = R.id.processLayout;
      LinearLayout processLayout = ViewBindings.findChildViewById(rootView, R.id.processLayout);
      if (processLayout == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, R.id.tv_process);
      if (tvProcess == null) {
        break missingId;
      }

      return new LayoutProcessDialogBinding((RelativeLayout) rootView, ivProcess, processLayout,
          tvProcess);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
