/*
 * Builds and opens the app's SQLite database through Room. createOpenHelper wraps a RoomOpenHelper
 * delegate and passes it to the configured open-helper factory; the delegate creates, drops and
 * checks the nine tables. On open, the delegate stores the database handle, starts invalidation
 * tracking and forwards the event to any registered callbacks. clearAllTables empties every table
 * in one transaction, then checkpoints and vacuums. Each DAO accessor builds one DAO bound to this
 * database on first use and caches it in a volatile field under double-checked locking.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached PuzzleDao, null until puzzleDao() first runs. It is volatile so a thread that reads it
  // outside the lock in the accessor sees a fully built instance.
  private volatile PuzzleDao _puzzleDao;

  // Filled on first call of userJigsawProgressDao(), then reused for the life of this database
  // object.
  private volatile UserJigsawProgressDao _userJigsawProgressDao;

  // Filled on first call of createImageDao(), which returns this cached instance afterwards rather
  // than making a new one.
  private volatile CreateImageDao _createImageDao;

  // Filled on first call of dailyStampDao().
  private volatile DailyStampDao _dailyStampDao;

  // Filled by the accessor collectionDao(), whose name differs from the field's.
  private volatile UserCollectionDao _userCollectionDao;

  // Filled by the accessor createMatchGameResultDao(), whose name differs from the field's.
  private volatile MatchGameResultDao _matchGameResultDao;

  // Filled on first call of userSignDao(); it serves the db_user_login_and_sign table.
  private volatile UserSignDao _userSignDao;

  // Filled on first call of favoriteImageDao().
  private volatile FavoriteImageDao _favoriteImageDao;

  // Filled on first call of diffLevelDao().
  private volatile DiffLevelDao _diffLevelDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 13. RoomOpenHelper compares that number with the version
    // stored in the file to decide between creating the tables and running migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In this table `blocks` is REAL, while db_user_jigsaw_progress declares its own `blocks`
        // as INTEGER. Each table is checked only against its own expected column types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_puzzle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageId` TEXT NOT NULL, `blocks` REAL NOT NULL, `xCoord` REAL NOT NULL, `yCoord` REAL NOT NULL, `pieceWidth` REAL NOT NULL, `pieceHeight` REAL NOT NULL, `canMove` INTEGER NOT NULL, `ts` INTEGER NOT NULL, `imgIndex` INTEGER NOT NULL, `leftM` REAL NOT NULL, `topM` REAL NOT NULL, `combinationTag` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_user_jigsaw_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageId` TEXT NOT NULL, `blocks` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `isFinished` INTEGER NOT NULL, `updateTs` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `timeCount` INTEGER NOT NULL, `isDaily` INTEGER NOT NULL, `onlineDate` TEXT NOT NULL, `isCollectionType` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `activityIcon` TEXT NOT NULL, `currentProgress` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_create_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageId` TEXT NOT NULL, `createTs` INTEGER NOT NULL, `path` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_daily_stamp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_user_collection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `collectionId` TEXT NOT NULL, `key` TEXT NOT NULL, `resource` TEXT NOT NULL, `online_date` TEXT NOT NULL, `cost` INTEGER NOT NULL, `name` TEXT NOT NULL, `images` TEXT NOT NULL, `updateTs` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_match_game_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `duration` INTEGER NOT NULL, `level` INTEGER NOT NULL, `isVictory` INTEGER NOT NULL, `isHalfWayQuit` INTEGER NOT NULL, `dateTs` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_user_login_and_sign` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayString` TEXT NOT NULL, `isSigned` INTEGER NOT NULL, `isOverdue` INTEGER NOT NULL)");
        // The key is a TEXT column rather than an autoincrement integer, so every row needs a
        // caller-supplied id. Inserting a second row with an existing id breaks the primary key
        // constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_image` (`id` TEXT NOT NULL, `createTs` INTEGER NOT NULL, `thumb` TEXT NOT NULL, `resource` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This table also uses a caller-supplied TEXT id as its key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_diff_level` (`id` TEXT NOT NULL, `zipResource` TEXT NOT NULL, `collectionId` TEXT NOT NULL, `level` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, `finishTs` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table, which holds the schema identity hash. dropAllTables never
        // drops it, so it survives destructive migrations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash literal is the same as the first string passed to RoomOpenHelper at the
        // end of this delegate. When the database opens, the helper compares the two and fails on
        // a mismatch, so they must change together. INSERT OR REPLACE overwrites the one row on
        // reruns instead of adding a second.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4fa651f1aabacc9351cfebf262487cce')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `db_puzzle`");
        _db.execSQL("DROP TABLE IF EXISTS `db_user_jigsaw_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `db_create_image`");
        _db.execSQL("DROP TABLE IF EXISTS `db_daily_stamp`");
        _db.execSQL("DROP TABLE IF EXISTS `db_user_collection`");
        _db.execSQL("DROP TABLE IF EXISTS `db_match_game_result`");
        _db.execSQL("DROP TABLE IF EXISTS `db_user_login_and_sign`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_image`");
        _db.execSQL("DROP TABLE IF EXISTS `db_diff_level`");
        // mCallbacks stays null when the builder added no callbacks, so the guard skips
        // notification. Callbacks are told of the destructive migration only after every drop has
        // run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle must be stored before tracker setup and before the callbacks run, so work
        // started from an onOpen callback finds an open database.
        mDatabase = _db;
        // Prepares invalidation tracking on this connection for the tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks are notified in registration order, after tracking is ready.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Called before migrations run. It removes any FTS sync triggers in the file. None of the
        // tables created here is an FTS table, so it only has work to do if such triggers already
        // exist.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity, 13, equals the number of columns in db_puzzle.
        final HashMap<String, TableInfo.Column> _columnsDbPuzzle = new HashMap<String, TableInfo.Column>(13);
        // The Column arguments are: name, declared SQL type, not-null flag, position in the
        // primary key (1 for the single key column, 0 for the rest), default value (none) and
        // origin.
        _columnsDbPuzzle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPuzzle.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPuzzle.put("blocks", new TableInfo.Column("blocks", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPuzzle.put("xCoord", new TableInfo.Column("xCoord", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPuzzle.put("yCoord", new TableInfo.Column("yCoord", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPuzzle.put("pieceWidth", new TableInfo.Column("pieceWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPuzzle.put("pieceHeight", new TableInfo.Column("pieceHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPuzzle.put("canMove", new TableInfo.Column("canMove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPuzzle.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPuzzle.put("imgIndex", new TableInfo.Column("imgIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPuzzle.put("leftM", new TableInfo.Column("leftM", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPuzzle.put("topM", new TableInfo.Column("topM", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPuzzle.put("combinationTag", new TableInfo.Column("combinationTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, and TableInfo equality compares foreign keys and indices too. An
        // index added to the CREATE statement without being listed here would therefore fail
        // validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbPuzzle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbPuzzle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbPuzzle = new TableInfo("db_puzzle", _columnsDbPuzzle, _foreignKeysDbPuzzle, _indicesDbPuzzle);
        // Reads the live table's columns, keys and indices from the open database. A table missing
        // from the file yields a description with no columns, which never equals the expected one.
        final TableInfo _existingDbPuzzle = TableInfo.read(_db, "db_puzzle");
        // For example, if the file's db_puzzle lacked combinationTag, the live map would have 12
        // columns against the expected 13, equality would fail, and validation would stop here.
        if (!_infoDbPuzzle.equals(_existingDbPuzzle)) {
          // The message names the table and the entity class mapped to it, then prints the
          // expected and found descriptions one after the other for comparison.
          return new RoomOpenHelper.ValidationResult(false, "db_puzzle(jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean).\n"
                  + " Expected:\n" + _infoDbPuzzle + "\n"
                  + " Found:\n" + _existingDbPuzzle);
        }
        // Fourteen columns. Here `blocks` is INTEGER, unlike db_puzzle, and must stay INTEGER in
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDbUserJigsawProgress = new HashMap<String, TableInfo.Column>(14);
        _columnsDbUserJigsawProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserJigsawProgress.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserJigsawProgress.put("blocks", new TableInfo.Column("blocks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserJigsawProgress.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserJigsawProgress.put("isFinished", new TableInfo.Column("isFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserJigsawProgress.put("updateTs", new TableInfo.Column("updateTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserJigsawProgress.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserJigsawProgress.put("timeCount", new TableInfo.Column("timeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserJigsawProgress.put("isDaily", new TableInfo.Column("isDaily", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserJigsawProgress.put("onlineDate", new TableInfo.Column("onlineDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserJigsawProgress.put("isCollectionType", new TableInfo.Column("isCollectionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserJigsawProgress.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserJigsawProgress.put("activityIcon", new TableInfo.Column("activityIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // currentProgress is the only REAL column in this table; changing its type on either side
        // alone fails validation.
        _columnsDbUserJigsawProgress.put("currentProgress", new TableInfo.Column("currentProgress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbUserJigsawProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbUserJigsawProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbUserJigsawProgress = new TableInfo("db_user_jigsaw_progress", _columnsDbUserJigsawProgress, _foreignKeysDbUserJigsawProgress, _indicesDbUserJigsawProgress);
        final TableInfo _existingDbUserJigsawProgress = TableInfo.read(_db, "db_user_jigsaw_progress");
        if (!_infoDbUserJigsawProgress.equals(_existingDbUserJigsawProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "db_user_jigsaw_progress(jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean).\n"
                  + " Expected:\n" + _infoDbUserJigsawProgress + "\n"
                  + " Found:\n" + _existingDbUserJigsawProgress);
        }
        // Six columns, all not-null, with an autoincrement integer key.
        final HashMap<String, TableInfo.Column> _columnsDbCreateImage = new HashMap<String, TableInfo.Column>(6);
        _columnsDbCreateImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbCreateImage.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbCreateImage.put("createTs", new TableInfo.Column("createTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbCreateImage.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbCreateImage.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbCreateImage.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbCreateImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbCreateImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbCreateImage = new TableInfo("db_create_image", _columnsDbCreateImage, _foreignKeysDbCreateImage, _indicesDbCreateImage);
        final TableInfo _existingDbCreateImage = TableInfo.read(_db, "db_create_image");
        if (!_infoDbCreateImage.equals(_existingDbCreateImage)) {
          return new RoomOpenHelper.ValidationResult(false, "db_create_image(jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.CreateImageBean).\n"
                  + " Expected:\n" + _infoDbCreateImage + "\n"
                  + " Found:\n" + _existingDbCreateImage);
        }
        // The smallest table, with just the key and a not-null TEXT date.
        final HashMap<String, TableInfo.Column> _columnsDbDailyStamp = new HashMap<String, TableInfo.Column>(2);
        _columnsDbDailyStamp.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbDailyStamp.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbDailyStamp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbDailyStamp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbDailyStamp = new TableInfo("db_daily_stamp", _columnsDbDailyStamp, _foreignKeysDbDailyStamp, _indicesDbDailyStamp);
        final TableInfo _existingDbDailyStamp = TableInfo.read(_db, "db_daily_stamp");
        if (!_infoDbDailyStamp.equals(_existingDbDailyStamp)) {
          return new RoomOpenHelper.ValidationResult(false, "db_daily_stamp(jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.DailyStampBean).\n"
                  + " Expected:\n" + _infoDbDailyStamp + "\n"
                  + " Found:\n" + _existingDbDailyStamp);
        }
        // Nine columns, checked the same way as the tables above.
        final HashMap<String, TableInfo.Column> _columnsDbUserCollection = new HashMap<String, TableInfo.Column>(9);
        _columnsDbUserCollection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserCollection.put("collectionId", new TableInfo.Column("collectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column is called key; the CREATE statement backquotes every column name, so that
        // spelling is used as given.
        _columnsDbUserCollection.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserCollection.put("resource", new TableInfo.Column("resource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This column is spelled online_date, while db_user_jigsaw_progress uses onlineDate. Names
        // must match the CREATE statement character for character.
        _columnsDbUserCollection.put("online_date", new TableInfo.Column("online_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserCollection.put("cost", new TableInfo.Column("cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserCollection.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserCollection.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserCollection.put("updateTs", new TableInfo.Column("updateTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbUserCollection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbUserCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbUserCollection = new TableInfo("db_user_collection", _columnsDbUserCollection, _foreignKeysDbUserCollection, _indicesDbUserCollection);
        final TableInfo _existingDbUserCollection = TableInfo.read(_db, "db_user_collection");
        if (!_infoDbUserCollection.equals(_existingDbUserCollection)) {
          return new RoomOpenHelper.ValidationResult(false, "db_user_collection(jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserCollectionBean).\n"
                  + " Expected:\n" + _infoDbUserCollection + "\n"
                  + " Found:\n" + _existingDbUserCollection);
        }
        // Six integer columns. The is-prefixed flags are stored as INTEGER because SQLite has no
        // separate boolean type.
        final HashMap<String, TableInfo.Column> _columnsDbMatchGameResult = new HashMap<String, TableInfo.Column>(6);
        _columnsDbMatchGameResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbMatchGameResult.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbMatchGameResult.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbMatchGameResult.put("isVictory", new TableInfo.Column("isVictory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbMatchGameResult.put("isHalfWayQuit", new TableInfo.Column("isHalfWayQuit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbMatchGameResult.put("dateTs", new TableInfo.Column("dateTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbMatchGameResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbMatchGameResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbMatchGameResult = new TableInfo("db_match_game_result", _columnsDbMatchGameResult, _foreignKeysDbMatchGameResult, _indicesDbMatchGameResult);
        final TableInfo _existingDbMatchGameResult = TableInfo.read(_db, "db_match_game_result");
        if (!_infoDbMatchGameResult.equals(_existingDbMatchGameResult)) {
          return new RoomOpenHelper.ValidationResult(false, "db_match_game_result(jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.MatchGameResultBean).\n"
                  + " Expected:\n" + _infoDbMatchGameResult + "\n"
                  + " Found:\n" + _existingDbMatchGameResult);
        }
        // The table name db_user_login_and_sign maps to the UserSignBean entity, as the failure
        // message shows.
        final HashMap<String, TableInfo.Column> _columnsDbUserLoginAndSign = new HashMap<String, TableInfo.Column>(4);
        _columnsDbUserLoginAndSign.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserLoginAndSign.put("dayString", new TableInfo.Column("dayString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserLoginAndSign.put("isSigned", new TableInfo.Column("isSigned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbUserLoginAndSign.put("isOverdue", new TableInfo.Column("isOverdue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbUserLoginAndSign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbUserLoginAndSign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbUserLoginAndSign = new TableInfo("db_user_login_and_sign", _columnsDbUserLoginAndSign, _foreignKeysDbUserLoginAndSign, _indicesDbUserLoginAndSign);
        final TableInfo _existingDbUserLoginAndSign = TableInfo.read(_db, "db_user_login_and_sign");
        if (!_infoDbUserLoginAndSign.equals(_existingDbUserLoginAndSign)) {
          return new RoomOpenHelper.ValidationResult(false, "db_user_login_and_sign(jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserSignBean).\n"
                  + " Expected:\n" + _infoDbUserLoginAndSign + "\n"
                  + " Found:\n" + _existingDbUserLoginAndSign);
        }
        // The key column is TEXT with primary key position 1, matching PRIMARY KEY(`id`) in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFavoriteImage = new HashMap<String, TableInfo.Column>(4);
        _columnsFavoriteImage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteImage.put("createTs", new TableInfo.Column("createTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteImage.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteImage.put("resource", new TableInfo.Column("resource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteImage = new TableInfo("favorite_image", _columnsFavoriteImage, _foreignKeysFavoriteImage, _indicesFavoriteImage);
        final TableInfo _existingFavoriteImage = TableInfo.read(_db, "favorite_image");
        if (!_infoFavoriteImage.equals(_existingFavoriteImage)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_image(jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.FavoriteImageBean).\n"
                  + " Expected:\n" + _infoFavoriteImage + "\n"
                  + " Found:\n" + _existingFavoriteImage);
        }
        // Like favorite_image, keyed by TEXT id with six not-null columns.
        final HashMap<String, TableInfo.Column> _columnsDbDiffLevel = new HashMap<String, TableInfo.Column>(6);
        _columnsDbDiffLevel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbDiffLevel.put("zipResource", new TableInfo.Column("zipResource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbDiffLevel.put("collectionId", new TableInfo.Column("collectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbDiffLevel.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbDiffLevel.put("isFinished", new TableInfo.Column("isFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbDiffLevel.put("finishTs", new TableInfo.Column("finishTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbDiffLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbDiffLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbDiffLevel = new TableInfo("db_diff_level", _columnsDbDiffLevel, _foreignKeysDbDiffLevel, _indicesDbDiffLevel);
        final TableInfo _existingDbDiffLevel = TableInfo.read(_db, "db_diff_level");
        if (!_infoDbDiffLevel.equals(_existingDbDiffLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "db_diff_level(jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.DiffLevelBean).\n"
                  + " Expected:\n" + _infoDbDiffLevel + "\n"
                  + " Found:\n" + _existingDbDiffLevel);
        }
        // Reached only when all nine tables matched; the null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4fa651f1aabacc9351cfebf262487cce", "ca79da34518ca47c05a2f18239913fcc");
    // Builds the open-helper configuration from the app context, the database name and the
    // callback above. A null name, as used for in-memory databases, is passed through unchanged.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration. The returned helper has not opened the file
    // yet; the delegate's hooks run on the first database access through it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "db_puzzle","db_user_jigsaw_progress","db_create_image","db_daily_stamp","db_user_collection","db_match_game_result","db_user_login_and_sign","favorite_image","db_diff_level");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread unless the configuration allows main-thread queries, because
    // the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the RoomDatabase methods rather than _db directly, so Room's
      // invalidation tracking sees the deletions.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the deletes has no effect on the
      // result.
      _db.execSQL("DELETE FROM `db_puzzle`");
      _db.execSQL("DELETE FROM `db_user_jigsaw_progress`");
      _db.execSQL("DELETE FROM `db_create_image`");
      _db.execSQL("DELETE FROM `db_daily_stamp`");
      _db.execSQL("DELETE FROM `db_user_collection`");
      _db.execSQL("DELETE FROM `db_match_game_result`");
      _db.execSQL("DELETE FROM `db_user_login_and_sign`");
      _db.execSQL("DELETE FROM `favorite_image`");
      _db.execSQL("DELETE FROM `db_diff_level`");
      // If any DELETE throws, this line is skipped and endTransaction rolls back all the deletes
      // together.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is always closed, even when a delete fails.
      super.endTransaction();
      // Forces the write-ahead log back into the main file before VACUUM. The cursor is closed at
      // once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If a caller still holds an outer transaction, the
      // file is left unvacuumed rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PuzzleDao.class, PuzzleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserJigsawProgressDao.class, UserJigsawProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreateImageDao.class, CreateImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DailyStampDao.class, DailyStampDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserCollectionDao.class, UserCollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchGameResultDao.class, MatchGameResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSignDao.class, UserSignDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteImageDao.class, FavoriteImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiffLevelDao.class, DiffLevelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set, so the builder needs no auto-migration specs for this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty list, so this class adds no automatic migrations.
    return Arrays.asList();
  }

  @Override
  public PuzzleDao puzzleDao() {
    // Fast path without locking: once the volatile field is set, later calls return it directly.
    if (_puzzleDao != null) {
      return _puzzleDao;
    } else {
      // Every accessor locks on this same object, so the first calls of different DAOs wait on one
      // another briefly.
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO between the
        // first check and getting the lock. This keeps it to one instance.
        if(_puzzleDao == null) {
          _puzzleDao = new PuzzleDao_Impl(this);
        }
        return _puzzleDao;
      }
    }
  }

  @Override
  public UserJigsawProgressDao userJigsawProgressDao() {
    // Same lazy single-instance pattern as puzzleDao(), guarding _userJigsawProgressDao.
    if (_userJigsawProgressDao != null) {
      return _userJigsawProgressDao;
    } else {
      synchronized(this) {
        if(_userJigsawProgressDao == null) {
          _userJigsawProgressDao = new UserJigsawProgressDao_Impl(this);
        }
        return _userJigsawProgressDao;
      }
    }
  }

  @Override
  public CreateImageDao createImageDao() {
    // Despite the method's name, a second call returns the cached DAO rather than creating
    // another.
    if (_createImageDao != null) {
      return _createImageDao;
    } else {
      synchronized(this) {
        if(_createImageDao == null) {
          _createImageDao = new CreateImageDao_Impl(this);
        }
        return _createImageDao;
      }
    }
  }

  @Override
  public DailyStampDao dailyStampDao() {
    // One DailyStampDao_Impl per database object, built on first request.
    if (_dailyStampDao != null) {
      return _dailyStampDao;
    } else {
      synchronized(this) {
        if(_dailyStampDao == null) {
          _dailyStampDao = new DailyStampDao_Impl(this);
        }
        return _dailyStampDao;
      }
    }
  }

  @Override
  public UserCollectionDao collectionDao() {
    // The public name collectionDao maps to the _userCollectionDao cache and its implementation
    // class.
    if (_userCollectionDao != null) {
      return _userCollectionDao;
    } else {
      synchronized(this) {
        if(_userCollectionDao == null) {
          _userCollectionDao = new UserCollectionDao_Impl(this);
        }
        return _userCollectionDao;
      }
    }
  }

  @Override
  public MatchGameResultDao createMatchGameResultDao() {
    // Despite the create prefix, this returns the single cached MatchGameResultDao after the first
    // call.
    if (_matchGameResultDao != null) {
      return _matchGameResultDao;
    } else {
      synchronized(this) {
        if(_matchGameResultDao == null) {
          _matchGameResultDao = new MatchGameResultDao_Impl(this);
        }
        return _matchGameResultDao;
      }
    }
  }

  @Override
  public UserSignDao userSignDao() {
    // Built once and then shared; every caller gets the same UserSignDao instance.
    if (_userSignDao != null) {
      return _userSignDao;
    } else {
      synchronized(this) {
        if(_userSignDao == null) {
          _userSignDao = new UserSignDao_Impl(this);
        }
        return _userSignDao;
      }
    }
  }

  @Override
  public FavoriteImageDao favoriteImageDao() {
    // Lock-free read first, then a locked second check before construction.
    if (_favoriteImageDao != null) {
      return _favoriteImageDao;
    } else {
      synchronized(this) {
        if(_favoriteImageDao == null) {
          _favoriteImageDao = new FavoriteImageDao_Impl(this);
        }
        return _favoriteImageDao;
      }
    }
  }

  @Override
  public DiffLevelDao diffLevelDao() {
    // Last of the lazily built DAOs, bound to this database the same way as the others.
    if (_diffLevelDao != null) {
      return _diffLevelDao;
    } else {
      synchronized(this) {
        if(_diffLevelDao == null) {
          _diffLevelDao = new DiffLevelDao_Impl(this);
        }
        return _diffLevelDao;
      }
    }
  }
}
