/*
 * Holds a ConstraintLayout root and six children found by id: a nested ConstraintLayout, an image
 * view and four text views. The inflate overloads inflate without attaching, add the root to the
 * parent when asked, and pass it to bind. bind resolves the children one by one, and each write to
 * id comes before its lookup, so when the labeled block is left early, id still names the child
 * that failed. The holder is built only when all six exist, and every field is final.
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

public final class LayoutSubsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivRb;

  @NonNull
  public final TextView tvDiscard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  private LayoutSubsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivRb, @NonNull TextView tvDiscard,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivRb = ivRb;
    this.tvDiscard = tvDiscard;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_subs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubsItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The nested ConstraintLayout is looked up among the root's descendants, so it is a separate
      // view from the root returned by getRoot.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_rb;
      ImageView ivRb = ViewBindings.findChildViewById(rootView, R.id.iv_rb);
      if (ivRb == null) {
        break missingId;
      }

      id = R.id.tv_discard;
      TextView tvDiscard = ViewBindings.findChildViewById(rootView, R.id.tv_discard);
      if (tvDiscard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // ConstraintLayout. The argument order must match the constructor's parameter order: four of
      // the parameters are TextViews, so a swap would still compile.
      return new LayoutSubsItemBinding((ConstraintLayout) rootView, clContent, ivRb, tvDiscard,
          tvName, tvPrice, tvTip);
    }
    // If tv_tip alone is absent, id was last set at the tv_tip step, so that name is what the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
