/*
 * Binds the layout_popup_paint_bg_setting resource to eight typed views under a LinearLayout root,
 * among them a RecyclerView, a SwitchCompat and a ShapeLinearLayout. inflate builds the tree and
 * hands it to bind, which checks the ids in the order the fields are declared. It returns the
 * binding only when all eight resolve. The first id that resolves to null ends the search with a
 * NullPointerException naming that id's resource.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutPopupPaintBgSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDropTop;

  @NonNull
  public final ImageView ivSound;

  /**
   * A plain View with no narrower type, so a view of any class carrying R.id.line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSound;

  /**
   * Only the view is held here; no adapter or layout manager is set in this class, so the caller
   * must supply both before the list shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLinearLayout sll;

  @NonNull
  public final SwitchCompat swSound;

  @NonNull
  public final TextView tvSound;

  private LayoutPopupPaintBgSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDropTop, @NonNull ImageView ivSound, @NonNull View line,
      @NonNull LinearLayout llSound, @NonNull RecyclerView recyclerView,
      @NonNull ShapeLinearLayout sll, @NonNull SwitchCompat swSound, @NonNull TextView tvSound) {
    this.rootView = rootView;
    this.ivDropTop = ivDropTop;
    this.ivSound = ivSound;
    this.line = line;
    this.llSound = llSound;
    this.recyclerView = recyclerView;
    this.sll = sll;
    this.swSound = swSound;
    this.tvSound = tvSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupPaintBgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupPaintBgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root rather than parent; attachment is done
    // separately below when asked for.
    View root = inflater.inflate(R.layout.layout_popup_paint_bg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupPaintBgSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_drop_top;
      ImageView ivDropTop = ViewBindings.findChildViewById(rootView, R.id.iv_drop_top);
      if (ivDropTop == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, R.id.iv_sound);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.line;
      // The generic lookup resolves to View here, so this step never fails on type, unlike the
      // typed lookups around it.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout llSound = ViewBindings.findChildViewById(rootView, R.id.ll_sound);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sll;
      ShapeLinearLayout sll = ViewBindings.findChildViewById(rootView, R.id.sll);
      if (sll == null) {
        break missingId;
      }

      id = R.id.sw_sound;
      // A view with this id that is not a SwitchCompat makes the assignment throw
      // ClassCastException rather than reach the missing-id report.
      SwitchCompat swSound = ViewBindings.findChildViewById(rootView, R.id.sw_sound);
      if (swSound == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, R.id.tv_sound);
      if (tvSound == null) {
        break missingId;
      }

      return new LayoutPopupPaintBgSettingBinding((LinearLayout) rootView, ivDropTop, ivSound,
          line, llSound, recyclerView, sll, swSound, tvSound);
    }
    // For example, if the first six ids resolve but sw_sound is null, id is R.id.sw_sound here.
    // The message then names sw_sound, and tv_sound is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
