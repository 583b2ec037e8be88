/*
 * The default two-string callback for LabNumberFragment.onReasonSelected, which ignores both
 * arguments.
 */
package app.ui.fragments

object NoOpPairCallback : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = Unit
}
