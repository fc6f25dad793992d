/*
 * Lets the user create a player tag, or edit or delete an existing one, made of one picked emoji
 * and a typed name. When a TagPlayer is passed in, the sheet opens in edit mode, filled from that
 * tag, with the delete action shown; otherwise only the add-emoji icon is shown. The emoji comes
 * from an EmojiPickerView in a popup and the name from a text field; Save is enabled only while
 * the name is not empty. Saving or deleting builds a URL-encoded query for the tagPlayer endpoint,
 * and the response goes to the activity's cheatSheetHelper, which updates the tag map and redraws
 * the tag views.
 */
package com.evdenor.android.cheatsheet

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.emoji2.emojipicker.EmojiPickerView
import com.evdenor.TagPlayer
import com.evdenor.android.CheatSheetActivity
import com.evdenor.android.R
import com.evdenor.android.databinding.CreatePlayerTagBottomsheetLayoutBinding
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.util.LogInService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONObject
import java.net.URLEncoder

/**
 * The no-argument constructor lets the fragment framework recreate the sheet; in that case
 * activity is never set and onCreate dismisses the sheet.
 */
class CreatePlayerTagModalBottomSheet() : BottomSheetDialogFragment()
{
    /**
     * Set only by the secondary constructor; the network callbacks use it to reach
     * cheatSheetHelper.
     */
    lateinit var activity: CheatSheetActivity
    /**
     * Null means create mode; non-null means edit mode, and its id is sent with edit and delete
     * requests.
     */
    var tagPlayer: TagPlayer? = null

    constructor(activity: CheatSheetActivity, tagPlayer: TagPlayer? = null) : this() {
        this.activity = activity
        this.tagPlayer = tagPlayer
    }

    lateinit var binding: CreatePlayerTagBottomsheetLayoutBinding
    /**
     * Reassigned on every showEmojiPickerPopup call; the emoji listener reads this property when a
     * pick happens and dismisses the popup it holds at that moment.
     */
    lateinit var popupWindow: PopupWindow
    var popupwindow_obj : PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system after a rotation or a process restore, the sheet has neither
        // its screen nor its tag, so it closes; the user opens it again from the tag sheet.
        if (!::activity.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreatePlayerTagBottomsheetLayoutBinding.inflate(inflater , container , false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Edit mode fills the emoji and name from the tag and relabels the picker trigger; create
        // mode hides the emoji preview until an emoji is picked.
        if(tagPlayer != null){
            binding.clCustomPlayerTag.visibility = View.VISIBLE
            binding.ivAddPlayerTag.visibility = View.GONE
            binding.tvCreatePlayerTag.text = tagPlayer!!.emoji
            binding.tvCreatePlayerTagName.text = getString(R.string.edit)
            binding.etCreatePlayerTagName.setText(tagPlayer!!.text)
            binding.tvDeletePlayerTag.visibility = View.VISIBLE
        }else{
            binding.clCustomPlayerTag.visibility = View.GONE
            binding.ivAddPlayerTag.visibility = View.VISIBLE
            binding.tvCreatePlayerTagName.text = getString(R.string.add_emoji)
            binding.tvDeletePlayerTag.visibility = View.GONE
        }

        binding.tvCreatePlayerTagHeaderCancel.setOnClickListener{
            dismiss()
        }
        // Sets the first Save state from the prefilled name, since the watcher below fires only on
        // later edits; in create mode the field starts empty, so Save starts disabled.
        if(binding.etCreatePlayerTagName.text.isNotEmpty()){
            binding.tvCreatePlayerTagHeaderSave.isEnabled = true
            binding.tvCreatePlayerTagHeaderSave.alpha = 1.0f
        }else{
            binding.tvCreatePlayerTagHeaderSave.isEnabled = false
            binding.tvCreatePlayerTagHeaderSave.alpha = 0.33f
        }

        binding.etCreatePlayerTagName.addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Save needs both a non-empty name and a visible emoji preview; e.g. typing "QB"
                // in create mode before picking an emoji leaves Save disabled, because the preview
                // is still gone.
                if(s.isNotEmpty() && binding.clCustomPlayerTag.isVisible){
                    binding.tvCreatePlayerTagHeaderSave.isEnabled = true
                    binding.tvCreatePlayerTagHeaderSave.alpha = 1.0f
                }
                else {
                    binding.tvCreatePlayerTagHeaderSave.isEnabled = false
                    binding.tvCreatePlayerTagHeaderSave.alpha = 0.33f
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

        })

        // Each of the three triggers builds a fresh popup and anchors it below the name label.
        binding.tvCreatePlayerTagName.setOnClickListener {
            popupwindow_obj = showEmojiPickerPopup()
            popupwindow_obj?.showAsDropDown(binding.tvCreatePlayerTagName,-200 , 0 )
        }

        binding.clCustomPlayerTag.setOnClickListener {
            popupwindow_obj = showEmojiPickerPopup()
            popupwindow_obj?.showAsDropDown(binding.tvCreatePlayerTagName,-200 , 0 )
        }

        binding.ivAddPlayerTag.setOnClickListener {
            popupwindow_obj = showEmojiPickerPopup()
            popupwindow_obj?.showAsDropDown(binding.tvCreatePlayerTagName,-200 , 0 )
        }

        binding.tvCreatePlayerTagHeaderSave.setOnClickListener {
            updatePlayerTag()
        }

        binding.tvDeletePlayerTag.setOnClickListener {
            showDeleteTagDialog()
        }



    }

    /**
     * Once the dialog shows, the sheet container is set to full height and expanded, so the sheet
     * opens at full screen height rather than at a partial peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            // design_bottom_sheet is the Material container inside BottomSheetDialog; if it is not
            // found, the sheet keeps its default size and state.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { bottomSheetView ->
                val behavior = BottomSheetBehavior.from(bottomSheetView)
                val layoutParams = bottomSheetView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheetView.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Builds a new popup on every call, holding a six-column EmojiPickerView inside the
     * emoji_popup_window layout, and both stores it in popupWindow and returns it.
     */
    private fun showEmojiPickerPopup() : PopupWindow {
        popupWindow = PopupWindow(context)
        val inflater = layoutInflater
        val popupView = inflater.inflate(R.layout.emoji_popup_window, null) as ViewGroup
        val emojiPickerView = EmojiPickerView(requireContext())
        emojiPickerView.emojiGridColumns = 6
        val vg = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        emojiPickerView.layoutParams = vg
        // A pick shows the emoji in the preview, swaps the add icon for the preview, re-checks the
        // name to set Save, and closes the popup.
        emojiPickerView.setOnEmojiPickedListener { selectedEmoji ->
            binding.tvCreatePlayerTag.text = selectedEmoji.emoji
            if(!binding.clCustomPlayerTag.isVisible)
                binding.clCustomPlayerTag.isVisible = true
            if(binding.ivAddPlayerTag.visibility != View.GONE)
                binding.ivAddPlayerTag.visibility = View.GONE

            //enable and disable save Player Name
            if(binding.etCreatePlayerTagName.text.isNotEmpty()){
                binding.tvCreatePlayerTagHeaderSave.isEnabled = true
                binding.tvCreatePlayerTagHeaderSave.alpha = 1.0f
            }else{
                binding.tvCreatePlayerTagHeaderSave.isEnabled = false
                binding.tvCreatePlayerTagHeaderSave.alpha = 0.33f
            }
            popupWindow.dismiss()
        }
        popupView.addView(emojiPickerView)
        // Focusable, with a background drawable set, lets the popup take key input and close when
        // the user touches outside it.
        popupWindow.isFocusable = true
        popupWindow.width = 600
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.elevation = 10f
        popupWindow.contentView = popupView

        return popupWindow
    }

    /**
     * Does nothing without a stored API key. Name and emoji are URL-encoded as UTF-8 so that
     * spaces and emoji survive in the query; e.g. "Sleeper Pick" becomes "Sleeper+Pick". Create
     * sends createCustomTag, while edit sends editCustomTag plus the tag id. The sheet is not
     * dismissed here.
     */
    fun updatePlayerTag() {
        val userApiKey = LogInService.getApiKey(context)

        if (!userApiKey.isNullOrEmpty()) {
            val tagName = URLEncoder.encode(binding.etCreatePlayerTagName.text.toString(), "UTF-8")
            val emoji = URLEncoder.encode(binding.tvCreatePlayerTag.text.toString(), "UTF-8")
            var requestData=""
            if(tagPlayer == null) {
                requestData = "allowMultiple=Y&action=createCustomTag&forceKey=${LogInService.getApiKey(context)}&playerTag=$tagName&emoji=$emoji" +
                        "&tintColor=999999&baseColor=999999"
            }else{
                val tagId = tagPlayer!!.id.toString()
                requestData = "allowMultiple=Y&action=editCustomTag&forceKey=${LogInService.getApiKey(context)}&playerTag=$tagName&emoji=$emoji" +
                        "&tintColor=999999&baseColor=999999&id=$tagId"
            }
            val call =
                FPNetwork(
                    FPNetwork.P1Server,
                    "tagPlayer?$requestData",
                    object : FPNetwork.NetworkCallbackInterfaceWithString {
                        // Failures are only logged; no message is shown and no view is refreshed.
                        override fun onDownloadFailed(result: String?) {
                            Log.e("PlayerTagsService", "failed")
                        }

                        // A null result still redraws the tag views from the current map; only a
                        // non-null response updates the map first.
                        override fun onDownloadFinished(result: JSONObject?, data: String?) {
                            if (result != null) {
                                activity.cheatSheetHelper.updatePlayerTagMap(result)
                            }
                            activity.cheatSheetHelper.updateTagsViews(true)
                        }
                    })
            call.download()
        }
    }

    /**
     * Asks for confirmation; only the positive button sends the delete request.
     */
    fun showDeleteTagDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.delete_tag))
        builder.setMessage(getString(R.string.delete_tag_dialog_desc))

        builder.setPositiveButton(getString(R.string.yes)) { dialog, which ->
            deletePlayerTag()
        }
        builder.setNegativeButton(getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Sends deleteCustomTag with the current name and the tag id, then updates the map and views
     * just as saving does. The delete button is visible only in edit mode, so tagPlayer is set on
     * that path.
     */
    fun deletePlayerTag(){
        val userApiKey = LogInService.getApiKey(context)
        if (!userApiKey.isNullOrEmpty()) {
            val tagName = URLEncoder.encode(binding.etCreatePlayerTagName.text.toString(), "UTF-8")
            var requestData = ""
            if (tagPlayer != null) {
                val tagId = tagPlayer!!.id.toString()
                requestData = "allowMultiple=Y&action=deleteCustomTag&forceKey=${LogInService.getApiKey(context)}&playerTag=$tagName" +
                        "&id=$tagId"
            }
            val call =
                FPNetwork(
                    FPNetwork.P1Server,
                    "tagPlayer?$requestData",
                    object : FPNetwork.NetworkCallbackInterfaceWithString {
                        override fun onDownloadFailed(result: String?) {
                            Log.e("PlayerTagsService", "failed")
                        }

                        override fun onDownloadFinished(result: JSONObject?, data: String?) {
                            if (result != null) {
                                activity.cheatSheetHelper.updatePlayerTagMap(result)
                            }
                            activity.cheatSheetHelper.updateTagsViews(true)
                        }
                    })
            call.download()
        }
    }

    companion object {
        const val TAG = "CreatePlayerTagModalBottomSheet"
    }
}
