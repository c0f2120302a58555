/*
 * Opens from start with the level bean and a test flag carried as intent extras. initView copies
 * both into the activity-scoped DiffViewModel before it adds the first DiffGameFragment, because
 * the fragment reads its level from that model. A StartNextLevelEvent swaps the model's level and
 * rebuilds the fragment stack. Back presses are sent to whichever fragment is showing.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityGameDiffBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.StartNextLevelEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view.DiffViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts one spot-the-difference level: a DiffGameFragment in game_content, with the level shared
 * through the activity-scoped DiffViewModel; DiffResultFragment is added over it when all are found.
 */
class DiffGameActivity : BaseActivity() {
    private lateinit var rootView: ActivityGameDiffBinding
    private var diffViewModel: DiffViewModel? = null

    companion object {
        fun start(context: Context, diffImageBean: DiffImageBean, isTestMode: Boolean = false) {
            context.startActivity(Intent(context, DiffGameActivity::class.java).apply {
                // The bean is put in as a Serializable, because initView reads it back with
                // getSerializableExtra under this same key.
                putExtra("diffImageBean", diffImageBean)
                putExtra("isTestMode", isTestMode)
            })
        }
    }

    override fun attachContentView(): View {
        rootView = ActivityGameDiffBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        diffViewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(DiffViewModel::class.java)
        // A missing extra leaves the level null rather than throwing, because the cast is to the
        // nullable type.
        diffViewModel?.diffImageBean = intent.getSerializableExtra("diffImageBean") as DiffImageBean?
        diffViewModel?.isTestMode = intent.getBooleanExtra("isTestMode", false)
        showGame()
    }

    override fun start() {
    }

    private fun showGame() {
        val transaction = supportFragmentManager.beginTransaction()
        // Every fragment present, including a shown DiffResultFragment, is removed in the same
        // transaction that adds the fresh game. The commit is applied asynchronously.
        supportFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.add(R.id.game_content, DiffGameFragment())
        transaction.commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartNextLevel(event: StartNextLevelEvent) {
        // An event without a bean is ignored. The model is updated before showGame so the new
        // fragment picks up the new level when it starts.
        event.diffImageBean?.let {
            diffViewModel?.diffImageBean = it
            showGame()
        }
    }

    override fun onBackPressed() {
        // Once the result is shown the level is done, so only an unfinished level reports an exit.
        val fragments = supportFragmentManager.fragments
        val result = fragments.filterIsInstance<DiffResultFragment>().firstOrNull()
        if (result != null) {
            result.onBackPressed()
        } else {
            // release(true) reports the exit with the elapsed seconds and frees both pictures
            // before the default back handling runs.
            fragments.filterIsInstance<DiffGameFragment>().forEach { it.release(true) }
        }
        super.onBackPressed()
    }
}
