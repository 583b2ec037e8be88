package com.peldevex.phlebo.database;

import android.database.Cursor;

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
import java.util.Collections;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Maps rows of the TestItem table into TestItem objects, one object per row. List-valued columns
 * are stored as text and turned back into lists by the converter fields below.
 */
public final class TestDao_Impl implements TestDao {
  /**
   * Each converter is created once per DAO instance and reused for every row of every query.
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
   * Returns an empty list because the eight converters used here are created as fields of this
   * class rather than supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<TestItem> getCompletePackages(final int xIsPackage) {
    // With a non-NULL right operand, SQLite's IS gives the same result as =. It only differs when
    // one side is NULL.
    final String _sql0 = "select * from TestItem where xIsPackage is ?";
    final RoomSQLiteQuery _statement0 = RoomSQLiteQuery.acquire(_sql0, 1);
    // SQLite placeholder positions count from 1, so the single "?" is position 1, not 0.
    int _argIndex0 = 1;
    _statement0.bindLong(_argIndex0, xIsPackage);
    __db.assertNotSuspendingTransaction();
    // This cursor must be closed on every path, which the finally block below does even if a
    // converter throws part way through the rows.
    final Cursor _cursor0 = DBUtil.query(__db, _statement0, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so each row is read by
      // integer position. The strings must match the table's column names, not the Java field
      // names.
      final int _cursorIndexOfItemId0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "itemId");
      final int _cursorIndexOfItemName0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "itemName");
      final int _cursorIndexOfWellnessItemId0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "wellnessItemId");
      final int _cursorIndexOfItemType0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "itemType");
      final int _cursorIndexOfXIsPackage0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "xIsPackage");
      // The column is "xHaveSupplementTests", with a trailing s, though the local name drops it.
      final int _cursorIndexOfXHaveSupplementTest0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "xHaveSupplementTests");
      final int _cursorIndexOfXHaveParameters0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "xHaveParameters");
      final int _cursorIndexOfXHaveRecommendations0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "xHaveRecommendations");
      final int _cursorIndexOfXDocumentsRequired0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "xDocumentsRequired");
      final int _cursorIndexOfXSupplementaryCount0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "xSupplementaryCount");
      final int _cursorIndexOfSex0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "sex");
      final int _cursorIndexOfSexAgeAction0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "sexAgeAction");
      final int _cursorIndexOfVettest0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "vettest");
      final int _cursorIndexOfRadiology0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "radiology");
      final int _cursorIndexOfTbTest0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "tbTest");
      final int _cursorIndexOfTestDateMandatory0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "testDateMandatory");
      final int _cursorIndexOfMsp0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "msp");
      final int _cursorIndexOfTestCategory0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "testCategory");
      final int _cursorIndexOfIsForHc0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "isForHc");
      final int _cursorIndexOfHcChargeFactor0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "hcChargeFactor");
      final int _cursorIndexOfHcPrice0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "hcPrice");
      final int _cursorIndexOfPrice0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "price");
      final int _cursorIndexOfLocationId0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "locationId");
      final int _cursorIndexOfCityCode0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "cityCode");
      final int _cursorIndexOfCityName0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "cityName");
      final int _cursorIndexOfParameters0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "parameters");
      final int _cursorIndexOfInstructions0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "instructions");
      final int _cursorIndexOfRefGuideNew0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "refGuideNew");
      final int _cursorIndexOfSupplementaryTests0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "supplementaryTests");
      final int _cursorIndexOfDocuments0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "documents");
      final int _cursorIndexOfInstantResults0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "instantResults");
      final int _cursorIndexOfLabDepartment0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "labDepartment");
      // The column names are crossed with the local names: MaxAgeLimit reads "highAgeLimit", and
      // MinAgeLimit on the next line reads "lowAgeLimit". Keep these pairs together if either side
      // is renamed.
      final int _cursorIndexOfMaxAgeLimit0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "highAgeLimit");
      final int _cursorIndexOfMinAgeLimit0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "lowAgeLimit");
      final int _cursorIndexOfCityLevelPrice0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "cityLevelPrice");
      final int _cursorIndexOfNspPrice0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "nspPrice");
      final int _cursorIndexOfMspMinPrice0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "mspMinPrice");
      final int _cursorIndexOfMspMaxPrice0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "mspMaxPrice");
      // The column is "priceType", while the value is passed on as the price calculation type.
      final int _cursorIndexOfPriceCalculationType0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "priceType");
      final int _cursorIndexOfParametersAnalyteList0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "parametersAnalyteList");
      final int _cursorIndexOfDisplayOrder0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "displayOrder");
      final int _cursorIndexOfFromDays0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "fromDays");
      final int _cursorIndexOfToDays0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "toDays");
      final int _cursorIndexOfIsSelected0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "isSelected");
      final int _cursorIndexOfSpecialHcCharge0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "special_hc_charge");
      final int _cursorIndexOfIsDcp0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "is_dcp");
      final int _cursorIndexOfCovidAntibody0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "covid_antibody");
      final int _cursorIndexOfIsFixedPrice0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "is_fixed_price");
      final int _cursorIndexOfMaternalTest0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "maternal_test");
      final int _cursorIndexOfIsTbTest0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "is_tb_test");
      final int _cursorIndexOfSuperPanelTestCodes0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "super_panel_test_codes");
      final int _cursorIndexOfTestPhleboType0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "test_phlebo_type");
      // The list is sized to the row count up front so it does not grow while rows are added. An
      // empty result yields an empty list, never null.
      final List<TestItem> _result = new ArrayList<TestItem>(_cursor0.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop once
      // the rows run out.
      while(_cursor0.moveToNext()) {
        final TestItem _item;
        final String _tmpItemId;
        // Each nullable column is checked with isNull first. An SQLite cursor's getInt or getFloat
        // returns 0 for NULL, so without the check a missing value and a real zero could not be
        // told apart.
        if (_cursor0.isNull(_cursorIndexOfItemId0)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor0.getString(_cursorIndexOfItemId0);
        }
        final String _tmpItemName;
        if (_cursor0.isNull(_cursorIndexOfItemName0)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor0.getString(_cursorIndexOfItemName0);
        }
        final String _tmpWellnessItemId;
        if (_cursor0.isNull(_cursorIndexOfWellnessItemId0)) {
          _tmpWellnessItemId = null;
        } else {
          _tmpWellnessItemId = _cursor0.getString(_cursorIndexOfWellnessItemId0);
        }
        final Integer _tmpItemType;
        if (_cursor0.isNull(_cursorIndexOfItemType0)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor0.getInt(_cursorIndexOfItemType0);
        }
        final Integer _tmpXIsPackage;
        if (_cursor0.isNull(_cursorIndexOfXIsPackage0)) {
          _tmpXIsPackage = null;
        } else {
          _tmpXIsPackage = _cursor0.getInt(_cursorIndexOfXIsPackage0);
        }
        final Integer _tmpXHaveSupplementTests;
        if (_cursor0.isNull(_cursorIndexOfXHaveSupplementTest0)) {
          _tmpXHaveSupplementTests = null;
        } else {
          _tmpXHaveSupplementTests = _cursor0.getInt(_cursorIndexOfXHaveSupplementTest0);
        }
        final Integer _tmpXHaveParameters;
        if (_cursor0.isNull(_cursorIndexOfXHaveParameters0)) {
          _tmpXHaveParameters = null;
        } else {
          _tmpXHaveParameters = _cursor0.getInt(_cursorIndexOfXHaveParameters0);
        }
        final Integer _tmpXHaveRecommendations;
        if (_cursor0.isNull(_cursorIndexOfXHaveRecommendations0)) {
          _tmpXHaveRecommendations = null;
        } else {
          _tmpXHaveRecommendations = _cursor0.getInt(_cursorIndexOfXHaveRecommendations0);
        }
        final Integer _tmpXDocumentsRequired;
        if (_cursor0.isNull(_cursorIndexOfXDocumentsRequired0)) {
          _tmpXDocumentsRequired = null;
        } else {
          _tmpXDocumentsRequired = _cursor0.getInt(_cursorIndexOfXDocumentsRequired0);
        }
        final Integer _tmpXSupplementaryCount;
        if (_cursor0.isNull(_cursorIndexOfXSupplementaryCount0)) {
          _tmpXSupplementaryCount = null;
        } else {
          _tmpXSupplementaryCount = _cursor0.getInt(_cursorIndexOfXSupplementaryCount0);
        }
        final Integer _tmpSex;
        if (_cursor0.isNull(_cursorIndexOfSex0)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor0.getInt(_cursorIndexOfSex0);
        }
        final Integer _tmpSexAgeAction;
        if (_cursor0.isNull(_cursorIndexOfSexAgeAction0)) {
          _tmpSexAgeAction = null;
        } else {
          _tmpSexAgeAction = _cursor0.getInt(_cursorIndexOfSexAgeAction0);
        }
        final Integer _tmpVettest;
        if (_cursor0.isNull(_cursorIndexOfVettest0)) {
          _tmpVettest = null;
        } else {
          _tmpVettest = _cursor0.getInt(_cursorIndexOfVettest0);
        }
        final Integer _tmpRadiology;
        if (_cursor0.isNull(_cursorIndexOfRadiology0)) {
          _tmpRadiology = null;
        } else {
          _tmpRadiology = _cursor0.getInt(_cursorIndexOfRadiology0);
        }
        final Integer _tmpTbTest;
        if (_cursor0.isNull(_cursorIndexOfTbTest0)) {
          _tmpTbTest = null;
        } else {
          _tmpTbTest = _cursor0.getInt(_cursorIndexOfTbTest0);
        }
        final Integer _tmpTestDateMandatory;
        if (_cursor0.isNull(_cursorIndexOfTestDateMandatory0)) {
          _tmpTestDateMandatory = null;
        } else {
          _tmpTestDateMandatory = _cursor0.getInt(_cursorIndexOfTestDateMandatory0);
        }
        final Float _tmpMsp;
        if (_cursor0.isNull(_cursorIndexOfMsp0)) {
          _tmpMsp = null;
        } else {
          _tmpMsp = _cursor0.getFloat(_cursorIndexOfMsp0);
        }
        final Integer _tmpTestCategory;
        if (_cursor0.isNull(_cursorIndexOfTestCategory0)) {
          _tmpTestCategory = null;
        } else {
          _tmpTestCategory = _cursor0.getInt(_cursorIndexOfTestCategory0);
        }
        final Integer _tmpIsForHc;
        if (_cursor0.isNull(_cursorIndexOfIsForHc0)) {
          _tmpIsForHc = null;
        } else {
          _tmpIsForHc = _cursor0.getInt(_cursorIndexOfIsForHc0);
        }
        final Integer _tmpHcChargeFactor;
        if (_cursor0.isNull(_cursorIndexOfHcChargeFactor0)) {
          _tmpHcChargeFactor = null;
        } else {
          _tmpHcChargeFactor = _cursor0.getInt(_cursorIndexOfHcChargeFactor0);
        }
        // hcPrice and price are kept as text exactly as stored. They are not parsed to numbers
        // here.
        final String _tmpHcPrice;
        if (_cursor0.isNull(_cursorIndexOfHcPrice0)) {
          _tmpHcPrice = null;
        } else {
          _tmpHcPrice = _cursor0.getString(_cursorIndexOfHcPrice0);
        }
        final String _tmpPrice;
        if (_cursor0.isNull(_cursorIndexOfPrice0)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor0.getString(_cursorIndexOfPrice0);
        }
        final String _tmpLocationId;
        if (_cursor0.isNull(_cursorIndexOfLocationId0)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor0.getString(_cursorIndexOfLocationId0);
        }
        final String _tmpCityCode;
        if (_cursor0.isNull(_cursorIndexOfCityCode0)) {
          _tmpCityCode = null;
        } else {
          _tmpCityCode = _cursor0.getString(_cursorIndexOfCityCode0);
        }
        final String _tmpCityName;
        if (_cursor0.isNull(_cursorIndexOfCityName0)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor0.getString(_cursorIndexOfCityName0);
        }
        // The raw text, or null, goes straight to the converter. Whatever the converter returns
        // for null becomes the TestItem's list value.
        final String _tmp;
        if (_cursor0.isNull(_cursorIndexOfParameters0)) {
          _tmp = null;
        } else {
          _tmp = _cursor0.getString(_cursorIndexOfParameters0);
        }
        final List<ParametersItem> _tmpParameters;
        _tmpParameters = this.__parameterListTypeConverter.stringToDocumentList(_tmp);
        final String _tmp_1;
        if (_cursor0.isNull(_cursorIndexOfInstructions0)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor0.getString(_cursorIndexOfInstructions0);
        }
        final List<InstructionsItem> _tmpInstructions;
        _tmpInstructions = this.__instructionItemConverter.stringToDocumentList(_tmp_1);
        final String _tmp_2;
        if (_cursor0.isNull(_cursorIndexOfRefGuideNew0)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor0.getString(_cursorIndexOfRefGuideNew0);
        }
        final List<RefGuideNewItem> _tmpRefGuideNew;
        _tmpRefGuideNew = this.__referenceGuideConverter.stringToDocumentList(_tmp_2);
        final String _tmp_3;
        if (_cursor0.isNull(_cursorIndexOfSupplementaryTests0)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor0.getString(_cursorIndexOfSupplementaryTests0);
        }
        final List<SupplementaryTestsItem> _tmpSupplementaryTests;
        _tmpSupplementaryTests = this.__supplementaryTestListConverter.stringToDocumentList(_tmp_3);
        final String _tmp_4;
        if (_cursor0.isNull(_cursorIndexOfDocuments0)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor0.getString(_cursorIndexOfDocuments0);
        }
        final List<DocumentsItem> _tmpDocuments;
        _tmpDocuments = this.__documentItemListConverter.stringToDocumentList(_tmp_4);
        final String _tmp_5;
        if (_cursor0.isNull(_cursorIndexOfInstantResults0)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor0.getString(_cursorIndexOfInstantResults0);
        }
        final List<InstantResultsItem> _tmpInstantResults;
        _tmpInstantResults = this.__instantResultListConverter.stringToDocumentList(_tmp_5);
        final String _tmpLabDepartment;
        if (_cursor0.isNull(_cursorIndexOfLabDepartment0)) {
          _tmpLabDepartment = null;
        } else {
          _tmpLabDepartment = _cursor0.getString(_cursorIndexOfLabDepartment0);
        }
        final Integer _tmpMaxAgeLimit;
        if (_cursor0.isNull(_cursorIndexOfMaxAgeLimit0)) {
          _tmpMaxAgeLimit = null;
        } else {
          _tmpMaxAgeLimit = _cursor0.getInt(_cursorIndexOfMaxAgeLimit0);
        }
        final Integer _tmpMinAgeLimit;
        if (_cursor0.isNull(_cursorIndexOfMinAgeLimit0)) {
          _tmpMinAgeLimit = null;
        } else {
          _tmpMinAgeLimit = _cursor0.getInt(_cursorIndexOfMinAgeLimit0);
        }
        final Integer _tmpCityLevelPrice;
        if (_cursor0.isNull(_cursorIndexOfCityLevelPrice0)) {
          _tmpCityLevelPrice = null;
        } else {
          _tmpCityLevelPrice = _cursor0.getInt(_cursorIndexOfCityLevelPrice0);
        }
        final String _tmpNspPrice;
        if (_cursor0.isNull(_cursorIndexOfNspPrice0)) {
          _tmpNspPrice = null;
        } else {
          _tmpNspPrice = _cursor0.getString(_cursorIndexOfNspPrice0);
        }
        final Float _tmpMspMinPrice;
        if (_cursor0.isNull(_cursorIndexOfMspMinPrice0)) {
          _tmpMspMinPrice = null;
        } else {
          _tmpMspMinPrice = _cursor0.getFloat(_cursorIndexOfMspMinPrice0);
        }
        final Float _tmpMspMaxPrice;
        if (_cursor0.isNull(_cursorIndexOfMspMaxPrice0)) {
          _tmpMspMaxPrice = null;
        } else {
          _tmpMspMaxPrice = _cursor0.getFloat(_cursorIndexOfMspMaxPrice0);
        }
        final String _tmpPriceCalculationType;
        if (_cursor0.isNull(_cursorIndexOfPriceCalculationType0)) {
          _tmpPriceCalculationType = null;
        } else {
          _tmpPriceCalculationType = _cursor0.getString(_cursorIndexOfPriceCalculationType0);
        }
        final String _tmp_6;
        if (_cursor0.isNull(_cursorIndexOfParametersAnalyteList0)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor0.getString(_cursorIndexOfParametersAnalyteList0);
        }
        final List<ParameterAnalyte> _tmpParametersAnalyteList;
        _tmpParametersAnalyteList = this.__parameterAnalyteConverter.stringToDocumentList(_tmp_6);
        final String _tmpDisplayOrder;
        if (_cursor0.isNull(_cursorIndexOfDisplayOrder0)) {
          _tmpDisplayOrder = null;
        } else {
          _tmpDisplayOrder = _cursor0.getString(_cursorIndexOfDisplayOrder0);
        }
        final Integer _tmpFromDays;
        if (_cursor0.isNull(_cursorIndexOfFromDays0)) {
          _tmpFromDays = null;
        } else {
          _tmpFromDays = _cursor0.getInt(_cursorIndexOfFromDays0);
        }
        final Integer _tmpToDays;
        if (_cursor0.isNull(_cursorIndexOfToDays0)) {
          _tmpToDays = null;
        } else {
          _tmpToDays = _cursor0.getInt(_cursorIndexOfToDays0);
        }
        // isSelected has no NULL check. A NULL reads as 0 and becomes false. Any non-zero value,
        // for example 2 or -1, becomes true.
        final boolean _tmpIsSelected;
        final int _tmp_7;
        _tmp_7 = _cursor0.getInt(_cursorIndexOfIsSelected0);
        _tmpIsSelected = _tmp_7 != 0;
        final Float _tmpSpecialHcCharge;
        if (_cursor0.isNull(_cursorIndexOfSpecialHcCharge0)) {
          _tmpSpecialHcCharge = null;
        } else {
          _tmpSpecialHcCharge = _cursor0.getFloat(_cursorIndexOfSpecialHcCharge0);
        }
        // is_dcp follows the same rule as isSelected: NULL and 0 give false, and anything else
        // gives true.
        final boolean _tmpIsDCPTest;
        final int _tmp_8;
        _tmp_8 = _cursor0.getInt(_cursorIndexOfIsDcp0);
        _tmpIsDCPTest = _tmp_8 != 0;
        // covid_antibody, is_fixed_price and maternal_test are kept as raw ints, not booleans.
        // With no NULL check, a NULL in any of them arrives as 0.
        final int _tmpIsCovidAntibodyTest;
        _tmpIsCovidAntibodyTest = _cursor0.getInt(_cursorIndexOfCovidAntibody0);
        final int _tmpIsFixedPrice;
        _tmpIsFixedPrice = _cursor0.getInt(_cursorIndexOfIsFixedPrice0);
        final int _tmpIsMaternalTest;
        _tmpIsMaternalTest = _cursor0.getInt(_cursorIndexOfMaternalTest0);
        // is_tb_test is a separate column from "tbTest" above. This one becomes a boolean
        // (non-zero is true), while tbTest stays a nullable Integer.
        final boolean _tmpIsTbTest;
        final int _tmp_12;
        _tmp_12 = _cursor0.getInt(_cursorIndexOfIsTbTest0);
        _tmpIsTbTest = _tmp_12 != 0;
        final String _tmp_13;
        if (_cursor0.isNull(_cursorIndexOfSuperPanelTestCodes0)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor0.getString(_cursorIndexOfSuperPanelTestCodes0);
        }
        final List<SuperPanelTest> _tmpSuperPanelTestCodes;
        _tmpSuperPanelTestCodes = this.__superPanelTestConverter.stringToDocumentList(_tmp_13);
        final String _tmpTestPhleboType;
        if (_cursor0.isNull(_cursorIndexOfTestPhleboType0)) {
          _tmpTestPhleboType = null;
        } else {
          _tmpTestPhleboType = _cursor0.getString(_cursorIndexOfTestPhleboType0);
        }
        // Arguments are matched to the TestItem constructor by position only. Many neighbours
        // share a type (Integer, String, Float), so a reordering on either side would compile but
        // put values into the wrong fields.
        _item = new TestItem(_tmpItemId,_tmpItemName,_tmpWellnessItemId,_tmpItemType,_tmpXIsPackage,_tmpXHaveSupplementTests,_tmpXHaveParameters,_tmpXHaveRecommendations,_tmpXDocumentsRequired,_tmpXSupplementaryCount,_tmpSex,_tmpSexAgeAction,_tmpVettest,_tmpRadiology,_tmpTbTest,_tmpTestDateMandatory,_tmpMsp,_tmpTestCategory,_tmpIsForHc,_tmpHcChargeFactor,_tmpHcPrice,_tmpPrice,_tmpLocationId,_tmpCityCode,_tmpCityName,_tmpParameters,_tmpInstructions,_tmpRefGuideNew,_tmpSupplementaryTests,_tmpDocuments,_tmpInstantResults,_tmpLabDepartment,_tmpMaxAgeLimit,_tmpMinAgeLimit,_tmpCityLevelPrice,_tmpNspPrice,_tmpMspMinPrice,_tmpMspMaxPrice,_tmpPriceCalculationType,_tmpParametersAnalyteList,_tmpDisplayOrder,_tmpFromDays,_tmpToDays,_tmpIsSelected,_tmpSpecialHcCharge,_tmpIsDCPTest,_tmpIsCovidAntibodyTest,_tmpIsFixedPrice,_tmpIsMaternalTest,_tmpIsTbTest,_tmpSuperPanelTestCodes,_tmpTestPhleboType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement call on the next line. Both run on a normal
      // return and when an exception leaves the loop.
      _cursor0.close();
      _statement0.release();
    }
  }

}
