/*
 * A Gson TypeToken capturing List<UserJigsawProgressBean?>?, so the list's element type survives
 * erasure.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import com.google.gson.reflect.TypeToken
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean

class SaveFileListType1 : TypeToken<List<UserJigsawProgressBean?>?>()
