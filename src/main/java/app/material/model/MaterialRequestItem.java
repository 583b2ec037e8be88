/*
 * Holds one material request line: a drawable id, title, amount text and requested count. It gives
 * the line value equality, a matching hash code and a string form.
 */
package app.material.model;

import kotlin.jvm.internal.Intrinsics;

public final class MaterialRequestItem {
    public int materialDrawableId;
    public String materialTitle;
    public String materialAmount;
    public int requestedItem;

    public MaterialRequestItem(final int materialDrawableId, final String materialTitle, final String materialAmount,
                               final int requestedItem) {
        // Title and amount must be non-null, or checkNotNullParameter throws.
        Intrinsics.checkNotNullParameter(materialTitle, "materialTitle");
        Intrinsics.checkNotNullParameter(materialAmount, "materialAmount");
        this.materialDrawableId = materialDrawableId;
        this.materialTitle = materialTitle;
        this.materialAmount = materialAmount;
        this.requestedItem = requestedItem;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof MaterialRequestItem) {
            final MaterialRequestItem otherItem = (MaterialRequestItem) other;
            // All four fields must match, and the strings are compared with the null-safe
            // Intrinsics.areEqual.
            return materialDrawableId == otherItem.materialDrawableId
                    && Intrinsics.areEqual(materialTitle, otherItem.materialTitle)
                    && Intrinsics.areEqual(materialAmount, otherItem.materialAmount)
                    && requestedItem == otherItem.requestedItem;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from the id and multiplies by 31 before adding each next field, with null strings
        // counting as 0. For id 1, title "a" (hash 97), amount "b" (hash 98) and 2 requested, the
        // result is 31 * (31 * (31 * 1 + 97) + 98) + 2 = 126048.
        int result = materialDrawableId;
        result = 31 * result + (materialTitle != null ? materialTitle.hashCode() : 0);
        result = 31 * result + (materialAmount != null ? materialAmount.hashCode() : 0);
        result = 31 * result + requestedItem;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MaterialRequestItem(materialDrawableId=").append(materialDrawableId)
                .append(", materialTitle=").append(materialTitle)
                .append(", materialAmount=").append(materialAmount)
                .append(", requestedItem=").append(requestedItem)
                .append(")");
        return builder.toString();
    }
}
