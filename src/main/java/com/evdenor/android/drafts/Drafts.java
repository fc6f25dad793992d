/*
 * Base class for draft entries; its getType value picks which loader the adapter uses to bind the
 * entry.
 */
package com.evdenor.android.drafts;

public abstract class Drafts {
    public static final int USER_MOCK = 0;
    public static final int LEAGUE_DRAFT = 1;
    public static final int MULTI_USER_DRAFT = 2;

    public abstract int getType();
}
