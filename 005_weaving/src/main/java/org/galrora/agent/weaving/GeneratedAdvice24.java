/*
 * Times each MessageProducer.send call whose parameters begin with a Destination followed by a
 * Message, under the same "jms send message" timer name and "jms" nesting group as the listener
 * advice. onBefore starts a Timer, and the weaver returns that Timer to onAfter, which stops it.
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

@Pointcut(
  className = "javax.jms.MessageProducer",
  methodName = "send",
  methodParameterTypes = {"javax.jms.Destination", "javax.jms.Message", ".."},
  nestingGroup = "jms",
  timerName = "jms send message"
)
public class GeneratedAdvice24 {

    private static final ConfigService configService = Agent.getConfigService("jms");
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice24.class);

    // Only starts a timer; no message or trace entry is built for this call.
    @OnBefore
    public static Timer onBefore(ThreadContext context) {
        return context.startTimer(timerName);
    }

    @OnAfter
    public static void onAfter( @BindTraveler Timer timer) {
        timer.stop();
    }
}
