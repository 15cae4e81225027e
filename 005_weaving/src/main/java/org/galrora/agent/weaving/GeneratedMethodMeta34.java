/*
 * Creates a message template and a transaction name template once from the MethodInfo and exposes
 * them through two getters.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta34 {

    private final MessageTemplate messageTemplate;

    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta34(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("Listener init: {{this.class.name}}", methodInfo);
        // Built from the same text as the message template, so the message and transaction name
        // both carry the class name.
        transactionNameTemplate = Bytecode.createMessageTemplate("Listener init: {{this.class.name}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
