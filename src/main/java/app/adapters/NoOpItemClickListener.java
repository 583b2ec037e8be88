/*
 * Supplies one shared Kotlin function object that takes a LabItem and returns Unit without acting
 * on it.
 */
package app.adapters;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.network.response.drop.list.LabItem;

// Default lab click handler that ignores the clicked item.
public final class NoOpItemClickListener extends Lambda implements Function1 {
   public static final NoOpItemClickListener INSTANCE = new NoOpItemClickListener();

   public NoOpItemClickListener() {
      super(1);
   }

   @Override
   public Object invoke(Object item) {
      // A non-LabItem argument fails the cast; a null one fails the null check.
      Intrinsics.checkNotNullParameter((LabItem)item, "<anonymous parameter 0>");
      return Unit.INSTANCE;
   }
}
