/*
 * Holds an immutable triple of non-null strings (from date, to date, time zone id) as a
 * ReportJsonService.AgentRollupReportRequest, and Jackson reads it through the @JsonProperty
 * getters. The private constructor is reached only through Builder.build and the with methods, and
 * both check for null first. For deserialization, Jackson fills the mutable Json holder through
 * its setters and then calls fromJson. fromJson passes each non-null value to a Builder, and build
 * fails unless all three values were set. copyOf reuses an existing instance or copies any other
 * implementation through the same Builder.
 */
package org.galrora.agent.embedded.shaded.org.galrora.ui;

import java.util.List;

import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonAutoDetect;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonCreator;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonProperty;
import org.galrora.agent.shaded.com.google.common.base.MoreObjects;
import org.galrora.agent.shaded.com.google.common.base.Preconditions;
import org.galrora.agent.shaded.com.google.common.collect.Lists;
import org.galrora.agent.shaded.javax.annotation.Nullable;
import org.galrora.agent.shaded.javax.annotation.ParametersAreNonnullByDefault;
import org.galrora.agent.shaded.javax.annotation.concurrent.Immutable;
import org.galrora.agent.shaded.javax.annotation.concurrent.NotThreadSafe;

@ParametersAreNonnullByDefault
@Immutable
final class ImmutableAgentRollupReportRequest
        implements ReportJsonService.AgentRollupReportRequest {

    private final String fromDate;
    private final String toDate;
    private final String timeZoneId;

    /**
     * Stores the arguments without checking them, so every caller must have rejected null already.
     */
    private ImmutableAgentRollupReportRequest(String fromDate, String toDate,
            String timeZoneId) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.timeZoneId = timeZoneId;
    }

    @JsonProperty("fromDate")
    @Override
    public String fromDate() {
        return fromDate;
    }

    @JsonProperty("toDate")
    @Override
    public String toDate() {
        return toDate;
    }

    @JsonProperty("timeZoneId")
    @Override
    public String timeZoneId() {
        return timeZoneId;
    }

    /**
     * Returns this when the value equals the current one, so nothing is allocated. A null value
     * fails the equals test, and checkNotNull then throws NullPointerException. Any other value
     * gives a new instance that keeps toDate and timeZoneId.
     */
    public final ImmutableAgentRollupReportRequest withFromDate(String value) {
        if (fromDate.equals(value)) {
            return this;
        } else {
            String newValue = Preconditions.checkNotNull(value, "fromDate");
            return new ImmutableAgentRollupReportRequest(newValue, toDate, timeZoneId);
        }
    }

    /**
     * Works like withFromDate but replaces only toDate.
     */
    public final ImmutableAgentRollupReportRequest withToDate(String value) {
        if (toDate.equals(value)) {
            return this;
        } else {
            String newValue = Preconditions.checkNotNull(value, "toDate");
            return new ImmutableAgentRollupReportRequest(fromDate, newValue, timeZoneId);
        }
    }

    public final ImmutableAgentRollupReportRequest withTimeZoneId(String value) {
        if (timeZoneId.equals(value)) {
            return this;
        } else {
            String newValue = Preconditions.checkNotNull(value, "timeZoneId");
            return new ImmutableAgentRollupReportRequest(fromDate, toDate, newValue);
        }
    }

    /**
     * Returns true only for another instance of this class whose three strings are all equal. Null
     * gives false, and so does any other implementation of the interface, Json included.
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof ImmutableAgentRollupReportRequest
                && equalTo((ImmutableAgentRollupReportRequest) another);
    }

    private boolean equalTo(ImmutableAgentRollupReportRequest another) {
        return fromDate.equals(another.fromDate) && toDate.equals(another.toDate)
                && timeZoneId.equals(another.timeZoneId);
    }

    @Override
    public int hashCode() {
        // Each step computes h = h * 33 + fieldHash, because h += (h << 5) + x adds 32h + x; int
        // overflow wraps. The first step gives 5381 + 172192 + fromDate.hashCode(), so the order
        // of the fields changes the result.
        int h = 5381;
        h += (h << 5) + fromDate.hashCode();
        h += (h << 5) + toDate.hashCode();
        h += (h << 5) + timeZoneId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // omitNullValues never drops anything here, because built instances hold no null field.
        return MoreObjects.toStringHelper("AgentRollupReportRequest")
                .omitNullValues()
                .add("fromDate", fromDate)
                .add("toDate", toDate)
                .add("timeZoneId", timeZoneId)
                .toString();
    }

    /**
     * Mutable holder that Jackson fills only through the annotated setters, since field
     * autodetection is off. Its getters throw UnsupportedOperationException, so fromJson reads its
     * fields directly, and passing it to copyOf throws.
     */
    @Deprecated
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json implements ReportJsonService.AgentRollupReportRequest {

        @Nullable
        String fromDate;
        @Nullable
        String toDate;
        @Nullable
        String timeZoneId;

        @JsonProperty("fromDate")
        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        @JsonProperty("toDate")
        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        @JsonProperty("timeZoneId")
        public void setTimeZoneId(String timeZoneId) {
            this.timeZoneId = timeZoneId;
        }

        @Override
        public String fromDate() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String toDate() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String timeZoneId() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Jackson binds the whole JSON object to Json and then calls this method. Properties that are
     * absent or null are skipped and their builder bits stay set, so build throws. For example, a
     * body holding only fromDate fails and lists [toDate, timeZoneId].
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableAgentRollupReportRequest fromJson(Json json) {
        Builder builder = builder();
        if (json.fromDate != null) {
            builder.fromDate(json.fromDate);
        }
        if (json.toDate != null) {
            builder.toDate(json.toDate);
        }
        if (json.timeZoneId != null) {
            builder.timeZoneId(json.timeZoneId);
        }
        return builder.build();
    }

    /**
     * Returns the argument unchanged when it is already this class, since instances never change.
     * Otherwise it reads all three getters, and a null result throws NullPointerException.
     */
    public static ImmutableAgentRollupReportRequest copyOf(
            ReportJsonService.AgentRollupReportRequest instance) {
        if (instance instanceof ImmutableAgentRollupReportRequest) {
            return (ImmutableAgentRollupReportRequest) instance;
        }
        return ImmutableAgentRollupReportRequest.builder()
                .copyFrom(instance)
                .build();
    }

    public static Builder builder() {
        return new Builder();
    }

    @NotThreadSafe
    public static final class Builder {

        /**
         * One bit per required field. initBits starts at 0x7 and each setter clears its own bit.
         * After fromDate and toDate it is 0x7 & ~0x1 & ~0x2 = 0x4, which still blocks build.
         */
        private static final long INIT_BIT_FROM_DATE = 0x1L;
        private static final long INIT_BIT_TO_DATE = 0x2L;
        private static final long INIT_BIT_TIME_ZONE_ID = 0x4L;
        private long initBits = 0x7L;

        private @Nullable String fromDate;
        private @Nullable String toDate;
        private @Nullable String timeZoneId;

        private Builder() {}

        /**
         * Overwrites any value set earlier, and it goes through the checking setters, so null
         * getter results are rejected.
         */
        public final Builder copyFrom(ReportJsonService.AgentRollupReportRequest instance) {
            Preconditions.checkNotNull(instance, "instance");
            fromDate(instance.fromDate());
            toDate(instance.toDate());
            timeZoneId(instance.timeZoneId());
            return this;
        }

        /**
         * Rejects null before storing. A repeated call replaces the value and leaves the bit
         * cleared.
         */
        public final Builder fromDate(String fromDate) {
            this.fromDate = Preconditions.checkNotNull(fromDate, "fromDate");
            initBits &= ~INIT_BIT_FROM_DATE;
            return this;
        }

        public final Builder toDate(String toDate) {
            this.toDate = Preconditions.checkNotNull(toDate, "toDate");
            initBits &= ~INIT_BIT_TO_DATE;
            return this;
        }

        public final Builder timeZoneId(String timeZoneId) {
            this.timeZoneId = Preconditions.checkNotNull(timeZoneId, "timeZoneId");
            initBits &= ~INIT_BIT_TIME_ZONE_ID;
            return this;
        }

        /**
         * Throws IllegalStateException while any bit is set. The builder stays usable and can
         * build again.
         */
        public ImmutableAgentRollupReportRequest build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableAgentRollupReportRequest(fromDate, toDate, timeZoneId);
        }

        /**
         * Checks the bits in declaration order, so the missing names appear in list form, such as
         * [toDate, timeZoneId].
         */
        private String formatRequiredAttributesMessage() {
            List<String> attributes = Lists.newArrayList();
            if ((initBits & INIT_BIT_FROM_DATE) != 0) {
                attributes.add("fromDate");
            }
            if ((initBits & INIT_BIT_TO_DATE) != 0) {
                attributes.add("toDate");
            }
            if ((initBits & INIT_BIT_TIME_ZONE_ID) != 0) {
                attributes.add("timeZoneId");
            }
            return "Cannot build AgentRollupReportRequest, some of required attributes are not set "
                    + attributes;
        }
    }
}
