/*
 * Times Hibernate Session.saveOrUpdate calls that take a String followed by an Object. The Timer
 * returned from onBefore travels to onAfter through @BindTraveler and is stopped there.
 * GeneratedAdvice10 handles the single-Object overload with the same timerName attribute, so both
 * overloads are timed under one label.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.plugin.api.Agent;
import org.galrora.agent.plugin.api.ThreadContext;
import org.galrora.agent.plugin.api.Timer;
import org.galrora.agent.plugin.api.TimerName;
import org.galrora.agent.plugin.api.config.ConfigService;
import org.galrora.agent.plugin.api.weaving.BindTraveler;
import org.galrora.agent.plugin.api.weaving.OnAfter;
import org.galrora.agent.plugin.api.weaving.OnBefore;
import org.galrora.agent.plugin.api.weaving.Pointcut;

/**
 * The two-element parameter list keeps this class from matching the one-argument saveOrUpdate. The
 * nesting group is shared with the other Hibernate advice.
 */
@Pointcut(className = "org.hibernate.Session",
          classAnnotation = "",
          subTypeRestriction = "",
          superTypeRestriction = "",
          methodName = "saveOrUpdate",
          methodAnnotation = "",
          methodParameterTypes = {"java.lang.String", "java.lang.Object"},
          nestingGroup = "hibernate",
          timerName = "hibernate saveOrUpdate",
          order = 0)
public class GeneratedAdvice11 {

    private static final ConfigService configService = Agent.getConfigService("hibernate");
    // Looked up once per advice class and shared by all calls that this pointcut matches.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice11.class);

    // The returned Timer is the traveler that onAfter needs, so onBefore must run first.
    @OnBefore
    public static Timer onBefore(ThreadContext context) {

        return context.startTimer(timerName);
    }

    // Stops the timer that onBefore started for this same call.
    @OnAfter
    public static void onAfter(@BindTraveler Timer timer) {

        timer.stop();
    }
}
