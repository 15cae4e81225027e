/*
 * Holds one flattened agent rollup entry as an immutable value made of a nesting depth and three
 * strings, an id, a full display text and a last display part, serialized to JSON under those four
 * keys. The private constructor is reached only from Builder.build and the with-methods, which
 * check every string for null, so the strings are never null. Deserialization goes through the
 * mutable Json holder, which Jackson fills by its setters, and fromJson then feeds the values that
 * arrived into a Builder whose build rejects any that are missing. copyOf either returns an
 * instance of this class unchanged or copies another implementation field by field.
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
final class ImmutableFlattenedAgentRollup implements RoleConfigJsonService.FlattenedAgentRollup {
	private final int depth;
	private final String id;
	private final String display;
	private final String lastDisplayPart;

	private ImmutableFlattenedAgentRollup(int depth, String id, String display, String lastDisplayPart) {
		this.depth = depth;
		this.id = id;
		this.display = display;
		this.lastDisplayPart = lastDisplayPart;
	}

	@JsonProperty("depth")
	@Override
	public int depth() {
		return depth;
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

	public final ImmutableFlattenedAgentRollup withDepth(int value) {
		// depth is a primitive, so no null check is needed and an equal value returns this
		// unchanged.
		if (this.depth == value) {
			return this;
		}
		return new ImmutableFlattenedAgentRollup(value, this.id, this.display, this.lastDisplayPart);
	}

	public final ImmutableFlattenedAgentRollup withId(String value) {
		// An equal string returns this; null fails equals and then throws NullPointerException
		// from checkNotNull, and withDisplay and withLastDisplayPart below follow the same rule.
		if (this.id.equals(value)) {
			return this;
		}
		String newValue = Preconditions.checkNotNull(value, "id");
		return new ImmutableFlattenedAgentRollup(this.depth, newValue, this.display, this.lastDisplayPart);
	}

	public final ImmutableFlattenedAgentRollup withDisplay(String value) {
		if (this.display.equals(value)) {
			return this;
		}
		String newValue = Preconditions.checkNotNull(value, "display");
		return new ImmutableFlattenedAgentRollup(this.depth, this.id, newValue, this.lastDisplayPart);
	}

	public final ImmutableFlattenedAgentRollup withLastDisplayPart(String value) {
		if (this.lastDisplayPart.equals(value)) {
			return this;
		}
		String newValue = Preconditions.checkNotNull(value, "lastDisplayPart");
		return new ImmutableFlattenedAgentRollup(this.depth, this.id, this.display, newValue);
	}

	@Override
	public boolean equals(@Nullable Object another) {
		if (this == another) {
			return true;
		}
		return another instanceof ImmutableFlattenedAgentRollup
				&& equalTo((ImmutableFlattenedAgentRollup) another);
	}

	private boolean equalTo(ImmutableFlattenedAgentRollup another) {
		// depth is compared with == and the three strings with equals, and all four must match for
		// two rollups to be equal.
		return depth == another.depth && id.equals(another.id) && display.equals(another.display)
				&& lastDisplayPart.equals(another.lastDisplayPart);
	}

	@Override
	public int hashCode() {
		// Folds the four fields as h = h * 33 + value; for depth 2 the first step gives 5381 * 33
		// + 2 = 177575, and overflow wraps within int.
		int h = 5381;
		h += (h << 5) + depth;
		h += (h << 5) + id.hashCode();
		h += (h << 5) + display.hashCode();
		h += (h << 5) + lastDisplayPart.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper("FlattenedAgentRollup").omitNullValues().add("depth", depth)
				.add("id", id).add("display", display).add("lastDisplayPart", lastDisplayPart).toString();
	}

	@Deprecated
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
	static final class Json implements RoleConfigJsonService.FlattenedAgentRollup {
		int depth;
		/**
		 * depth is a primitive and cannot be tested for null like the strings, so this flag
		 * records whether the setter ran, which lets fromJson tell a missing key from a real 0.
		 */
		boolean depthIsSet;
		@Nullable
		String id;
		@Nullable
		String display;
		@Nullable
		String lastDisplayPart;

		@JsonProperty("depth")
		public void setDepth(int depth) {
			this.depth = depth;
			this.depthIsSet = true;
		}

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

		@Override
		public int depth() {
			throw new UnsupportedOperationException();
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
	}

	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static ImmutableFlattenedAgentRollup fromJson(Json json) {
		Builder builder = ImmutableFlattenedAgentRollup.builder();
		if (json.depthIsSet) {
			builder.depth(json.depth);
		}
		if (json.id != null) {
			builder.id(json.id);
		}
		if (json.display != null) {
			builder.display(json.display);
		}
		if (json.lastDisplayPart != null) {
			builder.lastDisplayPart(json.lastDisplayPart);
		}
		return builder.build();
	}

	public static ImmutableFlattenedAgentRollup copyOf(RoleConfigJsonService.FlattenedAgentRollup instance) {
		// Any other implementation is read through all four accessors, so passing a Json holder
		// here would throw UnsupportedOperationException.
		if (instance instanceof ImmutableFlattenedAgentRollup) {
			return (ImmutableFlattenedAgentRollup) instance;
		}
		return ImmutableFlattenedAgentRollup.builder().copyFrom(instance).build();
	}

	public static ImmutableFlattenedAgentRollup.Builder builder() {
		return new ImmutableFlattenedAgentRollup.Builder();
	}

	@NotThreadSafe
	public static final class Builder {
		private static final long INIT_BIT_DEPTH = 0x1L;
		private static final long INIT_BIT_ID = 0x2L;
		private static final long INIT_BIT_DISPLAY = 0x4L;
		private static final long INIT_BIT_LAST_DISPLAY_PART = 0x8L;
		/**
		 * 0xf has one bit per required field (1 depth, 2 id, 4 display, 8 lastDisplayPart);
		 * setting only id and display leaves 0x9, so build reports depth and lastDisplayPart.
		 */
		private long initBits = 0xfL;

		private int depth;
		@Nullable
		private String id;
		@Nullable
		private String display;
		@Nullable
		private String lastDisplayPart;

		private Builder() {
		}

		public final ImmutableFlattenedAgentRollup.Builder copyFrom(RoleConfigJsonService.FlattenedAgentRollup instance) {
			Preconditions.checkNotNull(instance, "instance");
			depth(instance.depth());
			id(instance.id());
			display(instance.display());
			lastDisplayPart(instance.lastDisplayPart());
			return this;
		}

		/**
		 * Any int is accepted, including 0 and negatives, and the call only clears its bit, so
		 * setting depth to 0 still counts as given.
		 */
		public final ImmutableFlattenedAgentRollup.Builder depth(int depth) {
			this.depth = depth;
			initBits &= ~INIT_BIT_DEPTH;
			return this;
		}

		/**
		 * Calling a setter again overwrites the earlier value while its bit simply stays cleared.
		 */
		public final ImmutableFlattenedAgentRollup.Builder id(String id) {
			this.id = Preconditions.checkNotNull(id, "id");
			initBits &= ~INIT_BIT_ID;
			return this;
		}

		public final ImmutableFlattenedAgentRollup.Builder display(String display) {
			this.display = Preconditions.checkNotNull(display, "display");
			initBits &= ~INIT_BIT_DISPLAY;
			return this;
		}

		public final ImmutableFlattenedAgentRollup.Builder lastDisplayPart(String lastDisplayPart) {
			this.lastDisplayPart = Preconditions.checkNotNull(lastDisplayPart, "lastDisplayPart");
			initBits &= ~INIT_BIT_LAST_DISPLAY_PART;
			return this;
		}

		public ImmutableFlattenedAgentRollup build() {
			// build does not reset the Builder, so it can be called again, or after further setter
			// calls, to yield another instance.
			if (initBits != 0) {
				throw new IllegalStateException(formatRequiredAttributesMessage());
			}
			return new ImmutableFlattenedAgentRollup(depth, id, display, lastDisplayPart);
		}

		/**
		 * Names appear in bit order, as in [depth, lastDisplayPart] for remaining bits 0x9.
		 */
		private String formatRequiredAttributesMessage() {
			List<String> attributes = Lists.newArrayList();
			if ((initBits & INIT_BIT_DEPTH) != 0) {
				attributes.add("depth");
			}
			if ((initBits & INIT_BIT_ID) != 0) {
				attributes.add("id");
			}
			if ((initBits & INIT_BIT_DISPLAY) != 0) {
				attributes.add("display");
			}
			if ((initBits & INIT_BIT_LAST_DISPLAY_PART) != 0) {
				attributes.add("lastDisplayPart");
			}
			return "Cannot build FlattenedAgentRollup, some of required attributes are not set " + attributes;
		}
	}
}
