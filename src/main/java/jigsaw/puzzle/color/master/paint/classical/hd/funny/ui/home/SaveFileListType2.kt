/*
 * A Gson TypeToken capturing List<MatchGameResultBean?>?, so the list's element type survives
 * erasure.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import com.google.gson.reflect.TypeToken
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.MatchGameResultBean

class SaveFileListType2 : TypeToken<List<MatchGameResultBean?>?>()
