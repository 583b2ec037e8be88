/*
 * Holds one material entry: a drawable id and four strings for the title, amount, used items and
 * available items. It gives the entry value equality, a matching hash code and a string form.
 */
package app.material.model;

import kotlin.jvm.internal.Intrinsics;

public final class MaterialItem {
    public int materialDrawableId;
    public String materialTitle;
    public String materialAmount;
    public String usedItem;
    public String availableItem;

    public MaterialItem(final int materialDrawableId, final String materialTitle, final String materialAmount,
                        final String usedItem, final String availableItem) {
        // All four strings must be non-null at construction, or checkNotNullParameter throws.
        // Because the fields are public, they can still be reassigned afterwards.
        Intrinsics.checkNotNullParameter(materialTitle, "materialTitle");
        Intrinsics.checkNotNullParameter(materialAmount, "materialAmount");
        Intrinsics.checkNotNullParameter(usedItem, "usedItem");
        Intrinsics.checkNotNullParameter(availableItem, "availableItem");
        this.materialDrawableId = materialDrawableId;
        this.materialTitle = materialTitle;
        this.materialAmount = materialAmount;
        this.usedItem = usedItem;
        this.availableItem = availableItem;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof MaterialItem) {
            final MaterialItem otherItem = (MaterialItem) other;
            // Equality requires the same drawable id and equal strings in all four text fields,
            // compared null-safely.
            return materialDrawableId == otherItem.materialDrawableId
                    && Intrinsics.areEqual(materialTitle, otherItem.materialTitle)
                    && Intrinsics.areEqual(materialAmount, otherItem.materialAmount)
                    && Intrinsics.areEqual(usedItem, otherItem.usedItem)
                    && Intrinsics.areEqual(availableItem, otherItem.availableItem);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the id and the four string hashes together with multiplier 31, counting null as 0,
        // in the same order that equals compares them.
        int result = materialDrawableId;
        result = 31 * result + (materialTitle != null ? materialTitle.hashCode() : 0);
        result = 31 * result + (materialAmount != null ? materialAmount.hashCode() : 0);
        result = 31 * result + (usedItem != null ? usedItem.hashCode() : 0);
        result = 31 * result + (availableItem != null ? availableItem.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Builds text such as MaterialItem(materialDrawableId=3, materialTitle=..., ...), listing
        // every field in declaration order.
        builder.append("MaterialItem(materialDrawableId=").append(materialDrawableId)
                .append(", materialTitle=").append(materialTitle)
                .append(", materialAmount=").append(materialAmount)
                .append(", usedItem=").append(usedItem)
                .append(", availableItem=").append(availableItem)
                .append(")");
        return builder.toString();
    }
}
