/*
 * Records a trace entry around each processAction(ActionEvent) call on the faces action listener
 * class, timed as "jsf invoke" in the "jsf" nesting group. onBefore builds the entry's message
 * from the method meta's template, using the receiver, method name and arguments. The same entry
 * then reaches onThrow or onReturn as the traveler, and whichever one runs ends it.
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
  className = "com.sun.faces.application.ActionListenerImpl",
  methodName = "processAction",
  methodParameterTypes = {"javax.faces.event.ActionEvent"},
  nestingGroup = "jsf",
  timerName = "jsf invoke"
)
public class GeneratedAdvice26 {

    private static final ConfigService configService = Agent.getConfigService("jsf");
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice26.class);

    // The message is built through a supplier from the template, and the result is timed under
    // this class's timer name.
    @OnBefore
    public static TraceEntry onBefore(ThreadContext context, @BindReceiver Object receiver, @BindMethodName String methodName, @BindParameterArray Object[] args, @BindMethodMeta GeneratedMethodMeta26 meta) {
        return context.startTraceEntry(Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver, methodName, args), timerName);
    }

    // Ends the entry with the error when processAction throws. Without this, the entry opened in
    // onBefore would stay open on that path.
    @OnThrow
    public static void onThrow(
    @BindThrowable Throwable e, @BindTraveler TraceEntry entry) {
        entry.endWithError(e);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn optionalReturn, @BindTraveler TraceEntry entry) {
        // A void return is recorded as the string "void"; any other return type passes its value
        // through, null included.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void" : optionalReturn.getValue());
        // The entry is ended only after the return value update, so that update applies to an
        // entry that is still open.
        entry.end();
    }
}
