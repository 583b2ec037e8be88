/*
 * Static helpers, each of which folds a repeated call sequence into one call. They cover string
 * and StringBuilder concatenation, Retrofit and OkHttp building, Parcel and SQLite statement
 * writes, and view lookups that follow a null check. Many take a string only as the message for an
 * Intrinsics null check, which throws with that text when the checked value is null. Helpers that
 * take a StringBuilder append to the caller's builder and return its whole text, so anything it
 * held before is included.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.network.NetworkService;
import com.peldevex.phlebo.ui.activities.PaymentMethodActivity;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

import app.network.error.RxCallAdapterFactory;
import app.ui.listeners.NewPickUpFragment;

import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;

import retrofit2.Retrofit;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteStatement;

public class AppTextUtils {
    /**
     * cap only sizes the initial buffer and does not limit the length, so (4, "ab", 123) gives
     * "ab123". A negative cap throws NegativeArraySizeException.
     */
    public static String buildCapacityString(int cap, String str, int num) {
        return new StringBuilder(cap).append(str).append(num).toString();
    }

    /**
     * Integer arithmetic truncates after the division, so (7, 3, 2, 1) gives 21 / 2 + 1 = 11. A c
     * of 0 throws ArithmeticException, and a * b can overflow before the division.
     */
    public static int scaleWithOffset(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    public static String concatStringIntStringInt(String keyPrefix, int value, String key, int tabIndex) {
        return keyPrefix + value + key + tabIndex;
    }

    /**
     * Returns (a - b) * c + d. For example, (5, 1, 0.5, 2) gives 4 * 0.5 + 2 = 4.
     */
    public static float lerp(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static String concatLong(String str, long value) {
        return str + value;
    }

    /**
     * The ints are appended as decimal text. The builder is returned still open, so callers can
     * keep appending.
     */
    public static StringBuilder newBuilderFromFive(String p1, int p2, String p3, int p4, String p5) {
        return new StringBuilder().append(p1).append(p2).append(p3).append(p4).append(p5);
    }

    public static String buildCapacityString5(int cap, String str1, int num1, String str2, int num2) {
        return new StringBuilder(cap).append(str1).append(num1).append(str2).append(num2).toString();
    }

    public static String concatStringIntString(String str1, int num, String str2) {
        return str1 + num + str2;
    }

    /**
     * Each TableInfo is appended through its toString.
     */
    public static String concatWithD(String str1, TableInfo d1, String str2, TableInfo d2) {
        return str1 + d1 + str2 + d2;
    }

    /**
     * defaultValue is only the message of the null check, not a fallback. A null from get throws
     * instead of returning a default, and the unboxing happens only after that check.
     */
    public static boolean getBooleanValue(kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.BooleanFlagField holder, int key, String defaultValue) {
        Boolean value = holder.get(key);
        Intrinsics.checkNotNullExpressionValue(value, defaultValue);
        return value;
    }

    /**
     * baseUrl throws IllegalArgumentException for a URL it cannot parse.
     */
    public static Retrofit.Builder createRetrofitBuilder(String url) {
        return new Retrofit.Builder().baseUrl(url);
    }

    public static Retrofit.Builder newRetrofitBuilder(String url) {
        return createRetrofitBuilder(url);
    }

    /**
     * The same as buildService: the Rx call adapter factory is added before building.
     */
    public static Object createService(Retrofit.Builder a, Class b) {
        return buildService(a, b);
    }

    /**
     * This mutates the passed builder, so each call adds one more RxCallAdapterFactory and reusing
     * a builder stacks them. create returns a proxy for interface b, and a b that is not an
     * interface throws IllegalArgumentException.
     */
    public static Object buildService(Retrofit.Builder a, Class b) {
        return a.addCallAdapterFactory(new RxCallAdapterFactory())
                .build()
                .create(b);
    }

    public static StringBuilder concatWithM(String str, TypeConstructorMarker val, String other) {
        return new StringBuilder().append(str).append(val).append(other);
    }

    /**
     * String.valueOf turns a null str into "null", so (null, 2) gives 4 + 2 = 6.
     */
    public static int lengthPlusInt(String str, int num) {
        return String.valueOf(str).length() + num;
    }

    /**
     * Only the first length arguments reach the format. A larger length pads with nulls, which
     * print as "null", and a negative length throws. For example, (["a"], 1, "%s-%s") throws
     * MissingFormatArgumentException because the second specifier has no argument.
     */
    public static void formatIntoView(Object[] args, int length, String format, String key, TextView textView) {
        Object[] objs = Arrays.copyOf(args, length);
        String text = String.format(format, objs);
        Intrinsics.checkNotNullExpressionValue(text, key);
        textView.setText(text);
    }

    /**
     * A null Editable becomes the text "null", which is not empty. The result is therefore true
     * only for text that is present and empty.
     */
    public static boolean isTextEmpty(TextInputEditText editText, String tag) {
        Intrinsics.checkNotNullExpressionValue(editText, tag);
        String text = String.valueOf(editText.getText());
        return TextUtils.isEmpty(text);
    }

    /**
     * A null Editable comes back as the four-character string "null".
     */
    public static String getTextValue(TextInputEditText editText, String tag) {
        Intrinsics.checkNotNullExpressionValue(editText, tag);
        return String.valueOf(editText.getText());
    }

    public static String getTrimmedTextValue(TextInputEditText editText, String tag) {
        Intrinsics.checkNotNullExpressionValue(editText, tag);
        // Kotlin's trim removes leading and trailing characters that count as whitespace, and it
        // also turns a null text into "null".
        return StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString();
    }

    public static String concatObject(String str, Object obj) {
        return str + obj;
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static StringBuilder concatTwo(String p1, String p2) {
        return new StringBuilder().append(p1).append(p2);
    }


    /**
     * The view returned is the one cached for id, not textView. textView only has its visibility
     * set first.
     */
    public static View findTaskSummaryView(TextView textView, String key, int visibility, TaskSummaryDetailsActivity activity, int id) {
        Intrinsics.checkNotNullExpressionValue(textView, key);
        textView.setVisibility(visibility);
        return activity.findViewCached(id);
    }

    public static View findPaymentMethodView(TextView textView, String key, int visibility, PaymentMethodActivity activity, int id) {
        Intrinsics.checkNotNullExpressionValue(textView, key);
        textView.setVisibility(visibility);
        return activity.findViewCached(id);
    }

    public static StringBuilder concatThree(String p1, String p2, String p3) {
        return new StringBuilder().append(p1).append(p2).append(p3);
    }

    public static String concatFiveParts(String p1, int p2, String p3, int p4, String p5) {
        return p1 + p2 + p3 + p4 + p5;
    }

    public static String concatFragment(String str, Fragment fragment, String keyPrefix) {
        return str + fragment + keyPrefix;
    }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static String concatInt(String str1, int num) {
        return str1 + num;
    }

    public static String concatWithCapacity(int cap, String str1, String str2, String str3) {
        return new StringBuilder(cap).append(str1).append(str2).append(str3).toString();
    }

    /**
     * globalIdFieldId is used as a string resource id. An id with no such resource throws
     * Resources.NotFoundException.
     */
    public static String getViewString(View view, String fname, int globalIdFieldId) {
        Intrinsics.checkNotNullExpressionValue(view, fname);
        return view.getContext().getString(globalIdFieldId);
    }

    public static StringBuilder newBuilderFromString(String globalIdField) {
        return new StringBuilder().append(globalIdField);
    }

    /**
     * The list is appended through its toString. The returned text includes whatever the builder
     * held before this call.
     */
    public static String appendListAndString(StringBuilder globalIdFieldFields, List nameRange, String fileGlobalFileDescriptor) {
        globalIdFieldFields.append(nameRange).append(fileGlobalFileDescriptor);
        return globalIdFieldFields.toString();
    }

    /**
     * Fields set in b override the ones from a, and repeated fields are concatenated. buildPartial
     * skips the required-field check that build would make.
     */
    public static Type mergeProtoDescriptors(Type a, Type b) {
        Type.Builder builder = Type.newBuilder(a);
        builder.mergeFrom(b);
        return builder.buildPartial();
    }

    /**
     * The timeout and the interceptor go onto builder, but the client is built from finalBuilder.
     * They apply only when both arguments are the same builder, and each call adds one more
     * interceptor.
     */
    public static OkHttpClient buildOkHttpClient(OkHttpClient.Builder builder, long timeout, TimeUnit unit, OkHttpClient.Builder finalBuilder) {
        builder.writeTimeout(timeout, unit);
        builder.addInterceptor(new NetworkService.SignedTokenInterceptor());
        return new OkHttpClient(finalBuilder);
    }

    public static String appendIntAndString(StringBuilder globalIdFieldFields, int numberAdjusters, String level) {
        globalIdFieldFields.append(numberAdjusters).append(level);
        return globalIdFieldFields.toString();
    }

    public static View findPickUpView(TextView textView, String key, int visibility, PickUpDetailsActivity pickUpDetailsActivity, int id) {
        Intrinsics.checkNotNullExpressionValue(textView, key);
        textView.setVisibility(visibility);
        return pickUpDetailsActivity.findViewCached(id);
    }

    /**
     * The char is appended as one character, not as its numeric code.
     */
    public static StringBuilder newBuilderFromChar(char globalIdField) {
        return new StringBuilder().append(globalIdField);
    }

    /**
     * clickable changes only textView. The returned view is the one the fragment has cached for
     * id.
     */
    public static View setClickableAndGetView(TextInputEditText textView, String key, boolean clickable, NewPickUpFragment fragment, int id) {
        Intrinsics.checkNotNullExpressionValue(textView, key);
        textView.setClickable(clickable);
        return fragment.findCachedView(id);
    }

    /**
     * getChildCount counts the child views currently attached, not the adapter's items.
     */
    public static String appendRecyclerCount(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.getChildCount());
        return builder.toString();
    }

    public static View setEnabledAndGetView(TextInputEditText textView, String key, boolean enabled, NewPickUpFragment fragment, int id) {
        Intrinsics.checkNotNullExpressionValue(textView, key);
        textView.setEnabled(enabled);
        return fragment.findCachedView(id);
    }

    /**
     * Writes the field number, then 1 or 0 as an int. A null value throws on unboxing after the
     * field number is already written.
     */
    public static void writeBooleanToParcel(Parcel parcel, int fieldNumber, Boolean value) {
        parcel.writeInt(fieldNumber);
        parcel.writeInt(value.booleanValue() ? 1 : 0);
    }

    /**
     * Each int is a 1-based bind index that is set to SQL NULL. No values are bound.
     */
    public static void writeFourInts(SupportSQLiteStatement statement, int indexVisibility, int maxOrder, int globalIdField, int fieldsField) {
        statement.bindNull(indexVisibility);
        statement.bindNull(maxOrder);
        statement.bindNull(globalIdField);
        statement.bindNull(fieldsField);
    }

    public static String concatThreeStrings(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    // The shrunk logger type (d.e.c.l.e.b, a Firebase logger by its package: not served) stands as the JDK's
    // logger; its one call logs the text at debug level. Nothing calls this method.
    public static void logConcatenated(String str1, String separator, Logger logger) {
        logger.fine(str1 + separator);
    }

    public static void writeFloatToParcel(Parcel parcel, int fieldNumber, Float value) {
        parcel.writeInt(fieldNumber);
        parcel.writeFloat(value.floatValue());
    }

    /**
     * As with the boolean and float writers, a null value throws only after fieldNumber has been
     * written.
     */
    public static void writeIntegerToParcel(Parcel parcel, int fieldNumber, Integer value) {
        parcel.writeInt(fieldNumber);
        parcel.writeInt(value.intValue());
    }

    public static String concatStrings(String str1, String str2) {
        return str1 + str2;
    }

    public static StringBuilder newBuilderWithParts(String template, int condition, String locale) {
        return new StringBuilder()
                .append(template)
                .append(condition)
                .append(locale);
    }

    public static String appendThreeStrings(StringBuilder globalIdFieldFields, String nameRange, String fileGlobalFileDescriptor, String msgFullName) {
        globalIdFieldFields.append(nameRange).append(fileGlobalFileDescriptor).append(msgFullName);
        return globalIdFieldFields.toString();
    }

    /**
     * Returns nothing, so the caller reads the result from the builder it passed in.
     */
    public static void appendFourStrings(StringBuilder dosGlobalFileDescriptors, String nameRange, String fileGlobalFileDescriptor, String fileName, String attrStringValue) {
        dosGlobalFileDescriptors.append(nameRange).append(fileGlobalFileDescriptor).append(fileName).append(attrStringValue);
    }

    /**
     * The warning holds the builder's whole text, including anything appended before this call.
     */
    public static void appendThreeAndLogWarning(StringBuilder builder, String first, String second, String third, String tag) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        Log.w(tag, builder.toString());
    }

    public static StringBuilder concatWithJ(String globalIdField, SimpleTypeMarker numberLegend, String fieldsField) {
        return new StringBuilder().append(globalIdField).append(numberLegend).append(fieldsField);
    }

    /**
     * put replaces any column already stored under key. The returned set is new and empty,
     * capacity only sizes it, and it has no link to map.
     */
    public static HashSet putAndCreateSet(HashMap map, String key, TableInfo.Column value, int capacity) {
        map.put(key, value);
        return new HashSet(capacity);
    }

    /**
     * Writes flags, then the size, and the caller writes the elements through the returned
     * iterator. A reader must follow the same order. A null list throws after flags is written.
     */
    public static Iterator writeListIterator(Parcel parcel, int flags, List list) {
        parcel.writeInt(flags);
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static String appendStringAndChar(StringBuilder globalIdFieldFields, String value, char fieldsField) {
        globalIdFieldFields.append(value).append(fieldsField);
        return globalIdFieldFields.toString();
    }

    public static String appendClassName(SimpleTypeMarker numberLegend, StringBuilder globalIdFieldFields) {
        // Appends the KClass of numberLegend's runtime class, not the value itself.
        globalIdFieldFields.append(Reflection.getOrCreateKotlinClass(numberLegend.getClass()));
        return globalIdFieldFields.toString();
    }

    public static String appendTypeName(TypeConstructorMarker numberSiblings, StringBuilder globalIdFieldFields) {
        globalIdFieldFields.append(Reflection.getOrCreateKotlinClass(numberSiblings.getClass()));
        return globalIdFieldFields.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String spaceBlock) {
        // getPositionDescription gives the parser's current position as text.
        builder.append(parser.getPositionDescription());
        builder.append(spaceBlock);
        return builder.toString();
    }

    /**
     * A null Integer is appended as "null".
     */
    public static String appendIntegerAndString(StringBuilder globalIdFieldFields, Integer numberOfThreads, String nestedBlockDescriptor) {
        globalIdFieldFields.append(numberOfThreads).append(nestedBlockDescriptor);
        return globalIdFieldFields.toString();
    }

    public static String appendTwoStrings(StringBuilder globalIdFieldFields, String globalIdField, String name) {
        globalIdFieldFields.append(globalIdField).append(name);
        return globalIdFieldFields.toString();
    }

    /**
     * parent only supplies the Context. The layout is inflated into holder and attached only when
     * hasChildren is true. When it is attached, inflate returns holder rather than the new view.
     */
    public static View inflateView(ViewGroup parent, int viewType, ViewGroup holder, boolean hasChildren, String str) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, holder, hasChildren);
        Intrinsics.checkNotNullExpressionValue(view, str);
        return view;
    }
}
