/*
 * Binds the layout_dialog_edit_user_info layout: a ConstraintLayout root holding a name input,
 * close and header images, a LinearLayout, a RecyclerView, a StrokeTextView and a title text. The
 * inflate overloads produce the view tree and pass its root to bind, which looks up these seven
 * children in a set order. Either the result carries every one of them as a final field, or bind
 * throws on the first absent id, so callers never see a partly bound instance.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.StrokeTextView;

public final class LayoutDialogEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llRecordContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StrokeTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, after every lookup has returned a non-null view.
   */
  private LayoutDialogEditUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etName, @NonNull ImageView ivClose, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llRecordContent, @NonNull RecyclerView recyclerView,
      @NonNull StrokeTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.llRecordContent = llRecordContent;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; adding it afterwards with addView keeps root
    // pointing at the layout's own top view, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_dialog_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogEditUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so leaving the block through any break carries the id of
    // the view not found. For instance, a layout that has the four earlier views but lacks
    // recycler_view reports recycler_view, and tv_confirm and tv_title are never searched.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, R.id.et_name);
      if (etName == null) {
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

      id = R.id.ll_record_content;
      LinearLayout llRecordContent = ViewBindings.findChildViewById(rootView, R.id.ll_record_content);
      if (llRecordContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The field has type StrokeTextView, so the tv_confirm view in the layout must be that
      // project view.
      StrokeTextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast; a different top element fails here even
      // though all children were found.
      return new LayoutDialogEditUserInfoBinding((ConstraintLayout) rootView, etName, ivClose,
          ivHeader, llRecordContent, recyclerView, tvConfirm, tvTitle);
    }
    // getResourceName maps the integer id to its package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
