package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

/**
 * Jigsaw加载成功
 */
class JigsawLoadSuccessEvent
