package app.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.combined.DashboardViewModel
import app.databinding.TaskListBinding
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.ui.adapter.BaseLoadMoreAdapter
import app.ui.adapter.OrdersListAdapter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.task.TaskItem
import com.peldevex.phlebo.network.response.task.TaskListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The home list: the phlebo's tasks for the day the home header shows (today's or tomorrow's), pick-ups
 * and drops in slot order, 50 a page, with their counts published to the shared DashboardViewModel.
 * Online the list comes from GET task and is saved for offline use; offline it is read from the
 * saved tasks.
 */
class HomeFragment : BasePresenterFragment(), ResponseListener {

    lateinit var binding: TaskListBinding
    lateinit var ordersAdapter: OrdersListAdapter

    var taskLiveData: LiveData<List<TaskItem>>? = null
    val taskObserver: Observer<List<TaskItem>> = Observer { tasks -> showTasks(tasks ?: emptyList(), true) }

    private var pageNumber = 1
    private var lastPage = false
    private var loading = false
    private var date: String? = null
    private val loadedTasks = ArrayList<TaskItem>()

    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        ordersAdapter = OrdersListAdapter(requireActivity())
        // a row's call action dials the number it hands on (the masked one when masking is on)
        ordersAdapter.phoneNumberCallback = { (activity as? app.ui.listeners.BaseActivity)?.dialPhone(it) }
        ordersAdapter.setLoadMoreCallback(object : BaseLoadMoreAdapter.LoadMoreCallback {
            override fun onLoadMore() = loadNextPage()
        })
        binding.setAdapter(ordersAdapter)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for when the last row shows.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadNextPage()
            }
        })
        refreshTasks()
    }

    fun resetPage() {
        pageNumber = 1
        lastPage = false
        loading = false
        loadedTasks.clear()
    }

    /**
     * Reloads the list from the first page for date (yyyy-MM-dd), or, when null, for the day the home
     * header shows. Offline, the saved tasks are shown instead.
     */
    fun refreshTasks(date: String? = null) {
        if (!isAdded || view == null) return
        resetPage()
        this.date = date ?: headerDate()
        ordersAdapter.clearItems()
        binding.tvTaskError.visibility = View.GONE
        if (isOnline()) {
            loadPage()
        } else {
            OfflineTasksLoader(this, false).load()
        }
    }

    private fun loadNextPage() {
        if (loading || lastPage || !isOnline()) return
        pageNumber++
        loadPage()
    }

    private fun loadPage() {
        loading = true
        if (pageNumber > 1) ordersAdapter.addPlaceholderItem()
        (presenter as PhleboPresenter).loadTaskList(pageNumber, null, date, REQUEST_TASKS)
    }

    private fun headerDate(): String {
        val header = activity?.findViewById<TextView>(R.id.tvHomeScreenTodayTask)?.text?.toString()
        val day = Calendar.getInstance()
        if (header != null && header == getString(R.string.tomorrow_s_tasks)) day.add(Calendar.DAY_OF_YEAR, 1)
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time)
    }

    private fun isOnline(): Boolean {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }

    override fun onSuccess(model: Any, requestCode: Int) {
        if (requestCode != REQUEST_TASKS || view == null) return
        loading = false
        if (pageNumber > 1 && ordersAdapter.items.isNotEmpty()) {
            ordersAdapter.items.removeAt(ordersAdapter.items.size - 1)
            ordersAdapter.showFooter = false
        }
        val response = model as TaskListResponse
        val tasks = response.data?.result ?: emptyList()
        if (tasks.size < PAGE_SIZE) lastPage = true
        if (tasks.isNotEmpty()) savePatientsInDb(tasks)
        showTasks(tasks, pageNumber == 1)
    }

    override fun onError(msg: ErrorResponse) {
        loading = false
        if (view == null) return
        if (pageNumber > 1) {
            pageNumber--
            ordersAdapter.setFooterState(BaseLoadMoreAdapter.FooterType.ERROR)
        } else {
            showTasks(emptyList(), true)
        }
        val context = context ?: return
        if (!msg.message.isNullOrEmpty()) Toast.makeText(context, msg.message, Toast.LENGTH_SHORT).show()
    }

    /** Puts tasks on the list (replacing it when fresh), marks the first open pick-up and publishes the counts. */
    private fun showTasks(tasks: List<TaskItem>, fresh: Boolean) {
        if (fresh) {
            loadedTasks.clear()
            ordersAdapter.clearItems()
        }
        loadedTasks.addAll(tasks)
        loadedTasks.forEach { it.isFirstPickupItem = false }
        loadedTasks.firstOrNull { it.taskType == 1 && it.status != 5 }?.isFirstPickupItem = true
        ordersAdapter.addItems(tasks)
        binding.tvTaskError.visibility = if (loadedTasks.isEmpty()) View.VISIBLE else View.GONE
        binding.tvTaskError.text = getString(R.string.no_task_available)

        val pickUps = loadedTasks.count { it.taskType == 1 }
        val drops = loadedTasks.count { it.taskType == 2 }
        activity?.let {
            val model = ViewModelProvider(it).get(DashboardViewModel::class.java)
            model.morningCount.value = pickUps
            model.eveningCount.value = drops
            model.nightCount.value = loadedTasks.size - pickUps - drops
        }
    }

    /** Saves the tasks and their patients for offline use. */
    fun savePatientsInDb(tasks: List<TaskItem>) {
        // SavePatientsCoroutine is the compiled form of this suspend block.
        @Suppress("UNCHECKED_CAST")
        val block = SavePatientsCoroutine(this, tasks, null) as (suspend CoroutineScope.() -> Unit)
        viewLifecycleOwner.lifecycleScope.launch(block = block)
    }

    companion object {
        const val REQUEST_TASKS = 101
        const val PAGE_SIZE = 50

        /** refreshTasks with its default (bit 1 of mask leaves date unset). */
        @JvmStatic
        fun refreshTasks(fragment: HomeFragment, date: String?, mask: Int) {
            fragment.refreshTasks(if ((mask and 1) != 0) null else date)
        }
    }
}
