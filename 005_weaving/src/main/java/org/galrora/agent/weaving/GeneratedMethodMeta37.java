/*
 * Builds two templates from one MethodInfo in the constructor, for the entry message and the
 * transaction name, and returns each unchanged.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta37 {

    private final MessageTemplate messageTemplate;

    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta37(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("Container initializer: {{this.class.name}}", methodInfo);
        // Same text as the message template, so both show the receiver's class name after the
        // fixed prefix.
        transactionNameTemplate = Bytecode.createMessageTemplate("Container initializer: {{this.class.name}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
