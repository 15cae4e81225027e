/*
 * Holds the two message templates for the downloadFile advice, built once from the given
 * MethodInfo; GeneratedAdvice45 reads them through the getters on each call.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta45 {

    private final MessageTemplate messageTemplate;
    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta45(MethodInfo methodInfo) {
        // The template is only the methodName placeholder, so each message is the intercepted
        // method's name.
        messageTemplate = Bytecode.createMessageTemplate("{{methodName}}", methodInfo);
        // Fixed text with no placeholders, so every transaction gets the same name.
        transactionNameTemplate = Bytecode.createMessageTemplate("downloadFile transaction", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
