/*
 * Binds the layout dialog_fragment_level, whose root is a RelativeLayout and not a
 * ConstraintLayout, together with an ImageView, a LinearLayout and a RecyclerView. inflate creates
 * the hierarchy and passes it to bind. bind looks up the three children and either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * Only bind creates instances, so ivClose, llContent and recyclerView are set together or not at
 * all.
 */
public final class DialogFragmentLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogFragmentLevelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root type here is RelativeLayout, so callers that expect a ConstraintLayout root must
    // not assume it from the other bindings.
    return rootView;
  }

  @NonNull
  public static DialogFragmentLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the return value is the layout's own RelativeLayout root, the
    // view that bind casts.
    View root = inflater.inflate(R.layout.dialog_fragment_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLevelBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The id resource is named recyclerView, so it is referenced as R.id.recyclerView, unlike
      // the snake_case ids above it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new DialogFragmentLevelBinding((RelativeLayout) rootView, ivClose, llContent,
          recyclerView);
    }
    // Example: with recyclerView absent, id ends as R.id.recyclerView and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
