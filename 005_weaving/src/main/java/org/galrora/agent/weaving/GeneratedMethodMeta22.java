/*
 * Keeps a message template and a transaction name template, both created once from the given
 * MethodInfo and read through plain getters.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta22 {

    private final MessageTemplate messageTemplate;

    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta22(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("JMS Message: {{this.class.simpleName}}", methodInfo);
        // Built from the same text as the message template, so the message and the transaction
        // name agree for a given receiver.
        transactionNameTemplate = Bytecode.createMessageTemplate("JMS Message: {{this.class.simpleName}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
