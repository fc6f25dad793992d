/*
 * Turns a survey's targeting conditions into condition toggles, one per recognised condition, each
 * given the shared listener plus the stream or timer it needs from the targeting engine or locale
 * provider. Conditions with a null or unknown type are skipped. A not-seen-before toggle for the
 * survey's id is appended last, so the list is never empty, even for a survey with no conditions.
 */
package com.talsano.surveys.targeting;

import com.talsano.surveys.TargetingEngine;
import com.talsano.surveys.entities.Survey;
import com.talsano.surveys.entities.SurveyCondition;
import com.talsano.surveys.helpers.LocaleProvider;
import com.talsano.surveys.traits.UserTrait;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ConditionToggleFactory {

    private final LocaleProvider localeProvider;
    private final Timer timer;

    /**
     * The timer is shared by every screen toggle this factory creates.
     */
    public ConditionToggleFactory(LocaleProvider localeProvider, Timer timer) {
        this.localeProvider = localeProvider;
        this.timer = timer;
    }

    public List<ConditionToggle> createConditionTogglesForSurvey(TargetingEngine targetingEngine,
                                                          Survey survey,
                                                          ConditionToggle.Listener listener) {
        List<ConditionToggle> conditionToggles = new ArrayList<>();

        // Toggles are built in the order the conditions appear.
        for (SurveyCondition surveyCondition : survey.conditions) {
            if (surveyCondition.getConditionType() == null) {
                continue;
            }
            // Types are matched exactly and case-sensitively; an unrecognised type adds nothing
            // and raises no error.
            switch (surveyCondition.getConditionType()) {
                case "screen":
                    // Only screen conditions use the delay and the timer.
                    conditionToggles.add(new ScreenConditionToggle(surveyCondition.values,
                            surveyCondition.getDelay(),
                            timer,
                            targetingEngine.observeCurrentScreens(),
                            listener));
                    break;
                case "user_attributes":
                    conditionToggles.add(new UserTraitsConditionToggle(getUserTraitsConditions(surveyCondition),
                            targetingEngine.observeTraits(),
                            listener));
                    break;
                case "event":
                    conditionToggles.add(new EventConditionToggle(surveyCondition.values, listener));
                    break;
                case "platform":
                    conditionToggles.add(new PlatformConditionToggle(surveyCondition.values, listener));
                    break;
                case "locale":
                    conditionToggles.add(new LocaleConditionToggle(surveyCondition.values,
                            localeProvider.observeLocale(),
                            listener));
                    break;
            }
        }
        conditionToggles.add(new NotSeenBeforeConditionToggle(survey.id,
                targetingEngine.observeSeenSurveys(),
                listener));

        return conditionToggles;
    }

    /**
     * For a condition named plan with values free and pro this yields the traits (plan, free) and
     * (plan, pro); an empty value list yields an empty list.
     */
    private List<UserTrait> getUserTraitsConditions(SurveyCondition surveyCondition) {
        List<UserTrait> traitConditions = new ArrayList<>();
        for (String value : surveyCondition.values) {
            traitConditions.add(new UserTrait(surveyCondition.name, value));
        }
        return traitConditions;
    }
}
