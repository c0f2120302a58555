/*
 * Routes a view click to one of nine handlers chosen by mode, passing a target, a payload and the
 * clicked view. Mode 0 goes to x7_2.a, and modes 1 to 8 go to static handlers on collection,
 * library, finished, progress and share-dialog classes. Which slot holds the owning object changes
 * between modes, so constructor arguments must follow the casts in run.
 */
package app.dispatch;

import android.app.Activity;
import android.view.View;

import com.inmobi.media.W6;
import com.inmobi.media.x7_2;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.SuspendBean;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.CollectionUnlockedItemProvider;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFinishedActivity;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFinishedActivity2;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawProgressActivity2;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawProgressFragment;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.LibraryFragment;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.MagicCollectionItemProvider;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.FinishedShareDialog2;

public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int mode;

    /**
     * Mode comes first. Values of 8 and above, and negatives, all reach the FinishedShareDialog2
     * branch.
     */
    public ViewClickListener(int i, Object target, Object payload) {
        this.mode = i;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0:
                x7_2.a((x7_2) target, (W6) payload, view);
                return;
            case 1:
                CollectionUnlockedItemProvider.onUnlockedItemClick((CollectionUnlockedItemProvider) target, (LibraryBean) payload, view);
                return;
            case 2:
                JigsawFinishedActivity.onShareClick((JigsawFinishedActivity) target, (JigsawIntentBean) payload, view);
                return;
            case 3:
                JigsawFinishedActivity2.onShareClick((JigsawFinishedActivity2) target, (JigsawIntentBean) payload, view);
                return;
            case 4: {
                JigsawProgressActivity2 activity = (JigsawProgressActivity2) target;
                // deleteImage takes the bean first and the activity second, the reverse of the
                // stored target and payload order.
                JigsawProgressActivity2.deleteImage((JigsawIntentBean) payload, activity, view);
                return;
            }
            case 5:
                JigsawProgressFragment.onResetClick((JigsawProgressFragment) target, (JigsawIntentBean) payload, view);
                return;
            case 6:
                // Modes 6 and 7 store the bean as target and the owning object as payload, the
                // opposite of modes 1 to 5.
                LibraryFragment.onFloatClick((SuspendBean) target, (LibraryFragment) payload, view);
                return;
            case 7:
                MagicCollectionItemProvider.onMagicItemClick((LibraryBean) target, (MagicCollectionItemProvider) payload, view);
                return;
            default:
                FinishedShareDialog2.onShareClick((FinishedShareDialog2) target, (Activity) payload, view);
                return;
        }
    }
}
