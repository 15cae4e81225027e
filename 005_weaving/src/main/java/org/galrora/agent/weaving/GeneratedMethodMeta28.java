/*
 * Keeps one message template for a matched method, built at construction and returned as-is.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta28 {

    private final MessageTemplate messageTemplate;

    public GeneratedMethodMeta28(MethodInfo methodInfo) {
        // The placeholder starts at _ and reads its count property.
        messageTemplate = Bytecode.createMessageTemplate("kafka poll => {{_.count}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }
}
