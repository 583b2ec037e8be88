/*
 * Creates, checks and opens the SQLite schema behind PhleboDatabase, and hands out one lazily
 * built DAO per DAO type. createOpenHelper wires a RoomOpenHelper delegate whose createAllTables,
 * dropAllTables and onValidateSchema must all describe the same 18 tables. The same 18 names
 * reappear in createInvalidationTracker and clearAllTables, so a table added, renamed or reshaped
 * in one place has to be changed in every other, or opening the file, observing it or clearing it
 * goes wrong. On open, the delegate stores the database handle and starts invalidation tracking
 * before any registered callbacks run. The DAO getters share this object's monitor and volatile
 * fields, so each DAO is built at most once across threads and always receives this database as
 * its constructor argument.
 */
package com.peldevex.phlebo.database;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class PhleboDatabase_Impl extends PhleboDatabase {
  /**
   * Cached DAO, null until the first configDAO() call builds it. It is volatile so that a thread
   * taking the unlocked fast path in the getter sees a fully constructed ConfigDAO_Impl rather
   * than a half-published reference.
   */
  private volatile ConfigDAO _configDAO;

  /**
   * Filled once by corporateDao(); after that, every call returns this same instance instead of
   * building a new one.
   */
  private volatile CorporateDao _corporateDao;

  /**
   * Filled once by testDao() under the shared lock; volatile for the same publication reason as
   * _configDAO.
   */
  private volatile TestDao _testDao;

  /**
   * Filled once by notificationDao(); stays null if that getter is never called, so no
   * NotificationDao_Impl is built needlessly.
   */
  private volatile NotificationDao _notificationDao;

  /**
   * Filled once by slotDao(), following the same double-checked pattern as every other DAO field
   * here.
   */
  private volatile SlotDao _slotDao;

  /**
   * Filled once by discountGroupDao(); volatile so the unlocked read in the getter sees the
   * finished object.
   */
  private volatile DiscountGroupDao _discountGroupDao;

  /**
   * Filled once by stateDao(); each DAO has its own field, so building one never builds the
   * others.
   */
  private volatile StateDao _stateDao;

  /**
   * Filled once by cityDao() and reused for the lifetime of this database object.
   */
  private volatile CityDao _cityDao;

  /**
   * Filled once by patientRegistrationDao(); the field and its getter are the only places it is
   * written or read.
   */
  private volatile PatientRegistrationDao _patientRegistrationDao;

  /**
   * Filled by createOrderDao(), whose name differs in case from the CreateOrderDAO type it
   * returns.
   */
  private volatile CreateOrderDAO _createOrderDAO;

  /**
   * Filled once by patientListDao() under the shared lock on this object.
   */
  private volatile PatientListDao _patientListDao;

  /**
   * Filled once by createTaskDao(); null before the first call, the same instance after it.
   */
  private volatile CreateTaskDao _createTaskDao;

  /**
   * Filled once by cancelOrderDao(), using the same lazy, lock-guarded construction as the rest.
   */
  private volatile CancelOrderDao _cancelOrderDao;

  /**
   * Filled once by localityDao(); like the other DAO fields, it is never reset to null.
   */
  private volatile LocalityDao _localityDao;

  /**
   * Last of the fifteen cached DAOs. The same fifteen types are listed in
   * getRequiredTypeConverters, so adding a DAO means adding a field, a getter and a converter
   * entry together.
   */
  private volatile OccupationDao _occupationDao;

  /**
   * Builds the platform open helper. The RoomOpenHelper callback below decides whether to create,
   * migrate, wipe or validate the file, and the factory from the configuration produces the helper
   * that actually opens it. Nothing is opened in this method; the callback runs when a readable or
   * writable database is first requested.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 10 is the schema version RoomOpenHelper compares with the version stored in the file. When
    // the stored version is older, migrations from the configuration are run, or, where
    // destructive fallback applies, dropAllTables and then createAllTables replace the data.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Runs for a brand-new file or after dropAllTables, issuing one CREATE per entity table. IF
      // NOT EXISTS makes a repeat call leave existing tables and their rows untouched. Each
      // statement must agree column for column with its block in onValidateSchema, or the next
      // open of this same file fails validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // No single column identifies a config row: the key spans type, configValue and
        // configLabel, all NOT NULL, so two rows that differ only in configLabel are both kept.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigEntity` (`type` TEXT NOT NULL, `configValue` TEXT NOT NULL, `configLabel` TEXT NOT NULL, PRIMARY KEY(`type`, `configValue`, `configLabel`))");
        // The key column id is INTEGER without NOT NULL; onValidateSchema mirrors this by giving
        // id a not-null flag of false together with primary-key position 1. All eleven columns are
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CorporateItem` (`id` INTEGER, `name` TEXT, `domain` TEXT, `city` TEXT, `isActive` TEXT, `isForEcommerce` TEXT, `invoiceAccount` TEXT, `customers` TEXT, `creditCustomer` INTEGER, `ctlCustomer` INTEGER, `cghsCustomer` INTEGER, PRIMARY KEY(`id`))");
        // 52 columns keyed by the text itemId. Apart from the key, only isSelected, is_dcp,
        // covid_antibody, is_fixed_price, maternal_test and is_tb_test are NOT NULL, so a row that
        // leaves one of those six unset is rejected while every other column may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestItem` (`itemId` TEXT NOT NULL, `itemName` TEXT, `wellnessItemId` TEXT, `itemType` INTEGER, `xIsPackage` INTEGER, `xHaveSupplementTests` INTEGER, `xHaveParameters` INTEGER, `xHaveRecommendations` INTEGER, `xDocumentsRequired` INTEGER, `xSupplementaryCount` INTEGER, `sex` INTEGER, `sexAgeAction` INTEGER, `vettest` INTEGER, `radiology` INTEGER, `tbTest` INTEGER, `testDateMandatory` INTEGER, `msp` REAL, `testCategory` INTEGER, `isForHc` INTEGER, `hcChargeFactor` INTEGER, `hcPrice` TEXT, `price` TEXT, `locationId` TEXT, `cityCode` TEXT, `cityName` TEXT, `parameters` TEXT, `instructions` TEXT, `refGuideNew` TEXT, `supplementaryTests` TEXT, `documents` TEXT, `instantResults` TEXT, `labDepartment` TEXT, `highAgeLimit` INTEGER, `lowAgeLimit` INTEGER, `cityLevelPrice` INTEGER, `nspPrice` TEXT, `mspMinPrice` REAL, `mspMaxPrice` REAL, `priceType` TEXT, `parametersAnalyteList` TEXT, `displayOrder` TEXT, `fromDays` INTEGER, `toDays` INTEGER, `isSelected` INTEGER NOT NULL, `special_hc_charge` REAL, `is_dcp` INTEGER NOT NULL, `covid_antibody` INTEGER NOT NULL, `is_fixed_price` INTEGER NOT NULL, `maternal_test` INTEGER NOT NULL, `is_tb_test` INTEGER NOT NULL, `super_panel_test_codes` TEXT, `test_phlebo_type` TEXT, PRIMARY KEY(`itemId`))");
        // Keyed by a NOT NULL text id; the other thirteen columns, including source and isRead,
        // are nullable, so a notification row may lack its read state.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationItem` (`id` TEXT NOT NULL, `userId` TEXT, `senderId` TEXT, `senderName` TEXT, `senderPic` TEXT, `moduleType` TEXT, `moduleId` TEXT, `source` INTEGER, `isRead` INTEGER, `createdDateTime` TEXT, `createdBy` TEXT, `modifiedDateTime` TEXT, `modifiedBy` TEXT, `message` TEXT, PRIMARY KEY(`id`))");
        // Same key shape as CorporateItem: a nullable INTEGER id as the sole primary key, with
        // four nullable data columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResultItem` (`id` INTEGER, `groupId` TEXT, `module` INTEGER, `name` TEXT, `type` INTEGER, PRIMARY KEY(`id`))");
        // Both columns are NOT NULL, but only stateId is the key, so the same stateName may appear
        // under different ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StateEntity` (`stateId` INTEGER NOT NULL, `stateName` TEXT NOT NULL, PRIMARY KEY(`stateId`))");
        // The key is the pair (stateId, cityId): rows (1, 5) and (2, 5) can coexist, while a
        // second (1, 5) collides with the first. The three pincode columns are the only nullable
        // ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CityEntity` (`stateId` INTEGER NOT NULL, `cityId` INTEGER NOT NULL, `stateName` TEXT NOT NULL, `cityName` TEXT NOT NULL, `active` INTEGER NOT NULL, `pincodeEnabled` INTEGER, `maxPincode` INTEGER, `minPincode` INTEGER, PRIMARY KEY(`stateId`, `cityId`))");
        // tempPatientId is the key and the only NOT NULL column; patientId is nullable here,
        // unlike in PatientItem where it is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PatientRegistrationOffline` (`tempPatientId` TEXT NOT NULL, `patientId` TEXT, `gender` INTEGER, `dontKnowDob` INTEGER, `lastName` TEXT, `relationType` TEXT, `middleName` TEXT, `patientType` INTEGER, `speciesType` INTEGER, `dob` TEXT, `req_phone_number` TEXT, `salutation` TEXT, `firstName` TEXT, `req_email` TEXT, `phoneCode` TEXT, `offline` INTEGER, `name` TEXT, `country` TEXT, `pincode` INTEGER, `address` TEXT, `city` TEXT, `street` TEXT, `latitude` TEXT, `hNo` TEXT, `locality` TEXT, `state` TEXT, `longitude` TEXT, `landmark` TEXT, `authType` TEXT, `belongsTo` TEXT, `authDate` TEXT, `corporateAuthType` TEXT, `corporateAuthDate` TEXT, `inVoiceAccount` TEXT, `phoneNumber` TEXT, `email` TEXT, `ctlCoupon` TEXT, `lplEmpId` TEXT, `lplRelation` TEXT, `corporate` TEXT, `ctl` TEXT, `seniorCitizen` TEXT, `lplEmployee` TEXT, `doctor` TEXT, `others` TEXT, `months` INTEGER, `days` INTEGER, `years` INTEGER, PRIMARY KEY(`tempPatientId`))");
        // Every column except pincode is NOT NULL, serverStatus included, so a row cannot be
        // written without a status; the key is tempOrderId, not orderId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CreateOrderEntity` (`tempOrderId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `patientId` TEXT NOT NULL, `city` TEXT NOT NULL, `locality` TEXT NOT NULL, `pincode` INTEGER, `address` TEXT NOT NULL, `serverStatus` INTEGER NOT NULL, PRIMARY KEY(`tempOrderId`))");
        // 66 columns keyed by tempPatientId. The row carries its own copies of the Address,
        // PatientTypeInfo and Age columns (aId, pTypeId, ageId and the fields that follow each),
        // and no foreign keys are declared, so a PatientItem row does not depend on rows in those
        // three tables and clearing them leaves it intact.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PatientItem` (`tempPatientId` TEXT NOT NULL, `patientId` TEXT NOT NULL, `patientUniqueId` TEXT, `gender` INTEGER, `lastName` TEXT, `relationType` TEXT, `source` INTEGER, `offline` INTEGER, `createdDateTime` TEXT, `patientType` INTEGER, `speciesType` INTEGER, `dob` TEXT, `V` INTEGER, `modifiedDateTime` TEXT, `phoneNumber` TEXT, `id` TEXT, `salutation` TEXT, `firstName` TEXT, `email` TEXT, `phoneCode` TEXT, `dontKnowDob` INTEGER, `middleName` TEXT, `modifiedDate` TEXT, `createdDate` TEXT, `authType` TEXT, `latitude` TEXT, `longitude` TEXT, `name` TEXT, `isPatientValidated` INTEGER, `aId` INTEGER, `country` TEXT, `pincode` INTEGER, `address` TEXT, `city` TEXT, `street` TEXT, `address_latitude` TEXT, `hNo` TEXT, `locality` TEXT, `state` TEXT, `address_longitude` TEXT, `landmark` TEXT, `pTypeId` INTEGER, `belongsTo` TEXT, `authDate` TEXT, `patient_auth_type` TEXT, `corporateAuthDate` TEXT, `corporateAuthType` TEXT, `inVoiceAccount` TEXT, `empId` TEXT, `patient_email` TEXT, `patient_phone_code` TEXT, `patient_phone_number` TEXT, `info_is_patient_validated` INTEGER, `lplEmpId` TEXT, `lplRelation` TEXT, `ctlCoupon` TEXT, `corporate` TEXT, `ctl` TEXT, `seniorCitizen` TEXT, `lplEmployee` TEXT, `doctor` TEXT, `others` TEXT, `ageId` INTEGER, `months` INTEGER, `days` INTEGER, `years` INTEGER, PRIMARY KEY(`tempPatientId`))");
        // aId is an INTEGER PRIMARY KEY with AUTOINCREMENT, so SQLite assigns a rising id when
        // none is given and does not reuse an id freed by a delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Address` (`aId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country` TEXT, `pincode` INTEGER, `address` TEXT, `city` TEXT, `street` TEXT, `address_latitude` TEXT, `hNo` TEXT, `locality` TEXT, `state` TEXT, `address_longitude` TEXT, `landmark` TEXT)");
        // Same AUTOINCREMENT key scheme as Address, on pTypeId; the other 20 columns are all
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PatientTypeInfo` (`pTypeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `belongsTo` TEXT, `authDate` TEXT, `patient_auth_type` TEXT, `corporateAuthDate` TEXT, `corporateAuthType` TEXT, `inVoiceAccount` TEXT, `empId` TEXT, `patient_email` TEXT, `patient_phone_code` TEXT, `patient_phone_number` TEXT, `info_is_patient_validated` INTEGER, `lplEmpId` TEXT, `lplRelation` TEXT, `ctlCoupon` TEXT, `corporate` TEXT, `ctl` TEXT, `seniorCitizen` TEXT, `lplEmployee` TEXT, `doctor` TEXT, `others` TEXT)");
        // The smallest AUTOINCREMENT table: ageId plus nullable months, days and years.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Age` (`ageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `months` INTEGER, `days` INTEGER, `years` INTEGER)");
        // 33 columns keyed by tempOrderId, the only NOT NULL one. Money columns such as
        // actualAmount and paidAmount are TEXT here, whereas TaskItem declares its amounts REAL,
        // so the two tables do not share a numeric type for these values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateTaskOfflineReq` (`tempOrderId` TEXT NOT NULL, `phlebo_Id` TEXT, `phleboId` TEXT, `patientId` TEXT, `orderId` TEXT, `actualAmount` TEXT, `offline` INTEGER, `orderDiscountAmount` TEXT, `orderDiscountPercentage` REAL, `amountAfterDiscount` TEXT, `homeCollectionCharges` TEXT, `totalPayAmount` TEXT, `testInfo` TEXT, `isVipSlot` INTEGER, `paidAmount` TEXT, `remarks` TEXT, `invoiceAcount` TEXT, `parentOrderId` TEXT, `supplementaryTests` TEXT, `from_time` TEXT, `to_time` TEXT, `slot_date` TEXT, `type` TEXT, `slotCharge` TEXT, `discountId` INTEGER, `employeeId` TEXT, `age` INTEGER, `amount` TEXT, `discountType` INTEGER, `discountCode` TEXT, `discountPercentage` TEXT, `invoiceAccount` TEXT, `lplEmployeeId` TEXT, PRIMARY KEY(`tempOrderId`))");
        // 49 columns keyed by mTempId; id and orderId are plain nullable text here, so neither can
        // be relied on to identify a row. Lab and slot columns sit in the same row as the task
        // fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskItem` (`mTempId` TEXT NOT NULL, `isOfflineRecord` INTEGER, `slotFromTime` TEXT, `slotDate` TEXT, `phleboId` TEXT, `patientId` TEXT, `paymentStatus` INTEGER, `actualAmount` REAL, `homeCollectionCharges` REAL, `createdBy` TEXT, `orderDetails` TEXT, `taskCreationType` INTEGER, `pickupId` TEXT, `slotToTime` TEXT, `createdDateTime` TEXT, `cancelReason` TEXT, `amountAfterDisc` REAL, `V` INTEGER, `modifiedBy` TEXT, `modifiedDateTime` TEXT, `id` TEXT, `taskType` INTEGER, `orderId` TEXT, `status` INTEGER, `patientDetails` TEXT, `isCashOnCollection` INTEGER, `dropId` TEXT, `paidAmount` REAL, `pendingAmount` REAL, `labId` TEXT, `distanceAndDuration` TEXT, `remarks` TEXT, `vials` TEXT, `supplementaryTests` TEXT, `lab_id` TEXT, `lab_name` TEXT, `labCode` TEXT, `centerCity` TEXT, `centerState` TEXT, `lab_address` TEXT, `lab_latitude` TEXT, `lab_longitude` TEXT, `lab_pincode` INTEGER, `lab_phone_number` TEXT, `from_time` TEXT, `to_time` TEXT, `slot_date` TEXT, `type` TEXT, `slotCharge` TEXT, PRIMARY KEY(`mTempId`))");
        // Three columns keyed by the text mCancelOrderId; reason and testId may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CancelOrderEntity` (`mCancelOrderId` TEXT NOT NULL, `reason` TEXT, `testId` INTEGER, PRIMARY KEY(`mCancelOrderId`))");
        // All five columns are NOT NULL. The key (cityName, stateName, localityName) keeps two
        // localities with the same name apart only when their city or state differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalityEntity` (`cityName` TEXT NOT NULL, `stateName` TEXT NOT NULL, `localityName` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, PRIMARY KEY(`cityName`, `stateName`, `localityName`))");
        // Keyed by a NOT NULL text id, with nullable description and name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OccupationData` (`id` TEXT NOT NULL, `description` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table outside the entity set: the code here does not drop, clear or validate
        // it, and RoomOpenHelper reads it when opening to compare the stored identity hash with
        // the one it was given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash under the fixed row id 42. INSERT OR REPLACE overwrites that
        // row on each createAllTables, so the table keeps one row, and a freshly created file
        // carries the same hash literal that is handed to RoomOpenHelper after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c200e59c529396806537394d5e71bf0')");
      }

      // Used when a version change is resolved by discarding data rather than migrating: drops all
      // 18 entity tables, then notifies each registered callback through onDestructiveMigration.
      // IF EXISTS lets it run on a file that lacks some of the tables. room_master_table is left
      // in place, and its hash row is rewritten by the createAllTables call that RoomOpenHelper
      // makes afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ConfigEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CorporateItem`");
        _db.execSQL("DROP TABLE IF EXISTS `TestItem`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationItem`");
        _db.execSQL("DROP TABLE IF EXISTS `ResultItem`");
        _db.execSQL("DROP TABLE IF EXISTS `StateEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CityEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PatientRegistrationOffline`");
        _db.execSQL("DROP TABLE IF EXISTS `CreateOrderEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PatientItem`");
        _db.execSQL("DROP TABLE IF EXISTS `Address`");
        _db.execSQL("DROP TABLE IF EXISTS `PatientTypeInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Age`");
        _db.execSQL("DROP TABLE IF EXISTS `UpdateTaskOfflineReq`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskItem`");
        _db.execSQL("DROP TABLE IF EXISTS `CancelOrderEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalityEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `OccupationData`");
        // The callback list may be null, hence the guard; with it null the tables are still
        // dropped, but nothing is notified.
        if (mCallbacks != null) {
          // The size is read once before looping, and callbacks are invoked in list order, each
          // receiving the same database handle.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards to callbacks; by this point
      // every table exists, so a callback can insert seed rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished, including opens that
      // needed neither.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Publishing the handle before the callbacks run means anything they trigger through this
        // database finds a live connection.
        mDatabase = _db;
        // Tracking is set up on this same connection before callbacks run, so writes made by a
        // callback are already seen by observers of the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step; removing the full-text-search sync triggers keeps them
      // from firing against tables while a migration reshapes them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is rebuilt after a migration, which fits the empty shadow-table map passed to the
      // invalidation tracker.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the open file with the expected shape, table by table in the same order as
      // createAllTables, and returns at the first mismatch, so the message names just one table
      // even if several differ. A true result with a null message means all 18 matched;
      // RoomOpenHelper treats a false result as an error rather than repairing the file.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The HashMap argument is a starting capacity equal to the column count; each put keys a
        // column by its name. In every Column, the third argument is the not-null flag and the
        // fourth the primary-key position, 0 for columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsConfigEntity = new HashMap<String, TableInfo.Column>(3);
        // type, configValue and configLabel take key positions 1, 2 and 3, following the order of
        // PRIMARY KEY(...) in the CREATE statement, and all three are flagged not-null.
        _columnsConfigEntity.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
        _columnsConfigEntity.put("configValue", new TableInfo.Column("configValue", "TEXT", true, 2, null, 1));
        _columnsConfigEntity.put("configLabel", new TableInfo.Column("configLabel", "TEXT", true, 3, null, 1));
        // No foreign keys or indices are expected for any table here; these empty sets still form
        // part of the TableInfo that is compared.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigEntity = new TableInfo("ConfigEntity", _columnsConfigEntity, _foreignKeysConfigEntity, _indicesConfigEntity);
        // Reads the live definition from the open file; a table that does not exist reads back
        // with no columns and so fails the comparison just as a changed one would.
        final TableInfo _existingConfigEntity = TableInfo.read(_db, "ConfigEntity");
        // Equality covers the table name, the column map, and the foreign-key and index sets built
        // above.
        if (! _infoConfigEntity.equals(_existingConfigEntity)) {
          // The message names the entity class and prints both descriptions, expected first, so a
          // failed open shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "ConfigEntity(com.peldevex.phlebo.database.ConfigEntity).\n"
                  + " Expected:\n" + _infoConfigEntity + "\n"
                  + " Found:\n" + _existingConfigEntity);
        }
        // Eleven columns, all with the not-null flag false; id is still primary-key position 1,
        // matching its INTEGER declaration without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCorporateItem = new HashMap<String, TableInfo.Column>(11);
        _columnsCorporateItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsCorporateItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCorporateItem.put("domain", new TableInfo.Column("domain", "TEXT", false, 0, null, 1));
        _columnsCorporateItem.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsCorporateItem.put("isActive", new TableInfo.Column("isActive", "TEXT", false, 0, null, 1));
        _columnsCorporateItem.put("isForEcommerce", new TableInfo.Column("isForEcommerce", "TEXT", false, 0, null, 1));
        _columnsCorporateItem.put("invoiceAccount", new TableInfo.Column("invoiceAccount", "TEXT", false, 0, null, 1));
        _columnsCorporateItem.put("customers", new TableInfo.Column("customers", "TEXT", false, 0, null, 1));
        _columnsCorporateItem.put("creditCustomer", new TableInfo.Column("creditCustomer", "INTEGER", false, 0, null, 1));
        _columnsCorporateItem.put("ctlCustomer", new TableInfo.Column("ctlCustomer", "INTEGER", false, 0, null, 1));
        _columnsCorporateItem.put("cghsCustomer", new TableInfo.Column("cghsCustomer", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCorporateItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCorporateItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCorporateItem = new TableInfo("CorporateItem", _columnsCorporateItem, _foreignKeysCorporateItem, _indicesCorporateItem);
        final TableInfo _existingCorporateItem = TableInfo.read(_db, "CorporateItem");
        if (! _infoCorporateItem.equals(_existingCorporateItem)) {
          return new RoomOpenHelper.ValidationResult(false, "CorporateItem(com.peldevex.phlebo.network.response.corporate.CorporateItem).\n"
                  + " Expected:\n" + _infoCorporateItem + "\n"
                  + " Found:\n" + _existingCorporateItem);
        }
        // 52 entries must match the CREATE exactly; marking a nullable column such as
        // special_hc_charge not-null here would make every existing TestItem table fail the check.
        final HashMap<String, TableInfo.Column> _columnsTestItem = new HashMap<String, TableInfo.Column>(52);
        _columnsTestItem.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, 1));
        _columnsTestItem.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("wellnessItemId", new TableInfo.Column("wellnessItemId", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("itemType", new TableInfo.Column("itemType", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("xIsPackage", new TableInfo.Column("xIsPackage", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("xHaveSupplementTests", new TableInfo.Column("xHaveSupplementTests", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("xHaveParameters", new TableInfo.Column("xHaveParameters", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("xHaveRecommendations", new TableInfo.Column("xHaveRecommendations", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("xDocumentsRequired", new TableInfo.Column("xDocumentsRequired", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("xSupplementaryCount", new TableInfo.Column("xSupplementaryCount", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("sex", new TableInfo.Column("sex", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("sexAgeAction", new TableInfo.Column("sexAgeAction", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("vettest", new TableInfo.Column("vettest", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("radiology", new TableInfo.Column("radiology", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("tbTest", new TableInfo.Column("tbTest", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("testDateMandatory", new TableInfo.Column("testDateMandatory", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("msp", new TableInfo.Column("msp", "REAL", false, 0, null, 1));
        _columnsTestItem.put("testCategory", new TableInfo.Column("testCategory", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("isForHc", new TableInfo.Column("isForHc", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("hcChargeFactor", new TableInfo.Column("hcChargeFactor", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("hcPrice", new TableInfo.Column("hcPrice", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("parameters", new TableInfo.Column("parameters", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("refGuideNew", new TableInfo.Column("refGuideNew", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("supplementaryTests", new TableInfo.Column("supplementaryTests", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("documents", new TableInfo.Column("documents", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("instantResults", new TableInfo.Column("instantResults", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("labDepartment", new TableInfo.Column("labDepartment", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("highAgeLimit", new TableInfo.Column("highAgeLimit", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("lowAgeLimit", new TableInfo.Column("lowAgeLimit", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("cityLevelPrice", new TableInfo.Column("cityLevelPrice", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("nspPrice", new TableInfo.Column("nspPrice", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("mspMinPrice", new TableInfo.Column("mspMinPrice", "REAL", false, 0, null, 1));
        _columnsTestItem.put("mspMaxPrice", new TableInfo.Column("mspMaxPrice", "REAL", false, 0, null, 1));
        _columnsTestItem.put("priceType", new TableInfo.Column("priceType", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("parametersAnalyteList", new TableInfo.Column("parametersAnalyteList", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("displayOrder", new TableInfo.Column("displayOrder", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("fromDays", new TableInfo.Column("fromDays", "INTEGER", false, 0, null, 1));
        _columnsTestItem.put("toDays", new TableInfo.Column("toDays", "INTEGER", false, 0, null, 1));
        // First of the six non-key columns flagged not-null, matching NOT NULL in the CREATE; the
        // other five follow from is_dcp to is_tb_test.
        _columnsTestItem.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsTestItem.put("special_hc_charge", new TableInfo.Column("special_hc_charge", "REAL", false, 0, null, 1));
        _columnsTestItem.put("is_dcp", new TableInfo.Column("is_dcp", "INTEGER", true, 0, null, 1));
        _columnsTestItem.put("covid_antibody", new TableInfo.Column("covid_antibody", "INTEGER", true, 0, null, 1));
        _columnsTestItem.put("is_fixed_price", new TableInfo.Column("is_fixed_price", "INTEGER", true, 0, null, 1));
        _columnsTestItem.put("maternal_test", new TableInfo.Column("maternal_test", "INTEGER", true, 0, null, 1));
        _columnsTestItem.put("is_tb_test", new TableInfo.Column("is_tb_test", "INTEGER", true, 0, null, 1));
        _columnsTestItem.put("super_panel_test_codes", new TableInfo.Column("super_panel_test_codes", "TEXT", false, 0, null, 1));
        _columnsTestItem.put("test_phlebo_type", new TableInfo.Column("test_phlebo_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestItem = new TableInfo("TestItem", _columnsTestItem, _foreignKeysTestItem, _indicesTestItem);
        final TableInfo _existingTestItem = TableInfo.read(_db, "TestItem");
        if (! _infoTestItem.equals(_existingTestItem)) {
          return new RoomOpenHelper.ValidationResult(false, "TestItem(com.peldevex.phlebo.network.response.tests.TestItem).\n"
                  + " Expected:\n" + _infoTestItem + "\n"
                  + " Found:\n" + _existingTestItem);
        }
        // Fourteen entries; only id carries the not-null flag and key position 1.
        final HashMap<String, TableInfo.Column> _columnsNotificationItem = new HashMap<String, TableInfo.Column>(14);
        _columnsNotificationItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNotificationItem.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsNotificationItem.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, 1));
        _columnsNotificationItem.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, 1));
        _columnsNotificationItem.put("senderPic", new TableInfo.Column("senderPic", "TEXT", false, 0, null, 1));
        _columnsNotificationItem.put("moduleType", new TableInfo.Column("moduleType", "TEXT", false, 0, null, 1));
        _columnsNotificationItem.put("moduleId", new TableInfo.Column("moduleId", "TEXT", false, 0, null, 1));
        _columnsNotificationItem.put("source", new TableInfo.Column("source", "INTEGER", false, 0, null, 1));
        _columnsNotificationItem.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0, null, 1));
        _columnsNotificationItem.put("createdDateTime", new TableInfo.Column("createdDateTime", "TEXT", false, 0, null, 1));
        _columnsNotificationItem.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
        _columnsNotificationItem.put("modifiedDateTime", new TableInfo.Column("modifiedDateTime", "TEXT", false, 0, null, 1));
        _columnsNotificationItem.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, 1));
        _columnsNotificationItem.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationItem = new TableInfo("NotificationItem", _columnsNotificationItem, _foreignKeysNotificationItem, _indicesNotificationItem);
        final TableInfo _existingNotificationItem = TableInfo.read(_db, "NotificationItem");
        if (! _infoNotificationItem.equals(_existingNotificationItem)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationItem(com.peldevex.phlebo.network.response.notifications.NotificationItem).\n"
                  + " Expected:\n" + _infoNotificationItem + "\n"
                  + " Found:\n" + _existingNotificationItem);
        }
        // Same pattern as CorporateItem: id is key position 1 with the not-null flag false.
        final HashMap<String, TableInfo.Column> _columnsResultItem = new HashMap<String, TableInfo.Column>(5);
        _columnsResultItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsResultItem.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
        _columnsResultItem.put("module", new TableInfo.Column("module", "INTEGER", false, 0, null, 1));
        _columnsResultItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsResultItem.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResultItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResultItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResultItem = new TableInfo("ResultItem", _columnsResultItem, _foreignKeysResultItem, _indicesResultItem);
        final TableInfo _existingResultItem = TableInfo.read(_db, "ResultItem");
        if (! _infoResultItem.equals(_existingResultItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ResultItem(com.peldevex.phlebo.network.response.discount.discountGroup.ResultItem).\n"
                  + " Expected:\n" + _infoResultItem + "\n"
                  + " Found:\n" + _existingResultItem);
        }
        // Both columns flagged not-null, with stateId alone at key position 1.
        final HashMap<String, TableInfo.Column> _columnsStateEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsStateEntity.put("stateId", new TableInfo.Column("stateId", "INTEGER", true, 1, null, 1));
        _columnsStateEntity.put("stateName", new TableInfo.Column("stateName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStateEntity = new TableInfo("StateEntity", _columnsStateEntity, _foreignKeysStateEntity, _indicesStateEntity);
        final TableInfo _existingStateEntity = TableInfo.read(_db, "StateEntity");
        if (! _infoStateEntity.equals(_existingStateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StateEntity(com.peldevex.phlebo.database.StateEntity).\n"
                  + " Expected:\n" + _infoStateEntity + "\n"
                  + " Found:\n" + _existingStateEntity);
        }
        // Key positions 1 and 2 encode the (stateId, cityId) order; only the three pincode columns
        // have the not-null flag false.
        final HashMap<String, TableInfo.Column> _columnsCityEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsCityEntity.put("stateId", new TableInfo.Column("stateId", "INTEGER", true, 1, null, 1));
        _columnsCityEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 2, null, 1));
        _columnsCityEntity.put("stateName", new TableInfo.Column("stateName", "TEXT", true, 0, null, 1));
        _columnsCityEntity.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, 1));
        _columnsCityEntity.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        _columnsCityEntity.put("pincodeEnabled", new TableInfo.Column("pincodeEnabled", "INTEGER", false, 0, null, 1));
        _columnsCityEntity.put("maxPincode", new TableInfo.Column("maxPincode", "INTEGER", false, 0, null, 1));
        _columnsCityEntity.put("minPincode", new TableInfo.Column("minPincode", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityEntity = new TableInfo("CityEntity", _columnsCityEntity, _foreignKeysCityEntity, _indicesCityEntity);
        final TableInfo _existingCityEntity = TableInfo.read(_db, "CityEntity");
        if (! _infoCityEntity.equals(_existingCityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CityEntity(com.peldevex.phlebo.database.CityEntity).\n"
                  + " Expected:\n" + _infoCityEntity + "\n"
                  + " Found:\n" + _existingCityEntity);
        }
        // 48 entries; tempPatientId is the only one flagged not-null.
        final HashMap<String, TableInfo.Column> _columnsPatientRegistrationOffline = new HashMap<String, TableInfo.Column>(48);
        _columnsPatientRegistrationOffline.put("tempPatientId", new TableInfo.Column("tempPatientId", "TEXT", true, 1, null, 1));
        _columnsPatientRegistrationOffline.put("patientId", new TableInfo.Column("patientId", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("dontKnowDob", new TableInfo.Column("dontKnowDob", "INTEGER", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("relationType", new TableInfo.Column("relationType", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("patientType", new TableInfo.Column("patientType", "INTEGER", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("speciesType", new TableInfo.Column("speciesType", "INTEGER", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("req_phone_number", new TableInfo.Column("req_phone_number", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("salutation", new TableInfo.Column("salutation", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("req_email", new TableInfo.Column("req_email", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("phoneCode", new TableInfo.Column("phoneCode", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("offline", new TableInfo.Column("offline", "INTEGER", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("pincode", new TableInfo.Column("pincode", "INTEGER", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("hNo", new TableInfo.Column("hNo", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("landmark", new TableInfo.Column("landmark", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("authType", new TableInfo.Column("authType", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("belongsTo", new TableInfo.Column("belongsTo", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("authDate", new TableInfo.Column("authDate", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("corporateAuthType", new TableInfo.Column("corporateAuthType", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("corporateAuthDate", new TableInfo.Column("corporateAuthDate", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("inVoiceAccount", new TableInfo.Column("inVoiceAccount", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("ctlCoupon", new TableInfo.Column("ctlCoupon", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("lplEmpId", new TableInfo.Column("lplEmpId", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("lplRelation", new TableInfo.Column("lplRelation", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("corporate", new TableInfo.Column("corporate", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("ctl", new TableInfo.Column("ctl", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("seniorCitizen", new TableInfo.Column("seniorCitizen", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("lplEmployee", new TableInfo.Column("lplEmployee", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("doctor", new TableInfo.Column("doctor", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("others", new TableInfo.Column("others", "TEXT", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("months", new TableInfo.Column("months", "INTEGER", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("days", new TableInfo.Column("days", "INTEGER", false, 0, null, 1));
        _columnsPatientRegistrationOffline.put("years", new TableInfo.Column("years", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatientRegistrationOffline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatientRegistrationOffline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPatientRegistrationOffline = new TableInfo("PatientRegistrationOffline", _columnsPatientRegistrationOffline, _foreignKeysPatientRegistrationOffline, _indicesPatientRegistrationOffline);
        final TableInfo _existingPatientRegistrationOffline = TableInfo.read(_db, "PatientRegistrationOffline");
        if (! _infoPatientRegistrationOffline.equals(_existingPatientRegistrationOffline)) {
          return new RoomOpenHelper.ValidationResult(false, "PatientRegistrationOffline(com.peldevex.phlebo.database.PatientRegistrationOffline).\n"
                  + " Expected:\n" + _infoPatientRegistrationOffline + "\n"
                  + " Found:\n" + _existingPatientRegistrationOffline);
        }
        // Seven of eight columns flagged not-null; pincode is the exception.
        final HashMap<String, TableInfo.Column> _columnsCreateOrderEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsCreateOrderEntity.put("tempOrderId", new TableInfo.Column("tempOrderId", "TEXT", true, 1, null, 1));
        _columnsCreateOrderEntity.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
        _columnsCreateOrderEntity.put("patientId", new TableInfo.Column("patientId", "TEXT", true, 0, null, 1));
        _columnsCreateOrderEntity.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsCreateOrderEntity.put("locality", new TableInfo.Column("locality", "TEXT", true, 0, null, 1));
        // pincode is the one nullable column in this table, matching its plain INTEGER
        // declaration.
        _columnsCreateOrderEntity.put("pincode", new TableInfo.Column("pincode", "INTEGER", false, 0, null, 1));
        _columnsCreateOrderEntity.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsCreateOrderEntity.put("serverStatus", new TableInfo.Column("serverStatus", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreateOrderEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreateOrderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreateOrderEntity = new TableInfo("CreateOrderEntity", _columnsCreateOrderEntity, _foreignKeysCreateOrderEntity, _indicesCreateOrderEntity);
        final TableInfo _existingCreateOrderEntity = TableInfo.read(_db, "CreateOrderEntity");
        if (! _infoCreateOrderEntity.equals(_existingCreateOrderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CreateOrderEntity(com.peldevex.phlebo.database.CreateOrderEntity).\n"
                  + " Expected:\n" + _infoCreateOrderEntity + "\n"
                  + " Found:\n" + _existingCreateOrderEntity);
        }
        // 66 entries, with tempPatientId at key position 1 and patientId as the only other
        // not-null column.
        final HashMap<String, TableInfo.Column> _columnsPatientItem = new HashMap<String, TableInfo.Column>(66);
        _columnsPatientItem.put("tempPatientId", new TableInfo.Column("tempPatientId", "TEXT", true, 1, null, 1));
        // patientId is flagged not-null here but not in PatientRegistrationOffline, matching the
        // two CREATE statements.
        _columnsPatientItem.put("patientId", new TableInfo.Column("patientId", "TEXT", true, 0, null, 1));
        _columnsPatientItem.put("patientUniqueId", new TableInfo.Column("patientUniqueId", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, 1));
        _columnsPatientItem.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("relationType", new TableInfo.Column("relationType", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("source", new TableInfo.Column("source", "INTEGER", false, 0, null, 1));
        _columnsPatientItem.put("offline", new TableInfo.Column("offline", "INTEGER", false, 0, null, 1));
        _columnsPatientItem.put("createdDateTime", new TableInfo.Column("createdDateTime", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("patientType", new TableInfo.Column("patientType", "INTEGER", false, 0, null, 1));
        _columnsPatientItem.put("speciesType", new TableInfo.Column("speciesType", "INTEGER", false, 0, null, 1));
        _columnsPatientItem.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("V", new TableInfo.Column("V", "INTEGER", false, 0, null, 1));
        _columnsPatientItem.put("modifiedDateTime", new TableInfo.Column("modifiedDateTime", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("salutation", new TableInfo.Column("salutation", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("phoneCode", new TableInfo.Column("phoneCode", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("dontKnowDob", new TableInfo.Column("dontKnowDob", "INTEGER", false, 0, null, 1));
        _columnsPatientItem.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("authType", new TableInfo.Column("authType", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("isPatientValidated", new TableInfo.Column("isPatientValidated", "INTEGER", false, 0, null, 1));
        // aId is a plain nullable INTEGER in this table, not a key, whereas in Address it is
        // not-null at key position 1.
        _columnsPatientItem.put("aId", new TableInfo.Column("aId", "INTEGER", false, 0, null, 1));
        _columnsPatientItem.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("pincode", new TableInfo.Column("pincode", "INTEGER", false, 0, null, 1));
        _columnsPatientItem.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("address_latitude", new TableInfo.Column("address_latitude", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("hNo", new TableInfo.Column("hNo", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("address_longitude", new TableInfo.Column("address_longitude", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("landmark", new TableInfo.Column("landmark", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("pTypeId", new TableInfo.Column("pTypeId", "INTEGER", false, 0, null, 1));
        _columnsPatientItem.put("belongsTo", new TableInfo.Column("belongsTo", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("authDate", new TableInfo.Column("authDate", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("patient_auth_type", new TableInfo.Column("patient_auth_type", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("corporateAuthDate", new TableInfo.Column("corporateAuthDate", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("corporateAuthType", new TableInfo.Column("corporateAuthType", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("inVoiceAccount", new TableInfo.Column("inVoiceAccount", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("empId", new TableInfo.Column("empId", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("patient_email", new TableInfo.Column("patient_email", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("patient_phone_code", new TableInfo.Column("patient_phone_code", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("patient_phone_number", new TableInfo.Column("patient_phone_number", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("info_is_patient_validated", new TableInfo.Column("info_is_patient_validated", "INTEGER", false, 0, null, 1));
        _columnsPatientItem.put("lplEmpId", new TableInfo.Column("lplEmpId", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("lplRelation", new TableInfo.Column("lplRelation", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("ctlCoupon", new TableInfo.Column("ctlCoupon", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("corporate", new TableInfo.Column("corporate", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("ctl", new TableInfo.Column("ctl", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("seniorCitizen", new TableInfo.Column("seniorCitizen", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("lplEmployee", new TableInfo.Column("lplEmployee", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("doctor", new TableInfo.Column("doctor", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("others", new TableInfo.Column("others", "TEXT", false, 0, null, 1));
        _columnsPatientItem.put("ageId", new TableInfo.Column("ageId", "INTEGER", false, 0, null, 1));
        _columnsPatientItem.put("months", new TableInfo.Column("months", "INTEGER", false, 0, null, 1));
        _columnsPatientItem.put("days", new TableInfo.Column("days", "INTEGER", false, 0, null, 1));
        _columnsPatientItem.put("years", new TableInfo.Column("years", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatientItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatientItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPatientItem = new TableInfo("PatientItem", _columnsPatientItem, _foreignKeysPatientItem, _indicesPatientItem);
        final TableInfo _existingPatientItem = TableInfo.read(_db, "PatientItem");
        if (! _infoPatientItem.equals(_existingPatientItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PatientItem(com.peldevex.phlebo.network.response.patient.PatientItem).\n"
                  + " Expected:\n" + _infoPatientItem + "\n"
                  + " Found:\n" + _existingPatientItem);
        }
        // aId is flagged not-null at key position 1 because of INTEGER PRIMARY KEY AUTOINCREMENT
        // NOT NULL; AUTOINCREMENT itself is not among the compared properties.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(12);
        _columnsAddress.put("aId", new TableInfo.Column("aId", "INTEGER", true, 1, null, 1));
        _columnsAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsAddress.put("pincode", new TableInfo.Column("pincode", "INTEGER", false, 0, null, 1));
        _columnsAddress.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsAddress.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsAddress.put("address_latitude", new TableInfo.Column("address_latitude", "TEXT", false, 0, null, 1));
        _columnsAddress.put("hNo", new TableInfo.Column("hNo", "TEXT", false, 0, null, 1));
        _columnsAddress.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, 1));
        _columnsAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsAddress.put("address_longitude", new TableInfo.Column("address_longitude", "TEXT", false, 0, null, 1));
        _columnsAddress.put("landmark", new TableInfo.Column("landmark", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddress = new TableInfo("Address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(_db, "Address");
        if (! _infoAddress.equals(_existingAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "Address(com.peldevex.phlebo.network.response.patient.Address).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        // 21 entries; pTypeId is the not-null key, and the other twenty are nullable, as in the
        // CREATE.
        final HashMap<String, TableInfo.Column> _columnsPatientTypeInfo = new HashMap<String, TableInfo.Column>(21);
        _columnsPatientTypeInfo.put("pTypeId", new TableInfo.Column("pTypeId", "INTEGER", true, 1, null, 1));
        _columnsPatientTypeInfo.put("belongsTo", new TableInfo.Column("belongsTo", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("authDate", new TableInfo.Column("authDate", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("patient_auth_type", new TableInfo.Column("patient_auth_type", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("corporateAuthDate", new TableInfo.Column("corporateAuthDate", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("corporateAuthType", new TableInfo.Column("corporateAuthType", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("inVoiceAccount", new TableInfo.Column("inVoiceAccount", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("empId", new TableInfo.Column("empId", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("patient_email", new TableInfo.Column("patient_email", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("patient_phone_code", new TableInfo.Column("patient_phone_code", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("patient_phone_number", new TableInfo.Column("patient_phone_number", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("info_is_patient_validated", new TableInfo.Column("info_is_patient_validated", "INTEGER", false, 0, null, 1));
        _columnsPatientTypeInfo.put("lplEmpId", new TableInfo.Column("lplEmpId", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("lplRelation", new TableInfo.Column("lplRelation", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("ctlCoupon", new TableInfo.Column("ctlCoupon", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("corporate", new TableInfo.Column("corporate", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("ctl", new TableInfo.Column("ctl", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("seniorCitizen", new TableInfo.Column("seniorCitizen", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("lplEmployee", new TableInfo.Column("lplEmployee", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("doctor", new TableInfo.Column("doctor", "TEXT", false, 0, null, 1));
        _columnsPatientTypeInfo.put("others", new TableInfo.Column("others", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatientTypeInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatientTypeInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPatientTypeInfo = new TableInfo("PatientTypeInfo", _columnsPatientTypeInfo, _foreignKeysPatientTypeInfo, _indicesPatientTypeInfo);
        final TableInfo _existingPatientTypeInfo = TableInfo.read(_db, "PatientTypeInfo");
        if (! _infoPatientTypeInfo.equals(_existingPatientTypeInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "PatientTypeInfo(com.peldevex.phlebo.network.response.patient.PatientTypeInfo).\n"
                  + " Expected:\n" + _infoPatientTypeInfo + "\n"
                  + " Found:\n" + _existingPatientTypeInfo);
        }
        // Four entries: the not-null key ageId plus three nullable counts.
        final HashMap<String, TableInfo.Column> _columnsAge = new HashMap<String, TableInfo.Column>(4);
        _columnsAge.put("ageId", new TableInfo.Column("ageId", "INTEGER", true, 1, null, 1));
        _columnsAge.put("months", new TableInfo.Column("months", "INTEGER", false, 0, null, 1));
        _columnsAge.put("days", new TableInfo.Column("days", "INTEGER", false, 0, null, 1));
        _columnsAge.put("years", new TableInfo.Column("years", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAge = new TableInfo("Age", _columnsAge, _foreignKeysAge, _indicesAge);
        final TableInfo _existingAge = TableInfo.read(_db, "Age");
        if (! _infoAge.equals(_existingAge)) {
          return new RoomOpenHelper.ValidationResult(false, "Age(com.peldevex.phlebo.network.response.patient.Age).\n"
                  + " Expected:\n" + _infoAge + "\n"
                  + " Found:\n" + _existingAge);
        }
        // phlebo_Id and phleboId, and invoiceAcount and invoiceAccount, are separate columns; each
        // pair needs two entries, and leaving out either member would fail the check.
        final HashMap<String, TableInfo.Column> _columnsUpdateTaskOfflineReq = new HashMap<String, TableInfo.Column>(33);
        _columnsUpdateTaskOfflineReq.put("tempOrderId", new TableInfo.Column("tempOrderId", "TEXT", true, 1, null, 1));
        _columnsUpdateTaskOfflineReq.put("phlebo_Id", new TableInfo.Column("phlebo_Id", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("phleboId", new TableInfo.Column("phleboId", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("patientId", new TableInfo.Column("patientId", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("actualAmount", new TableInfo.Column("actualAmount", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("offline", new TableInfo.Column("offline", "INTEGER", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("orderDiscountAmount", new TableInfo.Column("orderDiscountAmount", "TEXT", false, 0, null, 1));
        // orderDiscountPercentage is REAL while discountPercentage below is TEXT; the type string
        // is compared, so each must keep its own.
        _columnsUpdateTaskOfflineReq.put("orderDiscountPercentage", new TableInfo.Column("orderDiscountPercentage", "REAL", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("amountAfterDiscount", new TableInfo.Column("amountAfterDiscount", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("homeCollectionCharges", new TableInfo.Column("homeCollectionCharges", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("totalPayAmount", new TableInfo.Column("totalPayAmount", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("testInfo", new TableInfo.Column("testInfo", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("isVipSlot", new TableInfo.Column("isVipSlot", "INTEGER", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("paidAmount", new TableInfo.Column("paidAmount", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("invoiceAcount", new TableInfo.Column("invoiceAcount", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("parentOrderId", new TableInfo.Column("parentOrderId", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("supplementaryTests", new TableInfo.Column("supplementaryTests", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("from_time", new TableInfo.Column("from_time", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("to_time", new TableInfo.Column("to_time", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("slot_date", new TableInfo.Column("slot_date", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("slotCharge", new TableInfo.Column("slotCharge", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("discountId", new TableInfo.Column("discountId", "INTEGER", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("discountType", new TableInfo.Column("discountType", "INTEGER", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("discountCode", new TableInfo.Column("discountCode", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("discountPercentage", new TableInfo.Column("discountPercentage", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("invoiceAccount", new TableInfo.Column("invoiceAccount", "TEXT", false, 0, null, 1));
        _columnsUpdateTaskOfflineReq.put("lplEmployeeId", new TableInfo.Column("lplEmployeeId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateTaskOfflineReq = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateTaskOfflineReq = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateTaskOfflineReq = new TableInfo("UpdateTaskOfflineReq", _columnsUpdateTaskOfflineReq, _foreignKeysUpdateTaskOfflineReq, _indicesUpdateTaskOfflineReq);
        final TableInfo _existingUpdateTaskOfflineReq = TableInfo.read(_db, "UpdateTaskOfflineReq");
        if (! _infoUpdateTaskOfflineReq.equals(_existingUpdateTaskOfflineReq)) {
          return new RoomOpenHelper.ValidationResult(false, "UpdateTaskOfflineReq(com.peldevex.phlebo.database.UpdateTaskOfflineReq).\n"
                  + " Expected:\n" + _infoUpdateTaskOfflineReq + "\n"
                  + " Found:\n" + _existingUpdateTaskOfflineReq);
        }
        // 49 entries keyed by mTempId, the only column flagged not-null.
        final HashMap<String, TableInfo.Column> _columnsTaskItem = new HashMap<String, TableInfo.Column>(49);
        _columnsTaskItem.put("mTempId", new TableInfo.Column("mTempId", "TEXT", true, 1, null, 1));
        _columnsTaskItem.put("isOfflineRecord", new TableInfo.Column("isOfflineRecord", "INTEGER", false, 0, null, 1));
        _columnsTaskItem.put("slotFromTime", new TableInfo.Column("slotFromTime", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("slotDate", new TableInfo.Column("slotDate", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("phleboId", new TableInfo.Column("phleboId", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("patientId", new TableInfo.Column("patientId", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("paymentStatus", new TableInfo.Column("paymentStatus", "INTEGER", false, 0, null, 1));
        // actualAmount is REAL here but TEXT in UpdateTaskOfflineReq; since the type string is
        // compared, each table must keep its own.
        _columnsTaskItem.put("actualAmount", new TableInfo.Column("actualAmount", "REAL", false, 0, null, 1));
        _columnsTaskItem.put("homeCollectionCharges", new TableInfo.Column("homeCollectionCharges", "REAL", false, 0, null, 1));
        _columnsTaskItem.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("orderDetails", new TableInfo.Column("orderDetails", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("taskCreationType", new TableInfo.Column("taskCreationType", "INTEGER", false, 0, null, 1));
        _columnsTaskItem.put("pickupId", new TableInfo.Column("pickupId", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("slotToTime", new TableInfo.Column("slotToTime", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("createdDateTime", new TableInfo.Column("createdDateTime", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("cancelReason", new TableInfo.Column("cancelReason", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("amountAfterDisc", new TableInfo.Column("amountAfterDisc", "REAL", false, 0, null, 1));
        _columnsTaskItem.put("V", new TableInfo.Column("V", "INTEGER", false, 0, null, 1));
        _columnsTaskItem.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("modifiedDateTime", new TableInfo.Column("modifiedDateTime", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("taskType", new TableInfo.Column("taskType", "INTEGER", false, 0, null, 1));
        _columnsTaskItem.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsTaskItem.put("patientDetails", new TableInfo.Column("patientDetails", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("isCashOnCollection", new TableInfo.Column("isCashOnCollection", "INTEGER", false, 0, null, 1));
        _columnsTaskItem.put("dropId", new TableInfo.Column("dropId", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("paidAmount", new TableInfo.Column("paidAmount", "REAL", false, 0, null, 1));
        _columnsTaskItem.put("pendingAmount", new TableInfo.Column("pendingAmount", "REAL", false, 0, null, 1));
        _columnsTaskItem.put("labId", new TableInfo.Column("labId", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("distanceAndDuration", new TableInfo.Column("distanceAndDuration", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("vials", new TableInfo.Column("vials", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("supplementaryTests", new TableInfo.Column("supplementaryTests", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("lab_id", new TableInfo.Column("lab_id", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("lab_name", new TableInfo.Column("lab_name", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("labCode", new TableInfo.Column("labCode", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("centerCity", new TableInfo.Column("centerCity", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("centerState", new TableInfo.Column("centerState", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("lab_address", new TableInfo.Column("lab_address", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("lab_latitude", new TableInfo.Column("lab_latitude", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("lab_longitude", new TableInfo.Column("lab_longitude", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("lab_pincode", new TableInfo.Column("lab_pincode", "INTEGER", false, 0, null, 1));
        _columnsTaskItem.put("lab_phone_number", new TableInfo.Column("lab_phone_number", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("from_time", new TableInfo.Column("from_time", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("to_time", new TableInfo.Column("to_time", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("slot_date", new TableInfo.Column("slot_date", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTaskItem.put("slotCharge", new TableInfo.Column("slotCharge", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskItem = new TableInfo("TaskItem", _columnsTaskItem, _foreignKeysTaskItem, _indicesTaskItem);
        final TableInfo _existingTaskItem = TableInfo.read(_db, "TaskItem");
        if (! _infoTaskItem.equals(_existingTaskItem)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskItem(com.peldevex.phlebo.network.response.task.TaskItem).\n"
                  + " Expected:\n" + _infoTaskItem + "\n"
                  + " Found:\n" + _existingTaskItem);
        }
        // Three entries; only mCancelOrderId is flagged not-null.
        final HashMap<String, TableInfo.Column> _columnsCancelOrderEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCancelOrderEntity.put("mCancelOrderId", new TableInfo.Column("mCancelOrderId", "TEXT", true, 1, null, 1));
        _columnsCancelOrderEntity.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        _columnsCancelOrderEntity.put("testId", new TableInfo.Column("testId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCancelOrderEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCancelOrderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCancelOrderEntity = new TableInfo("CancelOrderEntity", _columnsCancelOrderEntity, _foreignKeysCancelOrderEntity, _indicesCancelOrderEntity);
        final TableInfo _existingCancelOrderEntity = TableInfo.read(_db, "CancelOrderEntity");
        if (! _infoCancelOrderEntity.equals(_existingCancelOrderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CancelOrderEntity(com.peldevex.phlebo.database.CancelOrderEntity).\n"
                  + " Expected:\n" + _infoCancelOrderEntity + "\n"
                  + " Found:\n" + _existingCancelOrderEntity);
        }
        // The three key columns take positions 1, 2 and 3, and all five entries, latitude and
        // longitude included, are flagged not-null.
        final HashMap<String, TableInfo.Column> _columnsLocalityEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsLocalityEntity.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 1, null, 1));
        _columnsLocalityEntity.put("stateName", new TableInfo.Column("stateName", "TEXT", true, 2, null, 1));
        _columnsLocalityEntity.put("localityName", new TableInfo.Column("localityName", "TEXT", true, 3, null, 1));
        _columnsLocalityEntity.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
        _columnsLocalityEntity.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalityEntity = new TableInfo("LocalityEntity", _columnsLocalityEntity, _foreignKeysLocalityEntity, _indicesLocalityEntity);
        final TableInfo _existingLocalityEntity = TableInfo.read(_db, "LocalityEntity");
        if (! _infoLocalityEntity.equals(_existingLocalityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalityEntity(com.peldevex.phlebo.database.LocalityEntity).\n"
                  + " Expected:\n" + _infoLocalityEntity + "\n"
                  + " Found:\n" + _existingLocalityEntity);
        }
        // Three entries; id is the not-null key, and description and name are nullable.
        final HashMap<String, TableInfo.Column> _columnsOccupationData = new HashMap<String, TableInfo.Column>(3);
        _columnsOccupationData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOccupationData.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsOccupationData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOccupationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOccupationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOccupationData = new TableInfo("OccupationData", _columnsOccupationData, _foreignKeysOccupationData, _indicesOccupationData);
        final TableInfo _existingOccupationData = TableInfo.read(_db, "OccupationData");
        if (! _infoOccupationData.equals(_existingOccupationData)) {
          return new RoomOpenHelper.ValidationResult(false, "OccupationData(com.peldevex.phlebo.database.OccupationData).\n"
                  + " Expected:\n" + _infoOccupationData + "\n"
                  + " Found:\n" + _existingOccupationData);
        }
        // Reached only when all 18 tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9c200e59c529396806537394d5e71bf0", "6da6fd9b2222e7a77c289c9f0c9f67ab");
    // Carries the context, the file name and the RoomOpenHelper callback; a null
    // configuration.name yields an in-memory database that is lost when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is whatever the configuration carries, so the concrete helper class is chosen by
    // the caller's configuration rather than here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Names the tables whose changes observers can follow. The list must match the created tables,
   * because a table left out raises no notifications when written. The two empty maps declare no
   * FTS shadow tables and no views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "ConfigEntity","CorporateItem","TestItem","NotificationItem","ResultItem","StateEntity","CityEntity","PatientRegistrationOffline","CreateOrderEntity","PatientItem","Address","PatientTypeInfo","Age","UpdateTaskOfflineReq","TaskItem","CancelOrderEntity","LocalityEntity","OccupationData");
  }

  /**
   * Deletes every row from all 18 entity tables in one transaction, then compacts the file. Table
   * structure and room_master_table stay, so the file still validates afterwards. DELETE does not
   * reset AUTOINCREMENT counters: if Address once reached aId 7, the next Address row after a
   * clear gets 8.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes, the checkpoint and VACUUM are
    // blocking file work.
    super.assertNotMainThread();
    // Obtained before the try, so if opening fails no transaction has been begun and the finally
    // block does not run.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through super rather than _db keeps the invalidation tracker in step, so observers
      // learn of the cleared tables when the transaction ends.
      super.beginTransaction();
      // With no foreign keys between these tables the delete order carries no constraint; each
      // statement empties one table.
      _db.execSQL("DELETE FROM `ConfigEntity`");
      _db.execSQL("DELETE FROM `CorporateItem`");
      _db.execSQL("DELETE FROM `TestItem`");
      _db.execSQL("DELETE FROM `NotificationItem`");
      _db.execSQL("DELETE FROM `ResultItem`");
      _db.execSQL("DELETE FROM `StateEntity`");
      _db.execSQL("DELETE FROM `CityEntity`");
      _db.execSQL("DELETE FROM `PatientRegistrationOffline`");
      _db.execSQL("DELETE FROM `CreateOrderEntity`");
      _db.execSQL("DELETE FROM `PatientItem`");
      _db.execSQL("DELETE FROM `Address`");
      _db.execSQL("DELETE FROM `PatientTypeInfo`");
      _db.execSQL("DELETE FROM `Age`");
      _db.execSQL("DELETE FROM `UpdateTaskOfflineReq`");
      _db.execSQL("DELETE FROM `TaskItem`");
      _db.execSQL("DELETE FROM `CancelOrderEntity`");
      _db.execSQL("DELETE FROM `LocalityEntity`");
      _db.execSQL("DELETE FROM `OccupationData`");
      // Marks the deletes for commit; if any execSQL throws before this, endTransaction rolls them
      // all back and no table is left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is closed on every path.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when a caller's outer transaction is still open
      // the compaction is skipped and only the deletes take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each of the 15 DAO interfaces to the converter classes its implementation reports, so the
   * framework can check that those converters were supplied. Each entry calls a static method, so
   * no DAO instance is built here.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Default capacity; the fifteen puts below fill it, one per DAO type.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigDAO.class, ConfigDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CorporateDao.class, CorporateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TestDao.class, TestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SlotDao.class, SlotDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountGroupDao.class, DiscountGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StateDao.class, StateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PatientRegistrationDao.class, PatientRegistrationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreateOrderDAO.class, CreateOrderDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PatientListDao.class, PatientListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreateTaskDao.class, CreateTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CancelOrderDao.class, CancelOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalityDao.class, LocalityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OccupationDao.class, OccupationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation: the unlocked read serves every call after the first, and the
   * second null test under the lock stops two racing threads from each building a ConfigDAO_Impl.
   */
  @Override
  public ConfigDAO configDAO() {
    if (_configDAO != null) {
      return _configDAO;
    } else {
      // Locks on this database object, the same monitor every DAO getter here uses, so first calls
      // to different getters briefly wait on one another.
      synchronized(this) {
        if(_configDAO == null) {
          _configDAO = new ConfigDAO_Impl(this);
        }
        // Returns inside the lock, handing back the instance this thread either built or found
        // already set by another thread.
        return _configDAO;
      }
    }
  }

  /**
   * Same double-checked pattern as configDAO(), producing at most one CorporateDao_Impl bound to
   * this database.
   */
  @Override
  public CorporateDao corporateDao() {
    if (_corporateDao != null) {
      return _corporateDao;
    } else {
      synchronized(this) {
        if(_corporateDao == null) {
          _corporateDao = new CorporateDao_Impl(this);
        }
        return _corporateDao;
      }
    }
  }

  /**
   * Lazily builds a single TestDao_Impl; after the first call the volatile read skips the lock
   * entirely.
   */
  @Override
  public TestDao testDao() {
    if (_testDao != null) {
      return _testDao;
    } else {
      synchronized(this) {
        if(_testDao == null) {
          _testDao = new TestDao_Impl(this);
        }
        return _testDao;
      }
    }
  }

  /**
   * Lazily builds one NotificationDao_Impl; concurrent first callers serialize on this object and
   * all receive the same instance.
   */
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Lazily builds one SlotDao_Impl, rechecking the field under the lock so a racing thread does
   * not build a second.
   */
  @Override
  public SlotDao slotDao() {
    if (_slotDao != null) {
      return _slotDao;
    } else {
      synchronized(this) {
        if(_slotDao == null) {
          _slotDao = new SlotDao_Impl(this);
        }
        return _slotDao;
      }
    }
  }

  /**
   * Lazily builds one DiscountGroupDao_Impl using the shared lock and the volatile field.
   */
  @Override
  public DiscountGroupDao discountGroupDao() {
    if (_discountGroupDao != null) {
      return _discountGroupDao;
    } else {
      synchronized(this) {
        if(_discountGroupDao == null) {
          _discountGroupDao = new DiscountGroupDao_Impl(this);
        }
        return _discountGroupDao;
      }
    }
  }

  /**
   * Lazily builds one StateDao_Impl; the fast path returns the cached instance without
   * synchronizing.
   */
  @Override
  public StateDao stateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }

  /**
   * Lazily builds one CityDao_Impl, passing this database so the DAO works against the same open
   * helper.
   */
  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  /**
   * Lazily builds one PatientRegistrationDao_Impl under the same double-checked scheme.
   */
  @Override
  public PatientRegistrationDao patientRegistrationDao() {
    if (_patientRegistrationDao != null) {
      return _patientRegistrationDao;
    } else {
      synchronized(this) {
        if(_patientRegistrationDao == null) {
          _patientRegistrationDao = new PatientRegistrationDao_Impl(this);
        }
        return _patientRegistrationDao;
      }
    }
  }

  /**
   * Returns CreateOrderDAO through a getter spelled createOrderDao; the cached instance is built
   * once under the shared lock.
   */
  @Override
  public CreateOrderDAO createOrderDao() {
    if (_createOrderDAO != null) {
      return _createOrderDAO;
    } else {
      synchronized(this) {
        if(_createOrderDAO == null) {
          _createOrderDAO = new CreateOrderDAO_Impl(this);
        }
        return _createOrderDAO;
      }
    }
  }

  /**
   * Lazily builds one PatientListDao_Impl; repeated calls return the same object.
   */
  @Override
  public PatientListDao patientListDao() {
    if (_patientListDao != null) {
      return _patientListDao;
    } else {
      synchronized(this) {
        if(_patientListDao == null) {
          _patientListDao = new PatientListDao_Impl(this);
        }
        return _patientListDao;
      }
    }
  }

  /**
   * Lazily builds one CreateTaskDao_Impl, guarded by the shared monitor and the volatile field.
   */
  @Override
  public CreateTaskDao createTaskDao() {
    if (_createTaskDao != null) {
      return _createTaskDao;
    } else {
      synchronized(this) {
        if(_createTaskDao == null) {
          _createTaskDao = new CreateTaskDao_Impl(this);
        }
        return _createTaskDao;
      }
    }
  }

  /**
   * Lazily builds one CancelOrderDao_Impl; the recheck under the lock keeps it to a single
   * instance.
   */
  @Override
  public CancelOrderDao cancelOrderDao() {
    if (_cancelOrderDao != null) {
      return _cancelOrderDao;
    } else {
      synchronized(this) {
        if(_cancelOrderDao == null) {
          _cancelOrderDao = new CancelOrderDao_Impl(this);
        }
        return _cancelOrderDao;
      }
    }
  }

  /**
   * Lazily builds one LocalityDao_Impl with this database as its argument.
   */
  @Override
  public LocalityDao localityDao() {
    if (_localityDao != null) {
      return _localityDao;
    } else {
      synchronized(this) {
        if(_localityDao == null) {
          _localityDao = new LocalityDao_Impl(this);
        }
        return _localityDao;
      }
    }
  }

  /**
   * Lazily builds one OccupationDao_Impl, the last of the fifteen DAO getters, all following the
   * same pattern.
   */
  @Override
  public OccupationDao occupationDao() {
    if (_occupationDao != null) {
      return _occupationDao;
    } else {
      synchronized(this) {
        if(_occupationDao == null) {
          _occupationDao = new OccupationDao_Impl(this);
        }
        return _occupationDao;
      }
    }
  }
}
