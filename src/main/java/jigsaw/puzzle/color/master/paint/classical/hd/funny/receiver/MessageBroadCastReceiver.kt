package jigsaw.puzzle.color.master.paint.classical.hd.funny.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.splash.SplashActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil

/**
 * Takes the tap on a push notification below Android 12: reports the click with the
 * notification id, then opens SplashActivity with that id.
 */
class MessageBroadCastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getStringExtra("id")
        DataReportUtil.getInstance().reportNotificationClick(id)
        val open = Intent(context, SplashActivity::class.java)
        open.putExtra("id", id)
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(open)
    }
}
