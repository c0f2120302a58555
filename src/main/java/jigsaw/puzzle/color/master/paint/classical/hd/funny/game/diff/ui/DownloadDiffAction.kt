/*
 * Makes sure a difference level's files are on disk before the game fragment loads them. If the
 * origin image is already present, it goes straight to initSource. Otherwise it creates the level
 * directory, downloads the zip and reacts to each state the download flow emits. On success it
 * unpacks the zip into that directory, deletes it and calls initSource; on error it finishes the
 * host activity.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

import android.util.Log
import jigsaw.puzzle.color.master.paint.classical.hd.funny.download.diff.DownloadManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.download.diff.DownloadState
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiffFileUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ZipUtil

/**
 * Downloads and unpacks the difference resources when they are missing,
 * then calls [DiffGameFragment.initSource].
 *
 * @property fragment instance of [DiffGameFragment].
 */
internal class DownloadDiffAction(private val fragment: DiffGameFragment) {
    suspend operator fun invoke() {
        val diffImageBean = fragment.diffImageBean!!
        // The return inside let leaves invoke itself, so an existing image skips the download,
        // while a null or missing file falls through.
        DiffFileUtil.getOriginImage(diffImageBean.id)?.takeIf { it.exists() }?.let {
            Log.d("~~~", "exists.")
            fragment.initSource()
            return
        }
        // Create destination file directory.
        DiffFileUtil.getFileDir(diffImageBean.id, true)

        // collect suspends until the flow completes, so invoke returns only after the download has
        // ended.
        DownloadManager.download(diffImageBean.resource, DiffFileUtil.getDiffZipFile(diffImageBean.id)).collect { downloadState ->
            when (downloadState) {
                is DownloadState.InProgress -> {
                    Log.d("~~~", "download in progress: ${downloadState.progress}.")
                }
                is DownloadState.Success -> {
                    Log.d("~~~", "download Success ${Thread.currentThread().name}.")
                    ZipUtil.unzip(
                        downloadState.file,
                        DiffFileUtil.getFileDir(fragment.diffImageBean!!.id).absolutePath,
                        "ql0lEjBnGJ2Vbx5G".toCharArray()
                    )
                    // The archive is removed once unzip returns, leaving only the unpacked files.
                    downloadState.file.delete()
                    fragment.initSource()
                }
                is DownloadState.Error -> {
                    Log.d("~~~", "download error: ${downloadState.throwable}.")
                    fragment.activity?.finish()
                }
            }
        }
    }
}
