/*
 * Gives typed access to a dialog layout whose root is a RelativeLayout holding a close image, a
 * RecyclerView and two text views. Both inflate overloads finish in bind, so both entry points
 * share the same checks. inflate builds the tree from its layout resource first. bind looks up the
 * four children in a fixed order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class DialogFragmentSimplifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvModeOff;

  private DialogFragmentSimplifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContinue, @NonNull TextView tvModeOff) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvContinue = tvContinue;
    this.tvModeOff = tvModeOff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSimplifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The ids are checked in this order, so if both recyclerView and tv_modeOff are absent, the
      // exception names only recyclerView's resource.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_modeOff;
      TextView tvModeOff = ViewBindings.findChildViewById(rootView, id);
      if (tvModeOff == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a RelativeLayout; any other root type fails
      // here with ClassCastException even though all four children were found.
      return new DialogFragmentSimplifyBinding((RelativeLayout) rootView, ivClose, recyclerView,
          tvContinue, tvModeOff);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFragmentSimplifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSimplifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_simplify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
