/*
 * Defines the Room database that holds root nodes, folders, nodes and file info at schema version
 * 103, and exposes two DAOs. Its companion extends DbSingleton, supplies an open-helper factory
 * from ContentOpenHelper, and lists the migrations that take the schema from 100 to 103.
 * resetSingleton is the DbClearable hook, and it calls reset on the companion.
 */
package com.lornenex.communicator.database.content

import android.content.Context
import androidx.room.Database
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.lornenex.communicator.database.helpers.DbClearable
import com.lornenex.communicator.database.helpers.DbSingleton

/**
 * The highest migration target below is 103, which matches this version, so any database at 100 or
 * above has a full upgrade path.
 */
@Database(
    entities = [
        RootNodeEntity::class,
        FolderEntity::class,
        NodeEntity::class,
        FileInfoEntity::class
    ],
    version = 103
)
abstract class ContentDatabase : DbClearable() {

    abstract fun contentDao(): ContentDao

    abstract fun testContentDao(): TestContentDao

    override fun resetSingleton() {
        ContentDatabase.reset()
    }

    companion object : DbSingleton<ContentDatabase>(ContentDatabase::class) {

        /**
         * The name and encrypt flag are passed unchanged to ContentOpenHelper, which builds the
         * helper Room opens.
         */
        override fun getFactory(appContext: Context, name: String?, encrypt: Boolean) : SupportSQLiteOpenHelper.Factory {
            return ContentOpenHelper.getFactory(
                appContext = appContext,
                name = name,
                encrypt = encrypt
            )
        }
        val MIGRATION_101 = object : Migration(100, 101) {
            override fun migrate(db: SupportSQLiteDatabase) {
                logger.d("migrate to v101")
                //Drop and recreate the root_node, folder
                db.execSQL("DROP TABLE IF EXISTS `root_node`")
                db.execSQL("DROP TABLE IF EXISTS `folder`")

                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `root_node` " +
                            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`bucketId` TEXT NOT NULL, " +
                            "`rootNodeId` TEXT NOT NULL, " +
                            "`folderId` TEXT NOT NULL, " +
                            "`checksum` TEXT NOT NULL, " +
                            "`displayOrder` INTEGER NOT NULL, " +
                            "`title` TEXT, " +
                            "`content` TEXT, " +
                            "`elements` TEXT)"
                )
                // No IF NOT EXISTS is needed here, because dropping the tables also dropped their
                // indexes.
                db.execSQL("CREATE UNIQUE INDEX `index_root_node_bucketId` ON `root_node` (`bucketId`)")
                db.execSQL("CREATE INDEX `index_root_node_folderId` ON `root_node` (`folderId`)")

                db.execSQL("CREATE TABLE IF NOT EXISTS `folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL)")
                db.execSQL("CREATE UNIQUE INDEX `index_folder_folderId` ON `folder` (`folderId`)")
            }
        }
        val MIGRATION_102 = object : Migration(101, 102) {
            override fun migrate(db: SupportSQLiteDatabase) {
                logger.d("migrate to v102")
                db.execSQL("CREATE TABLE IF NOT EXISTS `node` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`nodeId` TEXT NOT NULL, `bucketId` TEXT NOT NULL, " +
                        "`data` TEXT NOT NULL)")
                // IF NOT EXISTS lets this step run without error on a database that already has
                // these tables and indexes.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_node_nodeId` ON `node` (`nodeId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_node_bucketId` ON `node` (`bucketId`)")

                db.execSQL("CREATE TABLE IF NOT EXISTS `file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` TEXT NOT NULL, `bucketId` TEXT NOT NULL, `hashId` TEXT NOT NULL, `data` TEXT NOT NULL)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_file_fileId` ON `file` (`fileId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_file_bucketId` ON `file` (`bucketId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_file_hashId` ON `file` (`hashId`)")
            }
        }
        val MIGRATION_103 = object : Migration(102, 103) {
            override fun migrate(db: SupportSQLiteDatabase) {
                logger.d("migrate to v103")
                // The new column is nullable and has no default, so existing rows get NULL and no
                // table rebuild is needed.
                db.execSQL("ALTER TABLE `root_node` ADD COLUMN `bucketExternalId` TEXT")
            }
        }

        /**
         * Room links these migrations by their start and end versions, so a database at 100 runs
         * all three in sequence.
         */
        override val migrations: List<Migration> = listOf(
            MIGRATION_101,
            MIGRATION_102,
            MIGRATION_103
        )
    }
}
