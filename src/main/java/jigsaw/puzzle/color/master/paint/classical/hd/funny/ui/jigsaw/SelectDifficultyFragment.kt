/*
 * Lets the player choose a grid size for one puzzle image before the game starts. initView reads
 * the JigsawIntentBean from the arguments and observes a JigsawViewModel shared through
 * App.viewModelStore. Once resumed, it loads the image on the IO dispatcher, adjusts the preview
 * margins, shows the preview with Glide and builds a six-item DiscreteScrollView picker. Whenever
 * the centred item changes, the picker writes svgName, rows and selectedIndex, and also updates
 * the reward text and the preview overlay. The play button reads those fields, saves a progress
 * record on the IO dispatcher, remembers the grid size in preferences and then hands off to
 * JigsawActivity.startPuzzle on the main thread.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PuzzleImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentSelectDifficultyBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.SelectDifficultyScaleTransformer
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import base.AppBaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectDifficultyFragment : AppBaseFragment() {

    /**
     * Assigned in attachContentView. Because it is lateinit, any access before that call throws.
     */
    private lateinit var rootView: FragmentSelectDifficultyBinding

    /**
     * id, imgPath and thumbnail are copied from the intent bean in initView. svgName and rows stay
     * at their defaults until the picker's item-changed listener runs.
     */
    private var id = ""
    private var svgName = ""
    private var rows = 0
    private var imgPath = ""
    private var thumbnail = ""
    /**
     * Six labels for picker positions 0 to 5. onCurrentItemChanged maps them to grids of 6, 8, 10,
     * 12, 15 and 20 rows, so this size must match that when.
     */
    private val adapterList = listOf("1", "2", "3", "4", "5", "6")

    // selected piece
    private var selectedIndex = 0


    /**
     * Inflates with attachToParent false, because the fragment framework attaches the returned
     * root itself.
     */
    override fun attachContentView(inflater: LayoutInflater,container: ViewGroup?): View {
        rootView = FragmentSelectDifficultyBinding.inflate(inflater, container, false)
        return rootView.root
    }

    override fun lazyLoad() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        // The arguments must hold a JigsawIntentBean under "intentBean". The non-null cast throws
        // if they are missing or hold null.
        val intentBean = arguments?.getSerializable("intentBean") as JigsawIntentBean
        id = intentBean.id
        imgPath = intentBean.resource
        thumbnail = intentBean.thumbnail
        val source = intentBean.source
        val categoryId = intentBean.categoryId
        val paymentSource = intentBean.paymentSource

        // The store is the App-wide one, so this JigsawViewModel is shared beyond this fragment.
        // pathData can therefore also emit results for loads started elsewhere.
        val appViewProvider = ViewModelProvider(
            App.viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )
        val jigsawViewModel = appViewProvider.get(JigsawViewModel::class.java)

        // Reacts only to SUCCESS results whose id matches this image. Results for other images are
        // ignored.
        jigsawViewModel.pathData.observe(this) {
            Log.d("JigsawViewModel->", "${it.state},${it.path}  difficulty")
            if (it.state == PuzzleImageBean.ImageState.SUCCESS) {
                if (it.id == id) {
                    onLoadFinished()
                }
            }
        }

        // Start time for the stay-duration report sent when play is tapped.
        val enterTime = System.currentTimeMillis()
        // launchWhenResumed suspends the block while the fragment is not resumed. All setup below
        // waits until loadImage returns on the IO dispatcher.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                jigsawViewModel.loadImage(id, imgPath)
            }

            val rlCenterMargin = resources.getDimensionPixelSize(R.dimen.sw_image_min_padding)
            // Runs after layout so that tvTitle.top is measured. Above 100 px, or when (100 -
            // titleTop) / 2 is smaller than the dimen, the dimen is used. For example, titleTop 20
            // gives a margin of 40, which is used only if the dimen is below 40.
            rootView.rlCenter.post{
                val titleTop = rootView.tvTitle.top
                Log.d("titleTop", titleTop.toString())
                val lp = rootView.rlCenter.layoutParams as ConstraintLayout.LayoutParams
                if (titleTop > 100) {
                    lp.leftMargin = rlCenterMargin
                    lp.rightMargin = rlCenterMargin
                } else {
                    val margin = (100 - titleTop) / 2
                    if (margin < rlCenterMargin) {
                        lp.leftMargin = rlCenterMargin
                        lp.rightMargin = rlCenterMargin
                    } else {
                        lp.leftMargin = margin
                        lp.rightMargin = margin
                    }
                }
                rootView.rlCenter.layoutParams = lp
            }
            val isSpecial = intentBean.isSpecial
            DataReportUtil.getInstance().reportDifficultyEnterEvent(source,categoryId,intentBean.categoryKey,id,paymentSource,if (isSpecial) "special" else "normal",intentBean.dailyPath)

            // Last chosen row count, defaulting to 8. It is turned into a picker position further
            // down.
            val progress = AppSpUtil.getIntance().getInt("difficulty_rows", 8)
            // A single rounding transform shared by the main image, its thumbnail and the overlay.
            val transformation = RoundTransformation(
                context,
                false,
                resources.getDimensionPixelSize(R.dimen.qb_px_12)
            )
            val picker: DiscreteScrollView = rootView.picker
            // On other devices the full image loads with the thumbnail as a placeholder request.
            // The overlay is revealed once the thumbnail either succeeds or fails, and returning
            // false leaves Glide's normal handling in place. Low devices load only the thumbnail
            // and show the overlay at once.
            if (!App.isLowDevice){
                Glide.with(this@SelectDifficultyFragment)
                    .load(imgPath)
                    .thumbnail(
                        Glide.with(this@SelectDifficultyFragment)
                            .load(thumbnail)
                            .transform(transformation)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    rootView.ivSvg.visibility = View.VISIBLE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any?,
                                    target: Target<Drawable?>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    rootView.ivSvg.visibility = View.VISIBLE

                                    return false
                                }
                            })
                    )
                    .transform(transformation)
                    .into(rootView.ivImg)
            }else{
                rootView.ivSvg.visibility = View.VISIBLE
                Glide.with(this@SelectDifficultyFragment)
                    .load(thumbnail)
                    .transform(transformation)
                    .into(rootView.ivImg)

            }



            // The adapter is null when the fragment has no context. In that case null is passed to
            // setAdapter and no click listener is attached.
            val viewPagerAdapter = context?.let {
                ViewPagerAdapter(
                    it,
                    adapterList
                )
            }
            picker.setAdapter(viewPagerAdapter)
            // The centred item is drawn at full scale and side items shrink toward 0.6, both
            // pivoting on their centre.
            picker.setItemTransformer(
                SelectDifficultyScaleTransformer.Builder()
                    .setMaxScale(1f)
                    .setMinScale(0.6f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build()
            )

            picker.setSlideOnFling(true)

            // Tapping an item other than the current one scrolls it to the centre. Scrolling then
            // fires the item-changed listener, which updates the selection.
            viewPagerAdapter?.onItemClickListener = object : ViewPagerAdapter.OnItemClickListener{
                override fun onItemClick(pos: Int) {
                    if (selectedIndex == pos) return
                    picker.scrollToPosition(pos)
                }

            }
            // 选择图片
            picker.addOnItemChangedListener(
                object :
                    DiscreteScrollView.OnItemChangedListener<ViewPagerAdapter.ViewPagerViewHolder> {
                    // Sets all selection state from the position. For example, position 3 gives
                    // jigsaw_12.svg, 12 rows, the jigsaw_144 overlay and a reward of 25. The
                    // default reward of 5 survives only at position 0, and resId stays -1 only for
                    // positions outside 0 to 5.
                    override fun onCurrentItemChanged(
                        viewHolder: ViewPagerAdapter.ViewPagerViewHolder?,
                        adapterPosition: Int
                    ) {
                        selectedIndex = adapterPosition
                        var resId = -1
                        var coin = 5
                        when (adapterPosition) {
                            0 -> {
                                svgName = "jigsaw_6.svg"
                                rows = 6
                                resId = R.drawable.jigsaw_36
                            }

                            1 -> {
                                svgName = "jigsaw_8.svg"
                                rows = 8
                                resId = R.drawable.jigsaw_64
                                coin = 10
                            }

                            2 -> {
                                svgName = "jigsaw_10.svg"
                                rows = 10
                                resId = R.drawable.jigsaw_100
                                coin = 15
                            }

                            3 -> {
                                svgName = "jigsaw_12.svg"
                                rows = 12
                                resId = R.drawable.jigsaw_144
                                coin = 25
                            }

                            4 -> {
                                svgName = "jigsaw_15.svg"
                                rows = 15
                                resId = R.drawable.jigsaw_225
                                coin = 40
                            }

                            5 -> {
                                svgName = "jigsaw_20.svg"
                                rows = 20
                                resId = R.drawable.jigsaw_400
                                coin = 60
                            }
                        }
                        rootView.tvReward.text = coin.toString()
                        // Glide rejects requests for a destroyed Activity, so the overlay load is
                        // skipped while the host is finishing or destroyed.
                        context?.let {
                            if (it is Activity) {
                                if (it.isDestroyed || it.isFinishing) {
                                    return
                                }
                            }
                            Glide.with(it).load(resId).transform(transformation)
                                .into(rootView.ivSvg)
                        }
                    }
                })

            // Maps the saved row count back to a picker position. Any value not in the six sizes
            // falls back to position 0, the 6-row grid.
            when(progress) {
                6 -> {
                    picker.scrollToPosition(0)
                }
                8 -> {
                    picker.scrollToPosition(1)
                }
                10 -> {
                    picker.scrollToPosition(2)
                }
                12 -> {
                    picker.scrollToPosition(3)
                }
                15 -> {
                    picker.scrollToPosition(4)
                }
                20 -> {
                    picker.scrollToPosition(5)
                }
                else -> {
                    picker.scrollToPosition(0)
                }
            }

            // Hides the button at once so that further taps cannot start another save while this
            // one runs.
            rootView.tvPlay.setOnClickListener {
                rootView.tvPlay.visibility = View.INVISIBLE
                val puzzleManager = PuzzleManager()
                val userJigsawManager = UserJigsawManager()
                lifecycleScope.launch(Dispatchers.IO) {
                    val bean = UserJigsawProgressBean().apply {
                        imageId = this@SelectDifficultyFragment.id
                        imagePath = imgPath
                        // The block count is rows squared, for example 10 rows gives 100 blocks.
                        blocks = rows * rows
                        thumbnail = this@SelectDifficultyFragment.thumbnail
                        updateTs = System.currentTimeMillis()
                        onlineDate = intentBean.onlineDate
                        isCollectionType = intentBean.isCollectionType
                        activity = intentBean.activity
                        activityIcon = intentBean.activityIcon
                    }
                    // If the count returned differs from the chosen rows, the stored puzzle for
                    // this id is deleted. If it matches, the puzzle is deleted only when the saved
                    // user record is marked finished.
                    val count = userJigsawManager.updatePuzzleOffset(bean)
                    if (count != rows) {
                        puzzleManager.deleteById(id)
                    } else {
                        val localData = userJigsawManager.queryById(id)
                        if (localData != null) {
                            if (localData.isFinished) {
                                puzzleManager.deleteById(id)
                            }
                        }
                    }
                    // Saved so the picker opens on this size next time, as read at the
                    // difficulty_rows lookup above.
                    AppSpUtil.getIntance().putInt("difficulty_rows",rows)
                    // Switches to the main thread before touching the intent bean and the
                    // activity. The cast requires the host to be a JigsawActivity.
                    withContext(Dispatchers.Main) {
                        intentBean.isResourceLoading = true
                        intentBean.rows = rows
                        intentBean.svgName = svgName
                        val time = System.currentTimeMillis() - enterTime
                        DataReportUtil.getInstance().reportStayDuration("choice_difficulty_stay",time)
                        (activity as JigsawActivity).startPuzzle()
                    }
                }
            }

            // Back closes the whole host activity, not just this fragment.
            rootView.ivBack.setOnClickListener {
                activity?.finish()
            }
        }
    }

    /**
     * Called by the pathData observer when this image's load succeeds.
     */
    fun onLoadFinished() {
    }

    private var progress = 10
    private var progressAddValue = 12
    private var progressDelay = 200L

    override fun onDestroy() {
        super.onDestroy()
    }
}
