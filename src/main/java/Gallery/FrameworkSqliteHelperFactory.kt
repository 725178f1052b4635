/*
 * Builds a SQLiteOpenHelper delegate from the settings held by a FrameworkSQLiteOpenHelper,
 * deciding where the database file lives.
 */
package Gallery

import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import java.io.File

internal class FrameworkSqliteHelperFactory(helper: FrameworkSQLiteOpenHelper) :
    () -> SQLiteOpenHelper {
    val helper: FrameworkSQLiteOpenHelper

    override fun invoke(): SQLiteOpenHelper {
        val sQLiteOpenHelperDelegate: SqliteOpenHelperDelegate

        // When c is non-null and f is true, c is resolved against the context's no-backup files
        // directory as an absolute path; otherwise c passes through unchanged, even when null.
        sQLiteOpenHelperDelegate = if (helper.c != null && helper.f) {
            val noBackupFilesDir: File = helper.b.noBackupFilesDir
            SqliteOpenHelperDelegate(
                helper.b,
                File(noBackupFilesDir, helper.c).absolutePath,
                MultiRoleHolder(null, 19),
                helper.d,
                helper.g
            )
        } else {
            SqliteOpenHelperDelegate(
                helper.b,
                helper.c,
                MultiRoleHolder(null, 19),
                helper.d,
                helper.g
            )
        }
        // Write-ahead logging on the new delegate follows flag i before it is returned.
        sQLiteOpenHelperDelegate.setWriteAheadLoggingEnabled(helper.i)
        return sQLiteOpenHelperDelegate
    }

    init {
        this.helper = helper
    }
}
