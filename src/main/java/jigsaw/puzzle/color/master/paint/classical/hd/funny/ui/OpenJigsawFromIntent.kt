/*
 * Picks which puzzle screen to open for a jigsaw id by looking up the user's stored record, then
 * forwards the same intent bean to the chosen activity.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.ChoiceDifficultyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFinishedActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawProgressActivity2

internal fun LibraryActivity.openJigsawFromIntent(
    jigsawId: String,
    jigsawIntent: JigsawIntentBean
) {
    val userJigsaw = UserJigsawManager().queryById(jigsawId)
    // With no stored record the difficulty picker opens; otherwise the record's finished flag
    // selects the finished screen or the in-progress screen.
    if (userJigsaw == null) {
        ChoiceDifficultyActivity.startActivity(this, jigsawIntent)
    } else {
        if (userJigsaw.isFinished) {
            JigsawFinishedActivity.startActivity(this, jigsawIntent)
        } else {
            JigsawProgressActivity2.startActivity(this, jigsawIntent)
        }
    }
}
