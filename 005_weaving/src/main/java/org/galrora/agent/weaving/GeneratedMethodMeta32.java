/*
 * Builds a message template and a transaction name template from one MethodInfo in the constructor
 * and returns each through its own getter.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta32 {

    private final MessageTemplate messageTemplate;

    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta32(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("Quartz job: {{0.jobDetail.name}}", methodInfo);
        // Uses the same text as the message, including the 0.jobDetail.name path, so both read
        // alike.
        transactionNameTemplate = Bytecode.createMessageTemplate("Quartz job: {{0.jobDetail.name}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
