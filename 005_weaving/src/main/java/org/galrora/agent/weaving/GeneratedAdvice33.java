/*
 * Times calls to sendCommand on the class the pointcut names, each as a trace entry inside the
 * trace the current thread already carries. onBefore builds a message supplier from the receiver,
 * method name and arguments and opens the entry. The entry is returned as the traveler that
 * onThrow or onReturn ends, so timing stops on either exit.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.plugin.api.Agent;
import org.galrora.agent.plugin.api.MessageSupplier;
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

/**
 * Unlike the fixed type lists in its sibling advice, the parameter types here are the patterns "*"
 * and "..", and the nesting group is the plain name "redis" rather than one built from the class
 * name.
 */
@Pointcut(className = "redis.clients.jedis.Connection", classAnnotation = "", subTypeRestriction = "",
superTypeRestriction = "", methodName = "sendCommand", methodAnnotation = "",
methodParameterTypes = {"*", ".."}, nestingGroup = "redis", timerName = "redis" , order = 0)
public class GeneratedAdvice33 {

    // Fetched once at class load for the "redis" plugin.
    private static final ConfigService configService = Agent.getConfigService("redis");
    // Resolved once and shared, so every matched sendCommand call is timed under the same timer.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice33.class);

    // The argument array holds whatever parameters the matched overload has, since the match is by
    // pattern.
    @OnBefore
    public static TraceEntry onBefore(
            ThreadContext context,
            @BindReceiver Object receiver,
            @BindMethodName String methodName,
            @BindParameterArray Object[] args,
            @BindMethodMeta GeneratedMethodMeta33 meta) {

        // The message is passed as a supplier, not formatted into a string at this point.
        MessageSupplier messageSupplier = Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver,
                methodName, args);
        // Opens the entry under timerName; the returned entry is the traveler both exit methods
        // receive.
        return context.startTraceEntry(messageSupplier, timerName);
    }

    @OnThrow
    public static void onThrow(
            @BindThrowable Throwable e,
            @BindTraveler TraceEntry entry) {

        // Attaches the error and ends the entry, so a failing command is still closed.
        entry.endWithError(e);
    }

    @OnReturn
    public static void onReturn(
            @BindOptionalReturn OptionalReturn optionalReturn,
            @BindTraveler TraceEntry entry) {

        // A void sendCommand records the literal "void"; any other records the value it returned.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void"
                : optionalReturn.getValue());
        // Ended last, once the return value is on the entry.
        entry.end();
    }
}
