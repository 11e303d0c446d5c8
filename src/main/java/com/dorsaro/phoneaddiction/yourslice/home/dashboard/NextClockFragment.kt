/*
 * Draws the upcoming time slices from the shared DashboardViewModel as coloured arcs on an
 * AnalogClockView, and opens a slice for editing when it is tapped. Every state the view model
 * publishes rebuilds the whole arc list from viewModel.state.nextTimeslices, one arc per slice and
 * in the same order, so a tapped arc's position is also that slice's index. A tap opens
 * UpdateTimesliceActivity directly when no parental lock PIN is set, and otherwise opens
 * EnterPinActivity first.
 */
package com.dorsaro.phoneaddiction.yourslice.home.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.extension.HHmm
import com.dorsaro.phoneaddiction.yourslice.extension.add
import com.dorsaro.phoneaddiction.yourslice.extension.toDate
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.preference.getParentalLockPin
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.EnterPinActivity
import com.dorsaro.phoneaddiction.yourslice.timeslice.update.UpdateTimesliceActivity
import com.dorsaro.phoneaddiction.yourslice.util.ARG_EXTRA
import com.dorsaro.phoneaddiction.yourslice.util.ARG_PIN_CODE
import com.dorsaro.phoneaddiction.yourslice.util.ARG_PIN_SCREEN_FLAG
import com.dorsaro.phoneaddiction.yourslice.util.ARG_TIME_SLICE_ID
import com.dorsaro.phoneaddiction.yourslice.util.AnalogClockView
import com.dorsaro.phoneaddiction.yourslice.util.ArcSlice
import com.dorsaro.phoneaddiction.yourslice.util.UPDATE_TIMESLICE
import com.dorsaro.phoneaddiction.yourslice.util.categoryColors
import kotlinx.android.synthetic.main.fragment_next_clock.*
import java.util.Date
import org.jetbrains.anko.startActivity

class NextClockFragment : Fragment() {

    /**
     * Scoped to the host activity, so this fragment reads the same DashboardState as the activity
     * and its other fragments.
     */
    private val viewModel: DashboardViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeObserver()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_next_clock, container, false)
    }


    private fun subscribeObserver() {
        // The fragment itself is the lifecycle owner here, so the observer runs from onCreate
        // until the fragment is destroyed. Values arrive only while the fragment is at least
        // started, when the synthetic analogClockView lookup already has a view.
        viewModel.observable.observe(this, Observer<DashboardState> {
                initClock()
        })
    }


    private fun initClock() {
        analogClockView.invalidate()
        analogClockView.setSecondThickness(0)
        analogClockView.setHourThickness(0)
        analogClockView.setMinuteThickness(0)
        analogClockView.setClockColor(ContextCompat.getColor(requireContext(), R.color.neomorph_background))
        analogClockView.setMinuteColor(ContextCompat.getColor(requireContext(), R.color.divider))
        analogClockView.setHourColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        analogClockView.setClockThickness(0)
        analogClockView.setMinuteLength(172)
        analogClockView.setHourLength(112)
        // Reset before the loop, so a selection from an earlier state survives only if a slice in
        // the new list contains the current time.
        analogClockView.setIndexSelected(-1)
        var list = ArrayList<ArcSlice>()
        for (time in viewModel.state.nextTimeslices) {
            val arc = ArcSlice()
            arc.startTime = time.startTime.toDate()
            arc.endTime = time.endTime.toDate()
            // A slice ending before it starts runs past midnight
            if (arc.endTime!!.toMillis() < arc.startTime!!.toMillis())
                arc.endTime = (arc.endTime)!!.add(1)
            // The !! throws if a slice's resId has no entry in categoryColors.
            arc.color = ContextCompat.getColor(requireContext(), categoryColors[time.resId]!!)
            // The first clause covers a slice within one day: 09:00-17:00 contains 12:00. The
            // second covers a slice that wraps past midnight: 22:00-06:00 contains 23:30 (start <=
            // now) and 05:00 (now <= end). list.size is the index this arc gets once it is added.
            // If several slices match, the last one stays selected.
            if (time.startTime <= Date().HHmm() && Date().HHmm() <= time.endTime || time.endTime < time.startTime && (time.startTime <= Date().HHmm() || Date().HHmm() <= time.endTime)) {
                analogClockView.setIndexSelected(list.size)
            }
            list.add(arc)
        }
        analogClockView.setList(list)
        // pos is read as an index into nextTimeslices, which holds because the arcs were added in
        // that list's order.
        analogClockView.setOnSliceClickListener(object : AnalogClockView.SliceClickListener {
            override fun onSliceClick(pos: Int) {
                // An empty stored PIN means no parental lock is set, so the edit screen opens
                // without a PIN prompt.
                if (requireActivity().getParentalLockPin().isEmpty()) {
                    requireActivity().startActivity<UpdateTimesliceActivity>(
                        ARG_TIME_SLICE_ID to viewModel.state.nextTimeslices[pos].id
                    )
                } else {
                    val intent = Intent(activity, EnterPinActivity::class.java)
                    intent.putExtra(ARG_PIN_SCREEN_FLAG, UPDATE_TIMESLICE)
                    intent.putExtra(ARG_EXTRA, viewModel.state.nextTimeslices[pos].id)
                    // Started from the activity, so the result with request code ARG_PIN_CODE reaches
                    // the activity's onActivityResult, not this fragment.
                    requireActivity().startActivityForResult(intent, ARG_PIN_CODE)
                }
            }
        })

    }

}
