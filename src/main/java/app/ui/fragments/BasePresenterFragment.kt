package app.ui.fragments

import app.network.callback.Presenter
import app.network.callback.ResponseListener

/**
 * The base of the sheets that talk to the server (city/locality search, corporate and employee
 * validation, wallet, ...): MvpFragment with the plain presenter type its subclasses return from
 * createPresenter() and cast where they call it. A class rather than a typealias, since Java
 * (PatientTypeFragment) extends it.
 */
abstract class BasePresenterFragment : MvpFragment<Presenter<ResponseListener>>() {

    /** Hook for a subclass to send its last request again; the leave screens override it. */
    open fun onRetry() {
    }

    /** Clears views a subclass keeps by id (WeeklyPerformanceFragment calls it from onDestroyView). */
    open fun clearViewCache() {
    }
}
