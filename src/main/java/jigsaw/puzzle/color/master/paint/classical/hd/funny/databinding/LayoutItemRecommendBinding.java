/*
 * Binds the recommend item layout to a holder with the RelativeLayout root, a Lottie loading
 * animation and two ImageViews. inflate expands the layout resource, optionally attaches it, then
 * calls bind; bind may also be used on a tree inflated elsewhere. Its three lookups run in fixed
 * order, and the holder is built only after all succeed. Otherwise a NullPointerException names
 * the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutItemRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView layoutVideo;

  private LayoutItemRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animLoading, @NonNull ImageView imageView,
      @NonNull ImageView layoutVideo) {
    this.rootView = rootView;
    this.animLoading = animLoading;
    this.imageView = imageView;
    this.layoutVideo = layoutVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach false so the root gets the parent's layout
   * parameters. Adding it afterwards is skipped unless requested, and a null parent with
   * attachToParent true throws at addView.
   */
  @NonNull
  public static LayoutItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with anim_loading present but imageView absent, the second check breaks out while
    // id equals R.id.imageView. The message then names imageView, and layoutVideo is never
    // searched.
    missingId: {
      id = R.id.anim_loading;
      LottieAnimationView animLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animLoading == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      ImageView layoutVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      return new LayoutItemRecommendBinding((RelativeLayout) rootView, animLoading, imageView,
          layoutVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
