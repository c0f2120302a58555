/*
 * Binds an item layout with a ConstraintLayout root to final references for seven views. One of
 * them, contentLayout, is the root itself, and the other six are found by ID. inflate inflates the
 * layout and passes the root to bind, and bind can also be used on an existing root. bind casts
 * the root first, then checks the children in order and throws for the first one missing.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class ItemCollectionUnlockedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind takes it from the root instead of looking it
     * up.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlPrice;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvPrice;

    private ItemCollectionUnlockedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlPrice, @NonNull TextView tvGo, @NonNull TextView tvName,
            @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.rlPrice = rlPrice;
        this.tvGo = tvGo;
        this.tvName = tvName;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionUnlockedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById never matches the root itself, so the root is cast directly.
            // Because this is the first step, a root of the wrong type throws ClassCastException
            // before any child is checked, unlike the header and normal bindings.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The order of these lookups decides which missing view is reported, since only the
            // first failure is named.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_price;
            RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlPrice == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_originPrice;
            TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // rootView and contentLayout are passed as the same instance, so either getRoot or
            // contentLayout reaches the root.
            return new ItemCollectionUnlockedBinding((ConstraintLayout) rootView, contentLayout,
                    recyclerView, rlPrice, tvGo, tvName, tvOriginPrice, tvPrice);
        }
        // Example: if recyclerView and rl_price are found but tv_go is not, id holds the tv_go ID
        // here, and the message names tv_go even if tv_name is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCollectionUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment, so the caller must add
        // getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionUnlockedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and returning the parent; parent is used only to
        // build layout params for the root.
        View root = inflater.inflate(R.layout.item_collection_unlocked, parent, false);
        // A true flag requires a non-null parent for addView. The view is added before bind, so if
        // bind throws, it stays in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
