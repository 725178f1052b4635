/*
 * Implements the format DAO on Room. Writes bind their argument into shared prepared statements
 * built in the constructor and run them inside a transaction. Reads build a one-parameter
 * RoomSQLiteQuery, read at most the first cursor row, and release the cursor and query in finally.
 * Each call first asserts that it is not running inside a suspending transaction.
 */
package com.brilevia.gallery.ads.adsDao;

import Gallery.AdsDeletionAdapter;
import Gallery.AdsInsertionAdapter;
import Gallery.SharedStatementFormat;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilevia.gallery.ads.adsModel.AdsFormatTable;

public final class AdsFormatDao_Impl implements AdsFormatDao {
  public final RoomDatabase __db;

  public final AdsInsertionAdapter __insertionAdapterOfAdsFormatTable;

  public final SharedStatementFormat __preparedStmtOfDeleteByFormat;

  public final SharedStatementFormat __preparedStmtOfUpdateEnable;

  /**
   * Kept statement 0 backs deleteByFormat and statement 1 backs updateEnable; their SQL is defined
   * in SharedStatementFormat.
   */
  public AdsFormatDao_Impl(RoomDatabaseDemo __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsFormatTable = new AdsInsertionAdapter(this, __db, 6);
    // Created but not kept by this DAO
    new AdsDeletionAdapter(this, __db, 0);
    this.__preparedStmtOfDeleteByFormat = new SharedStatementFormat(__db, 0);
    this.__preparedStmtOfUpdateEnable = new SharedStatementFormat(__db, 1);
    new SharedStatementFormat(__db, 2);
    new SharedStatementFormat(__db, 3);
  }

  @Override
  public void insertFormat(final AdsFormatTable formats) {
    // endTransaction() sits in finally, so it follows beginTransaction() even if the write throws; setTransactionSuccessful() is reached only when
    // the write succeeds.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfAdsFormatTable.insert(formats);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteByFormat(final String format) {
    this.__db.assertNotSuspendingTransaction();
    // The statement from acquire() is passed to release() in the outer finally, so that runs even when executeUpdateDelete()
    // throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByFormat.acquire();
    // A null format is bound as SQL NULL rather than as a string.
    if (format == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, format);
    }
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteByFormat.release(_stmt);
    }
  }

  @Override
  public AdsFormatTable getSplashFormat() {
    // Reads the Splash_Interstitial row; the format is fixed, so callers pass nothing.
    final String _sql = "SELECT * FROM AdsFormatTable WHERE adFormat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, "Splash_Interstitial");
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = this.__db.query(_statement, null);
    try {
      // SELECT * has no fixed column order, so each index is looked up by name, and a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfAdFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "adFormat");
      final int _cursorIndexOfAdCount = CursorUtil.getColumnIndexOrThrow(_cursor, "adCount");
      final int _cursorIndexOfAdEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "adEnable");
      final int _cursorIndexOfAdUnitIdCount = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitIdCount");
      final AdsFormatTable _result;
      if (_cursor.moveToFirst()) {
        final String _tmpAdFormat;
        if (_cursor.isNull(_cursorIndexOfAdFormat)) {
          _tmpAdFormat = null;
        } else {
          _tmpAdFormat = _cursor.getString(_cursorIndexOfAdFormat);
        }
        final int _tmpAdCount;
        // The int columns are read without a null check, unlike adFormat.
        _tmpAdCount = _cursor.getInt(_cursorIndexOfAdCount);
        final int _tmpAdEnable;
        _tmpAdEnable = _cursor.getInt(_cursorIndexOfAdEnable);
        final int _tmpAdUnitIdCount;
        _tmpAdUnitIdCount = _cursor.getInt(_cursorIndexOfAdUnitIdCount);
        _result = new AdsFormatTable(_tmpAdFormat,_tmpAdCount,_tmpAdEnable,_tmpAdUnitIdCount);
      } else {
        // No row gives null, which SplashAdLoadTask treats as no splash ad.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateEnable(final String adFormat) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateEnable.acquire();
    if (adFormat == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, adFormat);
    }
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfUpdateEnable.release(_stmt);
    }
  }

  @Override
  public Integer getAdEnable(final String adFormat) {
    // Pairs format rows that share adFormat and compares one row's adUnitIdCount with the other's
    // adCount; with one row per format this means adUnitIdCount >= adCount and adEnable = 1. With
    // adCount 2 and adUnitIdCount 3 the result is 1; with adUnitIdCount 1 no row matches and null
    // is returned. Because adEnable is filtered to 1, any non-null result is 1.
    final String _sql = "SELECT AdsUnitIdCount.adEnable FROM AdsFormatTable AdsUnitIdCount, AdsFormatTable AdsCount WHERE AdsUnitIdCount.adFormat = AdsCount.adFormat AND AdsUnitIdCount.adUnitIdCount >= AdsCount.adCount AND AdsUnitIdCount.adFormat = ? AND AdsUnitIdCount.adEnable = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (adFormat == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, adFormat);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = this.__db.query(_statement, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // Index 0 because adEnable is the only selected column.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
