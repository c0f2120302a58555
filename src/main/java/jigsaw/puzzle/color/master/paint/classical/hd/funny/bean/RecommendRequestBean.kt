/*
 * Request payload naming a target string and a list of exception strings.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

data class RecommendRequestBean(val target: String, val exception: List<String>)
