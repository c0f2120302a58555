/*
 * A Gson TypeToken capturing List<AchievementBean?>?, so the list's element type survives erasure.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import com.google.gson.reflect.TypeToken
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.AchievementBean

class SaveFileListType6 :
    TypeToken<List<AchievementBean?>?>()
