/*
 * Screen that hosts a single DailyFragment: callers launch it through the companion starter with a
 * source label, and initView mounts the fragment and reports the entry with that label.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily

import android.content.Context
import android.content.Intent
import android.view.View

import base.BaseActivity

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityDailyBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil

class DailyActivity : BaseActivity() {

    companion object {

        /**
         * The source extra is read back in initView and passed to the entry report.
         */
        fun startActivity(context: Context, source: String) {
            val intent = Intent(context, DailyActivity::class.java)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

    override fun start() {

    }

    private var rootView: ActivityDailyBinding? = null

    override fun attachContentView(): View {
        rootView = ActivityDailyBinding.inflate(layoutInflater)
        // Non-null here because the binding was assigned on the line above.
        return rootView!!.root
    }

    override fun initView() {
        // Launches without the extra are reported as coming from explore.
        var source = intent.getStringExtra("source")
        if (source == null) {
            source = "explore"
        }

        val fragment = DailyFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // A page the fragment manager restored is dropped, so only the new one shows.
        supportFragmentManager.fragments.filterIsInstance<DailyFragment>().forEach { transaction.remove(it) }
        transaction.add(R.id.fragment_container, fragment)
        transaction.show(fragment)
        transaction.commit()

        DataReportUtil.getInstance().reportDailyListEnter(source)
    }
}
