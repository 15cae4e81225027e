/*
 * Times each no-argument flush on the named Hibernate session type as a trace entry in the
 * "hibernate" nesting group. onBefore starts the entry from the method meta's template and returns
 * it. onThrow or onReturn then receives that same entry and ends it.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.plugin.api.Agent;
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

@Pointcut(
        className = "org.hibernate.Session",
        methodName = "flush",
        methodParameterTypes = {},
        timerName = "hibernate flush",
        nestingGroup = "hibernate")
public class GeneratedAdvice9 {

    private static final ConfigService configService = Agent.getConfigService("hibernate");

    // Looked up once per class and reused by every intercepted flush.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice9.class);

    @OnBefore
    public static TraceEntry onBefore(ThreadContext context,
                                      @BindReceiver Object receiver, @BindMethodName String methodName,
                                      @BindParameterArray Object[] args,
                                      @BindMethodMeta GeneratedMethodMeta9 methodMeta) {

        // The message supplier combines the template with the receiver, method name and arguments.
        // The returned entry is the traveler that the exit advice must end.
        return context.startTraceEntry(Bytecode.createMessageSupplier(methodMeta.getMessageTemplate(), receiver, methodName, args), timerName);
    }

    @OnThrow
    public static void onThrow(@BindThrowable Throwable throwable, @BindTraveler TraceEntry traceEntry) {
        // Closes the entry with the error, so a flush that throws is still recorded and timed.
        traceEntry.endWithError(throwable);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn returnValue, @BindTraveler TraceEntry traceEntry) {
        // flush() takes the isVoid branch, so the entry is updated with the literal "void" rather
        // than a value.
        Bytecode.updateWithReturnValue(traceEntry, returnValue.isVoid() ? "void" : returnValue.getValue());
        // Must follow the update, or the return value would be added to an entry already ended.
        traceEntry.end();
    }
}
