package com.peldevex.phlebo.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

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
 * Room-backed implementation of TestDao that rebuilds TestItem objects from TestItem rows. Each
 * converter is created once per DAO instance and reused for every row of every query.
 */
public final class TestDao_Impl implements TestDao {


  /**
   * Turns the stored parameters text back into a list of ParametersItem. The other converters
   * below do the same for their own list columns.
   */
  private final ParameterListTypeConverter __parameterListTypeConverter = new ParameterListTypeConverter();

  private final InstructionItemConverter __instructionItemConverter = new InstructionItemConverter();

  private final ReferenceGuideConverter __referenceGuideConverter = new ReferenceGuideConverter();

  private final SupplementaryTestListConverter __supplementaryTestListConverter = new SupplementaryTestListConverter();

  private final DocumentItemListConverter __documentItemListConverter = new DocumentItemListConverter();

  private final InstantResultListConverter __instantResultListConverter = new InstantResultListConverter();

  private final ParameterAnalyteConverter __parameterAnalyteConverter = new ParameterAnalyteConverter();

  private final SuperPanelTestConverter __superPanelTestConverter = new SuperPanelTestConverter();

  private final RoomDatabase __db;


  /**
   * Returns every TestItem row whose xIsPackage equals isPackage, in whatever order SQLite yields
   * them, since the query has no ORDER BY. An empty table or no match gives an empty list, never
   * null.
   */
  @Override
  public List<TestItem> getPackages(int isPackage) {
    // "is" behaves like "=" here because the bound value is a plain int and never NULL. Rows whose
    // xIsPackage is NULL are therefore never returned.
    final String _sql = "select * from TestItem where xIsPackage is ?";
    // The statement comes from Room's shared pool, sized for one bound argument. It must be
    // released in the finally block below so the pooled object is handed back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite argument indices start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isPackage);
    // This is Room's check that this blocking read is not made from inside a suspending
    // transaction. It throws if it is.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so the query cannot be
    // cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything from here runs under try, so the cursor and the statement are freed even when a
    // read or a converter throws.
    try {
      // Column lookups go through the shrunk cursor helper
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      // Every column index is resolved by name once, before the loop. The mapping then does not
      // depend on the column order that "select *" returns, and no lookup repeats per row.
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfWellnessItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "wellnessItemId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfXIsPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "xIsPackage");
      final int _cursorIndexOfXHaveSupplementTests = CursorUtil.getColumnIndexOrThrow(_cursor, "xHaveSupplementTests");
      final int _cursorIndexOfXHaveParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "xHaveParameters");
      final int _cursorIndexOfXHaveRecommendations = CursorUtil.getColumnIndexOrThrow(_cursor, "xHaveRecommendations");
      final int _cursorIndexOfXDocumentsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "xDocumentsRequired");
      final int _cursorIndexOfXSupplementaryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "xSupplementaryCount");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfSexAgeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "sexAgeAction");
      final int _cursorIndexOfVettest = CursorUtil.getColumnIndexOrThrow(_cursor, "vettest");
      final int _cursorIndexOfRadiology = CursorUtil.getColumnIndexOrThrow(_cursor, "radiology");
      final int _cursorIndexOfTbTest = CursorUtil.getColumnIndexOrThrow(_cursor, "tbTest");
      final int _cursorIndexOfTestDateMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "testDateMandatory");
      final int _cursorIndexOfMsp = CursorUtil.getColumnIndexOrThrow(_cursor, "msp");
      final int _cursorIndexOfTestCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "testCategory");
      final int _cursorIndexOfIsForHc = CursorUtil.getColumnIndexOrThrow(_cursor, "isForHc");
      final int _cursorIndexOfHcChargeFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "hcChargeFactor");
      final int _cursorIndexOfHcPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "hcPrice");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
      final int _cursorIndexOfRefGuideNew = CursorUtil.getColumnIndexOrThrow(_cursor, "refGuideNew");
      final int _cursorIndexOfSupplementaryTests = CursorUtil.getColumnIndexOrThrow(_cursor, "supplementaryTests");
      final int _cursorIndexOfDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "documents");
      final int _cursorIndexOfInstantResults = CursorUtil.getColumnIndexOrThrow(_cursor, "instantResults");
      final int _cursorIndexOfLabDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "labDepartment");
      final int _cursorIndexOfHighAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "highAgeLimit");
      final int _cursorIndexOfLowAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "lowAgeLimit");
      final int _cursorIndexOfCityLevelPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLevelPrice");
      final int _cursorIndexOfNspPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "nspPrice");
      final int _cursorIndexOfMspMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "mspMinPrice");
      final int _cursorIndexOfMspMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "mspMaxPrice");
      final int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "priceType");
      final int _cursorIndexOfParametersAnalyteList = CursorUtil.getColumnIndexOrThrow(_cursor, "parametersAnalyteList");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfFromDays = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDays");
      final int _cursorIndexOfToDays = CursorUtil.getColumnIndexOrThrow(_cursor, "toDays");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfSpecialHCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "special_hc_charge");
      final int _cursorIndexOfIsDCP = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dcp");
      final int _cursorIndexOfCovidAntibody = CursorUtil.getColumnIndexOrThrow(_cursor, "covid_antibody");
      final int _cursorIndexOfIsFixedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fixed_price");
      final int _cursorIndexOfMaternalTest = CursorUtil.getColumnIndexOrThrow(_cursor, "maternal_test");
      final int _cursorIndexOfIsTBTest = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tb_test");
      final int _cursorIndexOfSuperPanelTestCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "super_panel_test_codes");
      final int _cursorIndexOfTestPhleboType = CursorUtil.getColumnIndexOrThrow(_cursor, "test_phlebo_type");

      // The list is sized to the row count up front so adding rows never regrows it.
      final List<TestItem> _result = new ArrayList<TestItem>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and an
      // empty cursor skips the loop entirely.
      while (_cursor.moveToNext()) {
        final TestItem _item;
        final String _tmpItemId;
        // Nullable columns are checked with isNull first so a NULL stays null instead of becoming
        // whatever getString or getInt yield for NULL. For the numeric fields this keeps NULL
        // apart from 0.
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        final String _tmpWellnessItemId;
        if (_cursor.isNull(_cursorIndexOfWellnessItemId)) {
          _tmpWellnessItemId = null;
        } else {
          _tmpWellnessItemId = _cursor.getString(_cursorIndexOfWellnessItemId);
        }
        final Integer _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        }
        final Integer _tmpXIsPackage;
        if (_cursor.isNull(_cursorIndexOfXIsPackage)) {
          _tmpXIsPackage = null;
        } else {
          _tmpXIsPackage = _cursor.getInt(_cursorIndexOfXIsPackage);
        }
        final Integer _tmpXHaveSupplementTests;
        if (_cursor.isNull(_cursorIndexOfXHaveSupplementTests)) {
          _tmpXHaveSupplementTests = null;
        } else {
          _tmpXHaveSupplementTests = _cursor.getInt(_cursorIndexOfXHaveSupplementTests);
        }
        final Integer _tmpXHaveParameters;
        if (_cursor.isNull(_cursorIndexOfXHaveParameters)) {
          _tmpXHaveParameters = null;
        } else {
          _tmpXHaveParameters = _cursor.getInt(_cursorIndexOfXHaveParameters);
        }
        final Integer _tmpXHaveRecommendations;
        if (_cursor.isNull(_cursorIndexOfXHaveRecommendations)) {
          _tmpXHaveRecommendations = null;
        } else {
          _tmpXHaveRecommendations = _cursor.getInt(_cursorIndexOfXHaveRecommendations);
        }
        final Integer _tmpXDocumentsRequired;
        if (_cursor.isNull(_cursorIndexOfXDocumentsRequired)) {
          _tmpXDocumentsRequired = null;
        } else {
          _tmpXDocumentsRequired = _cursor.getInt(_cursorIndexOfXDocumentsRequired);
        }
        final Integer _tmpXSupplementaryCount;
        if (_cursor.isNull(_cursorIndexOfXSupplementaryCount)) {
          _tmpXSupplementaryCount = null;
        } else {
          _tmpXSupplementaryCount = _cursor.getInt(_cursorIndexOfXSupplementaryCount);
        }
        final Integer _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        }
        final Integer _tmpSexAgeAction;
        if (_cursor.isNull(_cursorIndexOfSexAgeAction)) {
          _tmpSexAgeAction = null;
        } else {
          _tmpSexAgeAction = _cursor.getInt(_cursorIndexOfSexAgeAction);
        }
        final Integer _tmpVettest;
        if (_cursor.isNull(_cursorIndexOfVettest)) {
          _tmpVettest = null;
        } else {
          _tmpVettest = _cursor.getInt(_cursorIndexOfVettest);
        }
        final Integer _tmpRadiology;
        if (_cursor.isNull(_cursorIndexOfRadiology)) {
          _tmpRadiology = null;
        } else {
          _tmpRadiology = _cursor.getInt(_cursorIndexOfRadiology);
        }
        final Integer _tmpTbTest;
        if (_cursor.isNull(_cursorIndexOfTbTest)) {
          _tmpTbTest = null;
        } else {
          _tmpTbTest = _cursor.getInt(_cursorIndexOfTbTest);
        }
        final Integer _tmpTestDateMandatory;
        if (_cursor.isNull(_cursorIndexOfTestDateMandatory)) {
          _tmpTestDateMandatory = null;
        } else {
          _tmpTestDateMandatory = _cursor.getInt(_cursorIndexOfTestDateMandatory);
        }
        // msp, mspMinPrice, mspMaxPrice and special_hc_charge are read as Float, while hcPrice,
        // price and nspPrice are read as String. Each getter must match the type TestItem takes
        // for that field.
        final Float _tmpMsp;
        if (_cursor.isNull(_cursorIndexOfMsp)) {
          _tmpMsp = null;
        } else {
          _tmpMsp = _cursor.getFloat(_cursorIndexOfMsp);
        }
        final Integer _tmpTestCategory;
        if (_cursor.isNull(_cursorIndexOfTestCategory)) {
          _tmpTestCategory = null;
        } else {
          _tmpTestCategory = _cursor.getInt(_cursorIndexOfTestCategory);
        }
        final Integer _tmpIsForHc;
        if (_cursor.isNull(_cursorIndexOfIsForHc)) {
          _tmpIsForHc = null;
        } else {
          _tmpIsForHc = _cursor.getInt(_cursorIndexOfIsForHc);
        }
        final Integer _tmpHcChargeFactor;
        if (_cursor.isNull(_cursorIndexOfHcChargeFactor)) {
          _tmpHcChargeFactor = null;
        } else {
          _tmpHcChargeFactor = _cursor.getInt(_cursorIndexOfHcChargeFactor);
        }
        final String _tmpHcPrice;
        if (_cursor.isNull(_cursorIndexOfHcPrice)) {
          _tmpHcPrice = null;
        } else {
          _tmpHcPrice = _cursor.getString(_cursorIndexOfHcPrice);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        final String _tmpCityCode;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCityCode = null;
        } else {
          _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        final List<ParametersItem> _tmpParameters;
        final String _tmp;
        // The column text is passed to its converter even when the column is NULL. Each converter
        // therefore receives null for a NULL column and decides what list, if any, to return.
        if (_cursor.isNull(_cursorIndexOfParameters)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParameters);
        }
        _tmpParameters = __parameterListTypeConverter.stringToDocumentList(_tmp);
        final List<InstructionsItem> _tmpInstructions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInstructions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInstructions);
        }
        _tmpInstructions = __instructionItemConverter.stringToDocumentList(_tmp_1);
        final List<RefGuideNewItem> _tmpRefGuideNew;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRefGuideNew)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRefGuideNew);
        }
        _tmpRefGuideNew = __referenceGuideConverter.stringToDocumentList(_tmp_2);
        final List<SupplementaryTestsItem> _tmpSupplementaryTests;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSupplementaryTests)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSupplementaryTests);
        }
        _tmpSupplementaryTests = __supplementaryTestListConverter.stringToDocumentList(_tmp_3);
        final List<DocumentsItem> _tmpDocuments;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDocuments)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDocuments);
        }
        _tmpDocuments = __documentItemListConverter.stringToDocumentList(_tmp_4);
        final List<InstantResultsItem> _tmpInstantResults;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfInstantResults)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfInstantResults);
        }
        _tmpInstantResults = __instantResultListConverter.stringToDocumentList(_tmp_5);
        final String _tmpLabDepartment;
        if (_cursor.isNull(_cursorIndexOfLabDepartment)) {
          _tmpLabDepartment = null;
        } else {
          _tmpLabDepartment = _cursor.getString(_cursorIndexOfLabDepartment);
        }
        final Integer _tmpHighAgeLimit;
        if (_cursor.isNull(_cursorIndexOfHighAgeLimit)) {
          _tmpHighAgeLimit = null;
        } else {
          _tmpHighAgeLimit = _cursor.getInt(_cursorIndexOfHighAgeLimit);
        }
        final Integer _tmpLowAgeLimit;
        if (_cursor.isNull(_cursorIndexOfLowAgeLimit)) {
          _tmpLowAgeLimit = null;
        } else {
          _tmpLowAgeLimit = _cursor.getInt(_cursorIndexOfLowAgeLimit);
        }
        final Integer _tmpCityLevelPrice;
        if (_cursor.isNull(_cursorIndexOfCityLevelPrice)) {
          _tmpCityLevelPrice = null;
        } else {
          _tmpCityLevelPrice = _cursor.getInt(_cursorIndexOfCityLevelPrice);
        }
        final String _tmpNspPrice;
        if (_cursor.isNull(_cursorIndexOfNspPrice)) {
          _tmpNspPrice = null;
        } else {
          _tmpNspPrice = _cursor.getString(_cursorIndexOfNspPrice);
        }
        final Float _tmpMspMinPrice;
        if (_cursor.isNull(_cursorIndexOfMspMinPrice)) {
          _tmpMspMinPrice = null;
        } else {
          _tmpMspMinPrice = _cursor.getFloat(_cursorIndexOfMspMinPrice);
        }
        final Float _tmpMspMaxPrice;
        if (_cursor.isNull(_cursorIndexOfMspMaxPrice)) {
          _tmpMspMaxPrice = null;
        } else {
          _tmpMspMaxPrice = _cursor.getFloat(_cursorIndexOfMspMaxPrice);
        }
        final String _tmpPriceType;
        if (_cursor.isNull(_cursorIndexOfPriceType)) {
          _tmpPriceType = null;
        } else {
          _tmpPriceType = _cursor.getString(_cursorIndexOfPriceType);
        }
        final List<ParameterAnalyte> _tmpParametersAnalyteList;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfParametersAnalyteList)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfParametersAnalyteList);
        }
        _tmpParametersAnalyteList = __parameterAnalyteConverter.stringToDocumentList(_tmp_20);
        final String _tmpDisplayOrder;
        if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
          _tmpDisplayOrder = null;
        } else {
          _tmpDisplayOrder = _cursor.getString(_cursorIndexOfDisplayOrder);
        }
        final Integer _tmpFromDays;
        if (_cursor.isNull(_cursorIndexOfFromDays)) {
          _tmpFromDays = null;
        } else {
          _tmpFromDays = _cursor.getInt(_cursorIndexOfFromDays);
        }
        final Integer _tmpToDays;
        if (_cursor.isNull(_cursorIndexOfToDays)) {
          _tmpToDays = null;
        } else {
          _tmpToDays = _cursor.getInt(_cursorIndexOfToDays);
        }
        // isSelected has no null check. Any nonzero value reads as true and 0 as false, so 1 and 2
        // both give true. The same rule applies to is_dcp and is_tb_test below.
        final boolean _tmpIsSelected;
        final int _tmp_25;
        _tmp_25 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_25 != 0;
        final Float _tmpSpecialHcCharge;
        if (_cursor.isNull(_cursorIndexOfSpecialHCharge)) {
          _tmpSpecialHcCharge = null;
        } else {
          _tmpSpecialHcCharge = _cursor.getFloat(_cursorIndexOfSpecialHCharge);
        }
        final boolean _tmpIsDCP;
        final int _tmp_27;
        _tmp_27 = _cursor.getInt(_cursorIndexOfIsDCP);
        _tmpIsDCP = _tmp_27 != 0;
        // covid_antibody, is_fixed_price and maternal_test are read as plain int with no null
        // check, so these columns are treated as always holding a value.
        final int _tmpCovidAntibody;
        _tmpCovidAntibody = _cursor.getInt(_cursorIndexOfCovidAntibody);
        final int _tmpIsFixedPrice;
        _tmpIsFixedPrice = _cursor.getInt(_cursorIndexOfIsFixedPrice);
        final int _tmpMaternalTest;
        _tmpMaternalTest = _cursor.getInt(_cursorIndexOfMaternalTest);
        final boolean _tmpIsTBTest;
        final int _tmp_31;
        _tmp_31 = _cursor.getInt(_cursorIndexOfIsTBTest);
        _tmpIsTBTest = _tmp_31 != 0;
        final List<SuperPanelTest> _tmpSuperPanelTestCodes;
        final String _tmp_32;
        if (_cursor.isNull(_cursorIndexOfSuperPanelTestCodes)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getString(_cursorIndexOfSuperPanelTestCodes);
        }
        _tmpSuperPanelTestCodes = __superPanelTestConverter.stringToDocumentList(_tmp_32);

        // test_phlebo_type is read last and passed as the last constructor argument. A new column
        // must be read here and passed in its matching position below.
        final String _tmpTestPhleboType;
        if (_cursor.isNull(_cursorIndexOfTestPhleboType)) {
          _tmpTestPhleboType = null;
        } else {
          _tmpTestPhleboType = _cursor.getString(_cursorIndexOfTestPhleboType);
        }
        // Arguments are positional and must follow TestItem's constructor order exactly. Many
        // neighbours share a type (Integer, String or Float), so a swapped pair still compiles and
        // silently puts values in the wrong fields.
        _item = new TestItem(_tmpItemId, _tmpItemName, _tmpWellnessItemId, _tmpItemType, _tmpXIsPackage, _tmpXHaveSupplementTests, _tmpXHaveParameters,
                _tmpXHaveRecommendations, _tmpXDocumentsRequired, _tmpXSupplementaryCount, _tmpSex, _tmpSexAgeAction, _tmpVettest, _tmpRadiology, _tmpTbTest, _tmpTestDateMandatory, _tmpMsp, _tmpTestCategory, _tmpIsForHc, _tmpHcChargeFactor, _tmpHcPrice, _tmpPrice, _tmpLocationId, _tmpCityCode, _tmpCityName, _tmpParameters, _tmpInstructions, _tmpRefGuideNew, _tmpSupplementaryTests, _tmpDocuments, _tmpInstantResults, _tmpLabDepartment, _tmpHighAgeLimit, _tmpLowAgeLimit, _tmpCityLevelPrice, _tmpNspPrice, _tmpMspMinPrice, _tmpMspMaxPrice, _tmpPriceType, _tmpParametersAnalyteList, _tmpDisplayOrder, _tmpFromDays, _tmpToDays,
                _tmpIsSelected, _tmpSpecialHcCharge, _tmpIsDCP, _tmpCovidAntibody, _tmpIsFixedPrice, _tmpMaternalTest, _tmpIsTBTest, _tmpSuperPanelTestCodes, _tmpTestPhleboType);
        // One new TestItem is added per row, so the list keeps cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. After release the pooled statement
      // may be reused elsewhere, so nothing here touches _statement afterwards.
      _cursor.close();
      _statement.release();
    }
  }


}
