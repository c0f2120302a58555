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

/**
 * A view binding class for the layout file {@code dialog_fragment_bonus_jigsaw.xml}.
 */
public final class DialogFragmentBonusJigsawBinding implements ViewBinding {
  /**
   * The root layout of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  //region Views
  /**
   * The view whose resource name is: {@code R.id.iv_close}.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The view whose resource name is: {@code R.id.tv_claim}.
   */
  @NonNull
  public final TextView tvClaim;
  //endregion

  private DialogFragmentBonusJigsawBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvClaim) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvClaim = tvClaim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBonusJigsawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBonusJigsawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from that parent while
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_fragment_bonus_jigsaw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBonusJigsawBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // ivClose is looked up before tvClaim, so when both are absent only iv_close appears in the
    // error.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      // Both views were found; the cast requires the layout's top view to be a LinearLayout.
      return new DialogFragmentBonusJigsawBinding((LinearLayout) rootView, ivClose, tvClaim);
    }
    // Turns the numeric id left by the failing check into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
