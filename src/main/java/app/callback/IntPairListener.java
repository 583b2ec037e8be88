/*
 * Callback that hands its implementer two ints, a lower and an upper bound.
 */
package app.callback;

public interface IntPairListener
{
    void onRangeChanged(int lower, int upper);
}
