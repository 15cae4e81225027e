/*
 * Holds three shared integer constants, each 500, that cap aggregated transactions, queries and
 * service calls per type.
 */
package org.galrora.agent.shaded.galrora.storage.config;

public class ConfigDefaults {

    public static final int MAX_AGGREGATE_TRANSACTIONS_PER_TYPE = 500;
    public static final int MAX_AGGREGATE_QUERIES_PER_TYPE = 500;
    public static final int MAX_AGGREGATE_SERVICE_CALLS_PER_TYPE = 500;
}
