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

/**
 * A view binding class for the layout file {@code dialog_fragment_almost_finish_confirm.xml}.
 */
public final class DialogFragmentAlmostFinishConfirmBinding implements ViewBinding {
  /**
   * The root layout of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  //region Views
  /**
   * The view whose resource name is: {@code R.id.tv_cancel}.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * The view whose resource name is: {@code R.id.tv_confirm}.
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * The view whose resource name is: {@code R.id.tv_content}.
   */
  @NonNull
  public final TextView tvContent;
  //endregion

  private DialogFragmentAlmostFinishConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    // All four fields are final and set only here from views bind has already checked for null.
    this.rootView = rootView;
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
  public static DialogFragmentAlmostFinishConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAlmostFinishConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, which bind expects; attaching,
    // when asked, is done by addView after inflation.
    View root = inflater.inflate(R.layout.dialog_fragment_almost_finish_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAlmostFinishConfirmBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Checked in the order cancel, confirm, content; the first missing one ends the block and is
    // the only id reported.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only with all three views present; the root must be a LinearLayout for this cast
      // to succeed.
      return new DialogFragmentAlmostFinishConfirmBinding((LinearLayout) rootView, tvCancel,
          tvConfirm, tvContent);
    }
    // id still names the view that came back null, so the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
