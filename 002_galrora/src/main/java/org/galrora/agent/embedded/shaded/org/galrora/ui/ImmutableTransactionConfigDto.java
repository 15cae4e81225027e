/*
 * Holds an immutable JSON value made of a slow threshold in milliseconds and a version string.
 * Jackson builds it through the annotated constructor and writes it through the annotated
 * accessors. Equality compares the int directly and the string with Objects.equals.
 */
package org.galrora.agent.embedded.shaded.org.galrora.ui;

import java.util.Objects;

import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonCreator;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonProperty;
import org.galrora.agent.shaded.com.google.common.base.MoreObjects;

final class ImmutableTransactionConfigDto {

    private final int slowThresholdMillis;
    private final String version;

    @JsonCreator
    ImmutableTransactionConfigDto(@JsonProperty("slowThresholdMillis") int slowThresholdMillis,
            @JsonProperty("version") String version) {
        this.slowThresholdMillis = slowThresholdMillis;
        this.version = version;
    }

    @JsonProperty("slowThresholdMillis")
    int slowThresholdMillis() {
        return slowThresholdMillis;
    }

    @JsonProperty("version")
    String version() {
        return version;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ImmutableTransactionConfigDto)) {
            return false;
        }
        ImmutableTransactionConfigDto other = (ImmutableTransactionConfigDto) obj;
        return slowThresholdMillis == other.slowThresholdMillis && Objects.equals(version, other.version);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the int, which keeps hashCode consistent with equals.
        return Objects.hash(slowThresholdMillis, version);
    }

    @Override
    public String toString() {
        // The label is TransactionConfigDto, and ConfigJsonServiceTest's expected text relies on
        // it. Only a null version can be omitted, so (2000, null) prints
        // TransactionConfigDto{slowThresholdMillis=2000}.
        return MoreObjects.toStringHelper("TransactionConfigDto")
                .omitNullValues()
                .add("slowThresholdMillis", slowThresholdMillis)
                .add("version", version)
                .toString();
    }
}
