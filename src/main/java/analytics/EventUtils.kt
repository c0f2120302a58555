package analytics

import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.explorestack.protobuf.StringValue
import com.chad.library.adapter.base.BaseQuickAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowTimeLimitAdEvent
import net.pubnative.lite.sdk.analytics.ReportingEvent
import org.greenrobot.eventbus.EventBus

object EventUtils {
fun wrapAdapter(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
    return BaseLoadMoreModule(baseQuickAdapter)
}

fun mergeStringValues(value: StringValue, other: StringValue): StringValue {
    // Fields set in other override those in value, and buildPartial skips the initialization check
    // that build performs.
    return StringValue.newBuilder(value).mergeFrom(other).buildPartial()
}

/**
 * The builder is changed in place, and a null message appends the text "null".
 */
fun appendExceptionMessage(e: Exception, builder: StringBuilder): String {
    builder.append(e.message)
    return builder.toString()
}

fun createReportingEvent(eventType: String): ReportingEvent {
    val event = ReportingEvent()
    event.setEventType(eventType)
    return event
}

/**
 * Asks the screen that shows interstitials to show the placement's one if its time limit allows.
 */
fun sendTimeLimitAdEvent(placement: String, time: Int = 30, eventBus: EventBus) {
    eventBus.post(ShowTimeLimitAdEvent(placement, time))
}
}
