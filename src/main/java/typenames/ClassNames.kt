/*
 * Builds a set of ClassIdentifier values from six y_2 fields; equal identifiers collapse into one.
 */
package typenames

import kotlin.reflect.jvm.internal.impl.load.java.y_2

import names.ClassIdentifier

object ClassNames {
    val names = listOf(y_2.a, y_2.h, y_2.i, y_2.c, y_2.d, y_2.f).mapTo(mutableSetOf()) {
        ClassIdentifier.of(it)
    }
}
