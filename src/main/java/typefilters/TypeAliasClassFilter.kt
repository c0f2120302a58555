package typefilters

import kotlin.reflect.jvm.internal.impl.descriptors.s0_2
import kotlin.reflect.jvm.internal.impl.descriptors.t0_2
import kotlin.reflect.jvm.internal.impl.types.z0

/**
 * Matches types whose descriptor is a t0_2 contained in an s0_2.
 */
object TypeAliasClassFilter : (z0) -> Boolean {
    override fun invoke(type: z0): Boolean {
        // A null descriptor fails the is-checks below, so the filter returns false.
        val descriptor = type.C0().j()
        return descriptor is t0_2 && descriptor.b_6() is s0_2
    }
}
