/*
 * A Gson TypeToken capturing List<PuzzleDataBean?>?, so the list's element type survives erasure.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import com.google.gson.reflect.TypeToken
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean

class SaveFileListType3 : TypeToken<List<PuzzleDataBean?>?>()
