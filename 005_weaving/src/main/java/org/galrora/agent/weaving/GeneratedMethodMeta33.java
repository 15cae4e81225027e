/*
 * Holds one message template for a matched method, built from its MethodInfo and returned
 * unchanged.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta33 {

    private final MessageTemplate messageTemplate;

    public GeneratedMethodMeta33(MethodInfo methodInfo) {
        // Three placeholders: two paths on this joined by ':', then 0 after a space.
        messageTemplate = Bytecode.createMessageTemplate("redis {{this.host}}:{{this.port}} {{0}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }
}
