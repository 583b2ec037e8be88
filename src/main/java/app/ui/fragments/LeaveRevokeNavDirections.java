/*
 * Carries one leave item to the navigation action from leave history to leave revoke. The
 * constructor stores the item in args under "leaveextra". getArguments turns it into a Bundle for
 * the navigation library, and equals, hashCode and toString all read it back through getLeaveItem.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.leave.LeaveItem;

import java.io.Serializable;
import java.util.HashMap;

public class LeaveRevokeNavDirections implements NavDirections {
    public final HashMap args;

    public LeaveRevokeNavDirections(LeaveItem leaveItem, LeaveHistoryNavMarker navMarker) {
        this.args = new HashMap();
        // A null item throws at once, so every instance built here holds a non-null item under
        // "leaveextra".
        if (leaveItem == null) {
            throw new IllegalArgumentException("Argument \"leaveextra\" is marked as non-null but was passed a null value.");
        }
        args.put("leaveextra", leaveItem);
    }

    @Override
    public Bundle getArguments() {
        Bundle resPool = new Bundle();
        if (args.containsKey("leaveextra")) {
            LeaveItem leaveItem = (LeaveItem) args.get("leaveextra");
            // The type test runs on the LeaveItem class, not on the instance; a null value also
            // takes the Parcelable branch, where casting null succeeds.
            if (Parcelable.class.isAssignableFrom(LeaveItem.class) || leaveItem == null) {
                resPool.putParcelable("leaveextra", (Parcelable) Parcelable.class.cast(leaveItem));
            } else if (Serializable.class.isAssignableFrom(LeaveItem.class)) {
                resPool.putSerializable("leaveextra",  Serializable.class.cast(leaveItem));
            } else {
                // Reached only when LeaveItem is neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(LeaveItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return resPool;
    }

    public LeaveItem getLeaveItem() {
        return (LeaveItem) args.get("leaveextra");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LeaveRevokeNavDirections.class != object.getClass()) {
            return false;
        }
        LeaveRevokeNavDirections leaveRevokeNavDirections = (LeaveRevokeNavDirections) object;
        // Two instances differ when only one holds the key; otherwise the stored items are
        // compared, with two nulls counting as equal.
        if (args.containsKey("leaveextra") != leaveRevokeNavDirections.args.containsKey("leaveextra")) {
            return false;
        }
        return getLeaveItem() != null ? getLeaveItem().equals(leaveRevokeNavDirections.getLeaveItem()) : leaveRevokeNavDirections.getLeaveItem() == null;
    }

    @Override
    public int hashCode() {
        // Example: an item hashing to 5 gives 31 + 5 = 36, then 36 × 31 = 1116, plus the action
        // id.
        int hashCode1 = 31 * 1 + (getLeaveItem() != null ? getLeaveItem().hashCode() : 0);
        return hashCode1 * 31 + R.id.action_leaveHistoryFragment_to_leaveRevokeFragment;
    }

    @Override
    public int getActionId() {
        return R.id.action_leaveHistoryFragment_to_leaveRevokeFragment;
    }

    @Override
    public String toString() {
        return "ActionLeaveHistoryFragmentToLeaveRevokeFragment(actionId=" + R.id.action_leaveHistoryFragment_to_leaveRevokeFragment + "){" + "leaveextra=" + getLeaveItem() +
                "}";
    }
}
