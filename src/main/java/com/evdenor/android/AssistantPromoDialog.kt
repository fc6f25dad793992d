/*
 * Shows a promotional dialog sized to its content, with a caller-supplied title over a list built
 * from a string array resource, an upgrade button and a close icon. The caller must set title and
 * type before the view is created, because onCreateView reads title and logTags reads type. Each
 * time the view is created, the dialog also sends a view tag and a Firebase event.
 */
package com.evdenor.android

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.assistantPromo.AssistantPromoAdapter
import com.evdenor.android.util.Helpers
import com.evdenor.util.DataTagManager

class AssistantPromoDialog : DialogFragment() {

    /**
     * Both are lateinit, so reading either one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: String
    lateinit var title:String

    companion object {
        val TAG = "AssistantPromoDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WrapContentDialogStyle)
        getArguments()?.let {
        }
    }

    override fun onStart() {

        super.onStart()
        if (dialog != null) {
            val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
            val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
            // Sets both dimensions to wrap content once the dialog window exists, which it does by
            // onStart.
            dialog!!.window!!.setLayout(width, height)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_assistant_promo, container, false)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        val scrollView = view.findViewById<ScrollView>(R.id.scrollView)



        var myArray = resources.getStringArray(R.array.draft_assistant_promo_modal)

        var myList = myArray.toList()
        val welcome = view.findViewById<TextView>(R.id.top_text)

        welcome.text = title
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = AssistantPromoAdapter(myList, context)

        scrollView.requestFocus()

        val unlockButton = view.findViewById<Button>(R.id.unlockButton);
        unlockButton.setOnClickListener {
            // The upgrade flow lives on MainActivity, so the button does nothing when another
            // activity hosts the dialog.
            if (activity != null && activity is MainActivity) {
                (activity as MainActivity).onUpgradeClick()
            }
        }

        val closeView = view.findViewById<ImageView>(R.id.close_view)
        closeView.setOnClickListener {
            if (dialog != null) {
                dialog!!.dismiss()
            }
        }

        // Runs each time the view is created, so a recreated dialog logs the view again.
        logTags(requireContext())

        return view
    }

    fun logTags(context: Context){
        DataTagManager.sendViewAssistantPromo(context)

        var bundle = Bundle()
        // type is sent as the event's version parameter.
        bundle.putString("version", type)
        Helpers.logFirebaseEvent("draft_assistant_promo_view", context, bundle)
    }

}
