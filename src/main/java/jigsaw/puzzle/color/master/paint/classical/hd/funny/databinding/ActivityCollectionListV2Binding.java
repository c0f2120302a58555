/*
 * Holds typed references to the views of the activity_collection_list_v2 layout, so callers can
 * reach them without repeated lookups. Instances come only from bind. Both inflate overloads call
 * bind after inflating the layout, and the private constructor just stores what bind found. bind
 * looks up fourteen required children in a fixed order and wraps the layoutGold child in its own
 * nested binding. It throws on the first child that is absent, and the root must be a
 * RelativeLayout, which getRoot returns typed as such.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ActivityCollectionListV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clCount;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivTopBg;
    /**
     * A nested binding rather than a view. bind builds it by passing the child with id layoutGold
     * to LayoutGoldLayoutNewBinding.bind, so the included layout's views are reached through this
     * object.
     */
    @NonNull
    public final LayoutGoldLayoutNewBinding layoutGold;
    @NonNull
    public final ConstraintLayout llContentView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
     * cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rlPackagedUnlock;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvOriginPrice;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleScroll;

    /**
     * Private, so bind is the only way to create an instance. It stores every argument unchanged
     * and makes no checks of its own, relying on bind having already rejected any missing view.
     */
    private ActivityCollectionListV2Binding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clCount, @NonNull ImageView ivBack, @NonNull ImageView ivTopBg, @NonNull LayoutGoldLayoutNewBinding layoutGold, @NonNull ConstraintLayout llContentView, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlPackagedUnlock, @NonNull RelativeLayout rlTitle, @NonNull NestedScrollView scrollView, @NonNull TextView tvCount, @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvTitleScroll) {
        this.rootView = rootView;
        this.clCount = clCount;
        this.ivBack = ivBack;
        this.ivTopBg = ivTopBg;
        this.layoutGold = layoutGold;
        this.llContentView = llContentView;
        this.recyclerView = recyclerView;
        this.rlPackagedUnlock = rlPackagedUnlock;
        this.rlTitle = rlTitle;
        this.scrollView = scrollView;
        this.tvCount = tvCount;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvTitleScroll = tvTitleScroll;
    }

    /**
     * Returns the same root object on every call, with the return type narrowed from View to
     * RelativeLayout so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Form with no parent: the layout is inflated detached, so the caller must add getRoot to a
     * window or container itself, for example through setContentView.
     */
    @NonNull
    public static ActivityCollectionListV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectionListV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, even when the caller asks to attach. The parent is
        // still passed so the inflater can create the root's layout parameters for that parent,
        // and attaching is done just below instead.
        View root = inflater.inflate(R.layout.activity_collection_list_v2, parent, false);
        // Attaching needs a non-null parent: calling with parent null and attachToParent true
        // fails with a NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when a child is missing the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCollectionListV2Binding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress, so when any check fails,
        // control falls out of the nested blocks and the exception reports exactly that view. For
        // example, if every view before tv_price is found but tv_price is absent, id equals
        // R.id.tv_price and the message names it.
        int id = R.id.cl_count;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_count);
        if (constraintLayout != null) {
            id = R.id.iv_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (imageView != null) {
                id = R.id.iv_topBg;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_topBg);
                if (imageView2 != null) {
                    id = R.id.layoutGold;
                    // Fetched as a plain View because it is handed to the nested binding's bind,
                    // which resolves its own children; nothing here catches what that call throws,
                    // so its exception leaves this method unchanged.
                    View view = ViewBindings.findChildViewById(rootView, R.id.layoutGold);
                    if (view != null) {
                        LayoutGoldLayoutNewBinding bind = LayoutGoldLayoutNewBinding.bind(view);
                        id = R.id.ll_contentView;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_contentView);
                        if (constraintLayout2 != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                            if (recyclerView != null) {
                                id = R.id.rl_packagedUnlock;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_packagedUnlock);
                                if (relativeLayout != null) {
                                    id = R.id.rl_title;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_title);
                                    if (relativeLayout2 != null) {
                                        id = R.id.scrollView;
                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                        if (nestedScrollView != null) {
                                            id = R.id.tv_count;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_count);
                                            if (textView != null) {
                                                id = R.id.tv_originPrice;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_originPrice);
                                                if (textView2 != null) {
                                                    id = R.id.tv_price;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
                                                    if (textView3 != null) {
                                                        id = R.id.tv_title;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                        if (textView4 != null) {
                                                            id = R.id.tv_titleScroll;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_titleScroll);
                                                            if (textView5 != null) {
                                                                // Reached only when all fourteen lookups succeeded;
                                                                // the cast throws ClassCastException if rootView is
                                                                // not a RelativeLayout.
                                                                return new ActivityCollectionListV2Binding((RelativeLayout) rootView, constraintLayout, imageView, imageView2, bind, constraintLayout2, recyclerView, relativeLayout, relativeLayout2, nestedScrollView, textView, textView2, textView3, textView4, textView5);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name, in package:type/entry form, so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
