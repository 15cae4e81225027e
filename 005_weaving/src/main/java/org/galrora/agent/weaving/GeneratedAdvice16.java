/*
 * Times Hibernate Session.update calls that take one Object. onBefore starts a timer under this
 * class's timer name and returns it, and onAfter gets that Timer through @BindTraveler and stops
 * it. GeneratedAdvice17 times the (String, Object) overload under the same "hibernate update"
 * timerName attribute.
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
 * Limited to the update overload whose only parameter is java.lang.Object, in the "hibernate"
 * nesting group.
 */
@Pointcut(className = "org.hibernate.Session",
          classAnnotation = "",
          subTypeRestriction = "",
          superTypeRestriction = "",
          methodName = "update",
          methodAnnotation = "",
          methodParameterTypes = {"java.lang.Object"},
          nestingGroup = "hibernate",
          timerName = "hibernate update",
          order = 0)
public class GeneratedAdvice16 {

    private static final ConfigService configService = Agent.getConfigService("hibernate");
    // Looked up once at class initialization and shared by all woven update calls.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice16.class);

    // Binds only the thread context; the updated entity is not read.
    @OnBefore
    public static Timer onBefore(ThreadContext context) {

        return context.startTimer(timerName);
    }

    // Ends timing by stopping the traveler returned from onBefore.
    @OnAfter
    public static void onAfter(@BindTraveler Timer timer) {

        timer.stop();
    }
}
