/*
 * An interface with one method that takes a DraftWizardApplication and returns nothing.
 */
package com.evdenor.android;

public interface DraftWizardApplication_GeneratedInjector {
  void injectDraftWizardApplication(DraftWizardApplication draftWizardApplication);
}
