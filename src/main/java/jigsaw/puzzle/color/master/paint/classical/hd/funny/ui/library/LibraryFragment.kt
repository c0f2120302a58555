/*
 * Runs the library tab: it loads puzzle categories into a paged list with a custom tab row, shows
 * a carousel banner, and surfaces server-driven activities as a floating icon and popup dialogs.
 * Categories come from the presenter; on error, a bundled asset list is used instead, and both
 * paths rebuild the pager through showCategoty and initMagicIndicator. lazyLoad refreshes the
 * gold, achievement dot, title icon, resume banner and carousel, then binds clicks. The activity
 * data and the carousel are fetched with RxJava and handled on the main thread, where their type
 * codes decide what a tap opens. The camera and gallery flows hand the chosen image to an importer
 * on the IO dispatcher, and EventBus events select a category page or swap the sign-in entry for
 * the achievement entry.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager.widget.ViewPager
import base.MvpFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import dateutil.DateUtils2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.ActivityData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.BannerBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.BannerData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PopupBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.SuspendBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentLibraryV2Binding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.AchUnlockedEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshAchStatusEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshCategoryIndexEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.SetCollectionIndexEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.SetMainTabEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowMagicCoverEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui.DiffCollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiComposers
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiFactory
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.MainContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter.MainPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.achievement.AchievementActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.CollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.mysterious.MysteriousCollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.story.StoryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily.DailyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.v2.BannerImageAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.SubscriptionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AchievementManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AssetsUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ViewPager1Delegate
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.CategoryMoreDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.CreateImgDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.NewSignInDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.imgselector.GlideEngine
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.imgselector.ImageFileCompressEngine
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.imgselector.ImageFileCropEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import kotlin.jvm.internal.Ref

/**
 * Serves as the MVP view: the presenter created in createPresenter delivers its results through
 * the MainContract.View overrides such as showCategoty and onCategoryError.
 */
class LibraryFragment : MvpFragment<MainContract.View, MainContract.Presenter>(), MainContract.View{
	lateinit var rootView: FragmentLibraryV2Binding
	/**
	 * Cleared and refilled on each carousel response, then handed to BannerImageAdapter when the
	 * banner is built.
	 */
	private val bannerList = mutableListOf<BannerBean>()
	/**
	 * Built on the first tap of the category button and reused on later taps.
	 */
	private var categoryMoreDialog: CategoryMoreDialog? = null
	/**
	 * Set to true at the start of each showActivityDialog call and to false whenever a popup image
	 * load starts.
	 */
	private var showDrawCardsDialog: Boolean = true;
	/**
	 * Categories without the COLLECTION entry, in server order, so each index matches a pager page
	 * and a tab; onRefreshCategoryIndexEvent maps a key to a page through this list.
	 */
	var categoryList = mutableListOf<CategoryBean>()
	
	companion object {
		// Lives in the companion, so it is shared by every instance: it is -1 until a pager is
		// built, reset to 0 on each rebuild and updated on each page selection.
		var currentPage = -1
	}

	/**
	 * Returns no extras, so default ViewModel factories get none of this fragment's arguments or
	 * saved-state data.
	 */
	override fun getDefaultViewModelCreationExtras(): CreationExtras {
		return CreationExtras.Empty
	}
	
	/**
	 * rootView is assigned only here, so every other method that touches views relies on this
	 * having run first.
	 */
	override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View {
		rootView = FragmentLibraryV2Binding.inflate(inflater, container, false)
		return rootView.root
	}
	
	override fun createPresenter(): MainContract.Presenter {
		return MainPresenter()
	}
	
	/**
	 * Only starts the request; the list arrives later in showCategoty, or onCategoryError runs
	 * instead.
	 */
	override fun initData() {
		super.initData()
		mPresenter?.getCategory()
	}
	
	override fun initView(view: View) {
		super.initView(view)
	}
	
	/**
	 * Each call re-reads stored state (gold, achievements, unlock flag, unfinished puzzle) and
	 * rebinds all click listeners, so running it again refreshes the header without side effects
	 * on the pager.
	 */
	override fun lazyLoad() {
		context?.apply {
			DiamondUtil.setDiamondText(this, rootView.layoutGold.tvGold)
		}
		
		refreshAchStatus()
		
		initTitleIcon()
		
		showProcessView()
		// The banner row is sized to one grid cell, then filled from the carousel.
		initBannerSize()
		getBanner()
		// With installDays at 0 or below, no floating icon or popup is requested.
		if (LibraryActivity.installDays > 0) {
			getApiActivity()
		}
		setViewClickListener()
	}
	
	private fun setViewClickListener() {
		rootView.ivAchievement.clickWithTrigger {
			context?.apply {
				AchievementActivity.startActivity(this, "library")
			}
		}
		
		rootView.layoutGold.ivAdd.visibility = View.VISIBLE
		rootView.layoutGold.llGoldGroup.clickWithTrigger {
			context?.apply {
				StoreActivity.startActivity(this, "")
			}
		}
		
		rootView.ivCloseFloating.clickWithTrigger {
			rootView.llActivity.visibility = View.GONE
		}
		
		rootView.llSign.clickWithTrigger {
			Log.d("llSign.click",System.currentTimeMillis().toString())
			NewSignInDialog().show(childFragmentManager,"sign_in")
		}
		
		rootView.ivCreate.clickWithTrigger {
			showCreateDialog()
		}
		rootView.rlCategory.clickWithTrigger {
			context?.apply {
				// The elvis branch runs only while the field is null: it builds the dialog over
				// categoryList and stores it, so later taps take the existing instance.
				categoryMoreDialog?: CategoryMoreDialog(this,categoryList).apply {
					categoryMoreDialog = this
				}
				categoryMoreDialog?.apply{
					// The isShowing check keeps a second tap from calling show on a dialog that is
					// already open.
					if (!isShowing) {
						show()
					}
				}
			}
		}
	}
	
	/**
	 * The stored unlock flag decides which header entry shows; the AchUnlockedEvent handler makes
	 * the same switch live without reading the flag.
	 */
	private fun initTitleIcon() {
		if(AppSpUtil.getIntance().getBoolean("is_achievement_unlocked", false)){
			rootView.llSign.visibility = View.GONE
			rootView.rlAch.visibility = View.VISIBLE
		} else {
			rootView.llSign.visibility = View.VISIBLE
			rootView.rlAch.visibility = View.GONE
		}
	}
	
	override fun showLibrary(data: LibraryData) {
	}
	
	/**
	 * Rebuilds the list and then the whole pager. For example, keys NEW, COLLECTION and ANIMAL
	 * give two pages, with ANIMAL at index 1.
	 */
	override fun showCategoty(banners: CategoryData) {
		categoryList.clear()
		for(bean in banners.categoryList){
			if(bean.key != "COLLECTION"){
				categoryList.add(bean)
			}
		}
		initMagicIndicator(categoryList)
	}
	
	override fun onLibraryListError() {
		super<MainContract.View>.onLibraryListError()
	}
	
	override fun onCategoryError() {
		super<MainContract.View>.onCategoryError()
		// The fallback runs only when no list has been shown yet, so a category list that has
		// already loaded is not replaced.
		if(categoryList.isEmpty()){
			// fall back to the category list bundled in assets
			lifecycleScope.launch(Dispatchers.IO) {
				context?.apply {
					val data = AssetsUtil.readStringFromAssets(this,"cache/category.json")
					// An empty asset string leaves the screen with no categories and no pager.
					if(data.isNotEmpty()){
						val dataBean = Gson().fromJson<CategoryData>(
							data,
							object :
								TypeToken<CategoryData>() {}.type
						)
						
						withContext(Dispatchers.Main) {
							showCategoty(dataBean)
						}
						
					}
				}
			}
		}
	}
	
	private fun getApiActivity() {
		// The rookie flag goes to the server with the request; request errors reach the empty
		// error consumer and are dropped.
		ApiFactory.getApi().getActivity(rookie = LibraryActivity.collectionRookie)
			.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ it: HttpResult<ActivityData> ->
				val magicCover = it.data.magicCover
				if(!magicCover.isNullOrEmpty()) {
					// A sticky post keeps the event on EventBus, so subscribers that register
					// after this call still receive the cover.
					EventBus.getDefault().postSticky(ShowMagicCoverEvent(magicCover))
				}
				// showList holds the activity types this user may see: 4 needs
				// showMagicCollection, and 5 and 6 need vipLevel below 2. For example, with
				// vipLevel 2 and no magic collection the list is 0, 1, 3, 7, 8, 9, so a type 5
				// popup is skipped.
				val showList = if (LibraryActivity.showMagicCollection) {
					mutableListOf(0, 1, 3, 4, 7, 8,9)
				} else {
					mutableListOf(0, 1, 3, 7, 8,9)
				}
				if(App.vipLevel < 2){
					showList.add(5)
					showList.add(6)
				}
				
				// 浮动活动
				it.data.suspend?.apply {
					// The floating entry stays hidden unless its type is allowed; the icon is
					// loaded through Glide into ActivityImageTarget.
					if (type in showList) {
						Glide.with(this@LibraryFragment).load(icon).into(ActivityImageTarget(this@LibraryFragment, this@apply))
					}
				}
				
				// 活动弹窗
				if (!LibraryActivity.isDismissActivityDialog) {
					// Each allowed popup goes to showActivityDialog; for frequencies 0 and 1,
					// isActivityDialogShowed lets only the first one start a load.
					it.data.popup?.apply {
						forEach { bean ->
							if (bean.type in showList) {
								showActivityDialog(bean)
							}
						}

					}
				}
				
			}, {})
	}
	
	/**
	 * Reports the impression, reveals the floating entry and binds a tap handler keyed on the
	 * activity type. Type 3 posts a category key that onRefreshCategoryIndexEvent in this class
	 * resolves to a page, and a type with no branch, such as 2, does nothing.
	 */
	internal fun showFloat(suspendBean: SuspendBean) {
		DataReportUtil.getInstance().reportFloatShow(suspendBean.type, false)
		rootView.llActivity.visibility = View.VISIBLE
		rootView.ivActivity.setOnClickListener {
			DataReportUtil.getInstance().reportFloatClick(suspendBean.type, false)
			when(suspendBean.type) {
				0 -> {
					val collection = suspendBean.data.collection
					val bean = JigsawIntentBean()
					bean.id = collection.id
					bean.thumbnail = collection.resource
					bean.collectionImages = collection.images
					bean.collectionSource = "pop-up"
					context?.apply {
						CollectionActivity.startActivity(this, bean)
					}
				}
				1 -> {
					toMatchPage()
				}
				3 -> {
					EventBus.getDefault().post(RefreshCategoryIndexEvent(key = suspendBean.data.key))
				}
				4 -> {
					val magic = suspendBean.data.magic
					val bean = JigsawIntentBean()
					bean.id = magic.id
					bean.thumbnail = magic.resource
					bean.collectionSource = "pop-up"
					context?.apply {
						MysteriousCollectionActivity.start(this, bean)
					}
				}
				5 -> {
					context?.apply {
						StoreActivity.startActivity(this, "", "pop-up")
					}
				}
				6 -> {
					val sku = suspendBean.data.sku
					// A null or empty sku is passed on as an empty string.
					val skuId = if (sku.isNullOrEmpty()) "" else suspendBean.data.sku
					context?.apply {
						SubscriptionActivity.startActivity(this, skuId)
					}
				}
				7 -> {
					val story = suspendBean.data.story
					val bean = JigsawIntentBean()
					bean.id = story.id
					bean.thumbnail = story.resource
					bean.collectionSource = "pop-up"
					context?.apply {
						StoryActivity.start(this, bean)
					}
				}
				8 -> {
					// Any exception, such as an unparsable URL or no app that can open it, is
					// caught, and the tap then does nothing.
					try {
						val intent = Intent(Intent.ACTION_VIEW)
						intent.data = Uri.parse(suspendBean.data.url)
						startActivity(intent)
					} catch (e: Exception) {
					}
				}
				9 -> {
					context?.let {
						startActivity(Intent(it, DiffCollectionActivity::class.java))
					}
				}
			}
		}
	}
	
	/**
	 * Kept per fragment instance: once a frequency 0 or 1 popup starts loading, every later popup
	 * of those kinds is skipped for this instance's lifetime.
	 */
	private var isActivityDialogShowed = false
	private fun showActivityDialog(bean: PopupBean) {
		showDrawCardsDialog = true;
		// Frequency 0 shows once per popup id, using the key "activity_dialog_tag" plus the id.
		// Frequency 1 shows once per day, with the date appended to that key. Frequency 2 shows
		// every time. The seen flag is written by the target once the dialog shows.
		when (bean.frequency) {
			0 -> {
				if (!AppSpUtil.getIntance()
						.getBoolean("activity_dialog_tag${bean.id}", false)
				) {
					if(!isActivityDialogShowed){
						showDrawCardsDialog = false;
						isActivityDialogShowed = true
						Glide.with(this@LibraryFragment).load(bean.cover).into(ActivityDialogTarget(bean, this@LibraryFragment))
					}
				}
			}
			1 -> {
				// The day stamp makes a new preference key each day, so a popup seen today shows
				// again tomorrow.
				val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
				if (!AppSpUtil.getIntance().getBoolean(
						"activity_dialog_tag${bean.id}${
							DateUtils2.getNowString(
								simpleDateFormat
							)
						}", false
					) && !isActivityDialogShowed
				) {
					showDrawCardsDialog = false;
					isActivityDialogShowed = true
					Glide.with(this@LibraryFragment).load(bean.cover).into(DailyActivityDialogTarget(bean, this@LibraryFragment))
				}
			}
			// Frequency 2 neither checks nor sets isActivityDialogShowed, so each such popup loads
			// on every call; any other frequency value shows nothing.
			2 -> {
				showDrawCardsDialog = false;
				Glide.with(this@LibraryFragment).load(bean.cover).into(PlainActivityDialogTarget(bean, this@LibraryFragment))
			}
		}
	}
	
	private fun toMatchPage() {
		// Switches the host's main tab to the match page through an event, not by direct
		// navigation.
		EventBus.getDefault().post(SetMainTabEvent(LibraryActivity.index_match))
	}
	
	private fun showProcessView() {
		// Holds the ProcessImageInfo JSON of the last unfinished puzzle. An empty value means
		// there is nothing to resume. The queries run on IO; the banner is built on Main.
		val processImgInfo = AppSpUtil.getIntance().getString("process_img_info", "")
		// An empty stored value means no resume view and no background work.
		if (!TextUtils.isEmpty(processImgInfo)) {
			lifecycleScope.launch(Dispatchers.IO) {
				showProcessView(this@LibraryFragment, processImgInfo, Ref.ObjectRef())
			}
		}
	}
	
	/**
	 * The dot shows when any achievement has an unclaimed item whose target its current count has
	 * reached. For example, with current 5, an unreceived item with target 5 turns it on, but one
	 * with target 10 does not.
	 */
	private fun refreshAchStatus() {
		val achs = context?.let { AchievementManager.getAchList(it) }
		var isFinished = achs!!.any { bean ->
			bean.list!!.any { item ->
				!item.isReceived && bean.current >= item.target
			}
		}
		if(isFinished){
			rootView.viewDotAch.visibility = View.VISIBLE
		} else {
			rootView.viewDotAch.visibility = View.GONE
		}
	}
	
	private fun showCreateDialog() {
		// The dialog offers two choices, each routed to its own permission step.
		val createImgDialog = CreateImgDialog(requireContext())
		createImgDialog.setOnDialogOnClickListener(object : CreateImgDialog.OnDialogOnClickListener {
			override fun onChoosePhotoClick() {
				checkChoosePhotoPermissions()
			}
			
			override fun onTakePhotoClick() {
				checkTakePhotoPermissions()
			}
			
		})
		createImgDialog.show()
	}
	
	private fun checkTakePhotoPermissions() {
		// takePhoto runs only when every requested permission is granted; a denial ends the flow
		// silently.
		XXPermissions.with(this)
			.permission(Manifest.permission.CAMERA)
			.request { permissions, all ->
				if (all) {
					takePhoto()
				}
			}
	}
	
	private fun takePhoto() {
		// The crop engine is given the style before the camera opens.
		val style = PictureSelectorStyle()
		val cropEngine = ImageFileCropEngine()
		cropEngine.setPictureSelectorStyle(style)
		PictureSelector.create(this@LibraryFragment).openCamera(SelectMimeType.ofImage())
			.setCompressEngine(ImageFileCompressEngine())
			.setCropEngine(cropEngine).forResult(object : OnResultCallbackListener<LocalMedia> {
				override fun onResult(result: ArrayList<LocalMedia>) {
					initLocalMedia(result)
				}

				override fun onCancel() {}
			})
	}
	
	private fun checkChoosePhotoPermissions() {
		// The gallery path asks for no permission here and opens the picker at once.
		choosePhoto()
	}
	
	private fun choosePhoto() {
		val style = PictureSelectorStyle()
		val cropEngine = ImageFileCropEngine()
		cropEngine.setPictureSelectorStyle(style)
		// The picker allows a single image, with no camera tile and no original-size option, and
		// returns on the first pick; the image is then compressed and cropped before onResult.
		PictureSelector.create(this@LibraryFragment).openGallery(
			SelectMimeType.ofImage()
		).setSelectionMode(SelectModeConfig.SINGLE).isDisplayCamera(false)
			.isDirectReturnSingle(true).setCompressEngine(
			ImageFileCompressEngine()
		).isOriginalControl(false).setSelectorUIStyle(style)
			.setCropEngine(cropEngine).setImageEngine(
			GlideEngine.createGlideEngine()
		).forResult(object : OnResultCallbackListener<LocalMedia> {
				override fun onResult(result: ArrayList<LocalMedia>) {
					initLocalMedia(result)
				}

				override fun onCancel() {}
			})
	}
	
	private fun initLocalMedia(result: ArrayList<LocalMedia>) {
		// 结果回调
		val media = result[0]
		val undifferentPath =
			if (media.isCut && !TextUtils.isEmpty(media.cutPath)) media.cutPath
			else media.path
		// A null path ends the flow without importing anything.
		val path = undifferentPath ?: return
		// The import runs on IO, with the path wrapped in an ObjectRef for LocalMediaImporter.
		lifecycleScope.launch(Dispatchers.IO) {
			val pathRef = Ref.ObjectRef<String>()
			pathRef.element = path
			with(LocalMediaImporter(pathRef, media, this@LibraryFragment)) {
				importMedia()
			}
		}
	}
	
	/**
	 * A full rebuild: it sets a new adapter, inflates one tab per category and adds the listeners
	 * again.
	 */
	fun initMagicIndicator(category: MutableList<CategoryBean>?) {
		currentPage = 0
		val mPagerAdapter = LibraryFragmentAdapter(childFragmentManager, category)
		rootView.viewPager.apply {
			adapter = mPagerAdapter
		}

		val familyExt = ResourcesCompat.getFont(requireContext(), R.font.extra_bold)
		val fontNnitalic = ResourcesCompat.getFont(requireContext(), R.font.bold)

		// showCategoty may run twice (cached list, then the server's), so the row starts empty.
		rootView.tablayout.removeAllViews()
		category?.forEachIndexed { index, bean ->
			val view = LayoutInflater.from(context).inflate(R.layout.item_tab_v2, null, false)
			val tv = view.findViewById<TextView>(R.id.tv)!!
			tv.text = bean.name
			val layoutParams = tv.layoutParams as LinearLayout.LayoutParams
			// The first tab gets 15dp on its left edge; every other tab has 5dp on each side, so
			// neighbouring labels sit 10dp apart.
			if (index == 0) {
				layoutParams.leftMargin = resources.getDimension(R.dimen.sw_15dp).toInt()
				layoutParams.rightMargin = resources.getDimension(R.dimen.sw_5dp).toInt()
			} else {
				layoutParams.leftMargin = resources.getDimension(R.dimen.sw_5dp).toInt()
				layoutParams.rightMargin = resources.getDimension(R.dimen.sw_5dp).toInt()
			}
			rootView.tablayout.addView(view)
		}

		// the selected tab uses the extra bold font, the others the bold one
		rootView.tablayout.configTabLayoutConfig {
			onSelectViewChange = { fromView, selectViewList, _, _ ->
				fromView?.findViewById<TextView>(R.id.tv)?.typeface = fontNnitalic
				selectViewList.firstOrNull()?.findViewById<TextView>(R.id.tv)?.typeface = familyExt
			}
		}
		// 页面滚动监听
		rootView.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			// Keeps the shared currentPage in step with the page the user has selected.
			override fun onPageSelected(position: Int) {
				currentPage = position
			}

			override fun onPageScrolled(
				position: Int, positionOffset: Float, positionOffsetPixels: Int
			) {
			}

			override fun onPageScrollStateChanged(state: Int) {
			}
		})
		ViewPager1Delegate(rootView.viewPager, rootView.tablayout)
	}

	/**
	 * For example, with a screen 1080px wide, sw_30dp at 90px and sw_14dp at 42px: contentWidth is
	 * 990, itemWidth is (990 - 42) / 2 = 474, the ratio is 474 / 990, and the height is 990 ×
	 * 0.479, or 474px.
	 */
	private fun initBannerSize() {
		// With no context the width falls back to 0, and contentWidth then goes negative.
		val screenWidth = context?.let { ScreenUtil.getScreenWidthPx(it) } ?: 0
		val spanCount by lazy { 2 }
		val contentWidth = screenWidth - resources.getDimensionPixelSize(R.dimen.sw_30dp)
		val spacing = resources.getDimensionPixelSize(R.dimen.sw_14dp)
		val itemWidth = (contentWidth - (spanCount - 1) * spacing) / spanCount
		val ratio = itemWidth.toFloat() / (resources.getDimensionPixelSize(R.dimen.sw_14dp) + itemWidth * 2)
		val layoutParams = rootView.banner.layoutParams
		layoutParams.height = ((screenWidth - resources.getDimensionPixelSize(R.dimen.sw_30dp)) * ratio).toInt()
		rootView.banner.layoutParams = layoutParams
	}
	
	private fun getBanner() {
		// Errors are mapped by handleError, and the data passes through the cache composer under
		// the key library_banner; the list is handled on the main thread and any error is dropped.
		ApiFactory.getApi().getCarousel().compose(ApiComposers.handleError())
			.observeOn(Schedulers.io())
			.compose(ApiComposers.cache<BannerData>("library_banner", false))
			.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ bannerData: BannerData ->
				bannerList.clear()
				for (bean in bannerData.carouselList) {
					// Only types 0 to 7 are kept; 5 needs showMagicCollection and 7 needs
					// showStoryCollection. For example, type 8 is always dropped, and type 5 is
					// dropped while that flag is false.
					if (bean.type in 0..7
						&& (bean.type != 5 || LibraryActivity.showMagicCollection)
						&& (bean.type != 7 || LibraryActivity.showStoryCollection)
					) {
						bannerList.add(bean)
					}
				}
				val activity: Activity? = activity
				// The response can arrive after the fragment has been detached or its activity is
				// finishing, and initBanner calls requireContext, which throws when the fragment
				// is not added.
				if (activity != null && !activity.isFinishing && !activity.isDestroyed && isAdded) {
					initBanner()
				}
			}, {})
	}
	
	/**
	 * Builds the carousel over bannerList with a rectangle indicator and a 4000 ms page interval,
	 * then maps each banner type to its destination on tap.
	 */
	private fun initBanner() {
		val bannerImageAdapter = BannerImageAdapter(requireContext(), bannerList)
		rootView.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
			.setAdapter(bannerImageAdapter)
			.setIndicator(RectangleIndicator(context))
			.addOnPageChangeListener(object : OnPageChangeListener {
				override fun onPageScrolled(
					position: Int, positionOffset: Float, positionOffsetPixels: Int
				) {
				}
				
				override fun onPageSelected(position: Int) {
				}
				
				override fun onPageScrollStateChanged(state: Int) {
				}
			})
			.setLoopTime(4000L)
		
		bannerImageAdapter.setOnBannerClickListener(object :
			BannerImageAdapter.OnBannerClickListener {
			override fun onBannerClick(position: Int, bean: BannerBean) {
				DataReportUtil.getInstance().reportBannerClick(bean.type)
				when (bean.type) {
					0 -> {
						showCreateDialog()
					}
					1 -> {
						context?.apply {
							DailyActivity.startActivity(context = this, "banner")
						}
					}
					2 -> {
						// Type 2 switches the main tab to index 0.
						EventBus.getDefault().post(SetMainTabEvent(0));
					}
					3 -> {
						context.let {
							if(it != null){
								StoreActivity.startActivity(it, "", "banner")
							}
						}
					}
					4 -> {
						val collection = bean.data.collection
						// This local bean shadows the banner bean, so the collection is read into
						// a variable before the shadow starts.
						val bean = JigsawIntentBean()
						bean.id = collection.id
						bean.thumbnail = collection.resource
						bean.collectionImages = collection.images
						bean.collectionSource = "banner"
						context?.apply {
							CollectionActivity.startActivity(this, bean)
						}
					}
					5 -> {
						val collection = bean.data.collection
						val bean = JigsawIntentBean()
						bean.id = collection.id
						bean.thumbnail = collection.resource
						bean.collectionSource = "banner"
						context?.apply {
							MysteriousCollectionActivity.start(this, bean)
						}
					}
					6 -> {
						try {
							val intent = Intent(Intent.ACTION_VIEW)
							intent.setData(Uri.parse(bean.data.url))
							startActivity(intent)
						} catch (e: Exception) {
						}
					}
					7 -> {
						val collection = bean.data.collection
						val bean = JigsawIntentBean()
						bean.id = collection.id
						bean.thumbnail = collection.resource
						bean.collectionSource = "banner"
						context.let {
							if(it != null){
								StoryActivity.start(it,bean)
							}
						}
					}
				}
			}
		})
	}

	/**
	 * Runs on the main thread, where it shows the achievement entry in place of sign-in.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun event(event: AchUnlockedEvent) {
		rootView.llSign.visibility = View.GONE
		rootView.rlAch.visibility = View.VISIBLE
	}
	
	@Subscribe
	fun onSetCollectionIndexEvent(setCollectionIndexEvent: SetCollectionIndexEvent) {
	}
	
	/**
	 * Runs on the posting thread, as no thread mode is given; a non-negative index selects that
	 * page, then a non-empty key selects the first category whose key matches, and an unknown key
	 * leaves the current page as it is.
	 */
	@Subscribe
	fun onRefreshCategoryIndexEvent(refreshCategoryIndexEvent: RefreshCategoryIndexEvent) {
		if(refreshCategoryIndexEvent.index >= 0){
			rootView.viewPager.currentItem = refreshCategoryIndexEvent.index
			rootView.tablayout.setCurrentItem(refreshCategoryIndexEvent.index,true,false)
		}
		if(refreshCategoryIndexEvent.key.isNotEmpty()){
			for((index,bean) in categoryList.withIndex()){
				if(bean.key == refreshCategoryIndexEvent.key){
					rootView.viewPager.currentItem = index
					rootView.tablayout.setCurrentItem(index,true,false)
					return
				}
			}
		}
	}
	
	@Subscribe
	fun onRefreshAchStatusEvent(refreshAchStatusEvent: RefreshAchStatusEvent) {
		refreshAchStatus()
	}
	
	override fun useEventBus(): Boolean {
		return true
	}
	
}
