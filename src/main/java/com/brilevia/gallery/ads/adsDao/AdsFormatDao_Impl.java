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

/**
 * Room access to AdsFormatTable. Single-row queries return null when nothing matches.
 */
public final class AdsFormatDao_Impl implements AdsFormatDao {
  public final RoomDatabase __db;

  public final AdsInsertionAdapter __insertionAdapterOfAdsFormatTable;

  public final SharedStatementFormat __preparedStmtOfDeleteByFormat;

  public final SharedStatementFormat __preparedStmtOfUpdateEnable;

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
    // f() sits in finally, so it follows c() even if the write throws; n() is reached only when
    // the write succeeds.
    this.__db.b();
    this.__db.c();
    try {
      this.__insertionAdapterOfAdsFormatTable.e(formats);
      this.__db.n();
    } finally {
      this.__db.f();
    }
  }

  @Override
  public void deleteByFormat(final String format) {
    this.__db.b();
    // The statement from a() is passed to c() in the outer finally, so that runs even when D()
    // throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByFormat.a();
    if (format == null) {
      _stmt.w0(1);
    } else {
      _stmt.d0(1, format);
    }
    try {
      this.__db.c();
      try {
        _stmt.D();
        this.__db.n();
      } finally {
        this.__db.f();
      }
    } finally {
      this.__preparedStmtOfDeleteByFormat.c(_stmt);
    }
  }

  @Override
  public AdsFormatTable getSplashFormat() {
    // Always looks up the fixed "Splash_Interstitial" row; only the first matching row is read.
    final String _sql = "SELECT * FROM AdsFormatTable WHERE adFormat = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.f(1, _sql);
    _statement.d0(1, "Splash_Interstitial");
    this.__db.b();
    final Cursor _cursor = this.__db.m(_statement, null);
    try {
      final int _cursorIndexOfAdFormat = CursorUtil.a(_cursor, "adFormat");
      final int _cursorIndexOfAdCount = CursorUtil.a(_cursor, "adCount");
      final int _cursorIndexOfAdEnable = CursorUtil.a(_cursor, "adEnable");
      final int _cursorIndexOfAdUnitIdCount = CursorUtil.a(_cursor, "adUnitIdCount");
      final AdsFormatTable _result;
      if (_cursor.moveToFirst()) {
        final String _tmpAdFormat;
        if (_cursor.isNull(_cursorIndexOfAdFormat)) {
          _tmpAdFormat = null;
        } else {
          _tmpAdFormat = _cursor.getString(_cursorIndexOfAdFormat);
        }
        final int _tmpAdCount;
        _tmpAdCount = _cursor.getInt(_cursorIndexOfAdCount);
        final int _tmpAdEnable;
        _tmpAdEnable = _cursor.getInt(_cursorIndexOfAdEnable);
        final int _tmpAdUnitIdCount;
        _tmpAdUnitIdCount = _cursor.getInt(_cursorIndexOfAdUnitIdCount);
        _result = new AdsFormatTable(_tmpAdFormat,_tmpAdCount,_tmpAdEnable,_tmpAdUnitIdCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query are closed and released on every path, a missing row included.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateEnable(final String adFormat) {
    this.__db.b();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateEnable.a();
    if (adFormat == null) {
      _stmt.w0(1);
    } else {
      _stmt.d0(1, adFormat);
    }
    try {
      this.__db.c();
      try {
        _stmt.D();
        this.__db.n();
      } finally {
        this.__db.f();
      }
    } finally {
      this.__preparedStmtOfUpdateEnable.c(_stmt);
    }
  }

  @Override
  public Integer getAdEnable(final String adFormat) {
    // Self-join on adFormat: a row qualifies only when adEnable is 1 and adUnitIdCount is at least
    // the adCount of a row with the same format. For example adCount 3 with adUnitIdCount 2 gives
    // no row, so null; otherwise the result is 1.
    final String _sql = "SELECT AdsUnitIdCount.adEnable FROM AdsFormatTable AdsUnitIdCount, AdsFormatTable AdsCount WHERE AdsUnitIdCount.adFormat = AdsCount.adFormat AND AdsUnitIdCount.adUnitIdCount >= AdsCount.adCount AND AdsUnitIdCount.adFormat = ? AND AdsUnitIdCount.adEnable = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.f(1, _sql);
    if (adFormat == null) {
      _statement.w0(1);
    } else {
      _statement.d0(1, adFormat);
    }
    this.__db.b();
    final Cursor _cursor = this.__db.m(_statement, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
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
