/*
 * Exposes ProdDao's insert and clear through a lazily created process-wide singleton, so callers
 * never obtain the DAO or database themselves.
 */
package com.dalribex.goodthing.data.dao

import com.dalribex.goodthing.data.bean.ProdListBean
import com.velnono.base.util.Utils

class ProdRepository private constructor() {

    /**
     * Fetched once when the singleton is constructed, using the application context from Utils.
     */
    private val prodDao: ProdDao = AppDatabase.getInstance(Utils.getApp()).prodDao()

    suspend fun insert(prodList: List<ProdListBean>) {
        prodDao.insert(prodList)
    }

    suspend fun deleteAll() {
        prodDao.deleteAll()
    }

    companion object {

        @Volatile
        private var instance: ProdRepository? = null

        fun getInstance(): ProdRepository {
            return instance ?: synchronized(this) {
                // The same double-checked locking as AppDatabase guarantees one repository per
                // process.
                instance ?: ProdRepository().also { instance = it }
            }
        }

    }

}
