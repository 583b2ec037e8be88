/*
 * Builds one process-wide database file named phlebo-db and hands out the app's DAO interfaces
 * from it. getInstance creates it lazily under a class lock and registers all ten migrations
 * covering versions 1 through 10. Later calls return the same instance. Each migration alters
 * existing tables with raw SQL, so older installs gain new columns or tables without a full
 * rebuild.
 */
package com.peldevex.phlebo.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class PhleboDatabase : RoomDatabase() {

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it in
         * the unlocked check of getInstance.
         */
        @Volatile
        private var INSTANCE: PhleboDatabase? = null

        /**
         * Existing TestItem rows are filled with 0 by the DEFAULT, but the column stays nullable
         * because NOT NULL is absent.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `TestItem` ADD COLUMN `special_hc_charge` REAL DEFAULT 0")
            }
        }
        /**
         * SQLite accepts an added NOT NULL column only with a non-null default, so DEFAULT 0 is
         * what lets this ALTER run on a table that already has rows.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `TestItem` ADD COLUMN `is_dcp` INTEGER DEFAULT 0 NOT NULL")
            }
        }
        /**
         * Besides two NOT NULL integer columns defaulting to 0, this creates OccupationData keyed
         * by a non-null text id.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `TestItem` ADD COLUMN `covid_antibody` INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE `TestItem` ADD COLUMN `is_fixed_price` INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("CREATE TABLE `OccupationData` (`id` TEXT NOT NULL, `description` TEXT, `name` TEXT, PRIMARY KEY(`id`))")
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `TestItem` ADD COLUMN `maternal_test` INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE `TestItem` ADD COLUMN `is_tb_test` INTEGER DEFAULT 0 NOT NULL")
            }
        }

        /**
         * These three columns have neither a default nor NOT NULL, so CorporateItem rows present
         * before the upgrade read NULL for them.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `CorporateItem` ADD COLUMN `creditCustomer` INTEGER")
                database.execSQL("ALTER TABLE `CorporateItem` ADD COLUMN `ctlCustomer` INTEGER")
                database.execSQL("ALTER TABLE `CorporateItem` ADD COLUMN `cghsCustomer` INTEGER")
            }
        }

        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `Address` ADD COLUMN `landmark` TEXT")
            }
        }

        /**
         * Room takes the step reaching the highest version it can, so a version-6 database uses
         * this migration instead of 6_7 then 7_8. It rebuilds Address from scratch with an
         * autoincrement aId key and a landmark column, so rows in the old Address table are not
         * carried over.
         */
        private val MIGRATION_6_8 = object : Migration(6, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `PatientRegistrationOffline` ADD COLUMN `landmark` TEXT")
                database.execSQL("ALTER TABLE `PatientItem` ADD COLUMN `landmark` TEXT")
                database.execSQL("DROP TABLE IF EXISTS `Address`")
                database.execSQL("CREATE TABLE `Address` (`aId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country` TEXT, `address` TEXT, `city` TEXT, `pincode` INTEGER, `street` TEXT, `address_latitude` TEXT, `hNo` TEXT, `locality` TEXT, `state` TEXT, `address_longitude` TEXT, `landmark` TEXT)")
            }
        }

        /**
         * This runs only for databases already at 7, whose Address got landmark from 6_7. It adds
         * just the two patient-table columns that 6_8 also adds.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `PatientRegistrationOffline` ADD COLUMN `landmark` TEXT")
                database.execSQL("ALTER TABLE `PatientItem` ADD COLUMN `landmark` TEXT")
            }
        }

        /**
         * All five added columns are nullable with no default, so rows present before the upgrade
         * hold NULL in each of them.
         */
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `TestItem` ADD COLUMN `super_panel_test_codes` TEXT")
                database.execSQL("ALTER TABLE `TestItem` ADD COLUMN `test_phlebo_type` TEXT")

                database.execSQL("ALTER TABLE `CityEntity` ADD COLUMN `pincodeEnabled` INTEGER")
                database.execSQL("ALTER TABLE `CityEntity` ADD COLUMN `maxPincode` INTEGER")
                database.execSQL("ALTER TABLE `CityEntity` ADD COLUMN `minPincode` INTEGER")

                database.execSQL("ALTER TABLE `TestItem` ADD COLUMN `wellnessItemId` TEXT")
            }
        }

        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `PatientRegistrationOffline` ADD COLUMN `lplRelation` TEXT")

                database.execSQL("ALTER TABLE `PatientTypeInfo` ADD COLUMN `lplRelation` TEXT")

                database.execSQL("ALTER TABLE `PatientItem` ADD COLUMN `lplRelation` TEXT")
            }
        }

        /**
         * Double-checked locking lets callers skip the lock once the database is built. The
         * application context is passed so the static instance does not keep a shorter-lived
         * caller context.
         */
        fun getInstance(context: Context): PhleboDatabase {
            if (INSTANCE == null) {
                synchronized(PhleboDatabase::class) {
                    val builder = Room.databaseBuilder(
                        context.applicationContext,
                        PhleboDatabase::class.java, "phlebo-db"
                    )
                    builder.addMigrations(MIGRATION_1_2)
                    builder.addMigrations(MIGRATION_2_3)
                    builder.addMigrations(MIGRATION_3_4)
                    builder.addMigrations(MIGRATION_4_5)
                    builder.addMigrations(MIGRATION_5_6)
                    builder.addMigrations(MIGRATION_6_7)
                    builder.addMigrations(MIGRATION_6_8)
                    builder.addMigrations(MIGRATION_7_8)
                    builder.addMigrations(MIGRATION_8_9)
                    builder.addMigrations(MIGRATION_9_10)
                    // Without this, Room throws when a query runs on the main thread. With it, DAO
                    // methods returning plain values, such as TestDao.getPackages, can block the
                    // UI thread.
                    builder.allowMainThreadQueries()
                    // The null check is repeated inside the lock because another thread may have
                    // built the database in the meantime. In that case the builder made here is
                    // simply discarded.
                    if (INSTANCE == null) {
                        INSTANCE = builder.build()
                    }
                }
            }
            // INSTANCE is non-null here because the block above assigns it whenever it was null.
            return INSTANCE!!
        }
    }

    abstract fun slotDao(): SlotDao

    abstract fun testDao(): TestDao

    abstract fun createOrderDao(): CreateOrderDAO

    abstract fun patientListDao(): PatientListDao

    abstract fun patientRegistrationDao(): PatientRegistrationDao

    abstract fun configDAO(): ConfigDAO

    abstract fun corporateDao(): CorporateDao

    abstract fun notificationDao(): NotificationDao

    abstract fun cancelOrderDao(): CancelOrderDao

    abstract fun occupationDao(): OccupationDao

    abstract fun createTaskDao(): CreateTaskDao

    abstract fun discountGroupDao(): DiscountGroupDao

    abstract fun cityDao(): CityDao

    abstract fun stateDao(): StateDao

    abstract fun localityDao(): LocalityDao
}
