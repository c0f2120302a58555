/*
 * Maps DiffLevelBean objects to and from rows of the db_diff_level table through Room's
 * RoomDatabase. The constructor builds four entity adapters and one shared delete statement once,
 * all tied to the same database. Each write method runs its adapter inside a transaction that it
 * begins and ends itself. Each read method takes a pooled query, binds its arguments, walks the
 * cursor into beans, and closes the cursor and releases the query in a finally block. Columns
 * always map in the order id, zipResource, collectionId, level, isFinished, finishTs, and the
 * boolean is stored as 0 or 1.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.DiffLevelBean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiffLevelDao_Impl implements DiffLevelDao {
  // Database that every adapter and statement below is bound to; all reads, writes and
  // transactions go through it.
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter used by both insert overloads. A constraint conflict, such as a
  // repeated key, raises an exception instead of changing the existing row.
  private final EntityInsertionAdapter<DiffLevelBean> __insertionAdapterOfDiffLevelBean;

  // INSERT OR IGNORE adapter used only by insertIfNotExists. A conflicting row is skipped without
  // error, and the stored row keeps its old values.
  private final EntityInsertionAdapter<DiffLevelBean> __insertionAdapterOfDiffLevelBean_1;

  // Deletes by the bean's id alone; every other field of the bean is ignored.
  private final EntityDeletionOrUpdateAdapter<DiffLevelBean> __deletionAdapterOfDiffLevelBean;

  // UPDATE OR REPLACE adapter. If the new values clash with a unique constraint on another row,
  // SQLite deletes that other row instead of failing.
  private final EntityDeletionOrUpdateAdapter<DiffLevelBean> __updateAdapterOfDiffLevelBean;

  // One statement reused across deleteById calls; each acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public DiffLevelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiffLevelBean = new EntityInsertionAdapter<DiffLevelBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `db_diff_level` (`id`,`zipResource`,`collectionId`,`level`,`isFinished`,`finishTs`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiffLevelBean value) {
        // A null string is bound as SQL NULL rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getZipResource() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getZipResource());
        }
        if (value.getCollectionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCollectionId());
        }
        // Placeholders are 1-based and follow the column list in createQuery, so reordering
        // columns there means renumbering every bind here.
        stmt.bindLong(4, value.getLevel());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below
        // turn any nonzero value back into true.
        _tmp = value.isFinished() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getFinishTs());
      }
    };
    this.__insertionAdapterOfDiffLevelBean_1 = new EntityInsertionAdapter<DiffLevelBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `db_diff_level` (`id`,`zipResource`,`collectionId`,`level`,`isFinished`,`finishTs`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiffLevelBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getZipResource() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getZipResource());
        }
        if (value.getCollectionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCollectionId());
        }
        stmt.bindLong(4, value.getLevel());
        final int _tmp;
        _tmp = value.isFinished() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getFinishTs());
      }
    };
    this.__deletionAdapterOfDiffLevelBean = new EntityDeletionOrUpdateAdapter<DiffLevelBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `db_diff_level` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiffLevelBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDiffLevelBean = new EntityDeletionOrUpdateAdapter<DiffLevelBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `db_diff_level` SET `id` = ?,`zipResource` = ?,`collectionId` = ?,`level` = ?,`isFinished` = ?,`finishTs` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiffLevelBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getZipResource() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getZipResource());
        }
        if (value.getCollectionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCollectionId());
        }
        stmt.bindLong(4, value.getLevel());
        final int _tmp;
        _tmp = value.isFinished() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getFinishTs());
        // The seventh placeholder is the WHERE id and comes from the same getter as the first. The
        // row is therefore matched by the bean's current id, and its id is rewritten to the same
        // value.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM db_diff_level where id=?";
        return _query;
      }
    };
  }

  // Returns an empty list because every column is a String, int, long or boolean, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DiffLevelBean... diffLevelBeans) {
    // Room throws here if the call is made inside a coroutine-based transaction, which this
    // blocking code cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans are inserted in array order inside one transaction. If any insert aborts on a
      // conflict, the exception skips setTransactionSuccessful, and endTransaction rolls back the
      // earlier inserts as well.
      __insertionAdapterOfDiffLevelBean.insert(diffLevelBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertIfNotExists(final DiffLevelBean diffLevelBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An ignored conflict throws nothing, so the transaction still commits, and the caller
      // cannot tell whether a row was added.
      __insertionAdapterOfDiffLevelBean_1.insert(diffLevelBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DiffLevelBean... diffLevelBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per bean. A bean whose id has no row deletes nothing and raises no
      // error.
      __deletionAdapterOfDiffLevelBean.handleMultiple(diffLevelBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DiffLevelBean... diffLevelBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple adds up the rows each update changed. For example, three beans of which two
      // ids exist give 2.
      _total +=__updateAdapterOfDiffLevelBean.handleMultiple(diffLevelBeans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. Binding null gives WHERE id=NULL,
    // which matches no row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement becomes reusable
      // even when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<DiffLevelBean> getAllLevel(String collectionId) {
    // A null collectionId binds NULL, and collectionId=NULL is never true in SQL, so the result is
    // an empty list rather than rows with a null collection.
    final String _sql = "SELECT * FROM db_diff_level where collectionId=?";
    // Takes a pooled query sized for one argument; the finally block must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. The lookup throws if the
      // result lacks a column, for example after the table is renamed or reshaped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfZipResource = CursorUtil.getColumnIndexOrThrow(_cursor, "zipResource");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfFinishTs = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTs");
      // Sized to the row count so the list does not grow during the loop; an empty result gives an
      // empty, non-null list.
      final List<DiffLevelBean> _result = new ArrayList<DiffLevelBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiffLevelBean _item;
        _item = new DiffLevelBean();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpZipResource;
        if (_cursor.isNull(_cursorIndexOfZipResource)) {
          _tmpZipResource = null;
        } else {
          _tmpZipResource = _cursor.getString(_cursorIndexOfZipResource);
        }
        _item.setZipResource(_tmpZipResource);
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        _item.setCollectionId(_tmpCollectionId);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final boolean _tmpIsFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
        // Any nonzero stored value counts as finished, not only 1.
        _tmpIsFinished = _tmp != 0;
        _item.setFinished(_tmpIsFinished);
        final long _tmpFinishTs;
        _tmpFinishTs = _cursor.getLong(_cursorIndexOfFinishTs);
        _item.setFinishTs(_tmpFinishTs);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both the success and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DiffLevelBean queryById(final String id) {
    final String _sql = "SELECT * FROM db_diff_level where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfZipResource = CursorUtil.getColumnIndexOrThrow(_cursor, "zipResource");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfFinishTs = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTs");
      final DiffLevelBean _result;
      // Only the first row is read; any further rows with the same id are ignored, and no row
      // gives null.
      if (_cursor.moveToFirst()) {
        _result = new DiffLevelBean();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpZipResource;
        if (_cursor.isNull(_cursorIndexOfZipResource)) {
          _tmpZipResource = null;
        } else {
          _tmpZipResource = _cursor.getString(_cursorIndexOfZipResource);
        }
        _result.setZipResource(_tmpZipResource);
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        _result.setCollectionId(_tmpCollectionId);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _result.setLevel(_tmpLevel);
        final boolean _tmpIsFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp != 0;
        _result.setFinished(_tmpIsFinished);
        final long _tmpFinishTs;
        _tmpFinishTs = _cursor.getLong(_cursorIndexOfFinishTs);
        _result.setFinishTs(_tmpFinishTs);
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
  public void insert(List<DiffLevelBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiffLevelBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getFinishedLevelCount(String collectionId) {
    // COUNT(*) always returns exactly one row, so the 0 branch below only covers an empty cursor.
    // A null collectionId counts nothing and gives 0.
    final String _sql = "SELECT COUNT(*) FROM db_diff_level WHERE isFinished = 1 AND collectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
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
  public List<DiffLevelBean> getAllLevel(String collectionId, boolean isFinished) {
    // The flag comes before collectionId in this SQL, so the flag binds at index 1 and the id at
    // index 2.
    final String _sql = "SELECT * FROM db_diff_level where isFinished=? and collectionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    // Encoded the same way the adapters write it. For example, getAllLevel("c1", true) binds 1 and
    // "c1" and returns only finished rows of that collection.
    _tmp = isFinished ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfZipResource = CursorUtil.getColumnIndexOrThrow(_cursor, "zipResource");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfFinishTs = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTs");
      final List<DiffLevelBean> _result = new ArrayList<DiffLevelBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiffLevelBean _item;
        _item = new DiffLevelBean();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpZipResource;
        if (_cursor.isNull(_cursorIndexOfZipResource)) {
          _tmpZipResource = null;
        } else {
          _tmpZipResource = _cursor.getString(_cursorIndexOfZipResource);
        }
        _item.setZipResource(_tmpZipResource);
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        _item.setCollectionId(_tmpCollectionId);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final boolean _tmpIsFinished;
        // Named _tmp_1 because _tmp already holds the bound flag in this method.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp_1 != 0;
        _item.setFinished(_tmpIsFinished);
        final long _tmpFinishTs;
        _tmpFinishTs = _cursor.getLong(_cursorIndexOfFinishTs);
        _item.setFinishTs(_tmpFinishTs);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
