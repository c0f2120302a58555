/*
 * Gives typed access to the tv_blocks text view of the layout_item layout under its RelativeLayout
 * root. Both inflate overloads end in bind, which performs the lookup, so every instance holds a
 * found, non-null view.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBlocks;

  private LayoutItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBlocks) {
    this.rootView = rootView;
    this.tvBlocks = tvBlocks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item, parent, false);
    // attachToParent true with a null parent fails here, since addView is called on parent without
    // a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_blocks;
      // The search covers descendants of rootView but not rootView itself, so the root cannot
      // satisfy this id. The cast throws ClassCastException if a view with that id is not a
      // TextView.
      TextView tvBlocks = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_blocks);
      if (tvBlocks == null) {
        break missingId;
      }

      return new LayoutItemBinding((RelativeLayout) rootView, tvBlocks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
