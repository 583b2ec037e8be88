package app.ui.fragments;

import com.peldevex.phlebo.network.response.leave.LeaveItem;

/**
 * The navigation actions that leave the leave-history screen (leave_navigation): the one the
 * leave rows use opens the revoke screen with the chosen LeaveItem.
 */
public class LeaveHistoryFragmentDirections {
    private LeaveHistoryFragmentDirections() {
    }

    public static LeaveRevokeNavDirections actionLeaveHistoryFragmentToLeaveRevokeFragment(LeaveItem leaveextra) {
        return new LeaveRevokeNavDirections(leaveextra, null);
    }
}
