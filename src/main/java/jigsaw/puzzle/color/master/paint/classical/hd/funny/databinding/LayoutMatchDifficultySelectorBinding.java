/*
 * Binds the layout_match_difficulty_selector resource to twelve typed fields under a
 * ConstraintLayout root. Either inflate overload builds the tree and calls bind. bind takes
 * clGroup directly from the root, then looks up eleven children one by one, and returns a binding
 * only when every lookup succeeds. The first absent id stops the search and is reported by
 * resource name in a NullPointerException, so later ids are never checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutMatchDifficultySelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself into this field, so getRoot() and
   * clGroup return one view.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ImageView ivPiece;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final LinearLayout llDiff;

  @NonNull
  public final RelativeLayout rlCurrent;

  /**
   * The six numbered TextViews are looked up in the same order as they are declared. That order
   * sorts the suffixes as text, so tv_36 is checked after tv_225, and tv_64 is checked last of the
   * six.
   */
  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tv144;

  @NonNull
  public final TextView tv225;

  @NonNull
  public final TextView tv36;

  @NonNull
  public final TextView tv400;

  @NonNull
  public final TextView tv64;

  @NonNull
  public final TextView tvCurrent;

  /**
   * Takes rootView and clGroup as separate parameters, even though bind passes the same view for
   * both.
   */
  private LayoutMatchDifficultySelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull ImageView ivPiece,
      @NonNull LinearLayout llCurrent, @NonNull LinearLayout llDiff,
      @NonNull RelativeLayout rlCurrent, @NonNull TextView tv100, @NonNull TextView tv144,
      @NonNull TextView tv225, @NonNull TextView tv36, @NonNull TextView tv400,
      @NonNull TextView tv64, @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.ivPiece = ivPiece;
    this.llCurrent = llCurrent;
    this.llDiff = llDiff;
    this.rlCurrent = rlCurrent;
    this.tv100 = tv100;
    this.tv144 = tv144;
    this.tv225 = tv225;
    this.tv36 = tv36;
    this.tv400 = tv400;
    this.tv64 = tv64;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchDifficultySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchDifficultySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root, not parent, while still deriving layout
    // params from parent when one is given.
    View root = inflater.inflate(R.layout.layout_match_difficulty_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchDifficultySelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // Taken from the root, not by lookup, so this step cannot return null. It throws
      // ClassCastException if the root is not a ConstraintLayout, and the cast on the return line
      // repeats the same conversion.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;
      id = R.id.iv_piece;
      ImageView ivPiece = ViewBindings.findChildViewById(rootView, R.id.iv_piece);
      if (ivPiece == null) {
        break missingId;
      }

      id = R.id.ll_current;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, R.id.ll_current);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.ll_diff;
      LinearLayout llDiff = ViewBindings.findChildViewById(rootView, R.id.ll_diff);
      if (llDiff == null) {
        break missingId;
      }

      id = R.id.rl_current;
      RelativeLayout rlCurrent = ViewBindings.findChildViewById(rootView, R.id.rl_current);
      if (rlCurrent == null) {
        break missingId;
      }

      id = R.id.tv_100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, R.id.tv_100);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv_144;
      TextView tv144 = ViewBindings.findChildViewById(rootView, R.id.tv_144);
      if (tv144 == null) {
        break missingId;
      }

      id = R.id.tv_225;
      TextView tv225 = ViewBindings.findChildViewById(rootView, R.id.tv_225);
      if (tv225 == null) {
        break missingId;
      }

      id = R.id.tv_36;
      TextView tv36 = ViewBindings.findChildViewById(rootView, R.id.tv_36);
      if (tv36 == null) {
        break missingId;
      }

      id = R.id.tv_400;
      TextView tv400 = ViewBindings.findChildViewById(rootView, R.id.tv_400);
      if (tv400 == null) {
        break missingId;
      }

      id = R.id.tv_64;
      TextView tv64 = ViewBindings.findChildViewById(rootView, R.id.tv_64);
      if (tv64 == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, R.id.tv_current);
      if (tvCurrent == null) {
        break missingId;
      }

      return new LayoutMatchDifficultySelectorBinding((ConstraintLayout) rootView, clGroup,
          ivPiece, llCurrent, llDiff, rlCurrent, tv100, tv144, tv225, tv36, tv400, tv64, tvCurrent);
    }
    // For example, if iv_piece and ll_current are found but ll_diff is null, id is R.id.ll_diff
    // here. The message then names ll_diff, and rl_current through tv_current are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
