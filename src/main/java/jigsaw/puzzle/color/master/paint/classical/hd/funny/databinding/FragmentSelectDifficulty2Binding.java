/*
 * Binds the fragment_select_difficulty_2 layout into typed fields: a content ConstraintLayout,
 * three images, two linear rows, a ShapeRelativeLayout, a DifficultySelectorView and three text
 * views. The two inflate overloads inflate the layout and hand the root to bind, which resolves
 * all eleven children in a fixed order before the private constructor stores them, so the final
 * fields are never null on a returned object. The first id that cannot be found is turned into its
 * resource name and reported through a NullPointerException.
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

import com.hjq.shape.layout.ShapeRelativeLayout;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.DifficultySelectorView;

public final class FragmentSelectDifficulty2Binding implements ViewBinding {
  /**
   * Root typed as ConstraintLayout for getRoot; the cast in bind means a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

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

  @NonNull
  public final ShapeRelativeLayout rlCenter;

  /**
   * If the view carrying this id is of some other class, the typed assignment in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final DifficultySelectorView selectorView;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  private FragmentSelectDifficulty2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivBack, @NonNull ImageView ivImg,
      @NonNull ImageView ivSvg, @NonNull LinearLayout llBottom, @NonNull LinearLayout llReward,
      @NonNull ShapeRelativeLayout rlCenter, @NonNull DifficultySelectorView selectorView,
      @NonNull TextView tvPlay, @NonNull TextView tvReward, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.ivSvg = ivSvg;
    this.llBottom = llBottom;
    this.llReward = llReward;
    this.rlCenter = rlCenter;
    this.selectorView = selectorView;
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
  public static FragmentSelectDifficulty2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no parent and gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDifficulty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent only resolves layout params, and addView below does
    // any attaching, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.fragment_select_difficulty_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDifficulty2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    // Lookup order decides which id is reported: if both iv_back and tv_title are absent, the
    // message names iv_back, because later lookups never run.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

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

      id = R.id.rl_center;
      ShapeRelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.selectorView;
      DifficultySelectorView selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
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

      return new FragmentSelectDifficulty2Binding((ConstraintLayout) rootView, clContent, ivBack,
          ivImg, ivSvg, llBottom, llReward, rlCenter, selectorView, tvPlay, tvReward, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
