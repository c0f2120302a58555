/*
 * Binds the fragment_home layout: nine plain child views plus an included section exposed as its
 * own LayoutGoldLayoutBinding. bind looks each entry up in declaration order and updates id before
 * every lookup, so an early break leaves the missing id for the exception message. The gold
 * section is first found as a plain View and then passed to LayoutGoldLayoutBinding.bind, so
 * callers reach its children through layoutGold. Both inflate overloads inflate detached and
 * finish in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import net.lucode.hackware.magicindicator.MagicIndicator;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Nested binding built from the view found under R.id.layoutGold; that section's children are
   * reached as layoutGold's own fields.
   */
  @NonNull
  public final LayoutGoldLayoutBinding layoutGold;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeader,
      @NonNull ImageView ivSetting,
      @NonNull LayoutGoldLayoutBinding layoutGold,
      @NonNull LinearLayout llUpdate,
      @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvLogin,
      @NonNull TextView tvLoginDesc,
      @NonNull TextView tvName,
      @NonNull TextView tvUpdateTime,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivSetting = ivSetting;
    this.layoutGold = layoutGold;
    this.llUpdate = llUpdate;
    this.magicIndicator = magicIndicator;
    this.tvLogin = tvLogin;
    this.tvLoginDesc = tvLoginDesc;
    this.tvName = tvName;
    this.tvUpdateTime = tvUpdateTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layoutGold;
      // The include is looked up as a plain View, since only the nested binding needs its concrete
      // type.
      View layoutGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutGold == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before ll_update and the
      // later views are checked; the constructor receives this binding, not the raw View.
      LayoutGoldLayoutBinding binding_layoutGold = LayoutGoldLayoutBinding.bind(layoutGold);

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_loginDesc;
      TextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_updateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All ten required entries were found at this point; the root cast expects a
      // ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ivHeader, ivSetting, binding_layoutGold, llUpdate, magicIndicator, tvLogin, tvLoginDesc, tvName, tvUpdateTime, viewPager);
    }
    // id names the first entry that was missing; for example, it is R.id.tv_name when the first
    // seven lookups succeeded but tv_name did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
