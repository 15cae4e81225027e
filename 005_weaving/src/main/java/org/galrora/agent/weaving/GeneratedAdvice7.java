/*
 * Wraps JPA EntityTransaction.commit() in a trace entry, restricted to Hibernate's Transaction
 * type and timed as "hibernate commit". onBefore opens the entry and returns it. The weaver passes
 * it as the traveler to onThrow or onReturn, which close it on the throw or return path. The
 * advice takes a ThreadContext and starts an entry, not a transaction.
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
 * The subtype restriction narrows EntityTransaction to org.hibernate.Transaction, so other JPA
 * providers' commits are not woven. It shares the "hibernate" nesting group and timer name with
 * GeneratedAdvice5.
 */
@Pointcut(className = "javax.persistence.EntityTransaction", subTypeRestriction = "org.hibernate.Transaction", methodName = "commit", methodParameterTypes = {}, nestingGroup = "hibernate", timerName = "hibernate commit")
public class GeneratedAdvice7 {
    private static final ConfigService configService = Agent.getConfigService("hibernate");
    // Fetched once at class load, keyed by this advice class.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice7.class);
    @OnBefore
    public static TraceEntry onBefore(ThreadContext context,
                             @BindReceiver Object thiz,
                             @BindMethodName String methodName,
                             @BindParameterArray Object[] args,
                             @BindMethodMeta GeneratedMethodMeta7 generatedMethodMeta) {
        // Only the message template is used, wrapped in a supplier over the receiver, "commit" and
        // an empty args array.
        return context.startTraceEntry(Bytecode.createMessageSupplier(generatedMethodMeta.getMessageTemplate(), thiz, methodName, args), timerName);
    }

    @OnThrow
    public static void onThrow(@BindThrowable Throwable throwable,
                               @BindTraveler TraceEntry entry) {
        // The commit's exception is recorded on the entry, and the entry closes here.
        entry.endWithError(throwable);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn _return,
                               @BindTraveler TraceEntry entry) {
        // Records "void" for a void commit, or else the returned value, before the entry ends.
        Bytecode.updateWithReturnValue(entry, _return.isVoid() ? "void" : _return.getValue());

        entry.end();
    }
}
