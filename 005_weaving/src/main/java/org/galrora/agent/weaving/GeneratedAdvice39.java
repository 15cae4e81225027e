/*
 * Times Jetty's WebAppContext.doStart() as a "Startup" transaction. onBefore opens the transaction
 * and returns its TraceEntry. The weaver hands that entry back as the traveler to onThrow or to
 * onReturn. onThrow ends it on the throw path and onReturn on the normal path.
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
 * The empty methodParameterTypes limits the match to the no-argument doStart overload. No other
 * advice in this package uses this nesting group.
 */
@Pointcut(className = "org.eclipse.jetty.webapp.WebAppContext", subTypeRestriction = "", methodName = "doStart", methodParameterTypes = {}, nestingGroup = "__GeneratedAdvice39", timerName = "application startup")
public class GeneratedAdvice39 {
    private static final ConfigService configService = Agent.getConfigService("servlet");
    // Looked up once, when the class initializes, and keyed by this advice class, so every woven
    // call reuses the same TimerName.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice39.class);
    @OnBefore
    public static TraceEntry onBefore(OptionalThreadContext context,
                             @BindReceiver Object thiz,
                             @BindMethodName String methodName,
                             @BindParameterArray Object[] args,
                             @BindMethodMeta GeneratedMethodMeta39 generatedMethodMeta) {
        // The transaction name is rendered to text now, from the meta's name template plus the
        // receiver, method name and arguments. The message goes in as a supplier built from the
        // message template and the same inputs. CAPTURE_TRACE_ENTRY chooses the outcome when this
        // thread is already inside a transaction.
        return context.startTransaction("Startup", Bytecode.getMessageText(generatedMethodMeta.getTransactionNameTemplate(), thiz, methodName, args), Bytecode.createMessageSupplier(generatedMethodMeta.getMessageTemplate(), thiz, methodName, args), timerName, OptionalThreadContext.AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    @OnThrow
    public static void onThrow(@BindThrowable Throwable throwable,
                               @BindTraveler TraceEntry entry) {
        // The thrown exception is recorded on the entry as it closes, so a failed startup ends
        // here rather than in onReturn.
        entry.endWithError(throwable);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn _return,
                               @BindTraveler TraceEntry entry) {
        // A void method records the literal "void" in place of a value; a method returning 5 would
        // record 5.
        Bytecode.updateWithReturnValue(entry, _return.isVoid() ? "void" : _return.getValue());

        entry.end();
    }
}
