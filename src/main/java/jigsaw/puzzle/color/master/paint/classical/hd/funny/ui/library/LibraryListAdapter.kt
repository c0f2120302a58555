/*
 * Displays a paged list of LibraryBean items, mapping each item's type string to a numeric view
 * type so that one of the registered item providers renders it. Callers set page flags, a
 * reporting source and listeners on the adapter. The listener setters hand the listener straight
 * to a provider looked up by item type, so they rely on the providers registered in init.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import com.chad.library.adapter.base.module.LoadMoreModule

class LibraryListAdapter :
    BaseProviderMultiAdapter<LibraryBean>(), LoadMoreModule {

    companion object {
        const val KEY_CREATE = "create"
        const val KEY_MYSTERY = "mystery"
        const val KEY_COLLECTION = "collection"
        const val KEY_AD = "ad"
        const val KEY_ADS = "remove_ads"
        const val KEY_SUBS = "subs"
        const val KEY_MAGIC = "magic"
        const val KEY_STORY = "story"
        const val KEY_LIBRARY = "library"
    }

    var hideFavorite = false

    private var isFavoritePage = false

    var showMystery = false
        private set

    var source: String = ""
        private set

    var collectionSource: String = ""

    /**
     * Holds a view so that hideDeleteView can hide it; while this is null, hideDeleteView does
     * nothing.
     */
    var deleteView: View? = null

    var tag = ""
    var categoryKey = ""

    fun isFavoritePage(): Boolean{
        return isFavoritePage
    }

    fun hideDeleteView(){
        deleteView?.visibility = View.GONE
    }

    fun setFavoritePage(isFavoritePage: Boolean){
        this.isFavoritePage = isFavoritePage
    }

    fun setDataReportParams(source: String) {
        this.source = source
    }

    fun setDeleteWhenCancelFavorite(isDeleteWhenCancelFavorite: Boolean)  {
        // The cast assumes the provider that answers to item type 0 is a LibraryImageItemProvider;
        // if another provider or none answers, the cast throws.
        val itemProvider = getItemProvider(0) as LibraryImageItemProvider
        itemProvider.setDeleteWhenCancelFavorite(isDeleteWhenCancelFavorite)
    }

    fun setOnCameraClickListener(onCameraClickListener: OnCameraClickListener) {
        // Same assumption as above, for item type 2 and CreateItemProvider.
        val itemProvider = getItemProvider(2) as CreateItemProvider
        itemProvider.setOnCameraClickListener(onCameraClickListener)
    }

    interface OnCameraClickListener {
        fun onCameraClick()
    }

    fun setOnDeleteClickListener(onLongClickDeleteListener: OnDeleteClickListener) {
        val itemProvider = getItemProvider(0) as LibraryImageItemProvider
        itemProvider.setOnLongClickDeleteListener(onLongClickDeleteListener)
    }

    interface OnDeleteClickListener {
        fun onDeleteClick(position: Int, puzzleJigsawLibItem: LibraryBean, view: View)
    }

    fun showMystery(showMystery: Boolean) {
        this.showMystery = showMystery
    }

    /**
     * Registers one provider per kind of item; the trailing numbers mark the item types the
     * listener setters expect the first two providers to handle.
     */
    init {
        addItemProvider(CreateItemProvider())//2
        addItemProvider(LibraryImageItemProvider())//0
        addItemProvider(LibraryCollectionItemProvider())
        addItemProvider(AdsItemProvider())
        addItemProvider(LibraryMysteryItemProvider())
        addItemProvider(SubsItemProvider())
        addItemProvider(MagicCollectionItemProvider())
        addItemProvider(StoryCollectionItemProvider())
        addItemProvider(NativeAdProvider())
    }

    override fun getItemType(data: List<LibraryBean>, position: Int): Int {
        // A null or empty type gets type 0, the same as "library" and any unrecognized value.
        if(data[position].type.isNullOrEmpty()) {
            return 0
        }
        // The match is case-insensitive: for example, "Mystery" becomes "mystery" and yields 3.
        // The non-null assertion holds because the null case returned above.
        return when(data[position].type!!.lowercase()) {
            KEY_LIBRARY -> 0
            KEY_COLLECTION -> 1
            KEY_CREATE -> 2
            KEY_MYSTERY -> 3
            KEY_AD -> 101
            KEY_ADS -> 103
            KEY_MAGIC -> 300
            KEY_STORY -> 400
            KEY_SUBS -> 200
            else -> 0
        }
    }
}
