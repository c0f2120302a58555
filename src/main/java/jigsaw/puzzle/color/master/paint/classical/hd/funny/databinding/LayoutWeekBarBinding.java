/*
 * Binds the layout_week_bar layout, which has no views that code needs by id, so the binding keeps
 * only a root view.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call adds the layout's views to parent, which is why
    // the parent itself, not a new view, becomes the binding's root.
    inflater.inflate(R.layout.layout_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWeekBarBinding(rootView);
  }
}
