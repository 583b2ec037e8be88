/*
 * Shared callback that accepts a Boolean and does nothing with it.
 */
package app.ui.fragments

object NoOpBooleanCallback: (Boolean) -> Unit {
    override operator fun invoke(p1: Boolean) {

    }
}
