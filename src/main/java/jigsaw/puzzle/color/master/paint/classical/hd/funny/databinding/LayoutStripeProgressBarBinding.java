/*
 * Holds a RelativeLayout root with two image views resolved by id: a plain ImageView and a
 * RoundCornerImageView. bind looks them up in order and builds the holder, or throws naming the
 * first id not found. The inflate overloads inflate the layout and hand its root to bind.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.RoundCornerImageView;

public final class LayoutStripeProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pBotIv;

  @NonNull
  public final RoundCornerImageView pCoverIv;

  private LayoutStripeProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pBotIv, @NonNull RoundCornerImageView pCoverIv) {
    this.rootView = rootView;
    this.pBotIv = pBotIv;
    this.pCoverIv = pCoverIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStripeProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStripeProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below. With a null parent and a true flag, addView throws.
    View root = inflater.inflate(R.layout.layout_stripe_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStripeProgressBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.p_bot_iv;
      ImageView pBotIv = ViewBindings.findChildViewById(rootView, R.id.p_bot_iv);
      if (pBotIv == null) {
        break missingId;
      }

      id = R.id.p_cover_iv;
      // The custom view type is checked by the assignment's cast. A view with id p_cover_iv that
      // is not a RoundCornerImageView throws ClassCastException here instead of reaching the
      // missing-id path.
      RoundCornerImageView pCoverIv = ViewBindings.findChildViewById(rootView, R.id.p_cover_iv);
      if (pCoverIv == null) {
        break missingId;
      }

      return new LayoutStripeProgressBarBinding((RelativeLayout) rootView, pBotIv, pCoverIv);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
