/*
 * Binds the four child views of the activity_native_ads_test layout, under a LinearLayout root, to
 * final fields so callers need no lookups of their own. Both inflate overloads build the tree and
 * pass it to bind, and bind can also be called directly on a tree the caller already holds. bind
 * throws a NullPointerException naming the first required view it cannot find.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityNativeAdsTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final Button btnLoad;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityNativeAdsTestBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull Button btnLoad, @NonNull Button btnShow,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnLoad = btnLoad;
    this.btnShow = btnShow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeAdsTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeAdsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the tree, while parent still supplies layout
    // parameters. Attaching happens only in the next step, so the root is added once.
    View root = inflater.inflate(R.layout.activity_native_ads_test, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeAdsTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ad_layout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, R.id.ad_layout);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_load;
      Button btnLoad = ViewBindings.findChildViewById(rootView, R.id.btn_load);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.btn_show;
      Button btnShow = ViewBindings.findChildViewById(rootView, R.id.btn_show);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. The lookups above search only its
      // children, never the root.
      return new ActivityNativeAdsTestBinding((LinearLayout) rootView, adLayout, btnLoad, btnShow,
          recyclerView);
    }
    // For example, if btn_load is absent, id still holds R.id.btn_load when the break skips the
    // return, so the message ends with the name in package:id/btn_load form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
