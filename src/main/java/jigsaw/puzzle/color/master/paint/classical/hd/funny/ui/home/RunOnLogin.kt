/*
 * After login, checks whether sync/<userId>/<fileName> exists in Firebase Storage by fetching its
 * metadata. If it exists, the file is downloaded through downloadInfo; on any failure, updateInfo
 * is called instead.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import android.util.Log
import com.google.firebase.storage.FirebaseStorage

//登陆后查询一下该账号是否有其他数据
internal fun runOnLogin(fragment: HomeFragment, userId: String) {
    val storage = FirebaseStorage.getInstance()
    val storageRef = storage.reference.child("sync/" + userId + "/" + fragment.fileName)
    storageRef.metadata
        .addOnSuccessListener { taskSnapshot ->
            Log.d("firebaseStorage", "远程存在数据")
            fragment.downloadInfo(userId)
        }.addOnFailureListener { exception ->
            // Uh-oh, an error occurred!
            Log.d(
                "firebaseStorage",
                "metadata  ${exception.message}  ${exception.localizedMessage}"
            )
            // Any metadata error takes this branch, not only a missing object.
            fragment.updateInfo(userId)
        }
}
