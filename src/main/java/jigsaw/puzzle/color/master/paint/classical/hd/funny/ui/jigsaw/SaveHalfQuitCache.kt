/*
 * Only in challenge mode, stores the level and the current time in whole seconds as JSON under the
 * half_quit_json preference.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import com.google.gson.Gson
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HalfQuitCacheBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil

private fun JigsawFragment.saveHalfQuitCache(){
    if (isChallenge) {
        val halfQuitCacheBean = HalfQuitCacheBean(level, System.currentTimeMillis() / 1000)
        AppSpUtil.getIntance().putString("half_quit_json", Gson().toJson(halfQuitCacheBean))
    }
}
