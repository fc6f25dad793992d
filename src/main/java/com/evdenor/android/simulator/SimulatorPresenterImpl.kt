/*
 * Implements the simulator presenter, holding a context and a partner service alongside a shared
 * disposable container and a Gson instance.
 */
package com.evdenor.android.simulator

import android.content.Context

import com.evdenor.android.SimulatorActivity
import com.evdenor.android.util.RealmObjects.Player
import com.evdenor.di.PartnerService
import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

class SimulatorPresenterImpl : SimulatorPresenter {
    lateinit var context: Context
    lateinit var partnerService: PartnerService

    internal var subscriptions = CompositeDisposable()
    internal var gson = Gson()

    /**
     * This is a member function, not a constructor, so it must run before context or
     * partnerService is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    fun SimulatorPresenterImpl(context: Context, partnerService: PartnerService, view: SimulatorActivity.SimulatorView) {
        this.partnerService = partnerService
        this.context = context
    }


    override fun startDraft() {

    }

    override fun resumeDraft() {

    }

    override fun draftPlayer(player: Player) {

    }

}
