/*
 * Records a trace entry around each javax.mail Service.connect call, whatever its parameters,
 * timed as "mail". onBefore builds the entry's message from the method meta's template, using the
 * receiver, method name and argument array, and returns the entry. The weaver passes the entry to
 * onThrow or onReturn, and whichever one runs ends it.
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
  className = "javax.mail.Service",
  methodName = "connect",
  methodParameterTypes = {".."},
  nestingGroup = "__GeneratedAdvice29",
  timerName = "mail"
)
public class GeneratedAdvice29 {

    private static final ConfigService configService = Agent.getConfigService("mail");
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice29.class);

    // All connect arguments reach the message template through the parameter array, whatever their
    // number.
    @OnBefore
    public static TraceEntry onBefore(ThreadContext context, @BindReceiver Object receiver, @BindMethodName String methodName, @BindParameterArray Object[] args, @BindMethodMeta GeneratedMethodMeta29 meta) {
        return context.startTraceEntry(Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver, methodName, args), timerName);
    }

    // Ends the entry with the Throwable when connect fails, so the entry does not stay open.
    @OnThrow
    public static void onThrow(
    @BindThrowable Throwable e, @BindTraveler TraceEntry entry) {
        entry.endWithError(e);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn optionalReturn, @BindTraveler TraceEntry entry) {
        // "void" is recorded when connect returns nothing; any other result is passed through as
        // its value.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void" : optionalReturn.getValue());
        entry.end();
    }
}
