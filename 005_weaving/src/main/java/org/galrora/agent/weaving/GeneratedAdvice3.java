/*
 * Times each Hibernate Criteria.list() call under the timer "hibernate query" in the "hibernate"
 * nesting group, without creating a trace entry. onBefore starts a Timer, and the weaver hands
 * that Timer to onAfter, which stops it.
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

@Pointcut(className = "org.hibernate.Criteria",
  methodName = "list",
  methodParameterTypes = {},
  nestingGroup = "hibernate",
  timerName = "hibernate query"
)
public class GeneratedAdvice3 {

    private static final ConfigService configService = Agent.getConfigService("hibernate");
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice3.class);

    // Only timing is recorded: no message, receiver or arguments are bound.
    @OnBefore
    public static Timer onBefore(ThreadContext context) {
        return context.startTimer(timerName);
    }

    // Stops the timer that onBefore passed through the traveler binding.
    @OnAfter
    public static void onAfter( @BindTraveler Timer timer) {
        timer.stop();
    }
}
