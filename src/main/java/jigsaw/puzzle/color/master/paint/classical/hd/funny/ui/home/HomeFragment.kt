/*
 * Shows the home screen: the user's name and avatar, a four-tab pager, a coin counter, and cloud
 * backup controls for a signed-in account. Sign-in goes through FirebaseUI, and the resulting uid,
 * photo URL and display name are stored in AppSpUtil, where setUserInfo reads them to choose
 * between the login widgets and the sync widgets. An upload snapshots local progress into eight
 * files with getSyncFileList, zips them to sync.zip in filesDir and puts the archive at
 * sync/<uid>/sync.zip in Firebase Storage. A download fetches that same object into the same local
 * file, and saveFile unzips it and replaces local tables and preferences before downloadComplete
 * broadcasts refresh events. loadingDialog is shared across these asynchronous steps and is
 * dismissed by whichever completion or error handler runs last.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import base.AppBaseFragment
import com.bumptech.glide.Glide
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.AuthUI.IdpConfig.FacebookBuilder
import com.firebase.ui.auth.AuthUI.IdpConfig.GoogleBuilder
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.IdpResponse
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dateutil.DateUtils2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.AchievementBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.UserAssets
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.UserIcon
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentHomeBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.MatchGameResultManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserCollectionManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserSignManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.MatchGameResultBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserCollectionBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserSignBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshChallengeInfoEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshLoginStatusEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTipEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.setting.SettingActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AchievementManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.FileUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ZipUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.UserHeaderUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.ViewPager2Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class HomeFragment : AppBaseFragment() {

    // 文件名列表
    private val fileNameArray = arrayOf(
        "unlocked.json",
        "userJigsaw.json",
        "matchResult.json",
        "puzzle.json",
        "sign.json",
        "collection.json",
        "ach.json",
        "userAssets.json"
    )

    /**
     * Tab to select when initMagicIndicator runs. setCurrentTab may store it before the views
     * exist, and initMagicIndicator resets it to 0 once it has been applied.
     */
    var normalIndex: Int = 0
    /**
     * Becomes true only at the end of initMagicIndicator. Until then, setCurrentTab stores the
     * index without touching the pager or the indicator.
     */
    var isPageInited = false
    /**
     * Assigned only in attachContentView. Every view access in this class relies on that having
     * run first, because reading an unassigned lateinit property throws.
     */
    private lateinit var rootView: FragmentHomeBinding
    /**
     * Created after a successful sign-in and possibly in downloadInfo. Every dismiss uses a safe
     * call, so when no dialog exists the handlers just skip it.
     */
    internal var loadingDialog: LoadingDialog? = null

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which AndroidX requires. Each sign-in result is passed to onSignInResult.
     */
    private val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(FirebaseAuthUIActivityResultContract()) { result -> onSignInResult(result) }

    /**
     * Used both as the local file name in filesDir and as the last segment of the storage path, so
     * uploads and downloads read and write the same object.
     */
    internal val fileName = "sync.zip"


    /**
     * Set to true in both download paths when getFile succeeds, just before saveFile runs.
     */
    private var isDownloadSuccess = false
    internal var taskCount = 0


    override fun useEventBus(): Boolean {
        return true
    }

    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView = FragmentHomeBinding.inflate(inflater, container, false)
        return rootView.root
    }

    /**
     * Coin text is set only when a context is available. The avatar long-click returns copyUuid's
     * false, so the long press is not consumed by this listener.
     */
    override fun initView(view: View) {
        context?.let {
            DiamondUtil.setDiamondText(it, rootView.layoutGold.tvGold)
        }
        setUserInfo()
        initMagicIndicator()
        rootView.ivSetting.setOnClickListener { view -> openSetting(view) }
        rootView.layoutGold.ivAdd.visibility = View.VISIBLE
        rootView.layoutGold.llGoldGroup.setOnClickListener { view -> openStore(view) }
        rootView.tvLogin.setOnClickListener { view -> signIn(view) }
        rootView.llUpdate.setOnClickListener { view -> downloadUserData(view) }
        rootView.ivHeader.setOnLongClickListener { view -> copyUuid(view) }
    }

    /**
     * Returning CreationExtras.Empty means default view-model factories get no application,
     * arguments or saved-state owner from this fragment.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    /**
     * Left empty: all setup happens eagerly in initView.
     */
    override fun lazyLoad() {}

    /**
     * Four titles drive both the indicator and the pager. The pager adapter is given
     * titleList.size, so the tab count and the page count stay equal when titles are added or
     * removed.
     */
    private fun initMagicIndicator() {
        val titleList = listOf(
            getString(R.string.home_mine),
            getString(R.string.home_collection),
            getString(R.string.home_create),
            getString(R.string.favorite)
        )
        val magicIndicator = rootView.magicIndicator
        val viewPager = rootView.viewPager

        viewPager.adapter = HomeFragmentPager(this, titleList.size)

        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.leftPadding = resources.getDimensionPixelSize(R.dimen.qb_px_12)
        commonNavigator.rightPadding = resources.getDimensionPixelSize(R.dimen.qb_px_12)
        commonNavigator.isSkimOver = true
        commonNavigator.isAdjustMode = true

        // Read in pixels and applied with COMPLEX_UNIT_PX below, so the dimension is not scaled a
        // second time as sp.
        val textSize = resources.getDimensionPixelSize(R.dimen.qb_px_34)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = titleList[index]
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                titleView.normalColor = Color.GRAY
                titleView.selectedColor = Color.BLACK
                // Tapping a title only moves the pager. The indicator follows through the
                // ViewPager2Helper binding set up further down.
                titleView.setOnClickListener { viewPager.currentItem = index }
                return titleView
            }

            // With no indicator drawn, the selected tab is shown only by its title turning from
            // gray to black.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        magicIndicator.navigator = commonNavigator

        // Binding comes first, then the pending normalIndex is applied to both the indicator and
        // the pager. isPageInited is set last, so earlier setCurrentTab calls only store their
        // index.
        ViewPager2Helper.bind(magicIndicator, viewPager)
        magicIndicator.onPageSelected(normalIndex)
        viewPager.currentItem = normalIndex
        normalIndex = 0
        isPageInited = true
    }

    private fun openSetting(view: View) {
        startActivity(Intent(context, SettingActivity::class.java))
    }

    private fun openStore(view: View) {
        context?.let { StoreActivity.startActivity(it, "") }
    }

    /**
     * Offers Google and Facebook sign-in. The result comes back through signInLauncher to
     * onSignInResult.
     */
    private fun signIn(view: View) {
        val providers = arrayListOf(
            GoogleBuilder().build(),
            FacebookBuilder().build()
        )
        val signInIntent = AuthUI.getInstance()
            .createSignInIntentBuilder()
            .setAvailableProviders(providers)
            .setTheme(R.style.Theme_AppCompat_Light)
            .setLogo(R.drawable.ic_launcher)
            .build()
        signInLauncher.launch(signInIntent)
    }

    /**
     * Manual restore. Without a stored user_id it shows a toast and stops. Otherwise it downloads
     * into filesDir/sync.zip, overwriting any older copy. On success saveFile restores the data.
     * On failure it only dismisses the dialog and shows an error, without signing out, unlike
     * downloadInfo.
     */
    private fun downloadUserData(view: View) {
        val uuid = AppSpUtil.getIntance().getString("user_id")
        if (TextUtils.isEmpty(uuid)) {
            ToastUtils.showShort(getString(R.string.please_login))
            return
        }
        Log.d("firebaseStorage", "start")
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Uses the application instance so the file path does not depend on the fragment
                // still being attached. If the instance is null, the coroutine ends without any
                // message.
                val context = App.instance ?: return@launch
                val userSyncFileRef = FirebaseStorage.getInstance().reference
                    .child("sync").child(uuid).child(fileName)
                val localFile = File(context.filesDir.toString() + "/" + fileName)

                // Task listeners registered without an executor run on the main thread, so
                // saveFile is entered there and moves its own work to IO.
                userSyncFileRef.getFile(localFile).addOnSuccessListener {
                    isDownloadSuccess = true
                    saveFile(localFile)
                }.addOnFailureListener { exception ->
                    try {
                        loadingDialog?.dismiss()
                        ToastUtils.showShort(getString(R.string.data_sync_error))
                    } catch (ignored: Exception) {
                    }
                    Log.d("firebaseStorage-result", "no exist")
                }
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Reads the "uuid" preference, not "user_id". The avatar listener returns false, so the long
     * press is not consumed.
     */
    private fun copyUuid(view: View): Boolean {
        val uuid = AppSpUtil.getIntance().getString("uuid")
        try {
            context?.let {
                copyToClipboard(it, uuid)
                ToastUtils.showLong(getString(R.string.string_uuid_copyed))
                Log.d("firebase-id", " user $uuid")
            }
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * The label is only a description for the clip. The text replaces whatever clip is currently
     * on the clipboard.
     */
    private fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Any result other than RESULT_OK, including the user cancelling, goes to the failure toast.
     * On success the dialog is shown before the data sync starts, and onLogin runs only when the
     * current user has a uid.
     */
    private fun onSignInResult(result: FirebaseAuthUIAuthenticationResult) {
        val response: IdpResponse? = result.idpResponse
        Log.d("onSignInResult", response.toString())
        if (result.resultCode == Activity.RESULT_OK) {
            // Successfully signed in
            loadingDialog = context?.let { LoadingDialog.LoadingDialogs.show(it, false) }
            val firebaseUser = FirebaseAuth.getInstance().currentUser
            // These three keys feed setUserInfo. user_id also gates downloadUserData and
            // syncUserInfo.
            AppSpUtil.getIntance().putString("user_id", firebaseUser?.uid)
            AppSpUtil.getIntance().putString("user_header", firebaseUser?.photoUrl?.toString())
            AppSpUtil.getIntance().putString("user_name", firebaseUser?.displayName)
            Log.d("onSignInResult-ok", "${firebaseUser?.uid} ${firebaseUser?.photoUrl?.path}")
            Log.d("firebaseStorage", "onSignInResult  ${firebaseUser?.uid} ${firebaseUser?.photoUrl?.path}  ${firebaseUser.toString()}")

            firebaseUser?.uid?.let { onLogin(it) }
        } else {
            // Sign in failed
            ToastUtils.showShort(getString(R.string.auth_failed))
            Log.d("onSignInResult-error", response.toString())
        }
    }

    private fun onLogin(uuid: String) {
        // The login is reported before any sync decision is made.
        DataReportUtil.getInstance().reportLogin()
        // An account that already has a cloud copy gets it downloaded and restored; only an
        // account without one gets the local data uploaded as its first copy.
        runOnLogin(this, uuid)
    }

    /**
     * Upload path. The eight files are regenerated, and the old zip is deleted so the archive is
     * built fresh. The result is uploaded to sync/uid/sync.zip, the same object that the download
     * paths read.
     */
    internal fun updateInfo(uid: String?) {
        lifecycleScope.launch(Dispatchers.IO) {
            val context = App.instance ?: return@launch
            val syncFileList = getSyncFileList()
            val localZipFile = File(context.filesDir.toString() + "/" + fileName)
            if (localZipFile.exists()) {
                localZipFile.delete()
            }
            FileUtil.compressFilesToZip(syncFileList, localZipFile.absolutePath)
            FirebaseStorage.getInstance().reference.child("sync/$uid/$fileName")
                .putFile(Uri.fromFile(localZipFile))
                .addOnSuccessListener {
                    // The callbacks go back through lifecycleScope on Main. If the fragment's
                    // lifecycle is already destroyed, the launch is cancelled and neither
                    // updateComplete nor updateError runs.
                    lifecycleScope.launch(Dispatchers.Main) {
                        updateComplete()
                    }
                }
                .addOnFailureListener {
                    lifecycleScope.launch(Dispatchers.Main) {
                        updateError()
                    }
                }
        }
    }

    /**
     * Dismisses the dialog and shows the error toast. The try guards against the fragment being
     * detached by then. Unlike downloadError, it does not sign the user out.
     */
    internal fun updateError() {
        try {
            loadingDialog?.dismiss()
            ToastUtils.showShort(getString(R.string.data_sync_error))
        } catch (ignored: Exception) {
        }
    }

    /**
     * is_user_data_synced is the flag syncUserInfo requires before it does any daily upload.
     * refreshUpdateInfo then stamps the current time as syncTime and redraws.
     */
    internal fun updateComplete() {
        AppSpUtil.getIntance().putBoolean("is_user_data_synced", true)
        try {
            loadingDialog?.dismiss()
            ToastUtils.showShort(getString(R.string.data_synced))
        } catch (ignored: Exception) {
        }
        refreshUpdateInfo()
    }

    private fun setUserInfo() {
        // Glide rejects loads for a destroyed activity, so drawing stops early when the activity
        // is finishing or gone.
        val context = activity ?: return
        if (context.isFinishing || context.isDestroyed) return

        val uid = AppSpUtil.getIntance().getString("user_id")
        val url = AppSpUtil.getIntance().getString("user_header")
        val userName = AppSpUtil.getIntance().getString("user_name")
        rootView.tvName.text = userName
        if (url.isNotEmpty()) {
            // Only the remote photo is circle-cropped. The built-in header image is drawn as is.
            Glide.with(context).load(url).circleCrop().into(rootView.ivHeader)
        } else {
            Glide.with(context).load(R.drawable.ic_header_1).into(rootView.ivHeader)
        }
        // An empty user_id means signed out: the login button and its description are shown, and
        // the sync button and time are hidden.
        if (uid.isNullOrEmpty()) {
            rootView.llUpdate.visibility = View.GONE
            rootView.tvUpdateTime.visibility = View.GONE
            rootView.tvLogin.visibility = View.VISIBLE
            rootView.tvLoginDesc.visibility = View.VISIBLE
        } else {
            rootView.llUpdate.visibility = View.VISIBLE
            rootView.tvUpdateTime.visibility = View.VISIBLE
            rootView.tvLogin.visibility = View.GONE
            rootView.tvLoginDesc.visibility = View.GONE
            val lastUpdateTime = AppSpUtil.getIntance().getLong("syncTime", 0L)
            // A syncTime of 0 means no sync has been recorded, so tvUpdateTime keeps whatever text
            // it already had. Otherwise it shows the last_sync string followed by the time in
            // yyyy-MM-dd HH:mm:ss.
            if (lastUpdateTime > 0) {
                rootView.tvUpdateTime.text = resources.getString(R.string.last_sync) + " " +
                        DateUtils2.getDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(Date(lastUpdateTime))
            }
        }
    }

    /**
     * Runs on the main thread because it redraws views. Passing false redraws without stamping
     * syncTime, so a login change is not counted as a sync.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshLoginStatusEvent) {
        refreshUpdateInfo(false)
    }

    /**
     * Before initMagicIndicator has run, the index is only stored and is applied there. After that
     * it is applied at once, without a smooth scroll (which a pager never laid out, as in a hidden
     * tab, drops). isPageInited keeps the views from being touched too early.
     */
    fun setCurrentTab(normalIndex: Int) {
        this.normalIndex = normalIndex
        if (isPageInited) {
            rootView.magicIndicator.onPageSelected(normalIndex)
            rootView.viewPager.setCurrentItem(normalIndex, false)
        }
    }

    /**
     * The parameter is a nullable Boolean. Only an explicit true stamps the time, so null behaves
     * like false.
     */
    private fun refreshUpdateInfo(isUpdateSyncTime: Boolean? = true) {
        if (isUpdateSyncTime == true) {
            AppSpUtil.getIntance().putLong("syncTime", System.currentTimeMillis())
        }
        setUserInfo()
    }

    /**
     * Download path used after login. The dialog is recreated only when one exists but is hidden.
     * When loadingDialog is null, isShowing == false evaluates to false and no dialog is shown
     * here. On failure, downloadError also signs the user out.
     */
    internal fun downloadInfo(uid: String?) {
        if (TextUtils.isEmpty(uid)) {
            ToastUtils.showShort(getString(R.string.please_login))
        }
        if (loadingDialog?.isShowing == false) {
            loadingDialog = context?.let { LoadingDialog.LoadingDialogs.show(it, false) }
        }
        Log.d("firebaseStorage", "start")
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val context = App.instance ?: return@launch
                val userSyncFileRef = FirebaseStorage.getInstance().reference
                    .child("sync").child(uid!!).child(fileName)
                val localFile = File(context.filesDir.toString() + "/" + fileName)

                // Both listeners run on the main thread. saveFile moves the unzip and restore work
                // to IO itself.
                userSyncFileRef.getFile(localFile)
                    .addOnSuccessListener {
                        isDownloadSuccess = true
                        saveFile(localFile)
                    }
                    .addOnFailureListener { exception ->
                        Log.d("firebaseStorage-result", "no exist")
                        downloadError()
                    }
            } catch (ignored: IOException) {
            }
        }
    }

    // Unzips the downloaded sync archive and restores every contained file into local storage
    internal fun saveFile(zipFile: File) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The archive is extracted into filesDir/sync, and the restore reads the extracted
                // files from there.
                val unZipFile = File("${context?.filesDir}/sync")
                ZipUtil.unzip(zipFile, unZipFile.absolutePath)
                // If listFiles returns null, iterating it throws inside the try, which ends in
                // downloadError.
                val fileList = unZipFile.listFiles()
                for (file in fileList) {
                    // The names match the files that getSyncFileList writes, and files with any
                    // other name are ignored. Each table is replaced only when its list is
                    // non-empty. For example, a puzzle.json containing [] leaves the local puzzles
                    // untouched.
                    when (file.name) {
                        "ach.json" -> {
                            val json = file.readText()
                            val listType = object : TypeToken<List<AchievementBean>>() {}.type
                            val list = Gson().fromJson<List<AchievementBean>>(json, listType)
                            if (list != null && list.isNotEmpty()) {
                                for (bean in list) {
                                    // Restores progress and the received level for each
                                    // achievement type in the list.
                                    AchievementManager.setAchProgress(bean.type, bean.current)
                                    AchievementManager.setAchReceivedLevel(bean.type, bean.receivedLevel)
                                }
                            }
                        }
                        "userAssets.json" -> {
                            val json = file.readText()
                            // Gson returns null for empty input, so an empty userAssets.json
                            // changes nothing.
                            val bean = Gson().fromJson(json, UserAssets::class.java)
                            Log.d("firebaseStorage", "userAssets $json")
                            if (bean != null) {
                                TipsUtil.setUserTips(bean.hint)
                                // Hints, diamonds and the completed count are overwritten with the
                                // backed-up values. The nick_name and user_icon preferences are
                                // rewritten as well.
                                DiamondUtil.setUserDiamond(bean.diamond)
                                SimplifyAccountUtil.setUserCount(bean.jigsort)
                                AppSpUtil.getIntance().putString("nick_name", bean.matchName)
                                val userIcon = UserIcon(bean.matchHeaderId, bean.matchHeader, true)
                                AppSpUtil.getIntance().putString("user_icon", Gson().toJson(userIcon))
                            }
                        }
                        "puzzle.json" -> {
                            val json = file.readText()
                            val puzzleManager = PuzzleManager()
                            val listType = object : TypeToken<List<PuzzleDataBean>>() {}.type
                            val list = Gson().fromJson<List<PuzzleDataBean>>(json, listType)
                            if (list != null && list.isNotEmpty()) {
                                // deleteAll runs before insert, so a restore replaces the local
                                // rows instead of merging with them.
                                puzzleManager.deleteAll()
                                puzzleManager.insert(*list.toTypedArray())
                            }
                        }
                        "matchResult.json" -> {
                            val json = file.readText()
                            val matchGameResultManager = MatchGameResultManager()
                            val listType = object : TypeToken<List<MatchGameResultBean>>() {}.type
                            val list = Gson().fromJson<List<MatchGameResultBean>>(json, listType)
                            if (list != null && list.isNotEmpty()) {
                                matchGameResultManager.deleteAll()
                                matchGameResultManager.insertList(*list.toTypedArray())
                            }
                        }
                        "collection.json" -> {
                            val json = file.readText()
                            val userCollectionManager = UserCollectionManager()
                            val listType = object : TypeToken<List<UserCollectionBean>>() {}.type
                            val list = Gson().fromJson<List<UserCollectionBean>>(json, listType)
                            if (list != null && list.isNotEmpty()) {
                                userCollectionManager.deleteAll()
                                userCollectionManager.insert(*list.toTypedArray())
                            }
                        }
                        "sign.json" -> {
                            val json = file.readText()
                            val userSignManager = UserSignManager()
                            val listType = object : TypeToken<List<UserSignBean>>() {}.type
                            val list = Gson().fromJson<List<UserSignBean>>(json, listType)
                            if (list != null && list.isNotEmpty()) {
                                userSignManager.deleteAll()
                                userSignManager.insert(*list.toTypedArray())
                            }
                        }
                        "unlocked.json" -> {
                            // Unlock flags are plain key:value lines, not JSON. Lines without a
                            // colon are skipped.
                            val lines = file.readLines()
                            if (lines.isNotEmpty()) {
                                for (line in lines) {
                                    // Each line has the form getSyncFileList writes. For example,
                                    // "unlock_image_id_7:1" splits into key "unlock_image_id_7"
                                    // and value "1", stored back as the flag true.
                                    if (line.isNotEmpty() && line.contains(":")) {
                                        val keyValue = line.split(":")
                                        AppSpUtil.getIntance().putBoolean(keyValue[0], keyValue[1] == "1")
                                    }
                                }
                            }
                        }
                        "userJigsaw.json" -> {
                            val json = file.readText()
                            val listType = object : TypeToken<List<UserJigsawProgressBean>>() {}.type
                            val list = Gson().fromJson<List<UserJigsawProgressBean>>(json, listType)
                            if (list != null && list.isNotEmpty()) {
                                val userJigsawManager = UserJigsawManager()
                                userJigsawManager.deleteAll()
                                userJigsawManager.insert(*list.toTypedArray())
                            }
                        }
                    }
                }
                // downloadComplete touches the dialog and the views, so it is switched to Main.
                withContext(Dispatchers.Main) {
                    downloadComplete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("firebaseStorage", "saveFile-error " + e.message)
                withContext(Dispatchers.Main) {
                    downloadError()
                }
            }
        }
    }

    /**
     * Marks the account as synced so daily uploads can start. It then posts four refresh events so
     * other screens reload from the restored data, and stamps syncTime. The posts sit outside the
     * try, so they run even if the toast fails.
     */
    internal fun downloadComplete() {
        AppSpUtil.getIntance().putBoolean("is_user_data_synced", true)
        try {
            loadingDialog?.dismiss()
            ToastUtils.showShort(resources.getString(R.string.data_synced))
        } catch (ignored: Exception) {
        }
        EventBus.getDefault().post(RefreshHomeListEvent())
        EventBus.getDefault().post(RefreshTipEvent())
        EventBus.getDefault().post(RefreshGoldEvent())
        EventBus.getDefault().post(RefreshChallengeInfoEvent())
        refreshUpdateInfo()
    }

    /**
     * Besides the toast, a failed download signs the user out through FirebaseUI.
     * DownloadErrorLogout is registered as the success listener, and the other two listeners only
     * log.
     */
    internal fun downloadError() {
        try {
            loadingDialog?.dismiss()
            ToastUtils.showShort(getString(R.string.data_sync_error))
        } catch (ignored: Exception) {
        }
        Log.d("firebaseStorage-result", "downloadError")
        context?.let { context ->
            AuthUI.getInstance(FirebaseApp.getInstance())
                .signOut(context)
                .addOnSuccessListener(DownloadErrorLogout)
                .addOnCompleteListener {
                    Log.d("Logout", "OnComplete")
                }
                .addOnFailureListener {
                    Log.d("Logout", "OnFailure")
                }
        }
    }

    fun syncUserInfo() {
        Log.d("SyncUserInfoEvent", "------on")
        // The key is the fixed prefix plus today's date in yyyyMMdd form. A new day gives a new
        // key, which allows one more successful upload that day.
        val key = "is_today_user_data_synced" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd"))
        if (AppSpUtil.getIntance().getBoolean(key, false)) {
            return
        }
        // Uploads happen only after an earlier full upload or download set is_user_data_synced,
        // and only while a user_id is stored.
        if (AppSpUtil.getIntance().getBoolean("is_user_data_synced", false)) {
            val userId = AppSpUtil.getIntance().getString("user_id")
            if (userId.isNotEmpty()) {
                // MainScope is not tied to this fragment's lifecycle, so the upload continues
                // after the screen goes away.
                MainScope().launch(Dispatchers.IO) {
                    Log.d("SyncUserInfoEvent", "------start")
                    val context = App.instance ?: return@launch
                    val syncFileList = getSyncFileList()
                    // getSyncFileList returns an empty list only when App.instance is null. In
                    // every other case it returns eight files.
                    if (syncFileList.isEmpty()) {
                        return@launch
                    }
                    val localZipFile = File(context.filesDir.toString() + "/" + fileName)
                    if (localZipFile.exists()) {
                        localZipFile.delete()
                    }
                    FileUtil.compressFilesToZip(syncFileList, localZipFile.absolutePath)
                    val storage = FirebaseStorage.getInstance()
                    val renameFileRef = storage.reference.child("sync/$userId/$fileName")
                    // This is the same path as localZipFile, so the file uploaded is the zip built
                    // just above.
                    val proxyFile = File(context.filesDir.toString() + "/" + fileName)
                    renameFileRef.putFile(Uri.fromFile(proxyFile))
                        .addOnSuccessListener(SyncUserInfoUploadSuccess)
                        .addOnFailureListener {}
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // The key is rebuilt when the upload completes, so an upload that
                                // finishes after midnight marks the new day. A failed upload
                                // leaves the key unset, and the next call tries again.
                                val key1 = "is_today_user_data_synced" + DateUtils2.getNowString(
                                    SimpleDateFormat("yyyyMMdd")
                                )
                                AppSpUtil.getIntance().putBoolean(key1, true)
                                refreshUpdateInfo(true)
                                Log.d("SyncUserInfoEvent", "------successful")
                            } else {
                                Log.d("SyncUserInfoEvent", "------error")
                            }
                        }
                }
            }
        }
    }

    /**
     * Takes a snapshot of local progress and writes eight files whose names match the cases in
     * saveFile. It queries several managers, so callers run it on Dispatchers.IO.
     */
    internal suspend fun getSyncFileList(): List<File> {
        val context = App.instance ?: return emptyList()
        val syncList = UserJigsawManager().getSyncList()
        val stringBuffer = StringBuffer()
        val all = AppSpUtil.getIntance().getAll()
        if (all != null) {
            for (key in all) {
                // Every preference key containing unlock_image_id_ becomes one line. A false flag
                // is written as :0 and restored as false.
                if (key.contains("unlock_image_id_")) {
                    val isUnlocked = AppSpUtil.getIntance().getBoolean(key)
                    stringBuffer.append(key).append(":").append(if (isUnlocked) 1 else 0).append("\n")
                }
            }
        }
        val unlockedJson = stringBuffer.toString()
        val userJigsawJson = Gson().toJson(syncList)
        val matchList = MatchGameResultManager().getResult()
        val matchResultJson = Gson().toJson(matchList)
        val puzzleList = PuzzleManager().getList()
        val puzzleJson = Gson().toJson(puzzleList)
        val signList = UserSignManager().getList()
        val signJson = Gson().toJson(signList)
        val collectionList = UserCollectionManager().getAll()
        val collectionJson = Gson().toJson(collectionList)
        // Uses the fragment's own context. When the fragment is detached, achList is null and Gson
        // writes null. On restore that parses back to null, so achievements are skipped.
        val achList = this.context?.let { AchievementManager.getAchList(it) }
        val achJson = Gson().toJson(achList)

        val tips = TipsUtil.getTotalTips()
        val diamond = DiamondUtil.getTotalDiamond()
        val completedTotal = SimplifyAccountUtil.getTotal()
        val userIcon = UserHeaderUtil.getUserHeader()
        val nickName = AppSpUtil.getIntance().getString("nick_name", "")
        // Collects hints, diamonds, the completed count, the nickname and the header icon. When
        // there is no header icon, its res and id are written as null.
        val userAssets = UserAssets(tips, diamond, completedTotal, nickName, userIcon?.res, userIcon?.id)
        val userAssetsJson = Gson().toJson(userAssets)
        Log.d("firebaseStorage", "userAssetsJson $userAssetsJson")

        taskCount = 0
        Log.d("firebaseStorage", "fff $userJigsawJson")

        val unlockedFile = FileUtil.saveJsonToFile(context, "unlocked.json", unlockedJson)
        val jigsawFile = FileUtil.saveJsonToFile(context, "userJigsaw.json", userJigsawJson)
        val matchFile = FileUtil.saveJsonToFile(context, "matchResult.json", matchResultJson)
        val puzzleFile = FileUtil.saveJsonToFile(context, "puzzle.json", puzzleJson)
        val signFile = FileUtil.saveJsonToFile(context, "sign.json", signJson)
        val collectionFile = FileUtil.saveJsonToFile(context, "collection.json", collectionJson)
        val achFile = FileUtil.saveJsonToFile(context, "ach.json", achJson)
        val userAssetsFile = FileUtil.saveJsonToFile(context, "userAssets.json", userAssetsJson)
        // Reads userJigsaw.json back from filesDir for the log, so it expects saveJsonToFile to
        // write there.
        Log.d("firebaseStorage", "fff ${File(context.filesDir, "userJigsaw.json").readText()}")

        // The list order matches the order of the writes above. saveFile does not depend on this
        // order, because it matches files by name.
        return mutableListOf(
            unlockedFile,
            jigsawFile,
            matchFile,
            puzzleFile,
            signFile,
            collectionFile,
            achFile,
            userAssetsFile
        )
    }

}
