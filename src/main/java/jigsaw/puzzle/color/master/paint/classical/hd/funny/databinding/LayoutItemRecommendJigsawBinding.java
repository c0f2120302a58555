/*
 * Binds the jigsaw recommend item: a ConstraintLayout root holding a Lottie loading animation, two
 * ImageViews and a RelativeLayout named rl. inflate expands the layout resource and delegates to
 * bind, which resolves the four children in a fixed order and returns the holder only when each is
 * present. Any gap stops the search and raises a NullPointerException carrying that child's
 * resource name, so the public fields are never null.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutItemRecommendJigsawBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a root that is not a ConstraintLayout makes bind throw
   * ClassCastException after the child lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView layoutVideo;

  @NonNull
  public final RelativeLayout rl;

  private LayoutItemRecommendJigsawBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLoading, @NonNull ImageView imageView,
      @NonNull ImageView layoutVideo, @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.animLoading = animLoading;
    this.imageView = imageView;
    this.layoutVideo = layoutVideo;
    this.rl = rl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecommendJigsawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether addView runs, since the inflater itself never attaches.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutItemRecommendJigsawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_recommend_jigsaw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommendJigsawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for reporting. If rl alone is missing, the first three lookups pass, id
    // ends as R.id.rl, and the message names rl.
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

      id = R.id.rl;
      RelativeLayout rl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      return new LayoutItemRecommendJigsawBinding((ConstraintLayout) rootView, animLoading,
          imageView, layoutVideo, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
