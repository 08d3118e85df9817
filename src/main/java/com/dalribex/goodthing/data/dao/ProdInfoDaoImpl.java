/*
 * Implements ProdDao on Room for the prod_info table: insert writes a list of ProdListBean rows,
 * and deleteAll empties the table. Both are suspend-style methods that hand a Callable to
 * CoroutinesRoom.execute together with a Kotlin Continuation, and each Callable runs its SQL
 * inside a database transaction. The constructor builds the reusable statements once. These are an
 * insertion adapter that binds all twenty columns, and a shared DELETE statement that deleteAll
 * acquires and releases on each call.
 */
package com.dalribex.goodthing.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalribex.goodthing.data.bean.ProdListBean;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProdInfoDaoImpl implements ProdDao {
    /**
     * Every statement here uses this database's transactions and statement handling.
     */
    private final RoomDatabase __db;

    /**
     * Turns each bean into one INSERT OR REPLACE row; its bind order must track the column list in
     * createQuery.
     */
    private final EntityInsertionAdapter<ProdListBean> __insertionAdapterOfProdListBean;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * AppDatabase_Impl.prodDao builds one instance per database, so these adapters are shared by
     * every caller of that DAO.
     */
    public ProdInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProdListBean = new EntityInsertionAdapter<ProdListBean>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a bean whose prodId already exists overwrites that whole row
                // instead of failing on the primary key.
                return "INSERT OR REPLACE INTO `prod_info` (`commentsNum`,`commentsNumStr`,`currentPriceStr`,`likesNum`,`likesNumStr`,`originalPriceStr`,`prodId`,`prodName`,`prodTitle`,`purchaseLink`,`sharePaperwork`,`sharedNum`,`sharedNumStr`,`videoScreenshotUrl`,`videoUrl`,`whetherLike`,`whetherShare`,`wxShareId`,`sealUrl`,`couponClerk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProdListBean value) {
                // Positions 1 to 20 follow the column list of the query above. Numeric getters
                // bind directly with bindLong, while each nullable string binds NULL when absent,
                // since bindString does not accept null.
                stmt.bindLong(1, value.getCommentsNum());
                if (value.getCommentsNumStr() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCommentsNumStr());
                }
                if (value.getCurrentPriceStr() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCurrentPriceStr());
                }
                stmt.bindLong(4, value.getLikesNum());
                if (value.getLikesNumStr() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLikesNumStr());
                }
                if (value.getOriginalPriceStr() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOriginalPriceStr());
                }
                // prodId at position 7 is the primary key, so it decides which existing row a
                // replace removes.
                stmt.bindLong(7, value.getProdId());
                if (value.getProdName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProdName());
                }
                if (value.getProdTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getProdTitle());
                }
                if (value.getPurchaseLink() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPurchaseLink());
                }
                if (value.getSharePaperwork() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSharePaperwork());
                }
                stmt.bindLong(12, value.getSharedNum());
                if (value.getSharedNumStr() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSharedNumStr());
                }
                if (value.getVideoScreenshotUrl() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getVideoScreenshotUrl());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getVideoUrl());
                }
                // whetherLike and whetherShare go in as integers, matching their INTEGER NOT NULL
                // columns.
                stmt.bindLong(16, value.getWhetherLike());
                stmt.bindLong(17, value.getWhetherShare());
                if (value.getWxShareId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getWxShareId());
                }
                if (value.getSealUrl() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSealUrl());
                }
                if (value.getCouponClerk() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCouponClerk());
                }
            }
        };
        // The update adapter is built but never kept or used.
        new EntityDeletionOrUpdateAdapter<ProdListBean>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT fails the statement on a constraint conflict, and the WHERE
                // clause picks the row by prodId.
                return "UPDATE OR ABORT `prod_info` SET `commentsNum` = ?,`commentsNumStr` = ?,`currentPriceStr` = ?,`likesNum` = ?,`likesNumStr` = ?,`originalPriceStr` = ?,`prodId` = ?,`prodName` = ?,`prodTitle` = ?,`purchaseLink` = ?,`sharePaperwork` = ?,`sharedNum` = ?,`sharedNumStr` = ?,`videoScreenshotUrl` = ?,`videoUrl` = ?,`whetherLike` = ?,`whetherShare` = ?,`wxShareId` = ?,`sealUrl` = ?,`couponClerk` = ? WHERE `prodId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProdListBean value) {
                stmt.bindLong(1, value.getCommentsNum());
                if (value.getCommentsNumStr() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCommentsNumStr());
                }
                if (value.getCurrentPriceStr() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCurrentPriceStr());
                }
                stmt.bindLong(4, value.getLikesNum());
                if (value.getLikesNumStr() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLikesNumStr());
                }
                if (value.getOriginalPriceStr() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOriginalPriceStr());
                }
                stmt.bindLong(7, value.getProdId());
                if (value.getProdName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProdName());
                }
                if (value.getProdTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getProdTitle());
                }
                if (value.getPurchaseLink() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPurchaseLink());
                }
                if (value.getSharePaperwork() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSharePaperwork());
                }
                stmt.bindLong(12, value.getSharedNum());
                if (value.getSharedNumStr() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSharedNumStr());
                }
                if (value.getVideoScreenshotUrl() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getVideoScreenshotUrl());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getVideoUrl());
                }
                stmt.bindLong(16, value.getWhetherLike());
                stmt.bindLong(17, value.getWhetherShare());
                if (value.getWxShareId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getWxShareId());
                }
                if (value.getSealUrl() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSealUrl());
                }
                if (value.getCouponClerk() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCouponClerk());
                }
                // Position 21 fills the WHERE clause with the same prodId that is bound at
                // position 7.
                stmt.bindLong(21, value.getProdId());
            }
        };
        // A SharedSQLiteStatement compiles its query once and lends that statement out through
        // acquire and release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite matches table names case-insensitively, so PROD_INFO targets the
                // prod_info table.
                final String _query = "DELETE FROM PROD_INFO";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final List<ProdListBean> data, Continuation<? super Unit> continuation) {
        // Passing true tells CoroutinesRoom that the Callable writes inside a transaction, so it
        // is dispatched on the database's transaction context; the Object returned is the suspend
        // result delivered through the continuation.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All rows of the list go in one transaction: if any insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls every row back. An
                // empty list commits nothing.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfProdListBean.insert(data);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction sits in finally, so it runs on both success and failure and
                    // the transaction is never left open.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction opens and released in finally,
                // so it goes back for reuse even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // Removes every row; the count it returns is ignored, so an already empty
                    // table is not an error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release returns the shared statement for reuse by the next deleteAll call.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }
}
