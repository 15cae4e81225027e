/*
 * Wraps each FileController.downloadFile call in a web transaction or trace entry. onBefore
 * renders the transaction name and message from the templates held in GeneratedMethodMeta45,
 * filled with the receiver, method name and arguments, and returns the TraceEntry. The weaver
 * passes that entry back as the traveler to onThrow or onReturn, and both of them end it.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.plugin.api.Agent;
import org.galrora.agent.plugin.api.OptionalThreadContext;
import org.galrora.agent.plugin.api.TimerName;
import org.galrora.agent.plugin.api.TraceEntry;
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

@Pointcut(className = "com.example.filedemo.controller.FileController",
        methodName = "downloadFile",
        methodParameterTypes = {".."},
        timerName = "downloadFile Timer",
        nestingGroup = "__GeneratedAdvice45")
public class GeneratedAdvice45 {

    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice45.class);

    @OnBefore
    public static TraceEntry onBefore(OptionalThreadContext context,
                                      @BindReceiver Object receiver,
                                      @BindMethodName String methodName,
                                      @BindParameterArray Object[] args,
                                      @BindMethodMeta GeneratedMethodMeta45 meta) {
        // When the thread is already inside a transaction, CAPTURE_TRACE_ENTRY adds an entry to
        // that transaction instead of starting a new one.
        return context.startTransaction("Web",
                Bytecode.getMessageText(meta.getTransactionNameTemplate(), receiver, methodName, args),
                Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver, methodName, args),
                timerName,
                OptionalThreadContext.AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    @OnThrow
    public static void onThrow(@BindThrowable Throwable t, @BindTraveler TraceEntry traceEntry) {
        // Ends the entry with the throwable attached, so a failed download is recorded as an error
        // and no return value is set.
        traceEntry.endWithError(t);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn ret,
                                @BindTraveler TraceEntry traceEntry) {
        // A void method records the string "void", so a void method stays distinct from one that
        // returned null.
        Bytecode.updateWithReturnValue(traceEntry, ret.isVoid() ? "void" : ret.getValue());
        traceEntry.end();
    }
}
