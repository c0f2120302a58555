/*
 * Base for the app's dialogs that adds a way to show a dialog even after the host's state has been
 * saved.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

open class BaseDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        super.onCreateView(inflater, container, savedInstanceState)

    /**
     * 显示对话框，不抛异常
     */
    fun showNowAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // show() commits normally, which throws once state is saved. Here the flags are set
        // directly and the add is committed allowing state loss, so the dialog can be lost when
        // state is restored.
        try {
            // Set the private DialogFragment state flags the way show() does
            val mDismissField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissField.isAccessible = true
            mDismissField[this] = false
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField[this] = true
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
