package com.peldevex.phlebo.database;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import com.peldevex.phlebo.database.converters.DocumentItemListConverter;
import com.peldevex.phlebo.database.converters.InstantResultListConverter;
import com.peldevex.phlebo.database.converters.InstructionItemConverter;
import com.peldevex.phlebo.database.converters.ParameterAnalyteConverter;
import com.peldevex.phlebo.database.converters.ParameterListTypeConverter;
import com.peldevex.phlebo.database.converters.ReferenceGuideConverter;
import com.peldevex.phlebo.database.converters.SuperPanelTestConverter;
import com.peldevex.phlebo.database.converters.SupplementaryTestListConverter;
import com.peldevex.phlebo.network.response.tests.DocumentsItem;
import com.peldevex.phlebo.network.response.tests.InstantResultsItem;
import com.peldevex.phlebo.network.response.tests.InstructionsItem;
import com.peldevex.phlebo.network.response.tests.ParameterAnalyte;
import com.peldevex.phlebo.network.response.tests.ParametersItem;
import com.peldevex.phlebo.network.response.tests.RefGuideNewItem;
import com.peldevex.phlebo.network.response.tests.SuperPanelTest;
import com.peldevex.phlebo.network.response.tests.SupplementaryTestsItem;
import com.peldevex.phlebo.network.response.tests.TestItem;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.CursorUtil;

/**
 * Room implementation of TestDao over the TestItem table. It inserts batches in a single
 * transaction and serves a paged filter query. That query maps each row back to a TestItem, and
 * list-valued columns pass through the type converters held below.
 */
public final class TestDao_Impl implements TestDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TestItem> __insertionAdapterOfTestItem;

    /**
     * Each converter is created once per DAO instance and shared by every query and every row.
     */
    private final ParameterListTypeConverter __parameterListTypeConverter = new ParameterListTypeConverter();

    private final InstructionItemConverter __instructionItemConverter = new InstructionItemConverter();

    private final ReferenceGuideConverter __referenceGuideConverter = new ReferenceGuideConverter();

    private final SupplementaryTestListConverter __supplementaryTestListConverter = new SupplementaryTestListConverter();

    private final DocumentItemListConverter __documentItemListConverter = new DocumentItemListConverter();

    private final InstantResultListConverter __instantResultListConverter = new InstantResultListConverter();

    private final ParameterAnalyteConverter __parameterAnalyteConverter = new ParameterAnalyteConverter();

    private final SuperPanelTestConverter __superPanelTestConverter = new SuperPanelTestConverter();

    @Override
    public List<Long> insertAll(final List<TestItem> testItem) {
        // This check runs before the transaction starts, so a misplaced call fails before any row
        // is written.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All items are inserted inside one transaction, and the row IDs come back in the same
            // order as the input list. If an insert throws, setTransactionSuccessful is skipped
            // and the endTransaction in finally rolls back every row already inserted in this
            // call.
            final List<Long> _result = __insertionAdapterOfTestItem.insertAndReturnIdsList(testItem);
            // This must run after the insert and before endTransaction. Without it, endTransaction
            // rolls the whole batch back even when nothing threw.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns a factory of paged sources for the filter query. isPackage and isSex are compared as
     * ints, and name is the LIKE pattern for item names. No query runs until the pager loads a
     * page.
     */
    @Override
    public DataSource.Factory<Integer, TestItem> getTestsFiltersPage(int  isPackage,
            final String name, final int isSex) {
        // SQLite binds "and" tighter than "or", so this condition has three alternatives:
        // (xIsPackage is ? and sexAgeAction is 1) or (sexAgeAction is 0 and sex is ?) or (sex is 0
        // and itemName like ?). A row that meets either of the first two comes back whatever its
        // name, and isPackage only narrows the first. Adding a condition or parentheses changes
        // which rows match, so work out the grouping before editing. The first two values are
        // bound as ints, so rows whose xIsPackage or sex is NULL never satisfy those comparisons.
        final String _sql = "select * from TestItem where xIsPackage is ? and sexAgeAction is 1 or sexAgeAction is 0 and sex is ? or sex is 0 and itemName like ?";
        // The 3 is the number of bind arguments and must stay equal to the number of placeholders
        // in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Bind indexes follow the order of the placeholders in _sql, not the order of the method's
        // parameters. isSex fills the second placeholder even though it is the last argument, and
        // name fills the third.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, isPackage);
        _argIndex = 2;
        _statement.bindLong(_argIndex, isSex);
        _argIndex = 3;
        // A null name binds NULL, and "like NULL" is never true, so only the first two
        // alternatives can match. A non-null name is used as the LIKE pattern exactly as given, so
        // no wildcard is added here. "thyroid" matches only a name equal to it, ignoring ASCII
        // case, while "%thyroid%" matches any name containing it.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // The statement is bound once, here, and captured by the factory. Every source the factory
        // creates runs the same query with the same three values. Different filter values need a
        // new call to this method.
        return new DataSource.Factory<Integer, TestItem>() {
            @Override
            public LimitOffsetDataSource<TestItem> create() {
                // The source watches the TestItem table, so a write to it, insertAll included,
                // invalidates this source. The pager then asks the factory for a new one. The two
                // booleans control whether page loads run inside a transaction and when that watch
                // starts.
                return new LimitOffsetDataSource<TestItem>(__db, _statement, false, true, "TestItem") {
                    @Override
                    public List<TestItem> convertRows(Cursor cursor) {
                        // Column indexes are resolved by name once per page, before the row loop,
                        // and every read below uses them. Each name must match the table's column
                        // name exactly, including the snake_case ones such as special_hc_charge
                        // and test_phlebo_type.
                        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
                        final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(cursor, "itemName");
                        final int _cursorIndexOfWellnessItemId = CursorUtil.getColumnIndexOrThrow(cursor, "wellnessItemId");
                        final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
                        final int _cursorIndexOfXIsPackage = CursorUtil.getColumnIndexOrThrow(cursor, "xIsPackage");
                        final int _cursorIndexOfXHaveSupplementTests = CursorUtil.getColumnIndexOrThrow(cursor, "xHaveSupplementTests");
                        final int _cursorIndexOfXHaveParameters = CursorUtil.getColumnIndexOrThrow(cursor, "xHaveParameters");
                        final int _cursorIndexOfXHaveRecommendations = CursorUtil.getColumnIndexOrThrow(cursor, "xHaveRecommendations");
                        final int _cursorIndexOfXDocumentsRequired = CursorUtil.getColumnIndexOrThrow(cursor, "xDocumentsRequired");
                        final int _cursorIndexOfXSupplementaryCount = CursorUtil.getColumnIndexOrThrow(cursor, "xSupplementaryCount");
                        final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(cursor, "sex");
                        final int _cursorIndexOfSexAgeAction = CursorUtil.getColumnIndexOrThrow(cursor, "sexAgeAction");
                        final int _cursorIndexOfVettest = CursorUtil.getColumnIndexOrThrow(cursor, "vettest");
                        final int _cursorIndexOfRadiology = CursorUtil.getColumnIndexOrThrow(cursor, "radiology");
                        final int _cursorIndexOfTbTest = CursorUtil.getColumnIndexOrThrow(cursor, "tbTest");
                        final int _cursorIndexOfTestDateMandatory = CursorUtil.getColumnIndexOrThrow(cursor, "testDateMandatory");
                        final int _cursorIndexOfMsp = CursorUtil.getColumnIndexOrThrow(cursor, "msp");
                        final int _cursorIndexOfTestCategory = CursorUtil.getColumnIndexOrThrow(cursor, "testCategory");
                        final int _cursorIndexOfIsForHc = CursorUtil.getColumnIndexOrThrow(cursor, "isForHc");
                        final int _cursorIndexOfHcChargeFactor = CursorUtil.getColumnIndexOrThrow(cursor, "hcChargeFactor");
                        final int _cursorIndexOfHcPrice = CursorUtil.getColumnIndexOrThrow(cursor, "hcPrice");
                        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(cursor, "locationId");
                        final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(cursor, "cityCode");
                        final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(cursor, "cityName");
                        final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(cursor, "parameters");
                        final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(cursor, "instructions");
                        final int _cursorIndexOfRefGuideNew = CursorUtil.getColumnIndexOrThrow(cursor, "refGuideNew");
                        final int _cursorIndexOfSupplementaryTests = CursorUtil.getColumnIndexOrThrow(cursor, "supplementaryTests");
                        final int _cursorIndexOfDocuments = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
                        final int _cursorIndexOfInstantResults = CursorUtil.getColumnIndexOrThrow(cursor, "instantResults");
                        final int _cursorIndexOfLabDepartment = CursorUtil.getColumnIndexOrThrow(cursor, "labDepartment");
                        final int _cursorIndexOfHighAgeLimit = CursorUtil.getColumnIndexOrThrow(cursor, "highAgeLimit");
                        final int _cursorIndexOfLowAgeLimit = CursorUtil.getColumnIndexOrThrow(cursor, "lowAgeLimit");
                        final int _cursorIndexOfCityLevelPrice = CursorUtil.getColumnIndexOrThrow(cursor, "cityLevelPrice");
                        final int _cursorIndexOfNspPrice = CursorUtil.getColumnIndexOrThrow(cursor, "nspPrice");
                        final int _cursorIndexOfMspMinPrice = CursorUtil.getColumnIndexOrThrow(cursor, "mspMinPrice");
                        final int _cursorIndexOfMspMaxPrice = CursorUtil.getColumnIndexOrThrow(cursor, "mspMaxPrice");
                        final int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(cursor, "priceType");
                        final int _cursorIndexOfParametersAnalyteList = CursorUtil.getColumnIndexOrThrow(cursor, "parametersAnalyteList");
                        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                        final int _cursorIndexOfFromDays = CursorUtil.getColumnIndexOrThrow(cursor, "fromDays");
                        final int _cursorIndexOfToDays = CursorUtil.getColumnIndexOrThrow(cursor, "toDays");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                        final int _cursorIndexOfSpecialHcCharge = CursorUtil.getColumnIndexOrThrow(cursor, "special_hc_charge");
                        final int _cursorIndexOfIsDcp = CursorUtil.getColumnIndexOrThrow(cursor, "is_dcp");
                        final int _cursorIndexOfCovidAntibody = CursorUtil.getColumnIndexOrThrow(cursor, "covid_antibody");
                        final int _cursorIndexOfIsFixedPrice = CursorUtil.getColumnIndexOrThrow(cursor, "is_fixed_price");
                        final int _cursorIndexOfMaternalTest = CursorUtil.getColumnIndexOrThrow(cursor, "maternal_test");
                        final int _cursorIndexOfIsTbTest = CursorUtil.getColumnIndexOrThrow(cursor, "is_tb_test");
                        final int _cursorIndexOfSuperPanelTestCodes = CursorUtil.getColumnIndexOrThrow(cursor, "super_panel_test_codes");
                        final int _cursorIndexOfPhleboType = CursorUtil.getColumnIndexOrThrow(cursor, "test_phlebo_type");
                        // The list is sized to this page's cursor, which holds one limit/offset
                        // window of the query, not the whole result.
                        final List<TestItem> _result = new ArrayList<TestItem>(cursor.getCount());
                        // The loop starts before the first row. An empty page skips the loop and
                        // returns an empty list.
                        while(cursor.moveToNext()) {
                            final String _tmpItemId;
                            // Each nullable column gets this check first, so a SQL NULL reaches
                            // TestItem as a Java null. A stored 0 or a present value stays
                            // distinguishable from a missing one.
                            if (cursor.isNull(_cursorIndexOfItemId)) {
                                _tmpItemId = null;
                            } else {
                                _tmpItemId = cursor.getString(_cursorIndexOfItemId);
                            }
                            final String _tmpItemName;
                            if (cursor.isNull(_cursorIndexOfItemName)) {
                                _tmpItemName = null;
                            } else {
                                _tmpItemName = cursor.getString(_cursorIndexOfItemName);
                            }
                            final String _tmpWellnessItemId;
                            if (cursor.isNull(_cursorIndexOfWellnessItemId)) {
                                _tmpWellnessItemId = null;
                            } else {
                                _tmpWellnessItemId = cursor.getString(_cursorIndexOfWellnessItemId);
                            }
                            final Integer _tmpItemType;
                            if (cursor.isNull(_cursorIndexOfItemType)) {
                                _tmpItemType = null;
                            } else {
                                _tmpItemType = cursor.getInt(_cursorIndexOfItemType);
                            }
                            final Integer _tmpXIsPackage;
                            if (cursor.isNull(_cursorIndexOfXIsPackage)) {
                                _tmpXIsPackage = null;
                            } else {
                                _tmpXIsPackage = cursor.getInt(_cursorIndexOfXIsPackage);
                            }
                            final Integer _tmpXHaveSupplementTests;
                            if (cursor.isNull(_cursorIndexOfXHaveSupplementTests)) {
                                _tmpXHaveSupplementTests = null;
                            } else {
                                _tmpXHaveSupplementTests = cursor.getInt(_cursorIndexOfXHaveSupplementTests);
                            }
                            final Integer _tmpXHaveParameters;
                            if (cursor.isNull(_cursorIndexOfXHaveParameters)) {
                                _tmpXHaveParameters = null;
                            } else {
                                _tmpXHaveParameters = cursor.getInt(_cursorIndexOfXHaveParameters);
                            }
                            final Integer _tmpXHaveRecommendations;
                            if (cursor.isNull(_cursorIndexOfXHaveRecommendations)) {
                                _tmpXHaveRecommendations = null;
                            } else {
                                _tmpXHaveRecommendations = cursor.getInt(_cursorIndexOfXHaveRecommendations);
                            }
                            final Integer _tmpXDocumentsRequired;
                            if (cursor.isNull(_cursorIndexOfXDocumentsRequired)) {
                                _tmpXDocumentsRequired = null;
                            } else {
                                _tmpXDocumentsRequired = cursor.getInt(_cursorIndexOfXDocumentsRequired);
                            }
                            final Integer _tmpXSupplementaryCount;
                            if (cursor.isNull(_cursorIndexOfXSupplementaryCount)) {
                                _tmpXSupplementaryCount = null;
                            } else {
                                _tmpXSupplementaryCount = cursor.getInt(_cursorIndexOfXSupplementaryCount);
                            }
                            final Integer _tmpSex;
                            if (cursor.isNull(_cursorIndexOfSex)) {
                                _tmpSex = null;
                            } else {
                                _tmpSex = cursor.getInt(_cursorIndexOfSex);
                            }
                            final Integer _tmpSexAgeAction;
                            if (cursor.isNull(_cursorIndexOfSexAgeAction)) {
                                _tmpSexAgeAction = null;
                            } else {
                                _tmpSexAgeAction = cursor.getInt(_cursorIndexOfSexAgeAction);
                            }
                            final Integer _tmpVettest;
                            if (cursor.isNull(_cursorIndexOfVettest)) {
                                _tmpVettest = null;
                            } else {
                                _tmpVettest = cursor.getInt(_cursorIndexOfVettest);
                            }
                            final Integer _tmpRadiology;
                            if (cursor.isNull(_cursorIndexOfRadiology)) {
                                _tmpRadiology = null;
                            } else {
                                _tmpRadiology = cursor.getInt(_cursorIndexOfRadiology);
                            }
                            final Integer _tmpTbTest;
                            if (cursor.isNull(_cursorIndexOfTbTest)) {
                                _tmpTbTest = null;
                            } else {
                                _tmpTbTest = cursor.getInt(_cursorIndexOfTbTest);
                            }
                            final Integer _tmpTestDateMandatory;
                            if (cursor.isNull(_cursorIndexOfTestDateMandatory)) {
                                _tmpTestDateMandatory = null;
                            } else {
                                _tmpTestDateMandatory = cursor.getInt(_cursorIndexOfTestDateMandatory);
                            }
                            // msp, mspMinPrice, mspMaxPrice and special_hc_charge are read as
                            // Float, while hcPrice, price and nspPrice are read as String. Each
                            // read type must stay in step with the matching TestItem field type.
                            final Float _tmpMsp;
                            if (cursor.isNull(_cursorIndexOfMsp)) {
                                _tmpMsp = null;
                            } else {
                                _tmpMsp = cursor.getFloat(_cursorIndexOfMsp);
                            }
                            final Integer _tmpTestCategory;
                            if (cursor.isNull(_cursorIndexOfTestCategory)) {
                                _tmpTestCategory = null;
                            } else {
                                _tmpTestCategory = cursor.getInt(_cursorIndexOfTestCategory);
                            }
                            final Integer _tmpIsForHc;
                            if (cursor.isNull(_cursorIndexOfIsForHc)) {
                                _tmpIsForHc = null;
                            } else {
                                _tmpIsForHc = cursor.getInt(_cursorIndexOfIsForHc);
                            }
                            final Integer _tmpHcChargeFactor;
                            if (cursor.isNull(_cursorIndexOfHcChargeFactor)) {
                                _tmpHcChargeFactor = null;
                            } else {
                                _tmpHcChargeFactor = cursor.getInt(_cursorIndexOfHcChargeFactor);
                            }
                            final String _tmpHcPrice;
                            if (cursor.isNull(_cursorIndexOfHcPrice)) {
                                _tmpHcPrice = null;
                            } else {
                                _tmpHcPrice = cursor.getString(_cursorIndexOfHcPrice);
                            }
                            final String _tmpPrice;
                            if (cursor.isNull(_cursorIndexOfPrice)) {
                                _tmpPrice = null;
                            } else {
                                _tmpPrice = cursor.getString(_cursorIndexOfPrice);
                            }
                            final String _tmpLocationId;
                            if (cursor.isNull(_cursorIndexOfLocationId)) {
                                _tmpLocationId = null;
                            } else {
                                _tmpLocationId = cursor.getString(_cursorIndexOfLocationId);
                            }
                            final String _tmpCityCode;
                            if (cursor.isNull(_cursorIndexOfCityCode)) {
                                _tmpCityCode = null;
                            } else {
                                _tmpCityCode = cursor.getString(_cursorIndexOfCityCode);
                            }
                            final String _tmpCityName;
                            if (cursor.isNull(_cursorIndexOfCityName)) {
                                _tmpCityName = null;
                            } else {
                                _tmpCityName = cursor.getString(_cursorIndexOfCityName);
                            }
                            final String _tmpParametersString;
                            if (cursor.isNull(_cursorIndexOfParameters)) {
                                _tmpParametersString = null;
                            } else {
                                _tmpParametersString = cursor.getString(_cursorIndexOfParameters);
                            }
                            // The converter receives the raw column text, null included, and its
                            // list goes into the item unchanged. The other list columns below
                            // follow the same pattern with their own converter.
                            final List<ParametersItem> _tmpParameters = __parameterListTypeConverter.stringToDocumentList(_tmpParametersString);
                            final String _tmpInstructionsString;
                            if (cursor.isNull(_cursorIndexOfInstructions)) {
                                _tmpInstructionsString = null;
                            } else {
                                _tmpInstructionsString = cursor.getString(_cursorIndexOfInstructions);
                            }
                            final List<InstructionsItem> _tmpInstructions = __instructionItemConverter.stringToDocumentList(_tmpInstructionsString);
                            final String _tmpRefGuideNewString;
                            if (cursor.isNull(_cursorIndexOfRefGuideNew)) {
                                _tmpRefGuideNewString = null;
                            } else {
                                _tmpRefGuideNewString = cursor.getString(_cursorIndexOfRefGuideNew);
                            }
                            final List<RefGuideNewItem> _tmpRefGuideNew = __referenceGuideConverter.stringToDocumentList(_tmpRefGuideNewString);
                            final String _tmpSupplementaryTestsString;
                            if (cursor.isNull(_cursorIndexOfSupplementaryTests)) {
                                _tmpSupplementaryTestsString = null;
                            } else {
                                _tmpSupplementaryTestsString = cursor.getString(_cursorIndexOfSupplementaryTests);
                            }
                            final List<SupplementaryTestsItem> _tmpSupplementaryTests = __supplementaryTestListConverter.stringToDocumentList(_tmpSupplementaryTestsString);
                            final String _tmpDocumentsString;
                            if (cursor.isNull(_cursorIndexOfDocuments)) {
                                _tmpDocumentsString = null;
                            } else {
                                _tmpDocumentsString = cursor.getString(_cursorIndexOfDocuments);
                            }
                            final List<DocumentsItem> _tmpDocuments = __documentItemListConverter.stringToDocumentList(_tmpDocumentsString);
                            final String _tmpInstantResultsString;
                            if (cursor.isNull(_cursorIndexOfInstantResults)) {
                                _tmpInstantResultsString = null;
                            } else {
                                _tmpInstantResultsString = cursor.getString(_cursorIndexOfInstantResults);
                            }
                            final List<InstantResultsItem> _tmpInstantResults = __instantResultListConverter.stringToDocumentList(_tmpInstantResultsString);
                            final String _tmpLabDepartment;
                            if (cursor.isNull(_cursorIndexOfLabDepartment)) {
                                _tmpLabDepartment = null;
                            } else {
                                _tmpLabDepartment = cursor.getString(_cursorIndexOfLabDepartment);
                            }
                            final Integer _tmpHighAgeLimit;
                            if (cursor.isNull(_cursorIndexOfHighAgeLimit)) {
                                _tmpHighAgeLimit = null;
                            } else {
                                _tmpHighAgeLimit = cursor.getInt(_cursorIndexOfHighAgeLimit);
                            }
                            final Integer _tmpLowAgeLimit;
                            if (cursor.isNull(_cursorIndexOfLowAgeLimit)) {
                                _tmpLowAgeLimit = null;
                            } else {
                                _tmpLowAgeLimit = cursor.getInt(_cursorIndexOfLowAgeLimit);
                            }
                            final Integer _tmpCityLevelPrice;
                            if (cursor.isNull(_cursorIndexOfCityLevelPrice)) {
                                _tmpCityLevelPrice = null;
                            } else {
                                _tmpCityLevelPrice = cursor.getInt(_cursorIndexOfCityLevelPrice);
                            }
                            final String _tmpNspPrice;
                            if (cursor.isNull(_cursorIndexOfNspPrice)) {
                                _tmpNspPrice = null;
                            } else {
                                _tmpNspPrice = cursor.getString(_cursorIndexOfNspPrice);
                            }
                            final Float _tmpMspMinPrice;
                            if (cursor.isNull(_cursorIndexOfMspMinPrice)) {
                                _tmpMspMinPrice = null;
                            } else {
                                _tmpMspMinPrice = cursor.getFloat(_cursorIndexOfMspMinPrice);
                            }
                            final Float _tmpMspMaxPrice;
                            if (cursor.isNull(_cursorIndexOfMspMaxPrice)) {
                                _tmpMspMaxPrice = null;
                            } else {
                                _tmpMspMaxPrice = cursor.getFloat(_cursorIndexOfMspMaxPrice);
                            }
                            final String _tmpPriceType;
                            if (cursor.isNull(_cursorIndexOfPriceType)) {
                                _tmpPriceType = null;
                            } else {
                                _tmpPriceType = cursor.getString(_cursorIndexOfPriceType);
                            }
                            final String _tmpParametersAnalyteString;
                            if (cursor.isNull(_cursorIndexOfParametersAnalyteList)) {
                                _tmpParametersAnalyteString = null;
                            } else {
                                _tmpParametersAnalyteString = cursor.getString(_cursorIndexOfParametersAnalyteList);
                            }
                            final List<ParameterAnalyte> _tmpParametersAnalyteList = __parameterAnalyteConverter.stringToDocumentList(_tmpParametersAnalyteString);
                            final String _tmpDisplayOrder;
                            if (cursor.isNull(_cursorIndexOfDisplayOrder)) {
                                _tmpDisplayOrder = null;
                            } else {
                                _tmpDisplayOrder = cursor.getString(_cursorIndexOfDisplayOrder);
                            }
                            final Integer _tmpFromDays;
                            if (cursor.isNull(_cursorIndexOfFromDays)) {
                                _tmpFromDays = null;
                            } else {
                                _tmpFromDays = cursor.getInt(_cursorIndexOfFromDays);
                            }
                            final Integer _tmpToDays;
                            if (cursor.isNull(_cursorIndexOfToDays)) {
                                _tmpToDays = null;
                            } else {
                                _tmpToDays = cursor.getInt(_cursorIndexOfToDays);
                            }
                            // isSelected has no null check and lands in a primitive. Any nonzero
                            // value becomes true, so 1 and 2 both give true and only 0 gives
                            // false.
                            final boolean _tmpIsSelected;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIsSelected = _tmp != 0;
                            final Float _tmpSpecialHcCharge;
                            if (cursor.isNull(_cursorIndexOfSpecialHcCharge)) {
                                _tmpSpecialHcCharge = null;
                            } else {
                                _tmpSpecialHcCharge = cursor.getFloat(_cursorIndexOfSpecialHcCharge);
                            }
                            // is_dcp follows the same rule as isSelected: no null check, and
                            // nonzero means true.
                            final boolean _tmp_dcp;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfIsDcp);
                            _tmp_dcp = _tmp_1 != 0;
                            // covid_antibody, is_fixed_price and maternal_test stay raw ints
                            // instead of becoming booleans, so a stored 2 reaches TestItem as 2.
                            final int _tmpCovid_antibody;
                            _tmpCovid_antibody = cursor.getInt(_cursorIndexOfCovidAntibody);
                            final int _tmpIs_fixed_price;
                            _tmpIs_fixed_price = cursor.getInt(_cursorIndexOfIsFixedPrice);
                            final int _tmpMaternal_test;
                            _tmpMaternal_test = cursor.getInt(_cursorIndexOfMaternalTest);
                            // is_tb_test is a separate column from tbTest above. tbTest keeps NULL
                            // as a nullable Integer, while this one is read without a null check
                            // and turned into a boolean.
                            final boolean _tmp_tb_test;
                            final int _tmp_2;
                            _tmp_2 = cursor.getInt(_cursorIndexOfIsTbTest);
                            _tmp_tb_test = _tmp_2 != 0;
                            final String _tmpSuper_panel_test_codesString;
                            if (cursor.isNull(_cursorIndexOfSuperPanelTestCodes)) {
                                _tmpSuper_panel_test_codesString = null;
                            } else {
                                _tmpSuper_panel_test_codesString = cursor.getString(_cursorIndexOfSuperPanelTestCodes);
                            }
                            final List<SuperPanelTest> _tmpSuper_panel_test_codes = __superPanelTestConverter.stringToDocumentList(_tmpSuper_panel_test_codesString);
                            final String _tmpTest_phlebo_type;
                            if (cursor.isNull(_cursorIndexOfPhleboType)) {
                                _tmpTest_phlebo_type = null;
                            } else {
                                _tmpTest_phlebo_type = cursor.getString(_cursorIndexOfPhleboType);
                            }
                            // The arguments are positional and must follow the TestItem
                            // constructor's parameter order. Many neighbours share a type, such as
                            // the runs of Integer and String values. A swapped pair would still
                            // compile and put a value in the wrong field, so add or move a column
                            // here and in the constructor together.
                            final TestItem _item = new TestItem(_tmpItemId,_tmpItemName,_tmpWellnessItemId,_tmpItemType,_tmpXIsPackage,_tmpXHaveSupplementTests,_tmpXHaveParameters,_tmpXHaveRecommendations,_tmpXDocumentsRequired,_tmpXSupplementaryCount,_tmpSex,_tmpSexAgeAction,_tmpVettest,_tmpRadiology,_tmpTbTest,_tmpTestDateMandatory,_tmpMsp,_tmpTestCategory,_tmpIsForHc,_tmpHcChargeFactor,_tmpHcPrice,_tmpPrice,_tmpLocationId,_tmpCityCode,_tmpCityName,_tmpParameters,_tmpInstructions,_tmpRefGuideNew,_tmpSupplementaryTests,_tmpDocuments,_tmpInstantResults,_tmpLabDepartment,_tmpHighAgeLimit,_tmpLowAgeLimit,_tmpCityLevelPrice,_tmpNspPrice,_tmpMspMinPrice,_tmpMspMaxPrice,_tmpPriceType,_tmpParametersAnalyteList,_tmpDisplayOrder,_tmpFromDays,_tmpToDays,_tmpIsSelected,_tmpSpecialHcCharge,_tmp_dcp,_tmpCovid_antibody,_tmpIs_fixed_price,_tmpMaternal_test,_tmp_tb_test,_tmpSuper_panel_test_codes,_tmpTest_phlebo_type);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }
}
