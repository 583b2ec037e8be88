/*
 * Loads tasks for HomeFragment, either offline tasks only or all tasks, for the phlebo id stored
 * in preferences. It stores the resulting LiveData on the fragment and attaches the fragment's
 * taskObserver. load needs a fragment with a context and a view, since it uses requireContext and
 * viewLifecycleOwner.
 */
package app.ui.fragments

import app.prefs.PreferenceStore
import com.peldevex.phlebo.database.PhleboDatabase

class OfflineTasksLoader(
    private val fragment: HomeFragment,
    private val offlineOnly: Boolean
) {

    fun load() {
        fragment.taskLiveData = if (offlineOnly) {
            PhleboDatabase.getInstance(fragment.requireContext()).createTaskDao()
                .getOfflineTasks(PreferenceStore.getInstance().getString("phleboId"))
        } else {
            PhleboDatabase.getInstance(fragment.requireContext()).createTaskDao()
                .getAllTasks(PreferenceStore.getInstance().getString("phleboId"))
        }

        // Observes only a non-null LiveData that has no observers yet, and posts observe to the UI
        // thread because LiveData requires the main thread for it.
        if (fragment.taskLiveData?.hasObservers() == false) {
            fragment.activity?.runOnUiThread {
                fragment.taskLiveData?.observe(
                    fragment.viewLifecycleOwner,
                    fragment.taskObserver
                )
            }
        }
    }
}
