/*
 * A no-op success callback for a Firebase Storage upload; it ignores the snapshot it receives.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import com.google.firebase.storage.UploadTask

internal object SyncUserInfoUploadSuccess : (UploadTask.TaskSnapshot) -> Unit {
    override fun invoke(p1: UploadTask.TaskSnapshot) {
    }
}
