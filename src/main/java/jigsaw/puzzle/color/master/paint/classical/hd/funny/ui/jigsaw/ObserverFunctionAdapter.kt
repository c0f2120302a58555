/*
 * Adapts a Kotlin function to an androidx Observer and passes each changed value straight to it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import androidx.lifecycle.Observer

internal class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    // Adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is ObserverFunctionAdapter<*> && function == other.function

    /**
     * Hashes the wrapped function, so adapters that are equal also get the same hash.
     */
    override fun hashCode(): Int = function.hashCode()
}
