package com.peldevex.phlebo.database;

import android.database.Cursor;

import androidx.paging.DataSource;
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
 * Room DAO implementation that reads TestItem rows page by page. The converter fields rebuild the
 * entity's list fields from the strings stored in their columns.
 */
public final class TestDao_Impl implements TestDao {
  /**
   * One instance of each converter is shared by every row of every page loaded through this DAO.
   */
  private final ParameterListTypeConverter __parameterListTypeConverter = new ParameterListTypeConverter();

  private final InstructionItemConverter __instructionItemConverter = new InstructionItemConverter();

  private final ReferenceGuideConverter __referenceGuideConverter = new ReferenceGuideConverter();

  private final SupplementaryTestListConverter __supplementaryTestListConverter = new SupplementaryTestListConverter();

  private final DocumentItemListConverter __documentItemListConverter = new DocumentItemListConverter();

  private final InstantResultListConverter __instantResultListConverter = new InstantResultListConverter();

  private final ParameterAnalyteConverter __parameterAnalyteConverter = new ParameterAnalyteConverter();

  private final SuperPanelTestConverter __superPanelTestConverter = new SuperPanelTestConverter();

  /**
   * Database that every data source queries and observes for TestItem changes.
   */
  private final RoomDatabase __db;

  @Override
  public DataSource.Factory<Integer, TestItem> getTests(int isPackage) {
    // IS compares like = but treats two NULLs as equal. Because isPackage is a primitive int, the
    // bound value is never NULL, so rows whose xIsPackage is NULL are never returned. Passing 1
    // returns only rows stored with 1, and passing 0 returns only rows stored with 0.
    final String _sql = "select * from TestItem where ? is xIsPackage";
    // 1 is the number of bind arguments and must match the single ? in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isPackage);
    // Every data source made by this factory reuses the one statement bound above, so they all
    // filter on the same isPackage value. A fresh data source is created after each invalidation.
    return new DataSource.Factory<Integer, TestItem>() {
      @Override
      public LimitOffsetDataSource<TestItem> create() {
        // false means page loads are not wrapped in a transaction. true registers the invalidation
        // observer at construction, so any write to the TestItem table invalidates this data
        // source and paging asks the factory for a new one. Only TestItem is listed here. A query
        // that also read another table would need that table added to refresh on its changes.
        return new LimitOffsetDataSource<TestItem>(__db, _statement, false, true, new String[]{"TestItem"}) {
          @Override
          public List<TestItem> convertRows(Cursor cursor) {
            // These values are computed once per page, before the loop, and then used as column
            // positions for every row. Each string must match a TestItem column name exactly.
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
            // From here on the column names are snake_case, unlike the camelCase ones above.
            // Renaming a column on the entity means changing its string here too.
            final int _cursorIndexOfSpecialHcCharge = CursorUtil.getColumnIndexOrThrow(cursor, "special_hc_charge");
            final int _cursorIndexOfIsDcp = CursorUtil.getColumnIndexOrThrow(cursor, "is_dcp");
            final int _cursorIndexOfCovidAntibody = CursorUtil.getColumnIndexOrThrow(cursor, "covid_antibody");
            final int _cursorIndexOfIsFixedPrice = CursorUtil.getColumnIndexOrThrow(cursor, "is_fixed_price");
            final int _cursorIndexOfMaternalTest = CursorUtil.getColumnIndexOrThrow(cursor, "maternal_test");
            final int _cursorIndexOfIsTbTest = CursorUtil.getColumnIndexOrThrow(cursor, "is_tb_test");
            final int _cursorIndexOfSuperPanelTestCodes = CursorUtil.getColumnIndexOrThrow(cursor, "super_panel_test_codes");
            final int _cursorIndexOfTestPhleboType = CursorUtil.getColumnIndexOrThrow(cursor, "test_phlebo_type");
            // Sized to the cursor's row count, which covers one page rather than the whole table.
            final List<TestItem> _result = new ArrayList<TestItem>(cursor.getCount());
            // The cursor starts before the first row, so the loop visits every row, and an empty
            // page yields an empty list.
            while(cursor.moveToNext()) {
              final TestItem _item;
              final String _tmpItemId;
              // A NULL column gives a null field here. The same check-then-read pattern repeats
              // for every nullable column below.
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
              // Integer columns are read into boxed Integer so that NULL can be kept apart from 0.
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
              // Price-like columns use mixed types: msp, mspMinPrice, mspMaxPrice and
              // special_hc_charge are Float; hcPrice, price and nspPrice are String;
              // cityLevelPrice is Integer. A Float keeps about seven significant digits, so a
              // stored 12345678.9 comes back as 12345679.0.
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
              // List columns are stored as one string each and rebuilt by their converter. The
              // converter is called even when the column is NULL and then receives null, so what a
              // NULL list turns into is decided by the converter.
              final List<ParametersItem> _tmpParameters;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfParameters)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfParameters);
              }
              _tmpParameters = __parameterListTypeConverter.stringToDocumentList(_tmp);
              final List<InstructionsItem> _tmpInstructions;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfInstructions)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfInstructions);
              }
              _tmpInstructions = __instructionItemConverter.stringToDocumentList(_tmp_1);
              final List<RefGuideNewItem> _tmpRefGuideNew;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfRefGuideNew)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfRefGuideNew);
              }
              _tmpRefGuideNew = __referenceGuideConverter.stringToDocumentList(_tmp_2);
              final List<SupplementaryTestsItem> _tmpSupplementaryTests;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfSupplementaryTests)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfSupplementaryTests);
              }
              _tmpSupplementaryTests = __supplementaryTestListConverter.stringToDocumentList(_tmp_3);
              final List<DocumentsItem> _tmpDocuments;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfDocuments)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfDocuments);
              }
              _tmpDocuments = __documentItemListConverter.stringToDocumentList(_tmp_4);
              final List<InstantResultsItem> _tmpInstantResults;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfInstantResults)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfInstantResults);
              }
              _tmpInstantResults = __instantResultListConverter.stringToDocumentList(_tmp_5);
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
              final List<ParameterAnalyte> _tmpParametersAnalyteList;
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfParametersAnalyteList)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfParametersAnalyteList);
              }
              _tmpParametersAnalyteList = __parameterAnalyteConverter.stringToDocumentList(_tmp_6);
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
              // Boolean columns are stored as integers and read without a NULL check. Any nonzero
              // value counts as true, so 1 and 2 both give true and only 0 gives false.
              final boolean _tmpIsSelected;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp_7 != 0;
              final Float _tmpSpecialHcCharge;
              if (cursor.isNull(_cursorIndexOfSpecialHcCharge)) {
                _tmpSpecialHcCharge = null;
              } else {
                _tmpSpecialHcCharge = cursor.getFloat(_cursorIndexOfSpecialHcCharge);
              }
              final boolean _tmpIsDcp;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfIsDcp);
              _tmpIsDcp = _tmp_8 != 0;
              // These three stay raw ints rather than booleans. Like isSelected, they have no NULL
              // branch, unlike the boxed columns above.
              final int _tmpCovidAntibody;
              _tmpCovidAntibody = cursor.getInt(_cursorIndexOfCovidAntibody);
              final int _tmpIsFixedPrice;
              _tmpIsFixedPrice = cursor.getInt(_cursorIndexOfIsFixedPrice);
              final int _tmpMaternalTest;
              _tmpMaternalTest = cursor.getInt(_cursorIndexOfMaternalTest);
              final boolean _tmpIsTbTest;
              final int _tmp_12;
              _tmp_12 = cursor.getInt(_cursorIndexOfIsTbTest);
              _tmpIsTbTest = _tmp_12 != 0;
              final List<SuperPanelTest> _tmpSuperPanelTestCodes;
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfSuperPanelTestCodes)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfSuperPanelTestCodes);
              }
              _tmpSuperPanelTestCodes = __superPanelTestConverter.stringToDocumentList(_tmp_13);
              final String _tmpTestPhleboType;
              if (cursor.isNull(_cursorIndexOfTestPhleboType)) {
                _tmpTestPhleboType = null;
              } else {
                _tmpTestPhleboType = cursor.getString(_cursorIndexOfTestPhleboType);
              }
              // Arguments are positional and must follow TestItem's constructor parameter order
              // exactly. Many neighbours share a type, such as the runs of String and Integer, so
              // a swap still compiles and silently puts values into the wrong fields.
              _item = new TestItem(_tmpItemId,_tmpItemName,_tmpWellnessItemId,_tmpItemType,_tmpXIsPackage,_tmpXHaveSupplementTests,_tmpXHaveParameters,_tmpXHaveRecommendations,_tmpXDocumentsRequired,_tmpXSupplementaryCount,_tmpSex,_tmpSexAgeAction,_tmpVettest,_tmpRadiology,_tmpTbTest,_tmpTestDateMandatory,_tmpMsp,_tmpTestCategory,_tmpIsForHc,_tmpHcChargeFactor,_tmpHcPrice,_tmpPrice,_tmpLocationId,_tmpCityCode,_tmpCityName,_tmpParameters,_tmpInstructions,_tmpRefGuideNew,_tmpSupplementaryTests,_tmpDocuments,_tmpInstantResults,_tmpLabDepartment,_tmpHighAgeLimit,_tmpLowAgeLimit,_tmpCityLevelPrice,_tmpNspPrice,_tmpMspMinPrice,_tmpMspMaxPrice,_tmpPriceType,_tmpParametersAnalyteList,_tmpDisplayOrder,_tmpFromDays,_tmpToDays,_tmpIsSelected,_tmpSpecialHcCharge,_tmpIsDcp,_tmpCovidAntibody,_tmpIsFixedPrice,_tmpMaternalTest,_tmpIsTbTest,_tmpSuperPanelTestCodes,_tmpTestPhleboType);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
