/*
 * Stores FavoriteImageBean rows in the favorite_image table and reads them back through Room. The
 * constructor builds an insert adapter, a delete adapter, an update adapter and a shared
 * delete-by-id statement, all bound to one RoomDatabase. Writes run inside transactions that they
 * begin and end themselves. Reads take a pooled query, build each bean through its four-argument
 * constructor in column order, and release the cursor and query in finally. Inserting replaces a
 * conflicting row, and getAll lists the newest createTs first.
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

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.FavoriteImageBean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteImageDao_Impl implements FavoriteImageDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE: a row that conflicts on a unique constraint is deleted and the new one is
  // written. Saving the same favorite again therefore refreshes createTs, thumb and resource
  // instead of failing.
  private final EntityInsertionAdapter<FavoriteImageBean> __insertionAdapterOfFavoriteImageBean;

  // Deletes by id only; the bean's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<FavoriteImageBean> __deletionAdapterOfFavoriteImageBean;

  // UPDATE OR REPLACE: a clash with another row's unique constraint removes that other row.
  private final EntityDeletionOrUpdateAdapter<FavoriteImageBean> __updateAdapterOfFavoriteImageBean;

  // Reused by every deleteById call and released after each one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public FavoriteImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteImageBean = new EntityInsertionAdapter<FavoriteImageBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_image` (`id`,`createTs`,`thumb`,`resource`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteImageBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // createTs is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(2, value.getCreateTs());
        if (value.getThumb() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumb());
        }
        if (value.getResource() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResource());
        }
      }
    };
    this.__deletionAdapterOfFavoriteImageBean = new EntityDeletionOrUpdateAdapter<FavoriteImageBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorite_image` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteImageBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFavoriteImageBean = new EntityDeletionOrUpdateAdapter<FavoriteImageBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `favorite_image` SET `id` = ?,`createTs` = ?,`thumb` = ?,`resource` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteImageBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCreateTs());
        if (value.getThumb() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumb());
        }
        if (value.getResource() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResource());
        }
        // The fifth placeholder is the WHERE id, taken from the same getter as the first, so the
        // row is found by its current id.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_image where id=?";
        return _query;
      }
    };
  }

  // Empty because the columns are only strings and a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final FavoriteImageBean... favoriteImageBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans go in one transaction. If two beans in the array conflict with each other, the
      // later one replaces the earlier.
      __insertionAdapterOfFavoriteImageBean.insert(favoriteImageBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteImageBean... favoriteImageBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Beans whose id is absent delete nothing and raise no error.
      __deletionAdapterOfFavoriteImageBean.handleMultiple(favoriteImageBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final FavoriteImageBean... favoriteImageBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Returns the total rows changed across all beans; ids with no row add 0.
      _total +=__updateAdapterOfFavoriteImageBean.handleMultiple(favoriteImageBeans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction; a null id binds NULL and deletes nothing.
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
      // Released in finally, after the transaction ends, so the shared statement can be used again
      // even after an exception.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<FavoriteImageBean> getAll() {
    // Newest first by createTs; the order among rows with equal createTs is not specified.
    final String _sql = "SELECT * FROM favorite_image order by createTs desc";
    // Zero bind arguments, but the query still comes from the pool and must be released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final List<FavoriteImageBean> _result = new ArrayList<FavoriteImageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteImageBean _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpCreateTs;
        _tmpCreateTs = _cursor.getLong(_cursorIndexOfCreateTs);
        final String _tmpThumb;
        if (_cursor.isNull(_cursorIndexOfThumb)) {
          _tmpThumb = null;
        } else {
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        }
        final String _tmpResource;
        if (_cursor.isNull(_cursorIndexOfResource)) {
          _tmpResource = null;
        } else {
          _tmpResource = _cursor.getString(_cursorIndexOfResource);
        }
        // Constructor arguments must stay in the order id, createTs, thumb, resource; swapping the
        // two strings would compile and silently mix them up.
        _item = new FavoriteImageBean(_tmpId,_tmpCreateTs,_tmpThumb,_tmpResource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteImageBean queryImage(final String id) {
    final String _sql = "SELECT * FROM favorite_image where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final FavoriteImageBean _result;
      // Only the first matching row is used; no row gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpCreateTs;
        _tmpCreateTs = _cursor.getLong(_cursorIndexOfCreateTs);
        final String _tmpThumb;
        if (_cursor.isNull(_cursorIndexOfThumb)) {
          _tmpThumb = null;
        } else {
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        }
        final String _tmpResource;
        if (_cursor.isNull(_cursorIndexOfResource)) {
          _tmpResource = null;
        } else {
          _tmpResource = _cursor.getString(_cursorIndexOfResource);
        }
        _result = new FavoriteImageBean(_tmpId,_tmpCreateTs,_tmpThumb,_tmpResource);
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
