package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

/**
 * Fragment counterpart of BaseActivity: attachContentView gives the view, then EventBus
 * registration (when useEventBus), initView and initData run; lazyLoad runs once the fragment is
 * first shown (resumed and not hidden), again after its view is recreated.
 */
abstract class AppBaseFragment : Fragment() {
    private var isLoaded = false

    abstract fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View?

    abstract fun initView(view: View)

    open fun initData() {
    }

    abstract fun lazyLoad()

    open fun useEventBus(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return attachContentView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView(view)
        initData()
    }

    override fun onResume() {
        super.onResume()
        loadOnFirstShow()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) loadOnFirstShow()
    }

    private fun loadOnFirstShow() {
        if (!isLoaded && !isHidden) {
            isLoaded = true
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }
}
