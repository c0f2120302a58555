package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.story

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventUtils
import base.MvpActivity
import com.bumptech.glide.Glide
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionDetailData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityStoryBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection.CollectionContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection.CollectionPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.ChoiceDifficultyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFinishedActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawProgressActivity2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ConvertImageBeanUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridSpaceItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows one story collection as a list. start() reads the intent bean, sets up the list and
 * header, and asks the presenter for details. showCollectionDetail fills the list, and finish
 * events from the event bus update items and unlock them in place.
 */
class StoryActivity : MvpActivity<CollectionContract.View, CollectionContract.Presenter>(), CollectionContract.View {

    companion object {

        /**
         * Every JigsawIntentBean launched from this screen carries this value as its source.
         */
        const val SOURCE = "story"

        /**
         * The bean is stored under the "intentBean" key, and start() reads it back with
         * getSerializableExtra under the same key, so the two names must match.
         */
        fun start(context: Context, bean: JigsawIntentBean) {
            context.startActivity(Intent(context, StoryActivity::class.java).apply {
                putExtra("intentBean", bean)
            })
        }
    }

    private var intentBean: JigsawIntentBean? = null

    private lateinit var rootView: ActivityStoryBinding
    private val itemAdapter by lazy { StoryAdapter(this) }

    override fun createPresenter() = CollectionPresenter()

    /**
     * rootView is assigned only here, so every other use of it, including initContent and the
     * scroll listener, depends on this having run first.
     */
    override fun attachContentView(): View {
        rootView = ActivityStoryBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun useEventBus(): Boolean {
        return true
    }

    private fun initContent() {
        // A null thumbnail becomes an empty string here. showCollectionDetail later replaces this
        // image with data.resource.
        Glide.with(this).load(intentBean?.thumbnail ?: "").into(rootView.ivTopBg)

        rootView.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.sw_10dp))
        )
        rootView.recyclerView.layoutManager = LinearLayoutManager(this)
        rootView.recyclerView.adapter = itemAdapter
        // The list does not scroll by itself, so scrolling comes from scrollView, whose scrollY
        // drives the title bar below.
        rootView.recyclerView.isNestedScrollingEnabled = false
        rootView.recyclerView.isFocusable = false
        // mSy is the list's y position in the window, measured in post after layout. Until then it
        // stays 0, so any scroll counts as past it and shows the solid bar. If the list sits at y
        // = 600, a scrollY of 600 or more gives a white bar, a dark title and the round back icon.
        var mSy = 0
        rootView.recyclerView.post {
            val location = IntArray(2)
            rootView.recyclerView.getLocationInWindow(location)
            mSy = location[1]
        }
        rootView.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY >= mSy) {
                rootView.tvTitle.setTextColor(resources.getColor(R.color.black_43))
                rootView.tvTitleScroll.setTextColor(resources.getColor(R.color.transparent))
                rootView.rlTitle.setBackgroundColor(resources.getColor(R.color.white))
                rootView.ivBack.setImageResource(R.drawable.ic_back_round)
            } else {
                rootView.tvTitle.setTextColor(resources.getColor(R.color.transparent))
                rootView.tvTitleScroll.setTextColor(resources.getColor(R.color.white))
                rootView.rlTitle.setBackgroundColor(resources.getColor(R.color.transparent))
                rootView.ivBack.setImageResource(R.drawable.ic_back_white_has_bg)
            }
        })
        // Teasers never open. Position 0 always opens. Any later item opens only once its unlock
        // flag is set in AppSpUtil, otherwise a toast is shown.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = itemAdapter.data[position]
            if (bean.isTeaser) return@setOnItemClickListener
            if (position > 0 && !AppSpUtil.getIntance()
                    .getBoolean("unlock_image_id_${bean.id}", false)
            ) {
                ToastUtils.showLong(getString(R.string.desc_unlock_story))
                return@setOnItemClickListener
            }

            startJigsawActivity(bean)
        }
    }

    /**
     * Builds a fresh intent bean from the item and marks it as a collection launch. Its
     * magicCollectionId is this story's id.
     */
    private fun startJigsawActivity(bean: LibraryBean) {
        val bean1 = JigsawIntentBean().apply {
            id = bean.id
            resource = bean.resource
            thumbnail = bean.thumbnail
            isCollectionType = true
            source = SOURCE
            isSpecial = bean.is_special
            activity = bean.activity
            activityIcon = bean.activity_icon ?: ""
            this.magicCollectionId = intentBean?.id
        }
        // A finished item goes to the finished screen. One with progress above 0 goes to the
        // progress screen. Otherwise it goes to difficulty choice, and the time-limit ad event is
        // sent unless isSkipEnterAd is set.
        if (bean.isFinished) {
            JigsawFinishedActivity.startActivity(this, bean1)
        } else {
            //当前进度不为0
            if (bean.progress > 0) {
                JigsawProgressActivity2.startActivity(this, bean1)
            } else {
                ChoiceDifficultyActivity.startActivity(this, bean1)
                if (!bean1.isSkipEnterAd) {
                    EventUtils.sendTimeLimitAdEvent("imageEnter", eventBus = EventBus.getDefault())
                }
            }
        }
    }

    override fun start() {
        // intentBean must be set before initContent reads its thumbnail and before the presenter
        // call uses its id.
        intentBean = intent.getSerializableExtra("intentBean") as JigsawIntentBean

        initContent()

        rootView.ivBack.setOnClickListener { finish() }

        // The presenter's reply comes back through showCollectionDetail.
        mPresenter?.getStoryDetail(intentBean!!.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(event: RefreshHomeListEvent) {
        // Walks the list until it finds the event's id. On a finish event, the matching item first
        // unlocks the next one, then the match takes the new progress and state, and the loop
        // stops. Example: with items A, B, C and a finish event for A at i = 0, B's flag is set
        // and row 1 redrawn, then A is updated and row 0 redrawn.
        if (!TextUtils.isEmpty(event.id)) {
            for (i in 0 until itemAdapter.data.size) {
                val bean = itemAdapter.data[i]
                if (event.isFinish && TextUtils.equals(bean.id, event.id)) {
                    // The bounds check keeps i + 1 inside the list. The item that matches a
                    // finish event unlocks the one after it, unless that one is a teaser.
                    if (itemAdapter.data.size > i + 1) {
                        val bean1 = itemAdapter.data[i + 1]
                        if (!bean1.isTeaser) {
                            AppSpUtil.getIntance()
                                .putBoolean("unlock_image_id_${bean1.id}", true)
                            itemAdapter.notifyItemChanged(i + 1)
                        }
                    }
                }

                if (TextUtils.equals(bean.id, event.id)) {
                    bean.progress = event.progress
                    bean.isFinished = event.isFinish
                    itemAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * Left empty: this screen only uses the detail response.
     */
    override fun showCollectionList(data: CollectionData) {

    }

    override fun showCollectionDetail(data: CollectionDetailData) {
        Glide.with(this).load(data.resource).into(rootView.ivTopBg)

        // The conversion and the unlock walk run on the IO dispatcher. Only the view updates
        // switch to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            ConvertImageBeanUtil.convertImageBean(data.images, UserJigsawManager(), isConvertStory = true)
            // isHas records whether the previous item is finished. A non-teaser item after a
            // finished one is unlocked both in memory and in AppSpUtil. For [finished, locked,
            // locked], only the second is unlocked, because the second is not finished. The first
            // item is never touched by this loop, and the click handler opens position 0 anyway.
            var isHas = false
            for (item in data.images) {
                if (!item.isTeaser && isHas && !item.isUnlocked) {
                    item.isUnlocked = true
                    AppSpUtil.getIntance().putBoolean("unlock_image_id_${item.id}", true)
                }
                isHas = item.isFinished
            }
            DataReportUtil.getInstance().reportStoryCollectionEnter(intentBean!!.collectionSource)
            withContext(Dispatchers.Main){
                rootView.tvTitle.text = data.name
                rootView.tvTitleScroll.text = data.name
                rootView.tvCount.text = "${data.images.size}"

                // The list is set only after the flags above are written, so the click handler's
                // flag check sees them.
                itemAdapter.setList(data.images)
            }
        }
    }
}
