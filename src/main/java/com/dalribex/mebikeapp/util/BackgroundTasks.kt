/*
 * Holds one shared ThreadPoolExecutor for background work. The companion creates the instance once
 * through SingletonHolder, and every accessor returns that same object.
 */
package com.dalribex.mebikeapp.util

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 统一的线程池
 */
class BackgroundTasks {

    private val corePoolSize = 3
    /**
     * The maximum is at least the core size: on a 2-core device it is 3, on an 8-core device 8.
     */
    private val maxPoolSize = maxOf(corePoolSize, Runtime.getRuntime().availableProcessors())
    private val keepAliveTime = 5000L
    /**
     * Threads beyond the three core threads start only once these 20 slots are full. On an 8-core
     * device, 8 running plus 20 queued tasks fit before the executor's default policy rejects new
     * ones.
     */
    private val queueCapacity = 20

    private var workQueue: ArrayBlockingQueue<Runnable>

    private var pool: ThreadPoolExecutor?

    init {
        workQueue = ArrayBlockingQueue(queueCapacity)
        pool = ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, workQueue)
    }

    companion object {

        /**
         * The shared pool; Java callers reach it as BackgroundTasks.executor or through getInstance(),
         * Kotlin callers also through getThreadPool().
         */
        @JvmField
        val executor: BackgroundTasks = SingletonHolder.getInstance()

        fun getThreadPool(): BackgroundTasks = executor

        fun getInstance(): BackgroundTasks = executor
    }

    private object SingletonHolder {
        private val INSTANCE = BackgroundTasks()

        fun getInstance(): BackgroundTasks {
            return BackgroundTasks.SingletonHolder.INSTANCE
        }
    }

    fun getExecutor(): ThreadPoolExecutor? = pool

    /**
     * With the default policy, a task submitted while the queue and the maximum threads are full
     * throws RejectedExecutionException.
     */
    fun execute(task: Runnable) {
        pool?.execute(task)
    }

}
