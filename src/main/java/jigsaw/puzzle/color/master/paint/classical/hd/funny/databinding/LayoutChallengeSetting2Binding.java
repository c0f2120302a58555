/*
 * Binds the layout_challenge_setting_2 tree, rooted in a LinearLayout, to final typed fields so
 * callers reach its views without findViewById. The inflate overloads create the tree and pass it
 * to bind, which walks the required IDs in a fixed order, stops at the first one that is absent
 * and reports it by name, and otherwise passes every result to the private constructor. Nothing
 * changes after construction, and each field points into the tree returned by getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutChallengeSetting2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardOpponent;

  @NonNull
  public final CardView cardSelf;

  @NonNull
  public final ImageView ivOpponent;

  @NonNull
  public final ImageView ivOpponentLevel;

  @NonNull
  public final ImageView ivPlayerLevel;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final ProgressBar pbOpponent;

  @NonNull
  public final ProgressBar pbUser;

  /**
   * Not a child but the root again, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rlChallengeSetting;

  @NonNull
  public final TextView tvLevelOpponent;

  @NonNull
  public final TextView tvLevelSelf;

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
   * Arguments are stored in order without checks; bind ensures none is null before calling.
   */
  private LayoutChallengeSetting2Binding(@NonNull LinearLayout rootView,
      @NonNull CardView cardOpponent, @NonNull CardView cardSelf, @NonNull ImageView ivOpponent,
      @NonNull ImageView ivOpponentLevel, @NonNull ImageView ivPlayerLevel,
      @NonNull ImageView ivSelf, @NonNull ProgressBar pbOpponent, @NonNull ProgressBar pbUser,
      @NonNull LinearLayout rlChallengeSetting, @NonNull TextView tvLevelOpponent,
      @NonNull TextView tvLevelSelf, @NonNull TextView tvOpponent, @NonNull TextView tvPbOpponent,
      @NonNull TextView tvPbSelf, @NonNull TextView tvSelf, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.cardOpponent = cardOpponent;
    this.cardSelf = cardSelf;
    this.ivOpponent = ivOpponent;
    this.ivOpponentLevel = ivOpponentLevel;
    this.ivPlayerLevel = ivPlayerLevel;
    this.ivSelf = ivSelf;
    this.pbOpponent = pbOpponent;
    this.pbUser = pbUser;
    this.rlChallengeSetting = rlChallengeSetting;
    this.tvLevelOpponent = tvLevelOpponent;
    this.tvLevelSelf = tvLevelSelf;
    this.tvOpponent = tvOpponent;
    this.tvPbOpponent = tvPbOpponent;
    this.tvPbSelf = tvPbSelf;
    this.tvSelf = tvSelf;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not turned into layout
    // params; use the three-argument form when the view will sit in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: passing false here and calling addView below keeps
    // the returned view the root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_challenge_setting_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeSetting2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // id is overwritten before every lookup, so after any break it holds the failed ID; e.g. if
    // all views through pb_user exist but tv_levelOpponent does not, id is R.id.tv_levelOpponent.
    missingId: {
      id = R.id.card_opponent;
      // findChildViewById searches the root's children and their descendants, so a view with this
      // ID elsewhere in the window is not picked up.
      CardView cardOpponent = ViewBindings.findChildViewById(rootView, id);
      if (cardOpponent == null) {
        break missingId;
      }

      id = R.id.card_self;
      CardView cardSelf = ViewBindings.findChildViewById(rootView, id);
      if (cardSelf == null) {
        break missingId;
      }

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

      // Cast of the root itself; it throws ClassCastException if the root is not a LinearLayout,
      // and needs no null check because rootView is required non-null.
      LinearLayout rlChallengeSetting = (LinearLayout) rootView;

      id = R.id.tv_levelOpponent;
      TextView tvLevelOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelOpponent == null) {
        break missingId;
      }

      id = R.id.tv_levelSelf;
      TextView tvLevelSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelSelf == null) {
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

      // The root is passed twice, once as rootView and once as rlChallengeSetting.
      return new LayoutChallengeSetting2Binding((LinearLayout) rootView, cardOpponent, cardSelf,
          ivOpponent, ivOpponentLevel, ivPlayerLevel, ivSelf, pbOpponent, pbUser,
          (LinearLayout) rootView, tvLevelOpponent, tvLevelSelf, tvOpponent, tvPbOpponent, tvPbSelf,
          tvSelf, tvTimer);
    }
    // getResourceName gives the package-qualified name of the ID, making the message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
