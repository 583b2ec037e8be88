package app.ui.fragments;

/** Marker type accepted by the LeaveRevokeNavDirections constructor. */
public class LeaveHistoryNavMarker {
}
