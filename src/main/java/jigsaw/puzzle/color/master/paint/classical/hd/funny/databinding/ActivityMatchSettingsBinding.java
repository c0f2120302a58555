/*
 * Binds the activity_match_settings layout to a holder with its root ConstraintLayout and 21 typed
 * child views. inflate builds the tree, optionally attaches it to a parent, and then delegates to
 * bind. bind resolves each child id in order and builds the holder through the private
 * constructor. A missing child makes bind throw a NullPointerException naming the first id it
 * could not find. Two of the fields are StrokeTextView, so those ids must map to that class.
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

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.StrokeTextView;

public final class ActivityMatchSettingsBinding implements ViewBinding {
  /**
   * Visible only through getRoot(). It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and set once from lookups that bind has verified as non-null.
   * Callers need no null checks on a binding obtained from bind or inflate.
   */
  @NonNull
  public final ConstraintLayout clInfoTop;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgInfo;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderEdit;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivWinRate;

  @NonNull
  public final ImageView ivWon;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llRecordContent;

  @NonNull
  public final ProgressBar pbUser;

  @NonNull
  public final TextView tvGameStarted;

  @NonNull
  public final TextView tvGamesWon;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as StrokeTextView, so code using this field can call that class's own methods without
   * a cast.
   */
  @NonNull
  public final StrokeTextView tvPb;

  @NonNull
  public final TextView tvRecordTop;

  @NonNull
  public final StrokeTextView tvTitle;

  @NonNull
  public final TextView tvWinRate;

  /**
   * Private, so instances come only from bind, directly or through inflate, which ensures every
   * argument is non-null.
   */
  private ActivityMatchSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfoTop, @NonNull ConstraintLayout clUser,
      @NonNull ImageView ivBack, @NonNull ImageView ivBgInfo, @NonNull ImageView ivGame,
      @NonNull ImageView ivHeader, @NonNull ImageView ivHeaderEdit, @NonNull ImageView ivLevel,
      @NonNull ImageView ivWinRate, @NonNull ImageView ivWon, @NonNull LinearLayout llName,
      @NonNull LinearLayout llRecordContent, @NonNull ProgressBar pbUser,
      @NonNull TextView tvGameStarted, @NonNull TextView tvGamesWon, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull StrokeTextView tvPb,
      @NonNull TextView tvRecordTop, @NonNull StrokeTextView tvTitle,
      @NonNull TextView tvWinRate) {
    this.rootView = rootView;
    this.clInfoTop = clInfoTop;
    this.clUser = clUser;
    this.ivBack = ivBack;
    this.ivBgInfo = ivBgInfo;
    this.ivGame = ivGame;
    this.ivHeader = ivHeader;
    this.ivHeaderEdit = ivHeaderEdit;
    this.ivLevel = ivLevel;
    this.ivWinRate = ivWinRate;
    this.ivWon = ivWon;
    this.llName = llName;
    this.llRecordContent = llRecordContent;
    this.pbUser = pbUser;
    this.tvGameStarted = tvGameStarted;
    this.tvGamesWon = tvGamesWon;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPb = tvPb;
    this.tvRecordTop = tvRecordTop;
    this.tvTitle = tvTitle;
    this.tvWinRate = tvWinRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. This keeps the returned view the
    // layout's own root rather than the parent, which is what bind must receive. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_match_settings, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break leaves this labeled block before the constructor runs, so control falls through to
    // the throw.
    missingId: {
      // id is updated ahead of each lookup, so a break leaves it holding the id that failed.
      id = R.id.cl_info_top;
      // findChildViewById searches rootView's descendants only. A view of the wrong class under
      // this id fails the cast with ClassCastException instead of reaching the null check.
      ConstraintLayout clInfoTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_info_top);
      if (clInfoTop == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_user);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_info;
      ImageView ivBgInfo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg_info);
      if (ivBgInfo == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_game);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_header);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_edit;
      ImageView ivHeaderEdit = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_header_edit);
      if (ivHeaderEdit == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_win_rate;
      ImageView ivWinRate = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_win_rate);
      if (ivWinRate == null) {
        break missingId;
      }

      id = R.id.iv_won;
      ImageView ivWon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_won);
      if (ivWon == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_name);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_record_content;
      LinearLayout llRecordContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_record_content);
      if (llRecordContent == null) {
        break missingId;
      }

      id = R.id.pb_user;
      ProgressBar pbUser = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_user);
      if (pbUser == null) {
        break missingId;
      }

      id = R.id.tv_game_started;
      TextView tvGameStarted = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_started);
      if (tvGameStarted == null) {
        break missingId;
      }

      id = R.id.tv_games_won;
      TextView tvGamesWon = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_games_won);
      if (tvGamesWon == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      // The layout must declare tv_pb as StrokeTextView or a subclass; a plain TextView
      // under this id throws ClassCastException instead of the missing-view message.
      StrokeTextView tvPb = (StrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_pb);
      if (tvPb == null) {
        break missingId;
      }

      id = R.id.tv_record_top;
      TextView tvRecordTop = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_record_top);
      if (tvRecordTop == null) {
        break missingId;
      }

      // tv_title has the same StrokeTextView requirement as tv_pb: a plain TextView here throws
      // ClassCastException.
      id = R.id.tv_title;
      StrokeTextView tvTitle = (StrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_win_rate;
      TextView tvWinRate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_win_rate);
      if (tvWinRate == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child is found. A layout whose root
      // is another type still fails at this point.
      return new ActivityMatchSettingsBinding((ConstraintLayout) rootView, clInfoTop, clUser,
          ivBack, ivBgInfo, ivGame, ivHeader, ivHeaderEdit, ivLevel, ivWinRate, ivWon, llName,
          llRecordContent, pbUser, tvGameStarted, tvGamesWon, tvLevel, tvName, tvPb, tvRecordTop,
          tvTitle, tvWinRate);
    }
    // Converts the numeric id into a readable "package:id/entry" name, so the message for the
    // example above would end in ":id/iv_won".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is modified before this throw, so a failed bind leaves no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
