/*
 * Records a trace entry around each execute(FacesContext) call on the faces render-response phase
 * class, timed as "jsf render" in the "jsf" nesting group. onBefore opens the entry, with a
 * message built from the method meta's template, and returns it. The weaver gives that entry back
 * to onThrow or onReturn, and each closes it, either with the error or after recording the return
 * value.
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
  className = "com.sun.faces.lifecycle.RenderResponsePhase",
  methodName = "execute",
  methodParameterTypes = {"javax.faces.context.FacesContext"},
  nestingGroup = "jsf",
  timerName = "jsf render"
)
public class GeneratedAdvice27 {

    private static final ConfigService configService = Agent.getConfigService("jsf");
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice27.class);

    // The meta object's type is specific to this class, so the template it supplies belongs to
    // this pointcut alone.
    @OnBefore
    public static TraceEntry onBefore(ThreadContext context, @BindReceiver Object receiver, @BindMethodName String methodName, @BindParameterArray Object[] args, @BindMethodMeta GeneratedMethodMeta27 meta) {
        return context.startTraceEntry(Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver, methodName, args), timerName);
    }

    // Ends the entry with the thrown Throwable so that a failed render still closes it.
    @OnThrow
    public static void onThrow(
    @BindThrowable Throwable e, @BindTraveler TraceEntry entry) {
        entry.endWithError(e);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn optionalReturn, @BindTraveler TraceEntry entry) {
        // "void" stands in for methods that have no return value, so they are kept distinct from a
        // method that returned null.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void" : optionalReturn.getValue());
        // This runs after the update, so the recorded return value belongs to the entry before it
        // ends.
        entry.end();
    }
}
