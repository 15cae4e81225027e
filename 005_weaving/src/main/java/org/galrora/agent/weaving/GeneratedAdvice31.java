/*
 * Times each call to renderTemplate(String, Map) on the class the pointcut names, as a trace entry
 * inside the trace the current thread already carries. onBefore opens the entry and returns it,
 * and that same TraceEntry comes back as the traveler to onThrow or onReturn, each of which ends
 * it, so the entry is closed on both exit paths.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.plugin.api.Agent;
import org.galrora.agent.plugin.api.MessageSupplier;
import org.galrora.agent.plugin.api.ThreadContext;
import org.galrora.agent.plugin.api.TimerName;
import org.galrora.agent.plugin.api.TraceEntry;
import org.galrora.agent.plugin.api.config.ConfigService;
import org.galrora.agent.plugin.api.weaving.BindMethodMeta;
import org.galrora.agent.plugin.api.weaving.BindMethodName;
import org.galrora.agent.plugin.api.weaving.BindOptionalReturn;
import org.galrora.agent.plugin.api.weaving.BindParameterArray;
import org.galrora.agent.plugin.api.weaving.BindReceiver;
import org.galrora.agent.plugin.api.weaving.BindThrowable;
import org.galrora.agent.plugin.api.weaving.BindTraveler;
import org.galrora.agent.plugin.api.weaving.OnBefore;
import org.galrora.agent.plugin.api.weaving.OnReturn;
import org.galrora.agent.plugin.api.weaving.OnThrow;
import org.galrora.agent.plugin.api.weaving.OptionalReturn;
import org.galrora.agent.plugin.api.weaving.Pointcut;

/**
 * Matching uses the class name, the method name and this exact list of two parameter types.
 */
@Pointcut(className = "play.mvc.Controller", classAnnotation = "", subTypeRestriction = "",
superTypeRestriction = "", methodName = "renderTemplate", methodAnnotation = "",
methodParameterTypes = {"java.lang.String", "java.util.Map"}, nestingGroup = "__GeneratedAdvice31",
timerName = "play render", order = 0)
public class GeneratedAdvice31 {

    // Fetched once at class load for the "play" plugin.
    private static final ConfigService configService = Agent.getConfigService("play");
    // Resolved once at class load and shared by every call, so all timings from this advice fall
    // under one timer.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice31.class);

    @OnBefore
    public static TraceEntry onBefore(
            ThreadContext context,
            @BindReceiver Object receiver,
            @BindMethodName String methodName,
            @BindParameterArray Object[] args,
            @BindMethodMeta GeneratedMethodMeta31 meta) {

        // Wraps the template, receiver, method name and arguments in a supplier rather than
        // formatting a message string at this point.
        MessageSupplier messageSupplier = Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver,
                methodName, args);
        // Starting the entry starts timing under timerName; the entry returned is what the two
        // exit methods receive.
        return context.startTraceEntry(messageSupplier, timerName);
    }

    @OnThrow
    public static void onThrow(
            @BindThrowable Throwable e,
            @BindTraveler TraceEntry entry) {

        // Closes the entry with the error attached, so a call that throws still ends its timing.
        entry.endWithError(e);
    }

    @OnReturn
    public static void onReturn(
            @BindOptionalReturn OptionalReturn optionalReturn,
            @BindTraveler TraceEntry entry) {

        // A void method has no value to record, so the literal "void" stands in; otherwise the
        // returned object is passed.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void"
                : optionalReturn.getValue());
        // Ending after the update keeps the return value on the entry before it closes.
        entry.end();
    }
}
