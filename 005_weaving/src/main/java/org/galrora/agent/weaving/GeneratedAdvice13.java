/*
 * Times Hibernate Session.save calls that take a String and then an Object. onBefore starts a
 * timer and returns it as the traveler, and onAfter gets it back through @BindTraveler and stops
 * it. GeneratedAdvice12 covers the one-Object overload with the same timerName attribute, so both
 * forms report as one timer name.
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
 * The String-then-Object parameter list sets this class apart from the single-argument save
 * advice. Both classes sit in the "hibernate" nesting group.
 */
@Pointcut(className = "org.hibernate.Session",
          classAnnotation = "",
          subTypeRestriction = "",
          superTypeRestriction = "",
          methodName = "save",
          methodAnnotation = "",
          methodParameterTypes = {"java.lang.String", "java.lang.Object"},
          nestingGroup = "hibernate",
          timerName = "hibernate save",
          order = 0)
public class GeneratedAdvice13 {

    private static final ConfigService configService = Agent.getConfigService("hibernate");
    // Initialized once and shared across every woven save(String, Object) call.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice13.class);

    // Only the thread context is bound; the entity and its name are not read.
    @OnBefore
    public static Timer onBefore(ThreadContext context) {

        return context.startTimer(timerName);
    }

    // Stops the Timer that came from onBefore for the same invocation.
    @OnAfter
    public static void onAfter(@BindTraveler Timer timer) {

        timer.stop();
    }
}
