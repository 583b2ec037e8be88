/*
 * Saves and loads two kinds of rows in a local SQLite database through Room: TaskItem rows that
 * describe tasks, and UpdateTaskOfflineReq rows that hold task update requests. Writes bind each
 * object field by field into one prepared statement. Nested objects (LabDetails, SlotInfo,
 * UpdateTaskAttributes, DiscountInfo) are flattened into extra columns of the same row, and list
 * fields become single text columns through the converter fields. Reads walk a cursor and rebuild
 * those objects, creating a nested object only when at least one of its columns is non-null.
 * Writes and one-shot reads run as suspending calls through CoroutinesRoom, with every write
 * inside a transaction. getAllTasks and getOfflineTasks instead return LiveData that reruns its
 * query whenever the TaskItem table changes.
 */
package com.peldevex.phlebo.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldevex.phlebo.database.converters.ListStingConverter;
import com.peldevex.phlebo.database.converters.OrderDetailsConverter;
import com.peldevex.phlebo.database.converters.PatientItemConverter;
import com.peldevex.phlebo.database.converters.TestInfoConverter;
import com.peldevex.phlebo.network.request.order.updateorder.DiscountInfo;
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo;
import com.peldevex.phlebo.network.request.order.updateorder.UpdateTaskAttributes;
import com.peldevex.phlebo.network.response.task.TaskItem;
import com.peldevex.phlebo.network.response.task.drop.LabDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;

/**
 * Implements CreateTaskDao on top of one RoomDatabase. Every adapter, shared statement and
 * converter is created once, in the constructor or in field initialisers, and reused by all later
 * calls. Methods that take a Continuation suspend until their database work finishes. The two
 * LiveData methods return at once and run their query later, each time an observer needs fresh
 * data.
 */
@SuppressWarnings("unchecked")
public final class CreateTaskDao_Impl implements CreateTaskDao {
  /**
   * The database that every statement, query and transaction in this class runs against. The write
   * methods call beginTransaction and endTransaction on it, and the LiveData queries register with
   * its invalidation tracker, so all of them must share this one instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes one UpdateTaskOfflineReq as a single 33-column row and is used only by insertTaskReq.
   * The request's two top-level fields take the first two columns and its attributes the remaining
   * 31, including the slot and discount objects nested inside them.
   */
  private final EntityInsertionAdapter<UpdateTaskOfflineReq> __insertionAdapterOfUpdateTaskOfflineReq;

  /**
   * Writes one TaskItem as a single 49-column row and is used only by insertTaskItem. The first 34
   * columns hold the item's own fields, the next ten its LabDetails, and the last five its
   * SlotInfo.
   */
  private final EntityInsertionAdapter<TaskItem> __insertionAdapterOfTaskItem;

  /**
   * Turns the request attributes' test info into the text stored in the testInfo column, and back.
   * The insert adapter and both UpdateTaskOfflineReq readers share this instance, so text written
   * by one is parsed by the same converter on the way out.
   */
  private final TestInfoConverter __testInfoConverter = new TestInfoConverter();

  /**
   * Shared by four list fields: supplementaryTests on both stored types, plus the orderId and
   * vials lists on TaskItem. Each list is stored as one text column, and a null result from the
   * converter is stored as SQL NULL.
   */
  private final ListStingConverter __listStingConverter = new ListStingConverter();

  /**
   * Converts TaskItem order details to the orderDetails text column when inserting, and converts
   * that text back when any of the three TaskItem readers rebuilds an item.
   */
  private final OrderDetailsConverter __orderDetailsConverter = new OrderDetailsConverter();

  /**
   * Converts TaskItem patient details to the patientDetails text column and back. It is used in
   * the same places as the order details converter.
   */
  private final PatientItemConverter __patientItemConverter = new PatientItemConverter();

  /**
   * Deletes an UpdateTaskOfflineReq row by matching only its tempOrderId. No other field of the
   * passed object affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<UpdateTaskOfflineReq> __deletionAdapterOfUpdateTaskOfflineReq;

  /**
   * Deletes a TaskItem row by matching only its mTempId. Two items that differ in every other
   * field but share an mTempId are treated as the same row.
   */
  private final EntityDeletionOrUpdateAdapter<TaskItem> __deletionAdapterOfTaskItem;

  /**
   * Reusable DELETE on TaskItem keyed by mTempId, taking the key as a plain string. It backs the
   * deleteTaskItem overload that needs only the id instead of a whole TaskItem.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTaskItem;

  /**
   * Reusable UPDATE that rewrites the orderId column of one UpdateTaskOfflineReq row, found by its
   * tempOrderId. In the row layout, orderId is the attributes' orderId column (bind index 5), not
   * a top-level field.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskOrderId;

  /**
   * Reusable DELETE on UpdateTaskOfflineReq keyed by tempOrderId given as a string. It removes the
   * same rows as deleteTaskReq without needing the full request object.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineTaskReq;

  /**
   * Builds all adapters and shared statements against the given database. No SQL is executed here;
   * each statement's text is supplied through createQuery and only used when a DAO method first
   * acquires that statement.
   */
  public CreateTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the bind indexes must stay aligned one to one: column 1
    // is tempOrderId and column 33 is lplEmployeeId. Adding a field means adding a column name, a
    // placeholder and a bind call at the matching index.
    this.__insertionAdapterOfUpdateTaskOfflineReq = new EntityInsertionAdapter<UpdateTaskOfflineReq>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that conflicts with an existing one on a unique or
        // primary key constraint first deletes the old row. Inserting the same request twice
        // therefore leaves one row holding the second call's values, including any columns now
        // bound to NULL.
        return "INSERT OR REPLACE INTO `UpdateTaskOfflineReq` (`tempOrderId`,`phlebo_Id`,`phleboId`,`patientId`,`orderId`,`actualAmount`,`offline`,`orderDiscountAmount`,`orderDiscountPercentage`,`amountAfterDiscount`,`homeCollectionCharges`,`totalPayAmount`,`testInfo`,`isVipSlot`,`paidAmount`,`remarks`,`invoiceAcount`,`parentOrderId`,`supplementaryTests`,`from_time`,`to_time`,`slot_date`,`type`,`slotCharge`,`discountId`,`employeeId`,`age`,`amount`,`discountType`,`discountCode`,`discountPercentage`,`invoiceAccount`,`lplEmployeeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateTaskOfflineReq value) {
        if (value.getTempOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTempOrderId());
        }
        // The request's own phlebo id goes to the phlebo_Id column. The attributes carry a
        // separate phleboId stored in the phleboId column at index 3. getOfflineTaskRequests
        // filters on phlebo_Id only, so the attributes' value does not affect which requests it
        // returns.
        if (value.getPhleboId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhleboId());
        }
        // A null attributes object makes every one of the 31 attribute columns NULL, which the
        // readers turn back into null attributes. A non-null attributes object is written field by
        // field even when all its fields are null.
        final UpdateTaskAttributes _tmpAttributes = value.getAttributes();
        if (_tmpAttributes != null) {
          if (_tmpAttributes.getPhleboId() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpAttributes.getPhleboId());
          }
          if (_tmpAttributes.getPatientId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpAttributes.getPatientId());
          }
          if (_tmpAttributes.getOrderId() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpAttributes.getOrderId());
          }
          if (_tmpAttributes.getActualAmount() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpAttributes.getActualAmount());
          }
          // The nullable Boolean is stored as a tri-state integer: null becomes NULL, true becomes
          // 1 and false becomes 0. The readers map any non-zero integer back to true, so a stored
          // 1 returns true and a stored 0 returns false.
          final Integer _tmp;
          if (_tmpAttributes.getOffline() == null) {
            _tmp = null;
          } else {
            _tmp = _tmpAttributes.getOffline() ? 1 : 0;
          }
          if (_tmp == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp);
          }
          if (_tmpAttributes.getOrderDiscountAmount() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAttributes.getOrderDiscountAmount());
          }
          // The discount percentage is the only attribute here bound with bindDouble; the readers
          // fetch it with getFloat into a Float. A value such as 12.5 comes back unchanged,
          // because it fits a float exactly.
          if (_tmpAttributes.getOrderDiscountPercentage() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindDouble(9, _tmpAttributes.getOrderDiscountPercentage());
          }
          if (_tmpAttributes.getAmountAfterDiscount() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAttributes.getAmountAfterDiscount());
          }
          if (_tmpAttributes.getHomeCollectionCharges() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAttributes.getHomeCollectionCharges());
          }
          if (_tmpAttributes.getTotalPayAmount() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAttributes.getTotalPayAmount());
          }
          // The converter's output is stored as text. When the converter returns null, the column
          // gets NULL instead of an empty string.
          final String _tmp_1 = __testInfoConverter.documentListToString(_tmpAttributes.getTestInfo());
          if (_tmp_1 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_1);
          }
          // Same tri-state encoding as the offline flag: NULL, 1 or 0 for null, true or false.
          final Integer _tmp_2;
          if (_tmpAttributes.isVipSlot() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpAttributes.isVipSlot() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmp_2);
          }
          if (_tmpAttributes.getPaidAmount() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAttributes.getPaidAmount());
          }
          if (_tmpAttributes.getRemarks() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpAttributes.getRemarks());
          }
          if (_tmpAttributes.getInvoiceAcount() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpAttributes.getInvoiceAcount());
          }
          if (_tmpAttributes.getParentOrderId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAttributes.getParentOrderId());
          }
          // Supplementary tests are stored with the shared list converter, so they use the same
          // text form as the TaskItem list columns.
          final String _tmp_3 = __listStingConverter.documentListToString(_tmpAttributes.getSupplementaryTests());
          if (_tmp_3 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_3);
          }
          // The slot fields fill indexes 20 to 24. When there is no SlotInfo, all five are NULL,
          // and the readers then leave slot info null instead of building an empty SlotInfo.
          final SlotInfo _tmpSlotInfo = _tmpAttributes.getSlotInfo();
          if (_tmpSlotInfo != null) {
            if (_tmpSlotInfo.getFromTime() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpSlotInfo.getFromTime());
            }
            if (_tmpSlotInfo.getToTime() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpSlotInfo.getToTime());
            }
            if (_tmpSlotInfo.getSlotDate() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpSlotInfo.getSlotDate());
            }
            if (_tmpSlotInfo.getType() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpSlotInfo.getType());
            }
            if (_tmpSlotInfo.getSlotCharge() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpSlotInfo.getSlotCharge());
            }
          } else {
            // The adapter's statement is reused between inserts, so binding NULL explicitly keeps
            // values left from an earlier insert out of this row's slot columns.
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
          }
          // In the discount block, discountId, age and discountType are integers bound with
          // bindLong. The readers fetch them back with getInt, so values outside the int range
          // would not survive the round trip. The other six discount fields are strings.
          final DiscountInfo _tmpDiscountInfo = _tmpAttributes.getDiscountInfo();
          if (_tmpDiscountInfo != null) {
            if (_tmpDiscountInfo.getDiscountId() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindLong(25, _tmpDiscountInfo.getDiscountId());
            }
            if (_tmpDiscountInfo.getEmployeeId() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpDiscountInfo.getEmployeeId());
            }
            if (_tmpDiscountInfo.getAge() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindLong(27, _tmpDiscountInfo.getAge());
            }
            if (_tmpDiscountInfo.getAmount() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpDiscountInfo.getAmount());
            }
            if (_tmpDiscountInfo.getDiscountType() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindLong(29, _tmpDiscountInfo.getDiscountType());
            }
            if (_tmpDiscountInfo.getDiscountCode() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpDiscountInfo.getDiscountCode());
            }
            if (_tmpDiscountInfo.getDiscountPercentage() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpDiscountInfo.getDiscountPercentage());
            }
            if (_tmpDiscountInfo.getInvoiceAccount() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpDiscountInfo.getInvoiceAccount());
            }
            if (_tmpDiscountInfo.getLplEmployeeId() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpDiscountInfo.getLplEmployeeId());
            }
          } else {
            // With no DiscountInfo, all nine discount columns are NULL, which makes the readers
            // leave discount info null.
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
          }
        } else {
          // Null attributes clear all 31 attribute columns, slot and discount ranges included. On
          // read, a row whose 31 columns are all NULL yields a request whose attributes are null.
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
      }
    };
    // The TaskItem column list must match the bind indexes exactly: 1 to 34 hold the item's own
    // fields, 35 to 44 the lab details and 45 to 49 the slot info. Any new field needs a column
    // name, a placeholder and a bind call at the same index.
    this.__insertionAdapterOfTaskItem = new EntityInsertionAdapter<TaskItem>(__db) {
      @Override
      public String createQuery() {
        // slotFromTime and slotDate are the item's own columns. from_time and slot_date belong to
        // the nested SlotInfo and are separate columns, so setting one pair never changes the
        // other. As with requests, INSERT OR REPLACE overwrites any conflicting row completely.
        return "INSERT OR REPLACE INTO `TaskItem` (`mTempId`,`isOfflineRecord`,`slotFromTime`,`slotDate`,`phleboId`,`patientId`,`paymentStatus`,`actualAmount`,`homeCollectionCharges`,`createdBy`,`orderDetails`,`taskCreationType`,`pickupId`,`slotToTime`,`createdDateTime`,`cancelReason`,`amountAfterDisc`,`V`,`modifiedBy`,`modifiedDateTime`,`id`,`taskType`,`orderId`,`status`,`patientDetails`,`isCashOnCollection`,`dropId`,`paidAmount`,`pendingAmount`,`labId`,`distanceAndDuration`,`remarks`,`vials`,`supplementaryTests`,`lab_id`,`lab_name`,`labCode`,`centerCity`,`centerState`,`lab_address`,`lab_latitude`,`lab_longitude`,`lab_pincode`,`lab_phone_number`,`from_time`,`to_time`,`slot_date`,`type`,`slotCharge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskItem value) {
        if (value.getMTempId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMTempId());
        }
        final Integer _tmp;
        // isOfflineRecord is stored as NULL, 1 or 0. getOfflineTasks compares this column with 1
        // or 0, so an item whose flag is null is returned for neither value.
        if (value.isOfflineRecord() == null) {
          _tmp = null;
        } else {
          _tmp = value.isOfflineRecord() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getSlotFromTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlotFromTime());
        }
        if (value.getSlotDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlotDate());
        }
        if (value.getPhleboId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhleboId());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPatientId());
        }
        // Payment status, task creation type, V, task type and status are nullable integers stored
        // with bindLong and read back with getInt.
        if (value.getPaymentStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPaymentStatus());
        }
        // Money amounts on TaskItem are written with bindDouble and read with getFloat. A Float
        // widened to double and narrowed back returns the same Float, so for example 250.75
        // round-trips unchanged.
        if (value.getActualAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getActualAmount());
        }
        if (value.getHomeCollectionCharges() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getHomeCollectionCharges());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedBy());
        }
        // Order details are stored as converter text. A null converter result is written as NULL,
        // and on read the NULL text is handed to the converter's parse method.
        final String _tmp_1 = __orderDetailsConverter.documentListToString(value.getOrderDetails());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getTaskCreationType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTaskCreationType());
        }
        if (value.getPickupId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPickupId());
        }
        if (value.getSlotToTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSlotToTime());
        }
        if (value.getCreatedDateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedDateTime());
        }
        if (value.getCancelReason() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCancelReason());
        }
        if (value.getAmountAfterDisc() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getAmountAfterDisc());
        }
        // The V column is a plain nullable integer, written and read like the other integer
        // fields.
        if (value.getV() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getV());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getModifiedBy());
        }
        if (value.getModifiedDateTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getModifiedDateTime());
        }
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
        if (value.getTaskType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getTaskType());
        }
        // On TaskItem, orderId is a list kept as one text column through the list converter. This
        // differs from the request attributes, where orderId is a single string that
        // updateTaskOrderId overwrites.
        final String _tmp_2 = __listStingConverter.documentListToString(value.getOrderId());
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_2);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getStatus());
        }
        // Patient details use their own converter, so the stored text format is whatever that
        // converter produces and parses.
        final String _tmp_3 = __patientItemConverter.documentListToString(value.getPatientDetails());
        if (_tmp_3 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isCashOnCollection() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isCashOnCollection() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_4);
        }
        if (value.getDropId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDropId());
        }
        if (value.getPaidAmount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getPaidAmount());
        }
        if (value.getPendingAmount() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindDouble(29, value.getPendingAmount());
        }
        if (value.getLabId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLabId());
        }
        if (value.getDistanceAndDuration() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDistanceAndDuration());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRemarks());
        }
        final String _tmp_5 = __listStingConverter.documentListToString(value.getVials());
        if (_tmp_5 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_5);
        }
        final String _tmp_6 = __listStingConverter.documentListToString(value.getSupplementaryTests());
        if (_tmp_6 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_6);
        }
        // LabDetails fills indexes 35 to 44. Its id and name go to lab_id and lab_name, so they do
        // not clash with the item's own id column or labId column.
        final LabDetails _tmpLabDetails = value.getLabDetails();
        if (_tmpLabDetails != null) {
          if (_tmpLabDetails.getId() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpLabDetails.getId());
          }
          if (_tmpLabDetails.getName() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpLabDetails.getName());
          }
          if (_tmpLabDetails.getLabCode() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpLabDetails.getLabCode());
          }
          if (_tmpLabDetails.getCenterCity() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpLabDetails.getCenterCity());
          }
          if (_tmpLabDetails.getCenterState() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpLabDetails.getCenterState());
          }
          if (_tmpLabDetails.getAddress() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpLabDetails.getAddress());
          }
          if (_tmpLabDetails.getLatitude() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpLabDetails.getLatitude());
          }
          if (_tmpLabDetails.getLongitude() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpLabDetails.getLongitude());
          }
          // The pincode is an Integer stored with bindLong and read back with getInt.
          if (_tmpLabDetails.getPincode() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindLong(43, _tmpLabDetails.getPincode());
          }
          if (_tmpLabDetails.getPhoneNumber() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpLabDetails.getPhoneNumber());
          }
        } else {
          // Without lab details, all ten lab columns are NULL, and the readers then return
          // labDetails as null.
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
        }
        // The slot columns here use the same names as in the request table (from_time, to_time,
        // slot_date, type, slotCharge), but they sit at indexes 45 to 49 of the TaskItem row.
        final SlotInfo _tmpSlotInfo = value.getSlotInfo();
        if (_tmpSlotInfo != null) {
          if (_tmpSlotInfo.getFromTime() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpSlotInfo.getFromTime());
          }
          if (_tmpSlotInfo.getToTime() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpSlotInfo.getToTime());
          }
          if (_tmpSlotInfo.getSlotDate() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpSlotInfo.getSlotDate());
          }
          if (_tmpSlotInfo.getType() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpSlotInfo.getType());
          }
          if (_tmpSlotInfo.getSlotCharge() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpSlotInfo.getSlotCharge());
          }
        } else {
          // Clears all five slot columns so that no earlier binding of the reused statement
          // remains in this row.
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
        }
      }
    };
    // Deletes only by tempOrderId. A null tempOrderId is bound as NULL, and because NULL = NULL is
    // not true in SQL, that call removes no row.
    this.__deletionAdapterOfUpdateTaskOfflineReq = new EntityDeletionOrUpdateAdapter<UpdateTaskOfflineReq>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UpdateTaskOfflineReq` WHERE `tempOrderId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateTaskOfflineReq value) {
        if (value.getTempOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTempOrderId());
        }
      }
    };
    // Deletes by mTempId. An item whose mTempId is null matches no row, for the same NULL
    // comparison reason.
    this.__deletionAdapterOfTaskItem = new EntityDeletionOrUpdateAdapter<TaskItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TaskItem` WHERE `mTempId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskItem value) {
        if (value.getMTempId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMTempId());
        }
      }
    };
    // Plain-string delete on mTempId. Each run is executed by deleteTaskItem(String) inside its
    // own transaction.
    this.__preparedStmtOfDeleteTaskItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TaskItem WHERE mTempId = ?";
        return _query;
      }
    };
    // Placeholder order matters: the first ? is the new orderId and the second is the tempOrderId
    // that selects the row. updateTaskOrderId binds them in exactly that order.
    this.__preparedStmtOfUpdateTaskOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UpdateTaskOfflineReq SET orderId=? WHERE tempOrderId = ?";
        return _query;
      }
    };
    // Removes request rows whose tempOrderId equals the bound string; a null string removes
    // nothing.
    this.__preparedStmtOfDeleteOfflineTaskReq = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UpdateTaskOfflineReq WHERE tempOrderId =?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one request inside a write transaction and resumes with the SQLite row id
   * of the inserted row. Passing true to CoroutinesRoom.execute marks the block as transactional
   * work.
   */
  @Override
  public Object insertTaskReq(final UpdateTaskOfflineReq taskOfflineReq,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is opened before the insert. setTransactionSuccessful runs only after
        // the insert returns, so an exception skips it and endTransaction in the finally block
        // rolls the insert back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfUpdateTaskOfflineReq.insertAndReturnId(taskOfflineReq);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts or replaces one TaskItem and resumes with its row id. Because TaskItem is written,
   * open LiveData from getAllTasks and getOfflineTasks is invalidated and reruns its query.
   */
  @Override
  public Object insertTaskItem(final TaskItem taskItem, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Same begin, mark successful, end pattern as insertTaskReq, so a failure during binding
        // or insertion leaves the table unchanged.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfTaskItem.insertAndReturnId(taskItem);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row matching the request's tempOrderId and resumes with the number of rows
   * removed. That number is 0 when no row matches, including when tempOrderId is null.
   */
  @Override
  public Object deleteTaskReq(final UpdateTaskOfflineReq taskOfflineReq,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the key, runs the DELETE and returns the count of rows it changed.
          int _total = __deletionAdapterOfUpdateTaskOfflineReq.handle(taskOfflineReq);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the TaskItem whose mTempId matches the given item and resumes with the deleted count.
   * A successful delete triggers reruns of the TaskItem LiveData queries.
   */
  @Override
  public Object deleteTaskItem(final TaskItem taskItem, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __deletionAdapterOfTaskItem.handle(taskItem);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The string argument, though named orderId, is compared with the mTempId column by the shared
   * DELETE. The call resumes with the number of rows removed.
   */
  @Override
  public Object deleteTaskItem(final String orderId, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts. It is released
        // in the finally block, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaskItem.acquire();
        int _argIndex = 1;
        if (orderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderId);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports the rows the DELETE changed, for example 1 when one
          // matching item existed and 0 when none did.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTaskItem.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns LiveData of every TaskItem whose phleboId equals the argument; a null argument binds
   * NULL and so matches no row. The query object is built and bound once, here, and the callable
   * reruns it on each refresh.
   */
  @Override
  public LiveData<List<TaskItem>> getAllTasks(final String phleboId) {
    final String _sql = "SELECT * FROM TaskItem WHERE phleboId =?";
    // Takes a pooled query object with one argument slot. Its release is deferred to finalize
    // because the LiveData callable may run the same bound query many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phleboId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phleboId);
    }
    // Watches only the TaskItem table: any insert, replace or delete there makes the LiveData call
    // this Callable again. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TaskItem"}, false, new Callable<List<TaskItem>>() {
      @Override
      public List<TaskItem> call() throws Exception {
        // Opens the cursor without copying it and without a cancellation signal. All reading
        // happens inside the try block so that the cursor is always closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and getColumnIndexOrThrow throws
          // if a column is absent. Because the query is SELECT *, the table's physical column
          // order does not matter to this reader.
          final int _cursorIndexOfMTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "mTempId");
          final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
          final int _cursorIndexOfSlotFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "slotFromTime");
          final int _cursorIndexOfSlotDate = CursorUtil.getColumnIndexOrThrow(_cursor, "slotDate");
          final int _cursorIndexOfPhleboId = CursorUtil.getColumnIndexOrThrow(_cursor, "phleboId");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfActualAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualAmount");
          final int _cursorIndexOfHomeCollectionCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCollectionCharges");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfOrderDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDetails");
          final int _cursorIndexOfTaskCreationType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCreationType");
          final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupId");
          final int _cursorIndexOfSlotToTime = CursorUtil.getColumnIndexOrThrow(_cursor, "slotToTime");
          final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
          final int _cursorIndexOfCancelReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelReason");
          final int _cursorIndexOfAmountAfterDisc = CursorUtil.getColumnIndexOrThrow(_cursor, "amountAfterDisc");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "V");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfModifiedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDateTime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPatientDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "patientDetails");
          final int _cursorIndexOfIsCashOnCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "isCashOnCollection");
          final int _cursorIndexOfDropId = CursorUtil.getColumnIndexOrThrow(_cursor, "dropId");
          final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
          final int _cursorIndexOfPendingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingAmount");
          final int _cursorIndexOfLabId = CursorUtil.getColumnIndexOrThrow(_cursor, "labId");
          final int _cursorIndexOfDistanceAndDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceAndDuration");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfVials = CursorUtil.getColumnIndexOrThrow(_cursor, "vials");
          final int _cursorIndexOfSupplementaryTests = CursorUtil.getColumnIndexOrThrow(_cursor, "supplementaryTests");
          // lab_id belongs to LabDetails and is kept apart from the item's own id column, looked
          // up just above. The _1 suffix only separates the two indexes.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_name");
          final int _cursorIndexOfLabCode = CursorUtil.getColumnIndexOrThrow(_cursor, "labCode");
          final int _cursorIndexOfCenterCity = CursorUtil.getColumnIndexOrThrow(_cursor, "centerCity");
          final int _cursorIndexOfCenterState = CursorUtil.getColumnIndexOrThrow(_cursor, "centerState");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_longitude");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_pincode");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_phone_number");
          final int _cursorIndexOfFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "from_time");
          final int _cursorIndexOfToTime = CursorUtil.getColumnIndexOrThrow(_cursor, "to_time");
          // slot_date is the SlotInfo column. The item's own slotDate column has a separate index,
          // _cursorIndexOfSlotDate.
          final int _cursorIndexOfSlotDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSlotCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "slotCharge");
          // The list is pre-sized to the cursor's row count. An empty result yields an empty list,
          // not null.
          final List<TaskItem> _result = new ArrayList<TaskItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskItem _item;
            final LabDetails _tmpLabDetails;
            // Builds LabDetails only if at least one of its ten columns is non-null. For example,
            // an item inserted with a LabDetails whose fields were all null comes back with
            // labDetails null, because all ten columns hold NULL.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLabCode) && _cursor.isNull(_cursorIndexOfCenterCity) && _cursor.isNull(_cursorIndexOfCenterState) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfPhoneNumber))) {
              _tmpLabDetails = new LabDetails();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId_1);
              }
              _tmpLabDetails.setId(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpLabDetails.setName(_tmpName);
              final String _tmpLabCode;
              if (_cursor.isNull(_cursorIndexOfLabCode)) {
                _tmpLabCode = null;
              } else {
                _tmpLabCode = _cursor.getString(_cursorIndexOfLabCode);
              }
              _tmpLabDetails.setLabCode(_tmpLabCode);
              final String _tmpCenterCity;
              if (_cursor.isNull(_cursorIndexOfCenterCity)) {
                _tmpCenterCity = null;
              } else {
                _tmpCenterCity = _cursor.getString(_cursorIndexOfCenterCity);
              }
              _tmpLabDetails.setCenterCity(_tmpCenterCity);
              final String _tmpCenterState;
              if (_cursor.isNull(_cursorIndexOfCenterState)) {
                _tmpCenterState = null;
              } else {
                _tmpCenterState = _cursor.getString(_cursorIndexOfCenterState);
              }
              _tmpLabDetails.setCenterState(_tmpCenterState);
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              _tmpLabDetails.setAddress(_tmpAddress);
              final String _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
              }
              _tmpLabDetails.setLatitude(_tmpLatitude);
              final String _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
              }
              _tmpLabDetails.setLongitude(_tmpLongitude);
              final Integer _tmpPincode;
              if (_cursor.isNull(_cursorIndexOfPincode)) {
                _tmpPincode = null;
              } else {
                _tmpPincode = _cursor.getInt(_cursorIndexOfPincode);
              }
              _tmpLabDetails.setPincode(_tmpPincode);
              final String _tmpPhoneNumber;
              if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              }
              _tmpLabDetails.setPhoneNumber(_tmpPhoneNumber);
            } else {
              _tmpLabDetails = null;
            }
            final SlotInfo _tmpSlotInfo;
            // Builds SlotInfo only when at least one of from_time, to_time, slot_date, type or
            // slotCharge is non-null. Otherwise the item's slot info stays null.
            if (! (_cursor.isNull(_cursorIndexOfFromTime) && _cursor.isNull(_cursorIndexOfToTime) && _cursor.isNull(_cursorIndexOfSlotDate_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSlotCharge))) {
              _tmpSlotInfo = new SlotInfo();
              final String _tmpFromTime;
              if (_cursor.isNull(_cursorIndexOfFromTime)) {
                _tmpFromTime = null;
              } else {
                _tmpFromTime = _cursor.getString(_cursorIndexOfFromTime);
              }
              _tmpSlotInfo.setFromTime(_tmpFromTime);
              final String _tmpToTime;
              if (_cursor.isNull(_cursorIndexOfToTime)) {
                _tmpToTime = null;
              } else {
                _tmpToTime = _cursor.getString(_cursorIndexOfToTime);
              }
              _tmpSlotInfo.setToTime(_tmpToTime);
              final String _tmpSlotDate;
              if (_cursor.isNull(_cursorIndexOfSlotDate_1)) {
                _tmpSlotDate = null;
              } else {
                _tmpSlotDate = _cursor.getString(_cursorIndexOfSlotDate_1);
              }
              _tmpSlotInfo.setSlotDate(_tmpSlotDate);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              _tmpSlotInfo.setType(_tmpType);
              final String _tmpSlotCharge;
              if (_cursor.isNull(_cursorIndexOfSlotCharge)) {
                _tmpSlotCharge = null;
              } else {
                _tmpSlotCharge = _cursor.getString(_cursorIndexOfSlotCharge);
              }
              _tmpSlotInfo.setSlotCharge(_tmpSlotCharge);
            } else {
              _tmpSlotInfo = null;
            }
            // The item is created empty and filled through setters in column order. The nested lab
            // and slot objects built above are attached only at the end, after all plain fields
            // are set.
            _item = new TaskItem();
            final String _tmpMTempId;
            if (_cursor.isNull(_cursorIndexOfMTempId)) {
              _tmpMTempId = null;
            } else {
              _tmpMTempId = _cursor.getString(_cursorIndexOfMTempId);
            }
            _item.setMTempId(_tmpMTempId);
            final Boolean _tmpIsOfflineRecord;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsOfflineRecord)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
            }
            if (_tmp == null) {
              _tmpIsOfflineRecord = null;
            } else {
              // Any non-zero stored value reads as true and 0 as false, while NULL stays null
              // rather than becoming false.
              _tmpIsOfflineRecord = _tmp != 0;
            }
            _item.setOfflineRecord(_tmpIsOfflineRecord);
            final String _tmpSlotFromTime;
            if (_cursor.isNull(_cursorIndexOfSlotFromTime)) {
              _tmpSlotFromTime = null;
            } else {
              _tmpSlotFromTime = _cursor.getString(_cursorIndexOfSlotFromTime);
            }
            _item.setSlotFromTime(_tmpSlotFromTime);
            final String _tmpSlotDate_1;
            if (_cursor.isNull(_cursorIndexOfSlotDate)) {
              _tmpSlotDate_1 = null;
            } else {
              _tmpSlotDate_1 = _cursor.getString(_cursorIndexOfSlotDate);
            }
            _item.setSlotDate(_tmpSlotDate_1);
            final String _tmpPhleboId;
            if (_cursor.isNull(_cursorIndexOfPhleboId)) {
              _tmpPhleboId = null;
            } else {
              _tmpPhleboId = _cursor.getString(_cursorIndexOfPhleboId);
            }
            _item.setPhleboId(_tmpPhleboId);
            final String _tmpPatientId;
            if (_cursor.isNull(_cursorIndexOfPatientId)) {
              _tmpPatientId = null;
            } else {
              _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
            }
            _item.setPatientId(_tmpPatientId);
            final Integer _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            }
            _item.setPaymentStatus(_tmpPaymentStatus);
            final Float _tmpActualAmount;
            if (_cursor.isNull(_cursorIndexOfActualAmount)) {
              _tmpActualAmount = null;
            } else {
              // Amounts are read as Float regardless of how SQLite stored them, so a column value
              // of 99.5 gives 99.5f.
              _tmpActualAmount = _cursor.getFloat(_cursorIndexOfActualAmount);
            }
            _item.setActualAmount(_tmpActualAmount);
            final Float _tmpHomeCollectionCharges;
            if (_cursor.isNull(_cursorIndexOfHomeCollectionCharges)) {
              _tmpHomeCollectionCharges = null;
            } else {
              _tmpHomeCollectionCharges = _cursor.getFloat(_cursorIndexOfHomeCollectionCharges);
            }
            _item.setHomeCollectionCharges(_tmpHomeCollectionCharges);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrderDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrderDetails);
            }
            // The order details text, possibly null, is handed to the converter, and whatever it
            // returns is set on the item as is.
            _item.setOrderDetails(__orderDetailsConverter.stringToDocumentList(_tmp_1));
            final Integer _tmpTaskCreationType;
            if (_cursor.isNull(_cursorIndexOfTaskCreationType)) {
              _tmpTaskCreationType = null;
            } else {
              _tmpTaskCreationType = _cursor.getInt(_cursorIndexOfTaskCreationType);
            }
            _item.setTaskCreationType(_tmpTaskCreationType);
            final String _tmpPickupId;
            if (_cursor.isNull(_cursorIndexOfPickupId)) {
              _tmpPickupId = null;
            } else {
              _tmpPickupId = _cursor.getString(_cursorIndexOfPickupId);
            }
            _item.setPickupId(_tmpPickupId);
            final String _tmpSlotToTime;
            if (_cursor.isNull(_cursorIndexOfSlotToTime)) {
              _tmpSlotToTime = null;
            } else {
              _tmpSlotToTime = _cursor.getString(_cursorIndexOfSlotToTime);
            }
            _item.setSlotToTime(_tmpSlotToTime);
            final String _tmpCreatedDateTime;
            if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
              _tmpCreatedDateTime = null;
            } else {
              _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
            }
            _item.setCreatedDateTime(_tmpCreatedDateTime);
            final String _tmpCancelReason;
            if (_cursor.isNull(_cursorIndexOfCancelReason)) {
              _tmpCancelReason = null;
            } else {
              _tmpCancelReason = _cursor.getString(_cursorIndexOfCancelReason);
            }
            _item.setCancelReason(_tmpCancelReason);
            final Float _tmpAmountAfterDisc;
            if (_cursor.isNull(_cursorIndexOfAmountAfterDisc)) {
              _tmpAmountAfterDisc = null;
            } else {
              _tmpAmountAfterDisc = _cursor.getFloat(_cursorIndexOfAmountAfterDisc);
            }
            _item.setAmountAfterDisc(_tmpAmountAfterDisc);
            final Integer _tmpV;
            if (_cursor.isNull(_cursorIndexOfV)) {
              _tmpV = null;
            } else {
              _tmpV = _cursor.getInt(_cursorIndexOfV);
            }
            _item.setV(_tmpV);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpModifiedDateTime;
            if (_cursor.isNull(_cursorIndexOfModifiedDateTime)) {
              _tmpModifiedDateTime = null;
            } else {
              _tmpModifiedDateTime = _cursor.getString(_cursorIndexOfModifiedDateTime);
            }
            _item.setModifiedDateTime(_tmpModifiedDateTime);
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId_1);
            final Integer _tmpTaskType;
            if (_cursor.isNull(_cursorIndexOfTaskType)) {
              _tmpTaskType = null;
            } else {
              _tmpTaskType = _cursor.getInt(_cursorIndexOfTaskType);
            }
            _item.setTaskType(_tmpTaskType);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOrderId);
            }
            // The orderId text is parsed back into a list with the shared list converter, matching
            // how insertTaskItem wrote it.
            _item.setOrderId(__listStingConverter.stringToDocumentList(_tmp_2));
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPatientDetails)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPatientDetails);
            }
            // Patient details are rebuilt through their converter from the stored text.
            _item.setPatientDetails(__patientItemConverter.stringToDocumentList(_tmp_3));
            final Boolean _tmpIsCashOnCollection;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsCashOnCollection)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsCashOnCollection);
            }
            if (_tmp_4 == null) {
              _tmpIsCashOnCollection = null;
            } else {
              _tmpIsCashOnCollection = _tmp_4 != 0;
            }
            _item.setCashOnCollection(_tmpIsCashOnCollection);
            final String _tmpDropId;
            if (_cursor.isNull(_cursorIndexOfDropId)) {
              _tmpDropId = null;
            } else {
              _tmpDropId = _cursor.getString(_cursorIndexOfDropId);
            }
            _item.setDropId(_tmpDropId);
            final Float _tmpPaidAmount;
            if (_cursor.isNull(_cursorIndexOfPaidAmount)) {
              _tmpPaidAmount = null;
            } else {
              _tmpPaidAmount = _cursor.getFloat(_cursorIndexOfPaidAmount);
            }
            _item.setPaidAmount(_tmpPaidAmount);
            final Float _tmpPendingAmount;
            if (_cursor.isNull(_cursorIndexOfPendingAmount)) {
              _tmpPendingAmount = null;
            } else {
              _tmpPendingAmount = _cursor.getFloat(_cursorIndexOfPendingAmount);
            }
            _item.setPendingAmount(_tmpPendingAmount);
            final String _tmpLabId;
            if (_cursor.isNull(_cursorIndexOfLabId)) {
              _tmpLabId = null;
            } else {
              _tmpLabId = _cursor.getString(_cursorIndexOfLabId);
            }
            _item.setLabId(_tmpLabId);
            final String _tmpDistanceAndDuration;
            if (_cursor.isNull(_cursorIndexOfDistanceAndDuration)) {
              _tmpDistanceAndDuration = null;
            } else {
              _tmpDistanceAndDuration = _cursor.getString(_cursorIndexOfDistanceAndDuration);
            }
            _item.setDistanceAndDuration(_tmpDistanceAndDuration);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVials)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfVials);
            }
            _item.setVials(__listStingConverter.stringToDocumentList(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSupplementaryTests)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSupplementaryTests);
            }
            _item.setSupplementaryTests(__listStingConverter.stringToDocumentList(_tmp_6));
            // The nested objects are set last. Either may be null when all of its columns were
            // NULL.
            _item.setLabDetails(_tmpLabDetails);
            _item.setSlotInfo(_tmpSlotInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query object stays bound so that the
          // next invalidation can run it again.
          _cursor.close();
        }
      }

      // Returns the pooled query object once the callable is garbage collected, since no single
      // run can know it is the last.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads the first TaskItem whose mTempId equals the argument and resumes with it, or with null
   * when there is none. It runs once and does not watch for later changes.
   */
  @Override
  public Object getSingleTask(final String mTempId, Continuation<? super TaskItem> continuation) {
    final String _sql = "SELECT * FROM TaskItem WHERE mTempId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mTempId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mTempId);
    }
    // A fresh cancellation signal is created for this call and handed to CoroutinesRoom.execute
    // together with the read.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read is not run inside a transaction. The Callable runs off the caller's
    // thread, and its result resumes the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TaskItem>() {
      @Override
      public TaskItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "mTempId");
          final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
          final int _cursorIndexOfSlotFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "slotFromTime");
          final int _cursorIndexOfSlotDate = CursorUtil.getColumnIndexOrThrow(_cursor, "slotDate");
          final int _cursorIndexOfPhleboId = CursorUtil.getColumnIndexOrThrow(_cursor, "phleboId");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfActualAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualAmount");
          final int _cursorIndexOfHomeCollectionCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCollectionCharges");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfOrderDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDetails");
          final int _cursorIndexOfTaskCreationType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCreationType");
          final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupId");
          final int _cursorIndexOfSlotToTime = CursorUtil.getColumnIndexOrThrow(_cursor, "slotToTime");
          final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
          final int _cursorIndexOfCancelReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelReason");
          final int _cursorIndexOfAmountAfterDisc = CursorUtil.getColumnIndexOrThrow(_cursor, "amountAfterDisc");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "V");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfModifiedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDateTime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPatientDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "patientDetails");
          final int _cursorIndexOfIsCashOnCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "isCashOnCollection");
          final int _cursorIndexOfDropId = CursorUtil.getColumnIndexOrThrow(_cursor, "dropId");
          final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
          final int _cursorIndexOfPendingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingAmount");
          final int _cursorIndexOfLabId = CursorUtil.getColumnIndexOrThrow(_cursor, "labId");
          final int _cursorIndexOfDistanceAndDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceAndDuration");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfVials = CursorUtil.getColumnIndexOrThrow(_cursor, "vials");
          final int _cursorIndexOfSupplementaryTests = CursorUtil.getColumnIndexOrThrow(_cursor, "supplementaryTests");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_name");
          final int _cursorIndexOfLabCode = CursorUtil.getColumnIndexOrThrow(_cursor, "labCode");
          final int _cursorIndexOfCenterCity = CursorUtil.getColumnIndexOrThrow(_cursor, "centerCity");
          final int _cursorIndexOfCenterState = CursorUtil.getColumnIndexOrThrow(_cursor, "centerState");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_longitude");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_pincode");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_phone_number");
          final int _cursorIndexOfFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "from_time");
          final int _cursorIndexOfToTime = CursorUtil.getColumnIndexOrThrow(_cursor, "to_time");
          final int _cursorIndexOfSlotDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSlotCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "slotCharge");
          final TaskItem _result;
          // Reads only the first row. If several rows share the mTempId, the rest are ignored, and
          // an empty cursor makes the result null.
          if(_cursor.moveToFirst()) {
            final TaskItem _item;
            final LabDetails _tmpLabDetails;
            // Same rule as in the list readers: LabDetails is created only when at least one of
            // its ten columns has a value.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLabCode) && _cursor.isNull(_cursorIndexOfCenterCity) && _cursor.isNull(_cursorIndexOfCenterState) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfPhoneNumber))) {
              _tmpLabDetails = new LabDetails();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId_1);
              }
              _tmpLabDetails.setId(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpLabDetails.setName(_tmpName);
              final String _tmpLabCode;
              if (_cursor.isNull(_cursorIndexOfLabCode)) {
                _tmpLabCode = null;
              } else {
                _tmpLabCode = _cursor.getString(_cursorIndexOfLabCode);
              }
              _tmpLabDetails.setLabCode(_tmpLabCode);
              final String _tmpCenterCity;
              if (_cursor.isNull(_cursorIndexOfCenterCity)) {
                _tmpCenterCity = null;
              } else {
                _tmpCenterCity = _cursor.getString(_cursorIndexOfCenterCity);
              }
              _tmpLabDetails.setCenterCity(_tmpCenterCity);
              final String _tmpCenterState;
              if (_cursor.isNull(_cursorIndexOfCenterState)) {
                _tmpCenterState = null;
              } else {
                _tmpCenterState = _cursor.getString(_cursorIndexOfCenterState);
              }
              _tmpLabDetails.setCenterState(_tmpCenterState);
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              _tmpLabDetails.setAddress(_tmpAddress);
              final String _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
              }
              _tmpLabDetails.setLatitude(_tmpLatitude);
              final String _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
              }
              _tmpLabDetails.setLongitude(_tmpLongitude);
              final Integer _tmpPincode;
              if (_cursor.isNull(_cursorIndexOfPincode)) {
                _tmpPincode = null;
              } else {
                _tmpPincode = _cursor.getInt(_cursorIndexOfPincode);
              }
              _tmpLabDetails.setPincode(_tmpPincode);
              final String _tmpPhoneNumber;
              if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              }
              _tmpLabDetails.setPhoneNumber(_tmpPhoneNumber);
            } else {
              _tmpLabDetails = null;
            }
            final SlotInfo _tmpSlotInfo;
            if (! (_cursor.isNull(_cursorIndexOfFromTime) && _cursor.isNull(_cursorIndexOfToTime) && _cursor.isNull(_cursorIndexOfSlotDate_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSlotCharge))) {
              _tmpSlotInfo = new SlotInfo();
              final String _tmpFromTime;
              if (_cursor.isNull(_cursorIndexOfFromTime)) {
                _tmpFromTime = null;
              } else {
                _tmpFromTime = _cursor.getString(_cursorIndexOfFromTime);
              }
              _tmpSlotInfo.setFromTime(_tmpFromTime);
              final String _tmpToTime;
              if (_cursor.isNull(_cursorIndexOfToTime)) {
                _tmpToTime = null;
              } else {
                _tmpToTime = _cursor.getString(_cursorIndexOfToTime);
              }
              _tmpSlotInfo.setToTime(_tmpToTime);
              final String _tmpSlotDate;
              if (_cursor.isNull(_cursorIndexOfSlotDate_1)) {
                _tmpSlotDate = null;
              } else {
                _tmpSlotDate = _cursor.getString(_cursorIndexOfSlotDate_1);
              }
              _tmpSlotInfo.setSlotDate(_tmpSlotDate);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              _tmpSlotInfo.setType(_tmpType);
              final String _tmpSlotCharge;
              if (_cursor.isNull(_cursorIndexOfSlotCharge)) {
                _tmpSlotCharge = null;
              } else {
                _tmpSlotCharge = _cursor.getString(_cursorIndexOfSlotCharge);
              }
              _tmpSlotInfo.setSlotCharge(_tmpSlotCharge);
            } else {
              _tmpSlotInfo = null;
            }
            // Plain fields are copied with the same mapping as getAllTasks: NULL to null, integers
            // to Boolean via a non-zero check, and text lists through their converters.
            _item = new TaskItem();
            final String _tmpMTempId;
            if (_cursor.isNull(_cursorIndexOfMTempId)) {
              _tmpMTempId = null;
            } else {
              _tmpMTempId = _cursor.getString(_cursorIndexOfMTempId);
            }
            _item.setMTempId(_tmpMTempId);
            final Boolean _tmpIsOfflineRecord;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsOfflineRecord)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
            }
            if (_tmp == null) {
              _tmpIsOfflineRecord = null;
            } else {
              _tmpIsOfflineRecord = _tmp != 0;
            }
            _item.setOfflineRecord(_tmpIsOfflineRecord);
            final String _tmpSlotFromTime;
            if (_cursor.isNull(_cursorIndexOfSlotFromTime)) {
              _tmpSlotFromTime = null;
            } else {
              _tmpSlotFromTime = _cursor.getString(_cursorIndexOfSlotFromTime);
            }
            _item.setSlotFromTime(_tmpSlotFromTime);
            final String _tmpSlotDate_1;
            if (_cursor.isNull(_cursorIndexOfSlotDate)) {
              _tmpSlotDate_1 = null;
            } else {
              _tmpSlotDate_1 = _cursor.getString(_cursorIndexOfSlotDate);
            }
            _item.setSlotDate(_tmpSlotDate_1);
            final String _tmpPhleboId;
            if (_cursor.isNull(_cursorIndexOfPhleboId)) {
              _tmpPhleboId = null;
            } else {
              _tmpPhleboId = _cursor.getString(_cursorIndexOfPhleboId);
            }
            _item.setPhleboId(_tmpPhleboId);
            final String _tmpPatientId;
            if (_cursor.isNull(_cursorIndexOfPatientId)) {
              _tmpPatientId = null;
            } else {
              _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
            }
            _item.setPatientId(_tmpPatientId);
            final Integer _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            }
            _item.setPaymentStatus(_tmpPaymentStatus);
            final Float _tmpActualAmount;
            if (_cursor.isNull(_cursorIndexOfActualAmount)) {
              _tmpActualAmount = null;
            } else {
              _tmpActualAmount = _cursor.getFloat(_cursorIndexOfActualAmount);
            }
            _item.setActualAmount(_tmpActualAmount);
            final Float _tmpHomeCollectionCharges;
            if (_cursor.isNull(_cursorIndexOfHomeCollectionCharges)) {
              _tmpHomeCollectionCharges = null;
            } else {
              _tmpHomeCollectionCharges = _cursor.getFloat(_cursorIndexOfHomeCollectionCharges);
            }
            _item.setHomeCollectionCharges(_tmpHomeCollectionCharges);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrderDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrderDetails);
            }
            _item.setOrderDetails(__orderDetailsConverter.stringToDocumentList(_tmp_1));
            final Integer _tmpTaskCreationType;
            if (_cursor.isNull(_cursorIndexOfTaskCreationType)) {
              _tmpTaskCreationType = null;
            } else {
              _tmpTaskCreationType = _cursor.getInt(_cursorIndexOfTaskCreationType);
            }
            _item.setTaskCreationType(_tmpTaskCreationType);
            final String _tmpPickupId;
            if (_cursor.isNull(_cursorIndexOfPickupId)) {
              _tmpPickupId = null;
            } else {
              _tmpPickupId = _cursor.getString(_cursorIndexOfPickupId);
            }
            _item.setPickupId(_tmpPickupId);
            final String _tmpSlotToTime;
            if (_cursor.isNull(_cursorIndexOfSlotToTime)) {
              _tmpSlotToTime = null;
            } else {
              _tmpSlotToTime = _cursor.getString(_cursorIndexOfSlotToTime);
            }
            _item.setSlotToTime(_tmpSlotToTime);
            final String _tmpCreatedDateTime;
            if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
              _tmpCreatedDateTime = null;
            } else {
              _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
            }
            _item.setCreatedDateTime(_tmpCreatedDateTime);
            final String _tmpCancelReason;
            if (_cursor.isNull(_cursorIndexOfCancelReason)) {
              _tmpCancelReason = null;
            } else {
              _tmpCancelReason = _cursor.getString(_cursorIndexOfCancelReason);
            }
            _item.setCancelReason(_tmpCancelReason);
            final Float _tmpAmountAfterDisc;
            if (_cursor.isNull(_cursorIndexOfAmountAfterDisc)) {
              _tmpAmountAfterDisc = null;
            } else {
              _tmpAmountAfterDisc = _cursor.getFloat(_cursorIndexOfAmountAfterDisc);
            }
            _item.setAmountAfterDisc(_tmpAmountAfterDisc);
            final Integer _tmpV;
            if (_cursor.isNull(_cursorIndexOfV)) {
              _tmpV = null;
            } else {
              _tmpV = _cursor.getInt(_cursorIndexOfV);
            }
            _item.setV(_tmpV);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpModifiedDateTime;
            if (_cursor.isNull(_cursorIndexOfModifiedDateTime)) {
              _tmpModifiedDateTime = null;
            } else {
              _tmpModifiedDateTime = _cursor.getString(_cursorIndexOfModifiedDateTime);
            }
            _item.setModifiedDateTime(_tmpModifiedDateTime);
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId_1);
            final Integer _tmpTaskType;
            if (_cursor.isNull(_cursorIndexOfTaskType)) {
              _tmpTaskType = null;
            } else {
              _tmpTaskType = _cursor.getInt(_cursorIndexOfTaskType);
            }
            _item.setTaskType(_tmpTaskType);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOrderId);
            }
            _item.setOrderId(__listStingConverter.stringToDocumentList(_tmp_2));
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPatientDetails)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPatientDetails);
            }
            _item.setPatientDetails(__patientItemConverter.stringToDocumentList(_tmp_3));
            final Boolean _tmpIsCashOnCollection;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsCashOnCollection)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsCashOnCollection);
            }
            if (_tmp_4 == null) {
              _tmpIsCashOnCollection = null;
            } else {
              _tmpIsCashOnCollection = _tmp_4 != 0;
            }
            _item.setCashOnCollection(_tmpIsCashOnCollection);
            final String _tmpDropId;
            if (_cursor.isNull(_cursorIndexOfDropId)) {
              _tmpDropId = null;
            } else {
              _tmpDropId = _cursor.getString(_cursorIndexOfDropId);
            }
            _item.setDropId(_tmpDropId);
            final Float _tmpPaidAmount;
            if (_cursor.isNull(_cursorIndexOfPaidAmount)) {
              _tmpPaidAmount = null;
            } else {
              _tmpPaidAmount = _cursor.getFloat(_cursorIndexOfPaidAmount);
            }
            _item.setPaidAmount(_tmpPaidAmount);
            final Float _tmpPendingAmount;
            if (_cursor.isNull(_cursorIndexOfPendingAmount)) {
              _tmpPendingAmount = null;
            } else {
              _tmpPendingAmount = _cursor.getFloat(_cursorIndexOfPendingAmount);
            }
            _item.setPendingAmount(_tmpPendingAmount);
            final String _tmpLabId;
            if (_cursor.isNull(_cursorIndexOfLabId)) {
              _tmpLabId = null;
            } else {
              _tmpLabId = _cursor.getString(_cursorIndexOfLabId);
            }
            _item.setLabId(_tmpLabId);
            final String _tmpDistanceAndDuration;
            if (_cursor.isNull(_cursorIndexOfDistanceAndDuration)) {
              _tmpDistanceAndDuration = null;
            } else {
              _tmpDistanceAndDuration = _cursor.getString(_cursorIndexOfDistanceAndDuration);
            }
            _item.setDistanceAndDuration(_tmpDistanceAndDuration);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVials)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfVials);
            }
            _item.setVials(__listStingConverter.stringToDocumentList(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSupplementaryTests)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSupplementaryTests);
            }
            _item.setSupplementaryTests(__listStingConverter.stringToDocumentList(_tmp_6));
            _item.setLabDetails(_tmpLabDetails);
            _item.setSlotInfo(_tmpSlotInfo);
            // The single built item becomes the result; the no-row path below produces null
            // instead.
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the LiveData readers, this query runs only once, so the cursor is closed and
          // the query object released in the same finally block.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns LiveData of the TaskItem rows whose phleboId equals the first argument (named
   * patientId) and whose isOfflineRecord equals the second argument stored as 1 or 0. Rows with a
   * NULL isOfflineRecord are never returned.
   */
  @Override
  public LiveData<List<TaskItem>> getOfflineTasks(final String patientId,
      final boolean isOfflineTask) {
    final String _sql = "SELECT * FROM TaskItem WHERE phleboId =? AND isOfflineRecord = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (patientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientId);
    }
    _argIndex = 2;
    // The Boolean argument becomes the same 1 or 0 that insertTaskItem stores, so true selects
    // rows whose flag column holds 1.
    final int _tmp = isOfflineTask ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Reruns on every change to the TaskItem table. Changes to UpdateTaskOfflineReq do not refresh
    // this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TaskItem"}, false, new Callable<List<TaskItem>>() {
      @Override
      public List<TaskItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "mTempId");
          final int _cursorIndexOfIsOfflineRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineRecord");
          final int _cursorIndexOfSlotFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "slotFromTime");
          final int _cursorIndexOfSlotDate = CursorUtil.getColumnIndexOrThrow(_cursor, "slotDate");
          final int _cursorIndexOfPhleboId = CursorUtil.getColumnIndexOrThrow(_cursor, "phleboId");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfActualAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualAmount");
          final int _cursorIndexOfHomeCollectionCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCollectionCharges");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfOrderDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDetails");
          final int _cursorIndexOfTaskCreationType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCreationType");
          final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupId");
          final int _cursorIndexOfSlotToTime = CursorUtil.getColumnIndexOrThrow(_cursor, "slotToTime");
          final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
          final int _cursorIndexOfCancelReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelReason");
          final int _cursorIndexOfAmountAfterDisc = CursorUtil.getColumnIndexOrThrow(_cursor, "amountAfterDisc");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "V");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfModifiedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDateTime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPatientDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "patientDetails");
          final int _cursorIndexOfIsCashOnCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "isCashOnCollection");
          final int _cursorIndexOfDropId = CursorUtil.getColumnIndexOrThrow(_cursor, "dropId");
          final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
          final int _cursorIndexOfPendingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingAmount");
          final int _cursorIndexOfLabId = CursorUtil.getColumnIndexOrThrow(_cursor, "labId");
          final int _cursorIndexOfDistanceAndDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceAndDuration");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfVials = CursorUtil.getColumnIndexOrThrow(_cursor, "vials");
          final int _cursorIndexOfSupplementaryTests = CursorUtil.getColumnIndexOrThrow(_cursor, "supplementaryTests");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_name");
          final int _cursorIndexOfLabCode = CursorUtil.getColumnIndexOrThrow(_cursor, "labCode");
          final int _cursorIndexOfCenterCity = CursorUtil.getColumnIndexOrThrow(_cursor, "centerCity");
          final int _cursorIndexOfCenterState = CursorUtil.getColumnIndexOrThrow(_cursor, "centerState");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_longitude");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_pincode");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_phone_number");
          final int _cursorIndexOfFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "from_time");
          final int _cursorIndexOfToTime = CursorUtil.getColumnIndexOrThrow(_cursor, "to_time");
          final int _cursorIndexOfSlotDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSlotCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "slotCharge");
          // The list starts at the cursor's row count and ends up empty when nothing matches.
          final List<TaskItem> _result = new ArrayList<TaskItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskItem _item;
            final LabDetails _tmpLabDetails;
            // As in the other readers, a row whose ten lab columns are all NULL gives null lab
            // details.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLabCode) && _cursor.isNull(_cursorIndexOfCenterCity) && _cursor.isNull(_cursorIndexOfCenterState) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfPhoneNumber))) {
              _tmpLabDetails = new LabDetails();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId_1);
              }
              _tmpLabDetails.setId(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpLabDetails.setName(_tmpName);
              final String _tmpLabCode;
              if (_cursor.isNull(_cursorIndexOfLabCode)) {
                _tmpLabCode = null;
              } else {
                _tmpLabCode = _cursor.getString(_cursorIndexOfLabCode);
              }
              _tmpLabDetails.setLabCode(_tmpLabCode);
              final String _tmpCenterCity;
              if (_cursor.isNull(_cursorIndexOfCenterCity)) {
                _tmpCenterCity = null;
              } else {
                _tmpCenterCity = _cursor.getString(_cursorIndexOfCenterCity);
              }
              _tmpLabDetails.setCenterCity(_tmpCenterCity);
              final String _tmpCenterState;
              if (_cursor.isNull(_cursorIndexOfCenterState)) {
                _tmpCenterState = null;
              } else {
                _tmpCenterState = _cursor.getString(_cursorIndexOfCenterState);
              }
              _tmpLabDetails.setCenterState(_tmpCenterState);
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              _tmpLabDetails.setAddress(_tmpAddress);
              final String _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
              }
              _tmpLabDetails.setLatitude(_tmpLatitude);
              final String _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
              }
              _tmpLabDetails.setLongitude(_tmpLongitude);
              final Integer _tmpPincode;
              if (_cursor.isNull(_cursorIndexOfPincode)) {
                _tmpPincode = null;
              } else {
                _tmpPincode = _cursor.getInt(_cursorIndexOfPincode);
              }
              _tmpLabDetails.setPincode(_tmpPincode);
              final String _tmpPhoneNumber;
              if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              }
              _tmpLabDetails.setPhoneNumber(_tmpPhoneNumber);
            } else {
              _tmpLabDetails = null;
            }
            final SlotInfo _tmpSlotInfo;
            if (! (_cursor.isNull(_cursorIndexOfFromTime) && _cursor.isNull(_cursorIndexOfToTime) && _cursor.isNull(_cursorIndexOfSlotDate_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSlotCharge))) {
              _tmpSlotInfo = new SlotInfo();
              final String _tmpFromTime;
              if (_cursor.isNull(_cursorIndexOfFromTime)) {
                _tmpFromTime = null;
              } else {
                _tmpFromTime = _cursor.getString(_cursorIndexOfFromTime);
              }
              _tmpSlotInfo.setFromTime(_tmpFromTime);
              final String _tmpToTime;
              if (_cursor.isNull(_cursorIndexOfToTime)) {
                _tmpToTime = null;
              } else {
                _tmpToTime = _cursor.getString(_cursorIndexOfToTime);
              }
              _tmpSlotInfo.setToTime(_tmpToTime);
              final String _tmpSlotDate;
              if (_cursor.isNull(_cursorIndexOfSlotDate_1)) {
                _tmpSlotDate = null;
              } else {
                _tmpSlotDate = _cursor.getString(_cursorIndexOfSlotDate_1);
              }
              _tmpSlotInfo.setSlotDate(_tmpSlotDate);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              _tmpSlotInfo.setType(_tmpType);
              final String _tmpSlotCharge;
              if (_cursor.isNull(_cursorIndexOfSlotCharge)) {
                _tmpSlotCharge = null;
              } else {
                _tmpSlotCharge = _cursor.getString(_cursorIndexOfSlotCharge);
              }
              _tmpSlotInfo.setSlotCharge(_tmpSlotCharge);
            } else {
              _tmpSlotInfo = null;
            }
            _item = new TaskItem();
            final String _tmpMTempId;
            if (_cursor.isNull(_cursorIndexOfMTempId)) {
              _tmpMTempId = null;
            } else {
              _tmpMTempId = _cursor.getString(_cursorIndexOfMTempId);
            }
            _item.setMTempId(_tmpMTempId);
            final Boolean _tmpIsOfflineRecord;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsOfflineRecord)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsOfflineRecord);
            }
            if (_tmp == null) {
              _tmpIsOfflineRecord = null;
            } else {
              _tmpIsOfflineRecord = _tmp != 0;
            }
            _item.setOfflineRecord(_tmpIsOfflineRecord);
            final String _tmpSlotFromTime;
            if (_cursor.isNull(_cursorIndexOfSlotFromTime)) {
              _tmpSlotFromTime = null;
            } else {
              _tmpSlotFromTime = _cursor.getString(_cursorIndexOfSlotFromTime);
            }
            _item.setSlotFromTime(_tmpSlotFromTime);
            final String _tmpSlotDate_1;
            if (_cursor.isNull(_cursorIndexOfSlotDate)) {
              _tmpSlotDate_1 = null;
            } else {
              _tmpSlotDate_1 = _cursor.getString(_cursorIndexOfSlotDate);
            }
            _item.setSlotDate(_tmpSlotDate_1);
            final String _tmpPhleboId;
            if (_cursor.isNull(_cursorIndexOfPhleboId)) {
              _tmpPhleboId = null;
            } else {
              _tmpPhleboId = _cursor.getString(_cursorIndexOfPhleboId);
            }
            _item.setPhleboId(_tmpPhleboId);
            final String _tmpPatientId;
            if (_cursor.isNull(_cursorIndexOfPatientId)) {
              _tmpPatientId = null;
            } else {
              _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
            }
            _item.setPatientId(_tmpPatientId);
            final Integer _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            }
            _item.setPaymentStatus(_tmpPaymentStatus);
            final Float _tmpActualAmount;
            if (_cursor.isNull(_cursorIndexOfActualAmount)) {
              _tmpActualAmount = null;
            } else {
              _tmpActualAmount = _cursor.getFloat(_cursorIndexOfActualAmount);
            }
            _item.setActualAmount(_tmpActualAmount);
            final Float _tmpHomeCollectionCharges;
            if (_cursor.isNull(_cursorIndexOfHomeCollectionCharges)) {
              _tmpHomeCollectionCharges = null;
            } else {
              _tmpHomeCollectionCharges = _cursor.getFloat(_cursorIndexOfHomeCollectionCharges);
            }
            _item.setHomeCollectionCharges(_tmpHomeCollectionCharges);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrderDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrderDetails);
            }
            _item.setOrderDetails(__orderDetailsConverter.stringToDocumentList(_tmp_1));
            final Integer _tmpTaskCreationType;
            if (_cursor.isNull(_cursorIndexOfTaskCreationType)) {
              _tmpTaskCreationType = null;
            } else {
              _tmpTaskCreationType = _cursor.getInt(_cursorIndexOfTaskCreationType);
            }
            _item.setTaskCreationType(_tmpTaskCreationType);
            final String _tmpPickupId;
            if (_cursor.isNull(_cursorIndexOfPickupId)) {
              _tmpPickupId = null;
            } else {
              _tmpPickupId = _cursor.getString(_cursorIndexOfPickupId);
            }
            _item.setPickupId(_tmpPickupId);
            final String _tmpSlotToTime;
            if (_cursor.isNull(_cursorIndexOfSlotToTime)) {
              _tmpSlotToTime = null;
            } else {
              _tmpSlotToTime = _cursor.getString(_cursorIndexOfSlotToTime);
            }
            _item.setSlotToTime(_tmpSlotToTime);
            final String _tmpCreatedDateTime;
            if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
              _tmpCreatedDateTime = null;
            } else {
              _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
            }
            _item.setCreatedDateTime(_tmpCreatedDateTime);
            final String _tmpCancelReason;
            if (_cursor.isNull(_cursorIndexOfCancelReason)) {
              _tmpCancelReason = null;
            } else {
              _tmpCancelReason = _cursor.getString(_cursorIndexOfCancelReason);
            }
            _item.setCancelReason(_tmpCancelReason);
            final Float _tmpAmountAfterDisc;
            if (_cursor.isNull(_cursorIndexOfAmountAfterDisc)) {
              _tmpAmountAfterDisc = null;
            } else {
              _tmpAmountAfterDisc = _cursor.getFloat(_cursorIndexOfAmountAfterDisc);
            }
            _item.setAmountAfterDisc(_tmpAmountAfterDisc);
            final Integer _tmpV;
            if (_cursor.isNull(_cursorIndexOfV)) {
              _tmpV = null;
            } else {
              _tmpV = _cursor.getInt(_cursorIndexOfV);
            }
            _item.setV(_tmpV);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpModifiedDateTime;
            if (_cursor.isNull(_cursorIndexOfModifiedDateTime)) {
              _tmpModifiedDateTime = null;
            } else {
              _tmpModifiedDateTime = _cursor.getString(_cursorIndexOfModifiedDateTime);
            }
            _item.setModifiedDateTime(_tmpModifiedDateTime);
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId_1);
            final Integer _tmpTaskType;
            if (_cursor.isNull(_cursorIndexOfTaskType)) {
              _tmpTaskType = null;
            } else {
              _tmpTaskType = _cursor.getInt(_cursorIndexOfTaskType);
            }
            _item.setTaskType(_tmpTaskType);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOrderId);
            }
            _item.setOrderId(__listStingConverter.stringToDocumentList(_tmp_2));
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPatientDetails)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPatientDetails);
            }
            _item.setPatientDetails(__patientItemConverter.stringToDocumentList(_tmp_3));
            final Boolean _tmpIsCashOnCollection;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsCashOnCollection)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsCashOnCollection);
            }
            if (_tmp_4 == null) {
              _tmpIsCashOnCollection = null;
            } else {
              _tmpIsCashOnCollection = _tmp_4 != 0;
            }
            _item.setCashOnCollection(_tmpIsCashOnCollection);
            final String _tmpDropId;
            if (_cursor.isNull(_cursorIndexOfDropId)) {
              _tmpDropId = null;
            } else {
              _tmpDropId = _cursor.getString(_cursorIndexOfDropId);
            }
            _item.setDropId(_tmpDropId);
            final Float _tmpPaidAmount;
            if (_cursor.isNull(_cursorIndexOfPaidAmount)) {
              _tmpPaidAmount = null;
            } else {
              _tmpPaidAmount = _cursor.getFloat(_cursorIndexOfPaidAmount);
            }
            _item.setPaidAmount(_tmpPaidAmount);
            final Float _tmpPendingAmount;
            if (_cursor.isNull(_cursorIndexOfPendingAmount)) {
              _tmpPendingAmount = null;
            } else {
              _tmpPendingAmount = _cursor.getFloat(_cursorIndexOfPendingAmount);
            }
            _item.setPendingAmount(_tmpPendingAmount);
            final String _tmpLabId;
            if (_cursor.isNull(_cursorIndexOfLabId)) {
              _tmpLabId = null;
            } else {
              _tmpLabId = _cursor.getString(_cursorIndexOfLabId);
            }
            _item.setLabId(_tmpLabId);
            final String _tmpDistanceAndDuration;
            if (_cursor.isNull(_cursorIndexOfDistanceAndDuration)) {
              _tmpDistanceAndDuration = null;
            } else {
              _tmpDistanceAndDuration = _cursor.getString(_cursorIndexOfDistanceAndDuration);
            }
            _item.setDistanceAndDuration(_tmpDistanceAndDuration);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVials)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfVials);
            }
            _item.setVials(__listStingConverter.stringToDocumentList(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSupplementaryTests)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSupplementaryTests);
            }
            _item.setSupplementaryTests(__listStingConverter.stringToDocumentList(_tmp_6));
            _item.setLabDetails(_tmpLabDetails);
            _item.setSlotInfo(_tmpSlotInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run; the bound query stays alive for the next
          // invalidation.
          _cursor.close();
        }
      }

      // Releases the pooled two-argument query when this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads the first UpdateTaskOfflineReq whose tempOrderId equals the argument, or null when none
   * exists. It runs once on Room's executor without a transaction.
   */
  @Override
  public Object getOfflineTaskReq(final String tempOrderId,
      Continuation<? super UpdateTaskOfflineReq> continuation) {
    final String _sql = "SELECT * FROM UpdateTaskOfflineReq WHERE tempOrderId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tempOrderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tempOrderId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UpdateTaskOfflineReq>() {
      @Override
      public UpdateTaskOfflineReq call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTempOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempOrderId");
          // phlebo_Id is the request's top-level id column and phleboId belongs to the attributes;
          // the index named _1 is the attributes one.
          final int _cursorIndexOfPhleboId = CursorUtil.getColumnIndexOrThrow(_cursor, "phlebo_Id");
          final int _cursorIndexOfPhleboId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phleboId");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfActualAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualAmount");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final int _cursorIndexOfOrderDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountAmount");
          final int _cursorIndexOfOrderDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountPercentage");
          final int _cursorIndexOfAmountAfterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "amountAfterDiscount");
          final int _cursorIndexOfHomeCollectionCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCollectionCharges");
          final int _cursorIndexOfTotalPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPayAmount");
          final int _cursorIndexOfTestInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfo");
          final int _cursorIndexOfIsVipSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "isVipSlot");
          final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfInvoiceAcount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAcount");
          final int _cursorIndexOfParentOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentOrderId");
          final int _cursorIndexOfSupplementaryTests = CursorUtil.getColumnIndexOrThrow(_cursor, "supplementaryTests");
          final int _cursorIndexOfFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "from_time");
          final int _cursorIndexOfToTime = CursorUtil.getColumnIndexOrThrow(_cursor, "to_time");
          final int _cursorIndexOfSlotDate = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSlotCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "slotCharge");
          final int _cursorIndexOfDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountId");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discountType");
          final int _cursorIndexOfDiscountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCode");
          final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPercentage");
          final int _cursorIndexOfInvoiceAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAccount");
          final int _cursorIndexOfLplEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lplEmployeeId");
          final UpdateTaskOfflineReq _result;
          // Only the first matching row is turned into a request; with no rows the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpTempOrderId;
            if (_cursor.isNull(_cursorIndexOfTempOrderId)) {
              _tmpTempOrderId = null;
            } else {
              _tmpTempOrderId = _cursor.getString(_cursorIndexOfTempOrderId);
            }
            // The two top-level fields are read before, and outside, the attributes check. A
            // matching row therefore always yields a request object even when its attributes come
            // back null.
            final String _tmpPhleboId;
            if (_cursor.isNull(_cursorIndexOfPhleboId)) {
              _tmpPhleboId = null;
            } else {
              _tmpPhleboId = _cursor.getString(_cursorIndexOfPhleboId);
            }
            final UpdateTaskAttributes _tmpAttributes;
            // Attributes are rebuilt only if any of the 31 attribute columns holds a value. For
            // example, a request saved with null attributes reads back with null attributes, but
            // after updateTaskOrderId writes a non-null orderId into that row, the next read
            // creates attributes holding only that orderId.
            if (! (_cursor.isNull(_cursorIndexOfPhleboId_1) && _cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfActualAmount) && _cursor.isNull(_cursorIndexOfOffline) && _cursor.isNull(_cursorIndexOfOrderDiscountAmount) && _cursor.isNull(_cursorIndexOfOrderDiscountPercentage) && _cursor.isNull(_cursorIndexOfAmountAfterDiscount) && _cursor.isNull(_cursorIndexOfHomeCollectionCharges) && _cursor.isNull(_cursorIndexOfTotalPayAmount) && _cursor.isNull(_cursorIndexOfTestInfo) && _cursor.isNull(_cursorIndexOfIsVipSlot) && _cursor.isNull(_cursorIndexOfPaidAmount) && _cursor.isNull(_cursorIndexOfRemarks) && _cursor.isNull(_cursorIndexOfInvoiceAcount) && _cursor.isNull(_cursorIndexOfParentOrderId) && _cursor.isNull(_cursorIndexOfSupplementaryTests) && _cursor.isNull(_cursorIndexOfFromTime) && _cursor.isNull(_cursorIndexOfToTime) && _cursor.isNull(_cursorIndexOfSlotDate) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSlotCharge) && _cursor.isNull(_cursorIndexOfDiscountId) && _cursor.isNull(_cursorIndexOfEmployeeId) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfDiscountType) && _cursor.isNull(_cursorIndexOfDiscountCode) && _cursor.isNull(_cursorIndexOfDiscountPercentage) && _cursor.isNull(_cursorIndexOfInvoiceAccount) && _cursor.isNull(_cursorIndexOfLplEmployeeId))) {
              _tmpAttributes = new UpdateTaskAttributes();
              final String _tmpPhleboId_1;
              if (_cursor.isNull(_cursorIndexOfPhleboId_1)) {
                _tmpPhleboId_1 = null;
              } else {
                _tmpPhleboId_1 = _cursor.getString(_cursorIndexOfPhleboId_1);
              }
              _tmpAttributes.setPhleboId(_tmpPhleboId_1);
              final String _tmpPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientId)) {
                _tmpPatientId = null;
              } else {
                _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
              }
              _tmpAttributes.setPatientId(_tmpPatientId);
              final String _tmpOrderId;
              if (_cursor.isNull(_cursorIndexOfOrderId)) {
                _tmpOrderId = null;
              } else {
                _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
              }
              _tmpAttributes.setOrderId(_tmpOrderId);
              final String _tmpActualAmount;
              if (_cursor.isNull(_cursorIndexOfActualAmount)) {
                _tmpActualAmount = null;
              } else {
                _tmpActualAmount = _cursor.getString(_cursorIndexOfActualAmount);
              }
              _tmpAttributes.setActualAmount(_tmpActualAmount);
              // The offline flag comes back as null, true for any non-zero value, or false for 0.
              final Boolean _tmpOffline;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfOffline)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfOffline);
              }
              if (_tmp == null) {
                _tmpOffline = null;
              } else {
                _tmpOffline = _tmp != 0;
              }
              _tmpAttributes.setOffline(_tmpOffline);
              final String _tmpOrderDiscountAmount;
              if (_cursor.isNull(_cursorIndexOfOrderDiscountAmount)) {
                _tmpOrderDiscountAmount = null;
              } else {
                _tmpOrderDiscountAmount = _cursor.getString(_cursorIndexOfOrderDiscountAmount);
              }
              _tmpAttributes.setOrderDiscountAmount(_tmpOrderDiscountAmount);
              final Float _tmpOrderDiscountPercentage;
              if (_cursor.isNull(_cursorIndexOfOrderDiscountPercentage)) {
                _tmpOrderDiscountPercentage = null;
              } else {
                // The percentage written with bindDouble is read with getFloat, so callers receive
                // a Float.
                _tmpOrderDiscountPercentage = _cursor.getFloat(_cursorIndexOfOrderDiscountPercentage);
              }
              _tmpAttributes.setOrderDiscountPercentage(_tmpOrderDiscountPercentage);
              final String _tmpAmountAfterDiscount;
              if (_cursor.isNull(_cursorIndexOfAmountAfterDiscount)) {
                _tmpAmountAfterDiscount = null;
              } else {
                _tmpAmountAfterDiscount = _cursor.getString(_cursorIndexOfAmountAfterDiscount);
              }
              _tmpAttributes.setAmountAfterDiscount(_tmpAmountAfterDiscount);
              final String _tmpHomeCollectionCharges;
              if (_cursor.isNull(_cursorIndexOfHomeCollectionCharges)) {
                _tmpHomeCollectionCharges = null;
              } else {
                _tmpHomeCollectionCharges = _cursor.getString(_cursorIndexOfHomeCollectionCharges);
              }
              _tmpAttributes.setHomeCollectionCharges(_tmpHomeCollectionCharges);
              final String _tmpTotalPayAmount;
              if (_cursor.isNull(_cursorIndexOfTotalPayAmount)) {
                _tmpTotalPayAmount = null;
              } else {
                _tmpTotalPayAmount = _cursor.getString(_cursorIndexOfTotalPayAmount);
              }
              _tmpAttributes.setTotalPayAmount(_tmpTotalPayAmount);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTestInfo)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTestInfo);
              }
              // The testInfo text goes back through the same converter instance that produced it
              // on insert.
              _tmpAttributes.setTestInfo(__testInfoConverter.stringToDocumentList(_tmp_1));
              final Boolean _tmpIsVipSlot;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsVipSlot)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsVipSlot);
              }
              if (_tmp_2 == null) {
                _tmpIsVipSlot = null;
              } else {
                _tmpIsVipSlot = _tmp_2 != 0;
              }
              _tmpAttributes.setVipSlot(_tmpIsVipSlot);
              final String _tmpPaidAmount;
              if (_cursor.isNull(_cursorIndexOfPaidAmount)) {
                _tmpPaidAmount = null;
              } else {
                _tmpPaidAmount = _cursor.getString(_cursorIndexOfPaidAmount);
              }
              _tmpAttributes.setPaidAmount(_tmpPaidAmount);
              final String _tmpRemarks;
              if (_cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
              }
              _tmpAttributes.setRemarks(_tmpRemarks);
              final String _tmpInvoiceAcount;
              if (_cursor.isNull(_cursorIndexOfInvoiceAcount)) {
                _tmpInvoiceAcount = null;
              } else {
                _tmpInvoiceAcount = _cursor.getString(_cursorIndexOfInvoiceAcount);
              }
              _tmpAttributes.setInvoiceAcount(_tmpInvoiceAcount);
              final String _tmpParentOrderId;
              if (_cursor.isNull(_cursorIndexOfParentOrderId)) {
                _tmpParentOrderId = null;
              } else {
                _tmpParentOrderId = _cursor.getString(_cursorIndexOfParentOrderId);
              }
              _tmpAttributes.setParentOrderId(_tmpParentOrderId);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSupplementaryTests)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfSupplementaryTests);
              }
              _tmpAttributes.setSupplementaryTests(__listStingConverter.stringToDocumentList(_tmp_3));
              final SlotInfo _tmpSlotInfo;
              // SlotInfo is nested inside the attributes. It is built only when a slot column is
              // non-null, and it can be null while the attributes themselves are non-null.
              if (! (_cursor.isNull(_cursorIndexOfFromTime) && _cursor.isNull(_cursorIndexOfToTime) && _cursor.isNull(_cursorIndexOfSlotDate) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSlotCharge))) {
                _tmpSlotInfo = new SlotInfo();
                final String _tmpFromTime;
                if (_cursor.isNull(_cursorIndexOfFromTime)) {
                  _tmpFromTime = null;
                } else {
                  _tmpFromTime = _cursor.getString(_cursorIndexOfFromTime);
                }
                _tmpSlotInfo.setFromTime(_tmpFromTime);
                final String _tmpToTime;
                if (_cursor.isNull(_cursorIndexOfToTime)) {
                  _tmpToTime = null;
                } else {
                  _tmpToTime = _cursor.getString(_cursorIndexOfToTime);
                }
                _tmpSlotInfo.setToTime(_tmpToTime);
                final String _tmpSlotDate;
                if (_cursor.isNull(_cursorIndexOfSlotDate)) {
                  _tmpSlotDate = null;
                } else {
                  _tmpSlotDate = _cursor.getString(_cursorIndexOfSlotDate);
                }
                _tmpSlotInfo.setSlotDate(_tmpSlotDate);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _tmpSlotInfo.setType(_tmpType);
                final String _tmpSlotCharge;
                if (_cursor.isNull(_cursorIndexOfSlotCharge)) {
                  _tmpSlotCharge = null;
                } else {
                  _tmpSlotCharge = _cursor.getString(_cursorIndexOfSlotCharge);
                }
                _tmpSlotInfo.setSlotCharge(_tmpSlotCharge);
              } else {
                _tmpSlotInfo = null;
              }
              _tmpAttributes.setSlotInfo(_tmpSlotInfo);
              final DiscountInfo _tmpDiscountInfo;
              // DiscountInfo is also created only when one of its nine columns is non-null. Unlike
              // the other nested types it is built through its constructor, so all nine values are
              // read first.
              if (! (_cursor.isNull(_cursorIndexOfDiscountId) && _cursor.isNull(_cursorIndexOfEmployeeId) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfDiscountType) && _cursor.isNull(_cursorIndexOfDiscountCode) && _cursor.isNull(_cursorIndexOfDiscountPercentage) && _cursor.isNull(_cursorIndexOfInvoiceAccount) && _cursor.isNull(_cursorIndexOfLplEmployeeId))) {
                final Integer _tmpDiscountId;
                if (_cursor.isNull(_cursorIndexOfDiscountId)) {
                  _tmpDiscountId = null;
                } else {
                  _tmpDiscountId = _cursor.getInt(_cursorIndexOfDiscountId);
                }
                final String _tmpEmployeeId;
                if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
                  _tmpEmployeeId = null;
                } else {
                  _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
                }
                final Integer _tmpAge;
                if (_cursor.isNull(_cursorIndexOfAge)) {
                  _tmpAge = null;
                } else {
                  _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                }
                final String _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                  _tmpAmount = null;
                } else {
                  _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                }
                final Integer _tmpDiscountType;
                if (_cursor.isNull(_cursorIndexOfDiscountType)) {
                  _tmpDiscountType = null;
                } else {
                  _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
                }
                final String _tmpDiscountCode;
                if (_cursor.isNull(_cursorIndexOfDiscountCode)) {
                  _tmpDiscountCode = null;
                } else {
                  _tmpDiscountCode = _cursor.getString(_cursorIndexOfDiscountCode);
                }
                final String _tmpDiscountPercentage;
                if (_cursor.isNull(_cursorIndexOfDiscountPercentage)) {
                  _tmpDiscountPercentage = null;
                } else {
                  _tmpDiscountPercentage = _cursor.getString(_cursorIndexOfDiscountPercentage);
                }
                final String _tmpInvoiceAccount;
                if (_cursor.isNull(_cursorIndexOfInvoiceAccount)) {
                  _tmpInvoiceAccount = null;
                } else {
                  _tmpInvoiceAccount = _cursor.getString(_cursorIndexOfInvoiceAccount);
                }
                final String _tmpLplEmployeeId;
                if (_cursor.isNull(_cursorIndexOfLplEmployeeId)) {
                  _tmpLplEmployeeId = null;
                } else {
                  _tmpLplEmployeeId = _cursor.getString(_cursorIndexOfLplEmployeeId);
                }
                // Constructor arguments follow the column order from discountId to lplEmployeeId.
                // Reordering the reads without matching the constructor would put values into the
                // wrong fields.
                _tmpDiscountInfo = new DiscountInfo(_tmpDiscountId,_tmpEmployeeId,_tmpAge,_tmpAmount,_tmpDiscountType,_tmpDiscountCode,_tmpDiscountPercentage,_tmpInvoiceAccount,_tmpLplEmployeeId);
              } else {
                _tmpDiscountInfo = null;
              }
              _tmpAttributes.setDiscountInfo(_tmpDiscountInfo);
            } else {
              _tmpAttributes = null;
            }
            // The request is built from its three parts through the constructor; attributes may be
            // null as explained above.
            _result = new UpdateTaskOfflineReq(_tmpTempOrderId,_tmpPhleboId,_tmpAttributes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Resumes with every request whose top-level phlebo_Id matches, or an empty list when none do.
   * The attributes' own phleboId column is not consulted.
   */
  @Override
  public Object getOfflineTaskRequests(final String phleboId,
      Continuation<? super List<UpdateTaskOfflineReq>> continuation) {
    final String _sql = "SELECT * FROM UpdateTaskOfflineReq WHERE phlebo_Id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phleboId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phleboId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // A one-shot read without a transaction; it does not watch the table afterwards.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UpdateTaskOfflineReq>>() {
      @Override
      public List<UpdateTaskOfflineReq> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTempOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempOrderId");
          final int _cursorIndexOfPhleboId = CursorUtil.getColumnIndexOrThrow(_cursor, "phlebo_Id");
          final int _cursorIndexOfPhleboId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phleboId");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfActualAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualAmount");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final int _cursorIndexOfOrderDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountAmount");
          final int _cursorIndexOfOrderDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountPercentage");
          final int _cursorIndexOfAmountAfterDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "amountAfterDiscount");
          final int _cursorIndexOfHomeCollectionCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCollectionCharges");
          final int _cursorIndexOfTotalPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPayAmount");
          final int _cursorIndexOfTestInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfo");
          final int _cursorIndexOfIsVipSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "isVipSlot");
          final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfInvoiceAcount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAcount");
          final int _cursorIndexOfParentOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentOrderId");
          final int _cursorIndexOfSupplementaryTests = CursorUtil.getColumnIndexOrThrow(_cursor, "supplementaryTests");
          final int _cursorIndexOfFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "from_time");
          final int _cursorIndexOfToTime = CursorUtil.getColumnIndexOrThrow(_cursor, "to_time");
          final int _cursorIndexOfSlotDate = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSlotCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "slotCharge");
          final int _cursorIndexOfDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountId");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discountType");
          final int _cursorIndexOfDiscountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCode");
          final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPercentage");
          final int _cursorIndexOfInvoiceAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAccount");
          final int _cursorIndexOfLplEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lplEmployeeId");
          // Pre-sized to the row count; each row becomes one request, in the order the cursor
          // returns them.
          final List<UpdateTaskOfflineReq> _result = new ArrayList<UpdateTaskOfflineReq>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UpdateTaskOfflineReq _item;
            final String _tmpTempOrderId;
            if (_cursor.isNull(_cursorIndexOfTempOrderId)) {
              _tmpTempOrderId = null;
            } else {
              _tmpTempOrderId = _cursor.getString(_cursorIndexOfTempOrderId);
            }
            final String _tmpPhleboId;
            if (_cursor.isNull(_cursorIndexOfPhleboId)) {
              _tmpPhleboId = null;
            } else {
              _tmpPhleboId = _cursor.getString(_cursorIndexOfPhleboId);
            }
            final UpdateTaskAttributes _tmpAttributes;
            // Same 31-column test as getOfflineTaskReq: a row whose attribute columns are all NULL
            // gives a request with null attributes.
            if (! (_cursor.isNull(_cursorIndexOfPhleboId_1) && _cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfActualAmount) && _cursor.isNull(_cursorIndexOfOffline) && _cursor.isNull(_cursorIndexOfOrderDiscountAmount) && _cursor.isNull(_cursorIndexOfOrderDiscountPercentage) && _cursor.isNull(_cursorIndexOfAmountAfterDiscount) && _cursor.isNull(_cursorIndexOfHomeCollectionCharges) && _cursor.isNull(_cursorIndexOfTotalPayAmount) && _cursor.isNull(_cursorIndexOfTestInfo) && _cursor.isNull(_cursorIndexOfIsVipSlot) && _cursor.isNull(_cursorIndexOfPaidAmount) && _cursor.isNull(_cursorIndexOfRemarks) && _cursor.isNull(_cursorIndexOfInvoiceAcount) && _cursor.isNull(_cursorIndexOfParentOrderId) && _cursor.isNull(_cursorIndexOfSupplementaryTests) && _cursor.isNull(_cursorIndexOfFromTime) && _cursor.isNull(_cursorIndexOfToTime) && _cursor.isNull(_cursorIndexOfSlotDate) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSlotCharge) && _cursor.isNull(_cursorIndexOfDiscountId) && _cursor.isNull(_cursorIndexOfEmployeeId) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfDiscountType) && _cursor.isNull(_cursorIndexOfDiscountCode) && _cursor.isNull(_cursorIndexOfDiscountPercentage) && _cursor.isNull(_cursorIndexOfInvoiceAccount) && _cursor.isNull(_cursorIndexOfLplEmployeeId))) {
              _tmpAttributes = new UpdateTaskAttributes();
              final String _tmpPhleboId_1;
              if (_cursor.isNull(_cursorIndexOfPhleboId_1)) {
                _tmpPhleboId_1 = null;
              } else {
                _tmpPhleboId_1 = _cursor.getString(_cursorIndexOfPhleboId_1);
              }
              _tmpAttributes.setPhleboId(_tmpPhleboId_1);
              final String _tmpPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientId)) {
                _tmpPatientId = null;
              } else {
                _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
              }
              _tmpAttributes.setPatientId(_tmpPatientId);
              final String _tmpOrderId;
              if (_cursor.isNull(_cursorIndexOfOrderId)) {
                _tmpOrderId = null;
              } else {
                _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
              }
              _tmpAttributes.setOrderId(_tmpOrderId);
              final String _tmpActualAmount;
              if (_cursor.isNull(_cursorIndexOfActualAmount)) {
                _tmpActualAmount = null;
              } else {
                _tmpActualAmount = _cursor.getString(_cursorIndexOfActualAmount);
              }
              _tmpAttributes.setActualAmount(_tmpActualAmount);
              final Boolean _tmpOffline;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfOffline)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfOffline);
              }
              if (_tmp == null) {
                _tmpOffline = null;
              } else {
                _tmpOffline = _tmp != 0;
              }
              _tmpAttributes.setOffline(_tmpOffline);
              final String _tmpOrderDiscountAmount;
              if (_cursor.isNull(_cursorIndexOfOrderDiscountAmount)) {
                _tmpOrderDiscountAmount = null;
              } else {
                _tmpOrderDiscountAmount = _cursor.getString(_cursorIndexOfOrderDiscountAmount);
              }
              _tmpAttributes.setOrderDiscountAmount(_tmpOrderDiscountAmount);
              final Float _tmpOrderDiscountPercentage;
              if (_cursor.isNull(_cursorIndexOfOrderDiscountPercentage)) {
                _tmpOrderDiscountPercentage = null;
              } else {
                _tmpOrderDiscountPercentage = _cursor.getFloat(_cursorIndexOfOrderDiscountPercentage);
              }
              _tmpAttributes.setOrderDiscountPercentage(_tmpOrderDiscountPercentage);
              final String _tmpAmountAfterDiscount;
              if (_cursor.isNull(_cursorIndexOfAmountAfterDiscount)) {
                _tmpAmountAfterDiscount = null;
              } else {
                _tmpAmountAfterDiscount = _cursor.getString(_cursorIndexOfAmountAfterDiscount);
              }
              _tmpAttributes.setAmountAfterDiscount(_tmpAmountAfterDiscount);
              final String _tmpHomeCollectionCharges;
              if (_cursor.isNull(_cursorIndexOfHomeCollectionCharges)) {
                _tmpHomeCollectionCharges = null;
              } else {
                _tmpHomeCollectionCharges = _cursor.getString(_cursorIndexOfHomeCollectionCharges);
              }
              _tmpAttributes.setHomeCollectionCharges(_tmpHomeCollectionCharges);
              final String _tmpTotalPayAmount;
              if (_cursor.isNull(_cursorIndexOfTotalPayAmount)) {
                _tmpTotalPayAmount = null;
              } else {
                _tmpTotalPayAmount = _cursor.getString(_cursorIndexOfTotalPayAmount);
              }
              _tmpAttributes.setTotalPayAmount(_tmpTotalPayAmount);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTestInfo)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTestInfo);
              }
              _tmpAttributes.setTestInfo(__testInfoConverter.stringToDocumentList(_tmp_1));
              final Boolean _tmpIsVipSlot;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsVipSlot)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsVipSlot);
              }
              if (_tmp_2 == null) {
                _tmpIsVipSlot = null;
              } else {
                _tmpIsVipSlot = _tmp_2 != 0;
              }
              _tmpAttributes.setVipSlot(_tmpIsVipSlot);
              final String _tmpPaidAmount;
              if (_cursor.isNull(_cursorIndexOfPaidAmount)) {
                _tmpPaidAmount = null;
              } else {
                _tmpPaidAmount = _cursor.getString(_cursorIndexOfPaidAmount);
              }
              _tmpAttributes.setPaidAmount(_tmpPaidAmount);
              final String _tmpRemarks;
              if (_cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
              }
              _tmpAttributes.setRemarks(_tmpRemarks);
              final String _tmpInvoiceAcount;
              if (_cursor.isNull(_cursorIndexOfInvoiceAcount)) {
                _tmpInvoiceAcount = null;
              } else {
                _tmpInvoiceAcount = _cursor.getString(_cursorIndexOfInvoiceAcount);
              }
              _tmpAttributes.setInvoiceAcount(_tmpInvoiceAcount);
              final String _tmpParentOrderId;
              if (_cursor.isNull(_cursorIndexOfParentOrderId)) {
                _tmpParentOrderId = null;
              } else {
                _tmpParentOrderId = _cursor.getString(_cursorIndexOfParentOrderId);
              }
              _tmpAttributes.setParentOrderId(_tmpParentOrderId);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSupplementaryTests)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfSupplementaryTests);
              }
              _tmpAttributes.setSupplementaryTests(__listStingConverter.stringToDocumentList(_tmp_3));
              final SlotInfo _tmpSlotInfo;
              if (! (_cursor.isNull(_cursorIndexOfFromTime) && _cursor.isNull(_cursorIndexOfToTime) && _cursor.isNull(_cursorIndexOfSlotDate) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSlotCharge))) {
                _tmpSlotInfo = new SlotInfo();
                final String _tmpFromTime;
                if (_cursor.isNull(_cursorIndexOfFromTime)) {
                  _tmpFromTime = null;
                } else {
                  _tmpFromTime = _cursor.getString(_cursorIndexOfFromTime);
                }
                _tmpSlotInfo.setFromTime(_tmpFromTime);
                final String _tmpToTime;
                if (_cursor.isNull(_cursorIndexOfToTime)) {
                  _tmpToTime = null;
                } else {
                  _tmpToTime = _cursor.getString(_cursorIndexOfToTime);
                }
                _tmpSlotInfo.setToTime(_tmpToTime);
                final String _tmpSlotDate;
                if (_cursor.isNull(_cursorIndexOfSlotDate)) {
                  _tmpSlotDate = null;
                } else {
                  _tmpSlotDate = _cursor.getString(_cursorIndexOfSlotDate);
                }
                _tmpSlotInfo.setSlotDate(_tmpSlotDate);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _tmpSlotInfo.setType(_tmpType);
                final String _tmpSlotCharge;
                if (_cursor.isNull(_cursorIndexOfSlotCharge)) {
                  _tmpSlotCharge = null;
                } else {
                  _tmpSlotCharge = _cursor.getString(_cursorIndexOfSlotCharge);
                }
                _tmpSlotInfo.setSlotCharge(_tmpSlotCharge);
              } else {
                _tmpSlotInfo = null;
              }
              _tmpAttributes.setSlotInfo(_tmpSlotInfo);
              final DiscountInfo _tmpDiscountInfo;
              // Discount details are rebuilt per row only when any discount column is set;
              // otherwise that row's attributes carry null discount info.
              if (! (_cursor.isNull(_cursorIndexOfDiscountId) && _cursor.isNull(_cursorIndexOfEmployeeId) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfDiscountType) && _cursor.isNull(_cursorIndexOfDiscountCode) && _cursor.isNull(_cursorIndexOfDiscountPercentage) && _cursor.isNull(_cursorIndexOfInvoiceAccount) && _cursor.isNull(_cursorIndexOfLplEmployeeId))) {
                final Integer _tmpDiscountId;
                if (_cursor.isNull(_cursorIndexOfDiscountId)) {
                  _tmpDiscountId = null;
                } else {
                  _tmpDiscountId = _cursor.getInt(_cursorIndexOfDiscountId);
                }
                final String _tmpEmployeeId;
                if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
                  _tmpEmployeeId = null;
                } else {
                  _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
                }
                final Integer _tmpAge;
                if (_cursor.isNull(_cursorIndexOfAge)) {
                  _tmpAge = null;
                } else {
                  _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                }
                final String _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                  _tmpAmount = null;
                } else {
                  _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                }
                final Integer _tmpDiscountType;
                if (_cursor.isNull(_cursorIndexOfDiscountType)) {
                  _tmpDiscountType = null;
                } else {
                  _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
                }
                final String _tmpDiscountCode;
                if (_cursor.isNull(_cursorIndexOfDiscountCode)) {
                  _tmpDiscountCode = null;
                } else {
                  _tmpDiscountCode = _cursor.getString(_cursorIndexOfDiscountCode);
                }
                final String _tmpDiscountPercentage;
                if (_cursor.isNull(_cursorIndexOfDiscountPercentage)) {
                  _tmpDiscountPercentage = null;
                } else {
                  _tmpDiscountPercentage = _cursor.getString(_cursorIndexOfDiscountPercentage);
                }
                final String _tmpInvoiceAccount;
                if (_cursor.isNull(_cursorIndexOfInvoiceAccount)) {
                  _tmpInvoiceAccount = null;
                } else {
                  _tmpInvoiceAccount = _cursor.getString(_cursorIndexOfInvoiceAccount);
                }
                final String _tmpLplEmployeeId;
                if (_cursor.isNull(_cursorIndexOfLplEmployeeId)) {
                  _tmpLplEmployeeId = null;
                } else {
                  _tmpLplEmployeeId = _cursor.getString(_cursorIndexOfLplEmployeeId);
                }
                _tmpDiscountInfo = new DiscountInfo(_tmpDiscountId,_tmpEmployeeId,_tmpAge,_tmpAmount,_tmpDiscountType,_tmpDiscountCode,_tmpDiscountPercentage,_tmpInvoiceAccount,_tmpLplEmployeeId);
              } else {
                _tmpDiscountInfo = null;
              }
              _tmpAttributes.setDiscountInfo(_tmpDiscountInfo);
            } else {
              _tmpAttributes = null;
            }
            // Built the same way as the single-request reader, so one stored row reads back
            // identically whichever method loads it.
            _item = new UpdateTaskOfflineReq(_tmpTempOrderId,_tmpPhleboId,_tmpAttributes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The one-shot list query is released together with the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites the attributes' orderId column of the request found by tempOrderId and resumes with
   * the count of rows changed. The count is 0 when no row matches or tempOrderId is null.
   */
  @Override
  public Object updateTaskOrderId(final String tempOrderId, final String orderId,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired and both arguments are bound before the transaction opens;
        // release in the finally block returns it for reuse even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskOrderId.acquire();
        int _argIndex = 1;
        // Index 1 receives the new orderId. A null orderId sets the column to NULL rather than
        // skipping the update.
        if (orderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderId);
        }
        // Index 2 is the tempOrderId used in the WHERE clause to pick the row.
        _argIndex = 2;
        if (tempOrderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tempOrderId);
        }
        __db.beginTransaction();
        try {
          // The update commits only if setTransactionSuccessful runs; an exception rolls it back
          // when endTransaction runs in the finally block.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTaskOrderId.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes request rows by a tempOrderId string and resumes with the number removed. Its effect
   * matches deleteTaskReq for a request carrying the same tempOrderId.
   */
  @Override
  public Object deleteOfflineTaskReq(final String tempOrderId,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Binds the string before starting the transaction, then deletes and commits. The shared
        // statement is released on every path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineTaskReq.acquire();
        int _argIndex = 1;
        if (tempOrderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tempOrderId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOfflineTaskReq.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reports that no converter instances need to be supplied from outside for this DAO. Its four
   * converters are created directly as fields of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
