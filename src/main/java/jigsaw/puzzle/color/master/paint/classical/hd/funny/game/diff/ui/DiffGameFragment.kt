package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.AppBaseFragment
import com.google.gson.Gson
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffCountBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentDiffGameBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view.DiffImageView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view.DiffLayout
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view.DiffRegion
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view.DiffViewModel
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiffFileUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.DiffGetLiveDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The level itself: downloads and unpacks the level zip (DownloadDiffAction), reads origin.png and
 * regions.json, and shows the picture twice in diffLayout, the second with the region pictures
 * drawn in. A tap on a region marks it found in the count row; a tap elsewhere costs a life, and
 * with none left DiffGetLiveDialog offers a restart or a life for a rewarded video.
 */
class DiffGameFragment : AppBaseFragment() {
    lateinit var rootView: FragmentDiffGameBinding
    var diffViewModel: DiffViewModel? = null
    var diffImageBean: DiffImageBean? = null
    var startMillis: Long = 0L
    var hartCount = 3
    var missCount = 0
    private var diffCount = 0
    private val diffCountAdapter = DiffCountAdapterFactory()

    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView = FragmentDiffGameBinding.inflate(inflater, container, false)
        return rootView.root
    }

    override fun initView(view: View) {
        diffViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(DiffViewModel::class.java)
        diffImageBean = diffViewModel?.diffImageBean
        rootView.ivBack.setOnClickListener {
            release(true)
            activity?.finish()
        }
        // Every child of diffLayout sees the tap; one view reports it so each find counts once.
        rootView.diffView1.setFindDiffCallback(object : DiffImageView.FindDiffCallback {
            override fun onFindDiff(key: String) {
                diffCountAdapter.data.firstOrNull { !it.isFinished }?.isFinished = true
                diffCountAdapter.notifyDataSetChanged()
            }

            override fun onFindError() {
                missCount += 1
                if (hartCount > 0) hartCount -= 1
                setHartCount()
                if (hartCount == 0) showGetLiveDialog()
            }

            override fun onFindAll() {
                OnFindAllAction(this@DiffGameFragment)()
            }
        })
        startMillis = System.currentTimeMillis()
        DataReportUtil.getInstance().reportDiffGameEnter(
            diffImageBean?.collectionId ?: "", diffImageBean?.id ?: "", diffImageBean?.level ?: 0
        )
        lifecycleScope.launch(Dispatchers.IO) {
            DownloadDiffAction(this@DiffGameFragment)()
        }
    }

    override fun lazyLoad() {
    }

    /** Reads the unpacked level; closes the screen when its files are missing or unreadable. */
    suspend fun initSource() {
        val id = diffImageBean?.id ?: ""
        val dir = DiffFileUtil.getFileDir(id)
        val options = BitmapFactory.Options().apply { inMutable = true }
        val bitmap: Bitmap? = BitmapFactory.decodeFile(DiffFileUtil.getOriginImage(id).absolutePath, options)
        val resultMap: HashMap<String, DiffRegion>? = try {
            Gson().fromJson(DiffFileUtil.getRegionJson(id).readText(), DiffRegionMapType().type)
        } catch (e: Exception) {
            null
        }
        withContext(Dispatchers.Main) {
            if (bitmap == null || resultMap.isNullOrEmpty()) {
                InitSourceFinishAction(this@DiffGameFragment)()
                return@withContext
            }
            // Gson fills only the constructor values; the rects, key and picture come from them.
            resultMap.forEach { (key, region) ->
                region.key = key
                region.rect = Rect(region.x, region.y, region.x + region.width, region.y + region.height)
                region.clickRect = Rect(region.rect)
                region.regionBitmap = BitmapFactory.decodeFile(File(dir, region.image).absolutePath)
            }
            InitSourceBindAction(this@DiffGameFragment, resultMap, bitmap)()
        }
    }

    fun setDiffCount(diffLayout: DiffLayout) {
        diffCount = diffLayout.getRegionMap()?.size ?: 0
    }

    fun initDiffCountRv() {
        rootView.rvDiffCount.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rootView.rvDiffCount.adapter = diffCountAdapter
        diffCountAdapter.setList(List(diffCount) { DiffCountBean(false) })
    }

    fun setHartCount() {
        rootView.tvHart.text = "$hartCount"
    }

    private fun showGetLiveDialog() {
        val dialog = DiffGetLiveDialog()
        dialog.setOnConfirmClickListener(object : DiffGetLiveDialog.OnConfirmClickListener {
            override fun onGetLifeClick() {
                MyAdHelper.showRewardAd(requireActivity(), "diffLive") {
                    DataReportUtil.getInstance().reportDiffLiveGet(diffImageBean?.collectionId ?: "", diffImageBean?.id ?: "")
                    hartCount += 1
                    setHartCount()
                    dialog.dismiss()
                }
            }

            // The level is read again from its files, so the lives, the count row and the found marks start over.
            override fun onRestartClick() {
                DataReportUtil.getInstance().reportDiffRestart(diffImageBean?.collectionId ?: "", diffImageBean?.id ?: "")
                hartCount = 3
                missCount = 0
                release(false)
                rootView.diffLayout.resetMatrix()
                lifecycleScope.launch(Dispatchers.IO) {
                    DownloadDiffAction(this@DiffGameFragment)()
                }
            }
        })
        dialog.show(childFragmentManager, "diff_get_live")
    }

    /** Frees both pictures; isExit reports a level left before it was finished. */
    fun release(isExit: Boolean) {
        if (isExit) {
            DataReportUtil.getInstance().reportDiffGameExit(
                diffImageBean?.collectionId ?: "", diffImageBean?.id ?: "",
                (System.currentTimeMillis() - startMillis) / 1000, diffImageBean?.level ?: 0
            )
        }
        rootView.diffView1.release()
        rootView.diffView2.release()
    }
}
