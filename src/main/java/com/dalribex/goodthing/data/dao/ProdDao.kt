/*
 * Declares the suspend Room operations on PROD_INFO, which insert a batch of rows or clear the
 * table.
 */
package com.dalribex.goodthing.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalribex.goodthing.data.bean.ProdListBean

@Dao
interface ProdDao {

    /**
     * A row whose primary key already exists is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(prodList: List<ProdListBean>)

    @Query("DELETE FROM PROD_INFO")
    suspend fun deleteAll()

}
