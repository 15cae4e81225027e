/*
 * Turns each call to onMessage(Message, Session) on a Spring SessionAwareMessageListener into a
 * "Background" transaction. onBefore starts it and returns the TraceEntry. The weaver gives that
 * entry back as the traveler to onThrow when the listener throws, or to onReturn when it returns,
 * and each of them ends the entry. Templates in GeneratedMethodMeta41 supply the transaction name
 * and the message.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.plugin.api.Agent;
import org.galrora.agent.plugin.api.OptionalThreadContext;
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
 * Both parameter types must match, in order, so a single-argument onMessage is not woven. The
 * "jms" nesting group appears in no other advice here.
 */
@Pointcut(className = "org.springframework.jms.listener.SessionAwareMessageListener", subTypeRestriction = "", methodName = "onMessage", methodParameterTypes = {"javax.jms.Message", "javax.jms.Session"}, nestingGroup = "jms", timerName = "jms message")
public class GeneratedAdvice41 {
    private static final ConfigService configService = Agent.getConfigService("spring");
    // Fetched once per class load under this advice class, so per-message calls do no lookup.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice41.class);
    @OnBefore
    public static TraceEntry onBefore(OptionalThreadContext context,
                             @BindReceiver Object thiz,
                             @BindMethodName String methodName,
                             @BindParameterArray Object[] args,
                             @BindMethodMeta GeneratedMethodMeta41 generatedMethodMeta) {
        // args arrives as two elements, the Message first and the Session second, and both
        // templates are filled from it. The name is rendered at once; the message is wrapped in a
        // supplier. CAPTURE_TRACE_ENTRY sets the outcome when a transaction is already running on
        // this thread.
        return context.startTransaction("Background", Bytecode.getMessageText(generatedMethodMeta.getTransactionNameTemplate(), thiz, methodName, args), Bytecode.createMessageSupplier(generatedMethodMeta.getMessageTemplate(), thiz, methodName, args), timerName, OptionalThreadContext.AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    @OnThrow
    public static void onThrow(@BindThrowable Throwable throwable,
                               @BindTraveler TraceEntry entry) {
        // A listener exception is attached to the entry as it ends, closing the transaction on the
        // failure path.
        entry.endWithError(throwable);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn _return,
                               @BindTraveler TraceEntry entry) {
        // A void listener records "void"; otherwise the returned value itself is recorded.
        Bytecode.updateWithReturnValue(entry, _return.isVoid() ? "void" : _return.getValue());

        entry.end();
    }
}
