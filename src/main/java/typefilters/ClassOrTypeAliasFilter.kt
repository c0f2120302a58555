package typefilters

import kotlin.reflect.jvm.internal.impl.descriptors.s0_2
import kotlin.reflect.jvm.internal.impl.descriptors.t0_2
import kotlin.reflect.jvm.internal.impl.types.z0

/**
 * Matches types whose descriptor is either an s0_2 or a t0_2.
 */
object ClassOrTypeAliasFilter : (z0) -> Boolean {
    override fun invoke(type: z0): Boolean {
        val descriptor = type.C0().j()
        // Any other descriptor type, or a null descriptor, yields false.
        return descriptor is s0_2 || descriptor is t0_2
    }
}
