/*
 * Room data access for the db_create_image table, each row holding an image id, a creation
 * timestamp, a path, a width and a height. Insert, update and delete go through adapters built
 * once in the constructor. Each runs inside a transaction that commits only if every bean in the
 * call succeeds. deleteById reuses one shared prepared statement. queryImage and getAll acquire a
 * query, map rows through __entityCreateImageBean, and close the cursor and release the query in
 * finally.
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

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.CreateImageBean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreateImageDao_Impl implements CreateImageDao {
  // Database passed to the constructor; every adapter and query here runs against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CreateImageBean> __insertionAdapterOfCreateImageBean;

  private final EntityDeletionOrUpdateAdapter<CreateImageBean> __deletionAdapterOfCreateImageBean;

  private final EntityDeletionOrUpdateAdapter<CreateImageBean> __updateAdapterOfCreateImageBean;

  // Statement compiled once and lent out by acquire and release, so deleteById must hand it back
  // on every path.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public CreateImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreateImageBean = new EntityInsertionAdapter<CreateImageBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bean id of 0 into NULL, so such a bean is not stored with id 0. OR
        // ABORT fails the statement on a constraint conflict, which rolls back the whole insert
        // call.
        return "INSERT OR ABORT INTO `db_create_image` (`id`,`imageId`,`createTs`,`path`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreateImageBean value) {
        // Parameter numbers follow the column list: id, imageId, createTs, path, width, height.
        // Null strings are bound with bindNull because bindString rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getImageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageId());
        }
        stmt.bindLong(3, value.getCreateTs());
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        stmt.bindLong(5, value.getWidth());
        stmt.bindLong(6, value.getHeight());
      }
    };
    this.__deletionAdapterOfCreateImageBean = new EntityDeletionOrUpdateAdapter<CreateImageBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `db_create_image` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreateImageBean value) {
        // Rows are matched by id only, so the other fields of the bean play no part in delete.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCreateImageBean = new EntityDeletionOrUpdateAdapter<CreateImageBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `db_create_image` SET `id` = ?,`imageId` = ?,`createTs` = ?,`path` = ?,`width` = ?,`height` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreateImageBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getImageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageId());
        }
        stmt.bindLong(3, value.getCreateTs());
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        stmt.bindLong(5, value.getWidth());
        stmt.bindLong(6, value.getHeight());
        // Parameter 7 is the WHERE key; parameter 1 binds the same id, so id is rewritten to its
        // own value.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Callers pass the image id, not the row id.
        final String _query = "DELETE FROM db_create_image where imageId=?";
        return _query;
      }
    };
  }

  // Empty because every column maps to a number or a String, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(CreateImageBean... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans go in one transaction, so for insert(a, b) a failure on b also undoes a, because
      // setTransactionSuccessful is never reached.
      __insertionAdapterOfCreateImageBean.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(CreateImageBean... infos) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the rows changed, summed over the beans; updating three beans where
      // one id has no row gives 2.
      _total +=__updateAdapterOfCreateImageBean.handleMultiple(infos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CreateImageBean... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; a bean whose id has no row deletes nothing and
      // raises no error.
      __deletionAdapterOfCreateImageBean.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and imageId=NULL is never true in SQL, so nothing is deleted.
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
      // Released after the transaction ends, even on failure, so the shared statement is free for
      // the next call.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public CreateImageBean queryImage(final String imageId) {
    // With no ORDER BY, SQLite decides which row comes first when several share an imageId.
    final String _sql = "SELECT * FROM db_create_image where imageId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in deleteById, a null imageId matches no row, so the method returns null.
    if (imageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first matching row is read; null when none matches.
      if (_cursor.moveToFirst()) {
        return __entityCreateImageBean(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      // Releasing returns the query to Room's pool, which is why it happens in finally after the
      // cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<CreateImageBean> getAll() {
    // Newest first, as the create page lists them.
    final String _sql = "SELECT * FROM db_create_image order by createTs desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from getCount so the list does not grow while copying; an empty table gives an empty
      // list, not null.
      final List<CreateImageBean> _result = new ArrayList<CreateImageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCreateImageBean(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the current cursor row to a new bean by column name, so it works with SELECT * whatever
  // the column order; getColumnIndexOrThrow throws if a column is missing.
  private CreateImageBean __entityCreateImageBean(Cursor _cursor) {
    final CreateImageBean _item = new CreateImageBean();
    _item.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    _item.setImageId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "imageId")));
    _item.setCreateTs(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createTs")));
    _item.setPath(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "path")));
    _item.setWidth(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "width")));
    _item.setHeight(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "height")));
    return _item;
  }
}
