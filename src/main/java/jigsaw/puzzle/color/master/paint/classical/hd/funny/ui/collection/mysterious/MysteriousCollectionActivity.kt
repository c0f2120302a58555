/*
 * Shows one "magic" collection as a three-column grid of puzzle cards that the player unlocks by
 * flipping them, with a limited number of flips per day for each collection stored in AppSpUtil.
 * start() reads the JigsawIntentBean and asks the presenter for the collection detail.
 * showCollectionDetail() then themes the header, reads stored unlock flags on the IO dispatcher
 * and fills itemAdapter on the main thread. Flips spend one stored chance and open FlipCardDialog
 * from the tapped card, while EventBus events patch rows and the chance label in place.
 * showShareOrDraw() is called after every list change to switch between the flip and share
 * controls and to update the reward progress, and sharing renders an offscreen copy of the grid to
 * a PNG.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.mysterious

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventUtils
import base.MvpActivity
import com.bumptech.glide.Glide
import com.hjq.shape.drawable.ShapeDrawable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import dateutil.DateUtils2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.StorageUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionDetailData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityCollectionMysteriousBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshDrawCardsCountEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.UnlockMagicCollectionEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection.CollectionContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection.CollectionPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.ChoiceDifficultyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFinishedActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawProgressActivity2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ConvertImageBeanUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.Dp2Px
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridviewItemDecoration
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.FlipCardDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.GetChanceDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.MagicCollectionRewardDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.NoChanceDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Random

/**
 * Acts as the presenter's view; the presenter delivers results through showCollectionDetail, and
 * showCollectionList is left empty.
 */
class MysteriousCollectionActivity : MvpActivity<CollectionContract.View, CollectionContract.Presenter>(), CollectionContract.View {

    /**
     * itemAdapter.data is the one list that the event handlers, flip logic, reward progress and
     * share snapshot all scan, so its order defines the card indices used throughout.
     */
    internal val itemAdapter =
        MysteriousCollectionItemAdapter()
    internal var intentBean: JigsawIntentBean? = null
    /**
     * Written only by showShareOrDraw and read by getReward, so the reward gate reflects the list
     * as of the last showShareOrDraw call.
     */
    private var magicUnlockedCount = 0
    private lateinit var rootView: ActivityCollectionMysteriousBinding

    /**
     * Evaluated once on first use and fixed for this instance's lifetime, whereas flipCard formats
     * the date again on every flip.
     */
    private val todayString by lazy {
        DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd"))
    }

    /**
     * CHANCE_COUNT_DEFAULT is the fallback when no count is stored under today's key, so each
     * collection starts a new day with one flip; currentMagicCollectionId is overwritten by every
     * start() call.
     */
    companion object {
        const val CHANCE_COUNT_DEFAULT = 1
        const val SOURCE = "magic"
        var currentMagicCollectionId = ""
        /**
         * The bean travels as a serializable extra under "intentBean", the key start() reads back.
         */
        fun start(context: Context, bean: JigsawIntentBean) {
            val intent = Intent(context, MysteriousCollectionActivity::class.java)
            intent.putExtra("intentBean", bean)
            context.startActivity(intent)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UnlockMagicCollectionEvent) {
        val list = itemAdapter.data
        for (i in list.indices) {
            val bean = list[i]
            if (bean.id == event.id) {
                bean.isUnlocked = true
                itemAdapter.notifyItemChanged(i)
                break
            }
        }
        showShareOrDraw()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(event: RefreshHomeListEvent) {
        if (!TextUtils.isEmpty(event.id)) {
            val list = itemAdapter.data
            for (i in list.indices) {
                val bean = list[i]
                if (TextUtils.equals(bean.id, event.id)) {
                    bean.progress = event.progress
                    bean.isFinished = event.isFinish
                    itemAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(event: RefreshDrawCardsCountEvent) {
        setDrawCardsCount()
    }

    /**
     * The cast throws if the "intentBean" extra is missing. itemAdapter already exists as a field,
     * so detail data can be set on it regardless of when initContent attaches it to the
     * RecyclerView.
     */
    override fun start() {
        intentBean = intent.getSerializableExtra("intentBean") as JigsawIntentBean
        currentMagicCollectionId = intentBean?.id ?: ""
        mPresenter?.getCollectionDetail(intentBean!!.id, true)
        initContent()
        rootView.ivClose.setOnClickListener {
            finish()
        }
        // Flip a random card that is still locked
        rootView.tvFlipCard.clickWithTrigger {
            // Collects the indices of locked cards; for example, with cards 2, 5 and 7 locked,
            // nextInt(3) selects one of those three. A fully unlocked list makes the button do
            // nothing.
            val list = arrayListOf<Int>()
            itemAdapter.data.forEachIndexed { index, bean -> if (!bean.isUnlocked) { list.add(index) } }
            if (list.size == 0) {
                return@clickWithTrigger
            }
            val random = list[Random().nextInt(list.size)]
            flipCard(random, "button")
        }
        rootView.tvCardProgress.clickWithTrigger { getReward() }
        rootView.ivGift.clickWithTrigger { getReward() }
        rootView.ivShare.clickWithTrigger {
            initShareLayout()
        }
    }

    private fun flipCard(index: Int, source: String) {
        // The key combines the yyyyMMdd date and the collection id, so counts reset each day and
        // are kept separately per collection. Example: on the first flip of a day nothing is
        // stored, so the default of 1 is read, the flip goes ahead and 0 is stored; the next flip
        // that day takes the no-chance branch.
        val today = DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd"))
        val allChanceCount = AppSpUtil.getIntance().getInt("magic_draw_cards_chance$today${intentBean?.id}", CHANCE_COUNT_DEFAULT)
        if (allChanceCount == 0) {
            // No chances left today: offer extra ones until two have been added
            val addedCount = AppSpUtil.getIntance().getInt("magic_draw_cards_added$today${intentBean?.id}", 0)
            // This method only reads the added counter; it never writes it. The GetChanceDialog
            // callback opens the first unlocked, unfinished puzzle through startPuzzle.
            if (addedCount >= 2) {
                NoChanceDialog().showNowAllowingStateLoss(supportFragmentManager, "no_chance")
            } else {
                GetChanceDialog {
                    startPuzzle()
                }.showNowAllowingStateLoss(supportFragmentManager, "get_chance")
            }
            return
        }
        DataReportUtil.getInstance().reportDrawCards(source)
        // The decrement is saved before the dialog opens, so the chance stays spent even if the
        // dialog is dismissed without playing.
        val lAllChanceCount = allChanceCount - 1
        AppSpUtil.getIntance().putInt("magic_draw_cards_chance$today${intentBean?.id}", lAllChanceCount)
        rootView.tvChanceCount.text = "$lAllChanceCount"
        FlipCardDialog().apply {
            // The card's on-screen position and measured size become the start bounds of the
            // dialog's enter animation. The !! throws if that child has no iv_thumb view.
            val viewCache = rootView.recyclerView.getChildAt(index).findViewById<View>(R.id.iv_thumb)!!
            val location = IntArray(2) { 0 }
            viewCache.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            val cacheWidth = viewCache.measuredWidth
            val cacheHeight = viewCache.measuredHeight
            showWithEnterAnim(
                supportFragmentManager,
                "mysterious",
                x, y, cacheWidth, cacheHeight,
                itemAdapter.data[index]
            ) {
                // The dialog hands back the bean it revealed, which is routed like a tap on an
                // unlocked card.
                startJigsawActivity(it)
            }
        }
    }

    override fun showCollectionDetail(data: CollectionDetailData) {
        rootView.clContent.visibility = View.VISIBLE
        rootView.tvTitle.text = data.name
        // SimpleTarget puts the loaded drawable straight into ivTop without Glide's view sizing.
        Glide.with(this).load(data.resource).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                rootView.ivTop.setImageDrawable(resource)
            }
        })
        try {
            // Example: a color of "#3A7BD5" becomes "#003A7BD5", which is fully transparent, and
            // "#803A7BD5", which is half transparent, and the gradient runs from these into the
            // opaque color. parseColor throws on a malformed string, which skips all theming and
            // leaves the layout's default backgrounds.
            val color = Color.parseColor(data.color)
            val colorTrance = Color.parseColor("#00${data.color.replace("#", "")}")
            val colorTranceDark = Color.parseColor("#80${data.color.replace("#", "")}")
            // Posting waits for layout, because width and height read 0 before the view has been
            // measured.
            rootView.ivContentTop.post {
                val shapeDrawable = ShapeDrawable()
                shapeDrawable.setWidth(rootView.ivContentTop.width)
                shapeDrawable.setHeight(rootView.ivContentTop.height)
                shapeDrawable.setSolidColor(colorTrance, colorTranceDark, color)
                rootView.ivContentTop.setBackground(shapeDrawable)
            }
            rootView.ivContentBg.setBackgroundColor(color)
        } catch (e: Exception) {
        }
        // Image conversion and preference reads run on the IO dispatcher. The adapter is updated
        // only on the main thread afterwards, because RecyclerView adapters must be changed on the
        // UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            ConvertImageBeanUtil.convertImageBean(data.images, UserJigsawManager(), false, false, true)
            DataReportUtil.getInstance().reportMagicCollectionEnter(intentBean!!.collectionSource)
            // Stored flags are read under "unlock_image_id_<image id>" only when the collection id
            // is non-empty; otherwise isUnlocked keeps whatever convertImageBean left.
            if (!data.id.isNullOrEmpty()) {
                for (image in data.images) {
                    image.isUnlocked = AppSpUtil.getIntance().getBoolean("unlock_image_id_${image.id}", false)
                }
            }
            withContext(Dispatchers.Main) {
                itemAdapter.setList(data.images)
                showShareOrDraw()
            }
        }
    }

    override fun showCollectionList(data: CollectionData) {

    }

    override fun createPresenter(): CollectionPresenter {
        return CollectionPresenter()
    }

    override fun attachContentView(): View {
        // rootView is lateinit, so every other method that touches the binding depends on this
        // having run first.
        rootView = ActivityCollectionMysteriousBinding.inflate(layoutInflater)
        return rootView.root
    }

    private fun initContent() {
        // Three columns with 7dp spacing; the share layout repeats this setup so the snapshot
        // matches the screen.
        val layoutManager = GridLayoutManager(this, 3)
        rootView.recyclerView.addItemDecoration(
            GridviewItemDecoration(
                3,
                Dp2Px.convert(this, 7f),
                true
            )
        )
        rootView.recyclerView.isNestedScrollingEnabled = false
        rootView.recyclerView.layoutManager = layoutManager
        rootView.recyclerView.adapter = itemAdapter
        // A tap on an unlocked card opens its puzzle, and a tap on a locked card spends a flip on
        // that exact card.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = itemAdapter.data[position]
            if (bean.isUnlocked) {
                startJigsawActivity(bean)
            } else {
                flipCard(position, "item")
            }
        }
        setDrawCardsCount()
    }

    private fun initShareLayout() {
        // The view is inflated without a parent and never attached to a window, so the measure and
        // layout calls at the end of this method are what give it a size to draw.
        val shareCollectionView = LayoutInflater.from(this).inflate(R.layout.layout_share_magic_list, null)
        // Once the share layout is ready, render it to a PNG and share it
        val shareAdapter = ShareAdapter {
            // The activity may have closed before the adapter reports ready, and starting work
            // then would touch a dead context.
            if (isFinishing || isDestroyed) return@ShareAdapter
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // The drawing cache captures the offscreen view as a bitmap. PNG is lossless,
                    // so the quality value of 100 has no effect on the output.
                    shareCollectionView.isDrawingCacheEnabled = true
                    shareCollectionView.buildDrawingCache()
                    val snap = shareCollectionView.drawingCache
                    val rootDir = StorageUtils.getDirPath(this@MysteriousCollectionActivity, Environment.DIRECTORY_PICTURES)
                    // The fixed file name means each share overwrites the previous image.
                    val file = File("$rootDir/magic_share.png")
                    FileOutputStream(file).use { out ->
                        snap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                    val uriToImage: Uri =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(
                                this@MysteriousCollectionActivity,
                                packageName + ".fileprovider",
                                file
                            )
                        } else {
                            Uri.fromFile(file)
                        }
                    withContext(Dispatchers.Main) {
                        // The activity may have finished during the disk write, so this is checked
                        // again before any UI work.
                        if (!isFinishing && !isDestroyed) {
                            DataReportUtil.getInstance().reportEvent("magic_collection_share")
                            val shareIntent = ShareCompat.IntentBuilder(this@MysteriousCollectionActivity).apply {
                                setType("image/*")
                                setChooserTitle(getString(R.string.app_name))
                                setStream(uriToImage)
                            }
                                .intent
                            // The grant flags let the receiving app open the content URI.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            shareIntent.action = Intent.ACTION_SEND
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage)
                            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name))
                            // If no app can handle the intent, nothing is shown.
                            // App.isSkipForegroundAd is set to true only when the chooser is
                            // actually launched.
                            if (shareIntent.resolveActivity(packageManager) != null) {
                                App.isSkipForegroundAd = true
                                startActivityForResult(
                                    Intent.createChooser(shareIntent, "share"),
                                    100
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("MysteriousCollection", "Could not share collection image", e)
                }
            }
        }
        val shareRecyclerView = shareCollectionView.findViewById<RecyclerView>(R.id.recyclerView)!!
        val gridLayoutManager = GridLayoutManager(this, 3)
        shareRecyclerView.addItemDecoration(
            GridviewItemDecoration(
                3,
                Dp2Px.convert(this, 7f),
                true
            )
        )
        shareRecyclerView.layoutManager = gridLayoutManager
        shareRecyclerView.adapter = shareAdapter
        // The adapter receives the live list, so the snapshot shows the cards' current unlocked
        // state.
        if (itemAdapter.data.isNotEmpty()) {
            shareAdapter.setList(itemAdapter.data)
        }
        // Lay out the offscreen share view at screen width with a 4:5 aspect ratio
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Example: a 1080-pixel-wide screen gives a 1080×1350 layout, since 1080 × 1.25 = 1350.
        val width = dm.widthPixels
        shareCollectionView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        shareCollectionView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(
                (width * 1.25f).toInt(),
                View.MeasureSpec.EXACTLY
            )
        )
        shareCollectionView.layout(
            0,
            0,
            shareCollectionView.measuredWidth,
            shareCollectionView.measuredHeight
        )
    }

    private fun setDrawCardsCount() {
        // Uses the same key pattern as flipCard, but with the date fixed by todayString.
        rootView.tvChanceCount.text = AppSpUtil.getIntance().getInt("magic_draw_cards_chance$todayString${intentBean?.id}", CHANCE_COUNT_DEFAULT).toString()
    }

    internal fun showShareOrDraw() {
        // allUnlocked starts as true, so an empty list also shows the share control. The progress
        // text assumes nine cards: six unlocked cards show "6/9".
        var allUnlocked = true
        var unlockedCount = 0
        itemAdapter.data.forEach { bean -> if (bean.isUnlocked) unlockedCount++ else allUnlocked = false }
        if (allUnlocked) {
            rootView.ivShare.visibility = View.VISIBLE
            rootView.tvFlipCard.visibility = View.GONE
            rootView.tvChanceCount.visibility = View.GONE
        } else {
            rootView.tvFlipCard.visibility = View.VISIBLE
            rootView.tvChanceCount.visibility = View.VISIBLE
            rootView.ivShare.visibility = View.GONE
        }
        magicUnlockedCount = unlockedCount
        rootView.tvCardProgress.text = "$unlockedCount/9"
        // Below nine unlocked cards the gift and progress visibility is left unchanged. At nine or
        // more they stay visible only until the reward flag for this collection is stored.
        if (magicUnlockedCount >= 9) {
            if (!AppSpUtil.getIntance().getBoolean("is_magic_reward_received${intentBean?.id}", false)) {
                rootView.tvCardProgress.visibility = View.VISIBLE
                rootView.ivGift.visibility = View.VISIBLE
            } else {
                rootView.tvCardProgress.visibility = View.GONE
                rootView.ivGift.visibility = View.GONE
            }
        }
    }

    private fun startJigsawActivity(bean: LibraryBean) {
        // Every puzzle opened from here carries the source "magic" and this collection's id as
        // magicCollectionId.
        val beanIntent = JigsawIntentBean()
        beanIntent.id = bean.id
        beanIntent.resource = bean.resource
        beanIntent.thumbnail = bean.thumbnail
        beanIntent.isCollectionType = true
        beanIntent.source = SOURCE
        beanIntent.isSpecial = bean.is_special
        beanIntent.activity = bean.activity
        beanIntent.activityIcon = bean.activity_icon ?: ""
        beanIntent.magicCollectionId = intentBean?.id
        // A finished card opens the finished screen, a card with no progress goes to difficulty
        // choice, and any progress above 0 resumes the puzzle.
        if (bean.isFinished) {
            JigsawFinishedActivity.startActivity(this, beanIntent)
        } else {
            if (bean.progress <= 0f) {
                ChoiceDifficultyActivity.startActivity(this, beanIntent)
                // beanIntent is created fresh in this method and isSkipEnterAd is never set here,
                // so the ad event depends on JigsawIntentBean's default value.
                if (!beanIntent.isSkipEnterAd) {
                    EventUtils.sendTimeLimitAdEvent("imageEnter", eventBus = EventBus.getDefault())
                }
            } else {
                JigsawProgressActivity2.startActivity(this, beanIntent)
            }
        }
    }

    private fun getReward() {
        // With fewer than nine unlocked cards the player only gets a toast. When the reward is
        // already recorded the call does nothing, and this method never writes that flag itself.
        if (magicUnlockedCount < 9) {
            ToastUtils.showLong(getString(R.string.desc_magic_reward_progress_desc))
            return
        }
        if (AppSpUtil.getIntance().getBoolean("is_magic_reward_received${intentBean?.id}", false)) {
            return
        }
        MagicCollectionRewardDialog(intentBean?.id ?: "").showNowAllowingStateLoss(supportFragmentManager, "magic_reward")
    }

    private fun startPuzzle() {
        // Opens the first card in list order that is unlocked and not finished, and does nothing
        // if there is no such card.
        for (bean in itemAdapter.data) {
            if (!bean.isUnlocked || bean.isFinished) {
                continue
            }
            startJigsawActivity(bean)
            break
        }
    }
}
