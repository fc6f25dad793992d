/*
 * Binds each clock value, in seconds, to a row and keeps the single selection in selectedIndex.
 * The adapter updates that index itself on taps; the caller supplies the starting index and learns
 * of changes only through listener.onClick.
 */
package com.evdenor.android.simulator

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.SimulatorActivity
import com.evdenor.android.databinding.RowClockSettingsBinding

/**
 * The draft clock choices in the simulator's drawer, e.g. 30, 60, 90 and 120 seconds. The chosen
 * row shows a check mark; a tap moves the mark and tells the listener the row's position.
 */
class SimulatorClockSettingsAdapter(
    val activity: Activity,
    val clockSettings: List<Int>,
    var selectedIndex: Int,
    val listener: SimulatorActivity.OnClockClickListener
) : RecyclerView.Adapter<SimulatorClockSettingsAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowClockSettingsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowClockSettingsBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.clockSettingText.text = "${clockSettings[position]} seconds"
        holder.binding.clockCheckmark.visibility = if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // Reads the position at tap time rather than the captured position, since the holder
            // may have been rebound or moved.
            val pos = holder.adapterPosition
            // The position is unknown while a layout change is pending, so the tap is ignored.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selectedIndex
            selectedIndex = pos
            // Rebinds the old row to hide its mark. With the mark on 0 and a tap on 2, rows 0 and
            // 2 redraw. Tapping the selected row redraws it twice and still calls the listener.
            notifyItemChanged(old)
            notifyItemChanged(pos)
            listener.onClick(pos)
        }
    }

    override fun getItemCount(): Int = clockSettings.size
}
