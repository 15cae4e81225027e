/*
 * Records each @RabbitListener method on classes annotated Component or Service as a "Background"
 * transaction. onBefore starts it and returns the TraceEntry. The weaver feeds that entry as the
 * traveler into onThrow or onReturn, where it ends on the throw or the return path. Name and
 * message templates live in GeneratedMethodMeta43 and are filled from the listener bean, the
 * method name and the received arguments.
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
 * Only the Component and Service stereotypes qualify here, unlike the five in GeneratedAdvice42.
 * The empty methodName with the RabbitListener methodAnnotation and ".." matches any annotated
 * method, whatever its name or parameters.
 */
@Pointcut(classAnnotation = "org.springframework.stereotype.Component|org.springframework.stereotype.Service", subTypeRestriction = "", methodName = "", methodAnnotation = "org.springframework.amqp.rabbit.annotation.RabbitListener", methodParameterTypes = {".."}, nestingGroup = "__GeneratedAdvice43", timerName = "spring amqp")
public class GeneratedAdvice43 {
    private static final ConfigService configService = Agent.getConfigService("spring");
    // Resolved once from this advice class when the class initializes.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice43.class);
    @OnBefore
    public static TraceEntry onBefore(OptionalThreadContext context,
                             @BindReceiver Object thiz,
                             @BindMethodName String methodName,
                             @BindParameterArray Object[] args,
                             @BindMethodMeta GeneratedMethodMeta43 generatedMethodMeta) {
        // The argument count varies per listener, so args may hold one payload or several values,
        // and both templates read from it. The name is evaluated now, and the message is deferred
        // through a supplier. CAPTURE_TRACE_ENTRY applies when the thread already carries a
        // transaction.
        return context.startTransaction("Background", Bytecode.getMessageText(generatedMethodMeta.getTransactionNameTemplate(), thiz, methodName, args), Bytecode.createMessageSupplier(generatedMethodMeta.getMessageTemplate(), thiz, methodName, args), timerName, OptionalThreadContext.AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    @OnThrow
    public static void onThrow(@BindThrowable Throwable throwable,
                               @BindTraveler TraceEntry entry) {
        // A listener exception ends the entry with that error, replacing the onReturn path for
        // this call.
        entry.endWithError(throwable);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn _return,
                               @BindTraveler TraceEntry entry) {
        // Void listeners record "void"; non-void ones record the returned object.
        Bytecode.updateWithReturnValue(entry, _return.isVoid() ? "void" : _return.getValue());

        entry.end();
    }
}
