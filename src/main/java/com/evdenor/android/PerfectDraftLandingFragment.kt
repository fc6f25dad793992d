/*
 * Runs a three-tab landing screen for a draft challenge: a Play panel with rules and a draft-slot
 * spinner, a drafts WebView and a leaderboard WebView. onCreateView builds both page URLs from the
 * stored user id and username and installs WebViewClients that intercept navigation. setTabLayout
 * then switches which of the three panels is visible. A finished-simulator event from RxBus is
 * stored in onCreate and turned into a result page the next time onViewCreated runs. The
 * myDraftsFinished flag is shared by the page-render callback, tab selection and
 * displayDraftResult, and loadingIndicator is shared by showLoading and hideLoading.
 */
package com.evdenor.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.evdenor.android.databinding.FragmentPerfectDraftLandingBinding
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.util.RxBus
import com.evdenor.util.RxEvent
import com.google.android.material.tabs.TabLayout

import io.reactivex.disposables.Disposable

/**
 * Every `activity as MainActivity` cast here assumes the host activity is a MainActivity; any
 * other host throws ClassCastException at the first cast.
 */
class PerfectDraftLandingFragment : Fragment() {


    /**
     * Created in onCreate and disposed in onDestroy, so the bus listener lives as long as the
     * fragment, not its view.
     */
    private lateinit var disposable: Disposable
    /**
     * Non-null only between onCreateView and onDestroyView; setTabLayout and the click listeners
     * depend on that window.
     */
    var binding: FragmentPerfectDraftLandingBinding? = null
    /**
     * Set by the bus handler and cleared in onViewCreated, so each finished draft opens its result
     * page once.
     */
    var perfectDraftComplete = false
    lateinit var myDraftWebView: WebView
    lateinit var leaderboardWebView: WebView
    /**
     * Read only while perfectDraftComplete is true, because reading this lateinit before the first
     * event would throw.
     */
    lateinit var completedDraftValue: RxEvent.FinishPerfectDraftSimulator
    var draftJustFinished = false
    /**
     * Becomes true when the drafts page has rendered and false when displayDraftResult starts a
     * new load; selecting tab 1 shows the loader while it is false.
     */
    var myDraftsFinished = false
    /**
     * Holds the most recently created dialog, which is the only one hideLoading dismisses.
     */
    var loadingIndicator: AlertDialog? = null
    val urlBase = "www.sportsdata.example"

    val TAG = "PerfectDraftLanding"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler pops the back stack before storing the event, so the flag is in place when
        // this fragment's view is next created and onViewCreated reads it.
        disposable =
            RxBus.listen(RxEvent.FinishPerfectDraftSimulator::class.java).subscribe({ simulator ->
                Log.e("completed"," true")
                (activity as MainActivity).navController.popBackStack()
                completedDraftValue = simulator
                perfectDraftComplete = true
            }, { it.printStackTrace() })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isDisposed check keeps a second dispose call from running on an already-disposed
        // subscription.
        if (!disposable.isDisposed) disposable.dispose()
        if (binding != null) binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPerfectDraftLandingBinding.inflate(inflater, container, false)
        val view = binding?.root
        val userId = LogInService.getUserId(requireContext())
        val username = LogInService.getUsername(requireContext())
        // userId and username are interpolated as they are, with no URL encoding.
        val myDraftUrl = "https://${urlBase}/nfl/perfect-draft/your-drafts/?isApp=true&userId=$userId&username=$username"
        val leaderboardUrl = "https://${urlBase}/nfl/perfect-draft/leaderboard/?isApp=true&userId=$userId&username=$username"
        // The two lateinit WebView fields are assigned only inside these checks; displayMyDrafts
        // and displayDraftResult need myDraftWebView to be set.
        if(binding?.leaderboardWebview!=null) {
            leaderboardWebView = binding!!.leaderboardWebview
            leaderboardWebView.webViewClient = object: WebViewClient(){
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // A URL containing the checked substring is handed to an external ACTION_VIEW
                    // activity, and the leaderboard URL is reloaded so this view does not stay on
                    // that page; `url!!` throws if the URL is null.
                    if(url!!.contains("airtable")){
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        leaderboardWebView.loadUrl(leaderboardUrl)
                    }
                }
            }
            leaderboardWebView.settings.javaScriptEnabled = true
            leaderboardWebView.loadUrl(leaderboardUrl)
        }
        if(binding?.myDraftsWebview!=null) {
            myDraftWebView = binding!!.myDraftsWebview
            myDraftWebView.setLayerType(View.LAYER_TYPE_NONE, null)
            myDraftWebView.webViewClient = object : WebViewClient() {

                override fun onLoadResource(view: WebView, url: String) {
                    super.onLoadResource(view, url)
                }

                // onPageFinished can fire before the content is drawn, so the loader is hidden
                // only in the visual-state callback, once the page is actually rendered.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    Log.e("perfectUrl",url!!)
                    // Once the page has been drawn, mark the drafts as loaded and hide the loader
                    view?.postVisualStateCallback(0, object : WebView.VisualStateCallback() {
                        override fun onComplete(requestId: Long) {
                            myDraftsFinished = true
                            hideLoading()
                        }
                    })
                }

                // Returning true stops the WebView loading the request itself, so most branches
                // load their own rewritten URL. For example ".../perfect-draft/rules" becomes
                // ".../perfect-draft/rules?isApp=true", and ".../perfect-draft/x?a=1" becomes
                // ".../perfect-draft/x?a=1&isApp=true".
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val newUrl = request.url.toString()
                    // The challenge root selects the Play tab and reloads the drafts list; this
                    // branch alone returns false, so the WebView also goes on with the original
                    // request.
                    if (newUrl == "http://${urlBase}/nfl/perfect-draft" || newUrl == "https://${urlBase}/nfl/perfect-draft") {
                        binding?.tabLayout!!.getTabAt(0)!!.select()
                        myDraftWebView.loadUrl(myDraftUrl)
                        return false
                    }
                    // The loader is shown but control falls through to the later checks; the
                    // visual-state callback in onPageFinished hides it.
                    if(newUrl.contains("draft-analyzer")){
                        showLoading("Loading Draft")
                    }
                    // Share links are never loaded in the WebView and go to the system share
                    // chooser instead.
                    if (newUrl.contains("https://twitter.com/intent/tweet") || newUrl.contains("https://www.facebook.com/sharer/")) {
                        openShareIntent(newUrl)
                        return true
                    }
                    // The four exact leaderboard forms (two schemes, with and without a trailing
                    // slash) only select tab 2, whose listener shows the separate leaderboard
                    // WebView; nothing loads here.
                    if (newUrl == "https://${urlBase}/nfl/perfect-draft/leaderboard" || newUrl == "http://${urlBase}/nfl/perfect-draft/leaderboard" ||
                        newUrl == "https://${urlBase}/nfl/perfect-draft/leaderboard/" || newUrl == "http://${urlBase}/nfl/perfect-draft/leaderboard/"
                    ) {
                        val newurl = "${newUrl}/&isApp=true"
                        binding?.tabLayout!!.getTabAt(2)!!.select()
                        return true
                    }
                    // Other challenge pages are loaded in place of the request with the
                    // "isApp=true" flag added.
                    if (newUrl.contains("perfect-draft")&&newUrl!=myDraftUrl) {
                        val newurl = if (newUrl.contains("?")) "${newUrl}&isApp=true" else "${newUrl}?isApp=true"
                        myDraftWebView.loadUrl(newurl)
                        return true
                    }
                    if(newUrl==myDraftUrl){
                        myDraftWebView.loadUrl(newUrl)
                        return true
                    }
                    // Any URL not matched above also returns true, so the drafts WebView does not
                    // navigate to it.
                    super.shouldOverrideUrlLoading(view, request)
                    return true
                }
            }
            myDraftWebView.settings.javaScriptEnabled = true
            myDraftWebView.settings.domStorageEnabled = true
            myDraftWebView.loadUrl(myDraftUrl)
        }
        return view
    }

    /**
     * Sends the URL as plain text through a chooser, so the user picks the target app.
     */
    fun openShareIntent(url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(intent, "Share Perfect Draft Challenge"))
    }


    /**
     * Opens the URL in whichever installed app handles ACTION_VIEW for it.
     */
    fun openBrowserIntent(url:String){
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * Selecting tab 1 runs its listener first, which loads the drafts list or, with no email,
     * sends the user to login. The flag reset and the analyzer load that follow then replace that
     * load, and the loader stays until this page renders.
     */
    fun displayDraftResult(draftId:String){
        binding!!.tabLayout.getTabAt(1)!!.select()
        val url = "${FPNetwork.P1Server}football/draft-analyzer/perfect-draft/?isApp=true&draftId=${draftId}"
        myDraftsFinished = false
        myDraftWebView.loadUrl(url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).hideToolbar()
        setTabLayout()
        // Clearing the flag after use keeps later view recreations from reopening the same result.
        if(perfectDraftComplete){
            displayDraftResult(completedDraftValue.draftId)
            perfectDraftComplete = false
        }
        // A label's index in this array is the slot passed to startPerfectDraftSimulator: "Draft
        // Slot 1st" gives 0 and "Draft Slot 12th" gives 11.
        val arrayOptions = arrayOf(
            "Draft Slot 1st",
            "Draft Slot 2nd",
            "Draft Slot 3rd",
            "Draft Slot 4th",
            "Draft Slot 5th",
            "Draft Slot 6th",
            "Draft Slot 7th",
            "Draft Slot 8th",
            "Draft Slot 9th",
            "Draft Slot 10th",
            "Draft Slot 11th",
            "Draft Slot 12th",
        )


        Helpers.logFirebaseEvent("pdc_landing_view",requireContext())
        val options = arrayOptions
        val draftSlotAdapter = ArrayAdapter(requireContext(), R.layout.material_spinner_item, options)
        binding?.spinnerPerfectDraftLanding?.setAdapter(draftSlotAdapter)
        // Filtering ArrayAdapter with a null constraint restores its full list, so all twelve
        // slots are offered.
        draftSlotAdapter.filter.filter(null)

        binding?.let {
            // The description and rules strings take ConfigUtils.PERFECT_DRAFT_YEAR as their
            // format argument.
            it.perfectChallengeHeader.setText(requireContext().resources.getString(R.string.perfect_challenge_header))
            it.perfectChallengeDescription.setText(
                requireContext().resources.getString(
                    R.string.perfect_challenge_description,
                    ConfigUtils.PERFECT_DRAFT_YEAR.toString()
                )
            )
            it.pdcRulesDescription.setText(
                requireContext().resources.getString(
                    R.string.pdc_rules,
                    ConfigUtils.PERFECT_DRAFT_YEAR.toString()
                )
            )
            // LinkMovementMethod makes links in these texts respond to taps.
            it.tvPerfectChallengePrizeDesc.movementMethod = LinkMovementMethod.getInstance()
            it.prizePicksBottomTV.movementMethod = LinkMovementMethod.getInstance()
            it.prizePicksBottomTV.setLinkTextColor(Color.BLUE)
            it.tvPerfectChallengePrizeDesc.setLinkTextColor(Color.BLUE)
        }

        val email = LogInService.getEmail(requireContext())
        // The label changes only when no email is stored; otherwise the layout's text stays.
        if(email.isNullOrEmpty()) binding?.startButton?.setText("Sign up and play")
        binding?.startButton?.setOnClickListener {
            // Any exception in this handler is caught and ignored, leaving the screen unchanged.
            try {
                val selectedSlot = binding?.spinnerPerfectDraftLanding?.selectedItem
                val itemSelected = selectedSlot
                // With nothing selected, selectedItem is null, "null" is not in the array, the
                // index is -1 and the alert is shown.
                val position = arrayOptions.indexOf(itemSelected.toString())
                if (position >= 0) {
                    // The email is read again at click time, so a login made after the view was
                    // created counts.
                    val email = LogInService.getEmail(requireContext())
                    if (email.isNullOrEmpty()) {
                        (activity as MainActivity).goToLoginRegisterActivity(null)
                    } else {
                        (activity as MainActivity).startPerfectDraftSimulator(position)
                    }
                } else {
                    val alert = android.app.AlertDialog.Builder(requireContext())
                    alert.setCancelable(true)
                        .setMessage("Select a draft position")
                    alert.setPositiveButton("OK") { dialog, which ->
                        dialog.dismiss()
                    }
                    alert.show()
                }


            }catch (e:Exception){}

        }
        binding?.icBack?.setOnClickListener {
            (activity as MainActivity)!!.popFragment()
        }
        binding?.icShare?.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // Shares the fixed challenge root URL, not whatever page either WebView is showing.
            intent.putExtra(Intent.EXTRA_TEXT, "https://${urlBase}/nfl/perfect-draft/")
            startActivity(Intent.createChooser(intent, "Share Perfect Draft Challenge"))
        }



    }




    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding along with the view; onDestroy clears it again as well.
        binding = null
    }

    /**
     * Tabs are added in the order Play, My Drafts, Leaderboard, and the getTabAt(0/1/2) calls
     * elsewhere rely on these positions. Adding the first tab to an empty TabLayout selects it
     * before the listener is attached, so no listener call runs for the first Play selection.
     */
    fun setTabLayout() {
        binding?.tabLayout?.newTab()?.let {
            binding?.tabLayout?.addTab(
                it.setText("Play")
            )
        }
        binding?.tabLayout?.newTab()?.let {
            binding?.tabLayout?.addTab(
                it.setText("My Drafts")
            )
        }
        binding?.tabLayout?.newTab()?.let {
            binding?.tabLayout?.addTab(
                it.setText("Leaderboard")
            )
        }
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    Helpers.logFirebaseEvent("pdc_play_tap", requireContext())
                    displayRules()
                } else if (tab.position == 1) {
                    Helpers.logFirebaseEvent("pdc_drafts_tap", requireContext())
                    val email = LogInService.getEmail(requireContext())
                    // A user without an email is sent back to tab 0, which fires displayRules, and
                    // then to the login screen.
                    if (email.isNullOrEmpty()) {
                        binding!!.tabLayout.getTabAt(0)!!.select()
                        (activity as MainActivity).goToLoginRegisterActivity(null)
                    } else {
                        displayMyDrafts()
                    }
                    // This runs on both branches, so the loader shows whenever the drafts page has
                    // not finished rendering, including on the logged-out path.
                    if(!myDraftsFinished) showLoading()
                } else if (tab.position == 2) {
                    Helpers.logFirebaseEvent("pdc_leaderboard_tap", requireContext())
                    displayLeaderboardView()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // Reselecting My Drafts reloads the list from the start; no loader is shown on this
            // path.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if(tab.position==1){
                    Helpers.logFirebaseEvent("pdc_drafts_tap", requireContext())
                    val email = LogInService.getEmail(requireContext())
                    if (email.isNullOrEmpty()) {
                        (activity as MainActivity).goToLoginRegisterActivity(null)
                    } else {
                        displayMyDrafts()
                    }
                }
            }

        })

    }

    /**
     * Rebuilds the same URL as myDraftUrl from freshly read user values and leaves only the drafts
     * WebView visible.
     */
    private fun displayMyDrafts() {
        val userId = LogInService.getUserId(requireContext())
        val username = LogInService.getUsername(requireContext())
        val url = "https://${urlBase}/nfl/perfect-draft/your-drafts/?isApp=true&userId=$userId&username=$username"
        myDraftWebView.loadUrl(url)
        binding?.leaderboardWebview?.visibility = View.GONE
        binding?.myDraftsWebview?.visibility = View.VISIBLE
        binding?.playSv?.visibility = View.GONE
    }

    /**
     * Shows only the Play panel and leaves both WebViews' loaded pages in place.
     */
    private fun displayRules() {
        binding?.let {
            it.leaderboardWebview.visibility = View.GONE
            it.myDraftsWebview.visibility = View.GONE
            it.playSv.visibility = View.VISIBLE
        }
    }

    /**
     * Loads a leaderboard URL that uses the query key "userID", and then replaces the client
     * installed in onCreateView with a plain WebViewClient. That drops its interception of URLs
     * containing the checked substring.
     */
    fun setLeaderboard() {
        val userId = LogInService.getUserId(requireContext())
        val url = "https://${urlBase}/nfl/perfect-draft/leaderboard/?isApp=true&userID=$userId"
        binding?.let {
            it.leaderboardWebview.loadUrl(url)
            it.leaderboardWebview.webViewClient =
                object : WebViewClient() {}
            it.leaderboardWebview.settings.apply {
                javaScriptEnabled = true
            }
            it.leaderboardWebview.webChromeClient = WebChromeClient()
            it.leaderboardWebview.settings.apply {
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
            }
        }

    }

    /**
     * Only changes visibility; the leaderboard page was loaded once in onCreateView.
     */
    fun displayLeaderboardView() {
        binding?.let {
            it.leaderboardWebview.visibility = View.VISIBLE
            it.myDraftsWebview.visibility = View.GONE
            it.playSv.visibility = View.GONE
        }
    }
    /**
     * The dialog from showLoadingIndicator is already shown, and the show() here is made on the
     * same instance.
     */
    fun showLoading(loadingtext:String = "Loading") {
        loadingIndicator = showLoadingIndicator(requireContext(),loadingtext)
        loadingIndicator?.show() }
    /**
     * ProgressBar and the builder use requireContext(), while the TextView and container use the
     * context argument.
     */
    fun showLoadingIndicator(context: Context?, loadingtext:String): AlertDialog {
        val progress = ProgressBar(requireContext())
        val progressParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        progressParam.apply {
            gravity = Gravity.CENTER
        }

        progress.isIndeterminate = true
        progress.setPadding(0, 0, 30, 0)
        progress.layoutParams = progressParam

        val textParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textParam.apply {
            gravity = Gravity.CENTER
        }

        val textView = TextView(context)
        textView.text = loadingtext
        textView.setTextColor(Color.parseColor("#000000"))
        textView.textSize = 20f
        textView.layoutParams = textParam

        progress.setBackgroundColor(Color.WHITE)
        textView.setBackgroundColor(Color.WHITE)
        val alert = LinearLayout(context)
        alert.orientation = LinearLayout.HORIZONTAL
        alert.setPadding(30, 30, 30, 30)
        alert.gravity = Gravity.CENTER
        alert.layoutParams = progressParam
        alert.addView(progress)
        alert.addView(textView)
        alert.setBackgroundColor(Color.WHITE)
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setCancelable(true)
        dialog.setView(alert)
        val loader = dialog.create()
        loader.show()
        // Window attributes are changed after show(), and the WRAP_CONTENT width and height shrink
        // the dialog to its spinner and text.
        if (loader.window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(loader.window!!.attributes)
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            loader.window!!.attributes = layoutParams
        }


        // The tint is applied to the indeterminate drawable after the dialog is shown, so it
        // changes the spinner already on screen.
        progress.indeterminateDrawable.setColorFilter(
            Color.parseColor("#2A7DE1"),
        PorterDuff.Mode.SRC_ATOP
                );
        return loader
    }

    @SuppressLint("ResourceType")
    fun hideLoading() {
        // The null-safe call makes this a no-op when no loader has been created yet.
        loadingIndicator?.dismiss()
    }
}
