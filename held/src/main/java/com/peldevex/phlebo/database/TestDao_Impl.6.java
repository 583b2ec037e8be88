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
import com.peldevex.phlebo.network.response.tests.TestItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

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

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TestItem> __insertionAdapterOfTestItem;

  public TestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter is built once per DAO and reused for every insert.
    this.__insertionAdapterOfTestItem = new EntityInsertionAdapter<TestItem>(__db) {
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
      public void bind(SupportSQLiteStatement stmt, TestItem value) {
        // Every nullable field follows the same shape: a null value takes a different call than a
        // present one, so the index is bound either way and no position is skipped.
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemId());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemName());
        }
        if (value.getWellnessItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWellnessItemId());
        }
        if (value.getItemType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getItemType());
        }
        if (value.getXIsPackage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getXIsPackage());
        }
        if (value.getXHaveSupplementTests() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getXHaveSupplementTests());
        }
        if (value.getXHaveParameters() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getXHaveParameters());
        }
        if (value.getXHaveRecommendations() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getXHaveRecommendations());
        }
        if (value.getXDocumentsRequired() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getXDocumentsRequired());
        }
        if (value.getXSupplementaryCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getXSupplementaryCount());
        }
        if (value.getSex() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSex());
        }
        if (value.getSexAgeAction() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSexAgeAction());
        }
        if (value.getVettest() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getVettest());
        }
        if (value.getRadiology() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getRadiology());
        }
        if (value.getTbTest() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTbTest());
        }
        if (value.getTestDateMandatory() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTestDateMandatory());
        }
        if (value.getMsp() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getMsp());
        }
        if (value.getTestCategory() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTestCategory());
        }
        if (value.isForHc() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.isForHc());
        }
        if (value.getHcChargeFactor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getHcChargeFactor());
        }
        if (value.getHcPrice() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHcPrice());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPrice());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLocationId());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCityCode());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCityName());
        }
        // List fields are turned into one String before binding; when the converter returns null,
        // the column goes through the same null branch as a plain null field.
        final String _tmp = __parameterListTypeConverter.documentListToString(value.getParameters());
        if (_tmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp);
        }
        final String _tmp_1 = __instructionItemConverter.documentListToString(value.getInstructions());
        if (_tmp_1 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_1);
        }
        final String _tmp_2 = __referenceGuideConverter.documentListToString(value.getRefGuideNew());
        if (_tmp_2 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_2);
        }
        final String _tmp_3 = __supplementaryTestListConverter.documentListToString(value.getSupplementaryTests());
        if (_tmp_3 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_3);
        }
        final String _tmp_4 = __documentItemListConverter.documentListToString(value.getDocuments());
        if (_tmp_4 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_4);
        }
        final String _tmp_5 = __instantResultListConverter.documentListToString(value.getInstantResults());
        if (_tmp_5 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_5);
        }
        if (value.getLabDepartment() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLabDepartment());
        }
        if (value.getHighAgeLimit() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getHighAgeLimit());
        }
        if (value.getLowAgeLimit() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getLowAgeLimit());
        }
        if (value.getCityLevelPrice() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getCityLevelPrice());
        }
        if (value.getNspPrice() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getNspPrice());
        }
        if (value.getMspMinPrice() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindDouble(37, value.getMspMinPrice());
        }
        if (value.getMspMaxPrice() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindDouble(38, value.getMspMaxPrice());
        }
        if (value.getPriceType() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPriceType());
        }
        final String _tmp_6 = __parameterAnalyteConverter.documentListToString(value.getParametersAnalyteList());
        if (_tmp_6 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_6);
        }
        if (value.getDisplayOrder() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDisplayOrder());
        }
        if (value.getFromDays() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getFromDays());
        }
        if (value.getToDays() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getToDays());
        }
        // isSelected is a boolean stored as 1 for true and 0 for false, and it is always bound, so
        // this column is never set from a null check.
        final int _tmp_7 = value.isSelected() ? 1 : 0;
        stmt.bindLong(44, _tmp_7);
        if (value.getSpecialHcCharge() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindDouble(45, value.getSpecialHcCharge());
        }
        // The dcp flag is stored the same way as isSelected, 1 or 0, in column is_dcp.
        final int _tmp_8 = value.getDcpPanel() ? 1 : 0;
        stmt.bindLong(46, _tmp_8);
        // These three fields are bound with no null check, unlike the nullable fields above, so
        // every insert writes the getter's value directly to columns 47 to 49.
        stmt.bindLong(47, value.getCovidAntibody());
        stmt.bindLong(48, value.isFixedPrice());
        stmt.bindLong(49, value.getMaternalTest());
        // This is the is_tb_test column (50), stored as 1 or 0 and never left out; it is separate
        // from tbTest (15), which comes from getTbTest() and is bound only when not null.
        final int _tmp_9 = value.isTbTest() ? 1 : 0;
        stmt.bindLong(50, _tmp_9);
        final String _tmp_10 = __superPanelTestConverter.documentListToString(value.getSuperPanelTestCodes());
        if (_tmp_10 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_10);
        }
        if (value.getTestPhleboType() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getTestPhleboType());
        }
      }
    };
  }

  @Override
  public Maybe<List<TestItem>> getTestsFilters(SimpleSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    // The query does not run here; it runs each time call() is invoked, so building the result
    // value touches no database.
    return Maybe.fromCallable(new Callable<List<TestItem>>() {
      @Override
      public List<TestItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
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
