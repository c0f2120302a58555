package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

/**
 * Where today's cell of the daily calendar stands on screen (x, y in screen pixels), once the
 * calendar has drawn it; CalendarFinishedActivity moves its stamp there.
 */
class OnTodaySchemeInitedEvent(val x: Int, val y: Int)
