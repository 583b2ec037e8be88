package app.ui.fragments

import androidx.fragment.app.Fragment
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import com.peldevex.phlebo.models.PhleboPerformanceModel
import com.peldevex.phlebo.network.response.performance.PhleboPerformanceResponse

abstract class BasePerformanceFragment: BasePresenterFragment() {

    /** The daily, weekly and monthly screens load their stats through their own presenter; the rest send nothing. */
    override fun createPresenter(): Presenter<ResponseListener> = Presenter()

    /**
     * Builds the performance cards, each index mapped to these titles
     *
     * "Total Slots",
     * "Total Jobs",
     * "Jobs Assigned",
     * "Self Orders",
     * "On Time",
     * "Pending",
     * "Cancelled",
     * "Rating",
     * "NPS Score"
     *
     * Base model of the card
     * PhleboPerformanceModel(number, percentage: Int?)
     */
    fun buildPerformanceModels(
        data: PhleboPerformanceResponse? = null
    ): ArrayList<Pair<PhleboPerformanceModel, String>> {
        // pair of model -> title

        val totalJobs = (data?.data?.performanceData?.totalJobs?.toFloat()
            ?: 0F)

        // Cards are inserted at consecutive indexes 0..8, so each index equals the list size at
        // insertion. The index fixes both the card's position and its title. Adding them out of
        // order would throw IndexOutOfBoundsException.
        val results = ArrayList<Pair<PhleboPerformanceModel, String>>()
        results.add(
            0, Pair(
                PhleboPerformanceModel(data?.data?.performanceData?.totalSlots ?: 0),
                "Total Slots"
            )
        )

        results.add(
            1, Pair(
                PhleboPerformanceModel(data?.data?.performanceData?.totalJobs ?: 0),
                "Total Jobs"
            )
        )

        results.add(
            2, Pair(
                PhleboPerformanceModel(data?.data?.performanceData?.jobsAssigned ?: 0),
                "Jobs Assigned"
            )
        )

        // Percentage is the count over totalJobs, truncated: 3 of 12 gives 25, and 2 of 3 gives
        // 66. It is null when the count is null. With totalJobs 0 the float division gives
        // Infinity, or NaN for 0/0, and toInt turns those into Int.MAX_VALUE and 0.
        results.add(
            3, Pair(
                PhleboPerformanceModel(
                    data?.data?.performanceData?.selfOrders ?: 0,
                    data?.data?.performanceData?.selfOrders?.let {
                        ((it / totalJobs) * 100).toInt()
                    }
                ),
                "Self Orders"
            )
        )

        results.add(
            4, Pair(
                PhleboPerformanceModel(
                    data?.data?.performanceData?.onTime ?: 0,
                    data?.data?.performanceData?.onTime?.let {
                        ((it / totalJobs) * 100).toInt()
                    }
                ),
                "On Time"
            )
        )

        // No percentage is passed here, as with Total Slots, Total Jobs, Jobs Assigned, Rating and
        // NPS Score.
        results.add(
            5, Pair(
                PhleboPerformanceModel(
                    data?.data?.performanceData?.pending ?: 0
                ),
                "Pending"
            )
        )

        results.add(
            6, Pair(
                PhleboPerformanceModel(
                    data?.data?.performanceData?.cancelled ?: 0,
                    data?.data?.performanceData?.cancelled?.let {
                        ((it / totalJobs) * 100).toInt()
                    }
                ),
                "Cancelled"
            )
        )


        results.add(
            7, Pair(
                // No Percentage is required
                PhleboPerformanceModel(
                    data?.data?.performanceData?.avgRating ?: 0,
                ),
                "Rating"
            )
        )

        results.add(
            8, Pair(
                PhleboPerformanceModel(
                    data?.data?.performanceData?.nps ?: 0,
                ),
                "NPS Score"
            )
        )

        return results
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs after super.onDestroyView(), so subclasses release their view references once the
        // fragment's view is torn down.
        onViewsReleased()
    }

    open fun onViewsReleased() {
        // any views being used by this fragment should be released here
    }

}
