/*
 * Draws the dashboard's analog clock with the current timeslices as colored arcs and redraws
 * whenever the shared DashboardViewModel's observable emits. Each emission restyles the
 * AnalogClockView and turns every timeslice into an ArcSlice, adjusting the end of slices that
 * cross midnight. It also marks the slice that holds the current time as selected. Tapping an arc
 * opens UpdateTimesliceActivity for that slice, behind the PIN screen when a parental lock PIN
 * exists. Because the observer's owner is the fragment itself, values arrive only once it is
 * started, after onCreateView, so requireView in initClock finds the inflated view.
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
import org.jetbrains.anko.startActivity
import java.util.ArrayList
import java.util.Date

class CurrentClockFragment : Fragment() {


    /**
     * activityViewModels returns the host activity's instance, so this fragment sees the same
     * state as the activity and any sibling fragment that uses it.
     */
    private val viewModel: DashboardViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeObserver()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_current_clock, container, false)
    }

    private fun subscribeObserver() {
        viewModel.observable.observe(this, Observer {
            initClock()
        })
    }

    private fun initClock() {
        requireView().findViewById<AnalogClockView>(R.id.analogClockView).invalidate()
        requireView().findViewById<AnalogClockView>(R.id.analogClockView).setSecondThickness(0)
        requireView().findViewById<AnalogClockView>(R.id.analogClockView).setHourThickness(6)
        requireView().findViewById<AnalogClockView>(R.id.analogClockView).setMinuteThickness(2)
        requireView().findViewById<AnalogClockView>(R.id.analogClockView).setClockColor(ContextCompat.getColor(requireContext(), R.color.neomorph_background))
        requireView().findViewById<AnalogClockView>(R.id.analogClockView).setMinuteColor(ContextCompat.getColor(requireContext(), R.color.divider))
        requireView().findViewById<AnalogClockView>(R.id.analogClockView).setHourColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        requireView().findViewById<AnalogClockView>(R.id.analogClockView).setClockThickness(0)
        requireView().findViewById<AnalogClockView>(R.id.analogClockView).setMinuteLength(172)
        requireView().findViewById<AnalogClockView>(R.id.analogClockView).setHourLength(112)
        // Reset on every redraw, so the selection from an earlier emission does not persist. The
        // index stays -1 when no slice holds the current time.
        requireView().findViewById<AnalogClockView>(R.id.analogClockView).setIndexSelected(-1)
        // Built fresh on each emission, so timeslices removed from the state disappear from the
        // clock.
        val list: ArrayList<ArcSlice> = arrayListOf()
        viewModel.state.currentTimeslices.forEach {
            val arc = ArcSlice()
            arc.startTime = it.startTime.toDate()
            arc.endTime = it.endTime.toDate()

            // A slice ending before it starts runs past midnight into the next day
            if(arc.endTime!!.toMillis() < arc.startTime!!.toMillis()){
                arc.endTime = arc.endTime!!.add(1)
            }

            // Every slice's resId must be a key in categoryColors; otherwise the !! throws
            // NullPointerException.
            arc.color = ContextCompat.getColor(requireContext(), categoryColors[it.resId]!!)
            // Both ends are inclusive; a slice past midnight holds from its start on and until its
            // end. list.size read before add is the index this arc is about to take.
            if(it.startTime <= Date().HHmm() && Date().HHmm() <= it.endTime || it.endTime < it.startTime && (it.startTime <= Date().HHmm() || Date().HHmm() <= it.endTime)){
                // Example: a slice from 22:00 to 06:00 at current time 01:30 fails the first test,
                // because 22:00 is later than 01:30. It passes the second, because the end is
                // before the start and 01:30 is not past 06:00, so it is selected. When several
                // slices match, each overwrites the index and the last one wins.
                requireView().findViewById<AnalogClockView>(R.id.analogClockView).setIndexSelected(list.size)
            }
            list.add(arc)
        }
        // Arcs keep the order of currentTimeslices, which is why pos in the click listener below
        // indexes currentTimeslices directly.
        requireView().findViewById<AnalogClockView>(R.id.analogClockView).setList(list)
        requireView().findViewById<AnalogClockView>(R.id.analogClockView).setOnSliceClickListener(object: AnalogClockView.SliceClickListener{
            override fun onSliceClick(pos: Int) {

                // With no PIN set, the editor opens directly. Otherwise the PIN screen gets mode
                // UPDATE_TIMESLICE and the slice id, and its result goes to the host activity with
                // request code ARG_PIN_CODE.
                if (requireActivity().getParentalLockPin().isEmpty()) {
                    requireActivity().startActivity<UpdateTimesliceActivity>(ARG_TIME_SLICE_ID to viewModel.state.currentTimeslices[pos].id )
                } else {
                    val intent = Intent(activity, EnterPinActivity::class.java)
                    intent.putExtra(ARG_PIN_SCREEN_FLAG, UPDATE_TIMESLICE)
                    intent.putExtra(ARG_EXTRA, viewModel.state.currentTimeslices[pos].id)
                    requireActivity().startActivityForResult(intent, ARG_PIN_CODE)
                }

            }

        })


    }


}
