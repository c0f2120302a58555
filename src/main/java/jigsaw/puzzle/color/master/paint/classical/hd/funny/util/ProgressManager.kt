/*
 * Backfills progress for saved user puzzles that show none yet, working from stored piece data.
 * Pieces are first grouped by image id. Each unstarted, unfinished record that has pieces then
 * gets the share of its pieces that can no longer move, and the record is written back.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.util.ArrayMap
import android.util.Log
import java.util.ArrayList
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean

class ProgressManager {
    companion object{
        suspend fun puzzleList2Progress(){
            Log.d("ProgressManager","puzzleList2Progress")

            val puzzleManager = PuzzleManager()
            val manager = UserJigsawManager()
            val puzzleGroup = ArrayMap<String,ArrayList<PuzzleDataBean>>();
            puzzleManager.getList()?.forEach {
                if(puzzleGroup[it.imageId] == null){
                    puzzleGroup[it.imageId] = ArrayList()
                }
                puzzleGroup[it.imageId]?.add(it)
            }
            manager.getAll()?.forEach {
                val puzzleList = puzzleGroup[it.imageId]
                if(it.currentProgress <= 0F && !it.isFinished && puzzleList != null){
                    var finishedCount = 0
                    puzzleList.forEach { puzzle -> if(!puzzle.canMove) finishedCount += 1  }
                    // For example, 25 fixed pieces out of 100 blocks give 0.25. A result of zero
                    // is raised to 0.01, so the record no longer passes the check above and is not
                    // processed again.
                    it.currentProgress = (finishedCount.toFloat() / it.blocks)
                    if(it.currentProgress <= 0F){
                        it.currentProgress = 0.01F;
                    }
                    manager.update(it)
                }
            }
        }
    }
}
