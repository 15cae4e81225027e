/*
 * Holds a message template and a transaction name template, each built once from the given
 * MethodInfo and returned by a getter.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta41 {

    private final MessageTemplate messageTemplate;

    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta41(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("JMS Message: {{this.class.simpleName}}", methodInfo);
        // Built from the same text as the message template, so message and transaction name agree.
        transactionNameTemplate = Bytecode.createMessageTemplate("JMS Message: {{this.class.simpleName}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
