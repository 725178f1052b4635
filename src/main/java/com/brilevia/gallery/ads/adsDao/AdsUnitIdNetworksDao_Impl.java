/*
 * Implements the ad unit DAO on Room for the selection logic in AdsConstant and SplashAdLoadTask.
 * Each of the five writes binds one string into a shared prepared statement created in the
 * constructor, runs it inside a transaction and releases it in finally; their SQL is defined in
 * SharedStatementUnit. The reads filter units by format, by network and by the enable, loaded and
 * fail flags. They return the first matching row as Ads or AdsUnitIdNetworksTable, or null when
 * nothing matches, and close the cursor and release the query in finally.
 */
package com.brilevia.gallery.ads.adsDao;

import Gallery.AdsDeletionAdapter;
import Gallery.AdsInsertionAdapter;
import Gallery.SharedStatementUnit;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilevia.gallery.ads.adsModel.Ads;
import com.brilevia.gallery.ads.adsModel.AdsUnitIdNetworksTable;

public final class AdsUnitIdNetworksDao_Impl implements AdsUnitIdNetworksDao {
  public final RoomDatabase __db;

  public final AdsInsertionAdapter __insertionAdapterOfAdsUnitIdNetworksTable;

  public final SharedStatementUnit __preparedStmtOfDeleteUnitsByFormat;

  public final SharedStatementUnit __preparedStmtOfDeleteByFormat;

  public final SharedStatementUnit __preparedStmtOfDeleteByUnitId;

  public final SharedStatementUnit __preparedStmtOfDeleteFailedUnit;

  public final SharedStatementUnit __preparedStmtOfMarkLoaded;

  /**
   * Statements 0 to 4 map in order to deleteUnitsByFormat, deleteByFormat, deleteByUnitId,
   * deleteFailedUnit and markLoaded. Each instance is reused across calls, so every acquire must
   * be matched by a release.
   */
  public AdsUnitIdNetworksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsUnitIdNetworksTable = new AdsInsertionAdapter(this, __db, 7);
    // Created but not kept by this DAO
    new AdsDeletionAdapter(this, __db, 1);
    this.__preparedStmtOfDeleteUnitsByFormat = new SharedStatementUnit(__db, 0);
    this.__preparedStmtOfDeleteByFormat = new SharedStatementUnit(__db, 1);
    this.__preparedStmtOfDeleteByUnitId = new SharedStatementUnit(__db, 2);
    this.__preparedStmtOfDeleteFailedUnit = new SharedStatementUnit(__db, 3);
    this.__preparedStmtOfMarkLoaded = new SharedStatementUnit(__db, 4);
    new SharedStatementUnit(__db, 5);
  }

  @Override
  public void insertUnit(final AdsUnitIdNetworksTable units) {
    // endTransaction() sits in finally, so it follows beginTransaction() even if the insert throws; setTransactionSuccessful() is reached only on
    // success.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfAdsUnitIdNetworksTable.insert(units);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * AdsConstant.getAdForName calls this once countUnloaded reports no unloaded units left for the
   * format.
   */
  @Override
  public void deleteUnitsByFormat(final String adFormat) {
    this.__db.assertNotSuspendingTransaction();
    // The statement from acquire() goes back through release() in the outer finally, so that also runs when
    // executeUpdateDelete() throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteUnitsByFormat.acquire();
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
      this.__preparedStmtOfDeleteUnitsByFormat.release(_stmt);
    }
  }

  /**
   * getAdForName passes an Ads.adFormatId here, the same value it passes to deleteByUnitId just
   * before.
   */
  @Override
  public void deleteByFormat(final String adFormat) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByFormat.acquire();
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
      this.__preparedStmtOfDeleteByFormat.release(_stmt);
    }
  }

  /**
   * Called by getAdForName for the consumed unit and by AdsConstant.removeAdUnit; a null ID is
   * bound as SQL NULL.
   */
  @Override
  public void deleteByUnitId(final String adUnitId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByUnitId.acquire();
    if (adUnitId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, adUnitId);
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
      this.__preparedStmtOfDeleteByUnitId.release(_stmt);
    }
  }

  /**
   * Uses the same bind, execute and release sequence as the other writes, keyed by a unit ID.
   */
  @Override
  public void deleteFailedUnit(final String adUnitId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteFailedUnit.acquire();
    if (adUnitId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, adUnitId);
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
      this.__preparedStmtOfDeleteFailedUnit.release(_stmt);
    }
  }

  /**
   * Keyed by unit ID like deleteFailedUnit; the statement's SQL is defined in SharedStatementUnit.
   */
  @Override
  public void markLoaded(final String adUnitId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfMarkLoaded.acquire();
    if (adUnitId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, adUnitId);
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
      this.__preparedStmtOfMarkLoaded.release(_stmt);
    }
  }

  @Override
  public Ads getAvailableAd(final String format) {
    // Picks a unit that is not ALTERNATIVE, not enabled and not failed. With no ORDER BY, LIMIT 1
    // takes whichever match SQLite returns first. A NULL network makes != 'ALTERNATIVE' unknown in
    // SQL, so such rows never match.
    final String _sql = "SELECT adFormatId, adUnitId, adUnitIdNetwork FROM AdsUnitIdNetworksTable WHERE adFormat = ? AND adUnitIdNetwork != 'ALTERNATIVE' AND adUnitIdEnable = 0 AND adUnitIdFail = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (format == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, format);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = this.__db.query(_statement, null);
    try {
      // The indexes follow the order of the SELECT list; reordering the columns there means
      // changing these three constants.
      final int _cursorIndexOfAdFormatId = 0;
      final int _cursorIndexOfAdUnitId = 1;
      final int _cursorIndexOfAdUnitIdNetwork = 2;
      final Ads _result;
      if (_cursor.moveToFirst()) {
        final String _tmpAdFormatId;
        if (_cursor.isNull(_cursorIndexOfAdFormatId)) {
          _tmpAdFormatId = null;
        } else {
          _tmpAdFormatId = _cursor.getString(_cursorIndexOfAdFormatId);
        }
        final String _tmpAdUnitId;
        if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
          _tmpAdUnitId = null;
        } else {
          _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
        }
        final String _tmpAdUnitIdNetwork;
        if (_cursor.isNull(_cursorIndexOfAdUnitIdNetwork)) {
          _tmpAdUnitIdNetwork = null;
        } else {
          _tmpAdUnitIdNetwork = _cursor.getString(_cursorIndexOfAdUnitIdNetwork);
        }
        // The arguments are passed in select-list order: adFormatId, adUnitId, adUnitIdNetwork.
        _result = new Ads(_tmpAdFormatId,_tmpAdUnitId,_tmpAdUnitIdNetwork);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AdsUnitIdNetworksTable getSplashUnit() {
    // Only enabled units of the fixed Splash_Interstitial format qualify, and the first match is
    // used.
    final String _sql = "SELECT * FROM AdsUnitIdNetworksTable WHERE adUnitIdEnable = 1 AND adFormat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, "Splash_Interstitial");
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = this.__db.query(_statement, null);
    try {
      // SELECT * has no fixed order, so each column index is resolved by name, and a missing
      // column throws.
      final int _cursorIndexOfAdFormatId = CursorUtil.getColumnIndexOrThrow(_cursor, "adFormatId");
      final int _cursorIndexOfAdFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "adFormat");
      final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitId");
      final int _cursorIndexOfAdUnitIdNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitIdNetwork");
      final int _cursorIndexOfAdUnitIdEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitIdEnable");
      final int _cursorIndexOfAdUnitIdLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitIdLoaded");
      final int _cursorIndexOfAdUnitIdFail = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitIdFail");
      final AdsUnitIdNetworksTable _result;
      if (_cursor.moveToFirst()) {
        final String _tmpAdFormatId;
        if (_cursor.isNull(_cursorIndexOfAdFormatId)) {
          _tmpAdFormatId = null;
        } else {
          _tmpAdFormatId = _cursor.getString(_cursorIndexOfAdFormatId);
        }
        final String _tmpAdFormat;
        if (_cursor.isNull(_cursorIndexOfAdFormat)) {
          _tmpAdFormat = null;
        } else {
          _tmpAdFormat = _cursor.getString(_cursorIndexOfAdFormat);
        }
        final String _tmpAdUnitId;
        if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
          _tmpAdUnitId = null;
        } else {
          _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
        }
        final String _tmpAdUnitIdNetwork;
        if (_cursor.isNull(_cursorIndexOfAdUnitIdNetwork)) {
          _tmpAdUnitIdNetwork = null;
        } else {
          _tmpAdUnitIdNetwork = _cursor.getString(_cursorIndexOfAdUnitIdNetwork);
        }
        final int _tmpAdUnitIdEnable;
        _tmpAdUnitIdEnable = _cursor.getInt(_cursorIndexOfAdUnitIdEnable);
        final int _tmpAdUnitIdLoaded;
        _tmpAdUnitIdLoaded = _cursor.getInt(_cursorIndexOfAdUnitIdLoaded);
        final int _tmpAdUnitIdFail;
        _tmpAdUnitIdFail = _cursor.getInt(_cursorIndexOfAdUnitIdFail);
        // The seven values go to the constructor in the order in which their indexes were
        // resolved.
        _result = new AdsUnitIdNetworksTable(_tmpAdFormatId,_tmpAdFormat,_tmpAdUnitId,_tmpAdUnitIdNetwork,_tmpAdUnitIdEnable,_tmpAdUnitIdLoaded,_tmpAdUnitIdFail);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Ads getUnloadedAd(final String format) {
    // Used by the ALTERNATIVE branch of getAdForName. It skips CUSTOM units as well as ALTERNATIVE
    // ones, and it requires adUnitIdLoaded = 0 where getAvailableAd requires adUnitIdFail = 0.
    final String _sql = "SELECT adFormatId, adUnitId, adUnitIdNetwork FROM AdsUnitIdNetworksTable WHERE adFormat = ? AND adUnitIdNetwork != 'CUSTOM' AND adUnitIdNetwork != 'ALTERNATIVE' AND adUnitIdEnable = 0 AND adUnitIdLoaded = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (format == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, format);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = this.__db.query(_statement, null);
    try {
      final int _cursorIndexOfAdFormatId = 0;
      final int _cursorIndexOfAdUnitId = 1;
      final int _cursorIndexOfAdUnitIdNetwork = 2;
      final Ads _result;
      if (_cursor.moveToFirst()) {
        final String _tmpAdFormatId;
        if (_cursor.isNull(_cursorIndexOfAdFormatId)) {
          _tmpAdFormatId = null;
        } else {
          _tmpAdFormatId = _cursor.getString(_cursorIndexOfAdFormatId);
        }
        final String _tmpAdUnitId;
        if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
          _tmpAdUnitId = null;
        } else {
          _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
        }
        final String _tmpAdUnitIdNetwork;
        if (_cursor.isNull(_cursorIndexOfAdUnitIdNetwork)) {
          _tmpAdUnitIdNetwork = null;
        } else {
          _tmpAdUnitIdNetwork = _cursor.getString(_cursorIndexOfAdUnitIdNetwork);
        }
        _result = new Ads(_tmpAdFormatId,_tmpAdUnitId,_tmpAdUnitIdNetwork);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUnloaded(final String format) {
    // The WHERE clause forces adUnitIdLoaded = 0, so COUNT(adUnitIdLoaded) equals the number of
    // matching rows. Unlike getUnloadedAd, it does not exclude ALTERNATIVE. With two unloaded
    // Google units and one unloaded ALTERNATIVE unit the count is 3, and getUnloadedAd still finds
    // a Google one.
    final String _sql = "SELECT COUNT(adUnitIdLoaded) FROM AdsUnitIdNetworksTable WHERE adFormat = ? AND adUnitIdEnable = 0 AND adUnitIdLoaded = 0 AND adUnitIdNetwork != 'CUSTOM'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (format == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, format);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = this.__db.query(_statement, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns one row, so the 0 branch covers only an empty
      // cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Ads getData(final String format) {
    // Returns the first enabled unit of an enabled format. adFormatId, adUnitId, adUnitIdNetwork
    // and adUnitIdEnable are unqualified, so they resolve to the unit table only while
    // AdsFormatTable has no columns of the same names.
    final String _sql = "SELECT adFormatId, adUnitId, adUnitIdNetwork FROM AdsFormatTable JOIN AdsUnitIdNetworksTable ON AdsFormatTable.adFormat = AdsUnitIdNetworksTable.adFormat AND AdsFormatTable.adEnable = 1 WHERE AdsUnitIdNetworksTable.adFormat = ? AND adUnitIdEnable = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (format == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, format);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = this.__db.query(_statement, null);
    try {
      final int _cursorIndexOfAdFormatId = 0;
      final int _cursorIndexOfAdUnitId = 1;
      final int _cursorIndexOfAdUnitIdNetwork = 2;
      final Ads _result;
      // Several units may match; only the first row is read.
      if (_cursor.moveToFirst()) {
        final String _tmpAdFormatId;
        if (_cursor.isNull(_cursorIndexOfAdFormatId)) {
          _tmpAdFormatId = null;
        } else {
          _tmpAdFormatId = _cursor.getString(_cursorIndexOfAdFormatId);
        }
        final String _tmpAdUnitId;
        if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
          _tmpAdUnitId = null;
        } else {
          _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
        }
        final String _tmpAdUnitIdNetwork;
        if (_cursor.isNull(_cursorIndexOfAdUnitIdNetwork)) {
          _tmpAdUnitIdNetwork = null;
        } else {
          _tmpAdUnitIdNetwork = _cursor.getString(_cursorIndexOfAdUnitIdNetwork);
        }
        _result = new Ads(_tmpAdFormatId,_tmpAdUnitId,_tmpAdUnitIdNetwork);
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
