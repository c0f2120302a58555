/*
 * Binds the long-click delete item: a RelativeLayout root holding a delete ImageView. inflate
 * expands the layout resource and passes it to bind, which finds the icon by id and builds the
 * holder, or throws NullPointerException naming the id when the icon is absent.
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

public final class LayoutItemLongClickDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Same object as the root returned by getRoot: two fields, one view.
   */
  @NonNull
  public final RelativeLayout layoutLongClickItem;

  private LayoutItemLongClickDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout layoutLongClickItem) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.layoutLongClickItem = layoutLongClickItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLongClickDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static LayoutItemLongClickDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_long_click_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLongClickDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root itself fills this role instead of a child lookup, so this step cannot fail and
      // leaves id unchanged. The only id that can appear in the error message is iv_delete.
      RelativeLayout layoutLongClickItem = (RelativeLayout) rootView;

      return new LayoutItemLongClickDeleteBinding((RelativeLayout) rootView, ivDelete,
          layoutLongClickItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
