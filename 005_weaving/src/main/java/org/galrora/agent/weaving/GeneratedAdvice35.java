/*
 * Turns each init(ServletConfig) call on the class the pointcut names into a "Startup"
 * transaction. onBefore formats a transaction name from the meta's name template, builds a message
 * supplier from the same receiver, method name and arguments, and starts the transaction through
 * an OptionalThreadContext with CAPTURE_TRACE_ENTRY as the behavior when a transaction is already
 * running. The returned TraceEntry travels to onThrow or onReturn, and each of them ends it.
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
 * Matches init only with a single ServletConfig parameter, so init overloads with other parameter
 * lists are not matched.
 */
@Pointcut(className = "javax.servlet.Servlet", classAnnotation = "", subTypeRestriction = "",
superTypeRestriction = "", methodName = "init", methodAnnotation = "",
methodParameterTypes = {"javax.servlet.ServletConfig"}, nestingGroup = "__GeneratedAdvice35",
timerName = "servlet init", order = 0)
public class GeneratedAdvice35 {

    // Fetched once at class load for the "servlet" plugin.
    private static final ConfigService configService = Agent.getConfigService("servlet");
    // Resolved at class load; every matched init call shares this timer.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice35.class);

    // Both texts below use the same receiver, method name and argument array.
    @OnBefore
    public static TraceEntry onBefore(
            OptionalThreadContext context,
            @BindReceiver Object receiver,
            @BindMethodName String methodName,
            @BindParameterArray Object[] args,
            @BindMethodMeta GeneratedMethodMeta35 meta) {

        // The name must be ready text, since startTransaction takes it as a String.
        String transactionName = Bytecode.getMessageText(meta.getTransactionNameTemplate(), receiver,
                methodName, args);
        // The message stays a supplier and is not formatted here.
        MessageSupplier messageSupplier = Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver,
                methodName, args);
        // Starts a "Startup" transaction; the entry returned is the traveler for the exit methods.
        return context.startTransaction("Startup", transactionName, messageSupplier, timerName,
                AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    // Runs when init throws, given the entry from onBefore.
    @OnThrow
    public static void onThrow(
            @BindThrowable Throwable e,
            @BindTraveler TraceEntry entry) {

        // Ends the entry with the error attached, so the timing stops.
        entry.endWithError(e);
    }

    // Runs when init returns normally.
    @OnReturn
    public static void onReturn(
            @BindOptionalReturn OptionalReturn optionalReturn,
            @BindTraveler TraceEntry entry) {

        // A void init records "void" in place of a value; otherwise the returned object is used.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void"
                : optionalReturn.getValue());
        // Closed after the return value is recorded.
        entry.end();
    }
}
