/*
 * Fetches the diff collection list and a collection's images from the API, and uses doOnNext side
 * effects to enrich the beans with local state before subscribers see each result. Collections get
 * a progress count from DiffLevelManager and a new-content flag from counters in AppSpUtil. Images
 * get their collection id and a running level number, and are then stored through
 * DiffLevelManager.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.model

import com.lanvibex.kotlin.baselibs.mvp.BaseModel

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffCollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.DiffLevelManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view.DiffLevelConvert
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiFactory
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.DiffContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil

import io.reactivex.rxjava3.core.Observable

class DiffModel : BaseModel(), DiffContract.Model {
    override fun getDiffCollection(): Observable<HttpResult<DiffCollectionData>> {
        return ApiFactory.getApi()
                .getDiffList()
                .doOnNext {
                    val diffLevelManager = DiffLevelManager()
                    for (bean in it.data.seriesList) {
                        bean.progress =
                            diffLevelManager.getFinishedCount(bean.id) ?: 0
                        // Only collections flagged as fully finished track a stored image count.
                        // For example, if 20 is stored and 25 images now exist, newTag is set and
                        // 25 is saved, so the next fetch of 25 shows no tag.
                        if (AppSpUtil.intance.getBoolean("diff_all_level_finished${bean.id}", false)) {
                            val firstSecond = AppSpUtil.intance.getInt("diff_level_count${bean.id}", 0)
                            if (bean.image_count > firstSecond) {
                                bean.newTag = true
                            }
                            AppSpUtil.intance.putInt("diff_level_count${bean.id}", bean.image_count)
                        }
                    }
                }
    }

    override fun getDiffImage(id: String, queryMap: MutableMap<String, String>): Observable<HttpResult<DiffImageData>> {
        return ApiFactory.getApi()
                .getDiffImage(id, queryMap)
                .doOnNext {
                    // Levels are numbered on from those already fetched for this collection
                    val skipCount = AppSpUtil.intance.getInt("key_diff_level_skip${id}", 0)
                    AppSpUtil.intance.putInt("key_diff_level_skip${id}", skipCount + it.data.imageList.size)
                    var level = 0
                    val diffLevelManager = DiffLevelManager()
                    for (bean in it.data.imageList) {
                        level++
                        bean.collectionId = id
                        // With skipCount 10 and five images, the levels are 11 to 15, and 15 was
                        // already saved as the new skip count above.
                        bean.level = skipCount + level
                        diffLevelManager.insertIfNotExists(DiffLevelConvert.convert2DbBean(bean))
                    }
                }
    }
}
