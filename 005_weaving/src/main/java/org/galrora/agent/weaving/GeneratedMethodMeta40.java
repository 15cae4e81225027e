/*
 * Creates a message template and a transaction name template once from the MethodInfo and returns
 * each as-is.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta40 {

    private final MessageTemplate messageTemplate;

    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta40(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("Spring Batch: {{this.name}}", methodInfo);
        // Matches the message template's text, so both show the name read from this.
        transactionNameTemplate = Bytecode.createMessageTemplate("Spring Batch: {{this.name}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
