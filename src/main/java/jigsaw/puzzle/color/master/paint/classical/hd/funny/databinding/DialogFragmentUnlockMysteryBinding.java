/*
 * Binds a dialog layout rooted in a LinearLayout to fields for two heart images and for cancel,
 * confirm and content text views. Use inflate to create the view tree from its layout resource, or
 * bind to wrap a tree already inflated elsewhere; both paths end in the same lookup. The lookup
 * order decides which id is reported when more than one child is missing. getRoot gives back the
 * LinearLayout so the caller can place it.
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

public final class DialogFragmentUnlockMysteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeart1;

  @NonNull
  public final ImageView ivHeart2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * bind has checked every argument for null before it reaches here, so the constructor only
   * stores them.
   */
  private DialogFragmentUnlockMysteryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeart1, @NonNull ImageView ivHeart2, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivHeart1 = ivHeart1;
    this.ivHeart2 = ivHeart2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUnlockMysteryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_heart1;
      ImageView ivHeart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart1 == null) {
        break missingId;
      }

      id = R.id.iv_heart2;
      ImageView ivHeart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogFragmentUnlockMysteryBinding((LinearLayout) rootView, ivHeart1, ivHeart2,
          tvCancel, tvConfirm, tvContent);
    }
    // This code is reached only through a break, so id is the first id whose lookup returned null.
    // For example, if iv_heart2 and tv_cancel are both missing, the block exits at iv_heart2 and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFragmentUnlockMysteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUnlockMysteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_unlock_mystery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
