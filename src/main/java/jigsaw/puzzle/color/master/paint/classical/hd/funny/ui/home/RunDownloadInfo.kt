/*
 * Downloads the signed-in user's synced file from Firebase Storage into the app's files directory,
 * then hands the result to the fragment: saveFile on success, downloadError on failure. Nothing is
 * downloaded and no fragment callback runs when no Firebase user is signed in or the fragment has
 * no context.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.File

//下载服务器数据
internal fun runDownloadInfo(fragment: HomeFragment, user_id: String?) {
    val storage: FirebaseStorage = FirebaseStorage.getInstance()

    val userId = user_id
    // The reset happens before the sign-in check, so an early return still leaves the count at
    // zero.
    fragment.taskCount = 0//初始化任务数量
    var path: String
    if (FirebaseAuth.getInstance().currentUser == null) {
        Log.d("firebaseStorage", "currentUser null!!!!!")
        return
    } else {
        Log.d(
            "firebaseStorage",
            "currentUser ${FirebaseAuth.getInstance().currentUser?.uid}"
        )
    }
    // The remote path has the form sync/<user_id>/<fileName>, the same one runOnLogin checks.
    path = "sync/" + userId + "/" + fragment.fileName

    val context = fragment.context
    if (context != null) {
        //这个是/data/user/0/packname/files文件夹
        val rootPath: File = context.filesDir
        val localFile = File(rootPath, fragment.fileName)

        Log.d("firebaseStorage", "path ${path}")
        val storageRef: StorageReference = storage.reference.child(path)

        // Only the completion listener acts, branching on whether the task succeeded.
        storageRef.getFile(localFile)
            .addOnFailureListener { }
            .addOnSuccessListener { }
            .addOnCompleteListener(OnCompleteListener<FileDownloadTask.TaskSnapshot> {
                if (it.isSuccessful) {
                    Log.d("firebaseStorage", "isSuccessful")
                    fragment.saveFile(localFile)
                } else {
                    fragment.downloadError()
                    Log.d("firebaseStorage", "failure")
                }
            })
    }
}
