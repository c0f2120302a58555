/*
 * Binds the activity_mystery layout, whose root is a LinearLayout, to a holder with seven typed
 * child views. inflate creates the tree and optionally attaches it to a parent before calling
 * bind. bind looks up each id in order and either builds the holder or throws a
 * NullPointerException naming the first id it did not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityMysteryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots elsewhere, so getRoot() returns a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPlay;

  /**
   * Private, so bind is the only path to an instance, which guarantees the seven children are
   * non-null.
   */
  private ActivityMysteryBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clPlay,
      @NonNull ImageView iv, @NonNull ImageView ivAnim, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull TextView tvDesc, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.clPlay = clPlay;
    this.iv = iv;
    this.ivAnim = ivAnim;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.tvDesc = tvDesc;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMysteryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMysteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root and not the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_mystery, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMysteryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in place for the
      // message.
      id = R.id.cl_play;
      ConstraintLayout clPlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_play);
      if (clPlay == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView ivAnim = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_anim);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_play);
      if (tvPlay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when all
      // seven children are found.
      return new ActivityMysteryBinding((LinearLayout) rootView, clPlay, iv, ivAnim, ivBack,
          llContent, tvDesc, tvPlay);
    }
    // getResourceName gives the readable "package:id/entry" form of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
