/*
 * Holds one message template for a matched method, built once and returned by its getter.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta5 {

    private final MessageTemplate messageTemplate;

    public GeneratedMethodMeta5(MethodInfo methodInfo) {
        // Has no placeholder, so every call gets the same fixed message.
        messageTemplate = Bytecode.createMessageTemplate("hibernate commit", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }
}
