/*
 * Stores and reads day stamps, which are rows of db_daily_stamp holding an integer id and a date
 * string. Each insert, update or delete takes any number of beans and runs them in one
 * transaction, so a failure on one bean rolls back the whole batch. Both reads map rows to beans
 * through __entityDailyStampBean, and queryByDate returns at most one of them. Every DAO method
 * blocks the calling thread and first checks that it is not running inside a suspending
 * transaction.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.DailyStampBean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyStampDao_Impl implements DailyStampDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DailyStampBean> __insertionAdapterOfDailyStampBean;

  private final EntityDeletionOrUpdateAdapter<DailyStampBean> __deletionAdapterOfDailyStampBean;

  private final EntityDeletionOrUpdateAdapter<DailyStampBean> __updateAdapterOfDailyStampBean;

  public DailyStampDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyStampBean = new EntityInsertionAdapter<DailyStampBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite can choose the id itself. Any other id is
        // stored as given, and if that id already exists, OR ABORT fails the statement.
        return "INSERT OR ABORT INTO `db_daily_stamp` (`id`,`date`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyStampBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
      }
    };
    this.__deletionAdapterOfDailyStampBean = new EntityDeletionOrUpdateAdapter<DailyStampBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the bean is used, so its date does not need to match the stored row.
        return "DELETE FROM `db_daily_stamp` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyStampBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDailyStampBean = new EntityDeletionOrUpdateAdapter<DailyStampBean>(__db) {
      @Override
      public String createQuery() {
        // The id is bound to both SET and WHERE with the same value, so an update never moves a
        // row to another id.
        return "UPDATE OR ABORT `db_daily_stamp` SET `id` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyStampBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        stmt.bindLong(3, value.getId());
      }
    };
  }

  // Reports no type converters, because each column is read and written directly as a number or a
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(DailyStampBean... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If one bean fails, the exception skips setTransactionSuccessful, and endTransaction then
      // rolls back the beans already inserted.
      __insertionAdapterOfDailyStampBean.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(DailyStampBean... infos) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows each bean changed. For example, update(a, b) returns 1
      // when only a has a matching id in the table.
      _total +=__updateAdapterOfDailyStampBean.handleMultiple(infos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DailyStampBean... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDailyStampBean.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DailyStampBean queryByDate(final String date) {
    final String _sql = "SELECT * FROM db_daily_stamp where date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date is bound as NULL, and `date=NULL` is never true in SQL, so a null argument
    // always returns null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    // The two false/null arguments ask for a plain cursor with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Null when no stamp exists for the date; DailyStampManager inserts only then.
      if (_cursor.moveToFirst()) {
        return __entityDailyStampBean(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DailyStampBean> getAll() {
    final String _sql = "SELECT * FROM db_daily_stamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count. Rows come back in whatever order SQLite reads them,
      // since the query has no ORDER BY.
      final List<DailyStampBean> _result = new ArrayList<DailyStampBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityDailyStampBean(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private DailyStampBean __entityDailyStampBean(Cursor _cursor) {
    final DailyStampBean _item = new DailyStampBean();
    // getColumnIndexOrThrow throws when the cursor lacks the column. A NULL date is read back as a
    // null string.
    _item.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    _item.setDate(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "date")));
    return _item;
  }
}
