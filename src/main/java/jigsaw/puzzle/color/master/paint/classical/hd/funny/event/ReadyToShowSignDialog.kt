/*
 * Declares an empty class with no state, so only its type matters to receivers.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ReadyToShowSignDialog//准备显示签到弹窗
