/*
 * Resolves a puzzle image to a local file path and publishes the result through pathData as a
 * PuzzleImageBean tagged with the request id. Remote images are cached in App.imgPath under the
 * last URL segment. A cached file is kept only if its MD5 cannot be read or appears in that name;
 * otherwise it is deleted and downloaded again.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import java.security.MessageDigest
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PuzzleImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.download.FileLoadManager
import logging.LogUtil

class JigsawViewModel : ViewModel() {
    /**
     * Starts as NONE with an empty id and path until the first result arrives.
     */
    val pathData = MutableLiveData(PuzzleImageBean(PuzzleImageBean.ImageState.NONE, "", ""))

    // 计算文件的MD5哈希值
    private fun calculateMD5(file: File): String {
        // Reads the file in 4096-byte chunks rather than all at once, then writes each digest byte
        // as two lowercase hex digits, so the 16-byte digest becomes 32 characters.
        val digest: MessageDigest = MessageDigest.getInstance("MD5")
        file.inputStream().use { fis ->
            val buffer = ByteArray(4096)
            var bytesRead = fis.read(buffer)
            while (bytesRead != -1) {
                digest.update(buffer, 0, bytesRead)
                bytesRead = fis.read(buffer)
            }
        }

        val md5Bytes = digest.digest()
        return md5Bytes.joinToString(separator = "") { "%02x".format(it) }
    }

    /**
     * Results are posted with postValue, so download callbacks may deliver them from any thread.
     */
    fun loadImage(id: String, imgPath: String) {
        if (imgPath.startsWith("http")) {
            val filePath = imgPath.substringAfterLast("/")
            val filePathBefore = App.imgPath
            val file = File(filePathBefore, filePath)
            if (!file.exists()) {
                LogUtil.log(2, "FileLoadManager", "load")
                // A false result and a download error both post ERROR with an empty path.
                FileLoadManager.instance.load(imgPath, filePathBefore, filePath)?.subscribe(
                    { isSuccess ->
                        if (isSuccess) {
                            pathData.postValue(
                                PuzzleImageBean(
                                    PuzzleImageBean.ImageState.SUCCESS,
                                    id,
                                    file.absolutePath
                                )
                            )
                        } else {
                            pathData.postValue(PuzzleImageBean(PuzzleImageBean.ImageState.ERROR, id, ""))
                        }
                    }, {
                        LogUtil.log(2, "FileLoadManager", it.message.toString())
                        pathData.postValue(PuzzleImageBean(PuzzleImageBean.ImageState.ERROR, id, ""))
                    })
            } else {
                //查看本地文件的md5值，和名字不符，则删除本地文件重新下载
                var localMd5 = ""
                try {
                    // A read failure leaves localMd5 empty, and the check below then treats the
                    // cached file as valid.
                    localMd5 = calculateMD5(file)
                } catch (e: Exception) {
                }
                if (localMd5.isNotEmpty() && !filePath.contains(localMd5)) {
                    file.delete()
                    // With the file gone, the recursive call takes the download branch.
                    loadImage(id, imgPath)
                } else {
                    pathData.postValue(
                        PuzzleImageBean(
                            PuzzleImageBean.ImageState.SUCCESS,
                            id,
                            file.absolutePath
                        )
                    )
                }
            }
        } else {
            // Paths without the http prefix are posted as SUCCESS unchanged, with no check that
            // the file exists.
            pathData.postValue(PuzzleImageBean(PuzzleImageBean.ImageState.SUCCESS, id, imgPath))
        }
    }
}
