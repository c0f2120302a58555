/*
 * Collects the twenty-two required child views of the activity_subscription layout, plus its
 * RelativeLayout root, into final fields. Creation goes from inflate to bind to the private
 * constructor. bind looks up each id under the root, stops at the first null and throws with that
 * id's name. Only when all are present does it cast the root and build the object. Most fields
 * come in Weekly, Monthly and Yearly triples: a RelativeLayout item plus day-description, price,
 * price-title and tip TextViews, each looked up separately.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot, typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as android.widget.Button, so the view with id btn_sub must be a Button or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnSub;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStatus;

  /**
   * RelativeLayout, like the root. Each is found by its own id, so it may sit at any depth below
   * the root.
   */
  @NonNull
  public final RelativeLayout llItemMonthly;

  @NonNull
  public final RelativeLayout llItemWeekly;

  @NonNull
  public final RelativeLayout llItemYearly;

  @NonNull
  public final LinearLayout llVipStatus;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Every view in these suffixed groups is required. A layout that drops only tv_tip_yearly, say,
   * still fails to bind.
   */
  @NonNull
  public final TextView tvDayDescMonthly;

  @NonNull
  public final TextView tvDayDescWeekly;

  @NonNull
  public final TextView tvDayDescYearly;

  /**
   * Bound from R.id.tv_descBottom, a camel-case id, unlike the tv_desc_bottom id that
   * ActivitySubscription2Binding looks up for a field of the same name.
   */
  @NonNull
  public final TextView tvDescBottom;

  @NonNull
  public final TextView tvPriceMonthly;

  @NonNull
  public final TextView tvPriceTitleMonthly;

  @NonNull
  public final TextView tvPriceTitleWeekly;

  @NonNull
  public final TextView tvPriceTitleYearly;

  @NonNull
  public final TextView tvPriceWeekly;

  @NonNull
  public final TextView tvPriceYearly;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTipMonthly;

  @NonNull
  public final TextView tvTipWeekly;

  @NonNull
  public final TextView tvTipYearly;

  /**
   * Takes all twenty-three views in field-name order. Every parameter is a View subtype and many
   * are TextView, so a swapped argument would still compile. Any change here must keep the call in
   * bind in the same order.
   */
  private ActivitySubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSub,
      @NonNull ImageView ivBack, @NonNull ImageView ivStatus, @NonNull RelativeLayout llItemMonthly,
      @NonNull RelativeLayout llItemWeekly, @NonNull RelativeLayout llItemYearly,
      @NonNull LinearLayout llVipStatus, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDayDescMonthly, @NonNull TextView tvDayDescWeekly,
      @NonNull TextView tvDayDescYearly, @NonNull TextView tvDescBottom,
      @NonNull TextView tvPriceMonthly, @NonNull TextView tvPriceTitleMonthly,
      @NonNull TextView tvPriceTitleWeekly, @NonNull TextView tvPriceTitleYearly,
      @NonNull TextView tvPriceWeekly, @NonNull TextView tvPriceYearly, @NonNull TextView tvStatus,
      @NonNull TextView tvTipMonthly, @NonNull TextView tvTipWeekly, @NonNull TextView tvTipYearly) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.ivBack = ivBack;
    this.ivStatus = ivStatus;
    this.llItemMonthly = llItemMonthly;
    this.llItemWeekly = llItemWeekly;
    this.llItemYearly = llItemYearly;
    this.llVipStatus = llVipStatus;
    this.recyclerView = recyclerView;
    this.tvDayDescMonthly = tvDayDescMonthly;
    this.tvDayDescWeekly = tvDayDescWeekly;
    this.tvDayDescYearly = tvDayDescYearly;
    this.tvDescBottom = tvDescBottom;
    this.tvPriceMonthly = tvPriceMonthly;
    this.tvPriceTitleMonthly = tvPriceTitleMonthly;
    this.tvPriceTitleWeekly = tvPriceTitleWeekly;
    this.tvPriceTitleYearly = tvPriceTitleYearly;
    this.tvPriceWeekly = tvPriceWeekly;
    this.tvPriceYearly = tvPriceYearly;
    this.tvStatus = tvStatus;
    this.tvTipMonthly = tvTipMonthly;
    this.tvTipWeekly = tvTipWeekly;
    this.tvTipYearly = tvTipYearly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no LayoutParams for the root, so it comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so inflate returns the layout root, not the parent. bind needs
    // that root for its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // Callers asking to attach must supply a parent: a null parent here throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Set just before every lookup, so when control breaks out of the block it names the id that
    // came back null.
    int id;
    // Lookups run in field-name order. If tv_price_monthly and tv_status were both absent, the
    // block exits at tv_price_monthly, the earlier of the two, and tv_status is never looked up.
    missingId: {
      id = R.id.btn_sub;
      Button btnSub = ViewBindings.findChildViewById(rootView, R.id.btn_sub);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, R.id.iv_status);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_itemMonthly;
      // Each lookup searches the full tree below rootView, so nested views are found directly by
      // id without walking through their containers.
      RelativeLayout llItemMonthly = ViewBindings.findChildViewById(rootView, R.id.ll_itemMonthly);
      if (llItemMonthly == null) {
        break missingId;
      }

      id = R.id.ll_itemWeekly;
      RelativeLayout llItemWeekly = ViewBindings.findChildViewById(rootView, R.id.ll_itemWeekly);
      if (llItemWeekly == null) {
        break missingId;
      }

      id = R.id.ll_itemYearly;
      RelativeLayout llItemYearly = ViewBindings.findChildViewById(rootView, R.id.ll_itemYearly);
      if (llItemYearly == null) {
        break missingId;
      }

      id = R.id.ll_vip_status;
      LinearLayout llVipStatus = ViewBindings.findChildViewById(rootView, R.id.ll_vip_status);
      if (llVipStatus == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_day_desc_monthly;
      TextView tvDayDescMonthly = ViewBindings.findChildViewById(rootView, R.id.tv_day_desc_monthly);
      if (tvDayDescMonthly == null) {
        break missingId;
      }

      id = R.id.tv_day_desc_weekly;
      TextView tvDayDescWeekly = ViewBindings.findChildViewById(rootView, R.id.tv_day_desc_weekly);
      if (tvDayDescWeekly == null) {
        break missingId;
      }

      id = R.id.tv_day_desc_yearly;
      TextView tvDayDescYearly = ViewBindings.findChildViewById(rootView, R.id.tv_day_desc_yearly);
      if (tvDayDescYearly == null) {
        break missingId;
      }

      id = R.id.tv_descBottom;
      TextView tvDescBottom = ViewBindings.findChildViewById(rootView, R.id.tv_descBottom);
      if (tvDescBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_monthly;
      TextView tvPriceMonthly = ViewBindings.findChildViewById(rootView, R.id.tv_price_monthly);
      if (tvPriceMonthly == null) {
        break missingId;
      }

      id = R.id.tv_priceTitleMonthly;
      // Ids here mix underscore and camel-case styles, as in tv_price_monthly next to
      // tv_priceTitleMonthly. Each must match the layout's id exactly, or the lookup returns null
      // and bind throws.
      TextView tvPriceTitleMonthly = ViewBindings.findChildViewById(rootView, R.id.tv_priceTitleMonthly);
      if (tvPriceTitleMonthly == null) {
        break missingId;
      }

      id = R.id.tv_priceTitleWeekly;
      TextView tvPriceTitleWeekly = ViewBindings.findChildViewById(rootView, R.id.tv_priceTitleWeekly);
      if (tvPriceTitleWeekly == null) {
        break missingId;
      }

      id = R.id.tv_priceTitleYearly;
      TextView tvPriceTitleYearly = ViewBindings.findChildViewById(rootView, R.id.tv_priceTitleYearly);
      if (tvPriceTitleYearly == null) {
        break missingId;
      }

      id = R.id.tv_price_weekly;
      TextView tvPriceWeekly = ViewBindings.findChildViewById(rootView, R.id.tv_price_weekly);
      if (tvPriceWeekly == null) {
        break missingId;
      }

      id = R.id.tv_price_yearly;
      TextView tvPriceYearly = ViewBindings.findChildViewById(rootView, R.id.tv_price_yearly);
      if (tvPriceYearly == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip_monthly;
      TextView tvTipMonthly = ViewBindings.findChildViewById(rootView, R.id.tv_tip_monthly);
      if (tvTipMonthly == null) {
        break missingId;
      }

      id = R.id.tv_tip_weekly;
      TextView tvTipWeekly = ViewBindings.findChildViewById(rootView, R.id.tv_tip_weekly);
      if (tvTipWeekly == null) {
        break missingId;
      }

      id = R.id.tv_tip_yearly;
      TextView tvTipYearly = ViewBindings.findChildViewById(rootView, R.id.tv_tip_yearly);
      if (tvTipYearly == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast then requires the root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ActivitySubscriptionBinding((RelativeLayout) rootView, btnSub, ivBack, ivStatus,
          llItemMonthly, llItemWeekly, llItemYearly, llVipStatus, recyclerView, tvDayDescMonthly,
          tvDayDescWeekly, tvDayDescYearly, tvDescBottom, tvPriceMonthly, tvPriceTitleMonthly,
          tvPriceTitleWeekly, tvPriceTitleYearly, tvPriceWeekly, tvPriceYearly, tvStatus,
          tvTipMonthly, tvTipWeekly, tvTipYearly);
    }
    // getResourceName yields the package:type/entry form of the failed id, which is appended to a
    // fixed prefix for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
