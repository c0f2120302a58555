/*
 * Shows a puzzle image and lets the user pick its grid size before play. initView reads a
 * JigsawIntentBean from the arguments and has a shared JigsawViewModel load the image on an IO
 * thread. It then fits the preview area to the layout, reports the entry, shows the image through
 * Glide and wires the buttons. setTabIndex turns a tab index into the rows and svgName fields, so
 * the Play click relies on a tab having been selected first. That click stores a progress record
 * and clears old puzzle data when needed, then keeps the chosen rows as the next default.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import base.AppBaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PuzzleImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentSelectDifficulty2Binding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.DifficultySelectorView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectDifficultyFragment2 : AppBaseFragment() {
    private lateinit var rootView: FragmentSelectDifficulty2Binding
    private var adapterList = listOf("1", "2", "3", "4", "5", "6")

    /**
     * Holds the last index passed to setTabIndex.
     */
    private var selectedIndex = 0
    /**
     * id, imgPath and thumbnail are copied from the intent bean in initView, while rows and
     * svgName are written only by setTabIndex, so rows stays 0 until a tab is handled.
     */
    var id = ""
    var imgPath = ""
    var thumbnail = ""
    var rows = 0
    var svgName = ""

    private var progress = 10
    private var progressAddValue = 12
    private var progressDelay = 200L

    override fun attachContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Later view access goes through rootView, so it must be inflated here before initView
        // runs.
        rootView = FragmentSelectDifficulty2Binding.inflate(inflater, container, false)
        return rootView.root
    }

    override fun lazyLoad() {
    }

    /**
     * View models built through this fragment's own provider get no default creation extras, such
     * as the arguments bundle.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun initView(view: View) {
        // The "intentBean" argument must hold a JigsawIntentBean, or this non-null cast throws.
        val bean = arguments?.getSerializable("intentBean") as JigsawIntentBean
        this.id = bean.id
        this.imgPath = bean.resource
        this.thumbnail = bean.thumbnail
        val source = bean.source
        val categoryId = bean.categoryId
        val paymentSource = bean.paymentSource
        // The view model lives in App.viewModelStore, so its state outlives this fragment and can
        // be shared with other screens.
        val jigsawViewModel = ViewModelProvider(
            App.viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[JigsawViewModel::class.java]
        // The shared LiveData may report other images, so onLoadFinished runs only for a SUCCESS
        // state whose id matches this screen's image.
        jigsawViewModel.pathData.observe(this) {
            Log.d("JigsawViewModel->", "${it.state},${it.path}  difficulty")
            if(it.state == PuzzleImageBean.ImageState.SUCCESS){
                if(it.id == id){
                    onLoadFinished()
                }
            }
        }
        // Because loadImage runs on IO and is awaited, the rest of the setup in this block starts
        // only after it returns.
        lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.IO){
                jigsawViewModel.loadImage(id, imgPath)
            }
            val minPadding = resources.getDimensionPixelSize(R.dimen.sw_image_min_padding)
            // post waits for a layout pass so that clContent.top holds a measured value.
            rootView.rlCenter.post {
                val titleTop = rootView.clContent.top
                Log.d("titleTop", "$titleTop")
                val rlLp = rootView.rlCenter.layoutParams as ConstraintLayout.LayoutParams
                // With minPadding 16 and titleTop 80, each side margin becomes (120 - 80) * 2 + 16
                // = 96. At 120 or more, both margins stay at minPadding.
                if (titleTop > 120) {
                    rlLp.rightMargin = minPadding
                    rlLp.leftMargin = minPadding
                } else {
                    // widen the side margins as the title moves up
                    val padding = (120 - titleTop) * 2 + minPadding
                    rlLp.leftMargin = padding
                    rlLp.rightMargin = padding
                }
                rootView.rlCenter.layoutParams = rlLp
            }
            val namespace = if (bean.isSpecial) "special" else "normal"
            DataReportUtil.instance.reportDifficultyEnterEvent(source, categoryId, bean.categoryKey, id, paymentSource, namespace, bean.dailyPath)

            // Reads the grid size saved by the last Play click, with 8 as the default on first
            // use.
            val n = AppSpUtil.intance.getInt("difficulty_rows", 8)
            val circleCornerTrans = RoundTransformation(context, true, 12)
            // Low-end devices load only the thumbnail and show the ivSvg overlay at once. Other
            // devices load the full image and use the rounded thumbnail as an interim request.
            if (App.isLowDevice) {
                rootView.ivSvg.visibility = View.VISIBLE
                Glide.with(this@SelectDifficultyFragment2)
                    .load(thumbnail)
                    .transform(circleCornerTrans)
                    .into(rootView.ivImg)
            } else {
                Glide.with(this@SelectDifficultyFragment2)
                    .load(imgPath)
                    .thumbnail(Glide.with(this@SelectDifficultyFragment2)
                        .load(thumbnail)
                        .transform(circleCornerTrans)
                        .listener(object : RequestListener<Drawable> {
                            // Returning false in both callbacks leaves Glide's normal handling in
                            // place. Here a failed thumbnail still shows the overlay and also
                            // calls onLoadFinished.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                onLoadFinished()
                                rootView.ivSvg.visibility = View.VISIBLE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                rootView.ivSvg.visibility = View.VISIBLE
                                return false
                            }
                        }))
                    .transform(circleCornerTrans)
                    .into(rootView.ivImg)
            }

            rootView.tvPlay.setOnClickListener {
                // Hiding Play stops the button from taking another tap and starting a second
                // database write.
                rootView.tvPlay.visibility = View.INVISIBLE
                val dbManager = PuzzleManager()
                val puzzleProgressManager = UserJigsawManager()
                lifecycleScope.launch(Dispatchers.IO){
                    val progressBean = UserJigsawProgressBean()
                    progressBean.imageId = id
                    progressBean.imagePath = imgPath
                    // The block count is the square of the grid side, e.g. 8 rows give 64 blocks.
                    progressBean.blocks = rows * rows
                    progressBean.thumbnail = thumbnail
                    progressBean.updateTs = System.currentTimeMillis()
                    progressBean.onlineDate = bean.onlineDate
                    progressBean.isCollectionType = bean.isCollectionType
                    progressBean.activity = bean.activity
                    progressBean.activityIcon = bean.activityIcon

                    // The result of the progress update is compared with the chosen rows. If they
                    // differ, the puzzle data stored under this id is deleted so the new grid
                    // starts fresh. If they match, it is deleted only when the saved progress is
                    // marked finished.
                    val puzzleState = puzzleProgressManager.updatePuzzleOffset(progressBean)
                    if (puzzleState != rows){
                        dbManager.deleteById(id)
                    }else{
                        val dbData = puzzleProgressManager.queryById(id)
                        if (dbData != null && dbData.isFinished){
                            dbManager.deleteById(id)
                        }
                    }
                    // Saving rows here makes the next visit preselect the same grid through the
                    // mapping below.
                    AppSpUtil.intance.putInt("difficulty_rows", rows)
                    // The bean fields are set on the main thread after the database work has
                    // finished.
                    withContext(Dispatchers.Main){
                        bean.isResourceLoading = true
                        bean.rows = rows
                        bean.svgName = svgName
                    }
                }

            }
            rootView.ivBack.setOnClickListener {
                activity?.finish()
            }
            rootView.selectorView.setOnTabSelectedListener(object : DifficultySelectorView.OnTabSelectedListener{
                override fun onTabSelected(index: Int) {
                    setTabIndex(index, circleCornerTrans)
                }
            })
            // This reverses the rows values in setTabIndex, e.g. a saved 15 selects tab 4. Any
            // value not in the table falls back to tab 0, the 6-row grid.
            val defaultIndex = when(n){
                6 -> 0
                8 -> 1
                10 -> 2
                12 -> 3
                15 -> 4
                20 -> 5
                else -> 0
            }
            rootView.selectorView.tabSwitch(defaultIndex)
        }

    }

    /**
     * Maps a tab index to its grid side, svg asset name, coin reward and preview drawable, whose
     * names give the piece count (jigsaw_36 for 6 x 6). An index outside 0..5 keeps the previous
     * rows and svgName, shows 5 coins and passes -1 as the image resource.
     */
    private fun setTabIndex(index: Int, circleCornerTrans: RoundTransformation) {
        val imgId: Int
        val coin: Int
        selectedIndex = index
        when (index) {
            0 -> {
                svgName = "jigsaw_6.svg"
                rows = 6
                coin = 5
                imgId = R.drawable.jigsaw_36
            }
            1 -> {
                svgName = "jigsaw_8.svg"
                rows = 8
                coin = 10
                imgId = R.drawable.jigsaw_64
            }
            2 -> {
                svgName = "jigsaw_10.svg"
                rows = 10
                coin = 15
                imgId = R.drawable.jigsaw_100
            }
            3 -> {
                svgName = "jigsaw_12.svg"
                rows = 12
                coin = 25
                imgId = R.drawable.jigsaw_144
            }
            4 -> {
                svgName = "jigsaw_15.svg"
                rows = 15
                coin = 40
                imgId = R.drawable.jigsaw_225
            }
            5 -> {
                svgName = "jigsaw_20.svg"
                rows = 20
                coin = 60
                imgId = R.drawable.jigsaw_400
            }
            else -> {
                coin = 5
                imgId = -1
            }
        }
        // The reward number is updated before the context check, so it changes even when the image
        // load is skipped.
        rootView.tvReward.text = coin.toString()
        // Since let is inline, this return exits setTabIndex and skips the Glide load when the
        // hosting activity is destroyed or finishing.
        context?.let { ctx ->
            if (ctx is Activity && (ctx.isDestroyed || ctx.isFinishing)) {
                return
            }
            Glide.with(ctx).load(imgId)
                .transform(circleCornerTrans)
                .into(rootView.ivSvg)
        }
    }

    fun onLoadFinished() {

    }

    /**
     * Only defers to the base class, so no extra cleanup happens here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
