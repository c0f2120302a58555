/*
 * Binds the fragment_library_list_new layout, with a RelativeLayout root, an iv_back2Top image and
 * a RecyclerView, into final typed fields; its lookups match those of the fragment_library_list
 * binding, and only the inflated layout differs. Both inflate overloads end in bind, which can
 * also be called with a root inflated elsewhere. bind checks iv_back2Top and then recyclerView,
 * and throws NullPointerException on the first one that is absent.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class FragmentLibraryListNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack2Top;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLibraryListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack2Top, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack2Top = ivBack2Top;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflating.
   */
  @NonNull
  public static FragmentLibraryListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_library_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryListNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves the missing view's id here for the error
    // message.
    int id;
    missingId: {
      id = R.id.iv_back2Top;
      ImageView ivBack2Top = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back2Top);
      if (ivBack2Top == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentLibraryListNewBinding((RelativeLayout) rootView, ivBack2Top, recyclerView);
    }
    // For example, with iv_back2Top present and recyclerView absent, id is R.id.recyclerView and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
