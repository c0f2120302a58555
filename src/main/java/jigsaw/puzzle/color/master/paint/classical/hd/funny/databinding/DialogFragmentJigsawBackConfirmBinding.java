/*
 * Binds the layout dialog_fragment_jigsaw_back_confirm, keeping its ConstraintLayout root together
 * with a LinearLayout, a StrokeTextView and a TextView. The inflate overloads create the view
 * hierarchy and pass it to bind. bind fetches the three children by id and fails fast on the first
 * one that is missing.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.StrokeTextView;

/**
 * Built only by bind, so the three public child fields are all non-null.
 */
public final class DialogFragmentJigsawBackConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final StrokeTextView tvContinue;

  @NonNull
  public final TextView tvQuit;

  private DialogFragmentJigsawBackConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull StrokeTextView tvContinue,
      @NonNull TextView tvQuit) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvContinue = tvContinue;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentJigsawBackConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentJigsawBackConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's top view and not the parent, which
    // matters because bind casts it.
    View root = inflater.inflate(R.layout.dialog_fragment_jigsaw_back_confirm, parent, false);
    if (attachToParent) {
      // Attaching here with a null parent throws NullPointerException, so attachToParent true
      // requires a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentJigsawBackConfirmBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      // The generic lookup assigns straight to StrokeTextView, so a plain TextView carrying this
      // id would throw ClassCastException.
      StrokeTextView tvContinue = ViewBindings.findChildViewById(rootView, R.id.tv_continue);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, R.id.tv_quit);
      if (tvQuit == null) {
        break missingId;
      }

      // Needs rootView to be a ConstraintLayout; passing some other root view to bind throws
      // ClassCastException here.
      return new DialogFragmentJigsawBackConfirmBinding((ConstraintLayout) rootView, llContent,
          tvContinue, tvQuit);
    }
    // id holds the first id that came back null, for example R.id.tv_quit when only that view is
    // absent, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
