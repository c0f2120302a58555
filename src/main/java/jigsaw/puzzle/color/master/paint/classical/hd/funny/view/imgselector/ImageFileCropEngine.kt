/*
 * Supplies the crop step for the image picker. onStartCrop builds a square crop configuration with
 * frame and grid, wraps the chosen image or images in a crop request, and attaches a Glide-based
 * image engine for the crop screen. It then launches that screen for a result through the hosting
 * fragment, and the result returns to that fragment under the given request code.
 * setPictureSelectorStyle must be called with a non-null style before onStartCrop, because
 * building the options dereferences it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.imgselector

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.safedk.android.utils.Logger
import com.yalantis.ucrop.UCrop

import com.yalantis.ucrop.UCropImageEngine

import com.luck.picture.lib.engine.CropFileEngine

import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.ImageLoaderUtils

import com.luck.picture.lib.style.PictureSelectorStyle

import com.bumptech.glide.request.target.CustomTarget

import com.bumptech.glide.request.transition.Transition

class ImageFileCropEngine() : CropFileEngine{

    /**
     * Set only through setPictureSelectorStyle and null until then, so buildOptions throws a
     * NullPointerException if it is still unset.
     */
    private var pictureSelectorStyle : PictureSelectorStyle? = null

    private fun buildOptions(): UCrop.Options {

        // Options travel as bundle entries keyed by the crop library's extra names, and nothing
        // here checks those key strings.
        val config = UCrop.Options()

        config.optionBundle.apply {
            putBoolean("com.yalantis.ucrop.HideBottomControls", false)
            putBoolean("com.yalantis.ucrop.FreeStyleCrop", false)
            // An aspect ratio of 1 to 1 with free-style cropping off keeps the crop box square.
            putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
            putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
            putBoolean("com.yalantis.ucrop.ShowCropFrame", true)
            putBoolean("com.yalantis.ucrop.ShowCropGrid", true)
            putBoolean("com.yalantis.ucrop.ForbidSkipCrop", false)
            // Caps zooming at a multiplier of 20.
            putFloat("com.yalantis.ucrop.MaxScaleMultiplier", 20f)
            putBoolean("com.yalantis.ucrop.DragSmoothToCenter", true)
            // the style has to be set before cropping
            pictureSelectorStyle!!
            putBoolean("com.yalantis.ucrop.isDarkStatusBarBlack", false)
            pictureSelectorStyle!!
            // As ARGB ints, 0 is fully transparent and -0x1 is 0xFFFFFFFF, which is opaque white.
            putInt("com.yalantis.ucrop.StatusBarColor", 0)
            pictureSelectorStyle!!
            putInt("com.yalantis.ucrop.ToolbarColor", 0)
            putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", -0x1)
        }
        return config
    }


    override fun onStartCrop(
        fragment: Fragment?,
        currentLocalMedia: Uri?,
        dataSource: Uri?,
        dataSourceList: ArrayList<String?>?,
        requestCode: Int
    ) {
        val options = buildOptions()
        // A null or empty list throws IllegalArgumentException before any crop starts. One entry
        // uses the single-image request, and more than one passes the whole list along with the
        // current and destination URIs.
        var uCrop = if (dataSourceList == null || dataSourceList.size <= 0) {
            throw IllegalArgumentException("Missing required parameters, count cannot be less than 1")
        } else {
            if (dataSourceList.size == 1) {
                UCrop.of(currentLocalMedia, dataSource)
            } else {
                UCrop.of(currentLocalMedia, dataSource, dataSourceList)
            }
        }
        // withOptions runs first, so the size caps set after it override any same keys that came
        // from the options. The cropped output is capped at 2048 pixels on each side.
        uCrop.withOptions(options)
        uCrop.withMaxResultSize(2048, 2048)

        // Image engine the crop screen uses to draw its pictures; it keeps no state and captures
        // nothing from onStartCrop.
        val f = object : UCropImageEngine {
            override fun loadImage(context: Context, url: String, imageView: ImageView) {
                // When ImageLoaderUtils rejects the context the load is skipped and the ImageView
                // stays unchanged. Otherwise the image is decoded at 180 by 180 pixels.
                if (!ImageLoaderUtils.assertValidRequest(context)) {
                    return
                }
                Glide.with(context).load(url).override(180, 180).into(imageView)
            }


            // Decodes the image as a Bitmap sized to the requested bounds and hands it to the
            // callback through a CustomTarget, not an ImageView.
            override fun loadImage(
                context: Context,
                url: Uri?,
                maxWidth: Int,
                maxHeight: Int,
                callback: UCropImageEngine.OnCallbackListener<Bitmap>?
            ) {
                // A null callback is allowed. A cleared load reports null, so receivers must handle
                // a missing bitmap.
                Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            if (callback != null) {
                                callback.onCall(null)
                            }

                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            if (callback != null) {
                                callback.onCall(resource)
                            }
                        }
                    })
            }

        }

        uCrop.setImageEngine(f)
        // fragment must be non-null. Its activity is the context the crop screen class is resolved
        // against; several images go to the multiple-crop screen.
        val activity = fragment!!.requireActivity()
        val cropIntent = uCrop.getIntent(activity)
        // The helper returns without starting anything when the intent is null, so no crop screen
        // opens and no result arrives.
        safedkStartActivityForResult(fragment, cropIntent, requestCode)

    }


    fun setPictureSelectorStyle(pictureSelectorStyle: PictureSelectorStyle?){
        this.pictureSelectorStyle = pictureSelectorStyle
    }

    companion object {
        /**
         * Logs a fixed debug line through Logger and then starts the activity from the fragment,
         * so the result is routed back to that fragment. A null intent is dropped after the log.
         */
        @JvmStatic
        fun safedkStartActivityForResult(fragment: Fragment, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
