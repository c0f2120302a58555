/*
 * Tracks one row per day in db_user_login_and_sign, with a day string and two flags, signed and
 * overdue, both stored as 1 or 0. New days come in through the insert adapter. The flags are
 * changed in bulk by shared statements, which run through __executeUpdateDelete in their own
 * transaction. The counts come from __queryCount, and getLoginCount counts only days that are
 * signed and not overdue. So marking signed days as overdue lowers that count.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserSignBean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserSignDao_Impl implements UserSignDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserSignBean> __insertionAdapterOfUserSignBean;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsSigned;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsOverdueByIsSigned;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserSignDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSignBean = new EntityInsertionAdapter<UserSignBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, letting SQLite pick one. The booleans are
        // written as 1 or 0 because SQLite has no boolean type.
        return "INSERT OR ABORT INTO `db_user_login_and_sign` (`id`,`dayString`,`isSigned`,`isOverdue`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSignBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getDayString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDayString());
        }
        stmt.bindLong(3, value.isSigned() ? 1L : 0L);
        stmt.bindLong(4, value.isOverdue() ? 1L : 0L);
      }
    };
    this.__preparedStmtOfUpdateIsSigned = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes every row with that day string, not just the first one.
        final String _query = "UPDATE db_user_login_and_sign SET isSigned=? WHERE dayString=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsOverdueByIsSigned = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: updateIsOverdueByIsSigned(true, true) marks every signed day as overdue, and
        // getLoginCount then drops to 0.
        final String _query = "UPDATE db_user_login_and_sign SET isOverdue=? WHERE isSigned=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM db_user_login_and_sign";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(UserSignBean... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSignBean.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIsSigned(final boolean isSigned, final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsSigned.acquire();
    // The binds must follow the placeholder order: the new flag first, then the day used in the
    // WHERE clause. A null date matches no row.
    _stmt.bindLong(1, isSigned ? 1L : 0L);
    if (date == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, date);
    }
    __executeUpdateDelete(__preparedStmtOfUpdateIsSigned, _stmt);
  }

  @Override
  public void updateIsOverdueByIsSigned(final boolean isOverDue, final boolean isSigned) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsOverdueByIsSigned.acquire();
    _stmt.bindLong(1, isOverDue ? 1L : 0L);
    _stmt.bindLong(2, isSigned ? 1L : 0L);
    __executeUpdateDelete(__preparedStmtOfUpdateIsOverdueByIsSigned, _stmt);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes no arguments and empties the table inside one transaction.
    __executeUpdateDelete(__preparedStmtOfDeleteAll, __preparedStmtOfDeleteAll.acquire());
  }

  // Runs a bound shared statement in its own transaction and hands it back afterwards.
  private void __executeUpdateDelete(SharedSQLiteStatement shared, SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally after endTransaction, so it goes back to the shared
      // slot even when the update throws.
      shared.release(_stmt);
    }
  }

  @Override
  public List<UserSignBean> getList() {
    final String _sql = "SELECT * FROM db_user_login_and_sign";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column indexes are looked up once, before the loop, instead of once for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDayString = CursorUtil.getColumnIndexOrThrow(_cursor, "dayString");
      final int _cursorIndexOfIsSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSigned");
      final int _cursorIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverdue");
      final List<UserSignBean> _result = new ArrayList<UserSignBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserSignBean _item = new UserSignBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setDayString(_cursor.getString(_cursorIndexOfDayString));
        // Any non-zero value in the column reads as true.
        _item.setSigned(_cursor.getInt(_cursorIndexOfIsSigned) != 0);
        _item.setOverdue(_cursor.getInt(_cursorIndexOfIsOverdue) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryByDayString(final String dayString) {
    // Returns how many rows have that day, not a row. 0 means the day has no entry, and a null
    // argument also gives 0.
    final String _sql = "SELECT COUNT(*) FROM db_user_login_and_sign WHERE dayString=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (dayString == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, dayString);
    }
    return __queryCount(_statement);
  }

  @Override
  public int getLoginCount() {
    // Only rows with isSigned=1 and isOverdue=0 are counted. For example, three signed days with
    // one of them overdue give 2.
    final String _sql = "SELECT COUNT(*) FROM db_user_login_and_sign WHERE isSigned=1 AND isOverdue=0";
    return __queryCount(RoomSQLiteQuery.acquire(_sql, 0));
  }

  private int __queryCount(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields one row, so the 0 fallback only applies when the cursor comes back
      // empty.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
