/*
 * Records a trace entry around each execute(FacesContext) call on the faces apply-request-values
 * phase class, timed as "jsf apply request" in the "jsf" nesting group. onBefore opens the entry
 * with a message drawn from the method meta's template. The weaver passes the entry to whichever
 * of onThrow or onReturn runs, and each ends it.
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
  className = "com.sun.faces.lifecycle.ApplyRequestValuesPhase",
  methodName = "execute",
  methodParameterTypes = {"javax.faces.context.FacesContext"},
  nestingGroup = "jsf",
  timerName = "jsf apply request"
)
public class GeneratedAdvice25 {

    private static final ConfigService configService = Agent.getConfigService("jsf");
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice25.class);

    // The receiver, method name and argument array are bound so that the message template can
    // refer to them. The returned entry becomes the traveler for the exit methods.
    @OnBefore
    public static TraceEntry onBefore(ThreadContext context, @BindReceiver Object receiver, @BindMethodName String methodName, @BindParameterArray Object[] args, @BindMethodMeta GeneratedMethodMeta25 meta) {
        return context.startTraceEntry(Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver, methodName, args), timerName);
    }

    // Closes the entry with the Throwable attached, so an exception from execute still ends what
    // onBefore started.
    @OnThrow
    public static void onThrow(
    @BindThrowable Throwable e, @BindTraveler TraceEntry entry) {
        entry.endWithError(e);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn optionalReturn, @BindTraveler TraceEntry entry) {
        // The "void" string is used when the method has no return value, so a void method is not
        // reported the same way as one that returned null.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void" : optionalReturn.getValue());
        // This comes after the return value update so that the value is set on the entry before it
        // closes.
        entry.end();
    }
}
