/*
 * Holds only a launcher that forwards the context and bean to JigsawActivity.startActivity, always
 * passing true as the third argument.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.content.Context
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean

class ChoiceDifficultyActivity {
    companion object {
        fun startActivity(context: Context, intentBean: JigsawIntentBean) {
            JigsawActivity.startActivity(context, intentBean, true)
        }
    }
}
