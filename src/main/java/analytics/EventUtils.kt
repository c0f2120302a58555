package analytics

import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowTimeLimitAdEvent
import org.greenrobot.eventbus.EventBus

object EventUtils {
fun wrapAdapter(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
    return BaseLoadMoreModule(baseQuickAdapter)
}

/**
 * The builder is changed in place, and a null message appends the text "null".
 */
fun appendExceptionMessage(e: Exception, builder: StringBuilder): String {
    builder.append(e.message)
    return builder.toString()
}

/**
 * Asks the screen that shows interstitials to show the placement's one if its time limit allows.
 */
fun sendTimeLimitAdEvent(placement: String, time: Int = 30, eventBus: EventBus) {
    eventBus.post(ShowTimeLimitAdEvent(placement, time))
}
}
