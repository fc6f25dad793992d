/*
 * Builds a simulator repository from a PartnerService, which it does not keep as a property.
 */
package com.evdenor.android.simulator

import com.evdenor.di.PartnerService

class SimulatorRepository (service: PartnerService) {

}
