/*
 * Keeps two templates for one matched method: the entry message and the transaction name, both
 * built at construction.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta35 {

    private final MessageTemplate messageTemplate;

    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta35(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("Servlet init: {{this.class.name}}", methodInfo);
        // Identical text to the message template, so both name the receiver's class the same way.
        transactionNameTemplate = Bytecode.createMessageTemplate("Servlet init: {{this.class.name}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
