/*
 * Builds File locations for one image's diff level under the folder diff_level/<imageId>, each
 * through StorageUtils.getDiskFileDir with the App instance. Only getFileDir passes a
 * caller-chosen mkdir flag; every other path passes false. The region JSON and origin image paths
 * hand the full file path to getDiskFileDir. The thumbnail cache is one shared diffThumb folder
 * for all images, not one per image.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import java.io.File
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App

object DiffFileUtil {
    private const val DIFF_FOLDER_PATH = "diff_level"
    private const val DIFF_LEVEL_ORIGIN_IMG = "origin.png"
    private const val DIFF_LEVEL_REGION_JSON = "regions.json"
    private const val DIFF_ZIP = "diff.zip"

    fun getFileDir(imageId: String, mkdir: Boolean = false): File {
        return StorageUtils.getDiskFileDir(
            App.instance,
            DIFF_FOLDER_PATH + File.separator + imageId,
            mkdir
        )
    }

    /**
     * Uses getFileDir with mkdir left false, so it does not request creation of the folder.
     */
    fun getDiffZipFile(imageId: String): File {
        return File(getFileDir(imageId), DIFF_ZIP)
    }

    fun getRegionJson(imageId: String): File {
        return StorageUtils.getDiskFileDir(
            App.instance,
            DIFF_FOLDER_PATH + File.separator + imageId + File.separator + DIFF_LEVEL_REGION_JSON,
            false
        )
    }

    fun getOriginImage(imageId: String): File {
        return StorageUtils.getDiskFileDir(
            App.instance,
            DIFF_FOLDER_PATH + File.separator + imageId + File.separator + DIFF_LEVEL_ORIGIN_IMG,
            false
        )
    }

    fun getCacheDir(): File {
        return StorageUtils.getDiskFileDir(
            App.instance,
            DIFF_FOLDER_PATH + File.separator + "diffThumb",
            false
        )
    }
}
