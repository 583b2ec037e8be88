package app.listing;

import kotlin.jvm.functions.Function1;

/**
 * Forwards apply to the wrapped function, passing the input unchanged and returning its result.
 */
public final class FunctionWrapper implements z.c.a.c.a {
   public final l function;

   public FunctionWrapper(l function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object input) {
      return this.function.invoke(input);
   }
}
