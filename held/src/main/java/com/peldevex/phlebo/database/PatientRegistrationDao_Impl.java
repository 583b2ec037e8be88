package com.peldevex.phlebo.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import c0.t.d_2;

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

import z.w.a0.b;
import z.w.f;
import z.w.j;
import z.w.p;
import z.w.s;
import z.w.v;

/**
 * Maps PatientRegistrationOffline and its nested Attributes, Address, PatientTypeInfo, Documents
 * and Age to one flat row of 48 columns and back. The insert binding and both read queries must
 * agree on the same column names and slot numbers.
 */
public final class PatientRegistrationDao_Impl implements PatientRegistrationDao {
    private final p __db;
    private final j<PatientRegistrationOffline> __insertionAdapterOfPatientRegistrationOffline;
    /**
     * One converter instance serves both bind() and the read queries, so the strings written by
     * documentListToString are the ones stringToDocumentList later parses.
     */
    private final DocumentListConverter __documentListConverter = new DocumentListConverter();
    private final v __deletePatientRequestStatement;
    private final v __updatePatientIdStatement;

    public PatientRegistrationDao_Impl(p database) {
        this.__db = database;
        this.__insertionAdapterOfPatientRegistrationOffline = new j<PatientRegistrationOffline>(database) {
            @Override
            public String createQuery() {
                // Slot n in bind() is the n-th column of this list: 1 is tempPatientId, 2 to 17
                // are Attributes fields, 18 to 28 Address, 29 to 39 PatientTypeInfo, 40 to 45
                // Documents and 46 to 48 Age. Adding or moving a column means renumbering every
                // later slot, including the all-null lists in the else branches. OR REPLACE makes
                // a row that clashes with an existing one on a key or unique constraint replace it
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `PatientRegistrationOffline` (`tempPatientId`,`patientId`,`gender`,`dontKnowDob`,`lastName`,`relationType`,`middleName`,`patientType`,`speciesType`,`dob`,`req_phone_number`,`salutation`,`firstName`,`req_email`,`phoneCode`,`offline`,`name`,`country`,`pincode`,`address`,`city`,`street`,`latitude`,`hNo`,`locality`,`state`,`longitude`,`landmark`,`authType`,`belongsTo`,`authDate`,`corporateAuthType`,`corporateAuthDate`,`inVoiceAccount`,`phoneNumber`,`email`,`ctlCoupon`,`lplEmpId`,`lplRelation`,`corporate`,`ctl`,`seniorCitizen`,`lplEmployee`,`doctor`,`others`,`months`,`days`,`years`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(z.y.a.f statement, PatientRegistrationOffline patientRegistrationOffline) {
                if (patientRegistrationOffline.getTempPatientId() == null) {
                    statement.G(1);
                } else {
                    statement.u(1, patientRegistrationOffline.getTempPatientId());
                }
                // A null Attributes sends slots 2 to 47 through the all-null branch at the end. An
                // Attributes object whose fields are all null produces the same row, and both read
                // back as null attributes, because the read side builds Attributes only when at
                // least one of its columns is set.
                final Attributes attributes = patientRegistrationOffline.getAttributes();
                if (attributes != null) {
                    if (attributes.getPatientId() == null) {
                        statement.G(2);
                    } else {
                        statement.u(2, attributes.getPatientId());
                    }
                    if (attributes.getGender() == null) {
                        statement.G(3);
                    } else {
                        statement.h0(3, attributes.getGender().intValue());
                    }
                    Integer dontKnowDob;
                    if (attributes.getDontKnowDob() == null) {
                        dontKnowDob = null;
                    } else {
                        // Booleans are stored as 1 for true and 0 for false. A null Boolean keeps
                        // slot 4 out of the 1/0 mapping, so the read side can tell an unset value
                        // from false.
                        dontKnowDob = attributes.getDontKnowDob().booleanValue() ? 1 : 0;
                    }
                    if (dontKnowDob == null) {
                        statement.G(4);
                    } else {
                        statement.h0(4, dontKnowDob.intValue());
                    }
                    if (attributes.getLastName() == null) {
                        statement.G(5);
                    } else {
                        statement.u(5, attributes.getLastName());
                    }
                    if (attributes.getRelationType() == null) {
                        statement.G(6);
                    } else {
                        statement.u(6, attributes.getRelationType());
                    }
                    if (attributes.getMiddleName() == null) {
                        statement.G(7);
                    } else {
                        statement.u(7, attributes.getMiddleName());
                    }
                    if (attributes.getPatientType() == null) {
                        statement.G(8);
                    } else {
                        statement.h0(8, attributes.getPatientType().intValue());
                    }
                    if (attributes.getSpeciesType() == null) {
                        statement.G(9);
                    } else {
                        statement.h0(9, attributes.getSpeciesType().intValue());
                    }
                    if (attributes.getDob() == null) {
                        statement.G(10);
                    } else {
                        statement.u(10, attributes.getDob());
                    }
                    if (attributes.getPhoneNumber() == null) {
                        statement.G(11);
                    } else {
                        // The Attributes phone number goes to slot 11, the req_phone_number
                        // column. The PatientTypeInfo phone number goes to slot 35, the
                        // phoneNumber column. The read queries map them back the same way, so
                        // changing either side alone mixes up the two numbers.
                        statement.u(11, attributes.getPhoneNumber());
                    }
                    if (attributes.getSalutation() == null) {
                        statement.G(12);
                    } else {
                        statement.u(12, attributes.getSalutation());
                    }
                    if (attributes.getFirstName() == null) {
                        statement.G(13);
                    } else {
                        statement.u(13, attributes.getFirstName());
                    }
                    if (attributes.getEmail() == null) {
                        statement.G(14);
                    } else {
                        // The Attributes email goes to slot 14, the req_email column. The
                        // PatientTypeInfo email goes to slot 36, the email column, matching how
                        // the read queries split them.
                        statement.u(14, attributes.getEmail());
                    }
                    if (attributes.getPhoneCode() == null) {
                        statement.G(15);
                    } else {
                        statement.u(15, attributes.getPhoneCode());
                    }
                    Integer offline;
                    if (attributes.getOffline() == null) {
                        offline = null;
                    } else {
                        // The same 1/0 mapping applies to offline in slot 16, with null kept apart
                        // from false.
                        offline = attributes.getOffline().booleanValue() ? 1 : 0;
                    }
                    if (offline == null) {
                        statement.G(16);
                    } else {
                        statement.h0(16, offline.intValue());
                    }
                    if (attributes.getName() == null) {
                        statement.G(17);
                    } else {
                        statement.u(17, attributes.getName());
                    }
                    final Address address = attributes.getAddress();
                    // A null Address and an Address whose fields are all null store identical rows
                    // in slots 18 to 28. Both read back as a null Address.
                    if (address != null) {
                        if (address.getCountry() == null) {
                            statement.G(18);
                        } else {
                            statement.u(18, address.getCountry());
                        }
                        if (address.getPincode() == null) {
                            statement.G(19);
                        } else {
                            statement.h0(19, address.getPincode().intValue());
                        }
                        if (address.getAddress() == null) {
                            statement.G(20);
                        } else {
                            statement.u(20, address.getAddress());
                        }
                        if (address.getCity() == null) {
                            statement.G(21);
                        } else {
                            statement.u(21, address.getCity());
                        }
                        if (address.getStreet() == null) {
                            statement.G(22);
                        } else {
                            statement.u(22, address.getStreet());
                        }
                        if (address.getLatitude() == null) {
                            statement.G(23);
                        } else {
                            statement.u(23, address.getLatitude());
                        }
                        if (address.getHNo() == null) {
                            statement.G(24);
                        } else {
                            statement.u(24, address.getHNo());
                        }
                        if (address.getLocality() == null) {
                            statement.G(25);
                        } else {
                            statement.u(25, address.getLocality());
                        }
                        if (address.getState() == null) {
                            statement.G(26);
                        } else {
                            statement.u(26, address.getState());
                        }
                        if (address.getLongitude() == null) {
                            statement.G(27);
                        } else {
                            statement.u(27, address.getLongitude());
                        }
                        if (address.getLandmark() == null) {
                            statement.G(28);
                        } else {
                            statement.u(28, address.getLandmark());
                        }
                    } else {
                        // These 11 slots mirror the Address branch above and must change with it.
                        statement.G(18);
                        statement.G(19);
                        statement.G(20);
                        statement.G(21);
                        statement.G(22);
                        statement.G(23);
                        statement.G(24);
                        statement.G(25);
                        statement.G(26);
                        statement.G(27);
                        statement.G(28);
                    }
                    final PatientTypeInfo patientTypeInfo = attributes.getPatientTypeInfo();
                    if (patientTypeInfo != null) {
                        if (patientTypeInfo.getAuthType() == null) {
                            statement.G(29);
                        } else {
                            statement.u(29, patientTypeInfo.getAuthType());
                        }
                        if (patientTypeInfo.getBelongsTo() == null) {
                            statement.G(30);
                        } else {
                            statement.u(30, patientTypeInfo.getBelongsTo());
                        }
                        if (patientTypeInfo.getAuthDate() == null) {
                            statement.G(31);
                        } else {
                            statement.u(31, patientTypeInfo.getAuthDate());
                        }
                        if (patientTypeInfo.getCorporateAuthType() == null) {
                            statement.G(32);
                        } else {
                            statement.u(32, patientTypeInfo.getCorporateAuthType());
                        }
                        if (patientTypeInfo.getCorporateAuthDate() == null) {
                            statement.G(33);
                        } else {
                            statement.u(33, patientTypeInfo.getCorporateAuthDate());
                        }
                        if (patientTypeInfo.getInVoiceAccount() == null) {
                            statement.G(34);
                        } else {
                            statement.u(34, patientTypeInfo.getInVoiceAccount());
                        }
                        if (patientTypeInfo.getPhoneNumber() == null) {
                            statement.G(35);
                        } else {
                            statement.u(35, patientTypeInfo.getPhoneNumber());
                        }
                        if (patientTypeInfo.getEmail() == null) {
                            statement.G(36);
                        } else {
                            statement.u(36, patientTypeInfo.getEmail());
                        }
                        if (patientTypeInfo.getCtlCoupon() == null) {
                            statement.G(37);
                        } else {
                            statement.u(37, patientTypeInfo.getCtlCoupon());
                        }
                        if (patientTypeInfo.getLplEmpId() == null) {
                            statement.G(38);
                        } else {
                            statement.u(38, patientTypeInfo.getLplEmpId());
                        }
                        if (patientTypeInfo.getLplRelation() == null) {
                            statement.G(39);
                        } else {
                            statement.u(39, patientTypeInfo.getLplRelation());
                        }
                        // Each document list is stored as the string from DocumentListConverter. A
                        // null string from the converter takes the same path as any null field,
                        // and the read side turns the text back with stringToDocumentList.
                        final Documents documents = patientTypeInfo.getDocuments();
                        if (documents != null) {
                            String corporateValue = PatientRegistrationDao_Impl.this.__documentListConverter.documentListToString(documents.getCorporate());
                            if (corporateValue == null) {
                                statement.G(40);
                            } else {
                                statement.u(40, corporateValue);
                            }
                            String ctlValue = PatientRegistrationDao_Impl.this.__documentListConverter.documentListToString(documents.getCtl());
                            if (ctlValue == null) {
                                statement.G(41);
                            } else {
                                statement.u(41, ctlValue);
                            }
                            String seniorCitizenValue = PatientRegistrationDao_Impl.this.__documentListConverter.documentListToString(documents.getSeniorCitizen());
                            if (seniorCitizenValue == null) {
                                statement.G(42);
                            } else {
                                statement.u(42, seniorCitizenValue);
                            }
                            String lplEmployeeValue = PatientRegistrationDao_Impl.this.__documentListConverter.documentListToString(documents.getLplEmployee());
                            if (lplEmployeeValue == null) {
                                statement.G(43);
                            } else {
                                statement.u(43, lplEmployeeValue);
                            }
                            String doctorValue = PatientRegistrationDao_Impl.this.__documentListConverter.documentListToString(documents.getDoctor());
                            if (doctorValue == null) {
                                statement.G(44);
                            } else {
                                statement.u(44, doctorValue);
                            }
                            String othersValue = PatientRegistrationDao_Impl.this.__documentListConverter.documentListToString(documents.getOthers());
                            if (othersValue == null) {
                                statement.G(45);
                            } else {
                                statement.u(45, othersValue);
                            }
                        } else {
                            // These six slots mirror the six document lists bound above.
                            statement.G(40);
                            statement.G(41);
                            statement.G(42);
                            statement.G(43);
                            statement.G(44);
                            statement.G(45);
                        }
                    } else {
                        // With PatientTypeInfo null, its Documents slots 40 to 45 are covered here
                        // as well, since Documents is reached only through PatientTypeInfo.
                        statement.G(29);
                        statement.G(30);
                        statement.G(31);
                        statement.G(32);
                        statement.G(33);
                        statement.G(34);
                        statement.G(35);
                        statement.G(36);
                        statement.G(37);
                        statement.G(38);
                        statement.G(39);
                        statement.G(40);
                        statement.G(41);
                        statement.G(42);
                        statement.G(43);
                        statement.G(44);
                        statement.G(45);
                    }
                    Age age = attributes.getAge();
                    if (age != null) {
                        if (age.getMonths() == null) {
                            statement.G(46);
                        } else {
                            statement.h0(46, age.getMonths().intValue());
                        }
                        if (age.getDays() == null) {
                            statement.G(47);
                        } else {
                            statement.h0(47, age.getDays().intValue());
                        }
                        // Only a present years value returns here, right after filling slot 48.
                        // Every other path falls through to the statement after the Attributes
                        // branch: age null, years null, or Attributes null. That statement handles
                        // slot 48 the way a null field is handled, so without this return it would
                        // overwrite the years just bound.
                        if (age.getYears() != null) {
                            statement.h0(48, age.getYears().intValue());
                            return;
                        }
                    } else {
                        statement.G(46);
                        statement.G(47);
                    }
                } else {
                    // This list covers every slot under Attributes, including Address,
                    // PatientTypeInfo, Documents, months and days. Slot 48 is handled after the
                    // branch.
                    statement.G(2);
                    statement.G(3);
                    statement.G(4);
                    statement.G(5);
                    statement.G(6);
                    statement.G(7);
                    statement.G(8);
                    statement.G(9);
                    statement.G(10);
                    statement.G(11);
                    statement.G(12);
                    statement.G(13);
                    statement.G(14);
                    statement.G(15);
                    statement.G(16);
                    statement.G(17);
                    statement.G(18);
                    statement.G(19);
                    statement.G(20);
                    statement.G(21);
                    statement.G(22);
                    statement.G(23);
                    statement.G(24);
                    statement.G(25);
                    statement.G(26);
                    statement.G(27);
                    statement.G(28);
                    statement.G(29);
                    statement.G(30);
                    statement.G(31);
                    statement.G(32);
                    statement.G(33);
                    statement.G(34);
                    statement.G(35);
                    statement.G(36);
                    statement.G(37);
                    statement.G(38);
                    statement.G(39);
                    statement.G(40);
                    statement.G(41);
                    statement.G(42);
                    statement.G(43);
                    statement.G(44);
                    statement.G(45);
                    statement.G(46);
                    statement.G(47);
                }
                // Slot 48 (years) is shared by every path that did not return early, so it is
                // handled once here rather than in each else branch. It must stay after all other
                // slots and stay in step with the early return inside the Age branch.
                statement.G(48);
            }
        };
        this.__updatePatientIdStatement = new v(database) {
            @Override
            public String createQuery() {
                return "UPDATE PatientRegistrationOffline SET patientId=? WHERE tempPatientId = ?";
            }
        };
        this.__deletePatientRequestStatement = new v(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM PatientRegistrationOffline where tempPatientId =?";
            }
        };
    }

    /**
     * This returns an empty list. The only converter used here, DocumentListConverter, is created
     * as a field of this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final PatientRegistrationOffline patientRegistrationOffline, d_2<? super Long> continuation) {
        return f.b(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {

                PatientRegistrationDao_Impl.this.__db.beginTransaction();
                try {
                    // The insert runs inside its own transaction. If the adapter throws,
                    // setTransactionSuccessful is skipped and endTransaction in finally rolls the
                    // insert back, so the caller never sees a result for a row that was not kept.
                    long _result = PatientRegistrationDao_Impl.this.__insertionAdapterOfPatientRegistrationOffline.insertAndReturnId(patientRegistrationOffline);
                    PatientRegistrationDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    PatientRegistrationDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updatePatientId(final String tempPatientId, final String patientId, d_2<? super Integer> continuation) {
        return f.b(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {

                // Parameters are bound in SQL order, not method order: slot 1 is the new patientId
                // for SET and slot 2 is tempPatientId for WHERE. Swapping them would write the
                // temporary id into patientId of a row matched by the real id.
                z.y.a.f statement = PatientRegistrationDao_Impl.this.__updatePatientIdStatement.acquire();
                if (patientId == null) {
                    statement.G(1);
                } else {
                    statement.u(1, patientId);
                }
                // A null tempPatientId cannot match any row through "= ?", because SQL equality
                // with NULL is never true. Nothing is changed in that case.
                if (tempPatientId == null) {
                    statement.G(2);
                } else {
                    statement.u(2, tempPatientId);
                }
                // Binding is done before the transaction starts. Only the execution sits between
                // beginTransaction and endTransaction.
                PatientRegistrationDao_Impl.this.__db.beginTransaction();
                try {
                    int updatedRows = statement.z();
                    PatientRegistrationDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(updatedRows);
                } finally {
                    PatientRegistrationDao_Impl.this.__db.endTransaction();
                    // The statement taken by acquire is handed back here in finally, after
                    // endTransaction, so it is returned even when execution throws.
                    PatientRegistrationDao_Impl.this.__updatePatientIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deletePatientRequest(final String tempPatientId, d_2<? super Integer> continuation) {
        return f.b(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {

                z.y.a.f statement = PatientRegistrationDao_Impl.this.__deletePatientRequestStatement.acquire();
                // As with the update, a null tempPatientId matches no row through "= ?", so
                // nothing is deleted.
                if (tempPatientId == null) {
                    statement.G(1);
                } else {
                    statement.u(1, tempPatientId);
                }
                PatientRegistrationDao_Impl.this.__db.beginTransaction();
                try {
                    int deletedRows = statement.z();
                    PatientRegistrationDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(deletedRows);
                } finally {
                    PatientRegistrationDao_Impl.this.__db.endTransaction();
                    // The delete statement is handed back in finally after endTransaction, on
                    // success and on failure alike.
                    PatientRegistrationDao_Impl.this.__deletePatientRequestStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getPatientRegistrations(d_2<? super List<PatientRegistrationOffline>> continuation) {
        // The query has no parameters. It is built before the callable runs and is finished with
        // in the finally block after the cursor closes, so each call to this method uses its own
        // query object once.
        final s statement = s.F("SELECT * FROM PatientRegistrationOffline", 0);
        return f.a(this.__db, false, new CancellationSignal(), new Callable<List<PatientRegistrationOffline>>() {
            @Override
            public List<PatientRegistrationOffline> call() throws Exception {

                Cursor cursor = b.b(PatientRegistrationDao_Impl.this.__db, statement, false, null);
                try {
                    // Each index is computed once, by column name, before any row is read and
                    // reused for every row. The mapping therefore does not depend on the column
                    // order that SELECT * returns.
                    int tempPatientIdIndex = z.t.p.k(cursor, "tempPatientId");
                    int patientIdIndex = z.t.p.k(cursor, "patientId");
                    int genderIndex = z.t.p.k(cursor, "gender");
                    int dontKnowDobIndex = z.t.p.k(cursor, "dontKnowDob");
                    int lastNameIndex = z.t.p.k(cursor, "lastName");
                    int relationTypeIndex = z.t.p.k(cursor, "relationType");
                    int middleNameIndex = z.t.p.k(cursor, "middleName");
                    int patientTypeIndex = z.t.p.k(cursor, "patientType");
                    int speciesTypeIndex = z.t.p.k(cursor, "speciesType");
                    int dobIndex = z.t.p.k(cursor, "dob");
                    int reqPhoneNumberIndex = z.t.p.k(cursor, "req_phone_number");
                    int salutationIndex = z.t.p.k(cursor, "salutation");
                    int firstNameIndex = z.t.p.k(cursor, "firstName");
                    int reqEmailIndex = z.t.p.k(cursor, "req_email");
                    int phoneCodeIndex = z.t.p.k(cursor, "phoneCode");
                    int offlineIndex = z.t.p.k(cursor, "offline");
                    int nameIndex = z.t.p.k(cursor, "name");
                    int countryIndex = z.t.p.k(cursor, "country");
                    int pincodeIndex = z.t.p.k(cursor, "pincode");
                    int addressIndex = z.t.p.k(cursor, "address");
                    int cityIndex = z.t.p.k(cursor, "city");
                    int streetIndex = z.t.p.k(cursor, "street");
                    int latitudeIndex = z.t.p.k(cursor, "latitude");
                    int hNoIndex = z.t.p.k(cursor, "hNo");
                    int localityIndex = z.t.p.k(cursor, "locality");
                    int stateIndex = z.t.p.k(cursor, "state");
                    int longitudeIndex = z.t.p.k(cursor, "longitude");
                    int landmarkIndex = z.t.p.k(cursor, "landmark");
                    int authTypeIndex = z.t.p.k(cursor, "authType");
                    int belongsToIndex = z.t.p.k(cursor, "belongsTo");
                    int authDateIndex = z.t.p.k(cursor, "authDate");
                    int corporateAuthTypeIndex = z.t.p.k(cursor, "corporateAuthType");
                    int corporateAuthDateIndex = z.t.p.k(cursor, "corporateAuthDate");
                    int inVoiceAccountIndex = z.t.p.k(cursor, "inVoiceAccount");
                    int phoneNumberIndex = z.t.p.k(cursor, "phoneNumber");
                    int emailIndex = z.t.p.k(cursor, "email");
                    int ctlCouponIndex = z.t.p.k(cursor, "ctlCoupon");
                    int lplEmpIdIndex = z.t.p.k(cursor, "lplEmpId");
                    int lplRelationIndex = z.t.p.k(cursor, "lplRelation");
                    int corporateIndex = z.t.p.k(cursor, "corporate");
                    int ctlIndex = z.t.p.k(cursor, "ctl");
                    int seniorCitizenIndex = z.t.p.k(cursor, "seniorCitizen");
                    int lplEmployeeIndex = z.t.p.k(cursor, "lplEmployee");
                    int doctorIndex = z.t.p.k(cursor, "doctor");
                    int othersIndex = z.t.p.k(cursor, "others");
                    int monthsIndex = z.t.p.k(cursor, "months");
                    int daysIndex = z.t.p.k(cursor, "days");
                    int yearsIndex = z.t.p.k(cursor, "years");
                    // Capacity is the row count, so the list does not grow while rows are added.
                    // An empty table gives an empty list, not null.
                    ArrayList<PatientRegistrationOffline> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // These locals are reset for every row, so a nested object built for one
                        // row never carries into the next.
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
                            // Attributes is built when any one of its 47 columns is set, even if
                            // only years is. Each nested object inside it then follows the same
                            // all-null rule on its own group of columns.
                            String patientId = cursor.isNull(patientIdIndex) ? null : cursor.getString(patientIdIndex);
                            Integer gender = cursor.isNull(genderIndex) ? null : Integer.valueOf(cursor.getInt(genderIndex));
                            Integer dontKnowDobValue = cursor.isNull(dontKnowDobIndex) ? null : Integer.valueOf(cursor.getInt(dontKnowDobIndex));
                            // dontKnowDob is declared per row outside this block, so it stays null
                            // when the column is NULL.
                            if (dontKnowDobValue != null) {
                                dontKnowDob = Boolean.valueOf(dontKnowDobValue.intValue() != 0);
                            }
                            String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                            String relationType = cursor.isNull(relationTypeIndex) ? null : cursor.getString(relationTypeIndex);
                            String middleName = cursor.isNull(middleNameIndex) ? null : cursor.getString(middleNameIndex);
                            Integer patientType = cursor.isNull(patientTypeIndex) ? null : Integer.valueOf(cursor.getInt(patientTypeIndex));
                            Integer speciesType = cursor.isNull(speciesTypeIndex) ? null : Integer.valueOf(cursor.getInt(speciesTypeIndex));
                            String dob = cursor.isNull(dobIndex) ? null : cursor.getString(dobIndex);
                            // req_phone_number and req_email feed the phone number and email of
                            // Attributes. The phoneNumber and email columns feed PatientTypeInfo
                            // below.
                            String reqPhoneNumber = cursor.isNull(reqPhoneNumberIndex) ? null : cursor.getString(reqPhoneNumberIndex);
                            String salutation = cursor.isNull(salutationIndex) ? null : cursor.getString(salutationIndex);
                            String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                            String reqEmail = cursor.isNull(reqEmailIndex) ? null : cursor.getString(reqEmailIndex);
                            String phoneCode = cursor.isNull(phoneCodeIndex) ? null : cursor.getString(phoneCodeIndex);
                            Integer offlineValue = cursor.isNull(offlineIndex) ? null : Integer.valueOf(cursor.getInt(offlineIndex));
                            // Any nonzero integer reads as true and 0 reads as false. NULL stays
                            // null, matching how bind() writes the flag.
                            Boolean offline = offlineValue == null ? null : Boolean.valueOf(offlineValue.intValue() != 0);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            // Address is built only when at least one of its 11 columns is set.
                            // Otherwise attributes carries a null Address even though other
                            // Attributes fields exist.
                            if (!cursor.isNull(countryIndex) || !cursor.isNull(pincodeIndex) || !cursor.isNull(addressIndex) || !cursor.isNull(cityIndex) || !cursor.isNull(streetIndex) || !cursor.isNull(latitudeIndex) || !cursor.isNull(hNoIndex) || !cursor.isNull(localityIndex) || !cursor.isNull(stateIndex) || !cursor.isNull(longitudeIndex) || !cursor.isNull(landmarkIndex)) {
                                String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                                // Pincode is stored and read as an integer, while latitude and
                                // longitude are kept as text.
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
                            // PatientTypeInfo is built when any of its own 11 columns or any of
                            // the six document columns is set. This is why the document columns
                            // are part of this check as well as the inner one.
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
                                // Documents is built only when at least one of the six list
                                // columns is set. With all six NULL, PatientTypeInfo receives null
                                // documents, even if some document lists were empty rather than
                                // null when written. A NULL column is passed to
                                // stringToDocumentList as null.
                                if (!cursor.isNull(corporateIndex) || !cursor.isNull(ctlIndex) || !cursor.isNull(seniorCitizenIndex) || !cursor.isNull(lplEmployeeIndex) || !cursor.isNull(doctorIndex) || !cursor.isNull(othersIndex)) {
                                    // The PatientTypeInfo constructor order differs from column
                                    // order: documents is the third argument, between belongsTo
                                    // and authDate, and the remaining fields follow in column
                                    // order.
                                    patientTypeInfo = new PatientTypeInfo(authType, belongsTo, new Documents(PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(corporateIndex) ? null : cursor.getString(corporateIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(ctlIndex) ? null : cursor.getString(ctlIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(seniorCitizenIndex) ? null : cursor.getString(seniorCitizenIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(lplEmployeeIndex) ? null : cursor.getString(lplEmployeeIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(doctorIndex) ? null : cursor.getString(doctorIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(othersIndex) ? null : cursor.getString(othersIndex))), authDate, corporateAuthType, corporateAuthDate, inVoiceAccount, phoneNumber, email, ctlCoupon, lplEmpId, lplRelation);
                                } else {
                                    patientTypeInfo = new PatientTypeInfo(authType, belongsTo, null, authDate, corporateAuthType, corporateAuthDate, inVoiceAccount, phoneNumber, email, ctlCoupon, lplEmpId, lplRelation);
                                }
                            }
                            if (!cursor.isNull(monthsIndex) || !cursor.isNull(daysIndex) || !cursor.isNull(yearsIndex)) {
                                // Arguments are months, days, years, the same order as slots 46 to
                                // 48.
                                age = new Age(cursor.isNull(monthsIndex) ? null : Integer.valueOf(cursor.getInt(monthsIndex)), cursor.isNull(daysIndex) ? null : Integer.valueOf(cursor.getInt(daysIndex)), cursor.isNull(yearsIndex) ? null : Integer.valueOf(cursor.getInt(yearsIndex)));
                            }
                            // The Attributes constructor order is not column order: address is the
                            // second argument, patientTypeInfo the seventh and age the sixteenth.
                            // Match arguments by name when editing.
                            attributes = new Attributes(patientId, address, gender, dontKnowDob, lastName, relationType, patientTypeInfo, middleName, patientType, speciesType, dob, reqPhoneNumber, salutation, firstName, reqEmail, age, phoneCode, offline, name);
                        }
                        // A row whose attribute columns are all NULL still yields an entry, with
                        // only tempPatientId and null attributes.
                        arrayList.add(new PatientRegistrationOffline(rowTempPatientId, attributes));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed in finally, also when a converter or constructor throws
                    // while a row is mapped.
                    cursor.close();
                    statement.K();
                }
            }
        }, continuation);
    }

    @Override
    public Object getPatientRegRequest(final String tempPatientId, d_2<? super PatientRegistrationOffline> continuation) {
        // tempPatientId is bound before the callable is created. A null id matches no row through
        // "= ?", so the result is null.
        final s statement = s.F("SELECT * FROM PatientRegistrationOffline where tempPatientId =?", 1);
        if (tempPatientId == null) {
            statement.G(1);
        } else {
            statement.u(1, tempPatientId);
        }
        return f.a(this.__db, false, new CancellationSignal(), new Callable<PatientRegistrationOffline>() {
            @Override
            public PatientRegistrationOffline call() throws Exception {
                PatientRegistrationOffline patientRegistrationOffline;

                Cursor cursor = b.b(PatientRegistrationDao_Impl.this.__db, statement, false, null);
                try {
                    // These are the same lookups as in getPatientRegistrations. The row mapping
                    // below repeats that method, so a column change must be made in both places.
                    int tempPatientIdIndex = z.t.p.k(cursor, "tempPatientId");
                    int patientIdIndex = z.t.p.k(cursor, "patientId");
                    int genderIndex = z.t.p.k(cursor, "gender");
                    int dontKnowDobIndex = z.t.p.k(cursor, "dontKnowDob");
                    int lastNameIndex = z.t.p.k(cursor, "lastName");
                    int relationTypeIndex = z.t.p.k(cursor, "relationType");
                    int middleNameIndex = z.t.p.k(cursor, "middleName");
                    int patientTypeIndex = z.t.p.k(cursor, "patientType");
                    int speciesTypeIndex = z.t.p.k(cursor, "speciesType");
                    int dobIndex = z.t.p.k(cursor, "dob");
                    int reqPhoneNumberIndex = z.t.p.k(cursor, "req_phone_number");
                    int salutationIndex = z.t.p.k(cursor, "salutation");
                    int firstNameIndex = z.t.p.k(cursor, "firstName");
                    int reqEmailIndex = z.t.p.k(cursor, "req_email");
                    int phoneCodeIndex = z.t.p.k(cursor, "phoneCode");
                    int offlineIndex = z.t.p.k(cursor, "offline");
                    int nameIndex = z.t.p.k(cursor, "name");
                    int countryIndex = z.t.p.k(cursor, "country");
                    int pincodeIndex = z.t.p.k(cursor, "pincode");
                    int addressIndex = z.t.p.k(cursor, "address");
                    int cityIndex = z.t.p.k(cursor, "city");
                    int streetIndex = z.t.p.k(cursor, "street");
                    int latitudeIndex = z.t.p.k(cursor, "latitude");
                    int hNoIndex = z.t.p.k(cursor, "hNo");
                    int localityIndex = z.t.p.k(cursor, "locality");
                    int stateIndex = z.t.p.k(cursor, "state");
                    int longitudeIndex = z.t.p.k(cursor, "longitude");
                    int landmarkIndex = z.t.p.k(cursor, "landmark");
                    int authTypeIndex = z.t.p.k(cursor, "authType");
                    int belongsToIndex = z.t.p.k(cursor, "belongsTo");
                    int authDateIndex = z.t.p.k(cursor, "authDate");
                    int corporateAuthTypeIndex = z.t.p.k(cursor, "corporateAuthType");
                    int corporateAuthDateIndex = z.t.p.k(cursor, "corporateAuthDate");
                    int inVoiceAccountIndex = z.t.p.k(cursor, "inVoiceAccount");
                    int phoneNumberIndex = z.t.p.k(cursor, "phoneNumber");
                    int emailIndex = z.t.p.k(cursor, "email");
                    int ctlCouponIndex = z.t.p.k(cursor, "ctlCoupon");
                    int lplEmpIdIndex = z.t.p.k(cursor, "lplEmpId");
                    int lplRelationIndex = z.t.p.k(cursor, "lplRelation");
                    int corporateIndex = z.t.p.k(cursor, "corporate");
                    int ctlIndex = z.t.p.k(cursor, "ctl");
                    int seniorCitizenIndex = z.t.p.k(cursor, "seniorCitizen");
                    int lplEmployeeIndex = z.t.p.k(cursor, "lplEmployee");
                    int doctorIndex = z.t.p.k(cursor, "doctor");
                    int othersIndex = z.t.p.k(cursor, "others");
                    int monthsIndex = z.t.p.k(cursor, "months");
                    int daysIndex = z.t.p.k(cursor, "days");
                    int yearsIndex = z.t.p.k(cursor, "years");
                    // Only the first matching row is read. Further rows with the same
                    // tempPatientId are ignored, and no matching row gives null.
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
                                if (!cursor.isNull(corporateIndex) || !cursor.isNull(ctlIndex) || !cursor.isNull(seniorCitizenIndex) || !cursor.isNull(lplEmployeeIndex) || !cursor.isNull(doctorIndex) || !cursor.isNull(othersIndex)) {
                                    patientTypeInfo = new PatientTypeInfo(authType, belongsTo, new Documents(PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(corporateIndex) ? null : cursor.getString(corporateIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(ctlIndex) ? null : cursor.getString(ctlIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(seniorCitizenIndex) ? null : cursor.getString(seniorCitizenIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(lplEmployeeIndex) ? null : cursor.getString(lplEmployeeIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(doctorIndex) ? null : cursor.getString(doctorIndex)), PatientRegistrationDao_Impl.this.__documentListConverter.stringToDocumentList(cursor.isNull(othersIndex) ? null : cursor.getString(othersIndex))), authDate, corporateAuthType, corporateAuthDate, inVoiceAccount, phoneNumber, email, ctlCoupon, lplEmpId, lplRelation);
                                } else {
                                    patientTypeInfo = new PatientTypeInfo(authType, belongsTo, null, authDate, corporateAuthType, corporateAuthDate, inVoiceAccount, phoneNumber, email, ctlCoupon, lplEmpId, lplRelation);
                                }
                            }
                            if (!cursor.isNull(monthsIndex) || !cursor.isNull(daysIndex) || !cursor.isNull(yearsIndex)) {
                                age = new Age(cursor.isNull(monthsIndex) ? null : Integer.valueOf(cursor.getInt(monthsIndex)), cursor.isNull(daysIndex) ? null : Integer.valueOf(cursor.getInt(daysIndex)), cursor.isNull(yearsIndex) ? null : Integer.valueOf(cursor.getInt(yearsIndex)));
                            }
                            attributes = new Attributes(patientId, address, gender, dontKnowDob, lastName, relationType, patientTypeInfo, middleName, patientType, speciesType, dob, reqPhoneNumber, salutation, firstName, reqEmail, age, phoneCode, offline, name);
                        }
                        patientRegistrationOffline = new PatientRegistrationOffline(rowTempPatientId, attributes);
                    } else {
                        patientRegistrationOffline = null;
                    }
                } finally {
                    cursor.close();
                    statement.K();
                }
                // The value is returned after the finally block, so the cursor is already closed.
                // It may be null when no row matched.
                return patientRegistrationOffline;
            }
        }, continuation);
    }
}
