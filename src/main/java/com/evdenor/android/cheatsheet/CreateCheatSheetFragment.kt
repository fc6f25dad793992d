package com.evdenor.android.cheatsheet

import android.content.res.Resources
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.databinding.FragmentEditCheatSheetBinding

import io.reactivex.disposables.Disposable

/**
 * Reading any lateinit here before assignment throws UninitializedPropertyAccessException.
 */
internal lateinit var binding:FragmentEditCheatSheetBinding
lateinit var  option_rv:RecyclerView
lateinit var rankings_option_rv:RecyclerView
lateinit var right_button:TextView
lateinit var  et_create_cheatsheet_name:EditText
/**
 * File-level, so these subscriptions are shared across fragment instances.
 */
internal var saveEventDisposable: Disposable? = null
internal var leagueSelectDisposable: Disposable? = null
internal var positionsSelectedDisposable: Disposable? = null
internal var leagueTypeDisposable: Disposable? = null
private var leagueRosterDisposable: Disposable? = null
private var expertSyncDisposable: Disposable? = null
lateinit var expert_sync_switch: SwitchCompat
/**
 * System display metrics, not the fragment's context, so configuration overrides are ignored.
 */
val density = Resources.getSystem().displayMetrics.density
var NFLCheatSheetOptions = arrayOf(10, 11,
        7, 8
)
val MLBCheatSheetOptions = arrayOf(10, 9,
        0, 8
)
var RankingsOptions = arrayOf(12, 13)
val CheatSheetPrefix = "cheatsheet_"
internal const val SELECTED_CHEAT_SHEET_KEY="SELECTED_CHEAT_SHEET_KEY"
