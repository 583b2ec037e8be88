/*
 * Displays the collect-samples and back-to-home buttons, both wired to CreateTaskClickListener
 * with a kind code from the companion. Callers set orderUpdateData, fallbackTaskId and hideSamples
 * directly on the fragment. testInfoList is taken from the arguments in onCreate. A presenter is
 * created, but its success and error callbacks do nothing.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.task.update.UpdateData

class CreateTaskFragment : MvpFragment<Presenter<ResponseListener>>(), ResponseListener {
var testInfoList = listOf<TestInfoItem>()
/**
 * Passed as the task id for PickUpDetailsActivity when orderUpdateData has no taskUniqueId.
 */
var fallbackTaskId: String? = null
/**
 * Read only in onViewCreated, so setting it after the view is created does not change the button.
 */
var hideSamples: Boolean = false
private lateinit var mOrderUpdateData: UpdateData
/**
 * Backed by a lateinit field, so reading it before assignment throws
 * UninitializedPropertyAccessException. A collect-samples click would trigger this.
 */
var orderUpdateData: UpdateData
get() = mOrderUpdateData
set(value) { mOrderUpdateData = value }

 override fun createPresenter() : Presenter<ResponseListener> {

return PhleboPresenter(this, requireContext())
}



 override fun onSuccess(responseObject: Any, apiRequestCode: Int) {

}

override fun onError(message: ErrorResponse) {

}

override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)
// Missing arguments or a missing key give an empty list.
testInfoList = arguments?.getParcelableArrayList("testInfoList")?: listOf()
}

override fun onCreateView(
inflater: LayoutInflater, container: ViewGroup?,

savedInstanceState: Bundle?): View? {
// Inflate the layout for this fragment
setupShowListener()
return inflater.inflate(R.layout.fragment_create_task, container, false)
}

override fun onDestroyView() {
super.onDestroyView()
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
super.onViewCreated(view, savedInstanceState)
view.findViewById<Button>(R.id.btnCreateTaskCollectSamples).visibility = if (!hideSamples) View.VISIBLE else View.GONE
view.findViewById<Button>(R.id.btnCreateTaskCollectSamples).setOnClickListener(CreateTaskClickListener(CLICK_COLLECT_SAMPLES, this))
view.findViewById<Button>(R.id.btnCreateTaskBackToHome).setOnClickListener(CreateTaskClickListener(CLICK_GO_TO_HOME, this))
}

companion object {
/**
 * Kind codes passed to CreateTaskClickListener. Any other value makes its click throw.
 */
const val CLICK_COLLECT_SAMPLES = 0
const val CLICK_GO_TO_HOME = 1
}
}
