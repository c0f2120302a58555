/*
 * Wraps the layout_ach_item_level layout: a RelativeLayout root, exposed again as rlBg, and a
 * level TextView found by id. bind casts the root for rlBg, looks up tvLevel, and throws a
 * NullPointerException naming tv_level when it is absent. Both inflate overloads pass their new
 * tree to bind.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public final class LayoutAchItemLevelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, so styling rlBg styles the root returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final TextView tvLevel;

    private LayoutAchItemLevelBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlBg, @NonNull TextView tvLevel) {
        this.rootView = rootView;
        this.rlBg = rlBg;
        this.tvLevel = tvLevel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAchItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAchItemLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ach_item_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAchItemLevelBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Taken from the root by cast, so it needs no id; tvLevel is the only lookup that can
            // fail, and a root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout rlBg = (RelativeLayout) rootView;

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            return new LayoutAchItemLevelBinding((RelativeLayout) rootView, rlBg, tvLevel);
        }
        // id can only be R.id.tv_level at this point, since that is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
