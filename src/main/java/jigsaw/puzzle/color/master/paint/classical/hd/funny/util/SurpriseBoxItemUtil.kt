/*
 * Keeps the day's surprise-box entries in shared preferences as JSON and schedules new entries.
 * getInfo starts each calendar day with four default entries and stores them under the key that
 * saveInfo overwrites. createNewItem works out a new entry's open time from the current list.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.SurpriseBoxBean
import dateutil.DateUtils2
import java.text.SimpleDateFormat

class SurpriseBoxItemUtil {
    companion object {
        /**
         * Three hours in milliseconds: 1000 × 60 × 60 × 3 = 10,800,000.
         */
        val itemTime: Int get() = 1000 * 60 * 60 * 3
        fun createNewItem(info: List<SurpriseBoxBean>): SurpriseBoxBean {
            var lastTime = 0L
            // Keeps the open time of the last entry, in list order, that opens in the future. With
            // open times now+1h and now+2h the new entry opens at now+5h; if none is in the
            // future, it opens at now+3h.
            for (bean in info) {
                if (bean.openTime > System.currentTimeMillis()) {
                    lastTime = bean.openTime
                }
            }
            if (lastTime == 0L) {
                lastTime = System.currentTimeMillis()
            }
            return SurpriseBoxBean(openTime = lastTime + itemTime)
        }

        fun getInfo(): List<SurpriseBoxBean> {
            val info: List<SurpriseBoxBean>
            // The flag key ends with today's date, so the first call on each new day resets to
            // four defaults and later calls that day read back the stored JSON.
            if (!AppSpUtil.getIntance().getBoolean(
                    "is_surprise_box_opened" + DateUtils2.getNowString(
                        SimpleDateFormat("yyyy-MM-dd")
                    ), false
                )
            ) {
                info = ArrayList()
                info.add(SurpriseBoxBean())
                info.add(SurpriseBoxBean())
                info.add(SurpriseBoxBean())
                info.add(SurpriseBoxBean())
                AppSpUtil.getIntance().putString("surprise_box_info", Gson().toJson(info))
                AppSpUtil.getIntance().putBoolean(
                    "is_surprise_box_opened" + DateUtils2.getNowString(
                        SimpleDateFormat(
                            "yyyy-MM-dd"
                        )
                    ), true
                )
            } else {
                val stringList = AppSpUtil.getIntance().getString("surprise_box_info")
                info = Gson().fromJson(stringList, object : TypeToken<List<SurpriseBoxBean>>() {}.type)
            }
            return info
        }

        fun saveInfo(info: List<SurpriseBoxBean>) {
            // Overwrites the list getInfo reads, so changes saved here are returned for the rest
            // of the day.
            AppSpUtil.getIntance().putString("surprise_box_info", Gson().toJson(info))
        }
    }

}
