/*
 * Stores puzzle-piece rows of the db_puzzle table and turns them back into PuzzleDataBean objects
 * through the Room persistence library. The constructor builds the write adapters and reusable
 * DELETE statements once, all bound to a single RoomDatabase. Write methods bind bean fields into
 * those statements by position and run them inside an explicit transaction. Read methods take a
 * pooled query, look up each column index by name, walk the cursor and copy every column into a
 * fresh bean. Every public method first checks that it is not running inside a suspending
 * transaction, and each one frees its statement or cursor in a finally block.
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

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean;

/**
 * Each instance owns its own adapters and shared statements, all tied to the database passed to
 * the constructor; the only static member is the converter list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PuzzleDao_Impl implements PuzzleDao {
  // Database that every adapter, statement and query runs against; it also supplies the begin,
  // mark and end calls that wrap each write.
  private final RoomDatabase __db;

  // Plain insert used by insert(); a key conflict aborts the statement and throws, so the
  // surrounding transaction rolls back.
  private final EntityInsertionAdapter<PuzzleDataBean> __insertionAdapterOfPuzzleDataBean;

  // Replacing insert used by insertOrUpdateImage(); a row that conflicts on a key is deleted and
  // the new values are written in its place.
  private final EntityInsertionAdapter<PuzzleDataBean> __insertionAdapterOfPuzzleDataBean_1;

  // Deletes by id alone, so every other field of the bean passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<PuzzleDataBean> __deletionAdapterOfPuzzleDataBean;

  // Full-row update that is matched on id and writes all thirteen columns.
  private final EntityDeletionOrUpdateAdapter<PuzzleDataBean> __updateAdapterOfPuzzleDataBean;

  // Reusable DELETE statements; each is acquired for one call and released in a finally block so
  // the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIndex;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only creates the adapter and statement objects; no SQL is run here.
  public PuzzleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPuzzleDataBean = new EntityInsertionAdapter<PuzzleDataBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and passes any other id through unchanged. For
        // example, id 0 is written as NULL and id 7 is written as 7.
        return "INSERT OR ABORT INTO `db_puzzle` (`id`,`imageId`,`blocks`,`xCoord`,`yCoord`,`pieceWidth`,`pieceHeight`,`canMove`,`ts`,`imgIndex`,`leftM`,`topM`,`combinationTag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzleDataBean value) {
        // The binding order must match the column list in createQuery: position 1 is id and
        // position 13 is combinationTag.
        stmt.bindLong(1, value.getId());
        // A null imageId is bound as SQL NULL instead of going to bindString.
        if (value.getImageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageId());
        }
        stmt.bindDouble(3, value.getBlocks());
        stmt.bindDouble(4, value.getXCoord());
        stmt.bindDouble(5, value.getYCoord());
        stmt.bindDouble(6, value.getPieceWidth());
        stmt.bindDouble(7, value.getPieceHeight());
        // Booleans are stored as integers, true as 1 and false as 0; the read methods turn any
        // nonzero value back into true.
        stmt.bindLong(8, value.getCanMove() ? 1L : 0L);
        stmt.bindLong(9, value.getTs());
        stmt.bindLong(10, value.getImgIndex());
        stmt.bindDouble(11, value.getLeftM());
        stmt.bindDouble(12, value.getTopM());
        stmt.bindLong(13, value.getCombinationTag());
      }
    };
    this.__insertionAdapterOfPuzzleDataBean_1 = new EntityInsertionAdapter<PuzzleDataBean>(__db) {
      @Override
      public String createQuery() {
        // Same columns and nullif handling as the plain insert; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `db_puzzle` (`id`,`imageId`,`blocks`,`xCoord`,`yCoord`,`pieceWidth`,`pieceHeight`,`canMove`,`ts`,`imgIndex`,`leftM`,`topM`,`combinationTag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzleDataBean value) {
        // Binds exactly as the plain insert adapter does, so both must change together if a column
        // is added.
        stmt.bindLong(1, value.getId());
        if (value.getImageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageId());
        }
        stmt.bindDouble(3, value.getBlocks());
        stmt.bindDouble(4, value.getXCoord());
        stmt.bindDouble(5, value.getYCoord());
        stmt.bindDouble(6, value.getPieceWidth());
        stmt.bindDouble(7, value.getPieceHeight());
        stmt.bindLong(8, value.getCanMove() ? 1L : 0L);
        stmt.bindLong(9, value.getTs());
        stmt.bindLong(10, value.getImgIndex());
        stmt.bindDouble(11, value.getLeftM());
        stmt.bindDouble(12, value.getTopM());
        stmt.bindLong(13, value.getCombinationTag());
      }
    };
    this.__deletionAdapterOfPuzzleDataBean = new EntityDeletionOrUpdateAdapter<PuzzleDataBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound; if no row has that id, nothing is removed and no error is raised.
        return "DELETE FROM `db_puzzle` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzleDataBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPuzzleDataBean = new EntityDeletionOrUpdateAdapter<PuzzleDataBean>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including id, and matches the row on the old id. OR REPLACE lets a
        // unique-constraint clash delete the clashing row rather than fail.
        return "UPDATE OR REPLACE `db_puzzle` SET `id` = ?,`imageId` = ?,`blocks` = ?,`xCoord` = ?,`yCoord` = ?,`pieceWidth` = ?,`pieceHeight` = ?,`canMove` = ?,`ts` = ?,`imgIndex` = ?,`leftM` = ?,`topM` = ?,`combinationTag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzleDataBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getImageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageId());
        }
        stmt.bindDouble(3, value.getBlocks());
        stmt.bindDouble(4, value.getXCoord());
        stmt.bindDouble(5, value.getYCoord());
        stmt.bindDouble(6, value.getPieceWidth());
        stmt.bindDouble(7, value.getPieceHeight());
        stmt.bindLong(8, value.getCanMove() ? 1L : 0L);
        stmt.bindLong(9, value.getTs());
        stmt.bindLong(10, value.getImgIndex());
        stmt.bindDouble(11, value.getLeftM());
        stmt.bindDouble(12, value.getTopM());
        stmt.bindLong(13, value.getCombinationTag());
        // Parameter 14 feeds the WHERE clause and is the same id as parameter 1, so the row keeps
        // its key. For example, a bean with id 5 runs SET id = 5 … WHERE id = 5.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM db_puzzle";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the rows whose imageId and imgIndex both match.
        final String _query = "DELETE FROM db_puzzle where imageId=? and imgIndex =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on imageId alone, so it removes every row belonging to that image.
        final String _query = "DELETE FROM db_puzzle where imageId=?";
        return _query;
      }
    };
  }

  // No type converters are listed; every field handled here is a primitive, a boolean stored as an
  // integer, or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(PuzzleDataBean... dataBeans) {
    // Throws if called from inside a suspending transaction; every method in this class starts
    // with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans are inserted within one transaction. If any insert aborts on a conflict, the
      // exception skips setTransactionSuccessful and the earlier inserts roll back as well. An
      // empty array commits an empty transaction.
      __insertionAdapterOfPuzzleDataBean.insert(dataBeans);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful has run; any exception before
      // that point leaves the transaction unmarked, so it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateImage(PuzzleDataBean puzzleDataBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single bean is written, replacing any row it conflicts with, so calling this twice with
      // the same id leaves one row holding the latest values.
      __insertionAdapterOfPuzzleDataBean_1.insert(puzzleDataBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PuzzleDataBean... puzzleDataBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count that handleMultiple returns is dropped here; beans whose id has no row are
      // passed over without error.
      __deletionAdapterOfPuzzleDataBean.handleMultiple(puzzleDataBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(PuzzleDataBean... bean) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the sum of rows changed across all beans. For example, three beans of which
      // only two ids exist returns 2.
      _total +=__updateAdapterOfPuzzleDataBean.handleMultiple(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released only after it
    // ends, so it is never handed out while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens in finally, so the statement goes back for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByIndex(final String imageId, final int imgIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIndex.acquire();
    int _argIndex = 1;
    // A null imageId is bound as NULL; because imageId = NULL is never true in SQL, no row is
    // deleted in that case.
    if (imageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageId);
    }
    _argIndex = 2;
    // imgIndex is bound as a long at position 2, matching the second placeholder.
    _stmt.bindLong(_argIndex, imgIndex);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIndex.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String imageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The same null handling as deleteByIndex applies: a null imageId matches no rows.
    if (imageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageId);
    }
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
  public List<String> queryDistinctImageId() {
    // Groups rows by imageId and orders the groups by the highest id in each, newest first. For
    // example, rows (1,a), (2,b), (3,a) give a with max 3 and b with max 2, so the result is [a,
    // b].
    final String _sql = "SELECT distinct imageId FROM db_puzzle group by imageId order by max(id) desc";
    // Zero bind arguments are needed, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than an in-memory copy, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the cursor's row count; an empty table yields an empty list,
      // never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // All rows with a null imageId form one group, which shows up as a single null entry in
        // the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both steps run even if
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PuzzleDataBean> queryPuzzle() {
    // Returns every row with no ORDER BY, so the list order is whatever SQLite produces.
    final String _sql = "SELECT * FROM db_puzzle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
      final int _cursorIndexOfXCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoord");
      final int _cursorIndexOfYCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoord");
      final int _cursorIndexOfPieceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceWidth");
      final int _cursorIndexOfPieceHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceHeight");
      final int _cursorIndexOfCanMove = CursorUtil.getColumnIndexOrThrow(_cursor, "canMove");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfImgIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "imgIndex");
      final int _cursorIndexOfLeftM = CursorUtil.getColumnIndexOrThrow(_cursor, "leftM");
      final int _cursorIndexOfTopM = CursorUtil.getColumnIndexOrThrow(_cursor, "topM");
      final int _cursorIndexOfCombinationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationTag");
      // Each row becomes a new bean, and the list is empty when the table is empty.
      final List<PuzzleDataBean> _result = new ArrayList<PuzzleDataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleDataBean _item;
        _item = new PuzzleDataBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImageId;
        // A stored NULL imageId is kept as null rather than read through getString.
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        _item.setImageId(_tmpImageId);
        final float _tmpBlocks;
        _tmpBlocks = _cursor.getFloat(_cursorIndexOfBlocks);
        _item.setBlocks(_tmpBlocks);
        final float _tmpXCoord;
        _tmpXCoord = _cursor.getFloat(_cursorIndexOfXCoord);
        _item.setXCoord(_tmpXCoord);
        final float _tmpYCoord;
        _tmpYCoord = _cursor.getFloat(_cursorIndexOfYCoord);
        _item.setYCoord(_tmpYCoord);
        final float _tmpPieceWidth;
        _tmpPieceWidth = _cursor.getFloat(_cursorIndexOfPieceWidth);
        _item.setPieceWidth(_tmpPieceWidth);
        final float _tmpPieceHeight;
        _tmpPieceHeight = _cursor.getFloat(_cursorIndexOfPieceHeight);
        _item.setPieceHeight(_tmpPieceHeight);
        final boolean _tmpCanMove;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanMove);
        // Any nonzero stored value reads as true, for example 1 gives true and 0 gives false.
        _tmpCanMove = _tmp != 0;
        _item.setCanMove(_tmpCanMove);
        final long _tmpTs;
        // ts is read as a long, matching its bindLong on write.
        _tmpTs = _cursor.getLong(_cursorIndexOfTs);
        _item.setTs(_tmpTs);
        final int _tmpImgIndex;
        _tmpImgIndex = _cursor.getInt(_cursorIndexOfImgIndex);
        _item.setImgIndex(_tmpImgIndex);
        final float _tmpLeftM;
        _tmpLeftM = _cursor.getFloat(_cursorIndexOfLeftM);
        _item.setLeftM(_tmpLeftM);
        final float _tmpTopM;
        _tmpTopM = _cursor.getFloat(_cursorIndexOfTopM);
        _item.setTopM(_tmpTopM);
        final int _tmpCombinationTag;
        _tmpCombinationTag = _cursor.getInt(_cursorIndexOfCombinationTag);
        _item.setCombinationTag(_tmpCombinationTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PuzzleDataBean queryPuzzle(final String imageId, final int imgIndex) {
    // There is no ORDER BY or LIMIT here; if several rows match, only the first one the cursor
    // yields is used.
    final String _sql = "SELECT * FROM db_puzzle where imageId=? and imgIndex=?";
    // The pooled query is sized for two bind arguments, imageId and imgIndex.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (imageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, imgIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
      final int _cursorIndexOfXCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoord");
      final int _cursorIndexOfYCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoord");
      final int _cursorIndexOfPieceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceWidth");
      final int _cursorIndexOfPieceHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceHeight");
      final int _cursorIndexOfCanMove = CursorUtil.getColumnIndexOrThrow(_cursor, "canMove");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfImgIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "imgIndex");
      final int _cursorIndexOfLeftM = CursorUtil.getColumnIndexOrThrow(_cursor, "leftM");
      final int _cursorIndexOfTopM = CursorUtil.getColumnIndexOrThrow(_cursor, "topM");
      final int _cursorIndexOfCombinationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationTag");
      final PuzzleDataBean _result;
      // Only the first row is read, and any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new PuzzleDataBean();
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
        final float _tmpBlocks;
        _tmpBlocks = _cursor.getFloat(_cursorIndexOfBlocks);
        _result.setBlocks(_tmpBlocks);
        final float _tmpXCoord;
        _tmpXCoord = _cursor.getFloat(_cursorIndexOfXCoord);
        _result.setXCoord(_tmpXCoord);
        final float _tmpYCoord;
        _tmpYCoord = _cursor.getFloat(_cursorIndexOfYCoord);
        _result.setYCoord(_tmpYCoord);
        final float _tmpPieceWidth;
        _tmpPieceWidth = _cursor.getFloat(_cursorIndexOfPieceWidth);
        _result.setPieceWidth(_tmpPieceWidth);
        final float _tmpPieceHeight;
        _tmpPieceHeight = _cursor.getFloat(_cursorIndexOfPieceHeight);
        _result.setPieceHeight(_tmpPieceHeight);
        final boolean _tmpCanMove;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanMove);
        _tmpCanMove = _tmp != 0;
        _result.setCanMove(_tmpCanMove);
        final long _tmpTs;
        _tmpTs = _cursor.getLong(_cursorIndexOfTs);
        _result.setTs(_tmpTs);
        final int _tmpImgIndex;
        _tmpImgIndex = _cursor.getInt(_cursorIndexOfImgIndex);
        _result.setImgIndex(_tmpImgIndex);
        final float _tmpLeftM;
        _tmpLeftM = _cursor.getFloat(_cursorIndexOfLeftM);
        _result.setLeftM(_tmpLeftM);
        final float _tmpTopM;
        _tmpTopM = _cursor.getFloat(_cursorIndexOfTopM);
        _result.setTopM(_tmpTopM);
        final int _tmpCombinationTag;
        _tmpCombinationTag = _cursor.getInt(_cursorIndexOfCombinationTag);
        _result.setCombinationTag(_tmpCombinationTag);
      } else {
        // null is returned when no row matches, including when imageId is null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PuzzleDataBean> queryPuzzleAsc(final String imageId) {
    // Rows come back in ascending id order. For example, ids 9, 3 and 5 for the same image return
    // as 3, 5, 9.
    final String _sql = "SELECT * FROM db_puzzle where imageId=? order by id asc";
    // The pooled query is sized for the single imageId argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
      final int _cursorIndexOfXCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoord");
      final int _cursorIndexOfYCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoord");
      final int _cursorIndexOfPieceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceWidth");
      final int _cursorIndexOfPieceHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceHeight");
      final int _cursorIndexOfCanMove = CursorUtil.getColumnIndexOrThrow(_cursor, "canMove");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfImgIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "imgIndex");
      final int _cursorIndexOfLeftM = CursorUtil.getColumnIndexOrThrow(_cursor, "leftM");
      final int _cursorIndexOfTopM = CursorUtil.getColumnIndexOrThrow(_cursor, "topM");
      final int _cursorIndexOfCombinationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationTag");
      final List<PuzzleDataBean> _result = new ArrayList<PuzzleDataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleDataBean _item;
        _item = new PuzzleDataBean();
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
        final float _tmpBlocks;
        _tmpBlocks = _cursor.getFloat(_cursorIndexOfBlocks);
        _item.setBlocks(_tmpBlocks);
        final float _tmpXCoord;
        _tmpXCoord = _cursor.getFloat(_cursorIndexOfXCoord);
        _item.setXCoord(_tmpXCoord);
        final float _tmpYCoord;
        _tmpYCoord = _cursor.getFloat(_cursorIndexOfYCoord);
        _item.setYCoord(_tmpYCoord);
        final float _tmpPieceWidth;
        _tmpPieceWidth = _cursor.getFloat(_cursorIndexOfPieceWidth);
        _item.setPieceWidth(_tmpPieceWidth);
        final float _tmpPieceHeight;
        _tmpPieceHeight = _cursor.getFloat(_cursorIndexOfPieceHeight);
        _item.setPieceHeight(_tmpPieceHeight);
        final boolean _tmpCanMove;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanMove);
        _tmpCanMove = _tmp != 0;
        _item.setCanMove(_tmpCanMove);
        final long _tmpTs;
        _tmpTs = _cursor.getLong(_cursorIndexOfTs);
        _item.setTs(_tmpTs);
        final int _tmpImgIndex;
        _tmpImgIndex = _cursor.getInt(_cursorIndexOfImgIndex);
        _item.setImgIndex(_tmpImgIndex);
        final float _tmpLeftM;
        _tmpLeftM = _cursor.getFloat(_cursorIndexOfLeftM);
        _item.setLeftM(_tmpLeftM);
        final float _tmpTopM;
        _tmpTopM = _cursor.getFloat(_cursorIndexOfTopM);
        _item.setTopM(_tmpTopM);
        final int _tmpCombinationTag;
        _tmpCombinationTag = _cursor.getInt(_cursorIndexOfCombinationTag);
        _item.setCombinationTag(_tmpCombinationTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PuzzleDataBean> queryPuzzle(final String imageId) {
    // Same filter as queryPuzzleAsc but with no ORDER BY, so the row order is not fixed.
    final String _sql = "SELECT * FROM db_puzzle where imageId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "blocks");
      final int _cursorIndexOfXCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "xCoord");
      final int _cursorIndexOfYCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "yCoord");
      final int _cursorIndexOfPieceWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceWidth");
      final int _cursorIndexOfPieceHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceHeight");
      final int _cursorIndexOfCanMove = CursorUtil.getColumnIndexOrThrow(_cursor, "canMove");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfImgIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "imgIndex");
      final int _cursorIndexOfLeftM = CursorUtil.getColumnIndexOrThrow(_cursor, "leftM");
      final int _cursorIndexOfTopM = CursorUtil.getColumnIndexOrThrow(_cursor, "topM");
      final int _cursorIndexOfCombinationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "combinationTag");
      // The list is empty rather than null when no row matches.
      final List<PuzzleDataBean> _result = new ArrayList<PuzzleDataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleDataBean _item;
        _item = new PuzzleDataBean();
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
        final float _tmpBlocks;
        _tmpBlocks = _cursor.getFloat(_cursorIndexOfBlocks);
        _item.setBlocks(_tmpBlocks);
        final float _tmpXCoord;
        _tmpXCoord = _cursor.getFloat(_cursorIndexOfXCoord);
        _item.setXCoord(_tmpXCoord);
        final float _tmpYCoord;
        _tmpYCoord = _cursor.getFloat(_cursorIndexOfYCoord);
        _item.setYCoord(_tmpYCoord);
        final float _tmpPieceWidth;
        _tmpPieceWidth = _cursor.getFloat(_cursorIndexOfPieceWidth);
        _item.setPieceWidth(_tmpPieceWidth);
        final float _tmpPieceHeight;
        _tmpPieceHeight = _cursor.getFloat(_cursorIndexOfPieceHeight);
        _item.setPieceHeight(_tmpPieceHeight);
        final boolean _tmpCanMove;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanMove);
        _tmpCanMove = _tmp != 0;
        _item.setCanMove(_tmpCanMove);
        final long _tmpTs;
        _tmpTs = _cursor.getLong(_cursorIndexOfTs);
        _item.setTs(_tmpTs);
        final int _tmpImgIndex;
        _tmpImgIndex = _cursor.getInt(_cursorIndexOfImgIndex);
        _item.setImgIndex(_tmpImgIndex);
        final float _tmpLeftM;
        _tmpLeftM = _cursor.getFloat(_cursorIndexOfLeftM);
        _item.setLeftM(_tmpLeftM);
        final float _tmpTopM;
        _tmpTopM = _cursor.getFloat(_cursorIndexOfTopM);
        _item.setTopM(_tmpTopM);
        final int _tmpCombinationTag;
        _tmpCombinationTag = _cursor.getInt(_cursorIndexOfCombinationTag);
        _item.setCombinationTag(_tmpCombinationTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getPuzzleCount(final String imageId) {
    // Counts the rows for one image; a null imageId counts 0 because imageId = NULL never matches.
    final String _sql = "SELECT COUNT(*) FROM db_puzzle where imageId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the 0 fallback only applies if the cursor comes
      // back empty.
      if(_cursor.moveToFirst()) {
        // Column 0 is the count itself, read as an int.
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
}
