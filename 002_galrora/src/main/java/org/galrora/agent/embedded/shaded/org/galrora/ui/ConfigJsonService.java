/*
 * Declares a response of a transaction config DTO, a default type and every type name.
 */
package org.galrora.agent.embedded.shaded.org.galrora.ui;

import java.util.List;

class ConfigJsonService {

    interface TransactionConfigResponse {

        ImmutableTransactionConfigDto config();

        String defaultTransactionType();

        List<String> allTransactionTypes();
    }
}
