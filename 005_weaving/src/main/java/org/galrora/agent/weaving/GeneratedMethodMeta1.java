/*
 * Holds two message templates for one matched method, built once from its MethodInfo and returned
 * unchanged by the getters.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta1 {

    private final MessageTemplate messageTemplate;

    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta1(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("camel pipeline => {{_}}", methodInfo);
        // Unlike the message, the transaction name has no placeholder, so it reads the same for
        // every call.
        transactionNameTemplate = Bytecode.createMessageTemplate("Camel pipeline", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
