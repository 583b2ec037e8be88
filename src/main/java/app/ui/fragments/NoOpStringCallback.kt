package app.ui.fragments

/**
 * Default for RsrReasonPickerFragment.onFilterSelected. A selection made before a real callback
 * is set does nothing.
 */
object NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
