/*
 * Holds one presenter per fragment. It is created by createPresenter before super.onCreate, so
 * subclass onCreate code can already use it, and it is detached in onDestroy.
 */
package app.ui.fragments

import android.os.Bundle
import app.network.callback.Presenter
import app.network.callback.ResponseListener

abstract class MvpFragment<P : Presenter<ResponseListener>> : BaseFragment()  {
    lateinit var presenter: P

     override fun onCreate(savedInstanceState: Bundle?) {
        presenter = createPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onViewDestroyed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    abstract fun createPresenter(): P
}
