/*
 * Turns each init(FilterConfig) call on the class the pointcut names into a "Startup" transaction.
 * onBefore formats the transaction name from the meta's name template, wraps the message in a
 * supplier, and starts the transaction via an OptionalThreadContext, passing CAPTURE_TRACE_ENTRY
 * as the behavior for a thread already in a transaction. The TraceEntry it returns is the traveler
 * that onThrow or onReturn ends, so the timing is closed on either exit.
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
 * The method name is init, as in the servlet advice, but the parameter type FilterConfig and the
 * class name keep the two apart.
 */
@Pointcut(className = "javax.servlet.Filter", classAnnotation = "", subTypeRestriction = "",
superTypeRestriction = "", methodName = "init", methodAnnotation = "",
methodParameterTypes = {"javax.servlet.FilterConfig"}, nestingGroup = "__GeneratedAdvice36",
timerName = "filter init", order = 0)
public class GeneratedAdvice36 {

    // Fetched once at class load for the "servlet" plugin.
    private static final ConfigService configService = Agent.getConfigService("servlet");
    // Resolved once; all matched init calls share this one timer.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice36.class);

    // The receiver, method name and arguments feed both the name and the message.
    @OnBefore
    public static TraceEntry onBefore(
            OptionalThreadContext context,
            @BindReceiver Object receiver,
            @BindMethodName String methodName,
            @BindParameterArray Object[] args,
            @BindMethodMeta GeneratedMethodMeta36 meta) {

        // Eagerly formatted, since the transaction name is passed as a String.
        String transactionName = Bytecode.getMessageText(meta.getTransactionNameTemplate(), receiver,
                methodName, args);
        // Left as a supplier, not formatted at this point.
        MessageSupplier messageSupplier = Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver,
                methodName, args);
        // "Startup" is the transaction type, and the entry returned here goes to both exit
        // methods.
        return context.startTransaction("Startup", transactionName, messageSupplier, timerName,
                AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    // Runs when init throws, with the traveler from onBefore.
    @OnThrow
    public static void onThrow(
            @BindThrowable Throwable e,
            @BindTraveler TraceEntry entry) {

        // The error is attached and the entry ended, closing the timing.
        entry.endWithError(e);
    }

    // Runs on normal return from init.
    @OnReturn
    public static void onReturn(
            @BindOptionalReturn OptionalReturn optionalReturn,
            @BindTraveler TraceEntry entry) {

        // For a void init the literal "void" is recorded; otherwise the returned object.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void"
                : optionalReturn.getValue());
        // Ends the entry only after the return value is set.
        entry.end();
    }
}
