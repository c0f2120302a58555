/*
 * Holds one read-only, nullable DiffImageBean, so receivers must handle a null value.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageBean

class StartNextLevelEvent(val diffImageBean: DiffImageBean?)
