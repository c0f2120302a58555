/*
 * Binds the fragment_select_difficulty layout: three images, two linear rows, a DiscreteScrollView
 * picker, a centre RelativeLayout and three text views, ten children in all. inflate produces the
 * root and bind resolves each child by id in a fixed order, passing them to the private
 * constructor only when all ten exist, so every public field is final and non-null. Like the
 * second difficulty binding it reports the first missing id as a NullPointerException; unlike it,
 * there is no content container and a picker stands where the selector view is.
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

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class FragmentSelectDifficultyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to ConstraintLayout, so that class is
   * a precondition.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSvg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llReward;

  /**
   * Picker from the discretescrollview library; this binding only holds the reference, and no
   * adapter or scroll setup happens here.
   */
  @NonNull
  public final DiscreteScrollView picker;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  private FragmentSelectDifficultyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivImg, @NonNull ImageView ivSvg,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llReward,
      @NonNull DiscreteScrollView picker, @NonNull RelativeLayout rlCenter,
      @NonNull TextView tvPlay, @NonNull TextView tvReward, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.ivSvg = ivSvg;
    this.llBottom = llBottom;
    this.llReward = llReward;
    this.picker = picker;
    this.rlCenter = rlCenter;
    this.tvPlay = tvPlay;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: no parent is given, so nothing is attached and the caller must add
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_difficulty, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDifficultyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    // Nothing is stored until every lookup succeeds, so a failed bind leaves no partial object;
    // picker, for example, is checked sixth, after the five views before it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_svg;
      ImageView ivSvg = ViewBindings.findChildViewById(rootView, id);
      if (ivSvg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.picker;
      DiscreteScrollView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's class is checked only now; a root that is not a ConstraintLayout fails here
      // with ClassCastException even when all ten children exist.
      return new FragmentSelectDifficultyBinding((ConstraintLayout) rootView, ivBack, ivImg, ivSvg,
          llBottom, llReward, picker, rlCenter, tvPlay, tvReward, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
