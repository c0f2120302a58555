/*
 * Declares a builder contract with no implementation: most methods take a Function0 or Function1
 * and return a ComponentTypes type or a Binding, buildDescriptor returns a Serializer, and
 * getScheduler and getConfig take no arguments, leaving how each result is built to
 * implementations.
 */
package database

import kotlin.jvm.functions.Function1
import kotlin.collections.y_2
import kotlin.reflect.jvm.internal.impl.types.e_2
import kotlin.jvm.functions.Function0
interface ComponentBuilder {
    fun subscribeFunction(function: Function1<*, *>): ComponentTypes.Subscription

    fun unsubscribeFunction(function: Function1<*, *>): ComponentTypes.Unsubscription

    fun getScheduler(): ComponentTypes.Scheduler

    fun wrapSupplier(supplier: Function0<*>): ComponentTypes.LazyValue2

    fun createLazyProvider(supplier: Function0<*>): ComponentTypes.Factory

    fun resolveFactory(value: y_2, supplier: Function0<*>): Binding

    fun buildDescriptor(computeValue: e_2.b, recursionFallback: e_2.c, afterCompute: e_2.d): Serializer

    fun getConfig(): ComponentTypes.Config
}
