/*
 * Records a trace entry around each KafkaConsumer.poll(long) call, timed as "kafka poll" in its
 * own "kafka-poll" nesting group. onBefore builds a message supplier from the method meta's
 * template, using the receiver, method name and arguments, and returns the started entry. The
 * weaver hands that entry to onThrow or onReturn, and whichever one runs ends it.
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
  className = "org.apache.kafka.clients.consumer.KafkaConsumer",
  methodName = "poll",
  methodParameterTypes = {"long"},
  nestingGroup = "kafka-poll",
  timerName = "kafka poll"
)
public class GeneratedAdvice28 {

    private static final ConfigService configService = Agent.getConfigService("kafka");
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice28.class);

    // The argument array holds the boxed long, which is available to the message template.
    @OnBefore
    public static TraceEntry onBefore(ThreadContext context, @BindReceiver Object receiver, @BindMethodName String methodName, @BindParameterArray Object[] args, @BindMethodMeta GeneratedMethodMeta28 meta) {
        return context.startTraceEntry(Bytecode.createMessageSupplier(meta.getMessageTemplate(), receiver, methodName, args), timerName);
    }

    // Ends the entry with the error when poll throws.
    @OnThrow
    public static void onThrow(
    @BindThrowable Throwable e, @BindTraveler TraceEntry entry) {
        entry.endWithError(e);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn optionalReturn, @BindTraveler TraceEntry entry) {
        // Unless the method is void, the value poll returns is passed to the entry before it ends.
        Bytecode.updateWithReturnValue(entry, optionalReturn.isVoid() ? "void" : optionalReturn.getValue());
        entry.end();
    }
}
