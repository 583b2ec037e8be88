package com.peldevex.phlebo.database;

import a0.a.h;

import android.database.Cursor;

import com.peldevex.phlebo.database.converters.DocumentItemListConverter;
import com.peldevex.phlebo.database.converters.InstantResultListConverter;
import com.peldevex.phlebo.database.converters.InstructionItemConverter;
import com.peldevex.phlebo.database.converters.ParameterAnalyteConverter;
import com.peldevex.phlebo.database.converters.ParameterListTypeConverter;
import com.peldevex.phlebo.database.converters.ReferenceGuideConverter;
import com.peldevex.phlebo.database.converters.SuperPanelTestConverter;
import com.peldevex.phlebo.database.converters.SupplementaryTestListConverter;
import com.peldevex.phlebo.network.response.tests.TestItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import z.w.j;
import z.w.p;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDao_Impl implements TestDao {
  // One converter instance per DAO is reused for every bound row instead of being created on each
  // insert.
  private final ParameterListTypeConverter __parameterListTypeConverter = new ParameterListTypeConverter();

  private final InstructionItemConverter __instructionItemConverter = new InstructionItemConverter();

  private final ReferenceGuideConverter __referenceGuideConverter = new ReferenceGuideConverter();

  private final SupplementaryTestListConverter __supplementaryTestListConverter = new SupplementaryTestListConverter();

  private final DocumentItemListConverter __documentItemListConverter = new DocumentItemListConverter();

  private final InstantResultListConverter __instantResultListConverter = new InstantResultListConverter();

  private final ParameterAnalyteConverter __parameterAnalyteConverter = new ParameterAnalyteConverter();

  private final SuperPanelTestConverter __superPanelTestConverter = new SuperPanelTestConverter();

  private final p __db;

  private final j<TestItem> __insertionAdapterOfTestItem;

  public TestDao_Impl(p __db) {
    this.__db = __db;
    // The insertion adapter is built once per DAO and reused for every insert.
    this.__insertionAdapterOfTestItem = new j<TestItem>(__db) {
      @Override
      public String createQuery() {
        // Each placeholder stands for the column at the same position in this list, and bind()
        // uses those positions as its indexes (itemId is 1, test_phlebo_type is 52). Adding or
        // moving a column means changing the list, the placeholder count and the bind index
        // together. INSERT OR REPLACE makes a row whose key already exists overwrite that row
        // rather than fail.
        return "INSERT OR REPLACE INTO `TestItem` (`itemId`,`itemName`,`wellnessItemId`,`itemType`,`xIsPackage`,`xHaveSupplementTests`,`xHaveParameters`,`xHaveRecommendations`,`xDocumentsRequired`,`xSupplementaryCount`,`sex`,`sexAgeAction`,`vettest`,`radiology`,`tbTest`,`testDateMandatory`,`msp`,`testCategory`,`isForHc`,`hcChargeFactor`,`hcPrice`,`price`,`locationId`,`cityCode`,`cityName`,`parameters`,`instructions`,`refGuideNew`,`supplementaryTests`,`documents`,`instantResults`,`labDepartment`,`highAgeLimit`,`lowAgeLimit`,`cityLevelPrice`,`nspPrice`,`mspMinPrice`,`mspMaxPrice`,`priceType`,`parametersAnalyteList`,`displayOrder`,`fromDays`,`toDays`,`isSelected`,`special_hc_charge`,`is_dcp`,`covid_antibody`,`is_fixed_price`,`maternal_test`,`is_tb_test`,`super_panel_test_codes`,`test_phlebo_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(z.y.a.f stmt, TestItem value) {
        // Every nullable field follows the same shape: a null value takes a different call than a
        // present one, so the index is bound either way and no position is skipped.
        if (value.getItemId() == null) {
          stmt.G(1);
        } else {
          stmt.u(1, value.getItemId());
        }
        if (value.getItemName() == null) {
          stmt.G(2);
        } else {
          stmt.u(2, value.getItemName());
        }
        if (value.getWellnessItemId() == null) {
          stmt.G(3);
        } else {
          stmt.u(3, value.getWellnessItemId());
        }
        if (value.getItemType() == null) {
          stmt.G(4);
        } else {
          stmt.h0(4, value.getItemType());
        }
        if (value.getXIsPackage() == null) {
          stmt.G(5);
        } else {
          stmt.h0(5, value.getXIsPackage());
        }
        if (value.getXHaveSupplementTests() == null) {
          stmt.G(6);
        } else {
          stmt.h0(6, value.getXHaveSupplementTests());
        }
        if (value.getXHaveParameters() == null) {
          stmt.G(7);
        } else {
          stmt.h0(7, value.getXHaveParameters());
        }
        if (value.getXHaveRecommendations() == null) {
          stmt.G(8);
        } else {
          stmt.h0(8, value.getXHaveRecommendations());
        }
        if (value.getXDocumentsRequired() == null) {
          stmt.G(9);
        } else {
          stmt.h0(9, value.getXDocumentsRequired());
        }
        if (value.getXSupplementaryCount() == null) {
          stmt.G(10);
        } else {
          stmt.h0(10, value.getXSupplementaryCount());
        }
        if (value.getSex() == null) {
          stmt.G(11);
        } else {
          stmt.h0(11, value.getSex());
        }
        if (value.getSexAgeAction() == null) {
          stmt.G(12);
        } else {
          stmt.h0(12, value.getSexAgeAction());
        }
        if (value.getVettest() == null) {
          stmt.G(13);
        } else {
          stmt.h0(13, value.getVettest());
        }
        if (value.getRadiology() == null) {
          stmt.G(14);
        } else {
          stmt.h0(14, value.getRadiology());
        }
        if (value.getTbTest() == null) {
          stmt.G(15);
        } else {
          stmt.h0(15, value.getTbTest());
        }
        if (value.getTestDateMandatory() == null) {
          stmt.G(16);
        } else {
          stmt.h0(16, value.getTestDateMandatory());
        }
        if (value.getMsp() == null) {
          stmt.G(17);
        } else {
          stmt.J(17, value.getMsp());
        }
        if (value.getTestCategory() == null) {
          stmt.G(18);
        } else {
          stmt.h0(18, value.getTestCategory());
        }
        if (value.isForHc() == null) {
          stmt.G(19);
        } else {
          stmt.h0(19, value.isForHc());
        }
        if (value.getHcChargeFactor() == null) {
          stmt.G(20);
        } else {
          stmt.h0(20, value.getHcChargeFactor());
        }
        if (value.getHcPrice() == null) {
          stmt.G(21);
        } else {
          stmt.u(21, value.getHcPrice());
        }
        if (value.getPrice() == null) {
          stmt.G(22);
        } else {
          stmt.u(22, value.getPrice());
        }
        if (value.getLocationId() == null) {
          stmt.G(23);
        } else {
          stmt.u(23, value.getLocationId());
        }
        if (value.getCityCode() == null) {
          stmt.G(24);
        } else {
          stmt.u(24, value.getCityCode());
        }
        if (value.getCityName() == null) {
          stmt.G(25);
        } else {
          stmt.u(25, value.getCityName());
        }
        // List fields are turned into one String before binding; when the converter returns null,
        // the column goes through the same null branch as a plain null field.
        final String _tmp = __parameterListTypeConverter.documentListToString(value.getParameters());
        if (_tmp == null) {
          stmt.G(26);
        } else {
          stmt.u(26, _tmp);
        }
        final String _tmp_1 = __instructionItemConverter.documentListToString(value.getInstructions());
        if (_tmp_1 == null) {
          stmt.G(27);
        } else {
          stmt.u(27, _tmp_1);
        }
        final String _tmp_2 = __referenceGuideConverter.documentListToString(value.getRefGuideNew());
        if (_tmp_2 == null) {
          stmt.G(28);
        } else {
          stmt.u(28, _tmp_2);
        }
        final String _tmp_3 = __supplementaryTestListConverter.documentListToString(value.getSupplementaryTests());
        if (_tmp_3 == null) {
          stmt.G(29);
        } else {
          stmt.u(29, _tmp_3);
        }
        final String _tmp_4 = __documentItemListConverter.documentListToString(value.getDocuments());
        if (_tmp_4 == null) {
          stmt.G(30);
        } else {
          stmt.u(30, _tmp_4);
        }
        final String _tmp_5 = __instantResultListConverter.documentListToString(value.getInstantResults());
        if (_tmp_5 == null) {
          stmt.G(31);
        } else {
          stmt.u(31, _tmp_5);
        }
        if (value.getLabDepartment() == null) {
          stmt.G(32);
        } else {
          stmt.u(32, value.getLabDepartment());
        }
        if (value.getHighAgeLimit() == null) {
          stmt.G(33);
        } else {
          stmt.h0(33, value.getHighAgeLimit());
        }
        if (value.getLowAgeLimit() == null) {
          stmt.G(34);
        } else {
          stmt.h0(34, value.getLowAgeLimit());
        }
        if (value.getCityLevelPrice() == null) {
          stmt.G(35);
        } else {
          stmt.h0(35, value.getCityLevelPrice());
        }
        if (value.getNspPrice() == null) {
          stmt.G(36);
        } else {
          stmt.u(36, value.getNspPrice());
        }
        if (value.getMspMinPrice() == null) {
          stmt.G(37);
        } else {
          stmt.J(37, value.getMspMinPrice());
        }
        if (value.getMspMaxPrice() == null) {
          stmt.G(38);
        } else {
          stmt.J(38, value.getMspMaxPrice());
        }
        if (value.getPriceType() == null) {
          stmt.G(39);
        } else {
          stmt.u(39, value.getPriceType());
        }
        final String _tmp_6 = __parameterAnalyteConverter.documentListToString(value.getParametersAnalyteList());
        if (_tmp_6 == null) {
          stmt.G(40);
        } else {
          stmt.u(40, _tmp_6);
        }
        if (value.getDisplayOrder() == null) {
          stmt.G(41);
        } else {
          stmt.u(41, value.getDisplayOrder());
        }
        if (value.getFromDays() == null) {
          stmt.G(42);
        } else {
          stmt.h0(42, value.getFromDays());
        }
        if (value.getToDays() == null) {
          stmt.G(43);
        } else {
          stmt.h0(43, value.getToDays());
        }
        // isSelected is a boolean stored as 1 for true and 0 for false, and it is always bound, so
        // this column is never set from a null check.
        final int _tmp_7 = value.isSelected() ? 1 : 0;
        stmt.h0(44, _tmp_7);
        if (value.getSpecialHcCharge() == null) {
          stmt.G(45);
        } else {
          stmt.J(45, value.getSpecialHcCharge());
        }
        // The dcp flag is stored the same way as isSelected, 1 or 0, in column is_dcp.
        final int _tmp_8 = value.getDcpPanel() ? 1 : 0;
        stmt.h0(46, _tmp_8);
        // These three fields are bound with no null check, unlike the nullable fields above, so
        // every insert writes the getter's value directly to columns 47 to 49.
        stmt.h0(47, value.getCovidAntibody());
        stmt.h0(48, value.isFixedPrice());
        stmt.h0(49, value.getMaternalTest());
        // This is the is_tb_test column (50), stored as 1 or 0 and never left out; it is separate
        // from tbTest (15), which comes from getTbTest() and is bound only when not null.
        final int _tmp_9 = value.isTbTest() ? 1 : 0;
        stmt.h0(50, _tmp_9);
        final String _tmp_10 = __superPanelTestConverter.documentListToString(value.getSuperPanelTestCodes());
        if (_tmp_10 == null) {
          stmt.G(51);
        } else {
          stmt.u(51, _tmp_10);
        }
        if (value.getTestPhleboType() == null) {
          stmt.G(52);
        } else {
          stmt.u(52, value.getTestPhleboType());
        }
      }
    };
  }

  @Override
  public h<List<TestItem>> getTestsFilters(z.y.a.a query) {
    final z.y.a.e _internalQuery = query;
    // The query does not run here; it runs each time call() is invoked, so building the result
    // value touches no database.
    return new a0.a.b0.e.c.c<>(new Callable<List<TestItem>>() {
      @Override
      public List<TestItem> call() throws Exception {
        final Cursor _cursor = z.w.a0.b.b(__db, _internalQuery, false, null);
        try {
          // The list is sized from the row count, and a query that matches nothing returns an
          // empty list, never null.
          final List<TestItem> _result = new ArrayList<TestItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TestItem _item;
            // One TestItem is built per row, and rows are added in cursor order, so any ORDER BY
            // in the caller's query carries through.
            _item = __entityCursorConverter_comPeldevexPhleboNetworkResponseTestsTestItem(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

}
