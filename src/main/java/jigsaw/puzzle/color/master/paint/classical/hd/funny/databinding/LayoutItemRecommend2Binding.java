/*
 * Binds the second recommend item layout: a RelativeLayout root holding a Lottie loading animation
 * and two ImageViews. inflate expands the layout resource and delegates to bind, which resolves
 * animLoading, imageView and layoutVideo in that order. It builds the holder only if all three are
 * found. The first absent child ends the lookups and produces a NullPointerException carrying its
 * resource name.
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

public final class LayoutItemRecommend2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as LottieAnimationView, so the view with id anim_loading must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final ImageView imageView;

  /**
   * bind casts the view with id layoutVideo to ImageView, so the layout must declare an ImageView
   * there.
   */
  @NonNull
  public final ImageView layoutVideo;

  private LayoutItemRecommend2Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutItemRecommend2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecommend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_recommend_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommend2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If anim_loading and imageView are both missing, only anim_loading is reported. id is
    // overwritten just before each lookup, and the block exits at the first null.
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

      return new LayoutItemRecommend2Binding((RelativeLayout) rootView, animLoading, imageView,
          layoutVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
