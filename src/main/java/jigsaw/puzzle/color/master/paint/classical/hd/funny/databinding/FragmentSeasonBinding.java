/*
 * Holds typed references to the views of the fragment_season layout: a Banner and four included
 * item sections, each wrapped in its own LayoutSeasonItemBinding. Both inflate overloads end in
 * bind, which looks up every required child by id, wraps the four item views, and only then calls
 * the private constructor, so a returned instance never has a null field. A missing child stops
 * binding with a NullPointerException naming that id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class FragmentSeasonBinding implements ViewBinding {
  /**
   * The layout root; bind casts the passed view to LinearLayout, so a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * The four item fields hold nested bindings built over the views with ids item_1 to item_4, not
   * the views themselves.
   */
  @NonNull
  public final LayoutSeasonItemBinding item1;

  @NonNull
  public final LayoutSeasonItemBinding item2;

  @NonNull
  public final LayoutSeasonItemBinding item3;

  @NonNull
  public final LayoutSeasonItemBinding item4;

  private FragmentSeasonBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LayoutSeasonItemBinding item1, @NonNull LayoutSeasonItemBinding item2,
      @NonNull LayoutSeasonItemBinding item3, @NonNull LayoutSeasonItemBinding item4) {
    this.rootView = rootView;
    this.banner = banner;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // and attaching separately when asked keeps both paths handing the same root to bind. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.item_1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Each item is wrapped right after its lookup, so any exception from
      // LayoutSeasonItemBinding.bind escapes before the later items are checked.
      LayoutSeasonItemBinding binding_item1 = LayoutSeasonItemBinding.bind(item1);

      id = R.id.item_2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      LayoutSeasonItemBinding binding_item2 = LayoutSeasonItemBinding.bind(item2);

      id = R.id.item_3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      LayoutSeasonItemBinding binding_item3 = LayoutSeasonItemBinding.bind(item3);

      id = R.id.item_4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      LayoutSeasonItemBinding binding_item4 = LayoutSeasonItemBinding.bind(item4);

      return new FragmentSeasonBinding((LinearLayout) rootView, banner, binding_item1, binding_item2,
          binding_item3, binding_item4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
