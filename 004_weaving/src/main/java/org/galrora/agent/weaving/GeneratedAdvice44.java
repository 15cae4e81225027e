/*
 * Times each call to FileController.uploadFile that takes a single MultipartFile: onBefore starts
 * a timer on the current thread context and returns it, and the weaver hands that return value
 * back to onAfter as the traveler so the same timer is stopped.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.plugin.api.Agent;
import org.galrora.agent.plugin.api.ThreadContext;
import org.galrora.agent.plugin.api.Timer;
import org.galrora.agent.plugin.api.TimerName;
import org.galrora.agent.plugin.api.weaving.BindTraveler;
import org.galrora.agent.plugin.api.weaving.OnAfter;
import org.galrora.agent.plugin.api.weaving.OnBefore;
import org.galrora.agent.plugin.api.weaving.Pointcut;

@Pointcut(className = "com.example.filedemo.controller.FileController",
        methodName = "uploadFile",
        methodParameterTypes = {"org.springframework.web.multipart.MultipartFile"},
        timerName = "uploadFile Timer",
        nestingGroup = "__GeneratedAdvice44")
public class GeneratedAdvice44 {

    // Resolved once when the class initializes and shared by every intercepted call.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice44.class);

    @OnBefore
    public static Timer onBefore(ThreadContext context) {
        return context.startTimer(timerName);
    }

    @OnAfter
    public static void onAfter(@BindTraveler Timer timer) {
        timer.stop();
    }
}
