/*
 * Routes clicks on several list items through one View.OnClickListener that calls one of three
 * static handlers. Each public constructor fills a private one and sets a type tag. onClick reads
 * the tag, casts the stored untyped references back, and passes them, with the holder and the
 * clicked view, to AchievementAdapter, LibraryImageItemProvider or ItemRank.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.achievement

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.provider.BaseItemProvider

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.AchievementBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.LibraryImageItemProvider
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.adapter.ItemRank

import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.h0_2

/**
 * The fields are typed Any, so only the public constructors keep each reference paired with the
 * type that onClick later casts it to.
 */
class ActionClickListener private constructor(
    val type: Int,
    val item: BaseViewHolder,
    val onClick: Any,
    val evalTxt: Any,
    val targetView: Any
) : View.OnClickListener {
    /**
     * Achievement items always get type 0, so their clicks go to
     * AchievementAdapter.onReceiveClick.
     */
    constructor(
        onClick: h0_2,
        evalTxt: AchievementBean,
        targetView: AchievementAdapter,
        item: BaseViewHolder
    ) : this(0, item, onClick, evalTxt, targetView)

    /**
     * The caller picks the type here. Passing 1 requires a LibraryImageItemProvider as onClick,
     * and any other value requires an ItemRank. Otherwise the cast in onClick throws
     * ClassCastException.
     */
    constructor(
        onClick: BaseItemProvider<*>,
        evalTxt: LibraryBean,
        item: BaseViewHolder,
        targetView: c0_2,
        type: Int
    ) : this(type, item, onClick, evalTxt, targetView)

    // 0: achievement item, 1: library image item, any other: rank item
    override fun onClick(v: View?) {
        // Each branch casts to exactly the types its constructor took, so the tag and the stored
        // objects must stay consistent.
        when (type) {
            0 -> {
                AchievementAdapter.onReceiveClick(
                    onClick as h0_2,
                    evalTxt as AchievementBean,
                    targetView as AchievementAdapter,
                    item,
                    v
                )
            }
            1 -> {
                LibraryImageItemProvider.onItemClick(
                    onClick as LibraryImageItemProvider,
                    evalTxt as LibraryBean,
                    item,
                    targetView as c0_2,
                    v
                )
            }
            else -> {
                ItemRank.convertClick(
                    onClick as ItemRank,
                    evalTxt as LibraryBean,
                    item,
                    targetView as c0_2,
                    v
                )
            }
        }
    }
}
