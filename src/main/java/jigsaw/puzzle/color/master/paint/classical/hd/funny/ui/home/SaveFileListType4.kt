/*
 * A Gson TypeToken capturing List<UserSignBean?>?, so the list's element type survives erasure.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import com.google.gson.reflect.TypeToken
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserSignBean

class SaveFileListType4 : TypeToken<List<UserSignBean?>?>()
