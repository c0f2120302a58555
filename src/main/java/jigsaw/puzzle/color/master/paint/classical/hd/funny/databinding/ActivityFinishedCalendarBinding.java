/*
 * Gives typed access to the views of the activity_finished_calendar layout. inflate builds the
 * layout from its resource and hands the root to bind, which looks up each required child by id in
 * a fixed order and passes them all to the private constructor. bind can also be called alone on a
 * root inflated elsewhere. Every field is final, so the views exposed are the ones found at
 * binding time, and getRoot returns the very view given to bind.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityFinishedCalendarBinding implements ViewBinding {
  /**
   * The layout's top view, and the same object as contentLayout, since bind casts the root itself
   * to fill both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivStamp;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlCenterImg;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityFinishedCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivBg, @NonNull ImageView ivStamp, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlCenterImg, @NonNull TextView tvContinue, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.contentLayout = contentLayout;
    this.ivBg = ivBg;
    this.ivStamp = ivStamp;
    this.llTop = llTop;
    this.rlCenterImg = rlCenterImg;
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishedCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishedCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToParent false so the inflater can use it for the root's
    // layout parameters without adding the root. The explicit addView below does the attaching,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_finished_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishedCalendarBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. When a lookup fails, the labeled block is left
    // with id still naming that view, and the error message after the block reports it.
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The root is not searched for; it serves as contentLayout directly. This cast fails with
      // ClassCastException if the root is not a ConstraintLayout, but only after calendarView has
      // been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_stamp;
      ImageView ivStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivStamp == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_centerImg;
      RelativeLayout rlCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterImg == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFinishedCalendarBinding((ConstraintLayout) rootView, calendarView,
          contentLayout, ivBg, ivStamp, llTop, rlCenterImg, tvContinue, tvDesc, tvTitle);
    }
    // Reached only through a break. For example, if iv_stamp is missing, id is R.id.iv_stamp and
    // the message ends with that resource's full name, of the form package:id/iv_stamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
