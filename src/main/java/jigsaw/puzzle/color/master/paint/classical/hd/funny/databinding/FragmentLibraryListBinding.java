/*
 * Binds the fragment_library_list layout into final typed fields: a RelativeLayout root holding
 * the iv_back2Top image and a RecyclerView. The inflate overloads inflate the layout, add it to a
 * parent if asked, and pass the root to bind, which can also be called on its own with an existing
 * root. bind checks iv_back2Top first and recyclerView second, and throws on the first one that is
 * absent.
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

public final class FragmentLibraryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack2Top;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLibraryListBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentLibraryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added with
   * parent.addView; the inflater itself never attaches the root.
   */
  @NonNull
  public static FragmentLibraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_library_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a root that contains recyclerView but not iv_back2Top throws NullPointerException
   * naming iv_back2Top. That id is checked first, so recyclerView is never looked up.
   */
  @NonNull
  public static FragmentLibraryListBinding bind(@NonNull View rootView) {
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

      // A root that is not a RelativeLayout fails this cast, but only after both lookups have
      // succeeded.
      return new FragmentLibraryListBinding((RelativeLayout) rootView, ivBack2Top, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
