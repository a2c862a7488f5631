/*
 * Creates one instance per holder with double-checked locking. The volatile field publishes it to
 * all threads, the lock lets creator run once, and arguments passed on later calls are ignored.
 */
package com.app.appmanager.common

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val existing = instance
        if (existing != null) {
            return existing
        }

        return synchronized(this) {
            val existingInLock = instance
            if (existingInLock != null) {
                existingInLock
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
