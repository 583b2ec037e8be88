/*
 * A shared two-argument callback that accepts an order and its position, does nothing, and returns
 * Unit. OrderDetailAdapter uses INSTANCE as the default value of onOrderToggled.
 */
package app.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.peldevex.phlebo.network.response.task.OrderDetail;

public final class NoOpOrderCallback extends Lambda<Unit> implements Function2<OrderDetail, Integer, Unit> {
  public static final NoOpOrderCallback INSTANCE = new NoOpOrderCallback();

  public NoOpOrderCallback() {
    super(2);
  }

  @Override public final Unit invoke(OrderDetail detail, Integer position) {
    // Unboxing throws NullPointerException on a null position, and checkNotNullParameter throws on
    // a null detail; otherwise nothing happens.
    position.intValue();
    Intrinsics.checkNotNullParameter(detail, "<anonymous parameter 0>");
    return Unit.INSTANCE;
  }
}
