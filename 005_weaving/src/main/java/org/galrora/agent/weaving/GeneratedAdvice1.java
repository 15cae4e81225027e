/*
 * Times each Camel Pipeline.process call by opening a "Background" transaction. onBefore fills the
 * transaction-name and message templates from GeneratedMethodMeta1 with the receiver, the method
 * name and the arguments, then returns the resulting TraceEntry. The woven code hands that entry
 * back to onReturn or onThrow, and both of them close it.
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
 * Matches process methods whose first parameter is an org.apache.camel.Exchange, followed by the
 * ".." entry. The entry shares the "camel-process" nesting group, and its timer is named "camel
 * pipeline".
 */
@Pointcut(className = "org.apache.camel.processor.Pipeline",
          classAnnotation = "",
          subTypeRestriction = "",
          superTypeRestriction = "",
          methodName = "process",
          methodAnnotation = "",
          methodParameterTypes = {"org.apache.camel.Exchange", ".."},
          nestingGroup = "camel-process",
          timerName = "camel pipeline",
          order = 0)
public class GeneratedAdvice1 {

    private static final ConfigService configService = Agent.getConfigService("camel");
    // Looked up once, when this advice class is initialized, and shared by every woven call.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice1.class);

    // The TraceEntry returned here is the traveler that onThrow and onReturn later receive through
    // @BindTraveler.
    @OnBefore
    public static TraceEntry onBefore(OptionalThreadContext context,
            @BindReceiver Object receiver,
            @BindMethodName String methodName,
            @BindParameterArray Object[] args,
            @BindMethodMeta GeneratedMethodMeta1 methodMeta) {

        // The transaction name is rendered to text right away, while the message is passed as a
        // supplier built from the same receiver, name and arguments. CAPTURE_TRACE_ENTRY sets the
        // behavior for a thread that is already inside a transaction.
        return context.startTransaction("Background", Bytecode.getMessageText(methodMeta.getTransactionNameTemplate(),
                receiver, methodName, args), Bytecode.createMessageSupplier(methodMeta.getMessageTemplate(), receiver, methodName, args),
                timerName, OptionalThreadContext.AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    @OnThrow
    public static void onThrow(@BindThrowable Throwable t,
            @BindTraveler TraceEntry traceEntry) {

        // On the throwing path no return value exists, so the entry is closed with the Throwable
        // recorded as its error.
        traceEntry.endWithError(t);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn optionalReturn,
            @BindTraveler TraceEntry traceEntry) {

        // A void method has no value to record, so the literal string "void" stands in for it.
        // Otherwise the value from getValue() is attached.
        Bytecode.updateWithReturnValue(traceEntry, (optionalReturn.isVoid() ? "void" : optionalReturn.getValue()));

        // Comes after the update so the return value is written while the entry is still open.
        traceEntry.end();
    }
}
