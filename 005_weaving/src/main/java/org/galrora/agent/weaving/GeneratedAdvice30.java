/*
 * Records a trace entry around each javax.mail Transport.sendMessage call, whatever its
 * parameters, timed as "mail", the same timer name as the connect advice. onBefore builds the
 * message from the method meta's template, using the receiver, method name and argument array, and
 * returns the entry. The weaver passes that entry to onThrow or onReturn, and each ends it.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.plugin.api.Agent;
import org.galrora.agent.plugin.api.ThreadContext;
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

@Pointcut(
  className = "javax.mail.Transport",
  methodName = "sendMessage",
  methodParameterTypes = {".."},
  nestingGroup = "__GeneratedAdvice30",
  timerName = "mail"
)
public class GeneratedAdvice30 {

    private static final ConfigService configService = Agent.getConfigService("mail");
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice30.class);

    // The returned entry is the traveler that the two exit methods receive.
    @OnBefore
    public static TraceEntry onBefore(ThreadContext context, @BindReceiver Object receiver, @BindMethodName String methodName, @BindParameterArray Object[] args, @BindMethodMeta GeneratedMethodMeta30 meta) {
        return context.startTraceEntry(Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver, methodName, args), timerName);
    }

    // Ends the entry with the error when sendMessage throws.
    @OnThrow
    public static void onThrow(
    @BindThrowable Throwable e, @BindTraveler TraceEntry entry) {
        entry.endWithError(e);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn optionalReturn, @BindTraveler TraceEntry entry) {
        // "void" is recorded when the method returns nothing, and any other result is passed
        // through. The entry is ended next, after this update.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void" : optionalReturn.getValue());
        entry.end();
    }
}
