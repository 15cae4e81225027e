/*
 * Times EJB timer callbacks by opening a "Background" transaction around each matched method.
 * onBefore fills the transaction-name and message templates from GeneratedMethodMeta2 with the
 * receiver, the method name and the arguments, then returns the resulting TraceEntry. That entry
 * comes back through @BindTraveler to onReturn or onThrow, and both of them close it.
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
 * Selection rests on annotations alone, since className and methodName are empty. The class must
 * carry javax.ejb.Singleton, and the method must carry one of the three names separated by "|".
 * The nesting group is named after this class rather than shared.
 */
@Pointcut(className = "",
          classAnnotation = "javax.ejb.Singleton",
          subTypeRestriction = "",
          superTypeRestriction = "",
          methodName = "",
          methodAnnotation = "javax.ejb.Timeout|javax.ejb.Schedule|javax.ejb.Schedules",
          methodParameterTypes = {".."},
          nestingGroup = "__GeneratedAdvice2",
          timerName = "ejb timer",
          order = 0)
public class GeneratedAdvice2 {

    private static final ConfigService configService = Agent.getConfigService("ejb");
    // Looked up once, when this advice class is initialized, and shared by every woven timer
    // callback.
    private static final TimerName timerName = Agent.getTimerName(GeneratedAdvice2.class);

    // Returns the TraceEntry that later reaches onThrow or onReturn as the traveler.
    @OnBefore
    public static TraceEntry onBefore(OptionalThreadContext context,
            @BindReceiver Object receiver,
            @BindMethodName String methodName,
            @BindParameterArray Object[] args,
            @BindMethodMeta GeneratedMethodMeta2 methodMeta) {

        // The transaction name is rendered to text right away, while the message is passed as a
        // supplier built from the same inputs. CAPTURE_TRACE_ENTRY sets the behavior for a thread
        // that is already inside a transaction.
        return context.startTransaction("Background", Bytecode.getMessageText(methodMeta.getTransactionNameTemplate(),
                receiver, methodName, args), Bytecode.createMessageSupplier(methodMeta.getMessageTemplate(), receiver, methodName, args),
                timerName, OptionalThreadContext.AlreadyInTransactionBehavior.CAPTURE_TRACE_ENTRY);
    }

    @OnThrow
    public static void onThrow(@BindThrowable Throwable t,
            @BindTraveler TraceEntry traceEntry) {

        // A thrown callback has no return value, so the entry is closed with the Throwable
        // recorded as its error.
        traceEntry.endWithError(t);
    }

    @OnReturn
    public static void onReturn(@BindOptionalReturn OptionalReturn optionalReturn,
            @BindTraveler TraceEntry traceEntry) {

        // A void callback gets the literal string "void" in place of a value. Otherwise the object
        // from getValue() is recorded on the entry.
        Bytecode.updateWithReturnValue(traceEntry, (optionalReturn.isVoid() ? "void" : optionalReturn.getValue()));

        // Closing comes after the update so the return value is recorded while the entry is still
        // open.
        traceEntry.end();
    }
}
