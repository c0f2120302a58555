/*
 * Binds the view tree of a dialog layout rooted in a LinearLayout. It exposes a FrameLayout named
 * cardView, a second LinearLayout, a RecyclerView, and continue, description, exit and title text
 * views. bind walks the seven ids in a fixed order and throws on the first absent one. inflate
 * creates the tree from its layout resource, optionally attaches it to a parent, then calls bind.
 * Callers read the public fields after a successful bind, when none of them can be null.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

/**
 * Implements ViewBinding so generic code can take the root through getRoot without knowing the
 * layout type.
 */
public final class DialogJigsawGameExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  private DialogJigsawGameExitBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardView, @NonNull LinearLayout llRecommend,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvContinue, @NonNull TextView tvDesc,
      @NonNull TextView tvExit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llRecommend = llRecommend;
    this.recyclerView = recyclerView;
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJigsawGameExitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      // This lookup uses recycler_view, while other bindings here look their RecyclerView up as
      // recyclerView; each binding follows its own layout's ids.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes last, after all children are found, so a missing child is reported before
      // any wrong root type.
      return new DialogJigsawGameExitBinding((LinearLayout) rootView, cardView, llRecommend,
          recyclerView, tvContinue, tvDesc, tvExit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogJigsawGameExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJigsawGameExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand means one bind call covers
    // both the attached and detached cases. The bound root is the inflated view itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_jigsaw_game_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
