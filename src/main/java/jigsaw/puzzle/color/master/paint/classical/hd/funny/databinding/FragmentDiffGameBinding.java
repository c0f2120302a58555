/*
 * Binds the views of the fragment_diff_game layout into final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout detached and then calls
 * bind. bind looks up each required child by id and builds the object only when all seven are
 * present; otherwise it throws rather than returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view.DiffImageView;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view.DiffLayout;

public final class FragmentDiffGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHart;

  @NonNull
  public final RecyclerView rvDiffCount;

  @NonNull
  public final DiffLayout diffLayout;

  @NonNull
  public final DiffImageView diffView1;

  @NonNull
  public final DiffImageView diffView2;

  private FragmentDiffGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivBack, @NonNull TextView tvHart,
      @NonNull RecyclerView rvDiffCount, @NonNull DiffLayout diffLayout,
      @NonNull DiffImageView diffView1, @NonNull DiffImageView diffView2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.tvHart = tvHart;
    this.rvDiffCount = rvDiffCount;
    this.diffLayout = diffLayout;
    this.diffView1 = diffView1;
    this.diffView2 = diffView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiffGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiffGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, not the parent, and still takes
    // layout params from a given parent; attaching happens afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_diff_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiffGameBinding bind(@NonNull View rootView) {
    int id = R.id.cl_content;
    ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
    // Each lookup runs only if the previous one found its view, and the assignment inside it moves
    // id on, so id ends at the first missing view. For example, if tv_hart is absent, the last
    // four lookups are skipped, diffView2 stays null and id still holds R.id.tv_hart.
    ImageView ivBack = clContent == null ? null : ViewBindings.findChildViewById(rootView, id = R.id.iv_back);
    TextView tvHart = ivBack == null ? null : ViewBindings.findChildViewById(rootView, id = R.id.tv_hart);
    RecyclerView rvDiffCount = tvHart == null ? null : ViewBindings.findChildViewById(rootView, id = R.id.rv_diff_count);
    DiffLayout diffLayout = rvDiffCount == null ? null : ViewBindings.findChildViewById(rootView, id = R.id.diff_layout);
    DiffImageView diffView1 = diffLayout == null ? null : ViewBindings.findChildViewById(rootView, id = R.id.diff_view_1);
    DiffImageView diffView2 = diffView1 == null ? null : ViewBindings.findChildViewById(rootView, id = R.id.diff_view_2);
    // diffView2 is non-null only when every earlier lookup succeeded, so this one check covers all
    // seven views.
    if (diffView2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentDiffGameBinding((ConstraintLayout) rootView, clContent, ivBack, tvHart,
        rvDiffCount, diffLayout, diffView1, diffView2);
  }
}
