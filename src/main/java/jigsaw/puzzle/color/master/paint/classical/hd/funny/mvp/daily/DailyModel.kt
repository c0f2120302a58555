/*
 * Fetches a month's DailyData by calling getDaily on the API that ApiFactory provides; the
 * attached doOnNext has an empty body, so values pass through unchanged.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.daily

import com.lanvibex.kotlin.baselibs.mvp.BaseModel

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiFactory

import io.reactivex.rxjava3.core.Observable

class DailyModel : BaseModel(), DailyContract.Model {
    override fun getDailyInfo(month: String): Observable<HttpResult<DailyData>> {
        return ApiFactory.getApi().getDaily(month).doOnNext {

        }
    }
}
