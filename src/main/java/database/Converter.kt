package database

import kotlin.jvm.functions.Function1
/**
 * Adds no members of its own; it gives Function1 a separate type name.
 */
interface Converter<P, R> : Function1<P, R>
