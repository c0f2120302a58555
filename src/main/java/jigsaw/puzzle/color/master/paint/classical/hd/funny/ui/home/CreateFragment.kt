/*
 * Shows the user's own puzzle images as a grid with a leading "CREATE" tile, and adds new images
 * from the camera or the gallery. getCreateList reads saved images and their progress rows off the
 * main thread, joins them by image id and replaces the adapter list on Main. A captured or picked
 * image is copied into App.imgPath, saved as a CreateImageBean and inserted behind the create
 * tile, and then the difficulty chooser opens for it. EventBus handlers keep the grid current:
 * RefreshHomeListEvent removes a row or updates its progress, and ToCreatePageEvent reloads the
 * list. Deleting a tile posts a RefreshHomeListEvent that this same fragment receives.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.AppBaseFragment
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.basic.PictureSelector
import java.io.File
import java.util.Date
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentCreateBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.CreateImageManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.CreateImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.DeleteImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ToCreatePageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.ChoiceDifficultyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.LibraryListAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AchievementManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.FileUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridviewItemDecoration
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.CreateImgDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.imgselector.GlideEngine
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.imgselector.ImageFileCompressEngine
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.imgselector.ImageFileCropEngine
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.Md5Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import com.luck.picture.lib.style.PictureSelectorStyle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import dateutil.DateUtils2

class CreateFragment : AppBaseFragment() {
    /**
     * Assigned in attachContentView, so it is set before initView reads rootView.recyclerView.
     */
    private lateinit var rootView: FragmentCreateBinding
    private var progressAdapter: LibraryListAdapter? = null
    private val userJigsawManager by lazy { UserJigsawManager() }
    /**
     * The list last passed to the adapter by getCreateList; its index 0 is always the create tile.
     */
    private var progressList: MutableList<LibraryBean> = ArrayList()
    /**
     * Asks only for CAMERA, and takePhoto runs only when every requested permission is granted. A
     * denial ends with nothing shown.
     */
    private fun checkTakePhotoPermissions() {
        XXPermissions.with(this)
            .permission("android.permission.CAMERA")
            .request { permissions, allGranted ->
                if (allGranted) {
                    takePhoto()
                }
            }

    }

    /**
     * Opens the gallery straight away, with no permission request of its own.
     */
    private fun checkChoosePhotoPermissions() {
        choosePhoto()
    }

    private fun getCreateList() {
        lifecycleScope.launch(Dispatchers.Default) {
            // Builds a fresh list on a background thread and hands it to the field on Main. The
            // local below shadows the field, so the field is always reached through this@CreateFragment.
            val newList: MutableList<LibraryBean> = ArrayList()
            val createImageManager = CreateImageManager()
            val list = createImageManager.getAll()
            val progressList = userJigsawManager.getAll()
            // Keyed by imageId. If two progress rows share an id, put keeps the later one.
            val progressMap: ArrayMap<String, UserJigsawProgressBean?> = ArrayMap()
            progressList?.forEach {
                progressMap.put(it.imageId, (it))
            }

            list?.forEach {
                // Each saved image becomes a "library" bean whose id is the image id, with the
                // stored path passed in both path positions.
                val bean = LibraryBean(
                    it.imageId, 0, "library", false, it.path,
                    false, it.path, ArrayList(), "", false
                ).apply {
                    // An image with no progress row shows as 0 progress and not finished.
                    val progressBean = progressMap.get(this.id)
                    this.progress = progressBean?.currentProgress ?: 0f
                    this.isFinished = progressBean?.isFinished ?: false
                }
                newList.add(bean)
            }
            // The create tile is prepended on Main. Its id is the current time in milliseconds as
            // a string, so a list with no saved images still has this one entry.
            launch(Dispatchers.Main) {
                val bean = LibraryBean(
                    System.currentTimeMillis().toString(),
                    0, "CREATE", false, "", false, "", ArrayList(), "", false
                )
                newList.add(0, bean)
                this@CreateFragment.progressList = newList
                progressAdapter?.setList(this@CreateFragment.progressList)
            }
        }

    }

    /**
     * Opens the camera for a single image, with compression and the crop engine. Cancelling leaves
     * the list unchanged.
     */
    private fun takePhoto() {
        val selectorStyle = PictureSelectorStyle()
        val imageFileCropEngine = ImageFileCropEngine()
        imageFileCropEngine.setPictureSelectorStyle(selectorStyle)
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .setCropEngine(imageFileCropEngine).forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                initLocalMedia(result)
            }

            override fun onCancel() {
            }

        })

    }

    /**
     * Opens the gallery in single-select mode, with the in-grid camera hidden and the
     * original-size toggle off.
     */
    private fun choosePhoto() {

        val selectorStyle = PictureSelectorStyle()
        val imageFileCropEngine = ImageFileCropEngine()
        imageFileCropEngine.setPictureSelectorStyle(selectorStyle)
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE).setMaxSelectNum(1).isDisplayCamera(false)
            // a single pick returns at once
            .isDirectReturnSingle(true)
            .setCompressEngine(ImageFileCompressEngine()).isOriginalControl(false)
            .setSelectorUIStyle(selectorStyle).setCropEngine(imageFileCropEngine)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                initLocalMedia(result)
            }

            override fun onCancel() {
            }
        })

    }

    /**
     * Only the first returned item is used, because both pickers limit the result to one image.
     */
    private fun initLocalMedia(result: ArrayList<LocalMedia>) {

        val imgMedia = result[0]
        // Uses cutPath only when isCut is set and cutPath is non-empty; otherwise falls back to path. A null path
        // leaves the list and database unchanged.
        val path = if (imgMedia.isCut && !TextUtils.isEmpty(imgMedia.cutPath)
        ) {
            imgMedia.cutPath
        } else {
            imgMedia.path
        }
        path?.run {
            // File copying and database writes run on IO. The UI changes below are sent back to
            // Main.
            lifecycleScope.launch(Dispatchers.IO) {
                val file = File(this@run)
                // The copy keeps the source file name inside App.imgPath, and that copy's absolute
                // path is what gets stored.
                val imgFile = File(App.imgPath, file.name)
                FileUtil.copyFileToFolder(file, imgFile)
                DataReportUtil.getInstance().reportCreateImage()
                var newBean = CreateImageBean().apply {
                    // The id is the MD5 of the current time formatted to the second, so it depends
                    // only on when the image is saved.
                    this.imageId = Md5Util.md5(
                        DateUtils2.getDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(Date(System.currentTimeMillis()))
                    )
                    this.createTs = System.currentTimeMillis()
                    this.path = imgFile.absolutePath
                    this.width = imgMedia.width
                    this.height = imgMedia.height
                }
                val manager = CreateImageManager()
                manager.insert(newBean)
                // If the adapter holds no rows, the create tile is queued on Main first. The new
                // image's addData(1) then lands after it. For example, empty gives [CREATE], and
                // then [CREATE, new].
                if(this@CreateFragment.progressAdapter?.data?.isEmpty() == true){
                    val bean = LibraryBean(
                        System.currentTimeMillis().toString(),
                        0, "CREATE", false, "", false, "", ArrayList(), "", false
                    )
                    launch(Dispatchers.Main) {
                        this@CreateFragment.progressAdapter?.addData(0,bean)
                    }
                }

                val bean = LibraryBean(
                    newBean.imageId, 0, "library", false, newBean.path,
                    false, newBean.path, ArrayList(), "", false
                )
                AchievementManager.addAchProgress(2)
                // Puts the new tile at index 1, just after the create tile, and then opens
                // ChoiceDifficultyActivity with source "CREATE". If the fragment has no context
                // any more, only the tile is added.
                launch(Dispatchers.Main) {
                    this@CreateFragment.progressAdapter?.addData(1, bean)
                    val intentBean = JigsawIntentBean().apply {
                        this.id = bean.id
                        this.resource = bean.resource
                        this.thumbnail = bean.thumbnail
                        this.source = "CREATE"
                        this.isSpecial = bean.is_special
                    }
                    context?.let { ChoiceDifficultyActivity.startActivity(it, intentBean) }
                }
            }
        }
    }

    /**
     * Each dialog button goes to its own path: the camera path requests permission, and the
     * gallery path opens directly.
     */
    private fun showCreateDialog() {
        val createImgDialog = CreateImgDialog(requireContext())
        createImgDialog.setOnDialogOnClickListener(object : CreateImgDialog.OnDialogOnClickListener {
            override fun onTakePhotoClick() {
                checkTakePhotoPermissions()
            }

            override fun onChoosePhotoClick() {
                checkChoosePhotoPermissions()
            }
        })
        createImgDialog.show()

    }

    override fun attachContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflated without attaching to the container. The fragment framework adds the returned
        // root itself.
        rootView = FragmentCreateBinding.inflate(inflater, container, false)
        return rootView.root
    }

    override fun initView(view: View) {
        progressAdapter = LibraryListAdapter().apply {
            setDataReportParams("create")
            hideFavorite = true
        }

        // The same span count, 3 on a tablet and 2 otherwise, goes to the layout manager and to
        // the decoration, so the 12px spacing matches the columns.
        val spanCount = if (App.isTab()) 3 else 2
        rootView.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        rootView.recyclerView.addItemDecoration(
            GridviewItemDecoration(
                spanCount,
                resources.getDimensionPixelSize(R.dimen.qb_px_12), true
            )
        )
        progressAdapter?.tag = "create"
        rootView.recyclerView.adapter = progressAdapter
        // Clicking the create tile opens the take-or-choose dialog.
        progressAdapter?.setOnCameraClickListener(object : LibraryListAdapter.OnCameraClickListener {
            override fun onCameraClick() {
                showCreateDialog()
            }

        })


        progressAdapter?.setOnDeleteClickListener(object :
            LibraryListAdapter.OnDeleteClickListener {
            // The event is posted first and is also received by this fragment's refreshHomeList.
            // That handler removes the row and the CreateImageManager record. The puzzle record
            // and the progress record for the same id are then deleted on IO.
            override fun onDeleteClick(position: Int, bean: LibraryBean, view: View) {
                EventBus.getDefault().post(RefreshHomeListEvent(bean.id, isDelete = true))
                DataReportUtil.getInstance().reportJigsawDeleteEvent(bean.id)
                lifecycleScope.launch(Dispatchers.IO) {
                    val manager = UserJigsawManager()
                    PuzzleManager().deleteById(bean.id)
                    manager.deleteById(bean.id)
                }
            }

        })
        getCreateList()
        // Any touch on the grid hides an open delete overlay. Returning false lets the
        // RecyclerView still handle scrolling and clicks.
        rootView.recyclerView.setOnTouchListener { v, event ->
            progressAdapter?.hideDeleteView()
            false
        }
    }

    /**
     * Left empty, because the first load is started from initView.
     */
    override fun lazyLoad() {

    }

    /**
     * Reloads only when refreshList is exactly true. A null or false value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToCreatePageEvent) {
        if (event.refreshList == true) {
            getCreateList()
        }
    }

    /**
     * Hides the delete overlay so it is not still shown when the page comes back.
     */
    override fun onPause() {
        super.onPause()
        progressAdapter?.hideDeleteView()
    }

    /**
     * An empty id means a full reload. Otherwise the first row with a matching id is either
     * removed, when isDelete is set, or has its progress and finished flag updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(homeRefreshListEvent: RefreshHomeListEvent) {
        if(homeRefreshListEvent.id.length > 0){
            if(homeRefreshListEvent.isDelete ){
                val list = progressAdapter?.data
                val position = list?.indexOfFirst {
                    TextUtils.equals(it.id, homeRefreshListEvent.id)
                }
                // indexOfFirst gives -1 when no row matches, and then nothing is removed.
                if (position!! >= 0) {

                    progressAdapter?.removeAt(position)
                    // The CreateImageManager record is deleted off the main thread, after the row
                    // has already left the adapter.
                    lifecycleScope.launch(Dispatchers.Default) {
                        val manager = CreateImageManager()
                        manager.deleteById(homeRefreshListEvent.id)
                    }

                }
            }else{
                progressAdapter?.data!!.run {
                    this.forEachIndexed { index, bean ->
                        if (bean.id == homeRefreshListEvent.id) {
                            bean.progress = homeRefreshListEvent.progress
                            bean.isFinished = homeRefreshListEvent.isFinish
                            progressAdapter?.notifyItemChanged(index)
                            // Returns from refreshHomeList itself, so only the first row with that
                            // id is updated.
                            return

                        }
                    }

                }
            }
        }else{
            getCreateList()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteImageEvent(deleteImageEvent: DeleteImageEvent) {
    }
    override fun useEventBus(): Boolean {
        return true
    }
}
