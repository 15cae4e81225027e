/*
 * Holds two templates, message and transaction name, built from the MethodInfo at construction and
 * exposed by getters.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta39 {

    private final MessageTemplate messageTemplate;

    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta39(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("Servlet context: {{this.contextPath}}", methodInfo);
        // Same text as the message template, reading contextPath directly from this.
        transactionNameTemplate = Bytecode.createMessageTemplate("Servlet context: {{this.contextPath}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
