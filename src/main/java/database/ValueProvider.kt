package database

import x9.a_2

/**
 * Adds no members of its own beyond those inherited from a_2.
 */
interface ValueProvider<T> : a_2<T>
