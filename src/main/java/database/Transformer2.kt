package database

import functions.UnaryFunction

/**
 * Adds no members of its own; it gives UnaryFunction a separate type name.
 */
interface Transformer2<P, R> : UnaryFunction<P, R>
