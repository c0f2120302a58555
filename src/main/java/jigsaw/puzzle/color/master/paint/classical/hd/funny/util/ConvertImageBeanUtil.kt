/*
 * Merges saved puzzle progress, favorites and unlock flags into gallery beans before display. Each
 * converter first indexes the user's jigsaw records by image id. It then walks the input in order,
 * writes progress, finished state and related flags onto the same bean objects, and collects them
 * into a new list. The LibraryBean overload also filters by type and counts finished images inside
 * collections, while convertCollection only flags the first entry as new.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.util.ArrayMap
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.FavoriteImageManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.FavoriteImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean

class ConvertImageBeanUtil {

    companion object{
        var mystertIndex = -1
        var mysteryBean: LibraryBean? = null
        /**
         * No item is filtered out here: every input bean is returned. A bean with no matching
         * record gets progress 0 and unfinished, and it stays locked unless the "unlock_image_id_"
         * flag for its id is true.
         */
        fun convertImageBean(galleryList: List<DailyBean>,userJigsawManager: UserJigsawManager): List<DailyBean> {
            val userJigsawList = userJigsawManager.getAll()
            val userJigsawArrayMap = ArrayMap<String, UserJigsawProgressBean>()
            userJigsawList?.let {
                for(userJigsaw in it){
                    // If two records share an imageId, the later one wins.
                    userJigsawArrayMap[userJigsaw.imageId] = userJigsaw
                }
            }
            val list = mutableListOf<DailyBean>()
            for(item in galleryList){
                val isUnlocked =  AppSpUtil.intance.getBoolean("unlock_image_id_"+item?.id, false)

                val currentJigsaw = userJigsawArrayMap[item.id]
                item.progress = currentJigsaw?.currentProgress?:0f
                item.isFinished = userJigsawArrayMap[item.id]?.isFinished?:false

                item.isUnlocked = isUnlocked

                list.add(item)

            }
            return list
        }

        fun convertImageBean(galleryList: List<LibraryBean>,userJigsawManager: UserJigsawManager
                             ,isConvertStory:Boolean = false,isConvertMagic:Boolean = false,isConvertAll:Boolean? = false): List<LibraryBean> {
            val favoriteImageManager = FavoriteImageManager()

            val userJigsawList = userJigsawManager.getAll()
            val userJigsawArrayMap = ArrayMap<String, UserJigsawProgressBean>()
            userJigsawList?.let {
                for(userJigsaw in it){
                    userJigsawArrayMap[userJigsaw.imageId] = userJigsaw
                }
            }

            val favoriteImageList = favoriteImageManager.getList()
            val favoriteImageArrayMap = ArrayMap<String,FavoriteImageBean>()
            favoriteImageList?.let {
                for(favoriteImage in it){
                    favoriteImageArrayMap[favoriteImage.id] = favoriteImage
                }
            }

            val list = mutableListOf<LibraryBean>()
            // "library" is always included, the flags can add "story" and "magic", and
            // isConvertAll true admits every type.
            val targetTypes = mutableListOf<String>("library")
            if(isConvertStory)  targetTypes.add("story")
            if(isConvertMagic)  targetTypes.add("magic")
            for(item in galleryList){
                if(targetTypes.contains(item.type) || isConvertAll == true){
                    item.progress = userJigsawArrayMap[item.id]?.currentProgress?:0f
                    item.isFinished = userJigsawArrayMap[item.id]?.isFinished?:false

                    if(favoriteImageArrayMap[item.id]!=null){
                        item.isFavorite = true
                    }else{
                        item.isFavorite = false
                    }

                    list.add(item)
                }
                // Collections get a finished count even when their type is filtered out. For
                // example, images a, b and c with a and c finished gives 2, and images with no
                // record count as unfinished.
                if(item.type == "collection"){
                    var collectionFinishedCount = 0
                    for (collectionImageId in item.images?:listOf()){
                        if(userJigsawArrayMap[collectionImageId]?.isFinished?:false){
                            collectionFinishedCount++
                        }
                    }
                    item.collectionFinishedCount = collectionFinishedCount
                    // This adds a collection only if the branch above did not already add it, so
                    // it appears once either way.
                    if(!(targetTypes.contains(item.type) || isConvertAll == true)) list.add(item)
                }
            }
            return list
        }

        fun convertCollection(galleryList: List<LibraryBean>): List<LibraryBean> {
            var index = 0
            val list = mutableListOf<LibraryBean>()
            for(item in galleryList){
                // Only the bean at index 0 gets is_new true and all others are reset to false; an
                // empty input returns an empty list.
                item.is_new = index == 0
                list.add(item)
                index++
            }

            return list
        }

        fun convertAndSortCollectionImage(galleryList: List<LibraryBean>): List<LibraryBean> {
            // This creates its own UserJigsawManager rather than taking one as a parameter like
            // convertImageBean.
            val userJigsawList = UserJigsawManager().getAll()
            val userJigsawArrayMap = ArrayMap<String, UserJigsawProgressBean>()
            userJigsawList?.let {
                for(userJigsaw in it){
                    userJigsawArrayMap[userJigsaw.imageId] = userJigsaw
                }
            }

            val list = mutableListOf<LibraryBean>()
            for(item in galleryList){
                val userJigsaw = userJigsawArrayMap[item.id]
                item.progress = userJigsaw?.currentProgress?:0f
                item.isFinished = userJigsaw?.isFinished?:false
                item.editTs = userJigsaw?.updateTs?:0L
                // Finished items get editTs -1 in place of their update time, and items with no
                // record get 0. The list keeps the input order.
                if(item.isFinished) item.editTs = -1L
                list.add(item)
            }

            return list
        }

    }

}
