/*
 * Binds the activity_test layout, whose RelativeLayout root is exposed both as getRoot and as
 * rlGroup, along with one required TextView found by id. bind throws when that TextView is
 * missing.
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

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final TextView tvGetRandomNo;

  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlGroup,
      @NonNull TextView tvGetRandomNo) {
    this.rootView = rootView;
    this.rlGroup = rlGroup;
    this.tvGetRandomNo = tvGetRandomNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root, which bind then casts and searches.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlGroup is the root view itself rather than a looked-up child, because the id search
      // covers only views below the root. Both fields therefore hold the same object.
      RelativeLayout rlGroup = (RelativeLayout) rootView;

      id = R.id.tv_getRandomNo;
      // This is the only lookup, so tv_getRandomNo is the only id the exception can ever name.
      TextView tvGetRandomNo = ViewBindings.findChildViewById(rootView, R.id.tv_getRandomNo);
      if (tvGetRandomNo == null) {
        break missingId;
      }

      return new ActivityTestBinding((RelativeLayout) rootView, rlGroup, tvGetRandomNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
