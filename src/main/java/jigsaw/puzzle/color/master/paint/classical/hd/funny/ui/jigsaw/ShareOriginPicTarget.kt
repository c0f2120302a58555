/*
 * Receives a bitmap loaded by Glide at size by size and passes it to saveShareBitmap on an IO
 * coroutine in the given lifecycle owner's scope. If loading fails, it dismisses the loading
 * dialog and shows the failed toast instead.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ShareOriginPicTarget(
    size: Int,
    private val firstFinishedActivity: LifecycleOwner,
    private val activity: Activity,
    private val showDialog: LoadingDialog?
) : SimpleTarget<Bitmap>(size, size) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        showDialog?.dismiss()
        ToastUtils.showShort(activity.getString(R.string.failed))
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // lifecycleScope cancels the save when the owner is destroyed, and the IO dispatcher keeps
        // the PNG write off the main thread.
        firstFinishedActivity.lifecycleScope.launch(Dispatchers.IO) {
            saveShareBitmap(activity, resource, showDialog)
        }
    }
}
