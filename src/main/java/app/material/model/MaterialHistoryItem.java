/*
 * Holds one entry of a material order history: a drawable id, title, order date, ordered count and
 * received flag. It gives the entry value equality, a matching hash code and a readable string
 * form.
 */
package app.material.model;

import kotlin.jvm.internal.Intrinsics;

public final class MaterialHistoryItem {
    public int materialDrawableId;
    public String materialTitle;
    public String orderedDate;
    public int numOrderedItem;
    public boolean isOrderReceived;

    /**
     * Title and date must be non-null, or checkNotNullParameter throws. The fields stay public and
     * mutable, so null can still be assigned later.
     */
    public MaterialHistoryItem(final int materialDrawableId, final String materialTitle, final String orderedDate,
                               final int numOrderedItem, final boolean isOrderReceived) {
        Intrinsics.checkNotNullParameter(materialTitle, "materialTitle");
        Intrinsics.checkNotNullParameter(orderedDate, "orderedDate");
        this.materialDrawableId = materialDrawableId;
        this.materialTitle = materialTitle;
        this.orderedDate = orderedDate;
        this.numOrderedItem = numOrderedItem;
        this.isOrderReceived = isOrderReceived;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof MaterialHistoryItem) {
            final MaterialHistoryItem otherItem = (MaterialHistoryItem) other;
            // Two items are equal when all five fields match. Intrinsics.areEqual treats two null
            // strings as equal.
            return materialDrawableId == otherItem.materialDrawableId
                    && Intrinsics.areEqual(this.materialTitle, otherItem.materialTitle)
                    && Intrinsics.areEqual(orderedDate, otherItem.orderedDate)
                    && numOrderedItem == otherItem.numOrderedItem
                    && isOrderReceived == otherItem.isOrderReceived;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, with multiplier 31, null strings as 0
        // and the flag as 1 or 0, so equal items hash alike. Changing a field after an item is
        // stored in a hash-based collection changes its hash.
        int result = materialDrawableId;
        result = 31 * result + (materialTitle != null ? materialTitle.hashCode() : 0);
        result = 31 * result + (orderedDate != null ? orderedDate.hashCode() : 0);
        result = 31 * result + numOrderedItem;
        result = 31 * result + (isOrderReceived ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MaterialHistoryItem(materialDrawableId=").append(materialDrawableId)
                .append(", materialTitle=").append(materialTitle)
                .append(", orderedDate=").append(orderedDate)
                .append(", numOrderedItem=").append(numOrderedItem)
                .append(", isOrderReceived=").append(isOrderReceived)
                .append(")");
        return builder.toString();
    }
}
