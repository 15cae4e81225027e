/*
 * Turns each call to the no-argument startContext method on the class the pointcut names into a
 * "Startup" transaction. onBefore formats the transaction name from the meta's name template,
 * wraps the message in a supplier, and starts the transaction via an OptionalThreadContext,
 * passing CAPTURE_TRACE_ENTRY for a thread already in a transaction. The TraceEntry it returns
 * becomes the traveler that onThrow or onReturn ends, so timing closes on both a normal and an
 * exceptional exit.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.plugin.api.Agent;
import org.galrora.agent.plugin.api.MessageSupplier;
import org.galrora.agent.plugin.api.OptionalThreadContext;
import org.galrora.agent.plugin.api.OptionalThreadContext.AlreadyInTransactionBehavior;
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
 * The empty parameter list matches only a startContext that takes no arguments; this pointcut also
 * lists timerName before nestingGroup, which changes nothing since annotation elements are named.
 */
@Pointcut(
    className = "org.wildfly.extension.undertow.deployment.UndertowDeploymentService",
    classAnnotation = "",
    subTypeRestriction = "",
    superTypeRestriction = "",
    methodName = "startContext",
    methodAnnotation = "",
    methodParameterTypes = {},
    timerName = "application startup",
    nestingGroup = "__GeneratedAdvice38",
    order = 0)
public class GeneratedAdvice38 {

    // Fetched once at class load for the "servlet" plugin.
    private static final ConfigService configService = Agent.getConfigService("servlet");
    // A single timer, shared by every matched startContext call.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice38.class);

    // With the no-argument match, the argument array carries no parameters, so the two texts draw
    // only on the receiver and method name.
    @OnBefore
    public static TraceEntry onBefore(
            OptionalThreadContext context,
            @BindReceiver Object receiver,
            @BindMethodName String methodName,
            @BindParameterArray Object[] args,
            @BindMethodMeta GeneratedMethodMeta38 meta) {

        // The transaction name is formatted now, since startTransaction takes it as a String.
        String transactionName = Bytecode.getMessageText(meta.getTransactionNameTemplate(), receiver,
                methodName, args);
        // The message is deferred as a supplier rather than formatted here.
        MessageSupplier messageSupplier = Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver,
                methodName, args);
        // "Startup" is the transaction type, and the entry returned is what both exit methods
        // receive.
        return context.startTransaction("Startup", transactionName, messageSupplier, timerName,
                AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    // Runs when startContext throws, with the entry from onBefore.
    @OnThrow
    public static void onThrow(
            @BindThrowable Throwable e,
            @BindTraveler TraceEntry entry) {

        // Ends the entry with the error recorded, so the startup timing stops.
        entry.endWithError(e);
    }

    // Runs on a normal return from startContext.
    @OnReturn
    public static void onReturn(
            @BindOptionalReturn OptionalReturn optionalReturn,
            @BindTraveler TraceEntry entry) {

        // If startContext is void, "void" is recorded; otherwise the value it returned.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void"
                : optionalReturn.getValue());
        // Closes the entry once the return value is on it.
        entry.end();
    }
}
