/*
 * Turns each contextInitialized(ServletContextEvent) call on the class the pointcut names into a
 * transaction of type "Startup". onBefore formats the transaction name from the meta's name
 * template now, wraps the message in a supplier, and starts the transaction through an
 * OptionalThreadContext with CAPTURE_TRACE_ENTRY as the behavior for a thread already in a
 * transaction. The returned TraceEntry is the traveler onThrow or onReturn ends.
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
 * Matches contextInitialized by name and by its one ServletContextEvent parameter type.
 */
@Pointcut(className = "javax.servlet.ServletContextListener", classAnnotation = "",
subTypeRestriction = "", superTypeRestriction = "", methodName = "contextInitialized",
methodAnnotation = "", methodParameterTypes = {"javax.servlet.ServletContextEvent"},
nestingGroup = "__GeneratedAdvice34", timerName = "listener init", order = 0)
public class GeneratedAdvice34 {

    // Fetched once at class load for the "servlet" plugin, the same plugin three sibling advice
    // classes use.
    private static final ConfigService configService = Agent.getConfigService("servlet");
    // Shared by every call this advice times.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice34.class);

    // Receives the receiver, method name and arguments that both texts are built from.
    @OnBefore
    public static TraceEntry onBefore(
            OptionalThreadContext context,
            @BindReceiver Object receiver,
            @BindMethodName String methodName,
            @BindParameterArray Object[] args,
            @BindMethodMeta GeneratedMethodMeta34 meta) {

        // Formatted eagerly into a String because startTransaction takes the transaction name as
        // text.
        String transactionName = Bytecode.getMessageText(meta.getTransactionNameTemplate(), receiver,
                methodName, args);
        // Only the message is deferred through a supplier.
        MessageSupplier messageSupplier = Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver,
                methodName, args);
        // "Startup" is the transaction type; the entry returned here is what both exit methods
        // receive.
        return context.startTransaction("Startup", transactionName, messageSupplier, timerName,
                AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    // Called when contextInitialized throws, with the entry from onBefore.
    @OnThrow
    public static void onThrow(
            @BindThrowable Throwable e,
            @BindTraveler TraceEntry entry) {

        // Records the error and ends the entry, closing the transaction timing.
        entry.endWithError(e);
    }

    // Called on a normal return.
    @OnReturn
    public static void onReturn(
            @BindOptionalReturn OptionalReturn optionalReturn,
            @BindTraveler TraceEntry entry) {

        // contextInitialized with no return value leads to "void" being recorded; a method
        // returning a value has that value recorded.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void"
                : optionalReturn.getValue());
        // The entry is ended only after the return value is set on it.
        entry.end();
    }
}
