/*
 * Stores TestItem rows in the TestItem table of a RoomDatabase and reads them back. One insertion
 * adapter writes all 52 columns with INSERT OR REPLACE. List-valued properties pass through eight
 * converter fields, and every read path reuses those same instances to parse the stored text back
 * into lists. Reads come in three shapes: Maybe methods whose query runs on subscription, blocking
 * methods that query and release their statement at once, and paging factories whose
 * LimitOffsetDataSource reloads pages when the table changes. Fixed-SQL reads require all 52
 * columns, while methods taking a SimpleSQLiteQuery map rows through a lenient helper that fills
 * defaults for missing columns.
 */
package com.peldevex.phlebo.database;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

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

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the TestDao contract over a single RoomDatabase. Apart from the shared converters and
 * the insertion adapter, each method acquires its own RoomSQLiteQuery, so calls never share bound
 * arguments. A Maybe method's statement stays bound to that call's arguments for as long as the
 * returned Maybe's callable is reachable. The class-wide suppression hides unchecked and
 * deprecation warnings for every member, so code added here will not surface those warnings
 * either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDao_Impl implements TestDao {
  // Every query, paging source and transaction in this class runs against this database, and the
  // constructor builds the insertion adapter on it. DBUtil.query, beginTransaction and
  // LimitOffsetDataSource all take it directly. The DAO can therefore only reach tables registered
  // in this database, and the paging sources depend on its invalidation tracker noticing writes to
  // TestItem.
  private final RoomDatabase __db;

  // Used by both insert and insertAll. The adapter keeps its compiled INSERT OR REPLACE statement
  // for reuse where it can and rebinds it for each item. The 52-name column list in createQuery
  // and the 52 bind calls below therefore form one contract. Adding a TestItem column means adding
  // a name, a placeholder and a bind at the same position; otherwise values land in the wrong
  // columns.
  private final EntityInsertionAdapter<TestItem> __insertionAdapterOfTestItem;

  // Converts between the parameters list and the text stored in column 26 (parameters). bind calls
  // documentListToString on write, and every reader calls stringToDocumentList on the stored text,
  // so the two methods must be exact inverses. If they drift apart, rows saved earlier would parse
  // into different lists. One instance serves every call on this DAO, so any state the converter
  // keeps is shared across calls.
  private final ParameterListTypeConverter __parameterListTypeConverter = new ParameterListTypeConverter();

  // Handles the instructions list in column 27. As with every converter field here, the writer
  // passes the property's list in and binds NULL only when the converter returns null. Each reader
  // passes the converter null for a NULL column. This converter alone therefore decides whether a
  // missing instructions list reads back as null or as an empty list.
  private final InstructionItemConverter __instructionItemConverter = new InstructionItemConverter();

  // Serializes refGuideNew into column 28 and parses it back. Both directions use this one object,
  // which is created together with the DAO. Nothing supplies it from outside, and no other reader
  // or writer in this class touches column 28.
  private final ReferenceGuideConverter __referenceGuideConverter = new ReferenceGuideConverter();

  // Maps the supplementaryTests list to the text of column 29. The value is tied to position 29 in
  // the insert and to the name supplementaryTests in every reader. Renaming the column therefore
  // means changing the insert column list and each getColumnIndex or getColumnIndexOrThrow string
  // that names it.
  private final SupplementaryTestListConverter __supplementaryTestListConverter = new SupplementaryTestListConverter();

  // Carries the documents list into column 30 and back. Every read path calls this converter with
  // the raw column text, including the lenient entity helper at the end of the class. Its parser
  // must therefore accept any string that its documentListToString has produced.
  private final DocumentItemListConverter __documentItemListConverter = new DocumentItemListConverter();

  // Handles instantResults in column 31. TestItem receives the parsed list straight from this
  // converter, so an exception thrown while parsing a stored string propagates out of the read. A
  // Maybe method then signals an error instead of emitting a list, and a blocking method throws to
  // its caller after its finally block has closed the cursor.
  private final InstantResultListConverter __instantResultListConverter = new InstantResultListConverter();

  // Handles parametersAnalyteList in column 40. That column sits between priceType and
  // displayOrder in the insert list, in every reader, and in the TestItem constructor. Keep that
  // position in step when editing any of the three.
  private final ParameterAnalyteConverter __parameterAnalyteConverter = new ParameterAnalyteConverter();

  // Handles super_panel_test_codes in column 51, the second-to-last slot. The writer takes the
  // value from getSuperPanelTestCodes, and each reader passes the parsed list as the 51st
  // constructor argument.
  private final SuperPanelTestConverter __superPanelTestConverter = new SuperPanelTestConverter();

  // Stores the database and builds the insertion adapter over it. Nothing is queried or compiled
  // here, because the adapter prepares its SQL only when insert or insertAll first uses it.
  // Constructing the DAO is therefore cheap and has no side effects on the database.
  public TestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // This anonymous adapter's two overrides define the entire write path: createQuery supplies
    // the SQL text, and bind copies one TestItem into it. EntityInsertionAdapter calls bind once
    // per item. insertAll over a list of three items therefore runs three bind-and-execute cycles
    // on the same statement.
    this.__insertionAdapterOfTestItem = new EntityInsertionAdapter<TestItem>(__db) {
      @Override
      public String createQuery() {
        // Names all 52 columns and supplies exactly 52 placeholders, so placeholder n always takes
        // the n-th named column. For instance, slot 44 is isSelected and slot 52 is
        // test_phlebo_type. With OR REPLACE, an insert that collides with an existing row on the
        // primary key or a unique index deletes that row and writes the new one. Re-saving a test
        // therefore overwrites all its columns instead of failing.
        return "INSERT OR REPLACE INTO `TestItem` (`itemId`,`itemName`,`wellnessItemId`,`itemType`,`xIsPackage`,`xHaveSupplementTests`,`xHaveParameters`,`xHaveRecommendations`,`xDocumentsRequired`,`xSupplementaryCount`,`sex`,`sexAgeAction`,`vettest`,`radiology`,`tbTest`,`testDateMandatory`,`msp`,`testCategory`,`isForHc`,`hcChargeFactor`,`hcPrice`,`price`,`locationId`,`cityCode`,`cityName`,`parameters`,`instructions`,`refGuideNew`,`supplementaryTests`,`documents`,`instantResults`,`labDepartment`,`highAgeLimit`,`lowAgeLimit`,`cityLevelPrice`,`nspPrice`,`mspMinPrice`,`mspMaxPrice`,`priceType`,`parametersAnalyteList`,`displayOrder`,`fromDays`,`toDays`,`isSelected`,`special_hc_charge`,`is_dcp`,`covid_antibody`,`is_fixed_price`,`maternal_test`,`is_tb_test`,`super_panel_test_codes`,`test_phlebo_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestItem value) {
        // itemId fills slot 1. A null itemId is written as NULL. getTestForTestId can never find
        // such a row, because its WHERE uses itemId = ?, and comparing with NULL through = is
        // never true in SQL.
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemId());
        }
        // itemName fills slot 2. The LIKE searches and the IS-based paging factory all read this
        // column, so the exact stored text, including case and spacing, is what those patterns are
        // matched against.
        if (value.getItemName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemName());
        }
        // wellnessItemId, slot 3, is bound as text like itemId. No query in this class filters on
        // it, so it only travels through to the TestItem on read.
        if (value.getWellnessItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWellnessItemId());
        }
        // itemType is an Integer. A present value is unboxed and widened to long for bindLong, and
        // the readers narrow it back with getInt, which is lossless for any int value.
        if (value.getItemType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getItemType());
        }
        // Slot 5, xIsPackage, is the column that getCompleteTests, getTestCount, both blocking
        // package readers and the paging factories filter on. Writing NULL here hides the row from
        // all of them, because a bound integer never equals NULL, even when compared with IS.
        if (value.getXIsPackage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getXIsPackage());
        }
        // The x-prefixed Integer flags in slots 6 to 10 follow one pattern: NULL when absent,
        // otherwise the number as given. A stored 0 therefore stays distinct from a missing value
        // on read.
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
        // xSupplementaryCount, slot 10, is a count rather than a flag but binds the same way.
        // Large values are safe because the int widens to long before binding.
        if (value.getXSupplementaryCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getXSupplementaryCount());
        }
        // Slot 11 (sex) and slot 12 (sexAgeAction) feed the OR-joined filters in getTestsFilters
        // and getTestsFiltersPage. A row whose sex is NULL cannot satisfy any of the sex
        // comparisons in those queries.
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
        // radiology, tbTest and testDateMandatory in slots 14 to 16 are nullable Integers. tbTest
        // is separate from the primitive is_tb_test flag in slot 50, and both are written on every
        // insert.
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
        // testDateMandatory is null-checked like the other Integer flags, so a TestItem without it
        // stores NULL rather than 0.
        if (value.getTestDateMandatory() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTestDateMandatory());
        }
        // msp is a Float, and bindDouble widens it exactly, so 0.1f is stored as
        // 0.10000000149011612 rather than 0.1. Readers narrow it back with getFloat, which
        // restores the original float. A Float written here therefore survives the round trip
        // unchanged.
        if (value.getMsp() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getMsp());
        }
        // testCategory, slot 18, is an Integer bound through bindLong. Its readers return null for
        // NULL and the stored number otherwise.
        if (value.getTestCategory() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTestCategory());
        }
        // isForHc returns an Integer despite its is-prefix. It is null-checked and bound as a
        // number like the other Integer flags, not turned into 1 or 0 like the boolean properties
        // near the end.
        if (value.isForHc() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.isForHc());
        }
        // hcChargeFactor, slot 20, is an Integer. Fractional factors cannot be stored here; only
        // the int the getter returns reaches the column.
        if (value.getHcChargeFactor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getHcChargeFactor());
        }
        // hcPrice, price and nspPrice are stored as the same strings the getters return. Nothing
        // in this class parses them, and each reader hands back the identical string.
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
        // locationId, cityCode and cityName in slots 23 to 25 are plain nullable strings, bound
        // and read with no conversion.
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
        // The converter runs before the null check, so it alone decides what a null or empty
        // parameters list becomes. Only a null result from the converter produces SQL NULL, while
        // any non-null string is bound as text.
        final String _tmp = __parameterListTypeConverter.documentListToString(value.getParameters());
        if (_tmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp);
        }
        // Slot 27 uses the same pattern for instructions: the converted text, or NULL when the
        // converter returns null.
        final String _tmp_1 = __instructionItemConverter.documentListToString(value.getInstructions());
        if (_tmp_1 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_1);
        }
        // refGuideNew goes into slot 28 by the same convert-then-check pattern. The reader side
        // calls stringToDocumentList on the same converter instance.
        final String _tmp_2 = __referenceGuideConverter.documentListToString(value.getRefGuideNew());
        if (_tmp_2 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_2);
        }
        // supplementaryTests fills slot 29. Which list the converter receives depends only on the
        // getter, not on the xHaveSupplementTests flag bound earlier, so the flag and the list are
        // stored independently.
        final String _tmp_3 = __supplementaryTestListConverter.documentListToString(value.getSupplementaryTests());
        if (_tmp_3 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_3);
        }
        // documents fills slot 30 through its own converter. As in the other converted slots, the
        // converter output is bound verbatim.
        final String _tmp_4 = __documentItemListConverter.documentListToString(value.getDocuments());
        if (_tmp_4 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_4);
        }
        // instantResults fills slot 31. It is the last of the six consecutive converted list
        // slots.
        final String _tmp_5 = __instantResultListConverter.documentListToString(value.getInstantResults());
        if (_tmp_5 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_5);
        }
        // labDepartment returns to plain nullable binding after the six converted list columns.
        // Slots 32 to 39 hold scalar values, and the next converted column is slot 40.
        if (value.getLabDepartment() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLabDepartment());
        }
        // highAgeLimit and lowAgeLimit, slots 33 and 34, are separate Integers. Each may be NULL
        // on its own, and the readers keep them in the same order in the constructor.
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
        // cityLevelPrice is an Integer, unlike price and hcPrice, which are strings. It binds
        // through bindLong and reads back with getInt.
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
        // mspMinPrice and mspMaxPrice widen from Float to double like msp, and every reader
        // narrows them back with getFloat.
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
        // priceType, slot 39, is stored as text. One blocking reader holds it in a local called
        // PriceCalculationType, but every reader passes it in the same constructor position.
        if (value.getPriceType() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPriceType());
        }
        // Slot 40 takes the converted parametersAnalyteList. A null result from the converter
        // becomes NULL, exactly as in the earlier list slots.
        final String _tmp_6 = __parameterAnalyteConverter.documentListToString(value.getParametersAnalyteList());
        if (_tmp_6 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_6);
        }
        // displayOrder is a String, not a number. Sorting on this column in SQL would therefore
        // follow its text rather than numeric order, although no query in this class sorts by it.
        if (value.getDisplayOrder() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDisplayOrder());
        }
        // fromDays and toDays are Integers in slots 42 and 43. Each is null-checked separately, so
        // a row can carry one bound without the other.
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
        // isSelected is a primitive boolean, so it is always written, as 1 for true and 0 for
        // false, and never as NULL. Readers turn it back with != 0, so the round trip preserves
        // the value.
        final int _tmp_7 = value.isSelected() ? 1 : 0;
        stmt.bindLong(44, _tmp_7);
        // special_hc_charge is a nullable Float widened to double, read back with getFloat. A
        // missing charge stays NULL rather than becoming 0.
        if (value.getSpecialHcCharge() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindDouble(45, value.getSpecialHcCharge());
        }
        // getDcpPanel() feeds the is_dcp column in slot 46. The getter name and the column name
        // differ, so search for both when tracing this flag. Like isSelected, it is always written
        // as 1 or 0.
        final int _tmp_8 = value.getDcpPanel() ? 1 : 0;
        stmt.bindLong(46, _tmp_8);
        // Slots 47 to 49 take primitive ints straight from the getters with no null check, so
        // covid_antibody, is_fixed_price and maternal_test always hold a number. Readers fetch
        // them with getInt and apply no boolean conversion, so a stored 2 reads back as 2.
        stmt.bindLong(47, value.getCovidAntibody());
        stmt.bindLong(48, value.isFixedPrice());
        stmt.bindLong(49, value.getMaternalTest());
        // Slot 50, is_tb_test, is a primitive boolean written as 1 or 0. It is distinct from the
        // nullable Integer tbTest in slot 15, and the two feed different constructor arguments on
        // read.
        final int _tmp_9 = value.isTbTest() ? 1 : 0;
        stmt.bindLong(50, _tmp_9);
        // Slot 51 takes the converted super panel codes. As with the other converted columns, this
        // slot becomes NULL only when the converter returns null.
        final String _tmp_10 = __superPanelTestConverter.documentListToString(value.getSuperPanelTestCodes());
        if (_tmp_10 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_10);
        }
        // test_phlebo_type is the last placeholder. Adding a column after it means adding a name
        // and a question mark to createQuery and a bind at index 53.
        if (value.getTestPhleboType() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getTestPhleboType());
        }
      }
    };
  }

  // Returns a Maybe that reads every row whose xIsPackage matches isPackage. The statement is
  // bound now, but the query runs only when the Maybe is subscribed, and again on each later
  // subscription, each time building a fresh list. The callable returns a list, empty when no row
  // matches, and never null, so subscribers get a success value unless the query or a converter
  // throws.
  @Override
  public Maybe<List<TestItem>> getCompleteTests(final int isPackage) {
    // IS behaves like = here because the bound argument is never NULL, so rows with a NULL
    // xIsPackage are never returned. With isPackage 1, only rows whose xIsPackage is 1 come back.
    // There is no ORDER BY, so they arrive in SQLite's own order.
    final String _sql = "select * from TestItem where xIsPackage is ?";
    // Takes a pooled statement sized for one argument. It is not released when this method
    // returns, because the callable below uses it on every subscription. Only the callable's
    // finalize gives it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isPackage);
    // Maybe.fromCallable defers the work: nothing touches the database until subscription. The
    // query runs on the thread that subscribes, or on whatever scheduler the caller applies with
    // subscribeOn.
    return Maybe.fromCallable(new Callable<List<TestItem>>() {
      @Override
      public List<TestItem> call() throws Exception {
        // Runs the statement and returns a cursor over all matching rows. The false argument skips
        // Room's optional in-memory copy of the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolves each column's position by name once, before the loop, so every row is then
          // read by index. getColumnIndexOrThrow fails the whole subscription if any of these 52
          // names is missing from the result. Because the query is SELECT *, a missing name means
          // the table's schema no longer matches these strings.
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
          // Presizes the list to the cursor's row count so appending never has to regrow it. With
          // no matches, the count is 0 and an empty list is returned.
          final List<TestItem> _result = new ArrayList<TestItem>(_cursor.getCount());
          // moveToNext starts before the first row, so the first call lands on row 0 and the loop
          // ends after the last row. Each pass builds exactly one TestItem.
          while(_cursor.moveToNext()) {
            final TestItem _item;
            final String _tmpItemId;
            // Each nullable column is tested with isNull before it is read. A NULL itemId
            // therefore gives the TestItem a null itemId, keeping absence distinct from any stored
            // string.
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
              // getInt returns a primitive that is boxed into the Integer. This branch runs only
              // for a non-NULL value, so a stored 0 becomes Integer 0, distinct from the null
              // produced for NULL.
              _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
            }
            // xIsPackage is read back even though the WHERE already fixed it. Every TestItem in
            // this list therefore carries the value that was requested, for example 1 for each row
            // when isPackage is 1.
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
            // sex and sexAgeAction are read as nullable Integers. A NULL in either stays null in
            // the TestItem, so later filtering in Java code can tell "unset" apart from 0.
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
              // msp is read with getFloat, which narrows the stored double back to float. A value
              // that bind wrote from a Float comes back exactly, while a double with more
              // precision than a float keeps only about seven significant digits.
              _tmpMsp = _cursor.getFloat(_cursorIndexOfMsp);
            }
            final Integer _tmpTestCategory;
            if (_cursor.isNull(_cursorIndexOfTestCategory)) {
              _tmpTestCategory = null;
            } else {
              _tmpTestCategory = _cursor.getInt(_cursorIndexOfTestCategory);
            }
            // isForHc is read as a nullable Integer, matching how bind wrote it, not converted to
            // a boolean.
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
            // hcPrice is read back as the exact stored string. No parsing happens here, so a
            // malformed price cannot fail the read.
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
            // The raw text is fetched first, and the converter always runs, even when the column
            // was NULL. In that case it receives null and decides whether the TestItem gets null
            // or an empty list.
            final List<ParametersItem> _tmpParameters;
            final String _tmp;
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
            // highAgeLimit and lowAgeLimit are read independently into nullable Integers and
            // passed in that order, high before low, to the constructor.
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
            // mspMinPrice and mspMaxPrice narrow back to Float. A NULL in either stays null rather
            // than becoming 0.0f.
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
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfParametersAnalyteList)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfParametersAnalyteList);
            }
            _tmpParametersAnalyteList = __parameterAnalyteConverter.stringToDocumentList(_tmp_6);
            // displayOrder comes back as the stored string. Any numeric ordering is left to the
            // code that consumes these items.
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
            // isSelected is read without an isNull test because bind always writes 1 or 0. If a
            // NULL were ever present, getInt would return 0 and the flag would read false. Any
            // non-zero value, such as 2, reads as true.
            final boolean _tmpIsSelected;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_7 != 0;
            // special_hc_charge keeps its nullability: NULL becomes a null Float, and any number
            // is narrowed with getFloat.
            final Float _tmpSpecialHcCharge;
            if (_cursor.isNull(_cursorIndexOfSpecialHcCharge)) {
              _tmpSpecialHcCharge = null;
            } else {
              _tmpSpecialHcCharge = _cursor.getFloat(_cursorIndexOfSpecialHcCharge);
            }
            // is_dcp becomes a boolean through != 0, mirroring the 1 or 0 that bind writes from
            // getDcpPanel().
            final boolean _tmpIsDcp;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsDcp);
            _tmpIsDcp = _tmp_8 != 0;
            final int _tmpCovidAntibody;
            // covid_antibody, is_fixed_price and maternal_test come back as raw ints, with no null
            // test and no boolean conversion. A NULL cell would read as 0.
            _tmpCovidAntibody = _cursor.getInt(_cursorIndexOfCovidAntibody);
            final int _tmpIsFixedPrice;
            _tmpIsFixedPrice = _cursor.getInt(_cursorIndexOfIsFixedPrice);
            final int _tmpMaternalTest;
            _tmpMaternalTest = _cursor.getInt(_cursorIndexOfMaternalTest);
            final boolean _tmpIsTbTest;
            final int _tmp_9;
            // is_tb_test is turned back into a boolean. A stored 1 yields true and 0 yields false,
            // independently of the nullable tbTest Integer read earlier.
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTbTest);
            _tmpIsTbTest = _tmp_9 != 0;
            final List<SuperPanelTest> _tmpSuperPanelTestCodes;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSuperPanelTestCodes)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSuperPanelTestCodes);
            }
            // The super panel codes text, or null, is handed to its converter, which builds the
            // list passed as the 51st constructor argument.
            _tmpSuperPanelTestCodes = __superPanelTestConverter.stringToDocumentList(_tmp_10);
            final String _tmpTestPhleboType;
            if (_cursor.isNull(_cursorIndexOfTestPhleboType)) {
              _tmpTestPhleboType = null;
            } else {
              // test_phlebo_type, the last column, is read as a nullable string and becomes the
              // final constructor argument.
              _tmpTestPhleboType = _cursor.getString(_cursorIndexOfTestPhleboType);
            }
            // The constructor takes 52 positional arguments in the same order as the insert's
            // column list. Swapping two arguments of the same type, such as the two age limits or
            // two price strings, would compile and silently exchange their values.
            _item = new TestItem(_tmpItemId,_tmpItemName,_tmpWellnessItemId,_tmpItemType,_tmpXIsPackage,_tmpXHaveSupplementTests,_tmpXHaveParameters,_tmpXHaveRecommendations,_tmpXDocumentsRequired,_tmpXSupplementaryCount,_tmpSex,_tmpSexAgeAction,_tmpVettest,_tmpRadiology,_tmpTbTest,_tmpTestDateMandatory,_tmpMsp,_tmpTestCategory,_tmpIsForHc,_tmpHcChargeFactor,_tmpHcPrice,_tmpPrice,_tmpLocationId,_tmpCityCode,_tmpCityName,_tmpParameters,_tmpInstructions,_tmpRefGuideNew,_tmpSupplementaryTests,_tmpDocuments,_tmpInstantResults,_tmpLabDepartment,_tmpHighAgeLimit,_tmpLowAgeLimit,_tmpCityLevelPrice,_tmpNspPrice,_tmpMspMinPrice,_tmpMspMaxPrice,_tmpPriceType,_tmpParametersAnalyteList,_tmpDisplayOrder,_tmpFromDays,_tmpToDays,_tmpIsSelected,_tmpSpecialHcCharge,_tmpIsDcp,_tmpCovidAntibody,_tmpIsFixedPrice,_tmpMaternalTest,_tmpIsTbTest,_tmpSuperPanelTestCodes,_tmpTestPhleboType);
            _result.add(_item);
          }
          // Returns the filled list. The finally block still closes the cursor after this return
          // value has been computed.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a converter or a column lookup throws.
          // Inside a Maybe, that exception then reaches the subscriber as an error.
          _cursor.close();
        }
      }
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Maybe that counts the rows whose xIsPackage equals flag. Like the list queries, it
  // runs on subscription. Because COUNT always produces a row, the Maybe normally emits a number,
  // 0 when nothing matches, rather than completing empty.
  @Override
  public Maybe<Integer> getTestCount(final int flag) {
    // COUNT(?) counts the rows where the bound expression is non-null. The bound flag is a number
    // and never NULL, so every matching row is counted: with flag 0 and three rows whose
    // xIsPackage is 0, the result is 3. This query uses = where the list reads use IS, which gives
    // the same rows because the argument is never NULL.
    final String _sql = "SELECT COUNT(?) FROM TestItem WHERE xIsPackage = ?";
    // Pooled statement with two argument slots, held by the callable and released in its finalize
    // like the other Maybe readers.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same flag fills both placeholders: first inside COUNT, where any non-null value counts
    // the same, then in the WHERE comparison, which is the one that actually selects rows.
    _statement.bindLong(_argIndex, flag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, flag);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Runs the count when the Maybe is subscribed, so the number reflects the table at that
        // moment, not at the time getTestCount was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query without GROUP BY returns exactly one row, so moveToFirst succeeds,
          // and column 0 holds the count as an int.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
      // Returns the two-argument statement to the pool once the callable is finalized. Until then,
      // repeated subscriptions recount using the same bound flag.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Maybe holding the row whose itemId equals itemId. If no row matches, the callable
  // returns null and Maybe.fromCallable completes empty instead of emitting. Subscribers must
  // therefore handle a completion that carries no value.
  @Override
  public Maybe<TestItem> getTestForTestId(String itemId) {
    // Selects by exact itemId with =. No wildcard matching is done, so the argument must equal the
    // stored text.
    final String _sql = "SELECT * FROM TestItem WHERE itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemId binds SQL NULL. itemId = NULL is never true, so the query finds nothing and
    // the Maybe completes empty.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    // The statement stays bound to this one id for the life of the Maybe, so each subscription
    // looks up the same test again.
    return Maybe.fromCallable(new Callable<TestItem>() {
      @Override
      public TestItem call() throws Exception {
        // Runs on subscription. A TestItem saved with this id after getTestForTestId was called is
        // still found, because binding happened up front but execution did not.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 52 columns are resolved even though at most one row is read, so a schema change
          // breaks this lookup just as it breaks the list readers.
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
          final int _cursorIndexOfTestPheboType = CursorUtil.getColumnIndexOrThrow(_cursor, "test_phlebo_type");
          final TestItem _result;
          // Only the first row is mapped. If several rows shared an itemId, the rest would be
          // ignored, and since there is no ORDER BY, which one comes first is up to SQLite.
          if(_cursor.moveToFirst()) {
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
            final Integer _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
            }
            // The single row's fields are read exactly as in the list readers: null for NULL
            // cells, and boxed numbers otherwise.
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
            // msp narrows from the stored double to float here too, restoring exactly a value that
            // was written from a Float.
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
            // Each converted list column follows the same two steps: take the raw text or null,
            // then let the shared converter build the list.
            final List<ParametersItem> _tmpParameters;
            final String _tmp;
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
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfParametersAnalyteList)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfParametersAnalyteList);
            }
            _tmpParametersAnalyteList = __parameterAnalyteConverter.stringToDocumentList(_tmp_6);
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
            // The primitive flags from isSelected onward use != 0, so only a stored 0 or a NULL
            // reads as false.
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
            final List<SuperPanelTest> _tmpSuperPanelTestCodes;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSuperPanelTestCodes)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSuperPanelTestCodes);
            }
            _tmpSuperPanelTestCodes = __superPanelTestConverter.stringToDocumentList(_tmp_10);
            final String _tmpTestPheboType;
            if (_cursor.isNull(_cursorIndexOfTestPheboType)) {
              _tmpTestPheboType = null;
            } else {
              _tmpTestPheboType = _cursor.getString(_cursorIndexOfTestPheboType);
            }
            // Builds the single result using the same 52-argument order as the list readers.
            _result = new TestItem(_tmpItemId,_tmpItemName,_tmpWellnessItemId,_tmpItemType,_tmpXIsPackage,_tmpXHaveSupplementTests,_tmpXHaveParameters,_tmpXHaveRecommendations,_tmpXDocumentsRequired,_tmpXSupplementaryCount,_tmpSex,_tmpSexAgeAction,_tmpVettest,_tmpRadiology,_tmpTbTest,_tmpTestDateMandatory,_tmpMsp,_tmpTestCategory,_tmpIsForHc,_tmpHcChargeFactor,_tmpHcPrice,_tmpPrice,_tmpLocationId,_tmpCityCode,_tmpCityName,_tmpParameters,_tmpInstructions,_tmpRefGuideNew,_tmpSupplementaryTests,_tmpDocuments,_tmpInstantResults,_tmpLabDepartment,_tmpHighAgeLimit,_tmpLowAgeLimit,_tmpCityLevelPrice,_tmpNspPrice,_tmpMspMinPrice,_tmpMspMaxPrice,_tmpPriceType,_tmpParametersAnalyteList,_tmpDisplayOrder,_tmpFromDays,_tmpToDays,_tmpIsSelected,_tmpSpecialHcCharge,_tmpIsDcp,_tmpCovidAntibody,_tmpIsFixedPrice,_tmpMaternalTest,_tmpIsTbTest,_tmpSuperPanelTestCodes,_tmpTestPheboType);
          } else {
            // When no row matched, _result is null, which the Maybe turns into an empty
            // completion.
            _result = null;
          }
          // Returns the row or null. The finally block closes the cursor either way.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases this lookup's pooled statement when the callable is finalized. Until then, any
        // resubscription searches for the same itemId.
        _statement.release();
      }
    });
  }

  // Runs a caller-built SimpleSQLiteQuery and maps each row through the lenient entity helper. The
  // query already carries its own SQL and arguments, so this method binds nothing and has no
  // pooled statement to release.
  @Override
  public Maybe<List<TestItem>> getTestForTestIds(SimpleSQLiteQuery query) {
    // The query is used as it is: whatever SQL the caller built, including its WHERE clause and
    // bound arguments, decides which rows come back.
    final SupportSQLiteQuery _internalQuery = query;
    return Maybe.fromCallable(new Callable<List<TestItem>>() {
      @Override
      public List<TestItem> call() throws Exception {
        // Runs the caller's query on the subscribing thread each time the Maybe is subscribed.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // Sized to the row count. An unmatched query yields an empty list, so the Maybe still
          // emits.
          final List<TestItem> _result = new ArrayList<TestItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TestItem _item;
            // Uses the lenient helper instead of fixed indices because a caller's query may select
            // fewer columns. For example, a projection without sex yields TestItems whose sex is
            // null instead of throwing.
            _item = __entityCursorConverter_comPeldevexPhleboNetworkResponseTestsTestItem(_cursor);
            _result.add(_item);
          }
          // Returns the mapped rows in the order the caller's SQL produced them.
          return _result;
        } finally {
          _cursor.close();
        }
      }

    });
  }

  // Returns a Maybe that searches by name or by id with LIKE. The same itemName string serves as
  // both the name pattern and the id pattern, so callers must supply any % or _ wildcards
  // themselves. A plain word without % matches only whole values.
  @Override
  public Maybe<List<TestItem>> getTestsByItemNameAsFilter(final int xIsPackage,
      final String itemName) {
    // AND binds tighter than OR, so SQLite reads this as (xIsPackage is ? and itemName like ?) or
    // itemId like ?. With xIsPackage 0 and itemName '%abc%', a row whose itemId contains abc is
    // returned whatever its xIsPackage, while a name match must also have xIsPackage 0. SQLite's
    // LIKE ignores ASCII case by default.
    final String _sql = "select * from TestItem where xIsPackage is ? and itemName like ?  or itemId like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Slot 1 takes the package flag. It only constrains the name branch of the WHERE.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, xIsPackage);
    _argIndex = 2;
    // Placeholders 2 and 3 both take itemName, with null becoming NULL. LIKE NULL yields NULL, so
    // a null itemName matches no row through either branch.
    if (itemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemName);
    }
    _argIndex = 3;
    if (itemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemName);
    }
    return Maybe.fromCallable(new Callable<List<TestItem>>() {
      @Override
      public List<TestItem> call() throws Exception {
        // Runs the search on subscription with the three values bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Strict column lookups, as in getCompleteTests: a renamed column fails the search
          // rather than producing partial items.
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
          final List<TestItem> _result = new ArrayList<TestItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TestItem _item;
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            // itemName is returned as stored, so callers can highlight the match themselves; the
            // pattern used in the query is not kept.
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
            // Because the id branch ignores the package flag, a returned item's xIsPackage can
            // differ from the xIsPackage argument, and it is read back here as stored.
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
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfParameters)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfParameters);
            }
            // The converter call is folded into the declaration here. The behaviour matches the
            // other readers, including passing null to the converter for a NULL column.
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
            // isSelected uses the same != 0 rule as every strict reader.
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
            // Builds each item with the same positional order as every other reader. The returned
            // list may be empty but is never null, so the Maybe emits whenever the query succeeds.
            _item = new TestItem(_tmpItemId,_tmpItemName,_tmpWellnessItemId,_tmpItemType,_tmpXIsPackage,_tmpXHaveSupplementTests,_tmpXHaveParameters,_tmpXHaveRecommendations,_tmpXDocumentsRequired,_tmpXSupplementaryCount,_tmpSex,_tmpSexAgeAction,_tmpVettest,_tmpRadiology,_tmpTbTest,_tmpTestDateMandatory,_tmpMsp,_tmpTestCategory,_tmpIsForHc,_tmpHcChargeFactor,_tmpHcPrice,_tmpPrice,_tmpLocationId,_tmpCityCode,_tmpCityName,_tmpParameters,_tmpInstructions,_tmpRefGuideNew,_tmpSupplementaryTests,_tmpDocuments,_tmpInstantResults,_tmpLabDepartment,_tmpHighAgeLimit,_tmpLowAgeLimit,_tmpCityLevelPrice,_tmpNspPrice,_tmpMspMinPrice,_tmpMspMaxPrice,_tmpPriceType,_tmpParametersAnalyteList,_tmpDisplayOrder,_tmpFromDays,_tmpToDays,_tmpIsSelected,_tmpSpecialHcCharge,_tmpIsDcp,_tmpCovidAntibody,_tmpIsFixedPrice,_tmpMaternalTest,_tmpIsTbTest,_tmpSuperPanelTestCodes,_tmpTestPhleboType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on both the success path and the error path.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Same release-on-finalize arrangement as the other Maybe readers. Until then, the
        // statement keeps the flag and both LIKE arguments bound.
        _statement.release();
      }
    });
  }

    // Returns a Maybe of rows chosen by package flag and sex, bound to two integer placeholders.
    // The query runs on subscription and always emits a list, possibly empty.
    @Override
    public Maybe<List<TestItem>> getTestsFilters(int xIsPackage, int sex) {
        // With AND evaluated before OR, this groups as (xIsPackage = ? and sexAgeAction is 1) or
        // (sexAgeAction = 0 and sex = ?) or sex = 2. With xIsPackage 1 and sex 1, a row with
        // xIsPackage 1 and sexAgeAction 1 matches the first group. A row with xIsPackage 0,
        // sexAgeAction 0 and sex 1 matches the second. Any row with sex 2 matches the third,
        // whatever its package flag.
        final String _sql = "select * from TestItem where xIsPackage = (?) and sexAgeAction is 1 or sexAgeAction = 0 and sex = ? or sex = 2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Argument 1 is the package flag and argument 2 the sex value. The literal 2 in the last
        // group is fixed in the SQL and is not a parameter.
        _statement.bindLong(_argIndex, xIsPackage);
        _argIndex = 2;
        // sex is bound as a long. A NULL sex column can never equal it, so such rows enter only
        // through the first group.
        _statement.bindLong(_argIndex, sex);
        return Maybe.fromCallable(new Callable<List<TestItem>>() {
            @Override
            public List<TestItem> call() throws Exception {
                // Executes when subscribed, each time with the same two bound values.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Strict lookups again. Every reader in this class resolves columns by these
                    // exact names.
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
                        final Integer _tmpItemType;
                        if (_cursor.isNull(_cursorIndexOfItemType)) {
                            _tmpItemType = null;
                        } else {
                            _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
                        }
                        // A row admitted by the second or third group keeps its own xIsPackage,
                        // which is read here and may differ from the argument.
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
                        // sex is read back as stored. A row admitted by the sex = 2 group arrives
                        // with sex 2 even when a different sex was requested.
                        final Integer _tmpSex;
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmpSex = null;
                        } else {
                            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                        }
                        // sexAgeAction is read as a nullable Integer, so the caller can see which
                        // group likely admitted a row: 1 for the first group, 0 for the second.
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
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfParametersAnalyteList)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfParametersAnalyteList);
                        }
                        _tmpParametersAnalyteList = __parameterAnalyteConverter.stringToDocumentList(_tmp_6);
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
                        final List<SuperPanelTest> _tmpSuperPanelTestCodes;
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfSuperPanelTestCodes)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfSuperPanelTestCodes);
                        }
                        _tmpSuperPanelTestCodes = __superPanelTestConverter.stringToDocumentList(_tmp_10);
                        final String _tmpTestPhleboType;
                        if (_cursor.isNull(_cursorIndexOfTestPhleboType)) {
                            _tmpTestPhleboType = null;
                        } else {
                            _tmpTestPhleboType = _cursor.getString(_cursorIndexOfTestPhleboType);
                        }
                        // Same 52-argument order as elsewhere. Only the separator spacing differs
                        // in this call.
                        _item = new TestItem(_tmpItemId, _tmpItemName, _tmpWellnessItemId, _tmpItemType, _tmpXIsPackage, _tmpXHaveSupplementTests, _tmpXHaveParameters, _tmpXHaveRecommendations, _tmpXDocumentsRequired, _tmpXSupplementaryCount, _tmpSex, _tmpSexAgeAction, _tmpVettest, _tmpRadiology, _tmpTbTest, _tmpTestDateMandatory, _tmpMsp, _tmpTestCategory, _tmpIsForHc, _tmpHcChargeFactor, _tmpHcPrice, _tmpPrice, _tmpLocationId, _tmpCityCode, _tmpCityName, _tmpParameters, _tmpInstructions, _tmpRefGuideNew, _tmpSupplementaryTests, _tmpDocuments, _tmpInstantResults, _tmpLabDepartment, _tmpHighAgeLimit, _tmpLowAgeLimit, _tmpCityLevelPrice, _tmpNspPrice, _tmpMspMinPrice, _tmpMspMaxPrice, _tmpPriceType, _tmpParametersAnalyteList, _tmpDisplayOrder, _tmpFromDays, _tmpToDays, _tmpIsSelected, _tmpSpecialHcCharge, _tmpIsDcp, _tmpCovidAntibody, _tmpIsFixedPrice, _tmpMaternalTest, _tmpIsTbTest, _tmpSuperPanelTestCodes, _tmpTestPhleboType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the two-argument statement once the callable is finalized.
                _statement.release();
            }
        });
    }

    // Wraps one insertion in a Maybe. Nothing is written until the Maybe is subscribed, and each
    // subscription writes the row again. The emitted Long is the SQLite row id of the row written.
    @Override
    public Maybe<Long> insert(final TestItem test) {
        // Deferred like the readers, so a caller that never subscribes never writes anything.
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Begins a transaction on the subscribing thread. It must end on that same thread,
                // which the finally block guarantees.
                __db.beginTransaction();
                try {
                    // insertAndReturnId binds the item through bind and executes the INSERT OR
                    // REPLACE, returning the row id of the row that now holds the item.
                    final Long _result = __insertionAdapterOfTestItem.insertAndReturnId(test);
                    // Marked successful only after the insert returns. If binding or a converter
                    // throws, this line is skipped and endTransaction rolls back, so the Maybe
                    // signals an error and nothing is stored.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Always ends the transaction, committing it when it was marked successful and
                    // rolling it back otherwise.
                    __db.endTransaction();
                }
            }
        });
    }

  // Returns a Maybe of every row whose itemId appears in list. The SQL text depends on the list's
  // length, so it is assembled here, bound once, and then run on each subscription.
  @Override
  public Maybe<List<TestItem>> getTestForTestIds(List<String> list) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Starts the IN query. The placeholders and the closing parenthesis are appended next.
    _stringBuilder.append("SELECT * FROM TestItem WHERE itemId IN (");
    // list.size() throws for a null list, before any Maybe exists. An empty list yields IN (),
    // which SQLite accepts and which matches nothing, so the Maybe then emits an empty list.
    final int _inputSize = list.size();
    // one bind placeholder per requested id
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // With three ids, the text becomes SELECT * FROM TestItem WHERE itemId IN (?,?,?), and
    // argument slots 1 to 3 are filled in list order.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size. The list must therefore stay within SQLite's limit
    // on parameters per statement.
    final int _argCount = 0 + _inputSize;
    // The pooled statement is sized to this call's argument count and is held until the callable
    // below is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id to the next slot, with nulls as NULL. A null id matches nothing, and repeating
    // an id does not repeat its row, since IN only tests membership. Rows come back in SQLite's
    // order, not in the list's order.
    for (String _item : list) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Kept in a variable so the anonymous class can carry the finalize override. Every
    // subscription runs this same callable on the same bound statement.
    final Callable<List<TestItem>> callable = new Callable<List<TestItem>>() {
      @Override
      public List<TestItem> call() throws Exception {
        // Queries at subscription time with the ids bound when the method was called. Changing the
        // list afterwards has no effect on the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Strict lookups. Even though the list is caller-supplied, the SQL is SELECT *, so every
          // column is expected.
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
          // This index is named after the super panel list, but like the others it reads the
          // super_panel_test_codes column.
          final int _cursorIndexOfSuperPanelTestList = CursorUtil.getColumnIndexOrThrow(_cursor, "super_panel_test_codes");
          final int _cursorIndexOfTestPhleboType = CursorUtil.getColumnIndexOrThrow(_cursor, "test_phlebo_type");
          // With k distinct ids that all exist, the list ends up with k items. Missing ids simply
          // produce no item.
          final List<TestItem> _result = new ArrayList<TestItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TestItem _item;
            // itemId is read back, so callers can match returned items to requested ids, since the
            // rows are not in list order.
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
            // In this reader the raw text is fetched before the list variable is declared. The
            // order of those statements does not change the result.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfParameters)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfParameters);
            }
            final List<ParametersItem> _tmpParameters;
            _tmpParameters = __parameterListTypeConverter.stringToDocumentList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInstructions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInstructions);
            }
            final List<InstructionsItem> _tmpInstructions;
            _tmpInstructions = __instructionItemConverter.stringToDocumentList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRefGuideNew)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRefGuideNew);
            }
            final List<RefGuideNewItem> _tmpRefGuideNew;
            _tmpRefGuideNew = __referenceGuideConverter.stringToDocumentList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSupplementaryTests)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSupplementaryTests);
            }
            final List<SupplementaryTestsItem> _tmpSupplementaryTests;
            _tmpSupplementaryTests = __supplementaryTestListConverter.stringToDocumentList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDocuments)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDocuments);
            }
            final List<DocumentsItem> _tmpDocuments;
            _tmpDocuments = __documentItemListConverter.stringToDocumentList(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfInstantResults)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfInstantResults);
            }
            final List<InstantResultsItem> _tmpInstantResults;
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
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfParametersAnalyteList)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfParametersAnalyteList);
            }
            final List<ParameterAnalyte> _tmpParametersAnalyteList;
            _tmpParametersAnalyteList = __parameterAnalyteConverter.stringToDocumentList(_tmp_6);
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
            // Booleans again use != 0. No isNull check is needed because bind never writes NULL
            // into these columns.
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
            if (_cursor.isNull(_cursorIndexOfSuperPanelTestList)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSuperPanelTestList);
            }
            final List<SuperPanelTest> _tmpSuperPanelTestList;
            _tmpSuperPanelTestList = __superPanelTestConverter.stringToDocumentList(_tmp_10);
            final String _tmpTestPhleboType;
            if (_cursor.isNull(_cursorIndexOfTestPhleboType)) {
              _tmpTestPhleboType = null;
            } else {
              _tmpTestPhleboType = _cursor.getString(_cursorIndexOfTestPhleboType);
            }
            // Same positional constructor order, with the super panel list passed as the 51st
            // argument.
            _item = new TestItem(_tmpItemId,_tmpItemName,_tmpWellnessItemId,_tmpItemType,_tmpXIsPackage,_tmpXHaveSupplementTests,_tmpXHaveParameters,_tmpXHaveRecommendations,_tmpXDocumentsRequired,_tmpXSupplementaryCount,_tmpSex,_tmpSexAgeAction,_tmpVettest,_tmpRadiology,_tmpTbTest,_tmpTestDateMandatory,_tmpMsp,_tmpTestCategory,_tmpIsForHc,_tmpHcChargeFactor,_tmpHcPrice,_tmpPrice,_tmpLocationId,_tmpCityCode,_tmpCityName,_tmpParameters,_tmpInstructions,_tmpRefGuideNew,_tmpSupplementaryTests,_tmpDocuments,_tmpInstantResults,_tmpLabDepartment,_tmpHighAgeLimit,_tmpLowAgeLimit,_tmpCityLevelPrice,_tmpNspPrice,_tmpMspMinPrice,_tmpMspMaxPrice,_tmpPriceType,_tmpParametersAnalyteList,_tmpDisplayOrder,_tmpFromDays,_tmpToDays,_tmpIsSelected,_tmpSpecialHcCharge,_tmpIsDcp,_tmpCovidAntibody,_tmpIsFixedPrice,_tmpMaternalTest,_tmpIsTbTest,_tmpSuperPanelTestList,_tmpTestPhleboType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query statement once this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    };
    // Wraps the callable. An error from the query or from a converter reaches subscribers through
    // the Maybe.
    return Maybe.fromCallable(callable);
  }

  // Like the integer getTestsFilters overload, but takes a caller-built query. Rows are mapped
  // leniently, so the query may select a subset of columns, and no pooled statement is involved.
  @Override
  public Maybe<List<TestItem>> getTestsFilters(SimpleSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    return Maybe.fromCallable(new Callable<List<TestItem>>() {
      @Override
      public List<TestItem> call() throws Exception {
        // Runs the caller's SQL on each subscription, with the arguments already carried inside
        // the query object.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<TestItem> _result = new ArrayList<TestItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TestItem _item;
            // Each row goes through the shared lenient helper, which looks up its columns by name
            // for every row.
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

  // Blocking counterpart of getCompleteTests: the same SQL, but it runs on the calling thread and
  // returns the list directly. Room's query path rejects the main thread unless the database was
  // built to allow it.
  @Override
  public List<TestItem> getCompletePackages(final int xIsPackage) {
    final String _sql0 = "select * from TestItem where xIsPackage is ?";
    // Acquired, used and released within this one call. The finally block returns it to the pool,
    // whereas the Maybe readers hold theirs until finalization.
    final RoomSQLiteQuery _statement0 = RoomSQLiteQuery.acquire(_sql0, 1);
    int _argIndex0 = 1;
    _statement0.bindLong(_argIndex0, xIsPackage);
    // Fails fast if this blocking read runs inside a coroutine-based transaction, which Room does
    // not allow on its blocking paths.
    __db.assertNotSuspendingTransaction();
    // Runs immediately on the calling thread. The cursor is closed and the statement released in
    // the finally block even if mapping throws.
    final Cursor _cursor0 = DBUtil.query(__db, _statement0, false, null);
    try {
      // The locals ending in 0 mirror the other readers. Each still resolves the quoted column
      // name, and a missing name throws before any row is read.
      final int _cursorIndexOfItemId0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "itemId");
      final int _cursorIndexOfItemName0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "itemName");
      final int _cursorIndexOfWellnessItemId0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "wellnessItemId");
      final int _cursorIndexOfItemType0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "itemType");
      final int _cursorIndexOfXIsPackage0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "xIsPackage");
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
      // This local is named MaxAgeLimit but resolves highAgeLimit, and its value goes in the
      // high-age-limit position of the constructor. Likewise, MinAgeLimit carries lowAgeLimit.
      final int _cursorIndexOfMaxAgeLimit0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "highAgeLimit");
      final int _cursorIndexOfMinAgeLimit0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "lowAgeLimit");
      final int _cursorIndexOfCityLevelPrice0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "cityLevelPrice");
      final int _cursorIndexOfNspPrice0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "nspPrice");
      final int _cursorIndexOfMspMinPrice0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "mspMinPrice");
      final int _cursorIndexOfMspMaxPrice0 = CursorUtil.getColumnIndexOrThrow(_cursor0, "mspMaxPrice");
      // Named PriceCalculationType locally, this index reads the priceType column, and its value
      // takes the priceType constructor slot.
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
      // Sized to the matching row count. An unused package flag returns an empty list, never null.
      final List<TestItem> _result = new ArrayList<TestItem>(_cursor0.getCount());
      while(_cursor0.moveToNext()) {
        final TestItem _item;
        final String _tmpItemId;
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
        final String _tmp;
        if (_cursor0.isNull(_cursorIndexOfParameters0)) {
          _tmp = null;
        } else {
          _tmp = _cursor0.getString(_cursorIndexOfParameters0);
        }
        // The converter is reached through this explicitly here, which is the same shared field
        // the other readers use.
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
        // isSelected is read without a null test; a 0 or NULL cell gives false.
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
        // Locals here use longer names such as IsDCPTest and IsCovidAntibodyTest, but they read
        // is_dcp and covid_antibody and land in the same constructor positions as elsewhere.
        final boolean _tmpIsDCPTest;
        final int _tmp_8;
        _tmp_8 = _cursor0.getInt(_cursorIndexOfIsDcp0);
        _tmpIsDCPTest = _tmp_8 != 0;
        final int _tmpIsCovidAntibodyTest;
        _tmpIsCovidAntibodyTest = _cursor0.getInt(_cursorIndexOfCovidAntibody0);
        final int _tmpIsFixedPrice;
        _tmpIsFixedPrice = _cursor0.getInt(_cursorIndexOfIsFixedPrice0);
        final int _tmpIsMaternalTest;
        _tmpIsMaternalTest = _cursor0.getInt(_cursorIndexOfMaternalTest0);
        final boolean _tmpIsTbTest;
        // The TB flag's integer is held in _tmp_12 here. Its value is still turned into a boolean
        // with != 0.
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
        // Passes the renamed locals in the standard order. MaxAgeLimit and MinAgeLimit occupy the
        // high and low age positions.
        _item = new TestItem(_tmpItemId,_tmpItemName,_tmpWellnessItemId,_tmpItemType,_tmpXIsPackage,_tmpXHaveSupplementTests,_tmpXHaveParameters,_tmpXHaveRecommendations,_tmpXDocumentsRequired,_tmpXSupplementaryCount,_tmpSex,_tmpSexAgeAction,_tmpVettest,_tmpRadiology,_tmpTbTest,_tmpTestDateMandatory,_tmpMsp,_tmpTestCategory,_tmpIsForHc,_tmpHcChargeFactor,_tmpHcPrice,_tmpPrice,_tmpLocationId,_tmpCityCode,_tmpCityName,_tmpParameters,_tmpInstructions,_tmpRefGuideNew,_tmpSupplementaryTests,_tmpDocuments,_tmpInstantResults,_tmpLabDepartment,_tmpMaxAgeLimit,_tmpMinAgeLimit,_tmpCityLevelPrice,_tmpNspPrice,_tmpMspMinPrice,_tmpMspMaxPrice,_tmpPriceCalculationType,_tmpParametersAnalyteList,_tmpDisplayOrder,_tmpFromDays,_tmpToDays,_tmpIsSelected,_tmpSpecialHcCharge,_tmpIsDCPTest,_tmpIsCovidAntibodyTest,_tmpIsFixedPrice,_tmpIsMaternalTest,_tmpIsTbTest,_tmpSuperPanelTestCodes,_tmpTestPhleboType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the statement to the pool. Both steps run whether the
      // loop finished or threw.
      _cursor0.close();
      _statement0.release();
    }
  }


  // Second blocking reader with the same SQL as getCompletePackages. For the same argument, both
  // return the same rows, mapped identically.
  @Override
  public List<TestItem> getPackages(int isPackage) {
    final String _sql = "select * from TestItem where xIsPackage is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isPackage);
    // Same suspending-transaction guard as the other blocking readers.
    __db.assertNotSuspendingTransaction();
    // Executes synchronously. Any SQLite error surfaces as an exception to the caller after the
    // finally block has cleaned up.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups go through the shrunk cursor helper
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
      final int _cursorIndexOfSpecialHCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "special_hc_charge");
      final int _cursorIndexOfIsDCP = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dcp");
      final int _cursorIndexOfCovidAntibody = CursorUtil.getColumnIndexOrThrow(_cursor, "covid_antibody");
      final int _cursorIndexOfIsFixedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fixed_price");
      final int _cursorIndexOfMaternalTest = CursorUtil.getColumnIndexOrThrow(_cursor, "maternal_test");
      final int _cursorIndexOfIsTBTest = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tb_test");
      final int _cursorIndexOfSuperPanelTestCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "super_panel_test_codes");
      final int _cursorIndexOfTestPhleboType = CursorUtil.getColumnIndexOrThrow(_cursor, "test_phlebo_type");

      // The list is sized to the row count, so an unmatched package flag returns an empty list,
      // never null.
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
        // Each converted list column is decoded from its raw text by the same converter that bind
        // used to encode it.
        final List<ParametersItem> _tmpParameters;
        final String _tmp;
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
        // The temporaries in this method carry higher suffixes such as _tmp_20, but each still
        // holds the raw column text passed to the matching converter.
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
        // The isSelected integer lives in _tmp_25 here. Any non-zero value becomes true.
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
        // is_dcp is read with getInt and compared with 0, so a stored 1 becomes true. There is no
        // null test because bind always writes 1 or 0.
        _tmp_27 = _cursor.getInt(_cursorIndexOfIsDCP);
        _tmpIsDCP = _tmp_27 != 0;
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

        final String _tmpTestPhleboType;
        if (_cursor.isNull(_cursorIndexOfTestPhleboType)) {
          _tmpTestPhleboType = null;
        } else {
          _tmpTestPhleboType = _cursor.getString(_cursorIndexOfTestPhleboType);
        }
        // The constructor call is split over three lines but keeps the standard 52-argument order.
        _item = new TestItem(_tmpItemId, _tmpItemName, _tmpWellnessItemId, _tmpItemType, _tmpXIsPackage, _tmpXHaveSupplementTests, _tmpXHaveParameters,
                _tmpXHaveRecommendations, _tmpXDocumentsRequired, _tmpXSupplementaryCount, _tmpSex, _tmpSexAgeAction, _tmpVettest, _tmpRadiology, _tmpTbTest, _tmpTestDateMandatory, _tmpMsp, _tmpTestCategory, _tmpIsForHc, _tmpHcChargeFactor, _tmpHcPrice, _tmpPrice, _tmpLocationId, _tmpCityCode, _tmpCityName, _tmpParameters, _tmpInstructions, _tmpRefGuideNew, _tmpSupplementaryTests, _tmpDocuments, _tmpInstantResults, _tmpLabDepartment, _tmpHighAgeLimit, _tmpLowAgeLimit, _tmpCityLevelPrice, _tmpNspPrice, _tmpMspMinPrice, _tmpMspMaxPrice, _tmpPriceType, _tmpParametersAnalyteList, _tmpDisplayOrder, _tmpFromDays, _tmpToDays,
                _tmpIsSelected, _tmpSpecialHcCharge, _tmpIsDCP, _tmpCovidAntibody, _tmpIsFixedPrice, _tmpMaternalTest, _tmpIsTBTest, _tmpSuperPanelTestCodes, _tmpTestPhleboType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor, then returns the statement to the pool. This happens even when a
      // converter throws part-way through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking name search with a row cap. There is no package filter, so tests and packages alike
  // can match. Callers supply any % wildcards in searchText.
  @Override
  public List<TestItem> getPackagesByItemNameAsFilter(String searchText, int limit) {
    // LIMIT takes the second placeholder. In SQLite, a negative limit means no limit and 0 returns
    // no rows, so limit 20 returns at most 20 matches, in SQLite's order.
    final String _sql = "select * from TestItem where itemName like ? limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null searchText binds NULL. LIKE NULL is never true, so the result is an empty list.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    // limit widens to long for binding, so any int is accepted.
    _statement.bindLong(_argIndex, limit);
    // Blocking-path guard, checked before the query starts.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Strict lookups. A LIMIT does not change the columns, so all 52 must be present.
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
      // The local is spelled VetTest but resolves the lower-case vettest column.
      final int _cursorIndexOfVetTest = CursorUtil.getColumnIndexOrThrow(_cursor, "vettest");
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
      // At most limit items, when limit is non-negative.
      final List<TestItem> _result = new ArrayList<TestItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestItem _item;
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        // The matched itemName is read back as stored. The LIKE pattern itself is not part of the
        // result.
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
        if (_cursor.isNull(_cursorIndexOfVetTest)) {
          _tmpVettest = null;
        } else {
          _tmpVettest = _cursor.getInt(_cursorIndexOfVetTest);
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
        // Decodes parameters exactly as the other readers do, passing null to the converter for a
        // NULL cell.
        final List<ParametersItem> _tmpParameters;
        final String _tmp;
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
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfParametersAnalyteList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfParametersAnalyteList);
        }
        _tmpParametersAnalyteList = __parameterAnalyteConverter.stringToDocumentList(_tmp_6);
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
        // isSelected uses the same != 0 conversion as every other reader.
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
        final List<SuperPanelTest> _tmpSuperPanelTestCodes;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSuperPanelTestCodes)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSuperPanelTestCodes);
        }
        _tmpSuperPanelTestCodes = __superPanelTestConverter.stringToDocumentList(_tmp_10);
        final String _tmpTestPhleboType;
        if (_cursor.isNull(_cursorIndexOfTestPhleboType)) {
          _tmpTestPhleboType = null;
        } else {
          _tmpTestPhleboType = _cursor.getString(_cursorIndexOfTestPhleboType);
        }
        // Builds each match with the standard constructor order.
        _item = new TestItem(_tmpItemId,_tmpItemName,_tmpWellnessItemId,_tmpItemType,_tmpXIsPackage,_tmpXHaveSupplementTests,_tmpXHaveParameters,_tmpXHaveRecommendations,_tmpXDocumentsRequired,_tmpXSupplementaryCount,_tmpSex,_tmpSexAgeAction,_tmpVettest,_tmpRadiology,_tmpTbTest,_tmpTestDateMandatory,_tmpMsp,_tmpTestCategory,_tmpIsForHc,_tmpHcChargeFactor,_tmpHcPrice,_tmpPrice,_tmpLocationId,_tmpCityCode,_tmpCityName,_tmpParameters,_tmpInstructions,_tmpRefGuideNew,_tmpSupplementaryTests,_tmpDocuments,_tmpInstantResults,_tmpLabDepartment,_tmpHighAgeLimit,_tmpLowAgeLimit,_tmpCityLevelPrice,_tmpNspPrice,_tmpMspMinPrice,_tmpMspMaxPrice,_tmpPriceType,_tmpParametersAnalyteList,_tmpDisplayOrder,_tmpFromDays,_tmpToDays,_tmpIsSelected,_tmpSpecialHcCharge,_tmpIsDcp,_tmpCovidAntibody,_tmpIsFixedPrice,_tmpMaternalTest,_tmpIsTbTest,_tmpSuperPanelTestCodes,_tmpTestPhleboType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor, then releases the pooled statement, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a paging factory over the rows whose xIsPackage equals isPackage. The statement is
  // bound once here and shared by every data source the factory creates. Each source pages through
  // it with LIMIT and OFFSET and is invalidated when TestItem changes, after which the paging code
  // asks the factory for a new source.
  @Override
  public DataSource.Factory<Integer, TestItem> getTests(int isPackage) {
    // IS with the placeholder on the left is symmetric, so this selects the same rows as
    // xIsPackage is ?. Rows whose xIsPackage is NULL are never selected.
    final String _sql = "select * from TestItem where ? is xIsPackage";
    // A single bound statement serves all the sources this factory ever creates, so every page
    // query uses the isPackage value given here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isPackage);
    // create() can run many times, once per invalidation, and each call builds a new source over
    // the same bound statement.
    return new DataSource.Factory<Integer, TestItem>() {
      @Override
      public LimitOffsetDataSource<TestItem> create() {
        // false means pages are not loaded inside a transaction, and true registers the
        // invalidation observer immediately. The table list names TestItem, so any write to that
        // table, including insert and insertAll, invalidates the source.
        return new LimitOffsetDataSource<TestItem>(__db, _statement, false, true, new String[]{"TestItem"}) {
          @Override
          public List<TestItem> convertRows(Cursor cursor) {
            // Column positions are resolved again on every page, so each page costs 52 name
            // lookups plus the row reads.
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
            final int _cursorIndexOfTestPhleboType = CursorUtil.getColumnIndexOrThrow(cursor, "test_phlebo_type");
            // Sized to the page's row count, which is at most the page size the data source
            // requested.
            final List<TestItem> _result = new ArrayList<TestItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TestItem _item;
              final String _tmpItemId;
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
              // xIsPackage is read back and equals isPackage on every row, because the WHERE
              // admits no other value.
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
              // Page rows decode their list columns with the DAO's shared converters, so paged
              // items and Maybe-loaded items parse the same text identically.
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
              // isSelected is read straight from the integer. The paged item reflects whatever was
              // last stored by an insert.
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
              // Standard 52-argument constructor order for each paged row.
              _item = new TestItem(_tmpItemId,_tmpItemName,_tmpWellnessItemId,_tmpItemType,_tmpXIsPackage,_tmpXHaveSupplementTests,_tmpXHaveParameters,_tmpXHaveRecommendations,_tmpXDocumentsRequired,_tmpXSupplementaryCount,_tmpSex,_tmpSexAgeAction,_tmpVettest,_tmpRadiology,_tmpTbTest,_tmpTestDateMandatory,_tmpMsp,_tmpTestCategory,_tmpIsForHc,_tmpHcChargeFactor,_tmpHcPrice,_tmpPrice,_tmpLocationId,_tmpCityCode,_tmpCityName,_tmpParameters,_tmpInstructions,_tmpRefGuideNew,_tmpSupplementaryTests,_tmpDocuments,_tmpInstantResults,_tmpLabDepartment,_tmpHighAgeLimit,_tmpLowAgeLimit,_tmpCityLevelPrice,_tmpNspPrice,_tmpMspMinPrice,_tmpMspMaxPrice,_tmpPriceType,_tmpParametersAnalyteList,_tmpDisplayOrder,_tmpFromDays,_tmpToDays,_tmpIsSelected,_tmpSpecialHcCharge,_tmpIsDcp,_tmpCovidAntibody,_tmpIsFixedPrice,_tmpMaternalTest,_tmpIsTbTest,_tmpSuperPanelTestCodes,_tmpTestPhleboType);
              _result.add(_item);
            }
            // Returns one page's items in cursor order. The data source places them at that page's
            // offset.
            return _result;
          }
        };
      }
    };
  }

  // Paging factory over rows with a given package flag and an exact item name. The name is
  // compared with IS, so no wildcards apply, and a null itemName selects rows whose itemName is
  // NULL rather than nothing.
  @Override
  public DataSource.Factory<Integer, TestItem> getTests(int xIsPackage, String itemName) {
    // Acquired inline with two arguments. The statement lives as long as the returned factory and
    // its sources.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from TestItem where ? is xIsPackage and itemName is ?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, xIsPackage);
    _argIndex = 2;
    // null binds NULL, and NULL IS NULL is true. Unlike the LIKE searches, a null name here
    // therefore finds the unnamed rows of that package flag.
    if (itemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemName);
    }
    return new DataSource.Factory<Integer, TestItem>() {
      @Override
      public LimitOffsetDataSource<TestItem> create() {
        // Passes the table name as a single varargs argument, so invalidation works as in the
        // single-argument getTests.
        return new LimitOffsetDataSource<TestItem>(__db, _statement, false, true, "TestItem") {
          @Override
          public List<TestItem> convertRows(Cursor cursor) {
            // Strict column lookups on each page cursor.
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
            final int _cursorIndexOfTestPhleboType = CursorUtil.getColumnIndexOrThrow(cursor, "test_phlebo_type");
            // A page from this exact-name query typically holds few rows, since every item must
            // match itemName exactly.
            final List<TestItem> _result = new ArrayList<TestItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final TestItem _item;
              final String _tmpItemId;
              if (cursor.isNull(_cursorIndexOfItemId)) {
                _tmpItemId = null;
              } else {
                _tmpItemId = cursor.getString(_cursorIndexOfItemId);
              }
              // The itemName read here equals the bound argument on every row, or is null when a
              // null name was requested.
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
              // Raw text first, then the converter, as in the other paging readers.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfParameters)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfParameters);
              }
              final List<ParametersItem> _tmpParameters;
              _tmpParameters = __parameterListTypeConverter.stringToDocumentList(_tmp);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfInstructions)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfInstructions);
              }
              final List<InstructionsItem> _tmpInstructions;
              _tmpInstructions = __instructionItemConverter.stringToDocumentList(_tmp_1);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfRefGuideNew)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfRefGuideNew);
              }
              final List<RefGuideNewItem> _tmpRefGuideNew;
              _tmpRefGuideNew = __referenceGuideConverter.stringToDocumentList(_tmp_2);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfSupplementaryTests)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfSupplementaryTests);
              }
              final List<SupplementaryTestsItem> _tmpSupplementaryTests;
              _tmpSupplementaryTests = __supplementaryTestListConverter.stringToDocumentList(_tmp_3);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfDocuments)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfDocuments);
              }
              final List<DocumentsItem> _tmpDocuments;
              _tmpDocuments = __documentItemListConverter.stringToDocumentList(_tmp_4);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfInstantResults)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfInstantResults);
              }
              final List<InstantResultsItem> _tmpInstantResults;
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
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfParametersAnalyteList)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfParametersAnalyteList);
              }
              final List<ParameterAnalyte> _tmpParametersAnalyteList;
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
              // isSelected is turned into a boolean from the stored 1 or 0.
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
              final int _tmpCovidAntibody;
              _tmpCovidAntibody = cursor.getInt(_cursorIndexOfCovidAntibody);
              final int _tmpIsFixedPrice;
              _tmpIsFixedPrice = cursor.getInt(_cursorIndexOfIsFixedPrice);
              final int _tmpMaternalTest;
              _tmpMaternalTest = cursor.getInt(_cursorIndexOfMaternalTest);
              final boolean _tmpIsTbTest;
              final int _tmp_9;
              _tmp_9 = cursor.getInt(_cursorIndexOfIsTbTest);
              _tmpIsTbTest = _tmp_9 != 0;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfSuperPanelTestCodes)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfSuperPanelTestCodes);
              }
              final List<SuperPanelTest> _tmpSuperPanelTestCodes;
              _tmpSuperPanelTestCodes = __superPanelTestConverter.stringToDocumentList(_tmp_10);
              final String _tmpTestPhleboType;
              if (cursor.isNull(_cursorIndexOfTestPhleboType)) {
                _tmpTestPhleboType = null;
              } else {
                _tmpTestPhleboType = cursor.getString(_cursorIndexOfTestPhleboType);
              }
              // Standard constructor order for each paged row.
              _item = new TestItem(_tmpItemId,_tmpItemName,_tmpWellnessItemId,_tmpItemType,_tmpXIsPackage,_tmpXHaveSupplementTests,_tmpXHaveParameters,_tmpXHaveRecommendations,_tmpXDocumentsRequired,_tmpXSupplementaryCount,_tmpSex,_tmpSexAgeAction,_tmpVettest,_tmpRadiology,_tmpTbTest,_tmpTestDateMandatory,_tmpMsp,_tmpTestCategory,_tmpIsForHc,_tmpHcChargeFactor,_tmpHcPrice,_tmpPrice,_tmpLocationId,_tmpCityCode,_tmpCityName,_tmpParameters,_tmpInstructions,_tmpRefGuideNew,_tmpSupplementaryTests,_tmpDocuments,_tmpInstantResults,_tmpLabDepartment,_tmpHighAgeLimit,_tmpLowAgeLimit,_tmpCityLevelPrice,_tmpNspPrice,_tmpMspMinPrice,_tmpMspMaxPrice,_tmpPriceType,_tmpParametersAnalyteList,_tmpDisplayOrder,_tmpFromDays,_tmpToDays,_tmpIsSelected,_tmpSpecialHcCharge,_tmpIsDcp,_tmpCovidAntibody,_tmpIsFixedPrice,_tmpMaternalTest,_tmpIsTbTest,_tmpSuperPanelTestCodes,_tmpTestPhleboType);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Paging factory over a caller-built query. Rows go through the lenient helper, so the query may
  // select any subset of columns, and invalidation still keys on the TestItem table.
  @Override
  public DataSource.Factory<Integer, TestItem> getTestsFilter(SimpleSQLiteQuery query) {
    // The caller's query object is shared by every source this factory creates, so its arguments
    // stay the same across invalidations.
    final SupportSQLiteQuery _internalQuery = query;
    return new DataSource.Factory<Integer, TestItem>() {
      @Override
      public LimitOffsetDataSource<TestItem> create() {
        // Same flags as the other paging factories: no transaction for page loads, immediate
        // observer registration, and TestItem as the watched table.
        return new LimitOffsetDataSource<TestItem>(__db,_internalQuery, false, true, "TestItem") {
          @Override
          public List<TestItem> convertRows(Cursor cursor) {
            final List<TestItem> _result = new ArrayList<TestItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TestItem _item;
              // Lenient mapping per row. A projection missing a list column gives a null list
              // without calling its converter.
              _item = __entityCursorConverter_comPeldevexPhleboNetworkResponseTestsTestItem(cursor);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

    // Writes a list of items in one transaction on the calling thread and returns their row ids in
    // input order. An empty list commits nothing and returns an empty list.
    @Override
    public List<Long> insertAll(final List<TestItem> testItem) {
        // Rejects use from inside a suspending transaction, as the blocking readers do.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnIdsList binds and executes the shared INSERT OR REPLACE once per
            // item. If any item throws, setTransactionSuccessful is skipped and the whole batch
            // rolls back, so either all items are written or none are.
            final List<Long> _result = __insertionAdapterOfTestItem.insertAndReturnIdsList(testItem);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Always ends the transaction, whether the batch committed or is being rolled back.
            __db.endTransaction();
        }
    }

    // Paging factory filtering by package flag, sex and a name pattern. isPackage fills slot 1,
    // isSex slot 2 and name slot 3, even though name comes before isSex in the parameter list.
    @Override
    public DataSource.Factory<Integer, TestItem> getTestsFiltersPage(int  isPackage,
            final String name, final int isSex) {
        // AND binds before OR, so this reads as (xIsPackage is ? and sexAgeAction is 1) or
        // (sexAgeAction is 0 and sex is ?) or (sex is 0 and itemName like ?). The name pattern
        // restricts only the third group. With isPackage 1, isSex 1 and name '%abc%', a row with
        // sexAgeAction 0 and sex 1 is returned whatever its name or package flag.
        final String _sql = "select * from TestItem where xIsPackage is ? and sexAgeAction is 1 or sexAgeAction is 0 and sex is ? or sex is 0 and itemName like ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // The package flag is bound first and constrains only the first group.
        _statement.bindLong(_argIndex, isPackage);
        _argIndex = 2;
        _statement.bindLong(_argIndex, isSex);
        _argIndex = 3;
        // A null name binds NULL, which empties only the third group. The first two groups still
        // return rows.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return new DataSource.Factory<Integer, TestItem>() {
            @Override
            public LimitOffsetDataSource<TestItem> create() {
                // Same source wiring as the other paging factories: a shared statement, with
                // invalidation on TestItem.
                return new LimitOffsetDataSource<TestItem>(__db, _statement, false, true, "TestItem") {
                    @Override
                    public List<TestItem> convertRows(Cursor cursor) {
                        // Strict lookups per page. The local for test_phlebo_type is named
                        // PhleboType here.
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
                        // Sized to the page. Rows may come from any of the three OR groups.
                        final List<TestItem> _result = new ArrayList<TestItem>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            // Each field is read in the same order as the constructor's
                            // parameters, from itemId through test_phlebo_type.
                            final String _tmpItemId;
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
                            // sex comes back as stored. A row admitted through the third group has
                            // sex 0 here, whatever isSex was.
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
                            // This reader names its raw-text temporaries after the columns, such
                            // as _tmpParametersString. The flow is unchanged: fetch the text or
                            // null, then let the converter build the list.
                            final String _tmpParametersString;
                            if (cursor.isNull(_cursorIndexOfParameters)) {
                                _tmpParametersString = null;
                            } else {
                                _tmpParametersString = cursor.getString(_cursorIndexOfParameters);
                            }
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
                            final boolean _tmpIsSelected;
                            // Here _tmp holds the isSelected integer rather than list text. Any
                            // non-zero value becomes true.
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIsSelected = _tmp != 0;
                            final Float _tmpSpecialHcCharge;
                            if (cursor.isNull(_cursorIndexOfSpecialHcCharge)) {
                                _tmpSpecialHcCharge = null;
                            } else {
                                _tmpSpecialHcCharge = cursor.getFloat(_cursorIndexOfSpecialHcCharge);
                            }
                            // The DCP and TB flags use _tmp_1 and _tmp_2 as their integer holders.
                            // Each becomes true for any non-zero value.
                            final boolean _tmp_dcp;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfIsDcp);
                            _tmp_dcp = _tmp_1 != 0;
                            final int _tmpCovid_antibody;
                            _tmpCovid_antibody = cursor.getInt(_cursorIndexOfCovidAntibody);
                            final int _tmpIs_fixed_price;
                            _tmpIs_fixed_price = cursor.getInt(_cursorIndexOfIsFixedPrice);
                            final int _tmpMaternal_test;
                            _tmpMaternal_test = cursor.getInt(_cursorIndexOfMaternalTest);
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
                            // The super panel codes are decoded by the shared converter and passed
                            // as the 51st argument below.
                            final List<SuperPanelTest> _tmpSuper_panel_test_codes = __superPanelTestConverter.stringToDocumentList(_tmpSuper_panel_test_codesString);
                            final String _tmpTest_phlebo_type;
                            if (cursor.isNull(_cursorIndexOfPhleboType)) {
                                _tmpTest_phlebo_type = null;
                            } else {
                                _tmpTest_phlebo_type = cursor.getString(_cursorIndexOfPhleboType);
                            }
                            // Builds each paged item with the standard 52-argument order.
                            final TestItem _item = new TestItem(_tmpItemId,_tmpItemName,_tmpWellnessItemId,_tmpItemType,_tmpXIsPackage,_tmpXHaveSupplementTests,_tmpXHaveParameters,_tmpXHaveRecommendations,_tmpXDocumentsRequired,_tmpXSupplementaryCount,_tmpSex,_tmpSexAgeAction,_tmpVettest,_tmpRadiology,_tmpTbTest,_tmpTestDateMandatory,_tmpMsp,_tmpTestCategory,_tmpIsForHc,_tmpHcChargeFactor,_tmpHcPrice,_tmpPrice,_tmpLocationId,_tmpCityCode,_tmpCityName,_tmpParameters,_tmpInstructions,_tmpRefGuideNew,_tmpSupplementaryTests,_tmpDocuments,_tmpInstantResults,_tmpLabDepartment,_tmpHighAgeLimit,_tmpLowAgeLimit,_tmpCityLevelPrice,_tmpNspPrice,_tmpMspMinPrice,_tmpMspMaxPrice,_tmpPriceType,_tmpParametersAnalyteList,_tmpDisplayOrder,_tmpFromDays,_tmpToDays,_tmpIsSelected,_tmpSpecialHcCharge,_tmp_dcp,_tmpCovid_antibody,_tmpIs_fixed_price,_tmpMaternal_test,_tmp_tb_test,_tmpSuper_panel_test_codes,_tmpTest_phlebo_type);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

  // Builds a TestItem from the current cursor row; columns missing from the cursor
  // yield null (or false / 0 for primitive fields).
  private TestItem __entityCursorConverter_comPeldevexPhleboNetworkResponseTestsTestItem(
      final Cursor cursor) {
    // The helper resolves each column with getColumnIndex for every row it builds, so callers
    // mapping many rows repeat 52 name lookups per row. A lookup result of -1 is what routes a
    // missing column to its default.
    final int _cursorIndexOfItemId = cursor.getColumnIndex("itemId");
    final String _tmpItemId;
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
    // msp follows the same rule as the other nullable numbers: it is null when the column is
    // missing or the cell is NULL, and a narrowed float otherwise.
    final int _cursorIndexOfMsp = cursor.getColumnIndex("msp");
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
    final int _cursorIndexOfParameters = cursor.getColumnIndex("parameters");
    final List<ParametersItem> _tmpParameters;
    // List columns handle the two cases differently. A missing column gives null without calling
    // the converter, while a present NULL column still calls the converter with null, which may
    // return a list instead.
    if (_cursorIndexOfParameters == -1) {
      _tmpParameters = null;
    } else {
      final String _tmp;
      _tmp = cursor.isNull(_cursorIndexOfParameters) ? null : cursor.getString(_cursorIndexOfParameters);
      _tmpParameters = __parameterListTypeConverter.stringToDocumentList(_tmp);
    }
    final int _cursorIndexOfInstructions = cursor.getColumnIndex("instructions");
    final List<InstructionsItem> _tmpInstructions;
    if (_cursorIndexOfInstructions == -1) {
      _tmpInstructions = null;
    } else {
      final String _tmp_1;
      _tmp_1 = cursor.isNull(_cursorIndexOfInstructions) ? null : cursor.getString(_cursorIndexOfInstructions);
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
    // labDepartment returns to the simple nullable pattern: a missing column or a NULL cell both
    // give null.
    final int _cursorIndexOfLabDepartment = cursor.getColumnIndex("labDepartment");
    final String _tmpLabDepartment;
    if (_cursorIndexOfLabDepartment == -1 || cursor.isNull(_cursorIndexOfLabDepartment)) {
      _tmpLabDepartment = null;
    } else {
      _tmpLabDepartment = cursor.getString(_cursorIndexOfLabDepartment);
    }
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
    // parametersAnalyteList has the same split as the other lists: skip the converter when the
    // column is missing, and call it with null when the cell is NULL.
    final int _cursorIndexOfParametersAnalyteList = cursor.getColumnIndex("parametersAnalyteList");
    final List<ParameterAnalyte> _tmpParametersAnalyteList;
    if (_cursorIndexOfParametersAnalyteList == -1) {
      _tmpParametersAnalyteList = null;
    } else {
      final String _tmp_6;
      _tmp_6 = cursor.isNull(_cursorIndexOfParametersAnalyteList) ? null : cursor.getString(_cursorIndexOfParametersAnalyteList);
      _tmpParametersAnalyteList = __parameterAnalyteConverter.stringToDocumentList(_tmp_6);
    }
    final int _cursorIndexOfDisplayOrder = cursor.getColumnIndex("displayOrder");
    final String _tmpDisplayOrder;
    if (_cursorIndexOfDisplayOrder == -1 || cursor.isNull(_cursorIndexOfDisplayOrder)) {
      _tmpDisplayOrder = null;
    } else {
      _tmpDisplayOrder = cursor.getString(_cursorIndexOfDisplayOrder);
    }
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
    // For isSelected, a present NULL cell is not tested for. getInt returns 0 for it, so the flag
    // is false, the same as when the column is missing.
    if (_cursorIndexOfIsSelected == -1) {
      _tmpIsSelected = false;
    } else {
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfIsSelected);
      _tmpIsSelected = _tmp_7 != 0;
    }
    final int _cursorIndexOfSpecialHcCharge = cursor.getColumnIndex("special_hc_charge");
    final Float _tmpSpecialHcCharge;
    if (_cursorIndexOfSpecialHcCharge == -1 || cursor.isNull(_cursorIndexOfSpecialHcCharge)) {
      _tmpSpecialHcCharge = null;
    } else {
      _tmpSpecialHcCharge = cursor.getFloat(_cursorIndexOfSpecialHcCharge);
    }
    // is_dcp defaults to false when missing. When present, it uses the usual != 0 conversion.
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
    final int _tmpCovidAntibody;
    // Primitive ints default to 0 when the column is missing, and a present NULL cell likewise
    // reads as 0 through getInt.
    if (_cursorIndexOfCovidAntibody == -1) {
      _tmpCovidAntibody = 0;
    } else {
      _tmpCovidAntibody = cursor.getInt(_cursorIndexOfCovidAntibody);
    }
    final int _cursorIndexOfIsFixedPrice = cursor.getColumnIndex("is_fixed_price");
    final int _tmpIsFixedPrice;
    if (_cursorIndexOfIsFixedPrice == -1) {
      _tmpIsFixedPrice = 0;
    } else {
      _tmpIsFixedPrice = cursor.getInt(_cursorIndexOfIsFixedPrice);
    }
    final int _cursorIndexOfMaternalTest = cursor.getColumnIndex("maternal_test");
    final int _tmpMaternalTest;
    if (_cursorIndexOfMaternalTest == -1) {
      _tmpMaternalTest = 0;
    } else {
      _tmpMaternalTest = cursor.getInt(_cursorIndexOfMaternalTest);
    }
    // is_tb_test defaults to false when missing. This is independent of tbTest above, which would
    // be null in that case.
    final int _cursorIndexOfIsTbTest = cursor.getColumnIndex("is_tb_test");
    final boolean _tmpIsTbTest;
    if (_cursorIndexOfIsTbTest == -1) {
      _tmpIsTbTest = false;
    } else {
      final int _tmp_9;
      _tmp_9 = cursor.getInt(_cursorIndexOfIsTbTest);
      _tmpIsTbTest = _tmp_9 != 0;
    }
    // The super panel codes follow the list rule: null when the column is missing, and the
    // converter's choice when the cell is NULL.
    final int _cursorIndexOfSuperPanelTestCodes = cursor.getColumnIndex("super_panel_test_codes");
    final List<SuperPanelTest> _tmpSuperPanelTestCodes;
    if (_cursorIndexOfSuperPanelTestCodes == -1) {
      _tmpSuperPanelTestCodes = null;
    } else {
      final String _tmp_10;
      _tmp_10 = cursor.isNull(_cursorIndexOfSuperPanelTestCodes) ? null : cursor.getString(_cursorIndexOfSuperPanelTestCodes);
      _tmpSuperPanelTestCodes = __superPanelTestConverter.stringToDocumentList(_tmp_10);
    }
    // test_phlebo_type is null when missing or NULL, like the other strings.
    final int _cursorIndexOfTestPhleboType = cursor.getColumnIndex("test_phlebo_type");
    final String _tmpTestPhleboType;
    if (_cursorIndexOfTestPhleboType == -1 || cursor.isNull(_cursorIndexOfTestPhleboType)) {
      _tmpTestPhleboType = null;
    } else {
      _tmpTestPhleboType = cursor.getString(_cursorIndexOfTestPhleboType);
    }

    // Builds the TestItem with the same 52-argument order as the strict readers. A row read here
    // and the same row read by getCompleteTests therefore agree field for field whenever all
    // columns are present.
    return new TestItem(_tmpItemId, _tmpItemName, _tmpWellnessItemId, _tmpItemType, _tmpXIsPackage, _tmpXHaveSupplementTests, _tmpXHaveParameters, _tmpXHaveRecommendations, _tmpXDocumentsRequired, _tmpXSupplementaryCount, _tmpSex, _tmpSexAgeAction, _tmpVettest, _tmpRadiology, _tmpTbTest, _tmpTestDateMandatory, _tmpMsp, _tmpTestCategory, _tmpIsForHc, _tmpHcChargeFactor, _tmpHcPrice, _tmpPrice, _tmpLocationId, _tmpCityCode, _tmpCityName, _tmpParameters, _tmpInstructions, _tmpRefGuideNew, _tmpSupplementaryTests, _tmpDocuments, _tmpInstantResults, _tmpLabDepartment, _tmpHighAgeLimit, _tmpLowAgeLimit, _tmpCityLevelPrice, _tmpNspPrice, _tmpMspMinPrice, _tmpMspMaxPrice, _tmpPriceType, _tmpParametersAnalyteList, _tmpDisplayOrder, _tmpFromDays, _tmpToDays, _tmpIsSelected, _tmpSpecialHcCharge, _tmpIsDcp, _tmpCovidAntibody, _tmpIsFixedPrice, _tmpMaternalTest, _tmpIsTbTest, _tmpSuperPanelTestCodes, _tmpTestPhleboType);
  }

  // Returns an empty list, so no converter instances need to be supplied when the database is
  // built. The eight converters this class uses are created in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
