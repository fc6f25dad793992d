/*
 * Names five subscription tiers as enum constants, with ordinals following their listed order.
 */
package com.evdenor.android.util;

public enum SubscriptionLevel {
    BASIC,
    PRO,
    MVP,
    HOF,
    GOAT
}
