/*
 * Binds the view_simplify_guide layout: a RelativeLayout root with one required Lottie animation
 * view, exposed as a public field. Both inflate overloads create the tree and pass it to bind,
 * which finds the animation view or throws, naming its resource.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ViewSimplifyGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private ViewSimplifyGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimplifyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimplifyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params in this call. The view is added below, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.view_simplify_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimplifyGuideBinding bind(@NonNull View rootView) {
    // id holds the view that was being looked up when the block is left early
    int id;
    missingId: {
      id = R.id.animation_view;
      // The found view is cast to LottieAnimationView, so the view with id animation_view must be
      // that class or a subclass.
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animation_view);
      if (animationView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new ViewSimplifyGuideBinding((RelativeLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
