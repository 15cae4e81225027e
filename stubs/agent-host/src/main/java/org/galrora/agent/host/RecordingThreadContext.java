/*
 * Stand-in for the agent's thread context, which the weaver hands to @OnBefore. It records the
 * transactions, trace entries and timers that the advice start instead of collecting traces.
 */
package org.galrora.agent.host;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.galrora.agent.plugin.api.MessageSupplier;
import org.galrora.agent.plugin.api.OptionalThreadContext;
import org.galrora.agent.plugin.api.Timer;
import org.galrora.agent.plugin.api.TimerName;
import org.galrora.agent.plugin.api.TraceEntry;

class RecordingThreadContext implements OptionalThreadContext {

    private final List<Node> transactions = new ArrayList<>();
    // the running transaction and its open entries, innermost first
    private final Deque<Node> open = new ArrayDeque<>();

    @Override
    public TraceEntry startTransaction(String transactionType, String transactionName,
            MessageSupplier messageSupplier, TimerName timerName,
            AlreadyInTransactionBehavior alreadyInTransactionBehavior) {
        if (!open.isEmpty()) {
            return startTraceEntry(messageSupplier, timerName);
        }
        Node transaction = new Node("transaction " + transactionType + " \"" + transactionName + "\"",
                timerName, messageSupplier);
        transactions.add(transaction);
        open.push(transaction);
        return transaction;
    }

    @Override
    public TraceEntry startTraceEntry(MessageSupplier messageSupplier, TimerName timerName) {
        Node entry = new Node("entry", timerName, messageSupplier);
        // outside a transaction nothing is recorded
        if (!open.isEmpty()) {
            open.peek().children.add(entry);
            open.push(entry);
        }
        return entry;
    }

    @Override
    public Timer startTimer(TimerName timerName) {
        Node timer = new Node("timer", timerName, null);
        if (!open.isEmpty()) {
            open.peek().children.add(timer);
        }
        return timer;
    }

    String record() {
        StringBuilder sb = new StringBuilder();
        for (Node transaction : transactions) {
            transaction.appendTo(sb, "");
        }
        return sb.toString();
    }

    private final class Node implements TraceEntry, Timer {

        private final String kind;
        private final TimerName timerName;
        private final MessageSupplier messageSupplier;
        private final List<Node> children = new ArrayList<>();
        private String message;
        private Throwable error;

        private Node(String kind, TimerName timerName, MessageSupplier messageSupplier) {
            this.kind = kind;
            this.timerName = timerName;
            this.messageSupplier = messageSupplier;
        }

        @Override
        public void end() {
            message = messageSupplier.get();
            open.remove(this);
        }

        @Override
        public void endWithError(Throwable t) {
            error = t;
            end();
        }

        @Override
        public MessageSupplier getMessageSupplier() {
            return messageSupplier;
        }

        @Override
        public void stop() {}

        private void appendTo(StringBuilder sb, String indent) {
            sb.append(indent).append(kind).append(" [").append(timerName.getName()).append(']');
            if (message != null) {
                sb.append(' ').append(message);
            }
            if (error != null) {
                sb.append(" !! ").append(error);
            }
            sb.append('\n');
            for (Node child : children) {
                child.appendTo(sb, indent + "  ");
            }
        }
    }
}
