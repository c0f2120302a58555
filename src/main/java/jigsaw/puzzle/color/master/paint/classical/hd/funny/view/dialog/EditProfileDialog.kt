/*
 * Lets the user pick an avatar from a grid and edit a nickname, then saves both to shared
 * preferences and posts RefreshUserInfoEvent. initContentView sorts the cached header list,
 * previews the current avatar, fills the name field and the grid, and wires up selection. Tapping
 * a cell updates currentUserIcon, the preview image and the adapter's highlight. Back and outside
 * taps cannot cancel the dialog, so it closes only through the close icon or a confirm with a
 * non-empty name.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HeaderBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.RefreshUserInfoEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.UserIcon
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.LayoutDialogEditUserInfoBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.UserHeaderUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridviewItemDecoration
import org.greenrobot.eventbus.EventBus

class EditProfileDialog : BaseDialogFragment() {

    private lateinit var mBinding: LayoutDialogEditUserInfoBinding
    /**
     * Assigned in initContentView and then read with !!, so it must be set there before any other
     * use.
     */
    private var headerCacheList: List<HeaderBean>? = null
    /**
     * Stays null if no saved icon is returned; in that case no preview is loaded until the user
     * taps a cell.
     */
    private var currentUserIcon: UserIcon? = null

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = LayoutDialogEditUserInfoBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        setCancelable(false)
        initContentView()
    }

    private fun initContentView() {
        // Free icons first, then unlocked ones, then the locked rest
        headerCacheList =
                UserHeaderUtil.getHeaderCacheList().sortedWith(compareBy<HeaderBean>({ it.cost != 0 }, { !AppSpUtil.getIntance().getBoolean("is_user_icon_unlock${it.id}", false) }))
        currentUserIcon = UserHeaderUtil.getUserHeader()
        currentUserIcon?.let {
            val header = UserHeaderUtil.getUserHeaderResFromBean(it, headerCacheList!!)
            context?.let { ctx ->
                Glide.with(ctx).load(header).into(mBinding.ivHeader)
            }
        }
        val userName = AppSpUtil.getIntance().getString("nick_name", "")
        mBinding.etName.setText(userName)
        mBinding.etName.setSelection(userName.length)
        val list = mutableListOf<UserIcon>()
        headerCacheList!!.forEach {
            // Grid items are built in the sorted order, so the click index i maps directly into
            // this list.
            list.add(UserIcon(it.id, it.resource, true))
        }
        val userIconAdapter = IconAdapter()
        // Tablets get 5 columns and other devices 3; the same count goes to the item decoration so
        // its spacing matches the grid.
        val spanCount = if (App.isTab()) 5 else 3;
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        context?.let { ctx ->
            mBinding.recyclerView.addItemDecoration(GridviewItemDecoration(spanCount, ctx.resources.getDimensionPixelSize(R.dimen.sw_20dp), true))
        }
        userIconAdapter.setCurrentIcon(currentUserIcon)
        mBinding.recyclerView.adapter = userIconAdapter
        userIconAdapter.setList(list)
        userIconAdapter.setOnItemClickListener { _, _, i ->
            setCurrentIcon(list[i])
            userIconAdapter.setCurrentIcon(currentUserIcon)
            // A full refresh clears the old highlight and marks the newly chosen cell.
            userIconAdapter.notifyDataSetChanged()
        }

        mBinding.ivClose.clickWithTrigger {
            dismiss()
        }
        mBinding.tvConfirm.clickWithTrigger {
            // The icon is stored before the name check, so an empty name keeps the dialog open but
            // the chosen icon is still saved.
            AppSpUtil.getIntance().putString("user_icon", Gson().toJson(currentUserIcon));
            val name = mBinding.etName.text.toString()
            if (name.isEmpty())
                return@clickWithTrigger
            AppSpUtil.getIntance().putString("nick_name", name)
            EventBus.getDefault().post(RefreshUserInfoEvent())
            dismiss()
        }
    }

    private fun setCurrentIcon(icon: UserIcon) {
        currentUserIcon = icon
        Glide.with(this)
                .load(icon.res)
                .into(mBinding.ivHeader)
    }

    private fun setWindow() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val params = window.attributes
            // Example: a 1080 px wide screen gives an 810 px wide dialog; the height keeps
            // whatever value the window already had.
            params.width = (ScreenUtil.getScreenWidthPx(window.context) * 0.750f).toInt()
            window.attributes = params
        }
    }

}
