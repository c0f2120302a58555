/*
 * Imports a picked local image into the app's image folder and starts a puzzle from it.
 * importMedia copies the file, reports the creation and stores a CreateImageBean with the new path
 * and the media's dimensions. It then builds a LibraryBean and adds achievement progress. All of
 * this runs in the caller's scope with no dispatcher switch, so the caller's dispatcher decides
 * the thread. Finally it launches on the main dispatcher to open ChoiceDifficultyActivity and post
 * a ToCreatePageEvent.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import com.luck.picture.lib.entity.LocalMedia

import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.CreateImageManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AchievementManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.FileUtil

import kotlin.jvm.internal.Ref
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.Md5Util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import dateutil.DateUtils2

/**
 * path is a holder whose element is read once, when importMedia starts.
 */
class LocalMediaImporter(
    private val path: Ref.ObjectRef<String>,
    private val media: LocalMedia,
    private val fragment: LibraryFragment
) {
    /**
     * Because this is an extension on CoroutineScope, the launch below is a child of the caller's
     * scope and is cancelled with it.
     */
    suspend fun CoroutineScope.importMedia() {
        val src = java.io.File(path.element)
        // The copy keeps the source file name behind a unique prefix, so each import gets its own file.
        val dst = java.io.File(App.imgPath, "${java.util.UUID.randomUUID()}_${src.name}")
        FileUtil.copyFileToFolder(src, dst)
        
        DataReportUtil.getInstance().reportCreateImage()
        
        val bean = jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.CreateImageBean()
        // The image id is the md5 of the current time string
        bean.imageId = Md5Util.md5(DateUtils2.getDateFormat("yyyy-MM-dd HH:mm:ss")
            .format(java.util.Date(System.currentTimeMillis())))
        // The id depends only on the formatted time, which has one-second precision, so imports
        // within the same second share an id. createTs reads the clock separately.
        bean.createTs = System.currentTimeMillis()
        bean.path = dst.absolutePath
        bean.width = media.width
        bean.height = media.height
        
        val manager = CreateImageManager()
        manager.insert(bean)

        // The copied path is passed twice, and the intent below reads its resource and thumbnail
        // from this bean.
        val imageBean = jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean(
            bean.imageId, 0, "LIBRARY", false,
            bean.path, false, bean.path, ArrayList(), "", false
        )

        AchievementManager.addAchProgress(2)

        launch(Dispatchers.Main) {
            val intent = jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean()
            intent.id = imageBean.id
            intent.resource = imageBean.resource
            intent.thumbnail = imageBean.thumbnail
            intent.source = "CREATE"
            intent.isSpecial = imageBean.is_special
            
            // When the fragment has no context, no activity starts, but the event below is still
            // posted.
            fragment.context?.let {
                jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.ChoiceDifficultyActivity.startActivity(
                    it, intent
                )
            }
            EventBus.getDefault().post(jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ToCreatePageEvent(true))
        }
    }
}
