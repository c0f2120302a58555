/*
 * Acts as one View.OnClickListener for two unrelated click handlers. It holds a receiver and two
 * arguments as plain Objects and casts them back on each click according to kind. Kind 0 sends a
 * LibraryBean and its BaseViewHolder to ItemCollection; any other kind sends a list and a
 * SurpriseBoxAdapter to SurpriseBoxDialog.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.task.SurpriseBoxAdapter;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.SurpriseBoxDialog;

public final class LibraryItemClickListener implements View.OnClickListener {
    // 0 dispatches to ItemCollection, anything else to SurpriseBoxDialog
    public final int kind;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The arguments come in the order receiver, kind, then the two handler arguments. Their types
     * must suit the branch that kind selects, because nothing is checked until a click casts them.
     */
    public LibraryItemClickListener(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.receiver = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            // The clicked view is always passed last, after the captured arguments.
            ItemCollection.onCollectionClick((ItemCollection) this.receiver, (LibraryBean) this.firstArg, (BaseViewHolder) this.secondArg, view);
        } else {
            SurpriseBoxDialog.onBoxClick((SurpriseBoxDialog) this.receiver, (List) this.firstArg, (SurpriseBoxAdapter) this.secondArg, view);
        }
    }
}
