/*
 * Records each Spring Batch Step.execute(StepExecution) call as a "Background" transaction.
 * onBefore starts the transaction and returns its TraceEntry. The weaver passes that entry as the
 * traveler to onThrow or onReturn, which ends it on the throw path or the return path. The name
 * and message come from templates held by GeneratedMethodMeta40, filled from the step object, the
 * method name and the StepExecution argument.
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
 * Only the execute overload taking exactly one StepExecution matches. The nesting group belongs to
 * this class alone.
 */
@Pointcut(className = "org.springframework.batch.core.Step", subTypeRestriction = "", methodName = "execute", methodParameterTypes = {"org.springframework.batch.core.StepExecution"}, nestingGroup = "__GeneratedAdvice40", timerName = "spring batch")
public class GeneratedAdvice40 {
    private static final ConfigService configService = Agent.getConfigService("spring");
    // Resolved once at class initialization from this advice class and shared by every woven call.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice40.class);
    @OnBefore
    public static TraceEntry onBefore(OptionalThreadContext context,
                             @BindReceiver Object thiz,
                             @BindMethodName String methodName,
                             @BindParameterArray Object[] args,
                             @BindMethodMeta GeneratedMethodMeta40 generatedMethodMeta) {
        // The name template is turned into text immediately, while the message stays a supplier
        // over the same receiver, name and args. With args holding one StepExecution, both
        // templates see it as the single argument. CAPTURE_TRACE_ENTRY governs a call made while
        // the thread already has a transaction.
        return context.startTransaction("Background", Bytecode.getMessageText(generatedMethodMeta.getTransactionNameTemplate(), thiz, methodName, args), Bytecode.createMessageSupplier(generatedMethodMeta.getMessageTemplate(), thiz, methodName, args), timerName, OptionalThreadContext.AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    @OnThrow
    public static void onThrow(@BindThrowable Throwable throwable,
                               @BindTraveler TraceEntry entry) {
        // Ends the entry carrying the step's exception, taking the place of onReturn for that
        // call.
        entry.endWithError(throwable);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn _return,
                               @BindTraveler TraceEntry entry) {
        // Void methods store the string "void"; any other result, null included, is stored as
        // returned.
        Bytecode.updateWithReturnValue(entry, _return.isVoid() ? "void" : _return.getValue());

        entry.end();
    }
}
