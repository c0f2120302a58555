// Stand-in for android-startup (com.rousetime.android_startup), which no registry serves:
// runs the added startups in dependency order; main-thread ones in start(), the rest on workers.
package com.rousetime.android_startup

import android.content.Context
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class StartupManager private constructor(
    private val context: Context,
    private val startups: List<AndroidStartup<*>>
) {
    private val done = startups.associate { it.javaClass.name to CountDownLatch(1) }
    private var awaitLatch: CountDownLatch? = null

    class Builder {
        private val startups = mutableListOf<AndroidStartup<*>>()

        fun addStartup(startup: AndroidStartup<*>): Builder {
            startups.add(startup)
            return this
        }

        fun build(context: Context): StartupManager = StartupManager(context, startups.toList())
    }

    fun start(): StartupManager {
        val sorted = sort()
        val waited = sorted.filter { !it.callCreateOnMainThread() && it.waitOnMainThread() }
        val latch = CountDownLatch(waited.size)
        awaitLatch = latch
        val executor = Executors.newCachedThreadPool()
        for (startup in sorted) {
            val task = Runnable {
                // a startup runs only after every startup it names has finished
                startup.dependenciesByName().orEmpty().forEach { done.getValue(it).await() }
                try {
                    startup.create(context)
                } finally {
                    done.getValue(startup.javaClass.name).countDown()
                    if (startup in waited) latch.countDown()
                }
            }
            if (startup.callCreateOnMainThread()) task.run() else executor.execute(task)
        }
        executor.shutdown()
        return this
    }

    /** Blocks until every startup that asked the main thread to wait has finished. */
    fun await() {
        checkNotNull(awaitLatch) { "must be called after start()" }.await()
    }

    /** Orders the startups so each follows the ones it depends on; a missing or circular dependency is an error. */
    private fun sort(): List<AndroidStartup<*>> {
        val byName = startups.associateBy { it.javaClass.name }
        val sorted = mutableListOf<AndroidStartup<*>>()
        val visiting = mutableSetOf<String>()
        fun visit(startup: AndroidStartup<*>) {
            val name = startup.javaClass.name
            if (startup in sorted) return
            check(visiting.add(name)) { "$name is part of a dependency cycle" }
            for (dep in startup.dependenciesByName().orEmpty()) {
                visit(byName[dep] ?: throw IllegalStateException("$dep, needed by $name, was not added"))
            }
            visiting.remove(name)
            sorted.add(startup)
        }
        startups.forEach { visit(it) }
        return sorted
    }
}
