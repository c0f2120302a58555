/*
 * Binds the sixteen child views of the activity_match layout to public final fields under a
 * ConstraintLayout root; these include a third-party Banner and two classes from the app's own
 * view package. inflate builds the tree and passes it to bind. bind looks the views up in field
 * order and constructs the binding only when every lookup succeeds; otherwise it throws with the
 * resource name of the first missing ID.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.StrokeTextView;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.MatchDifficultyView;

public final class ActivityMatchBinding implements ViewBinding {
  /**
   * Private root reference; the cast in bind is what guarantees its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clHintBg;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderDot;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MatchDifficultyView selectorView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final StrokeTextView tvPlay;

  @NonNull
  public final StrokeTextView tvTitle;

  /**
   * Only bind calls this, after confirming all sixteen views exist, so none of the stored
   * references is null.
   */
  private ActivityMatchBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clHintBg, @NonNull ConstraintLayout clUser,
      @NonNull ImageView ivBack, @NonNull ImageView ivHeader, @NonNull ImageView ivHeaderDot,
      @NonNull ImageView ivLevel, @NonNull LinearLayout llLevel, @NonNull LinearLayout llName,
      @NonNull ProgressBar progressBar, @NonNull MatchDifficultyView selectorView,
      @NonNull TextView tvHint, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull StrokeTextView tvPlay, @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.clHintBg = clHintBg;
    this.clUser = clUser;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivHeaderDot = ivHeaderDot;
    this.ivLevel = ivLevel;
    this.llLevel = llLevel;
    this.llName = llName;
    this.progressBar = progressBar;
    this.selectorView = selectorView;
    this.tvHint = tvHint;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use constraint APIs on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false; the
   * caller attaches the root, for example through setContentView.
   */
  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams; attachment is left to the explicit addView
    // below so it happens exactly once.
    View root = inflater.inflate(R.layout.activity_match, parent, false);
    // A true flag with a null parent cannot be attached, so callers must pass a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor call and lands on the error path with id
    // still naming the view that failed. For example, with banner and cl_hint_bg present but
    // cl_user absent, id equals R.id.cl_user at the break.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_hint_bg;
      ConstraintLayout clHintBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHintBg == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_dot;
      ImageView ivHeaderDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderDot == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectorView;
      // The cast to MatchDifficultyView requires the layout to declare selectorView with that
      // class; a different class there throws ClassCastException rather than the missing-view
      // error.
      MatchDifficultyView selectorView = (MatchDifficultyView) ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play;
      StrokeTextView tvPlay = (StrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StrokeTextView tvTitle = (StrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout means bind accepts only the root of this layout, not
      // one of its children.
      return new ActivityMatchBinding((ConstraintLayout) rootView, banner, clHintBg, clUser,
          ivBack, ivHeader, ivHeaderDot, ivLevel, llLevel, llName, progressBar, selectorView,
          tvHint, tvLevel, tvName, tvPlay, tvTitle);
    }
    // Resolves the numeric ID to its resource name so the thrown message shows the layout's ID
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
