/*
 * Holds a message template and a transaction name template, each created once from the MethodInfo
 * and returned by a getter.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta36 {

    private final MessageTemplate messageTemplate;

    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta36(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("Filter init: {{this.class.name}}", methodInfo);
        // Shares the message template's text, so the message and transaction name stay the same
        // for a given receiver.
        transactionNameTemplate = Bytecode.createMessageTemplate("Filter init: {{this.class.name}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
