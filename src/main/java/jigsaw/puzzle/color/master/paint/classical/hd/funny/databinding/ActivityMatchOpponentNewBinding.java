/*
 * Binds the activity_match_opponent_new layout to a typed holder with its root ConstraintLayout
 * and 20 child views. inflate builds the view tree and may add it to a parent, then hands it to
 * bind. bind looks up each child id in a fixed order and passes all of them to the private
 * constructor. If any child is absent, bind throws a NullPointerException that names the first
 * missing id. The resulting object only holds references to views and has no other state.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityMatchOpponentNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It holds the exact view that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * checked for null. Any instance from bind or inflate therefore has every field set.
   */
  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeader2;

  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ImageView ivLevel2;

  @NonNull
  public final ImageView ivMatchBg;

  @NonNull
  public final ImageView ivVs;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvMatchDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  private ActivityMatchOpponentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull ConstraintLayout clRight,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivBg2, @NonNull ImageView ivHeader, @NonNull ImageView ivHeader2,
      @NonNull ImageView ivLevel1, @NonNull ImageView ivLevel2, @NonNull ImageView ivMatchBg,
      @NonNull ImageView ivVs, @NonNull LinearLayout llName, @NonNull ConstraintLayout rlContent,
      @NonNull SpinKitView spinKit, @NonNull TextView tvLevel, @NonNull TextView tvLevel2,
      @NonNull TextView tvMatchDesc, @NonNull TextView tvName, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivHeader = ivHeader;
    this.ivHeader2 = ivHeader2;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.ivMatchBg = ivMatchBg;
    this.ivVs = ivVs;
    this.llName = llName;
    this.rlContent = rlContent;
    this.spinKit = spinKit;
    this.tvLevel = tvLevel;
    this.tvLevel2 = tvLevel2;
    this.tvMatchDesc = tvMatchDesc;
    this.tvName = tvName;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchOpponentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchOpponentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent rather than
    // the layout's root, and bind would then search the wrong view. The parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.activity_match_opponent_new, parent, false);
    // Passing true with a null parent throws NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchOpponentNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the throw
    // below.
    missingId: {
      // id is set before each lookup, so after a break it holds exactly the id whose view was
      // missing.
      id = R.id.cl_left;
      // findChildViewById searches below rootView, not rootView itself. If a view of another class
      // carries this id, the cast throws ClassCastException instead of reaching the null check.
      ConstraintLayout clLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_left);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_right);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg2);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_header);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_2;
      ImageView ivHeader2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_header_2);
      if (ivHeader2 == null) {
        break missingId;
      }

      id = R.id.iv_level1;
      ImageView ivLevel1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level1);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_level_2;
      ImageView ivLevel2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level_2);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_match_bg;
      ImageView ivMatchBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_match_bg);
      if (ivMatchBg == null) {
        break missingId;
      }

      id = R.id.iv_vs;
      ImageView ivVs = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vs);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_name);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ConstraintLayout rlContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      // The view under spin_kit must be a SpinKitView or a subclass for this cast to succeed.
      SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(rootView, R.id.spin_kit);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_2;
      TextView tvLevel2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_level_2);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_matchDesc;
      TextView tvMatchDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_matchDesc);
      if (tvMatchDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name_2);
      if (tvName2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 20 children are found. A layout whose
      // root is another type still fails here, with ClassCastException.
      return new ActivityMatchOpponentNewBinding((ConstraintLayout) rootView, clLeft, clRight,
          fragmentContainer, ivBack, ivBg, ivBg2, ivHeader, ivHeader2, ivLevel1, ivLevel2,
          ivMatchBg, ivVs, llName, rlContent, spinKit, tvLevel, tvLevel2, tvMatchDesc, tvName,
          tvName2);
    }
    // getResourceName turns the numeric id into a readable "package:id/entry" form, such as one
    // ending in ":id/iv_vs" for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // bind changes nothing before this point, so a failure leaves no partially built binding
    // behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
