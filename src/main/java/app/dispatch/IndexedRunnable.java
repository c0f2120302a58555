/*
 * Defers an int-and-object call to one of four receivers chosen by mode: u_2.b with a k1_2,
 * FirstFinishedActivity2.adjustCenterMargin, JigsawFinishedActivity2.adjustCenterImageMargin, or
 * the ToastUtils companion's runLongResourceFormatted with a String. run casts the target without
 * checking, so its type must match the mode.
 */
package app.dispatch;

import com.inmobi.media.k1_2;
import com.inmobi.media.u_2;

import base.BaseActivity;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.FirstFinishedActivity2;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFinishedActivity2;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils;

public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int mode;

    /**
     * Callers pass value before mode here. For example, (5, 3, "x") gives mode 3, which falls to
     * the default branch and calls runLongResourceFormatted(5, "x").
     */
    public IndexedRunnable(int value, int mode, Object target) {
        this.mode = mode;
        this.value = value;
        this.target = target;
    }

    /**
     * Value also comes before mode in this overload. The activity becomes the target, so it suits
     * only a mode whose branch casts to that activity's type.
     */
    public IndexedRunnable(BaseActivity baseActivity, int value, int mode) {
        this.mode = mode;
        this.target = baseActivity;
        this.value = value;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int value = this.value;
        Object target = this.target;
        // Every mode above 2, and any negative mode, reaches the default branch.
        switch (mode) {
            case 0:
                u_2.b(value, (k1_2) target);
                return;
            case 1:
                FirstFinishedActivity2.adjustCenterMargin((FirstFinishedActivity2) target, value);
                return;
            case 2:
                JigsawFinishedActivity2.adjustCenterImageMargin((JigsawFinishedActivity2) target, value);
                return;
            default:
                // The companion is called through its static instance.
                ToastUtils.Companion companion = ToastUtils.Companion;
                String text = (String) target;
                companion.runLongResourceFormatted(value, text);
                return;
        }
    }
}
