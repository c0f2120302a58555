/*
 * Supplies a new DiffCountAdapter each time it is invoked.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

internal object DiffCountAdapterFactory : () -> DiffCountAdapter {
    override fun invoke(): DiffCountAdapter {
        return DiffCountAdapter()
    }
}
