/*
 * Holds the six required child views of the fragment_diff_result layout, found once by id, so
 * result-screen code can use the fields directly. Both inflate overloads end in bind, which looks
 * the views up in field order inside a labeled block. It returns from inside the block only when
 * all six are found. A break means one was missing, and the code after the block throws with that
 * view's resource name.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class FragmentDiffResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvDesc;

  private FragmentDiffResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext,
      @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivAnim,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivThumb,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clContent = clContent;
    this.ivAnim = ivAnim;
    this.ivBack = ivBack;
    this.ivThumb = ivThumb;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiffResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiffResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout root rather than the
    // parent; addView attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_diff_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiffResultBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block; its id names it in the exception.
    int id;
    missingId: {
      // id is reassigned before each lookup so that it holds the failing id at any break; a
      // missing iv_thumb, for example, breaks with id equal to R.id.iv_thumb after the first four
      // lookups succeeded.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast requires the layout root to be
      // a ConstraintLayout.
      return new FragmentDiffResultBinding((ConstraintLayout) rootView, btnNext, clContent, ivAnim, ivBack, ivThumb, tvDesc);
    }
    // This point is reached only through a break, so id is the last one looked up, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
