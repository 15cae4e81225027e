/*
 * Holds a from date and a to date as an immutable pair, exposed through the pair interface and
 * written to JSON under from and to. The Builder and the with-methods reject null for either date,
 * so built instances carry two dates; the code does not compare them, so a from later than to is
 * accepted. Jackson input is first collected by the mutable Json holder and then passed through
 * fromJson into a Builder, which fails if either key was missing.
 */
package org.galrora.agent.embedded.shaded.org.galrora.ui;

import java.util.Date;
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
final class ImmutableFromToPair implements ReportJsonService.FromToPair {
	private final Date from;
	private final Date to;

	private ImmutableFromToPair(Date from, Date to) {
		this.from = from;
		this.to = to;
	}

	@JsonProperty("from")
	@Override
	public Date from() {
		return from;
	}

	@JsonProperty("to")
	@Override
	public Date to() {
		return to;
	}

	public final ImmutableFromToPair withFrom(Date value) {
		// Reference comparison means a distinct Date with the same time still builds a new pair,
		// and null goes on to fail in checkNotNull.
		if (this.from == value) {
			return this;
		}
		Date newValue = Preconditions.checkNotNull(value, "from");
		return new ImmutableFromToPair(newValue, this.to);
	}

	public final ImmutableFromToPair withTo(Date value) {
		if (this.to == value) {
			return this;
		}
		Date newValue = Preconditions.checkNotNull(value, "to");
		return new ImmutableFromToPair(this.from, newValue);
	}

	@Override
	public boolean equals(@Nullable Object another) {
		if (this == another) {
			return true;
		}
		return another instanceof ImmutableFromToPair && equalTo((ImmutableFromToPair) another);
	}

	private boolean equalTo(ImmutableFromToPair another) {
		// Date.equals compares the millisecond time, so two pairs holding separate but equal Date
		// objects are equal.
		return from.equals(another.from) && to.equals(another.to);
	}

	@Override
	public int hashCode() {
		int h = 5381;
		// h becomes 5381 * 33 plus from.hashCode, then that result times 33 plus to.hashCode,
		// wrapping on int overflow.
		h += (h << 5) + from.hashCode();
		h += (h << 5) + to.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper("FromToPair").omitNullValues().add("from", from).add("to", to)
				.toString();
	}

	@Deprecated
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
	static final class Json implements ReportJsonService.FromToPair {
		@Nullable
		Date from;
		@Nullable
		Date to;

		@JsonProperty("from")
		public void setFrom(Date from) {
			this.from = from;
		}

		@JsonProperty("to")
		public void setTo(Date to) {
			this.to = to;
		}

		@Override
		public Date from() {
			throw new UnsupportedOperationException();
		}

		@Override
		public Date to() {
			throw new UnsupportedOperationException();
		}
	}

	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static ImmutableFromToPair fromJson(Json json) {
		Builder builder = ImmutableFromToPair.builder();
		// A missing or null key leaves its bit set, making build throw an IllegalStateException
		// that names it.
		if (json.from != null) {
			builder.from(json.from);
		}
		if (json.to != null) {
			builder.to(json.to);
		}
		return builder.build();
	}

	public static ImmutableFromToPair copyOf(ReportJsonService.FromToPair instance) {
		if (instance instanceof ImmutableFromToPair) {
			return (ImmutableFromToPair) instance;
		}
		return ImmutableFromToPair.builder().copyFrom(instance).build();
	}

	public static ImmutableFromToPair.Builder builder() {
		return new ImmutableFromToPair.Builder();
	}

	@NotThreadSafe
	public static final class Builder {
		private static final long INIT_BIT_FROM = 0x1L;
		private static final long INIT_BIT_TO = 0x2L;
		/**
		 * Bit 0x1 tracks from and 0x2 tracks to; after from() alone the value is 0x2 and the
		 * failure message lists [to].
		 */
		private long initBits = 0x3L;

		@Nullable
		private Date from;
		@Nullable
		private Date to;

		private Builder() {
		}

		public final ImmutableFromToPair.Builder copyFrom(ReportJsonService.FromToPair instance) {
			// Both accessors go through the checking setters, so a source returning null for to
			// throws NullPointerException after from has already been copied into this Builder.
			Preconditions.checkNotNull(instance, "instance");
			from(instance.from());
			to(instance.to());
			return this;
		}

		public final ImmutableFromToPair.Builder from(Date from) {
			this.from = Preconditions.checkNotNull(from, "from");
			initBits &= ~INIT_BIT_FROM;
			return this;
		}

		public final ImmutableFromToPair.Builder to(Date to) {
			this.to = Preconditions.checkNotNull(to, "to");
			initBits &= ~INIT_BIT_TO;
			return this;
		}

		public ImmutableFromToPair build() {
			if (initBits != 0) {
				throw new IllegalStateException(formatRequiredAttributesMessage());
			}
			return new ImmutableFromToPair(from, to);
		}

		private String formatRequiredAttributesMessage() {
			List<String> attributes = Lists.newArrayList();
			if ((initBits & INIT_BIT_FROM) != 0) {
				attributes.add("from");
			}
			if ((initBits & INIT_BIT_TO) != 0) {
				attributes.add("to");
			}
			return "Cannot build FromToPair, some of required attributes are not set " + attributes;
		}
	}
}
