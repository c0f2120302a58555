/*
 * A Gson TypeToken capturing List<UserCollectionBean?>?, so the list's element type survives
 * erasure.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import com.google.gson.reflect.TypeToken
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserCollectionBean

class SaveFileListType5 : TypeToken<List<UserCollectionBean?>?>()
