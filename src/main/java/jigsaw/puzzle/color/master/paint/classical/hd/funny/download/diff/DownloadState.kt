/*
 * Outcomes emitted by DownloadManager.download: a percentage in progress, the written file, or the
 * failure.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.download.diff

import java.io.File

sealed class DownloadState {
    data class InProgress(val progress: Int): DownloadState()
    data class Success(val file: File): DownloadState()
    data class Error(val throwable: Throwable): DownloadState()
}
