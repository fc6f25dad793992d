package com.evdenor.fp_import.classes

import org.json.JSONObject

/**
 * What an FPImportWebView run is for: which step set it plays, who asked for it, what it does with
 * the league it gets, and the league data the steps' scripts read.
 */
class FPImportWebFetchData(
    var stepsType: FPImportWebStepsType,
    var sourceType: FPImportWebSourceType = FPImportWebSourceType.None,
    var handleType: FPImportWebHandleType = FPImportWebHandleType.None,
    var triggerType: FPImportWebSourceTriggerType? = null,
    var currentLeagueJSONData: JSONObject = JSONObject()
) {
    companion object {
        /**
         * Fetches one league's data; selectedLeague is the league the scripts work on.
         */
        fun fetchLeagueData(
            sourceType: FPImportWebSourceType,
            handleType: FPImportWebHandleType,
            triggerType: FPImportWebSourceTriggerType? = null,
            selectedLeague: JSONObject? = null
        ): FPImportWebFetchData {
            return FPImportWebFetchData(
                FPImportWebStepsType.LeagueDataFetch,
                sourceType,
                handleType,
                triggerType,
                selectedLeague ?: JSONObject()
            )
        }

        fun doLogin(): FPImportWebFetchData {
            return FPImportWebFetchData(FPImportWebStepsType.LoginSteps, FPImportWebSourceType.Import)
        }

        fun fetchAllLeagues(): FPImportWebFetchData {
            return FPImportWebFetchData(FPImportWebStepsType.AllLeagues, FPImportWebSourceType.Import)
        }

        fun copyDataFetch(step: FPImportWebFetchData): FPImportWebFetchData {
            return FPImportWebFetchData(
                step.stepsType,
                step.sourceType,
                step.handleType,
                step.triggerType,
                JSONObject(step.currentLeagueJSONData.toString())
            )
        }
    }
}
