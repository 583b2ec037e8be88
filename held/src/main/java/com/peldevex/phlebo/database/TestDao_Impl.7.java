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
import java.util.List;

/**
 * The DAO owns one instance of each type converter. All are created with the DAO and reused for
 * every row it decodes.
 */
public final class TestDao_Impl implements TestDao {
  /**
   * Each list-typed column in TestItem is decoded by exactly one of these converters. A new list
   * column needs a matching field here.
   */
  private final ParameterListTypeConverter __parameterListTypeConverter = new ParameterListTypeConverter();

  private final InstructionItemConverter __instructionItemConverter = new InstructionItemConverter();

  private final ReferenceGuideConverter __referenceGuideConverter = new ReferenceGuideConverter();

  private final SupplementaryTestListConverter __supplementaryTestListConverter = new SupplementaryTestListConverter();

  private final DocumentItemListConverter __documentItemListConverter = new DocumentItemListConverter();

  private final InstantResultListConverter __instantResultListConverter = new InstantResultListConverter();

  private final ParameterAnalyteConverter __parameterAnalyteConverter = new ParameterAnalyteConverter();

  private final SuperPanelTestConverter __superPanelTestConverter = new SuperPanelTestConverter();

  // Builds a TestItem from the current cursor row; columns missing from the cursor
  // yield null (or false / 0 for primitive fields).
  private TestItem __entityCursorConverter_comPeldevexPhleboNetworkResponseTestsTestItem(
      final Cursor cursor) {
    // getColumnIndex returns -1 when the query did not select this column, so partial projections
    // work. A misspelled column name also fails silently: the field becomes null, false or 0
    // instead of raising an error.
    final int _cursorIndexOfItemId = cursor.getColumnIndex("itemId");
    final String _tmpItemId;
    // The isNull check keeps a SQL NULL as a null Integer or String instead of letting getInt turn
    // it into 0. Removing it would make "unset" indistinguishable from a stored 0.
    if (_cursorIndexOfItemId == -1 || cursor.isNull(_cursorIndexOfItemId)) {
      _tmpItemId = null;
    } else {
      _tmpItemId = cursor.getString(_cursorIndexOfItemId);
    }
    final int _cursorIndexOfItemName = cursor.getColumnIndex("itemName");
    final String _tmpItemName;
    if (_cursorIndexOfItemName == -1 || cursor.isNull(_cursorIndexOfItemName)) {
      _tmpItemName = null;
    } else {
      _tmpItemName = cursor.getString(_cursorIndexOfItemName);
    }
    final int _cursorIndexOfWellnessItemId = cursor.getColumnIndex("wellnessItemId");
    final String _tmpWellnessItemId;
    if (_cursorIndexOfWellnessItemId == -1 || cursor.isNull(_cursorIndexOfWellnessItemId)) {
      _tmpWellnessItemId = null;
    } else {
      _tmpWellnessItemId = cursor.getString(_cursorIndexOfWellnessItemId);
    }
    final int _cursorIndexOfItemType = cursor.getColumnIndex("itemType");
    final Integer _tmpItemType;
    if (_cursorIndexOfItemType == -1 || cursor.isNull(_cursorIndexOfItemType)) {
      _tmpItemType = null;
    } else {
      _tmpItemType = cursor.getInt(_cursorIndexOfItemType);
    }
    final int _cursorIndexOfXIsPackage = cursor.getColumnIndex("xIsPackage");
    final Integer _tmpXIsPackage;
    if (_cursorIndexOfXIsPackage == -1 || cursor.isNull(_cursorIndexOfXIsPackage)) {
      _tmpXIsPackage = null;
    } else {
      _tmpXIsPackage = cursor.getInt(_cursorIndexOfXIsPackage);
    }
    final int _cursorIndexOfXHaveSupplementTests = cursor.getColumnIndex("xHaveSupplementTests");
    final Integer _tmpXHaveSupplementTests;
    if (_cursorIndexOfXHaveSupplementTests == -1 || cursor.isNull(_cursorIndexOfXHaveSupplementTests)) {
      _tmpXHaveSupplementTests = null;
    } else {
      _tmpXHaveSupplementTests = cursor.getInt(_cursorIndexOfXHaveSupplementTests);
    }
    final int _cursorIndexOfXHaveParameters = cursor.getColumnIndex("xHaveParameters");
    final Integer _tmpXHaveParameters;
    if (_cursorIndexOfXHaveParameters == -1 || cursor.isNull(_cursorIndexOfXHaveParameters)) {
      _tmpXHaveParameters = null;
    } else {
      _tmpXHaveParameters = cursor.getInt(_cursorIndexOfXHaveParameters);
    }
    final int _cursorIndexOfXHaveRecommendations = cursor.getColumnIndex("xHaveRecommendations");
    final Integer _tmpXHaveRecommendations;
    if (_cursorIndexOfXHaveRecommendations == -1 || cursor.isNull(_cursorIndexOfXHaveRecommendations)) {
      _tmpXHaveRecommendations = null;
    } else {
      _tmpXHaveRecommendations = cursor.getInt(_cursorIndexOfXHaveRecommendations);
    }
    final int _cursorIndexOfXDocumentsRequired = cursor.getColumnIndex("xDocumentsRequired");
    final Integer _tmpXDocumentsRequired;
    if (_cursorIndexOfXDocumentsRequired == -1 || cursor.isNull(_cursorIndexOfXDocumentsRequired)) {
      _tmpXDocumentsRequired = null;
    } else {
      _tmpXDocumentsRequired = cursor.getInt(_cursorIndexOfXDocumentsRequired);
    }
    final int _cursorIndexOfXSupplementaryCount = cursor.getColumnIndex("xSupplementaryCount");
    final Integer _tmpXSupplementaryCount;
    if (_cursorIndexOfXSupplementaryCount == -1 || cursor.isNull(_cursorIndexOfXSupplementaryCount)) {
      _tmpXSupplementaryCount = null;
    } else {
      _tmpXSupplementaryCount = cursor.getInt(_cursorIndexOfXSupplementaryCount);
    }
    final int _cursorIndexOfSex = cursor.getColumnIndex("sex");
    final Integer _tmpSex;
    if (_cursorIndexOfSex == -1 || cursor.isNull(_cursorIndexOfSex)) {
      _tmpSex = null;
    } else {
      _tmpSex = cursor.getInt(_cursorIndexOfSex);
    }
    final int _cursorIndexOfSexAgeAction = cursor.getColumnIndex("sexAgeAction");
    final Integer _tmpSexAgeAction;
    if (_cursorIndexOfSexAgeAction == -1 || cursor.isNull(_cursorIndexOfSexAgeAction)) {
      _tmpSexAgeAction = null;
    } else {
      _tmpSexAgeAction = cursor.getInt(_cursorIndexOfSexAgeAction);
    }
    final int _cursorIndexOfVettest = cursor.getColumnIndex("vettest");
    final Integer _tmpVettest;
    if (_cursorIndexOfVettest == -1 || cursor.isNull(_cursorIndexOfVettest)) {
      _tmpVettest = null;
    } else {
      _tmpVettest = cursor.getInt(_cursorIndexOfVettest);
    }
    final int _cursorIndexOfRadiology = cursor.getColumnIndex("radiology");
    final Integer _tmpRadiology;
    if (_cursorIndexOfRadiology == -1 || cursor.isNull(_cursorIndexOfRadiology)) {
      _tmpRadiology = null;
    } else {
      _tmpRadiology = cursor.getInt(_cursorIndexOfRadiology);
    }
    // tbTest is a nullable Integer here, while is_tb_test further down is a separate boolean
    // column. The two are read independently, and one is never derived from the other.
    final int _cursorIndexOfTbTest = cursor.getColumnIndex("tbTest");
    final Integer _tmpTbTest;
    if (_cursorIndexOfTbTest == -1 || cursor.isNull(_cursorIndexOfTbTest)) {
      _tmpTbTest = null;
    } else {
      _tmpTbTest = cursor.getInt(_cursorIndexOfTbTest);
    }
    final int _cursorIndexOfTestDateMandatory = cursor.getColumnIndex("testDateMandatory");
    final Integer _tmpTestDateMandatory;
    if (_cursorIndexOfTestDateMandatory == -1 || cursor.isNull(_cursorIndexOfTestDateMandatory)) {
      _tmpTestDateMandatory = null;
    } else {
      _tmpTestDateMandatory = cursor.getInt(_cursorIndexOfTestDateMandatory);
    }
    final int _cursorIndexOfMsp = cursor.getColumnIndex("msp");
    // msp is read with getFloat, which narrows to a 32-bit float. A stored 1234.56789 comes back
    // as roughly 1234.5679, so compare prices with a tolerance rather than exact equality.
    final Float _tmpMsp;
    if (_cursorIndexOfMsp == -1 || cursor.isNull(_cursorIndexOfMsp)) {
      _tmpMsp = null;
    } else {
      _tmpMsp = cursor.getFloat(_cursorIndexOfMsp);
    }
    final int _cursorIndexOfTestCategory = cursor.getColumnIndex("testCategory");
    final Integer _tmpTestCategory;
    if (_cursorIndexOfTestCategory == -1 || cursor.isNull(_cursorIndexOfTestCategory)) {
      _tmpTestCategory = null;
    } else {
      _tmpTestCategory = cursor.getInt(_cursorIndexOfTestCategory);
    }
    final int _cursorIndexOfIsForHc = cursor.getColumnIndex("isForHc");
    final Integer _tmpIsForHc;
    if (_cursorIndexOfIsForHc == -1 || cursor.isNull(_cursorIndexOfIsForHc)) {
      _tmpIsForHc = null;
    } else {
      _tmpIsForHc = cursor.getInt(_cursorIndexOfIsForHc);
    }
    final int _cursorIndexOfHcChargeFactor = cursor.getColumnIndex("hcChargeFactor");
    final Integer _tmpHcChargeFactor;
    if (_cursorIndexOfHcChargeFactor == -1 || cursor.isNull(_cursorIndexOfHcChargeFactor)) {
      _tmpHcChargeFactor = null;
    } else {
      _tmpHcChargeFactor = cursor.getInt(_cursorIndexOfHcChargeFactor);
    }
    // hcPrice, price and nspPrice are kept as Strings, while cityLevelPrice is an Integer and the
    // msp values are Floats. Any arithmetic across them needs explicit parsing.
    final int _cursorIndexOfHcPrice = cursor.getColumnIndex("hcPrice");
    final String _tmpHcPrice;
    if (_cursorIndexOfHcPrice == -1 || cursor.isNull(_cursorIndexOfHcPrice)) {
      _tmpHcPrice = null;
    } else {
      _tmpHcPrice = cursor.getString(_cursorIndexOfHcPrice);
    }
    final int _cursorIndexOfPrice = cursor.getColumnIndex("price");
    final String _tmpPrice;
    if (_cursorIndexOfPrice == -1 || cursor.isNull(_cursorIndexOfPrice)) {
      _tmpPrice = null;
    } else {
      _tmpPrice = cursor.getString(_cursorIndexOfPrice);
    }
    final int _cursorIndexOfLocationId = cursor.getColumnIndex("locationId");
    final String _tmpLocationId;
    if (_cursorIndexOfLocationId == -1 || cursor.isNull(_cursorIndexOfLocationId)) {
      _tmpLocationId = null;
    } else {
      _tmpLocationId = cursor.getString(_cursorIndexOfLocationId);
    }
    final int _cursorIndexOfCityCode = cursor.getColumnIndex("cityCode");
    final String _tmpCityCode;
    if (_cursorIndexOfCityCode == -1 || cursor.isNull(_cursorIndexOfCityCode)) {
      _tmpCityCode = null;
    } else {
      _tmpCityCode = cursor.getString(_cursorIndexOfCityCode);
    }
    final int _cursorIndexOfCityName = cursor.getColumnIndex("cityName");
    final String _tmpCityName;
    if (_cursorIndexOfCityName == -1 || cursor.isNull(_cursorIndexOfCityName)) {
      _tmpCityName = null;
    } else {
      _tmpCityName = cursor.getString(_cursorIndexOfCityName);
    }
    // The list columns sit in the middle of the constructor order. Keep each decoded list in its
    // own variable so the positional call below stays aligned.
    final int _cursorIndexOfParameters = cursor.getColumnIndex("parameters");
    final List<ParametersItem> _tmpParameters;
    // For list columns, only a missing column short-circuits to null. A column that is present but
    // NULL still goes through the converter, which receives null and decides the resulting list.
    if (_cursorIndexOfParameters == -1) {
      _tmpParameters = null;
    } else {
      final String _tmp;
      _tmp = cursor.isNull(_cursorIndexOfParameters) ? null : cursor.getString(_cursorIndexOfParameters);
      // The parameters column holds a serialized list that the converter turns back into
      // ParametersItem objects. The write side must use the same converter so that the stored text
      // round-trips.
      _tmpParameters = __parameterListTypeConverter.stringToDocumentList(_tmp);
    }
    final int _cursorIndexOfInstructions = cursor.getColumnIndex("instructions");
    final List<InstructionsItem> _tmpInstructions;
    if (_cursorIndexOfInstructions == -1) {
      _tmpInstructions = null;
    } else {
      final String _tmp_1;
      _tmp_1 = cursor.isNull(_cursorIndexOfInstructions) ? null : cursor.getString(_cursorIndexOfInstructions);
      // Instructions use their own converter instance. Each list column must be decoded by the
      // converter that matches its element type.
      _tmpInstructions = __instructionItemConverter.stringToDocumentList(_tmp_1);
    }
    final int _cursorIndexOfRefGuideNew = cursor.getColumnIndex("refGuideNew");
    final List<RefGuideNewItem> _tmpRefGuideNew;
    if (_cursorIndexOfRefGuideNew == -1) {
      _tmpRefGuideNew = null;
    } else {
      final String _tmp_2;
      _tmp_2 = cursor.isNull(_cursorIndexOfRefGuideNew) ? null : cursor.getString(_cursorIndexOfRefGuideNew);
      _tmpRefGuideNew = __referenceGuideConverter.stringToDocumentList(_tmp_2);
    }
    final int _cursorIndexOfSupplementaryTests = cursor.getColumnIndex("supplementaryTests");
    final List<SupplementaryTestsItem> _tmpSupplementaryTests;
    if (_cursorIndexOfSupplementaryTests == -1) {
      _tmpSupplementaryTests = null;
    } else {
      final String _tmp_3;
      _tmp_3 = cursor.isNull(_cursorIndexOfSupplementaryTests) ? null : cursor.getString(_cursorIndexOfSupplementaryTests);
      _tmpSupplementaryTests = __supplementaryTestListConverter.stringToDocumentList(_tmp_3);
    }
    final int _cursorIndexOfDocuments = cursor.getColumnIndex("documents");
    final List<DocumentsItem> _tmpDocuments;
    if (_cursorIndexOfDocuments == -1) {
      _tmpDocuments = null;
    } else {
      final String _tmp_4;
      _tmp_4 = cursor.isNull(_cursorIndexOfDocuments) ? null : cursor.getString(_cursorIndexOfDocuments);
      _tmpDocuments = __documentItemListConverter.stringToDocumentList(_tmp_4);
    }
    final int _cursorIndexOfInstantResults = cursor.getColumnIndex("instantResults");
    final List<InstantResultsItem> _tmpInstantResults;
    if (_cursorIndexOfInstantResults == -1) {
      _tmpInstantResults = null;
    } else {
      final String _tmp_5;
      _tmp_5 = cursor.isNull(_cursorIndexOfInstantResults) ? null : cursor.getString(_cursorIndexOfInstantResults);
      _tmpInstantResults = __instantResultListConverter.stringToDocumentList(_tmp_5);
    }
    final int _cursorIndexOfLabDepartment = cursor.getColumnIndex("labDepartment");
    final String _tmpLabDepartment;
    if (_cursorIndexOfLabDepartment == -1 || cursor.isNull(_cursorIndexOfLabDepartment)) {
      _tmpLabDepartment = null;
    } else {
      _tmpLabDepartment = cursor.getString(_cursorIndexOfLabDepartment);
    }
    // Likewise, nothing here checks that highAgeLimit and lowAgeLimit are ordered.
    final int _cursorIndexOfHighAgeLimit = cursor.getColumnIndex("highAgeLimit");
    final Integer _tmpHighAgeLimit;
    if (_cursorIndexOfHighAgeLimit == -1 || cursor.isNull(_cursorIndexOfHighAgeLimit)) {
      _tmpHighAgeLimit = null;
    } else {
      _tmpHighAgeLimit = cursor.getInt(_cursorIndexOfHighAgeLimit);
    }
    final int _cursorIndexOfLowAgeLimit = cursor.getColumnIndex("lowAgeLimit");
    final Integer _tmpLowAgeLimit;
    if (_cursorIndexOfLowAgeLimit == -1 || cursor.isNull(_cursorIndexOfLowAgeLimit)) {
      _tmpLowAgeLimit = null;
    } else {
      _tmpLowAgeLimit = cursor.getInt(_cursorIndexOfLowAgeLimit);
    }
    final int _cursorIndexOfCityLevelPrice = cursor.getColumnIndex("cityLevelPrice");
    final Integer _tmpCityLevelPrice;
    if (_cursorIndexOfCityLevelPrice == -1 || cursor.isNull(_cursorIndexOfCityLevelPrice)) {
      _tmpCityLevelPrice = null;
    } else {
      _tmpCityLevelPrice = cursor.getInt(_cursorIndexOfCityLevelPrice);
    }
    final int _cursorIndexOfNspPrice = cursor.getColumnIndex("nspPrice");
    final String _tmpNspPrice;
    if (_cursorIndexOfNspPrice == -1 || cursor.isNull(_cursorIndexOfNspPrice)) {
      _tmpNspPrice = null;
    } else {
      _tmpNspPrice = cursor.getString(_cursorIndexOfNspPrice);
    }
    final int _cursorIndexOfMspMinPrice = cursor.getColumnIndex("mspMinPrice");
    // mspMinPrice and mspMaxPrice share msp's float narrowing. A min and max that differ only
    // beyond float precision can come back equal.
    final Float _tmpMspMinPrice;
    if (_cursorIndexOfMspMinPrice == -1 || cursor.isNull(_cursorIndexOfMspMinPrice)) {
      _tmpMspMinPrice = null;
    } else {
      _tmpMspMinPrice = cursor.getFloat(_cursorIndexOfMspMinPrice);
    }
    final int _cursorIndexOfMspMaxPrice = cursor.getColumnIndex("mspMaxPrice");
    final Float _tmpMspMaxPrice;
    if (_cursorIndexOfMspMaxPrice == -1 || cursor.isNull(_cursorIndexOfMspMaxPrice)) {
      _tmpMspMaxPrice = null;
    } else {
      _tmpMspMaxPrice = cursor.getFloat(_cursorIndexOfMspMaxPrice);
    }
    final int _cursorIndexOfPriceType = cursor.getColumnIndex("priceType");
    final String _tmpPriceType;
    if (_cursorIndexOfPriceType == -1 || cursor.isNull(_cursorIndexOfPriceType)) {
      _tmpPriceType = null;
    } else {
      _tmpPriceType = cursor.getString(_cursorIndexOfPriceType);
    }
    final int _cursorIndexOfParametersAnalyteList = cursor.getColumnIndex("parametersAnalyteList");
    final List<ParameterAnalyte> _tmpParametersAnalyteList;
    if (_cursorIndexOfParametersAnalyteList == -1) {
      _tmpParametersAnalyteList = null;
    } else {
      final String _tmp_6;
      _tmp_6 = cursor.isNull(_cursorIndexOfParametersAnalyteList) ? null : cursor.getString(_cursorIndexOfParametersAnalyteList);
      _tmpParametersAnalyteList = __parameterAnalyteConverter.stringToDocumentList(_tmp_6);
    }
    // displayOrder is read as a String, so sorting on it is lexical. For example, "10" sorts
    // before "9" unless the caller parses it.
    final int _cursorIndexOfDisplayOrder = cursor.getColumnIndex("displayOrder");
    final String _tmpDisplayOrder;
    if (_cursorIndexOfDisplayOrder == -1 || cursor.isNull(_cursorIndexOfDisplayOrder)) {
      _tmpDisplayOrder = null;
    } else {
      _tmpDisplayOrder = cursor.getString(_cursorIndexOfDisplayOrder);
    }
    // fromDays and toDays are independent nullable Integers. Nothing here enforces fromDays <=
    // toDays or that either is set.
    final int _cursorIndexOfFromDays = cursor.getColumnIndex("fromDays");
    final Integer _tmpFromDays;
    if (_cursorIndexOfFromDays == -1 || cursor.isNull(_cursorIndexOfFromDays)) {
      _tmpFromDays = null;
    } else {
      _tmpFromDays = cursor.getInt(_cursorIndexOfFromDays);
    }
    final int _cursorIndexOfToDays = cursor.getColumnIndex("toDays");
    final Integer _tmpToDays;
    if (_cursorIndexOfToDays == -1 || cursor.isNull(_cursorIndexOfToDays)) {
      _tmpToDays = null;
    } else {
      _tmpToDays = cursor.getInt(_cursorIndexOfToDays);
    }
    final int _cursorIndexOfIsSelected = cursor.getColumnIndex("isSelected");
    final boolean _tmpIsSelected;
    // isSelected is a primitive boolean, so a missing column becomes false. There is no isNull
    // check, so a NULL cell is whatever getInt reports for it. Any nonzero int maps to true, e.g.
    // 1 or 2 give true and 0 gives false.
    if (_cursorIndexOfIsSelected == -1) {
      _tmpIsSelected = false;
    } else {
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfIsSelected);
      _tmpIsSelected = _tmp_7 != 0;
    }
    // special_hc_charge keeps the isNull check, so unlike the primitive fields below, a NULL cell
    // yields a null Float rather than a number.
    final int _cursorIndexOfSpecialHcCharge = cursor.getColumnIndex("special_hc_charge");
    final Float _tmpSpecialHcCharge;
    if (_cursorIndexOfSpecialHcCharge == -1 || cursor.isNull(_cursorIndexOfSpecialHcCharge)) {
      _tmpSpecialHcCharge = null;
    } else {
      _tmpSpecialHcCharge = cursor.getFloat(_cursorIndexOfSpecialHcCharge);
    }
    final int _cursorIndexOfIsDcp = cursor.getColumnIndex("is_dcp");
    final boolean _tmpIsDcp;
    if (_cursorIndexOfIsDcp == -1) {
      _tmpIsDcp = false;
    } else {
      final int _tmp_8;
      _tmp_8 = cursor.getInt(_cursorIndexOfIsDcp);
      _tmpIsDcp = _tmp_8 != 0;
    }
    final int _cursorIndexOfCovidAntibody = cursor.getColumnIndex("covid_antibody");
    // covid_antibody is a primitive int, so a missing column and a stored 0 both produce 0.
    // Callers cannot tell the two apart.
    final int _tmpCovidAntibody;
    if (_cursorIndexOfCovidAntibody == -1) {
      _tmpCovidAntibody = 0;
    } else {
      _tmpCovidAntibody = cursor.getInt(_cursorIndexOfCovidAntibody);
    }
    final int _cursorIndexOfIsFixedPrice = cursor.getColumnIndex("is_fixed_price");
    // The same rule applies as for covid_antibody: absent and 0 look identical, and a NULL cell is
    // read directly through getInt.
    final int _tmpIsFixedPrice;
    if (_cursorIndexOfIsFixedPrice == -1) {
      _tmpIsFixedPrice = 0;
    } else {
      _tmpIsFixedPrice = cursor.getInt(_cursorIndexOfIsFixedPrice);
    }
    final int _cursorIndexOfMaternalTest = cursor.getColumnIndex("maternal_test");
    // maternal_test follows the same primitive-int rule. It defaults to 0 only when the column is
    // absent from the cursor.
    final int _tmpMaternalTest;
    if (_cursorIndexOfMaternalTest == -1) {
      _tmpMaternalTest = 0;
    } else {
      _tmpMaternalTest = cursor.getInt(_cursorIndexOfMaternalTest);
    }
    // is_tb_test defaults to false when the column is absent. Unlike tbTest, it cannot be null.
    final int _cursorIndexOfIsTbTest = cursor.getColumnIndex("is_tb_test");
    final boolean _tmpIsTbTest;
    if (_cursorIndexOfIsTbTest == -1) {
      _tmpIsTbTest = false;
    } else {
      final int _tmp_9;
      _tmp_9 = cursor.getInt(_cursorIndexOfIsTbTest);
      _tmpIsTbTest = _tmp_9 != 0;
    }
    final int _cursorIndexOfSuperPanelTestCodes = cursor.getColumnIndex("super_panel_test_codes");
    final List<SuperPanelTest> _tmpSuperPanelTestCodes;
    if (_cursorIndexOfSuperPanelTestCodes == -1) {
      _tmpSuperPanelTestCodes = null;
    } else {
      final String _tmp_10;
      _tmp_10 = cursor.isNull(_cursorIndexOfSuperPanelTestCodes) ? null : cursor.getString(_cursorIndexOfSuperPanelTestCodes);
      // super_panel_test_codes follows the same rule as the other list columns: absent gives null,
      // and a NULL cell is handed to the converter as null.
      _tmpSuperPanelTestCodes = __superPanelTestConverter.stringToDocumentList(_tmp_10);
    }
    final int _cursorIndexOfTestPhleboType = cursor.getColumnIndex("test_phlebo_type");
    final String _tmpTestPhleboType;
    if (_cursorIndexOfTestPhleboType == -1 || cursor.isNull(_cursorIndexOfTestPhleboType)) {
      _tmpTestPhleboType = null;
    } else {
      _tmpTestPhleboType = cursor.getString(_cursorIndexOfTestPhleboType);
    }

    // Arguments are positional and must follow the TestItem constructor's parameter order exactly.
    // Many neighbours share a type (runs of Integer, String and Float), so swapping two of them
    // still compiles but silently puts values into the wrong fields.
    return new TestItem(_tmpItemId, _tmpItemName, _tmpWellnessItemId, _tmpItemType, _tmpXIsPackage, _tmpXHaveSupplementTests, _tmpXHaveParameters, _tmpXHaveRecommendations, _tmpXDocumentsRequired, _tmpXSupplementaryCount, _tmpSex, _tmpSexAgeAction, _tmpVettest, _tmpRadiology, _tmpTbTest, _tmpTestDateMandatory, _tmpMsp, _tmpTestCategory, _tmpIsForHc, _tmpHcChargeFactor, _tmpHcPrice, _tmpPrice, _tmpLocationId, _tmpCityCode, _tmpCityName, _tmpParameters, _tmpInstructions, _tmpRefGuideNew, _tmpSupplementaryTests, _tmpDocuments, _tmpInstantResults, _tmpLabDepartment, _tmpHighAgeLimit, _tmpLowAgeLimit, _tmpCityLevelPrice, _tmpNspPrice, _tmpMspMinPrice, _tmpMspMaxPrice, _tmpPriceType, _tmpParametersAnalyteList, _tmpDisplayOrder, _tmpFromDays, _tmpToDays, _tmpIsSelected, _tmpSpecialHcCharge, _tmpIsDcp, _tmpCovidAntibody, _tmpIsFixedPrice, _tmpMaternalTest, _tmpIsTbTest, _tmpSuperPanelTestCodes, _tmpTestPhleboType);
  }
}
