/*
 * Binds the layout_dialog_daily_calendar layout, pairing a CalendarView from the
 * com.haibin.calendarview library with a close icon under a RelativeLayout root. The inflate
 * overloads create the tree and hand its root to bind. bind resolves both children by id and
 * throws with the resource name of the first one not found.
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

import com.haibin.calendarview.CalendarView;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutDialogDailyCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivClose;

  private LayoutDialogDailyCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDailyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDailyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root instead of parent, which
    // bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.layout_dialog_daily_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDailyCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.calendarView;
      // The calendar is looked up first, so a layout missing both children reports calendarView
      // rather than iv_close.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, R.id.calendarView);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      // Succeeds only when the root view given to bind is itself a RelativeLayout; any other root
      // type throws ClassCastException.
      return new LayoutDialogDailyCalendarBinding((RelativeLayout) rootView, calendarView, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
