/*
 * Binds the views of the layout_jigsaw_premium_2 resource to typed fields under a ConstraintLayout
 * root. Each inflate overload builds the view tree and passes it to bind. bind looks up four
 * required children by id and hands them, with the root, to the private constructor. An instance
 * therefore exists only when all four lookups succeed; otherwise bind throws a
 * NullPointerException naming the missing id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * Holds view references and nothing else, and the constructor sets each field exactly once.
 */
public final class LayoutJigsawPremium2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout content;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivTagOff;

  @NonNull
  public final ImageView ivTopSubs;

  private LayoutJigsawPremium2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout content, @NonNull ImageView ivContent,
      @NonNull ImageView ivTagOff, @NonNull ImageView ivTopSubs) {
    this.rootView = rootView;
    this.content = content;
    this.ivContent = ivContent;
    this.ivTagOff = ivTagOff;
    this.ivTopSubs = ivTopSubs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJigsawPremium2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJigsawPremium2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params for the root from
    // parent, while the call still returns the root itself rather than parent; the root is added
    // to parent by hand below.
    View root = inflater.inflate(R.layout.layout_jigsaw_premium_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJigsawPremium2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Checks run in the order content, iv_content, iv_tag_off, iv_top_subs, and the first null
    // result skips the rest.
    missingId: {
      id = R.id.content;
      ShapeConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, R.id.iv_content);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_tag_off;
      ImageView ivTagOff = ViewBindings.findChildViewById(rootView, R.id.iv_tag_off);
      if (ivTagOff == null) {
        break missingId;
      }

      id = R.id.iv_top_subs;
      ImageView ivTopSubs = ViewBindings.findChildViewById(rootView, R.id.iv_top_subs);
      if (ivTopSubs == null) {
        break missingId;
      }

      return new LayoutJigsawPremium2Binding((ConstraintLayout) rootView, content, ivContent,
          ivTagOff, ivTopSubs);
    }
    // For example, if content is found but iv_content is not, id still holds R.id.iv_content here,
    // so the message ends with that id's full resource name in package:id/iv_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
