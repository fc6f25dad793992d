/*
 * Declares a BottomSheetDialogFragment subclass that adds no members of its own.
 */
package com.evdenor.android.drafts;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TestDialogFragment  extends BottomSheetDialogFragment  {}
