/*
 * Builds one message template from the MethodInfo at construction and returns it unchanged.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta30 {

    private final MessageTemplate messageTemplate;

    public GeneratedMethodMeta30(MethodInfo methodInfo) {
        // Contains no placeholder, so every call produces the same message text.
        messageTemplate = Bytecode.createMessageTemplate("mail send message", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }
}
