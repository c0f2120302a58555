/*
 * Binds the 21 required child views of the activity_player_info_2 layout, under a ConstraintLayout
 * root, to final public fields. Either inflate overload builds the tree, optionally adds it to a
 * parent, and then hands it to bind. bind looks up every view in a fixed order and returns a
 * binding only when all of them are found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id. Each field is then fixed for the life of the binding.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityPlayerInfo2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so callers have to cast it before using any widget-specific method.
   */
  @NonNull
  public final View dotHeader;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLevelBig;

  @NonNull
  public final ImageView ivLevelCurrent;

  @NonNull
  public final ImageView ivLevelNext;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llSeason;

  @NonNull
  public final ProgressBar pbCard;

  @NonNull
  public final RelativeLayout rlSeasonCurrent;

  /**
   * tvIvEditHeader and tvIvEditName are ImageViews despite their prefix. They are looked up by the
   * ids tv_ivEditHeader and tv_ivEditName.
   */
  @NonNull
  public final ImageView tvIvEditHeader;

  @NonNull
  public final ImageView tvIvEditName;

  /**
   * Read from id tv_levelCurrent. ActivityPlayerInfoBinding fills its field of the same name from
   * id tvLevelCurrent instead, so the two layouts cannot swap ids.
   */
  @NonNull
  public final TextView tvLevelCurrent;

  @NonNull
  public final TextView tvLevelNext;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSeasoTotal;

  @NonNull
  public final TextView tvSeasonCurrent;

  /**
   * Private, so instances come only from bind, and only after every argument has been checked
   * non-null.
   */
  private ActivityPlayerInfo2Binding(@NonNull ConstraintLayout rootView, @NonNull View dotHeader,
      @NonNull FrameLayout frameContent, @NonNull ImageView ivBack, @NonNull ImageView ivDropDown,
      @NonNull ImageView ivHeader, @NonNull ImageView ivLevelBig, @NonNull ImageView ivLevelCurrent,
      @NonNull ImageView ivLevelNext, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llNickName, @NonNull LinearLayout llSeason, @NonNull ProgressBar pbCard,
      @NonNull RelativeLayout rlSeasonCurrent, @NonNull ImageView tvIvEditHeader,
      @NonNull ImageView tvIvEditName, @NonNull TextView tvLevelCurrent,
      @NonNull TextView tvLevelNext, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvSeasoTotal, @NonNull TextView tvSeasonCurrent) {
    this.rootView = rootView;
    this.dotHeader = dotHeader;
    this.frameContent = frameContent;
    this.ivBack = ivBack;
    this.ivDropDown = ivDropDown;
    this.ivHeader = ivHeader;
    this.ivLevelBig = ivLevelBig;
    this.ivLevelCurrent = ivLevelCurrent;
    this.ivLevelNext = ivLevelNext;
    this.llCard = llCard;
    this.llNickName = llNickName;
    this.llSeason = llSeason;
    this.pbCard = pbCard;
    this.rlSeasonCurrent = rlSeasonCurrent;
    this.tvIvEditHeader = tvIvEditHeader;
    this.tvIvEditName = tvIvEditName;
    this.tvLevelCurrent = tvLevelCurrent;
    this.tvLevelNext = tvLevelNext;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvSeasoTotal = tvSeasoTotal;
    this.tvSeasonCurrent = tvSeasonCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root below keeps it from being added
    // twice. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_player_info_2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerInfo2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block has two exits. A full set of non-null views reaches the return, while any
    // null breaks out to the throw with id left at the failed lookup.
    missingId: {
      // When several views are missing, only the first in this order is reported.
      id = R.id.dot_header;
      // findChildViewById searches the children of rootView, so an id placed on the root itself is
      // not found here.
      View dotHeader = ViewBindings.findChildViewById(rootView, R.id.dot_header);
      if (dotHeader == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, R.id.frameContent);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dropDown;
      ImageView ivDropDown = ViewBindings.findChildViewById(rootView, R.id.iv_dropDown);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, R.id.iv_header);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_levelBig;
      ImageView ivLevelBig = ViewBindings.findChildViewById(rootView, R.id.iv_levelBig);
      if (ivLevelBig == null) {
        break missingId;
      }

      id = R.id.iv_levelCurrent;
      ImageView ivLevelCurrent = ViewBindings.findChildViewById(rootView, R.id.iv_levelCurrent);
      if (ivLevelCurrent == null) {
        break missingId;
      }

      id = R.id.iv_levelNext;
      ImageView ivLevelNext = ViewBindings.findChildViewById(rootView, R.id.iv_levelNext);
      if (ivLevelNext == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, R.id.ll_card);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_nickName;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, R.id.ll_nickName);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.ll_season;
      LinearLayout llSeason = ViewBindings.findChildViewById(rootView, R.id.ll_season);
      if (llSeason == null) {
        break missingId;
      }

      id = R.id.pb_card;
      ProgressBar pbCard = ViewBindings.findChildViewById(rootView, R.id.pb_card);
      if (pbCard == null) {
        break missingId;
      }

      id = R.id.rl_seasonCurrent;
      RelativeLayout rlSeasonCurrent = ViewBindings.findChildViewById(rootView, R.id.rl_seasonCurrent);
      if (rlSeasonCurrent == null) {
        break missingId;
      }

      id = R.id.tv_ivEditHeader;
      ImageView tvIvEditHeader = ViewBindings.findChildViewById(rootView, R.id.tv_ivEditHeader);
      if (tvIvEditHeader == null) {
        break missingId;
      }

      id = R.id.tv_ivEditName;
      ImageView tvIvEditName = ViewBindings.findChildViewById(rootView, R.id.tv_ivEditName);
      if (tvIvEditName == null) {
        break missingId;
      }

      id = R.id.tv_levelCurrent;
      TextView tvLevelCurrent = ViewBindings.findChildViewById(rootView, R.id.tv_levelCurrent);
      if (tvLevelCurrent == null) {
        break missingId;
      }

      id = R.id.tv_levelNext;
      TextView tvLevelNext = ViewBindings.findChildViewById(rootView, R.id.tv_levelNext);
      if (tvLevelNext == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_seasoTotal;
      TextView tvSeasoTotal = ViewBindings.findChildViewById(rootView, R.id.tv_seasoTotal);
      if (tvSeasoTotal == null) {
        break missingId;
      }

      id = R.id.tv_seasonCurrent;
      TextView tvSeasonCurrent = ViewBindings.findChildViewById(rootView, R.id.tv_seasonCurrent);
      if (tvSeasonCurrent == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several arguments share a
      // type, so a swap would still compile.
      return new ActivityPlayerInfo2Binding((ConstraintLayout) rootView, dotHeader, frameContent,
          ivBack, ivDropDown, ivHeader, ivLevelBig, ivLevelCurrent, ivLevelNext, llCard, llNickName,
          llSeason, pbCard, rlSeasonCurrent, tvIvEditHeader, tvIvEditName, tvLevelCurrent,
          tvLevelNext, tvName, tvProgress, tvSeasoTotal, tvSeasonCurrent);
    }
    // For example, if tv_name is missing, the seventeen earlier lookups succeed and id holds
    // R.id.tv_name. The message then ends with package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through either inflate overload to the caller
    // unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
