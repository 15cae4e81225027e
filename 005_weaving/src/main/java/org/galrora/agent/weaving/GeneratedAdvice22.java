/*
 * Wraps each JMS MessageListener.onMessage(Message) call in a "Background" transaction named from
 * the method meta's templates, with CAPTURE_TRACE_ENTRY passed for the case where the thread is
 * already in a transaction. The TraceEntry that onBefore returns is handed back by the weaver as
 * the traveler to onThrow or onReturn, and each of those ends it.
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

@Pointcut(
  className = "javax.jms.MessageListener",
  methodName = "onMessage",
  methodParameterTypes = {"javax.jms.Message"},
  nestingGroup = "jms",
  timerName = "jms message"
)
public class GeneratedAdvice22 {

    private static final ConfigService configService = Agent.getConfigService("jms");
    // Resolved once when the class loads and shared by every woven onMessage call.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice22.class);

    @OnBefore
    public static TraceEntry onBefore(OptionalThreadContext context, @BindReceiver Object receiver, @BindMethodName String methodName, @BindParameterArray Object[] args, @BindMethodMeta GeneratedMethodMeta22 meta) {
        // Both templates are rendered against the same receiver, method name and argument array:
        // the name template gives the transaction name text, and the message template gives a
        // supplier for the entry's message.
        return context.startTransaction("Background", Bytecode.getMessageText(meta.getTransactionNameTemplate(), receiver, methodName, args), Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver, methodName, args), timerName, OptionalThreadContext.AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    // Ends the entry with the thrown Throwable attached, so a failing onMessage still closes what
    // onBefore opened.
    @OnThrow
    public static void onThrow(
    @BindThrowable Throwable e, @BindTraveler TraceEntry entry) {
        entry.endWithError(e);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn optionalReturn, @BindTraveler TraceEntry entry) {
        // A void method is recorded as the string "void", so it can be told apart from a method
        // that returned null.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void" : optionalReturn.getValue());
        entry.end();
    }
}
