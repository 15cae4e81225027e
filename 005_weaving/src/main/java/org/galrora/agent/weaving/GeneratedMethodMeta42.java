/*
 * Builds a message template and a transaction name template for one matched method at construction
 * and exposes both unchanged.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta42 {

    private final MessageTemplate messageTemplate;

    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta42(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("Spring scheduled: {{this.class.name}}.{{methodName}}()", methodInfo);
        // The transaction name differs from the message: it uses the simpleName path, joins with
        // '#', and drops the '()'.
        transactionNameTemplate = Bytecode.createMessageTemplate("Spring scheduled: {{this.class.simpleName}}#{{methodName}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
