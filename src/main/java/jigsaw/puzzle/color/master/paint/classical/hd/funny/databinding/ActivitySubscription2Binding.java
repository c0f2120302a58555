/*
 * Binds the activity_subscription_2 layout to a holder with fifteen typed child references plus a
 * ConstraintLayout root. Both inflate overloads funnel into bind, and bind is the only caller of
 * the private constructor, so a binding either carries every view or is never created. Three of
 * the children are SubsItemView instances from the app's own view package. They are found by id
 * exactly like the platform widgets.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.SubsItemView;

public final class ActivitySubscription2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clTools;

  /**
   * Declared with the SubsItemView type, so the layout entries with these ids must be that class
   * or a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SubsItemView itemMonth;

  @NonNull
  public final SubsItemView itemWeek;

  @NonNull
  public final SubsItemView itemYear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDescBottom;

  @NonNull
  public final TextView tvSubsDesc;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipDesc;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivitySubscription2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtn, @NonNull ConstraintLayout clTools,
      @NonNull SubsItemView itemMonth, @NonNull SubsItemView itemWeek,
      @NonNull SubsItemView itemYear, @NonNull ImageView ivClose, @NonNull ImageView ivHeader,
      @NonNull ConstraintLayout llContent, @NonNull LinearLayout llItem,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBtn, @NonNull TextView tvDescBottom,
      @NonNull TextView tvSubsDesc, @NonNull TextView tvVip, @NonNull TextView tvVipDesc) {
    this.rootView = rootView;
    this.clBtn = clBtn;
    this.clTools = clTools;
    this.itemMonth = itemMonth;
    this.itemWeek = itemWeek;
    this.itemYear = itemYear;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.llContent = llContent;
    this.llItem = llItem;
    this.recyclerView = recyclerView;
    this.tvBtn = tvBtn;
    this.tvDescBottom = tvDescBottom;
    this.tvSubsDesc = tvSubsDesc;
    this.tvVip = tvVip;
    this.tvVipDesc = tvVipDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscription2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is detached, and the root's layout_ attributes
    // get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscription2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false even when a parent is given, so the returned View is the layout root
    // that bind must inspect. Attaching, if requested, is done by hand on the next line.
    View root = inflater.inflate(R.layout.activity_subscription_2, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscription2Binding bind(@NonNull View rootView) {
    // Updated right before each lookup, so its value at the break is the id that failed.
    int id;
    // The labeled block takes the place of early returns: success returns from inside, and any
    // null breaks out to the shared throw below. A layout missing both iv_header and tv_vip
    // reports iv_header, since it is checked first.
    missingId: {
      id = R.id.cl_btn;
      ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, R.id.cl_btn);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.cl_tools;
      ConstraintLayout clTools = ViewBindings.findChildViewById(rootView, R.id.cl_tools);
      if (clTools == null) {
        break missingId;
      }

      id = R.id.item_month;
      // findChildViewById is generic, so the cast to SubsItemView happens at this assignment
      // rather than inside the lookup.
      SubsItemView itemMonth = ViewBindings.findChildViewById(rootView, R.id.item_month);
      if (itemMonth == null) {
        break missingId;
      }

      id = R.id.item_week;
      SubsItemView itemWeek = ViewBindings.findChildViewById(rootView, R.id.item_week);
      if (itemWeek == null) {
        break missingId;
      }

      id = R.id.item_year;
      SubsItemView itemYear = ViewBindings.findChildViewById(rootView, R.id.item_year);
      if (itemYear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, R.id.iv_header);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, R.id.ll_item);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, R.id.tv_btn);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc_bottom;
      TextView tvDescBottom = ViewBindings.findChildViewById(rootView, R.id.tv_desc_bottom);
      if (tvDescBottom == null) {
        break missingId;
      }

      id = R.id.tv_subs_desc;
      TextView tvSubsDesc = ViewBindings.findChildViewById(rootView, R.id.tv_subs_desc);
      if (tvSubsDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, R.id.tv_vip);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, R.id.tv_vip_desc);
      if (tvVipDesc == null) {
        break missingId;
      }

      // The downcast requires the bound root itself to be a ConstraintLayout. Calling bind on a
      // view of another type throws ClassCastException here, even when all children were found.
      return new ActivitySubscription2Binding((ConstraintLayout) rootView, clBtn, clTools, itemMonth,
          itemWeek, itemYear, ivClose, ivHeader, llContent, llItem, recyclerView, tvBtn,
          tvDescBottom, tvSubsDesc, tvVip, tvVipDesc);
    }
    // The numeric id is mapped back to its resource name, so the error names the view entry rather
    // than an opaque int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
