/*
 * Turns each onStartup(Set, ServletContext) call on the class the pointcut names into a "Startup"
 * transaction. onBefore formats a transaction name from the meta's name template and a message
 * supplier from the same receiver, method name and arguments, then starts the transaction through
 * an OptionalThreadContext with CAPTURE_TRACE_ENTRY as the behavior when a transaction already
 * exists. The TraceEntry it returns is passed as the traveler to onThrow or onReturn, each of
 * which ends it.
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
 * Matching uses the class name, onStartup and exactly these two parameter types in this order.
 */
@Pointcut(className = "javax.servlet.ServletContainerInitializer", classAnnotation = "",
subTypeRestriction = "", superTypeRestriction = "", methodName = "onStartup",
methodAnnotation = "",
methodParameterTypes = {"java.util.Set", "javax.servlet.ServletContext"},
nestingGroup = "__GeneratedAdvice37", timerName = "container initializer", order = 0)
public class GeneratedAdvice37 {

    // Fetched once at class load for the "servlet" plugin.
    private static final ConfigService configService = Agent.getConfigService("servlet");
    // Resolved once and reused for every matched onStartup call.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice37.class);

    // The argument array holds the Set and the ServletContext, in parameter order.
    @OnBefore
    public static TraceEntry onBefore(
            OptionalThreadContext context,
            @BindReceiver Object receiver,
            @BindMethodName String methodName,
            @BindParameterArray Object[] args,
            @BindMethodMeta GeneratedMethodMeta37 meta) {

        // Formatted at once, because the name is handed to startTransaction as a String.
        String transactionName = Bytecode.getMessageText(meta.getTransactionNameTemplate(), receiver,
                methodName, args);
        // The message is not formatted here; it is handed on as a supplier.
        MessageSupplier messageSupplier = Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver,
                methodName, args);
        // Starts the "Startup" transaction; its entry is the traveler for both exits.
        return context.startTransaction("Startup", transactionName, messageSupplier, timerName,
                AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    // Runs when onStartup throws, with the entry onBefore returned.
    @OnThrow
    public static void onThrow(
            @BindThrowable Throwable e,
            @BindTraveler TraceEntry entry) {

        // Attaches the error and ends the entry, so the transaction timing closes.
        entry.endWithError(e);
    }

    // Runs when onStartup returns normally.
    @OnReturn
    public static void onReturn(
            @BindOptionalReturn OptionalReturn optionalReturn,
            @BindTraveler TraceEntry entry) {

        // A void onStartup gives "void" to record; a value-returning method gives that value.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void"
                : optionalReturn.getValue());
        // The entry is ended after the return value is set, never before.
        entry.end();
    }
}
