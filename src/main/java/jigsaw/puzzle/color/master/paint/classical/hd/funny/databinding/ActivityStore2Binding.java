/*
 * Binds the second store screen's layout to typed references for ten views: four ConstraintLayout
 * sections, two images, a RecyclerView and three text views, one of which is a GoldTextView.
 * inflate builds the tree from R.layout.activity_store_2 and passes the root to bind. bind looks
 * up each ID in a fixed order and builds the instance only if every view is present, otherwise it
 * throws with the first missing view's resource name. Fields are final and checked non-null, so a
 * returned instance is fully populated.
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
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.GoldTextView;

public final class ActivityStore2Binding implements ViewBinding {
  /**
   * This is the root given to bind, cast to ConstraintLayout, and it is distinct from the four
   * ConstraintLayout sections below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGold;

  @NonNull
  public final ConstraintLayout clHint;

  @NonNull
  public final ConstraintLayout clJigsort;

  @NonNull
  public final ConstraintLayout clTools;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tvGold has the project's GoldTextView type, so the layout must declare that class at tv_gold
   * or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final GoldTextView tvGold;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvJigsort;

  /**
   * The constructor is private, so only bind creates instances, and it passes each view only after
   * its null check.
   */
  private ActivityStore2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGold, @NonNull ConstraintLayout clHint,
      @NonNull ConstraintLayout clJigsort, @NonNull ConstraintLayout clTools,
      @NonNull ImageView ivClose, @NonNull ImageView ivReward, @NonNull RecyclerView recyclerView,
      @NonNull GoldTextView tvGold, @NonNull TextView tvHint, @NonNull TextView tvJigsort) {
    this.rootView = rootView;
    this.clGold = clGold;
    this.clHint = clHint;
    this.clJigsort = clJigsort;
    this.clTools = clTools;
    this.ivClose = ivClose;
    this.ivReward = ivReward;
    this.recyclerView = recyclerView;
    this.tvGold = tvGold;
    this.tvHint = tvHint;
    this.tvJigsort = tvJigsort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStore2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, so the caller positions getRoot and
    // its layout params come from wherever it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's root rather than parent, which is what bind
    // needs. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_store_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStore2Binding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    // The first null ends the block, so only one missing view is ever reported. For example, if
    // cl_tools and tv_hint are both absent, the message names cl_tools.
    missingId: {
      id = R.id.cl_gold;
      ConstraintLayout clGold = ViewBindings.findChildViewById(rootView, id);
      if (clGold == null) {
        break missingId;
      }

      id = R.id.cl_hint;
      ConstraintLayout clHint = ViewBindings.findChildViewById(rootView, id);
      if (clHint == null) {
        break missingId;
      }

      id = R.id.cl_jigsort;
      ConstraintLayout clJigsort = ViewBindings.findChildViewById(rootView, id);
      if (clJigsort == null) {
        break missingId;
      }

      id = R.id.cl_tools;
      ConstraintLayout clTools = ViewBindings.findChildViewById(rootView, id);
      if (clTools == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The IDs ivReward and recyclerView are used exactly as spelled, so the layout must define
      // them with the same case and form.
      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      GoldTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_jigsort;
      TextView tvJigsort = ViewBindings.findChildViewById(rootView, id);
      if (tvJigsort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. It is reached
      // only once all ten lookups succeed.
      return new ActivityStore2Binding((ConstraintLayout) rootView, clGold, clHint, clJigsort,
          clTools, ivClose, ivReward, recyclerView, tvGold, tvHint, tvJigsort);
    }
    // getResourceName turns the failing ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
