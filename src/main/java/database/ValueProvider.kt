package database

import kotlin.jvm.functions.Function0
/**
 * Adds no members of its own beyond those inherited from Function0.
 */
interface ValueProvider<T> : Function0<T>
