/*
 * Supplies a factory that returns a new InCompleteNotification on each call.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.push.InCompleteNotification

internal val createIncompleteNotification: () -> InCompleteNotification =
    { InCompleteNotification() }
