/*
 * Times Hibernate implementations of TypedQuery.getResultList() with a bare timer, not a trace
 * entry. onBefore starts the timer, and the weaver passes it back as the traveler to onAfter,
 * which stops it.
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
 * The subtype restriction keeps only implementations under org.hibernate; the "hibernate" nesting
 * group is shared with GeneratedAdvice5, 6 and 7.
 */
@Pointcut(className = "javax.persistence.TypedQuery", subTypeRestriction = "org.hibernate.*", methodName = "getResultList", methodParameterTypes = {}, nestingGroup = "hibernate", timerName = "hibernate query")
public class GeneratedAdvice4 {
    private static final ConfigService configService = Agent.getConfigService("hibernate");
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice4.class);
    @OnBefore
    public static Timer onBefore(ThreadContext context) {
        return context.startTimer(timerName);
    }

    @OnAfter
    public static void onAfter(@BindTraveler Timer timer) {
        // Pairs with the start in onBefore; without it the timer would stay open.
        timer.stop();
    }
}
