/*
 * Times and records each call the @Pointcut below selects: a no-argument rollback on a receiver
 * that must also be the named Hibernate transaction type. Each call becomes a trace entry in the
 * "hibernate" nesting group. onBefore opens the entry and hands it on, and onThrow or onReturn
 * then closes it.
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
        className = "javax.persistence.EntityTransaction",
        subTypeRestriction = "org.hibernate.Transaction",
        methodName = "rollback",
        methodParameterTypes = {},
        timerName = "hibernate rollback",
        nestingGroup = "hibernate")
public class GeneratedAdvice8 {

    private static final ConfigService configService = Agent.getConfigService("hibernate");

    // Resolved once when the class loads and shared by every intercepted call, so a call only pays
    // for its own trace entry.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice8.class);

    @OnBefore
    public static TraceEntry onBefore(ThreadContext context,
                                      @BindReceiver Object receiver, @BindMethodName String methodName,
                                      @BindParameterArray Object[] args,
                                      @BindMethodMeta GeneratedMethodMeta8 methodMeta) {

        // The supplier gets the per-method template from the method meta plus the receiver, method
        // name and argument array. The entry returned here is what @BindTraveler later passes to
        // onThrow and onReturn.
        return context.startTraceEntry(Bytecode.createMessageSupplier(methodMeta.getMessageTemplate(), receiver, methodName, args), timerName);
    }

    @OnThrow
    public static void onThrow(@BindThrowable Throwable throwable, @BindTraveler TraceEntry traceEntry) {
        // Ends the entry with the thrown error, so a failing rollback is still closed and timed.
        traceEntry.endWithError(throwable);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn returnValue, @BindTraveler TraceEntry traceEntry) {
        // A void method has no value, so the literal "void" is recorded instead; rollback() here
        // always yields "void".
        Bytecode.updateWithReturnValue(traceEntry, returnValue.isVoid() ? "void" : returnValue.getValue());
        // Ending comes after the update, so the recorded return value is on the entry before it
        // closes.
        traceEntry.end();
    }
}
