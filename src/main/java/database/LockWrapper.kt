package database

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Subclasses may override lock(), but unlock() always releases the delegate.
 */
open class LockWrapper(@JvmField val delegate: Lock) : Lockable {
    // The argument is ignored; a new ReentrantLock is always created.
    constructor(unused: Int) : this(ReentrantLock())

    override fun lock() {
        delegate.lock()
    }

    final override fun unlock() {
        delegate.unlock()
    }
}
