/*
 * Holds typed references to the views of the layout_daily_header layout so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called on a root inflated elsewhere. It resolves eleven child views in a
 * fixed order and stores them in final fields of one object. A missing child stops binding with an
 * exception naming its resource, and the root itself must be a ConstraintLayout.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutDailyHeaderBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it already typed as the layout's
   * top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDay;

  @NonNull
  public final ConstraintLayout clLocked;

  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivThumbLocked;

  @NonNull
  public final RelativeLayout rlPbLayout;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private so instances come only from bind, which passes only views it actually found; the
   * fields are final, so a binding points at the same views for its whole life.
   */
  private LayoutDailyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clDay,
      @NonNull ConstraintLayout clLocked, @NonNull ImageView ivFinished,
      @NonNull ImageView ivThumb, @NonNull ImageView ivThumbLocked,
      @NonNull RelativeLayout rlPbLayout, @NonNull TextView tvDay, @NonNull TextView tvDesc,
      @NonNull TextView tvMonth, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clDay = clDay;
    this.clLocked = clLocked;
    this.ivFinished = ivFinished;
    this.ivThumb = ivThumb;
    this.ivThumbLocked = ivThumbLocked;
    this.rlPbLayout = rlPbLayout;
    this.tvDay = tvDay;
    this.tvDesc = tvDesc;
    this.tvMonth = tvMonth;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent; a given
    // parent still supplies suitable layout parameters, and the view is added separately below so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_daily_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup jumps past the return to the throw below, with id still
    // holding the identifier not found. Because the lookups run in this order, only the first
    // absent view is reported; if cl_content and cl_day exist but cl_locked does not, id equals
    // R.id.cl_locked when the block is left.
    missingId: {
      id = R.id.cl_content;
      // The generic result is cast to the declared type, so a view with the right id but the wrong
      // class fails with ClassCastException rather than returning null.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_day;
      ConstraintLayout clDay = ViewBindings.findChildViewById(rootView, R.id.cl_day);
      if (clDay == null) {
        break missingId;
      }

      id = R.id.cl_locked;
      ConstraintLayout clLocked = ViewBindings.findChildViewById(rootView, R.id.cl_locked);
      if (clLocked == null) {
        break missingId;
      }

      id = R.id.iv_finished;
      ImageView ivFinished = ViewBindings.findChildViewById(rootView, R.id.iv_finished);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb_locked;
      ImageView ivThumbLocked = ViewBindings.findChildViewById(rootView, R.id.iv_thumb_locked);
      if (ivThumbLocked == null) {
        break missingId;
      }

      id = R.id.rl_pbLayout;
      RelativeLayout rlPbLayout = ViewBindings.findChildViewById(rootView, R.id.rl_pbLayout);
      if (rlPbLayout == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, R.id.tv_day);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, R.id.tv_month);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException even after all lookups succeed.
      return new LayoutDailyHeaderBinding((ConstraintLayout) rootView, clContent, clDay, clLocked,
          ivFinished, ivThumb, ivThumbLocked, rlPbLayout, tvDay, tvDesc, tvMonth, tvProgress);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // ends with something like ...:id/cl_locked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
