/*
 * Keeps the user's collection records in db_user_collection: nine columns keyed by an integer id,
 * with collectionId used for lookups and removal. Writes on beans run batched in one transaction.
 * The two bulk deletes reuse compiled SharedSQLiteStatements, which they take with acquire and
 * return with release. The insert and the update share __bindColumns for the first nine
 * placeholders. The two single-row reads share __querySingle, and every read turns rows into beans
 * through __entityUserCollectionBean.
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

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserCollectionBean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserCollectionDao_Impl implements UserCollectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserCollectionBean> __insertionAdapterOfUserCollectionBean;

  private final EntityDeletionOrUpdateAdapter<UserCollectionBean> __deletionAdapterOfUserCollectionBean;

  private final EntityDeletionOrUpdateAdapter<UserCollectionBean> __updateAdapterOfUserCollectionBean;

  // These compiled statements live as long as the DAO. Each call must hand its statement back with
  // release so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public UserCollectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserCollectionBean = new EntityInsertionAdapter<UserCollectionBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite assigns the id. A clash on an explicit
        // id aborts the statement, and with it the batch.
        return "INSERT OR ABORT INTO `db_user_collection` (`id`,`collectionId`,`key`,`resource`,`online_date`,`cost`,`name`,`images`,`updateTs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCollectionBean value) {
        __bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfUserCollectionBean = new EntityDeletionOrUpdateAdapter<UserCollectionBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `db_user_collection` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCollectionBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserCollectionBean = new EntityDeletionOrUpdateAdapter<UserCollectionBean>(__db) {
      @Override
      public String createQuery() {
        // There are ten placeholders: the nine columns, then the id once more for the WHERE
        // clause.
        return "UPDATE OR ABORT `db_user_collection` SET `id` = ?,`collectionId` = ?,`key` = ?,`resource` = ?,`online_date` = ?,`cost` = ?,`name` = ?,`images` = ?,`updateTs` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCollectionBean value) {
        __bindColumns(stmt, value);
        // Position 10 gets the same id as position 1, so the row keeps its id and only the other
        // eight columns change.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM db_user_collection";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM db_user_collection WHERE collectionId=?";
        return _query;
      }
    };
  }

  // Positions 1 to 9 follow the column list of the insert and the update.
  private static void __bindColumns(SupportSQLiteStatement stmt, UserCollectionBean value) {
    stmt.bindLong(1, value.getId());
    __bindString(stmt, 2, value.getCollectionId());
    __bindString(stmt, 3, value.getKey());
    __bindString(stmt, 4, value.getResource());
    __bindString(stmt, 5, value.getOnline_date());
    stmt.bindLong(6, value.getCost());
    __bindString(stmt, 7, value.getName());
    __bindString(stmt, 8, value.getImages());
    stmt.bindLong(9, value.getUpdateTs());
  }

  // Null values go through bindNull because the platform's SQLite statements reject a null passed
  // to bindString.
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(UserCollectionBean... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserCollectionBean.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(UserCollectionBean... infos) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows actually changed. A bean whose id is not in the table adds 0.
      _total +=__updateAdapterOfUserCollectionBean.handleMultiple(infos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(UserCollectionBean... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by id alone, so a bean built with only its id set is enough to delete
      // that row.
      __deletionAdapterOfUserCollectionBean.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. It is therefore returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String imgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The argument is compared with the collectionId column. A null argument binds NULL, which
    // matches no row, so nothing is deleted.
    __bindString(_stmt, 1, imgId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public UserCollectionBean queryCollection(final String collectionId) {
    final String _sql = "SELECT * FROM db_user_collection WHERE collectionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (collectionId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, collectionId);
    }
    // If several rows share the collectionId, only the first row the cursor returns is used. With
    // no match the result is null.
    return __querySingle(_statement);
  }

  @Override
  public UserCollectionBean getLastCollection() {
    // Picks the row with the largest updateTs. Among equal values the choice is left to SQLite,
    // and an empty table gives null.
    final String _sql = "SELECT * FROM db_user_collection ORDER BY updateTs DESC limit 1";
    return __querySingle(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<UserCollectionBean> getAll() {
    final String _sql = "SELECT * FROM db_user_collection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // There is no ORDER BY, so the list follows SQLite's scan order.
      final List<UserCollectionBean> _result = new ArrayList<UserCollectionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityUserCollectionBean(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The first row of the query, or null when there is none.
  private UserCollectionBean __querySingle(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally, so callers must not touch it once this method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return __entityUserCollectionBean(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private UserCollectionBean __entityUserCollectionBean(Cursor _cursor) {
    final UserCollectionBean _item = new UserCollectionBean();
    // Each column is looked up by name, so the mapping still works when SELECT * returns the
    // columns in a different order.
    _item.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    _item.setCollectionId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId")));
    _item.setKey(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "key")));
    _item.setResource(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "resource")));
    _item.setOnline_date(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "online_date")));
    _item.setCost(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "cost")));
    _item.setName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")));
    _item.setImages(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "images")));
    _item.setUpdateTs(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs")));
    return _item;
  }
}
