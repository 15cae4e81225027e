/*
 * Starts timers and trace entries, each labelled by a TimerName; a trace entry also carries a
 * message supplier.
 */
package org.galrora.agent.plugin.api;

public interface ThreadContext {

    Timer startTimer(TimerName timerName);

    TraceEntry startTraceEntry(MessageSupplier messageSupplier, TimerName timerName);
}
