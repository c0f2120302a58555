/*
 * Binds the layout dialog_fragment_no_chance, keeping its ConstraintLayout root plus a
 * ConstraintLayout, two ImageViews and two TextViews. The inflate overloads either leave the new
 * root detached or add it to a given parent, and both then call bind. bind checks the five
 * children in a fixed order and throws a NullPointerException that names the first missing id, so
 * no partial binding can escape.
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

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * Created only by bind, so holding a binding means all five child views were found under the root.
 */
public final class DialogFragmentNoChanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSorry;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDesc;

  private DialogFragmentNoChanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull ImageView ivSorry,
      @NonNull TextView tvClose, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivSorry = ivSorry;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNoChanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNoChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own top view, which is what bind
    // receives and casts.
    View root = inflater.inflate(R.layout.dialog_fragment_no_chance, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the parent must then be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNoChanceBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_content;
      // The lookup searches the children of rootView, so the root's own id cannot satisfy this
      // check; a ConstraintLayout child with cl_content is required.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sorry;
      ImageView ivSorry = ViewBindings.findChildViewById(rootView, R.id.iv_sorry);
      if (ivSorry == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      // Every lookup returned a view; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogFragmentNoChanceBinding((ConstraintLayout) rootView, clContent, ivClose,
          ivSorry, tvClose, tvDesc);
    }
    // Example: if iv_sorry is absent, id holds R.id.iv_sorry when the block exits, getResourceName
    // gives its package:type/entry name, and tv_close and tv_desc are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
