/*
 * Read-only record of one subscription option; free_trial, discard, tip and dayDesc are nullable
 * and may be missing, while the rest are required.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class OldSubsItem(val sku: String, val period: Int, val free_trial: String?, val price: String,
                  val discard: String?, val tip: String?, val name: String, val dayDesc: String?,
                  val normalBg: Int, val selectedBg: Int)
