/*
 * Gives typed access to the single PuzzleImageView of the layout_img layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and call bind, which looks the image view
 * up by the imageView id and wraps both in an instance; getRoot returns that root.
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

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.PuzzleImageView;

public final class LayoutImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PuzzleImageView imageView;

  private LayoutImgBinding(@NonNull RelativeLayout rootView, @NonNull PuzzleImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. Attaching here would make inflate return the
    // parent rather than the RelativeLayout that bind casts.
    View root = inflater.inflate(R.layout.layout_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      PuzzleImageView imageView = (PuzzleImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
      // A missing child skips the constructor and falls through to the exception below, naming
      // R.id.imageView.
      if (imageView == null) {
        break missingId;
      }

      return new LayoutImgBinding((RelativeLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
