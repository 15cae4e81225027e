/*
 * Wraps Hibernate Transaction.rollback() in a trace entry under the "hibernate rollback" timer.
 * onBefore starts the entry and returns it. The weaver passes it as the traveler to onThrow if
 * rollback throws, or to onReturn if it completes, and each ends it. A ThreadContext is used, and
 * only an entry is opened, never a transaction.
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

/**
 * Matches only the rollback overload with no parameters and uses the "hibernate" nesting group, as
 * GeneratedAdvice4, 5 and 7 do.
 */
@Pointcut(className = "org.hibernate.Transaction", subTypeRestriction = "", methodName = "rollback", methodParameterTypes = {}, nestingGroup = "hibernate", timerName = "hibernate rollback")
public class GeneratedAdvice6 {
    private static final ConfigService configService = Agent.getConfigService("hibernate");
    // Resolved once per class and keyed by GeneratedAdvice6, so each rollback reuses it.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice6.class);
    @OnBefore
    public static TraceEntry onBefore(ThreadContext context,
                             @BindReceiver Object thiz,
                             @BindMethodName String methodName,
                             @BindParameterArray Object[] args,
                             @BindMethodMeta GeneratedMethodMeta6 generatedMethodMeta) {
        // The message supplier is built from the meta's message template with the receiver, method
        // name and empty args. No name template is read.
        return context.startTraceEntry(Bytecode.createMessageSupplier(generatedMethodMeta.getMessageTemplate(), thiz, methodName, args), timerName);
    }

    @OnThrow
    public static void onThrow(@BindThrowable Throwable throwable,
                               @BindTraveler TraceEntry entry) {
        // A throwing rollback ends its entry with the error attached.
        entry.endWithError(throwable);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn _return,
                               @BindTraveler TraceEntry entry) {
        // A void result is stored as "void"; a returned object is stored unchanged.
        Bytecode.updateWithReturnValue(entry, _return.isVoid() ? "void" : _return.getValue());

        entry.end();
    }
}
