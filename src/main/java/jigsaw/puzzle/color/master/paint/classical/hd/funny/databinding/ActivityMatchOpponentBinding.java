/*
 * Binds the view tree of the match-opponent layout to typed fields, one per required child, so the
 * code that runs that screen can reach the views directly. The two inflate methods read the layout
 * resource and pass the root to bind. bind looks up all nineteen children in a fixed order and
 * builds the binding through the private constructor only if each one is found. Otherwise it
 * throws a NullPointerException that carries the first missing ID. Unlike the result-screen
 * binding, the root is not also exposed as a public field, so callers reach it only through
 * getRoot.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityMatchOpponentBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID like the other children; bind only requires that it exists as a FrameLayout and
   * places nothing in it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHeaderUser;

  @NonNull
  public final ImageView ivOpponent;

  @NonNull
  public final ImageView ivOpponentLevel;

  @NonNull
  public final ImageView ivPlayerLevel;

  @NonNull
  public final ImageView ivVs;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Declared as ConstraintLayout, so bind's cast requires the view with ID rl_content to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final RelativeLayout rlMatchOpponent;

  @NonNull
  public final RelativeLayout rlMatchSelf;

  @NonNull
  public final RelativeLayout rlUserInfo;

  /**
   * A SpinKitView from the spinkit library; the layout must declare that class, or a subclass of
   * it, under spin_kit for the cast in bind to succeed.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvMatchDesc;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final TextView tvOpponentLevel;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvUserLevel;

  private ActivityMatchOpponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivBg,
      @NonNull ImageView ivHeaderUser, @NonNull ImageView ivOpponent,
      @NonNull ImageView ivOpponentLevel, @NonNull ImageView ivPlayerLevel,
      @NonNull ImageView ivVs, @NonNull RelativeLayout rlBg, @NonNull ConstraintLayout rlContent,
      @NonNull RelativeLayout rlLevel, @NonNull RelativeLayout rlMatchOpponent,
      @NonNull RelativeLayout rlMatchSelf, @NonNull RelativeLayout rlUserInfo,
      @NonNull SpinKitView spinKit, @NonNull TextView tvMatchDesc, @NonNull TextView tvNameUser,
      @NonNull TextView tvOpponentLevel, @NonNull TextView tvPlayerName,
      @NonNull TextView tvUserLevel) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivBg = ivBg;
    this.ivHeaderUser = ivHeaderUser;
    this.ivOpponent = ivOpponent;
    this.ivOpponentLevel = ivOpponentLevel;
    this.ivPlayerLevel = ivPlayerLevel;
    this.ivVs = ivVs;
    this.rlBg = rlBg;
    this.rlContent = rlContent;
    this.rlLevel = rlLevel;
    this.rlMatchOpponent = rlMatchOpponent;
    this.rlMatchSelf = rlMatchSelf;
    this.rlUserInfo = rlUserInfo;
    this.spinKit = spinKit;
    this.tvMatchDesc = tvMatchDesc;
    this.tvNameUser = tvNameUser;
    this.tvOpponentLevel = tvOpponentLevel;
    this.tvPlayerName = tvPlayerName;
    this.tvUserLevel = tvUserLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchOpponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root, the same as calling the three-argument form with a null parent and
    // no attach.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below
   * dereferences it.
   */
  @NonNull
  public static ActivityMatchOpponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so the inflater never attaches the root itself;
    // giving parent still lets it derive the root's layout params.
    View root = inflater.inflate(R.layout.activity_match_opponent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a failed bind can leave the root already inside parent
    // while no binding is returned.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all nineteen IDs; the order of the
   * lookups below decides which ID is reported when several are missing.
   */
  @NonNull
  public static ActivityMatchOpponentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes its ID to id before searching, so a break out of this block carries the
    // ID that failed.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_headerUser;
      ImageView ivHeaderUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderUser == null) {
        break missingId;
      }

      id = R.id.iv_opponent;
      ImageView ivOpponent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOpponent == null) {
        break missingId;
      }

      id = R.id.iv_opponentLevel;
      ImageView ivOpponentLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOpponentLevel == null) {
        break missingId;
      }

      id = R.id.iv_playerLevel;
      ImageView ivPlayerLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerLevel == null) {
        break missingId;
      }

      id = R.id.iv_vs;
      ImageView ivVs = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // If the view exists but has another type, this cast throws ClassCastException instead of
      // breaking out; only an absent view leads to the missing-ID message.
      ConstraintLayout rlContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RelativeLayout rlLevel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.rl_matchOpponent;
      RelativeLayout rlMatchOpponent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMatchOpponent == null) {
        break missingId;
      }

      id = R.id.rl_matchSelf;
      RelativeLayout rlMatchSelf = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMatchSelf == null) {
        break missingId;
      }

      id = R.id.rl_userInfo;
      RelativeLayout rlUserInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_matchDesc;
      TextView tvMatchDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDesc == null) {
        break missingId;
      }

      id = R.id.tv_nameUser;
      TextView tvNameUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      id = R.id.tv_opponentLevel;
      TextView tvOpponentLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpponentLevel == null) {
        break missingId;
      }

      id = R.id.tv_playerName;
      TextView tvPlayerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_userLevel;
      TextView tvUserLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; in this file the root cast happens only
      // here, so a root that is not a ConstraintLayout fails only after every child check has
      // passed.
      return new ActivityMatchOpponentBinding((ConstraintLayout) rootView, fragmentContainer, ivBg,
          ivHeaderUser, ivOpponent, ivOpponentLevel, ivPlayerLevel, ivVs, rlBg, rlContent, rlLevel,
          rlMatchOpponent, rlMatchSelf, rlUserInfo, spinKit, tvMatchDesc, tvNameUser,
          tvOpponentLevel, tvPlayerName, tvUserLevel);
    }
    // For example, with iv_vs and tv_userLevel both absent, the lookups stop at iv_vs, so only its
    // full resource name in package:type/entry form appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
