/*
 * Binds the layout_challenge_setting tree, rooted in a ConstraintLayout, to final typed fields for
 * its image views, progress bars, containers and text views. Both inflate overloads lead to bind,
 * which looks up each required ID in a fixed order and builds the holder only when all are
 * present; otherwise it throws a NullPointerException naming the first absent view. Fields are
 * fixed at construction and all refer into the tree that getRoot returns.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutChallengeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOpponent;

  @NonNull
  public final ImageView ivOpponentLevel;

  @NonNull
  public final ImageView ivPlayerLevel;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final LinearLayout llPb;

  @NonNull
  public final ProgressBar pbOpponent;

  @NonNull
  public final ProgressBar pbUser;

  /**
   * Same object as rootView; bind casts the root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout rlChallengeSetting;

  @NonNull
  public final RelativeLayout rlOpponent;

  @NonNull
  public final RelativeLayout rlSelf;

  @NonNull
  public final TextView tvOpponent;

  @NonNull
  public final TextView tvPbOpponent;

  @NonNull
  public final TextView tvPbSelf;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvTimer;

  /**
   * Stores each view as given; only bind calls it, after every lookup has succeeded.
   */
  private LayoutChallengeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOpponent, @NonNull ImageView ivOpponentLevel,
      @NonNull ImageView ivPlayerLevel, @NonNull ImageView ivSelf, @NonNull LinearLayout llPb,
      @NonNull ProgressBar pbOpponent, @NonNull ProgressBar pbUser,
      @NonNull ConstraintLayout rlChallengeSetting, @NonNull RelativeLayout rlOpponent,
      @NonNull RelativeLayout rlSelf, @NonNull TextView tvOpponent,
      @NonNull TextView tvPbOpponent, @NonNull TextView tvPbSelf, @NonNull TextView tvSelf,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivOpponent = ivOpponent;
    this.ivOpponentLevel = ivOpponentLevel;
    this.ivPlayerLevel = ivPlayerLevel;
    this.ivSelf = ivSelf;
    this.llPb = llPb;
    this.pbOpponent = pbOpponent;
    this.pbUser = pbUser;
    this.rlChallengeSetting = rlChallengeSetting;
    this.rlOpponent = rlOpponent;
    this.rlSelf = rlSelf;
    this.tvOpponent = tvOpponent;
    this.tvPbOpponent = tvPbOpponent;
    this.tvPbSelf = tvPbSelf;
    this.tvSelf = tvSelf;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the root itself, which bind requires; when attachToParent is
    // true the explicit addView attaches it instead, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_challenge_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Lookups stop at the first miss; with iv_opponent through ll_pb found but pb_opponent absent,
    // id is left at R.id.pb_opponent for the message below.
    missingId: {
      id = R.id.iv_opponent;
      ImageView ivOpponent = ViewBindings.findChildViewById(rootView, id);
      if (ivOpponent == null) {
        break missingId;
      }

      id = R.id.iv_opponentLevel;
      ImageView ivOpponentLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivOpponentLevel == null) {
        break missingId;
      }

      id = R.id.iv_playerLevel;
      ImageView ivPlayerLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerLevel == null) {
        break missingId;
      }

      id = R.id.iv_self;
      ImageView ivSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.ll_pb;
      // findChildViewById searches below the root, so the returned views all belong to this tree.
      LinearLayout llPb = ViewBindings.findChildViewById(rootView, id);
      if (llPb == null) {
        break missingId;
      }

      id = R.id.pb_opponent;
      ProgressBar pbOpponent = ViewBindings.findChildViewById(rootView, id);
      if (pbOpponent == null) {
        break missingId;
      }

      id = R.id.pb_user;
      ProgressBar pbUser = ViewBindings.findChildViewById(rootView, id);
      if (pbUser == null) {
        break missingId;
      }

      // Needs no lookup or null check, but throws ClassCastException if the root is not a
      // ConstraintLayout; it runs only after the earlier lookups succeed.
      ConstraintLayout rlChallengeSetting = (ConstraintLayout) rootView;

      id = R.id.rl_opponent;
      // rl_opponent and rl_self are looked up like any other child, so they must be descendants of
      // the root, not the root itself.
      RelativeLayout rlOpponent = ViewBindings.findChildViewById(rootView, id);
      if (rlOpponent == null) {
        break missingId;
      }

      id = R.id.rl_self;
      RelativeLayout rlSelf = ViewBindings.findChildViewById(rootView, id);
      if (rlSelf == null) {
        break missingId;
      }

      id = R.id.tv_opponent;
      TextView tvOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponent == null) {
        break missingId;
      }

      id = R.id.tv_pbOpponent;
      TextView tvPbOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvPbOpponent == null) {
        break missingId;
      }

      id = R.id.tv_pbSelf;
      TextView tvPbSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvPbSelf == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // rootView fills two constructor slots, as rootView and as rlChallengeSetting.
      return new LayoutChallengeSettingBinding((ConstraintLayout) rootView, ivOpponent,
          ivOpponentLevel, ivPlayerLevel, ivSelf, llPb, pbOpponent, pbUser,
          (ConstraintLayout) rootView, rlOpponent, rlSelf, tvOpponent, tvPbOpponent, tvPbSelf,
          tvSelf, tvTimer);
    }
    // Converts the last attempted ID into its resource name so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
