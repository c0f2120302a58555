/*
 * Binds a small dialog layout rooted in a ConstraintLayout to its two image views, img and
 * ivClose. inflate loads the layout and passes the new tree to bind. bind finds both children by
 * id and either returns the binding or throws, naming the missing id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class DialogGetDoubleChanceDrawCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivClose;

  private DialogGetDoubleChanceDrawCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.img = img;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up img first, then iv_close; if img is missing, iv_close is not checked and the message
   * names img.
   */
  @NonNull
  public static DialogGetDoubleChanceDrawCardsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogGetDoubleChanceDrawCardsBinding((ConstraintLayout) rootView, img, ivClose);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // the missing child precisely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogGetDoubleChanceDrawCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetDoubleChanceDrawCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; adding the root to it happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_get_double_chance_draw_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
