/*
 * Binds the litem_gifts_match_result layout, whose RelativeLayout root holds two ImageViews and
 * two TextViews that callers reach directly through the public fields. The inflate overloads build
 * the view tree and hand it to bind. Bind looks up each child by id and builds the binding only
 * when every one is found.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LitemGiftsMatchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFraction;

  @NonNull
  public final TextView tvTitle;

  private LitemGiftsMatchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGift, @NonNull ImageView ivIcon, @NonNull TextView tvFraction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivIcon = ivIcon;
    this.tvFraction = tvFraction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LitemGiftsMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LitemGiftsMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is added separately, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.litem_gifts_match_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LitemGiftsMatchResultBinding bind(@NonNull View rootView) {
    // id holds the view that was being looked up when the block is left early
    int id;
    // Lookups run in a fixed order, and the first absent id ends the block. For example, if
    // iv_gift is found but iv_icon is not, id still holds R.id.iv_icon and the message names that
    // resource.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_fraction;
      TextView tvFraction = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fraction);
      if (tvFraction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a RelativeLayout or the cast
      // fails.
      return new LitemGiftsMatchResultBinding((RelativeLayout) rootView, ivGift, ivIcon,
          tvFraction, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
