/*
 * Gives typed, non-null access to the views of the activity_jigsaw_finished_2 layout. inflate
 * builds the layout and calls bind, which resolves fifteen child views by id one after another and
 * passes them, with the root, to the private constructor. Unlike the content layout of the
 * finished-calendar and finished-daily bindings, the cl_content ConstraintLayout is a child found
 * by id rather than the root itself. A single missing id aborts the whole binding with an
 * exception that names it, so callers never see a partly filled instance.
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

public final class ActivityJigsawFinished2Binding implements ViewBinding {
  /**
   * The view passed to bind; clContent is looked up below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires the view under btn_restart to be a TextView; a view of another class under that
   * id makes the assignment fail with ClassCastException.
   */
  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView icDifficulty;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageSvg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final RelativeLayout rlCenterImg;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind, so every field is set exactly once with a view that was
   * found.
   */
  private ActivityJigsawFinished2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRestart, @NonNull ConstraintLayout clContent,
      @NonNull ImageView icDifficulty, @NonNull ImageView imageBg, @NonNull ImageView imageSvg,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llShare, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTools, @NonNull RelativeLayout rlCenterImg,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.clContent = clContent;
    this.icDifficulty = icDifficulty;
    this.imageBg = imageBg;
    this.imageSvg = imageSvg;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llDelete = llDelete;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llTime = llTime;
    this.llTools = llTools;
    this.rlCenterImg = rlCenterImg;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJigsawFinished2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJigsawFinished2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only contributes layout parameters. Attaching happens through addView, so
    // the same bind path runs whether or not the root is attached.
    View root = inflater.inflate(R.layout.activity_jigsaw_finished_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJigsawFinished2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each failing check breaks out of the labeled block
    // with id unchanged.
    int id;
    missingId: {
      id = R.id.btn_restart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.cl_content;
      // Found by id like the other children, not taken from the root.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ic_difficulty;
      ImageView icDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (icDifficulty == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.imageSvg;
      ImageView imageSvg = ViewBindings.findChildViewById(rootView, id);
      if (imageSvg == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.rl_centerImg;
      RelativeLayout rlCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterImg == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens here, after all fifteen lookups, so a wrong root
      // type surfaces only once every child has been found.
      return new ActivityJigsawFinished2Binding((ConstraintLayout) rootView, btnRestart, clContent,
          icDifficulty, imageBg, imageSvg, ivBg, ivClose, llDelete, llSave, llShare, llTime,
          llTools, rlCenterImg, tvTimer, tvTitle);
    }
    // For example, if ll_save is missing, btn_restart through ll_delete resolve and the break
    // leaves id as R.id.ll_save. The message then reads "Missing required view with ID: " followed
    // by its full resource name, which Android formats as package:id/ll_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
