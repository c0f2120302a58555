/*
 * Binds the item_challenge_level layout, whose LinearLayout root holds a single Button, btnLevel.
 * inflate produces the root and bind fetches the button by id, returning the binding only if it
 * exists and otherwise throwing a NullPointerException that names the id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemChallengeLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLevel;

  /**
   * Private, so bind, which has already checked btnLevel, is the only way to build an instance.
   */
  private ItemChallengeLevelBinding(@NonNull LinearLayout rootView, @NonNull Button btnLevel) {
    this.rootView = rootView;
    this.btnLevel = btnLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView below attaches only on request, and passing true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.item_challenge_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeLevelBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_level;
      Button btnLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnLevel == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, or ClassCastException is
      // thrown after the button was found.
      return new ItemChallengeLevelBinding((LinearLayout) rootView, btnLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
