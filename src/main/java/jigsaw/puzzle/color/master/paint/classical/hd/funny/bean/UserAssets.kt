/*
 * Immutable holder of hint, diamond and jigsort counts plus three match strings.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class UserAssets(
  val hint: Int,
  val diamond: Int,
  val jigsort: Int,
  val matchName: String,
  val matchHeader: String? = "",
  val matchHeaderId: String? = ""
)
