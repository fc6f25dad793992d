/*
 * An empty final class with no fields, methods or state.
 */
package com.evdenor.android;

public final class DraftWizardApplication_ComponentTreeDeps {
}
