/*
 * Keeps the entry message template and the transaction name template, both created once from the
 * MethodInfo and read through getters.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta43 {

    private final MessageTemplate messageTemplate;

    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta43(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("Spring amqp: {{this.class.name}}.{{methodName}}()", methodInfo);
        // Uses the simpleName path and '#', while the message uses the name path followed by '.'
        // and '()'.
        transactionNameTemplate = Bytecode.createMessageTemplate("Spring amqp: {{this.class.simpleName}}#{{methodName}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
