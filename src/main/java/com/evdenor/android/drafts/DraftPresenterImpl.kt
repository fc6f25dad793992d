/*
 * Loads a user's NFL draft data, sorts it into lists kept in fields, and pushes it to a DraftView.
 * getDrafts zips the draft lobby with the user's mocks. It splits them into in-progress, completed
 * and live-draft lists, sorts them newest first and gives the view previews. Then getUserLeague
 * replaces the scheduled league drafts with leagues fetched from the network. refreshMUDs reloads
 * only the live-draft lists, while getAllMockDrafts and getAllLiveMocks read whatever the last
 * load left in the fields, so they are empty before a load finishes. The network calls shown are
 * added to one CompositeDisposable that onDestory disposes, and their results are handled on the
 * main thread.
 */
package com.evdenor.android.drafts

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.di.PartnerService
import com.evdenor.draft.ScheduledDraft
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * The context serves preferences, dialogs, analytics and login lookups, and parseUserMockResponse
 * casts it to ContextWrapper, so it must be one (an Activity is).
 */
class DraftPresenterImpl(var context: Context, var partnerService: PartnerService,
                         var view: DraftView) : DraftPresenter {
    private val TAG = "DraftPresenterImpl"
    var leagueHeader = "League Drafts"
    var inprogressHeader = "In Progress"
    var completedHeader = "Completed Drafts"
    var privateHeader = "Private Mock Drafts"
    var liveMocksHeader = "Live Mock Drafts"
    var drafts = TreeMap<String, ArrayList<Drafts>>()
    var leagueDrafts = ArrayList<MockDraft>()
    /**
     * Two paths write this list. parseUserMockResponse replaces it with the cached leagues sorted
     * by draft time, and getUserLeague later clears and refills it from the network in server
     * order; each path displays it when it is not empty.
     */
    var scheduledDrafts = ArrayList<ScheduledDraft>()
    /**
     * Mixed lists of mock drafts and live drafts, rebuilt on each getDrafts load and sorted newest
     * first by sortDrafts.
     */
    var inProgressDrafts = ArrayList<Drafts>()
    var completedDrafts = ArrayList<Drafts>()
    /**
     * Open lobby drafts with the user's active drafts removed, filled by both getDrafts and
     * refreshMUDs.
     */
    var availableMUDs = ArrayList<MultiUserDraft>()
    /**
     * Live drafts the user is in; joinLiveDraft checks membership here to choose rejoin over join.
     */
    var activeMUDs = ArrayList<MultiUserDraft>()
    var completedMUDs = ArrayList<MultiUserDraft>()
    var privateMUDs = ArrayList<MultiUserDraft>()
    /**
     * Holds the network subscriptions so onDestory can cancel them together; once disposed,
     * anything added later is disposed at once, so the presenter cannot load again after
     * onDestory.
     */
    var subscriptions = CompositeDisposable()
    /**
     * The latest refreshMUDs subscription, kept so the next refresh can drop it before starting.
     */
    private var refreshDisposable: Disposable? = null
    /**
     * One shared instance parses DraftTrends and MultiUserDraft JSON.
     */
    var gson = Gson()
    // Newest start time first; nulls go last
    var mudDateComparator=Comparator<MultiUserDraft> { left, right ->
        if (left == null && right == null) {
            return@Comparator 0
        }
        if (left == null) {
            return@Comparator 1
        }
        if (right == null) {
            return@Comparator -1
        }

        // Example: left starting at 200 and right at 100 gives -1, so the later start sorts first.
        if(right.startTime < left.startTime){
            return@Comparator -1
        }else if(left.startTime == right.startTime){
            return@Comparator 0
        }
        1
    }
    // Newest creation date first; nulls go last
    var mockDraftDateComparator=Comparator<MockDraft> { left, right ->
        if (left == null && right == null) {
            return@Comparator 0
        }
        if (left == null) {
            return@Comparator 1
        }
        if (right == null) {
            return@Comparator -1
        }

        // Callers must pass drafts with dateCreated set, because both values are asserted non-null
        // here and a missing one throws.
        if(right.dateCreated!! < left.dateCreated!!){
            return@Comparator -1
        }else if(left.dateCreated == right.dateCreated){
            return@Comparator 0
        }
        1
    }

    /**
     * Trend periods read from the response; each key present becomes one entry in the map
     * getDraftTrends builds.
     */
    var LAST_DRAFT_TRENDS_KEYS = arrayListOf("last5", "last10", "last15", "last30", "prev5", "prev10","prev15","prev30","year")

    /**
     * Fetches the user's NFL draft trends and shows the trends module and, when long enough, the
     * current streak. Network errors are dropped silently. A parse failure is logged and also
     * skips the streak check that follows it.
     */
    fun getDraftTrends(email:String){
        subscriptions.add(partnerService.getDraftTrends("nfl",email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete(){}

                    override fun onNext(t: JsonObject) {
                        try {
                            val result = HashMap<String, DraftTrends>()
                            // Gson's tree is serialized back to text and read with org.json so has
                            // and getJSONObject can be used.
                            val jo = JSONObject(t.toString())
                            LAST_DRAFT_TRENDS_KEYS.forEach {
                                if(jo.has(it)) {
                                    val draftTrends = jo.getJSONObject(it)
                                    val draftTrendsObj = gson.fromJson(draftTrends.toString(), DraftTrends::class.java)
                                    result.put(it, draftTrendsObj)
                                }
                            }

                            if(jo.has("year")) {
                                val draftTrends = jo.getJSONObject("year")
                                val draftTrendsObj = gson.fromJson(draftTrends.toString(), DraftTrends::class.java)
                                result.put("year", draftTrendsObj)
                            }

                            // The module is shown only when the last5 period exists; that entry is
                            // passed on its own alongside the whole map.
                            if(result.containsKey("last5")) {
                                view.displayDraftTrendModule(result, result.get("last5"))
                            }

                            if(jo.has("current_streak")){
                                val currentStreak = jo.getJSONObject("current_streak")
                                val days = currentStreak.optInt("days", 0)
                                // Streaks of three days or more are shown; a missing days field
                                // counts as 0 and hides it.
                                if (days > 2) {
                                    view.displayCurrentStreak(days)
                                }
                            }

                        } catch (ex: Exception) {
                            Log.e(TAG, ex.toString())
                        }
                    }
                }))
    }

    /**
     * Fetches the user's leagues and rebuilds scheduledDrafts from them, replacing the cached
     * list. Without a leagues key the previous list stays. Otherwise it is cleared first, so if
     * every entry fails to parse it ends empty and nothing is displayed.
     */
    fun getUserLeague(email:String){
        try {
            subscriptions.add(partnerService.getUserLeagues("nfl", email)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<JsonObject>() {
                        override fun onError(e: Throwable) {
                            Log.e("userData", e.toString())
                        }

                        override fun onComplete() {
                            Log.v("userData", "onComplete")
                        }

                        override fun onNext(t: JsonObject) {
                            try {
                                Log.v("userData", t.toString())
                                if (t.has("leagues")) {
                                    val jsonLeagues = t.get("leagues")
                                    val leaguesList = JSONArray(jsonLeagues.toString())
                                    scheduledDrafts.clear()
                                    val leaguesCount = leaguesList.length()
                                    for (l in 0 until leaguesCount) {
                                        // A league that fails to parse is logged and skipped, so
                                        // the rest still load.
                                        try {
                                            val league = ScheduledDraft("nfl", leaguesList.getJSONObject(l))
                                            scheduledDrafts.add(league)
                                        } catch (ex: Exception) {
                                            Log.e(TAG, ex.toString())
                                        }
                                    }
                                }
                                if (scheduledDrafts.size > 0) {
                                    view.displayLeagueDrafts(scheduledDrafts)
                                }
                            }catch (ex:Exception){return}

                        }
                    }))
        }catch (ex:Exception){return}
    }

    /**
     * Shows a loading dialog, then loads the lobby and the user's mocks together; the dialog is
     * dismissed and the swipe refresh ended on success and on failure. On success the view gets
     * league, my-drafts, live and preview sections, and the leagues are then fetched when email is
     * not empty.
     */
    override fun getDrafts(email: String) {
        Helpers.showLoadingIndidcator(context, "")

        val draftLobby = partnerService.getDraftLobby("nfl", email).observeOn(AndroidSchedulers.mainThread())
        val userDrafts = partnerService.getUserMocks("nfl", email).observeOn(AndroidSchedulers.mainThread())

        // The zip fires only once both the lobby and the user mocks have arrived. Both sources are
        // observed on the main thread, so this function runs there and only fills fields. Every
        // view call waits for onNext on the main thread.
        subscriptions.add(Observable.zip(draftLobby, userDrafts, object : BiFunction<DraftLobby, JsonObject, Boolean> {
            override fun apply(draftLobby: DraftLobby, userMockResponse: JsonObject): Boolean{
                // New lists are assigned rather than cleared, so lists an earlier load handed to
                // the view are not changed by this one.
                availableMUDs = ArrayList()
                privateMUDs = ArrayList()
                activeMUDs = ArrayList()
                completedMUDs = ArrayList()
                inProgressDrafts = ArrayList()
                completedDrafts = ArrayList()

                if (draftLobby.activeDrafts != null && draftLobby.activeDrafts.size > 0) {
                    activeMUDs.addAll(draftLobby.activeDrafts)
                }
                if (draftLobby.availableDrafts != null && draftLobby.availableDrafts.size > 0) {
                    availableMUDs.addAll(draftLobby.availableDrafts)
                    // Drafts the user is already in are removed from the open list by equality;
                    // e.g. a lobby of A, B, C with B active leaves A and C.
                    availableMUDs.removeAll(activeMUDs)
                }
                if (draftLobby.completedDrafts != null && draftLobby.completedDrafts.size > 0) {
                    // Completed live drafts are sorted newest start first here; sortDrafts sorts
                    // them again once they are mixed with mocks.
                    val temp = ArrayList(draftLobby.completedDrafts)
                    Collections.sort(temp, mudDateComparator)
                    completedMUDs.addAll(temp)
                }

                try {
                    if (draftLobby.privateDrafts != null && draftLobby.privateDrafts.size > 0) {
                        privateMUDs.addAll(draftLobby.privateDrafts)
                    }
                }catch (e:Exception){
                    Log.e(TAG, e.toString())
                }

                // Must run before the addAll calls below. It may replace inProgressDrafts and
                // completedDrafts with fresh lists of mocks, and the live drafts are then added to
                // those lists; run later, it would drop them.
                parseUserMockResponse(userMockResponse)

                completedDrafts.addAll(completedMUDs)
                inProgressDrafts.addAll(activeMUDs)

                // Both lists mix mocks and live drafts, so the type-aware sortDrafts is used
                // instead of either comparator.
                sortDrafts(completedDrafts)
                sortDrafts(inProgressDrafts)

                return true
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Boolean>() {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        Log.e(TAG, e.toString())
                        Helpers.dismissDialog()
                        view.finishSwipeRefreshView()
                    }

                    override fun onComplete() {
                        Helpers.dismissDialog()
                        view.finishSwipeRefreshView()
                        Log.v(TAG, "onComplete")
                    }

                    override fun onNext(t: Boolean) {
                        Log.v(TAG, "onNext")

                        if (scheduledDrafts.size > 0) {
                            view.displayLeagueDrafts(scheduledDrafts)
                        }

                        // Tells the empty state whether there are also no league drafts to show.
                        val hasEmptyScheduledDrafts = scheduledDrafts.size == 0

                        if (inProgressDrafts.size == 0 && completedDrafts.size == 0) {
                            view.displayEmptyDraftState(hasEmptyScheduledDrafts)
                        } else {
                            view.displayMyDraftsSection(inProgressDrafts, completedDrafts)
                        }

                        // Live drafts are shown only while the stored multiUserDrafts flag is on.
                        if (Helpers.getStoredBoolean("multiUserDrafts", context)) {

                            val mods = ArrayList<MultiUserDraft>()

                            for (mud in availableMUDs) {
                                // Keeps drafts starting more than 3 seconds from now; e.g. with
                                // now at 1,000,000 a start of 1,002,000 is dropped, since
                                // 1,003,000 is not below it.
                                if (System.currentTimeMillis() + 3000 < mud.startTime) {
                                    mods.add(mud)
                                }
                            }

                            view.displayMUDDrafts(mods)
                        }

                        // The preview copies the 16 newest completed drafts into a new list, so
                        // later changes to completedDrafts do not reach it.
                        if (completedDrafts.size > 16) {//update depending on how many cards you wish to display in drafts activity
                            var completedPreviewArray = ArrayList<Drafts>(completedDrafts.subList(0, 16))
                            view.displayCompletedDrafts(completedPreviewArray)
                        } else if (completedDrafts.size != 0) {
                            view.displayCompletedDrafts(completedDrafts)
                        }

                        // The in-progress preview keeps the 5 newest, copied the same way.
                        if (inProgressDrafts.size > 5) {//update depending on how many cards you wish to display in drafts activity
                            var inProgressPreviewArray = ArrayList<Drafts>(inProgressDrafts.subList(0, 5))
                            view.displayUpcomingDrafts(inProgressPreviewArray)
                        } else if (inProgressDrafts.size != 0) {
                            view.displayUpcomingDrafts(inProgressDrafts)
                        }

                        // Checked before getUserLeague runs, so this decision uses only the cached
                        // leagues; getUserLeague may still call displayLeagueDrafts afterwards.
                        if (scheduledDrafts.size == 0) {
                            view.hideMyLeaguesLayout()
                        }

                        // Leagues are fetched last, after the cached leagues are already on
                        // screen.
                        if(!email.isEmpty()) {
                            getUserLeague(email)
                        }
                    }
                }))
    }

    /**
     * Fetches the user data and saves its mudServer value in the default shared preferences;
     * without that key nothing is written and any stored value stays.
     */
    fun setMudServer(email:String){
        val userDataCall = partnerService.getUserData("nfl", email)
        subscriptions.add(userDataCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object: DisposableObserver<JsonObject>() {
                    override fun onError(e: Throwable) {
                        Log.e("userData", e.message!!)
                    }

                    override fun onComplete() {
                        Log.v("userData", "onComplete")
                    }

                    override fun onNext(t: JsonObject) {
                        Log.v("userData", t.toString())
                        if(t.has("mudServer")){
                            val server = t.get("mudServer")
                            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                            val editor = preferences.edit()
                            // Gson's toString gives the element's JSON text, so a string value is
                            // stored with its quotes.
                            editor.putString("mudServer", server.toString())
                            editor.apply()
                        }
                    }
                }))
    }

    /**
     * Runs inside the zip function. Replaces scheduledDrafts with the cached NFL leagues sorted by
     * draft time. Only when the response has a mocks array are the mock lists rebuilt from it;
     * without that key the lists the caller set stay as they are.
     */
    private fun parseUserMockResponse(userMockResponse: JsonObject) {
        val scheduledDraftsCache = SportCache.getCache("nfl")
        val leagues = scheduledDraftsCache.getLeagues(context as ContextWrapper, true)
        scheduledDrafts = ArrayList(leagues)
        sortScheduleDrafts(scheduledDrafts)

        if (userMockResponse.has("mocks")) {

            val mocks = userMockResponse.getAsJsonArray("mocks")
            leagueDrafts = ArrayList<MockDraft>()
            inProgressDrafts = ArrayList<Drafts>()
            completedDrafts  = ArrayList<Drafts>()

            val mocksCount = mocks.size()

            for (i in 0 until mocksCount) {

                val mock = mocks.get(i)
                var mockDraft: MockDraft?

                try {

                    mockDraft = MockDraft(JSONObject(mock.toString()))

                    // A mock whose creation date is later than now goes to leagueDrafts instead of
                    // the in-progress or completed lists.
                    if (mockDraft.dateCreated != null && mockDraft.dateCreated!! > System.currentTimeMillis()) {
                        leagueDrafts.add(mockDraft)

                    } else {

                        // An in-progress mock is listed only while round is within totalRounds;
                        // e.g. round 16 of 15 lands in neither list.
                        if (mockDraft.inProgress && mockDraft.round <= mockDraft.totalRounds) {

                            inProgressDrafts.add(mockDraft)

                        } else if (!mockDraft.inProgress) {
                            completedDrafts.add(mockDraft)
                        }
                    }
                }catch (e:Exception){
                    // A mock that fails to parse is logged and skipped, and the loop goes on with
                    // the next one.
                    Log.e("userMockRespError: ", e.toString())
                }
            }
        }
    }

    private fun mergeSortCompletedDrafts(completedDrafts:ArrayList<MockDraft>, completedMUDs:ArrayList<MultiUserDraft>):ArrayList<DraftDetailsItem>{
        val list = ArrayList<DraftDetailsItem>()
        if(completedDrafts.size > 0 || completedMUDs.size > 0) {
            completedDrafts.sortWith(mockDraftDateComparator)
            var mudI = 0
            var mockI = 0
            var listI = 0
            while (mudI < completedMUDs.size || mockI < completedDrafts.size) {
                if (completedDrafts[mockI] == null) {
                    while (mudI < completedMUDs.size) {
                        list.add(listI, DraftDetailsItem(completedMUDs[mudI]))
                        listI++
                        mudI++
                    }
                }
                if (completedMUDs[mudI] == null) {
                    while (mockI < completedDrafts.size) {
                        list.add(listI, DraftDetailsItem(completedDrafts[mockI]))
                        listI++
                        mockI++
                    }
                }
                if (completedMUDs[mudI].startTime < completedDrafts[mockI].dateCreated!!) {
                    list.add(listI, DraftDetailsItem(completedMUDs[mudI]))
                    listI++
                    mudI++
                } else {
                    list.add(listI, DraftDetailsItem(completedDrafts[mockI]))
                    listI++
                    mockI++
                }
            }
        }
        return list
    }

    // Earliest draft time first; drafts without a time count as 0
    private fun sortScheduleDrafts(scheduledDrafts:ArrayList<ScheduledDraft>) {
        // Each pass swaps the earliest remaining time into position i; e.g. 300, 100, 200 becomes
        // 100, 300, 200 after the first pass and 100, 200, 300 after the second, so undated drafts
        // come before dated ones.
        for (i in 0 until scheduledDrafts.size) {
            for (j in (i + 1) until scheduledDrafts.size) {
                val leftTime = if(scheduledDrafts[i].draftTime != null) scheduledDrafts[i].draftTime!!.time else 0L
                val rightTime =  if(scheduledDrafts[j].draftTime != null)scheduledDrafts[j].draftTime!!.time else 0L
                if (leftTime > rightTime) {
                    val temp = scheduledDrafts[i]
                    scheduledDrafts[i] = scheduledDrafts[j]
                    scheduledDrafts[j] = temp
                }
            }
        }
    }

    // Newest first: mock drafts by creation date, live drafts by start time
    private fun sortDrafts(drafts:ArrayList<Drafts>) {
        // Same pairwise swap scheme as sortScheduleDrafts but descending: a later time found at j
        // is swapped forward to i.
        for (i in 0 until drafts.size) {
            for (j in (i + 1) until drafts.size) {
                // A type 0 entry must be a MockDraft, or the cast throws; a missing dateCreated
                // scores 0. A type 2 entry must be a MultiUserDraft. Any other type scores 0 and
                // therefore sorts last.
                var leftTime: Long = when {
                    drafts[i].type == 0 -> (drafts[i] as MockDraft).dateCreated ?: 0L
                    drafts[i].type == 2 -> (drafts[i] as MultiUserDraft).startTime
                    else -> 0
                }
                var rightTime: Long = when {
                    drafts[j].type == 0 -> (drafts[j] as MockDraft).dateCreated ?: 0L
                    drafts[j].type == 2 -> (drafts[j] as MultiUserDraft).startTime
                    else -> 0
                }
                if (rightTime > leftTime) {
                    val temp = drafts[i]
                    drafts[i] = drafts[j]
                    drafts[j] = temp
                }
            }
        }
    }

    private fun removePastDrafts(scheduledDrafts:ArrayList<ScheduledDraft>){
        val currentTime = System.currentTimeMillis()
        val toRemove = ArrayList<ScheduledDraft>()
        for(draft in scheduledDrafts){
            if(draft.draftTime != null && draft.draftTime.time != 0.toLong() && draft.draftTime.time < currentTime){
                toRemove.add(draft)
            }
        }
        scheduledDrafts.removeAll(toRemove)
    }

    override fun onDestory() {
        // Cancels pending loads, so none of their callbacks reach the view after this.
        subscriptions.dispose()
    }

    /**
     * Uses the lists from the last getDrafts, in-progress before completed, each already sorted
     * newest first.
     */
    override fun getAllMockDrafts() {
        val allDrafts = ArrayList<Drafts>()
        allDrafts.addAll(inProgressDrafts)
        allDrafts.addAll(completedDrafts)

        view.displayAllFragment(allDrafts)
    }

    /**
     * Combines live drafts in active, open, then private order, as left by the last getDrafts or
     * refreshMUDs.
     */
    override fun getAllLiveMocks() {
        val allMUDs = ArrayList<Drafts>()
        allMUDs.addAll(activeMUDs)
        allMUDs.addAll(availableMUDs)
        allMUDs.addAll(privateMUDs)

        view.displayAllFragment(allMUDs)
    }

    override fun getAllLeagues() {
    }

    /**
     * Asks the server to delete the mock by its key through a saveMock request with action=delete.
     * Success changes nothing locally, so the mock stays in the lists until the next load; a
     * failure message goes to the view.
     */
    fun deleteUserMock(userMock: MockDraft, apiKey: String) {
        val download = FPNetwork(FPNetwork.DraftwizardServer, "json/saveMock" +
                "?sport=" + "nfl" + "&forceKey=" + apiKey + "&action=delete" + "&key=" + userMock.key,
                object : FPNetwork.NetworkCallbackInterface {
                    override fun onDownloadFinished(result: JSONObject) {
                    }

                    override fun onDownloadFailed(result: String) {
                        view.displayErrorMessage(result)
                    }
                }, context)

        download.download()
    }

    override fun getMUDDrafts() {
        Helpers.logFirebaseEvent("draft_live_tap", context)
        val mods = ArrayList<Any>()
        if (availableMUDs.size > 0) {
            val headerItem = DraftHeaderItem()
            headerItem.title = liveMocksHeader
            mods.add(headerItem)
            for (draft in availableMUDs) {
                mods.add(DraftDetailsItem(draft))
            }
        }
        if (completedMUDs.size > 0) {
            val headerItem = DraftHeaderItem()
            headerItem.title = completedHeader
            mods.add(headerItem)

            for (draft in completedMUDs) {
                mods.add(DraftDetailsItem(draft))
            }
        }

        if (privateMUDs.size > 0) {
            val headerItem = DraftHeaderItem()
            headerItem.title = completedHeader
            mods.add(headerItem)

            for (draft in privateMUDs) {
                mods.add(DraftDetailsItem(draft))
            }
        }
    }

    /**
     * Reloads only the lobby lists, delivering the result 3 seconds late, and uses the signed-out
     * lobby call when email is empty. Scheduled drafts and mock lists are left alone, and any
     * exception while setting up is swallowed.
     */
    override fun refreshMUDs(email:String) {
        try {
            val observ = if (email.length == 0) partnerService.getDraftLobby("nfl") else partnerService.getDraftLobby("nfl", email)
            // Only an earlier lobby refresh is disposed; loads, joins and deletes keep running.
            refreshDisposable?.let { subscriptions.remove(it) }
            subscriptions.add(observ.delay(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<DraftLobby>() {
                        override fun onError(e: Throwable) {
                            Helpers.dismissDialog()
                        }

                        override fun onComplete() {
                            view.finishSwipeRefreshView()
                            Log.v(TAG, "onComplete")
                        }

                        override fun onNext(t: DraftLobby) {

                            availableMUDs = ArrayList()
                            privateMUDs = ArrayList()
                            activeMUDs = ArrayList()
                            completedMUDs = ArrayList()

                            if (t.activeDrafts != null && t.activeDrafts.size > 0) {
                                activeMUDs.addAll(t.activeDrafts)
                            }
                            if (t.availableDrafts != null && t.availableDrafts.size > 0) {
                                availableMUDs.addAll(t.availableDrafts)
                                availableMUDs.removeAll(activeMUDs)
                            }
                            if (t.completedDrafts != null && t.completedDrafts.size > 0) {
                                val temp = ArrayList(t.completedDrafts)
                                Collections.sort(temp, mudDateComparator)
                                completedMUDs.addAll(temp)
                            }
                            try {
                                if(t.privateDrafts != null && t.privateDrafts.size > 0) {
                                    privateMUDs.addAll(t.privateDrafts)
                                }
                            }catch (e:Exception){}

                            // An empty email means signed out, so the logged-out view is shown
                            // along with the lobby.
                            if(email.length == 0){
                                view.displayLoggedOutView()
                            }

                            // Same flag check and 3-second start filter as getDrafts.
                            if (Helpers.getStoredBoolean("multiUserDrafts", context)) {

                                val mods = ArrayList<MultiUserDraft>()
                                for (mud in availableMUDs) {
                                    if (System.currentTimeMillis() + 3000 < mud.startTime) {
                                        mods.add(mud)
                                    }
                                }

                                view.displayMUDDrafts(mods)
                            }

                        }
                    }).also { refreshDisposable = it })
        } catch (e:Exception) {}
    }

    /**
     * Logs the join with the host parsed from the title. Then it either resumes a draft that
     * already has picks, or asks the server to join and opens the lobby for the matching draft in
     * its reply.
     */
    override fun joinLiveDraft(draft: MultiUserDraft) {
        val host = getHostString(draft)

        val hostBundle = Bundle()
        hostBundle.putString("host", "" + host)
        Helpers.logFirebaseEvent("mud_join", context, hostBundle)

        Helpers.showLoadingIndidcator(context, "Joining Draft")

        // A draft with picks already made is resumed at once, with no server call.
        if (draft.pickCount > 0) {
            view.dismissLoadingIndicator()
            view.resumeLiveDraft(draft)
        } else {
            // Rejoin is sent only for a draft found in activeMUDs that is still in its lobby;
            // every other case sends join.
            val action = if (activeMUDs.contains(draft) && draft.inLobby) "rejoin" else "join"
            subscriptions.add(partnerService.draftLobbyAction(action, draft.id, LogInService.getApiKey(context), LogInService.getUsername(context))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<JsonObject>() {
                        override fun onError(e: Throwable) {
                            Helpers.dismissDialog()
                            Timber.e(e);
                        }

                        override fun onComplete() {
                            Log.v(TAG, "onComplete")
                        }

                        override fun onNext(t: JsonObject) {
                            Helpers.dismissDialog()

                            // The reply lists active drafts; only the one with the same id opens
                            // the lobby, and nothing opens if it is absent.
                            if (t.has("activeDrafts")) {
                                val activeDraftsArray = t.getAsJsonArray("activeDrafts")
                                for (draftJson in activeDraftsArray) {
                                    val jsonObj = draftJson.asJsonObject
                                    val activeDraft = gson.fromJson(jsonObj.toString(), MultiUserDraft::class.java)
                                    if (activeDraft.id == draft.id) {
                                        view.joinDraftLobby(activeDraft)
                                    }
                                }
                            }
                        }
                    }))
        }
    }

    /**
     * Checks the upper-cased title for CBS, then YAHOO, then ESPN and returns the first match, or
     * an empty string; e.g. a title naming both Yahoo and ESPN gives YAHOO.
     */
    private fun getHostString(mud: MultiUserDraft): String {
        var host = ""
        if (mud.title.uppercase().contains("CBS")) {
            host = "CBS"
        } else if (mud.title.uppercase().contains("YAHOO")) {
            host = "YAHOO"
        } else if (mud.title.uppercase().contains("ESPN")) {
            host = "ESPN"
        }
        return host
    }

    /**
     * Sends a delete lobby action for the draft and only logs the reply; the local lists keep the
     * draft until refreshMUDs or getDrafts reloads them.
     */
    fun deleteMUD(draft: MultiUserDraft) {
        subscriptions.add(partnerService.draftLobbyAction("delete", draft.id, LogInService.getApiKey(context), LogInService.getUsername(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onError(e: Throwable) {
                        Helpers.dismissDialog()
                        Timber.e(e);
                    }

                    override fun onComplete() {
                        Log.v(TAG, "onComplete")
                    }

                    override fun onNext(t: JsonObject) {
                        Timber.v(t.toString())
                    }
                }))
    }
}
