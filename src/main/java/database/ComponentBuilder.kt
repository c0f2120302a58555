package database

import functions.UnaryFunction
import kotlin.collections.y_2
import kotlin.reflect.jvm.internal.impl.types.e_2
import x9.a_2

/**
 * Only declares the contract; all behaviour rests with the implementing class.
 */
interface ComponentBuilder {
    fun subscribeFunction(function: UnaryFunction<*, *>): ComponentTypes.Subscription

    fun unsubscribeFunction(function: UnaryFunction<*, *>): ComponentTypes.Unsubscription

    fun getScheduler(): ComponentTypes.Scheduler

    fun wrapSupplier(supplier: a_2<*>): ComponentTypes.LazyValue2

    fun createLazyProvider(supplier: a_2<*>): ComponentTypes.Factory

    fun resolveFactory(value: y_2, supplier: a_2<*>): Binding

    fun buildDescriptor(computeValue: e_2.b, recursionFallback: e_2.c, afterCompute: e_2.d): Serializer

    fun getConfig(): ComponentTypes.Config
}
