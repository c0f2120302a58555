/*
 * Read-only record pairing an icon string and numeric type with a BannerBean payload.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class SuspendBean(val icon: String, val type: Int, val data: BannerBean)
