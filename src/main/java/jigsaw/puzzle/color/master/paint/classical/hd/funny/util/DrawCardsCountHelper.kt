/*
 * Grants extra draw-card chances per collection, at most twice a day. Preference keys join a
 * prefix, the yyyyMMdd date and the collection id, so the counts start fresh each day. Each grant
 * reports the source, raises the added counter and raises the chance count, which starts from 1,
 * so the first grant stores 2. It then posts RefreshDrawCardsCountEvent.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import dateutil.DateUtils2
import java.text.SimpleDateFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshDrawCardsCountEvent
import org.greenrobot.eventbus.EventBus

class DrawCardsCountHelper {

    companion object {
        fun addChance(source: String, collectionId: String) {
            val dateStr = DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd"))
            val addCount = AppSpUtil.intance.getInt("magic_draw_cards_added" + dateStr + collectionId, 0)
            if (addCount < 2) {
                DataReportUtil.instance.reportDrawChance(source)
                AppSpUtil.intance.putInt("magic_draw_cards_added" + dateStr + collectionId, addCount + 1)
                val count = AppSpUtil.intance.getInt("magic_draw_cards_chance" + dateStr + collectionId, 1)
                AppSpUtil.intance.putInt("magic_draw_cards_chance" + dateStr + collectionId, count + 1)
                EventBus.getDefault().post(RefreshDrawCardsCountEvent())
            }
        }
    }
}
