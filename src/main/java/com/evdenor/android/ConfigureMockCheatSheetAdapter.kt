/*
 * Binds the cheat sheet list for mock setup. The fragment supplies three parallel lists of names,
 * expert counts and keys, indexed by row, and row 0 is the consensus entry. Each row reads the
 * static MainActivity.selectedCheatsheetForMockSetup to decide its checkmark. A tap calls the
 * fragment's selectCheatsheet, which updates that static and redraws every row.
 */
package com.evdenor.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.databinding.RowConfigureMockCheatsheetBinding

class ConfigureMockCheatSheetAdapter(val context: Context, private val cheatsheetNamesList: ArrayList<String>, private val cheatsheetExpertCountList: ArrayList<String>, private val cheatSheetKeysList: ArrayList<String>, private val configureMockCheatSheetFragment : ConfigureMockCheatSheetFragment, private val activity: MainActivity): RecyclerView.Adapter<ConfigureMockCheatSheetAdapter.CheatSheetViewHolder>() {

    var ctx: Context = context

    /**
     * The holder keeps the fragment so that a row tap can report the choice straight back to it.
     */
    class CheatSheetViewHolder(private val itemBinding: RowConfigureMockCheatsheetBinding, val context : Context, val fragment :ConfigureMockCheatSheetFragment): RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(cheatsheetName: String, cheatsheetExpertCount: String, cheatsheetKey: String, position: Int, leagueSize: Int, activity: MainActivity) {

            itemBinding.tvConfigureMockCheatsheetName.text = cheatsheetName
            // The expert count arrives as a string and is formatted into the expert_count
            // resource.
            itemBinding.tvConfigureMockCheatsheetExpertCount.text = context.getString(R.string.expert_count, cheatsheetExpertCount)

            val selectedCheatsheet = MainActivity.selectedCheatsheetForMockSetup

            // The checkmark shows only when the selected sheet's key equals this row's key, and
            // with no selection it starts hidden.
            if (selectedCheatsheet != null) {
                // show checkmark if this cheatsheet is already selected by the user
                if (selectedCheatsheet.key as String == cheatsheetKey) {
                    itemBinding.ivConfigureMockCheatsheetCheckmark.visibility = View.VISIBLE
                } else {
                    itemBinding.ivConfigureMockCheatsheetCheckmark.visibility = View.GONE
                }
            } else {
                itemBinding.ivConfigureMockCheatsheetCheckmark.visibility = View.GONE
            }
            // always put checkmark by ECR version if no selected cheatsheet!
            if(MainActivity.selectedCheatsheetForMockSetup == null && position == 0){
                itemBinding.ivConfigureMockCheatsheetCheckmark.visibility = View.VISIBLE
            }

            itemBinding.clConfigureMockCheatsheetRow.setOnClickListener {
                // you can select a mock cheatsheet. you can only deselect the one you already have selected by choosing the ECR one
                if(position > 0){
                    fragment.selectCheatsheet(cheatsheetKey)

                }else{
                    fragment.selectCheatsheet(fragment.ECR_CHEATSHEET_KEY)
                }
            }

            //last cheatsheet does not need the divider
            if (position == leagueSize - 1) {
                itemBinding.vConfigureMockCheastsheetDivider.visibility = View.GONE
            } else {
                itemBinding.vConfigureMockCheastsheetDivider.visibility = View.VISIBLE
            }

        }
    }

    /**
     * All three lists are read at the same index, and the count comes from the names list, so the
     * other two lists must be at least as long.
     */
    override fun onBindViewHolder(holder: CheatSheetViewHolder, position: Int) {
        val cheatsheetName = cheatsheetNamesList[position]
        val cheatsheetExpertCount = cheatsheetExpertCountList[position]
        val cheatsheetKey = cheatSheetKeysList[position]
        holder.bind(cheatsheetName, cheatsheetExpertCount, cheatsheetKey, position, cheatsheetNamesList.size, activity)
    }

    override fun getItemCount() = cheatsheetNamesList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheatSheetViewHolder {
        return CheatSheetViewHolder(RowConfigureMockCheatsheetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), this.ctx, this.configureMockCheatSheetFragment)
    }
}
