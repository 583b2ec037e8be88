package com.peldevex.phlebo.database;

import io.reactivex.Maybe;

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
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads TestItem rows through the database held in __db, copying every column of the table into
 * the TestItem constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDao_Impl implements TestDao {
  // There is one converter per list-typed column, each used only for that column. They are created
  // with this object and shared by every query it runs.
  private final ParameterListTypeConverter __parameterListTypeConverter = new ParameterListTypeConverter();

  private final InstructionItemConverter __instructionItemConverter = new InstructionItemConverter();

  private final ReferenceGuideConverter __referenceGuideConverter = new ReferenceGuideConverter();

  private final SupplementaryTestListConverter __supplementaryTestListConverter = new SupplementaryTestListConverter();

  private final DocumentItemListConverter __documentItemListConverter = new DocumentItemListConverter();

  private final InstantResultListConverter __instantResultListConverter = new InstantResultListConverter();

  private final ParameterAnalyteConverter __parameterAnalyteConverter = new ParameterAnalyteConverter();

  private final SuperPanelTestConverter __superPanelTestConverter = new SuperPanelTestConverter();

  private final RoomDatabase __db;

  // Returns the TestItem rows whose name or id matches itemName, with the xIsPackage filter
  // applying only to the name match. Each item carries every column of its row.
  @Override
  public Maybe<List<TestItem>> getTestsByItemNameAsFilter(final int xIsPackage,
      final String itemName) {
    // AND binds tighter than OR, so this reads as (xIsPackage match and itemName match) or itemId
    // match. A row whose itemId matches the pattern is returned whatever its xIsPackage value. No
    // wildcards are added here, so the caller must supply them: "%cbc%" finds "CBC Profile"
    // because SQLite LIKE ignores ASCII case, while plain "cbc" matches only a whole value equal
    // to it apart from case.
    final String _sql = "select * from TestItem where xIsPackage is ? and itemName like ?  or itemId like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholders are numbered from 1 in the order they appear in the SQL. The count of 3 given
    // above must equal the number of "?" in the query.
    int _argIndex = 1;
    // xIsPackage is bound as a plain int, never NULL, so "is ?" acts like "=" here. Rows whose
    // xIsPackage column is NULL never satisfy the first half of the condition.
    _statement.bindLong(_argIndex, xIsPackage);
    _argIndex = 2;
    if (itemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemName);
    }
    // The third placeholder takes the same itemName value as the second, so one search text is
    // matched against both the name and the id.
    _argIndex = 3;
    if (itemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemName);
    }
    // Parameters are bound now, when this method is called, but the query itself only runs when
    // call() is invoked, and every invocation reruns the same bound statement.
    return Maybe.fromCallable(new Callable<List<TestItem>>() {
      @Override
      public List<TestItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The finally block closes the cursor even when a converter or the constructor throws
        // partway through a row.
        try {
          // Each column position is computed once here and reused for every row.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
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
          final int _cursorIndexOfSpecialHcCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "special_hc_charge");
          final int _cursorIndexOfIsDcp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dcp");
          final int _cursorIndexOfCovidAntibody = CursorUtil.getColumnIndexOrThrow(_cursor, "covid_antibody");
          final int _cursorIndexOfIsFixedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fixed_price");
          final int _cursorIndexOfMaternalTest = CursorUtil.getColumnIndexOrThrow(_cursor, "maternal_test");
          final int _cursorIndexOfIsTbTest = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tb_test");
          final int _cursorIndexOfSuperPanelTestCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "super_panel_test_codes");
          final int _cursorIndexOfTestPhleboType = CursorUtil.getColumnIndexOrThrow(_cursor, "test_phlebo_type");
          // The list is sized to the row count up front. With no matching rows the result is an
          // empty list, never null.
          final List<TestItem> _result = new ArrayList<TestItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TestItem _item;
            final String _tmpItemId;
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
            // getInt and getFloat return primitives and cannot signal NULL. Each nullable column
            // is therefore checked first, so a NULL stays a null boxed value instead of becoming a
            // number.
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
            // hcPrice, price and nspPrice are read as text, not numbers, so arithmetic on them
            // needs parsing first. msp, mspMinPrice and mspMaxPrice are read as Float.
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
            // List columns are stored as text and passed to their converter on every row. A NULL
            // column reaches the converter as null, and the list that produces depends on the
            // converter.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfParameters)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfParameters);
            }
            final List<ParametersItem> _tmpParameters = __parameterListTypeConverter.stringToDocumentList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInstructions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInstructions);
            }
            final List<InstructionsItem> _tmpInstructions = __instructionItemConverter.stringToDocumentList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRefGuideNew)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRefGuideNew);
            }
            final List<RefGuideNewItem> _tmpRefGuideNew = __referenceGuideConverter.stringToDocumentList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSupplementaryTests)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSupplementaryTests);
            }
            final List<SupplementaryTestsItem> _tmpSupplementaryTests = __supplementaryTestListConverter.stringToDocumentList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDocuments)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDocuments);
            }
            final List<DocumentsItem> _tmpDocuments = __documentItemListConverter.stringToDocumentList(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfInstantResults)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfInstantResults);
            }
            final List<InstantResultsItem> _tmpInstantResults = __instantResultListConverter.stringToDocumentList(_tmp_5);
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
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfParametersAnalyteList)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfParametersAnalyteList);
            }
            final List<ParameterAnalyte> _tmpParametersAnalyteList = __parameterAnalyteConverter.stringToDocumentList(_tmp_6);
            // displayOrder comes back as text, so comparing it as-is orders "10" before "9".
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
            // isSelected, is_dcp and is_tb_test are read with no NULL check and turned into
            // booleans. Any non-zero value, for example 2 or -1, gives true, and only 0 gives
            // false.
            final boolean _tmpIsSelected;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_7 != 0;
            final Float _tmpSpecialHcCharge;
            if (_cursor.isNull(_cursorIndexOfSpecialHcCharge)) {
              _tmpSpecialHcCharge = null;
            } else {
              _tmpSpecialHcCharge = _cursor.getFloat(_cursorIndexOfSpecialHcCharge);
            }
            final boolean _tmpIsDcp;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsDcp);
            _tmpIsDcp = _tmp_8 != 0;
            // covid_antibody, is_fixed_price and maternal_test stay plain ints rather than
            // booleans. Like the flags above they skip the NULL check, so they always hold a
            // number.
            final int _tmpCovidAntibody;
            _tmpCovidAntibody = _cursor.getInt(_cursorIndexOfCovidAntibody);
            final int _tmpIsFixedPrice;
            _tmpIsFixedPrice = _cursor.getInt(_cursorIndexOfIsFixedPrice);
            final int _tmpMaternalTest;
            _tmpMaternalTest = _cursor.getInt(_cursorIndexOfMaternalTest);
            final boolean _tmpIsTbTest;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTbTest);
            _tmpIsTbTest = _tmp_9 != 0;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSuperPanelTestCodes)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSuperPanelTestCodes);
            }
            final List<SuperPanelTest> _tmpSuperPanelTestCodes = __superPanelTestConverter.stringToDocumentList(_tmp_10);
            final String _tmpTestPhleboType;
            if (_cursor.isNull(_cursorIndexOfTestPhleboType)) {
              _tmpTestPhleboType = null;
            } else {
              _tmpTestPhleboType = _cursor.getString(_cursorIndexOfTestPhleboType);
            }
            // Arguments are positional and must follow the TestItem constructor order exactly.
            // Many neighbours share a type, such as the runs of Integers and Strings and the three
            // plain ints. Swapping two of them still compiles and puts values in the wrong fields.
            _item = new TestItem(_tmpItemId,_tmpItemName,_tmpWellnessItemId,_tmpItemType,_tmpXIsPackage,_tmpXHaveSupplementTests,_tmpXHaveParameters,_tmpXHaveRecommendations,_tmpXDocumentsRequired,_tmpXSupplementaryCount,_tmpSex,_tmpSexAgeAction,_tmpVettest,_tmpRadiology,_tmpTbTest,_tmpTestDateMandatory,_tmpMsp,_tmpTestCategory,_tmpIsForHc,_tmpHcChargeFactor,_tmpHcPrice,_tmpPrice,_tmpLocationId,_tmpCityCode,_tmpCityName,_tmpParameters,_tmpInstructions,_tmpRefGuideNew,_tmpSupplementaryTests,_tmpDocuments,_tmpInstantResults,_tmpLabDepartment,_tmpHighAgeLimit,_tmpLowAgeLimit,_tmpCityLevelPrice,_tmpNspPrice,_tmpMspMinPrice,_tmpMspMaxPrice,_tmpPriceType,_tmpParametersAnalyteList,_tmpDisplayOrder,_tmpFromDays,_tmpToDays,_tmpIsSelected,_tmpSpecialHcCharge,_tmpIsDcp,_tmpCovidAntibody,_tmpIsFixedPrice,_tmpMaternalTest,_tmpIsTbTest,_tmpSuperPanelTestCodes,_tmpTestPhleboType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This runs only when the garbage collector reclaims this Callable, at no fixed time and
      // possibly never. The statement is therefore held at least as long as the returned object is
      // reachable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }


}
