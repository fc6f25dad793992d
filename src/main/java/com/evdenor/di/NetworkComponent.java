/*
 * Singleton-scoped component over NetworkModule that lists the classes which can receive field
 * injection. Java chooses the inject overload by the argument's compile-time type, so each call
 * fills only the fields of the declared target class.
 */
package com.evdenor.di;

import com.evdenor.android.MudDraftSimulator;
import com.evdenor.android.drafts.AuctionSimulatorFragment;
import com.evdenor.android.drafts.DraftsFragment;
import com.evdenor.android.drafts.SeeAllDraftFragment;
import com.evdenor.android.simulator.NewSimulatorFragment;
import com.evdenor.android.simulator.SimulatorFragment;
import com.evdenor.android.waitingroom.WaitingRoomFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {NetworkModule.class})
public interface NetworkComponent {

    void inject(MudDraftSimulator simulator);

    void inject(AuctionSimulatorFragment fragment);

    void inject(DraftsFragment fragment);

    void inject(NewSimulatorFragment fragment);

    void inject(SimulatorFragment fragment);

    void inject(WaitingRoomFragment fragment);

    void inject(SeeAllDraftFragment fragment);

}
