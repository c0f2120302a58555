/*
 * Moves puzzle-progress records between UserJigsawProgressBean objects and the
 * db_user_jigsaw_progress table, using the RoomDatabase passed to the constructor. The constructor
 * builds write adapters and shared DELETE statements once, and every later call reuses them. Each
 * write method opens a database transaction, so a batch of beans is committed together or rolled
 * back together. Each read method binds its arguments, runs one query, copies every column of each
 * row into a new bean, and closes the cursor and releases the pooled query in a finally block. All
 * methods block the calling thread, and nothing is kept between calls except the database and the
 * reusable statements.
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

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean;

/**
 * Each adapter binds values by placeholder position, in the column order written in its own SQL
 * string, while the read methods find columns by name. Adding, removing or reordering a column
 * therefore means changing the SQL string, the bind indexes and every read block together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserJigsawProgressDao_Impl implements UserJigsawProgressDao {
  // The one database that every statement compiles against and every transaction runs on.
  private final RoomDatabase __db;

  // Inserts whole beans. Its compiled statement is reused from one call to the next.
  private final EntityInsertionAdapter<UserJigsawProgressBean> __insertionAdapterOfUserJigsawProgressBean;

  // Deletes a row using only the bean's id, so the bean's other fields make no difference.
  private final EntityDeletionOrUpdateAdapter<UserJigsawProgressBean> __deletionAdapterOfUserJigsawProgressBean;

  // Overwrites all fourteen columns of the row whose id matches the bean's id.
  private final EntityDeletionOrUpdateAdapter<UserJigsawProgressBean> __updateAdapterOfUserJigsawProgressBean;

  // Reusable statement that deletes rows by matching the imageId column, not the id column.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable statement with no placeholders that removes every row in the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creates every adapter and shared statement before first use. The SQL returned by each
  // createQuery is compiled the first time that statement is acquired, not here.
  public UserJigsawProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. Its bind method fills fourteen placeholders in the column order given in the
    // SQL below.
    this.__insertionAdapterOfUserJigsawProgressBean = new EntityInsertionAdapter<UserJigsawProgressBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a key clash fail with an exception rather than overwrite the existing
        // row. nullif sends an id of 0 as NULL and any other id unchanged. If the id column is an
        // INTEGER PRIMARY KEY, SQLite then assigns a fresh key to a bean whose id is still 0.
        return "INSERT OR ABORT INTO `db_user_jigsaw_progress` (`id`,`imageId`,`blocks`,`imagePath`,`isFinished`,`updateTs`,`thumbnail`,`timeCount`,`isDaily`,`onlineDate`,`isCollectionType`,`activity`,`activityIcon`,`currentProgress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserJigsawProgressBean value) {
        // The id is always bound, even when it is 0, so the nullif in the SQL can see the zero and
        // replace it.
        stmt.bindLong(1, value.getId());
        // A null string column gets an explicit bindNull because the platform's bindString rejects
        // a null argument. The same pattern guards every text column below.
        if (value.getImageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageId());
        }
        stmt.bindLong(3, value.getBlocks());
        if (value.getImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagePath());
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // read methods turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isFinished() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // updateTs is bound as a long. Most read methods sort on this column, so it sets the order
        // of almost every list returned.
        stmt.bindLong(6, value.getUpdateTs());
        if (value.getThumbnail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbnail());
        }
        // timeCount is bound as a long here and read back with getInt.
        stmt.bindLong(8, value.getTimeCount());
        final int _tmp_1;
        _tmp_1 = value.isDaily() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getOnlineDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOnlineDate());
        }
        final int _tmp_2;
        _tmp_2 = value.isCollectionType() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // activity is stored as a plain integer. getUserFinishedEasterActivityCount filters on the
        // value 2 in this column.
        stmt.bindLong(12, value.getActivity());
        if (value.getActivityIcon() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getActivityIcon());
        }
        // The float progress is widened to a double for binding and read back with getFloat. A
        // value such as 0.75f therefore comes back exactly the same.
        stmt.bindDouble(14, value.getCurrentProgress());
      }
    };
    // Delete adapter. Only the primary key is bound, so it works even when the bean's other fields
    // are stale or empty.
    this.__deletionAdapterOfUserJigsawProgressBean = new EntityDeletionOrUpdateAdapter<UserJigsawProgressBean>(__db) {
      @Override
      public String createQuery() {
        // A bean whose id matches no row is skipped without error and adds nothing to the count of
        // removed rows.
        return "DELETE FROM `db_user_jigsaw_progress` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserJigsawProgressBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter. It binds fifteen values: the fourteen column values, then the id again for
    // the WHERE clause.
    this.__updateAdapterOfUserJigsawProgressBean = new EntityDeletionOrUpdateAdapter<UserJigsawProgressBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, if the new values collide with a unique constraint held by another row,
        // SQLite deletes that other row and completes the update. The id is set to its own value,
        // so this statement never moves a row to a different key.
        return "UPDATE OR REPLACE `db_user_jigsaw_progress` SET `id` = ?,`imageId` = ?,`blocks` = ?,`imagePath` = ?,`isFinished` = ?,`updateTs` = ?,`thumbnail` = ?,`timeCount` = ?,`isDaily` = ?,`onlineDate` = ?,`isCollectionType` = ?,`activity` = ?,`activityIcon` = ?,`currentProgress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserJigsawProgressBean value) {
        // Placeholders 1 to 14 are bound exactly as in the insert adapter. Change the two together
        // when a column changes.
        stmt.bindLong(1, value.getId());
        if (value.getImageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageId());
        }
        stmt.bindLong(3, value.getBlocks());
        if (value.getImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagePath());
        }
        final int _tmp;
        _tmp = value.isFinished() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getUpdateTs());
        if (value.getThumbnail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbnail());
        }
        stmt.bindLong(8, value.getTimeCount());
        final int _tmp_1;
        _tmp_1 = value.isDaily() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getOnlineDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOnlineDate());
        }
        final int _tmp_2;
        _tmp_2 = value.isCollectionType() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        stmt.bindLong(12, value.getActivity());
        if (value.getActivityIcon() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getActivityIcon());
        }
        stmt.bindDouble(14, value.getCurrentProgress());
        // Placeholder 15 selects the row to update. An id that is not in the table updates nothing
        // and adds 0 to the returned count.
        stmt.bindLong(15, value.getId());
      }
    };
    // Shared statement used by deleteById. acquire hands out the compiled statement, and release
    // gives it back for the next caller.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with the given imageId is removed, so all progress rows stored for one image
        // go in a single statement.
        final String _query = "DELETE FROM db_user_jigsaw_progress where imageId=?";
        return _query;
      }
    };
    // Shared statement used by deleteAll. It has no placeholders, so nothing is bound before it
    // runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM db_user_jigsaw_progress";
        return _query;
      }
    };
  }

  // No type converters are needed, because every column maps to a primitive, a boolean stored as
  // an integer, or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts any number of beans in one transaction. If one insert aborts, the exception skips
  // setTransactionSuccessful, and endTransaction rolls back the rows already inserted in this
  // call. An empty array commits an empty transaction.
  @Override
  public void insert(UserJigsawProgressBean... userJigsawProgressBean) {
    // Fails at once if called inside a suspending transaction, where this blocking write path must
    // not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds each bean in turn and runs its compiled insert once per bean.
      __insertionAdapterOfUserJigsawProgressBean.insert(userJigsawProgressBean);
      // Marks the batch for commit. This line is reached only when no insert threw.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if the batch was marked, otherwise rolls back. It also runs when an exception was
      // thrown, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  // Deletes each bean's row by id inside one transaction. Ids missing from the table are skipped,
  // and the number of removed rows is not returned to the caller.
  @Override
  public void delete(UserJigsawProgressBean... userJigsawProgressBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per bean. An exception partway through rolls
      // back the earlier deletes in this call.
      __deletionAdapterOfUserJigsawProgressBean.handleMultiple(userJigsawProgressBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each bean's row by id inside one transaction and returns how many rows changed.
  // Example: three beans, one of whose ids is missing from the table, return 2. If any update
  // fails, all of them roll back and the caller gets the exception instead of a count.
  @Override
  public int update(UserJigsawProgressBean... userJigsawProgressBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple already adds up the rows changed for each bean, so _total simply receives
      // that sum.
      _total += __updateAdapterOfUserJigsawProgressBean.handleMultiple(userJigsawProgressBean);
      __db.setTransactionSuccessful();
      // The count is handed back only after the finally block ends the transaction. If
      // endTransaction throws, the caller gets that exception instead.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row whose imageId equals the argument. A null argument binds SQL NULL, and
  // imageId=NULL is never true in SQL, so nothing is deleted.
  @Override
  public void deleteById(String imageId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // no other call reuses it while this delete runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    if (imageId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, imageId);
    }
    // The single DELETE runs inside a transaction, like the other write methods. If the caller
    // already holds a transaction, this one nests inside it.
    __db.beginTransaction();
    try {
      // The number of deleted rows is thrown away, so callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction and inside finally, so it is returned even
      // when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Empties the table in one statement, removing rows for every image, finished or not.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // There are no arguments to bind, so acquiring the statement is the only preparation needed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The result is not returned, so an empty table and a full one look the same to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row, most recent updateTs first. An empty table gives an empty list, not null.
  @Override
  public List<UserJigsawProgressBean> getAll() {
    final String _sql = "SELECT * FROM db_user_jigsaw_progress order by updateTs desc";
    // The second argument is the number of placeholders, here zero. The pooled query object is
    // handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns a cursor that must be closed, which the
    // finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of letting values be read from the wrong column. Every read method below repeats
      // this lookup for all fourteen columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCount");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaily");
      final int _cursorIndexOfOnlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineDate");
      final int _cursorIndexOfIsCollectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollectionType");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfActivityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIcon");
      final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
      // The list is sized from the cursor's row count, so it does not need to grow while it is
      // filled.
      final List<UserJigsawProgressBean> _result = new ArrayList<UserJigsawProgressBean>(_cursor.getCount());
      // Each row is copied into a new bean through its setters, so no bean is shared between rows.
      while(_cursor.moveToNext()) {
        final UserJigsawProgressBean _item;
        _item = new UserJigsawProgressBean();
        final int _tmpId;
        // The key is read with getInt to match the bean's int setter.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImageId;
        // A SQL NULL in a text column comes back as Java null rather than an empty string,
        // matching the bindNull used when writing.
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final int _tmpBlocks;
        _tmpBlocks = _cursor.getInt(_cursorIndexOfBlocks);
        _item.setBlocks(_tmpBlocks);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final boolean _tmpIsFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
        // Any nonzero stored value reads as true, so only an exact 0 gives an unfinished bean.
        _tmpIsFinished = _tmp != 0;
        _item.setFinished(_tmpIsFinished);
        final long _tmpUpdateTs;
        // updateTs is the only column read with getLong, which keeps the full width of the stored
        // timestamp.
        _tmpUpdateTs = _cursor.getLong(_cursorIndexOfUpdateTs);
        _item.setUpdateTs(_tmpUpdateTs);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpTimeCount;
        _tmpTimeCount = _cursor.getInt(_cursorIndexOfTimeCount);
        _item.setTimeCount(_tmpTimeCount);
        final boolean _tmpIsDaily;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDaily);
        _tmpIsDaily = _tmp_1 != 0;
        _item.setDaily(_tmpIsDaily);
        final String _tmpOnlineDate;
        if (_cursor.isNull(_cursorIndexOfOnlineDate)) {
          _tmpOnlineDate = null;
        } else {
          _tmpOnlineDate = _cursor.getString(_cursorIndexOfOnlineDate);
        }
        _item.setOnlineDate(_tmpOnlineDate);
        final boolean _tmpIsCollectionType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollectionType);
        _tmpIsCollectionType = _tmp_2 != 0;
        _item.setCollectionType(_tmpIsCollectionType);
        final int _tmpActivity;
        _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final String _tmpActivityIcon;
        if (_cursor.isNull(_cursorIndexOfActivityIcon)) {
          _tmpActivityIcon = null;
        } else {
          _tmpActivityIcon = _cursor.getString(_cursorIndexOfActivityIcon);
        }
        _item.setActivityIcon(_tmpActivityIcon);
        final float _tmpCurrentProgress;
        // getFloat narrows the stored value back to the float the bean's setter takes.
        _tmpCurrentProgress = _cursor.getFloat(_cursorIndexOfCurrentProgress);
        _item.setCurrentProgress(_tmpCurrentProgress);
        _result.add(_item);
      }
      // Rows are added in the order set by the SQL ORDER BY, and the list is returned as built.
      return _result;
    } finally {
      // The cursor is closed and the query released on every exit, including an exception thrown
      // by a column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns each imageId once, ordered by the newest updateTs among that image's rows. Example:
  // rows (A, 5), (B, 9), (A, 12) give A a maximum of 12 and B a maximum of 9, so the result is [A,
  // B].
  @Override
  public List<String> queryDistinctImageId() {
    // Rows with a NULL imageId fall into one shared group and appear once in the result.
    final String _sql = "SELECT distinct imageId FROM db_user_jigsaw_progress group by imageId order by max(updateTs) desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // An empty table gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column. The NULL group, if present, is added to the list
        // as a Java null entry.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose finished flag matches the argument, most recent first.
  @Override
  public List<UserJigsawProgressBean> queryProgress(boolean isFinished) {
    final String _sql = "SELECT * FROM db_user_jigsaw_progress where isFinished=? order by updateTs desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound as 1 or 0, the same encoding the adapters write. A row holding some other
    // nonzero value would read back as finished but match neither call.
    _tmp = isFinished ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCount");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaily");
      final int _cursorIndexOfOnlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineDate");
      final int _cursorIndexOfIsCollectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollectionType");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfActivityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIcon");
      final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
      // The row-to-bean copy below is the same as in getAll, so a column change must be made here
      // as well.
      final List<UserJigsawProgressBean> _result = new ArrayList<UserJigsawProgressBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserJigsawProgressBean _item;
        _item = new UserJigsawProgressBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final int _tmpBlocks;
        _tmpBlocks = _cursor.getInt(_cursorIndexOfBlocks);
        _item.setBlocks(_tmpBlocks);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final boolean _tmpIsFinished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp_1 != 0;
        _item.setFinished(_tmpIsFinished);
        final long _tmpUpdateTs;
        _tmpUpdateTs = _cursor.getLong(_cursorIndexOfUpdateTs);
        _item.setUpdateTs(_tmpUpdateTs);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpTimeCount;
        _tmpTimeCount = _cursor.getInt(_cursorIndexOfTimeCount);
        _item.setTimeCount(_tmpTimeCount);
        final boolean _tmpIsDaily;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDaily);
        _tmpIsDaily = _tmp_2 != 0;
        _item.setDaily(_tmpIsDaily);
        final String _tmpOnlineDate;
        if (_cursor.isNull(_cursorIndexOfOnlineDate)) {
          _tmpOnlineDate = null;
        } else {
          _tmpOnlineDate = _cursor.getString(_cursorIndexOfOnlineDate);
        }
        _item.setOnlineDate(_tmpOnlineDate);
        final boolean _tmpIsCollectionType;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollectionType);
        _tmpIsCollectionType = _tmp_3 != 0;
        _item.setCollectionType(_tmpIsCollectionType);
        final int _tmpActivity;
        _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final String _tmpActivityIcon;
        if (_cursor.isNull(_cursorIndexOfActivityIcon)) {
          _tmpActivityIcon = null;
        } else {
          _tmpActivityIcon = _cursor.getString(_cursorIndexOfActivityIcon);
        }
        _item.setActivityIcon(_tmpActivityIcon);
        final float _tmpCurrentProgress;
        _tmpCurrentProgress = _cursor.getFloat(_cursorIndexOfCurrentProgress);
        _item.setCurrentProgress(_tmpCurrentProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts every row. An imageId stored in several rows is counted once per row.
  @Override
  public int getUserJigsawCount() {
    final String _sql = "SELECT COUNT(*) FROM db_user_jigsaw_progress ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // COUNT(*) always returns one row, so the 0 branch only covers an empty cursor.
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
  public int getUserFinishedCount() {
    // Counts only rows whose finished flag is exactly 1.
    final String _sql = "SELECT COUNT(*) FROM db_user_jigsaw_progress where isFinished = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // Narrows the finished count to rows whose activity column holds 2.
  @Override
  public int getUserFinishedEasterActivityCount() {
    final String _sql = "SELECT COUNT(*) FROM db_user_jigsaw_progress where isFinished = 1 AND activity=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // As in the other counts, an empty cursor falls back to 0.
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

  // Looks up rows by imageId and returns the first one, or null if there is none. With no ORDER
  // BY, SQL does not fix which row comes first when several rows share the imageId.
  @Override
  public UserJigsawProgressBean queryUserJigsaw(String imageId) {
    final String _sql = "SELECT * FROM db_user_jigsaw_progress where imageId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null imageId binds SQL NULL, which matches no row, so the method returns null.
    if (imageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCount");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaily");
      final int _cursorIndexOfOnlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineDate");
      final int _cursorIndexOfIsCollectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollectionType");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfActivityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIcon");
      final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
      final UserJigsawProgressBean _result;
      // Only the first row is read, and any further matches are ignored.
      if (_cursor.moveToFirst()) {
        _result = new UserJigsawProgressBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _result.setImageId(_tmpImageId);
        final int _tmpBlocks;
        _tmpBlocks = _cursor.getInt(_cursorIndexOfBlocks);
        _result.setBlocks(_tmpBlocks);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _result.setImagePath(_tmpImagePath);
        final boolean _tmpIsFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp != 0;
        _result.setFinished(_tmpIsFinished);
        final long _tmpUpdateTs;
        _tmpUpdateTs = _cursor.getLong(_cursorIndexOfUpdateTs);
        _result.setUpdateTs(_tmpUpdateTs);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _result.setThumbnail(_tmpThumbnail);
        final int _tmpTimeCount;
        _tmpTimeCount = _cursor.getInt(_cursorIndexOfTimeCount);
        _result.setTimeCount(_tmpTimeCount);
        final boolean _tmpIsDaily;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDaily);
        _tmpIsDaily = _tmp_1 != 0;
        _result.setDaily(_tmpIsDaily);
        final String _tmpOnlineDate;
        if (_cursor.isNull(_cursorIndexOfOnlineDate)) {
          _tmpOnlineDate = null;
        } else {
          _tmpOnlineDate = _cursor.getString(_cursorIndexOfOnlineDate);
        }
        _result.setOnlineDate(_tmpOnlineDate);
        final boolean _tmpIsCollectionType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollectionType);
        _tmpIsCollectionType = _tmp_2 != 0;
        _result.setCollectionType(_tmpIsCollectionType);
        final int _tmpActivity;
        _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
        _result.setActivity(_tmpActivity);
        final String _tmpActivityIcon;
        if (_cursor.isNull(_cursorIndexOfActivityIcon)) {
          _tmpActivityIcon = null;
        } else {
          _tmpActivityIcon = _cursor.getString(_cursorIndexOfActivityIcon);
        }
        _result.setActivityIcon(_tmpActivityIcon);
        final float _tmpCurrentProgress;
        _tmpCurrentProgress = _cursor.getFloat(_cursorIndexOfCurrentProgress);
        _result.setCurrentProgress(_tmpCurrentProgress);
      } else {
        // When nothing matches, the result is null, so callers must check it before using the
        // bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Works like queryUserJigsaw(String) but also requires the collection flag to match. Again the
  // first match is returned, or null if there is none.
  @Override
  public UserJigsawProgressBean queryUserJigsaw(String imageId, boolean isCollectionType) {
    final String _sql = "SELECT * FROM db_user_jigsaw_progress where imageId=? and isCollectionType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (imageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageId);
    }
    // The second placeholder takes the collection flag, encoded as 1 or 0.
    _argIndex = 2;
    final int _tmp;
    _tmp = isCollectionType ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCount");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaily");
      final int _cursorIndexOfOnlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineDate");
      final int _cursorIndexOfIsCollectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollectionType");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfActivityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIcon");
      final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
      final UserJigsawProgressBean _result;
      // As in the one-argument overload, a row is read only if the cursor has one.
      if (_cursor.moveToFirst()) {
        _result = new UserJigsawProgressBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _result.setImageId(_tmpImageId);
        final int _tmpBlocks;
        _tmpBlocks = _cursor.getInt(_cursorIndexOfBlocks);
        _result.setBlocks(_tmpBlocks);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _result.setImagePath(_tmpImagePath);
        final boolean _tmpIsFinished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp_1 != 0;
        _result.setFinished(_tmpIsFinished);
        final long _tmpUpdateTs;
        _tmpUpdateTs = _cursor.getLong(_cursorIndexOfUpdateTs);
        _result.setUpdateTs(_tmpUpdateTs);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _result.setThumbnail(_tmpThumbnail);
        final int _tmpTimeCount;
        _tmpTimeCount = _cursor.getInt(_cursorIndexOfTimeCount);
        _result.setTimeCount(_tmpTimeCount);
        final boolean _tmpIsDaily;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDaily);
        _tmpIsDaily = _tmp_2 != 0;
        _result.setDaily(_tmpIsDaily);
        final String _tmpOnlineDate;
        if (_cursor.isNull(_cursorIndexOfOnlineDate)) {
          _tmpOnlineDate = null;
        } else {
          _tmpOnlineDate = _cursor.getString(_cursorIndexOfOnlineDate);
        }
        _result.setOnlineDate(_tmpOnlineDate);
        final boolean _tmpIsCollectionType;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollectionType);
        _tmpIsCollectionType = _tmp_3 != 0;
        _result.setCollectionType(_tmpIsCollectionType);
        final int _tmpActivity;
        _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
        _result.setActivity(_tmpActivity);
        final String _tmpActivityIcon;
        if (_cursor.isNull(_cursorIndexOfActivityIcon)) {
          _tmpActivityIcon = null;
        } else {
          _tmpActivityIcon = _cursor.getString(_cursorIndexOfActivityIcon);
        }
        _result.setActivityIcon(_tmpActivityIcon);
        final float _tmpCurrentProgress;
        _tmpCurrentProgress = _cursor.getFloat(_cursorIndexOfCurrentProgress);
        _result.setCurrentProgress(_tmpCurrentProgress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row for one imageId, oldest update first. Example: rows updated at 30, 10 and 20
  // come back in the order 10, 20, 30. A null imageId gives an empty list.
  @Override
  public List<UserJigsawProgressBean> queryUserJigsawAsc(String imageId) {
    final String _sql = "SELECT * FROM db_user_jigsaw_progress where imageId=? order by updateTs asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCount");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaily");
      final int _cursorIndexOfOnlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineDate");
      final int _cursorIndexOfIsCollectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollectionType");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfActivityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIcon");
      final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
      // The copy loop is the same as in getAll, so a column change must be made here as well.
      final List<UserJigsawProgressBean> _result = new ArrayList<UserJigsawProgressBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserJigsawProgressBean _item;
        _item = new UserJigsawProgressBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final int _tmpBlocks;
        _tmpBlocks = _cursor.getInt(_cursorIndexOfBlocks);
        _item.setBlocks(_tmpBlocks);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final boolean _tmpIsFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp != 0;
        _item.setFinished(_tmpIsFinished);
        final long _tmpUpdateTs;
        _tmpUpdateTs = _cursor.getLong(_cursorIndexOfUpdateTs);
        _item.setUpdateTs(_tmpUpdateTs);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpTimeCount;
        _tmpTimeCount = _cursor.getInt(_cursorIndexOfTimeCount);
        _item.setTimeCount(_tmpTimeCount);
        final boolean _tmpIsDaily;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDaily);
        _tmpIsDaily = _tmp_1 != 0;
        _item.setDaily(_tmpIsDaily);
        final String _tmpOnlineDate;
        if (_cursor.isNull(_cursorIndexOfOnlineDate)) {
          _tmpOnlineDate = null;
        } else {
          _tmpOnlineDate = _cursor.getString(_cursorIndexOfOnlineDate);
        }
        _item.setOnlineDate(_tmpOnlineDate);
        final boolean _tmpIsCollectionType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollectionType);
        _tmpIsCollectionType = _tmp_2 != 0;
        _item.setCollectionType(_tmpIsCollectionType);
        final int _tmpActivity;
        _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final String _tmpActivityIcon;
        if (_cursor.isNull(_cursorIndexOfActivityIcon)) {
          _tmpActivityIcon = null;
        } else {
          _tmpActivityIcon = _cursor.getString(_cursorIndexOfActivityIcon);
        }
        _item.setActivityIcon(_tmpActivityIcon);
        final float _tmpCurrentProgress;
        _tmpCurrentProgress = _cursor.getFloat(_cursorIndexOfCurrentProgress);
        _item.setCurrentProgress(_tmpCurrentProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose collection flag matches the argument, most recent first. No rows gives
  // an empty list.
  @Override
  public List<UserJigsawProgressBean> getHomeList(boolean isCollectionType) {
    final String _sql = "SELECT * FROM db_user_jigsaw_progress where isCollectionType=? order by updateTs desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound as 1 or 0, the encoding the adapters use when writing.
    _tmp = isCollectionType ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCount");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaily");
      final int _cursorIndexOfOnlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineDate");
      final int _cursorIndexOfIsCollectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollectionType");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfActivityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIcon");
      final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
      final List<UserJigsawProgressBean> _result = new ArrayList<UserJigsawProgressBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserJigsawProgressBean _item;
        _item = new UserJigsawProgressBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final int _tmpBlocks;
        _tmpBlocks = _cursor.getInt(_cursorIndexOfBlocks);
        _item.setBlocks(_tmpBlocks);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final boolean _tmpIsFinished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp_1 != 0;
        _item.setFinished(_tmpIsFinished);
        final long _tmpUpdateTs;
        _tmpUpdateTs = _cursor.getLong(_cursorIndexOfUpdateTs);
        _item.setUpdateTs(_tmpUpdateTs);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpTimeCount;
        _tmpTimeCount = _cursor.getInt(_cursorIndexOfTimeCount);
        _item.setTimeCount(_tmpTimeCount);
        final boolean _tmpIsDaily;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDaily);
        _tmpIsDaily = _tmp_2 != 0;
        _item.setDaily(_tmpIsDaily);
        final String _tmpOnlineDate;
        if (_cursor.isNull(_cursorIndexOfOnlineDate)) {
          _tmpOnlineDate = null;
        } else {
          _tmpOnlineDate = _cursor.getString(_cursorIndexOfOnlineDate);
        }
        _item.setOnlineDate(_tmpOnlineDate);
        final boolean _tmpIsCollectionType;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollectionType);
        _tmpIsCollectionType = _tmp_3 != 0;
        _item.setCollectionType(_tmpIsCollectionType);
        final int _tmpActivity;
        _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final String _tmpActivityIcon;
        if (_cursor.isNull(_cursorIndexOfActivityIcon)) {
          _tmpActivityIcon = null;
        } else {
          _tmpActivityIcon = _cursor.getString(_cursorIndexOfActivityIcon);
        }
        _item.setActivityIcon(_tmpActivityIcon);
        final float _tmpCurrentProgress;
        _tmpCurrentProgress = _cursor.getFloat(_cursorIndexOfCurrentProgress);
        _item.setCurrentProgress(_tmpCurrentProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row, most recent first, using the same SQL as getAll and giving the same result.
  @Override
  public List<UserJigsawProgressBean> getHomeList() {
    final String _sql = "SELECT * FROM db_user_jigsaw_progress order by updateTs desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCount");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaily");
      final int _cursorIndexOfOnlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineDate");
      final int _cursorIndexOfIsCollectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollectionType");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfActivityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIcon");
      final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
      final List<UserJigsawProgressBean> _result = new ArrayList<UserJigsawProgressBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserJigsawProgressBean _item;
        _item = new UserJigsawProgressBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final int _tmpBlocks;
        _tmpBlocks = _cursor.getInt(_cursorIndexOfBlocks);
        _item.setBlocks(_tmpBlocks);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final boolean _tmpIsFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp != 0;
        _item.setFinished(_tmpIsFinished);
        final long _tmpUpdateTs;
        _tmpUpdateTs = _cursor.getLong(_cursorIndexOfUpdateTs);
        _item.setUpdateTs(_tmpUpdateTs);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpTimeCount;
        _tmpTimeCount = _cursor.getInt(_cursorIndexOfTimeCount);
        _item.setTimeCount(_tmpTimeCount);
        final boolean _tmpIsDaily;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDaily);
        _tmpIsDaily = _tmp_1 != 0;
        _item.setDaily(_tmpIsDaily);
        final String _tmpOnlineDate;
        if (_cursor.isNull(_cursorIndexOfOnlineDate)) {
          _tmpOnlineDate = null;
        } else {
          _tmpOnlineDate = _cursor.getString(_cursorIndexOfOnlineDate);
        }
        _item.setOnlineDate(_tmpOnlineDate);
        final boolean _tmpIsCollectionType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollectionType);
        _tmpIsCollectionType = _tmp_2 != 0;
        _item.setCollectionType(_tmpIsCollectionType);
        final int _tmpActivity;
        _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final String _tmpActivityIcon;
        if (_cursor.isNull(_cursorIndexOfActivityIcon)) {
          _tmpActivityIcon = null;
        } else {
          _tmpActivityIcon = _cursor.getString(_cursorIndexOfActivityIcon);
        }
        _item.setActivityIcon(_tmpActivityIcon);
        final float _tmpCurrentProgress;
        _tmpCurrentProgress = _cursor.getFloat(_cursorIndexOfCurrentProgress);
        _item.setCurrentProgress(_tmpCurrentProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with unfinished entries before finished ones, each group ordered most recent
  // first. Example: (finished, 50), (unfinished, 10), (unfinished, 40) come back as unfinished 40,
  // unfinished 10, finished 50.
  @Override
  public List<UserJigsawProgressBean> getHomeListSortByFinished() {
    // isFinished is written as 0 or 1, so ascending order puts the 0 rows, the unfinished ones,
    // first.
    final String _sql = "SELECT * FROM db_user_jigsaw_progress order by isFinished asc, updateTs desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCount");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaily");
      final int _cursorIndexOfOnlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineDate");
      final int _cursorIndexOfIsCollectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollectionType");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfActivityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIcon");
      final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
      final List<UserJigsawProgressBean> _result = new ArrayList<UserJigsawProgressBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserJigsawProgressBean _item;
        _item = new UserJigsawProgressBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final int _tmpBlocks;
        _tmpBlocks = _cursor.getInt(_cursorIndexOfBlocks);
        _item.setBlocks(_tmpBlocks);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final boolean _tmpIsFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp != 0;
        _item.setFinished(_tmpIsFinished);
        final long _tmpUpdateTs;
        _tmpUpdateTs = _cursor.getLong(_cursorIndexOfUpdateTs);
        _item.setUpdateTs(_tmpUpdateTs);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpTimeCount;
        _tmpTimeCount = _cursor.getInt(_cursorIndexOfTimeCount);
        _item.setTimeCount(_tmpTimeCount);
        final boolean _tmpIsDaily;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDaily);
        _tmpIsDaily = _tmp_1 != 0;
        _item.setDaily(_tmpIsDaily);
        final String _tmpOnlineDate;
        if (_cursor.isNull(_cursorIndexOfOnlineDate)) {
          _tmpOnlineDate = null;
        } else {
          _tmpOnlineDate = _cursor.getString(_cursorIndexOfOnlineDate);
        }
        _item.setOnlineDate(_tmpOnlineDate);
        final boolean _tmpIsCollectionType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollectionType);
        _tmpIsCollectionType = _tmp_2 != 0;
        _item.setCollectionType(_tmpIsCollectionType);
        final int _tmpActivity;
        _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final String _tmpActivityIcon;
        if (_cursor.isNull(_cursorIndexOfActivityIcon)) {
          _tmpActivityIcon = null;
        } else {
          _tmpActivityIcon = _cursor.getString(_cursorIndexOfActivityIcon);
        }
        _item.setActivityIcon(_tmpActivityIcon);
        final float _tmpCurrentProgress;
        _tmpCurrentProgress = _cursor.getFloat(_cursorIndexOfCurrentProgress);
        _item.setCurrentProgress(_tmpCurrentProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose imageId is not exactly 32 characters long. No ORDER BY is applied.
  @Override
  public List<UserJigsawProgressBean> getSyncList() {
    // LENGTH of a NULL imageId is NULL, and NULL!=32 is not true, so rows with no imageId are left
    // out. For text, LENGTH counts characters, not bytes.
    final String _sql = "SELECT * FROM db_user_jigsaw_progress where LENGTH(imageId)!=32";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfTimeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCount");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaily");
      final int _cursorIndexOfOnlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineDate");
      final int _cursorIndexOfIsCollectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollectionType");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfActivityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "activityIcon");
      final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
      // An empty result gives an empty list, not null.
      final List<UserJigsawProgressBean> _result = new ArrayList<UserJigsawProgressBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserJigsawProgressBean _item;
        _item = new UserJigsawProgressBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final int _tmpBlocks;
        _tmpBlocks = _cursor.getInt(_cursorIndexOfBlocks);
        _item.setBlocks(_tmpBlocks);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final boolean _tmpIsFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp != 0;
        _item.setFinished(_tmpIsFinished);
        final long _tmpUpdateTs;
        _tmpUpdateTs = _cursor.getLong(_cursorIndexOfUpdateTs);
        _item.setUpdateTs(_tmpUpdateTs);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpTimeCount;
        _tmpTimeCount = _cursor.getInt(_cursorIndexOfTimeCount);
        _item.setTimeCount(_tmpTimeCount);
        final boolean _tmpIsDaily;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDaily);
        _tmpIsDaily = _tmp_1 != 0;
        _item.setDaily(_tmpIsDaily);
        final String _tmpOnlineDate;
        if (_cursor.isNull(_cursorIndexOfOnlineDate)) {
          _tmpOnlineDate = null;
        } else {
          _tmpOnlineDate = _cursor.getString(_cursorIndexOfOnlineDate);
        }
        _item.setOnlineDate(_tmpOnlineDate);
        final boolean _tmpIsCollectionType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollectionType);
        _tmpIsCollectionType = _tmp_2 != 0;
        _item.setCollectionType(_tmpIsCollectionType);
        final int _tmpActivity;
        _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final String _tmpActivityIcon;
        if (_cursor.isNull(_cursorIndexOfActivityIcon)) {
          _tmpActivityIcon = null;
        } else {
          _tmpActivityIcon = _cursor.getString(_cursorIndexOfActivityIcon);
        }
        _item.setActivityIcon(_tmpActivityIcon);
        final float _tmpCurrentProgress;
        _tmpCurrentProgress = _cursor.getFloat(_cursorIndexOfCurrentProgress);
        _item.setCurrentProgress(_tmpCurrentProgress);
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite reads them, since the query sets none.
      return _result;
    } finally {
      // The cursor and the pooled query are released here on every exit, as in every other read
      // method.
      _cursor.close();
      _statement.release();
    }
  }
}
