/*
 * Backs the library list, where each row is drawn by one of several registered item providers.
 * getItemType maps a LibraryBean's type string to a view-type number, and the adapter picks the
 * provider whose itemViewType equals that number. Rows are bound by those providers, which can
 * read the adapter's public settings: LibraryMagicItemProvider2, for example, casts its adapter
 * back to this class to read itemWidth. Load-more support is built by EventUtils.wrapAdapter
 * instead of the library's own module.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.v2

import analytics.EventUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.AdsItemProvider
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.CreateItemProvider
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.LibraryImageItemProvider
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.SubsItemProvider
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

class LibraryListAdapter2 : BaseProviderMultiAdapter<LibraryBean>(), LoadMoreModule {

    /**
     * 配置编号源
     */
    var source = ""
        private set

    /**
     * 收藏编号源
     */
    var collectionSource = ""
    var tag=""

    /**
     * 是否不显示收藏
     */
    var hideFavorite = false

    var categoryKey = ""

    /**
     * 是否收藏TAB
     */
    var isFavoritePage = false

    /**
     * 删除按钮
     */
    var deleteView: View? = null

    var itemWidth = 0

    /**
     * 是否展示神秘拼图
     */
    var showMystery = false
        private set


    /**
     * Each provider declares its own itemViewType, and those values must match what getItemType
     * returns. For example, "magic" gives 300, which selects LibraryMagicItemProvider2, and
     * "mystery" gives 3, which selects LibraryMysteryItemProvider2.
     */
    init {
        addItemProvider(CreateItemProvider())
        addItemProvider(LibraryImageItemProvider2())
        addItemProvider(LibraryCollectionItemProvider2())


        addItemProvider(AdsItemProvider())
        addItemProvider(LibraryMysteryItemProvider2())

        addItemProvider(SubsItemProvider())
        addItemProvider(LibraryMagicItemProvider2())

    }

    /**
     * Called by the load-more support to create the module; this adapter takes whatever
     * EventUtils.wrapAdapter builds for it.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return EventUtils.wrapAdapter(baseQuickAdapter)
    }

    // The returned values are the itemViewType of the matching item providers
    override fun getItemType(data: List<LibraryBean>, position: Int): Int {

        // A null or empty type, "library", and any unknown string all give 0, the plain image row.
        // So an unexpected type such as "banner" still shows as an ordinary library item instead
        // of failing.
        return if (data[position].type.isNullOrEmpty()) {
            0
        } else {
            when (data[position].type) {
                "create" -> {
                    2
                }

                "collection" -> {
                    1
                }

                "mystery" -> {
                    3
                }

                "remove_ads" -> {
                    103
                }

                "library" -> {
                    0
                }

                "magic" -> {
                    300
                }

                "subs" -> {
                    200
                }

                else -> 0
            }
        }
    }


    /**
     * getItemProvider looks up the provider by view type, so 0 is the provider for plain library
     * rows. The cast throws if that provider is not a LibraryImageItemProvider.
     */
    fun setDeleteWhenCancelFavorite(delete: Boolean) {
        (getItemProvider(0) as LibraryImageItemProvider).setDeleteWhenCancelFavorite(delete)
    }

    /**
     * showMystery has a private setter, so outside code changes it only through this method.
     */
    fun showMystery(show: Boolean) {
        showMystery = show
    }

    /**
     * 配置编号源
     *
     * @param source
     */
    fun setDataReportParams(source: String) {
        this.source = source
    }

    /**
     * Does nothing until deleteView has been assigned.
     */
    fun hideDeleteView() {
        if (deleteView != null) {
            deleteView!!.visibility = View.GONE
        }
    }




    interface OnDeleteClickListener {
        /**
         * On delete click.
         */
        fun onDeleteClick(position: Int, item: LibraryBean, imageView: View)
    }

    interface OnCameraClickListener {
        /**
         * On camera click.
         */
        fun onCameraClick()
    }


}
