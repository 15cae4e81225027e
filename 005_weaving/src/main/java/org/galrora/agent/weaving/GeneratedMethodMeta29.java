/*
 * Holds one message template built from the given MethodInfo and returned by the only getter.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta29 {

    private final MessageTemplate messageTemplate;

    public GeneratedMethodMeta29(MethodInfo methodInfo) {
        // The placeholder starts at this and reads the uRLName property.
        messageTemplate = Bytecode.createMessageTemplate("mail connect {{this.uRLName}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }
}
