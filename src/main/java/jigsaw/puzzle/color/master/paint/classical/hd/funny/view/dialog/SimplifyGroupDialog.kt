/*
 * A bottom-anchored dialog fragment. showDialog stores the section list and the mode flag and
 * shows the dialog at once, and onViewCreated binds them into a four-column grid. onDismiss
 * releases the adapter and notifies the listener. Every button dismisses the dialog before making
 * any listener call.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.SimplifyItem
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentSimplifyBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.SimplifyItemAdapter

/**
 * The partition tool's picker: one cell per section of the board (done ones marked, the current
 * one lit). Picking a section hands its index to the game; "mode off" leaves the mode.
 */
class SimplifyGroupDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogFragmentSimplifyBinding
    private val adapter = SimplifyItemAdapter()
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Holds the caller's list itself, not a copy. Click positions from the adapter index into it,
     * so it must keep the same order as the adapter's data.
     */
    private var items: MutableList<SimplifyItem> = mutableListOf()
    private var isSimplifyMode = false

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /** Shows the sections (the picture's thumbnail is not shown); "mode off" only while the mode is on. */
    fun showDialog(
        manager: FragmentManager,
        items: MutableList<SimplifyItem>,
        thumbnail: String?,
        isSimplifyMode: Boolean
    ) {
        this.items = items
        this.isSimplifyMode = isSimplifyMode
        // showNowAllowingStateLoss commits synchronously even after state is saved. The fields set
        // above are read only in onViewCreated, so they must be set first. They are plain fields,
        // so they fall back to their defaults if the system recreates the fragment.
        showNowAllowingStateLoss(manager, "simplify_group")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DialogFragmentSimplifyBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val lp = DialogWindow.transparentDim(it, android.R.color.transparent, 2)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            it.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        mBinding.recyclerView.adapter = adapter
        adapter.setList(items)
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // Reports the section's own index field, not its grid position.
            onItemClickListener?.onItemClick(items[position].index)
        }
        mBinding.tvModeOff.visibility = if (isSimplifyMode) View.VISIBLE else View.GONE
        mBinding.tvModeOff.setOnClickListener {
            dismiss()
            onItemClickListener?.onModeOffClick()
        }
        mBinding.ivClose.setOnClickListener { dismiss() }
        // Close and continue both just dismiss, so the listener hears only onDismiss.
        mBinding.tvContinue.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Releases the adapter on every close, before the listener's onDismiss.
        adapter.destory()
        onItemClickListener?.onDismiss()
    }

    interface OnItemClickListener {
        fun onItemClick(piece: Int)
        fun onModeOffClick()
        fun onDismiss()
    }
}
