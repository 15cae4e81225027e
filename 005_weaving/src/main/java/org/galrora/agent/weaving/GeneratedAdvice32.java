/*
 * Turns each execute(JobExecutionContext) call on the class the pointcut names into a transaction
 * of type "Background", named from the meta's transaction-name template. onBefore works through an
 * OptionalThreadContext and passes CAPTURE_TRACE_ENTRY as the behavior for a thread already in a
 * transaction. The TraceEntry it returns is the traveler that onThrow or onReturn ends, so the
 * timing is closed whether execute returns or throws.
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
 * Matches execute by name and its single JobExecutionContext parameter type.
 */
@Pointcut(className = "org.quartz.Job", classAnnotation = "", subTypeRestriction = "",
superTypeRestriction = "", methodName = "execute", methodAnnotation = "",
methodParameterTypes = {"org.quartz.JobExecutionContext"}, nestingGroup = "__GeneratedAdvice32",
timerName = "quartz job", order = 0)
public class GeneratedAdvice32 {

    // Fetched once at class load for the "quartz" plugin.
    private static final ConfigService configService = Agent.getConfigService("quartz");
    // One timer per class, resolved at class load and shared by all job executions.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice32.class);

    // Builds two texts from the same receiver, method name and arguments: one name for the
    // transaction and one message for its entry.
    @OnBefore
    public static TraceEntry onBefore(
            OptionalThreadContext context,
            @BindReceiver Object receiver,
            @BindMethodName String methodName,
            @BindParameterArray Object[] args,
            @BindMethodMeta GeneratedMethodMeta32 meta) {

        // The transaction name is formatted now into a String, since startTransaction takes the
        // name as text.
        String transactionName = Bytecode.getMessageText(meta.getTransactionNameTemplate(), receiver,
                methodName, args);
        // The message, unlike the name, is handed over as a supplier and not formatted here.
        MessageSupplier messageSupplier = Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver,
                methodName, args);
        // "Background" is the transaction type; the returned entry is the traveler for the exit
        // methods.
        return context.startTransaction("Background", transactionName, messageSupplier, timerName,
                AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    // Runs when execute throws; the traveler is the entry onBefore returned.
    @OnThrow
    public static void onThrow(
            @BindThrowable Throwable e,
            @BindTraveler TraceEntry entry) {

        // Records the throwable on the entry and ends it, so the transaction timing stops.
        entry.endWithError(e);
    }

    // Runs on a normal return from execute.
    @OnReturn
    public static void onReturn(
            @BindOptionalReturn OptionalReturn optionalReturn,
            @BindTraveler TraceEntry entry) {

        // When the method is void, "void" is recorded in place of a value; otherwise the returned
        // object.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void"
                : optionalReturn.getValue());
        // Closes the entry after the return value is set on it.
        entry.end();
    }
}
