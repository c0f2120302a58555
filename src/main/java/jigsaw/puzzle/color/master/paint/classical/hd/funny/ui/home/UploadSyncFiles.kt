/*
 * Packs the sync files into one zip in the app's files directory and uploads it to Firebase
 * Storage for the given user. The result is reported through updateComplete or updateError on the
 * fragment. A missing App instance or an empty file list ends the call early, without either
 * callback.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import android.net.Uri
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// Zips the files to sync and uploads them to Firebase Storage under sync/<userId>/<fileName>.
internal suspend fun HomeFragment.uploadSyncFiles(userId: String){

    // runUpdateInfo shows the loading dialog on the main thread, before the file list is checked.
    withContext(Dispatchers.Main) {
        runUpdateInfo(this@uploadSyncFiles)
    }

    try {
        val context = App.instance ?: return
        val files = getSyncFileList()
        if (files.isEmpty()) {
            return
        }
        // The zip path and the storage object both use fileName, so each upload overwrites this
        // user's previous object.
        val zipFilesName = context.filesDir.toString() + "/" + fileName
        val zipFile = File(zipFilesName)
        if (zipFile.exists()) {
            zipFile.delete()
        }
        FileUtil.compressFilesToZip(files, zipFile.absolutePath)
        val storageRef = FirebaseStorage.getInstance().reference
        val baseRef = storageRef.child("sync/$userId/$fileName")
        val file = Uri.fromFile(zipFile)
        val onSuccess:(UploadTask.TaskSnapshot)->Unit = { taskSnapshot ->
        }
        val onFailure:(Exception)->Unit = { e ->
        }
        // Only this listener reports the result, calling exactly one of updateComplete or
        // updateError for each upload.
        val onComplete:(Task<UploadTask.TaskSnapshot>)->Unit = { task ->
            if (task.isSuccessful) {
                updateComplete()
                Log.d("firebaseStorage", "------isSuccessful")
            } else {
                updateError()
                Log.d("firebaseStorage", "------fail")
            }
        }
        // putFile returns at once and the listeners run later, so upload failures reach onComplete
        // rather than the catch below.
        baseRef.putFile(file)
            .addOnSuccessListener (onSuccess).addOnFailureListener(onFailure).addOnCompleteListener (onComplete)
    } catch (e:Exception ) {
        // This catches failures while listing, zipping or starting the upload.
        Log.d("firebaseStorage", e.message.toString())
        e.printStackTrace()
        updateError()
    }
}
