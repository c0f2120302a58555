/*
 * Binds the layout dialog_fragment_nickname, keeping its ConstraintLayout root plus an
 * AppCompatEditText, an ImageView, a RelativeLayout and a TextView. The inflate overloads produce
 * the view tree and hand it to bind. bind resolves each child by id in order and stops at the
 * first absence with a NullPointerException. The binding only holds references, so any text typed
 * into etNickName is read from the view itself.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * Instances come only from bind, which checks all four children before calling the private
 * constructor.
 */
public final class DialogFragmentNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etNickName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvConfirm;

  private DialogFragmentNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etNickName, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not the parent; the parent is
    // used only to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_nickname, parent, false);
    if (attachToParent) {
      // Manual attachment for attachToParent true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNicknameBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_nickName;
      // The id resource is et_nickName, with mixed case, and the view must be an AppCompatEditText
      // or a subclass of it, otherwise the assignment throws ClassCastException.
      AppCompatEditText etNickName = ViewBindings.findChildViewById(rootView, R.id.et_nickName);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new DialogFragmentNicknameBinding((ConstraintLayout) rootView, etNickName, ivClose,
          rlContent, tvConfirm);
    }
    // Example: if rl_content is missing, the checks for et_nickName and iv_close pass, id stays
    // R.id.rl_content, and tv_confirm is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
