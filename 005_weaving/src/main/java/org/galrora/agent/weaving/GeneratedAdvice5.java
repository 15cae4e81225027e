/*
 * Wraps Hibernate Transaction.commit() in a trace entry timed as "hibernate commit". onBefore
 * opens the entry and returns it, and the weaver passes it as the traveler to onThrow or onReturn,
 * which end it. Unlike the transaction-starting advice, it takes a ThreadContext and starts only
 * an entry, so no transaction name is built.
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
 * Matches only the no-argument commit. The nesting group "hibernate" is shared with
 * GeneratedAdvice4, 6 and 7.
 */
@Pointcut(className = "org.hibernate.Transaction", subTypeRestriction = "", methodName = "commit", methodParameterTypes = {}, nestingGroup = "hibernate", timerName = "hibernate commit")
public class GeneratedAdvice5 {
    private static final ConfigService configService = Agent.getConfigService("hibernate");
    // Obtained once at class initialization under this advice class and reused by every commit.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice5.class);
    @OnBefore
    public static TraceEntry onBefore(ThreadContext context,
                             @BindReceiver Object thiz,
                             @BindMethodName String methodName,
                             @BindParameterArray Object[] args,
                             @BindMethodMeta GeneratedMethodMeta5 generatedMethodMeta) {
        // Only the message template is used. It becomes a supplier over the receiver, "commit" and
        // an empty args array, and it goes in with the timer.
        return context.startTraceEntry(Bytecode.createMessageSupplier(generatedMethodMeta.getMessageTemplate(), thiz, methodName, args), timerName);
    }

    @OnThrow
    public static void onThrow(@BindThrowable Throwable throwable,
                               @BindTraveler TraceEntry entry) {
        // A commit that throws closes its entry with the exception recorded.
        entry.endWithError(throwable);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn _return,
                               @BindTraveler TraceEntry entry) {
        // Since commit is declared without a value here, the void branch records "void"; otherwise
        // the returned value would be recorded.
        Bytecode.updateWithReturnValue(entry, _return.isVoid() ? "void" : _return.getValue());

        entry.end();
    }
}
