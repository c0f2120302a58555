package analytics

import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.explorestack.protobuf.StringValue
import com.chad.library.adapter.base.BaseQuickAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowTimeLimitAdEvent
import kotlin.jvm.internal.g_2
import org.greenrobot.eventbus.EventBus
import net.pubnative.lite.sdk.analytics.ReportingEvent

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

fun sendTimeLimitAdEvent(message: String, random: Int, value: Int, func: g_2?, bus: EventBus) {
    bus.post(ShowTimeLimitAdEvent(message, random, value, func))
}
