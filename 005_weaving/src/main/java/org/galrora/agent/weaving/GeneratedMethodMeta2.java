/*
 * Builds a message template and a transaction name template for one matched method at
 * construction, and exposes both through getters.
 */
package org.galrora.agent.weaving;

import org.galrora.agent.bytecode.api.Bytecode;
import org.galrora.agent.bytecode.api.MessageTemplate;
import org.galrora.agent.plugin.api.MethodInfo;

public class GeneratedMethodMeta2 {

    private final MessageTemplate messageTemplate;

    private final MessageTemplate transactionNameTemplate;

    public GeneratedMethodMeta2(MethodInfo methodInfo) {
        messageTemplate = Bytecode.createMessageTemplate("EJB timer: {{this.class.name}}.{{methodName}}()", methodInfo);
        // The transaction name uses the simpleName path and joins with '#', while the message uses
        // name and ends in '()'.
        transactionNameTemplate = Bytecode.createMessageTemplate("EJB timer: {{this.class.simpleName}}#{{methodName}}", methodInfo);
    }

    public MessageTemplate getMessageTemplate() {
        return messageTemplate;
    }

    public MessageTemplate getTransactionNameTemplate() {
        return transactionNameTemplate;
    }
}
