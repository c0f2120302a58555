/*
 * Read-only popup record pairing a frequency, cover string and numeric type with its BannerBean
 * payload and id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class PopupBean(val frequency: Int, val cover: String, val type: Int, val data: BannerBean,
                val id: String)
