/*
 * Stores offline patient registrations in the SQLite table PatientRegistrationOffline through
 * Room. Each record's temporary id and nested Attributes (with its Address, PatientTypeInfo,
 * Documents and Age parts) are flattened into 48 columns, and reads rebuild that nesting. Inserts
 * go through an insert-or-replace adapter, while the patient-id update and the delete reuse shared
 * compiled statements keyed on tempPatientId. Every public method hands its work to
 * CoroutinesRoom.execute and delivers its result through the Kotlin continuation; the three writes
 * run inside an explicit transaction and the two reads do not. Document lists cross the boundary
 * as strings through one DocumentListConverter instance, which both binding and reading use.
 */
package com.peldevex.phlebo.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import com.peldevex.phlebo.database.converters.DocumentListConverter;
import com.peldevex.phlebo.network.request.patient.Address;
import com.peldevex.phlebo.network.request.patient.Age;
import com.peldevex.phlebo.network.request.patient.Attributes;
import com.peldevex.phlebo.network.request.patient.PatientTypeInfo;
import com.peldevex.phlebo.network.request.patient.update.Documents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every field is final and set once, either at declaration or in the constructor, and the methods
 * only read them. All calls on one instance therefore share the same compiled statements, insert
 * adapter and converter.
 */
public final class PatientRegistrationDao_Impl implements PatientRegistrationDao {
    /**
     * Database handle that every method runs against; the write methods also call its
     * beginTransaction, setTransactionSuccessful and endTransaction.
     */
    private final RoomDatabase __db;
    /**
     * Binds one PatientRegistrationOffline to the 48-placeholder INSERT OR REPLACE statement; only
     * insert uses it.
     */
    private final EntityInsertionAdapter<PatientRegistrationOffline> __insertionAdapterOfPatientRegistrationOffline;
    /**
     * Turns each Documents list into a column string when writing and back into a list when
     * reading; it is created here directly as a field.
     */
    private final DocumentListConverter __documentListConverter = new DocumentListConverter();
    /**
     * Compiled DELETE reused across calls. Each use acquires it, binds, executes and then releases
     * it in a finally block, so a failed execute still hands it back for the next caller.
     */
    private final SharedSQLiteStatement __deletePatientRequestStatement;
    /**
     * Compiled UPDATE that sets patientId for a given tempPatientId; it follows the same acquire,
     * bind, execute and release cycle as the delete statement.
     */
    private final SharedSQLiteStatement __updatePatientIdStatement;

    /**
     * Builds the insert adapter and the two shared statements against the given database. Each
     * createQuery only supplies SQL text, which Room compiles when the statement is first
     * acquired.
     */
    public PatientRegistrationDao_Impl(RoomDatabase database) {
        this.__db = database;
        // The adapter's bind reaches the outer converter through PatientRegistrationDao_Impl.this;
        // bind only runs later, during insert, after construction has finished.
        this.__insertionAdapterOfPatientRegistrationOffline = new EntityInsertionAdapter<PatientRegistrationOffline>(database) {
            // The column order in this list fixes the placeholder positions, from tempPatientId at
            // 1 through years at 48, and bind must use exactly the same numbering. INSERT OR
            // REPLACE means a row that clashes on a primary key or unique constraint is deleted
            // and the new row is written in its place, instead of the insert failing.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PatientRegistrationOffline` (`tempPatientId`,`patientId`,`gender`,`dontKnowDob`,`lastName`,`relationType`,`middleName`,`patientType`,`speciesType`,`dob`,`req_phone_number`,`salutation`,`firstName`,`req_email`,`phoneCode`,`offline`,`name`,`country`,`pincode`,`address`,`city`,`street`,`latitude`,`hNo`,`locality`,`state`,`longitude`,`landmark`,`authType`,`belongsTo`,`authDate`,`corporateAuthType`,`corporateAuthDate`,`inVoiceAccount`,`phoneNumber`,`email`,`ctlCoupon`,`lplEmpId`,`lplRelation`,`corporate`,`ctl`,`seniorCitizen`,`lplEmployee`,`doctor`,`others`,`months`,`days`,`years`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills all 48 placeholders from one record, descending through the nested objects.
            // Strings use bindString, boxed integers use bindLong, and Booleans are stored as 1 or
            // 0. Whenever a nested object is null, every column it would have supplied is bound to
            // NULL, so each position gets a value on every path.
            @Override
            public void bind(SupportSQLiteStatement statement, PatientRegistrationOffline patientRegistrationOffline) {
                // Position 1 comes from the record itself rather than from Attributes, so it is
                // bound even when attributes is null.
                if (patientRegistrationOffline.getTempPatientId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, patientRegistrationOffline.getTempPatientId());
                }
                // Attributes supplies positions 2 to 48, either directly or through its Address,
                // PatientTypeInfo and Age. A null Attributes takes the all-NULL branch further
                // down.
                final Attributes attributes = patientRegistrationOffline.getAttributes();
                if (attributes != null) {
                    if (attributes.getPatientId() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, attributes.getPatientId());
                    }
                    // Boxed Integers are unboxed only after the null check, because intValue() on
                    // null would throw NullPointerException. The same pattern holds for every
                    // numeric column below.
                    if (attributes.getGender() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindLong(3, attributes.getGender().intValue());
                    }
                    // SQLite has no boolean type, so the Boolean is stored as an integer: true
                    // becomes 1, false becomes 0, and null stays NULL rather than defaulting to 0.
                    Integer dontKnowDob;
                    if (attributes.getDontKnowDob() == null) {
                        dontKnowDob = null;
                    } else {
                        dontKnowDob = attributes.getDontKnowDob().booleanValue() ? 1 : 0;
                    }
                    if (dontKnowDob == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindLong(4, dontKnowDob.intValue());
                    }
                    if (attributes.getLastName() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, attributes.getLastName());
                    }
                    if (attributes.getRelationType() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, attributes.getRelationType());
                    }
                    if (attributes.getMiddleName() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, attributes.getMiddleName());
                    }
                    if (attributes.getPatientType() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindLong(8, attributes.getPatientType().intValue());
                    }
                    if (attributes.getSpeciesType() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindLong(9, attributes.getSpeciesType().intValue());
                    }
                    if (attributes.getDob() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, attributes.getDob());
                    }
                    // The Attributes phone number and email go to req_phone_number and req_email
                    // at positions 11 and 14. The columns named phoneNumber and email, at 35 and
                    // 36, are filled from PatientTypeInfo. Keep these two pairs apart when editing
                    // either side.
                    if (attributes.getPhoneNumber() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, attributes.getPhoneNumber());
                    }
                    if (attributes.getSalutation() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, attributes.getSalutation());
                    }
                    if (attributes.getFirstName() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, attributes.getFirstName());
                    }
                    if (attributes.getEmail() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, attributes.getEmail());
                    }
                    if (attributes.getPhoneCode() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, attributes.getPhoneCode());
                    }
                    // The offline flag at position 16 uses the same 1, 0 or NULL mapping as
                    // dontKnowDob.
                    Integer offline;
                    if (attributes.getOffline() == null) {
                        offline = null;
                    } else {
                        offline = attributes.getOffline().booleanValue() ? 1 : 0;
                    }
                    if (offline == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindLong(16, offline.intValue());
                    }
                    if (attributes.getName() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, attributes.getName());
                    }
                    // Address fills positions 18 to 28 in this order: country, pincode, address,
                    // city, street, latitude, hNo, locality, state, longitude, landmark.
                    final Address address = attributes.getAddress();
                    if (address != null) {
                        if (address.getCountry() == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindString(18, address.getCountry());
                        }
                        // pincode is the only numeric Address field and is bound with bindLong
                        // from its int value. Every other Address field, latitude and longitude
                        // included, is bound as text.
                        if (address.getPincode() == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindLong(19, address.getPincode().intValue());
                        }
                        if (address.getAddress() == null) {
                            statement.bindNull(20);
                        } else {
                            statement.bindString(20, address.getAddress());
                        }
                        if (address.getCity() == null) {
                            statement.bindNull(21);
                        } else {
                            statement.bindString(21, address.getCity());
                        }
                        if (address.getStreet() == null) {
                            statement.bindNull(22);
                        } else {
                            statement.bindString(22, address.getStreet());
                        }
                        if (address.getLatitude() == null) {
                            statement.bindNull(23);
                        } else {
                            statement.bindString(23, address.getLatitude());
                        }
                        if (address.getHNo() == null) {
                            statement.bindNull(24);
                        } else {
                            statement.bindString(24, address.getHNo());
                        }
                        if (address.getLocality() == null) {
                            statement.bindNull(25);
                        } else {
                            statement.bindString(25, address.getLocality());
                        }
                        if (address.getState() == null) {
                            statement.bindNull(26);
                        } else {
                            statement.bindString(26, address.getState());
                        }
                        if (address.getLongitude() == null) {
                            statement.bindNull(27);
                        } else {
                            statement.bindString(27, address.getLongitude());
                        }
                        if (address.getLandmark() == null) {
                            statement.bindNull(28);
                        } else {
                            statement.bindString(28, address.getLandmark());
                        }
                    } else {
                        statement.bindNull(18);
                        statement.bindNull(19);
                        statement.bindNull(20);
                        statement.bindNull(21);
                        statement.bindNull(22);
                        statement.bindNull(23);
                        statement.bindNull(24);
                        statement.bindNull(25);
                        statement.bindNull(26);
                        statement.bindNull(27);
                        statement.bindNull(28);
                    }
                    // PatientTypeInfo fills positions 29 to 39 itself and positions 40 to 45
                    // through its Documents.
                    final PatientTypeInfo patientTypeInfo = attributes.getPatientTypeInfo();
                    if (patientTypeInfo != null) {
                        if (patientTypeInfo.getAuthType() == null) {
                            statement.bindNull(29);
                        } else {
                            statement.bindString(29, patientTypeInfo.getAuthType());
                        }
                        if (patientTypeInfo.getBelongsTo() == null) {
                            statement.bindNull(30);
                        } else {
                            statement.bindString(30, patientTypeInfo.getBelongsTo());
                        }
                        if (patientTypeInfo.getAuthDate() == null) {
                            statement.bindNull(31);
                        } else {
                            statement.bindString(31, patientTypeInfo.getAuthDate());
                        }
                        if (patientTypeInfo.getCorporateAuthType() == null) {
                            statement.bindNull(32);
                        } else {
                            statement.bindString(32, patientTypeInfo.getCorporateAuthType());
                        }
                        if (patientTypeInfo.getCorporateAuthDate() == null) {
                            statement.bindNull(33);
                        } else {
                            statement.bindString(33, patientTypeInfo.getCorporateAuthDate());
                        }
                        if (patientTypeInfo.getInVoiceAccount() == null) {
                            statement.bindNull(34);
                        } else {
                            statement.bindString(34, patientTypeInfo.getInVoiceAccount());
                        }
                        if (patientTypeInfo.getPhoneNumber() == null) {
                            statement.bindNull(35);
                        } else {
                            statement.bindString(35, patientTypeInfo.getPhoneNumber());
                        }
                        if (patientTypeInfo.getEmail() == null) {
                            statement.bindNull(36);
                        } else {
                            statement.bindString(36, patientTypeInfo.getEmail());
                        }
                        if (patientTypeInfo.getCtlCoupon() == null) {
                            statement.bindNull(37);
                        } else {
                            statement.bindString(37, patientTypeInfo.getCtlCoupon());
                        }
                        if (patientTypeInfo.getLplEmpId() == null) {
                            statement.bindNull(38);
                        } else {
                            statement.bindString(38, patientTypeInfo.getLplEmpId());
                        }
                        if (patientTypeInfo.getLplRelation() == null) {
                            statement.bindNull(39);
                        } else {
                            statement.bindString(39, patientTypeInfo.getLplRelation());
                        }
                        // The converter flattens each of the six document lists to one string. A
                        // null result from the converter becomes a NULL column.
                        final Documents documents = patientTypeInfo.getDocuments();
                        if (documents != null) {
                            // Document positions run corporate 40, ctl 41, seniorCitizen 42,
                            // lplEmployee 43, doctor 44, others 45, the same order the Documents
                            // constructor takes when reading.
                            String corporateValue = PatientRegistrationDao_Impl.this.__documentListConverter.documentListToString(documents.getCorporate());
                            if (corporateValue == null) {
                                statement.bindNull(40);
                            } else {
                                statement.bindString(40, corporateValue);
                            }
                            String ctlValue = PatientRegistrationDao_Impl.this.__documentListConverter.documentListToString(documents.getCtl());
                            if (ctlValue == null) {
                                statement.bindNull(41);
                            } else {
                                statement.bindString(41, ctlValue);
                            }
                            String seniorCitizenValue = PatientRegistrationDao_Impl.this.__documentListConverter.documentListToString(documents.getSeniorCitizen());
                            if (seniorCitizenValue == null) {
                                statement.bindNull(42);
                            } else {
                                statement.bindString(42, seniorCitizenValue);
                            }
                            String lplEmployeeValue = PatientRegistrationDao_Impl.this.__documentListConverter.documentListToString(documents.getLplEmployee());
                            if (lplEmployeeValue == null) {
                                statement.bindNull(43);
                            } else {
                                statement.bindString(43, lplEmployeeValue);
                            }
                            String doctorValue = PatientRegistrationDao_Impl.this.__documentListConverter.documentListToString(documents.getDoctor());
                            if (doctorValue == null) {
                                statement.bindNull(44);
                            } else {
                                statement.bindString(44, doctorValue);
                            }
                            String othersValue = PatientRegistrationDao_Impl.this.__documentListConverter.documentListToString(documents.getOthers());
                            if (othersValue == null) {
                                statement.bindNull(45);
                            } else {
                                statement.bindString(45, othersValue);
                            }
                        } else {
                            statement.bindNull(40);
                            statement.bindNull(41);
                            statement.bindNull(42);
                            statement.bindNull(43);
                            statement.bindNull(44);
                            statement.bindNull(45);
                        }
                    } else {
                        statement.bindNull(29);
                        statement.bindNull(30);
                        statement.bindNull(31);
                        statement.bindNull(32);
                        statement.bindNull(33);
                        statement.bindNull(34);
                        statement.bindNull(35);
                        statement.bindNull(36);
                        statement.bindNull(37);
                        statement.bindNull(38);
                        statement.bindNull(39);
                        statement.bindNull(40);
                        statement.bindNull(41);
                        statement.bindNull(42);
                        statement.bindNull(43);
                        statement.bindNull(44);
                        statement.bindNull(45);
                    }
                    // Age supplies the last three positions: months at 46, days at 47 and years at
                    // 48. This matches the Age constructor order used when reading.
                    Age age = attributes.getAge();
                    if (age != null) {
                        if (age.getMonths() == null) {
                            statement.bindNull(46);
                        } else {
                            statement.bindLong(46, age.getMonths().intValue());
                        }
                        if (age.getDays() == null) {
                            statement.bindNull(47);
                        } else {
                            statement.bindLong(47, age.getDays().intValue());
                        }
                        // Binding years and returning is the only exit that skips the shared
                        // bindNull(48) at the end of the method. Every other path falls through to
                        // that call: years null, Age null, or Attributes null. Example: Age(3,
                        // null, null) binds 46 to 3 and 47 to NULL, then reaches the end, which
                        // binds 48 to NULL.
                        if (age.getYears() != null) {
                            statement.bindLong(48, age.getYears().intValue());
                            return;
                        }
                    } else {
                        // Only positions 46 and 47 are nulled here; position 48 is left to the
                        // shared call at the end of the method.
                        statement.bindNull(46);
                        statement.bindNull(47);
                    }
                } else {
                    statement.bindNull(2);
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                    statement.bindNull(43);
                    statement.bindNull(44);
                    statement.bindNull(45);
                    statement.bindNull(46);
                    statement.bindNull(47);
                }
                // Shared tail that binds position 48 (years) to NULL on every path that did not
                // bind a years value and return early.
                statement.bindNull(48);
            }
        };
        // Sets patientId on any row whose tempPatientId matches. Placeholder 1 is the new
        // patientId and placeholder 2 the tempPatientId, the reverse of the method's parameter
        // order.
        this.__updatePatientIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE PatientRegistrationOffline SET patientId=? WHERE tempPatientId = ?";
            }
        };
        // Removes every row whose tempPatientId equals the single bound placeholder.
        this.__deletePatientRequestStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM PatientRegistrationOffline where tempPatientId =?";
            }
        };
    }

    /**
     * Returns an empty list, so no converter classes are requested from the database for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * As a compiled Kotlin suspend function, this returns an Object that is either the Long result
     * or the coroutine suspension marker; the real value arrives through the continuation. The
     * true flag given to CoroutinesRoom.execute marks the work as transactional.
     */
    @Override
    public Object insert(final PatientRegistrationOffline patientRegistrationOffline, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {

                // The explicit transaction wraps the insert. setTransactionSuccessful is reached
                // only if insertAndReturnId does not throw. On failure, endTransaction in the
                // finally block rolls the insert back and the exception reaches the caller through
                // the continuation.
                PatientRegistrationDao_Impl.this.__db.beginTransaction();
                try {
                    // Returns the row ID that SQLite reports for the row just written.
                    long _result = PatientRegistrationDao_Impl.this.__insertionAdapterOfPatientRegistrationOffline.insertAndReturnId(patientRegistrationOffline);
                    PatientRegistrationDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // endTransaction must run on every path, or the database would be left inside
                    // an open transaction. It commits only when the success flag was set above.
                    PatientRegistrationDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reports through the continuation how many rows had their patientId set. If no row has the
     * given tempPatientId, the count is 0 and nothing changes.
     */
    @Override
    public Object updatePatientId(final String tempPatientId, final String patientId, Continuation<? super Integer> continuation) {
        // Runs as a transactional unit on Room's coroutine path, like insert.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {

                // The shared statement is acquired and bound before the transaction begins; it
                // must be released after use so the next call can reuse it.
                SupportSQLiteStatement statement = PatientRegistrationDao_Impl.this.__updatePatientIdStatement.acquire();
                // A null patientId is written as NULL rather than rejected, which clears patientId
                // on the matching rows.
                if (patientId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, patientId);
                }
                // A null tempPatientId is bound as NULL, and SQL never treats a comparison with
                // NULL as equal, so a null id updates 0 rows.
                if (tempPatientId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tempPatientId);
                }
                // Only the execute runs inside the transaction; the binding above is already
                // complete by then.
                PatientRegistrationDao_Impl.this.__db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows the UPDATE changed. That can
                    // be more than 1 if several rows share the tempPatientId.
                    int updatedRows = statement.executeUpdateDelete();
                    PatientRegistrationDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(updatedRows);
                } finally {
                    // The transaction ends before the statement is released, and both steps sit in
                    // the finally block, so a failing update still returns the statement to the
                    // shared slot.
                    PatientRegistrationDao_Impl.this.__db.endTransaction();
                    PatientRegistrationDao_Impl.this.__updatePatientIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Deletes by temporary id and reports the number of deleted rows through the continuation; 0
     * means no row matched.
     */
    @Override
    public Object deletePatientRequest(final String tempPatientId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {

                // Same acquire-before-transaction order as updatePatientId, with a single
                // placeholder to bind.
                SupportSQLiteStatement statement = PatientRegistrationDao_Impl.this.__deletePatientRequestStatement.acquire();
                // As in updatePatientId, a null id is bound as NULL and matches no row, so the
                // delete count is 0.
                if (tempPatientId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tempPatientId);
                }
                PatientRegistrationDao_Impl.this.__db.beginTransaction();
                try {
                    // Returns the number of rows removed, for example 1 when a single stored
                    // registration had that tempPatientId.
                    int deletedRows = statement.executeUpdateDelete();
                    PatientRegistrationDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(deletedRows);
                } finally {
                    // Ending the transaction and releasing the statement both sit in the finally
                    // block, so neither is skipped when the delete throws.
                    PatientRegistrationDao_Impl.this.__db.endTransaction();
                    PatientRegistrationDao_Impl.this.__deletePatientRequestStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Loads every stored registration and rebuilds the nested objects row by row.
     * CoroutinesRoom.execute gets the transaction flag false and a fresh CancellationSignal. An
     * empty table yields an empty list rather than null.
     */
    @Override
    public Object getPatientRegistrations(Continuation<? super List<PatientRegistrationOffline>> continuation) {
        // Pooled query object with zero bind arguments; it is released in the finally block below,
        // after the cursor closes.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM PatientRegistrationOffline", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<PatientRegistrationOffline>>() {
            @Override
            public List<PatientRegistrationOffline> call() throws Exception {

                // The false argument tells DBUtil not to copy the cursor into memory first, and
                // the null is the cursor-level cancellation signal.
                Cursor cursor = DBUtil.query(PatientRegistrationDao_Impl.this.__db, statement, false, null);
                try {
                    // Indexes are looked up by column name rather than assumed, because SELECT *
                    // takes its order from the table definition. getColumnIndexOrThrow throws if a
                    // named column is missing, for example after a schema change that renamed it.
                    int tempPatientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tempPatientId");
                    int patientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientId");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int dontKnowDobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dontKnowDob");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int relationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationType");
                    int middleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "middleName");
                    int patientTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientType");
                    int speciesTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speciesType");
                    int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                    int reqPhoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "req_phone_number");
                    int salutationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "salutation");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int reqEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "req_email");
                    int phoneCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneCode");
                    int offlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offline");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int pincodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pincode");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int streetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "street");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int hNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hNo");
                    int localityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locality");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int landmarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "landmark");
                    int authTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authType");
                    int belongsToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "belongsTo");
                    int authDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authDate");
                    int corporateAuthTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "corporateAuthType");
                    int corporateAuthDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "corporateAuthDate");
                    int inVoiceAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inVoiceAccount");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int ctlCouponIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ctlCoupon");
                    int lplEmpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lplEmpId");
                    int lplRelationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lplRelation");
                    int corporateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "corporate");
                    int ctlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ctl");
                    int seniorCitizenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seniorCitizen");
                    int lplEmployeeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lplEmployee");
                    int doctorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctor");
                    int othersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "others");
                    int monthsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "months");
                    int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
                    int yearsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "years");
                    // The initial capacity equals the row count, so the list never grows while it
                    // is being filled.
                    ArrayList<PatientRegistrationOffline> arrayList = new ArrayList<>(cursor.getCount());
                    // Each row becomes one PatientRegistrationOffline, added in cursor order; with
                    // no ORDER BY in the query, that order is up to SQLite.
                    while (cursor.moveToNext()) {
                        // The per-row locals start as null, so each row's nested objects are
                        // rebuilt from scratch and none carries over into the next row.
                        Attributes attributes = null;
                        String rowTempPatientId = null;
                        Boolean dontKnowDob = null;
                        Address address = null;
                        PatientTypeInfo patientTypeInfo = null;
                        Age age = null;
                        // tempPatientId is read independently of the Attributes check. A row with
                        // only this column set therefore yields a record with a non-null id and
                        // null attributes.
                        if (!cursor.isNull(tempPatientIdIndex)) {
                            rowTempPatientId = cursor.getString(tempPatientIdIndex);
                        }
                        // An embedded object stays null only when all of its columns are null.
                        if (!cursor.isNull(patientIdIndex) || !cursor.isNull(genderIndex) || !cursor.isNull(dontKnowDobIndex) || !cursor.isNull(lastNameIndex) || !cursor.isNull(relationTypeIndex) || !cursor.isNull(middleNameIndex) || !cursor.isNull(patientTypeIndex) || !cursor.isNull(speciesTypeIndex) || !cursor.isNull(dobIndex) || !cursor.isNull(reqPhoneNumberIndex) || !cursor.isNull(salutationIndex) || !cursor.isNull(firstNameIndex) || !cursor.isNull(reqEmailIndex) || !cursor.isNull(phoneCodeIndex) || !cursor.isNull(offlineIndex) || !cursor.isNull(nameIndex) || !cursor.isNull(countryIndex) || !cursor.isNull(pincodeIndex) || !cursor.isNull(addressIndex) || !cursor.isNull(cityIndex) || !cursor.isNull(streetIndex) || !cursor.isNull(latitudeIndex) || !cursor.isNull(hNoIndex) || !cursor.isNull(localityIndex) || !cursor.isNull(stateIndex) || !cursor.isNull(longitudeIndex) || !cursor.isNull(landmarkIndex) || !cursor.isNull(authTypeIndex) || !cursor.isNull(belongsToIndex) || !cursor.isNull(authDateIndex) || !cursor.isNull(corporateAuthTypeIndex) || !cursor.isNull(corporateAuthDateIndex) || !cursor.isNull(inVoiceAccountIndex) || !cursor.isNull(phoneNumberIndex) || !cursor.isNull(emailIndex) || !cursor.isNull(ctlCouponIndex) || !cursor.isNull(lplEmpIdIndex) || !cursor.isNull(lplRelationIndex) || !cursor.isNull(corporateIndex) || !cursor.isNull(ctlIndex) || !cursor.isNull(seniorCitizenIndex) || !cursor.isNull(lplEmployeeIndex) || !cursor.isNull(doctorIndex) || !cursor.isNull(othersIndex) || !cursor.isNull(monthsIndex) || !cursor.isNull(daysIndex) || !cursor.isNull(yearsIndex)) {
                            // Each nullable column is checked with isNull before it is read,
                            // because getInt on a NULL column would not give a null Integer. This
                            // keeps a stored NULL distinct from a stored 0.
                            String patientId = cursor.isNull(patientIdIndex) ? null : cursor.getString(patientIdIndex);
                            Integer gender = cursor.isNull(genderIndex) ? null : Integer.valueOf(cursor.getInt(genderIndex));
                            // An integer 0 reads back as false and any other value as true: a
                            // stored 1 gives true, a stored 0 gives false, and NULL leaves
                            // dontKnowDob null.
                            Integer dontKnowDobValue = cursor.isNull(dontKnowDobIndex) ? null : Integer.valueOf(cursor.getInt(dontKnowDobIndex));
                            if (dontKnowDobValue != null) {
                                dontKnowDob = Boolean.valueOf(dontKnowDobValue.intValue() != 0);
                            }
                            String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                            String relationType = cursor.isNull(relationTypeIndex) ? null : cursor.getString(relationTypeIndex);
                            String middleName = cursor.isNull(middleNameIndex) ? null : cursor.getString(middleNameIndex);
                            Integer patientType = cursor.isNull(patientTypeIndex) ? null : Integer.valueOf(cursor.getInt(patientTypeIndex));
                            Integer speciesType = cursor.isNull(speciesTypeIndex) ? null : Integer.valueOf(cursor.getInt(speciesTypeIndex));
                            String dob = cursor.isNull(dobIndex) ? null : cursor.getString(dobIndex);
                            String reqPhoneNumber = cursor.isNull(reqPhoneNumberIndex) ? null : cursor.getString(reqPhoneNumberIndex);
                            String salutation = cursor.isNull(salutationIndex) ? null : cursor.getString(salutationIndex);
                            String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                            String reqEmail = cursor.isNull(reqEmailIndex) ? null : cursor.getString(reqEmailIndex);
                            String phoneCode = cursor.isNull(phoneCodeIndex) ? null : cursor.getString(phoneCodeIndex);
                            // The offline flag goes through the same integer-to-Boolean mapping,
                            // with NULL staying null.
                            Integer offlineValue = cursor.isNull(offlineIndex) ? null : Integer.valueOf(cursor.getInt(offlineIndex));
                            Boolean offline = offlineValue == null ? null : Boolean.valueOf(offlineValue.intValue() != 0);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            // Address is built only if at least one of its eleven columns is
                            // non-null. A row whose address columns are all NULL gives Attributes
                            // a null Address, matching what bind writes for a null Address.
                            if (!cursor.isNull(countryIndex) || !cursor.isNull(pincodeIndex) || !cursor.isNull(addressIndex) || !cursor.isNull(cityIndex) || !cursor.isNull(streetIndex) || !cursor.isNull(latitudeIndex) || !cursor.isNull(hNoIndex) || !cursor.isNull(localityIndex) || !cursor.isNull(stateIndex) || !cursor.isNull(longitudeIndex) || !cursor.isNull(landmarkIndex)) {
                                String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                                // pincode is read back through getInt, the counterpart of the
                                // bindLong used when writing.
                                Integer pincode = cursor.isNull(pincodeIndex) ? null : Integer.valueOf(cursor.getInt(pincodeIndex));
                                String addressLine = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                                String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                                String street = cursor.isNull(streetIndex) ? null : cursor.getString(streetIndex);
                                String latitude = cursor.isNull(latitudeIndex) ? null : cursor.getString(latitudeIndex);
                                String hNo = cursor.isNull(hNoIndex) ? null : cursor.getString(hNoIndex);
                                String locality = cursor.isNull(localityIndex) ? null : cursor.getString(localityIndex);
                                String state = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                                String longitude = cursor.isNull(longitudeIndex) ? null : cursor.getString(longitudeIndex);
                                String landmark = cursor.isNull(landmarkIndex) ? null : cursor.getString(landmarkIndex);
                                address = new Address(country, pincode, addressLine, city, street, latitude, hNo, locality, state, longitude, landmark);
                            }
                            // This check spans the eleven PatientTypeInfo columns plus the six
                            // Documents columns. Document data alone is therefore enough to create
                            // a PatientTypeInfo whose other fields are null.
                            if (!cursor.isNull(authTypeIndex) || !cursor.isNull(belongsToIndex) || !cursor.isNull(authDateIndex) || !cursor.isNull(corporateAuthTypeIndex) || !cursor.isNull(corporateAuthDateIndex) || !cursor.isNull(inVoiceAccountIndex) || !cursor.isNull(phoneNumberIndex) || !cursor.isNull(emailIndex) || !cursor.isNull(ctlCouponIndex) || !cursor.isNull(lplEmpIdIndex) || !cursor.isNull(lplRelationIndex) || !cursor.isNull(corporateIndex) || !cursor.isNull(ctlIndex) || !cursor.isNull(seniorCitizenIndex) || !cursor.isNull(lplEmployeeIndex) || !cursor.isNull(doctorIndex) || !cursor.isNull(othersIndex)) {
                                String authType = cursor.isNull(authTypeIndex) ? null : cursor.getString(authTypeIndex);
                                String belongsTo = cursor.isNull(belongsToIndex) ? null : cursor.getString(belongsToIndex);
                                String authDate = cursor.isNull(authDateIndex) ? null : cursor.getString(authDateIndex);
                                String corporateAuthType = cursor.isNull(corporateAuthTypeIndex) ? null : cursor.getString(corporateAuthTypeIndex);
                                String corporateAuthDate = cursor.isNull(corporateAuthDateIndex) ? null : cursor.getString(corporateAuthDateIndex);
                                String inVoiceAccount = cursor.isNull(inVoiceAccountIndex) ? null : cursor.getString(inVoiceAccountIndex);
                                String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                                String ctlCoupon = cursor.isNull(ctlCouponIndex) ? null : cursor.getString(ctlCouponIndex);
                                String lplEmpId = cursor.isNull(lplEmpIdIndex) ? null : cursor.getString(lplEmpIdIndex);
                                String lplRelation = cursor.isNull(lplRelationIndex) ? null : cursor.getString(lplRelationIndex);
                                // Documents is created only when at least one of the six document
                                // columns is non-null. Each column, or null when it is NULL, goes
                                // through stringToDocumentList. A Documents whose lists all became
                                // NULL on write therefore reads back as null documents.
                                if (!cursor.isNull(corporateIndex) || !cursor.isNull(ctlIndex) || !cursor.isNull(seniorCitizenIndex) || !cursor.isNull(lplEmployeeIndex) || !cursor.isNull(doctorIndex) || !cursor.isNull(othersIndex)) {
                                    // PatientTypeInfo takes documents as its third argument,
                                    // between belongsTo and authDate, rather than in column order.
                                    patientTypeInfo = new PatientTypeInfo(authType, belongsTo, new Documents(PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(corporateIndex) ? null : cursor.getString(corporateIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(ctlIndex) ? null : cursor.getString(ctlIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(seniorCitizenIndex) ? null : cursor.getString(seniorCitizenIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(lplEmployeeIndex) ? null : cursor.getString(lplEmployeeIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(doctorIndex) ? null : cursor.getString(doctorIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(othersIndex) ? null : cursor.getString(othersIndex))), authDate, corporateAuthType, corporateAuthDate, inVoiceAccount, phoneNumber, email, ctlCoupon, lplEmpId, lplRelation);
                                } else {
                                    // No document column holds a value, so PatientTypeInfo is
                                    // built with null documents.
                                    patientTypeInfo = new PatientTypeInfo(authType, belongsTo, null, authDate, corporateAuthType, corporateAuthDate, inVoiceAccount, phoneNumber, email, ctlCoupon, lplEmpId, lplRelation);
                                }
                            }
                            // Age is created only if months, days or years is non-null, with
                            // arguments in that order. For example, months NULL, days NULL and
                            // years 42 gives Age(null, null, 42).
                            if (!cursor.isNull(monthsIndex) || !cursor.isNull(daysIndex) || !cursor.isNull(yearsIndex)) {
                                age = new Age(cursor.isNull(monthsIndex) ? null : Integer.valueOf(cursor.getInt(monthsIndex)), cursor.isNull(daysIndex) ? null : Integer.valueOf(cursor.getInt(daysIndex)), cursor.isNull(yearsIndex) ? null : Integer.valueOf(cursor.getInt(yearsIndex)));
                            }
                            // The Attributes constructor order differs from the column order:
                            // address is second, patientTypeInfo seventh and age sixteenth.
                            // Arguments must be matched by name whenever columns change.
                            // reqPhoneNumber and reqEmail carry the Attributes phone and email
                            // read from req_phone_number and req_email.
                            attributes = new Attributes(patientId, address, gender, dontKnowDob, lastName, relationType, patientTypeInfo, middleName, patientType, speciesType, dob, reqPhoneNumber, salutation, firstName, reqEmail, age, phoneCode, offline, name);
                        }
                        // Every row yields an entry, even when its attributes came back null.
                        arrayList.add(new PatientRegistrationOffline(rowTempPatientId, attributes));
                    }
                    // The list is returned from inside the try block, so the finally block still
                    // closes the cursor and releases the query before the value leaves the
                    // callable.
                    return arrayList;
                } finally {
                    // The cursor is closed and the pooled query released on every exit, including
                    // a getColumnIndexOrThrow failure.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Loads one registration by temporary id and returns null through the continuation when no row
     * matches. The mapping of a row is the same as in getPatientRegistrations.
     */
    @Override
    public Object getPatientRegRequest(final String tempPatientId, Continuation<? super PatientRegistrationOffline> continuation) {
        // One bind argument, bound here before the work is handed to CoroutinesRoom.execute, so
        // the query is complete by the time the callable runs.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM PatientRegistrationOffline where tempPatientId =?", 1);
        // A null id binds NULL, and tempPatientId = NULL never holds in SQL, so the query finds no
        // row and the method yields null.
        if (tempPatientId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, tempPatientId);
        }
        // Non-transactional read with its own CancellationSignal, as in the list query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<PatientRegistrationOffline>() {
            @Override
            public PatientRegistrationOffline call() throws Exception {
                PatientRegistrationOffline patientRegistrationOffline;

                // Same cursor call as the list query: no in-memory copy and no cursor-level
                // cancellation signal.
                Cursor cursor = DBUtil.query(PatientRegistrationDao_Impl.this.__db, statement, false, null);
                try {
                    // Same name-based index lookup as getPatientRegistrations; a missing column
                    // throws before any row is read.
                    int tempPatientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tempPatientId");
                    int patientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientId");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int dontKnowDobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dontKnowDob");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int relationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationType");
                    int middleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "middleName");
                    int patientTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientType");
                    int speciesTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speciesType");
                    int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                    int reqPhoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "req_phone_number");
                    int salutationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "salutation");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int reqEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "req_email");
                    int phoneCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneCode");
                    int offlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offline");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int pincodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pincode");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int streetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "street");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int hNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hNo");
                    int localityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locality");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int landmarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "landmark");
                    int authTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authType");
                    int belongsToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "belongsTo");
                    int authDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authDate");
                    int corporateAuthTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "corporateAuthType");
                    int corporateAuthDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "corporateAuthDate");
                    int inVoiceAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inVoiceAccount");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int ctlCouponIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ctlCoupon");
                    int lplEmpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lplEmpId");
                    int lplRelationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lplRelation");
                    int corporateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "corporate");
                    int ctlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ctl");
                    int seniorCitizenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seniorCitizen");
                    int lplEmployeeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lplEmployee");
                    int doctorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctor");
                    int othersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "others");
                    int monthsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "months");
                    int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
                    int yearsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "years");
                    // Only the first matching row is mapped; if several rows share the
                    // tempPatientId, the rest are ignored. An empty cursor sends control to the
                    // null branch.
                    if (cursor.moveToFirst()) {
                        Attributes attributes = null;
                        String rowTempPatientId = null;
                        Boolean dontKnowDob = null;
                        Address address = null;
                        PatientTypeInfo patientTypeInfo = null;
                        Age age = null;
                        if (!cursor.isNull(tempPatientIdIndex)) {
                            rowTempPatientId = cursor.getString(tempPatientIdIndex);
                        }
                        // An embedded object stays null only when all of its columns are null.
                        if (!cursor.isNull(patientIdIndex) || !cursor.isNull(genderIndex) || !cursor.isNull(dontKnowDobIndex) || !cursor.isNull(lastNameIndex) || !cursor.isNull(relationTypeIndex) || !cursor.isNull(middleNameIndex) || !cursor.isNull(patientTypeIndex) || !cursor.isNull(speciesTypeIndex) || !cursor.isNull(dobIndex) || !cursor.isNull(reqPhoneNumberIndex) || !cursor.isNull(salutationIndex) || !cursor.isNull(firstNameIndex) || !cursor.isNull(reqEmailIndex) || !cursor.isNull(phoneCodeIndex) || !cursor.isNull(offlineIndex) || !cursor.isNull(nameIndex) || !cursor.isNull(countryIndex) || !cursor.isNull(pincodeIndex) || !cursor.isNull(addressIndex) || !cursor.isNull(cityIndex) || !cursor.isNull(streetIndex) || !cursor.isNull(latitudeIndex) || !cursor.isNull(hNoIndex) || !cursor.isNull(localityIndex) || !cursor.isNull(stateIndex) || !cursor.isNull(longitudeIndex) || !cursor.isNull(landmarkIndex) || !cursor.isNull(authTypeIndex) || !cursor.isNull(belongsToIndex) || !cursor.isNull(authDateIndex) || !cursor.isNull(corporateAuthTypeIndex) || !cursor.isNull(corporateAuthDateIndex) || !cursor.isNull(inVoiceAccountIndex) || !cursor.isNull(phoneNumberIndex) || !cursor.isNull(emailIndex) || !cursor.isNull(ctlCouponIndex) || !cursor.isNull(lplEmpIdIndex) || !cursor.isNull(lplRelationIndex) || !cursor.isNull(corporateIndex) || !cursor.isNull(ctlIndex) || !cursor.isNull(seniorCitizenIndex) || !cursor.isNull(lplEmployeeIndex) || !cursor.isNull(doctorIndex) || !cursor.isNull(othersIndex) || !cursor.isNull(monthsIndex) || !cursor.isNull(daysIndex) || !cursor.isNull(yearsIndex)) {
                            String patientId = cursor.isNull(patientIdIndex) ? null : cursor.getString(patientIdIndex);
                            Integer gender = cursor.isNull(genderIndex) ? null : Integer.valueOf(cursor.getInt(genderIndex));
                            Integer dontKnowDobValue = cursor.isNull(dontKnowDobIndex) ? null : Integer.valueOf(cursor.getInt(dontKnowDobIndex));
                            if (dontKnowDobValue != null) {
                                dontKnowDob = Boolean.valueOf(dontKnowDobValue.intValue() != 0);
                            }
                            String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                            String relationType = cursor.isNull(relationTypeIndex) ? null : cursor.getString(relationTypeIndex);
                            String middleName = cursor.isNull(middleNameIndex) ? null : cursor.getString(middleNameIndex);
                            Integer patientType = cursor.isNull(patientTypeIndex) ? null : Integer.valueOf(cursor.getInt(patientTypeIndex));
                            Integer speciesType = cursor.isNull(speciesTypeIndex) ? null : Integer.valueOf(cursor.getInt(speciesTypeIndex));
                            String dob = cursor.isNull(dobIndex) ? null : cursor.getString(dobIndex);
                            String reqPhoneNumber = cursor.isNull(reqPhoneNumberIndex) ? null : cursor.getString(reqPhoneNumberIndex);
                            String salutation = cursor.isNull(salutationIndex) ? null : cursor.getString(salutationIndex);
                            String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                            String reqEmail = cursor.isNull(reqEmailIndex) ? null : cursor.getString(reqEmailIndex);
                            String phoneCode = cursor.isNull(phoneCodeIndex) ? null : cursor.getString(phoneCodeIndex);
                            Integer offlineValue = cursor.isNull(offlineIndex) ? null : Integer.valueOf(cursor.getInt(offlineIndex));
                            Boolean offline = offlineValue == null ? null : Boolean.valueOf(offlineValue.intValue() != 0);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            // Same rule as the list query: Address exists only if one of its
                            // eleven columns is non-null.
                            if (!cursor.isNull(countryIndex) || !cursor.isNull(pincodeIndex) || !cursor.isNull(addressIndex) || !cursor.isNull(cityIndex) || !cursor.isNull(streetIndex) || !cursor.isNull(latitudeIndex) || !cursor.isNull(hNoIndex) || !cursor.isNull(localityIndex) || !cursor.isNull(stateIndex) || !cursor.isNull(longitudeIndex) || !cursor.isNull(landmarkIndex)) {
                                String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                                Integer pincode = cursor.isNull(pincodeIndex) ? null : Integer.valueOf(cursor.getInt(pincodeIndex));
                                String addressLine = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                                String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                                String street = cursor.isNull(streetIndex) ? null : cursor.getString(streetIndex);
                                String latitude = cursor.isNull(latitudeIndex) ? null : cursor.getString(latitudeIndex);
                                String hNo = cursor.isNull(hNoIndex) ? null : cursor.getString(hNoIndex);
                                String locality = cursor.isNull(localityIndex) ? null : cursor.getString(localityIndex);
                                String state = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                                String longitude = cursor.isNull(longitudeIndex) ? null : cursor.getString(longitudeIndex);
                                String landmark = cursor.isNull(landmarkIndex) ? null : cursor.getString(landmarkIndex);
                                address = new Address(country, pincode, addressLine, city, street, latitude, hNo, locality, state, longitude, landmark);
                            }
                            // PatientTypeInfo again depends on its own eleven columns plus the six
                            // document columns.
                            if (!cursor.isNull(authTypeIndex) || !cursor.isNull(belongsToIndex) || !cursor.isNull(authDateIndex) || !cursor.isNull(corporateAuthTypeIndex) || !cursor.isNull(corporateAuthDateIndex) || !cursor.isNull(inVoiceAccountIndex) || !cursor.isNull(phoneNumberIndex) || !cursor.isNull(emailIndex) || !cursor.isNull(ctlCouponIndex) || !cursor.isNull(lplEmpIdIndex) || !cursor.isNull(lplRelationIndex) || !cursor.isNull(corporateIndex) || !cursor.isNull(ctlIndex) || !cursor.isNull(seniorCitizenIndex) || !cursor.isNull(lplEmployeeIndex) || !cursor.isNull(doctorIndex) || !cursor.isNull(othersIndex)) {
                                String authType = cursor.isNull(authTypeIndex) ? null : cursor.getString(authTypeIndex);
                                String belongsTo = cursor.isNull(belongsToIndex) ? null : cursor.getString(belongsToIndex);
                                String authDate = cursor.isNull(authDateIndex) ? null : cursor.getString(authDateIndex);
                                String corporateAuthType = cursor.isNull(corporateAuthTypeIndex) ? null : cursor.getString(corporateAuthTypeIndex);
                                String corporateAuthDate = cursor.isNull(corporateAuthDateIndex) ? null : cursor.getString(corporateAuthDateIndex);
                                String inVoiceAccount = cursor.isNull(inVoiceAccountIndex) ? null : cursor.getString(inVoiceAccountIndex);
                                String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                                String ctlCoupon = cursor.isNull(ctlCouponIndex) ? null : cursor.getString(ctlCouponIndex);
                                String lplEmpId = cursor.isNull(lplEmpIdIndex) ? null : cursor.getString(lplEmpIdIndex);
                                String lplRelation = cursor.isNull(lplRelationIndex) ? null : cursor.getString(lplRelationIndex);
                                // Documents is built only from non-NULL document columns, each
                                // passed through stringToDocumentList.
                                if (!cursor.isNull(corporateIndex) || !cursor.isNull(ctlIndex) || !cursor.isNull(seniorCitizenIndex) || !cursor.isNull(lplEmployeeIndex) || !cursor.isNull(doctorIndex) || !cursor.isNull(othersIndex)) {
                                    patientTypeInfo = new PatientTypeInfo(authType, belongsTo, new Documents(PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(corporateIndex) ? null : cursor.getString(corporateIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(ctlIndex) ? null : cursor.getString(ctlIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(seniorCitizenIndex) ? null : cursor.getString(seniorCitizenIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(lplEmployeeIndex) ? null : cursor.getString(lplEmployeeIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(doctorIndex) ? null : cursor.getString(doctorIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(othersIndex) ? null : cursor.getString(othersIndex))), authDate, corporateAuthType, corporateAuthDate, inVoiceAccount, phoneNumber, email, ctlCoupon, lplEmpId, lplRelation);
                                } else {
                                    patientTypeInfo = new PatientTypeInfo(authType, belongsTo, null, authDate, corporateAuthType, corporateAuthDate, inVoiceAccount, phoneNumber, email, ctlCoupon, lplEmpId, lplRelation);
                                }
                            }
                            // Age is again ordered months, days, years and exists only if one of
                            // the three is non-null.
                            if (!cursor.isNull(monthsIndex) || !cursor.isNull(daysIndex) || !cursor.isNull(yearsIndex)) {
                                age = new Age(cursor.isNull(monthsIndex) ? null : Integer.valueOf(cursor.getInt(monthsIndex)), cursor.isNull(daysIndex) ? null : Integer.valueOf(cursor.getInt(daysIndex)), cursor.isNull(yearsIndex) ? null : Integer.valueOf(cursor.getInt(yearsIndex)));
                            }
                            // Arguments follow the Attributes constructor order, not the column
                            // order, exactly as in the list query.
                            attributes = new Attributes(patientId, address, gender, dontKnowDob, lastName, relationType, patientTypeInfo, middleName, patientType, speciesType, dob, reqPhoneNumber, salutation, firstName, reqEmail, age, phoneCode, offline, name);
                        }
                        // A found row always yields a non-null record, though its attributes may
                        // be null when every attribute column is NULL.
                        patientRegistrationOffline = new PatientRegistrationOffline(rowTempPatientId, attributes);
                    } else {
                        // With no matching row, the result is null rather than an exception.
                        patientRegistrationOffline = null;
                    }
                } finally {
                    // The cursor is closed and the query released before returning; the result
                    // local is assigned on both branches inside the try.
                    cursor.close();
                    statement.release();
                }
                // Returned only after the finally block has freed the cursor and the pooled query.
                return patientRegistrationOffline;
            }
        }, continuation);
    }
}
