/*
 * A fragment that inflates FragmentAdBinding as its content view and keeps the binding in
 * rootView. Its view-setup and lazy-load hooks do nothing, so the layout is shown as inflated.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import base.AppBaseFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentAdBinding

class AdFragment : AppBaseFragment() {
    private var rootView: FragmentAdBinding? = null
    /**
     * Returns empty extras, so a view model made by this fragment's default factory gets no
     * arguments or saved state from it.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        rootView = FragmentAdBinding.inflate(inflater, container, false)
        return rootView?.root
    }

    override fun initView(view: View) {

    }

    override fun lazyLoad() {

    }

}
