/*
 * Makes every @Scheduled method a "Background" transaction, but only on classes annotated
 * Component, Controller, Repository, Service or RestController. onBefore opens the transaction and
 * returns its TraceEntry. The weaver passes that entry as the traveler to onThrow or onReturn,
 * which close it on the matching exit path. The method's own name and arguments feed the name and
 * message templates held in GeneratedMethodMeta42.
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

@Pointcut(classAnnotation = "org.springframework.stereotype.Component|org.springframework.stereotype.Controller|org.springframework.stereotype.Repository|org.springframework.stereotype.Service|org.springframework.web.bind.annotation.RestController", subTypeRestriction = "", methodName = "", methodAnnotation = "org.springframework.scheduling.annotation.Scheduled", methodParameterTypes = {".."}, nestingGroup = "__GeneratedAdvice42", timerName = "spring scheduled")
public class GeneratedAdvice42 {
    private static final ConfigService configService = Agent.getConfigService("spring");
    // Initialized once per class and keyed on this advice class, so all scheduled runs share it.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice42.class);
    @OnBefore
    public static TraceEntry onBefore(OptionalThreadContext context,
                             @BindReceiver Object thiz,
                             @BindMethodName String methodName,
                             @BindParameterArray Object[] args,
                             @BindMethodMeta GeneratedMethodMeta42 generatedMethodMeta) {
        // Because any method name and parameter list can match, the templates receive whatever
        // methodName and args the call has; a zero-argument method gets an empty args array. The
        // name becomes text now, and the message stays a supplier. CAPTURE_TRACE_ENTRY decides
        // what happens inside an existing transaction.
        return context.startTransaction("Background", Bytecode.getMessageText(generatedMethodMeta.getTransactionNameTemplate(), thiz, methodName, args), Bytecode.createMessageSupplier(generatedMethodMeta.getMessageTemplate(), thiz, methodName, args), timerName, OptionalThreadContext.AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    @OnThrow
    public static void onThrow(@BindThrowable Throwable throwable,
                               @BindTraveler TraceEntry entry) {
        // A failing run closes its entry with the exception attached instead of going through
        // onReturn.
        entry.endWithError(throwable);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn _return,
                               @BindTraveler TraceEntry entry) {
        // Scheduled methods declared void record "void"; any other return value is recorded as is.
        Bytecode.updateWithReturnValue(entry, _return.isVoid() ? "void" : _return.getValue());

        entry.end();
    }
}
