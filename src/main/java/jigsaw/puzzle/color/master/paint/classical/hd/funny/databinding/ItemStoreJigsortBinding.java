/*
 * Binds the nine named child views of the item_store_jigsort layout to typed final fields, sharing
 * its ids and field types with the coins and hint item bindings. Either inflate overload builds
 * the view tree and passes the root to bind. bind finds each required child in turn, throws on the
 * first absent one, and otherwise hands all of them to the private constructor. Fields never
 * change after construction.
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

public final class ItemStoreJigsortBinding implements ViewBinding {
  /**
   * bind casts the passed root to RelativeLayout, so the layout's root element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and each field below hold the child with the matching id, for example tvVideo for
   * tv_video. bind rules out null.
   */
  @NonNull
  public final ImageView ivRes;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOff;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvVideo;

  /**
   * The constructor is private, so bind, which has verified every view, is the only caller.
   */
  private ItemStoreJigsortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRes,
      @NonNull RelativeLayout rlBtn, @NonNull TextView tvFree, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceOff, @NonNull TextView tvReward,
      @NonNull TextView tvTimer, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivRes = ivRes;
    this.rlBtn = rlBtn;
    this.tvFree = tvFree;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPriceOff = tvPriceOff;
    this.tvReward = tvReward;
    this.tvTimer = tvTimer;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreJigsortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreJigsortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only informs the root's layout params, and
    // attaching is done by the check below.
    View root = inflater.inflate(R.layout.item_store_jigsort, parent, false);
    // parent must not be null if attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all nine views in a fixed order and returns a binding only if none is missing.
   */
  @NonNull
  public static ItemStoreJigsortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each lookup, so the break leaves the missing view's id. If only
    // tv_video is absent, all eight earlier lookups pass, id ends as R.id.tv_video and the message
    // ends with ":id/tv_video".
    missingId: {
      id = R.id.iv_res;
      // The lookup searches rootView's children and their descendants, not rootView itself.
      ImageView ivRes = ViewBindings.findChildViewById(rootView, R.id.iv_res);
      if (ivRes == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, R.id.rl_btn);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, R.id.tv_free);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_originPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, R.id.tv_originPrice);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_priceOff;
      TextView tvPriceOff = ViewBindings.findChildViewById(rootView, R.id.tv_priceOff);
      if (tvPriceOff == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, R.id.tv_reward);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, R.id.tv_timer);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, R.id.tv_video);
      if (tvVideo == null) {
        break missingId;
      }

      // All nine lookups have succeeded when this line runs.
      return new ItemStoreJigsortBinding((RelativeLayout) rootView, ivRes, rlBtn, tvFree,
          tvOriginPrice, tvPrice, tvPriceOff, tvReward, tvTimer, tvVideo);
    }
    // getResourceName yields the package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
