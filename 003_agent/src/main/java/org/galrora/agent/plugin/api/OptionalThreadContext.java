package org.galrora.agent.plugin.api;

/**
 * Adds startTransaction to the trace entries and timers that ThreadContext starts.
 */
public interface OptionalThreadContext extends ThreadContext {

    TraceEntry startTransaction(String transactionType, String transactionName,
            MessageSupplier messageSupplier, TimerName timerName,
            AlreadyInTransactionBehavior alreadyInTransactionBehavior);

    enum AlreadyInTransactionBehavior {
        // a transaction already running gets a trace entry instead of a second transaction
        CAPTURE_TRACE_ENTRY
    }
}
