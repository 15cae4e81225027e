/*
 * Wraps one non-null id string as an immutable LayoutJsonService.AgentRollupRequest. For
 * deserialization, Jackson fills the Json holder through setId, fromJson passes a non-null id to a
 * Builder, and build fails when no id arrived. The with method and copyOf return the same instance
 * when nothing changes, and otherwise they build or copy through the same null checks.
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
final class ImmutableAgentRollupRequest implements LayoutJsonService.AgentRollupRequest {

    private final String id;

    private ImmutableAgentRollupRequest(String id) {
        this.id = id;
    }

    @JsonProperty("id")
    @Override
    public String id() {
        return id;
    }

    /**
     * Returns this for an equal id. A null value fails equals and then throws NullPointerException
     * in checkNotNull. Any other value gives a new instance.
     */
    public final ImmutableAgentRollupRequest withId(String value) {
        if (id.equals(value)) {
            return this;
        } else {
            String newValue = Preconditions.checkNotNull(value, "id");
            return new ImmutableAgentRollupRequest(newValue);
        }
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        // Equality depends only on the id and requires this exact class, so Json or another
        // implementation of the interface never matches.
        return another instanceof ImmutableAgentRollupRequest
                && equalTo((ImmutableAgentRollupRequest) another);
    }

    private boolean equalTo(ImmutableAgentRollupRequest another) {
        return id.equals(another.id);
    }

    @Override
    public int hashCode() {
        // With one field the hash is 5381 + 172192 + id.hashCode(); for id "a" (hash 97) that is
        // 177670.
        int h = 5381;
        h += (h << 5) + id.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("AgentRollupRequest")
                .omitNullValues()
                .add("id", id)
                .toString();
    }

    /**
     * Setter-only holder for Jackson with field autodetection off. id() throws
     * UnsupportedOperationException, so fromJson reads the field directly.
     */
    @Deprecated
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json implements LayoutJsonService.AgentRollupRequest {

        @Nullable
        String id;

        @JsonProperty("id")
        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String id() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * An empty object or an explicit null id skips builder.id, so build throws
     * IllegalStateException listing [id].
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableAgentRollupRequest fromJson(Json json) {
        Builder builder = builder();
        if (json.id != null) {
            builder.id(json.id);
        }
        return builder.build();
    }

    /**
     * An instance of this class comes back unchanged. Any other instance is copied through its
     * id(), and a null id throws NullPointerException.
     */
    public static ImmutableAgentRollupRequest copyOf(LayoutJsonService.AgentRollupRequest instance) {
        if (instance instanceof ImmutableAgentRollupRequest) {
            return (ImmutableAgentRollupRequest) instance;
        }
        return ImmutableAgentRollupRequest.builder()
                .copyFrom(instance)
                .build();
    }

    public static Builder builder() {
        return new Builder();
    }

    @NotThreadSafe
    public static final class Builder {

        private static final long INIT_BIT_ID = 0x1L;
        /**
         * With a single required field, initBits is 0x1 until id is called and 0 afterwards.
         */
        private long initBits = 0x1L;

        private @Nullable String id;

        private Builder() {}

        public final Builder copyFrom(LayoutJsonService.AgentRollupRequest instance) {
            Preconditions.checkNotNull(instance, "instance");
            id(instance.id());
            return this;
        }

        public final Builder id(String id) {
            this.id = Preconditions.checkNotNull(id, "id");
            initBits &= ~INIT_BIT_ID;
            return this;
        }

        /**
         * Fails with IllegalStateException until id has been set at least once. Later calls to id
         * replace the value.
         */
        public ImmutableAgentRollupRequest build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableAgentRollupRequest(id);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = Lists.newArrayList();
            if ((initBits & INIT_BIT_ID) != 0) {
                attributes.add("id");
            }
            return "Cannot build AgentRollupRequest, some of required attributes are not set "
                    + attributes;
        }
    }
}
