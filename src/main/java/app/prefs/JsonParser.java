/*
 * Parses the config API response: three scalar settings go to the shared PreferenceStore, every
 * key/label pair under a fixed list of enum nodes becomes a ConfigEntity, and the occupation list
 * is stored in the app database. parseEnumList flattens one JSON object node into entities tagged
 * with that node's name; parseConfigResponse calls it once per node and concatenates the results
 * in a fixed order. Any error ends parsing without throwing: the entities gathered before the
 * failure are returned and the later steps are skipped.
 */
package app.prefs;

import com.peldevex.phlebo.PhleboApplication;
import com.peldevex.phlebo.database.ConfigEntity;
import com.peldevex.phlebo.database.OccupationData;
import com.peldevex.phlebo.database.PhleboDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {
   public static final ArrayList<ConfigEntity> parseConfigResponse(String response) {
      ArrayList configList = new ArrayList();

      try {
         String occupation_data = "occupation_data";
         JSONObject data = (new JSONObject(response)).getJSONObject("data");
         // getBoolean and getString throw JSONException when a key is missing, which jumps to the
         // catch and skips everything after it, including all enum lists.
         boolean maskingEnabled = data.getBoolean("phone_number_masking_enabled");
         // Each preference write re-checks the shared instance and creates it if absent, with the
         // same effect as PreferenceStore.getInstance.
         PreferenceStore maskingStore = PreferenceStore.instance;
         if (maskingStore == null) {
            maskingStore = new PreferenceStore(null);
         }
         PreferenceStore.instance = maskingStore;
         maskingStore.putBoolean("phone_number_masking_enabled", maskingEnabled);
         String wellnessUrl = data.getString("wellness_sample_report");
         PreferenceStore wellnessStore = PreferenceStore.instance;
         if (wellnessStore == null) {
            wellnessStore = new PreferenceStore(null);
         }
         PreferenceStore.instance = wellnessStore;
         wellnessStore.putString("wellnessUrl", wellnessUrl);
         JSONObject enums = data.getJSONObject("enums");
         String discount = data.getString("radiology_discount");
         PreferenceStore discountStore = PreferenceStore.instance;
         if (discountStore == null) {
            discountStore = new PreferenceStore(null);
         }
         PreferenceStore.instance = discountStore;
         discountStore.putString("radiologyDiscount", discount);
         // Each node must exist and be a JSON object, or the JSONException ends parsing with only
         // the nodes added so far.
         configList.addAll(parseEnumList(enums, "lab_type"));
         configList.addAll(parseEnumList(enums, "discount_group_types"));
         configList.addAll(parseEnumList(enums, "discount_group_modules"));
         configList.addAll(parseEnumList(enums, "test_type"));
         configList.addAll(parseEnumList(enums, "test_fixed_price"));
         configList.addAll(parseEnumList(enums, "doctor_type"));
         configList.addAll(parseEnumList(enums, "batch_status"));
         configList.addAll(parseEnumList(enums, "species_type"));
         configList.addAll(parseEnumList(enums, "gender"));
         configList.addAll(parseEnumList(enums, "patient_type"));
         configList.addAll(parseEnumList(enums, "otp_status"));
         configList.addAll(parseEnumList(enums, "otp_source"));
         configList.addAll(parseEnumList(enums, "order_status"));
         configList.addAll(parseEnumList(enums, "task_status"));
         configList.addAll(parseEnumList(enums, "payment_status"));
         configList.addAll(parseEnumList(enums, "payment_method"));
         configList.addAll(parseEnumList(enums, "task_creation_type"));
         configList.addAll(parseEnumList(enums, "task_type"));
         configList.addAll(parseEnumList(enums, "relation_type"));
         configList.addAll(parseEnumList(enums, "source"));
         configList.addAll(parseEnumList(enums, "leave_status"));
         configList.addAll(parseEnumList(enums, "slot_type"));
         configList.addAll(parseEnumList(enums, "slot_status"));
         configList.addAll(parseEnumList(enums, "discountTypes"));
         configList.addAll(parseEnumList(enums, "cancelled_reasons"));
         configList.addAll(parseEnumList(enums, "salutation"));
         String data_node_key = "rsr_order_reasons";
         // These two node keys sit directly under data, not under enums.
         configList.addAll(parseEnumList(data, data_node_key));
         configList.addAll(parseEnumList(data, "lpl_emp_disc_relation_type"));
         String sizeMessage = "configList size:::::::::: " + configList.size();
         String occupationData = data.getString(occupation_data);
         // The anonymous TypeToken subclass keeps the generic list type at runtime so Gson builds
         // OccupationData elements instead of maps.
         Type listType = (new TypeToken<List<? extends OccupationData>>() {}).getType();
         List listOfOccupationData = (List) (new Gson()).fromJson(occupationData, listType);
         if (listOfOccupationData != null) {
            PhleboDatabase.Companion databaseCompanion = PhleboDatabase.Companion;
            // All entities are already collected by now, so a failure in this insert still returns
            // the complete list.
            List listOfData = databaseCompanion.getInstance(PhleboApplication.getAppContext()).occupationDao().insertAll(listOfOccupationData);
            String message = "listOfOccupationData size:::::::::: " + listOfData.size();
         }
      } catch (Exception e) {
         // The caller gets no exception here, only the list built up to the failing step.
         String message = "Exception :::::::::: " + e;
      }

      return configList;
   }

   /**
    * For node {"1":"A","2":"B"} under key source this yields entities (source, 1, A) and (source,
    * 2, B) in the order keys() returns; a missing node throws JSONException to the caller.
    */
   public static final ArrayList<ConfigEntity> parseEnumList(JSONObject payload, String nodeKey) throws JSONException {
      ArrayList<ConfigEntity> list = new ArrayList<>();
      JSONObject labJson = payload.getJSONObject(nodeKey);
      Iterator jsonIterator = labJson.keys();

      while (jsonIterator.hasNext()) {
         String key = (String) jsonIterator.next();
         String configLabel = labJson.getString(key);
         list.add(new ConfigEntity(nodeKey, key, configLabel));
      }

      return list;
   }
}
