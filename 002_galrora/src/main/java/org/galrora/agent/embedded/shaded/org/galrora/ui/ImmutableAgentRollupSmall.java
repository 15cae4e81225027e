/*
 * Holds an immutable AgentRollupSmall made of three non-null strings (id, display,
 * lastDisplayPart) and an int depth, and Jackson reads it through the annotated getters. Every
 * instance comes from the private constructor, reached through Builder.build or a with method, and
 * both reject null strings. Deserialization goes from Jackson to the mutable Json holder and then
 * to fromJson. fromJson forwards each value that was present to a Builder, and build fails unless
 * all four were set. Because depth is a primitive, its presence is tracked by a separate flag
 * rather than by null.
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
final class ImmutableAgentRollupSmall implements LayoutJsonService.AgentRollupSmall {

    private final String id;
    private final String display;
    private final String lastDisplayPart;
    /**
     * Any int is accepted, including zero and negative values, since nothing checks a range.
     */
    private final int depth;

    private ImmutableAgentRollupSmall(String id, String display, String lastDisplayPart, int depth) {
        this.id = id;
        this.display = display;
        this.lastDisplayPart = lastDisplayPart;
        this.depth = depth;
    }

    @JsonProperty("id")
    @Override
    public String id() {
        return id;
    }

    @JsonProperty("display")
    @Override
    public String display() {
        return display;
    }

    @JsonProperty("lastDisplayPart")
    @Override
    public String lastDisplayPart() {
        return lastDisplayPart;
    }

    @JsonProperty("depth")
    @Override
    public int depth() {
        return depth;
    }

    /**
     * Returns this for an equal id, so nothing is allocated. A null value fails equals and then
     * throws NullPointerException. Otherwise it gives a new instance that keeps the other three
     * fields.
     */
    public final ImmutableAgentRollupSmall withId(String value) {
        if (id.equals(value)) {
            return this;
        } else {
            String newValue = Preconditions.checkNotNull(value, "id");
            return new ImmutableAgentRollupSmall(newValue, display, lastDisplayPart, depth);
        }
    }

    public final ImmutableAgentRollupSmall withDisplay(String value) {
        if (display.equals(value)) {
            return this;
        } else {
            String newValue = Preconditions.checkNotNull(value, "display");
            return new ImmutableAgentRollupSmall(id, newValue, lastDisplayPart, depth);
        }
    }

    public final ImmutableAgentRollupSmall withLastDisplayPart(String value) {
        if (lastDisplayPart.equals(value)) {
            return this;
        } else {
            String newValue = Preconditions.checkNotNull(value, "lastDisplayPart");
            return new ImmutableAgentRollupSmall(id, display, newValue, depth);
        }
    }

    /**
     * Compares with ==, and an int cannot be null, so no null check is needed. An equal depth
     * returns this.
     */
    public final ImmutableAgentRollupSmall withDepth(int value) {
        if (this.depth == value) {
            return this;
        } else {
            return new ImmutableAgentRollupSmall(id, display, lastDisplayPart, value);
        }
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof ImmutableAgentRollupSmall
                && equalTo((ImmutableAgentRollupSmall) another);
    }

    /**
     * All four fields must match: equals for the strings and == for depth.
     */
    private boolean equalTo(ImmutableAgentRollupSmall another) {
        return id.equals(another.id) && display.equals(another.display)
                && lastDisplayPart.equals(another.lastDisplayPart) && depth == another.depth;
    }

    @Override
    public int hashCode() {
        // Folds the fields as h = h * 33 + value, with wrapping int arithmetic. Depth is added
        // directly as the last step, so two instances that differ only by a depth of 1 have hashes
        // that differ by 1.
        int h = 5381;
        h += (h << 5) + id.hashCode();
        h += (h << 5) + display.hashCode();
        h += (h << 5) + lastDisplayPart.hashCode();
        h += (h << 5) + depth;
        return h;
    }

    @Override
    public String toString() {
        // The depth is printed as a number, and omitNullValues drops nothing because no string
        // field is null.
        return MoreObjects.toStringHelper("AgentRollupSmall")
                .omitNullValues()
                .add("id", id)
                .add("display", display)
                .add("lastDisplayPart", lastDisplayPart)
                .add("depth", depth)
                .toString();
    }

    /**
     * Jackson-only holder whose getters all throw UnsupportedOperationException, so fromJson reads
     * its fields directly.
     */
    @Deprecated
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json implements LayoutJsonService.AgentRollupSmall {

        @Nullable
        String id;
        @Nullable
        String display;
        @Nullable
        String lastDisplayPart;
        int depth;
        /**
         * A default int of 0 cannot separate an absent depth from an explicit 0, so setDepth
         * records that it ran.
         */
        boolean depthIsSet;

        @JsonProperty("id")
        public void setId(String id) {
            this.id = id;
        }

        @JsonProperty("display")
        public void setDisplay(String display) {
            this.display = display;
        }

        @JsonProperty("lastDisplayPart")
        public void setLastDisplayPart(String lastDisplayPart) {
            this.lastDisplayPart = lastDisplayPart;
        }

        @JsonProperty("depth")
        public void setDepth(int depth) {
            this.depth = depth;
            this.depthIsSet = true;
        }

        @Override
        public String id() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String display() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String lastDisplayPart() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int depth() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Copies only the string values that are non-null and a depth only if setDepth ran. An
     * explicit "depth": 0 is accepted, while a missing depth leaves its bit set and build fails
     * listing [depth].
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableAgentRollupSmall fromJson(Json json) {
        Builder builder = builder();
        if (json.id != null) {
            builder.id(json.id);
        }
        if (json.display != null) {
            builder.display(json.display);
        }
        if (json.lastDisplayPart != null) {
            builder.lastDisplayPart(json.lastDisplayPart);
        }
        if (json.depthIsSet) {
            builder.depth(json.depth);
        }
        return builder.build();
    }

    /**
     * An existing instance comes back unchanged. Any other instance is copied through its four
     * getters, and a null string throws NullPointerException.
     */
    public static ImmutableAgentRollupSmall copyOf(LayoutJsonService.AgentRollupSmall instance) {
        if (instance instanceof ImmutableAgentRollupSmall) {
            return (ImmutableAgentRollupSmall) instance;
        }
        return ImmutableAgentRollupSmall.builder()
                .copyFrom(instance)
                .build();
    }

    public static Builder builder() {
        return new Builder();
    }

    @NotThreadSafe
    public static final class Builder {

        /**
         * Four required bits, starting at 0xf. Setting id, display and lastDisplayPart leaves 0x8,
         * the depth bit, so build still fails.
         */
        private static final long INIT_BIT_ID = 0x1L;
        private static final long INIT_BIT_DISPLAY = 0x2L;
        private static final long INIT_BIT_LAST_DISPLAY_PART = 0x4L;
        private static final long INIT_BIT_DEPTH = 0x8L;
        private long initBits = 0xfL;

        private @Nullable String id;
        private @Nullable String display;
        private @Nullable String lastDisplayPart;
        private int depth;

        private Builder() {}

        /**
         * Calls every setter, so all four bits clear and any earlier values are replaced. A null
         * string from the source stops the copy partway.
         */
        public final Builder copyFrom(LayoutJsonService.AgentRollupSmall instance) {
            Preconditions.checkNotNull(instance, "instance");
            id(instance.id());
            display(instance.display());
            lastDisplayPart(instance.lastDisplayPart());
            depth(instance.depth());
            return this;
        }

        public final Builder id(String id) {
            this.id = Preconditions.checkNotNull(id, "id");
            initBits &= ~INIT_BIT_ID;
            return this;
        }

        public final Builder display(String display) {
            this.display = Preconditions.checkNotNull(display, "display");
            initBits &= ~INIT_BIT_DISPLAY;
            return this;
        }

        public final Builder lastDisplayPart(String lastDisplayPart) {
            this.lastDisplayPart = Preconditions.checkNotNull(lastDisplayPart, "lastDisplayPart");
            initBits &= ~INIT_BIT_LAST_DISPLAY_PART;
            return this;
        }

        /**
         * Stores the value without any check. Calling it is the only way to clear the depth bit,
         * even for 0.
         */
        public final Builder depth(int depth) {
            this.depth = depth;
            initBits &= ~INIT_BIT_DEPTH;
            return this;
        }

        /**
         * Throws IllegalStateException while any bit is set. The builder stays usable after a
         * build.
         */
        public ImmutableAgentRollupSmall build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableAgentRollupSmall(id, display, lastDisplayPart, depth);
        }

        /**
         * Missing names follow bit order. For example, with only id set the message ends in
         * [display, lastDisplayPart, depth].
         */
        private String formatRequiredAttributesMessage() {
            List<String> attributes = Lists.newArrayList();
            if ((initBits & INIT_BIT_ID) != 0) {
                attributes.add("id");
            }
            if ((initBits & INIT_BIT_DISPLAY) != 0) {
                attributes.add("display");
            }
            if ((initBits & INIT_BIT_LAST_DISPLAY_PART) != 0) {
                attributes.add("lastDisplayPart");
            }
            if ((initBits & INIT_BIT_DEPTH) != 0) {
                attributes.add("depth");
            }
            return "Cannot build AgentRollupSmall, some of required attributes are not set "
                    + attributes;
        }
    }
}
