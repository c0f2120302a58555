/*
 * Declares an empty class with no members; only its type carries meaning.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshStoreVideoItemEvent//刷新商店观看视频item
