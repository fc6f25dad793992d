// Stand-in for the Zendesk SDK (com.zendesk:sdk, not served): BaseZendeskFeedbackConfiguration.
package com.zendesk.sdk.feedback;

import java.util.List;

/** What a feedback ticket carries besides the user's text: extra info, tags and a subject. */
public abstract class BaseZendeskFeedbackConfiguration {

    public abstract String getAdditionalInfo();

    public abstract List<String> getTags();

    public abstract String getRequestSubject();
}
