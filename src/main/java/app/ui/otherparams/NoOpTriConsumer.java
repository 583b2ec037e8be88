/*
 * Supplies a Kotlin three-argument function that ignores its Integer arguments and returns Unit,
 * with one shared instance.
 */
package app.ui.otherparams;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NoOpTriConsumer extends Lambda<Unit> implements Function3<Integer, Integer, Integer, Unit> {
   public static final NoOpTriConsumer INSTANCE = new NoOpTriConsumer();

   public NoOpTriConsumer() {
      // The 3 tells the Kotlin Lambda base the function's arity.
      super(3);
   }

   @Override
   public Unit invoke(Integer first, Integer second, Integer third) {
      return Unit.INSTANCE;
   }
}
