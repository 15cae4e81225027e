/*
 * Links instrumented methods to message templates. It parses a template, and can either render the
 * text at once or hand out a supplier that renders only when get is called. The supplier's
 * returnValue field starts as the unresolved marker, so {{_}} stays as written until
 * updateWithReturnValue stores a value.
 */
package org.galrora.agent.bytecode.api;

import org.galrora.agent.plugin.api.MessageSupplier;
import org.galrora.agent.plugin.api.MethodInfo;
import org.galrora.agent.plugin.api.TraceEntry;
import org.galrora.agent.shaded.javax.annotation.Nullable;

public final class Bytecode {

    private Bytecode() {}

    public static MessageTemplate createMessageTemplate(String template, MethodInfo methodInfo) {
        return new MessageTemplate(template);
    }

    public static String getMessageText(MessageTemplate template, @Nullable Object receiver, String methodName,
            @Nullable Object[] args) {
        // No return value exists yet, so any {{_}} placeholder is left as written.
        return template.render(receiver, methodName, args, MessageTemplate.UNRESOLVED);
    }

    public static MessageSupplier createMessageSupplier(MessageTemplate template, @Nullable Object receiver,
            String methodName, @Nullable Object[] args) {
        return new TemplateMessageSupplier(template, receiver, methodName, args);
    }

    public static void updateWithReturnValue(TraceEntry traceEntry, @Nullable Object returnValue) {
        MessageSupplier messageSupplier = traceEntry.getMessageSupplier();
        // Suppliers of any other class are left alone. A null returnValue is stored too, and it
        // then renders as the text null, unlike the unset marker.
        if (messageSupplier instanceof TemplateMessageSupplier) {
            ((TemplateMessageSupplier) messageSupplier).returnValue = returnValue;
        }
    }

    // renders when read, so {{_}} shows the return value set after the entry started
    private static final class TemplateMessageSupplier implements MessageSupplier {

        private final MessageTemplate template;
        private final @Nullable Object receiver;
        private final String methodName;
        private final @Nullable Object[] args;
        /**
         * The field is volatile so that a value stored by one thread is seen by another thread
         * that later calls get.
         */
        private volatile @Nullable Object returnValue = MessageTemplate.UNRESOLVED;

        private TemplateMessageSupplier(MessageTemplate template, @Nullable Object receiver, String methodName,
                @Nullable Object[] args) {
            this.template = template;
            this.receiver = receiver;
            this.methodName = methodName;
            this.args = args;
        }

        @Override
        public String get() {
            return template.render(receiver, methodName, args, returnValue);
        }
    }
}
