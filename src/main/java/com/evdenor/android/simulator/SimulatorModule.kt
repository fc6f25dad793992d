/*
 * Declares SimulatorModule as an empty class with no members or behaviour.
 */
package com.evdenor.android.simulator

class SimulatorModule
