/*
 * Dialog fragment asking the user to rate the app. onCreateView inflates the binding, and
 * onViewCreated makes the dialog cancelable, reports a show event, wires the two buttons and
 * increments the "count_rate_us" counter in shared preferences. onStart styles the window each
 * time the fragment starts. "Rate us" reports a click, opens the store through AppStoreUtil and
 * closes; "not now" only closes.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogRateUsBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppStoreUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

class RateUsDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated reads it in
     * initContentView.
     */
    private lateinit var mBinding: DialogRateUsBinding

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        // Supplies empty extras instead of the default ones built from the fragment's arguments.
        return CreationExtras.Empty
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogRateUsBinding.inflate(inflater)
        mBinding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after the dialog has been created, so the window attributes are
        // reapplied.
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        DataReportUtil.getInstance().report("rate_us_dialog_show")
        setCancelable(true)
        initContentView()
        // Starts from 0 when the key is absent; a stored 2 becomes 3. It counts each time the view
        // is created.
        val count = AppSpUtil.getIntance().getInt("count_rate_us", 0)
        AppSpUtil.getIntance().putInt("count_rate_us", count + 1)
    }

    private fun initContentView() {
        mBinding.tvNotNow.setOnClickListener {
            dismiss()
        }

        mBinding.tvRateUs.setOnClickListener {
            DataReportUtil.getInstance().report("rate_us_click_dialog")
            AppStoreUtil.startGooglePlay(requireContext())
            dismiss()
        }
    }

    private fun setWindow() {
        dialog?.window?.let {
            val params = it.attributes.also { attr ->
                attr.gravity = Gravity.CENTER
                attr.dimAmount = 0.4F
                attr.flags = attr.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            // For example, a 1080 px wide screen gives an 810 px wide dialog.
            params.width = (ScreenUtil.getScreenWidthPx(it.context) * .75F).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
            // A transparent decor background means only the layout's own background is drawn.
            it.decorView.setBackgroundColor(
                ContextCompat.getColor(
                    it.context,
                    android.R.color.transparent
                )
            )
        }
    }
}
