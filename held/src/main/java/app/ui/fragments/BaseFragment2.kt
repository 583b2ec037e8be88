package app.ui.fragments

import app.network.callback.Presenter
import app.network.callback.ResponseListener

/**
 * Base of the sheets that always talk to the server (city/locality search, corporate and employee
 * validation, wallet, ...): like BaseFragment, but a presenter is required.
 */
abstract class BaseFragment2 : BaseFragment() {
    abstract override fun createPresenter(): Presenter<ResponseListener>
}
