/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package com.evdenor.android.drafts;

public class OLD_DraftsFragment {}
