/*
 * Stores and queries finished match-game results in the SQLite table db_match_game_result through
 * Room, mapping each MatchGameResultBean to six columns. The constructor builds three reusable
 * statement helpers, one each for insert, update and delete-all, and all of them share the one
 * RoomDatabase handle. The write methods wrap each batch in a transaction. The read methods bind
 * their arguments into a pooled RoomSQLiteQuery, run it through DBUtil and release the cursor and
 * statement in finally blocks. The statistics methods filter by level, win flag, half-way-quit
 * flag, or a calendar year and month taken from the epoch-seconds dateTs column.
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

import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.MatchGameResultBean;

/**
 * Each public method is self-contained: it opens and closes its own cursor or transaction, so
 * callers need no setup order beyond passing in an open RoomDatabase.
 */
public final class MatchGameResultDao_Impl implements MatchGameResultDao {

    /**
     * Database handle used for every query and transaction, and passed to each statement helper so
     * they compile against the same connection.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT statement for one or more beans; insert() runs it inside a
     * transaction.
     */
    private final EntityInsertionAdapter<MatchGameResultBean> __insertionAdapterOfMatchGameResultBean;

    /**
     * Builds and binds the UPDATE-by-id statement; handleMultiple runs it once per bean and sums
     * the changed-row counts.
     */
    private final EntityDeletionOrUpdateAdapter<MatchGameResultBean> __updateAdapterOfMatchGameResultBean;

    /**
     * Pooled DELETE statement, acquired and released around each deleteAll() call instead of being
     * recompiled each time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public MatchGameResultDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The column order in the INSERT text must match the bind indices 1 to 6 below, or values
        // land in the wrong columns.
        this.__insertionAdapterOfMatchGameResultBean =
                new EntityInsertionAdapter<MatchGameResultBean>(__db) {
                    @Override
                    public String createQuery() {
                        // nullif(?, 0) turns a bound id of 0 into NULL, so an unsaved bean with
                        // the default id 0 does not insert a literal 0 key. OR ABORT makes a
                        // conflicting row fail the statement with an exception instead of
                        // replacing the existing row.
                        return "INSERT OR ABORT INTO `db_match_game_result` (`id`,`duration`,`level`,`isVictory`,`isHalfWayQuit`,`dateTs`) VALUES (nullif(?, 0),?,?,?,?,?)";
                    }

                    @Override
                    public void bind(final SupportSQLiteStatement statement,
                                     final MatchGameResultBean value) {
                        // getId() binds to the nullif placeholder, so only a non-zero id reaches
                        // the table as a value.
                        statement.bindLong(1, value.getId());
                        statement.bindLong(2, value.getDuration());
                        statement.bindLong(3, value.getLevel());
                        // SQLite has no boolean type, so both flags are stored as 1 for true and 0
                        // for false; the readers below turn any non-zero value back into true.
                        final int _tmp;
                        _tmp = value.isVictory() ? 1 : 0;
                        statement.bindLong(4, _tmp);
                        final int _tmp_1;
                        _tmp_1 = value.isHalfWayQuit() ? 1 : 0;
                        statement.bindLong(5, _tmp_1);
                        statement.bindLong(6, value.getDateTs());
                    }
                };
        // The update binds the same id twice: index 1 sets the id column and index 7 selects the
        // row. Because both come from the same getId() call, an update can never move a row to a
        // new key.
        this.__updateAdapterOfMatchGameResultBean =
                new EntityDeletionOrUpdateAdapter<MatchGameResultBean>(__db) {
                    @Override
                    public String createQuery() {
                        // OR REPLACE means that if the new values collide with a unique constraint
                        // on another row, SQLite deletes that row instead of failing.
                        return "UPDATE OR REPLACE `db_match_game_result` SET `id` = ?,`duration` = ?,`level` = ?,`isVictory` = ?,`isHalfWayQuit` = ?,`dateTs` = ? WHERE `id` = ?";
                    }

                    @Override
                    public void bind(final SupportSQLiteStatement statement,
                                     final MatchGameResultBean value) {
                        statement.bindLong(1, value.getId());
                        statement.bindLong(2, value.getDuration());
                        statement.bindLong(3, value.getLevel());
                        final int _tmp;
                        _tmp = value.isVictory() ? 1 : 0;
                        statement.bindLong(4, _tmp);
                        final int _tmp_1;
                        _tmp_1 = value.isHalfWayQuit() ? 1 : 0;
                        statement.bindLong(5, _tmp_1);
                        statement.bindLong(6, value.getDateTs());
                        // The seventh placeholder is the WHERE id = ? key. A bean whose id matches
                        // no row updates nothing and adds 0 to the count.
                        statement.bindLong(7, value.getId());
                    }
                };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // An unconditional DELETE clears every stored result.
                final String _query = "DELETE FROM db_match_game_result";
                return _query;
            }
        };
    }

    @Override
    public void insert(final MatchGameResultBean... beans) {
        // Room rejects this blocking call when it is made from inside a coroutine-style suspending
        // transaction; each method below makes the same check before touching the database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMatchGameResultBean.insert(beans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final MatchGameResultBean... beans) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfMatchGameResultBean.handleMultiple(beans);
            __db.setTransactionSuccessful();
            // The return value is computed before the finally block runs; endTransaction then
            // commits because setTransactionSuccessful was already called.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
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
    public int getHighLevelCount() {
        final String _sql = "SELECT COUNT(*) FROM db_match_game_result where level>=3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _result;
            // COUNT(*) always yields exactly one row, so the else branch is a fallback that
            // returns 0 rather than a case reached on an empty table, where the count itself is 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing the query returns it to Room's shared pool, so it must not be used after
            // this line.
            _statement.release();
        }
    }

    @Override
    public List<MatchGameResultBean> getResult() {
        final String _sql = "SELECT * FROM db_match_game_result";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up once by name before the loop, so SELECT * still works
            // if the table's column order differs; a missing column throws instead of reading the
            // wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfIsVictory = CursorUtil.getColumnIndexOrThrow(_cursor, "isVictory");
            final int _cursorIndexOfIsHalfWayQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "isHalfWayQuit");
            final int _cursorIndexOfDateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTs");
            // The list is presized to the cursor's row count, so adding rows in the loop does not
            // grow it.
            final List<MatchGameResultBean> _result = new ArrayList<MatchGameResultBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MatchGameResultBean _item;
                _item = new MatchGameResultBean();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _item.setLevel(_tmpLevel);
                final boolean _tmpIsVictory;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsVictory);
                // Any non-zero stored value reads as true, the reverse of the 1/0 written by the
                // insert and update adapters.
                _tmpIsVictory = _tmp != 0;
                _item.setVictory(_tmpIsVictory);
                final boolean _tmpIsHalfWayQuit;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsHalfWayQuit);
                _tmpIsHalfWayQuit = _tmp_1 != 0;
                _item.setHalfWayQuit(_tmpIsHalfWayQuit);
                final long _tmpDateTs;
                // dateTs is read with getLong because it holds epoch seconds, which can exceed the
                // int range used for the other columns.
                _tmpDateTs = _cursor.getLong(_cursorIndexOfDateTs);
                _item.setDateTs(_tmpDateTs);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MatchGameResultBean> getResultList(final int level) {
        final String _sql = "SELECT * FROM db_match_game_result where  level=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, level);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfIsVictory = CursorUtil.getColumnIndexOrThrow(_cursor, "isVictory");
            final int _cursorIndexOfIsHalfWayQuit = CursorUtil.getColumnIndexOrThrow(_cursor, "isHalfWayQuit");
            final int _cursorIndexOfDateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTs");
            final List<MatchGameResultBean> _result = new ArrayList<MatchGameResultBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MatchGameResultBean _item;
                _item = new MatchGameResultBean();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _item.setLevel(_tmpLevel);
                final boolean _tmpIsVictory;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsVictory);
                _tmpIsVictory = _tmp != 0;
                _item.setVictory(_tmpIsVictory);
                final boolean _tmpIsHalfWayQuit;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsHalfWayQuit);
                _tmpIsHalfWayQuit = _tmp_1 != 0;
                _item.setHalfWayQuit(_tmpIsHalfWayQuit);
                final long _tmpDateTs;
                _tmpDateTs = _cursor.getLong(_cursorIndexOfDateTs);
                _item.setDateTs(_tmpDateTs);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getBestTime(final int level) {
        final String _sql = "SELECT MIN(duration) FROM db_match_game_result where level=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, level);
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
    public int getCount() {
        final String _sql = "SELECT COUNT(*) FROM db_match_game_result";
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

    @Override
    public int getCount(final int level) {
        final String _sql = "SELECT COUNT(*) FROM db_match_game_result where level=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, level);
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
    public int getResultCount(final boolean victory) {
        final String _sql = "SELECT COUNT(*) FROM db_match_game_result where isVictory=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = victory ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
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
    public int getResultCountLevel(final boolean victory, final int level) {
        final String _sql = "SELECT COUNT(*) FROM db_match_game_result where isVictory=? and level=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final int _tmp;
        _tmp = victory ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _statement.bindLong(_argIndex, level);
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
    public int getQuitCount(final boolean halfWayQuit) {
        final String _sql = "SELECT COUNT(*) FROM db_match_game_result where isHalfWayQuit=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = halfWayQuit ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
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
    public String getRatio(final boolean victory) {
        // The * 1.0 forces floating-point division; without it SQLite would divide integers, and 3
        // / 4 would give 0.
        final String _sql = "SELECT (SUM(CASE WHEN isVictory =? THEN 1 ELSE 0 END) * 1.0 / COUNT(*)) * 100.0 AS percentage FROM db_match_game_result";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = victory ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // On an empty table COUNT(*) is 0 and SQLite returns NULL for division by zero, so
                // this method returns null rather than a number; callers must handle that.
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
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
    public String getRatio(final boolean victory, final int level) {
        final String _sql = "SELECT (SUM(CASE WHEN isVictory =? THEN 1 ELSE 0 END) * 1.0 / COUNT(*)) * 100.0 AS percentage FROM db_match_game_result where level=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final int _tmp;
        _tmp = victory ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _statement.bindLong(_argIndex, level);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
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
    public int getResultCountHigh(final String year, final String month) {
        final String _sql = "SELECT COUNT(*) FROM db_match_game_result WHERE strftime('%Y', datetime(dateTs, 'unixepoch')) = ? AND strftime('%m', datetime(dateTs, 'unixepoch')) = ? AND level>=3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null year or month binds SQL NULL, and NULL = NULL is never true, so a null argument
        // makes the count 0 rather than dropping that filter.
        if (year == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, year);
        }
        _argIndex = 2;
        if (month == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, month);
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
    public int getResultCountQuit(final boolean halfWayQuit, final String year, final String month) {
        final String _sql = "SELECT COUNT(*) FROM db_match_game_result WHERE strftime('%Y', datetime(dateTs, 'unixepoch')) = ? AND strftime('%m', datetime(dateTs, 'unixepoch')) = ? AND isHalfWayQuit=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (year == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, year);
        }
        _argIndex = 2;
        if (month == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, month);
        }
        _argIndex = 3;
        final int _tmp;
        _tmp = halfWayQuit ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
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
    public int getResultCount(final boolean victory, final String year, final String month) {
        final String _sql = "SELECT COUNT(*) FROM db_match_game_result WHERE strftime('%Y', datetime(dateTs, 'unixepoch')) = ? AND strftime('%m', datetime(dateTs, 'unixepoch')) = ? AND isVictory=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (year == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, year);
        }
        _argIndex = 2;
        if (month == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, month);
        }
        _argIndex = 3;
        final int _tmp;
        _tmp = victory ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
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
    public int getResultCount(final boolean victory, final int level, final String year,
                              final String month) {
        final String _sql = "SELECT COUNT(*) FROM db_match_game_result WHERE strftime('%Y', datetime(dateTs, 'unixepoch')) = ? AND strftime('%m', datetime(dateTs, 'unixepoch')) = ? AND isVictory=? AND level=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (year == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, year);
        }
        _argIndex = 2;
        if (month == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, month);
        }
        _argIndex = 3;
        final int _tmp;
        _tmp = victory ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        _statement.bindLong(_argIndex, level);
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
    public int getResultCount(final int level, final String year, final String month) {
        final String _sql = "SELECT COUNT(*) FROM db_match_game_result WHERE strftime('%Y', datetime(dateTs, 'unixepoch')) = ? AND strftime('%m', datetime(dateTs, 'unixepoch')) = ? AND level=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (year == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, year);
        }
        _argIndex = 2;
        if (month == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, month);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, level);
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
    public int getResultCount(final String year, final String month) {
        final String _sql = "SELECT COUNT(*) FROM db_match_game_result WHERE strftime('%Y', datetime(dateTs, 'unixepoch')) = ? AND strftime('%m', datetime(dateTs, 'unixepoch')) = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (year == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, year);
        }
        _argIndex = 2;
        if (month == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, month);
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

    /**
     * Reports that this implementation needs no Room type converters, since every column maps to a
     * primitive int, long or boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
