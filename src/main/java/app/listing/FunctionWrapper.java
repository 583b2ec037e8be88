/*
 * Adapts a Kotlin one-argument function to the androidx Function interface by forwarding each
 * apply call to its invoke.
 */
package app.listing;

import kotlin.jvm.functions.Function1;

public final class FunctionWrapper implements androidx.arch.core.util.Function {
   public final Function1 function;

   public FunctionWrapper(Function1 function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object input) {
      return this.function.invoke(input);
   }
}
