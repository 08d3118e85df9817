/*
 * Implements the Room database for a single table, prod_info, keyed by prodId. createOpenHelper
 * supplies the callbacks that create, drop, validate and open the schema at version 1, and passes
 * them to the configured SQLite helper factory. prodDao lazily hands out one shared DAO bound to
 * this database. clearAllTables empties the table and reclaims space, and
 * createInvalidationTracker registers prod_info so that observers learn of changes to it.
 */
package com.dalribex.goodthing.data.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile, so a DAO published by one thread in prodDao is seen fully built by other threads
   * that skip the lock.
   */
  private volatile ProdDao _prodDao;

  @Override
  public void clearAllTables() {
    // Guards against running the blocking delete, checkpoint and VACUUM below on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The RoomDatabase transaction methods are used rather than calling _db directly, so Room's
      // invalidation tracking runs alongside the delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `prod_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the delete is already committed; the FULL checkpoint writes
      // the WAL back into the main file, and the cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProdDao prodDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second check
    // inside the lock stops two threads from each building a DAO.
    if (_prodDao != null) {
      return _prodDao;
    } else {
      synchronized(this) {
        if(_prodDao == null) {
          _prodDao = new ProdInfoDaoImpl(this);
        }
        return _prodDao;
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version that RoomOpenHelper compares with the file's
    // version to choose between create, migrate and open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order, types and NOT NULL flags here must agree with onValidateSchema and with
        // the bind order in ProdInfoDaoImpl.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prod_info` (`commentsNum` INTEGER NOT NULL, `commentsNumStr` TEXT, `currentPriceStr` TEXT, `likesNum` INTEGER NOT NULL, `likesNumStr` TEXT, `originalPriceStr` TEXT, `prodId` INTEGER NOT NULL, `prodName` TEXT, `prodTitle` TEXT, `purchaseLink` TEXT, `sharePaperwork` TEXT, `sharedNum` INTEGER NOT NULL, `sharedNumStr` TEXT, `videoScreenshotUrl` TEXT, `videoUrl` TEXT, `whetherLike` INTEGER NOT NULL, `whetherShare` INTEGER NOT NULL, `wxShareId` TEXT, `sealUrl` TEXT, `couponClerk` TEXT, PRIMARY KEY(`prodId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema hash in row 42, so a later open can compare it with the hash passed to
        // RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ee581dadfb1163bb2865a9b8d0a3383')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the table is dropped, each registered callback receives onDestructiveMigration in
        // list order.
        _db.execSQL("DROP TABLE IF EXISTS `prod_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so user
        // callbacks already see an open, tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This is the expected shape of prod_info: INTEGER columns are NOT NULL, TEXT columns are
        // nullable, and prodId alone has primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsProdInfo = new HashMap<String, TableInfo.Column>(20);
        _columnsProdInfo.put("commentsNum", new TableInfo.Column("commentsNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("commentsNumStr", new TableInfo.Column("commentsNumStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("currentPriceStr", new TableInfo.Column("currentPriceStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("likesNum", new TableInfo.Column("likesNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("likesNumStr", new TableInfo.Column("likesNumStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("originalPriceStr", new TableInfo.Column("originalPriceStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("prodId", new TableInfo.Column("prodId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("prodName", new TableInfo.Column("prodName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("prodTitle", new TableInfo.Column("prodTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("purchaseLink", new TableInfo.Column("purchaseLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("sharePaperwork", new TableInfo.Column("sharePaperwork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("sharedNum", new TableInfo.Column("sharedNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("sharedNumStr", new TableInfo.Column("sharedNumStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("videoScreenshotUrl", new TableInfo.Column("videoScreenshotUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("whetherLike", new TableInfo.Column("whetherLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("whetherShare", new TableInfo.Column("whetherShare", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("wxShareId", new TableInfo.Column("wxShareId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("sealUrl", new TableInfo.Column("sealUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdInfo.put("couponClerk", new TableInfo.Column("couponClerk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProdInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProdInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProdInfo = new TableInfo("prod_info", _columnsProdInfo, _foreignKeysProdInfo, _indicesProdInfo);
        final TableInfo _existingProdInfo = TableInfo.read(_db, "prod_info");
        // Any difference in columns, types, nullability, keys or indices fails validation, and the
        // message prints both shapes for comparison.
        if (! _infoProdInfo.equals(_existingProdInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "prod_info(com.dalribex.goodthing.data.bean.ProdListBean).\n"
                  + " Expected:\n" + _infoProdInfo + "\n"
                  + " Found:\n" + _existingProdInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8ee581dadfb1163bb2865a9b8d0a3383", "859e0bcf4d254a8525206fbe64a37d39");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete helper; this class supplies only the
    // name and the callbacks.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No views or FTS shadow tables exist, so both maps are empty and only prod_info is watched.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "prod_info");
  }
}
