/*
 * Confirms that a task was cancelled, shows an optional message, and sends the host to the home
 * screen whenever it is dismissed. onCreate reads the order and message from arguments.
 * onViewCreated shows the message and makes the button dismiss the screen. On presenter success,
 * onSuccess closes this screen and opens RefundInitiatedFragment with the task id, a zero amount
 * and the from value.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast as showShortToastFragment
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.task.TaskItem
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.ui.listeners.BaseActivity

class TaskSuccessfullyCancelledFragment : MvpFragment<Presenter<ResponseListener>>(), ResponseListener {
    var orderItem: TaskItem? = null
    var from = 0
    var cancelMessage: String? = null
    /** The screen the cancel flow started from, passed on by ModifyOrderDialog. */
    var parentScreen = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("extraOrderId")
            // EXTRA_ORDER is required: if arguments exist but lack it, the !! throws.
            orderItem = it.getParcelable<TaskItem>("EXTRA_ORDER")!!
            cancelMessage = it.getString("cancelMessage")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_task_successfully_cancelled, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a message, the layout's own text stays in place.
        cancelMessage?.let {
            view.findViewById<TextView>(R.id.tvCancelMessage).text = it
        }
        view.findViewById<Button>(R.id.btnOkDone).setOnClickListener { dismiss() }
    }

    /**
     * Runs on any dismissal, including the button and onSuccess paths, and passes 11 to the host's
     * openHomeScreen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as BaseActivity).openHomeScreen(11)
    }

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, requireActivity())
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        dismissProgress()
        dismiss()
        // If activity is null at this point, no refund dialog is shown.
        activity?.supportFragmentManager?.let { fragmentManager ->
            val taskId = orderItem?.id ?: ""
            // Show the refund dialog for the cancelled task
            val refundFragment = RefundInitiatedFragment()
            refundFragment.refundFlow = null
            val bundle = Bundle()
            bundle.putFloat("RefundAmount", 0.0f)
            // A null order gives an empty task id here.
            bundle.putString("TaskId", taskId)
            bundle.putInt("From", from)
            refundFragment.arguments = bundle
            refundFragment.show(fragmentManager, RefundInitiatedFragment::class.java.simpleName)
        }
    }

    override fun onError(message: ErrorResponse) {
        dismissProgress()
        showShortToastFragment(message.message)
    }
}
