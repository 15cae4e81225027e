/*
 * Keeps a single message template for the label "hibernate flush", built from the method info
 * passed in at construction.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta9 {

    private final MessageTemplate messageTemplate;

    public GeneratedMethodMeta9(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("hibernate flush", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        // Hands back the template stored by the constructor.
        return messageTemplate;
    }
}
