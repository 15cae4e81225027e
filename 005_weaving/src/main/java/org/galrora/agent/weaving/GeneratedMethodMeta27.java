/*
 * Wraps one message template, created once from the method's MethodInfo and handed out by its
 * getter.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta27 {

    private final MessageTemplate messageTemplate;

    public GeneratedMethodMeta27(MethodInfo methodInfo) {
        // The placeholder path begins at 0 and ends at viewId.
        messageTemplate = Bytecode.createMessageTemplate("jsf render: {{0.viewRoot.viewId}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }
}
