/*
 * Shows a full-screen dialog where the player picks an avatar from a three-column grid and can buy
 * locked avatars with diamonds. initContentView builds the grid from the cached header list, and
 * that order is shared by gridData, headerCacheList and the adapter. A tap on an icon previews it
 * and sets up the status button. A tap on that button either spends diamonds to unlock the icon or
 * saves it as the avatar. Unlock flags and the chosen icon are kept in AppSpUtil, and EventBus
 * events tell other screens to refresh gold or user info.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.gson.Gson
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HeaderBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RefreshUserInfoEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.UserIcon
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentUserSettingBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.setting.UserIconAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.UserHeaderUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridviewItemDecoration
import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager

class UserSettingDialog: BaseDialogFragment() {
    /**
     * Icon shown in the header preview; this can be a locked icon being previewed rather than the
     * saved one.
     */
    private var currentUserIcon: UserIcon? = null
    private var headerCacheList: List<HeaderBean>? = null
    private lateinit var mBinding: DialogFragmentUserSettingBinding
    private var onConfirmClickListener: OnConfirmClickListener? = null
    /**
     * Id of the icon in use, set once in initContentView; comparing against it decides whether the
     * button reads in use or confirm.
     */
    private var normalId = ""
    private fun initContentView() {
        // An empty stored value means no avatar was saved. In the sort that follows, free icons
        // (cost 0) come first, then unlocked ones before locked ones, because false sorts before
        // true.
        val userIcon = AppSpUtil.intance.getString("user_icon", "")
        // 排序
        headerCacheList = UserHeaderUtil.getHeaderCacheList().sortedWith(
            compareBy(
                { it.cost != 0 },
                { !AppSpUtil.intance.getBoolean("is_user_icon_unlock${it.id}", false) }
            )
        )
        if (!userIcon.isEmpty()) {
            currentUserIcon = UserHeaderUtil.getUserHeader()
            if (currentUserIcon != null)  {
                val userHeaderResId = headerCacheList?.let {
                    UserHeaderUtil.getUserHeaderResFromBean(currentUserIcon!!,
                        it
                    )
                }
                context?.let {
                    Glide.with(it).load(userHeaderResId).into(mBinding.ivHeader)
                }
            }
        }

        val gridData = ArrayList<UserIcon>()
        // gridData follows the order of headerCacheList, so one grid position indexes both lists;
        // free icons count as unlocked whatever the stored flag says.
        headerCacheList!!.forEach {
            gridData.add(UserIcon(it.id, it.resource, if(it.cost == 0) true else AppSpUtil.intance.getBoolean("is_user_icon_unlock${it.id}", false)))
        }
        val layoutManager = GridLayoutManager(context, 3)
        mBinding.recyclerView.layoutManager = layoutManager
        context?.let {
            mBinding.recyclerView.addItemDecoration(GridviewItemDecoration(3, it.resources.getDimensionPixelSize(
                R.dimen.qb_px_30)))
        }
        val adapter = UserIconAdapter()
        adapter.setCurrentIcon(currentUserIcon)
        mBinding.recyclerView.adapter = adapter
        adapter.setList(gridData)
        // With no saved icon, id "1" is treated as the one in use.
        normalId = currentUserIcon?.id ?: "1"
        // The button stays gray until a tap picks an icon.
        mBinding.rlStatus.setBackgroundResource(R.drawable.btn_store_video_gray)
        adapter.setOnItemClickListener { _, _, position ->
            val userIcon = gridData[position]
            // Unlocked icons go through setCurrentIcon; locked icons are only previewed, and the
            // button shows their price.
            if(userIcon.isUnlocked) { // 更新界面
                setCurrentIcon(userIcon)
                mBinding.ivGold.visibility = View.GONE
            } else {
                Glide.with(this).load(userIcon.res).into(mBinding.ivHeader)
                currentUserIcon = userIcon
                // A negative cost marks an icon that cannot be bought. For example, cost 50 shows
                // "50" with the gold icon, and cost -1 shows the event-only text.
                if(headerCacheList?.get(position)!!.cost >= 0) {
                    mBinding.rlStatus.setBackgroundResource(R.drawable.btn_theme_new)
                    mBinding.ivGold.visibility = View.VISIBLE
                    mBinding.tvStatus.text = headerCacheList?.get(position)!!.cost.toString()
                } else {
                    mBinding.rlStatus.setBackgroundResource(R.drawable.btn_store_video_gray)
                    mBinding.ivGold.visibility = View.GONE
                    mBinding.tvStatus.text = getString(R.string.only_event)
                }
            }
            // Redrawing every row moves the selection highlight.
            adapter.setCurrentIcon(currentUserIcon)
            adapter.notifyDataSetChanged()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.rlStatus.setOnClickListener {
            currentUserIcon?.let {
                // A locked icon is bought here; an unlocked icon is saved as the avatar in the
                // else branch.
                if(!it.isUnlocked) {
                    // The cost is read at the adapter's selectedIndex, so that index must point at
                    // the row of currentUserIcon.
                    val currentIndex = adapter.selectedIndex
                    val currentCost = headerCacheList!![currentIndex].cost
                    if(currentCost < 0) return@setOnClickListener
                    // With 120 diamonds and cost 100, the unlock goes ahead and consumeDiamond
                    // receives -100. With 80 diamonds, a toast is shown instead.
                    if(DiamondUtil.getTotalDiamond() >= currentCost) {
                        // Marking the grid row unlocked by id makes later taps treat the icon as
                        // owned.
                        for(userIcon in gridData) {
                            if(userIcon.id == it.id) {
                                userIcon.isUnlocked = true
                                break
                            }
                        }
                        mBinding.ivGold.visibility = View.GONE
                        DiamondUtil.consumeDiamond(-currentCost)
                        DataReportUtil.instance.reportDiamondUse("header_image", currentCost)
                        EventBus.getDefault().post(RefreshGoldEvent())
                        // The stored flag makes the icon sort and show as unlocked the next time
                        // the dialog opens.
                        AppSpUtil.intance.putBoolean("is_user_icon_unlock${it.id}", true)
                        setCurrentIcon(it)
                        adapter.setCurrentIcon(it)
                        adapter.notifyDataSetChanged()
                        DataReportUtil.instance.reportHeaderUnlock(it.id)
                    } else {
                        context?.resources?.getString(R.string.insufficient_gold)?.let { text ->
                            ToastUtils.showShort(text)
                        }
                    }
                } else {
                    // 选择的时候 先判默认值是否一样，不一样再更新
                    if(normalId != it.id) {
                        onConfirmClickListener?.onIconChanged(it)
                        // The icon is stored as JSON under user_icon, the key initContentView
                        // reads at startup.
                        AppSpUtil.intance.putString("user_icon", Gson().toJson(it))
                        EventBus.getDefault().post(RefreshUserInfoEvent())
                        dismiss()
                    }
                }
            }
        }
    }

    // 更新按钮显示
    private fun setCurrentIcon(userIcon: UserIcon) {
        // Previews the icon; the button turns gray with "in use" when the icon matches normalId,
        // and shows "confirm" otherwise.
        currentUserIcon = userIcon
        Glide.with(this).load(currentUserIcon?.res).into(mBinding.ivHeader)
        if(normalId == currentUserIcon?.id) {
            mBinding.rlStatus.setBackgroundResource(R.drawable.btn_store_video_gray)
            mBinding.tvStatus.text = getString(R.string.in_use)
        } else {
            mBinding.rlStatus.setBackgroundResource(R.drawable.btn_theme_new)
            mBinding.tvStatus.text = getString(R.string.confirm)
        }
    }

    private fun setWindow() {
        dialog?.window?.let {
            val params = it.attributes
            // The window is sized to the full screen, and its transparent background lets only the
            // layout draw.
            params.width = ScreenUtil.getScreenWidthPx(it.context)
            params.height = ScreenUtil.getScreenHeightPx(it.context)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.attributes = params
        }
    }

    /**
     * No default creation extras are passed to ViewModel factories for this dialog.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogFragmentUserSettingBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are applied here, once the dialog's window exists.
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps outside the dialog don't close it, but the back key still cancels it.
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = true
        // This needs mBinding, which onCreateView has already inflated.
        initContentView()
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    interface OnConfirmClickListener {
        fun onConfirmClick()
        /**
         * Called when a different unlocked icon is confirmed, just before it is saved and the
         * dialog closes.
         */
        fun onIconChanged(icon: UserIcon)
    }
}
