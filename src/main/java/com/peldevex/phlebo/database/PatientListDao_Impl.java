/*
 * Implements the patient DAO over a Room database. Suspend methods insert, read and delete
 * PatientItem rows, getAllPatients returns LiveData that re-runs its query whenever the
 * PatientItem table changes, and getPatientList returns an RxJava Maybe. Writes go through the
 * insertion adapter, the deletion adapter or a shared DELETE statement, each inside an explicit
 * transaction. Every read goes through readList, which resolves the COLUMNS names to cursor
 * positions and hands each row to the entity converter. The converter's column positions must line
 * up with the insert's bind positions, where bind position = COLUMNS index + 1.
 * DocumentListConverter turns each document list into one text column and back.
 */
package com.peldevex.phlebo.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldevex.phlebo.database.converters.DocumentListConverter;
import com.peldevex.phlebo.network.request.patient.Age;
import com.peldevex.phlebo.network.request.patient.update.Documents;
import com.peldevex.phlebo.network.response.patient.Address;
import com.peldevex.phlebo.network.response.patient.PatientItem;
import com.peldevex.phlebo.network.response.patient.PatientTypeInfo;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Patients kept for offline work, one PatientItem row each keyed by tempPatientId. Address,
 * PatientTypeInfo and Age are stored inline in the same row (their aId and ageId columns stay
 * NULL: the classes carry no such ids); each comes back null when all of its columns are NULL.
 * Lists put the newest createdDateTime first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PatientListDao_Impl implements PatientListDao {
  // Column names in the same sequence as the INSERT column list. readList maps entry i to a cursor
  // position, and the insert binds that column at i + 1: "country" sits at index 30 and is bound
  // at 31. Adding or moving a column means changing this array, the INSERT text, bind and the
  // entity converter together.
  private static final String[] COLUMNS = {
      "tempPatientId", "patientId", "patientUniqueId", "gender", "lastName", "relationType",
      "source", "offline", "createdDateTime", "patientType", "speciesType", "dob", "V",
      "modifiedDateTime", "phoneNumber", "id", "salutation", "firstName", "email", "phoneCode",
      "dontKnowDob", "middleName", "modifiedDate", "createdDate", "authType", "latitude",
      "longitude", "name", "isPatientValidated", "aId", "country", "pincode", "address", "city",
      "street", "address_latitude", "hNo", "locality", "state", "address_longitude", "landmark",
      "pTypeId", "belongsTo", "authDate", "patient_auth_type", "corporateAuthDate",
      "corporateAuthType", "inVoiceAccount", "empId", "patient_email", "patient_phone_code",
      "patient_phone_number", "info_is_patient_validated", "lplEmpId", "lplRelation",
      "ctlCoupon", "corporate", "ctl", "seniorCitizen", "lplEmployee", "doctor", "others",
      "ageId", "months", "days", "years"
  };

  // Database that every adapter, statement and query here runs against; also used to begin and end
  // each transaction.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR IGNORE statement for insert and insertAll.
  private final EntityInsertionAdapter<PatientItem> __insertionAdapterOfPatientItem;

  // Deletes one row per passed item, keyed by tempPatientId; used by deletePatients.
  private final EntityDeletionOrUpdateAdapter<PatientItem> __deletionAdapterOfPatientItem;

  // Reusable DELETE keyed by patientId, acquired and released by deletePatient on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeletePatient;

  // Converter for the six document-list columns; one instance serves both bind and the entity
  // converter.
  private final DocumentListConverter __documentListConverter = new DocumentListConverter();

  // Only creates the adapters and the shared statement over the given database; nothing is run
  // here.
  public PatientListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPatientItem = new EntityInsertionAdapter<PatientItem>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps a patient already stored under the same tempPatientId; its id comes back -1.
        return "INSERT OR IGNORE INTO `PatientItem` (`tempPatientId`,`patientId`,`patientUniqueId`,`gender`,`lastName`,`relationType`,`source`,`offline`,`createdDateTime`,`patientType`,`speciesType`,`dob`,`V`,`modifiedDateTime`,`phoneNumber`,`id`,`salutation`,`firstName`,`email`,`phoneCode`,`dontKnowDob`,`middleName`,`modifiedDate`,`createdDate`,`authType`,`latitude`,`longitude`,`name`,`isPatientValidated`,`aId`,`country`,`pincode`,`address`,`city`,`street`,`address_latitude`,`hNo`,`locality`,`state`,`address_longitude`,`landmark`,`pTypeId`,`belongsTo`,`authDate`,`patient_auth_type`,`corporateAuthDate`,`corporateAuthType`,`inVoiceAccount`,`empId`,`patient_email`,`patient_phone_code`,`patient_phone_number`,`info_is_patient_validated`,`lplEmpId`,`lplRelation`,`ctlCoupon`,`corporate`,`ctl`,`seniorCitizen`,`lplEmployee`,`doctor`,`others`,`ageId`,`months`,`days`,`years`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 66 in COLUMNS order. Nullable boxed values go through the helpers, so
      // a null becomes SQL NULL rather than a default.
      @Override
      public void bind(SupportSQLiteStatement stmt, PatientItem value) {
        bindString(stmt, 1, value.getTempPatientId());
        bindString(stmt, 2, value.getPatientId());
        bindString(stmt, 3, value.getPatientUniqueId());
        bindInt(stmt, 4, value.getGender());
        bindString(stmt, 5, value.getLastName());
        bindString(stmt, 6, value.getRelationType());
        bindInt(stmt, 7, value.getSource());
        bindBoolean(stmt, 8, value.getOffline());
        bindString(stmt, 9, value.getCreatedDateTime());
        bindInt(stmt, 10, value.getPatientType());
        bindInt(stmt, 11, value.getSpeciesType());
        bindString(stmt, 12, value.getDob());
        bindInt(stmt, 13, value.getV());
        bindString(stmt, 14, value.getModifiedDateTime());
        bindString(stmt, 15, value.getPhoneNumber());
        bindString(stmt, 16, value.getId());
        bindString(stmt, 17, value.getSalutation());
        bindString(stmt, 18, value.getFirstName());
        bindString(stmt, 19, value.getEmail());
        bindString(stmt, 20, value.getPhoneCode());
        bindBoolean(stmt, 21, value.getDontKnowDob());
        bindString(stmt, 22, value.getMiddleName());
        bindString(stmt, 23, value.getModifiedDate());
        bindString(stmt, 24, value.getCreatedDate());
        bindString(stmt, 25, value.getAuthType());
        bindString(stmt, 26, value.getLatitude());
        bindString(stmt, 27, value.getLongitude());
        bindString(stmt, 28, value.getName());
        bindBoolean(stmt, 29, value.isPatientValidated());
        // Address fields take positions 31 to 41. Position 30 (aId) is NULL whether or not an
        // address is present.
        final Address _address = value.getAddress();
        if (_address != null) {
          stmt.bindNull(30);
          bindString(stmt, 31, _address.getCountry());
          // Pincode is a boxed Integer stored as a long, or NULL when absent.
          bindInt(stmt, 32, _address.getPincode());
          bindString(stmt, 33, _address.getAddress());
          bindString(stmt, 34, _address.getCity());
          bindString(stmt, 35, _address.getStreet());
          bindString(stmt, 36, _address.getLatitude());
          bindString(stmt, 37, _address.getHNo());
          bindString(stmt, 38, _address.getLocality());
          bindString(stmt, 39, _address.getState());
          bindString(stmt, 40, _address.getLongitude());
          bindString(stmt, 41, _address.getLandmark());
        } else {
          // With no address, all twelve positions from 30 to 41 are NULL, which is what makes the
          // entity converter leave address null.
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
        // PatientTypeInfo fills positions 42 to 62. pTypeId goes straight to bindLong, so it is
        // stored as a number whenever the info object exists.
        final PatientTypeInfo _typeInfo = value.getPatientTypeInfo();
        if (_typeInfo != null) {
          stmt.bindLong(42, _typeInfo.getPTypeId());
          bindString(stmt, 43, _typeInfo.getBelongsTo());
          bindString(stmt, 44, _typeInfo.getAuthDate());
          bindString(stmt, 45, _typeInfo.getAuthType());
          bindString(stmt, 46, _typeInfo.getCorporateAuthDate());
          bindString(stmt, 47, _typeInfo.getCorporateAuthType());
          bindString(stmt, 48, _typeInfo.getInVoiceAccount());
          bindString(stmt, 49, _typeInfo.getEmpId());
          bindString(stmt, 50, _typeInfo.getEmail());
          bindString(stmt, 51, _typeInfo.getPhoneCode());
          bindString(stmt, 52, _typeInfo.getPhoneNumber());
          bindBoolean(stmt, 53, _typeInfo.isPatientValidated());
          bindString(stmt, 54, _typeInfo.getLplEmpId());
          bindString(stmt, 55, _typeInfo.getLplRelation());
          bindString(stmt, 56, _typeInfo.getCtlCoupon());
          // Documents is spread over six text columns, positions 57 to 62, one per list, each
          // turned into text by the converter. A missing Documents object passes null to the
          // converter for all six.
          bindString(stmt, 57, __documentListConverter.documentListToString(_typeInfo.getDocuments() == null ? null : _typeInfo.getDocuments().getCorporate()));
          bindString(stmt, 58, __documentListConverter.documentListToString(_typeInfo.getDocuments() == null ? null : _typeInfo.getDocuments().getCtl()));
          bindString(stmt, 59, __documentListConverter.documentListToString(_typeInfo.getDocuments() == null ? null : _typeInfo.getDocuments().getSeniorCitizen()));
          bindString(stmt, 60, __documentListConverter.documentListToString(_typeInfo.getDocuments() == null ? null : _typeInfo.getDocuments().getLplEmployee()));
          bindString(stmt, 61, __documentListConverter.documentListToString(_typeInfo.getDocuments() == null ? null : _typeInfo.getDocuments().getDoctor()));
          bindString(stmt, 62, __documentListConverter.documentListToString(_typeInfo.getDocuments() == null ? null : _typeInfo.getDocuments().getOthers()));
        } else {
          // With no type info, all 21 positions are NULL, so the entity converter sees every one
          // of its columns NULL and leaves patientTypeInfo null.
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
        }
        // Age fills positions 64 to 66 as months, days and years. ageId at 63 is NULL in both
        // branches.
        final Age _age = value.getAge();
        if (_age != null) {
          stmt.bindNull(63);
          bindInt(stmt, 64, _age.getMonths());
          bindInt(stmt, 65, _age.getDays());
          bindInt(stmt, 66, _age.getYears());
        } else {
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
        }
      }
    };
    // Only tempPatientId is bound, so a row is removed by that key whatever the other fields of
    // the passed item hold.
    this.__deletionAdapterOfPatientItem = new EntityDeletionOrUpdateAdapter<PatientItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PatientItem` WHERE `tempPatientId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatientItem value) {
        bindString(stmt, 1, value.getTempPatientId());
      }
    };
    // Matches on patientId, so one call removes every row sharing that patientId.
    this.__preparedStmtOfDeletePatient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PatientItem WHERE patientId = ?";
        return _query;
      }
    };
  }

  // Runs the insert in a transaction on Room's coroutine path and resumes with the new rowid, or
  // -1 when OR IGNORE skipped an existing tempPatientId. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back.
  @Override
  public Object insert(final PatientItem patientItem, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfPatientItem.insertAndReturnId(patientItem);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts all items in one transaction and returns ids in list order, with -1 where a duplicate
  // was ignored. For [A, B] where B's tempPatientId is already stored, the result is [rowidA, -1].
  // An empty list yields an empty list.
  @Override
  public Object insertAll(final List<PatientItem> list, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfPatientItem.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The LiveData runs the query when observed and again each time the PatientItem table is
  // invalidated. Every re-run reuses the statement, so it is released only in finalize. Rows are
  // ordered by text comparison of createdDateTime, so the order is chronological only if the
  // stored strings sort that way: a value starting "9" sorts before one starting "10" in DESC
  // order.
  @Override
  public LiveData<List<PatientItem>> getAllPatients() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PatientItem ORDER BY createdDateTime DESC", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PatientItem"}, false, new Callable<List<PatientItem>>() {
      @Override
      public List<PatientItem> call() throws Exception {
        return readList(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Read-only query outside a transaction, with a cancellation signal so cancelling the coroutine
  // can stop it. Resumes with the first row the cursor yields, or null when no row has that
  // patientId. With no ORDER BY, SQLite decides which of several matches comes first. The
  // statement is released after its single run.
  @Override
  public Object getPatient(final String patientId, final Continuation<? super PatientItem> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PatientItem WHERE patientId = ?", 1);
    bindString(_statement, 1, patientId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PatientItem>() {
      @Override
      public PatientItem call() throws Exception {
        try {
          final List<PatientItem> _list = readList(_statement);
          return _list.isEmpty() ? null : _list.get(0);
        } finally {
          _statement.release();
        }
      }
    }, continuation);
  }

  // The query runs on each subscription, on whatever scheduler subscribes, outside a transaction.
  // readList never returns null, so the Maybe emits a list, empty when no row has that phone
  // number, rather than completing without a value. The statement is released only in finalize so
  // that re-subscriptions can reuse it.
  @Override
  public Maybe<List<PatientItem>> getPatientList(final String phoneNumber) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PatientItem WHERE phoneNumber = ? ORDER BY createdDateTime DESC", 1);
    bindString(_statement, 1, phoneNumber);
    return Maybe.fromCallable(new Callable<List<PatientItem>>() {
      @Override
      public List<PatientItem> call() throws Exception {
        return readList(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Binds the argument to the shared patientId DELETE and resumes with the number of rows removed,
  // 0 when none match. The release sits after endTransaction in the finally block, so the
  // statement is handed back even when the delete throws.
  @Override
  public Object deletePatient(final String tempPatientId, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePatient.acquire();
        bindString(_stmt, 1, tempPatientId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePatient.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes each item's row by tempPatientId in a single transaction. Items with no stored row
  // remove nothing, and an exception rolls back the deletions already made in this call.
  @Override
  public Object deletePatients(final List<PatientItem> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPatientItem.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the query and maps every row through the entity converter. Column positions are looked up
  // by name once per query, and a name missing from the result set throws before any row is read.
  // The cursor is closed in finally whether mapping succeeds or throws, while releasing the
  // statement is left to the caller.
  private List<PatientItem> readList(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int[] _c = new int[COLUMNS.length];
      for (int _i = 0; _i < COLUMNS.length; _i++) {
        _c[_i] = CursorUtil.getColumnIndexOrThrow(_cursor, COLUMNS[_i]);
      }
      // getCount sizes the list up front; the list stays empty when the query matched nothing.
      final List<PatientItem> _result = new ArrayList<PatientItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_PatientItem(_cursor, _c));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Builds one PatientItem from the cursor's current row. Boxed fields stay null on NULL columns,
  // and booleans read non-zero as true, so 1 gives true and 0 gives false. _c holds positions in
  // COLUMNS order, so _c[30] is country and _c[63] is months.
  private PatientItem __entityCursorConverter_PatientItem(Cursor cursor, int[] _c) {
      final PatientItem _item = new PatientItem();
      _item.setTempPatientId(cursor.getString(_c[0]));
      _item.setPatientId(cursor.getString(_c[1]));
      _item.setPatientUniqueId(cursor.isNull(_c[2]) ? null : cursor.getString(_c[2]));
      _item.setGender(cursor.isNull(_c[3]) ? null : cursor.getInt(_c[3]));
      _item.setLastName(cursor.isNull(_c[4]) ? null : cursor.getString(_c[4]));
      _item.setRelationType(cursor.isNull(_c[5]) ? null : cursor.getString(_c[5]));
      _item.setSource(cursor.isNull(_c[6]) ? null : cursor.getInt(_c[6]));
      _item.setOffline(cursor.isNull(_c[7]) ? null : cursor.getInt(_c[7]) != 0);
      _item.setCreatedDateTime(cursor.isNull(_c[8]) ? null : cursor.getString(_c[8]));
      _item.setPatientType(cursor.isNull(_c[9]) ? null : cursor.getInt(_c[9]));
      _item.setSpeciesType(cursor.isNull(_c[10]) ? null : cursor.getInt(_c[10]));
      _item.setDob(cursor.isNull(_c[11]) ? null : cursor.getString(_c[11]));
      _item.setV(cursor.isNull(_c[12]) ? null : cursor.getInt(_c[12]));
      _item.setModifiedDateTime(cursor.isNull(_c[13]) ? null : cursor.getString(_c[13]));
      _item.setPhoneNumber(cursor.isNull(_c[14]) ? null : cursor.getString(_c[14]));
      _item.setId(cursor.isNull(_c[15]) ? null : cursor.getString(_c[15]));
      _item.setSalutation(cursor.isNull(_c[16]) ? null : cursor.getString(_c[16]));
      _item.setFirstName(cursor.isNull(_c[17]) ? null : cursor.getString(_c[17]));
      _item.setEmail(cursor.isNull(_c[18]) ? null : cursor.getString(_c[18]));
      _item.setPhoneCode(cursor.isNull(_c[19]) ? null : cursor.getString(_c[19]));
      _item.setDontKnowDob(cursor.isNull(_c[20]) ? null : cursor.getInt(_c[20]) != 0);
      _item.setMiddleName(cursor.isNull(_c[21]) ? null : cursor.getString(_c[21]));
      _item.setModifiedDate(cursor.isNull(_c[22]) ? null : cursor.getString(_c[22]));
      _item.setCreatedDate(cursor.isNull(_c[23]) ? null : cursor.getString(_c[23]));
      _item.setAuthType(cursor.isNull(_c[24]) ? null : cursor.getString(_c[24]));
      _item.setLatitude(cursor.isNull(_c[25]) ? null : cursor.getString(_c[25]));
      _item.setLongitude(cursor.isNull(_c[26]) ? null : cursor.getString(_c[26]));
      _item.setName(cursor.isNull(_c[27]) ? null : cursor.getString(_c[27]));
      _item.setPatientValidated(cursor.isNull(_c[28]) ? null : cursor.getInt(_c[28]) != 0);
      // An Address is created only if at least one of country through landmark (_c[30] to _c[40])
      // is non-NULL; aId at _c[29] is neither checked nor read. A row written without an address
      // has all of them NULL, so address stays null.
      if (!cursor.isNull(_c[30]) || !cursor.isNull(_c[31]) || !cursor.isNull(_c[32]) || !cursor.isNull(_c[33]) || !cursor.isNull(_c[34]) || !cursor.isNull(_c[35]) || !cursor.isNull(_c[36]) || !cursor.isNull(_c[37]) || !cursor.isNull(_c[38]) || !cursor.isNull(_c[39]) || !cursor.isNull(_c[40])) {
        final Address _address = new Address();
        _address.setCountry(cursor.isNull(_c[30]) ? null : cursor.getString(_c[30]));
        _address.setPincode(cursor.isNull(_c[31]) ? null : cursor.getInt(_c[31]));
        _address.setAddress(cursor.isNull(_c[32]) ? null : cursor.getString(_c[32]));
        _address.setCity(cursor.isNull(_c[33]) ? null : cursor.getString(_c[33]));
        _address.setStreet(cursor.isNull(_c[34]) ? null : cursor.getString(_c[34]));
        _address.setLatitude(cursor.isNull(_c[35]) ? null : cursor.getString(_c[35]));
        _address.setHNo(cursor.isNull(_c[36]) ? null : cursor.getString(_c[36]));
        _address.setLocality(cursor.isNull(_c[37]) ? null : cursor.getString(_c[37]));
        _address.setState(cursor.isNull(_c[38]) ? null : cursor.getString(_c[38]));
        _address.setLongitude(cursor.isNull(_c[39]) ? null : cursor.getString(_c[39]));
        _address.setLandmark(cursor.isNull(_c[40]) ? null : cursor.getString(_c[40]));
        _item.setAddress(_address);
      }
      // Type info is created when any of _c[41] to _c[61] is non-NULL, the same 21 columns the
      // insert NULLs out when the info is absent.
      if (!cursor.isNull(_c[41]) || !cursor.isNull(_c[42]) || !cursor.isNull(_c[43]) || !cursor.isNull(_c[44]) || !cursor.isNull(_c[45]) || !cursor.isNull(_c[46]) || !cursor.isNull(_c[47]) || !cursor.isNull(_c[48]) || !cursor.isNull(_c[49]) || !cursor.isNull(_c[50]) || !cursor.isNull(_c[51]) || !cursor.isNull(_c[52]) || !cursor.isNull(_c[53]) || !cursor.isNull(_c[54]) || !cursor.isNull(_c[55]) || !cursor.isNull(_c[56]) || !cursor.isNull(_c[57]) || !cursor.isNull(_c[58]) || !cursor.isNull(_c[59]) || !cursor.isNull(_c[60]) || !cursor.isNull(_c[61])) {
        final PatientTypeInfo _typeInfo = new PatientTypeInfo();
        _typeInfo.setPTypeId(cursor.getInt(_c[41]));
        _typeInfo.setBelongsTo(cursor.isNull(_c[42]) ? null : cursor.getString(_c[42]));
        _typeInfo.setAuthDate(cursor.isNull(_c[43]) ? null : cursor.getString(_c[43]));
        _typeInfo.setAuthType(cursor.isNull(_c[44]) ? null : cursor.getString(_c[44]));
        _typeInfo.setCorporateAuthDate(cursor.isNull(_c[45]) ? null : cursor.getString(_c[45]));
        _typeInfo.setCorporateAuthType(cursor.isNull(_c[46]) ? null : cursor.getString(_c[46]));
        _typeInfo.setInVoiceAccount(cursor.isNull(_c[47]) ? null : cursor.getString(_c[47]));
        _typeInfo.setEmpId(cursor.isNull(_c[48]) ? null : cursor.getString(_c[48]));
        _typeInfo.setEmail(cursor.isNull(_c[49]) ? null : cursor.getString(_c[49]));
        _typeInfo.setPhoneCode(cursor.isNull(_c[50]) ? null : cursor.getString(_c[50]));
        _typeInfo.setPhoneNumber(cursor.isNull(_c[51]) ? null : cursor.getString(_c[51]));
        _typeInfo.setPatientValidated(cursor.isNull(_c[52]) ? null : cursor.getInt(_c[52]) != 0);
        _typeInfo.setLplEmpId(cursor.isNull(_c[53]) ? null : cursor.getString(_c[53]));
        _typeInfo.setLplRelation(cursor.isNull(_c[54]) ? null : cursor.getString(_c[54]));
        _typeInfo.setCtlCoupon(cursor.isNull(_c[55]) ? null : cursor.getString(_c[55]));
        // Documents is rebuilt only when at least one of the six list columns holds text. The
        // converted lists are passed in column order: corporate, ctl, seniorCitizen, lplEmployee,
        // doctor, others. Otherwise documents is left unset.
        if (!cursor.isNull(_c[56]) || !cursor.isNull(_c[57]) || !cursor.isNull(_c[58]) || !cursor.isNull(_c[59]) || !cursor.isNull(_c[60]) || !cursor.isNull(_c[61])) {
          _typeInfo.setDocuments(new Documents(__documentListConverter.stringToDocumentList(cursor.isNull(_c[56]) ? null : cursor.getString(_c[56])), __documentListConverter.stringToDocumentList(cursor.isNull(_c[57]) ? null : cursor.getString(_c[57])), __documentListConverter.stringToDocumentList(cursor.isNull(_c[58]) ? null : cursor.getString(_c[58])), __documentListConverter.stringToDocumentList(cursor.isNull(_c[59]) ? null : cursor.getString(_c[59])), __documentListConverter.stringToDocumentList(cursor.isNull(_c[60]) ? null : cursor.getString(_c[60])), __documentListConverter.stringToDocumentList(cursor.isNull(_c[61]) ? null : cursor.getString(_c[61]))));
        }
        _item.setPatientTypeInfo(_typeInfo);
      }
      // Age needs at least one of months, days or years to be non-NULL, and the arguments go in
      // that column order. Each NULL becomes a null argument, so a row with only years = 30 gives
      // Age(null, null, 30).
      if (!cursor.isNull(_c[63]) || !cursor.isNull(_c[64]) || !cursor.isNull(_c[65])) {
        _item.setAge(new Age(cursor.isNull(_c[63]) ? null : cursor.getInt(_c[63]), cursor.isNull(_c[64]) ? null : cursor.getInt(_c[64]), cursor.isNull(_c[65]) ? null : cursor.getInt(_c[65])));
      }
    return _item;
  }

  // Sends a null string to bindNull so the column is stored as NULL. It takes SupportSQLiteProgram
  // so it serves both query arguments and insert/delete statements.
  private static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Binds a boxed Integer as a long, or NULL when absent.
  private static void bindInt(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  // Binds true as 1, false as 0 and null as NULL, the inverse of the != 0 reads in the entity
  // converter.
  private static void bindBoolean(SupportSQLiteStatement stmt, int index, Boolean value) {
    bindInt(stmt, index, value == null ? null : (value ? 1 : 0));
  }

  // Empty, since the document converter is created directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
