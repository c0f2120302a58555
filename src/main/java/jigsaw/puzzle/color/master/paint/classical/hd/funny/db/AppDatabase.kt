/*
 * Creates and holds the one Room database the managers in this package read from, and upgrades
 * older database files to the current schema. The first read of sIntance calls createDatabase,
 * which builds the database from AppContextHolder.app with a file name and the registered
 * migrations. Each manager takes its DAO from sIntance when it is constructed. Room runs the
 * migrations in sequence when the file is first opened, and each one changes the schema by one or
 * more version steps.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import common.AppContextHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.*

@Database(
    entities = [
        PuzzleDataBean::class, UserJigsawProgressBean::class,
        CreateImageBean::class, FavoriteImageBean::class,
        DiffLevelBean::class, DailyStampBean::class,
        UserCollectionBean::class, MatchGameResultBean::class,
        UserSignBean::class
    ], version = 13, exportSchema = false
)
/**
 * Room database over nine entity tables at schema version 13. An older file opens only if the
 * registered migrations chain from its version up to 13, because no destructive fallback is set.
 */
abstract class AppDatabase : RoomDatabase() {
    // Room generates the code behind each accessor, and each one returns a DAO over its own table.
    abstract fun puzzleDao(): PuzzleDao
    abstract fun userJigsawProgressDao(): UserJigsawProgressDao
    abstract fun createImageDao(): CreateImageDao
    abstract fun dailyStampDao(): DailyStampDao
    abstract fun collectionDao(): UserCollectionDao
    abstract fun createMatchGameResultDao(): MatchGameResultDao
    abstract fun favoriteImageDao():FavoriteImageDao
    abstract fun diffLevelDao():DiffLevelDao
    abstract fun userSignDao():UserSignDao

    companion object {
        /**
         * The SYNCHRONIZED lazy builds the database once, even when several threads read it at the
         * same time, and every later read returns that same object. If createDatabase throws, the
         * next read tries again. AppContextHolder.app must already be set before the first read.
         */
        val sIntance:AppDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createDatabase()
        }


        /**
         * The NOT NULL column needs a DEFAULT so that rows which already exist can be filled, and
         * each of those rows gets -1.
         */
        private val MIGRATION_1_2 = object :Migration(1,2){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE db_puzzle  ADD COLUMN  combinationTag INTEGER NOT NULL DEFAULT -1")
            }
        }

        /**
         * Rows already in the progress table get isCollectionType 0. The new collection table's
         * columns have to match what Room expects for its entity, or Room's schema check fails
         * when the file is opened.
         */
        private val MIGRATION_5_6 = object :Migration(5,6){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE db_user_jigsaw_progress  ADD COLUMN  isCollectionType INTEGER NOT NULL DEFAULT 0")
                database.execSQL("CREATE TABLE db_user_collection(" +
                        " id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        " collectionId TEXT NOT NULL, "+
                        " key TEXT NOT NULL, "+
                        " resource TEXT NOT NULL, "+
                        " online_date TEXT NOT NULL, "+
                        " name TEXT NOT NULL, "+
                        " images TEXT NOT NULL, "+
                        " cost INTEGER NOT NULL DEFAULT 0, " +
                        " updateTs INTEGER NOT NULL DEFAULT 0" +
                        ")")
            }
        }

        /**
         * isVictory and isHalfWayQuit have no DEFAULT, so every insert into this table has to
         * supply both of them.
         */
        private val MIGRATION_6_7 = object :Migration(6,7){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE db_match_game_result( " +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        " duration INTEGER NOT NULL DEFAULT 0, " +
                        " level INTEGER NOT NULL DEFAULT 0, " +
                        " isVictory INTEGER NOT NULL, " +
                        " isHalfWayQuit INTEGER NOT NULL, " +
                        " dateTs INTEGER NOT NULL DEFAULT 0" +
                        ")")
            }
        }

        /**
         * Progress rows that already exist get an empty activityIcon and an activity of -1.
         */
        private val MIGRATION_7_8 = object :Migration(7,8){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE db_user_jigsaw_progress  ADD COLUMN  activityIcon TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE db_user_jigsaw_progress  ADD COLUMN  activity INTEGER NOT NULL DEFAULT -1")
            }
        }

        /**
         * Creates the sign-in table. dayString defaults to an empty string, and isOverdue and
         * isSigned must be supplied on every insert.
         */
        private val MIGRATION_8_9 = object :Migration(8,9){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE db_user_login_and_sign( " +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        " dayString TEXT NOT NULL DEFAULT '', " +
                        " isOverdue INTEGER NOT NULL, "+
                        " isSigned INTEGER NOT NULL" +
                        ")")
            }
        }

        /**
         * This step runs no SQL. From any version Room takes the step that goes furthest, so a
         * version 9 file goes straight to 11 here with its schema unchanged.
         */
        private val MIGRATION_9_11 = object :Migration(9,11){
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }



        /**
         * Rebuilds db_puzzle with the column list written out below. The rename has to come first
         * so the new table can take the name, and the old table is dropped only after the copy.
         * Because id is not copied, AUTOINCREMENT gives new ids. DISTINCT merges rows that differ
         * only in id: two rows with ids 4 and 9 and every other value equal become one row.
         */
        private val MIGRATION_10_11 = object : Migration(10,11){
            override fun migrate(database: SupportSQLiteDatabase) {
                   database.execSQL("ALTER TABLE db_puzzle RENAME TO old_db_puzzle")
                   database.execSQL("CREATE TABLE db_puzzle(" +
                           " id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                           " imageId TEXT NOT NULL , " +
                           " blocks REAL  NOT NULL, " +
                           " xCoord REAL  NOT NULL, " +
                           " yCoord REAL  NOT NULL, " +
                           " pieceWidth REAL  NOT NULL, " +
                           " pieceHeight REAL  NOT NULL, " +
                           " canMove INTEGER  NOT NULL, " +
                           " ts INTEGER  NOT NULL, " +
                           " imgIndex INTEGER  NOT NULL, " +
                           " leftM REAL  NOT NULL, " +
                           " topM REAL  NOT NULL, " +
                           " combinationTag INTEGER  NOT NULL)")
                   database.execSQL("INSERT INTO db_puzzle(imageId, blocks, xCoord, yCoord,pieceWidth,pieceHeight,canMove,ts,imgIndex,leftM,topM,combinationTag) " +
                           "SELECT DISTINCT imageId, blocks, xCoord, yCoord,pieceWidth,pieceHeight,canMove,ts,imgIndex,leftM,topM,combinationTag " +
                           "FROM old_db_puzzle");
                   database.execSQL("DROP TABLE old_db_puzzle");
            }
        }


        /**
         * IF NOT EXISTS lets the CREATE go through even if favorite_image is already there.
         * Progress rows that already exist get currentProgress 0.
         */
        private val MIGRATION_11_12 = object :Migration(11,12){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `favorite_image` (`id` TEXT NOT NULL, `thumb` TEXT NOT NULL, `resource` TEXT NOT NULL, `createTs` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("ALTER TABLE db_user_jigsaw_progress  ADD COLUMN  currentProgress REAL NOT NULL DEFAULT 0")
            }
        }

        /**
         * Each level row is keyed by a text id, and finishTs starts at 0.
         */
        private val MIGRATION_12_13 = object :Migration(12,13){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE db_diff_level(" +

                        " id TEXT PRIMARY KEY NOT NULL, "+
                        " level INTEGER NOT NULL DEFAULT 0, "+
                        " isFinished INTEGER NOT NULL, "+
                        " zipResource TEXT NOT NULL, "+
                        " collectionId TEXT NOT NULL, "+
                        " finishTs INTEGER NOT NULL DEFAULT 0" +
                        ")")
            }
        }

        /**
         * 创建数据库对象
         */
        internal fun createDatabase(): AppDatabase {
            val application = AppContextHolder.app
            // Every call opens the same file name, so the lazy instance above is what keeps the
            // app to a single database object for that file.
            val builder = Room.databaseBuilder<AppDatabase>(
                application, AppDatabase::class.java, "jigsaw_puzzle.db"
            )
            // Room looks up migrations by their start and end versions, so the order of this list
            // does not matter.
            builder.addMigrations(
                MIGRATION_1_2,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9,
                MIGRATION_9_11,
                MIGRATION_10_11,
                MIGRATION_11_12,
                MIGRATION_12_13,
                )
            // build() does not open the file. The file is opened and migrated on the first DAO
            // call. No main-thread queries are allowed here, so any DAO call made on the main
            // thread throws.
            return builder.build()
        }
    }
}
