/*
 * Times Hibernate Session.saveOrUpdate calls that take a single Object. onBefore starts a timer
 * under this class's timer name and returns it, and the woven code hands that same Timer to
 * onAfter through @BindTraveler so it can be stopped. GeneratedAdvice11 covers the two-argument
 * overload under the same timerName attribute.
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
 * Only the one-parameter overload matches here. The (String, Object) form has its own advice
 * class, and both share the "hibernate" nesting group.
 */
@Pointcut(className = "org.hibernate.Session",
          classAnnotation = "",
          subTypeRestriction = "",
          superTypeRestriction = "",
          methodName = "saveOrUpdate",
          methodAnnotation = "",
          methodParameterTypes = {"java.lang.Object"},
          nestingGroup = "hibernate",
          timerName = "hibernate saveOrUpdate",
          order = 0)
public class GeneratedAdvice10 {

    private static final ConfigService configService = Agent.getConfigService("hibernate");
    // Resolved once, when the class is initialized, and reused by every woven call.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice10.class);

    // No receiver or arguments are bound, so the timer carries no per-call data.
    @OnBefore
    public static Timer onBefore(ThreadContext context) {

        return context.startTimer(timerName);
    }

    // Receives the Timer started in onBefore and stops it, which closes this call's timing.
    @OnAfter
    public static void onAfter(@BindTraveler Timer timer) {

        timer.stop();
    }
}
